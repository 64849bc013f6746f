/*
 * Shows the top bar of an interactive live class. Every constructor inflates the layout once and
 * sends back, help and reload taps to listeners that the host sets later. bindData then fills in
 * the title, teacher, share, goods and follow state from a LiveClassDataBean. Visibility is
 * handled by showBar and hideBar, plus a 3-second auto-hide Runnable posted on a Handler;
 * isVisibleState records whether the bar counts as shown, and StatusListener hears of each show
 * and hide. Every place that writes the count text shows interactCount plus threshold. The share,
 * follow and teacher views respond to taps only after bindData has set their listeners.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.live.TeacherInfoDialog;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.share.ShareDialog;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 互动顶部栏
 */
public class InteractTopBarView extends FrameLayout {

    private BackClickListener backListener;
    private HelpClickListener helpListener;
    private ReloadClickListener reloadListener;
    private ViewGroup reloadView;
    private View backView;
    private TextView titleView, teacherNameView, groupNumView, followButton;
    private StatusListener statusListener;
    private CircleImageView teacherAvatarView;
    private View teacherFollowView;
    private ImageView shareView;
    private ExpandView goodsExpandView;
    /**
     * isVisibleState is kept apart from the view's real visibility: toggleHideTimer can set it to
     * true without showing the bar.
     */
    private boolean isFollowed = false, isVisibleState = false;
    /**
     * The threshold is only added to the displayed count and never to interactCount itself; it is
     * set from live_threshold in bindData or through setThreshold.
     */
    private int threshold = 0; // 阈值
    /**
     * Kept so that a second tap on the teacher view dismisses the dialog already open before it
     * builds a new one.
     */
    private TeacherInfoDialog teacherFollowDialog;
    /**
     * This is the counted number of people without the threshold; decreaseInteractCount stops it
     * at 0.
     */
    private int interactCount = 0; // 当前互动人数
    private BaseActivity activity;

    /**
     * restartHideTimer posts this single instance, so removeCallbacks on the same reference can
     * cancel a pending hide.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideBar();
        }
    };
    /**
     * The no-argument Handler uses the Looper of the thread that builds the view, so hideRunnable
     * runs on that thread.
     */
    private Handler handler = new Handler();

    public InteractTopBarView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Any pending auto-hide is cancelled first, so a queued runnable cannot call hideBar a second
     * time once the bar is already hidden.
     */
    private void hideBar() {
        handler.removeCallbacks(hideRunnable);
        setVisibility(GONE);
        if (statusListener != null)
            statusListener.onHide();
        isVisibleState = false;
    }

