/*
 * Lists enrolled courses with cover image, lesson count and learner count, plus avatar and name
 * taken from the first tutor.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterMyCourseBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterMyCourseAdapter extends BaseQuickAdapter<MasterMyCourseBean.DataBean, BaseViewHolder> {
    public Context context;

    public MasterMyCourseAdapter(Context context) {
        super(R.layout.adapter_master_course_my);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterMyCourseBean.DataBean item) {
        ImageView thumb = (ImageView) helper.getView(R.id.thumb);
        CircleImageView avatar = (CircleImageView) helper.getView(R.id.avatar);
        ImageLoader.load(context, item.getThumb(), thumb);

        // Only the first tutor is shown; with an empty tutor list the avatar and username are not
        // set in this bind.
        if (!item.getTutors().isEmpty()) {
            MasterMyCourseBean.DataBean.TutorsBeanX tutorsBean = item.getTutors().get(0);
            ImageLoader.loadWithListener(context, tutorsBean.getThumb(), avatar, R.drawable.default_avatar, null);
            helper.setText(R.id.username, tutorsBean.getTitle());
        }

        helper.setText(R.id.title, item.getTitle());
        // Counts are joined to unit text, e.g. jiemus 12 gives "12课时" and bought_count 300 gives
        // "300人学习".
        helper.setText(R.id.class_count, item.getJiemus() + "课时");
        helper.setText(R.id.study_count, item.getBought_count() + "人学习");
    }
}
