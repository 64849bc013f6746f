/*
 * Holds a static hook taking a scroll listener, current position and scroll deltas.
 */
package com.evtetro.dygq.ui.self;

public final class ScrollUtils {

    public static void notifyScrollChanged(MyScrollView.OnScrollChangeListener callback, int curX, int curY, int deltaX, int deltaY) {
    }
}
