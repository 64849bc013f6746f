/*
 * Shows a menu dialog of actions for one score: playing its linked song or video, reading its
 * introduction, opening its artist, column, topics or other versions, adding it to a list,
 * sharing, sending feedback, saving its pictures to the gallery, and, for its owner, editing or
 * deleting it. Callers open it through show(bean, callback). That method's inner show() runs
 * onCreate, which inflates the layout and binds the views in initView, and only then are the rows
 * filled from the bean. Most rows route to the shared mOnClickListener, which switches on the view
 * id and reads the bean stored by show. related() asks GoodsLockHelper for lock states and an
 * other-version count, and their callbacks later set the lock flags, lock icons, goodslist and the
 * other-versions row.
 */
package com.evtetro.dygq.ui.self.dialog.score;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.CreateScoreActivity;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.OtherVersionActivity;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.dialog.RelationTopicDialog;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.action.ScoreActionView;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.request.OrderScoreApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ScoreActionDialog extends BaseActionDialog {
    /**
     * Host activity, used to start pages and show toasts, and finished after a successful delete.
     */
    BaseActivity context;
    TextView titleView, authorTitle, dxTitle, columnTitle;
    View closeLayout, introLayout, addLayout, vedioLayout, audioLayout, columnLayout, authorLayout, hardLayout
            , dxLayout, editLayout, introShadow, tvShadow, songShadow, authorShadow, otherLayout, otherShadow,songLockView,tvLockView
            ,scrollLockView;
    StarView hardView;
    /**
     * Set by each show call; most click cases read it without a null check, so they assume a score
     * was given.
     */
    ScoreBean bean;
    /**
     * True only when the song row is shown and the lock lookup marks the song's key as locked;
     * playback receives it as 1 or 0.
     */
    private boolean iszqLock;
    /**
     * Same rule for the video; it only decides whether the video lock icon is visible.
     */
    private boolean istvLock;

    View deleteLayout,autoScrollLayout,quTopicLayout,quTopicShadow,saveLayout,shareLayout,feedbackLayout;
    /**
     * Whether the song, video and other-versions rows have content, set in related() and its count
     * callback; the lock callback reads the first two to set clickability.
     */
    private boolean iszqShow,istvShow,isOtherShow;
    private RelationTopicDialog relationQuTopicDialog;
    /**
     * Receives the auto-scroll request and is replaced on every show call.
     */
    private ScoreActionView.Callback callback;

    public ScoreActionDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
    }

    /**
     * Binds views from dialog_score_more, so it must run after setContentView in onCreate. The
     * author row gets its listener per score in show rather than here.
     */
    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        addLayout = findViewById(R.id.addlayout);
        introLayout = findViewById(R.id.introlayout);
        authorLayout = findViewById(R.id.authorlayout);
        hardLayout = findViewById(R.id.hardlayout);
        dxLayout = findViewById(R.id.dxlayout);
        audioLayout = findViewById(R.id.audiolayout);
        vedioLayout = findViewById(R.id.vediolayout);
        columnLayout = findViewById(R.id.columnlayout);
        editLayout = findViewById(R.id.editlayout);
        closeLayout = findViewById(R.id.close);
        otherLayout = findViewById(R.id.otherlayout);

        // Created once per dialog and reused whenever a score has several linked topics.
        relationQuTopicDialog = new RelationTopicDialog(context);

        authorTitle = findViewById(R.id.author);
        dxTitle = findViewById(R.id.dx);
        columnTitle = findViewById(R.id.column);
        hardView = findViewById(R.id.star);
        closeLayout.setOnClickListener(mOnClickListener);
        addLayout.setOnClickListener(mOnClickListener);
        introLayout.setOnClickListener(mOnClickListener);
        audioLayout.setOnClickListener(mOnClickListener);
        vedioLayout.setOnClickListener(mOnClickListener);
        columnLayout.setOnClickListener(mOnClickListener);
        editLayout.setOnClickListener(mOnClickListener);
        otherLayout.setOnClickListener(mOnClickListener);
        tvShadow = findViewById(R.id.tvshadow);
        songShadow = findViewById(R.id.songshadow);
        introShadow = findViewById(R.id.introshadow);
        authorShadow = findViewById(R.id.authorshadow);
        otherShadow = findViewById(R.id.othershadow);

        deleteLayout = findViewById(R.id.deletelayout);
        autoScrollLayout = findViewById(R.id.auto_scroll_layout);
        scrollLockView = findViewById(R.id.lock_auto_scroll);

        quTopicLayout = findViewById(R.id.qu_topic_layout);
        quTopicShadow = findViewById(R.id.qu_topic_shadow);

        songLockView = findViewById(R.id.locksong);
        tvLockView = findViewById(R.id.locktv);
        saveLayout = findViewById(R.id.savelayout);
        saveLayout.setOnClickListener(mOnClickListener);
        shareLayout = findViewById(R.id.sharelayout);
        feedbackLayout = findViewById(R.id.feedbacklayout);

        shareLayout.setOnClickListener(mOnClickListener);
        feedbackLayout.setOnClickListener(mOnClickListener);


        deleteLayout.setOnClickListener(mOnClickListener);

        autoScrollLayout.setOnClickListener(mOnClickListener);

        quTopicLayout.setOnClickListener(mOnClickListener);
    }

    /**
     * Song and video count as present only when their ids parse to a positive number, so empty or
     * non-numeric ids are treated as absent. For example, songid "352" with an empty videoid
     * builds a one-entry list with type "12", so only the song's lock state is requested. When
     * both are absent, no lock request is made.
     */
    private void related(){
        ArrayList<ContentBean> list = new ArrayList<>();
        iszqShow = CommonUtil.parseIntSafe(bean.getSongid()) > 0;
        istvShow = CommonUtil.parseIntSafe(bean.getVideoid())>0;
        if (iszqShow){
            list.add(new ContentBean("12", bean.getSongid()));
        }
        if (istvShow){
            list.add(new ContentBean("11", bean.getVideoid()));
        }
        if (list.size()>0){
            GoodsLockHelper.requestLockStates(context, list, this, mOnLockResultListener2);
        }
        // The flags are applied to the rows before the lock answer arrives; clickability is set
        // later in mOnLockResultListener2.
        DoScoreDialog.showAbout(iszqShow, audioLayout, songShadow);
        DoScoreDialog.showAbout(istvShow, vedioLayout, tvShadow);

        //相关其他版本
        //其他
        String search = CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();
        // The count arrives through the callback; isOtherShow is true only for a total above zero.
        GoodsLockHelper.requestTotal(context, "13", search, bean.getId(), new GoodsLockHelper.TotalCallback() {
            @Override
            public void onTotalResult(int total) {
                isOtherShow = total > 0;
                DoScoreDialog.showAboutClickble(isOtherShow,otherLayout,otherShadow);
            }
        });
    }

    /**
     * Android calls a dialog's onCreate on its first show, so the views are bound once and reused
     * by later show calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_more);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * show() must come first because the views exist only after onCreate has run; the bean is
     * stored afterwards, and a null bean opens the dialog without updating any row.
     */
    public void show(final ScoreBean bean,ScoreActionView.Callback callback) {
        this.callback = callback;
        show();
        this.bean = bean;
        if (bean != null) {
            titleView.setText(bean.getTitle());

            // The introduction row is enabled only when the score has content text; otherwise its
            // shadow is shown and clicks are off.
            if (CommonUtil.isValidString(bean.getContent())) {
                introShadow.setVisibility(View.GONE);
                introLayout.setClickable(true);
            } else {
                introShadow.setVisibility(View.VISIBLE);
                introLayout.setClickable(false);
            }
            //  作者
            authorTitle.setText(CommonUtil.isValidString(bean.getZhengren()) ? "艺术家: " + bean.getZhengren() : "艺术家: 未知");

            // The artist row opens the artist page only when both a name and a positive artist id
            // exist; otherwise it is shaded and unclickable. The listener captures the bean passed
            // to this call.
            if (CommonUtil.isValidString(bean.getZhengren())) {
                if (CommonUtil.parseLongSafe(bean.getZhengrenid()) > 0) {
                    authorLayout.setClickable(true);
                    authorShadow.setVisibility(View.GONE);
                    authorLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtil.isFastClick())return;
                            ZhengrenActivity.start(getContext(), bean.getZhengrenid());
                        }
                    });
                } else {
                    authorShadow.setVisibility(View.VISIBLE);
                    authorLayout.setClickable(false);
                }
            } else {
                authorShadow.setVisibility(View.VISIBLE);
                authorLayout.setClickable(false);
            }

            // Difficulty is shown only for a positive value; for example, nandu "3" shows the row
            // and passes 3 to setStar, while "0" or an empty value hides it.
            if (CommonUtil.parseIntSafe(bean.getNandu()) > 0) {
                hardLayout.setVisibility(View.VISIBLE);
                hardView.setStar(CommonUtil.parseIntSafe(bean.getNandu()));
            } else {
                hardLayout.setVisibility(View.GONE);
            }

            // The key row is hidden when the score has no diaoshi text.
            if (CommonUtil.isValidString(bean.getDiaoshi())) {
                dxLayout.setVisibility(View.VISIBLE);
                dxTitle.setText("调: " + bean.getDiaoshi());
            } else {
                dxLayout.setVisibility(View.GONE);
            }

            //  相关视频和音频
            related();

            // The column row needs a column object with a non-empty id, the same test the column
            // click case repeats before navigating.
            if (bean.getZhuanlan() != null && CommonUtil.isValidString(bean.getZhuanlan().getId())) {
                columnLayout.setVisibility(View.VISIBLE);
                columnTitle.setText("所属曲谱专栏: " + bean.getZhuanlan().getTitle());
            } else {
                columnLayout.setVisibility(View.GONE);
            }

            // Edit and delete appear only when the logged-in user's uid equals the score's uid; a
            // missing user or an empty uid hides both.
            UserBean user = UserDao.loadCurrentUser(context);
            if (user != null && CommonUtil.isValidString(user.getUid())) {
                if (user.getUid().equals(bean.getUid())) {
                    editLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    editLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                }
            } else {
                editLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }

            // A score counts as locked when is_buy parses to 1 and bought to 0. For example,
            // is_buy "1" with bought "0" shows the auto-scroll lock icon, while bought "1" or
            // is_buy "0" hides it. The save and auto-scroll cases repeat this test.
            int is_buy = CommonUtil.parseIntSafe(bean.getIs_buy());
            int bought = CommonUtil.parseIntSafe(bean.getBought());
            boolean isLock = is_buy == 1 && bought == 0;
            if (isLock) {
                scrollLockView.setVisibility(View.VISIBLE);
            } else {
                scrollLockView.setVisibility(View.GONE);
            }

            // The topic row is shaded when the entry list is missing or its total is zero; the
            // click case also requires a non-empty row list.
            if (bean.getEntrylist() != null && bean.getEntrylist().getTotal() > 0) {
                quTopicShadow.setVisibility(View.GONE);
            } else {
                quTopicShadow.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Products from the lock callback, keyed as an id plus "-12" for songs or "-11" for videos.
     * The whole map is replaced when the callback supplies one, and it stays empty until then, so
     * the song lookup yields null.
     */
    private Map<String ,ProductBean> goodslist = new HashMap<>();
    /**
     * Most cases dismiss the dialog after acting, so the menu closes once the user has been sent
     * elsewhere.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    dismiss();
                    break;
                case R.id.addlayout:
                    ScoreListLauncher.showAddToScorelistDefault(context,"13", bean.getId(), null);
                    dismiss();
                    break;
                case R.id.audiolayout:
                    // The lock flag and product come from the lock callback; before it answers,
                    // the song is played with 0 and a null product.
                    SongPlaybackController.playById(context, bean.getSongid(), (iszqLock?1:0)
                            ,goodslist.get(bean.getSongid() + "-12"));
                    dismiss();
                    break;
                case R.id.vediolayout:
                    TvActivity.launch(context,bean.getVideoid());
                    dismiss();
                    break;
                case R.id.introlayout:
                    new IntroduceDialog(context).show(bean.getTitle(), bean.getContent());
                    dismiss();
                    break;
                case R.id.columnlayout:
                    // With no column the dialog stays open and nothing happens.
                    if (bean.getZhuanlan() != null && CommonUtil.isValidString(bean.getZhuanlan().getId())) {
                        ScorelistActivity.launch(context,"49",bean.getZhuanlan().getTitle(),bean.getZhuanlan().getId());
                        dismiss();
                    }
                    break;
                case R.id.editlayout:
                    // Login is checked again at click time; without a user the login page opens
                    // instead. The column id, title and thumb are passed as null when the score
                    // has no column.
                    UserBean user = UserDao.loadCurrentUser(context);
                    if (user != null && CommonUtil.isValidString(user.getUid())) {
                        //跳转到编辑
                        ScorelistBean zhuanlan13 = bean.getZhuanlan();
                        CreateScoreActivity.start(context, bean, zhuanlan13 != null ? zhuanlan13.getId() : null,
                                zhuanlan13 != null ? zhuanlan13.getTitle() : null, zhuanlan13 != null ? zhuanlan13.getThumb() : null);
                    } else {
                        LoginActivityV1.start4(context);
                    }
                    dismiss();
                    break;
                case R.id.savelayout:
                    int is_buy = CommonUtil.parseIntSafe(bean.getIs_buy());
                    int bought = CommonUtil.parseIntSafe(bean.getBought());
                    boolean isLock = is_buy == 1 && bought == 0;
                    // A locked score gets a toast and the dialog stays open with nothing
                    // downloaded.
                    if (isLock){
                        CommonUtil.showShortToast(context, context.getResources().getString(R.string.locked_save));
                        return;
                    }
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Without storage permission, the save stops after a failure toast and a
                    // permission request with code 10007; the user has to tap save again after
                    // granting it.
                    if (!EasyPermissions.hasPermissions(context, perms)) {
                        Toast.makeText(context, "您未开启[储存权限]，保存失败", Toast.LENGTH_SHORT).show();
                        //没有权限，则子判断申请权限
                        EasyPermissions.requestPermissions(new PermissionRequest.Builder(context, 10007, perms)
                                .setRationale("保存到相册需要使用存储权限")
                                .setPositiveButtonText("确认")
                                .setNegativeButtonText("返回")
                                .build());
                        return;
                    }
                    // Each picture is downloaded on its own thread. Each finished download is
                    // saved to the gallery and posts message 1 to mHandler, which closes the
                    // dialog once its count reaches the number of pictures. Failures are only
                    // logged and reported, so they add nothing to the count and the dialog stays
                    // open.
                    final List<PicBean> picBeans = bean.getPicture();
                    for (PicBean picBean : picBeans) {
                        final String img = picBean.getUrl();
                        new Thread() {
                            @Override
                            public void run() {
                                // Files go into a DYGQ/pic folder under the app cache directory,
                                // named by DownloadUtils from the image url.
                                String fileName = DownloadUtils.getFileName("/DYGQ/pic/", img);
                                File f = new File(CommonUtil.getCacheDirectory(context), "/DYGQ/pic/");
                                FileDownloader.downloadFile(context, img, f, fileName, new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        e.printStackTrace();
                                        MobclickAgent.reportError(context,e);
                                    }

                                    @Override
                                    public void onResponse(String result) throws Exception {
                                        File file = new File(result);
                                        ImageStore.saveFileToGallery(context, file);

                                        // Counting and the completion toast are handed to mHandler
                                        // instead of being done in this callback.
                                        Message message1 = Message.obtain();
                                        message1.what = 1;
                                        mHandler.sendMessage(message1);
                                    }

                                    @Override
                                    public void onProgress(float progress, long total) {

                                    }
                                }, img);
                            }
                        }.start();
                    }
                    break;
                case R.id.sharelayout:
                    ShareHelper.showShareDialog(context,new ShareHelper.ShareBean(bean.getUrl(),bean.getThumb(),bean.getTitle(),bean.getContent()));
                    dismiss();
                    break;
                case R.id.feedbacklayout:
                    FeedBackActivity.start2(context , bean.getUrl());
                    dismiss();
                    break;
                case R.id.deletelayout:
                    // Deletion asks for confirmation first; only onSure sends the request with the
                    // score's catid and id, and cancelling does nothing.
                    new AskAgainDialog(context, "是否确认删除？", "确认", new AskAgainDialog.OnAskListener() {
                        @Override
                        public void onSure() {
                            OrderScoreApi.loadColumnList(context,bean.getCatid(),bean.getId(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    super.onFailure(e);
                                }

                                @Override
                                public void onResponse(String result) throws Exception {
                                    super.onResponse(result);
                                    // Success requires a parsed result whose error field is
                                    // exactly "0"; a null result, an empty error or any other
                                    // value shows the failure toast and closes the dialog.
                                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                                    if (resultBean==null || !CommonUtil.isValidString(resultBean.getError()) ||
                                            !resultBean.getError().equals("0")){
                                        CommonUtil.showShortToast(context,"删除失败！");
                                        dismiss();
                                        return;
                                    }else {
                                        CommonUtil.showShortToast(context,"删除成功！");
                                        // Receivers of this broadcast learn that the score was
                                        // removed; the host activity is then finished, because it
                                        // shows a score that no longer exists.
                                        Intent intent = new Intent("REMOVE_FROM_SCORELIST");
                                        context.sendBroadcast(intent);
                                        context.finish();
                                        dismiss();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                    break;
                case R.id.auto_scroll_layout:
                    // A locked score only gets a toast and the callback is skipped; the dialog
                    // closes in either case, including when no score is set.
                    if (bean!=null){
                        int is_buy2 = CommonUtil.parseIntSafe(bean.getIs_buy());
                        int bought2 = CommonUtil.parseIntSafe(bean.getBought());
                        boolean isLock2 = is_buy2 == 1 && bought2 == 0;
                        if (isLock2){
                            CommonUtil.showShortToast(context, "请先购买曲谱");
                        }else {
                            if (callback!=null){
                                callback.onAutoScroll();
                            }
                        }
                    }
                    dismiss();
                    break;
                case R.id.qu_topic_layout:
                    // A single linked topic opens its detail page directly; several topics open
                    // the relation dialog. With no rows the dialog stays open.
                    if (bean.getEntrylist()!=null && bean.getEntrylist().getTotal()>0
                            && bean.getEntrylist().getRows()!=null && bean.getEntrylist().getRows().size() > 0){
                        if (bean.getEntrylist().getRows().size() == 1){
                            QuTopic topic = bean.getEntrylist().getRows().get(0);
                            if (topic!=null){
                                QuTopicDetailActivity.start(context,bean.getEntrylist().getRows().get(0).getId());
                            }
                        }else {
                            relationQuTopicDialog.showTopics(bean.getEntrylist());
                        }
                        dismiss();
                    }
                    break;
                case R.id.otherlayout:
                    // Uses the same name-or-title search key as related(), so the page searches
                    // with the same key as the count query.
                    String search = CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();
                    OtherVersionActivity.launch(context,"13",bean.getId(),search);
                    dismiss();
                    break;
            }
        }
    };
    /**
     * Number of pictures saved so far, counted by mHandler against the score's picture count.
     */
    int length = 0;
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the dialog. For example, a score with 3 pictures shows the completion toast with
     * its title and closes the dialog on the third message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                length++;
                if (length == bean.getPicture().size()){
                    CommonUtil.showShortToast(context, "\"" + bean.getTitle() + "\"保存完成");
                    dismiss();
                }
            }
        }
    };
    /**
     * Looks up each row by its id plus type suffix. For example, songid "352" reads key "352-12",
     * and a true value shows the song lock icon. Clickability of the song and video rows is set
     * here from the flags computed in related().
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> isLock, Map<String, ProductBean> good) {
            audioLayout.setClickable(iszqShow);
            vedioLayout.setClickable(istvShow);
            iszqLock = iszqShow && isLock.get(bean.getSongid()+"-12");
            songLockView.setVisibility(iszqLock?View.VISIBLE : View.GONE);
            istvLock = istvShow && isLock.get(bean.getVideoid()+"-11");
            tvLockView.setVisibility(istvLock?View.VISIBLE : View.GONE);
            if (good != null) {
                goodslist = good;
            }
        }

        @Override
        public void onFail() {
            // On failure this callback is handed to LockListenerRegistry, and the rows keep their
            // current clickability and lock icons.
            LockListenerRegistry.setLockListener(this);
        }
    };
}
