/*
 * Builds a bottom-anchored sheet for one program: it shows the title and artist, turns rows for
 * video, score, music, accompaniment, description, artist, topics and other versions on or off,
 * and opens the matching screen or player when a row is tapped. initView derives one show flag per
 * item from the bean's ids and sends the ids that are present to GoodsLockHelper. The lock
 * callback later sets the lock icons and stores the product map that the music and accompaniment
 * actions read. A second asynchronous request counts other versions to enable that row, and every
 * tap action dismisses the dialog.
 */
package com.evtetro.dygq.ui.self.dialog.column;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.OtherVersionActivity;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.databinding.DialogColumnVideoInfoBinding;
import com.evtetro.dygq.dialog.RelationTopicDialog;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;
import java.util.Map;

public class VideoInfoDialog extends BaseDialog {
    public DialogColumnVideoInfoBinding mBinding;

    public UserBean currentUser;
    private RelationTopicDialog relationQuTopicDialog;

    /**
     * Show flags are set once in initView from the bean's ids; lock flags stay false until the
     * lock callback runs and can only be true for a shown item.
     */
    private boolean isqpLock,isqpShow;
    private boolean iszqLock,iszqShow;
    private boolean istvLock,istvShow;
    private boolean isbzLock,isbzShow;

    /**
     * Product map from the lock result, keyed like the lock map ("id-type"); null until a callback
     * delivers a non-null map.
     */
    private Map<String, ProductBean> goodslist;
    public ProgramBean bean;
    public BaseActivity mContext;
    public String modelid;


    /**
     * Lock keys join an id and a type code, so a chartid of "57" is looked up as "57-13". Music
     * and accompaniment both use type "12", which matches the codes sent in initView.
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> goodsLockState, Map<String, ProductBean> goodsProductMap) {
            isqpLock= isqpShow && goodsLockState.get(bean.getChartid() + "-13");
            mBinding.videoInfoScoreLockIcon.setVisibility(isqpLock ? View.VISIBLE : View.GONE);

            iszqLock= iszqShow && goodsLockState.get(bean.getSongid() + "-12");
            mBinding.videoInfoMusicLockIcon.setVisibility(iszqLock ? View.VISIBLE : View.GONE);

            istvLock= istvShow && goodsLockState.get(bean.getVideoid() + "-11");
            mBinding.videoInfoVideoLockIcon.setVisibility(istvLock ? View.VISIBLE : View.GONE);

            isbzLock =isbzShow && goodsLockState.get(bean.getAudio() + "-12");
            mBinding.videoInfoBanzouLockIcon.setVisibility(isbzLock ? View.VISIBLE : View.GONE);
            // A null product map leaves any earlier map in place instead of clearing it.
            if (goodsProductMap != null) {
                goodslist = goodsProductMap;
            }
        }

        @Override
        public void onFail() {
            // On failure this callback is handed to LockListenerRegistry rather than retried here,
            // so the icons stay hidden until a later result arrives.
            LockListenerRegistry.setLockListener(this);
        }
    };

    public VideoInfoDialog(BaseActivity context, ProgramBean bean, String modelid) {
        super(context, R.style.BottomDialog);
        this.bean=bean;
        this.modelid=modelid;
        this.mContext=context;
        initView();
    }

    /**
     * Must run from the constructor after bean, modelid and mContext are assigned, because every
     * step reads them.
     */
    public void initView(){
        mBinding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_column_video_info,null,false);
        mBinding.setInfoDialog(this);
        currentUser = UserDao.loadCurrentUser(mContext);
        mBinding.setVideoVersion(bean.getTitle());
        // Falls back to the literal "未知" when the artist name is not a valid string.
        mBinding.setVideoName(CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren():"未知");

        // The linked-video block needs both a video object and a valid id; openInfoColumn depends
        // on this same check, because it reads bean.getVideo() without a null test.
        if(bean.getVideo()!=null&& CommonUtil.isValidString(bean.getVideo().getId())){
            mBinding.setVideoDescription(bean.getVideo().getTitle());
            mBinding.videoInfoLayout.setVisibility(View.VISIBLE);
        }else {
            mBinding.videoInfoLayout.setVisibility(View.GONE);
        }

