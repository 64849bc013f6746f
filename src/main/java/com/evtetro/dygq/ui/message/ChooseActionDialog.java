/*
 * Bottom sheet offering two bulk actions on messages of one type, each behind an AskTextdesDialog
 * confirmation. On confirmation, the first option calls MessageApi.setAllDeleted and the second
 * calls MessageApi.setAllReaded. Each parses the reply as a ResultBean and reports success to
 * Callback only when error equals "0"; otherwise it shows a toast with the server message or a
 * generic failure text. Each option is hidden when its count is zero or negative. The sheet
 * dismisses itself right after showing the confirmation, so the confirmation and the request
 * outlive it through the activity and callback fields.
 */
package com.evtetro.dygq.ui.message;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.message.MessageApi;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class ChooseActionDialog extends BaseAlertDialog {

    private BaseActivity activity;

    private String type;
    private Callback callback;
    /**
     * Unread count; at 0 or below, the tip1 option is hidden.
     */
    private long un_num;
    /**
     * Total count; at 0 or below, the tip2 option is hidden.
     */
    private long total;

    public ChooseActionDialog(BaseActivity context, String type, long un_num, long total, Callback callback) {
        super(context, R.style.loading_dialog);
        this.activity = context;
        this.type = type;
        this.callback = callback;
        this.un_num = un_num;
        this.total = total;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and anchored to the bottom, unlike the centered confirmation dialog it opens.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_chooseaction);

        findViewById(R.id.tip1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when CommonUtil.isFastClickById flags a repeat click on this view
                // id, so a double tap does not open two confirmations.
                if (CommonUtil.isFastClickById(v.getId())){
                    return;
                }
                // Uses the four-argument constructor, so confirmation arrives through onSure only.
                new AskTextdesDialog(activity, "标记为已读？", "未读的消息全部已读", new AskTextdesDialog.OnActionListener() {
                    @Override
                    public void onSure() {
                        // The request uses the type given at construction; the response can arrive
                        // after this sheet is gone, which is why the handlers use the stored
                        // activity and callback.
                        MessageApi.setAllDeleted(activity, type, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(activity, "全部已读失败！");
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                LogUtils.log("result:" + response);
                                // Gson returns null for an empty body, which the null checks send
                                // to the generic toast; malformed JSON throws out of onResponse,
                                // which declares throws Exception.
                                ResultBean result = new Gson().fromJson(response, ResultBean.class);
                                // A missing error field counts as failure. Example: {"error":"0"}
                                // calls onReadall, while {"error":"1","msg":"x"} shows the failure
                                // text with ":x" appended.
                                if (result != null && result.getError() != null
                                        && result.getError().equals("0")) {
                                    callback.onReadall();
                                } else {
                                    if (result != null && CommonUtil.isValidString(result.getMsg())) {
                                        CommonUtil.showShortToast(activity,
                                                "全部已读失败：" + result.getMsg());
                                    } else {
                                        CommonUtil.showShortToast(activity,
                                                "全部已读失败！");
                                    }

                                }
                            }
                        });
                    }
                }).show();
                // Called after show(), so the confirmation stays on screen by itself once this
                // sheet closes.
                dismiss();
            }
        });
        findViewById(R.id.tip2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClickById(v.getId())){
                    return;
                }
                new AskTextdesDialog(activity, "确定清空当前消息吗？", "消息清空将无法恢复", new AskTextdesDialog.OnActionListener() {
                    @Override
                    public void onSure() {
                        // The third argument is passed as null; the reply handling mirrors the
                        // tip1 branch but reports onDeleteall and uses the clear-failure texts.
                        MessageApi.setAllReaded(activity, type, null, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(activity, "全部清空失败！");
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                LogUtils.log("result:" + response);
                                // Same parsing rules as the tip1 branch: an empty body gives null
                                // and the generic toast.
                                ResultBean result = new Gson().fromJson(response, ResultBean.class);
                                if (result != null && result.getError() != null
                                        && result.getError().equals("0")) {
                                    callback.onDeleteall();
                                } else {
                                    if (result != null && CommonUtil.isValidString(result.getMsg())) {
                                        CommonUtil.showShortToast(activity,
                                                "全部清空失败：" + result.getMsg());
                                    } else {
                                        CommonUtil.showShortToast(activity,
                                                "全部清空失败！");
                                    }

                                }
                            }
                        });
                    }
                }).show();
                // Dismissed after the confirmation is shown, as in the tip1 branch.
                dismiss();
            }
        });
        // Cancel only closes the sheet; no Callback method runs.
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Hiding happens after the listeners are attached; with both counts at 0, only cancel
        // remains visible.
        if (total <= 0) {
            findViewById(R.id.tip2).setVisibility(View.GONE);
        }
        if (un_num <= 0) {
            findViewById(R.id.tip1).setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by the opener to react after a bulk action succeeds; neither method is called on
     * failure or on cancel.
     */
    public interface Callback {
        public void onReadall();

        public void onDeleteall();
    }
}
