/*
 * A RecyclerView that reports each touch to an optional listener before normal handling and draws
 * no bottom fading edge.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MessageRecycler extends RecyclerView {
    private MessageTouchListener touchListener;
    public MessageRecycler(Context context) {
        super(context);
    }

    public MessageRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Returning zero suppresses the bottom fade whatever the fading-edge settings are. The top
        // edge is left to the default.
        return 0.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(touchListener != null) {
            // The listener only observes the event. super still decides whether it is consumed, so
            // scrolling behaves as usual.
            touchListener.onTouch(e);
        }
        return super.onTouchEvent(e);
    }

    public void setMessageListTouchListener(MessageTouchListener messageListTouchListener) {
        this.touchListener = messageListTouchListener;
    }

    public interface MessageTouchListener {
        void onTouch(MotionEvent event);
    }
}
