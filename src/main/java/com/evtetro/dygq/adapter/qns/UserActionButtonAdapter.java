/*
 * Binds action items into the button-style layout: title, count, and an icon that ImageLoader
 * loads using the host activity. The count is coloured by whether it equals the string "0".
 */
package com.evtetro.dygq.adapter.qns;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.qns.QnsOrg;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class UserActionButtonAdapter extends BaseQuickAdapter<QnsOrg.ActionItem, BaseViewHolder> {
    /**
     * Host activity, passed to ImageLoader as the context for each row's icon.
     */
    private final BaseActivity activity;

    public UserActionButtonAdapter(BaseActivity activity) {
        super(R.layout.adapter_qns_user_action_button);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QnsOrg.ActionItem item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.num, item.getNum());

        TextView num_tv=(TextView)helper.getView(R.id.num);
        ImageView iv=(ImageView)helper.getView(R.id.icon);
        ImageLoader.load(activity,item.getIcon(), iv);


        // Only an exact "0" gives the muted colour, and any other value gives the highlight. Both
        // branches set a colour, so a recycled row never keeps the previous item's colour.
        if ("0".equals(item.getNum())){
            num_tv.setTextColor(0xff999999);
        }else{
            num_tv.setTextColor(0xffff6868);
        }
    }
}
