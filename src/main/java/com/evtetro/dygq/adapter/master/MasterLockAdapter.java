/*
 * Renders a numbered list of lessons with a lock-state icon, duration and task progress, and
 * highlights the one whose id matches selectedId. setSelectedId stores the id and redraws every
 * row, and convert compares it with each item's id.
 */
package com.evtetro.dygq.adapter.master;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.master.MasterTvColumnInfoBean;
import com.evtetro.dygq.util.CommonUtil;

public class MasterLockAdapter extends BaseQuickAdapter<MasterTvColumnInfoBean.DataBean.JiemusBean, BaseViewHolder> {
    public String selectedId = null;
    public Context context;

    public MasterLockAdapter(Context context) {
        super(R.layout.adapter_master_lock);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterTvColumnInfoBean.DataBean.JiemusBean item) {
        TextView title = (TextView) helper.getView(R.id.title);
        TextView time = (TextView) helper.getView(R.id.time);
        TextView task = (TextView) helper.getView(R.id.task);
        ImageView lockState = (ImageView) helper.getView(R.id.lock_state);
        ImageView current = (ImageView) helper.getView(R.id.current);
        TextView position = (TextView) helper.getView(R.id.position);

        title.setText(item.getTitle());
        // For example no 3 shows "3." and task_done 2 with task_total 5 shows "2/5".
        position.setText(item.getNo() + ".");
        task.setText(item.getTask_done() + "/" + item.getTask_total());
        task.setVisibility(item.getTask_total() > 0 ? View.VISIBLE : View.GONE);

        lockState.setVisibility(View.VISIBLE);
        // "unlock", "lock" and "finish" each set their own drawable and "coming" hides the icon;
        // an unknown tag leaves the icon visible with whatever image it had.
        if (item.getItem_tag().equals("unlock")) {
            lockState.setImageResource(R.drawable.ic_master_tv_unlock);
        } else if (item.getItem_tag().equals("lock")) {
            lockState.setImageResource(R.drawable.ic_master_tv_lock_g);
        } else if (item.getItem_tag().equals("coming")) {
            lockState.setVisibility(View.GONE);
        } else if (item.getItem_tag().equals("finish")) {
            lockState.setImageResource(R.drawable.ic_master_tv_complate);
        }

        // This branch runs after the count-based visibility above and decides the task view's
        // final visibility: hidden for "coming", shown for every other tag.
        if (item.getItem_tag().equals("coming")) {
            time.setText("即将上线");
            task.setVisibility(View.GONE);
        } else {
            time.setText("时长：" + item.getDuration());
            task.setVisibility(View.VISIBLE);
        }

        // The highlight applies only when selectedId is a valid string; the matching row shows the
        // current marker instead of its number and a red title (0xFFA21F24), others a dark grey
        // title (0xFF333333).
        if (CommonUtil.isValidString(selectedId)) {
            current.setVisibility(selectedId.equals(item.getId()) ? View.VISIBLE : View.GONE);
            position.setVisibility(selectedId.equals(item.getId()) ? View.GONE : View.VISIBLE);
            title.setTextColor(selectedId.equals(item.getId()) ? 0xFFA21F24 : 0xFF333333);
        }
    }

    /**
     * Rebinds all rows rather than only the two whose highlight changes, since the adapter keeps
     * no index for the previous selection.
     */
    public void setSelectedId (String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

}
