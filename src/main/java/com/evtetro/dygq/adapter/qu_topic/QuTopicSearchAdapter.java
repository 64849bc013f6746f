/*
 * Shows topic search results, each with an optional thumbnail and a title. A tap on the whole row
 * and a tap on its box child both open the topic's detail screen using the topic id.
 */
package com.evtetro.dygq.adapter.qu_topic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class QuTopicSearchAdapter extends BaseQuickAdapter<QuTopic, BaseViewHolder> {
    private final BaseActivity activity;

    public QuTopicSearchAdapter(BaseActivity activity) {
        super(R.layout.adapter_qu_topic_search);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuTopic topic = getData().get(position);
                QuTopicDetailActivity.start(activity, topic.getId());
            }
        });
        // The box is registered as a clickable child in convert, so taps on it arrive here instead
        // of at the item click listener. Both listeners open the same detail screen.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuTopic topic = getData().get(position);
                QuTopicDetailActivity.start(activity, topic.getId());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuTopic item) {
        // The image is loaded only when the thumb string passes isValidString; otherwise the thumb
        // view is left as it was.
        if (CommonUtil.isValidString(item.getThumb())) {
            ImageLoader.load(activity, item.getThumb(), (ImageView) helper.getView(R.id.thumb));
        }
        helper.setText(R.id.title, item.getTitle());
        helper.addOnClickListener(R.id.box);
    }
}
