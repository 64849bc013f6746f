/*
 * Binds each string in the list to the tag_name text of an item_equity_tag row; MyEquityAdapter
 * uses it for an equity's horizontal label strip.
 */
package com.evtetro.dygq.adapter.mine;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;

public class EquityTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EquityTagsAdapter() {
        super(R.layout.item_equity_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tag_name, item);
    }
}
