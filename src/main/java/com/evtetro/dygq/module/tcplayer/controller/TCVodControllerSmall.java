/*
 * Acts as the overlay control bar of a video player. It inflates one of three layouts according to
 * viewType (0 or -1, 1, 2), or hides itself entirely for type 3. It wires taps on pause,
 * fullscreen, replay, danmaku, quality, speed and back buttons to playerHub, which comes from the
 * superclass. Shared state such as playMode, playbackFinished, preFullScreen, danmakuShown and the
 * free/bought flags is written by the public setters. showControls and hideControls read that
 * state each time they toggle the top and bottom bars. Callers should set playMode and viewType
 * before relying on initViews' visibility choices, because they are evaluated at inflation time.
 */
package com.evtetro.dygq.module.tcplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.module.tcplayer.view.TCVideoProgressLayout;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.module.tcplayer.view.TCVolumeBrightnessProgressLayout;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.ui.self.MarqueeTextView;
import com.evtetro.dygq.ui.self.dialog.tv.VideoDefinitionDialog;
import com.evtetro.dygq.ui.self.dialog.tv.VideoFunctionDialog;
import com.evtetro.dygq.ui.self.dialog.tv.VideoSpeedDialog;
import com.tencent.liteav.basic.log.TXCLog;

import org.greenrobot.eventbus.EventBus;

