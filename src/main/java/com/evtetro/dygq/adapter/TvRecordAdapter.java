/*
 * Renders ProgramBean watch records in a BaseQuickAdapter. Each bound row shows a thumbnail, a
 * title, the length, the played percentage with a progress bar, the update time, a subtitle and
 * VIP tags from goods_tags. The action icon opens a DoProgramDialog for the program.
 * formatRecordTime turns a millisecond timestamp into a label relative to the current date.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.dialog.tv.DoProgramDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.Calendar;

public class TvRecordAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    public Context context;

    public TvRecordAdapter(Context context) {
        super(R.layout.item_tv_record);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ProgramBean programBean) {
        TvRecordHolder holder = new TvRecordHolder();
        holder.titleView = (TextView) baseViewHolder.getView(R.id.title);
        holder.thumbView = (SelectableRoundedImageView) baseViewHolder.getView(R.id.thumb);
        holder.todoView = (ImageView) baseViewHolder.getView(R.id.todo);
        holder.tvVipView = (TvVipTapView) baseViewHolder.getView(R.id.tv_vip);
        holder.progressView = (ProgressBar) baseViewHolder.getView(R.id.progress);
        holder.progressTextView = (TextView) baseViewHolder.getView(R.id.progress_text);
        holder.lengthView = (TextView) baseViewHolder.getView(R.id.length);
        holder.playTimeView = (TextView) baseViewHolder.getView(R.id.play_time);
        holder.chapterView = (TextView) baseViewHolder.getView(R.id.zhang_jie);

        // Rows without a valid id are not bound at all.
        if (programBean != null && CommonUtil.isValidString(programBean.getId())) {
            ImageLoader.load(context, programBean.getThumb(), holder.thumbView);
            holder.titleView.setText(programBean.getTitle());
            double progress = CommonUtil.parseDoubleSafe(programBean.getProgress());
            double duration = CommonUtil.parseDoubleSafe(programBean.getDuration());
            // Percent of the duration watched; a zero duration gives 0 instead of dividing by
            // zero. Progress 30 and duration 120 give 25.0.
            double percent = duration == 0 ? 0 : (progress / duration) * 100;
            holder.lengthView.setText(CommonUtil.formatDuration(CommonUtil.parseLongSafe(programBean.getDuration())));
            // The cast truncates, so 99.9 becomes 99 and shows 播放至99%; only exactly 100 switches
            // to 已看完. The same integer drives the progress bar.
            int p = (int) percent;
            if (p != 100) {
                holder.progressTextView.setText("播放至" + p + "%");
            } else {
                holder.progressTextView.setText("已看完");
            }
            holder.progressView.setProgress(p);
            holder.playTimeView.setText(programBean.getUpdatetime());
            // Both branches set the text, so a recycled row does not keep the previous subtitle.
            if (CommonUtil.isValidString(programBean.getSubtitle())) {
                holder.chapterView.setText(programBean.getSubtitle());
            } else {
                holder.chapterView.setText("");
            }

            holder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the value 2 and a ContentBean built from the program's id,
                    // title, uid, song id, chart id, audio and video id.
                    DoProgramDialog dialog = new DoProgramDialog((BaseActivity) context, 2);
                    dialog.show(new ContentBean(programBean.getId(), programBean.getTitle(), programBean.getUid(), programBean.getSongid(), programBean.getChartid(), programBean.getAudio(), programBean.getVideoid()));
                }
            });
            LogUtils.log(programBean.getVip_flag() + ":最近收看" + programBean.getGoods_typeid());

            holder.tvVipView.showRemoteTap(programBean.getGoods_tags());
        }

    }


    /**
     * Compares the year and day of year of the timestamp with the current time, using the device's
     * default time zone.
     */
    public String formatRecordTime(long timestamp) {
        // 获取当前日期
        Calendar currentCalendar = Calendar.getInstance();
        // 获取传入时间的日期
        Calendar recordCalendar = Calendar.getInstance();
        recordCalendar.setTimeInMillis(timestamp);

        // 判断是否是今年
        boolean isSameYear = currentCalendar.get(Calendar.YEAR) == recordCalendar.get(Calendar.YEAR);
        // 判断是否是今天
        boolean isToday = isSameYear && currentCalendar.get(Calendar.DAY_OF_YEAR) == recordCalendar.get(Calendar.DAY_OF_YEAR);
        // 判断是否是昨天
        boolean isYesterday = isSameYear && currentCalendar.get(Calendar.DAY_OF_YEAR) - 1 == recordCalendar.get(Calendar.DAY_OF_YEAR);

        // The same day gives 今天 plus HH:mm and the day before gives 昨天 plus HH:mm. Any other day
        // in the same year leaves out the year, and other years include it. The day before is
        // tested only within the same year, so a record from the last day of the previous year,
        // viewed on the first day of a year, uses the full-year format.
        if (isToday) {
            return "今天 " + CommonUtil.formatDate(timestamp, "HH:mm");
        } else if (isYesterday) {
            return "昨天 " + CommonUtil.formatDate(timestamp, "HH:mm");
        } else if (isSameYear) {
            return CommonUtil.formatDate(timestamp, "MM月-dd日 HH:mm");
        } else {
            return CommonUtil.formatDate(timestamp, "yyyy年-MM月-dd日 HH:mm");
        }
    }

    public class TvRecordHolder {
        public TextView titleView;
        public SelectableRoundedImageView thumbView;
        public ImageView todoView;
        public TvVipTapView tvVipView;
        public ProgressBar progressView;
        public TextView progressTextView;
        public TextView lengthView;
        public TextView playTimeView;

        public TextView chapterView;
    }

}
