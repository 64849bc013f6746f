/*
 * Abstract base for player control overlays. Subclasses implement hideControls and showControls
 * and assign the view fields they inflate, and any field left null is skipped. User actions go to
 * the PlayerHub: play or pause, replay, and seeks from the seek bar. Progress updates set the seek
 * bar and the time labels and store durationSec, which the seek callbacks later use to turn a bar
 * position back into seconds. A tap toggles the controls.
 */
package com.evtetro.dygq.module.tcplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.module.tcplayer.view.TCVideoProgressLayout;
import com.evtetro.dygq.module.tcplayer.view.TCVolumeBrightnessProgressLayout;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public abstract class PlayerControllerHub extends RelativeLayout implements TCPointSeekBar.SeekBarListener {

    public interface PlayerHub {
        void onBackPress(int mode);

        void onQualitySelect(VideoQuality quality);

        void onSpeedChange(float speed);

        void onRequestPlayMode(int mode);

        void resumeLive();

        void onDanmaku(boolean on);

        void pause();

        void resume();

        boolean isPlaying();

        void seekTo(int seconds);
    }

    public interface RotateLockListener {
        void onRotateLockChanged(boolean lockOn);
    }

    /**
     * Must be set before changePlayState or replay runs, because those methods call it without a
     * null check.
     */
    public PlayerHub playerHub;
    public int viewType;
    protected LayoutInflater inflater;
    protected ArrayList<VideoQuality> qualities;
    protected VideoQuality currentQuality;
    protected TCPointSeekBar seekBar;
    protected TextView currentTimeView, durationView;
    protected LinearLayout replayLayout;
    protected ProgressBar liveProgressBar;
    protected TCVolumeBrightnessProgressLayout gestureLayout;
    protected TCVideoProgressLayout progressLayout;
    protected boolean danmakuShown, bought, free, qualityDefaultSet;
    protected float currentSpeed = 1.0f;
    protected int currentPlayType;
    protected String title;
    private RotateLockListener rotateLockListener;
    /**
     * Starts true, so the first tap hides the controls; this assumes they are visible when the
     * view appears.
     */
    private boolean controlsShown = true;
    /**
     * The last duration given to updateVideoProgress. While it is 0, seek releases are ignored and
     * the drag preview shows 0.
     */
    private long durationSec;

    public PlayerControllerHub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControllerHub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    abstract void hideControls();

    abstract void showControls();

    public void setPlayerHub(PlayerHub hub) {
        playerHub = hub;
    }

    public void setRotateLockListener(RotateLockListener listener) {
        rotateLockListener = listener;
    }

    protected void requestRotateLock(boolean lockOn) {
        if (rotateLockListener != null) {
            rotateLockListener.onRotateLockChanged(lockOn);
        }
    }

    public void updatePlayType(int playType) {
        currentPlayType = playType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected void changePlayState() {
        if (playerHub.isPlaying()) {
            playerHub.pause();
        } else {
            playerHub.resume();
        }
    }

    protected void replay() {
        if (replayLayout != null) {
            replayLayout.setVisibility(GONE);
        }
        // Seeks to 0 and then resumes, so playback restarts from the beginning even if it had
        // ended.
        playerHub.seekTo(0);
        playerHub.resume();
    }

    public void updateVideoProgress(long currentSec, long durationSec) {
        this.durationSec = durationSec;
        if (seekBar != null && durationSec > 0) {
            // Multiplies in long before dividing, so there is no int overflow or early truncation.
            // Example: 30 s of 120 s with max 1000 gives 30*1000/120 = 250. A zero duration skips
            // the bar, but the labels are still set.
            seekBar.setProgress((int) (currentSec * seekBar.getMax() / durationSec));
        }
        if (currentTimeView != null) {
            currentTimeView.setText(CommonUtil.formatDuration(currentSec));
        }
        if (durationView != null) {
            durationView.setText(CommonUtil.formatDuration(durationSec));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles only on finger-up. Returning true for every action consumes the whole gesture,
        // so this view keeps receiving the moves and the up after a down.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (controlsShown) {
                hideControls();
            } else {
                showControls();
            }
            controlsShown = !controlsShown;
        }
        return true;
    }

    @Override
    public void onProgressChanged(TCPointSeekBar bar, int progress, boolean fromUser) {
        // Only drags by the user update the label, previewing the target time. Example: duration
        // 120, progress 500 of 1000 shows 60 s.
        if (fromUser && currentTimeView != null && bar.getMax() > 0) {
            currentTimeView.setText(CommonUtil.formatDuration(durationSec * progress / bar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(TCPointSeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(TCPointSeekBar bar) {
        // Seeking happens once, on release, rather than during the drag. Example: duration 120,
        // progress 750 of 1000 seeks to 90 s.
        if (playerHub != null && durationSec > 0 && bar.getMax() > 0) {
            playerHub.seekTo((int) (durationSec * bar.getProgress() / bar.getMax()));
        }
    }
}
