/*
 * A GridLayoutManager that allows vertical scrolling only while the flag from setScrollEnabled is
 * on. Turning the flag off leaves vertical drags to an enclosing scrolling parent.
 */
package com.evtetro.dygq.ui.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of pictures whose own scrolling can be switched off (for grids inside a scrolling page).
 */
public class PicGridManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public PicGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so turning the flag on never makes a horizontal grid scroll
        // vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
