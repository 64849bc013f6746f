/*
 * Text view for system notices that hides itself a fixed time after each showMessage call. Every
 * call restarts the hide timer, so the last call decides when the view disappears.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 系统通知视图，显示后定时自动隐藏
 */

public class SystemMessageView extends AppCompatTextView {
    /**
     * Delay in milliseconds before hiding; 5000 is five seconds.
     */
    private int duration = 5000;
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };
    private Handler handler;

    public SystemMessageView(Context context) {
        super(context);
        // The no-argument Handler binds to the Looper of the thread that builds the view, which is
        // where the hide task runs.
        handler = new Handler();
    }

    public SystemMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public SystemMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
    }

    public void showMessage(String message) {
        // A null or blank message keeps the previous text but still shows the view and restarts
        // the timer.
        if (message != null && message.trim().length() > 0) {
            setText("系统通知：" + message);
        }
        setVisibility(VISIBLE);
        // Cancelling the pending hide first lets the timer restart; calls at 0 s and 3 s hide the
        // view at 8 s, not at 5 s.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, duration);
    }
}
