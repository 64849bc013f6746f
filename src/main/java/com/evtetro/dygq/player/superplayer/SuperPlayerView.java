/*
 * Owns one TXVodPlayer and one controller view and routes between them. Controller actions arrive
 * through the PlayerHub methods and drive the player, while player events update the controller,
 * start danmaku once playback begins and are forwarded to the page's vod listener. playWithModel
 * starts the direct URL at once and, when a fileId is present, fetches the stream list to fill the
 * quality menu. Play state and orientation changes reach the page through VideoPlayCallback.
 */
package com.evtetro.dygq.player.superplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.lib.player.request.PlayInfoRequest;
import com.evtetro.dygq.module.tcplayer.controller.PlayerControllerHub;
import com.evtetro.dygq.module.tcplayer.controller.TCVodControllerSmall;
import com.evtetro.dygq.module.tcplayer.view.TCDanmuView;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.player.video.PlayInfoResponse;
import com.evtetro.dygq.player.video.QualityItemFactory;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * The VOD player: a video surface, the danmaku layer and one controller over the LiteAV VOD player. playMode is the
 * layout mode the page set (1 window, 3 background, 5 portrait full screen); requestPlayMode the one in force (2 and 6
 * landscape). The controller is known under every name the pages use for it.
 */
public class SuperPlayerView extends FrameLayout implements PlayerControllerHub.PlayerHub, ITXVodPlayListener {
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * The constructor assigns the same controller object to every one of these public fields.
     */
    public TCVodControllerSmall windowController, fullScreenController, portraitController, landscapeController,
            smallController, largeController, controlView, playerController, mController, n;
    private final TCVodControllerSmall controller;
    private final TXVodPlayer vodPlayer;
    private final TCDanmuView danmuView;
    private VideoPlayCallback playCallback;
    private VideoQualityCallback qualityCallback;
    private ITXVodPlayListener vodListener;
    private int playMode = 1;
    private int requestPlayMode = 1;
    /**
     * 0 means stopped or finished; otherwise the value is STATE_PLAYING or STATE_PAUSED.
     */
    private int playState;
    /**
     * The speed is kept so every new play and danmaku start reuses the chosen rate.
     */
    private float speed = 1f;
    /**
     * Set once danmaku has started for the current fileId; setFileId and release reset it, and
     * sendDanmaku refuses to send until it is set.
     */
    private boolean danmakuStarted;
    private String url, fileId, goodsId, commentId, danmakuDraft;

