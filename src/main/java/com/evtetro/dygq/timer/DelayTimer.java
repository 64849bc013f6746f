/*
 * Runs a callback once on a java.util.Timer thread 15 seconds after start. Calling start again
 * cancels the earlier timer first, and cancel drops any pending run.
 */
package com.evtetro.dygq.timer;

import java.util.Timer;
import java.util.TimerTask;

public class DelayTimer {

    public interface Callback {
        void onTimeout();
    }

    public interface Callback2 extends Callback {
    }

    /**
     * Null until start, and null again after cancel.
     */
    Timer timer;
    Callback callback;

    public DelayTimer(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback.onTimeout();
            }
        }, 15 * 1000L);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
