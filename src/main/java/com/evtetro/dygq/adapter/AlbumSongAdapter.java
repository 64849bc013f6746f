/*
 * Binds a list of ContentBean items to ListView rows that show a thumbnail, a title and a
 * description. Each row keeps a holder in its tag, so a recycled row skips the findViewById
 * lookups. updateBeans replaces the whole list on the UI thread and signals the change, and
 * getCount and getView then read the new list.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class AlbumSongAdapter extends BaseAdapter {

    Context context;
    ArrayList<ContentBean> beans;
    /**
     * Picks the row layout when a row is inflated; it is set only in the constructor, so every
     * recycled row of one adapter has the same layout and holder shape.
     */
    boolean isScore;
    String modelId;

    public AlbumSongAdapter(Context context, ArrayList<ContentBean> contentBeans, String modelId,boolean isScore) {
        this.context = context;
        this.beans = contentBeans;
        this.modelId = modelId;
        this.isScore = isScore;
    }

    public void updateBeans(ArrayList<ContentBean> contentBeans) {
        // The context must be an Activity, or this cast throws ClassCastException. The list swap
        // and notifyDataSetChanged run in one UI-thread task, so a caller on another thread can
        // hand over new data.
        Activity a = (Activity) context;
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beans = contentBeans;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not called while no data has been set.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return beans != null ? beans.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            if (isScore) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_album2line, null);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.item_album2line_song, null);
            }

            AlbumHolder holder = new AlbumHolder();
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.introView = (TextView) convertView.findViewById(R.id.intro);
            convertView.setTag(holder);
        }
        AlbumHolder holder = (AlbumHolder) convertView.getTag();

        ContentBean contentBean = beans.get(position);
        // Rows whose bean is null or has no valid title are not bound here.
        if (contentBean != null && CommonUtil.isValidString(contentBean.getTitle())) {
            ImageLoader.load(context, contentBean.getThumb(), holder.thumbView);
            holder.titleView.setText(contentBean.getTitle());
            holder.introView.setText(contentBean.getDescription());
        }

        return convertView;
    }

    public class AlbumHolder {
        public ImageView thumbView;
        public TextView titleView;
        public TextView introView;
    }
}
