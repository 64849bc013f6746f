/*
 * Binds related topics as title-only rows in adapter_relation_qu_topic. The adapter sets no click
 * handling of its own, so taps are left to whoever owns it.
 */
package com.evtetro.dygq.adapter.qu_topic;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;

public class RelationQuTopicAdapter extends BaseQuickAdapter<QuTopic, BaseViewHolder> {
    private final BaseActivity activity;

    public RelationQuTopicAdapter(BaseActivity activity) {
        super(R.layout.adapter_relation_qu_topic);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuTopic item) {
        helper.setText(R.id.title, item.getTitle());
    }
}
