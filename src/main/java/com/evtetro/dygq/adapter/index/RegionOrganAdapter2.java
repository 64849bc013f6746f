/*
 * Lets a ListView reuse RegionOrganAdapter's row drawing. getView keeps a BaseViewHolder in each
 * row's tag, passes the holder and the item to that adapter's convert, and then sets the tap. The
 * inner adapter is never given a list or attached to a view; here it only binds rows.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.region.RegionOrganAdapter;
import com.evtetro.dygq.bean.gson.region.RegionOrganBean;

import java.util.ArrayList;

/**
 * Qin halls for a ListView: rows are drawn as RegionOrganAdapter's; a tap opens the item.
 */
public class RegionOrganAdapter2 extends BeanListAdapter<RegionOrganBean.ListsBean> {
    private final RegionOrganAdapter rows;

    public RegionOrganAdapter2(Context context, ArrayList<RegionOrganBean.ListsBean> beans) {
        super(context, beans);
        rows = new RegionOrganAdapter(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag; a new row gets a holder around a
        // fresh adapter_region_organ view, whose ids convert relies on.
        BaseViewHolder holder = convertView == null
                ? new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_region_organ, parent, false))
                : (BaseViewHolder) convertView.getTag();
        // Stores the holder on the view so that the next reuse of this row can take it back.
        holder.itemView.setTag(holder);
        final RegionOrganBean.ListsBean item = beans.get(position);
        rows.convert(holder, item);
        holder.itemView.setOnClickListener(v -> RegionOrganActivity.launch(context, item.getId()));
        return holder.itemView;
    }
}
