/*
 * Builds a full-width bottom sheet of actions for one ContentBean item within a list: play from
 * here, remove, share, add to list, score, video and download. init, run by the constructor,
 * compares the logged-in user id with the list owner to decide whether removal is offered. It
 * requests lock states for the score and video in one call and the download lock in a separate
 * call, then binds the download row. Removal asks for confirmation, calls OrderScoreApi, and on an
 * error code of "0" broadcasts REMOVE_FROM_COLUMN and closes.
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
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.databinding.DialogColumnSongItemBinding;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.OrderScoreApi;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class SongItemDialog extends BaseDialog {
    public BaseActivity mContext;
    public DialogColumnSongItemBinding mBinding;

    public boolean isSelf = false;
    public boolean isSelfColumn = false;//是否是自己的栏目 能不能移除
    private boolean isqpLock;
    private boolean istvLock;
    private boolean isqpShow;
    private boolean istvShow;
    //bean
    public ContentBean bean;
    public String listid;
    public String listuid;
    public String listname;
    public String listhumb;
    public String listurl;
    public String modelid;
    ArrayList<ContentBean> lists;
    private Map<String, ProductBean> goodslist;
    public String loginUid;
    /**
     * 0 until the download lock callback runs, then 1 for locked and 2 for unlocked; the download
     * row is enabled only at 2.
     */
    public int isDLock;
    /**
     * Broadcast action names; only REMOVE_FROM_COLUMN is sent from this dialog.
     */
    final static public String REMOVE_FROM_COLUMN = "REMOVE_FROM_COLUMN";
    final static public String REMOVE_FROM_SCORE = "REMOVE_FROM_SONG";

    RankView.OnDialogListener dialogListener;
    /**
     * lists, listname, listid, listthumb and listurl are stored for play(); listener is passed on
     * by addSongList.
     */
    public SongItemDialog(BaseActivity context, String modelid, ContentBean bean, String listid, String listuid, ArrayList<ContentBean> lists, String listname, String listthumb, String listurl, RankView.OnDialogListener listener) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.bean = bean;
        this.listid = listid;
        this.listuid = listuid;
        this.lists = lists;
        this.modelid = modelid;
        this.listname = listname;
        this.listhumb = listthumb;
        this.listurl = listurl;
        this.dialogListener = listener;
        init(); //实例化控件
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_column_song_item, null, false);
        mBinding.setDialog(this);
        mBinding.setText(bean.getTitle());
        loginUid = UserDao.getUserId(mContext);
        // Without a valid login both flags stay false, so the remove row stays hidden.
        if (CommonUtil.isValidString(loginUid)) {
            isSelf = loginUid.equals(bean.getUid());
            isSelfColumn = loginUid.equals(listuid);
        }
        mBinding.songRemoveLayout.setVisibility(isSelfColumn ? View.VISIBLE : View.GONE);



        //判断是否锁定 调用接口购买
        ArrayList<ContentBean> list = new ArrayList<>();

        isqpShow = CommonUtil.parseIntSafe(bean.getChartid()) > 0;
        istvShow = CommonUtil.parseIntSafe(bean.getVideoid()) > 0;

        if (isqpShow) {
            list.add(new ContentBean("13", bean.getChartid()));
        }
        if (istvShow) {
            list.add(new ContentBean("11", bean.getVideoid()));
        }
        if (list.size() > 0)
            GoodsLockHelper.requestLockStates(mContext, list, this, mOnLockResultListener2);

        // Dividers are the inverse of the rows: INVISIBLE when the item is present and VISIBLE
        // when it is absent.
        mBinding.songInfoScoreDivider.setVisibility(isqpShow ? View.INVISIBLE : View.VISIBLE);
        mBinding.songInfoVideoDivider.setVisibility(istvShow ? View.INVISIBLE : View.VISIBLE);
        mBinding.songInfoScoreLayout.setEnabled(isqpShow);
        mBinding.songInfoVideoLayout.setEnabled(istvShow);

        // A separate single-item request for the item's own id with an empty type string; the
        // helper is given the download lock icon view.
        GoodsLockHelper.requestLockState(mContext, bean.getId(), "", mBinding.songDownloadLockIcon, this, new GoodsLockHelper.LockStateCallback() {
            @Override
            public void onLockState(final boolean isLock, final ProductBean goods) {
                // Until this runs, isDLock stays 0, so the download row is enabled only once the
                // item is confirmed unlocked.
                isDLock = isLock ? 1 : 2;
                mBinding.songDownloadLayout.setEnabled(isDLock == 2);
            }
        });
        // The download view binding gets a click listener that closes this sheet.
        DownloadUtils.bindScoreDownloadView(mBinding.songDownloadIcon, mBinding.songDownloadText, mBinding.songDownloadLayout, mContext, bean, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        View view = mBinding.getRoot();
        view.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }
    /**
     * Although declared after init, this field initializer runs before the constructor body, so it
     * is already set when init passes it to requestLockStates.
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> isLock, Map<String, ProductBean> goods) {
            // Same "<id>-<type>" key as the request, for example "57-13" for chart 57.
            isqpLock = isqpShow && isLock.get(bean.getChartid() + "-" + "13");
            mBinding.songInfoScoreLockIcon.setVisibility(isqpLock ? View.VISIBLE : View.GONE);

            istvLock = istvShow && isLock.get(bean.getVideoid() + "-" + "11");
            mBinding.songInfoVideoLockIcon.setVisibility(istvLock ? View.VISIBLE : View.GONE);

            if (goods != null) {
                goodslist = goods;
            }
        }
        @Override
        public void onFail() {
            // On failure the icons are left as they are and this callback is handed to
            // LockListenerRegistry.
            LockListenerRegistry.setLockListener(this);
        }

    };
    /**
     * 从当前曲目开始播放列表
     */
    public void play() {
        // A null or empty list shows a toast and closes without starting playback.
        if (lists == null || lists.size() <= 0) {
            CommonUtil.showShortToast(mContext, "");
            dismiss();
            return;
        }
        // Finds the item's position by id; for ids [a, b, c] and item b, playback starts at 1, and
        // an id not in the list falls back to 0.
        int where = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getId().equals(bean.getId())) {
                where = i;
                break;
            }
        }
        SongPlaybackController.playContentList(mContext, lists, where, false, listname, listid, listhumb, listurl);
        dismiss();
    }
    public void remove() {
        new AskAgainDialog(mContext, "是否确认移除?", "", new AskAgainDialog.OnAskListener() {
            @Override
            public void onSure() {

                // Sends model code "46" with the item id and the list id to take the item out of
                // this list.
                OrderScoreApi.loadModelDetail(mContext, "46", bean.getId(), listid, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(mContext, "");
                    }
                    @Override
                    public void onResponse(String result) throws Exception {
                        // This local bean shadows the field; only a parsed result whose error is
                        // "0" counts as success, and any other response returns silently.
                        ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                        if (bean == null || !CommonUtil.isValidString(bean.getError()) || !bean.getError().equals("0"))
                            return;
                        CommonUtil.showShortToast(SongItemDialog.this.mContext, "移除古琴曲成功~");
                        // Receivers registered for this action learn that the list changed.
                        Intent intent = new Intent(REMOVE_FROM_COLUMN);
                        mContext.sendBroadcast(intent);
                        // The sheet closes only on success; after a failure toast it stays open.
                        SongItemDialog.this.dismiss();
                    }
                });
            }

            @Override
            public void onCancle() {

            }
        }).show();
    }

    /**
     * 分享
     */
    public void share() {
        // This share passes the item thumbnail instead of an ad file or a drawable.
        ShareHelper.showShareDialog(mContext,
                new ShareHelper.ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getContent()));
        dismiss();
    }
    /**
     * 添加到古琴曲清单
     */
    public void addSongList() {
        // The RankView listener passed to the constructor is forwarded to the list picker.
        ScoreListLauncher.showAddToScorelistDefault(mContext, "12", bean.getId(), dialogListener);
        dismiss();
    }



    /**
     * 打开原版曲谱
     */
    public void openInfoOtherVersion() {

    }
    /**
     * 打开曲谱
     */
    public void openInfoScore() {
        // The score opens by chart id, whatever the lock state shown.
        ScoreActivity.launchWithId(mContext, bean.getChartid());
        dismiss();
    }

    /**
     * 打开视频
     */
    public void openInfoVideo() {
        TvActivity.launch(mContext, bean.getVideoid());
        dismiss();
    }


    /**
     * 设置dailog 弹出布局位置
     */
    @Override
    public void show() {
        // Placement is reapplied after the window exists, with zero decor padding so the sheet
        // spans the full width.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
