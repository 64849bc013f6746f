/*
 * Turns scroll gestures over a video view into volume changes or seek offsets reported through
 * VideoGestureListener. Callers must call beginGesture on each touch-down, which resets the mode
 * and captures the starting volume, then forward every scroll to onScroll. The first qualifying
 * scroll picks the mode, and later scrolls act on it. Volume mode writes the music stream
 * directly, while seek mode only reports the horizontal offset and leaves seeking to the listener.
 * setScreenBrightness is separate and writes the system brightness setting.
 */
package com.evtetro.dygq.player.video;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * 视频手势处理工具类
 */
public class VideoGestureHandler {
    private static final String TAG = "VideoGestureUtil";
    /**
     * Width of the video view in pixels; its half splits the left and right sides.
     */
    private int videoWidth;
    private Context context;// 上下文
    /**
     * window and windowParams are set only when constructed with an Activity and stay null
     * otherwise.
     */
    private Window window;
    private WindowManager.LayoutParams windowParams;
    private AudioManager audioManager; // 音频管理器
    private ContentResolver contentResolver;
    private VideoGestureListener listener; // 回调
    /**
     * Read once in the constructor; used as the number of volume steps across the view height.
     */
    private int maxVolume = 0; // 最大音量
    private int downVolume = 0;// 拖动开始的音量
    private int downProgress; // 按下时的播放时间
    private int gestureMode = 0; // 手势模式，0未定义 1音量，2亮度 3滑动
    private static final int MODE_IDLE = 0; // 空闲
    private static final int MODE_VOLUME = 1; // 音量
    private static final int MODE_BRIGHTNESS = 2; // 亮度
    private static final int MODE_SEEK = 3; // 按进度滑动
    /**
     * Horizontal distance in pixels from the touch-down point beyond which an idle gesture becomes
     * a seek.
     */
    private int seekThreshold = 20;
    private static float MAX_BRIGHTNESS = 255;
    /**
     * Reset to 0 by beginGesture; otherwise changed only through setVideoProgress.
     */
    private int videoProgress;

    /**
     * The maximum music volume is read here, so onScroll can size its volume steps.
     */
    public VideoGestureHandler(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        contentResolver = context.getContentResolver();
        if (this.context instanceof Activity) {
            window = ((Activity) context).getWindow();
            windowParams = window.getAttributes();
        }
    }

    /**
     * 记录按下时的状态
     */
    public void beginGesture(int videoWidth, int downProgress) {
        videoProgress = 0;
        this.videoWidth = videoWidth;
        gestureMode = MODE_IDLE;
        downVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.downProgress = downProgress;
    }

    /**
     * 转发onScroll消息
     */
    public void onScroll(int height, MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // 判断手势
        switch (gestureMode) {
            // The scroll that selects a mode changes nothing itself. On the left half with little
            // horizontal movement the mode stays idle, so each later scroll decides again.
            // Brightness mode is never chosen here.
            case MODE_IDLE:
                // 水平滑动超过阈值时调节进度，否则在右半边调节音量
                if (Math.abs(downEvent.getX() - moveEvent.getX()) > seekThreshold) {
                    gestureMode = MODE_SEEK;
                } else {
                    // videoWidth / 2 is integer division: a width of 1081 splits at 540, and x
                    // equal to it counts as the right half.
                    if (!(downEvent.getX() < videoWidth / 2)) {
                        gestureMode = MODE_VOLUME;
                    }
                }
                break;
            case MODE_VOLUME:
                // Pixels per volume step. With height 900 and maxVolume 15, a step is 60 px; an
                // upward drag of 130 px from volume 5 gives (int)(2.17 + 5) = 7, and percent 7 /
                // 15 × 100 ≈ 46.7.
                int stepHeight = height / maxVolume;
                int newCurrentVolume = ((int) ((downEvent.getY() - moveEvent.getY()) / stepHeight + downVolume));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
                // The percent is computed from the requested volume, not read back from
                // AudioManager.
                float percent = newCurrentVolume / Float.valueOf(maxVolume) * 100;
                if (listener != null)
                    listener.onVolumeChanged(percent);
                break;
            case MODE_SEEK:
                // The offset is measured from the touch-down point, not the previous event, so
                // each call reports the total displacement, positive to the right, converted to
                // dp.
                float offsetX = moveEvent.getX() - downEvent.getX();
                if (listener != null)
                    listener.onSeek(DensityUtils.pxToDp(context, offsetX));
                break;
        }
    }

    public int getVideoProgress() {
        return videoProgress;
    }

    /**
     * True once the current gesture has become a seek, until the next beginGesture.
     */
    public boolean isSeeking() {
        return gestureMode == MODE_SEEK;
    }

    /**
     * Returns 0 when the setting is missing.
     */
    private int getScreenBrightness() {
        int nowBrightnessValue = 0;
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(contentResolver,
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * Below Android 6.0 this does nothing. Without write permission it opens the system permission
     * screen instead of setting the value. NEW_TASK is added because the context may not be an
     * Activity.
     */
    public void setScreenBrightness(int value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!android.provider.Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                android.provider.Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, value);
            }
        }
    }

    public void setListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    public void setVideoProgress(int longPressSeekTime) {
        this.videoProgress = longPressSeekTime;
    }


    /**
     * onScroll calls only onVolumeChanged and onSeek.
     */
    public interface VideoGestureListener {
        /**
         * 音量改变
         *
         * @param percent 当前百分比
         */
        void onVolumeChanged(float percent);

        /**
         * 亮度改变
         *
         * @param percent 当前百分比
         */
        void onBrightnessChanged(float percent);

        /**
         * 水平滑动改变进度
         *
         * @param moveDistance 当前
         */
        void onSeek(int moveDistance);
    }
}
