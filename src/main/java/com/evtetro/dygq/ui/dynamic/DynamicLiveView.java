/*
 * Displays a live-course item from an ObjectBean: a thumbnail, a label tag, the title, an optional
 * description and, when live data is present, a row with the speaker's name, avatar, badge and
 * start time. setData binds the item, sizes the thumbnail from the screen width and narrows the
 * speaker name so it fits beside the start time. Tapping the card enters the live session when the
 * course is marked as bought, and opens its product page otherwise. Tapping the speaker name or
 * avatar opens that user's profile. All three click paths read the fields stored by the last
 * setData call.
 */
package com.evtetro.dygq.ui.dynamic;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.ui.self.VipView_New;
import com.joooonho.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicLiveView extends LinearLayout {
    private SelectableRoundedImageView thumb;
    public View thumblayout;
    public TextView title;
    public TextView des;
    public TextView tip;
    public TextView speaker;
    public TextView starttime;
    private ObjectBean data;
    private VipView_New svip;
    public Activity context;
    public View infolayout;
    public View liveinfolayout;
    private CircleImageView savatar;

    /**
     * Speaker of the last bound item; profile taps do nothing while it is null.
     */
    PersonBean userBean;

    public DynamicLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Requires an Activity context; the launch helpers in the click listeners receive this
        // reference.
        this.context = (Activity) context;
        View layout1 = LayoutInflater.from(context).inflate(R.layout.dynamic_live, null);
        initView(layout1);
        this.addView(layout1);
    }

    private void initView(View view) {
        thumb = (SelectableRoundedImageView) view.findViewById(R.id.thumb);
        thumblayout = view.findViewById(R.id.thumblayout);
        title = (TextView) view.findViewById(R.id.title);
        des = (TextView) view.findViewById(R.id.des);
        tip = (TextView) view.findViewById(R.id.tip);
        starttime = (TextView) view.findViewById(R.id.starttime);
        infolayout = view.findViewById(R.id.infolayout);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    ContentBean live = data.getLive();
                    if (live != null) {
                        // Only the exact string "1" counts as bought; null or any other value
                        // leads to the product page.
                        boolean isBuy = live.getIs_buy() != null
                                && live.getIs_buy().equals("1") ? true
                                : false;
                        // 1 购买，0 未购买
                        if (isBuy) {
                            LiveEntryHelper.enterLive(context,
                                    live.getId(),
                                    live.getTeacher_uid(),
                                    live.getState(),
                                    live.getMode());
                        } else {
                            ProductActivityV1.launch(context, live.getGoodsid());
                        }
                    } else {
                        // Reached when the tapped item carries no live data.
                        CommonUtil.showShortToast(context, "缺少直播课信息");
                    }
                }

            }
        });
        liveinfolayout = view.findViewById(R.id.liveinfolayout);
        speaker = (TextView) view.findViewById(R.id.speaker);
        savatar = (CircleImageView) view.findViewById(R.id.savatar);
        svip = (VipView_New) view.findViewById(R.id.svip);

        speaker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean != null) {
                    PersonActivity.start(context, userBean.getUid());
                }
            }
        });
        savatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean != null) {
                    PersonActivity.start(context, userBean.getUid());
                }
            }
        });
    }

    public void setData(final ObjectBean data) {
        this.data = data;
        tip.setText(ModelLabels.getModelLabel(data.getModelid()));
        if (CommonUtil.isValidString(data.getDescription())) {
            des.setText(data.getDescription());
            des.setVisibility(View.VISIBLE);
        } else {
            des.setVisibility(View.GONE);
        }
        ImageLoader.loadWithListener(context, data.getThumb(), thumb,
                R.drawable.default_live_thumb, null);
        TextViewUtils.alignTextAfterTag(context, tip, title, data.getTitle());
        LayoutParams params = (LayoutParams) getLayoutParams();
        // width stays 0 when no layout params exist, and that skips the speaker-width fitting
        // further down.
        int width = 0;
        if (params != null) {
            width = DisplayUtils.getScreenWidth(context) - params.leftMargin
                    - getResources().getDimensionPixelOffset(R.dimen.p10);
            // The thumbnail height follows a 313 by 199 ratio; for example, a width of 626 gives a
            // height of 398.
            LayoutParams thumbParams = new LayoutParams(width, (int) (width
                    * 199 * 1.0f / 313));
            thumblayout.setLayoutParams(thumbParams);
        }
        ContentBean live = data.getLive();
        // Cleared before the checks below, so a view bound again never keeps the previous item's
        // speaker for profile taps.
        userBean = null;
        if (live != null) {

            // With live data but no user, the speaker name, badge and avatar keep whatever an
            // earlier binding set.
            if (data.getUser() != null) {
                userBean = data.getUser();
                speaker.setText(userBean.getUsername());
                svip.init(userBean.getTagUrl());
                ImageLoader.loadWithListener(context,
                        userBean.getAvatar(),
                        savatar, R.drawable.default_avatar, null);
            }
            starttime.setText(live.getStart_time() + "开播");
            // The fitting runs only when the card width was computed above, because that width is
            // its budget.
            if (width != 0) {
                String text = live.getStart_time() + "开播";

                // The measured speaker text is whatever the name view currently shows, which was
                // set above only when a user exists.
                int startTimeTextWidth = (int) starttime.getPaint()
                        .measureText(
                                text);
                // The speaker gets the smaller of its own text width and the space left after the
                // start-time text width and a series of fixed dimension offsets are taken from the
                // card width. Example: a card width of 1000 with 300 for the start time and 200 of
                // offsets leaves 500; a name measuring 180 keeps 180, while one measuring 700 is
                // limited to 500.
                int speakTextWidth = (int) Math
                        .min(width
                                - startTimeTextWidth
                                - getResources()
                                        .getDimensionPixelOffset(
                                                R.dimen.p10)
                                - getResources()
                                        .getDimensionPixelOffset(
                                                R.dimen.p20)
                                * 2
                                - getResources().getDimensionPixelOffset(
                                        R.dimen.p15)
                                - getResources().getDimensionPixelOffset(
                                        R.dimen.p12)
                                - getResources().getDimensionPixelOffset(
                                        R.dimen.p5)
                                * 2
                                - getResources().getDimensionPixelOffset(
                                        R.dimen.p3),
                        speaker.getPaint().measureText(
                                speaker.getText().toString()));
                // A fixed width instead of WRAP_CONTENT holds a long name to the computed budget.
                LinearLayout.LayoutParams specakparams = new LayoutParams(
                        speakTextWidth, LayoutParams.WRAP_CONTENT);
                speaker.setLayoutParams(specakparams);
            }
            liveinfolayout.setVisibility(View.VISIBLE);
        } else {
            liveinfolayout.setVisibility(View.GONE);
        }

    }
}
