/*
 * Shows video chapter entries as a numbered list, reusing rows through a holder kept in each
 * view's tag. Each row gets a 1-based index, the bean's title and a line with the chapter count
 * and play count.
 */
package com.evtetro.dygq.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.ArrayList;

public class VideoChapterAdapter extends BeanListAdapter<ContentBean> {
    /**
     * Takes a raw ArrayList and passes it straight to BeanListAdapter, which getView reads as
     * ContentBean entries.
     */
    public VideoChapterAdapter(Context context, ArrayList beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentBean bean = beans.get(position);
        VideoChapterHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_product_video, null);
            holder = new VideoChapterHolder();
            holder.index = (TextView) convertView.findViewById(R.id.index);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.info = (TextView) convertView.findViewById(R.id.vedioinfo);
            convertView.setTag(holder);
        } else {
            holder = (VideoChapterHolder) convertView.getTag();
        }

        // The index counts from 1, so position 0 shows "1". Appending "" makes it a String, so
        // setText does not treat the int as a resource id.
        holder.index.setText((position+1)+"");
        holder.title.setText(bean.getTitle());
        // For example, a bean with 12 files and 300 hits shows "共12章节，300次播放".
        holder.info.setText("共"+bean.getFilenum()+"章节，"+bean.getHits()+"次播放");

        return convertView;
    }

    /**
     * Static, so a holder does not keep a reference to the adapter.
     */
    static class VideoChapterHolder {
        TextView index;
        TextView title;
        TextView info;
    }
}
