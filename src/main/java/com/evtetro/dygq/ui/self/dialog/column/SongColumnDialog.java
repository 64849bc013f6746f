/*
 * Builds a bottom-sheet menu for a whole song list from its id, owner uid, title, thumbnail,
 * description, tags, original flag, items and url. initView() inflates the bound layout and shows
 * the owner-only section when the current user's uid equals the list owner's uid. The actions open
 * sort, feedback, edit, introduction and share screens. delete() asks for confirmation, calls the
 * server and broadcasts DELETE_SONG_COLUMN on success.
 */
package com.evtetro.dygq.ui.self.dialog.column;

import android.app.Activity;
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
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.DialogColumnSongBinding;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.request.PublishApi;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SongColumnDialog extends BaseDialog {

    public BaseActivity mContext;
    public DialogColumnSongBinding mBinding;
    public UserBean currentUser;
    /**
     * True only when a current user exists and its uid equals luid; it controls the visibility of
     * myLayout.
     */
    boolean isSelf = false;
    String lcontent;
    ArrayList<ContentBean> llists;
    ArrayList<TagBean> ltag;
    String lid;
    String ltitle;
    String lthumb;
    /**
     * The original flag, passed unchanged to the edit screen.
     */
    String lOr;
    String luid;
    String modelid;
    String lurl;

    /**
     * initView() runs last and reads luid and ltitle, so every field is assigned before it.
     */
    public SongColumnDialog(BaseActivity context,String modelId,String lUrl,String lId,String lUid,String lTitle,String lThumb,
                            String lContent,ArrayList<TagBean> lTag,String lOriginal,ArrayList<ContentBean> lList) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.modelid = modelId;
        this.lurl = lUrl;
        this.lid = lId;
        this.ltitle = lTitle;
        this.lthumb = lThumb;
        this.ltag = lTag;
        this.lcontent = lContent;
        this.llists = lList;
        this.lOr = lOriginal;
        this.luid = lUid;
        initView();
    }

    /**
     * Broadcast action sent after the server confirms the list was deleted; the intent carries the
     * list id and modelid.
     */
    public static final String DELETE_SONG_COLUMN = "DELETE_SONG_COLUMN";

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mBinding= DataBindingUtil.inflate(inflater,R.layout.dialog_column_song,null,false);
        mBinding.setDialog(this);

        currentUser = UserDao.loadCurrentUser(mContext);
        // With no current user or no valid uid, isSelf stays false and the owner section stays
        // hidden.
        if(currentUser!=null&& CommonUtil.isValidString(currentUser.getUid())){
            isSelf = currentUser.getUid().equals(luid);
        }
        mBinding.setTitle(ltitle);

        mBinding.myLayout.setVisibility(isSelf?View.VISIBLE:View.GONE);


        View view = mBinding.getRoot();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        setContentView(view);

    }

    public void sort() {
        // Passes the list id, its items and modelid to the sort screen; unlike the other actions,
        // this one leaves the dialog open.
        DragSortActivity.start(mContext,lid,llists,modelid);
    }
    public void feedback() {
        FeedBackActivity.start2(mContext,lurl);
        dismiss();
    }

    public void edit() {
        // Hands every stored list field to the modify screen so the form opens pre-filled.
        CreateScorelistActivity.startModify(mContext, modelid,lid,lthumb,ltitle,ltag,lcontent,lOr);
        dismiss();
    }
    public void description() {
        // Shows the title and description in a separate dialog before this menu closes.
        new IntroduceDialog(mContext).show(ltitle,lcontent);
        dismiss();
    }

    public void share() {
        ShareHelper.showShareDialog(mContext,new ShareHelper.ShareBean(lurl,lthumb,ltitle,lcontent));
        dismiss();
    }
    public void delete() {
        AskAgainDialog dialog = new AskAgainDialog(mContext, "是否确认删除？", "", new AskAgainDialog.OnAskListener() {
            @Override
            public void onSure() {

                // Runs only after confirmation. Success means the parsed ResultBean has an error
                // field equal to "0"; then the broadcast carries lid and modelid and the dialog
                // closes, while any other response leaves it open.
                PublishApi.loadEditInfo(mContext, modelid, lid, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(mContext, "");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        ResultBean result = new Gson().fromJson(response, ResultBean.class);
                        if (result != null && CommonUtil.isValidString(result.getError()) && result.getError().equals("0")) {
                            Intent i = new Intent(DELETE_SONG_COLUMN);
                            i.putExtra("",lid);
                            i.putExtra("modelid",modelid);
                            mContext.sendBroadcast(i);
                            dismiss();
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



    @Override
    public void show() {
        // Adjusts the window after super.show(), removing the decor view padding so the sheet
        // spans the full width at the bottom.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

}
