/*
 * Counts down to an end time in epoch seconds, showing days, hours, minutes and seconds as
 * two-digit texts. startCountdown parses the end time and posts a tick message one second ahead.
 * Each tick recomputes the remaining seconds from the current clock, so skipped or late ticks do
 * not drift. While time remains and finished is false, each tick posts the next tick before
 * drawing. Otherwise it writes zeros and ends the chain. stopCountdown only sets finished and
 * hides the view, so any pending tick ends the chain.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class CountdownView extends FrameLayout {
    public static final int WHAT_TICK = 1;
    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;

    /**
     * Epoch seconds, because each tick compares it with the current milliseconds divided by 1000.
     */
    long endTime;
    private boolean finished = false;

    public CountdownView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Pads single digits only, so 7 gives "07" and 123 days gives "123".
     */
    private String formatTwoDigits(long num) {
        return num >= 10 ? String.valueOf(num) : ("0" + num);
    }

    /**
     * Created without a Looper argument, so the handler uses the looper of the thread that
     * constructs the view, and every tick runs there.
     */
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == WHAT_TICK) {
                long nowTime = System.currentTimeMillis();
                // The division binds first, so the current time is turned into seconds before it
                // is subtracted from endTime.
                long remain = endTime - nowTime / 1000;
                if(remain <= 0 || finished) {
                    dayView.setText("00");
                    hourView.setText("00");
                    minuteView.setText("00");
                    secondView.setText("00");
                } else {
                    // Rescheduled only in this branch, so the chain stops after the first tick
                    // that finds no time left or finished set.
                    tickHandler.sendEmptyMessageDelayed(WHAT_TICK, 1000);
                    // Example: remain 90061 gives 1 day, 1 hour (3661 / 3600), 1 minute (61 / 60)
                    // and 1 second.
                    long day = remain / 3600 / 24;
                    long hour = remain % (3600 * 24) / 3600;
                    long minute = remain % 3600 / 60;
                    long second = remain % 60;
                    dayView.setText(formatTwoDigits(day));
                    hourView.setText(formatTwoDigits(hour));
                    minuteView.setText(formatTwoDigits(minute));
                    secondView.setText(formatTwoDigits(second));
                }
            }
        }
    };

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_countdown_small, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        dayView = view.findViewById(R.id.day);
        hourView = view.findViewById(R.id.hour);
        minuteView = view.findViewById(R.id.minute);
        secondView = view.findViewById(R.id.second);
    }

    /**
     * The argument is used as the end time. The first redraw comes after one second. finished is
     * reset, so the countdown runs again after stopCountdown.
     */
    public void startCountdown(String start_time) {
        setVisibility(VISIBLE);
        endTime = CommonUtil.parseLongSafe(start_time);
        finished = false;
        // Dropping any pending tick keeps a single chain running when startCountdown is called
        // again.
        tickHandler.removeMessages(WHAT_TICK);
        tickHandler.sendEmptyMessageDelayed(WHAT_TICK, 1000);
    }

    public void stopCountdown() {
        // Pending ticks are not removed. The next tick sees finished, writes zeros and does not
        // reschedule.
        this.finished = true;
        setVisibility(GONE);
    }
}
