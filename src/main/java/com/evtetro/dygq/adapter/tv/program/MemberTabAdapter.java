/*
 * Renders a row of string tabs. The tab at selectedPosition, initially 0, gets an orange name and
 * a visible indicator, and every other tab gets a grey name and a hidden indicator.
 * setSelectedPosition rebinds all rows, so the previously selected tab loses its highlight.
 */
package com.evtetro.dygq.adapter.tv.program;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;

public class MemberTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0;

    public MemberTabAdapter() {
        super(R.layout.adapter_member_tab);

    }

    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // convert receives only the item, so the holder's adapter position is used to compare
        // against selectedPosition.
        int position = holder.getBindingAdapterPosition();

        TextView name = holder.getView(R.id.name);
        View indicator = holder.getView(R.id.indicator);

        name.setText(item);
        if (position == selectedPosition) {
            indicator.setVisibility(View.VISIBLE);
            name.setTextColor(0xFFF66400);
        } else {
            name.setTextColor(0xFF666666);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so selected
            // and unselected tabs are laid out alike.
            indicator.setVisibility(View.INVISIBLE);
        }
    }
}
