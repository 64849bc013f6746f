/*
 * Plays back a recorded live class in landscape, with a camera video and an optional whiteboard
 * video stacked in a main area and a small picture-in-picture frame, and a chat panel down the
 * right. onCreate reads the course id, builds the views and fetches the course info. If the course
 * is bought, loadRecodeList builds the whiteboard clip timeline and starts playback. The camera
 * player drives the shared position (currentPositionMs) and total length (durationMs), and the
 * RecodePlayer for the whiteboard is kept in step through updateCanPlay and seekTo. A 500 ms
 * Handler loop refreshes the bottom bar and stops playback while a network-limit warning is
 * active.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.recode.RecodeBean;
import com.evtetro.dygq.bean.gson.live.recode.RecodeTaskBean;
import com.evtetro.dygq.bean.gson.live.recode.RecodeVideoBean;
import com.evtetro.dygq.module.live.RecodePlayer;
import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.module.tcplayer.view.TCVideoProgressLayout;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.module.tcplayer.view.TCVodSpeedView;
import com.evtetro.dygq.module.tcplayer.view.TCVolumeBrightnessProgressLayout;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.player.video.TimeFormatter;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.LiveChangeScreenView;
import com.evtetro.dygq.ui.live.land.LiveThumbView;
import com.evtetro.dygq.ui.live.land.LiveTopBar;
import com.evtetro.dygq.ui.live.land.RecordeBottomBar;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.ui.self.dialog.WarningDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 直播课回放页：视频在左侧、信息在右侧布局展示
 */

public class LiveRecode1HalfActivity extends NormalActivity implements View.OnClickListener, TCPointSeekBar.SeekBarListener {

    LiveTopBar topBar;
    ImageView emptyVideoView;
    RecordeBottomBar bottomBar;
    LiveChangeScreenView changeScreenView;
    LiveCView liveCView;//直播课聊天界面
    RelativeLayout contentLayout;

    private TCVodQualityView qualityView;
    private TCVodSpeedView speedView;
    private ViewGroup gesturePanel;
    private TCVolumeBrightnessProgressLayout volumeBrightnessLayout;
    private TCVideoProgressLayout progressLayout;
    private GestureDetector gestureDetector;//GestureDetector 处理所有常见的输入手势。
    private AudioManager audioManager;//获取系统服务的AudioManager音频处理类
    /**
     * Filled only by a successful course-info response, so it stays null until loadLiveInfo's
     * callback runs.
     */
    LiveClassDataBean liveClassData;//直播课数据
    int screenWidth;
    /**
     * True while either video view reports the network limit; resumePlayback refuses to start and
     * the progress loop pauses while it is set.
     */
    private boolean limitWarningActive;
    /**
     * The single limit warning dialog kept on screen; it is adopted from whichever video view
     * shows one first, so that a second one can be dismissed.
     */
    private WarningDialog warningDialog;
    /**
     * Set when the user starts dragging the seek bar and cleared when a drag ends at a new
     * position.
     */
    private boolean seekTracking;


