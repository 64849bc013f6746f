/*
 * Shows a live item that has not started yet: a thumbnail blurred through a BlurImageLoader, and a
 * TimeLimitView given the start time. The constructor inflates the layout, binds the child views
 * and adds the inflated tree to itself, so setData relies on construction having already set up
 * mBlurringUtil and mTimeLimitView.
 */
package com.evtetro.dygq.ui.live.pure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.live.TimeLimitView;

public class LiveUnstartView extends RelativeLayout {

    public LiveUnstartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the root element's layout_ attributes are not applied;
        // addView below attaches it with default params.
        View inflate = LayoutInflater
                .from(context).inflate(R.layout.view_liveunstart, null);
        initView(inflate);
        this.addView(inflate);
    }

    private void initView(View view) {
        mTimeLimitView = (TimeLimitView) view.findViewById(R.id.timelayout);
        mThumbView = (ImageView) view.findViewById(R.id.thumb);
        mBlurringUtil = new BlurImageLoader(getContext(), mThumbView,
                15, 2);
    }

    private TimeLimitView mTimeLimitView;

    private BlurImageLoader mBlurringUtil;

    ImageView mThumbView;

    public void setData(String thumb, String start_time,
                        String start_timeStr) {
        //设置缩略图
        if (CommonUtil.isValidString(thumb) && thumb.startsWith("http")) {
            mBlurringUtil.loadBlurFromUrl(thumb);
        } else {
            mBlurringUtil.blurBitmap(BitmapUtils
                    .loadResourceBitmap(getContext(), R.drawable.default_live_thumb));
        }
        // The first argument is always "0" here; both start-time strings are forwarded as given.
        mTimeLimitView
                .setData("0", start_time, start_timeStr);
    }
}
