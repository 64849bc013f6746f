/*
 * Renders a single-choice menu of text labels, highlighting the row at selectedIndex in red bold
 * with its underline visible. A tap moves the selection and calls the listener, while
 * setSelectedIndex moves it without a callback. Both redraw every row so the old and new
 * selections repaint.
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

public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final BaseActivity activity;
    private final MenuSelectListener listener;
    private int selectedIndex = 0;

    public MenuAdapter(BaseActivity activity, MenuSelectListener listener) {
        super(R.layout.adapter_product_menu);
        this.activity = activity;
        this.listener = listener;
        // Without a listener, taps are ignored and the highlight cannot move by touch. The index
        // is updated before onSelected runs.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 当前选择的item条目
                if (listener != null) {
                    selectedIndex = position;
                    listener.onSelected(position);
                    // 更新列表
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface MenuSelectListener {
        void onSelected(int position);
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String label) {
        TextView tv = holder.getView(R.id.label);
        View view = holder.getView(R.id.line);
        int index = holder.getBindingAdapterPosition();
        tv.setText(label);
        if (index == selectedIndex) {
            tv.setTextColor(activity.getResources().getColor(R.color.red));
            tv.setTypeface(Typeface.create("", Typeface.BOLD));
            view.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows use gray text and an INVISIBLE underline, which keeps the line's
            // space so labels do not shift when the selection moves.
            tv.setTextColor(0xFF666666);
            tv.getTypeface();
            tv.setTypeface(Typeface.create("", Typeface.NORMAL));
            view.setVisibility(View.INVISIBLE);
        }
    }
}
