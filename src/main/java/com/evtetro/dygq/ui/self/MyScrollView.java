/*
 * A ScrollView that passes every scroll position change to one listener, with the new and previous
 * horizontal and vertical offsets.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollChangeListener listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener, and passing null stops the callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the ScrollView has finished its own handling before the
        // listener sees the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onChange(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
