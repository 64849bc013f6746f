/*
 * Binds filter entries for an order list, choosing a row layout from each ValueBean's item type.
 * Type 0 rows show the label and a delete button; type 1 rows get no per-item binding.
 */
package com.evtetro.dygq.adapter.order;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ValueBean;

import java.util.ArrayList;

public class FilterAdapter extends BaseMultiItemQuickAdapter<ValueBean, BaseViewHolder> {

    private final BaseActivity activity;

    public FilterAdapter(BaseActivity activity) {
        super(new ArrayList<ValueBean>());
        this.activity = activity;

        addItemType(0, R.layout.adapter_order_filter_item);
        addItemType(1, R.layout.adapter_order_filter_label);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ValueBean item) {
        int type = item.getItemType();
        if (type == 0) {
            helper.setText(R.id.filter_name, item.getLabel());
            // Registering del_btn routes its taps to whatever item-child click listener the owner
            // sets on this adapter.
            helper.addOnClickListener(R.id.del_btn);
        }
    }
}
