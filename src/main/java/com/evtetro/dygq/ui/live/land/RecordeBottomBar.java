/*
 * A bottom control bar for recorded class playback that extends QualitySelectLayout and holds
 * pause, seek bar, time labels, speed, clarity, courseware and recommended-product controls.
 * setData stores the room id, welfare title and recommended count and shows or hides the
 * courseware and product buttons. The owner drives playback through setMax, setProgress and the
 * listeners it passes in. setSpeedViews must be called before the speed button is tapped, because
 * showSpeedView uses the speed view it stores. A chosen speed goes to the camera player and, when
 * a whiteboard is flagged, to the board player, and it is kept in the static currentSpeed.
 * showOrHideTopbar slides the whole bar in from the bottom, and a 4 second Handler message hides
 * it again.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecommendProductListActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.module.tcplayer.view.TCVodSpeedView;
import com.evtetro.dygq.ui.QualitySelectLayout;
import com.evtetro.dygq.ui.live.LiveIntroDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

public class RecordeBottomBar extends QualitySelectLayout {
    ImageView iv_pauseView;
    TCPointSeekBar mSeekBar;
    private boolean isShow;
    private TextView mCTimeView;
    private TextView mTTimeView;
    private View courseWareBtnView;
    private LiveIntroDialog liveIntroDialog;
    /**
     * Starts true, and while it is true a courseware tap opens the intro dialog for roomId without
     * asking the server.
     */
    private boolean hasCourseware = true;
    private TextView myTvTimeSeparation;

    private SuperPlayerView mBoardPlayerView;
    private SuperPlayerView mCameraPlayerView;
    private TCVodSpeedView mTcVodSpeedView;
    private TextView speedButView;

    private View recommendProductBtnView;
    /**
     * Set by setData and read at tap time for the intro dialog, the courseware check URL and the
     * product list. It is null until setData runs.
     */
    private String roomId;

    private int recommendProductSize = 0;
    /**
     * Starts false. Until hasVedio(true) is called, choosing a speed only shows the not-loaded
     * toast.
     */
    private boolean hasVideo=false;
    private String welfareTitle;
    /**
     * When true, speed changes also go to the board player, provided it has a VOD player.
     */
    private boolean hasWhiteBoard=false;
    /**
     * The context from the constructor, cast to BaseActivity when the product list is started.
     */
    private Context mContext;

    /**
     * Looks up the child views and sets the speed, courseware, clarity and product handlers once.
     * Those handlers read roomId and welfareTitle at tap time, so setData may be called after
     * construction.
     */
    public RecordeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_recodebottom, null);
        // The content takes the full width and its own height.
        addView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        iv_pauseView = (ImageView) contentView.findViewById(R.id.iv_pause);
        mSeekBar = (TCPointSeekBar) contentView.findViewById(R.id.seekbar_progress);
        mCTimeView = (TextView) contentView.findViewById(R.id.tv_current);
        mTTimeView = (TextView) contentView.findViewById(R.id.tv_duration);
        myTvTimeSeparation = (TextView) contentView.findViewById(R.id.tv_time_separation);
        courseWareBtnView = contentView.findViewById(R.id.btn_course_ware);

        speedButView = (TextView) contentView.findViewById(R.id.speed_btn);
        speedButView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedView();
            }
        });

        courseWareBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing when CommonUtil.isFastClick returns true.
                if (!CommonUtil.isFastClick()){

                    if (hasCourseware) {
                        // Dismisses an earlier intro dialog before a new one is shown.
                        if (liveIntroDialog != null) {
                            liveIntroDialog.dismiss();
                            liveIntroDialog = null;
                        }
                        liveIntroDialog = new LiveIntroDialog(((BaseActivity) getContext()));
                        liveIntroDialog.show(roomId);
                    } else {
                        //检查是对否有课件
                        String checkCoursewareUrl = ApiUrls.checkCoursewareUrl();
                        String appendUserParams = ApiUrls.appendUserParams(getContext(), checkCoursewareUrl);
                        // The check URL is the courseware endpoint with the user parameters and
                        // then &id= followed by the room id.
                        appendUserParams += "&id=" + roomId;
                        LogUtils.log("url:" + appendUserParams);
                        OkgoUtils.requestGet(getContext(), appendUserParams, new FileDownloader.DownloadCallback
                                () {
                            @Override
                            public void onResponse(String result) throws Exception {
                                LogUtils.log("result:" + result);
                                ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                                // An error value of exactly "0" counts as courseware present: the
                                // flag is set and the dialog opens. Any other value sets the flag
                                // false and shows a toast.
                                if ("0".equals(resultBean.getError())) {
                                    hasCourseware = true;
                                    if (liveIntroDialog != null) {
                                        liveIntroDialog.dismiss();
                                        liveIntroDialog = null;
                                    }
                                    liveIntroDialog = new LiveIntroDialog(((BaseActivity) getContext()));
                                    liveIntroDialog.show(roomId);
                                } else {
                                    hasCourseware = false;

                                    CommonUtil.showShortToast(getContext(), "暂无课件");
                                }

                            }

                            // A failed check shows nothing and leaves hasCourseware unchanged.
                            @Override
                            public void onFailure(Exception e) {

                            }
                        }, CacheMode.NO_CACHE, null);
                    }
                }

            }
        });


        // clarityView and mVodQualityView come from QualitySelectLayout. The clarity tap does
        // nothing until a quality view has been set there.
        clarityView = (TextView) contentView.findViewById(R.id.clarity);
        clarityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()){
                    if (null != mVodQualityView) {
                        showQualityView();
                    }
                }

            }
        });

        recommendProductBtnView = contentView.findViewById(R.id.recommendProductBtn);
        recommendProductBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recommended product list for the current room and welfare title.
                RecommendProductListActivity.start((BaseActivity) mContext, roomId, 0,welfareTitle,"4");
            }
        });
    }


    public TextView getCTimeView() {
        return mCTimeView;
    }

    public ImageView getIv_pauseView() {
        return iv_pauseView;
    }

    public TextView getTTimeView() {
        return mTTimeView;
    }

    /**
     * Shows or hides the pause icon, seek bar, both time labels and their separator together. It
     * also records hasVideo, which the speed callback checks.
     */
    public void hasVedio(boolean hasVedio) {
        hasVideo=hasVedio;
        iv_pauseView.setVisibility(hasVideo?VISIBLE:GONE);
        mSeekBar.setVisibility(hasVideo?VISIBLE:GONE);
        mCTimeView.setVisibility(hasVedio?VISIBLE:GONE);
        mTTimeView.setVisibility(hasVedio?VISIBLE:GONE);
        myTvTimeSeparation.setVisibility(hasVedio?VISIBLE:GONE);
    }

    /**
     * The product button appears only for a count above 0. The courseware button appears only when
     * the courseware string has non-blank text, so "  " hides it.
     */
    public void setData(LiveClassDataBean liveClassDataBean) {
        roomId = liveClassDataBean.getId();
        recommendProductSize = liveClassDataBean.getGoods_recommend_count();
        welfareTitle=liveClassDataBean.getWelfare_title();
        if (liveClassDataBean.getGoods_recommend_count() > 0) {
            recommendProductBtnView.setVisibility(View.VISIBLE);
        } else {
            recommendProductBtnView.setVisibility(View.GONE);
        }
        if (liveClassDataBean.getCourseware() != null && liveClassDataBean.getCourseware().trim().length() > 0) {
            courseWareBtnView.setVisibility(View.VISIBLE);
        } else {
            courseWareBtnView.setVisibility(View.GONE);
        }
    }

    /**
     * The owner supplies the play and pause behaviour; the bar only hosts the icon.
     */
    public void setOnPauseClickListener(OnClickListener onClickListener) {
        iv_pauseView.setOnClickListener(onClickListener);
    }


    /**
     * Progress and max are forwarded as given, in whatever units the caller uses for both.
     */
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);

    }

    public void setMax(int max) {
        mSeekBar.setMax(max);
    }

    public void setOnSeekBarChangeListener(TCPointSeekBar.SeekBarListener seekBarChangeListener) {
        mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    private static final int MSG_BOTTOM_HIDE_CONTROLLER = 20;
    private boolean isGoneing;

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds the view.
     * Message 20 hides the whole bar with an animation.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_BOTTOM_HIDE_CONTROLLER) {
                showOrHideTopbar(false);
            }
        }
    };

    /**
     * Removing before sending keeps only one hide queued, so each show restarts the 4 second
     * count.
     */
    private void resetHideTimer() {
        mHandler.removeMessages(MSG_BOTTOM_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_BOTTOM_HIDE_CONTROLLER, 4000);
    }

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
     * Acts on the bar itself rather than a child strip and returns nothing. Every hide path also
     * closes the quality panel.
     */
    public void showOrHideTopbar(boolean is) {

        // A request that arrives during the slide-out hides the bar and quality panel at once and
        // clears both flags, even when it asked to show.
        if (isGoneing) {
            setVisibility(View.GONE);
            if (mVodQualityView != null) {
                mVodQualityView.setVisibility(View.GONE);
            }
            isGoneing = false;
            isShow = false;
        } else {
            this.isShow = is;
            if (is) {
                setVisibility(View.VISIBLE);
                // Cancels any running animation before the slide-in starts.
                clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim
                        .in_from_bottom);
                startAnimation(animation);
                resetHideTimer();
            } else {
                // If the bar is already gone, no animation runs.
                if (getVisibility() == View.VISIBLE) {
                    isGoneing = true;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim
                            .out_from_bottom);
                    animation.setAnimationListener(new AnimationImp() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Finishes the hide and clears isGoneing, so the next toggle takes the
                            // normal path.
                            super.onAnimationEnd(animation);
                            setVisibility(View.GONE);
                            isGoneing = false;
                        }
                    });
                    startAnimation(animation);
                }
                // The quality panel is closed on a hide request even when the bar is already gone.
                if (mVodQualityView != null) {
                    mVodQualityView.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Stores both players and the speed view and installs the speed callback. tcVodSpeedView must
     * be non-null here, and the camera player must be set before a speed is chosen.
     */
    public void setSpeedViews(SuperPlayerView boardPlayerView ,SuperPlayerView cameraPlayerView, TCVodSpeedView
            tcVodSpeedView) {
        mBoardPlayerView = boardPlayerView;
        mCameraPlayerView = cameraPlayerView;
        mTcVodSpeedView = tcVodSpeedView;
        mTcVodSpeedView.setCallback(new TCVodSpeedView.SpeedSelectListener() {
            @Override
            public void onSpeedSelect(float speed) {
                // A speed applies only when hasVideo is true and the camera player has a VOD
                // player. Otherwise a toast is shown and currentSpeed and the label stay as they
                // were.
                if (!hasVideo||mCameraPlayerView.getVodPlayer() == null) {
                    CommonUtil.showShortToast(getContext(), "视频尚未加载，请稍后再试");
                }else {
                    currentSpeed=speed;
                    mCameraPlayerView.setPlaySpeed(speed);
                    // The board player follows only when hasWhiteBoard is set and its VOD player
                    // exists. Otherwise it keeps its previous speed.
                    if (hasWhiteBoard&&mBoardPlayerView!=null&&mBoardPlayerView.getVodPlayer()!=null) {
                        mBoardPlayerView.setPlaySpeed(speed);
                    }
                    // 1.0 shows the default label; other speeds show their value, for example 1.5
                    // becomes "1.5X".
                    if (speed == 1.0) {
                        speedButView.setText("倍速");
                    } else {
                        speedButView.setText(speed + "X");
                    }
                }

                // Closes the speed view after any selection, including a rejected one.
                mTcVodSpeedView.setVisibility(GONE);
            }
        });
    }

    /**
     * Opens the speed view with the last applied speed preselected.
     */
    private void showSpeedView() {
        mTcVodSpeedView.setCurrentSpeed(currentSpeed);
        mTcVodSpeedView.setVisibility(View.VISIBLE);
    }

    public void setHasWhiteBoard(boolean hasWhiteBoard) {
        this.hasWhiteBoard = hasWhiteBoard;
    }

    /**
     * Static, so it is shared by every bar in the process. A newly created bar preselects the last
     * speed applied in any bar.
     */
    public static float currentSpeed=1.0f;
}
