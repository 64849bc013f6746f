/*
 * Renders the user's purchased equities. Each Equity row shows a title, an optional thumbnail, an
 * optional horizontal label strip fed to a nested EquityTagsAdapter, a status line taken from the
 * live state or the item total, and expiry details. Taps on the re-buy button, the goods area and
 * the copy view all reach one child-click handler, which opens the goods URL in WebViewActivity. A
 * white placeholder built in the constructor is the empty view, but it stays hidden until
 * showEmptyView is called.
 */
package com.evtetro.dygq.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.trade.Equity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import pl.droidsonroids.gif.GifImageView;

/**
 * 我的权益列表
 */
public class MyEquityAdapter extends BaseQuickAdapter<Equity, BaseViewHolder> {

    private final BaseActivity activity;
    private final ViewGroup emptyContainer;

    /**
     * The constructor registers the placeholder as GONE, so an empty list shows nothing until this
     * runs.
     */
    public void showEmptyView() {
        emptyContainer.setVisibility(View.VISIBLE);
    }

    public MyEquityAdapter(BaseActivity activity) {
        super(R.layout.item_my_equity);
        this.activity = activity;
        // One handler serves all three children registered in convert and does not check which one
        // fired; it opens a page only when goods exists and its URL passes isValidString.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Equity equity = getData().get(position);
                if (equity.getGoods() != null && CommonUtil.isValidString(equity.getGoods().getUrl())) {
                    WebViewActivity.start6(activity, equity.getGoods().getUrl(), equity.getGoods_title());
                }
            }
        });
        // Placeholder: a white FrameLayout with 50dp top and 70dp bottom padding around
        // view_no_content.
        emptyContainer = new FrameLayout(activity);
        emptyContainer.setBackgroundColor(0xFFFFFFFF);
        emptyContainer.setPadding(0, DensityUtils.dpToPx(activity, 50), 0, DensityUtils.dpToPx(activity, 70));
        LayoutInflater.from(activity).inflate(R.layout.view_no_content, emptyContainer, true);
        emptyContainer.setVisibility(View.GONE);
        setEmptyView(emptyContainer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final Equity bean) {
        // setGone(id, true) shows a view and false removes it, so each flag below both hides and
        // restores its view on recycled rows.
        boolean hasTags = bean.getGoods_labels() != null && bean.getGoods_labels().size() > 0;
        holder.setGone(R.id.tags, hasTags);
        if (hasTags) {
            RecyclerView tags = holder.getView(R.id.tags);
            // A fresh layout manager and EquityTagsAdapter are attached on every bind, so a
            // recycled strip never keeps another equity's labels.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tags.setLayoutManager(layoutManager);
            // Decorations survive recycling, and adding one per bind would stack the spacing, so
            // one is added only to a strip that has none.
            if (tags.getItemDecorationCount() == 0) {
                tags.addItemDecoration(new HLineItemDecoration(activity, 4, false));
            }
            EquityTagsAdapter adapter = new EquityTagsAdapter();
            tags.setAdapter(adapter);
            adapter.setNewData(bean.getGoods_labels());
        }
        holder.setText(R.id.title, bean.getGoods_title());
        boolean hasThumb = bean.getGoods() != null && CommonUtil.isValidString(bean.getGoods().getThumb());
        holder.setGone(R.id.thumb, hasThumb);
        if (hasThumb) {
            ImageLoader.loadWithListener(activity, bean.getGoods().getThumb(), (ImageView) holder.getView(R.id.thumb), R.drawable.default_live_thumb, null);
        }
        final TextView statusLabel = holder.getView(R.id.status_label);
        final TextView statusText = holder.getView(R.id.status_text);
        GifImageView stateIcon = holder.getView(R.id.state_icon);
        // The icon is hidden first and shown again only for live items, so a recycled row drops a
        // previous live badge.
        holder.setGone(R.id.state_icon, false);
        if (bean.getLive() != null) {
            holder.setGone(R.id.state_icon, true);
            statusLabel.setText("直播状态: ");
            // Live states: "1" is on air; "0" and "3" are upcoming, with start_time appended after
            // "直播即将开始·"; "2" is a replay.
            switch (bean.getLive().getState()) {
                case "1":
                    statusText.setText("正在直播中");
                    stateIcon.setImageResource(R.drawable.icon_state_living);
                    break;
                case "0":
                case "3":
                    statusText.setText("直播即将开始·" + bean.getLive().getStart_time());
                    stateIcon.setImageResource(R.drawable.icon_coming_soon);
                    break;
                case "2":
                    statusText.setText("直播正在回放");
                    stateIcon.setImageResource(R.drawable.icon_playback);
                    break;
            }
            statusLabel.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
        } else if (bean.getTotal() != null) {
            // For non-live items with a total, typeid "202" counts sessions, so total "8" reads
            // "共8场"; any other type counts issues and reads "8期".
            if ("202".equals(bean.getTypeid())) {
                statusLabel.setText("直播场次:");
                statusText.setText("共" + bean.getTotal() + "场");
            } else {
                statusLabel.setText("更新期数:");
                statusText.setText(bean.getTotal() + "期");
            }
            statusLabel.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusLabel.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        }

        // The re-buy button needs buy_again "1", and the expired marker needs is_overduedate "1",
        // while the expiry date text is set on every row.
        holder.setGone(R.id.btn_re_buy,"1".equals(bean.getBuy_again()));


        holder.setGone(R.id.expired_state,"1".equals(bean.getIs_overduedate()));
        holder.setText(R.id.expired_info,"到期时间:"+bean.getOverduedate_str());

        holder.addOnClickListener(R.id.btn_re_buy,R.id.goods_info,R.id.copy);
    }
}
