/*
 * Lists function tabs as text labels styled two ways. A tab whose action is home, or whose target
 * is local, gets the local background and colour; every other tab gets the model style. The list
 * given to the constructor is the data.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.IndexFunctionTabBean;

import java.util.List;

public class IndexMoreFunctionAdapter extends BaseQuickAdapter<IndexFunctionTabBean.DataBean, BaseViewHolder> {

    public Context context;

    public IndexMoreFunctionAdapter(Context context, @Nullable List<IndexFunctionTabBean.DataBean> data) {
        super(R.layout.adapter_index_more_function, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexFunctionTabBean.DataBean item) {
        helper.setText(R.id.tv_function_text, item.getLabel());
        //首页
        if (item.getAction().equals("home")) {
            helper.setBackgroundRes(R.id.tv_function_text, R.drawable.shape_index_more_function_local);
            helper.setTextColor(R.id.tv_function_text, context.getResources().getColor(R.color.color_index_more_function_local));
        } else {
            //本地tab颜色
            if (item.getTarget().equals("local")) {
                helper.setBackgroundRes(R.id.tv_function_text, R.drawable.shape_index_more_function_local);
                helper.setTextColor(R.id.tv_function_text, context.getResources().getColor(R.color.color_index_more_function_local));
            } else {
                //模块tab颜色
                helper.setBackgroundRes(R.id.tv_function_text, R.drawable.shape_index_more_function_model);
                helper.setTextColor(R.id.tv_function_text, context.getResources().getColor(R.color.color_index_more_function_model));
            }
        }

    }
}
