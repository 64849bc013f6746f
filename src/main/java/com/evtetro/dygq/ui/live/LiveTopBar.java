/*
 * Top bar of a live-class screen with back, share and a tappable title; its title strip slides in
 * and out and hides itself four seconds after a show. setData binds the class title, the share
 * action, the expandable goods view and the product-intro dialog, and setListener sends both back
 * controls to one callback. showOrHideTopbar tracks two flags: isShow for the requested state and
 * isGoneing while the slide-out runs. Every animated show restarts the hide timer posted to
 * mHandler.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.share.ShareDialog;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.expand.ExpandView;

public class LiveTopBar extends RelativeLayout {
    View arrowView;
    View backView;
    View shareView;
    public View titleLayout;
    public TextView titleView;

    /**
     * Called when either the back view or the arrow view is tapped.
     */
    public interface OnActionListener {
        void onBack();
    }
    public  ExpandView expandView;
    LiveProductIntroDialog mLiveProductIntroDialog;

    public LiveTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_livetopbar,null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        arrowView = view.findViewById(R.id.arrow);
        backView = view.findViewById(R.id.back);
        shareView = view.findViewById(R.id.share);
        titleView = view.findViewById(R.id.title);
        titleLayout = view.findViewById(R.id.titlelayout);
        expandView = view.findViewById(R.id.expandlayout);
    }
    private static final int MSG_HIDE_CONTROLLER = 10;
    /**
     * Bound to the looper of the thread that constructs the view; the only message it handles is
     * the delayed hide.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_HIDE_CONTROLLER) {
                showOrHideTopbar(false);
            }
        }
    };

    /**
     * Cancels any pending hide before posting a new one, so repeated shows keep the bar up for
     * 4000 ms after the latest show, not the first.
     */
    private void resetHideTimer() {
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
    }

    /**
     * Ignores the parent's height request and forces an exact height from the p63 dimension; the
     * width is measured as given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int p63 = (int) getResources().getDimension(R.dimen.p63);
        int MeasureSpecWithHeight = MeasureSpec.makeMeasureSpec(p63,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, MeasureSpecWithHeight);
    }

    public void setData(final BaseActivity activity, final LiveClassDataBean liveClassDataBean , final ShareHelper.ShareBean shareBean) {
        titleView.setText(liveClassDataBean.getTitle());
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null share bean, the share button does nothing.
                if (shareBean != null) {
                    ShareHelper.showShareDialogWithOrientation(getContext(),shareBean, ShareDialog.Orientation.HORIZONTAL);
                }
            }
        });
        expandView.setData(liveClassDataBean.getGoods());

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one intro dialog is kept: a dialog still open from an earlier tap is
                // dismissed before a new one is built and shown.
                if(mLiveProductIntroDialog != null) {
                    mLiveProductIntroDialog.dismiss();
                    mLiveProductIntroDialog = null;
                }
                mLiveProductIntroDialog = new LiveProductIntroDialog(activity);
                mLiveProductIntroDialog.show(liveClassDataBean);
            }
        });
    }



    public void setListener( final OnActionListener listener) {
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
    }
    /**
     * Makes the strip visible without animation, without updating isShow and without starting the
     * hide timer.
     */
    public void show() {
        titleLayout.setVisibility(View.VISIBLE);
    }

    private boolean isShow = false;
    private boolean isGoneing;
    /**
     * Empty listener, so callers override only the callback they need.
     */
    public class AnimationImp implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    /**
     * Toggles from the last recorded state, not from the strip's actual visibility.
     */
    public boolean showOrHideTopbar() {
        return showOrHideTopbar(!isShow);
    }
    public boolean showOrHideTopbar(boolean isShow) {
        // Any call made during a slide-out cuts it short: the strip is hidden at once and false is
        // returned, even if showing was requested.
        if (isGoneing) {
            titleLayout.setVisibility(GONE);
            this.isGoneing = false;
            this.isShow = false;
            return this.isShow;
        }
        this.isShow = isShow;
        // Showing clears any running animation before starting the slide-in, then re-arms the
        // auto-hide.
        if (isShow) {//隐藏或展示头部

            //topbar
            titleLayout.setVisibility(VISIBLE);
            titleLayout.clearAnimation();
            Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_top);
            titleLayout.startAnimation(in);

            resetHideTimer();
        } else {
            // Hiding a strip that is not visible only records the state; no animation runs and
            // isGoneing stays false.
            if (titleLayout.getVisibility() == VISIBLE) {
                isGoneing = true;
                // topbar
                Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.out_from_top);
                // When the slide-out ends, the strip is set GONE and the flag is cleared, so later
                // calls take the normal path.
                out.setAnimationListener(new AnimationImp(){
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        titleLayout.setVisibility(GONE);
                        isGoneing = false;
                    }
                });
                titleLayout.startAnimation(out);
            }
        }
        return this.isShow;
    }

}
