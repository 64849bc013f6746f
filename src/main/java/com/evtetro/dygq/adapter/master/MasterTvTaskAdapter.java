/*
 * Binds each homework entry into two task cards, one for watching the whole lesson and one for
 * returning the lesson, each with a done state, plus a progress bar for the first. Visibility and
 * numbering of the cards depend on which task fields are positive.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterTvColumnInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.lihang.ShadowLayout;

public class MasterTvTaskAdapter extends BaseQuickAdapter<MasterTvColumnInfoBean.DataBean.JiemuBean.HomeworksBean, BaseViewHolder> {

    public Context context;
    public MasterTvTaskAdapter(Context context) {
        super(R.layout.adapter_master_tv_task);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterTvColumnInfoBean.DataBean.JiemuBean.HomeworksBean item) {
        ShadowLayout task1_layout = (ShadowLayout) helper.getView(R.id.task1_layout);
        ShadowLayout task2_layout = (ShadowLayout) helper.getView(R.id.task2_layout);

        TextView task1_state = (TextView) helper.getView(R.id.task1_state);
        TextView task2_state = (TextView) helper.getView(R.id.task2_state);

        ProgressBar task1_bar = (ProgressBar) helper.getView(R.id.task1_bar);
        TextView task1_text = (TextView) helper.getView(R.id.task1_text);
        TextView task2_text = (TextView) helper.getView(R.id.task2_text);

        TextView task2_todo = (TextView) helper.getView(R.id.task2_todo);

        TextView task1_a = (TextView) helper.getView(R.id.task1_title);
        TextView task2_a = (TextView) helper.getView(R.id.task2_title);


        // A card shows only when its task field parses to a positive number; task_1 of "0" with
        // task_2 of "1" shows just the second card.
        task1_layout.setVisibility(CommonUtil.parseIntSafe(item.getTask_1()) > 0 ? View.VISIBLE : View.GONE);
        task2_layout.setVisibility(CommonUtil.parseIntSafe(item.getTask_2()) > 0 ? View.VISIBLE : View.GONE);

        // Titles follow which cards exist: with task 1 present they read 作业1 and 作业2, without it
        // the second card is titled 作业1, as in the example above.
        String task1 = CommonUtil.parseIntSafe(item.getTask_1()) > 0 ? "作业1：" : "作业2：";
        String task2 = CommonUtil.parseIntSafe(item.getTask_1()) > 0 ? "作业2：" : "作业1：";

        task1 = task1 + "完整看完本课内容";
        task2 = task2 + "还课";

        task1_a.setText(task1);
        task2_a.setText(task2);

        task2_text.setText(item.getTask_2_comment());

        // Status 0 leaves the state label enabled; the text reads 完成 only for status 1, so any
        // other value shows 未完成.
        task1_state.setEnabled(item.getTask_1_status() == 0);
        task2_state.setEnabled(item.getTask_2_status() == 0);

        task1_state.setText(item.getTask_1_status() == 1 ? "完成" : "未完成");
        task2_state.setText(item.getTask_2_status() == 1 ? "完成" : "未完成");
        // The return-lesson button hides once task 2 has status 1, and it is registered as a child
        // click for the adapter's listener.
        task2_todo.setVisibility(item.getTask_2_status() == 1 ? View.GONE : View.VISIBLE);
        // One progress value drives both bar and label, so 45 gives bar progress 45 and the text
        // "45%".
        task1_bar.setProgress(item.getTask_1_progress());
        task1_text.setText(item.getTask_1_progress() + "%");

        helper.addOnClickListener(R.id.task2_todo);
    }


}
