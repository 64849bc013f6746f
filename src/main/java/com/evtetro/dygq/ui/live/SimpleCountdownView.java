/*
 * Counts down to a start time, shown as two-digit days, hours, minutes and seconds. start parses
 * the target as seconds and posts the first tick one second later. Each tick recomputes the
 * remaining time from the system clock. While time remains and stop has not been called, the tick
 * reposts itself; otherwise it shows all zeros and posts no further tick.
 */
package com.evtetro.dygq.ui.live;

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

public class SimpleCountdownView extends FrameLayout {
    
    public static final int TIME = 1;
    private boolean isStop = false;
    long start_time;
    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIME) {
                long now_time = System.currentTimeMillis();
                // Remaining time is start_time minus the current epoch seconds, so start_time must
                // be in seconds. For 90061 remaining, 90061/86400 gives 1 day, the remainder
                // 3661/3600 gives 1 hour, 61/60 gives 1 minute, and 1 second is left.
                long distance = start_time - now_time / 1000;//单位s
                if (distance > 0 && !isStop) {
                    // The next tick is posted before the texts update. Because each tick
                    // recomputes from the clock, a late tick still shows the correct time.
                    mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    dayView.setText(getText(distance/86400));
                    hourView.setText(getText((distance % 86400) /3600));
                    minuteView.setText(getText(distance % 3600 /60));
                    secondView.setText(getText(distance % 60));
                } else {
                    dayView.setText("00");
                    hourView.setText("00");
                    minuteView.setText("00");
                    secondView.setText("00");
                }

            }
        }
    };

    /**
     * Pads values below ten with a leading zero: 5 becomes "05" and 10 stays "10". Longer values,
     * such as 123 days, are shown in full.
     */
    private String getText(long day) {
        if (day >=10) {
            return String.valueOf(day);
        } else {
            return "0"+day;
        }
    }

    public SimpleCountdownView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SimpleCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleCountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The inflated layout fills this frame.
     */
    private void init(Context context) {
        View timeView = LayoutInflater.from(context).inflate(R.layout.view_countdown_simple, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(timeView,layoutParams);
        dayView = (TextView) timeView.findViewById(R.id.day);
        hourView = (TextView) timeView.findViewById(R.id.hour);
        minuteView = (TextView) timeView.findViewById(R.id.minute);
        secondView = (TextView) timeView.findViewById(R.id.second);
    }

    public void start(String startTime) {
        this.setVisibility(VISIBLE);
        start_time = CommonUtil.parseLongSafe(startTime);
        mHandler.sendEmptyMessageDelayed(TIME, 1000);
    }

    /**
     * The handler sees the flag on its next tick and shows zeros instead of reposting.
     */
    public void stop() {
        isStop = true;
        this.setVisibility(GONE);
    }
}
