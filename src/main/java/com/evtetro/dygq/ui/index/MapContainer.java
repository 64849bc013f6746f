/*
 * Keeps an enclosing NestedScrollView from taking gestures that start inside this layout. While a
 * gesture is in progress it asks the scroll view not to intercept, and it lifts that request on
 * finger up.
 */
package com.evtetro.dygq.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public class MapContainer extends RelativeLayout {

    public NestedScrollView mScrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // setScrollView must have run before the first touch.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mScrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false lets touches still reach child views; onTouchEvent then consumes
        // whatever they leave.
        return false;
    }

    public void setScrollView(NestedScrollView mScrollView) {
        this.mScrollView = mScrollView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
