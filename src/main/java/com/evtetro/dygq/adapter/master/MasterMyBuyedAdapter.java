/*
 * Shows purchased items with title, expiry and purchase time, and shows a renew button only when
 * show_button is 1.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterMyBuyedBean;

public class MasterMyBuyedAdapter extends BaseQuickAdapter<MasterMyBuyedBean.DataBean, BaseViewHolder> {
    public Context context;

    public MasterMyBuyedAdapter(Context context) {
        super(R.layout.adapter_master_my_buyed);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterMyBuyedBean.DataBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.expiration_date, "到期时间：" + item.getOverduedate());
        helper.setText(R.id.buy_date, "购买时间：" + item.getPay_time());
        helper.getView(R.id.renew).setVisibility(item.getShow_button() == 1 ? View.VISIBLE : View.GONE);
        // Registers the renew button so its taps reach the adapter's item-child click listener
        // with the row position, instead of counting as a row click.
        helper.addOnClickListener(R.id.renew);
    }
}
