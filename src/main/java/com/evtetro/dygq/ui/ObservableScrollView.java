/*
 * A ScrollView that reports each scroll position change to one optional listener, after the base
 * class has handled it. The listener receives the view itself plus the new and old x and y
 * offsets.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollViewListener listener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // No listener is set until setScrollViewListener is called, and passing null stops the
        // reports.
        if (listener != null) {
            listener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // Holds one listener only; a second call replaces the first.
        this.listener = scrollViewListener;
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollViewListener {
        void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

}
