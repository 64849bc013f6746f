/*
 * Binds CategoryBean cells with an icon, a title and a count, and gives each cell a click target
 * chosen by its action and by whether its modelid equals the modelId passed in. Favourite taps for
 * that model need a person with a valid uid, set through setPerson, and do nothing before one is
 * set. The branches that cast context to BaseActivity need the adapter to be built with such an
 * activity.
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
import com.evtetro.dygq.activity.FavoriteStatusActivity;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.ZhengrenTopicsActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.mine.CategoryBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class ScoreSmallAdapter extends ScoreBaseAdapter {
    /**
     * Compared with each category's modelid; the values "12" and "13" also pick the count suffix
     * and the score list id passed on click.
     */
    String modelId;
    public ScoreSmallAdapter(Context context, ArrayList beans, String modelId) {
        super(context, beans);
        this.modelId = modelId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scorelist_small, null);
            ScoreSmallHolder holder = new ScoreSmallHolder();
            holder.thumb = (ImageView)convertView.findViewById(R.id.thumb);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.count = (TextView)convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        }
        ScoreSmallHolder holder = (ScoreSmallHolder)convertView.getTag();
        //这里取到了对应的数据
        final CategoryBean category = (CategoryBean)beans.get(position);
        if (category != null) {
            ImageLoader.load(context, category.getIcon(), holder.thumb);
            holder.title.setText(category.getTitle());
            String desSuffix = "";
            // With modelId "12", a category of model "12" and num "30", the count reads "30首曲". A
            // category of any other model shows just "30", and modelIds without a case get no
            // suffix.
            switch (modelId){
                case "12":
                    desSuffix = "首曲";
                    break;
                case "13":
                    desSuffix = "首谱";
                    break;
            }

            boolean isFavorite = category.getModelid() != null && category.getModelid().equals(modelId);
            String des = CommonUtil.parseIntSafe(category.getNum()) + (isFavorite ? desSuffix : "");
            holder.count.setText(des);

            // Only the favorite, favorite_status and buy actions install a click listener.
            if (category.getAction().equals("favorite")) {
                if (category.getModelid().equals(modelId)) {
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a person holding a valid uid the tap does nothing, including
                            // for models 18 and 1; modelIds outside the four cases also do
                            // nothing.
                            if (person != null && CommonUtil.isValidString(person.getUid())) {
                                switch (ScoreSmallAdapter.this.modelId) {
                                    case "12":
                                        FavoriteScoresActivity.launch(context, "46",category.getIcon(),person.getUid(),person.getAvatar(),person.getUsername(),true);
                                        break;
                                    case "13":
                                        FavoriteScoresActivity.launch(context, "47",category.getIcon(),person.getUid(),person.getAvatar(),person.getUsername(),true);
                                        break;
                                    case "18":
                                        //跳转话题页
                                        ZhengrenTopicsActivity.launch((BaseActivity) context,1);
                                        break;
                                    case "1":
                                        //跳转-收藏的专辑(栏目ID为1)
                                        CollectAlbumActivity.startWithModel((BaseActivity) context, category.getModelid());
                                        break;
                                }
                            }


                        }
                    });
                } else {
                    // A favourite of a different model opens the collected-album screen for that
                    // category's own modelid.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CollectAlbumActivity.startWithModel((BaseActivity) context, category.getModelid());
                        }
                    });
                }
            }else if(category.getAction().equals("favorite_status")) {
                //点赞
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FavoriteStatusActivity.startActivity((BaseActivity) context);
                    }
                });
            }else if ("buy".equals(category.getAction())) {
                // Opens the equity order list with no filter argument.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyEquityOrderActivity.startEquityOrders(context);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Views cached once per inflated cell and read back from the tag.
     */
    public class ScoreSmallHolder {
        public TextView title;
        public TextView count;
        public ImageView thumb;
    }
}
