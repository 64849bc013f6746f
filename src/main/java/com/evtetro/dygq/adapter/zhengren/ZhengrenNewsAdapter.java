/*
 * BaseQuickAdapter that groups news by date: each row shows a date and a nested vertical
 * RecyclerView whose LocalNewsItemAdapter lists that date's children. The zhengrenId given through
 * setZhengrenId is passed to each nested adapter when its row is bound, so it must be set before
 * rows bind for them to receive it.
 */
package com.evtetro.dygq.adapter.zhengren;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.index.LocalNewsItemAdapter;
import com.evtetro.dygq.bean.gson.index.LocalNewsBean;

import org.jetbrains.annotations.NotNull;

public class ZhengrenNewsAdapter extends BaseQuickAdapter<LocalNewsBean.DataBean.RowsBean, BaseViewHolder> {
    public String zhengrenId;
    public Context context;

    public ZhengrenNewsAdapter(Context context) {
        super(R.layout.adapter_zhengren_news);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, LocalNewsBean.DataBean.RowsBean bean) {
        helper.setText(R.id.tv_news_time, bean.getDate());

        RecyclerView rvNewsList = helper.getView(R.id.rv_news_list);
        // A new nested adapter and layout manager are created on every bind, so the inner list
        // reflects the current row and the current zhengrenId.
        BaseQuickAdapter<LocalNewsBean.DataBean.RowsBean.ChildrenBean, BaseViewHolder> listAdapter = new LocalNewsItemAdapter(context,zhengrenId);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvNewsList.setLayoutManager(manager);
        rvNewsList.setHasFixedSize(true);
        rvNewsList.setAdapter(listAdapter);
        listAdapter.setNewData(bean.getChildren());
    }

    /**
     * Rows already bound keep the old id until they are bound again.
     */
    public void setZhengrenId(String zhengrenId) {
        this.zhengrenId = zhengrenId;
    }
}
