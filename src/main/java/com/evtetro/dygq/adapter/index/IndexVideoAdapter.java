/*
 * Binds video cards with cover, title, VIP tag and duration, then switches between two info areas
 * by isTeaching. Teaching cards show a chapter count and a score marker; other cards show a name
 * line. A teaching course whose filenum is '0' gets a grey title and shows the preview view
 * instead of chapters.
 */
package com.evtetro.dygq.adapter.index;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.index.VideoModelBean;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.List;

public class IndexVideoAdapter extends BaseQuickAdapter<VideoModelBean.DataBean.ListsBean, BaseViewHolder> {
    public Context context;

    public boolean isTeaching;//true=是教学视频

    public IndexVideoAdapter(Context context, boolean isTeaching, @Nullable List<VideoModelBean.DataBean.ListsBean> data) {
        super(R.layout.adapter_index_video_model, data);
        this.isTeaching = isTeaching;
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoModelBean.DataBean.ListsBean item) {
        TvVipTapView ivVip = helper.getView(R.id.iv_model_vip);
        ImageView ivCover = helper.getView(R.id.iv_model_cover);
        helper.setText(R.id.tv_model_title, item.getTitle());
        ImageLoader.load(context, item.getThumb(), ivCover);
        ivVip.showRemoteTap(item.getGoods_tags());
        //是否显示时长
        if (CommonUtil.parseLongSafe(item.getDuration()) > 0) {
            helper.setText(R.id.v_duration, CommonUtil.formatDuration(CommonUtil.parseLongSafe(item.getDuration())));
        } else {
            helper.setText(R.id.v_duration, "--:--");
        }

        if (isTeaching) {
            //教学视频
            helper.setGone(R.id.ll_teacher_yes, true);
            helper.setGone(R.id.ll_teacher_not, false);
            // Builds the chapter text from the raw filenum string; this view is hidden below when
            // filenum is '0'.
            helper.setText(R.id.tv_model_chapter, "共" + item.getFilenum() + "章节");
            // Sets the score text only when chartid is valid.
            if (CommonUtil.isValidString(item.getChartid())) {
                helper.setText(R.id.tv_model_score, "含曲谱");
            } else {
                helper.setGone(R.id.tv_model_score, false);
            }
            // filenum is compared as the string '0', so a value such as '00' or null counts as a
            // course with chapters.
            if ("0".equals(item.getFilenum())) {
                helper.setTextColor(R.id.tv_model_title, 0xff999999);
            } else {
                helper.setTextColor(R.id.tv_model_title, 0xff333333);
            }
            helper.setGone(R.id.tv_model_pre, "0".equals(item.getFilenum()));
            helper.setGone(R.id.tv_model_chapter, !"0".equals(item.getFilenum()));
            // Runs after the chartid branch, so filenum and chartid together decide whether
            // tv_model_score is visible.
            helper.setGone(R.id.tv_model_score, !"0".equals(item.getFilenum()) && CommonUtil.isValidString(item.getChartid()));

        } else {
            helper.setGone(R.id.ll_teacher_yes, false);
            helper.setGone(R.id.ll_teacher_not, true);
            // Falls back to '--' when zhengren is not a valid string.
            helper.setText(R.id.tv_model_name, CommonUtil.isValidString(item.getZhengren()) ? item.getZhengren() : "--");
        }

    }
}
