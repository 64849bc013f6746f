/*
 * Builds its two children in code, a centred label above a horizontal bar, and starts hidden.
 * Callers set the text and progress, then call show.
 */
package com.evtetro.dygq.module.tcplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Seek feedback shown while the user drags across the video: target time and progress, hidden again after a second.
 */
public class TCVideoProgressLayout extends LinearLayout {
    private final TextView timeView;
    private final ProgressBar progressBar;
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public TCVideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        timeView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar's range is 0 to 100, so callers pass a percentage to setProgress.
        progressBar.setMax(100);
        addView(timeView);
        addView(progressBar);
        setVisibility(GONE);
    }

    public void setTimeText(String text) {
        timeView.setText(text);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing any pending hide first restarts the one-second timer, so repeated show calls
        // during a drag keep it visible until a second after the last call.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 1000);
    }
}
