/*
 * Binds news rows for a region tab. Each row shows its title, input time, an optional pinned label
 * and a read or unread marker. Read state comes from ZhengNewsRecordStore, looked up by a
 * RecordZhengNewsListBean built from the row id. So a row's look depends on both the item and
 * whatever that store holds when the row is bound.
 */
package com.evtetro.dygq.adapter.index.region_tab;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.ZhengNewsBean;
import com.evtetro.dygq.bean.gson.record.RecordZhengNewsListBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.history.ZhengNewsRecordStore;

import org.jetbrains.annotations.NotNull;

public class ZhengNewsAdapter extends BaseQuickAdapter<ZhengNewsBean.DataBean.RowsBean ,BaseViewHolder> {

    public Context context;
    /**
     * Set once by the constructor. When false, the pinned label stays hidden even for items
     * flagged as top.
     */
    public boolean showTop = false;

    public ZhengNewsAdapter(Context context ,boolean isTop){
        super(R.layout.adapter_zhengren_news_for_tab);
        this.context =context;
        this.showTop =isTop;
    }
    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, ZhengNewsBean.DataBean.RowsBean item) {
        TextView title =helper.getView(R.id.tv_news_title);
        TextView hour =helper.getView(R.id.tv_news_hour);
        hour.setText(item.getInputtime());
        ImageView new_tag =helper.getView(R.id.iv_news_new);
        TextView istop =helper.getView(R.id.tip);
        istop.setText("置顶");
        // The pinned label view is passed with the title so the helper can lay the title text out
        // against it. The label's visibility is still decided just below.
        TextViewUtils.setHangingIndent(istop,title,item.getTitle());
        // The label shows only when pinning is enabled for this adapter and the istop value parses
        // to a number above zero, e.g. "1" gives VISIBLE and "0" gives GONE.
        if(showTop && CommonUtil.parseIntSafe(item.getIstop()) > 0){
            istop.setVisibility(View.VISIBLE);
        }else {
            istop.setVisibility(View.GONE);
        }

        RecordZhengNewsListBean  recordZhengNewsListBean =new RecordZhengNewsListBean(item.getId());

        // Rows already in the store are read: the new tag turns INVISIBLE, which keeps its space
        // so the title does not shift, and the title turns light grey. Unread rows show the tag
        // and a dark title.
        if(ZhengNewsRecordStore.hasZhengNews(context,recordZhengNewsListBean)){
            new_tag.setVisibility(View.INVISIBLE);
            title.setTextColor(0xFF999999);
        }else {
            new_tag.setVisibility(View.VISIBLE);
            title.setTextColor(0xFF333333);
        }
    }

}
