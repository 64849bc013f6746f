/*
 * Hosts one TXCloudVideoView sized to a target box at a width/height ratio and centred in it. A
 * transparent overlay on top forwards clicks to an optional listener. Changing the ratio or the
 * box removes all children and runs initView again. onMemberEnter and onMemberLeave bind that
 * single video view to one user id at a time. setData and setState2 show or hide the whole view
 * from a state string.
 */
package com.evtetro.dygq.ui.live;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.DisplayUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveAVView extends RelativeLayout {
    private String state, teacher_uid;
    public TXCloudVideoView mAVRootView;
    Context context;
    View.OnClickListener listener;
    float whrate = 4.f / 3;//宽高比
    boolean isFullScreen = false;
    private boolean isRotate = false;

    /**
     * Target box in pixels. It starts as the screen size and is replaced through invalidate(width,
     * height).
     */
    public int twidth, theight;

    public LiveAVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The context is cast to Activity to read the screen size, so this view needs an Activity
        // context.
        twidth = DisplayUtils.getScreenSize((Activity) context)[0];
        theight = DisplayUtils.getScreenSize((Activity) context)[1];
        mAVRootView = new TXCloudVideoView(context);
        initView();
    }

    private void initView() {
        LayoutParams params;
        // The video fits inside the box at the ratio. On a 1080x1920 portrait box at 4/3,
        // 1920*1.333 = 2560 > 1080, so it is width-bound: 1080x810. On a 1920x1080 box, 1080*1.333
        // = 1440 ≤ 1920, so it is height-bound: 1440x1080.
        if (theight * whrate > twidth) {
            params = new LayoutParams(twidth, (int) (twidth / whrate));
        } else {
            params = new LayoutParams((int) (theight * whrate), theight);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The same mAVRootView object is re-added on every rebuild, so its bound user id carries
        // over.
        addView(mAVRootView, params);

        View view = new View(context);
        view.setBackgroundResource(R.color.translate);
        // Added after the video so it lies on top and takes the touches.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(view);
            }
        });
    }

    private void setRate(float rate) {
        whrate = rate;
        // Rebuilds with the current box and the new ratio.
        invalidate(twidth, theight);
    }

    private void setState(String state) {
        this.state = state;
        // "1" shows the view, "0" and "2" hide it, and any other value leaves visibility as it is.
        switch (state) {
            case "0":
                setVisibility(View.GONE);
                break;
            case "1":
                setVisibility(View.VISIBLE);
                break;
            case "2":
                setVisibility(View.GONE);
                break;
        }
    }

    public void init(float rate, boolean isRotate) {
        setRate(rate);
        this.isRotate = isRotate;
    }

    public void initFullScreen() {
        isFullScreen = true;
        // The status bar height is subtracted only on Lollipop and later; the context must be a
        // BaseActivity.
        int stateBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ((BaseActivity) getContext()).getStatusBarHeight() : 0;
        int width = DisplayUtils.getScreenSize((Activity) getContext())[0];
        int height = DisplayUtils.getScreenSize((Activity) getContext())[1] - getResources().getDimensionPixelOffset(R.dimen.p45) - stateBar;
        // The ratio is set to the box's own ratio, so the video fills the box up to integer
        // rounding.
        whrate = width * 1.f / height;
        invalidate(width, height);
    }

    /**
     * Stores the new box, rebuilds the children, then requests a redraw.
     */
    public void invalidate(int width, int height) {
        twidth = width;
        theight = height;

        removeAllViews();
        initView();
        super.invalidate();
    }

    /**
     * Returns the view if it is already bound to this id (case-insensitive), binds and shows it if
     * it is unbound, and returns null for an empty id or when another user holds it.
     */
    public TXCloudVideoView onMemberEnter(String userId) {
        LogUtils.log("onMemberEnter: userId = " + userId);
        if (TextUtils.isEmpty(userId))
            return null;
        TXCloudVideoView videoView = null;
        if (mAVRootView != null) {
            String tag = mAVRootView.getUserId();
            if (userId.equalsIgnoreCase(tag)) {
                return mAVRootView;
            } else {
                if (TextUtils.isEmpty(tag)) {
                    mAVRootView.setUserId(userId);
                    mAVRootView.setVisibility(View.VISIBLE);
                    videoView = mAVRootView;
                }
            }
        }
        return videoView;
    }

    public void onMemberLeave(String userId) {
        LogUtils.log("onMemberLeave: userId = " + userId);
        // Unlike onMemberEnter, this comparison is case-sensitive.
        if (mAVRootView != null && mAVRootView.getUserId() != null && mAVRootView.getUserId().equals(userId)) {
            mAVRootView.setUserId(null);
            mAVRootView.setVisibility(View.GONE);
        }
    }

    /**
     * The teacher argument is used as the state string.
     */
    public void setData(String teacher, String teacher_uid) {
        setState(teacher);
        this.teacher_uid = teacher_uid;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setState2() {
        setState("2");
    }

    public void setWhrate(float whrate) {
        // The rebuild is skipped when the float ratio is exactly the same.
        if (this.whrate != whrate) {
            LogUtils.log("rate:" + whrate);
            this.whrate = whrate;
            removeAllViews();
            initView();
            super.invalidate();
        }
    }
}
