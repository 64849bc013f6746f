/*
 * A pop-up action menu for one content item, whose rows start playback, open the chart or video,
 * list other versions, share, or remove the item. show(bean) sets the item, decides which rows
 * appear and calls related(), which asks GoodsLockHelper for lock states and a total. The answers
 * arrive in callbacks that update the lock icons, the lock flags and the product map that the
 * click listener later reads. Each click acts on the current bean and then dismisses, so show must
 * have set a bean before any row is tapped.
 */
package com.evtetro.dygq.ui.self.dialog.tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.OtherVersionActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The type value picks the remove behaviour and which rows show: TYPE_RANK hides edit and remove,
 * TYPE_RECORD and TYPE_FAVORITE can remove, and TYPE_SPECIAL_PLAY hands the play row to an
 * OnPlayListener.
 */
public class DoProgramDialog extends BaseActionDialog {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RANK = 1;
    public static final int TYPE_RECORD = 2;
    public static final int TYPE_FAVORITE = 4;
    public static final int TYPE_SPECIAL_PLAY = 5;
    BaseActivity context;
    /**
     * Set only by show(bean) when the bean id is non-null; every click branch dereferences it, so
     * clicks depend on an earlier show with such a bean.
     */
    public ContentBean bean;

    /**
     * Set only by the favorite constructor and compared with the current user id in show to decide
     * whether the remove row appears.
     */
    String spaceid;

    int type;

    View myLine;

    View scoreShadow;
    View songShadow;
    View tvShadow;
    View accompanimentShadow;
    View otherShadow;

    TextView titleView;
    View playLayout;
    View closeLayout;
    View scoreLayout;
    View audioLayout;
    View editLayout;
    View deleteLayout;
    View shareLayout;
    View otherLayout;
    TextView removeTitle;
    View accompanimentLayout;
    View tvLayout;

    /**
     * Lock icons; each becomes visible when the lock callback reports its item as locked.
     */
    View lock_song;
    View lock_score;
    View lock_tv;
    View lock_bz;
    View lock_play;

