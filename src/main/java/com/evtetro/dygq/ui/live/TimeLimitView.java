/*
 * Pre-broadcast screen for a live class. It shows when the broadcast starts, counts down to it,
 * and offers a join button that broadcasts an ASK_JOIN_ROOM intent. The public setData takes a
 * state string: "0" shows the view and starts the countdown, while "1" and "2" hide it and stop
 * the ticking. The countdown ticks like SimpleCountdownView's, once a second from mHandler, with
 * start_time in seconds.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class TimeLimitView extends RelativeLayout {

    /**
     * Intent action sent through Context.sendBroadcast when the join button is tapped.
     */
    public static final String ASK_JOIN_ROOM = "ASK_JOIN_ROOM";
    long start_time;
    /**
     * Time in milliseconds of the last join broadcast; it starts at 0, so the first tap always
     * gets through.
     */
    long past_time;
    public static final int TIME = 1;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIME) {
                long now_time = System.currentTimeMillis();
                // Remaining seconds from the clock, split into days, hours, minutes and seconds,
                // and reposted each second until the count reaches zero or stop is called.
                long distance = start_time - now_time / 1000;//单位s
                if (distance > 0 && !isStop) {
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

    private String getText(long day) {
        if (day >=10) {
            return String.valueOf(day);
        } else {
            return "0"+day;
        }
    }



    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    TextView joinView;
    TextView starttimeView;
    public TimeLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_timelimit,null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        addView(inflate,layoutParams);
        initView(inflate);

    }

    private void initView(View inflate) {
        View view =inflate;
        dayView = view.findViewById(R.id.day);
        hourView = view.findViewById(R.id.hour);
        minuteView = view.findViewById(R.id.minute);
        secondView = view.findViewById(R.id.second);
        joinView = view.findViewById(R.id.join);
        joinView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long now_time = System.currentTimeMillis();
                // Limits joins to one broadcast per 5000 ms. Taps inside that window are ignored
                // and do not extend it.
                if (now_time - past_time > 5000) {
                    Intent intent = new Intent(ASK_JOIN_ROOM);
                    getContext().sendBroadcast(intent);
                    past_time = now_time;
                }
            }
        });
        starttimeView = view.findViewById(R.id.starttime);
    }

    /**
     * Private overload used for state "0": writes the human-readable start time into the label,
     * parses startTime as seconds and posts the first tick a second later.
     */
    private void setData(String startTime, String humanTime) {
        starttimeView.setText("直播将于  " + humanTime + "  开始");
        start_time = CommonUtil.parseLongSafe(startTime);
        mHandler.sendEmptyMessageDelayed(TIME, 1000);
    }
    private boolean isStop = false;
    /**
     * Only sets the flag; the handler notices it on its next tick and stops reposting.
     */
    private void stop() {
        isStop = true;

    }
    public void hideJoinButton() {
        joinView.setVisibility(GONE);
    }
    
    /**
     * Shared by states "1" and "2": hides the whole view and stops the countdown.
     */
    public void setState2() {
        setVisibility(GONE);
        stop();
        //倒计时--》播放中
    }
    
    /**
     * A null state throws a NullPointerException, as any switch on a null String does. States
     * other than "0", "1" and "2" change nothing.
     */
    public void setData(String state, String startTime, String humanTime) {
        switch (state) {
            case "1":
                setState2();
                break;
            case "2":
                setState2();
                break;
            case "0":
                setVisibility(VISIBLE);
                setData(startTime, humanTime);
                break;

        }
    }
   
}
