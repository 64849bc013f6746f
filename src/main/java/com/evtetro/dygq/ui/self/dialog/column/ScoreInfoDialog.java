/*
 * Shows a bottom-sheet info panel for one score and runs the actions chosen in it. The panel is
 * built from a ScoreBean, and the layout calls the public methods because the binding is given
 * this object. The constructor stores the bean and model id and then builds the view. When the
 * score links a song or a video, the view asks GoodsLockHelper for their lock states. The answer
 * arrives in a callback that sets the lock icons and the product map, which openInfoMusic later
 * reads. Owner-only controls depend on the logged-in uid matching the score's uid. Most actions
 * close the sheet once started.
 */
package com.evtetro.dygq.ui.self.dialog.column;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CreateScoreActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.databinding.ScoreInfoDialogBinding;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.OrderScoreApi;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreInfoDialog extends BaseDialog {
    /**
     * Broadcast action sent after a successful delete when the model id is "47" or "49".
     */
    public static final String REMOVE_SCORE_FROM_DIALOG = "REMOVE_SCORE_FROM_DIALOG";
    public ScoreBean bean;
    /**
     * The show flags mean the score has a song or video id above zero. The lock flags are true
     * only when that item is shown and reported as locked.
     */
    private boolean iszqLock;
    private boolean iszqShow;
    boolean isSelf = false;
    private boolean istvLock;
    private boolean istvShow;
    public UserBean currentUser;
    public BaseActivity mContext;
    public ScoreInfoDialogBinding mBinding;
    public String modelid;
    /**
     * Holds products keyed as "<id>-12" for the song and "<id>-11" for the video. It is replaced
     * by the callback's map when that map is non-null, and stays empty until then.
     */
    private Map<String, ProductBean> goodslist = new HashMap();
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> isLock, Map<String, ProductBean> goods) {
            // The lock map is read only when the matching show flag is true, because &&
            // short-circuits. For example, a songid of "0" makes iszqShow false, so the
            // "<songid>-12" key is never looked up.
            iszqLock = iszqShow && isLock.get(bean.getSongid() + "-12");
            mBinding.infoMusicLockIcon.setVisibility(iszqLock ? View.VISIBLE : View.GONE);
            istvLock = istvShow && isLock.get(bean.getVideoid() + "-11");
            mBinding.infoVideoLockIcon.setVisibility(istvLock ? View.VISIBLE : View.GONE);
            if (goods != null) {
                goodslist = goods;
            }
        }

        @Override
        public void onFail() {
            // On failure the callback registers itself with LockListenerRegistry.
            LockListenerRegistry.setLockListener(this);
        }
    };

    public ScoreInfoDialog(BaseActivity startingActivity, ScoreBean infoBean, String modelId) {
        super(startingActivity, R.style.BottomDialog);
        mContext = startingActivity;
        bean = infoBean;
        modelid = modelId;
        intiView();
    }

    public void delete() {
        AskAgainDialog alert = new AskAgainDialog(mContext, "确定删除曲谱", "确认", new AskAgainDialog.OnAskListener() {
            public void onSure() {
                // The score id is passed in both id arguments of the request.
                OrderScoreApi.loadModelDetail(mContext, modelid, bean.getId(), bean.getId(), new FileDownloader.DownloadCallback() {
                    public void onFailure(Exception ex) {
                        CommonUtil.showShortToast(mContext, "删除曲谱失败~");
                    }

                    public void onResponse(String content) throws Exception {
                        ResultBean parseToJavabean = new Gson().fromJson(content, ResultBean.class);

                        if(parseToJavabean!=null){
                            if (CommonUtil.isValidString(parseToJavabean.getError()) && parseToJavabean.getError().equals("0")) {
                                CommonUtil.showShortToast(mContext, "删除曲谱成功~");
                                Intent intent = null;
                                // Model ids "47" and "49" both produce the same
                                // REMOVE_SCORE_FROM_DIALOG intent.
                                switch (modelid) {
                                    case "47":
                                        intent = new Intent(REMOVE_SCORE_FROM_DIALOG);
                                        break;
                                    case "49":
                                        intent = new Intent(REMOVE_SCORE_FROM_DIALOG);
                                        break;
                                }
                                mContext.sendBroadcast(intent);
                                dismiss();
                            }
                        }

                    }
                });
            }

            public void onCancle() {
            }
        });
        alert.show();
    }

    /**
     * Opens the score editor with the score and with the id, title and thumb of its collection.
     */
    public void edit() {
        // A null bean.getZhuanlan() passes null collection fields. This action does not dismiss the sheet.
        ScorelistBean zhuanLan = bean.getZhuanlan();
        CreateScoreActivity.start(mContext, bean, zhuanLan != null ? zhuanLan.getId() : null,
                zhuanLan != null ? zhuanLan.getTitle() : null, zhuanLan != null ? zhuanLan.getThumb() : null);
    }

    /**
     * 初始化视图
     */
    public void intiView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_column_score_info, null, false);
        mBinding.setScoreInfo(this);
        currentUser = UserDao.loadCurrentUser(mContext);
        if (currentUser != null) {
            if (CommonUtil.isValidString(currentUser.getUid())) {
                // isSelf stays false without a loaded user or a valid uid, which hides myLayout.
                isSelf = currentUser.getUid().equals(bean.getUid());
            }
        }

        mBinding.setNandu(bean.getTitle());
        mBinding.setArtist(bean.getZhengren());
        mBinding.setVideo(bean.getDiaoshi());
        mBinding.descriptionLayout.setVisibility(CommonUtil.isValidString(bean.getContent()) ? View.VISIBLE : View.GONE);
        mBinding.artistLayout.setVisibility(CommonUtil.isValidString(bean.getZhengren()) ? View.VISIBLE : View.GONE);
        // The collection row appears only when the score has a collection with a valid id, and
        // openInfoColumn relies on this.
        if (bean.getZhuanlan() != null && CommonUtil.isValidString(bean.getZhuanlan().getId())) {
            mBinding.setVersion(bean.getZhuanlan().getTitle());
            mBinding.infoLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.infoLayout.setVisibility(View.GONE);
        }

        // A difficulty that parses to 3 shows the row with three stars. A value of 0 or less hides
        // the row, although the star count is still set.
        mBinding.nanduLayout.setVisibility(CommonUtil.parseIntSafe(bean.getNandu()) > 0 ? View.VISIBLE : View.GONE);
        mBinding.nanduStars.setStar(CommonUtil.parseIntSafe(bean.getNandu()));
        mBinding.diaoshiLayout.setVisibility(CommonUtil.isValidString(bean.getDiaoshi()) ? View.VISIBLE : View.GONE);

        mBinding.myLayout.setVisibility(isSelf ? View.VISIBLE : View.GONE);

        // This local list shadows the field. It carries type "12" for the song and "11" for the
        // video, matching the key suffixes that the lock callback looks up.
        ArrayList<ContentBean> goodslist = new ArrayList<>();
        iszqShow = CommonUtil.parseIntSafe(bean.getSongid()) > 0;
        istvShow = CommonUtil.parseIntSafe(bean.getVideoid()) > 0;

        if (iszqShow) {
            goodslist.add(new ContentBean("12", bean.getSongid()));
        }
        if (istvShow) {
            goodslist.add(new ContentBean("11", bean.getVideoid()));
        }
        // No lock request is made when neither id is positive, so the lock icons keep their state
        // from the layout.
        if (goodslist.size() > 0) {
            GoodsLockHelper.requestLockStates(mContext, goodslist, this, mOnLockResultListener2);
        }

        // When an item is absent, its divider shows and its row is disabled. When it is present,
        // the divider is hidden but still keeps its space.
        mBinding.infoVideoDivider.setVisibility(!istvShow ? View.VISIBLE : View.INVISIBLE);
        mBinding.infoMusicDivider.setVisibility(!iszqShow ? View.VISIBLE : View.INVISIBLE);
        mBinding.infoVideoLayout.setEnabled(istvShow);
        mBinding.infoMusicLayout.setEnabled(iszqShow);

        View root = mBinding.getRoot();
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(param);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(window.getAttributes());
        }
        this.setCanceledOnTouchOutside(true);
        this.setContentView(root);
    }

    /**
     * 打开作者
     */
    public void openArtist() {
        // Without a valid zhengrenid nothing happens and the sheet stays open.
        if (CommonUtil.isValidString(bean.getZhengrenid())) {
            ZhengrenActivity.start(mContext, bean.getZhengrenid());
            dismiss();
        }

    }

    /**
     * 打开库介绍
     */
    public void openDescription() {
        IntroduceDialog introduceDialog = new IntroduceDialog(mContext);
        introduceDialog.show(bean.getTitle(), bean.getContent());
        dismiss();
    }

    /**
     * 打开版本合集
     */
    public void openInfoColumn() {
        // Opens the collection with model id "49". It dereferences getZhuanlan(), which the
        // collection row only allows when that value is set.
        ScorelistActivity.launch(mContext, "49", bean.getZhuanlan().getTitle(), bean.getZhuanlan().getId());
        dismiss();
    }

    /**
     * 打开曲谱音频
     */
    public void openInfoMusic() {
        // Passes 1 when the song is locked and 0 otherwise, plus its product from the map. The
        // product is null if the lock callback has not delivered it yet.
        SongPlaybackController.playById(mContext, bean.getSongid(), iszqLock ? 1 : 0, goodslist.get(bean.getSongid() + "-12"));
        this.dismiss();
    }

    /**
     * 打开曲谱视频
     */
    public void openInfoVideo() {
        TvActivity.launch(mContext, bean.getVideoid());
        dismiss();
    }

    /**
     * 曲谱功能区分点击
     */
    public void scoreFunction(int position) {
        // Position 1 adds the score to a collection, 2 saves its pictures, 3 shares it and 4 opens
        // feedback. Every position, known or not, dismisses the sheet at the end.
        switch (position) {
            case 1:
                //收藏曲谱
                ScoreListLauncher.showAddToScorelistDefault(mContext, "13", bean.getId(), null);
                break;
            case 2:
                //保存按钮
                boolean needPay;
                // needPay is true only when is_buy parses to 1 and bought parses to 0. For
                // example, is_buy "1" with bought "1" gives false, and an is_buy of "0" gives
                // false whatever bought holds.
                if (CommonUtil.parseIntSafe(bean.getIs_buy()) != 1) {
                    needPay = false;
                } else if (CommonUtil.parseIntSafe(bean.getBought()) == 0) {
                    needPay = true;
                } else {
                    needPay = false;
                }

                if (needPay) {
                    CommonUtil.showShortToast(mContext, mContext.getResources().getString(R.string.locked_save));
                } else {
                    //============================涉及存储权限==============================
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Without storage permission, a message is shown and the permission is
                    // requested with code 10007. Nothing is saved on this call.
                    if (!EasyPermissions.hasPermissions(mContext, perms)) {
                        Toast.makeText(mContext, "您未开启[储存权限]，无法保存到相册", Toast.LENGTH_SHORT).show();
                        EasyPermissions.requestPermissions(new PermissionRequest.Builder(mContext,
                                10007,
                                perms)
                                .setRationale("保存到相册需要使用存储权限")
                                .setPositiveButtonText("确认")
                                .setNegativeButtonText("返回")
                                .build());
                    } else {
                        // Each picture gets its own thread, which downloads into the cache
                        // directory's /DYGQ/pic/ folder and then copies the file to the gallery.
                        // The sheet is already dismissed at the end of this method while the
                        // downloads continue.
                        for (final PicBean p : bean.getPicture()) {
                            final String imgUrl = p.getUrl();
                            //下载文件
                            Thread saveScorePicture2Local = new Thread() {
                                @Override
                                public void run() {
                                    // The file name is derived from the same "/DYGQ/pic/" path and
                                    // the image url.
                                    String fileName = DownloadUtils.getFileName("/DYGQ/pic/", imgUrl);
                                    FileDownloader.downloadFile(mContext, imgUrl, new File(CommonUtil.getCacheDirectory(mContext), "/DYGQ/pic/"), fileName, new FileDownloader.DownloadCallback() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            super.onFailure(e);
                                            // Download failures are reported to Umeng analytics,
                                            // and no message is shown to the user.
                                            MobclickAgent.reportError(mContext, e);
                                        }

                                        @Override
                                        public void onResponse(String filePath) throws Exception {

                                            File file = new File(filePath);
                                            ImageStore.saveFileToGallery(mContext,file);
                                            // The toast and dismiss are posted to the UI thread.
                                            // Each picture shows its own completion toast, so a
                                            // score with three pictures shows three toasts.
                                            mContext.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CommonUtil.showShortToast(mContext, "\"" + bean.getTitle() + "\"保存完成");
                                                    dismiss();
                                                }
                                            });
                                        }


                                        @Override
                                        public void onProgress(float progress, long total) {

                                        }
                                    }, imgUrl);
                                }
                            };
                            saveScorePicture2Local.start();
                        }
                    }

                }
                break;
            case 3:
                //分享
                ShareHelper.showShareDialog(mContext, new ShareHelper.ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getContent()));
                break;
            case 4:
                //反馈
                FeedBackActivity.start2(mContext, bean.getUrl());
                break;
        }
        // This runs for every position, and for saves it runs before any download finishes.
        dismiss();
    }

    /**
     * 展示
     */
    @Override
    public void show() {

        super.show();
        // The size, zero decor padding and bottom gravity are applied again after super.show, so
        // the panel spans the full screen width at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);

    }

    public void openInfoOtherVersion() {
    }
}
