/*
 * Binds MasterAllTeacherBean.DataBean items into rows of
 * R.layout.adapter_master_recommend_teacher. Each row shows the tutor's avatar, name, description,
 * lesson count with "课时" and learner count with "人学习".
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterAllTeacherBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MasterAllTeacherAdapter extends BaseQuickAdapter<MasterAllTeacherBean.DataBean, BaseViewHolder> {

    public Context context;

    public MasterAllTeacherAdapter(Context context) {
        super(R.layout.adapter_master_recommend_teacher);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MasterAllTeacherBean.DataBean tutorsBean) {
        ImageView avatar = baseViewHolder.getView(R.id.avatar);
        // R.drawable.default_avatar is passed to loadWithListener alongside the tutor's thumb URL,
        // and null is passed as the listener argument.
        ImageLoader.loadWithListener(context, tutorsBean.getThumb(), avatar, R.drawable.default_avatar, null);
        baseViewHolder.setText(R.id.username, tutorsBean.getTitle());
        baseViewHolder.setText(R.id.description, tutorsBean.getDescription());
        baseViewHolder.setText(R.id.class_count, tutorsBean.getJiemus() + "课时");
        baseViewHolder.setText(R.id.study_count, tutorsBean.getBuys() + "人学习");
    }
}
