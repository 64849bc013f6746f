/*
 * Sleep-timer picker offering fixed durations of 10, 15, 20, 30 and 60 minutes. Tapping one starts
 * SleepTimer for that many minutes, dismisses the dialog and shows a toast. The entry equal to
 * SleepTimer.minutes is highlighted, and a cancel row appears only while the timer is running.
 * show() and an empty updateTime both refresh the highlight, cancel-row visibility and height,
 * because the timer's state can change between calls. An updateTime with a non-empty string only
 * puts that text in the title.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.sleeptimer.SleepTimer;

import java.util.ArrayList;

public class TimingDialog extends BaseTimeDialog{
    public class TimeBean{
        public String text;
        public int time;
        public TimeBean(String text, int time) {
            super();
            this.text = text;
            this.time = time;
        }
    }
    /**
     * p50 is set in show(), so the height branch of updateTime depends on show() having run first;
     * before then it is 0.
     */
    int p50;
    TimeAdapter mTimeAdapter;
    ArrayList<TimeBean> timebeans = new ArrayList<TimeBean>();
    ListView timingListView;
    Activity activity;
    View closelayout;
    TextView titleView;
    View canclelayout;
    public TimingDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.activity = context;
    }
    //初始化列表
    private void initTimeBeans(){
        // Clearing first keeps the list at exactly five entries if initView runs more than once.
        timebeans.clear();
        timebeans.add(new TimeBean("10分钟后自动关闭", 10));
        timebeans.add(new TimeBean("15分钟后自动关闭", 15));
        timebeans.add(new TimeBean("20分钟后自动关闭", 20));
        timebeans.add(new TimeBean("30分钟后自动关闭", 30));
        timebeans.add(new TimeBean("60分钟后自动关闭", 60));
    }
    private void initView(){
        timingListView = (ListView) findViewById(R.id.timinglist);
        initTimeBeans();
        // The adapter keeps the same timebeans list rather than a copy.
        mTimeAdapter = new TimeAdapter(activity, this, timebeans);
        timingListView.setAdapter(mTimeAdapter);
        canclelayout = findViewById(R.id.cancletime);
        canclelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepTimer.cancelSleep(activity);
                CommonUtil.showShortToast(context, "定时关闭已取消");
                dismiss();
            }
        });
        if (SleepTimer.isRunning()) {
            canclelayout.setVisibility(View.VISIBLE);
        }else{
            canclelayout.setVisibility(View.GONE);
        }
        closelayout = findViewById(R.id.close);
        closelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("定时关闭");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timing);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // Rebinding the rows reads SleepTimer.minutes again, so the highlight follows the timer's
        // current value.
        mTimeAdapter.notifyDataSetChanged();
        if (SleepTimer.isRunning()) {
            canclelayout.setVisibility(View.VISIBLE);
        }else{
            canclelayout.setVisibility(View.GONE);
        }
        p50 = context.getResources().getDimensionPixelOffset(R.dimen.p50);
        // The height is six p50 units, or seven while the cancel row is visible. For example, with
        // the timer running it becomes 7×p50.
        int height = SleepTimer.isRunning() ? (p50 * 7) : (p50 * 6);
        limitHeight(height);
    }
    @Override
    public void updateTime(String content) {
        super.updateTime(content);
        if(CommonUtil.isValidString(content)){
            // A non-empty content goes into the title inside parentheses. An empty or invalid
            // content instead refreshes the rows, the cancel row and the height.
            titleView.setText("定时关闭(" + content + ")");
        }else{
            mTimeAdapter.notifyDataSetChanged();
            if (SleepTimer.isRunning()) {
                canclelayout.setVisibility(View.VISIBLE);
            }else{
                canclelayout.setVisibility(View.GONE);
            }
            int height = SleepTimer.isRunning() ? (p50 * 7) : (p50 * 6);
            limitHeight(height);
        }

    }
    public class TimeAdapter extends BaseAdapter{
        ArrayList<TimeBean> times = null;
        Context context = null;
        TimingDialog mTimingDialog;
        public TimeAdapter(Context context, TimingDialog timingDialog, ArrayList<TimeBean> times) {
            super();
            this.context = context;
            this.times = times;
            mTimingDialog = timingDialog;
        }

        @Override
        public int getCount() {
            if (times == null) {
                return 0;
            }
            return times.size();
        }

        @Override
        public Object getItem(int position) {
            if (times != null) {
                return times.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            if (times != null) {
                return position;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated and given a ViewHolder only when no recycled view is supplied.
            // Otherwise the holder stored in the recycled view's tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_time, null);
                ViewHolder holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();

            final TimeBean bean = times.get(position);
            // For a null bean, a recycled row keeps its old text, colour and click handler.
            if (bean != null) {
                holder.title.setText(bean.text);
                // A row gets the highlight colour when its minutes equal the timer's minutes. For
                // example, after choosing 30, the "30分钟" row is highlighted the next time the rows
                // are bound.
                if (bean.time == SleepTimer.minutes) {
                    holder.title.setTextColor(Color.parseColor("#A21F24"));
                }else{
                    holder.title.setTextColor(Color.parseColor("#333333"));
                }
                holder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The timer starts before the dialog dismisses, and the toast uses the
                        // adapter's context, which is the activity.
                        SleepTimer.startSleep(context, bean.time);
                        mTimingDialog.dismiss();
                        CommonUtil.showShortToast(context, bean.time+"分钟后，将暂停播放");
                    }
                });
            }
            return convertView;
        }

        public class ViewHolder{
            public TextView title;
        }
    }
}
