/*
 * Builds a bottom-sheet action menu for one score item, a ContentBean, shown inside a list. The
 * bound layout calls the public action methods through setDialog(this). The constructor stores the
 * item and its list's id, owner, name, thumbnail and url, then init() inflates the layout. init()
 * also shows owner-only rows by comparing the logged-in uid with the item's uid and the list's
 * uid, and asks GoodsLockHelper for lock states that enable rows and show lock icons. Each action
 * either opens another screen or, for remove and delete, asks for confirmation, calls the server
 * and sends a broadcast on success.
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
import com.evtetro.dygq.activity.CreateScoreActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.DialogColumnScoreItemBinding;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.OrderScoreApi;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class ScoreItemDialog extends BaseDialog {
    public BaseActivity mContext;

    RankView.OnDialogListener dialogListener;

    public DialogColumnScoreItemBinding mBinding;
    public String modelid;

    public boolean isSelf = false;
    public boolean isSelfColumn = false;
    public String loginUid;

    public ContentBean bean = null;
    public String listid = "";
    public String listuid = "";
    public String listname ="";
    public String listhumb = "";
    public String listurl = "";
    ArrayList<ContentBean> lists = null;

    /**
     * Stays 0 until the download lock callback arrives, then becomes 1 when locked and 2 when
     * unlocked; the download row is enabled only for 2.
     */
    public int isDLock;
    /**
     * Product data from the lock-states callback, keyed by id plus "-12" or "-11"; it stays null
     * until that callback delivers a non-null map.
     */
    private Map<String,ProductBean> goodslist;
    /**
     * The *Show flags record whether the item has a song or video id above zero; the *Lock flags
     * are true only when the matching row is shown and reported locked.
     */
    private boolean iszqLock,iszqShow,istvLock,istvShow;

    /**
     * init() runs last, so every field it reads, such as bean and listuid, is assigned first; bean
     * must be non-null because init() reads its title and ids.
     */
    public ScoreItemDialog(BaseActivity context, String modelid, ContentBean bean, String listid, String listuid, ArrayList<ContentBean> lists
            , String listname, String listhumb, String listurl, RankView.OnDialogListener listener) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.bean = bean;
        this.listid = listid;
        this.listuid = listuid;
        this.lists = lists;
        this.modelid = modelid;
        this.listname = listname;
        this.listhumb = listhumb;
        this.listurl = listurl;
        this.dialogListener = listener;
        init();
    }

    /**
     * Actions broadcast after a successful remove from the list or delete of the score, so any
     * receiver registered for them can refresh.
     */
    public static final String REMOVE_FROM_COLUMN = "REMOVE_FROM_COLUMN";
    public static final String REMOVE_FROM_SCORE = "REMOVE_FROM_SCORE";

    public void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mBinding= DataBindingUtil.inflate(inflater,R.layout.dialog_column_score_item,null,false);
        // Lets the layout's click bindings call share(), edit(), remove() and the other public
        // methods on this instance.
        mBinding.setDialog(this);

        mBinding.setLabel(bean.getTitle());

        //判断是否登录用户
        loginUid = UserDao.getUserId(mContext);
        // Without a valid logged-in uid both flags stay false, so the edit, delete and remove rows
        // stay hidden.
        if(CommonUtil.isValidString(loginUid)){
            // isSelf means the user owns the score and may edit or delete it; isSelfColumn means
            // the user owns the containing list and may remove the score from it.
            isSelf = loginUid.equals(bean.getUid());
            isSelfColumn = loginUid.equals(listuid);
        }
        mBinding.rlScoreEdit.setVisibility(isSelf?View.VISIBLE:View.GONE);
        mBinding.rlScoreDelete.setVisibility(isSelf?View.VISIBLE:View.GONE);

        mBinding.rlScoreRemove.setVisibility(isSelfColumn?View.VISIBLE:View.GONE);

        ArrayList<ContentBean> glists = new ArrayList<>();

        // A row counts as present only when its id parses to a number above zero; for example,
        // songid "305" gives true and "0" gives false.
        iszqShow = CommonUtil.parseIntSafe(bean.getSongid())>0;
        istvShow = CommonUtil.parseIntSafe(bean.getVideoid())>0;
        // Each present id is queued with its type code so that one batch request returns both lock
        // states; when neither id exists, no request is made.
        if(iszqShow)
            glists.add(new ContentBean("12",bean.getSongid()));
        if(istvShow)
            glists.add(new ContentBean("11",bean.getVideoid()));
        //查看商品的状态
        if(glists.size()>0)
            GoodsLockHelper.requestLockStates(mContext,glists,this,mOnLockResultListener2);

        // These views are the inverse of the row flags: visible when the item has no song or
        // video, and INVISIBLE (still taking space) when it has one; the rows accept clicks only
        // when the id exists.
        mBinding.viewScoreInfoMusic.setVisibility(iszqShow?View.INVISIBLE:View.VISIBLE);
        mBinding.viewScoreInfoVideo.setVisibility(istvShow?View.INVISIBLE:View.VISIBLE);
        mBinding.rlScoreInfoMusic.setEnabled(iszqShow);
        mBinding.rlScoreInfoVideo.setEnabled(istvShow);

        // 谱子下载按钮
        GoodsLockHelper.requestLockState(mContext,bean.getId(),"",mBinding.scoreDownloadLock,this,new GoodsLockHelper.LockStateCallback() {
            @Override
            public void onLockState(boolean isLock, ProductBean goods) {
                // Maps the result to 1 for locked or 2 for unlocked, so the download row is
                // enabled only once an unlocked state has arrived.
                isDLock = isLock?1:2;
                mBinding.rlScoreDownload.setEnabled(isDLock==2);
            }
        });



        // Wires the download icon, state view and row to this score; the click listener passed in
        // dismisses this dialog.
        DownloadUtils.bindScoreDownloadView(mBinding.scoreDownloadIcon,mBinding.scoreDownloadState,mBinding.rlScoreDownload,mContext,bean,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        View view = mBinding.getRoot();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Setting gravity and width before setContentView anchors the sheet to the bottom at full
        // width; show() applies the same settings again once the window is showing.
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
    /**
     * 查看商品状态/弹窗调用
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        // Reads states with the keys songid + "-12" and videoid + "-11", matching the codes sent
        // from init(). The lock flags are assigned inside the visibility expressions so
        // openInfoMusic sees the same value later. Because && short-circuits, a hidden row never
        // looks up its key; for example, iszqShow true and a true state give iszqLock true and a
        // visible lock icon.
        @Override
        public void onLockState(Map<String, Boolean> states,Map<String,ProductBean> goods) {
            //查看歌谱
            mBinding.scoreInfoMusicLock.setVisibility((iszqLock = iszqShow&&states.get(bean.getSongid()+"-12"))?View.VISIBLE:View.GONE);
            //查看视频
            mBinding.scoreInfoVideoLock.setVisibility((istvLock = istvShow&&states.get(bean.getVideoid()+"-11"))?View.VISIBLE:View.GONE);

            // goodslist is replaced only when goods is non-null, so a null map keeps whatever
            // value was there before.
            if(goods!=null)
                goodslist = goods;
        }
        @Override
        public void onFail() {
            // On failure this callback registers itself with LockListenerRegistry and leaves the
            // lock icons and flags unchanged.
            LockListenerRegistry.setLockListener(this);
        }
    };


    /**
     * Shares the item's url, thumbnail, title and content, then closes the menu.
     */
    public void share() {
        ShareHelper.showShareDialog(mContext,new ShareHelper.ShareBean(bean.getUrl(),bean.getThumb(),bean.getTitle(),bean.getContent()));
        dismiss();
    }
    public void openInfoMusic() {
        // Passes the lock flag as 1 or 0 and the product stored under songid + "-12", or null
        // while the lock states have not arrived.
        SongPlaybackController.playById(mContext,bean.getSongid(),iszqLock?1:0,goodslist!=null?goodslist.get(bean.getSongid()+"-12"):null);
        dismiss();
    }
    public void openInfoVideo() {
        TvActivity.launch(mContext,bean.getVideoid());
        dismiss();
    }
    public void openInfoOtherVersion() {
    }
    public void queryScore() {
        ScoreActivity.launchWithId(mContext,bean.getId());
        dismiss();
    }

    /**
     * Opens the editor with a ScoreBean built from the item's fields plus the list's id, name and
     * thumbnail; unlike most actions, this one does not dismiss the dialog.
     */
    public void edit() {
        CreateScoreActivity.start(mContext,new ScoreBean(bean.getId(),bean.getTitle(),bean.getThumb(),bean.getContent(),bean.getZhengren()
                ,bean.getIs_original(),bean.getPicture()),listid,listname,listhumb);
    }
    /**
     * The server call happens only in onSure. Success means the parsed ResultBean has an error
     * field equal to "0", which shows a toast, broadcasts REMOVE_FROM_COLUMN and dismisses; any
     * other response leaves the dialog open with no message.
     */
    public void remove() {
        AskAgainDialog dialog =  new AskAgainDialog( mContext, "是否确认移除?",
                "", new AskAgainDialog.OnAskListener() {
            @Override
            public void onSure() {
                OrderScoreApi.loadModelDetail(mContext,"47",bean.getId(),listid,new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(mContext, "");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        ResultBean result = new Gson().fromJson(response, ResultBean.class);
                        if (result != null && CommonUtil.isValidString(result.getError()) && result.getError().equals("0")) {
                            CommonUtil.showShortToast(mContext,"移除曲谱成功~");
                            Intent it = new Intent(REMOVE_FROM_COLUMN);
                            mContext.sendBroadcast(it);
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
    /**
     * Follows the same confirm, request and parse flow as remove(), but sends "49" and broadcasts
     * REMOVE_FROM_SCORE on success.
     */
    public void delete() {
        // 删除 弹窗
        AskAgainDialog dialog =  new AskAgainDialog( mContext, "是否确认删除?",
                "", new AskAgainDialog.OnAskListener() {
            @Override
            public void onSure() {


                OrderScoreApi.loadModelDetail(mContext,"49",bean.getId(),listid,new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.showShortToast(mContext, "");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        ResultBean result = new Gson().fromJson(response, ResultBean.class);
                        if (result != null && CommonUtil.isValidString(result.getError()) && result.getError().equals("0")) {
                            CommonUtil.showShortToast(mContext,"删除曲谱成功~");
                            Intent it = new Intent(REMOVE_FROM_SCORE);
                            mContext.sendBroadcast(it);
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
    public void addScoreList() {
        // Forwards dialogListener so the caller hears the outcome of adding this score id to a
        // list.
        ScoreListLauncher.showAddToScorelistDefault(mContext, "13",bean.getId(),dialogListener);
        dismiss();
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(); zeroing the decor view padding
        // lets the sheet reach the screen edges at full width along the bottom.
        super.show();
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

}
