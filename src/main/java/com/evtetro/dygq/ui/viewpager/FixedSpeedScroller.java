// Scroller that runs every page switch of a ViewPager over one fixed duration.
package com.evtetro.dygq.ui.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
    /**
     * Duration in milliseconds.
     */
    private static final int DURATION = 800;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is discarded, so every call to this overload takes 800 ms whatever
        // the distance.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