        ArrayList<ContentBean> ext = new ArrayList<>();
        // An id counts as present only when it parses to a positive number, so an id that parses
        // to 0 hides and disables that row.
        isqpShow=CommonUtil.parseIntSafe(bean.getChartid())>0;
        iszqShow=CommonUtil.parseIntSafe(bean.getSongid())>0;
        istvShow=CommonUtil.parseIntSafe(bean.getVideoid())>0;
        isbzShow=CommonUtil.parseIntSafe(bean.getAudio())>0;

        if(isqpShow){
            ext.add(new ContentBean("13",bean.getChartid()));
        }
        if(iszqShow){
            ext.add(new ContentBean("12",bean.getSongid()));
        }
        if(istvShow){
            ext.add(new ContentBean("11",bean.getVideoid()));
        }
        if(isbzShow){
            ext.add(new ContentBean("12",bean.getAudio()));
        }
        // No lock request is sent when no id is present, so every lock icon keeps its layout
        // default.
        if (ext.size() > 0) {
            GoodsLockHelper.requestLockStates(mContext, ext, this, mOnLockResultListener2);
        }
        // 视频/影音片段
        mBinding.videoInfoVideoView.setVisibility(istvShow?View.INVISIBLE:View.VISIBLE);
// 琴谱
        mBinding.videoInfoScoreView.setVisibility(isqpShow?View.INVISIBLE:View.VISIBLE);
        // 音乐
        mBinding.videoInfoMusicView.setVisibility(iszqShow?View.INVISIBLE:View.VISIBLE);
        // 伴奏
        mBinding.videoInfoBanzouView.setVisibility(isbzShow?View.INVISIBLE:View.VISIBLE);

        // 视频介绍
        mBinding.videoDescriptionView.setVisibility(CommonUtil.isValidString(bean.getContent())?View.GONE:View.VISIBLE);
        // 音乐人
        mBinding.videoArtistView.setVisibility(
                CommonUtil.parseIntSafe(bean.getZhengrenid())>0
                        && CommonUtil.isValidString(bean.getZhengren()) ? View.GONE : View.VISIBLE
        );
        // 视频
        mBinding.videoInfoVideoLayout.setEnabled(istvShow);
        // 琴谱
        mBinding.videoInfoScoreLayout.setEnabled(isqpShow);
        // 音乐
        mBinding.videoInfoMusicLayout.setEnabled(iszqShow);
        // 伴奏
        mBinding.videoInfoBanzouLayout.setEnabled(isbzShow);

        // 视频介绍
        mBinding.videoDescriptionLayout.setEnabled(CommonUtil.isValidString(bean.getContent()));
        // 音乐人
        mBinding.videoArtistLayout.setEnabled(
                CommonUtil.parseIntSafe(bean.getZhengrenid())>0
                        && CommonUtil.isValidString(bean.getZhengren())
        );
        // 曲目专题
        if (
                bean.getEntrylist()!=null &&
                        bean.getEntrylist().getTotal()>0
        ) {
            // Topic entries exist only when the entry list reports a positive total;
            // openInfoQuTopic checks the same total again before it acts.
            mBinding.quTopicShadow.setVisibility(View.GONE);
        }else {
            mBinding.quTopicShadow.setVisibility(View.VISIBLE);
        }
        // 版本
        String nameOrTilte = CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();
        // The version row starts with its layout state and changes only when this count returns;
        // it is enabled only for a total above zero. The name falls back to the title, the same as
        // in openInfoOtherVersion.
        GoodsLockHelper.requestTotal(mContext, "11", nameOrTilte, bean.getId(), new GoodsLockHelper.TotalCallback() {
            @Override
            public void onTotalResult(int total) {
                // 根据返回的数量修改视图的可点击状态和显隐
                mBinding.versionLayout.setEnabled(total > 0);
                mBinding.videoInfoVersionView.setVisibility(total > 0?View.INVISIBLE:View.VISIBLE);
            }
        });

