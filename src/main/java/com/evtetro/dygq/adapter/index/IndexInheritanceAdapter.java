/*
 * Binds one heritage-base item to each grid cell: the thumbnail goes into R.id.avatar, with
 * default_organ passed as the loader's drawable argument, and the title goes into R.id.nickname.
 * Views are recycled, so every call rewrites the picture, the text and the click listener for the
 * current position. The context and beans used here come from BeanListAdapter.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.index.IndexChuanChengBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * Heritage-base qin halls (传承基地) of a province: one grid cell (picture and name) per item; a tap opens its page.
 */
public class IndexInheritanceAdapter extends BeanListAdapter<IndexChuanChengBean.DataBean.ListsBean> {

    public IndexInheritanceAdapter(Context context, ArrayList<IndexChuanChengBean.DataBean.ListsBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view is inflated only when nothing is offered for reuse; attachToRoot is false
        // because the AdapterView adds the view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_news_zhengren, parent, false);
        }
        final IndexChuanChengBean.DataBean.ListsBean item = beans.get(position);
        ImageLoader.loadWithListener(context, item.getThumb(), (ImageView) convertView.findViewById(R.id.avatar), R.drawable.default_organ, null);
        ((TextView) convertView.findViewById(R.id.nickname)).setText(item.getTitle());
        // The listener is set on every bind so that a recycled cell opens the item it now shows,
        // passing that item's id to RegionOrganActivity.launch.
        convertView.setOnClickListener(v -> RegionOrganActivity.launch(context, item.getId()));
        return convertView;
    }
}
