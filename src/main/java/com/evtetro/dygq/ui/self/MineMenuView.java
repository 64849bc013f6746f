/*
 * Builds the user menu from view_minemenu and sends each tapped row to its screen through one
 * shared listener that switches on the view id. Most rows check for a stored auth token at tap
 * time and open the login screen when none exists. The line2 divider is shown whenever the user
 * zone, points mall or chuancheng row is visible, and it is recomputed at construction and
 * whenever setChuanChengShow runs. Callers supply state through setters. The vip flag picks
 * between the music manager and a web application page, and setCCount writes the card count label.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChuanChengMasterActivity;
import com.evtetro.dygq.activity.LiveAnchorActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MusicManagerActivity;
import com.evtetro.dygq.activity.MyCardsActivity;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.RechargeActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.user.UserDao;

public class MineMenuView extends LinearLayout {
    Context context;
    View view;

    public MineMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_minemenu, null);
        addView(view);
        // initView must follow addView, because showLine2 at its end finds line2 through this
        // view's own findViewById, which only works once the inflated layout is a child.
        initView();
    }

    TextView cTextView,mTextView;
    View pointsMallLayout;
    LinearLayout minezoneLayout,chuanchengLayout,liveAnchorLayout;
    View topLineView;

    private void initView() {
        view.findViewById(R.id.musicmanagerlayout).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.cardslayout).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.banlancelayout).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.my_order_layout).setOnClickListener(mOnClickListener);
        // Kept as a field because its visibility is one of showLine2's inputs.
        pointsMallLayout = view.findViewById(R.id.point_shop_layout);
        pointsMallLayout.setOnClickListener(mOnClickListener);
        cTextView = (TextView) view.findViewById(R.id.c_text);
        topLineView = view.findViewById(R.id.top_line);
        minezoneLayout = (LinearLayout) view.findViewById(R.id.minezonelayout);
        minezoneLayout.setOnClickListener(mOnClickListener);
        chuanchengLayout = view.findViewById(R.id.chaunchenglayout);
        chuanchengLayout.setOnClickListener(mOnClickListener);
        minezoneLayout = (LinearLayout) view.findViewById(R.id.minezonelayout);
        liveAnchorLayout = view.findViewById(R.id.live_anchor);
        liveAnchorLayout.setOnClickListener(mOnClickListener);
        // The token is checked only once here. If login state changes later, the chuancheng row's
        // visibility changes only when setChuanChengShow is called.
        if (!CommonUtil.isValidString(UserDao.getAuthToken(context))) {
            setChuanChengShow(false);
            setUserZoneShow(false);
        }
        showLine2();
    }

    /**
     * Rows that fall back to login cast context to BaseActivity, so this view must be hosted in a
     * BaseActivity.
     */
    OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.banlancelayout:
                    // The token is read at click time, so a login that happens after construction
                    // is seen without rebuilding the view.
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        RechargeActivity.start(context);
                    } else {
                        LoginActivityV1.start4((BaseActivity) context);
                    }
                    break;
                case R.id.cardslayout:
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        MyCardsActivity.startMyCards((BaseActivity) context, 0);
                    } else {
                        LoginActivityV1.start4((BaseActivity) context);
                    }
                    break;
                case R.id.chaunchenglayout:
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        ChuanChengMasterActivity.start(context);
                    } else {
                        LoginActivityV1.start4((BaseActivity) context);
                    }
                    break;
                case R.id.my_order_layout:
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        MyEquityOrderActivity.startEquityOrders(context);
                    } else {
                        LoginActivityV1.start4((BaseActivity) context);
                    }
                    break;
                case R.id.musicmanagerlayout:
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        // isVip stays false until setVip is called, so a logged-in user who was
                        // never marked vip gets the application web page instead of the music
                        // manager.
                        if (isVip)
                            MusicManagerActivity.start(context);
                        else
                            WebViewActivity.start6(context, "https://m.music-portal.example/v/index.html", "音乐人申请");
                    } else {
                        LoginActivityV1.start4((BaseActivity) context);
                    }
                    break;
                case R.id.minezonelayout:
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        PersonActivity.start(context, UserDao.getUserId(context));
                    } else {
                        LoginActivityV1.start4((BaseActivity) context);
                    }

                    break;
                case R.id.point_shop_layout:
                    // Unlike the other rows, the points mall checks for a user id rather than an
                    // auth token, and it gets the hosting activity through
                    // CommonUtil.findBaseActivity instead of a cast.
                    if (CommonUtil.isValidString(UserDao.getUserId(context))){
                        WebViewActivity.start6(context, ApiUrls.jmallUrl(), "积分商城");
                    }else{
                        LoginActivityV1.start4(CommonUtil.findBaseActivity(context));
                    }
                    break;
                case R.id.live_anchor:
                    // Opens without any login check.
                    LiveAnchorActivity.launch(context);
                    break;
                default:
                    break;
            }
        }
    };


    public void setCCount(String cCount){
         // The count string is converted by parseLongSafe and joined with the fixed label by
         // formatTabTitle; the label shows the result.
         cTextView.setText(CommonUtil.formatTabTitle("卡包", CommonUtil.parseLongSafe(cCount)));
    }

    public void setChuanChengShow(boolean isShow) {
        if (isShow) {
            chuanchengLayout.setVisibility(View.VISIBLE);
        } else {
            chuanchengLayout.setVisibility(View.GONE);
        }
        // The divider depends on this row, so it is re-evaluated after every toggle.
        showLine2();
    }

    private void showLine2() {
        View line2 = findViewById(R.id.line2);
        // Example: with the user zone and points mall rows GONE, line2 stays visible while the
        // chuancheng row is visible and hides once setChuanChengShow(false) runs.
        if (minezoneLayout.getVisibility() == View.VISIBLE || pointsMallLayout.getVisibility() == View.VISIBLE || chuanchengLayout.getVisibility() == View.VISIBLE) {
            line2.setVisibility(View.VISIBLE);
        } else {
            line2.setVisibility(View.GONE);
        }
    }

    public void setUserZoneShow(boolean isShow) {
    }

    public void setUserRule(String userrule) {
        this.userRule = userrule;
    }

    /**
     * Read only when the music manager row is tapped, so a later setVip takes effect on the next
     * tap.
     */
    boolean isVip;

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void showTopLine(boolean show){
        // Toggles the separator at the top of the menu.
        topLineView.setVisibility(show?VISIBLE:GONE);
    }
    public void setLiveAnchorShow(boolean isShow) {
        // Shows or hides the live anchor row; its click handler has no login check.
        liveAnchorLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public String userRule;
}
