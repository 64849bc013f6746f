/*
 * A fixed-height bottom bar for the live screen that holds the courseware tip and a
 * recommended-product button. Calling showOrHideTopbar(true) slides it in and starts a 4000 ms
 * timer whose handler message slides it out again. setData passes room, teacher and class data to
 * the courseware tip, and sets the state and the button's visibility. State "2" hides the bar and
 * blocks later show or hide calls, and state "1" changes the show value sent to the product list.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;

public class LiveBottomBar extends RelativeLayout {
    private static final int MSG_BOTTOM_HIDE_CONTROLLER = 20;
    private boolean isShow;
    /**
     * Passed to RecommendProductListActivity; it is "4" by default and after state "2", and "1"
     * after state "1".
     */
    private String show = "4";

    public LiveBottomBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_livebottom, null);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCoursewareTipView = (CoursewareTipView) view.findViewById(R.id.courseware);
        recommendProductBtnView = view.findViewById(R.id.recommendProductBtn);
        recommendProductBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads roomId and welfareTitle at click time, so the values from the latest
                // setData are used.
                RecommendProductListActivity.start((BaseActivity) context, roomId, 0, welfareTitle, show);
            }
        });
    }

    /**
     * Created during construction, the handler binds to the constructing thread's looper; its only
     * job is the delayed auto-hide.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_BOTTOM_HIDE_CONTROLLER:

                    showOrHideTopbar(false);
                    break;
                default:
                    break;
            }
        }


    };

    CoursewareTipView mCoursewareTipView;
    private String roomId;
    private View recommendProductBtnView;
    private String welfareTitle;

    private void resetHideTimer() {
        // Removing the pending message first makes each show restart the full 4000 ms countdown
        // instead of stacking hides.
        mHandler.removeMessages(MSG_BOTTOM_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_BOTTOM_HIDE_CONTROLLER, 4000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 注意这里设置了固定高度
         */
        int heightSpec;
        heightSpec = (int) getResources().getDimension(R.dimen.p63);
        // EXACTLY forces the p63 height whatever the parent offers, truncating the float dimension
        // to whole pixels; the width spec is passed through.
        heightSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    String state = "0";
    private void setState(String state){
        // Invalid states are ignored; values other than "1" and "2" are stored but change neither
        // visibility nor show.
        if(CommonUtil.isValidString(state)){
            this.state = state;
            switch (state){
                case "2":
                    setVisibility(GONE);
                    show = "4";
                    break;
                case "1":
                    show = "1";
                    break;
            }
        }
    }

    public void setState1(){
        setState("1");
    }

    public void setState2(){
        setState("2");
    }


    private boolean isGoneing;

    public void showOrHideTopbar(boolean show) {
        // While state is "2", every call is ignored.
        if(state.equals("2")){
            return;
        }
        // Any call that arrives during the slide-out, whether show or hide, makes the bar gone at
        // once; for example, a show request mid-hide leaves the bar gone.
        if (isGoneing) {
            setVisibility(GONE);
            isGoneing = false;
            isShow = false;
        } else {
            isShow = show;
            if (show) {
                setVisibility(VISIBLE);
                clearAnimation();
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.in_from_bottom));
                resetHideTimer();
            } else {
                // Hiding a bar that is not visible only records isShow as false.
                if (getVisibility() == VISIBLE) {
                    isGoneing = true;
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.out_from_bottom);
                    anim.setAnimationListener(new AnimationImp() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            setVisibility(GONE);
                            // Clearing the flag here lets later calls take the normal show or hide
                            // path.
                            isGoneing = false;
                        }
                    });
                    startAnimation(anim);
                }
            }
        }
    }

    public void setData(String state, String content, String roomid, PersonBean mTeacherBean, String mClassname,
                        String welfareTitle, int recommendProductSize) {
        setState(state);
        this.welfareTitle = welfareTitle;
        roomId = roomid;
        mCoursewareTipView.setData(content, roomid, mTeacherBean, mClassname);
        // The product button shows only for a positive product count.
        if (recommendProductSize > 0) {
            recommendProductBtnView.setVisibility(View.VISIBLE);
        } else {
            recommendProductBtnView.setVisibility(View.GONE);
        }
    }

    /**
     * A no-op listener, so callers override only the callbacks they need.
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
}
