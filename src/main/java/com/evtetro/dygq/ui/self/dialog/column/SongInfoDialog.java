/*
 * Builds a full-width bottom sheet of actions for one song shown by MusicShowActivity: artist,
 * description, column, score, video, add to list, timer, share and report. The constructor runs
 * initView, which inflates the data-bound layout and fills labels and row states from the
 * SongBean. It then asks GoodsLockHelper for the lock state of the linked score and video, and the
 * callback later toggles the lock icons and keeps the returned product map. The binding receives
 * this dialog, so the layout can call its public handlers, which open activities or other dialogs
 * and mostly dismiss this one.
 */
package com.evtetro.dygq.ui.self.dialog.column;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.databinding.DialogColumnSongInfoBinding;
import com.evtetro.dygq.music.ad.MusicAdFileLookup;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.ui.self.dialog.TimingDialog;
import com.evtetro.dygq.user.UserDao;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 听曲
 */
public class SongInfoDialog extends BaseDialog {
    public MusicShowActivity mContext;
    public DialogColumnSongInfoBinding mBinding;
    //bean
    public SongBean bean;
    public String modelid;
    //current User
    public UserBean currentUser;

    private boolean isqpLock;
    private boolean istvLock;

    // 是否显示 还是默认加锁
    private boolean isqpShow;
    private boolean istvShow;

