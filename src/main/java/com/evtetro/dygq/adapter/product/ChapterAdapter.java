/*
 * Lists a product's chapter files, each row showing the file name and a two-digit, one-based
 * number taken from its bound position.
 */
package com.evtetro.dygq.adapter.product;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.program.FileBeanV1;

public class ChapterAdapter extends BaseQuickAdapter<FileBeanV1, BaseViewHolder> {
    private final BaseActivity activity;
    public ChapterAdapter(BaseActivity activity) {
        super(R.layout.adapter_product_chapter);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FileBeanV1 bean) {
        int index = holder.getBindingAdapterPosition();
        holder.setText(R.id.title, bean.getName());
        // Position 0 shows "01" and position 9 shows "10"; from position 99 on, the number grows
        // to three digits.
        holder.setText(R.id.index, String.format("%02d", index + 1));
    }
}
