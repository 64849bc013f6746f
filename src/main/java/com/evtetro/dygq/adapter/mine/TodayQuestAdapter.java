/*
 * Builds the task centre list. Each TaskBean row gets a title with an optional points suffix, an
 * HTML progress description, a button styled by status and lock, an optional nested child list and
 * a separator on every row but the last. Taps on the button or the whole row go to onTaskClick,
 * which opens a web page, starts a poster or capture screen, claims points from the server, or
 * shows the lock dialog. A successful claim sets user_status to 2 locally and rebinds the row at
 * the position captured when it was bound.
 */
package com.evtetro.dygq.adapter.mine;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ShareCaptureTaskActivity;
import com.evtetro.dygq.activity.SplitPosterActivity;
import com.evtetro.dygq.activity.SplitPosterDiyActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.dialog.TaskLockDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * 任务中心
 */
public class TodayQuestAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public BaseActivity activity;
    /**
     * One TaskLockDialog is created with the adapter and reused for every locked task that is
     * tapped.
     */
    private TaskLockDialog taskDialog;

    public TodayQuestAdapter(BaseActivity mContext) {
        super(R.layout.adapter_today_quest);
        activity = mContext;
        taskDialog = new TaskLockDialog(mContext);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final TaskBean taskBean) {
        TextView title = baseViewHolder.getView(R.id.title);
        TextView desc = baseViewHolder.getView(R.id.desc);
        TextView btn = baseViewHolder.getView(R.id.go_to_complate);
        LinearLayout baseLayout = baseViewHolder.getView(R.id.base_layout);
        // Captured at bind time; the click handlers later pass this value to notifyItemChanged
        // after a points claim.
        final int position = baseViewHolder.getBindingAdapterPosition();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(taskBean.getTitle());
        // No suffix is added for the userinfo task, for points of zero or less, or once the points
        // are claimed (status 2).
        if (!"userinfo".equals(taskBean.getName()) && taskBean.getPoint() > 0 && taskBean.getUser_status() != 2) {
            ssb.append(" \uff0b" + taskBean.getPoint() + "积分");
            ForegroundColorSpan ks = new ForegroundColorSpan(0xFFA21F24);   //给部分字符串加前景色
            RelativeSizeSpan rs = new RelativeSizeSpan(0.75f);
            // Both spans start where the title ends, so only the suffix is red and 75% size: title
            // "签到" with 5 points becomes "签到 ＋5积分", with the spans covering indices 2 to 7.
            ssb.setSpan(ks, taskBean.getTitle().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(rs, taskBean.getTitle().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        title.setText(ssb);
        // Progress markup: description "分享" with user_num 1, total 3 and status 0 becomes
        // "分享<span>（<font color="#A21F24">1</font>/3）</span>", which draws the done count in red;
        // other statuses omit the font tag.
        StringBuilder descSb = new StringBuilder(taskBean.getDescription());
        if (!"userinfo".equals(taskBean.getName())) {
            descSb.append("<span>（");
            if(taskBean.getUser_status() == 0){
                descSb.append("<font color=\"#A21F24\">");
            }
            descSb.append(taskBean.getUser_num());
            if(taskBean.getUser_status() == 0){
                descSb.append("</font>");
            }
            descSb.append("/");
            descSb.append(taskBean.getTotal());
            descSb.append("）");
            descSb.append("</span>");
        }
        desc.setText(Html.fromHtml(descSb.toString()));

        // Button look by user_status: 0 invites completion, 1 offers a points claim unless the
        // task id is 0 (then it just reads done), and 2 shows the points as claimed.
        switch (taskBean.getUser_status()) {
            case 0: //未完成
                btn.setText("去完成");
                btn.setTextColor(0xFFFFFFFF);
                title.setTextColor(0xFF333333);
                btn.setBackgroundResource(R.drawable.btn_task_to_do);
                break;
            case 1: //已完成
                if (taskBean.getId() == 0) {
                    btn.setText("已完成");
                    btn.setBackgroundResource(R.drawable.btn_task_complate);
                    btn.setTextColor(0xFFBBBBBB);
                    title.setTextColor(0xFF999999);
                } else {
                    btn.setText("领取积分");
                    btn.setTextColor(0xFFA21F24);
                    title.setTextColor(0xFF999999);
                    btn.setBackgroundResource(R.drawable.btn_task_get_points);
                }
                break;
            case 2: //已领取
                btn.setText("已领取");
                btn.setBackgroundResource(R.drawable.btn_task_complate);
                title.setTextColor(0xFF999999);
                btn.setTextColor(0xFFBBBBBB);
                break;

        }
        // Runs after the switch, so a locked task always shows the locked button while keeping the
        // title colour set above.
        if (taskBean.getLock() == 1) {
            btn.setText("未解锁");
            btn.setTextColor(0xFFBBBBBB);
            btn.setBackgroundResource(R.drawable.btn_task_locked);
        }
        // Visibility follows CommonUtil.isValidString on the built markup, which for any
        // non-userinfo task already holds the progress span.
        String taskDesc = descSb.toString();
        if (CommonUtil.isValidString(taskDesc)) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(Html.fromHtml(taskDesc));
        } else {
            desc.setVisibility(View.GONE);
        }
        RecyclerView child_task_list = baseViewHolder.getView(R.id.child_task_list);
        // A new ChildTaskAdapter, given the parent task, is attached on each bind; rows without
        // children hide the nested list.
        if (taskBean.getChildren() != null && taskBean.getChildren().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            child_task_list.setLayoutManager(layoutManager);
            ChildTaskAdapter adapter = new ChildTaskAdapter(activity,taskBean);
            child_task_list.setAdapter(adapter);
            adapter.setNewData(taskBean.getChildren());
            child_task_list.setVisibility(View.VISIBLE);
        }else{
            child_task_list.setVisibility(View.GONE);
        }
        // Hides the separator on the last row only: with 4 tasks, position 3 equals size - 1 and
        // loses the line.
        baseViewHolder.setGone(R.id.sp_line,position == getData().size() -1 ? false : true);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTaskClick(taskBean,position);
            }
        });
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTaskClick(taskBean,position);
            }
        });
    }

    private void onTaskClick(final TaskBean task, final int position) {
        if (CommonUtil.isFastClick()) {
            return;
        }
        // The userinfo task always opens its URL, whatever its lock or status.
        if ("userinfo".equals(task.getName())) {
            WebViewActivity.start6(activity, task.getUrl(), task.getTitle());
            return;
        }
        // Only lock values 0 and 1 are handled, and an unlocked task that is already claimed
        // (status 2) gets no action.
        if (task.getLock() == 0) {   //解锁状态
            if (task.getUser_status() == 0) { //未完成
                // For an unfinished task, islink "1" opens a web page. Otherwise type "1" opens
                // SplitPosterActivity with the data and then the id, "2" opens
                // SplitPosterDiyActivity with the id and then the data, and "3" opens
                // ShareCaptureTaskActivity with the id; any other type does nothing.
                if ("1".equals(task.getIslink())) {
                    WebViewActivity.start6(activity, task.getUrl(), task.getTitle());
                } else {
                    switch (task.getType()) {
                        case "1":
                            SplitPosterActivity.start(activity, String.valueOf(task.getData()), task.getId() + "");
                            break;
                        case "2":
                            SplitPosterDiyActivity.start(activity, task.getId() + "", String.valueOf(task.getData()));
                            break;
                        case "3":
                            ShareCaptureTaskActivity.start(activity, task.getId() + "");
                            break;
                    }
                }
            } else if (task.getUser_status() == 1) {//已完成，领取积分
                // The claim request sends taskid to the receive URL, with the user params
                // appended.
                LinkedHashMap<String, String> taskReceiveParams = new LinkedHashMap<>();
                taskReceiveParams.put("taskid", task.getId() + "");
                activity.requestWithParams(ApiUrls.appendUserParams(activity, ApiUrls.tasksReceiveUrl()), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(activity, "加载任务信息失败");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        Response resp = new Gson().fromJson(response, Response.class);
                        if (resp != null) {
                            // On error 0 the task is marked claimed and its row is rebound, which
                            // switches the button to 已领取 and drops the points suffix from the
                            // title; any other error code shows the server message.
                            if (resp.getError() == 0) {
                                task.setUser_status(2);
                                TodayQuestAdapter.this.notifyItemChanged(position);
                                CommonUtil.showShortToast(activity, "领取成功");
                            } else {
                                CommonUtil.showShortToast(activity, resp.getMessage());
                            }
                        } else {
                            // A null parse result, such as Gson gives for an empty body, goes to
                            // onFailure, so the user sees the same load-failure toast.
                            this.onFailure(new RuntimeException("网络请求失败"));
                        }
                    }
                }, taskReceiveParams);
            }
        } else if (task.getLock() == 1) { //未解锁状态
            // Locked tasks are handed to the one shared TaskLockDialog.
            taskDialog.showTask(task);
        }
    }
}
