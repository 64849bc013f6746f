/*
 * Shows a countdown to a deadline given in epoch seconds, split into days, hours, minutes and
 * seconds across four text views. setData stores the deadline and posts the first tick one second
 * later. Each tick on mHandler reposts itself while time remains and stop() has not been called;
 * otherwise it writes zeros and hides the view.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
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
	public static final int TIME = 1;// update daojishi
	TextView t1View, t2View, t3View, t4View;
	long start_time;
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case TIME:
				long curTime = System.currentTimeMillis();
				// start_time is in seconds, so the millisecond clock is divided by 1000 before
				// subtracting.
				long time = start_time - curTime / 1000;
				if (time > 0 && !isStop) {
					mHandler.sendEmptyMessageDelayed(TIME, 1000);
					// Example: 93784 seconds left is 1 day, 2 hours, 3 minutes and 4 seconds,
					// shown as 01, 02, 03 and 04.
					t1View.setText(getText(time / (24 * 3600)));
					t2View.setText(getText(time % (24 * 3600) / 3600));
					t3View.setText(getText(time % 3600 / 60));
					t4View.setText(getText(time % 60));
				} else {
					t1View.setText("00");
					t2View.setText("00");
					t3View.setText("00");
					t4View.setText("00");
					setVisibility(View.GONE);
				}
				break;
			}
		};
	};

	private String getText(long d) {

		// Pads values below ten with a leading zero, so each field has at least two digits; 123
		// days still shows as 123.
		return d >= 10 ? String.valueOf(d) : "0" + d;
	}

	public TimeLimitView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View layout1 = LayoutInflater.from(context).inflate(
				R.layout.view_timelimit1, null);
		this.addView(layout1);
		initView(layout1);
	}

	private void initView(View view) {
		t1View = (TextView) view.findViewById(R.id.t1);
		t2View = (TextView) view.findViewById(R.id.t2);
		t3View = (TextView) view.findViewById(R.id.t3);
		t4View = (TextView) view.findViewById(R.id.t4);
	}

	public void setData(String start_time) {
		this.start_time = CommonUtil.parseLongSafe(start_time);
		long curTime = System.currentTimeMillis();
		long time = this.start_time - curTime / 1000;
		if (time > 0) {
			mHandler.sendEmptyMessageDelayed(TIME, 1000);
		} else {
			setVisibility(View.GONE);
		}
	}
	private boolean isStop=false;
	public void stop() {
		isStop=true;
	}
}
