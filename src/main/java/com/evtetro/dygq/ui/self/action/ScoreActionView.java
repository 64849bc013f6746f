/*
 * Action bar under a score with sign, add-to-list, comment, auto-scroll and more buttons, plus a
 * download button whose look is set by DownloadUtils. setBean stores the score and the activity,
 * then refresh redraws the download button. onClick needs a loaded score with a valid id before
 * any button acts, and needs login only for sign and add. One Callback, set through setCallback,
 * serves both the auto-scroll button and the more dialog.
 */
package com.evtetro.dygq.ui.self.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.helper.callback.ActionPressListener;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.self.dialog.score.ScoreActionDialog;
import com.evtetro.dygq.ui.self.dialog.score.SignasDialog;

public class ScoreActionView extends LinearLayout implements View.OnClickListener {
    View signLayout;
    View addLayout;
    /**
     * Shared by the auto-scroll button and the more dialog. It may stay null, and then auto-scroll
     * taps do nothing.
     */
    private Callback callback;

    public interface Callback {
        void onAutoScroll();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    View commentLayout;
    View downloadLayout;
    View moreLayout;
    View autoScrollLayout;
    /**
     * Null until setBean. onClick casts context to BaseActivity only after this is set, because
     * the guard returns first.
     */
    ScoreBean bean;
    Context context;
    TextView commentcountView;
    TextView mDownloadTitle;
    ImageView mDownloadImg;

    public ScoreActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_score_action, null);
        initView(v);
        addView(v);
    }

    private void initView(View v) {
        signLayout = v.findViewById(R.id.signlayout);
        addLayout = v.findViewById(R.id.addlayout);
        commentLayout = v.findViewById(R.id.commentlayout);
        // downloadLayout gets no click listener here; refresh hands it to
        // DownloadUtils.updateScoreDownloadButton.
        downloadLayout = v.findViewById(R.id.downloadlayout);
        moreLayout = v.findViewById(R.id.morelayout);
        autoScrollLayout = v.findViewById(R.id.auto_scroll);
        autoScrollLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        mDownloadTitle = (TextView) v.findViewById(R.id.downloadTitle);
        mDownloadImg = (ImageView) v.findViewById(R.id.downloadImg);
        moreLayout.setOnClickListener(this);
        commentcountView = (TextView) v.findViewById(R.id.commentcount);
    }

    @Override
    public void onClick(View v) {
        if (bean == null || !CommonUtil.isValidString(bean.getId())) {
            CommonUtil.showShortToast(context, "数据缺失，暂不可操作");
            return;
        }
        UserBean currentuser = UserDao.loadCurrentUser(context);
        boolean isNotLogin = currentuser == null || !CommonUtil.isValidString(currentuser.getUid());
        switch (v.getId()) {
            case R.id.signlayout:
                // Sign and add both send a logged-out user to login and stop there.
                if (isNotLogin) {
                    LoginActivityV1.start4((BaseActivity) context);
                    return;
                }
                new SignasDialog((BaseActivity) context, this.bean.getId()).show();
                break;
            case R.id.addlayout:
                if (isNotLogin) {
                    LoginActivityV1.start4((BaseActivity) context);
                    return;
                }
                // Passes the id "13", the score id, its current favorite status and null.
                ScoreListLauncher.showAddToScorelist((BaseActivity) context, "13", this.bean.getId(),
                        this.bean.getFavorite_status(), null);
                break;

            case R.id.commentlayout:
                if (mOnActionPressListener != null) {
                    mOnActionPressListener.onActionPress();
                }
                break;
            case R.id.auto_scroll:
                if (bean != null) {
                    // A score must be bought first when is_buy is 1 and bought is 0. For example,
                    // is_buy "1" with bought "0" shows the buy toast, while bought "1", or is_buy
                    // "0", lets the callback start auto-scroll.
                    boolean is_buy = CommonUtil.parseIntSafe(bean.getIs_buy()) == 1 && CommonUtil.parseIntSafe(bean.getBought()) == 0;
                    if (is_buy) {
                        CommonUtil.showShortToast(context, "请先购买曲谱");
                    } else {
                        if (callback != null) {
                            callback.onAutoScroll();
                        }
                    }
                }
                break;
            case R.id.morelayout:

                // The dialog receives the score and the shared callback, which may be null.
                new ScoreActionDialog((BaseActivity) context).show(bean, callback);
                break;
        }
    }

    /**
     * 因为需要自动填充高度 所以 这里主要是设置view的高度。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height becomes exactly R.dimen.p50 pixels whatever the parent offers; the width spec
        // is passed on unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelOffset(R.dimen.p50), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onPermissionsGranted() {
        // Replays a tap by calling whatever click listener downloadLayout holds at the moment, so
        // a download that waited for permissions can go on; with no listener, nothing happens.
        downloadLayout.callOnClick();
    }

    public void refresh() {
        // Does nothing before setBean; afterwards it updates the download icon, title and layout
        // for the current score.
        if (this.bean != null) {
            DownloadUtils.updateScoreDownloadButton(mDownloadImg, mDownloadTitle, downloadLayout, (BaseActivity) context, bean, null);
        }
    }

    /**
     * Supplies both the BaseActivity that onClick casts to and the score every button needs, so
     * the bar does nothing useful before this is called.
     */
    public void setBean(BaseActivity activity, ScoreBean bean) {
        this.context = activity;
        this.bean = bean;
        refresh();
    }

    ActionPressListener mOnActionPressListener;

    public void setOnActionPressListener(ActionPressListener mOnActionPressListener) {
        this.mOnActionPressListener = mOnActionPressListener;
    }

    public void setComments(String count) {
        // A count above zero is shown in brackets after 评论; zero or unparsable counts show the
        // bare label.
        if (CommonUtil.parseLongSafe(count) > 0) {
            commentcountView.setText("评论(" + count + ")");
        } else {
            commentcountView.setText("评论");
        }
    }
}
