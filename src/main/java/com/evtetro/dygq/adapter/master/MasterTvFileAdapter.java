/*
 * Binds file entries into chapter tabs labelled by position, with one tab marked selected through
 * selectedIndex.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;

public class MasterTvFileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public Context context;
    /**
     * Zero-based position of the highlighted tab; the first tab stays selected until
     * setSelectedIndex changes it.
     */
    public int selectedIndex = 0;

    public MasterTvFileAdapter(Context context) {
        super(R.layout.adapter_master_tv_file);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FileBean item) {
        TextView label = (TextView) helper.getView(R.id.label);
        label.setSelected(helper.getAdapterPosition() == selectedIndex);

        // The label ignores the item's content: position 2 becomes "章节3".
        String title = "章节" + (helper.getAdapterPosition() + 1);
        label.setText(title);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Every row is rebound so the old tab loses its selected state and the new one gains it.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
