/*
 * Uses the same cell binding as ScoreSmallAdapter, but fixed to model "11": only categories of
 * that model get the 个节目 suffix and open the favourite score list for the current person.
 * Favourites of other models open the collected-album screen, and buy opens equity orders filtered
 * with "video,live".
 */
package com.evtetro.dygq.adapter.mine.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CollectAlbumActivity;
import com.evtetro.dygq.activity.FavoriteScoresActivity;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.mine.CategoryBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class ScoreTvSmallAdapter extends ScoreBaseAdapter {
    public ScoreTvSmallAdapter(Context context, ArrayList beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tv_small, null);
            ScoreTvSmallHolder holder = new ScoreTvSmallHolder();
            holder.thumb = (ImageView)convertView.findViewById(R.id.thumb);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.count = (TextView)convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        }

        ScoreTvSmallHolder holder = (ScoreTvSmallHolder)convertView.getTag();
        //这里取到了对应的数据
        final CategoryBean category = (CategoryBean)beans.get(position);
        if (category != null) {
            ImageLoader.load(context, category.getIcon(), holder.thumb);
            holder.title.setText(category.getTitle());
            // For model "11" and num "7" the count reads "7个节目"; categories of other models show
            // the bare number.
            boolean isFavorite = category.getModelid() != null && category.getModelid().equals("11");
            String des = CommonUtil.parseIntSafe(category.getNum()) + (isFavorite ? "个节目" : "");
            holder.count.setText(des);

            // Only the favorite and buy actions install a listener; the cast to BaseActivity in
            // the album branch needs an activity context.
            if (category.getAction().equals("favorite")) {
                if (category.getModelid().equals("11")) {
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap opens list "31" only when setPerson has supplied a person
                            // with a valid uid, and does nothing otherwise.
                            if (person != null && CommonUtil.isValidString(person.getUid())) {
                                FavoriteScoresActivity.launch(context, "31",category.getIcon(),person.getUid(),person.getAvatar(),person.getUsername(),true);
                            }
                        }
                    });
                } else {
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CollectAlbumActivity.startWithModel((BaseActivity) context, category.getModelid());
                        }
                    });
                }
            }else if ("buy".equals(category.getAction())) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes "video,live" as the order filter, whereas ScoreSmallAdapter calls
                        // the unfiltered startEquityOrders.
                        MyEquityOrderActivity.startEquityOrdersWithFilters(context,"video,live");
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Views cached once per inflated cell and read back through getTag.
     */
    public class ScoreTvSmallHolder {
        public TextView title;
        public TextView count;
        public ImageView thumb;
    }
}