public class TCVodControllerSmall extends PlayerControllerHub
    implements View.OnClickListener, TCVodQualityView.QualitySelectListener {

    private static final String TAG = "TCVodControllerSmall";

    private View                         topLayout;
    private View                         bottomLayout;
    private ImageView                    pauseView;
    private ImageView                    fullscreenButton;
    private ImageView                    danmakuButton;
    ImageView                            mirrorView;
    private ImageView                    toLiveView;
    private TextView                     backToLiveView;
    TextView                             clarityView;
    private ImageView                    sendDanmakuView;
    private ImageView                    rotateLockView;
    public View                          backView;
    public MarqueeTextView titleView;
    public ExpandView      expandView;
    public View            shareView;
    public View            coursewareView;
    public View            live2IntroView;
    private TCVodQualityView             qualityView;
    private RelativeLayout               parentLayout;
    private ViewGroup rightToolbar;
    private TextView     speedView;
    private TextView     definitionView;
    private int                          videoPosition;
    /**
     * Defaults to 1. The values 2 and 5 are treated alike throughout: the top bar is shown and the
     * back buttons return through playerHub.onBackPress(2) instead of finishing the activity.
     */
    private int playMode = 1;
    private boolean                      rotateLockOn = false;
    private String videoId;
    private String fileId;
    ImageView backArrowView;
    /**
     * Set once by onPlaybackEnded and never cleared here. After that, both back buttons finish the
     * activity and restoreFullscreenControls does nothing.
     */
    boolean playbackFinished=false;
    /**
     * Stored by setPreFullScreenMode and read only in showControls.
     */
    private boolean preFullScreen;
    public int fixedOrientation = -1;

    public TCVodControllerSmall(Context context) {
        this(context, null);
    }

    public TCVodControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout depends on viewType from the superclass, so the constructors inflate using
        // its initial value; setViewType re-inflates later if the type changes.
        initViews();
    }

    public TCVodControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }
    // ================================================= [初始化] ================================================= //

    // 初始化页面
    private void initViews() {

        // Clears any previous layout so that calling this again from setViewType replaces the
        // controls instead of stacking a second copy.
        removeAllViews();

        switch (viewType) {
            // Types 0 and -1 share the full layout with danmaku, mirror, speed, definition and
            // rotate-lock buttons; type -1 hides several of these further below.
            case 0:
            case -1:
                inflater.inflate(R.layout.vod_controller_small, this);
                mirrorView = (ImageView) findViewById(R.id.iv_tv_mirror);
                danmakuButton = (ImageView) findViewById(R.id.iv_tv_danmaku);
                sendDanmakuView = (ImageView) findViewById(R.id.iv_send_danmaku);
                parentLayout = (RelativeLayout) findViewById(R.id.layout_parent);
                rightToolbar = (ViewGroup) findViewById(R.id.tv_right_toolbar);
                speedView = (TextView) findViewById(R.id.tv_ctrl_speed_btn);
                definitionView = (TextView) findViewById(R.id.tv_ctrl_definition_btn);
                rotateLockView = (ImageView) findViewById(R.id.tv_ctrl_rotate_lock);
                backArrowView = (ImageView) findViewById(R.id.back_arrow_show);

                mirrorView.setOnClickListener(this);
                danmakuButton.setOnClickListener(this);
                sendDanmakuView.setOnClickListener(this);
                rotateLockView.setOnClickListener(this);
                // Speed and definition use their own listeners, so they never reach the id
                // dispatch in onClick.
                speedView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSpeedDialog();
                    }
                });
                definitionView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDefinitionDialog();
                    }
                });
                break;
            case 1:
                inflater.inflate(R.layout.vod_controller_small1, this);
                shareView = findViewById(R.id.share);
                clarityView = (TextView) findViewById(R.id.clarity);
                clarityView.setOnClickListener(this);
                coursewareView = findViewById(R.id.courseware);
                expandView = (ExpandView) findViewById(R.id.expandlayout);
                break;
            case 2:
                inflater.inflate(R.layout.vod_controller_small2, this);
                live2IntroView = findViewById(R.id.live2intro);
                break;
        }
        // Type 3 inflates nothing and returns before any lookup, so the common view fields keep
        // whatever they held from an earlier layout.
        if (viewType == 3) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
            // These ids are looked up in whichever layout was inflated above; the null checks
            // further down cover views that a layout may lack.
            backView = findViewById(R.id.back);
            topLayout = findViewById(R.id.layout_top);
            bottomLayout = findViewById(R.id.layout_bottom);
            bottomLayout.setOnClickListener(this);
            replayLayout = (LinearLayout) findViewById(R.id.layout_replay);
            titleView = (MarqueeTextView) findViewById(R.id.tv_title);
            pauseView = (ImageView) findViewById(R.id.iv_pause);
            currentTimeView = (TextView) findViewById(R.id.tv_current);
            durationView = (TextView) findViewById(R.id.tv_duration);
            seekBar = (TCPointSeekBar) findViewById(R.id.seekbar_progress);
            seekBar.setProgress(0);
            // Fixes the seek range at 0 to 100, so progress is a percentage; updatePlayType relies
            // on 100 meaning the end.
            seekBar.setMax(100);
            fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
            toLiveView = (ImageView) findViewById(R.id.iv_to_ls_btn);
            backToLiveView = (TextView) findViewById(R.id.tv_backToLive);
            liveProgressBar = (ProgressBar) findViewById(R.id.pb_live);

            // Restores the current quality label when the layout is rebuilt after a viewType
            // change.
            VideoQuality videoQuality = currentQuality;
            if (videoQuality != null) {
                definitionView.setText(videoQuality.title);
            }

            backToLiveView.setOnClickListener(this);
            pauseView.setOnClickListener(this);
            if (fullscreenButton != null) {
                fullscreenButton.setOnClickListener(this);
            }
            if (toLiveView != null) {
                toLiveView.setOnClickListener(this);
            }
            replayLayout.setOnClickListener(this);
            seekBar.setOnSeekBarChangeListener(this);
            gestureLayout = (TCVolumeBrightnessProgressLayout) findViewById(R.id.gesture_progress);
            progressLayout = (TCVideoProgressLayout) findViewById(R.id.video_progress_layout);

            // 全屏/横屏且未播放结束时返回竖屏，否则关闭页面
            if (backView != null) {
                backView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the hosting context to be a BaseActivity; any other
                        // context throws ClassCastException on tap.
                        if (playbackFinished || (playMode!=2
                                && playMode!=5)) {
                            ((BaseActivity) getContext()).finish();
                        } else {
                            playerHub.onBackPress(2);
                        }
                    }
                });
            }
            if (backArrowView != null) {
                backArrowView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the back view, so both back controls behave identically
                        // whichever one the layout contains.
                        if (playbackFinished || (playMode!=2
                        && playMode!=5)) {
                            ((BaseActivity) getContext()).finish();
                        } else {
                            playerHub.onBackPress(2);
                        }
                    }
                });
            }
            // Connectivity is checked once, at inflation; showControls later hides the mirror
            // button regardless of this result.
            boolean isWifi = CommonUtil.isWifi(getContext());
            if (mirrorView != null) {
                if (isWifi) {
                    mirrorView.setVisibility(VISIBLE);
                } else {
                    mirrorView.setVisibility(GONE);
                }
            }
            // Applied once here and again in every showControls call, so these buttons stay hidden
            // in type -1 even after other code shows them.
            if (viewType == -1) {
                sendDanmakuView.setVisibility(GONE);
                danmakuButton.setVisibility(GONE);
                mirrorView.setVisibility(GONE);
                speedView.setVisibility(GONE);
                definitionView.setVisibility(GONE);
            }

            if (viewType == -1) {
                // Evaluated with the playMode current at inflation, which is 1 unless setPlayMode
                // ran first, so the top bar starts hidden in that case.
                if (playMode != 2 && playMode != 5) {
                    topLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public void restoreFullscreenControls() {
        // Once playback has ended the end-of-play controls are kept. Otherwise the back arrow and
        // rotate lock are hidden and the fullscreen button returns.
        if (playbackFinished) return;
        rotateLockView.setVisibility(View.GONE);
            backArrowView.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.VISIBLE);

    }

    public void onPlaybackEnded() {
        // The flag is set before requesting fullscreen, so from this point the back handlers
        // finish the activity.
        playbackFinished=true;
        switchToFullscreen();
        // playMode is updated locally after the request so that showControls shows the top bar and
        // rotate lock, as it does for mode 2.
        playMode=2;

    }

    // ================================================= [播放功能接口] ================================================= //

    public void updatePurchaseState(boolean bought, boolean free) {
        this.bought=bought;
        this.free=free;
        if (sendDanmakuView != null) {
            // The send-danmaku button stays visible if either flag is true; only content that is
            // neither free nor bought hides it.
            if (!bought && !free) {
                sendDanmakuView.setVisibility(GONE);
            } else {
                sendDanmakuView.setVisibility(VISIBLE);
            }
        }
    }

    // 清晰度弹出框
    public void showDefinitionDialog() {
        BaseActivity activity = (BaseActivity) getContext();

        // Receives the superclass's currentQuality and qualities list; the dialog offers those
        // entries as choices.
        VideoDefinitionDialog dialog= new VideoDefinitionDialog(currentQuality,qualities, activity
        );
        dialog.setCallBack(new VideoDefinitionDialog.OnVideoDefinitionChangeCallBack() {
            @Override
            public void definitionChange(VideoQuality qulity
            ) {
                // A logged-in user switches quality and the label updates. An anonymous user
                // picking a quality named "HD" or "FHD" is sent to login. Any other pick by an
                // anonymous user changes nothing.
                if (qulity != null) {
                    if (UserDao.loadCurrentUser(activity) != null) {
                        playerHub.onQualitySelect(qulity);
                        definitionView.setText(qulity.title);
                    } else {
                        if (qulity.name.equals("HD") || qulity.name.equals("FHD")) {
                            LoginActivityV1.start4(activity);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /*******************************切换清晰度和速度 ***********************************/
    // 功能弹出框
    public void showFunctionDialog() {
        // Reads the title shown on screen rather than a stored field, so the menu header matches
        // what the user sees.
        String title = titleView.getText().toString();
        BaseActivity context = (BaseActivity) getContext();

        VideoFunctionDialog dialog = new VideoFunctionDialog(title,
                currentQuality,
                currentSpeed,
                qualities, context);
        // The menu only routes to the two dedicated dialogs; the actual changes happen in their
        // callbacks.
        dialog.setCallBack(new VideoFunctionDialog.OnVideoFunctionCallBack() {
            @Override
            public void definition() {
                showDefinitionDialog();
            }
            @Override
            public void speed() {
                showSpeedDialog();
            }

        });
        dialog.show();
    }

    //播放速度弹框
    public void showSpeedDialog() {
        BaseActivity context = (BaseActivity) getContext();

        VideoSpeedDialog dialog = new VideoSpeedDialog(currentSpeed, context);
        dialog.setCallBack(new VideoSpeedDialog.OnSpeedChangeCallBack() {
            @Override
            public void onSpeedChange(float speed) {
                // Only forwards the new rate; the speed label changes only when setSpeedText is
                // called.
                playerHub.onSpeedChange(speed);
            }
        });
        dialog.show();
    }

    public void switchToLive() {
        // Requests play mode 6 without changing the local playMode field.
        backArrowView.setVisibility(VISIBLE);
        playerHub.onRequestPlayMode(6);
    }

    private void switchToFullscreen() {
        backArrowView.setVisibility(VISIBLE);
        // Shows the back arrow before asking the hub for mode 2, so it is available as soon as the
        // player enlarges.
        playerHub.onRequestPlayMode(2);
    }

    private void resumeLive() {
        playerHub.resumeLive();
    }


    // 设置是否展示弹幕按钮
    public void setDanmakuShown(boolean shown) {
        danmakuShown = shown;
        if (danmakuButton != null && sendDanmakuView != null) {
            if (shown) {
                // When danmaku is turned on, the send button appears only for free or bought
                // content, matching updatePurchaseState.
                if (free || bought) {
                    sendDanmakuView.setVisibility(View.VISIBLE);
                }
                danmakuButton.setImageResource(R.drawable.ic_danmuku_on);
            } else {
                sendDanmakuView.setVisibility(View.GONE);
                danmakuButton.setImageResource(R.drawable.ic_danmuku_off);
            }
        }
    }

    // 设置是否展示弹幕按钮
    public void setDanmakuVisible(boolean visible) {
        danmakuShown = visible;
        // Unlike setDanmakuShown, this ignores the purchase state and also shows or hides the
        // toggle button itself. It needs the views from layout 0 or -1.
        if (visible) {
            sendDanmakuView.setVisibility(View.VISIBLE);
            danmakuButton.setImageResource(R.drawable.ic_danmuku_on);
            danmakuButton.setVisibility(VISIBLE);
        } else {
            sendDanmakuView.setVisibility(View.GONE);
            danmakuButton.setImageResource(R.drawable.ic_danmuku_off);
            danmakuButton.setVisibility(GONE);
        }
    }

    // 隐藏镜像按钮
    public void hideMirrorButton(boolean shown) {
        // The argument is ignored; the mirror button is always hidden.
        mirrorView.setVisibility(GONE);
    }

    // 设置播放按钮状态
    public void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            // Layout type 1 uses its own pair of play and pause icons; every other type uses the
            // tv icons.
            pauseView.setImageResource(viewType == 1 ? R.drawable.icon_live_pause :
                    R.drawable.icon_tv_pause);
        } else {
            pauseView.setImageResource(viewType == 1 ? R.drawable.icon_live_play :
                    R.drawable.icon_tv_play);
        }
    }

    public void setVideoQualityList(java.util.ArrayList<VideoQuality> list) {
        qualities = list;
    }

    // 设置当前清晰度
    public void setCurrentQuality(final VideoQuality videoQulity) {
        // The argument must be non-null, since its title is read straight away. The list is then
        // scanned for an entry with the same name, and that index becomes the default selection.
        // For example, if the list is SD, HD, FHD and the current name is HD, index 1 is selected.
        currentQuality = videoQulity;
        if (clarityView != null) {
            clarityView.setText(videoQulity.title);
        }
        if (definitionView != null) {
            definitionView.setText(videoQulity.title);
        }
        if (qualities == null || qualities.size() == 0) {
            return;
        }

        for (int i = 0; i < qualities.size(); ++i) {
            VideoQuality q = qualities.get(i);
            if (q != null) {
                String title = q.name;
                if (title == null) {
                    continue;
                }
                // Only the first match is used, and without a quality view the loop selects
                // nothing.
                if (title.equals(currentQuality.name)
                    && qualityView != null) {
                        qualityView.setDefaultSelectedQuality(i);
                    break;
                }
            }
        }
    }
    /******************************切换清晰度和速度***********************************/

    //设置当前播放速度
    public void setSpeedText(final float speed) {
        currentSpeed = speed;
        if (speedView != null) {
            // Normal speed shows the generic label. Any other rate shows the number with an X, so
            // 1.5f displays as "1.5X".
            if (speed == 1.0f) {
                speedView.setText("倍速");
            } else {
                speedView.setText(speed + "X");
            }
        }
    }






    // ================================================= [UI接口] ================================================= //
    @Override
    void hideControls() {
        // Layout type 2 keeps its controls exactly as they are whenever a hide is requested.
        if (viewType == 2) return;

        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        // Play type 3 shows the back-to-live link only alongside the bars, so it hides with them
        // here and reappears in showControls.
        if (currentPlayType == 3) {
            backToLiveView.setVisibility(View.GONE);
        }

        if (qualityView != null) {
            qualityView.setVisibility(View.GONE);
        }
        // Only needed when danmaku is on, since with it off the send button is already hidden.
        if (sendDanmakuView != null && danmakuShown) {
            sendDanmakuView.setVisibility(View.GONE);
        }
        if (rotateLockView != null) {
            rotateLockView.setVisibility(View.GONE);
        }
    }

    @Override
    void showControls() {
        // Types -1 and 2 show the top bar only in modes 2 and 5, matching the rule in initViews;
        // every other type always shows it.
        if (viewType == -1 || viewType == 2) {
            if (playMode == 2 || playMode==5) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }

        bottomLayout.setVisibility(View.VISIBLE);

        if (currentPlayType == 3) {
            backToLiveView.setVisibility(View.VISIBLE);
        }

        // Re-applies the same purchase rule as updatePurchaseState every time the bars return.
        if (sendDanmakuView != null && danmakuShown && (free || bought)) {
            sendDanmakuView.setVisibility(View.VISIBLE);
        }

        if (viewType == -1) {
            sendDanmakuView.setVisibility(View.GONE);
            danmakuButton.setVisibility(View.GONE);
            mirrorView.setVisibility(View.GONE);
            speedView.setVisibility(View.GONE);
            definitionView.setVisibility(View.GONE);
        }
        // The rotate lock appears in modes 2, 5 and 6 but is never hidden here; hideControls and
        // restoreFullscreenControls hide it.
        if (rotateLockView != null && (playMode == 2
            || playMode == 5
        || playMode==6))
        {
            rotateLockView.setVisibility(View.VISIBLE);
        }
        mirrorView.setVisibility(View.GONE);

        // The fullscreen button appears only in mode 1, so it disappears once the player is
        // enlarged.
        if (playMode== 1 && !preFullScreen) {
            fullscreenButton.setVisibility(View.VISIBLE);
        }else {
            fullscreenButton.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        // Views are matched by id. A tap on the bottom bar matches no branch, so it is consumed
        // without doing anything.
        int id = view.getId();
        if (id == R.id.layout_top) {
            onTopLayoutClick();
        } else if (id == R.id.iv_pause) {
            changePlayState();
        } else if (id == R.id.iv_fullscreen) {
            switchToFullscreen();
        } else if (id == R.id.layout_replay) {
            replay();
        } else if (id == R.id.tv_backToLive) {
            resumeLive();
        } else if (id == R.id.clarity) {
            showQualityList();
        } else if (id == R.id.iv_tv_mirror) {
            // 镜像按钮点击不做处理
        } else if (id == R.id.iv_tv_danmaku) {
            // Asks the hub for the opposite state; the danmakuShown flag itself is not changed
            // here.
            if (danmakuShown) {
                playerHub.onDanmaku(false);
            } else {
                playerHub.onDanmaku(true);
            }



        } else if (id == R.id.iv_send_danmaku) {

            UserBean userBean = UserDao.loadCurrentUser(getContext());
            // A user record without a valid uid counts as logged out and is sent to login.
            if (userBean == null || !CommonUtil.isValidString(userBean.getUid())) {
                LoginActivityV1.start4(
                    (BaseActivity) getContext());
            } else {
                // Flag 2 is posted on the default EventBus for whatever subscriber handles comment
                // events; this class does not open any input itself.
                CommentEventBean eventBean = new CommentEventBean();
                eventBean.setFlag(2);
                EventBus.getDefault().post(eventBean);
            }
        } else if (id == R.id.tv_ctrl_rotate_lock) {
            // Requests the inverse of the stored state; rotateLockOn changes only when
            // setRotateLockOn is called back.
            requestRotateLock(!rotateLockOn);
        } else if (id == R.id.iv_to_ls_btn) {
            switchToLive();
        }
    }

    private void onTopLayoutClick() {
        // Uses back code 1, unlike the back buttons, which pass 2.
        playerHub.onBackPress(1);
    }

    private void showQualityList() {
        // With no qualities loaded the list is never shown.
        if (qualities == null || qualities.size() == 0) {
            return;
        }
        if (qualityView != null) {
            qualityView.setVisibility(View.VISIBLE);
        }

        // The default index is computed only once, guarded by qualityDefaultSet; later calls just
        // refresh the list.
        if (!qualityDefaultSet && currentQuality != null) {
            for (int i = 0; i < qualities.size(); ++i) {
                VideoQuality q = qualities.get(i);
                if (q != null) {
                    String title = q.name;
                    if (title == null) {
                        continue;
                    }
                    if (title.equals(currentQuality.name)
                        && qualityView != null) {
                            qualityView.setDefaultSelectedQuality(i);
                        break;
                    }
                }
            }
            qualityDefaultSet = true;
        }
        if (qualityView != null) {
            // The list is handed over on every call, after the default index has been set.
            qualityView.setVideoQualityList(qualities);
        }
    }

    @Override
    public void onQualitySelect(VideoQuality quality) {
        // Forwards the choice first, then closes the picker so it does not stay over the video.
        playerHub.onQualitySelect(quality);
        if (qualityView != null) {
            qualityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePlayType(int playType) {
        TXCLog.i(TAG, "updatePlayType playType:" + playType);

        // Calls the superclass first so that its play-type state, such as currentPlayType, is
        // updated before the views change.
        super.updatePlayType(playType);

        switch (playType) {
            // Type 1 shows the total duration.
            case 1:
                backToLiveView.setVisibility(View.GONE);
                durationView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Type 2 hides the duration and pins the seek bar at its end.
                backToLiveView.setVisibility(View.GONE);
                durationView.setVisibility(View.GONE);
                seekBar.setProgress(100);
                break;
            case 3:
                // Type 3 shows the back-to-live link only while the bottom bar is on screen,
                // matching showControls and hideControls. Other values change only the superclass
                // state.
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    backToLiveView.setVisibility(View.VISIBLE);
                }
                durationView.setVisibility(View.GONE);
                break;
        }
    }

    // ================================================= [数据设置接口] =========================================== //

    public void setData(String title) {
        // Sets the label directly; setTitle also records the title in the superclass.
        titleView.setText(title);
    }

    public void setFileId(String id) {
        fileId = id;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void hide() {
        hideControls();
    }

    /**
     * While on, the page is already full screen, so showControls keeps the fullscreen button hidden.
     */
    public void setPreFullScreenMode(boolean on) {
        preFullScreen = on;
    }

    public void setRotateLockOn(boolean isLockOn) {
        if (isLockOn) {
            // Updates the icon and the stored flag together, so the next lock tap requests the
            // opposite state.
            rotateLockView.setImageResource(R.drawable.icon_tv_ctrl_lock_on);
        } else {
            rotateLockView.setImageResource(R.drawable.icon_tv_ctrl_lock_off);
        }

        rotateLockOn = isLockOn;
    }

    public void setVideoId(String id) {
        videoId = id;
    }

    public void setVideoPosition(int position) {
        videoPosition = position;
    }

    public void setViewType(int type) {
        // Re-inflates only when the type changes; passing the current type does nothing.
        if (viewType != type) {
            viewType = type;
            initViews();
        }
    }

    public void setVodQualityView(TCVodQualityView view) {
        qualityView = view;
        // Registers this controller so that picks in the supplied view reach onQualitySelect; the
        // view must not be null.
        qualityView.setCallback(this);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);

        // Shows this.title as set by the superclass rather than the raw argument.
        titleView.setText(this.title);
    }

}
