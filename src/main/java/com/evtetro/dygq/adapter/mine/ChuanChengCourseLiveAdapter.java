/*
 * Binds live-class entries: cover, remote tags, title, teacher avatar, name and badge, a state
 * line with icon, and a reservation or capacity count. The teacher name's width is computed from
 * the screen width minus fixed dimension offsets, so long names are cut to the space left beside
 * the badge. Price and coupon views are always hidden and the enter-room link is always shown. The
 * context is cast to Activity, so the adapter must be built with one.
 */
package com.evtetro.dygq.adapter.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.person.ChuanChengCourseBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ChuanChengCourseLiveAdapter extends BaseQuickAdapter<ChuanChengCourseBean.DataBean.LiveBean, BaseViewHolder> {

    /**
     * Cast to Activity in convert to read the screen width, so a non-Activity context fails there.
     */
    public Context context;

    public ChuanChengCourseLiveAdapter(Context context) {
        super(R.layout.adapter_chuan_cheng_course_live);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChuanChengCourseBean.DataBean.LiveBean item) {
        TextView title = helper.getView(R.id.title);
        ImageView thumb = helper.getView(R.id.thumb);
        TextView state = helper.getView(R.id.state);

        CircleImageView avatar = helper.getView(R.id.avatar);
        TextView username = helper.getView(R.id.username);
        VipView_New vipView = helper.getView(R.id.vip);

        TextView hasCoupon = helper.getView(R.id.hasCoupon);
        TextView priceText = helper.getView(R.id.priceText);
        TvVipTapView tag = helper.getView(R.id.tv_vip);
        TextView priceTextVip = helper.getView(R.id.pre_priceText);

        TextView togo = helper.getView(R.id.togo);
        TextView count = helper.getView(R.id.count);

        GifImageView state_icon_gif = helper.getView(R.id.state_icon);
        TvVipTapView liveTags = helper.getView(R.id.live_tags);




        int p10Px = context.getResources().getDimensionPixelOffset(R.dimen.p10);
        // Space for the name row is the screen width minus the p13, p115, p12 and p10 offsets. On
        // a 1080px screen with those offsets adding to 300px, 780px remain.
        int maxLayoutWidth = DisplayUtils.getScreenWidth((Activity) context) - context.getResources().getDimensionPixelOffset(R.dimen.p13) - context.getResources().getDimensionPixelOffset(R.dimen.p115) - context.getResources().getDimensionPixelOffset(R.dimen.p12) - p10Px;


        ImageLoader.loadWithListener(context,item.getThumb(),thumb,R.drawable.default_live_thumb,null);
        liveTags.showRemoteTap(item.getLive_tags());
        title.setText(item.getTitle());

        int maxNameWidth = 0;
        ChuanChengCourseBean.DataBean.LiveBean.TeacherInfoBean teacherInfo = item.getTeacher_info();
        if (teacherInfo != null) {

            ImageLoader.loadWithListener(context,teacherInfo.getAvatar(),avatar,R.drawable.default_avatar,null);
            username.setText(teacherInfo.getUsername());
            // The badge is initialised before the width is computed, so its visibility below
            // reflects this teacher.
            vipView.init(teacherInfo.getTagUrl());
            int dp2 = context.getResources().getDimensionPixelOffset(R.dimen.p2);
            int dp16 = context.getResources().getDimensionPixelOffset(R.dimen.p16);
            int dp5 = context.getResources().getDimensionPixelOffset(R.dimen.p5);
            int dp11 = context.getResources().getDimensionPixelOffset(R.dimen.p11);
            // Further subtracts p16, p5 and p2, plus p11 only when the badge is visible.
            int maxTextWidth = maxLayoutWidth - dp16 - dp5 - dp2 -   (vipView.getVisibility() == View.VISIBLE ? dp11 : 0);
            int nameTextWidth = (int)username.getPaint().measureText(teacherInfo.getUsername());


           // A name narrower than the space keeps its measured width; a wider one is capped. With
           // 500px free and a 620px name, the name gets 500px.
           maxNameWidth = Math.min(maxTextWidth, nameTextWidth);

        } else {
            avatar.setImageResource(R.drawable.default_avatar);
            username.setText("");
        }
        // Without teacher info the width stays 0, so the name view gets zero width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxNameWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,context.getResources().getDimensionPixelOffset(R.dimen.p2),0);
        username.setLayoutParams(params);
       tag.showRemoteTap(item.getGoods_tags());
        priceTextVip.setVisibility(View.GONE);
        priceText.setVisibility(View.GONE);
        hasCoupon.setVisibility(View.GONE);
        togo.setVisibility(View.VISIBLE);

        // Type ids "176" and "177" switch the count text to the capacity form computed below.
        boolean isTiyan = "176".equals(item.getTypeid()) || "177".equals(item.getTypeid()) ;
        // Reservation count adds the bought total to the parsed threshold: 40 bought and threshold
        // 10 show "50人预约".
        count.setText(item.getBought_total() + CommonUtil.parseIntSafe(item.getThreshold()) + "人预约");
        // States "0" and "3" share the upcoming display; "1" is live and "2" is playback.
        switch (item.getState()) {
            case "0": //即将开始
            case "3":
                state.setText("直播即将开始·" + item.getStart_time());
                state_icon_gif.setImageResource(R.drawable.icon_coming_soon);
                count.setVisibility(View.VISIBLE);
                break;
            case "1": //直播中
                state.setText("正在直播中");
                state_icon_gif.setImageResource(R.drawable.icon_state_living);
                count.setVisibility(View.VISIBLE);

                break;

            case "2": //直播回放
                state.setText("直播正在回放");
                state_icon_gif.setImageResource(R.drawable.icon_playback);
                // Playback hides the count entirely.
                count.setVisibility(View.GONE);
                break;

        }
        if (isTiyan) {
            int bought_total = item.getBought_total();
            int threshold = CommonUtil.parseIntSafe(item.getThreshold());
            int max_number = CommonUtil.parseIntSafe(item .getMax_number());
            int target = bought_total + threshold;


            // Overrides the text from above but keeps the visibility set by the switch. With 40
            // bought, threshold 10 and max 60 it shows "50/60人"; with max 45 the sum 50 exceeds
            // it, so it shows "40/45人".
            count.setText((target <= max_number ? target : bought_total) + "/" + max_number + "人");
        }
        togo.setText("进入直播间>");



    }
}
