/*
 * Binds video-course entries into rows with a cover image, title, "更新至N期" episode count and a list
 * of names joined into one author line.
 */
package com.evtetro.dygq.adapter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.person.ChuanChengCourseBean;
import com.evtetro.dygq.util.imageloader.ImageLoader;

public class ChuanChengCourseVideoAdapter extends BaseQuickAdapter<ChuanChengCourseBean.DataBean.VideoBean, BaseViewHolder> {

    public Context context;

    public ChuanChengCourseVideoAdapter(Context context) {
        super(R.layout.adapter_chuan_cheng_course_video);
        this.context = context;
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChuanChengCourseBean.DataBean.VideoBean item) {
        TextView title = helper.getView(R.id.title);
        TextView jiemu = helper.getView(R.id.update);
        TextView author = helper.getView(R.id.author);

        ImageView thumb = helper.getView(R.id.thumb);

        ImageLoader.load(context,item.getThumb(),thumb);
        title.setText(item.getTitle());
        // The episode count comes from the entry's total: a total of 12 shows "更新至12期".
        jiemu.setText("更新至" + item.getTotal() + "期");

        // Names are joined with "、" and the trailing separator is removed, which is safe because
        // the list is non-empty. A and B give "A、B". An empty list clears the author text.
        if (!item.getZhengrens().isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (ChuanChengCourseBean.DataBean.VideoBean.ZhengrensBean bean : item.getZhengrens()) {
                stringBuffer.append(bean.getTitle());
                stringBuffer.append("、");
            }
            stringBuffer.deleteCharAt(stringBuffer.length() -1);
            author.setText(stringBuffer.toString());
        } else {
            author.setText("");
        }
    }
}
