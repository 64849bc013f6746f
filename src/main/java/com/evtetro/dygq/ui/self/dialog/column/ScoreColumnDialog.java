/*
 * Builds a bottom-sheet menu of actions for a score collection, bound to its layout through data
 * binding. The layout calls the public action methods, because initView hands the binding this
 * object. The constructor copies the collection's data into fields before initView reads them.
 * Owner-only controls appear only when the logged-in user's uid equals the collection's uid.
 * Deletion asks for confirmation, calls the server, and on success broadcasts DELETE_SCORE_COLUMN
 * with the collection's id and model id. The description, edit, feedback and share actions close
 * the sheet after starting their screen, while sort leaves it open.
 */
package com.evtetro.dygq.ui.self.dialog.column;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CreateScorelistActivity;
import com.evtetro.dygq.activity.DragSortActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.databinding.DialogColumnScoreBinding;
import com.evtetro.dygq.request.PublishApi;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ScoreColumnDialog extends BaseDialog {
    boolean isSelf = false;
    /**
     * Broadcast action sent after a successful delete, carrying the extras "id" and "modelid".
     */
    public static final String DELETE_SCORE_COLUMN = "DELETE_SCORE_COLUMN";
    public UserBean currentUser;
    public BaseActivity mContext;
    public DialogColumnScoreBinding mBinding;
    /**
     * These fields hold the constructor's url, id, name, thumb, des, Uname and uid arguments, and
     * are read by the action methods after construction.
     */
    String lurl, lid, ltitle, lthumb, lcontent, lOr, modelid, luid;
    ArrayList<ContentBean> llists;
    ArrayList<TagBean> ltag;

    /**
     * All fields are assigned before initView runs, because initView reads ltitle and luid.
     */
    public ScoreColumnDialog(final BaseActivity startingActivity, String modelid, String url, String id, String uid, final String name, final String thumb, String des, ArrayList<TagBean> tag, String Uname, ArrayList<ContentBean> content) {
        super(startingActivity, R.style.BottomDialog);
        mContext = startingActivity;
        this.modelid = modelid;
        this.lurl = url;
        this.lid = id;
        this.ltitle = name;
        this.lthumb = thumb;
        this.ltag = tag;
        this.lcontent = des;
        this.llists = content;
        this.lOr = Uname;
        this.luid = uid;
        initView();
    }

    /**
     * 删除曲谱合集
     */
    public void delete() {
        AskAgainDialog dialog = new AskAgainDialog(mContext, "是否确认删除？", "确认", new AskAgainDialog.OnAskListener() {
            @Override
            public void onSure() {
                // The server call receives the model id and the collection id, and its response is
                // parsed as a ResultBean.
                PublishApi.loadEditInfo(mContext, modelid, lid, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(mContext, "删除异常~");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        ResultBean bean = new Gson().fromJson(response, ResultBean.class);

                        if(bean!=null){
                            //刷新最新状态
                            if(CommonUtil.isValidString(bean.getError())&&(bean.getError().equals("0"))){
                                // Receivers can match the deleted collection by the "id" and
                                // "modelid" extras.
                                Intent intent = new Intent(DELETE_SCORE_COLUMN);
                                intent.putExtra("id", lid);
                                intent.putExtra("modelid", modelid);
                                mContext.sendBroadcast(intent);
                                dismiss();
                            }

                        }

                    }
                });
            }

            @Override
            public void onCancle() {

            }
        });
        dialog.show();
    }

    /**
     * 介绍
     */
    public void description() {
        IntroduceDialog dialog = new IntroduceDialog(mContext);
        dialog.show(ltitle, lcontent);
        dismiss();
    }

    /**
     * 修改合集信息
     */
    public void edit() {
        CreateScorelistActivity.startModify(mContext, modelid, lid, lthumb, ltitle, ltag, lcontent, lOr);
        dismiss();
    }

    /**
     * 反馈
     */
    public void feedback() {
        FeedBackActivity.start2(mContext, lurl);

        dismiss();
    }


    /**
     * 初始化视图
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_column_score, null, false);
        mBinding.setDialog(this);
        // isSelf stays false when no user is loaded or the user's uid fails the check, which hides
        // the owner controls.
        currentUser = UserDao.loadCurrentUser(mContext);
        if (currentUser != null) {
            if (CommonUtil.isValidString(currentUser.getUid())) {
                isSelf = currentUser.getUid().equals(luid);
            }
        }
        mBinding.setText(ltitle);
        if (isSelf) {
            mBinding.llScoreMy.setVisibility(View.VISIBLE);
        } else {
            mBinding.llScoreMy.setVisibility(View.GONE);
        }
        View v = mBinding.getRoot();
        // The root view fills the width and wraps its height, matching the window settings below.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        Window w = getWindow();

        // The window is pinned to the bottom at full width so the menu appears as a bottom sheet.
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            w.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            w.setAttributes(w.getAttributes());
        }
        // Touching outside the sheet cancels it.
        this.setCanceledOnTouchOutside(true);
        this.setContentView(v);
    }

    /**
     * 分享
     */
    public void share() {
        ShareHelper.showShareDialog(mContext, new ShareHelper.ShareBean(lurl, lthumb, ltitle, lcontent));
        dismiss();
    }

    /**
     * 展示
     */
    @Override
    public void show() {

        super.show();
        // The size, zero decor padding and bottom gravity are applied again after super.show, so
        // the sheet spans the full screen width with no inset.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * 管理列表
     */
    public void sort() {
        // Unlike the other actions, sort does not dismiss the sheet.
        DragSortActivity.start(mContext, lid, llists, modelid);
    }
}
