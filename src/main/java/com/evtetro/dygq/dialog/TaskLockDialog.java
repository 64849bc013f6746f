/*
 * Shows one task from the task center in a popup: a title with progress, its points, a status
 * button and a collapsible description, and routes taps either to the screen for that task or to a
 * points-claim request. showTask records the task and then binds it at once if the layout binding
 * exists. If the binding does not exist yet, bindData binds the recorded task. bindTask fills the
 * views and attaches listeners that all end in handleTaskClick. That method reads the task's name,
 * lock, user_status and type to choose an action.
 */
package com.evtetro.dygq.dialog;

import android.text.Html;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ShareCaptureTaskActivity;
import com.evtetro.dygq.activity.SplitPosterActivity;
import com.evtetro.dygq.activity.SplitPosterDiyActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.mine.MineTaskBean;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.DialogTaskLockTipBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.player.video.DensityUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * 任务中心中的锁tip popup 提示
 */
public class TaskLockDialog extends BindingDialog<DialogTaskLockTipBinding> {

    /**
     * Launches the task screens, sends the claim request, and supplies the context for toasts and
     * dp conversion.
     */
    private BaseActivity activity;

    /**
     * Kept so that a task passed to showTask before the layout binding exists is still bound
     * later, in bindData.
     */
    private TaskBean currentTask;

    public TaskLockDialog(BaseActivity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
    }

