/*
 * Shows a user's score or song lists with an extra leading row for creating a new list; position 0
 * is that create row and every later position maps to the bean one index earlier. getCount,
 * getItem and getView all apply this one-row offset, and modelId picks the wording, the count
 * field and which activity opens, both at bind and at click time. Rows are recycled through a
 * holder stored in the view's tag, so each bind resets padding, visibility and the click listener.
 */
package com.evtetro.dygq.adapter.mine.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CreateScorelistActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class PlaylistAdapter extends BeanListAdapter<ContentBean> {
    /**
     * Used for inflating, image loading and launching; the create row casts it to BaseActivity, so
     * it must be one when that row is tapped.
     */
    Context ownerContext;
    /**
     * Compared with equals on every bind and click, so it must not be null; only "13" and "12" get
     * count text and click actions.
     */
    String modelId;

    public PlaylistAdapter(Context context, String modelId, ArrayList<ContentBean> beans) {
        super(context,beans);
        this.ownerContext = context;
        this.beans = beans;
        this.modelId = modelId;
    }

    @Override
    public int getCount() {
        // One more than the bean count to make room for the create row, so 5 beans give 6 rows and
        // a null list still gives 1.
        if (beans != null) {
            return beans.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no bean; position 3 returns beans.get(2).
        if (position != 0) {
            return beans != null ? beans.get(position - 1) : null;
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ownerContext).inflate(R.layout.item_scorelist_small, null);
            PlaylistViewHolder holder = new PlaylistViewHolder();
            holder.thumb = convertView.findViewById(R.id.thumb);
            holder.title = convertView.findViewById(R.id.title);
            holder.count = convertView.findViewById(R.id.count);
            holder.background = convertView.findViewById(R.id.backgroud);
            convertView.setTag(holder);
        }
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) convertView.getTag();
        if (position == 0) {
            // Padding is cleared here and set to 2 on list rows because the same recycled view may
            // show either kind of row.
            viewHolder.background.setPadding(0, 0, 0, 0);
            viewHolder.thumb.setImageResource(R.drawable.icon_plus_red);
            viewHolder.title.setText("创建" + (modelId.equals("13") ? "谱单" : "曲单"));
            viewHolder.count.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (modelId.equals("13")) {
                        CreateScorelistActivity.startCreate((BaseActivity) ownerContext, "47");
                    } else if (modelId.equals("12")) {
                        CreateScorelistActivity.startCreate((BaseActivity) ownerContext, "46");
                    }
                }
            });
        } else {
            // Steps back by one past the create row. A null bean, or one whose title fails
            // isValidString, is left unbound and keeps the recycled view's earlier state.
            final ContentBean bean = beans.get(position - 1);
            if (bean != null && CommonUtil.isValidString(bean.getTitle())) {
                viewHolder.background.setPadding(2, 2, 2, 2);
                ImageLoader.loadWithListener(ownerContext, bean.getThumb(), viewHolder.thumb, R.drawable.default_squre, null);
                viewHolder.title.setText(bean.getTitle());
                viewHolder.count.setVisibility(View.VISIBLE);
                if (modelId.equals("13")) {
                    viewHolder.count.setText(bean.getQupus() + "首谱");
                } else if (modelId.equals("12")) {
                    viewHolder.count.setText(bean.getZhengqus() + "首曲");
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (modelId.equals("13")) {
                            ScorelistActivity.launch(ownerContext, modelId, bean.getTitle(), bean.getId());
                        } else if (modelId.equals("12")) {
                            SonglistActivity.start(ownerContext, modelId, bean.getTitle(), bean.getId());
                        }
                    }
                });
            }
        }
        return convertView;
    }

    public class PlaylistViewHolder {
        public TextView title;
        public TextView count;
        public ImageView thumb;
        public View background;
    }

}
