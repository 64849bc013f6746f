/*
 * Plays one video item passed in through launch's extras, switching between a portrait layout with
 * a top bar and a full-screen landscape layout. onCreate reads the extras, mirrors the system
 * auto-rotate setting into autoRotateOff (kept current by a ContentObserver), then runs initViews
 * and loadVideo in that order, because loadVideo needs the views. The sensor listener, the
 * player's landscape callback and the rotate-lock listener share rotateLocked and the player's
 * request play mode to decide when sensor rotation is on. While danmaku text is being typed in
 * KeyboardVerticalActivity, danmakuPending makes onPause and onResume leave playback and the wake
 * lock alone until onActivityResult clears it.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.module.tcplayer.controller.PlayerControllerHub;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.ui.live.land.LiveTopBar;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvPreActivity extends ImmesionTransActivity {
    View playLayout;
    TCVideoView videoView;
    LiveTopBar topBar;
    /**
     * Self reference set in onCreate and used as the Context for toasts, screen size and music
     * calls inside the anonymous callbacks.
     */
    TvPreActivity activity;
    PowerManager powerManager = null;
    /**
     * Created in onCreate as a FULL_WAKE_LOCK; onPause releases it and onResume acquires it only
     * when not already held, and both steps are skipped while danmakuPending is true.
     */
    PowerManager.WakeLock wakeLock = null;
    private String title;
    private FileBean fileBean;
    private boolean isBought;
    private String commentId;
    private String goodsId;
    private String catId;
    private boolean isNotBuy;
    /**
     * Written only by the rotate-lock listener; onScreenOrientationLand reads it before turning
     * the sensor listener on again.
     */
    private boolean rotateLocked = false;//是否打开了屏幕锁定
    private OrientationEventListener orientationListener;
    /**
     * When true, the sensor listener ignores every reading, so the screen turns only through the
     * player's own controls.
     */
    private boolean autoRotateOff = false;
    /**
     * Registered by registerNetReceiver in onCreate and unregistered in onDestroy; it reacts only
     * to the three actions added there.
     */
    BroadcastReceiver orientationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                case "UPDATE_NETLIMIT":
                    videoView.onConnectChange();
                    break;
                // Another part of the app asking to play makes this player pause.
                case "CHANGE_TO_PLAY":
                    videoView.onPause();
                    break;
            }
        }
    };
    /**
     * Player callbacks; onBackPressed also calls onBack directly for the non-landscape case.
     */
    private SuperPlayerView.VideoPlayCallback playCallback = new SuperPlayerView.VideoPlayCallback() {
        @Override
        public void onPlayFinish() {
            CommonUtil.showShortToast(activity, "播放结束");
        }

        @Override
        public void onUpdatePlayState(boolean isPlay) {
            //有音乐在播放就先暂停了
            if (isPlay && MyApp.isPlaying)
                MusicService.pauseMusic(activity);
        }

        @Override
        public void onScreenOrientationLand(boolean isLand) {
            // The mode is read before the relayout so the sensor decision below uses the mode the
            // player asked for.
            int requestPlayMode = videoView.mSuperPlayerView.getRequestPlayMode();
            if (isLand)
                setLandscapeLayout();
            else
                setPortraitLayout();
            // Mode 2 turns the sensor on only while rotation is unlocked; modes 5 and 6 keep
            // whatever state the sensor already has; every other mode turns it off. For example,
            // mode 2 with rotateLocked true leaves it unchanged.
            if (requestPlayMode == 2 && !rotateLocked) {
                orientationListener.enable();//可以根据方向更变
            }
            if (requestPlayMode == 2 || requestPlayMode == 5 || requestPlayMode == 6) {//重力旋转
            } else {
                orientationListener.disable();
            }
        }

        @Override
        public void onBack() {
            // Only SCREEN_ORIENTATION_LANDSCAPE leads to the portrait layout here; any other
            // requested orientation finishes the activity.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setPortraitLayout();
            } else {
                finish();
            }
        }
    };

    private void registerNetReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("UPDATE_NETLIMIT");
        intentFilter.addAction("CHANGE_TO_PLAY");
        registerReceiver(orientationReceiver, intentFilter);
    }

    /**
     * The longer screen side becomes the width, so the result is the same whether getScreenSize
     * reports pre- or post-rotation sizes: {1080, 2340} and {2340, 1080} both give 2340 x 1080.
     */
    private void setLandscapeLayout() {//横屏就全屏
        topBar.setBackgroundResource(R.color.black_unt_60);
        topBar.setVisibility(View.GONE);
        int[] ds = DisplayUtils.getScreenSize(activity);
        int w, h;
        if (ds[1] > ds[0]) {
            w = ds[1];
            h = ds[0];
        } else {
            w = ds[0];
            h = ds[1];
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        layoutParams.setMargins(0, 0, 0, 0);
        playLayout.setLayoutParams(layoutParams);
    }

    /**
     * Mirror of setLandscapeLayout: the shorter side becomes the width, so {2340, 1080} gives 1080
     * x 2340 and the play area fills the screen in portrait as well.
     */
    private void setPortraitLayout() {
        topBar.setBackgroundResource(R.color.translate);

        topBar.setVisibility(View.VISIBLE);

        int[] ds = DisplayUtils.getScreenSize(activity);
        int w, h;
        if (ds[1] > ds[0]) {
            w = ds[0];
            h = ds[1];
        } else {
            w = ds[1];
            h = ds[0];
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        layoutParams.setMargins(0, 0, 0, 0);
        playLayout.setLayoutParams(layoutParams);
    }

    private void syncAutoRotate() {
        // A missing setting reads as 0 (auto-rotate off); any value other than 0 or 1 leaves
        // autoRotateOff as it was.
        int autoRotate = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoRotate == 0) {
            autoRotateOff = true;
        } else if (autoRotate == 1) {
            autoRotateOff = false;
        }
    }

    private void initViews() {
        topBar = (LiveTopBar) findViewById(R.id.topbar);
        topBar.titleLayout.setVisibility(View.GONE);
        topBar.setListener(new LiveTopBar.OnActionListener() {

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onTvMirror() {

            }
        });
        playLayout = findViewById(R.id.playlayout);
        videoView = (TCVideoView) findViewById(R.id.superplayer);
        videoView.setViewType(0);
        videoView.setVideoPlayCallback(playCallback);
        videoView.mSuperPlayerView.setmPlayMode(5);
        // One listener serves both the window and the full-screen controllers, so locking in
        // either one updates the lock icon in both through setRotateLockOn.
        PlayerControllerHub.RotateLockListener rotateLockListener =
                new PlayerControllerHub.RotateLockListener() {
                    @Override
                    public void onRotateLockChanged(boolean isLock) {
                        // The listener can be called before orientationListener is built further
                        // down, in which case the lock change is ignored entirely, rotateLocked
                        // included.
                        if (orientationListener != null) {
                            if (isLock) {
                                orientationListener.disable();
                                CommonUtil.showShortToast(mContext, "已锁屏");
                            } else {
                                // Unlocking re-enables the sensor only for the same modes 2, 5 and
                                // 6 that onScreenOrientationLand keeps it on for.
                                int requestPlayMode = videoView.mSuperPlayerView.getRequestPlayMode();
                                if (requestPlayMode == 2 || requestPlayMode == 5 || requestPlayMode == 6) {
                                    orientationListener.enable();
                                }
                            }
                            rotateLocked = isLock;

                            videoView.mSuperPlayerView.windowController.setRotateLockOn(isLock);
                            videoView.mSuperPlayerView.fullScreenController.setRotateLockOn(isLock);
                        }
                    }
                };
        videoView.mSuperPlayerView.windowController.setRotateLockListener(rotateLockListener);
        videoView.mSuperPlayerView.fullScreenController.setRotateLockListener(rotateLockListener);
        //监听屏幕旋转
        orientationListener = new OrientationEventListener(
                mContext) {
            // Both start at 0, so an upright first reading changes nothing; the first switch comes
            // when the device tilts into another band.
            int target;// 记录当前的屏幕方向
            int applied;// 记录已经应用了的屏幕方向

            @Override
            public void onOrientationChanged(int orientation) {

                if (autoRotateOff) {
                    return;
                }
                // Angles from 10 to 350 change the target only inside the 80–100, 170–190 and
                // 260–280 bands, so a tilt between bands keeps the last result. Below 10 and above
                // 350 count as upright (0); the -1 reported when the device lies flat changes nothing.
                if ((orientation <= 350) && (orientation >= 10)) {
                    // 只在接近90/180/270度时更新方向，其余角度保持上次结果
                    if ((orientation > 80) && (orientation < 100)) {
                        target = 90;
                    } else if ((orientation > 170) && (orientation < 190)) {
                        target = 180;
                    } else if ((orientation > 260) && (orientation < 280)) {
                        target = 270;
                    }
                } else if (orientation >= 0) {
                    target = 0;
                }
                // Work is done only when the band changes, and a new orientation is requested only
                // if it differs from the current one. Portrait targets set play mode 5 and
                // landscape targets set mode 6 before relayout. For example, a reading of 275
                // gives target 270, which requests SCREEN_ORIENTATION_LANDSCAPE, mode 6 and the
                // landscape layout; a reading of 85 gives REVERSE_LANDSCAPE.
                if (applied != target) {
                    applied = target;
                    int requestedOrientation;
                    requestedOrientation = getRequestedOrientation();
                    if (applied == 0 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        videoView.mSuperPlayerView.setRequestPlayMode(5);
                        setPortraitLayout();

                    } else if (applied == 180 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        videoView.mSuperPlayerView.setRequestPlayMode(5);
                        setPortraitLayout();

                    } else if (applied == 90 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        videoView.mSuperPlayerView.setRequestPlayMode(6);
                        setLandscapeLayout();

                    } else if (applied == 270 && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        videoView.mSuperPlayerView.setRequestPlayMode(6);
                        setLandscapeLayout();

                    }
                }
            }
        };
        // Turned on regardless of play mode; later callbacks from the player and the lock listener
        // narrow when it stays on.
        orientationListener.enable();//初始监听开启
    }

    /**
     * The extra keys written here must match the ones onCreate reads. ActivityStack.finishFirst is
     * called for this class before the new instance is started.
     */
    public static void launch(Context context, String title, FileBean bean, boolean isBuy, String goodsid, boolean isnotBuy, String catid, String commenid) {
        ActivityStack.finishFirst(TvPreActivity.class);
        Intent intent = new Intent(context, TvPreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fileBean", bean);
        intent.putExtra("isBought", isBuy);
        intent.putExtra("goodsid", goodsid);
        intent.putExtra("catid", catid);
        intent.putExtra("commentid", commenid);
        intent.putExtra("isNotBuy", isnotBuy);
        context.startActivity(intent);
    }

    /**
     * Load video.
     */
    private void loadVideo() {
        topBar.titleView.setText(title);
        videoView.setTitle(title);
        videoView.setVisibility(View.VISIBLE);
        videoView.onPause();
        if (videoView != null && fileBean != null) {
            String vedioId = fileBean.getId();
            // free holds only when goodsId is a valid string equal to "0". For example, goodsId
            // "0" with isNotBuy false gives buyVip true, unless catId is null, which forces both
            // isBought and buyVip to false.
            boolean free = CommonUtil.isValidString(goodsId) ? goodsId.equals("0") : false;
            boolean buyVip = isNotBuy || free;
            if (catId == null) {//为空代表没有购买
                isBought = false;
                buyVip = false;
            }
            // A video id takes priority; without one, the direct file URL is used, and a toast is
            // shown when neither is usable.
            if (CommonUtil.isValidString(vedioId)) {
                videoView.setViewType(0);
                videoView.setVedioId(vedioId);
                videoView.setBought(isBought, buyVip);
                videoView.setTitle(title);
                // The player's goods id is fed from catId, not from goodsId.
                videoView.setGoodsId(catId);
                videoView.setCommentId(commentId);
                videoView.mSuperPlayerView.setPlayMode(5);
                videoView.mSuperPlayerView.fullScreenController.setPreFullScreenMode(true);
            } else {
                if (CommonUtil.isValidString(fileBean.getUrl())) {
                    videoView.setVedioUrl(fileBean.getUrl());
                } else {
                    CommonUtil.showShortToast(activity, "视频源地址获取失败：请联系客服！");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing the flag lets onResume run its normal resume and wake-lock steps again.
        if (requestCode == 1) {
            danmakuPending = false;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The typed text is saved even when it is not sent.
                boolean isSend = data.getBooleanExtra("isSend", false);
                danmakuText = data.getStringExtra("text");
                videoView.saveInputDanmakuConent(danmakuText);
                if (isSend)
                {
                    // Empty text with send requested shows a toast and returns, leaving the empty
                    // text saved as the draft.
                    if (danmakuText.equals("")) {
                        CommonUtil.showShortToast(this, "请输入内容~");
                        return;
                    }
                    videoView.sendDanmakuContent(danmakuText, true);
                    danmakuText = "";//发送后清空
                    videoView.saveInputDanmakuConent("");
                } else {
                    // Closing without sending still notifies the player, with empty text and
                    // false.
                    videoView.sendDanmakuContent("", false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        //全屏状态下的后退
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            // Both landscape orientations are handed to the player's back handling with argument
            // 2; everything else goes through playCallback.onBack.
            videoView.mSuperPlayerView.onBackPress(2);
        } else {
            playCallback.onBack();
        }
    }

    private String danmakuText = "";
    private boolean danmakuPending = false;

    /**
     * Flag 2 opens the keyboard screen prefilled with the current draft. danmakuPending is set
     * first so the onPause caused by the new activity keeps playback running and the wake lock
     * held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefresh(CommentEventBean refreshDiscoverListEventBean) {
        if (refreshDiscoverListEventBean.getFlag() == 2) {
            danmakuPending = true;
            KeyboardVerticalActivity.start(this, danmakuText, "发一条友善的弹幕吧~", false, 25);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("tvonCreate");
        activity = this;
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_tv_pre);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        fileBean = (FileBean) getIntent().getSerializableExtra("fileBean");
        title = getIntent().getStringExtra("title");
        isBought = getIntent().getBooleanExtra("isBought", false);
        goodsId = getIntent().getStringExtra("goodsid");
        catId = getIntent().getStringExtra("catid");
        commentId = getIntent().getStringExtra("commentid");
        isNotBuy = getIntent().getBooleanExtra("isNotBuy", false);
        // Runs before initViews, so the sensor listener sees the current setting from its first
        // reading; the observer below keeps it current afterwards.
        syncAutoRotate();

        settingsObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                syncAutoRotate();
            }
        };
        activity.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true,
                settingsObserver);
        initViews();
        loadVideo();
        if (MyApp.isPlaying)
            MusicService.pauseMusic(activity);
        pageName = "视频节目内容页";
        trackPageStart(pageName);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A negative brightness clears any window override, so the system brightness applies.
        lp.screenBrightness = -1.0f;
        getWindow().setAttributes(lp);
        registerNetReceiver();
    }

    private ContentObserver settingsObserver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations from onCreate are undone here; a failure to unregister the receiver
        // is ignored.
        getContentResolver().unregisterContentObserver(settingsObserver);
        try {
            unregisterReceiver(orientationReceiver);
        } catch (Exception e) {
        }
        if (videoView != null) {
            videoView.onDestroy();
        }

    }

    /**
     * The Paused for playback.
     */
    boolean pausedForPlayback = false;

    @Override
    protected void onPause() {
        super.onPause();
        if (!danmakuPending) {
            wakeLock.release();
            if (videoView.playstate()) {
                videoView.onPause();
                pausedForPlayback = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!danmakuPending) {
            if (pausedForPlayback) {
                videoView.onResume();
                pausedForPlayback = false;
            }
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }
    }
}
