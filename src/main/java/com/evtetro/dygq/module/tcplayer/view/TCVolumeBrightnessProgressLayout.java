/*
 * Builds a vertical, centred icon-and-bar overlay in code and keeps it hidden until show() is
 * called. Each show() restarts a one-second hide timer, so repeated calls during a swipe keep it
 * on screen. setImageResource and setProgress only update the child views and never make the
 * overlay visible.
 */
package com.evtetro.dygq.module.tcplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Volume or brightness feedback shown while the user swipes on the video: an icon and a level, hidden again after a second.
 */
public class TCVolumeBrightnessProgressLayout extends LinearLayout {
    private final ImageView iconView;
    private final ProgressBar progressBar;
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public TCVolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar runs from 0 to 100, so callers pass a percentage.
        progressBar.setMax(100);
        addView(iconView);
        addView(progressBar);
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Dropping the pending hide first means only the latest call's one-second timer fires.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 1000);
    }
}
