/*
 * Binds each action item into a row of adapter_qns_user_action, showing its title and its count,
 * with the count coloured by whether it is zero.
 */
package com.evtetro.dygq.adapter.qns;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.qns.QnsOrg;

public class UserActionAdapter extends BaseQuickAdapter<QnsOrg.ActionItem, BaseViewHolder> {
    private final BaseActivity activity;

    public UserActionAdapter(BaseActivity activity) {
        super(R.layout.adapter_qns_user_action);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QnsOrg.ActionItem item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.num, item.getNum());

        // The count is compared as a string, so only exactly "0" gets the muted colour. Any other
        // value gets the highlight colour, including "00" or null; for example "3" is highlighted.
        TextView num_tv=(TextView)helper.getView(R.id.num);

        if ("0".equals(item.getNum())){
            num_tv.setTextColor(0xff999999);
        }else{
            num_tv.setTextColor(0xffff6868);
        }
    }
}