    /**
     * Routes a tap on the task. A task named "userinfo" opens its URL in WebViewActivity whatever
     * its lock or status. Otherwise nothing happens unless lock is 0. Then status 0 opens the
     * screen for the task type, status 1 claims the points, and any other status does nothing.
     */
    private void handleTaskClick(final TaskBean task) {
        // Taps flagged by CommonUtil.isFastClick are dropped before any routing.
        if (CommonUtil.isFastClick()) {
            return;
        }
        if ("userinfo".equals(task.getName())) {
            WebViewActivity.start(activity, task.getUrl(), task.getTitle());
        } else if (task.getLock() == 0) {
            if (task.getUser_status() == 0) {
                // Types "1", "2" and "3" start SplitPosterActivity, SplitPosterDiyActivity and
                // ShareCaptureTaskActivity. The id and data arguments come in a different order
                // for the first two. Any other type does nothing.
                switch (task.getType()) {
                    case "1":
                        SplitPosterActivity.start(activity, task.getData(), task.getId() + "");
                        break;
                    case "2":
                        SplitPosterDiyActivity.start(activity, task.getId() + "", task.getData());
                        break;
                    case "3":
                        ShareCaptureTaskActivity.start(activity, task.getId() + "");
                        break;
                }
            } else if (task.getUser_status() == 1) {
                // The claim posts the task id as "taskid" to the tasks receive URL, with the user
                // params appended.
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("taskid", task.getId() + "");
                activity.requestWithParams(
                        ApiUrls.appendUserParams(activity, ApiUrls.tasksReceiveUrl()),
                        new FileDownloader.DownloadCallback() {

                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(activity, "加载任务信息失败");
                            }

                            @Override
                            public void onResponse(String url) throws Exception {
                                // The body is parsed as Response. A null result is sent to
                                // onFailure, so it shows the same load-failed toast as a network
                                // error.
                                Response response = new Gson().fromJson(url, Response.class);
                                if (response != null) {
                                    if (response.getError() == 0) {
                                        // On error 0 only the bean's status moves to 2. This
                                        // callback changes no view.
                                        task.setUser_status(2);
                                        CommonUtil.showShortToast(activity, "领取成功");
                                    } else {
                                        CommonUtil.showShortToast(activity, response.getMessage());
                                    }
                                } else {
                                    onFailure(new RuntimeException("网络请求失败"));
                                }
                            }
                        },
                        params);
            }
        }

    }

    /**
     * Fills the views from one task and wires the taps. The order of steps matters because later
     * steps override earlier ones: the lock check after the status switch replaces the button
     * text, color and background.
     */
    private void bindTask(final TaskBean task) {
        // For title "Share", id 5, status 0, user_num 1 and total 3, the markup is
        // Share<span>（<font color="#A21F24">1</font>/3）</span>. Only a status-0 count is colored,
        // and id 0 gets no count.
        StringBuilder sb = new StringBuilder(task.getTitle() + "<span>");
        if (task.getId() != 0) {
            sb.append("（");
            if (task.getUser_status() == 0) {
                sb.append("<font color=\"#A21F24\">");
            }
            sb.append(task.getUser_num());
            if (task.getUser_status() == 0) {
                sb.append("</font>");
            }
            sb.append("/");
            sb.append(task.getTotal());
            sb.append("）</span>");
        }

        binding.titleText.setText(Html.fromHtml(sb.toString()));

        // Nonzero points show as "积分 ＋" plus the number. Case 2 below hides the text again.
        if (task.getPoint() != 0) {
            binding.pointText.setVisibility(View.VISIBLE);
            binding.pointText.setText("积分 ＋" + task.getPoint());
        } else {
            binding.pointText.setVisibility(View.GONE);
        }

        switch (task.getUser_status()) {
            case 0: {//去完成
                binding.goToComplete.setText("去完成");
                binding.goToComplete.setBackgroundResource(R.drawable.btn_task_to_do);
                break;
            }
            case 1: {//待领取
                binding.goToComplete.setText("领取积分");
                binding.goToComplete.setTextColor(0xFFA21F24);
                binding.goToComplete.setBackgroundResource(R.drawable.btn_task_get_points);
                break;
            }
            case 2: {//已领取
                binding.goToComplete.setText("已领取");
                binding.goToComplete.setBackgroundResource(R.drawable.btn_task_complate);
                binding.titleText.setTextColor(0xFF999999);
                binding.goToComplete.setTextColor(0xFFBBBBBB);
                binding.pointText.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

        // Example: status 2 with lock 1 shows "未解锁" on the locked background, while the gray title
        // and hidden points from case 2 remain.
        if (task.getLock() == 1) {//未解锁
            binding.goToComplete.setText("未解锁");
            binding.goToComplete.setTextColor(0xFFBBBBBB);
            binding.goToComplete.setBackgroundResource(R.drawable.btn_task_locked);
        }


        // Group titles come first, each in brackets inside one colored font span (e.g. [A][B]),
        // followed by the plain description.
        StringBuffer desc = new StringBuffer();
        if (task.getGroups() != null && !task.getGroups().isEmpty()) {
            desc.append("<font color=\"#CFA972\">");
            for (MineTaskBean.DataBean.GroupBean bean : task.getGroups()) {
                desc.append("[");
                desc.append(bean.getTitle());
                desc.append("]");
            }
            desc.append("</font>");
        }
        desc.append(task.getDescription());
        if (CommonUtil.isValidString(desc.toString())) {
            binding.descLayout.setVisibility(View.VISIBLE);
            binding.description.setText(Html.fromHtml(desc.toString()));
            // Lines are measured at a 202 dp width. Any count other than 1 shows the expand arrow
            // and collapses the text to a single line.
            int lineCount = com.evtetro.dygq.common.LayoutUtils.getLineCount(binding.description, DensityUtils.dp2px(activity, 202f));
            LogUtils.log("当前数据行数：" + lineCount);
            if (lineCount != 1) {
                binding.displayImage.setVisibility(View.VISIBLE);
                binding.description.setSingleLine(true);
            } else {
                binding.displayImage.setVisibility(View.GONE);
                binding.description.setSingleLine(false);
            }
        } else {
            binding.descLayout.setVisibility(View.GONE);
        }


        /*展开、收起描述*/
        binding.displayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is kept on the task bean as fullDisplay, and the arrow icon
                // follows it.
                if (!task.isFullDisplay()) {
                    binding.displayImage.setImageResource(R.drawable.ic_quest_arrow_up);

                    binding.description.setSingleLine(false);
                    task.setFullDisplay(true);
                } else {
                    binding.displayImage.setImageResource(R.drawable.ic_quest_arrow_down);
                    binding.description.setSingleLine(true);
                    task.setFullDisplay(false);
                }
            }
        });

        // The button and the whole row both route to handleTaskClick.
        binding.goToComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTaskClick(task);
            }
        });

        binding.baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTaskClick(task);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_lock_tip;
    }

    @Override
    protected void bindData(DialogTaskLockTipBinding binding) {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (currentTask != null) {
            bindTask(currentTask);
        }
    }

    public void showTask(TaskBean mineTaskBean) {
        this.currentTask = mineTaskBean;
        // Before the binding exists, only currentTask is stored, and bindData binds it
        // later.
        if (binding != null) {
            bindTask(mineTaskBean);
        }
        // show() runs whether the task was bound now or only recorded.
        show();
    }

}
