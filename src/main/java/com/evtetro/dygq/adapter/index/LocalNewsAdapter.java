/*
 * Shows the daily news feed grouped by date: each row sets its date label and fills a nested
 * vertical list in which LocalNewsItemAdapter renders that row's children.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.LocalNewsBean;

/**
 * 每日锵锵
 */
public class LocalNewsAdapter extends BaseQuickAdapter<LocalNewsBean.DataBean.RowsBean, BaseViewHolder> {
    public Context context;

    public LocalNewsAdapter(Context context) {
        super(R.layout.adapter_zhengren_news);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalNewsBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_news_time, item.getDate());
        RecyclerView newsList = helper.getView(R.id.rv_news_list);
        // A new child adapter with an empty zhengrenId is created on every bind. The row's
        // children are handed over only after it is attached, replacing everything from the
        // holder's previous date row.
        BaseQuickAdapter<LocalNewsBean.DataBean.RowsBean.ChildrenBean, BaseViewHolder> localNewsItemAdapter = new LocalNewsItemAdapter(context, "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsList.setLayoutManager(layoutManager);
        newsList.setHasFixedSize(true);
        newsList.setAdapter(localNewsItemAdapter);
        localNewsItemAdapter.setNewData(item.getChildren());
    }
}