    /**
     * With this constructor spaceid stays null, so TYPE_FAVORITE built here never shows the remove
     * row, since uid.equals(null) is false.
     */
    public DoProgramDialog(BaseActivity context, int type) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.type = type;
    }

    public DoProgramDialog(BaseActivity context, String spaceid) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.type = TYPE_FAVORITE;
        this.spaceid = spaceid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_program_do);
        // Tapping outside the dialog dismisses it without any action.
        setCanceledOnTouchOutside(true);
        initView();

    }

    /**
     * Runs from onCreate, which the first super.show() in show(bean) triggers, so the views are
     * bound before show touches them. All clickable rows share mOnClickListener, which dispatches
     * on the view id.
     */
    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        playLayout = findViewById(R.id.playlayout);
        audioLayout = findViewById(R.id.audiolayout);
        scoreLayout = findViewById(R.id.scorelayout);
        editLayout = findViewById(R.id.editlayout);
        deleteLayout = findViewById(R.id.removelayout);
        closeLayout = findViewById(R.id.close);
        shareLayout = findViewById(R.id.sharelayout);
        otherLayout = findViewById(R.id.otherlayout);
        removeTitle = (TextView) findViewById(R.id.removeTitle);
        accompanimentLayout = findViewById(R.id.accompanimentlayout);
        tvLayout = findViewById(R.id.tvlayout);
        closeLayout.setOnClickListener(mOnClickListener);
        playLayout.setOnClickListener(mOnClickListener);
        audioLayout.setOnClickListener(mOnClickListener);
        scoreLayout.setOnClickListener(mOnClickListener);
        editLayout.setOnClickListener(mOnClickListener);
        deleteLayout.setOnClickListener(mOnClickListener);
        accompanimentLayout.setOnClickListener(mOnClickListener);
        tvLayout.setOnClickListener(mOnClickListener);
        shareLayout.setOnClickListener(mOnClickListener);
        otherLayout.setOnClickListener(mOnClickListener);
        //锁view及shadow
        accompanimentShadow = findViewById(R.id.shadow_accompaniment);
        tvShadow = findViewById(R.id.shadow_tv);
        scoreShadow = findViewById(R.id.scoreshadow);
        songShadow = findViewById(R.id.songshadow);
        otherShadow = findViewById(R.id.othershadow);
        lock_score = findViewById(R.id.lockview_score);
        lock_song = findViewById(R.id.lockview_song);
        lock_tv = findViewById(R.id.lockview_tv);
        lock_bz = findViewById(R.id.lockview_accompaniment);
        lock_play = findViewById(R.id.lockplay);
        myLine = findViewById(R.id.myLine);
    }


    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Passes 1 when the last lock result marked the song as locked, otherwise 0, plus
                // the product stored under songid + "-12". Until the lock callback fills
                // goodslist, that lookup yields null from the empty initial map.
                case R.id.audiolayout:
                    //直接播放音频
                    SongPlaybackController.playById(context, bean.getSongid(), iszqLock ? 1 : 0, goodslist.get(bean.getSongid() + "-12"));
                    dismiss();
                    break;
                // Same as the song row, but keyed by the audio id, using the accompaniment lock
                // flag.
                case R.id.accompanimentlayout:
                    //直接播放音频
                    SongPlaybackController.playById(context, bean.getAudio(), isbzLock ? 1 : 0, goodslist.get(bean.getAudio() + "-12"));
                    dismiss();
                    break;
                case R.id.scorelayout:
                    ScoreActivity.launchWithId(context, bean.getChartid());//跳转曲谱详情
                    dismiss();
                    break;
                case R.id.tvlayout:
                    TvActivity.launch(context, bean.getVideoid());
                    dismiss();
                    break;
                case R.id.editlayout:
                    //编辑暂时弹窗说正在开发中
                    developing();
                    dismiss();
                    break;
                case R.id.otherlayout:
                    //其他版本
                    String moduleName =
                            CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();
                    // "11" is the same module code used for this item in related() and in the
                    // removal broadcast.
                    OtherVersionActivity.launch(context, "11", bean.getId(), moduleName);
                    dismiss();
                    break;
                // The inner switch runs only the branch for the current type; for TYPE_RANK and
                // TYPE_SPECIAL_PLAY nothing happens beyond the dismiss after it.
                case R.id.removelayout:
                    switch (type) {
                        case TYPE_FAVORITE:
                            // Removal goes through a confirm step; the callback reports the server
                            // result or a failure.
                            FollowCollectApi.confirmRemoveFromFolder(context, bean.getId(),
                                    new FileDownloader.DownloadCallback() {
                                        @Override
                                        public void onResponse(String resp) throws Exception {
                                            // Success requires the error field to equal "0". The
                                            // toast is then followed by a DELETE_COLLECT broadcast
                                            // carrying the id and modelid "11", so receivers can
                                            // drop the item from their lists.
                                            ResultBean resultBean =
                                                    new Gson().fromJson(resp, ResultBean.class);
                                            if (bean != null
                                                    && CommonUtil.isValidString(resultBean.getError())
                                                    && resultBean.getError().equals("0")) {
                                                CommonUtil.showShortToast(context, context.getResources().getString(R.string.remove_mylove));
                                                Intent myintent = new Intent("DELETE_COLLECT");
                                                myintent.putExtra("id", bean.getId());
                                                myintent.putExtra("modelid", "11");
                                                context.sendBroadcast(myintent);
                                            } else if (resultBean != null && CommonUtil.isValidString(
                                                    resultBean.getMsg())) {
                                                CommonUtil.showShortToast(context,
                                                        "取消喜欢失败:" + resultBean.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Exception e) {
                                            // A failure whose message contains the cancel string
                                            // is treated as the user backing out of the
                                            // confirmation and shows no toast.
                                            if (e.getMessage() != null && e.getMessage()
                                                    .contains(context.getResources().getString(R.string.cancle))) {
                                                return;
                                            }
                                            CommonUtil.showShortToast(context, "取消喜欢失败~");
                                        }
                                    });
                            break;
                        case TYPE_RECORD:
                            // A logged-in user has the record deleted remotely; without a user it
                            // is removed from the local store.
                            UserBean userBean = UserDao.loadCurrentUser(context);
                            if (userBean != null) {
                                ProgramRecordStore.deleteRemoteRecord(context, bean.getId());
                            } else {
                                ProgramRecordStore.removeProgram(context, bean.getId(), true);
                            }
                            break;
                        case TYPE_NORMAL:
                            developing();
                            break;
                    }
                    dismiss();
                    break;
                case R.id.sharelayout:
                    ShareHelper.showShareDialog(context,
                            new ShareHelper.ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getContent()));
                    dismiss();
                    break;

                case R.id.close:
                    dismiss();
                    break;
                // In special-play mode the listener decides what playing means; a null listener
                // makes this row only dismiss.
                case R.id.playlayout:
                    if (type == TYPE_SPECIAL_PLAY) {
                        if (listener != null) listener.onPlay();
                    } else {
                        TvActivity.launch(context, bean.getId());
                    }
                    dismiss();
                    break;
            }
        }
    };
    //dialog跳播放的外接口
    public interface OnPlayListener {void onPlay();}

    OnPlayListener listener;

    /**
     * The listener is assigned right after show, before any row can be tapped, so the play row
     * sees it.
     */
    public void show(final ContentBean bean, OnPlayListener listener) {
        show(bean);
        this.listener = listener;
    }

    /**
     * Logged-in users with a valid uid get a "developing" toast; anyone else is sent to the login
     * screen instead.
     */
    private void developing() {
        UserBean user = UserDao.loadCurrentUser(context);

        if (user != null && CommonUtil.isValidString(user.getUid())) {
            CommonUtil.showShortToast(context, context.getString(R.string.developing));
        } else {
            LoginActivityV1.start4(context);
        }
    }

    public void show(final ContentBean bean) {
        // super.show() comes first because on the first show it runs onCreate and binds the views
        // used below. If the bean id is null, the bean, title and rows keep their previous state.
        super.show();
        //dialog中的数据展示
        if (bean.getId() != null) {
            this.bean = bean;
            titleView.setText(bean.getTitle());
            related();
            // Edit is always hidden. Remove shows only for TYPE_RECORD, or for TYPE_FAVORITE when
            // the user owns the folder: with uid "7" and spaceid "7" the row shows as "移出"; with
            // spaceid "9" the line shows but remove stays hidden.
            if (type == TYPE_RANK) {
                myLine.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            } else {
                String uid = UserDao.getUserId(context);
                if (CommonUtil.isValidString(uid)) {
                    if (uid.equals(bean.getUid())) {
                        //作者本人暂无额外操作
                    }
                }
                myLine.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
                if (type == TYPE_RECORD) {
                    myLine.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    removeTitle.setText("移出");
                } else if (type == TYPE_FAVORITE) {
                    if (CommonUtil.isValidString(uid) && uid.equals(spaceid)) {
                        myLine.setVisibility(View.VISIBLE);
                        deleteLayout.setVisibility(View.VISIBLE);
                        removeTitle.setText("移出");
                    } else {
                        myLine.setVisibility(View.VISIBLE);
                        deleteLayout.setVisibility(View.GONE);
                    }
                } else {
                    myLine.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Set in related(); a row counts as available when its related id parses to a value above
     * zero.
     */
    private boolean isqpShow, iszqShow, istvShow, isbzShow, isOtherShow;//相关可访问
    /**
     * Filled by the lock callback and read by the song and accompaniment clicks.
     */
    private boolean isqpLock, iszqLock, istvLock, isbzLock;//相关是否加锁

    /**
     * Builds a list of (type code, id) pairs for the item and each available related item, then
     * requests their lock states. showAbout toggles each row with its shadow at once, while the
     * "other versions" row waits for an asynchronous total.
     */
    private void related() {
        //other\laps:11\chartid:13\zhongqiu:12\tv:11
        ArrayList<ContentBean> list = new ArrayList<>();
        // For example a chartid of "0" gives 0, not above zero, so the score row is treated as
        // unavailable.
        isqpShow = CommonUtil.parseIntSafe(bean.getChartid()) > 0;
        iszqShow = CommonUtil.parseIntSafe(bean.getSongid()) > 0;
        istvShow = CommonUtil.parseIntSafe(bean.getVideoid()) > 0;
        isbzShow = CommonUtil.parseIntSafe(bean.getAudio()) > 0;

        list.add(new ContentBean("11", bean.getId()));
        if (isqpShow) list.add(new ContentBean("13", bean.getChartid()));
        if (iszqShow) list.add(new ContentBean("12", bean.getSongid()));
        if (istvShow) list.add(new ContentBean("11", bean.getVideoid()));
        if (isbzShow) list.add(new ContentBean("12", bean.getAudio()));
        // The list always holds the item's own entry, so the lock request is always sent.
        if (list.size() > 0) GoodsLockHelper.requestLockStates(context, list, DoProgramDialog.this, mOnLockResultListener2);
        DoScoreDialog.showAbout(isqpShow, scoreLayout, scoreShadow);
        DoScoreDialog.showAbout(iszqShow, audioLayout, songShadow);
        DoScoreDialog.showAbout(istvShow, tvLayout, tvShadow);
        DoScoreDialog.showAbout(isbzShow, accompanimentLayout, accompanimentShadow);
        //其他版本
        String title =
                CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();
        GoodsLockHelper.requestTotal(context, "11", title, bean.getId(), new GoodsLockHelper.TotalCallback() {
            @Override
            public void onTotalResult(int total) {
                // A total of zero leaves the other-versions row in its unavailable state.
                isOtherShow = total > 0;
                DoScoreDialog.showAboutClickble(isOtherShow, otherLayout, otherShadow);
            }
        });
    }

    /**
     * Runs after the lock request made in related() and keys every lookup as id + "-" + type code,
     * matching the pairs sent.
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> lockResult, Map<String, ProductBean> goodslist) {
            // Rows stay clickable only when their related item exists, whatever the lock result.
            scoreLayout.setClickable(isqpShow);
            audioLayout.setClickable(iszqShow);
            tvLayout.setClickable(istvShow);
            accompanimentLayout.setClickable(isbzShow);

            lock_play.setVisibility(lockResult.get(bean.getId() + "-11") ? View.VISIBLE : View.GONE);
            // The && short-circuit skips the map lookup for unavailable rows, leaving their lock
            // flag false; available rows store the result in the flags used by clicks.
            lock_score.setVisibility((isqpLock = isqpShow && lockResult.get(bean.getChartid() + "-13")) ? View.VISIBLE : View.GONE);
            lock_song.setVisibility((iszqLock = iszqShow && lockResult.get(bean.getSongid() + "-12")) ? View.VISIBLE : View.GONE);
            lock_tv.setVisibility((istvLock = istvShow && lockResult.get(bean.getVideoid() + "-11")) ? View.VISIBLE : View.GONE);
            lock_bz.setVisibility((isbzLock = isbzShow && lockResult.get(bean.getAudio() + "-12")) ? View.VISIBLE : View.GONE);
            // A null product map keeps the previous map rather than clearing it.
            if (goodslist != null) DoProgramDialog.this.goodslist = goodslist;
        }

        @Override
        public void onFail() {
            // On failure this callback is handed to LockListenerRegistry instead of changing
            // views, so the lock icons keep their current visibility.
            LockListenerRegistry.setLockListener(this);
        }
    };
    /**
     * Holds products keyed like the lock results, for example songid + "-12"; starts empty until
     * the first successful lock callback.
     */
    private Map<String, ProductBean> goodslist = new HashMap<>();
}
