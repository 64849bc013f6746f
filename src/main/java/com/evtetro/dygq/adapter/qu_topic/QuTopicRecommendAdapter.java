/*
 * Shows recommended topics in two layouts chosen by each item's type. Type 0 is a topic card with
 * a title and thumbnail, and type 1 is a fixed "more" entry. A tap on a type 0 row opens that
 * topic's detail screen by id; any other type opens the recommendation list screen.
 */
package com.evtetro.dygq.adapter.qu_topic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.evtetro.dygq.activity.QuTopicRecommendActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class QuTopicRecommendAdapter extends BaseMultiItemQuickAdapter<QuTopic, BaseViewHolder> {
    private final BaseActivity activity;

    public QuTopicRecommendAdapter(BaseActivity activity) {
        // Starts with an empty list that is filled later through the adapter's data methods. Only
        // types 0 and 1 have layouts registered below.
        super(new ArrayList<QuTopic>());
        this.activity = activity;
        addItemType(0, R.layout.adapter_qu_topic_recommend);
        addItemType(1, R.layout.adapter_qu_topic_recommend_more);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuTopic topic = getData().get(position);
                if (topic.getItemType() == 0) {
                    QuTopicDetailActivity.start(activity, topic.getId());
                } else {
                    QuTopicRecommendActivity.start(activity);
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuTopic item) {
        // Type 1 rows use a layout with nothing to bind, so only topic cards get a title and an
        // image.
        if (item.getItemType() == 0) {
            helper.setText(R.id.title, item.getTitle());
            ImageLoader.load(activity, item.getThumb(), (ImageView) helper.getView(R.id.thumb));
        }
    }
}
