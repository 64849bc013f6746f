/*
 * Bottom-sheet menu of actions on one dynamic post: deleting it when the viewer owns it, or
 * following or unfollowing, blocking and reporting its author otherwise. The constructor fixes the
 * post id, ownership and follow state. show(String) supplies the author uid, which the follow and
 * block handlers read at click time. onCreate sizes the window, inflates the layout, then initView
 * binds each row to a request made through the host BaseActivity. Those request callbacks show
 * toasts, update isFollow, notify the Callback or broadcast DELETE_DYNAMIC, and dismiss the
 * dialog.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class DoDynamicDialog extends BaseActionDialog {
    /**
     * Broadcast action sent after a successful delete, carrying the deleted post id as the "id"
     * extra so registered receivers can drop that post.
     */
    public static final String DELETE_DYNAMIC = "DELETE_DYNAMIC";

    private Callback callback;

    /**
     * Receives the new follow state (1 followed, 0 not) once a follow or unfollow request gets a
     * response; it is called without a null check, so the constructor must be given a non-null
     * callback.
     */
    public interface Callback {
        void onIsFollowChanged(int isFollow);
    }

    public DoDynamicDialog(BaseActivity context, String id, boolean isSelf, int isFollow, Callback callback) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.id = id;
        this.isSelf = isSelf;
        this.isFollow = isFollow;
        this.callback = callback;
    }

    /**
     * Picks the visible action group: the self group (delete) when true, the other group (follow,
     * block, feedback) when false.
     */
    boolean isSelf = false;
    /**
     * 0 means not following; any other value counts as following, both for the label and for
     * choosing between add and remove.
     */
    int isFollow = 0;
    View selfView;
    View noSlefView;
    View followView;
    View shieldView;
    View feedbackView;

    BaseActivity context;
    String id;
    TextView followTextView;
    ImageView followIconView;
    /**
     * Author uid, set only through show(String); the follow row ignores taps while it fails
     * isValidString.
     */
    private String uid;

    private void initView() {
        selfView = findViewById(R.id.self);
        noSlefView = findViewById(R.id.no_self);
        followView = findViewById(R.id.follow);
        shieldView = findViewById(R.id.shield);
        feedbackView = findViewById(R.id.feed_back);

        followTextView = (TextView) findViewById(R.id.follow_text);
        followIconView = (ImageView) findViewById(R.id.follow_icon);

        if (isSelf) {
            selfView.setVisibility(View.VISIBLE);
            noSlefView.setVisibility(View.GONE);
        } else {
            selfView.setVisibility(View.GONE);
            noSlefView.setVisibility(View.VISIBLE);
        }

        // The label and icon are chosen once here, from the isFollow value at creation time.
        if (0 == isFollow) {
            followTextView.setText("关注TA");
            followIconView.setImageResource(R.drawable.ic_dynamic_follow);
        } else {
            // 取消关注
            followTextView.setText("取消关注");
            followIconView.setImageResource(R.drawable.ic_dynamic_del_follow);
        }

        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deleteLayout = findViewById(R.id.deletelayout);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String feedDeleteUrl = ApiUrls.feedDeleteUrl();
                String requestUrl = ApiUrls.appendUserParams(context, feedDeleteUrl);

                // The id parameter is appended after the user params, so the request URL ends with
                // &id= and the post id.
                requestUrl += "&id=" + id;
                context.requestWithCallback(requestUrl, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(context, "删除动态失败~");
                    }

                    @Override
                    public void onResponse(String result) throws Exception {
                        // Any response closes the dialog before parsing, so a refusal from the
                        // server only shows its message; a transport failure leaves the dialog
                        // open.
                        dismiss();
                        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                        // Success requires an error field equal to the string "0"; a null bean or
                        // an empty message gives the user no feedback.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                            Intent intent = new Intent(DELETE_DYNAMIC);
                            intent.putExtra("id", id);
                            context.sendBroadcast(intent);
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(context, resultBean.getMsg());
                        }
                    }
                });
            }
        });

        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an author uid the click does nothing.
                if (CommonUtil.isValidString(uid)) {
                    if (0 == isFollow) {
                        FollowCollectApi.addFollow(context, uid, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(context, "关注失败");
                            }

                            @Override
                            public void onResponse(String result) throws Exception {
                                // The response body is not parsed: any response counts as success,
                                // flips the flag and reports it to the callback before dismissing.
                                isFollow = 1;
                                callback.onIsFollowChanged(isFollow);
                                CommonUtil.showShortToast(context, "已关注");
                                dismiss();
                            }
                        });
                    } else {
                        FollowCollectApi.confirmRemoveFollow(context, uid, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(context, "取消关注失败");
                            }

                            @Override
                            public void onResponse(String result) throws Exception {
                                isFollow = 0;
                                callback.onIsFollowChanged(isFollow);
                                CommonUtil.showShortToast(context, "已取消关注");
                                dismiss();
                            }
                        });
                    }
                }
            }
        });

        shieldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountforbidden = ApiUrls.setBlacknameUrl();
                // The block parameters are appended before appendUserParams, the reverse of the
                // delete request's order; forbidden=1 requests a block.
                accountforbidden += "&forbidden_uid=" + uid + "&forbidden=1";
                accountforbidden = ApiUrls.appendUserParams(context, accountforbidden);

                context.requestWithCallback(accountforbidden, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(context, "请求服务器失败");
                    }

                    @Override
                    public void onResponse(String result) throws Exception {
                        ResultV2Bean resultBean = new Gson().fromJson(result, ResultV2Bean.class);
                        // This bean carries a numeric error code: 0 means blocked and closes the
                        // dialog, while any other code shows the server message and keeps the
                        // dialog open.
                        if (0 == resultBean.getError()) {
                            CommonUtil.showShortToast(context, "已屏蔽");
                            dismiss();
                        } else {
                            CommonUtil.showShortToast(context, resultBean.getMsg());
                        }
                    }
                });
            }
        });

        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "page://app/dynamic/" + id;
                FeedBackActivity.start2(context, url);
            }
        });
    }


    View closeLayout;
    View deleteLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();

        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Clearing the decor padding together with MATCH_PARENT width and BOTTOM gravity lets the
        // sheet span the full screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

        setContentView(R.layout.dialog_dodynamic);
        setCanceledOnTouchOutside(true);

        // initView must follow setContentView because every findViewById call in it needs the
        // inflated layout.
        initView();
    }

    public void show(String uid) {
        // The uid is stored before showing, so it is already set by the time any row can be
        // tapped.
        this.uid = uid;
        super.show();
    }
}
