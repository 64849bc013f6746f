/*
 * A frame layout that passes each touch event reaching its own onTouchEvent to an optional
 * listener and always consumes it.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EventFrameView extends FrameLayout {
    private TouchListener touchListener;
    public EventFrameView(@NonNull Context context) {
        super(context);
    }

    public EventFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EventFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touchListener != null) {
            touchListener.onTouch(event);
        }
        // Returning true claims the gesture even with no listener, so its later move and up events
        // keep arriving here instead of passing to views behind.
        return true;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public interface TouchListener {
        void onTouch(MotionEvent event);
    }
}
