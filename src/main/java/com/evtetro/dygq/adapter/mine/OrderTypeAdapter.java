/*
 * Lists order-type choices from ValueBeans as buttons whose selected state mirrors a list the
 * caller supplies. Button taps reach the adapter's item-child click listener.
 */
package com.evtetro.dygq.adapter.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.ValueBean;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeAdapter extends BaseQuickAdapter<ValueBean, BaseViewHolder>{

    private List<ValueBean> selectedList = new ArrayList<>();

    public OrderTypeAdapter() {
        super(R.layout.item_order_type);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final ValueBean valueBean) {
        View button = holder.getView(R.id.button);
        // Membership uses ValueBean's equals, and a null list leaves every button unselected.
        if (selectedList != null && selectedList.contains(valueBean)) {
            button.setSelected(true);
        } else {
            button.setSelected(false);
        }
        holder.setText(R.id.name,valueBean.getLabel());
        holder.addOnClickListener(R.id.button);
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds all rows; later edits to that list
     * show only after another rebind.
     */
    public void setSelectedList(List<ValueBean> selectedList){
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }
}
