/*
 * Renders the sub-tasks of one parent task: a title with a points suffix, a description with an
 * HTML progress count, and an action button styled by status and lock state. The button and the
 * whole row both route to handleTaskClick. That method drops rapid repeat clicks and opens a web
 * page for "userinfo" tasks. For unfinished tasks it launches the matching task screen, and for
 * status 1 it posts a claim request. For locked tasks it shows the lock dialog for the parent
 * task. A successful claim sets the item's status to 2 in place and rebinds that row.
 */
package com.evtetro.dygq.adapter.mine;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.evtetro.dygq.dialog.TaskLockDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChildTaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    /**
     * Activity used both as the launch context for task screens and as the object that sends the
     * claim request.
     */
    public BaseActivity activity;

    /**
     * One lock dialog is built in the constructor and reused for every locked-task click.
     */
    private TaskLockDialog dialog;
    /**
     * Parent task handed to the lock dialog, so locked rows show the parent's details rather than
     * their own.
     */
    private final TaskBean parentTask;

    public ChildTaskAdapter(BaseActivity mContext, TaskBean data) {
        super(R.layout.adapter_child_task);
        this.activity = mContext;
        dialog = new TaskLockDialog(mContext);

        parentTask = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder itemViewHolder, TaskBean item) {
        TextView title = itemViewHolder.getView(R.id.title);
        TextView desc = itemViewHolder.getView(R.id.desc);
        ImageView iconLeft = itemViewHolder.getView(R.id.icon);
        TextView goTo = itemViewHolder.getView(R.id.go_to_complate);
        LinearLayout base = itemViewHolder.getView(R.id.base_layout);
        // Position captured at bind time; the claim callback uses it to refresh this row.
        int position = itemViewHolder.getBindingAdapterPosition();



        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(item.getTitle());
        if (!"userinfo".equals(item.getName())) {
            // The suffix only appears for positive points not yet claimed (status 2). A title "签到"
            // with 5 points becomes "签到 ＋5积分".
            if (item.getPoint() > 0 && item.getUser_status() != 2) {
                builder.append(" ＋" + item.getPoint()+ "积分");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFA21F24);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.75f);

                // Both spans run from the end of the original title to the end of the builder, so
                // only the " ＋5积分" suffix turns red and shrinks to 75% size.
                builder.setSpan(redSpan,item.getTitle().length(),builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(relativeSizeSpan,item.getTitle().length(),builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        title.setText(builder);


        // Builds HTML for the progress count. Description "分享海报", 1 of 3 done, status 0 gives
        // "分享海报<span>（<font color=\"#A21F24\">1</font>/3）</span>", with the done count red only
        // while the task is unfinished.
        StringBuilder descBuilder = new StringBuilder(item.getDescription());
        if (!"userinfo".equals(item.getName())) {
            descBuilder.append("<span>（");
            if (0 == item.getUser_status()) {
                descBuilder.append("<font color=\"#A21F24\">");
            }
            descBuilder.append(item.getUser_num());
            if (0 == item.getUser_status() ) {
                descBuilder.append("</font>");
            }
            descBuilder.append("/");
            descBuilder.append(item.getTotal());
            descBuilder.append("）</span>");
        }


        desc.setText(Html.fromHtml(descBuilder.toString()));
        //0：未完成 1：待领取积分 2：已领取
        switch (item.getUser_status()) {
            case 0:
                goTo.setText("去完成");
                goTo.setTextColor(0xFFFFFFFF);
                title.setTextColor(0xFF333333);
                goTo.setBackgroundResource(R.drawable.btn_task_to_do);
                break;
            case 1:
                // A status-1 task with id 0 is shown as completed rather than offering a claim
                // button.
                if (item.getId() == 0) {
                    goTo.setText("已完成");
                    goTo.setBackgroundResource(R.drawable.btn_task_complate);
                    goTo.setTextColor(0xFFBBBBBB);
                    title.setTextColor(0xFF999999);
                } else {
                    goTo.setText("领取积分");
                    goTo.setTextColor(0xFFA21F24);
                    goTo.setBackgroundResource(R.drawable.btn_task_get_points);
                }
                break;
            case 2:
                goTo.setText("已领取");
                title.setTextColor(0xFF999999);
                goTo.setBackgroundResource(R.drawable.btn_task_complate);
                goTo.setTextColor(0xFFBBBBBB);
                break;
        }
        // The lock check runs after the status switch, so a locked task always shows "未解锁"
        // whatever its status styling was.
        if (item.getLock() == 1) {
            goTo.setText("未解锁");
            goTo.setTextColor(0xFFBBBBBB);
            goTo.setBackgroundResource(R.drawable.btn_task_locked);
            iconLeft.setImageResource(R.drawable.ic_tack_lock);
        } else {
            iconLeft.setImageResource(R.drawable.ic_task_unlock);
        }

        // The visibility check looks at the HTML source string rather than the rendered text; for
        // non-"userinfo" tasks that string always contains the progress markup.
        if (CommonUtil.isValidString(descBuilder.toString())) {
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        goTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTaskClick(item,position);
            }
        });
        base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTaskClick(item,position);
            }
        });
    }

    /**
     * Dispatches a tap on a task row or its button according to the task's name, lock state,
     * status, link flag and type.
     */
    private void handleTaskClick(TaskBean taskBean, int position) {
        // Repeated taps in quick succession are ignored here, which also keeps one claim tap from
        // sending several requests.
        if (CommonUtil.isFastClick()) {
            return;
        }
        // "userinfo" tasks skip all lock and status checks and open their URL directly.
        if ("userinfo".equals(taskBean.getName())) {
            WebViewActivity.start6(activity,taskBean.getUrl(),taskBean.getTitle());
            return;
        }
        if (taskBean.getLock() == 0) {
            if (taskBean.getUser_status() == 0) { //未完成
                // Tasks with islink "1" open their URL in a web view instead of a task screen.
                if ("1".equals(taskBean.getIslink())) { //外链地址
                    WebViewActivity.start6(activity, taskBean.getUrl(), taskBean.getTitle());
                } else {
                    //任务类型
                    switch (taskBean.getType()) {
                        // Type values other than "1", "2" and "3" do nothing. Note the argument
                        // order: the poster screen takes data then id, the DIY poster screen takes
                        // id then data.
                        case "1": //海报任务
                            SplitPosterActivity.start(activity, String.valueOf(taskBean.getData()), taskBean.getId() + "");
                            break;
                        case "2": //DIY海报任务
                            SplitPosterDiyActivity.start(activity, taskBean.getId() + "", String.valueOf(taskBean.getData()));
                            break;
                        case "3": //截屏任务
                            ShareCaptureTaskActivity.start(activity, taskBean.getId() + "");
                            break;
                    }
                }


            } else if (taskBean.getUser_status() == 1) { //待领取积分
                // The claim request sends the task id as "taskid"; a LinkedHashMap keeps
                // parameters in insertion order.
                Map<String, String> initTaskParams = new LinkedHashMap<>();
                initTaskParams.put("taskid", taskBean.getId() + "");
                String initBaseTaskUrl = ApiUrls.appendUserParams(activity, ApiUrls.tasksReceiveUrl());
                activity.requestWithParams(initBaseTaskUrl, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(activity, "加载任务信息失败");
                    }

                    @Override
                    public void onResponse(String json) throws Exception {
                        Response tResponse = new Gson().fromJson(json, Response.class);
                        // A null parse result is routed to onFailure, so the user sees the same
                        // load-failure toast as a network error.
                        if (tResponse != null) {
                            if (tResponse.getError() == 0) {
                                // Marking the task claimed locally and refreshing its row switches
                                // the button to "已领取" without reloading the list.
                                taskBean.setUser_status(2);
                                notifyItemChanged(position);
                                CommonUtil.showShortToast(activity, "领取成功");
                            } else {
                                CommonUtil.showShortToast(activity, tResponse.getMessage());
                            }
                        } else {
                            onFailure(new RuntimeException("网络请求失败"));
                        }
                    }
                }, initTaskParams);
            }

        } else if (taskBean.getLock() == 1) { //锁定未解锁
            // Lock values other than 0 and 1 fall through without any action.
            dialog.showTask(parentTask);
        }

    }
}
