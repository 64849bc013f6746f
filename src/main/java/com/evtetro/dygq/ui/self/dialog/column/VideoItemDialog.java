/*
 * Builds a bottom-anchored action sheet for one content item, offering play, share, and rows for
 * video, score, music and accompaniment. initView computes a show flag per item from the bean's
 * ids, enables or disables those rows, and asks GoodsLockHelper for lock states. The callback then
 * sets the lock icons and stores the product map used when music or accompaniment plays. The
 * second constructor fixes the type to TYPE_FAVORITE and keeps a space id, and play() branches on
 * the type.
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
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.databinding.DialogColumnVideoItemBinding;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;
import java.util.Map;

public class VideoItemDialog extends BaseDialog {
    /**
     * Of these codes, the code below compares only TYPE_SPECIAL_PLAY directly, in play(); the
     * string-id constructor sets TYPE_FAVORITE.
     */
    public static final int TYPE_FAVORITE = 4;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RANK = 1;
    public static final int TYPE_RECORD = 2;
    public static final int TYPE_SPECIAL_PLAY = 5;

    public DialogColumnVideoItemBinding mBinding;

    public UserBean currentUser;

    /**
     * Lock flags are computed only together with the matching show flag, so a missing item is
     * never treated as locked.
     */
    private boolean isqpLock,isqpShow;
    private boolean iszqLock,iszqShow;
    private boolean istvLock,istvShow;
    private boolean isbzLock,isbzShow;

    private Map<String, ProductBean> goodslist;
    public ContentBean bean;
    public BaseActivity mContext;
    String spaceid;
    int type;
    OnPlayListener listener;

    /**
     * Takes the same lock map as the info dialog: a key is the id plus "-13" for score, "-11" for
     * video, or "-12" for both music and accompaniment.
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {
        @Override
        public void onLockState(Map<String, Boolean> goodsLockState, Map<String, ProductBean> goodsProductMap) {
            isqpLock= isqpShow && goodsLockState.get(bean.getChartid() + "-13");
            mBinding.scoreLockIcon.setVisibility(isqpLock ? View.VISIBLE : View.GONE);

            iszqLock= iszqShow && goodsLockState.get(bean.getSongid() + "-12");
            mBinding.musicLockIcon.setVisibility(iszqLock ? View.VISIBLE : View.GONE);

            istvLock= istvShow && goodsLockState.get(bean.getVideoid() + "-11");
            mBinding.videoLockIcon.setVisibility(istvLock ? View.VISIBLE : View.GONE);

            isbzLock =isbzShow && goodsLockState.get(bean.getAudio() + "-12");
            mBinding.banzouLockIcon.setVisibility(isbzLock ? View.VISIBLE : View.GONE);
            // Keeps the previous product map when the callback brings none.
            if (goodsProductMap != null) {
                goodslist = goodsProductMap;
            }
        }

        @Override
        public void onFail() {
            // Hands this callback back to LockListenerRegistry on failure, so the lock flags stay
            // false until another result comes in.
            LockListenerRegistry.setLockListener(this);
        }
    };

    /**
     * type controls the play() branch; listener is called only when type is TYPE_SPECIAL_PLAY.
     */
    public VideoItemDialog(BaseActivity context, int type, ContentBean bean ,OnPlayListener listener) {
        super(context, R.style.BottomDialog);
        this.mContext=context;
        this.type=type;
        this.bean=bean;
        this.listener=listener;
        initView();
    }

    /**
     * Used when a space id is known; type is forced to TYPE_FAVORITE, so play() always launches
     * the video screen from this path.
     */
    public VideoItemDialog(BaseActivity context, String id, ContentBean bean ,OnPlayListener listener) {
        super(context, R.style.BottomDialog);
        this.mContext=context;
        this.type=TYPE_FAVORITE;
        this.spaceid=id;
        this.bean=bean;
        this.listener=listener;
        initView();
    }

    /**
     * Needs bean and mContext assigned beforehand, which both constructors do before calling it.
     */
    public void initView(){
        mBinding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_column_video_item,null,false);
        mBinding.setItemDialog(this);
        currentUser = UserDao.loadCurrentUser(mContext);
        mBinding.setVideoTitle(bean.getTitle());

        ArrayList<ContentBean> ext = new ArrayList<>();
        // Each flag requires the id to parse to a positive number, so an item whose id parses to 0
        // gets a visible cover view and a disabled row.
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
        // The request goes out only when at least one id is present, and it is sent after the show
        // flags are set because the callback reads them.
        if (ext.size() > 0) {
            GoodsLockHelper.requestLockStates(mContext, ext, this, mOnLockResultListener2);
        }
        // 视频/影音片段
        mBinding.videoView.setVisibility(istvShow?View.INVISIBLE:View.VISIBLE);
// 琴谱
        mBinding.scoreView.setVisibility(isqpShow?View.INVISIBLE:View.VISIBLE);
        // 音乐
        mBinding.musicView.setVisibility(iszqShow?View.INVISIBLE:View.VISIBLE);
        // 伴奏
        mBinding.banzouView.setVisibility(isbzShow?View.INVISIBLE:View.VISIBLE);
        // 视频
        mBinding.videoLayout.setEnabled(istvShow);
        // 琴谱
        mBinding.scoreLayout.setEnabled(isqpShow);
        // 音乐
        mBinding.musicLayout.setEnabled(iszqShow);
        // 伴奏
        mBinding.banzouLayout.setEnabled(isbzShow);
        // 初始化布局 matchParent
        View view = mBinding.getRoot();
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
            // Full width and content height, anchored to the bottom; show() applies these again
            // after the window appears.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    public void openInfoBanzou(){
        // goodslist is assigned only in onLockState, so no product is passed before a lock result
        // arrives. Accompaniment shares the "-12" key form with music.
        SongPlaybackController.playById(mContext, bean.getAudio(), isbzLock?1:0, goodslist == null ? null : goodslist.get(bean.getAudio()+"-12"));
        dismiss();
    }

    public void openInfoMusic() {
        // Uses goodslist from onLockState when present, as the accompaniment action does.
        SongPlaybackController.playById(mContext, bean.getSongid(), iszqLock?1:0, goodslist == null ? null : goodslist.get(bean.getSongid()+"-12"));
        dismiss();
    }

    public void openInfoOtherVersion() {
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
     * With TYPE_SPECIAL_PLAY the listener handles playback and nothing happens if it is null;
     * every other type opens the video screen by the bean's own id, not its videoid. Both paths
     * dismiss.
     */
    public void play(){
        if(type==TYPE_SPECIAL_PLAY){
            if(listener!=null){
                listener.onPlay();
            }
        }else {
            TvActivity.launch(mContext, bean.getId());
        }
        dismiss();
    }

    /**
     * The share data comes straight from the bean's url, thumb, title and content.
     */
    public void share(){
        ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(
                bean.getUrl(),
                bean.getThumb(),
                bean.getTitle(),
                bean.getContent()
        );
        ShareHelper.showShareDialog(mContext, shareBean);
        dismiss();
    }

    @Override
    public void show() {
        // Re-applies the size and gravity after super.show() and clears the decor padding so the
        // sheet spans the full width.
        super.show();

        Window window= getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0,0,0,0);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface OnPlayListener{
        void onPlay();
    }

}
