/*
 * Renders one news entry per ChildrenBean: its title and hour, an optional wrapping row of topic
 * tags, and a tap that opens the article in a WebView with share data. Read state goes through
 * ZhengNewsRecordStore: convert greys the titles of stored entries, and the tap stores the entry.
 * zhengrenId is passed unchanged to each NewsTopicsAdapter.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.zhengren.NewsTopicsAdapter;
import com.evtetro.dygq.bean.gson.index.LocalNewsBean;
import com.evtetro.dygq.bean.gson.record.RecordZhengNewsListBean;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.history.ZhengNewsRecordStore;
import com.evtetro.dygq.ui.recycleview.decoration.TopicsItemDecoration;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * 每日锵句的新闻列表
 */
public class LocalNewsItemAdapter extends BaseQuickAdapter<LocalNewsBean.DataBean.RowsBean.ChildrenBean, BaseViewHolder> {
    public Context context;
    public String zhengrenId;

    public LocalNewsItemAdapter(Context context, String zhengrenId) {
        super(R.layout.adapter_zhengren_news_item);
        this.context = context;
        this.zhengrenId = zhengrenId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final LocalNewsBean.DataBean.RowsBean.ChildrenBean item) {
        LinearLayout baseLayout = helper.getView(R.id.base_layout);
        RecyclerView topicsList = helper.getView(R.id.rv_news_topics);
        LinearLayout topicsTextLayout = helper.getView(R.id.ll_news_topics);
        TextView title = helper.getView(R.id.tv_news_title);

        title.setText(item.getTitle());
        helper.setText(R.id.tv_news_hour, item.getTime());

        // The record built from the item id is the key for both the read check here and the save
        // on tap.
        final RecordZhengNewsListBean recordZhengNewsListBean = new RecordZhengNewsListBean(item.getId());
        if (ZhengNewsRecordStore.hasZhengNews(context, recordZhengNewsListBean)) {
            // Read entries get light grey 0xFF999999 and unread ones dark grey 0xFF333333; both
            // branches set a colour, so a recycled title never keeps the previous item's colour.
            title.setTextColor(0xFF999999);
        } else {
            title.setTextColor(0xFF333333);
        }

        // Null and empty topic lists are treated the same way: the tag section is hidden.
        boolean hasTopics = item.getZhengren_lists() != null && (!item.getZhengren_lists().isEmpty());
        if (hasTopics) {
            // Row direction with wrapping and start alignment lets tags flow left to right onto
            // new lines.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            BaseQuickAdapter<LocalNewsBean.DataBean.RowsBean.ChildrenBean.ZhengrenListsBean, BaseViewHolder> newsTopicsAdapter =
                    new NewsTopicsAdapter(context, zhengrenId);
            // The tag list is kept out of nested scrolling so that it does not scroll on its own
            // inside the outer list.
            topicsList.setNestedScrollingEnabled(false);
            // The count check keeps a recycled holder from adding a second spacing decoration on
            // rebind.
            if (topicsList.getItemDecorationCount() == 0) {
                topicsList.addItemDecoration(new TopicsItemDecoration(DensityUtils.dpToPx(context, 15.0F)));
            }
            topicsList.setLayoutManager(flexboxLayoutManager);
            topicsList.setHasFixedSize(true);
            topicsList.setAdapter(newsTopicsAdapter);

            newsTopicsAdapter.setNewData(item.getZhengren_lists());
            topicsTextLayout.setVisibility(View.VISIBLE);
        } else {
            topicsTextLayout.setVisibility(View.GONE);
        }
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = item.getUrl();
                ShareBean shareBean = new ShareBean(item.getUrl(), item.getThumb(), item.getTitle(), item.getDescription());
                WebViewActivity.startWithShare(context, url, item.getTitle(), shareBean);
                // The entry is saved after the page is started, so the grey title appears only
                // when this row is bound again.
                ZhengNewsRecordStore.saveZhengNews(context, recordZhengNewsListBean);
            }
        });

        // Bottom padding is 19dp when tags are shown and 34dp when they are not, converted to
        // pixels for the screen density.
        if (hasTopics) {
            baseLayout.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 19.0F));
        } else {
            baseLayout.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 34.0F));
        }

    }

}
