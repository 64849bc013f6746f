/*
 * Binds one favourite player to each grid cell: the thumbnail goes into R.id.avatar, with
 * default_avatar passed to the loader, and the title goes into R.id.nickname. The
 * adapter_news_zhengren layout is shared with the other index grid adapters. Every call rewrites
 * the cell because cells are recycled, and the tap passes the item's id to ZhengrenActivity.start.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenTopicsBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * The user's favourite qin players: one grid cell (picture and name) per item; a tap opens its page.
 */
public class ZhengrenTopicAdapter extends BeanListAdapter<ZhengrenTopicsBean.DataBean.RowsBean> {

    public ZhengrenTopicAdapter(Context context, ArrayList<ZhengrenTopicsBean.DataBean.RowsBean> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated only when none is offered for reuse; the AdapterView attaches
            // it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_news_zhengren, parent, false);
        }
        final ZhengrenTopicsBean.DataBean.RowsBean item = beans.get(position);
        ImageLoader.loadWithListener(context, item.getThumb(), (ImageView) convertView.findViewById(R.id.avatar), R.drawable.default_avatar, null);
        ((TextView) convertView.findViewById(R.id.nickname)).setText(item.getTitle());
        // The listener is replaced on each bind so that a recycled cell opens the player it now
        // shows.
        convertView.setOnClickListener(v -> ZhengrenActivity.start(context, item.getId()));
        return convertView;
    }
}
