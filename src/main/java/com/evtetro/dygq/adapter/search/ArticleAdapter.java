/*
 * Lists content entries as search results with a title and an author line. Tapping a row opens the
 * entry's URL in WebViewActivity, titled with the entry's title, from the activity passed in.
 */
package com.evtetro.dygq.adapter.search;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;

public class ArticleAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private final BaseActivity activity;

    public ArticleAdapter(BaseActivity activity) {
        super(R.layout.adapter_search_result_article);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean bean = getData().get(i);
                // A tap on an entry without a valid URL does nothing.
                if (CommonUtil.isValidString(bean.getUrl())) {
                    WebViewActivity.start(activity, bean.getUrl(), bean.getTitle());
                }

            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean item) {
        baseViewHolder.setText(R.id.title, item.getTitle());
        // Falls back to "未知" when the entry has no user or the username is not a valid string.
        baseViewHolder.setText(R.id.author, item.getUser() != null && CommonUtil.isValidString(item.getUser().getUsername()) ? item.getUser().getUsername() : "未知");
    }
}
