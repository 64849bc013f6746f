/*
 * Binds TV channel favorite CategoryBean rows into a thumbnail, title and count layout. Only beans
 * with model id "11" get a unit suffix on their count. When their action is "favorite", those
 * beans open FavoriteScoresActivity, while other favorite beans open CollectAlbumActivity with
 * their own model id. Rows are recycled through a TvViewHolder stored as the view tag.
 */
package com.evtetro.dygq.adapter.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CollectAlbumActivity;
import com.evtetro.dygq.activity.FavoriteScoresActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.mine.CategoryBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * @description : 电视频道收藏列表adapter
 */
public class FavoriteTvAdapter extends FavoriteBaseAdapter {

    public FavoriteTvAdapter(Context context, ArrayList beans, String spaceId, String avatar, String author) {
        super(context, beans, spaceId, avatar, author);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_tv_small, null);
            TvViewHolder holder = new TvViewHolder();
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        }
        TvViewHolder holder = (TvViewHolder) convertView.getTag();
        final CategoryBean categoryBean = (CategoryBean) beans.get(position);
        if (categoryBean != null) {

            ImageLoader.load(context, categoryBean.getIcon(), holder.thumbView);
            holder.titleView.setText(categoryBean.getTitle());
            String itemString = "";
            // Example: num "3" on a model "11" bean shows "3个节目"; a bean of any other model shows
            // just the number.
            if (categoryBean.getModelid() != null && categoryBean.getModelid().equals("11")) {
                itemString = "个节目";
            }
            String text = CommonUtil.parseIntSafe(categoryBean.getNum()) + (itemString);
            holder.countView.setText(text);

            // Drops any listener left from the recycled row first, so only rows whose action is
            // "favorite" get a click handler below.
            convertView.setOnClickListener(null);
            // 如果是收藏，判断是否是同一种类型
            if (categoryBean.getAction().equals("favorite")) {
                // "11".equals lets a null model id fall to the album branch instead of throwing.
                // getAction() above must still be non-null.
                if ("11".equals(categoryBean.getModelid())) {
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            FavoriteScoresActivity.launch(context, "31", categoryBean.getIcon(), spaceId, avatar, author, false);
                        }
                    });
                } else {
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The cast requires the adapter's context to be a BaseActivity.
                            CollectAlbumActivity.startWithAuthor((BaseActivity) context, categoryBean.getModelid(), spaceId, author);
                        }
                    });
                }
            }
        }

        return convertView;
    }

    public class TvViewHolder {
        public ImageView thumbView;
        public TextView titleView;
        public TextView countView;
    }

}