    private void initView(final Context context) {
        // The layout is inflated without a parent, so its root layout params are dropped and
        // replaced by the full-size params on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_interact_topbar, null);
        // FrameLayout keeps only the MATCH_PARENT width and height from these RelativeLayout
        // params.
        addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backView = view.findViewById(R.id.back);
        titleView = view.findViewById(R.id.title);
        teacherNameView = view.findViewById(R.id.teacher_name);
        teacherAvatarView = view.findViewById(R.id.teacher_avatar);
        shareView = view.findViewById(R.id.share);
        goodsExpandView = view.findViewById(R.id.expandlayout);
        followButton = view.findViewById(R.id.btn_follow);
        groupNumView = view.findViewById(R.id.group_num);
        teacherFollowView = view.findViewById(R.id.teacher_follow);
        reloadView = view.findViewById(R.id.interact_live_reload);

        // This calls findViewById on the container itself, which also searches the child that was
        // just added.
        findViewById(R.id.guid_open).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helpListener != null) {
                    helpListener.onClick();
                }
            }
        });

        backView.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (backListener != null)
                                                backListener.onBackClick();
                                        }
                                    }

        );

        reloadView.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick( View v) {
                                              // The listeners are null-checked because setters can
                                              // be called at any time after construction, or
                                              // never.
                                              if (reloadListener != null) {
                                                  reloadListener.onReloadClick();
                                              }
                                          }
                                      }

        );
    }

    public int getThreshold() {
        return threshold;
    }

    /**
     * This does nothing unless isVisibleState is true. The old callback is removed before the new
     * one is posted, so the hide comes 3000 ms after the latest call and not after the first.
     */
    public void restartHideTimer() {
        if (isVisibleState) {
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 3000);
        }
    }

    /**
     * isVisibleState must be set before restartHideTimer, because that method ignores the call
     * while the flag is false.
     */
    public void showAutoHide() {
        showBar();
        isVisibleState = true;
        restartHideTimer();
    }

    /**
     * At 0 nothing changes and the text is not rewritten, so the count never goes negative.
     */
    public void decreaseInteractCount() {
        if (interactCount > 0) {
            --interactCount;
            // The shown value is the counted people plus the threshold, for example 3 counted plus
            // a threshold of 50 displays as 53.
            groupNumView.setText("互动人数:" + String.valueOf(interactCount + threshold) + "人");

        }
    }

    public void increaseInteractCount() {
        ++interactCount;
        LogUtils.log("num:" + interactCount);
        groupNumView.setText("互动人数:" + String.valueOf(interactCount + threshold) + "人");
    }

    /**
     * The activity is stored, and the listeners for share, follow and the teacher panel are
     * attached here, so taps on those views work only after this call.
     */
    public void bindData(BaseActivity activity, final LiveClassDataBean liveClassDataBean) {
        this.activity = activity;
        final ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(
                liveClassDataBean.getUrl(), liveClassDataBean.getThumb(), liveClassDataBean.getTitle(), liveClassDataBean.getDescription());
        titleView.setText(liveClassDataBean.getTitle());
        teacherNameView.setText(liveClassDataBean.getTeacher().getUsername());
        ImageLoader.loadWithListener(getContext(), liveClassDataBean.getTeacher().getAvatar(), teacherAvatarView, R.drawable.default_avatar, null);
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    ShareHelper.showShareDialogWithOrientation(getContext(), shareBean, ShareDialog.Orientation.HORIZONTAL);
                }
            }
        });

        goodsExpandView.setData(liveClassDataBean.getGoods());

        // 是否关注
        if (liveClassDataBean.getTeacher() != null && 1 == liveClassDataBean.getTeacher().getIs_follow()) {
            // A teacher whose is_follow equals 1 counts as followed and gets no follow button; a
            // null teacher or any other value shows the button.
            isFollowed = true;
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
        }

        // live_threshold is parsed with Integer.valueOf, so a non-numeric string throws
        // NumberFormatException. It is assigned before setInteractCount so that the first text
        // already includes it.
        threshold = Integer.valueOf(liveClassDataBean.getLive_threshold());
        setInteractCount(liveClassDataBean.getNum_in_room());

        followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays unclickable while the request runs, which blocks duplicate
                // follow requests; both callbacks make it clickable again.
                followButton.setClickable(false);
                // The hosting Context must be a BaseActivity, because it is cast here and again
                // for the teacher dialog.
                FollowCollectApi.addFollow((BaseActivity) getContext(), liveClassDataBean.getTeacher().getUid(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        followButton.setClickable(true);
                        CommonUtil.showShortToast(getContext(), "关注失败!");
                    }

                    @Override
                    public void onResponse(String result) throws Exception {
                        followButton.setClickable(true);
                        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                        // Success is judged by a non-empty fans field. Otherwise a non-empty msg
                        // is shown as a toast, and if neither field is set nothing is shown.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                            CommonUtil.showShortToast(getContext(), "关注成功");
                            // The ADD_FOLLOW broadcast carries the teacher uid, so any registered
                            // receiver can update its own follow state.
                            Intent intent = new Intent("ADD_FOLLOW");
                            intent.putExtra("uid", liveClassDataBean.getTeacher().getUid());
                            getContext().sendBroadcast(intent);

                            isFollowed = true;
                            followButton.setVisibility(GONE);
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(getContext(), resultBean.getMsg());
                        }

                    }
                });
            }
        });
        teacherFollowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick( View v) {
                // Closes and drops the earlier dialog, so only one teacher dialog is open from
                // this view at a time.
                if( teacherFollowDialog!=null){
                    teacherFollowDialog.dismiss();
                    teacherFollowDialog = null;
                }
                teacherFollowDialog = new TeacherInfoDialog((BaseActivity)getContext(), new TeacherInfoDialog.FollowCallback() {
                    @Override
                    public void onFollow(boolean isFollowed) {
                        // The dialog's result updates only the flag, which the next showTeacher
                        // call reads; the follow button's visibility is left as it is.
                        InteractTopBarView.this.isFollowed = isFollowed;
                    }
                });
                teacherFollowDialog.showTeacher(liveClassDataBean.getTeacher(), isFollowed, liveClassDataBean.getTitle());
            }
        });
    }

    /**
     * Cancels any pending auto-hide, so a bar shown this way stays up. It does not set
     * isVisibleState, and getHeight reports 0 if the view has not been laid out yet.
     */
    public void showBar() {
        handler.removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        if (statusListener != null)
            statusListener.onShow(getHeight());
    }

    /**
     * When the flag is set, the bar hides. Otherwise only the flag is set and the bar is not
     * shown, so the next toggleBar call will hide it.
     */
    public void toggleHideTimer() {
        if (isVisibleState) {
            //就是隐藏
            hideBar();
        } else {
            isVisibleState = true;
        }
    }

    public void setReloadVisible(boolean isVisible) {
        if (isVisible) {
            reloadView.setVisibility(VISIBLE);
        } else {
            reloadView.setVisibility(GONE);
        }
    }

    public void setBankListener(BackClickListener bankListener) {
        this.backListener = bankListener;
    }

    public void setHelpClickListener(HelpClickListener helpClickListener) {
        this.helpListener = helpClickListener;
    }

    public void setReloadButtonClickListener(ReloadClickListener reloadButtonClickListener) {
        this.reloadListener = reloadButtonClickListener;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Redraws the text at once, using the current count and the new threshold.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
        setInteractCount(interactCount);
    }

    /**
     * Chooses by isVisibleState and not by getVisibility: hiding clears the flag, and showing goes
     * through showAutoHide, which starts the 3-second timer.
     */
    public void toggleBar() {
        if (isVisibleState) {
            //就是隐藏
            hideBar();
        } else {
            showAutoHide();
        }
    }

    /**
     * Replaces the counted number outright; the threshold is still added only when the text is
     * displayed.
     */
    public void setInteractCount(int num) {
        this.interactCount = num;
        groupNumView.setText("互动人数:" + String.valueOf(interactCount + threshold) + "人");
    }

    public InteractTopBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InteractTopBarView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface BackClickListener {
        void onBackClick();
    }

    public interface HelpClickListener {
        void onClick();
    }

    public interface ReloadClickListener {
        void onReloadClick();
    }

    public interface StatusListener {
        /**
         * hideTopHeight is the bar's getHeight at the moment showBar runs.
         */
        void onShow(int hideTopHeight);

        void onHide();
    }
}
