/*
 * Binds each string to one row of R.layout.adapter_course_column_class_item and shows it in
 * R.id.class_label with a 1-based number in front.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;

public class CourseColumnClassItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public CourseColumnClassItemAdapter(Context context) {
        super(R.layout.adapter_course_column_class_item);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // The adapter position is 0-based, so one is added: the item at position 2 titled "Scales"
        // shows as "3.Scales".
        baseViewHolder.setText(R.id.class_label, (baseViewHolder.getAdapterPosition() + 1) + "." + s);
    }
}
