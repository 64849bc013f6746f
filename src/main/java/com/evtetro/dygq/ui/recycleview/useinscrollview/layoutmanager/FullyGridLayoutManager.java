/*
 * A grid layout manager that never scrolls vertically, whatever orientation it is given, so a grid
 * placed in a scrolling parent leaves vertical drags to that parent.
 */
package com.evtetro.dygq.ui.recycleview.useinscrollview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
