/*
 * Lists the user's tutors with avatar, name, description, lesson count and learner count.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterUserBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MasterMyTeacherAdapter extends BaseQuickAdapter<MasterUserBean.DataBean.TutorsBean, BaseViewHolder> {
    public Context context;

    public MasterMyTeacherAdapter(Context context) {
        super(R.layout.adapter_master_recommend_teacher);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterUserBean.DataBean.TutorsBean item) {
        ImageView avatar = (ImageView) helper.getView(R.id.avatar);
        // The avatar loads through the listener variant, passing default_avatar and a null
        // listener.
        ImageLoader.loadWithListener(context, item.getThumb(), avatar, R.drawable.default_avatar, null);

        helper.setText(R.id.username, item.getTitle());
        helper.setText(R.id.description, item.getDescription());
        // For example jiemus 8 and buys 120 give "8课时" and "120人学习".
        helper.setText(R.id.class_count, item.getJiemus() + "课时");
        helper.setText(R.id.study_count, item.getBuys() + "人学习");
    }
}
