/*
 * Shows one row per lesson the user returns work for: lesson and video titles, update date, upload
 * and comment counts, an optional star rating and a done or to-do state. The star rating and
 * status arrive as strings and are parsed inside convert before they decide visibility and text.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterMyHuanKeBean;
import com.evtetro.dygq.util.CommonUtil;
import com.willy.ratingbar.ScaleRatingBar;
import com.willy.ratingbar.BaseRatingBar;

public class MasterMyHuankeAdapter extends BaseQuickAdapter<MasterMyHuanKeBean.DataBean, BaseViewHolder> {
    public Context context;

    public MasterMyHuankeAdapter(Context context) {
        super(R.layout.adapter_master_study_huanke);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterMyHuanKeBean.DataBean item) {
        ImageView state_icon = helper.getView(R.id.state_icon);
        TextView state_text = helper.getView(R.id.state_text);
        BaseRatingBar star = (ScaleRatingBar) helper.getView(R.id.star);
        LinearLayout star_layout = helper.getView(R.id.star_layout);

        // Title and description are set only when the nested lesson or video object is present.
        if (item.getJiemu() != null)
            helper.setText(R.id.title, item.getJiemu().getTitle());
        if (item.getVideo() != null)
            helper.setText(R.id.desc, item.getVideo().getTitle());
        helper.setText(R.id.date, item.getTask_1_updatetime());
        // Zero counts show "--" rather than 0, e.g. upload_total 0 shows "还课：--" and 3 shows
        // "还课：3".
        if (item.getUpload_total() > 0)
            helper.setText(R.id.huanke_count, "还课：" + item.getUpload_total());
        else
            helper.setText(R.id.huanke_count, "还课：--");
        if (item.getComment_total() > 0)
            helper.setText(R.id.dianpin_count, "点评：" + item.getComment_total());
        else
            helper.setText(R.id.dianpin_count, "点评：--");
        // The star value comes as a string; "3.5" shows the layout with 3.5 stars, while "0" hides
        // the whole star layout.
        float starCount = Float.parseFloat(item.getTask_2_star());
        if (starCount > 0) {
            star_layout.setVisibility(View.VISIBLE);
            star.setRating(starCount);
        } else {
            star_layout.setVisibility(View.GONE);
        }

        // A parsed status above 0 shows the done icon and "已完成"; a status of 0 or below hides the
        // icon and shows the to-do text.
        state_icon.setVisibility(CommonUtil.parseIntSafe(item.getStatus()) > 0 ? View.VISIBLE : View.GONE);
        state_text.setText(CommonUtil.parseIntSafe(item.getStatus()) > 0 ? "已完成" : "去还课");
    }
}
