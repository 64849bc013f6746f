/*
 * Shows each tutor of a product as avatar, name and description.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterProductInfoBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MasterProductTeacherAdapter extends BaseQuickAdapter<MasterProductInfoBean.DataBean.TutorsBean, BaseViewHolder> {
    public Context context;

    public MasterProductTeacherAdapter(Context context) {
        super(R.layout.adapter_master_product_teacher);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterProductInfoBean.DataBean.TutorsBean item) {
        ImageView userAvatar = (ImageView) helper.getView(R.id.user_avatar);
        helper.setText(R.id.user_name, item.getTitle());
        helper.setText(R.id.user_desc, item.getDescription());

        // The avatar loads with default_avatar passed to the loader and a null listener, in the
        // same way as the other tutor lists in this package.
        ImageLoader.loadWithListener(context, item.getThumb(), userAvatar, R.drawable.default_avatar, null);
    }
}
