/*
 * Binds a column's tutor entries into rows with name, description and avatar, using the stored
 * context for image loading.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterTvColumnInfoBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MasterTvTeacherAdapter extends BaseQuickAdapter<MasterTvColumnInfoBean.DataBean.TutorsBean, BaseViewHolder> {


    /**
     * Context given to the constructor and passed to ImageLoader on each bind.
     */
    public Context context;
    public MasterTvTeacherAdapter(Context context) {
        super(R.layout.adapter_master_tv_teacher);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterTvColumnInfoBean.DataBean.TutorsBean item) {
        TextView user_name = (TextView) helper.getView(R.id.user_name);
        ImageView user_avatar = (ImageView) helper.getView(R.id.user_avatar);
        TextView user_desc = (TextView) helper.getView(R.id.user_desc);

        user_name.setText(item.getTitle());
        user_desc.setText(item.getDescription());

        // The thumbnail loads into the avatar with default_avatar passed as the default image and
        // a null listener, so load results are not reported back.
        ImageLoader.loadWithListener(context, item.getThumb(), user_avatar, R.drawable.default_avatar,null);
    }


}
