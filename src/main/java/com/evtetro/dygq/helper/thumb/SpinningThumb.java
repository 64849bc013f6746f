/*
 * Spins a circular image while music plays. Callers pass each music service state and song id to
 * onStateChanged. A playing state starts or resumes the rotation, a paused state freezes it, and
 * an idle state stops it and resets the angle to 0°. A change of song id also resets the angle
 * before the state is applied.
 */
package com.evtetro.dygq.helper.thumb;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.moudle.music.MusicService;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpinningThumb {
    private final BaseActivity activity;
    private final ObjectAnimator animator;
    private String songId;

    public SpinningThumb(BaseActivity activity, CircleImageView thumb) {
        this.activity = activity;
        animator = ObjectAnimator.ofFloat(thumb, "rotation", 0f, 360f);
        // One full turn every 20 seconds at constant speed, repeating until it is cancelled.
        animator.setDuration(20000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void onStateChanged(String state, String songId) {
        // Updates are ignored once the activity is finishing, so the view is not animated during
        // teardown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only a new non-null id resets the angle; a null id keeps the current angle and the
        // stored id.
        if (songId != null && !songId.equals(this.songId)) {
            this.songId = songId;
            animator.cancel();
            ((CircleImageView) animator.getTarget()).setRotation(0f);
        }
        if (MusicService.STATE_PLAYING.equals(state)) {
            // A paused animator resumes from its angle, one that was never started or was
            // cancelled starts from 0°, and one that is already running is left alone.
            if (animator.isPaused()) {
                animator.resume();
            } else if (!animator.isStarted()) {
                animator.start();
            }
        } else if (MusicService.STATE_PAUSED.equals(state)) {
            animator.pause();
        } else if (MusicService.STATE_IDLE.equals(state)) {
            animator.cancel();
            ((CircleImageView) animator.getTarget()).setRotation(0f);
        }
    }
}
