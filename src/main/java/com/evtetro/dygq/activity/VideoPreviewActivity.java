/*
 * Plays one video, chosen by its file id, in a player view and turns the screen with the device's
 * tilt unless system auto-rotate is off or the player's rotate lock is on. onCreate reads the
 * auto-rotate setting and watches it with a content observer, so the autoRotateDisabled flag read
 * by the orientation listener stays current. The orientation listener snaps raw angles into four
 * buckets and, when the bucket changes, requests the matching screen orientation and sets play
 * mode 5 for portrait or 6 for landscape. One lock listener, shared by both player controllers,
 * disables or re-enables that orientation listener. The lifecycle methods forward to the player,
 * and onDestroy also stops the listener and unregisters the observer.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.databinding.ActivityVideoPreviewBinding;
import com.evtetro.dygq.module.tcplayer.controller.PlayerControllerHub;
import com.evtetro.dygq.util.CommonUtil;

public class VideoPreviewActivity extends ImmesionTransActivity {
    public ActivityVideoPreviewBinding binding;
    public String fileId;

    private ContentObserver settingsObserver;
    private boolean autoRotateDisabled = false;  // Settings 是否禁止自动旋转

    /**
     * 读取系统自动旋转设置，更新 autoRotateDisabled。
     *
     * 效果：
     *   accelerometer_rotation = 1 → autoRotateDisabled = false（旋转正常）
     *   accelerometer_rotation = 0 → autoRotateDisabled = true （旋转被禁止）
     */
    private void readAutoRotateSetting() {
        // A missing setting defaults to 0 and so counts as disabled; any value other than 0 or 1
        // leaves the flag as it was.
        int val = Settings.System.getInt(mActivity.getContentResolver(),
            Settings.System.ACCELEROMETER_ROTATION, 0);
        if (val == 0) {
            autoRotateDisabled = true;
        } else if (val == 1) {
            autoRotateDisabled = false;
        }
    }

    /**
     * The id goes under the "FileId" extra, which onCreate reads back with the same key.
     */
    public static void launch(Context context, String fileId) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("FileId", fileId);
        context.startActivity(intent);
    }

    private OrientationEventListener orientationListener;
    /**
     * Mirrors the last state the lock listener received.
     */
    private boolean rotateLockOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview);

        // ==================== 系统自动旋转设置检测 ====================
        readAutoRotateSetting();

        // ==================== 自动旋转设置变更监听 ====================
        settingsObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                readAutoRotateSetting();
            }
        };
        // The Handler is created on the thread running onCreate, so onChange refreshes the flag on
        // that same thread, where the orientation listener also reads it.
        mActivity.getContentResolver().registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true, settingsObserver);

        // ==================== 获取 fileId ====================
        Intent intent = getIntent();
        fileId = intent.getStringExtra("FileId");

        // Starts in mode 5, the same mode the orientation listener sets for either portrait
        // orientation.
        binding.superPlayer.mSuperPlayerView.setmPlayMode(5);
        binding.superPlayer.setViewType(0);
        binding.superPlayer.mSuperPlayerView.setTopBarEnabled(false);
        binding.superPlayer.mSuperPlayerView.setBottomBarEnabled(false);

        // ==================== 锁屏状态监听 ====================
        PlayerControllerHub.RotateLockListener rotateLockListener = lockOn -> {
            // Nothing happens, not even recording the lock state, until the orientation listener
            // below has been created.
            if (orientationListener != null) {
                if (lockOn) {
                    orientationListener.disable();
                    CommonUtil.showShortToast(mContext, "已锁屏");
                } else {
                    // 解锁时在播放模式为 2、5、6 时恢复重力感应旋转
                    int playMode = binding.superPlayer.mSuperPlayerView.getRequestPlayMode();
                    // Unlocking re-enables tilt rotation only in modes 2, 5 or 6; in any other
                    // mode the listener stays disabled.
                    if (playMode == 2 || playMode == 5 || playMode == 6) {
                        orientationListener.enable();
                    }
                }
                rotateLockOn = lockOn;
                // Both controllers get the same state, so whichever one is showing reflects the
                // lock.
                binding.superPlayer.mSuperPlayerView.fullScreenController.setRotateLockOn(lockOn);
                binding.superPlayer.mSuperPlayerView.windowController.setRotateLockOn(lockOn);
            }
        };
        binding.superPlayer.mSuperPlayerView.fullScreenController.setRotateLockListener(rotateLockListener);
        binding.superPlayer.mSuperPlayerView.windowController.setRotateLockListener(rotateLockListener);

        // ==================== 重力感应旋转 ====================
        /**
         * 守卫拦截：
         *   autoRotateDisabled → 直接 return，不调 setRequestedOrientation
         *   锁屏时监听器被 disable，不会回调
         */
        orientationListener = new OrientationEventListener(mContext) {
            // Both start at 0, so a first reading in the upright bucket does not trigger a
            // rotation.
            int angle, mLastAngle;

            @Override
            public void onOrientationChanged(int orientation) {
                // Returning early also leaves angle untouched, so once rotation is allowed again
                // the next reading is compared with the last bucket seen before.
                if (autoRotateDisabled) return;

                mLastAngle = angle;

                // ==================== 角度离散化 ====================
                if (orientation > 350 || (orientation >= 0 && orientation < 10)) {
                    angle = 0;    // 正竖屏
                } else if (orientation > 80 && orientation < 100) {
                    angle = 90;   // 反向横屏
                } else if (orientation > 170 && orientation < 190) {
                    angle = 180;  // 反向竖屏
                } else if (orientation > 260 && orientation < 280) {
                    angle = 270;  // 横屏
                }

                // ==================== 去抖动 & 旋转 ====================
                /*
                 * 仅当角度发生离散跳变（0↔90，90↔180 等）时执行旋转。
                 * 同一离散区间内多帧合并，避免频繁适配。
                 */
                if (mLastAngle != angle) {
                    // Skips the request when the activity already has the target orientation, for
                    // example after a re-enable that lands in the same bucket.
                    int screenOrientation = getRequestedOrientation();

                    if (angle == 0 && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        binding.superPlayer.mSuperPlayerView.setRequestPlayMode(5);
                    } else if (angle == 180 && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        binding.superPlayer.mSuperPlayerView.setRequestPlayMode(5);
                    } else if (angle == 90 && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        binding.superPlayer.mSuperPlayerView.setRequestPlayMode(6);
                    } else if (angle == 270 && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        binding.superPlayer.mSuperPlayerView.setRequestPlayMode(6);
                    }
                }
            }
        };
        // Enabled straight away, before any lock event; the lock listener is what turns it off
        // later.
        orientationListener.enable();

        // ==================== 播放视频 ====================
        binding.superPlayer.setVedioId(fileId);

        // Hides the full-screen controller at start.
        binding.superPlayer.mSuperPlayerView.fullScreenController.hide();
        binding.superPlayer.mSuperPlayerView.windowController.setPreFullScreenMode(true);

        // 亮度跟随系统设置
        Window wd = getWindow();
        WindowManager.LayoutParams lp = wd.getAttributes();
        lp.screenBrightness = -1;
        wd.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止重力感应并注销设置监听，避免页面销毁后继续回调
        if (orientationListener != null) {
            // Stops sensor callbacks so they cannot call setRequestedOrientation on a destroyed
            // activity.
            orientationListener.disable();
        }
        if (settingsObserver != null) {
            mActivity.getContentResolver().unregisterContentObserver(settingsObserver);
        }
        // The player is released last, after the listener and observer that could still touch it
        // are stopped.
        binding.superPlayer.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the player.
        binding.superPlayer.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the player.
        binding.superPlayer.onResume();
    }
}
