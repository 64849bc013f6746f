/*
 * Lists recommended ContentBean collections for one model id. Rows for "13" show a score count and
 * open ScorelistActivity; rows for "12" show a song count and open SonglistActivity. The count,
 * item and id methods are overridden to tolerate a null bean list and use positions as ids. Rows
 * reuse a RecommendViewHolder from the view tag, and rows without a valid title are reset to blank
 * with no click.
 */
package com.evtetro.dygq.adapter.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class RecommendListAdapter extends BeanListAdapter {
    /**
     * This is the same context passed to the superclass; it is used for inflation, image loading
     * and launching activities.
     */
    Context hostContext;
    /**
     * Must be non-null, since getView calls equals on it.
     */
    String modelId;

    public RecommendListAdapter(Context context, String modelId, ArrayList<ContentBean> beans) {
        super(context, beans);
        this.hostContext = context;
        this.beans = beans;
        this.modelId = modelId;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (beans != null) {
            return beans.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(hostContext).inflate(
                    R.layout.item_scorelist_small, null);
            RecommendViewHolder holder = new RecommendViewHolder();
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.background = convertView.findViewById(R.id.backgroud);
            convertView.setTag(holder);
        }
        RecommendViewHolder holder = (RecommendViewHolder) convertView.getTag();
        final ContentBean content = (ContentBean) beans.get(position);
        // Rows without a valid title are shown blank. setPadding takes pixels, so the 2 is raw
        // pixels, not dp.
        if (content != null && CommonUtil.isValidString(content.getTitle())) {
            //设置一下背景的padding值
            holder.background.setPadding(2, 2, 2, 2);

            ImageLoader.load(hostContext, content.getThumb(), holder.thumbView);
            holder.titleView.setText(content.getTitle());
            holder.countView.setVisibility(View.VISIBLE);
            // Only "13" and "12" set a count text. Clicks on rows of any other model do nothing.
            if (modelId.equals("13")) {
                holder.countView.setText(content.getQupus() + "首谱");

            } else if (modelId.equals("12")) {
                holder.countView.setText(content.getZhengqus() + "首曲");
            }

            // Rebuilt on each bind so a recycled row launches for its current bean. Both screens
            // get the model id, plus the title and id of the bean.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (modelId.equals("13")) {
                        ScorelistActivity.launch(hostContext, modelId, content.getTitle(), content.getId());
                    } else if (modelId.equals("12")) {
                        SonglistActivity.start(hostContext, modelId, content.getTitle(), content.getId());
                    }

                }
            });

        } else {
            // Clears the image, text and listener so a recycled row neither shows nor acts on a
            // previous bean.
            holder.thumbView.setImageDrawable(null);
            holder.titleView.setText("");
            holder.countView.setText("");
            convertView.setOnClickListener(null);
        }
        return convertView;
    }


    public class RecommendViewHolder {
        public ImageView thumbView;
        public TextView titleView;
        public TextView countView;
        public View background;
    }

}
