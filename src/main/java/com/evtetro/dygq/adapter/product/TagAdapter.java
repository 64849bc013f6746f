/*
 * Shows product groups as selectable tabs, each labelled with the group title and its total count,
 * and highlights the selected one. A tap on a non-null group calls the listener, then moves
 * selectedIndex and redraws all rows. Selection starts at 0, and nothing here sets it except a
 * tap.
 */
package com.evtetro.dygq.adapter.product;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.product.ProductV1;

public class TagAdapter extends BaseQuickAdapter<ProductV1.Group, BaseViewHolder> {
    private final BaseActivity activity;
    private final TagSelectListener listener;
    private int selectedIndex = 0;

    public TagAdapter(BaseActivity activity, TagSelectListener listener) {
        super(R.layout.adapter_product_tag);
        this.activity = activity;
        this.listener = listener;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 当前选择的item条目
                if (listener != null && getData().get(position) != null) {
                    // The listener is called before selectedIndex moves; the notifyDataSetChanged
                    // call after it repaints every tab.
                    listener.onTagSelected(position, getData().get(position));
                    selectedIndex = position;
                    // 更新列表
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductV1.Group group) {
        int index = holder.getBindingAdapterPosition();
        TextView tv = holder.getView(R.id.title);
        View view = holder.getView(R.id.line);
        // A title of "Piano" with a total of 12 reads "Piano(12)"; getListinfo must not return
        // null here.
        tv.setText(group.getTitle() + "(" + group.getListinfo().getTotal() + ")");
        if (index == selectedIndex) {
            tv.setTextColor(activity.getResources().getColor(R.color.red));
            tv.setTypeface(Typeface.create("", Typeface.BOLD));
            view.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(0xFF666666);
            tv.setTypeface(Typeface.create("", Typeface.NORMAL));
            // Unselected tabs hide the underline with GONE, so it takes up no space.
            view.setVisibility(View.GONE);
        }
    }

    public interface TagSelectListener {
        public void onTagSelected(int position, ProductV1.Group group);
    }
}
