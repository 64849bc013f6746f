/*
 * Binds ValueItem entries into rows of adapter_musicbox_selector and shows each title.
 * setSelectedValue stores one item and redraws the list. convert gives a title the highlight color
 * only when the item is that same instance and its type is Type.value; every other row gets the
 * default color.
 */
package com.evtetro.dygq.adapter.dialog;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.Type;
import com.evtetro.dygq.bean.gson.ValueItem;

public class MusicSelectorAdapter<T> extends BaseQuickAdapter<ValueItem<T>, BaseViewHolder> {

    private ValueItem<T> selectedValue;

    public ValueItem<T> getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(ValueItem<T> selectedValue) {
        this.selectedValue = selectedValue;
        // Redraws every row, so the previous selection loses its highlight as the new one gains
        // it.
        this.notifyDataSetChanged();
    }

    public MusicSelectorAdapter() {
        super(R.layout.adapter_musicbox_selector);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ValueItem<T> item) {
        helper.setText(R.id.title, item.getTitle());

        //如果为当前选中的值，则反馈
        if (item == selectedValue && item.getType() == Type.value) {
            helper.setTextColor(R.id.title, 0xFFCC3729);
        } else {
            helper.setTextColor(R.id.title, 0xFF333333);
        }
    }
}
