/*
 * An always-indeterminate ProgressBar whose show and hide switch between VISIBLE and GONE, so a
 * hidden spinner takes no layout space.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning loading indicator shown while something is searched or loaded.
 */
public class LoadingBlackView extends ProgressBar {
    public LoadingBlackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
