/*
 * Shows a bottom-anchored action sheet for one item, identified by lid and modelid. Its actions
 * are intro, edit, upload, reorder, delete, share and feedback. onCreate stretches the window
 * across the bottom of the screen and wires the action rows to the shared mOnClickListener. show()
 * sets labels by modelid and hides the owner-only rows unless the current user's uid equals luid.
 * The click handler checks modelid again before opening an activity; otherwise it shows a
 * "developing" toast, and it then dismisses the sheet. A confirmed delete sends a DELETE_ALBUM
 * broadcast once the server reports error "0".
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CreateScoreActivity;
import com.evtetro.dygq.activity.CreateScorelistActivity;
import com.evtetro.dygq.activity.DragSortActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.PublishApi;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DoAlbumDialog extends BaseActionDialog {

    BaseActivity context;

    TextView titleView, editTitleView, deleteTitleView, orderTitleView, uploadTitleView;
    View closeLayout;
    View introLayout, editLayout, orderLayout, uploadlayout, deleteLayout, shareLayout;
    View feedbackLayout;
    public View myLine;
    /**
     * Item data from the constructor, forwarded to the activities, dialogs and share sheet the
     * actions open; modelid decides which actions are offered.
     */
    String modelid, lurl, lid, ltitle, lthumb;
    ArrayList<TagBean> ltag;
    String lcontent;
    ArrayList<ContentBean> llists;
    String lOr;
    String luid;

    /**
     * One listener serves every action row, dispatched on the clicked view's id; the close button
     * has its own listener.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The sheet is dismissed before IntroduceDialog is shown, so only the intro dialog
                // stays on screen.
                case R.id.introlayout:
                    dismiss();
                    IntroduceDialog dialog1 = new IntroduceDialog(context);
                    dialog1.show(ltitle, lcontent);
                    break;
                case R.id.editlayout:
                    // Only models 49, 47 and 46 can be edited, the same ids for which show() makes
                    // the edit row visible.
                    if (modelid.equals("49") || modelid.equals("47") || modelid.equals("46"))    // 49/46/47
                        CreateScorelistActivity.startModify(context, modelid, lid, lthumb, ltitle, ltag, lcontent, lOr);
                    else {
                        CommonUtil.showShortToast(context, context.getString(R.string.developing));
                    }
                    dismiss();
                    break;
                case R.id.uploadlayout:
                    // Upload is handled only for model 49, the one id for which show() makes the
                    // upload row visible.
                    if (modelid.equals("49"))
                        CreateScoreActivity.start(context, null, lid, ltitle, lthumb);
                    else {
                        CommonUtil.showShortToast(context, context.getString(R.string.developing));
                    }
                    dismiss();
                    break;
                case R.id.orderlayout:
                    // Reordering accepts the same five model ids that show() uses for the order
                    // row, and passes lid and the item list llists along.
                    if (modelid.equals("49") || modelid.equals("47") || modelid.equals("46") || modelid.equals("48") || modelid.equals("31"))
                        DragSortActivity.start(context, lid, llists, modelid);
                    else {
                        CommonUtil.showShortToast(context, context.getString(R.string.developing));
                    }
                    dismiss();
                    break;
                case R.id.deletelayout:
                    // The outer dismiss() below closes this sheet at once, while the confirm
                    // callback runs the delete request on its own.
                    if (modelid.equals("49") || modelid.equals("47") || modelid.equals("46"))
                        new AskAgainDialog(context, "是否确认删除？", "确认", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                // Calls PublishApi.loadEditInfo with modelid and lid; a failure
                                // only shows a toast.
                                PublishApi.loadEditInfo(context, modelid, lid, new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        CommonUtil.showShortToast(context, "删除异常~");
                                    }

                                    @Override
                                    public void onResponse(String response) throws Exception {
                                        ResultBean result = new Gson().fromJson(response, ResultBean.class);
                                        // Success needs a parsed result whose error field is a
                                        // valid string equal to "0"; any other reply sends no
                                        // broadcast.
                                        if (result != null && CommonUtil.isValidString(result.getError()) && result.getError().equals("0")) {
                                            // The broadcast carries the item's id under "id" and
                                            // its modelid under "modelid" for any receiver
                                            // registered for DELETE_ALBUM.
                                            Intent toPerson = new Intent(DELETE_ALBUM);
                                            toPerson.putExtra("id", lid);
                                            toPerson.putExtra("modelid",modelid);
                                            context.sendBroadcast(toPerson);
                                            dismiss();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                    else {
                        CommonUtil.showShortToast(context, context.getString(R.string.developing));
                    }
                    dismiss();
                    break;
                case R.id.sharelayout:
                    ShareHelper.showShareDialog(context, new ShareHelper.ShareBean(lurl, lthumb, ltitle, lcontent));
                    dismiss();
                    break;
                case R.id.feedbacklayout:
                    FeedBackActivity.start2(context, lurl);
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Action string of the delete broadcast; public so receivers can register for the same value.
     */
    public static final String DELETE_ALBUM = "DELETE_ALBUM";

    public DoAlbumDialog(BaseActivity activity, String modelid, String lurl, String lid, String luid, String ltitle, String lthumb, String lcontent, ArrayList<TagBean> ltag, String lOr, ArrayList<ContentBean> llists) {
        super(activity, R.style.loading_dialog);
        this.context = activity;
        this.modelid = modelid;
        this.lurl = lurl;
        this.lid = lid;
        this.ltitle = ltitle;
        this.lthumb = lthumb;
        this.ltag = ltag;
        this.lcontent = lcontent;
        this.llists = llists;
        this.lOr = lOr;
        this.luid = luid;
    }

    /**
     * Runs after setContentView in onCreate, since each findViewById looks up views in that
     * layout.
     */
    private void initView() {
        titleView = (TextView) this.findViewById(R.id.title);
        editTitleView = (TextView) this.findViewById(R.id.edittitle);
        deleteTitleView = (TextView) this.findViewById(R.id.deletetitle);
        uploadTitleView = (TextView) this.findViewById(R.id.uploadtext);
        orderTitleView = (TextView) this.findViewById(R.id.ordertext);

        closeLayout = this.findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoAlbumDialog.this.dismiss();
            }
        });

        introLayout = this.findViewById(R.id.introlayout);
        editLayout = this.findViewById(R.id.editlayout);
        orderLayout = this.findViewById(R.id.orderlayout);
        uploadlayout = this.findViewById(R.id.uploadlayout);

        deleteLayout = this.findViewById(R.id.deletelayout);
        myLine = this.findViewById(R.id.myLine);


        introLayout.setOnClickListener(mOnClickListener);
        editLayout.setOnClickListener(mOnClickListener);
        uploadlayout.setOnClickListener(mOnClickListener);
        orderLayout.setOnClickListener(mOnClickListener);
        deleteLayout.setOnClickListener(mOnClickListener);

        shareLayout = this.findViewById(R.id.sharelayout);
        feedbackLayout = this.findViewById(R.id.feedbacklayout);
        shareLayout.setOnClickListener(mOnClickListener);
        feedbackLayout.setOnClickListener(mOnClickListener);

        // Sets the order label for 31, 46 and 47 at creation; show() sets it again for 49, 48 and
        // 31 on each show.
        switch (modelid) {
            case "31":
                orderTitleView.setText("更改排序");
                break;
            case "46":
                orderTitleView.setText("更改排序");
                break;
            case "47":
                orderTitleView.setText("更改排序");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings come before setContentView: the decor padding is cleared and the width
        // set to MATCH_PARENT, so the sheet spans edge to edge at the bottom with the
        // dialogWindowAnim animation.
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);


        this.setContentView(R.layout.dialog_doalbum);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        // super.show() runs first so that onCreate has created the views used below.
        super.show();
        titleView.setText(ltitle);
        editTitleView.setText("编辑");
        deleteTitleView.setText("删除");

        switch (modelid) {
            case "49":
                orderTitleView.setText("更改排序");
                uploadTitleView.setText("上传古琴谱");
                break;
            case "48":
                orderTitleView.setText("更改排序");
                uploadTitleView.setText("上传古琴曲");
                break;
            case "31":
                orderTitleView.setText("更改排序");
                uploadTitleView.setText("上传视频节目");
                break;
        }

        // isMe stays false when no user is stored or its uid is not a valid string, and that hides
        // every owner-only row.
        UserBean user = UserDao.loadCurrentUser(context);
        boolean isMe = false;
        if (user != null && CommonUtil.isValidString(user.getUid())) {
            isMe = user.getUid().equals(luid);
        }
        myLine.setVisibility(isMe ? View.VISIBLE : View.GONE);
        // Visibility mirrors the click handler's model checks. For the owner with modelid "48",
        // myLine and the order row show, while edit, delete and upload stay hidden. Intro, share
        // and feedback are never hidden here.
        editLayout.setVisibility((isMe && (modelid.equals("49") || modelid.equals("47") || modelid.equals("46"))) ? View.VISIBLE : View.GONE);
        deleteLayout.setVisibility((isMe && (modelid.equals("49") || modelid.equals("47") || modelid.equals("46"))) ? View.VISIBLE : View.GONE);
        orderLayout.setVisibility((isMe && (modelid.equals("49") || modelid.equals("47") || modelid.equals("46") || modelid.equals("48") || modelid.equals("31"))) ? View.VISIBLE : View.GONE);
        uploadlayout.setVisibility((isMe && (modelid.equals("49"))) ? View.VISIBLE : View.GONE);


    }
}
