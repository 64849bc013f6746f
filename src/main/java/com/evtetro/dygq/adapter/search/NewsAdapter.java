/*
 * Shows news search results in two row layouts, chosen by each NewsBean's item type. Type 0 reuses
 * the article layout with an author line, and type 1 uses the news layout with a time line.
 * Tapping a row opens its URL in WebViewActivity when the URL is valid.
 */
package com.evtetro.dygq.adapter.search;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.search.NewsBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {
    private final BaseActivity activity;

    public NewsAdapter(BaseActivity activity) {
        // Starts with an empty list; data is supplied later through the base adapter.
        super(new ArrayList<>());
        addItemType(0, R.layout.adapter_search_result_article);
        addItemType(1, R.layout.adapter_search_result_news);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                NewsBean bean = getData().get(i);
                if (CommonUtil.isValidString(bean.getUrl())) {
                    WebViewActivity.start(activity, bean.getUrl(), bean.getTitle());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, NewsBean item) {
        // The title is set for every row, since both layouts are bound through R.id.title. The
        // second field depends on the type.
        baseViewHolder.setText(R.id.title, item.getTitle());
        switch (item.getItemType()) {
            case 0:
                // Uses the same fallback to "未知" as the article list when the user or the name is
                // missing.
                baseViewHolder.setText(R.id.author, item.getUser() != null && CommonUtil.isValidString(item.getUser().getUsername()) ? item.getUser().getUsername() : "未知");
                break;
            case 1:
                baseViewHolder.setText(R.id.time, item.getInputtime());
                break;
        }
    }
}
