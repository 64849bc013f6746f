/*
 * Binds a list of programme entries into numbered rows showing title and duration, and opens the
 * column screen for a tapped entry. The constructor installs the click handler once, and convert
 * fills each recycled row from its item and position.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.bean.gson.master.MasterProductInfoBean;
import com.evtetro.dygq.util.CommonUtil;

public class MasterProductVideoAdapter  extends BaseQuickAdapter<MasterProductInfoBean.DataBean.JiemuListsBean, BaseViewHolder> {

    public Context context;

    public MasterProductVideoAdapter(Context context) {
        super(R.layout.adapter_master_product_video);
        this.context = context;
        // The handler reads the tapped item from the current data list by position and passes its
        // jiemuid to MasterTvColumnActivity.startByJiemuId; a null entry is ignored.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MasterProductInfoBean.DataBean.JiemuListsBean item = getData().get(position);
                if (item != null) {
                    MasterTvColumnActivity.startByJiemuId(MasterProductVideoAdapter.this.context, item.getJiemuid());
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterProductInfoBean.DataBean.JiemuListsBean item) {
        // The number is the one-based adapter position, zero-padded below ten: position 0 gives
        // "01." and position 11 gives "12.".
        int index = helper.getAdapterPosition() + 1;
        String num = index < 10 ? "0" + index : index + "";
        String number = num + ".";

        TextView desc = (TextView) helper.getView(R.id.desc);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.desc, item.getDuration());
        helper.setText(R.id.position, number);
        // The duration line is hidden when CommonUtil.isValidString rejects the duration, so rows
        // without one collapse that line.
        desc.setVisibility(CommonUtil.isValidString(item.getDuration()) ? View.VISIBLE : View.GONE);
    }


}