        // 关联曲目专题弹窗
        relationQuTopicDialog = new RelationTopicDialog(mContext);

        // 初始化布局 matchParent
        View view = mBinding.getRoot();
        // The root is inflated with no parent, so its layout params are set here to fill the
        // width.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // 获取Window对象
        Window window = getWindow();
        // 配置Dialog
        if (null != window) {
            // 贴在底部
            window.setGravity(Gravity.BOTTOM);
            // Width and height are set here and again in show(), because the window's attributes
            // can change once the dialog is shown.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    public void openArtist() {
        // The artist screen opens only for a valid artist id, and the dialog stays open when the
        // id is invalid.
        if (CommonUtil.isValidString(bean.getZhengrenid())) {
            ZhengrenActivity.start(mContext, bean.getZhengrenid());
            dismiss();
        }
    }

    public void openDescription(){
        IntroduceDialog dialog=new IntroduceDialog(mContext);
        dialog.show(bean.getTitle(),bean.getContent());
        dismiss();
    }

    public void openInfoBanzou(){
        // With no product map yet, nothing plays but the dialog still closes; isbzLock is passed
        // as 1 or 0.
        if (goodslist != null) {
            SongPlaybackController.playById(mContext, bean.getAudio(), isbzLock?1:0, goodslist.get(bean.getAudio()+"-12"));
        }
        dismiss();
    }

    public void openInfoColumn() {
        TvcolumnActivity.start(mContext,bean.getVideo().getTitle(),bean.getVideo().getId());
        dismiss();
    }

    public void openInfoMusic() {
        if (goodslist != null) {
            SongPlaybackController.playById(mContext, bean.getSongid(), iszqLock?1:0, goodslist.get(bean.getSongid()+"-12"));
        }

        dismiss();
    }

    public void openInfoOtherVersion() {
        // Uses the name, or the title when the name is invalid, as the search key under type "11",
        // the same as the count request in initView.
        String infoOrTilte = CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();
        OtherVersionActivity.launch(mContext, "11", infoOrTilte ,bean.getTitle());
        dismiss();
    }

    public void openInfoQuTopic(){
        // A single valid row opens its detail screen directly, and two or more open the topic
        // picker. The dialog is dismissed only when the row list is non-empty.
        if (null != bean.getEntrylist() && bean.getEntrylist().getTotal() > 0) {
            if (null != bean.getEntrylist().getRows() && bean.getEntrylist().getRows().size() > 0) {
                if (bean.getEntrylist().getRows().size() == 1) {
                    if (null != bean.getEntrylist().getRows().get(0)) {
                        // Rows are read as QuTopic (an implicit cast), so the entry list must hold only QuTopic
                        // objects.
                        QuTopicDetailActivity.start(mContext, bean.getEntrylist().getRows().get(0).getId());
                    }
                } else {
                    relationQuTopicDialog.showTopics(bean.getEntrylist());
                }
                dismiss();
            }
        }
    }

    public void openInfoScore() {
        ScoreActivity.launchWithId(mContext,bean.getChartid());
        dismiss();
    }

    public void openInfoVideo() {
        TvActivity.launch(mContext, bean.getVideoid());
        dismiss();
    }


    /**
     * Type 1 opens sharing with the bean's url, thumb, title and content, and type 2 opens
     * feedback for the bean's url. Any other value only closes the dialog.
     */
    public void scoreFunction(int type) {
        switch (type){
            case 1:
                ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(
                        bean.getUrl(),
                        bean.getThumb(),
                        bean.getTitle(),
                        bean.getContent()
                );
                ShareHelper.showShareDialog(mContext, shareBean);
                break;
            case 2:
                FeedBackActivity.start2(mContext,bean.getUrl());
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        // Runs after super.show() so these settings replace the ones the window applies when it
        // appears. Clearing the decor view padding lets the content reach both screen edges.
        super.show();

        Window window= getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0,0,0,0);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }
}