    public SuperPlayerView(Context context, String cacheDir) {
        super(context);
        // Children stack in order, all filling the view: video at the bottom, danmaku over it and
        // controls on top.
        TXCloudVideoView videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danmuView = new TCDanmuView(context);
        danmuView.setControllerVisible(false);
        addView(danmuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new TCVodControllerSmall(context);
        controller.setPlayerHub(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        windowController = fullScreenController = portraitController = landscapeController = smallController
                = largeController = controlView = playerController = mController = n = controller;
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setPlayerView(videoView);
        vodPlayer.setVodListener(this);
    }

    public void playWithModel(PlayerModel model) {
        // Playback starts from model.url at once. If play() rejects that URL, the quality lookup
        // still runs when a fileId is set.
        play(model.url);
        if (!CommonUtil.isValidString(model.fileId)) return;
        PlayInfoRequest request = new PlayInfoRequest();
        request.setListener(new PlayInfoRequest.PlayInfoListener() {
            @Override
            public void onSuccess(PlayInfoResponse info) {
                // The quality list replaces the controller's menu, and the entry whose URL equals
                // the one playing is marked current; if the direct URL is the HD stream's URL, HD
                // shows as selected.
                ArrayList<VideoQuality> list = QualityItemFactory.listFromStreams(info.getStreamMap());
                controller.setVideoQualityList(list);
                if (qualityCallback != null) qualityCallback.onQualityListReady(list);
                for (VideoQuality q : list) {
                    if (q.url != null && q.url.equals(url)) showQuality(q);
                }
            }

            @Override
            public void onFail(int errCode) {
            }
        });
        request.request(model);
    }

    private void play(String playUrl) {
        // A URL rejected by isValidString leaves the current playback and url untouched.
        if (!CommonUtil.isValidString(playUrl)) return;
        url = playUrl;
        vodPlayer.startPlay(playUrl);
        // The stored speed is reapplied on every start, so quality switches and replays keep the
        // chosen rate.
        vodPlayer.setRate(speed);
        controller.updatePlayType(1);
    }

    private void showQuality(VideoQuality q) {
        controller.setCurrentQuality(q);
        if (qualityCallback != null) qualityCallback.onQualityChange(q);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                setPlayState(STATE_PLAYING);
                // Danmaku starts on the first play-begin only, at the current position in
                // milliseconds (12.5 s becomes 12500). It needs a fileId and a BaseActivity
                // context.
                if (!danmakuStarted && CommonUtil.isValidString(fileId) && getContext() instanceof BaseActivity) {
                    danmakuStarted = true;
                    danmuView.startWithProgress((BaseActivity) getContext(), fileId, (long) (vodPlayer.getCurrentPlaybackTime() * 1000), speed);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Progress and duration arrive in milliseconds and are passed on as whole seconds,
                // so 65999 becomes 65.
                controller.updateVideoProgress(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) / 1000,
                        param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS) / 1000);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                setPlayState(0);
                if (playCallback != null) playCallback.onPlayFinish();
                break;
        }
        // Every event, handled or not, goes to the listener set through setViewType after the
        // handling above.
        if (vodListener != null) vodListener.onPlayEvent(player, event, param);
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        if (vodListener != null) vodListener.onNetStatus(player, status);
    }

    private void setPlayState(int state) {
        playState = state;
        // The controller icon and the page callback treat only STATE_PLAYING as playing, so paused
        // and stopped both show as not playing.
        controller.updatePlayIcon(state == STATE_PLAYING);
        if (playCallback != null) playCallback.onUpdatePlayState(state == STATE_PLAYING);
    }

    @Override
    public void pause() {
        // pause and resume do nothing when already in the target state; resume also needs a url,
        // which stop() clears.
        if (!vodPlayer.isPlaying()) return;
        vodPlayer.pause();
        setPlayState(STATE_PAUSED);
    }

