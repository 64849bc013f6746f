/*
 * Lets a ListView reuse RegionRecruitAdapter's row drawing. getView keeps a BaseViewHolder in each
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
import com.evtetro.dygq.activity.RegionRecruitActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.region.RegionRecruitAdapter;
import com.evtetro.dygq.bean.gson.region.RegionRecruitBean;

import java.util.ArrayList;

/**
 * Teacher recruitment posts for a ListView: rows are drawn as RegionRecruitAdapter's; a tap opens the item.
 */
public class RegionRecruitAdapter2 extends BeanListAdapter<RegionRecruitBean.ListsBean> {
    private final RegionRecruitAdapter rows;

    public RegionRecruitAdapter2(Context context, ArrayList<RegionRecruitBean.ListsBean> beans) {
        super(context, beans);
        rows = new RegionRecruitAdapter(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag; a new row is inflated from
        // adapter_region_advertise, which must hold the ids that RegionRecruitAdapter's convert
        // fills.
        BaseViewHolder holder = convertView == null
                ? new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_region_advertise, parent, false))
                : (BaseViewHolder) convertView.getTag();
        holder.itemView.setTag(holder);
        final RegionRecruitBean.ListsBean item = beans.get(position);
        rows.convert(holder, item);
        // The listener is set on every bind so that a recycled row opens RegionRecruitActivity for
        // its current item.
        holder.itemView.setOnClickListener(v -> RegionRecruitActivity.start(context, item.getId()));
        return holder.itemView;
    }
}
