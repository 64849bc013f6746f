/*
 * Grid adapter that shows content items as cells with a square thumbnail, title and intro text,
 * reading from a list the owning Activity can replace. updateBeans swaps the list and notifies on
 * the UI thread, so getCount and the redraw change together; getView inflates and caches views
 * once per new cell and rebinds on every call.
 */
package com.evtetro.dygq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;

import java.util.ArrayList;

public class ContentGridAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<ContentBean> beans;
    String modelId;
    public ContentGridAdapter(Activity activity, ArrayList<ContentBean>contentBeans,
                              String modelId) {
        this.activity = activity;
        beans= contentBeans;
        this.modelId = modelId;
    }

    /**
     * May be called off the UI thread; the swap and the notify both run inside the posted
     * Runnable.
     */
    public void updateBeans(final ArrayList<ContentBean> contentBeans) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beans = contentBeans;
                ContentGridAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return beans==null?0:beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans!=null?beans.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_college, null);
            ContentViewHolder holder = new ContentViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
            // The thumbnail is sized for two columns with three p10 gaps, e.g. a 1080 px screen
            // with p10 of 20 px gives (1080 - 60) / 2 = 510 px square; this is set only when a
            // cell is first inflated.
            int width = (DisplayUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelOffset(R.dimen.p10) * 3) / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            holder.thumb.setLayoutParams(params);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.intro = (TextView) convertView.findViewById(R.id.intro);
            convertView.setTag(holder);
        }
        ContentViewHolder holder = (ContentViewHolder) convertView.getTag();
        ContentBean bean = beans.get(position);
        // Items that are null or have no valid title are returned without rebinding.
        if(bean!=null&& CommonUtil.isValidString(bean.getTitle())){
            ImageLoader.load(activity,bean.getThumb(), holder.thumb);
            holder.title.setText(bean.getTitle());
            holder.intro.setText(bean.getContent());
        }
        return convertView;
    }

    public class ContentViewHolder {
        public ImageView thumb;
        public TextView title;
        public TextView intro;
    }
}