    @Override
    public void resume() {
        if (url == null || vodPlayer.isPlaying()) return;
        vodPlayer.resume();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public boolean isPlaying() {
        return vodPlayer.isPlaying();
    }

    @Override
    public void seekTo(int seconds) {
        vodPlayer.seek(seconds);
    }

    public void stop() {
        // Clearing url makes resume() return early.
        vodPlayer.stopPlay(true);
        url = null;
        setPlayState(0);
    }

    public void replay() {
        play(url);
    }

    public void release() {
        danmuView.release();
        danmakuStarted = false;
    }

    @Override
    public void resumeLive() {
        resume();
    }

    @Override
    public void onRequestPlayMode(int mode) {
        boolean land = mode == 2 || mode == 6;
        setRequestPlayMode(mode);
        // The view must have been created with an Activity context, or this cast fails.
        Activity activity = (Activity) getContext();
        int fixed = controller.fixedOrientation;
        // Landscape uses the controller's fixedOrientation when it is 0 or more and plain
        // landscape otherwise; -1 gives SCREEN_ORIENTATION_LANDSCAPE, while a fixed
        // reverse-landscape value is used as is.
        activity.setRequestedOrientation(!land ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : fixed >= 0 ? fixed : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (playCallback != null) playCallback.onScreenOrientationLand(land);
    }

    /**
     * mode 2 is back from the full-screen controls: in landscape it returns to the page's layout mode, otherwise, like
     * mode 1 (back in the window), the page handles it.
     */
    @Override
    public void onBackPress(int mode) {
        int orientation = ((Activity) getContext()).getRequestedOrientation();
        if (mode == 2 && (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
            // Returning to playMode rather than a fixed mode restores whatever layout the page
            // set; mode 5 gives portrait full screen again.
            onRequestPlayMode(playMode);
            controller.restoreFullscreenControls();
        } else if (playCallback != null) {
            playCallback.onBack();
        }
    }

    @Override
    public void onQualitySelect(VideoQuality quality) {
        // Null, URL-less or already-playing qualities are ignored, so reselecting the current one
        // does not restart the stream.
        if (quality == null || !CommonUtil.isValidString(quality.url) || quality.url.equals(url)) return;
        // The position is captured before play() restarts the stream and sought to afterwards, so
        // a quality switch continues from the same point.
        float position = vodPlayer.getCurrentPlaybackTime();
        play(quality.url);
        vodPlayer.seek(position);
        showQuality(quality);
    }

    @Override
    public void onSpeedChange(float speed) {
        setPlaySpeed(speed);
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
        vodPlayer.setRate(speed);
        controller.setSpeedText(speed);
    }

    @Override
    public void onDanmaku(boolean on) {
        controller.setDanmakuShown(on);
        danmuView.setControllerVisible(on);
    }

    public void sendDanmaku(String content, boolean send) {
        // Sends only when the caller confirms, danmaku has started and the content passes
        // isValidString; the timestamp is the current position in milliseconds.
        if (!send || !danmakuStarted || !CommonUtil.isValidString(content)) return;
        danmuView.sendDanmaku((BaseActivity) getContext(), goodsId, commentId, UserDao.getUserId(getContext()), fileId, content,
                (long) (vodPlayer.getCurrentPlaybackTime() * 1000));
    }

    public void saveDanmaku(String content) {
        danmakuDraft = content;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int mode) {
        // Setting the page mode also makes it the requested mode, whereas setRequestPlayMode alone
        // leaves playMode in place for onBackPress to return to.
        playMode = mode;
        setRequestPlayMode(mode);
    }

    public void setmPlayMode(int mode) {
        setPlayMode(mode);
    }

    public int getRequestPlayMode() {
        return requestPlayMode;
    }

    public void setRequestPlayMode(int mode) {
        requestPlayMode = mode;
        controller.setPlayMode(mode);
    }

    public int getPlayState() {
        return playState;
    }

    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }

    public SuperPlayerView getVodController() {
        return this;
    }

    public void setTitle(String title) {
        controller.setTitle(title);
    }

    public void setFileId(String fileId) {
        // A new fileId releases the danmaku view and clears danmakuStarted, so danmaku restarts
        // for the new file at the next play-begin.
        this.fileId = fileId;
        release();
        controller.setFileId(fileId);
    }

    public void setVideoId(String videoId) {
        controller.setVideoId(videoId);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setVideoPosition(int position) {
        controller.setVideoPosition(position);
    }

    public void setBoughtState(boolean bought, boolean free) {
        controller.updatePurchaseState(bought, free);
    }

    public void setTopBarEnabled(boolean enabled) {
        controller.findViewById(R.id.layout_top).setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setBottomBarEnabled(boolean enabled) {
        controller.findViewById(R.id.layout_bottom).setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOptionVisible(boolean visible) {
        controller.setDanmakuVisible(visible);
    }

    public void setViewType(int type, ITXVodPlayListener listener) {
        // Each call replaces the vod listener, which receives all player and network events after
        // this view's own handling.
        vodListener = listener;
        controller.setViewType(type);
    }

    public void setVodQualityView(TCVodQualityView view) {
        controller.setVodQualityView(view);
    }

    public void setVideoPlayCallback(VideoPlayCallback callback) {
        playCallback = callback;
    }

    public void setVideoQualityCallback(VideoQualityCallback callback) {
        qualityCallback = callback;
    }

    public interface VideoPlayCallback {
        void onBack();

        void onScreenOrientationLand(boolean isLand);

        void onUpdatePlayState(boolean isPlaying);

        void onPlayFinish();
    }

    public interface VideoQualityCallback {
        void onQualityChange(VideoQuality quality);

        void onQualityListReady(ArrayList<VideoQuality> list);
    }
}
