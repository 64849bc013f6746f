/*
 * Shows hot search words as plain text rows and registers each row's box for child clicks. Taps on
 * the box therefore reach this adapter's item-child click listener along with the row position.
 */
package com.evtetro.dygq.adapter.qu_topic;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;

public class QuTopicHotWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final BaseActivity activity;

    public QuTopicHotWordAdapter(BaseActivity activity) {
        super(R.layout.adapter_qu_topic_hot);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String hotWord) {
        helper.setText(R.id.title, hotWord);
        helper.addOnClickListener(R.id.box);
    }
}
