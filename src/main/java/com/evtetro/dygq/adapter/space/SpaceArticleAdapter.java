/*
 * Shows a list of article items, binding each ContentBean into the article row layout and opening
 * a tapped item in the web view with share data built from the same bean. The click listener is
 * registered once in the constructor and reads the bean from the adapter's current data at the
 * clicked position.
 */
package com.evtetro.dygq.adapter.space;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.ItemSpaceOpusArticleBinding;
import com.evtetro.dygq.share.ShareHelper;

public class SpaceArticleAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    public SpaceArticleAdapter(Context context) {
        super(R.layout.item_space_opus_article);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click only gives a position, so the bean is looked up in the live data list;
                // a null entry is skipped and nothing opens.
                ContentBean item = getData().get(position);
                if (item != null) {
                    // The page URL and title double as the share link and share title, with the
                    // thumbnail and description filling out the share card.
                    WebViewActivity.startWithShare(context, item.getUrl(), item.getTitle(), new ShareHelper.ShareBean(item.getUrl(), item.getThumb(), item.getTitle(), item.getDescription()));
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean content) {
        ItemSpaceOpusArticleBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.setItem(content);
    }
}
