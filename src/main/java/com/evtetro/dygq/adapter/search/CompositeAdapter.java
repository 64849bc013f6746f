/*
 * Lists content entries as search results with a thumbnail and a title. Tapping a row opens its
 * URL in WebViewActivity with the title as the page title.
 */
package com.evtetro.dygq.adapter.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class CompositeAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    private final BaseActivity activity;

    public CompositeAdapter(BaseActivity activity) {
        super(R.layout.adapter_search_result_composite);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean bean = getData().get(i);
                // Entries without a valid URL ignore the tap.
                if (CommonUtil.isValidString(bean.getUrl())) {
                    WebViewActivity.start(activity, bean.getUrl(), bean.getTitle());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean item) {
        // Images load through the activity kept at construction, the same one the click handler
        // starts WebViewActivity from.
        ImageLoader.load(activity, item.getThumb(), (ImageView) baseViewHolder.getView(R.id.thumb));
        baseViewHolder.setText(R.id.title, item.getTitle());
    }
}