    /**
     * 启动回放页
     */
    public static void start(Context context, String id, String mode) {
        // The "id" and "mode" keys must match what readIntentExtras reads back.
        Intent intent = new Intent(context, LiveRecode1HalfActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }
    /**
     * Refers to this activity itself; it is assigned first in onCreate because initViews and
     * layoutVideoViews use it as their Context.
     */
    LiveRecode1HalfActivity hostActivity;

    String liveId;

    LiveThumbView thumbView;
    TCVideoView cameraVideoView;
    TCVideoView boardVideoView;


    /**
     * Plays the whiteboard clip list in boardVideoView; each call on it is guarded by liveMode ==
     * 1, except the seekTo in resumePlayback's plain-resume branch.
     */
    RecodePlayer boardController;


    /**
     * Tracks whether playback was last started or paused here; togglePlayback uses it to choose
     * its direction.
     */
    boolean playing;
    /**
     * Shared position in milliseconds; it is written by camera progress events, seeks and
     * onResume, and read by the board controller and the progress loop.
     */
    int currentPositionMs;//播放进度

    int durationMs;//总时长，只以摄像头为准

    String videoId; //摄像头id
    /**
     * It is 0 until course info arrives, and resumePlayback does nothing while it is 0. It becomes
     * 1 when the course mode is "0" (whiteboard shown) and -1 for any other mode.
     */
    int liveMode;//1 有白板
    private BlurImageLoader thumbLoader;
    /**
     * Holds only the clips of video_type 2, with play times already shifted onto one timeline by
     * loadRecodeList.
     */
    ArrayList<RecodeVideoBean> recodeVideos = new ArrayList<>();
    private String modeName = "0";

    //1、手指在屏幕横向滑动，快进和快退；
    //2、右侧半区竖向滑动，调节音量。

    private int gestureType = 0;//0未检测，1进退，2音量
    private int maxVolume = 0;
    private int currentVolume = 0;
    /**
     * Captured in onDown so a vertical drag sets the volume relative to where the gesture began,
     * not relative to the previous scroll event.
     */
    private int gestureStartVolume = 0;//手势开始时的音量
    /**
     * Kept in step with the layout by swapVideoLayout; onClick uses it to decide which video
     * view's tap toggles the controls.
     */
    boolean cameraOnMain = true; // 摄像头是否主屏


    /**
     * 切换主屏和小窗
     */
    private void swapVideoLayout(boolean cm) {
        // Swapping only makes sense with a whiteboard present, and requesting the current
        // arrangement is a no-op, so no layout pass runs for it.
        if (liveMode != 1 || cameraOnMain == cm) return;
        cameraOnMain = cm;
        // The main-screen params pin a view to all four edges of thumbView, so it fills the
        // 3/4-width video area.
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.thumbview);
        mainParams.addRule(RelativeLayout.ALIGN_TOP, R.id.thumbview);
        mainParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.thumbview);
        mainParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.thumbview);
        // The small-window params pin a view to all four edges of changeScreenView, the
        // picture-in-picture frame at the top right.
        RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        subParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.changeScreenview);
        subParams.addRule(RelativeLayout.ALIGN_TOP, R.id.changeScreenview);
        subParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.changeScreenview);
        subParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.changeScreenview);
        // The two views always receive opposite params, so exactly one fills the main area and the
        // other fills the small frame.
        cameraVideoView.setLayoutParams(cameraOnMain ? mainParams : subParams);
        boardVideoView.setLayoutParams(cameraOnMain ? subParams : mainParams);
        LogUtils.log("调整结束");
    }

    private void readIntentExtras() {

        // The mode from the intent is only a starting value; loadLiveInfo overwrites modeName with
        // the mode from the server.
        liveId = getIntent().getStringExtra("id");//课程id
        modeName = getIntent().getStringExtra("mode");
    }

    private void initViews() {
        topBar = findViewById(R.id.topbar);
        topBar.setListener(new LiveTopBar.OnActionListener() {
            @Override
            public void onBack() {
                finish();//返回

            }

            @Override
            public void onTvMirror() {

            }
        });
        qualityView = (TCVodQualityView) findViewById(R.id.vodQualityView);//画质
        bottomBar = findViewById(R.id.bottombar);
        thumbView = findViewById(R.id.thumbview);//课程缩略图
        changeScreenView = findViewById(R.id.changeScreenview);//画中画缩略图
        liveCView = findViewById(R.id.livecView);//直播课聊天界面
        contentLayout = findViewById(R.id.layoutC);
        speedView = (TCVodSpeedView) findViewById(R.id.vodSpeedView);//倍速
        emptyVideoView = findViewById(R.id.empty_videoview);
        // Shows a blurred default thumbnail in the empty video view until a real video is
        // attached.
        thumbLoader = new BlurImageLoader(this, emptyVideoView, 15, 2);
        thumbLoader.blurBitmap(BitmapUtils.getBitmap(this, R.drawable.default_live_thumb));
        // This must run after thumbView, changeScreenView and contentLayout are found above,
        // because it sets their layout params.
        layoutVideoViews();
        changeScreenView.setOnClickListener(this);

        cameraVideoView = findViewById(R.id.camera_videoview);
        boardVideoView = findViewById(R.id.board_videoview);

        cameraVideoView.setOnClickListener(this);
        boardVideoView.setOnClickListener(this);


        bottomBar.setOnSeekBarChangeListener(this);
        bottomBar.setOnPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();//暂停播放/继续播放
            }
        });
        // The camera view reports when the network limit starts or stops applying; the whiteboard
        // controller's listener below follows the same pattern.
        cameraVideoView.setOnCheckListener(new TCVideoView.OnCheckListener() {
            @Override
            public void onchenck(boolean islimit) {
                if (islimit) {
                    // When a warning dialog is already showing and the camera view raised a
                    // different one, the camera's copy is dismissed so that only one dialog is
                    // visible.
                    if (warningDialog != null && warningDialog.isShowing()) {
                        if (cameraVideoView.getWarningDialog() != null && cameraVideoView.getWarningDialog().isShowing() && warningDialog != cameraVideoView.getWarningDialog()) {
                            cameraVideoView.getWarningDialog().dismiss();
                        }
                    } else if (cameraVideoView.getWarningDialog() != null && cameraVideoView.getWarningDialog().isShowing()) {
                        warningDialog = cameraVideoView.getWarningDialog();
                    }
                    // The flag is set before pausing; resumePlayback checks it and would otherwise
                    // restart the videos.
                    limitWarningActive = true;
                    pausePlayback();
                } else {
                    // Resuming happens only if this activity had paused for the limit, so a "not
                    // limited" report during normal playback does not restart a video the user
                    // paused.
                    if (limitWarningActive) {
                        limitWarningActive = false;
                        warningDialog = null;
                        resumePlayback();
                    }
                }
            }
        });
        // Camera player events are the single source of duration, position, loading state and
        // end-of-play for the whole page.
        cameraVideoView.setViewType(3, new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer p, int code, Bundle b) {
                switch (code) {
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED: //准备完毕
                        LogUtils.logTag("recodeplayer", "摄像头视频准备完毕，总时长：" + cameraVideoView.getDuration() + "秒");
                        // The player gives its duration in seconds, possibly fractional; for
                        // example, 90.5 s becomes 90500 ms.
                        durationMs = (int) (cameraVideoView.getDuration() * 1000);
                        if (liveMode == 1) {
                            // Tells the whiteboard it may play again from the camera's current
                            // position once the camera is ready.
                            boardController.updateCanPlay(true, currentPositionMs);
                        }
                        cameraVideoView.hideLoadding();
                        break;

                    case TXLiveConstants.PLAY_EVT_PLAY_LOADING: //开始加载
                        // While loading, PROGRESS events are ignored and the whiteboard is told to
                        // hold, so the two videos do not drift apart during buffering.
                        loading = true;
                        LogUtils.logTag("recodeplayer", "摄像头视频开始加载");
                        if (liveMode == 1) {
                            boardController.updateCanPlay(false, currentPositionMs);
                        }
                        cameraVideoView.showLoadding();
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_LOADING_END: //加载结束
                        loading = false;
                        cameraVideoView.hideLoadding();
                        if (liveMode == 1) {
                            boardController.updateCanPlay(true, currentPositionMs);
                        }
                        LogUtils.logTag("recodeplayer", "摄像头视频加载结束");
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS://播放进度
                        // After the end event, or during buffering, stale progress values must not
                        // overwrite the position kept for replay or seek.
                        if (!playFinished && !loading) {
                            currentPositionMs = b.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                            LogUtils.logTag("recodeplayer", "摄像头视频进度：" + CommonUtil.formatMillis(currentPositionMs));
                            setTimeText(bottomBar.getCTimeView(), currentPositionMs);
                            bottomBar.setProgress(currentPositionMs);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END://播放完毕
                        LogUtils.logTag("recodeplayer", "摄像头视频播放完毕");
                        setTimeText(bottomBar.getCTimeView(), currentPositionMs);
                        bottomBar.setProgress(currentPositionMs);
                        // pausePlayback runs first, then playFinished is set; the next resume sees
                        // playFinished and takes the replay branch.
                        pausePlayback();
                        playFinished = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer p, Bundle b) {


            }
        });
        cameraVideoView.setVideoPlayCallback(new SuperPlayerView.VideoPlayCallback() {
            @Override
            public void onUpdatePlayState(boolean isPlay) {
                // Background music from the app's music service is paused whenever the camera
                // video starts playing.
                if (isPlay && MyApp.isPlaying) {
                    MusicService.pauseMusic(hostActivity);
                }
            }

            @Override
            public void onBack() {

            }

            @Override
            public void onPlayFinish() {

            }

            @Override
            public void onScreenOrientationLand(boolean isLand) {

            }
        });
        cameraVideoView.mSuperPlayerView.setVideoQualityCallback(new SuperPlayerView.VideoQualityCallback() {
            @Override
            public void onQualityChange(VideoQuality q) {
                // The bottom bar mirrors the camera player's quality list and current quality, and
                // qualityView switches the quality through the same player.
                bottomBar.updateVideoQulity(q);
            }

            @Override
            public void onQualityListReady(ArrayList<VideoQuality> list) {
                bottomBar.setVideoQualityList(list);
            }
        });
        bottomBar.setVodQualityView(qualityView, cameraVideoView.mSuperPlayerView);//画质切换
        // The whiteboard controller's limit callback works like the camera one, but when the limit
        // clears it does not reset warningDialog.
        boardController = new RecodePlayer("白板集：", boardVideoView, new RecodePlayer.PlayerListener() {
            @Override
            public void onCheckChanged(boolean boardislimit) {
                LogUtils.logTag("recodeplayer", "boardislimit:" + boardislimit + "==netWarningDialog:" + warningDialog + "==isshowing:" + (warningDialog != null && warningDialog.isShowing()));
                if (boardislimit) {
                    if (warningDialog != null && warningDialog.isShowing()) {
                        if (boardVideoView.getWarningDialog() != null && boardVideoView.getWarningDialog().isShowing() && warningDialog != boardVideoView.getWarningDialog()) {
                            boardVideoView.getWarningDialog().dismiss();
                        }
                    } else if (boardVideoView.getWarningDialog() != null && boardVideoView.getWarningDialog().isShowing()) {
                        warningDialog = boardVideoView.getWarningDialog();
                    }
                    limitWarningActive = true;
                    pausePlayback();
                } else {
                    if (limitWarningActive) {
                        limitWarningActive = false;
                        resumePlayback();
                    }
                }
            }

            @Override
            public void onPlayFinish() {

            }
        });


        audioManager = (AudioManager) hostActivity.getSystemService(Context.AUDIO_SERVICE);//获取系统服务的AudioManager音频处理类
        // The maximum volume level sets how many pixels of vertical drag equal one volume step in
        // onScroll.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
        // Both players are given to the speed panel so a speed change can apply to camera and
        // whiteboard together.
        bottomBar.setSpeedViews(boardVideoView.mSuperPlayerView, cameraVideoView.mSuperPlayerView, speedView);

        gesturePanel = findViewById(R.id.gesture_panel);

        progressLayout = findViewById(R.id.gesture_progress);
        volumeBrightnessLayout = findViewById(R.id.gesture_volume);
        // Screen density turns horizontal scroll distances from pixels into dp, so seek speed does
        // not depend on screen density.
        final float density = hostActivity.getResources().getDisplayMetrics().density;

        //1、手指在屏幕横向滑动，快进和快退；
        //2、右侧半区竖向滑动，调节音量。
        gestureDetector = new GestureDetector(hostActivity, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {//手指按下时调用
                // Each new touch starts with no gesture type; onScroll chooses seek or volume from
                // the first scroll events.
                gestureType = 0;
                gestureStartVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                toggleControls();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {//滚动
                // The detector can pass a null start event, for example when the down event was
                // not seen, so the scroll is ignored then.
                if (e1 == null || e2 == null)
                    return true;
                if (gestureType == 0) {
                    // A total horizontal move over 20 px means seeking. Otherwise a gesture
                    // starting in the right half means volume. A gesture in the left half stays 0
                    // and is checked again on the next scroll event.
                    if (Math.abs(e2.getX() - e1.getX()) > 20)
                        gestureType = 1;
                    else if (e1.getX() > (gesturePanel.getWidth() / 2))
                        gestureType = 2;
                }


                if (gestureType == 1) {//快进
                    // distanceX is the change since the previous scroll event, positive when the
                    // finger moves left; dividing by density gives dp.
                    float delta = distanceX / density;
                    String tip = e1.getX() + "---" + e2.getX() + "---" + distanceX + "---" + delta;


                    if (durationMs > 0) {
                        // Each dp of drag moves 250 ms, backward for a leftward drag. For example,
                        // at density 2 a 16 px drag to the right gives distanceX -16, delta -8 and
                        // a jump of +2000 ms.
                        float desPostion = currentPositionMs - delta * 250;
                        if (progressLayout != null) {
                            // The target is clamped to 0..durationMs, so a long drag stops at
                            // either end instead of passing a negative or too-large position to
                            // the players.
                            desPostion = desPostion > durationMs ? durationMs : desPostion;
                            desPostion = desPostion < 0 ? 0 : desPostion;
                            progressLayout.setProgress((int) (desPostion / durationMs * 100));
                            progressLayout.show();
                            progressLayout.setTimeText(TimeFormatter.formatSeconds(((long) desPostion) / 1000) + " / "
                                    + TimeFormatter.formatSeconds(durationMs / 1000));
                            // seekToPosition updates currentPositionMs, so the next scroll event
                            // builds on this position and a drag adds up its steps.
                            seekToPosition((int) desPostion);
                        }
                    }
                } else if (gestureType == 2) {//音量
                    if (maxVolume > 0) {
                        // Pixels of drag per volume level; for example, a 900 px panel with a
                        // maximum of 15 gives 60 px per level.
                        int step = gesturePanel.getHeight() / maxVolume;
                        if (step > 0) {
                            // The distance is measured from the gesture's start point and added to
                            // the start volume. For example, a 130 px drag up at 60 px per level
                            // from volume 5 gives 7.16, truncated to 7.
                            int delta = (int) ((e1.getY() - e2.getY()) / step + gestureStartVolume);
                            if (delta > maxVolume)
                                delta = maxVolume;
                            if (delta < 0)
                                delta = 0;
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, delta, AudioManager.FLAG_PLAY_SOUND);
                            // Converts the level to a percentage for the on-screen indicator; for
                            // example, 7 of 15 is 46.6, shown as 46.
                            float per = delta / (Float.valueOf(maxVolume)) * 100.0f;

                            if (volumeBrightnessLayout != null) {
                                volumeBrightnessLayout.setImageResource(R.drawable.ic_volume_max);
                                volumeBrightnessLayout.setProgress((int) per);
                                volumeBrightnessLayout.show();
                            }
                            currentVolume = delta;
                        }
                    }

                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        gesturePanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener returns true for every event so the panel keeps receiving the whole
                // gesture, including the scroll events after the down.
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
    }


    private void loadLiveInfo() {
        // The course id is appended to the user-parameter URL that ApiUrls builds.
        String url = ApiUrls.appendUserParams(hostActivity, ApiUrls.liveDataUrl()) + "&id=" + liveId;
        LogUtils.logTag("recodeplayer", "url:" + url);
        // Request failures are silently ignored, so on failure the page stays on its default
        // thumbnail with no playback.
        requestWithCache(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String json) throws Exception {
                LiveClassBean bean = new Gson().fromJson(json, LiveClassBean.class);
                // Only an error code of "0" with a data object counts as success; any other
                // response leaves the page unchanged.
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0") && bean.getData() != null) {
                    liveClassData = bean.getData();

                    bottomBar.setData(liveClassData);
                    topBar.setData(hostActivity, liveClassData);
                    modeName = liveClassData.getMode();
                    // A course that is not bought sends the user to its product page and closes
                    // this player.
                    if ("1".equals(liveClassData.getIsbuy())) {//判断课程是否购买
                        thumbView.setData(liveClassData.getThumb());
                        toggleControls();
                        liveCView.setData("2", 0, liveId, liveClassData.getAdmin_uid(), liveClassData.getTeacher_uid(), liveClassData.getUuid(), liveClassData.getWelfare_title(), liveClassData.getGoods_recommend_count(), liveClassData.getStart_timestamp(), true);

                        videoId = liveClassData.getVideoid();
                        togglePlayback();//首次播放
                        boolean hasVedio = CommonUtil.isValidString(videoId);//判断是否有视频

                        // The warning layout is shown only when the course has no camera video id.
                        findViewById(R.id.warn2layout).setVisibility(CommonUtil.isValidString(videoId) ? View.GONE : View.VISIBLE);

                        bottomBar.hasVedio(hasVedio);//摄像头是否有录屏
                        topBar.hasVedio(hasVedio);
                        // Server mode "0" means a whiteboard is present (liveMode 1); every other
                        // mode runs camera-only (liveMode -1).
                        if ("0".equals(modeName)) {

                            liveMode = 1;
                        } else {

                            liveMode = -1;
                        }


                        bottomBar.setHasWhiteBoard(liveMode == 1);//有白板集
                        changeScreenView.setVisibility(liveMode == 1 ? View.VISIBLE : View.GONE);//画中画
                        boardVideoView.setVisibility(liveMode == 1 ? View.VISIBLE : View.GONE);
                        // 根据home_screen调整画中画位置
                        if ("1".equals(liveClassData.getHome_screen())) {
                            // home_screen "1" puts the whiteboard in the main area and "0" the
                            // camera; any other value keeps the current layout.
                            swapVideoLayout(false);
                        } else if ("0".equals(liveClassData.getHome_screen())) {
                            swapVideoLayout(true);
                        }
                        // The clip list is fetched only after liveMode is set, because building
                        // the whiteboard timeline and starting playback both depend on it.
                        loadRecodeList();
                    } else {
                        ProductActivityV1.launch(hostActivity, liveClassData.getGoodsid());
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        }, null, CacheMode.NO_CACHE, null, false);
    }

    private void loadRecodeList() {
        String url = ApiUrls.appendUserParams(hostActivity, ApiUrls.videoPlayUrl()) + "&id=" + liveId;
        LogUtils.log("url:" + url);
        request(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String json) throws Exception {
                RecodeBean recodeBean = new Gson().fromJson(json, RecodeBean.class);
                if (recodeBean != null && "0".equals(recodeBean.getError())) {
                    ArrayList<RecodeTaskBean> taskList = recodeBean.getData();
                    if (taskList != null && taskList.size() != 0) {
                        // The list and the duration are cleared before rebuilding, so a repeated
                        // response does not add duplicate clips.
                        recodeVideos.clear();
                        durationMs = 0;
                        // The sort runs on a copy, leaving the bean's own list order untouched;
                        // tasks are ordered by start_time string, with null times first.
                        ArrayList<RecodeTaskBean> newList = new ArrayList<>(taskList);
                        Collections.sort(newList, new Comparator<RecodeTaskBean>() {
                            @Override
                            public int compare(RecodeTaskBean o1, RecodeTaskBean o2) {
                                if (o1.getStart_time() == null) {
                                    return -1;
                                } else if (o2.getStart_time() == null) {
                                    return 1;
                                } else {
                                    return o1.getStart_time().compareTo(o2.getStart_time());
                                }
                            }
                        });
                        ArrayList<RecodeVideoBean> allvideoList = new ArrayList<>();
                        // Running offset: the total_time of every earlier task that had videos,
                        // which places all clips on one continuous timeline.
                        long bastTime = 0;
                        for (RecodeTaskBean bean : newList) {
                            ArrayList<RecodeVideoBean> videoList = bean.getVideo_info();
                            if (videoList != null && videoList.size() > 0) {
                                for (RecodeVideoBean vbean : videoList) {
                                    // Each clip's play time is shifted by the offset. For example,
                                    // with a first task of total_time 600 and clips at 0 and 300,
                                    // the second task's clips at 0 and 120 become 600 and 720.
                                    vbean.setVideo_play_time(String.valueOf(CommonUtil.parseLongSafe(vbean.getVideo_play_time()) + bastTime));
                                }
                                ArrayList<RecodeVideoBean> newVideoList = new ArrayList<>(videoList);
                                Collections.sort(newVideoList, new Comparator<RecodeVideoBean>() {
                                    @Override
                                    public int compare(RecodeVideoBean o1, RecodeVideoBean o2) {
                                        if (o1.getVideo_play_time() == null) {
                                            return -1;
                                        } else if (o2.getVideo_play_time() == null) {
                                            return 1;
                                        } else {
                                            // Clips inside a task are ordered by the shifted play
                                            // time, parsed with parseLongSafe; null play times
                                            // sort first.
                                            return (int) (CommonUtil.parseLongSafe(o1.getVideo_play_time()) - CommonUtil.parseLongSafe(o2.getVideo_play_time()));
                                        }
                                    }
                                });
                                allvideoList.addAll(newVideoList);
                                // Tasks without videos are skipped entirely, so their total_time
                                // is not added to the offset.
                                bastTime += CommonUtil.parseLongSafe(bean.getTotal_time());
                            }
                        }
                        if (allvideoList.size() > 0) {
                            for (RecodeVideoBean bean : allvideoList) {
                                // Only clips with video_type 2 go to the whiteboard player; other
                                // types are dropped here.
                                if (bean.getVideo_type() == 2) {
                                    recodeVideos.add(bean);
                                }
                            }
                            // Resetting the position makes resumePlayback take its restart branch,
                            // which loads the camera video and the first whiteboard clip.
                            currentPositionMs = 0;
                            if (recodeVideos.size() > 0) {
                                boardController.setVideoList(recodeVideos);
                            }
                        }

                    }
                }
                // Playback starts whether or not usable clips were found; by now liveMode has been
                // set from the course info.
                togglePlayback();
            }

            @Override
            public void onFailure(Exception e) {
                // A failed clip request still starts the camera video; the whiteboard then has no
                // list.
                togglePlayback();
            }
        });
    }

    private void togglePlayback() {
        // Direction depends only on the playing flag, not on the real player state.
        if (playing)
            pausePlayback();
        else
            resumePlayback();
    }

    private void pausePlayback() {
        LogUtils.logTag("recodeplayer", "topause");

        // The whiteboard is paused only in whiteboard mode, so camera-only courses never touch the
        // board controller here.
        cameraVideoView.onPause();
        if (liveMode == 1) {
            boardController.pausePlayback();
        }
        bottomBar.getIv_pauseView().setImageResource(R.drawable.icon_live_play);
        // Stops the progress loop so the bar stays on the paused position.
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        playing = false;
    }

    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both connectivity changes and the app's own UPDATE_NETLIMIT broadcast make the
            // players re-check the network limit; CHANGE_TO_PLAY only pauses.
            switch (intent.getAction()) {
                case "android.net.conn.CONNECTIVITY_CHANGE":
                case "UPDATE_NETLIMIT":
                    cameraVideoView.onConnectChange();

                    if (liveMode == 1) {
                        // Re-checks the whiteboard's network state; this can fire onCheckChanged
                        // and pause or resume through limitWarningActive.
                        boardController.isConnected();
                    }


                    break;
                case "CHANGE_TO_PLAY":
                    pausePlayback();
                    break;
            }
        }
    };

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("UPDATE_NETLIMIT");
        filter.addAction("CHANGE_TO_PLAY");
        // The matching unregister is in onDestroy.
        registerReceiver(networkReceiver, filter);
    }

    private void resumePlayback() {
        // Nothing happens without a camera video id or before course info has set liveMode.
        if (CommonUtil.isValidString(videoId) && liveMode != 0) {//有视频
            // While the limit flag is set, playback is not started; the else branch only asks the
            // camera view to check and report the limit again.
            if (!limitWarningActive) {
                // Position 0 means a fresh start: the camera gets its video id and the whiteboard
                // loads its first clip.
                if (currentPositionMs == 0) {
                    LogUtils.logTag("recodeplayer", "restart");
                    cameraVideoView.setVedioId(videoId);//主屏摄像头
                    cameraVideoView.showLoadding();
                    if (liveMode == 1) {
                        boardController.loadFirst();
                    }
                    playFinished = false;
                } else if (playFinished) {
                    cameraVideoView.mSuperPlayerView.getVodController().replay();
                    if (liveMode == 1) {
                        boardController.loadFirst();
                    }
                    playFinished = false;
                } else {
                    // Plain resume: the camera continues and the whiteboard is moved to the shared
                    // position so both stay in step.
                    LogUtils.logTag("recodeplayer", "resume");
                    cameraVideoView.onResume();
                    boardController.seekTo(currentPositionMs);
                }

                bottomBar.getIv_pauseView().setImageResource(R.drawable.icon_live_pause);
                playing = true;
                // Restarts the 500 ms progress loop, which also watches limitWarningActive.
                progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_PROGRESS_INTERVAL);
            } else {
                // Makes the camera view check again so its limit warning updates.
                cameraVideoView.onConnectChange();//要更新这种错误
            }
        }
    }

    private void seekToPosition(int position) {
        // The shared position changes first, so progress events and the loop show the new point
        // right away.
        currentPositionMs = position;
        LogUtils.logTag("recodeplayer", "进度调整seek:" + position + "ti:" + durationMs);
        // Clearing the finished flag keeps the next resume from taking the replay branch after a
        // seek back from the end.
        playFinished = false;
        // 同步跳转
        cameraVideoView.seek(position);
        // The camera keeps playing after a seek, even if it was paused before.
        cameraVideoView.onResume(); // 保持播放
        if (liveMode == 1) {
            boardController.seekTo(position);
        }

    }

    private void layoutVideoViews() {
        // The layout is computed from the real screen size, since onCreate fixes the orientation
        // through setScreenOrientation(1).
        screenWidth = DisplayUtils.getScreenSize(hostActivity)[0];
        int screenHeight = DisplayUtils.getScreenSize(hostActivity)[1];
        //视频区域
        RelativeLayout.LayoutParams thumbparams = new RelativeLayout.LayoutParams(screenWidth * 3 / 4, screenHeight);
        // The video area is 3/4 of the screen width and full height, on the left; for example,
        // 1440 px on a 1920 px wide screen.
        thumbparams.addRule(RelativeLayout.LEFT_OF, R.id.layoutC);
        thumbparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);


        //画中画
        int imagew = screenWidth * 1 / 4;
        // The picture-in-picture frame is 1/4 of the width at 16:9; a 1920 px screen gives 480 x
        // 270.
        int imageH = screenWidth * 1 / 4 * 9 / 16;

        // The frame sits at the top right, and the chat column below uses the same width.
        RelativeLayout.LayoutParams changeScreenparams = new RelativeLayout.LayoutParams(imagew, imageH);
        changeScreenparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


        //照片右边
        RelativeLayout.LayoutParams layoutCparams = new RelativeLayout.LayoutParams(imagew, ViewGroup.LayoutParams.MATCH_PARENT);
        // The chat content fills the rest of the right column below the picture-in-picture frame.
        layoutCparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutCparams.addRule(RelativeLayout.BELOW, R.id.changeScreenview);

        thumbView.setLayoutParams(thumbparams);
        changeScreenView.setLayoutParams(changeScreenparams);
        contentLayout.setLayoutParams(layoutCparams);

    }


    public static final int MSG_UPDATE_PROGRESS = 1;
    /**
     * The progress loop runs every 500 ms while playback is on.
     */
    private static final int UPDATE_PROGRESS_INTERVAL = 500;

    /**
     * Set by the camera's loading events; while true, progress events are ignored.
     */
    private boolean loading = false;

    /**
     * Created on the activity's thread, so handleMessage runs on the UI thread and can update the
     * views directly.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Refreshes both time labels and the bar's range and progress from the shared fields
            // each time it runs.
            if (msg.what == MSG_UPDATE_PROGRESS) {
                setTimeText(bottomBar.getCTimeView(), currentPositionMs);
                setTimeText(bottomBar.getTTimeView(), durationMs);

                bottomBar.setMax(durationMs);
                bottomBar.setProgress(currentPositionMs);
                // While the limit applies, the shared dialog is shown again if it was dismissed,
                // playback pauses and the loop ends instead of being scheduled again.
                if (limitWarningActive) {
                    if (warningDialog != null && !warningDialog.isShowing()) {
                        warningDialog.show();
                    }
                    pausePlayback();
                    progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
                } else {
                    progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_PROGRESS_INTERVAL);
                }
            }
        }
    };

    //切换全屏/显隐 topbar/bottombar
    private void toggleControls() {
        // The top bar decides the new visibility, and the bottom bar follows it so the two never
        // differ.
        boolean visible = topBar.showOrHideTopbar();
        bottomBar.showOrHideTopbar(visible);

        // Hiding the controls also closes an open speed panel.
        if (speedView != null && speedView.getVisibility() == View.VISIBLE) {
            speedView.setVisibility(View.GONE);
        }

    }


    @Override
    public void onStartTrackingTouch(TCPointSeekBar pointSeekBar) {
        LogUtils.logTag("recodeplayer", "onStartTrackingTouch");
        // Stops the loop while dragging so timed updates do not move the seek bar thumb under the
        // finger.
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        seekTracking = true;
    }

    @Override
    public void onStopTrackingTouch(TCPointSeekBar pointSeekBar) {
        LogUtils.logTag("recodeplayer", "onStopTrackingTouch");
        // A release at the current position does nothing. Otherwise the page seeks, switches to
        // playing and restarts the loop at once.
        if (currentPositionMs != pointSeekBar.getProgress()) {
            seekTracking = false;
            playing = true;
            bottomBar.getIv_pauseView().setImageResource(R.drawable.icon_live_pause);
            seekToPosition(pointSeekBar.getProgress());
            progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        }
    }


    @Override
    public void onStopPlayback() {
        super.onStopPlayback();
        // Playback is paused when the base activity asks to stop playback.
        pausePlayback();

    }


    public String formatTime(int milliseconds) {
        // Example: 3725000 ms gives "01:02:05" and 65000 ms gives "01:05"; the hour field appears
        // only from one hour on.
        int totalSeconds = milliseconds / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        if (hours != 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    private boolean playFinished = false;

    @Override
    public void onProgressChanged(TCPointSeekBar seekBarProgress, int progress, boolean fromUser) {
        if (progress * 1.0f / 1000f > durationMs) {
            LogUtils.logTag("recodeplayer", "大多了：" + progress);
        }
        // While the user drags, the current time label follows the thumb, before any seek is made.
        setTimeText(bottomBar.getCTimeView(), progress);
    }


    // 时间格式化函数
    public void setTimeText(TextView textView, int milliseconds) {

        // Uses the same format as formatTime, with the hours shown only when non-zero, and writes
        // it into the given label.
        int totalSeconds = milliseconds / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        String formatted;
        if (hours != 0) {
            formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            formatted = String.format("%02d:%02d", minutes, seconds);
        }
        textView.setText(formatted);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Tapping the picture-in-picture frame swaps camera and whiteboard; swapVideoLayout
        // ignores it without a whiteboard.
        if (id == R.id.changeScreenview) { // 小窗切换
            swapVideoLayout(!cameraOnMain);
        } else if (id == R.id.camera_videoview) { // 大窗点击切换全屏
            // Only a tap on whichever view is in the main area toggles the controls; a tap on the
            // small window's view does nothing here.
            if (cameraOnMain) {
                toggleControls();
            }
        } else if (id == R.id.board_videoview) { // 大窗点击切换全屏
            if (!cameraOnMain) {
                toggleControls();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is set before the layout is inflated, so layoutVideoViews measures the final
        // screen size.
        setScreenOrientation(1);

        // Must be set before initViews, whose listeners and layout code use hostActivity as their
        // Context.
        hostActivity = this;
        if (MyApp.isPlaying) {
            MusicService.pauseMusic(hostActivity);
        }
        // Hides the status bar; onResume sets this again because the system can show it while the
        // activity is in the background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  // 全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);  // 点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  // 屏幕常亮
        // FLAG_SECURE blocks screenshots and screen recording of this page.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);  // 禁止截屏

        setContentView(R.layout.activity_liverecode1half);

        // The order matters: the course id must be read before loadLiveInfo builds its URL, and
        // the views must exist before the response fills them.
        readIntentExtras();
        initViews();
        loadLiveInfo();

        registerNetworkReceiver();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE drops any brightness override on this window and follows the
        // system setting.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE; // -1 表示跟随系统
        getWindow().setAttributes(lp);
        pageName = "直播课回放";
        trackPageStart(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logTag("recodeplayer", "onDestroy()===============");
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onCreate failed before registering it, so the error is swallowed.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }

        if (cameraVideoView != null) {
            cameraVideoView.onDestroy();
        }
        if (boardVideoView != null) {
            boardVideoView.onDestroy();
        }
        // Removes any pending progress message so the loop does not run against a destroyed page.
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);

    }

    boolean resumeRequested = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Remembers that this pause came from the lifecycle, so onResume restarts playback; the
        // first onResume after onCreate sees false and does not start it.
        resumeRequested = true;
        pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // videoId is known only after course info has loaded. The stored play seconds for it
        // become the resume point; for example, 75 stored seconds resume at 75000 ms.
        if (this.videoId != null) {
            int second = ProgramRecordStore.getPlaySeconds(dbHelper, this.videoId);
            currentPositionMs = second * 1000;
        }
        // With a non-zero restored position, resumePlayback takes its plain-resume branch; a
        // restored 0 makes it load the videos from the start.
        if (resumeRequested) {
            resumePlayback();
            resumeRequested = false;
        }


    }

}
