/*
 * Binds recommended tutor entries into rows with avatar, name, description, lesson count and
 * learner count.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterIndexBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class MasterRecommendTeacherAdapter extends BaseQuickAdapter<MasterIndexBean.DataBean.TutorsBean, BaseViewHolder> {


    public Context context;

    public MasterRecommendTeacherAdapter(Context context) {
        super(R.layout.adapter_master_recommend_teacher);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterIndexBean.DataBean.TutorsBean item) {
        ImageView avatar = (ImageView) helper.getView(R.id.avatar);
        // The thumbnail loads into the avatar with default_avatar passed as the default image and
        // no load listener.
        ImageLoader.loadWithListener(context, item.getThumb(), avatar, R.drawable.default_avatar, null);
        helper.setText(R.id.username, item.getTitle());
        helper.setText(R.id.description, item.getDescription());
        // Counts are joined to fixed suffixes, so a jiemus value of 12 shows as "12课时" and a buys
        // value of 300 as "300人学习".
        helper.setText(R.id.class_count, item.getJiemus() + "课时");
        helper.setText(R.id.study_count, item.getBuys() + "人学习");
    }
}