    /**
     * Product map from the lock callback; it starts empty and is replaced only when the callback
     * delivers a non-null map.
     */
    private Map<String, ProductBean> goodslist = new HashMap<>();
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> isLock, Map<String, ProductBean> goods) {
            // Keys take the form "<id>-<type>", so chart id 57 is read as "57-13"; the &&
            // short-circuits, so the map is read only when the score row is shown.
            isqpLock = isqpShow && isLock.get(bean.getChartid() + "-" + "13");
            mBinding.ivSongInfoScoreLock.setVisibility(isqpLock ? View.VISIBLE : View.GONE);

            istvLock = istvShow && isLock.get(bean.getVideoid() + "-" + "11");
            mBinding.ivSongInfoVideoLock.setVisibility(istvLock ? View.VISIBLE : View.GONE);

            // A null goods map keeps the previous one instead of clearing it.
            if (goods != null) {
                goodslist = goods;
            }
        }

        @Override
        public void onFail() {
            // On failure no icon changes; this same callback is handed to LockListenerRegistry.
            LockListenerRegistry.setLockListener(this);
        }
    };
    /**
     * initView runs here, so the content and the lock request exist before show() is ever called.
     */
    public SongInfoDialog(@NonNull MusicShowActivity context, SongBean bean, String modelid) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.bean = bean;
        this.modelid = modelid;
        initView();
    }
    /**
     * 初始化dialog所在布局
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_column_song_info, null, false);
        mBinding.setSongInfoDialog(this);
        currentUser = UserDao.loadCurrentUser(mContext);

        mBinding.setDescription(bean.getTitle());

        //演奏者和简介按钮状态
        mBinding.setArtistName(CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "");
        // The overlay view is the inverse of the row: it is VISIBLE when the text is missing and
        // the row is disabled, and INVISIBLE (still taking space) when text exists.
        mBinding.viewSongDescription.setVisibility(CommonUtil.isValidString(bean.getContent()) ? View.INVISIBLE : View.VISIBLE);
        mBinding.viewSongArtist.setVisibility(CommonUtil.isValidString(bean.getZhengren()) ? View.INVISIBLE : View.VISIBLE);
        mBinding.rlSongDescription.setEnabled(CommonUtil.isValidString(bean.getContent()));
        mBinding.rlSongArtist.setEnabled(CommonUtil.isValidString(bean.getZhengren()));

        //所属栏目
        if (bean.getDiantai() != null && CommonUtil.isValidString(bean.getDiantai().getId())) {
            // The column row shows only for a non-null diantai with a valid id; openInfoColumn
            // dereferences diantai and is reachable only through this visible row.
            mBinding.setSongName(bean.getDiantai().getTitle());
            mBinding.rlSongInfo.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlSongInfo.setVisibility(View.GONE);
        }

        //判断是否锁定 调用接口购买
        ArrayList<ContentBean> list = new ArrayList<>();

        // Only ids that parse to a number above 0 count, so an id parsing to 0 or less leaves that
        // row disabled and never queried.
        isqpShow = CommonUtil.parseIntSafe(bean.getChartid()) > 0;
        istvShow = CommonUtil.parseIntSafe(bean.getVideoid()) > 0;
        if (isqpShow) {
            // Type code "13" marks the score and "11" the video; the callback builds its map keys
            // from the same codes.
            list.add(new ContentBean("13", bean.getChartid()));
        }
        if (istvShow) {
            list.add(new ContentBean("11", bean.getVideoid()));
        }
        // With neither id present no request is made, and both lock icons keep their layout
        // default.
        if (list.size() > 0)
            GoodsLockHelper.requestLockStates(mContext, list, this, mOnLockResultListener2);

        mBinding.viewSongInfoVideo.setVisibility(istvShow ? View.INVISIBLE : View.VISIBLE);
        mBinding.viewSongInfoScore.setVisibility(isqpShow ? View.INVISIBLE : View.VISIBLE);
        mBinding.rlSongInfoVideo.setEnabled(istvShow);
        mBinding.rlSongInfoScore.setEnabled(isqpShow);

        View view = mBinding.getRoot();
        view.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        // Placement is set here before the content and again in show() once the window is
        // displayed.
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
     * Kept so that a repeated timer tap can dismiss the previous TimingDialog before a new one
     * opens.
     */
    TimingDialog mTimingDialog;

    /**
     * 打开演奏者
     */
    public void openArtist() {
        // With no artist id nothing happens and the sheet stays open; the row's enabled state
        // depends on the artist name, not this id.
        if (CommonUtil.isValidString(bean.getZhengrenid())) {
            ZhengrenActivity.start(mContext, bean.getZhengrenid());
            dismiss();
        }
    }
    /**
     * 打开简介
     */
    public void openDescription() {
        // The intro dialog gets the title and full content; this sheet closes behind it.
        new IntroduceDialog(mContext).show(bean.getTitle(), bean.getContent());
        dismiss();
    }
    /**
     * 打开其他曲谱(暂未开通)
     */
    public void openInfoOtherVersion() {

    }
    /**
     * 打开栏目
     */
    public void openInfoColumn() {
        // Opens the column list with model code "48"; like openInfoScore, it leaves this sheet
        // open.
        SonglistActivity.start(mContext, "48", bean.getDiantai().getTitle(), bean.getDiantai().getId());
    }
    /**
     * 打开曲谱
     */
    public void openInfoScore() {
        ScoreActivity.launchWithId(mContext, bean.getChartid());
    }
    /**
     * 打开视频
     */
    public void openInfoVideo() {
        TvActivity.launch(mContext, bean.getVideoid());
        dismiss();
    }
    /**
     * 点击了 加入清单 定时 分享 举报
     */
    public void scoreFunction(int tab) {
        // Tabs 1 to 4 are list, timer, share and report; any other value only dismisses.
        switch (tab) {

            case 1:
                //加入清单
                ScoreListLauncher.showAddToScorelistDefault(mContext, "12", bean.getId(), null);
                break;
            case 2:
                //定时
                if (mTimingDialog != null) {
                    // The previous timer dialog is closed and dropped, so at most one is held at a
                    // time.
                    mTimingDialog.dismiss();
                    mTimingDialog = null;
                }
                mTimingDialog = new TimingDialog(mContext);
                mTimingDialog.show();
                break;
            case 3:
                //分享
                File file = MusicAdFileLookup.getAdFile(mContext, bean.getId());
                ShareHelper.ShareBean mBean = file == null ?
                        new ShareHelper.ShareBean(bean.getUrl(), bean.getId(), R.drawable.default_box, bean.getTitle(), bean.getContent())
                        :
                        new ShareHelper.ShareBean(bean.getUrl(), bean.getId(), file, bean.getTitle(), bean.getContent());
                ShareHelper.showShareDialog(mContext, mBean);
                break;
            case 4:
                //举报
                FeedBackActivity.start2(mContext, bean.getUrl());
                break;
        }
        // Runs after every tab, including unknown ones.
        dismiss();
    }

    /**
     * 更新定时数据
     */
    public void updateTime(String time) {
        if (CommonUtil.isValidString(time)) {
            // For time "05:00" the label becomes "05:00)"; a null or invalid string clears it.
            mBinding.tvSongTimerLabel.setText("" + time + ")");
        } else {
            mBinding.tvSongTimerLabel.setText("");
        }
    }

    /**
     * 设置dailog 弹出布局位置
     */
    @Override
    public void show() {
        // The window attributes are reapplied after super.show(), and zero decor padding lets the
        // sheet reach both screen edges.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
