/*
 * Lists plain string options and marks the row whose text equals selectedValue. Setting the value
 * calls notifyDataSetChanged, so every visible row rebinds and the marker moves at once.
 * getSelectedValue returns the last value set, or null before any.
 */
package com.evtetro.dygq.adapter.tuner;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;

public class TunerSetValueAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final BaseActivity activity;
    private String selectedValue;

    public TunerSetValueAdapter(BaseActivity activity) {
        super(R.layout.adapter_tuner_set_value);
        this.activity = activity;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
        // A null selection marks no row. Matching is by string equality, so duplicate strings in
        // the list would all show the marker.
        String selectedValue = this.selectedValue;
        helper.setGone(R.id.selected,selectedValue != null && selectedValue.equals(item));
    }
}
