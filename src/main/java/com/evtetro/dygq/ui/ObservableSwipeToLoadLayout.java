/*
 * Extends the swipe-to-load layout so each scroll position change is passed on to one optional
 * listener. The base handling runs first, then the listener gets this layout with the new and old
 * offsets.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class ObservableSwipeToLoadLayout extends SwipeToLoadLayout {
    private SwipeScrollListener scrollListener = null;

    public ObservableSwipeToLoadLayout(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is reported until a listener is set, and setting null stops the reports.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(SwipeScrollListener scrollViewListener) {
        // Holds one listener only; each call replaces the one before.
        this.scrollListener = scrollViewListener;
    }

    public ObservableSwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableSwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SwipeScrollListener {
        void onScrolled(ObservableSwipeToLoadLayout scrollView, int x, int y, int oldx, int oldy);
    }


}
