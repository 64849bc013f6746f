/*
 * Shows topics as a numbered list in adapter order. A tap on any row opens the detail screen for
 * that topic's id.
 */
package com.evtetro.dygq.adapter.qu_topic;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;

import java.text.DecimalFormat;

public class QuTopicListAdapter extends BaseQuickAdapter<QuTopic, BaseViewHolder> {
    private final BaseActivity activity;
    /**
     * Pads numbers to at least two digits: 1 becomes "01", 12 stays "12", and 100 becomes "100".
     */
    private static final DecimalFormat indexFormat = new DecimalFormat("00");

    public QuTopicListAdapter(BaseActivity activity) {
        super(R.layout.adapter_qu_topic_list);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuTopic topic = getData().get(position);
                QuTopicDetailActivity.start(activity, topic.getId());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuTopic item) {
        // Adapter positions start at 0, so adding 1 gives a 1-based rank and the first row reads
        // "01.".
        int position = helper.getBindingAdapterPosition() + 1;
        helper.setText(R.id.index, indexFormat.format(position) + ".");
        helper.setText(R.id.title, item.getTitle());
    }
}
