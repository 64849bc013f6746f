/*
 * Lets a ListView reuse RegionRecruitStudentAdapter's row drawing. getView keeps a BaseViewHolder
 * in each row's tag, passes the holder and the item to that adapter's convert, and then sets the
 * tap. The inner adapter is never given a list or attached to a view; here it only binds rows, one
 * per call.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionRecruitStudentActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.region.RegionRecruitStudentAdapter;
import com.evtetro.dygq.bean.gson.region.RegionRecruitStudentBean;

import java.util.ArrayList;

/**
 * Student recruitment posts for a ListView: rows are drawn as RegionRecruitStudentAdapter's; a tap opens the item.
 */
public class RegionRecruitStudentAdapter2 extends BeanListAdapter<RegionRecruitStudentBean.ListsBean> {
    private final RegionRecruitStudentAdapter rows;

    public RegionRecruitStudentAdapter2(Context context, ArrayList<RegionRecruitStudentBean.ListsBean> beans) {
        super(context, beans);
        rows = new RegionRecruitStudentAdapter(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag; a new row is inflated from
        // adapter_region_recruit, which must hold the ids that RegionRecruitStudentAdapter's
        // convert fills.
        BaseViewHolder holder = convertView == null
                ? new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_region_recruit, parent, false))
                : (BaseViewHolder) convertView.getTag();
        holder.itemView.setTag(holder);
        final RegionRecruitStudentBean.ListsBean item = beans.get(position);
        rows.convert(holder, item);
        // The listener is set on every bind so that a recycled row opens
        // RegionRecruitStudentActivity for the item it now shows.
        holder.itemView.setOnClickListener(v -> RegionRecruitStudentActivity.start(context, item.getId()));
        return holder.itemView;
    }
}
