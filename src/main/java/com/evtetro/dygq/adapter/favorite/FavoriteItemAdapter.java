/*
 * Binds CategoryBean rows into a small thumbnail, title and count layout, and wires each row's
 * click by the bean's action. The count gets a unit suffix only when the bean's model id matches
 * the list's modelId. That same match decides whether a favorite row opens FavoriteScoresActivity
 * (or CollectAlbumActivity for model "1") or CollectAlbumActivity with the bean's own model id.
 * The spaceId, avatar and author from FavoriteBaseAdapter are passed through to the launched
 * screens. Rows are recycled through an ItemViewHolder kept in the view tag.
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
import com.evtetro.dygq.activity.FavoriteStatusActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.mine.CategoryBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class FavoriteItemAdapter extends FavoriteBaseAdapter {
    /**
     * This is compared with each bean's model id and switched on during binding and clicks, so it
     * must not be null: a switch on a null String throws NullPointerException.
     */
    String modelId;

    public FavoriteItemAdapter(Context context, ArrayList beans, String modelId, String spaceId, String avatar, String author) {
        super(context, beans, spaceId, avatar, author);
        this.modelId = modelId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. The holder stored as the tag lets later
        // calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_scorelist_small, null);
            ItemViewHolder holder = new ItemViewHolder();
            holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        }
        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
        final CategoryBean categoryBean = (CategoryBean) beans.get(position);
        if (categoryBean != null) {

            ImageLoader.load(context, categoryBean.getIcon(), holder.thumbView);
            holder.titleView.setText(categoryBean.getTitle());
            String itemString = "";
            // Only models "13" and "12" have a suffix; any other modelId leaves it empty.
            switch (modelId) {
                case "13":
                    itemString = "首谱";
                    break;
                case "12":
                    itemString = "首曲";
                    break;
            }
            boolean isSameItemType = categoryBean.getModelid() != null && categoryBean.getModelid().equals(modelId);
            // Example: if parseIntSafe yields 8 and both the list and the bean are model "12", the
            // text is "8首曲". If the bean's model differs, only "8" is shown.
            String text = CommonUtil.parseIntSafe(categoryBean.getNum()) + (isSameItemType ? itemString : "");
            holder.countView.setText(text);
            // getAction() must be non-null here. The listener is set or cleared on every bind
            // because the row view is recycled and would otherwise keep the previous row's click.
            if (categoryBean.getAction().equals("favorite")) {
                // Same type as this list opens the favorite list, otherwise the album
                if (isSameItemType) {
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Model "1" opens the album screen even on the matching branch. Any
                            // other model leaves the click with no effect.
                            switch (modelId) {
                                case "13":
                                    FavoriteScoresActivity.launch(context, "47"
                                            , categoryBean.getIcon(), spaceId, avatar, author, false);
                                    break;
                                case "12":
                                    FavoriteScoresActivity.launch(context, "46"
                                            , categoryBean.getIcon(), spaceId, avatar, author, false);
                                    break;
                                case "1":
                                    // The cast requires the adapter's context to be a
                                    // BaseActivity.
                                    CollectAlbumActivity.startWithAuthor((BaseActivity) context, categoryBean.getModelid(), spaceId, author);
                                    break;
                                default:
                            }
                        }
                    });
                } else {
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            CollectAlbumActivity.startWithAuthor((BaseActivity) context, categoryBean.getModelid(), spaceId, author);
                        }
                    });
                }
            } else if (categoryBean.getAction().equals("favorite_status")) {
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FavoriteStatusActivity.startWithSpace((BaseActivity) context, spaceId, author);
                    }
                });
            } else {
                // setOnClickListener marks a view clickable as a side effect, so
                // setClickable(false) has to come after it to leave rows with other actions inert.
                convertView.setOnClickListener(null);
                convertView.setClickable(false);
            }
        }
        return convertView;
    }

    public class ItemViewHolder {
        public ImageView thumbView;
        public TextView titleView;
        public TextView countView;
    }

}
