/*
 * Wraps a SuperPlayerView in a RelativeLayout with a centred loading spinner, and gates playback
 * on the current network and the user's mobile-data setting. A source string goes through
 * setVedioId or setVedioUrl, then setVedioSourse, play, checkNet, playControl and finally toplay.
 * The isId flag set by the entry method decides whether toplay resolves the string as a file id
 * through PlayUrlFetcher or plays it as a URL. The flags isInit, isNeedtoRestore and isFinish
 * carry state between network checks, lifecycle calls and asynchronous fetch results.
 */
package com.evtetro.dygq.ui.live.land;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SettingActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.player.superplayer.PlayerModel;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.player.net.protocol.PlayUrlFetcher;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.WarningDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;

/**
 * 封装播放器的view
 */
public class TCVideoView extends RelativeLayout {
    private ConnectivityManager mCm;
    public SuperPlayerView mSuperPlayerView;

    /**
     * Entry of vedioList currently selected by play; toplay replays this value whenever
     * playControl restarts playback.
     */
    String vedioId;
    private String fileId;
    private String videoId;
    private String contentId;
    private String goodsId;
    private int videoPosition;
    private int index = 0;

    /**
     * Set when a network restriction paused a playing video, so the next unrestricted check
     * resumes or restarts it instead of leaving it paused.
     */
    boolean isNeedtoRestore = false;
    /**
     * Set by play for a freshly selected source so the first unrestricted check starts it;
     * playControl clears it once playback is launched.
     */
    boolean isInit = false;
    /**
     * True when sources came through setVedioId, which makes toplay fetch a play URL for a file id
     * instead of playing the string directly.
     */
    boolean isId = false;

    ArrayList<String> vedioList=new ArrayList<>();
    WarningDialog warningDialog;
    /**
     * Set by onFinish; fetch callbacks in toplay check it so a late result cannot start playback
     * after the host has finished.
     */
    private boolean isFinish = false;
    Callback mPlayCallback;
    ProgressBar loadingView;
    OnCheckListener onCheckListener;


    public TCVideoView(Context context, AttributeSet attr){
        super(context, attr);
        isFinish = false;
        mCm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        warningDialog=new WarningDialog(getContext());
        mSuperPlayerView = new SuperPlayerView(getContext(),getContext().getCacheDir().getAbsolutePath() + "/DYGQ/cache/txcache/");
        RelativeLayout.LayoutParams larams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The player is added before the spinner, so the spinner is drawn above the video.
        addView(mSuperPlayerView,larams);
        loadingView=new ProgressBar(getContext());
        loadingView.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_loadding_b));
        RelativeLayout.LayoutParams loadingviewlarams=new RelativeLayout
                .LayoutParams(getResources().getDimensionPixelOffset(R.dimen.p30),getResources().getDimensionPixelOffset(R.dimen.p30));
        loadingviewlarams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingView,loadingviewlarams);
        hideLoadding();
    }

    /**
     * Returns true when playback is restricted, meaning no usable network or mobile data while the
     * stored setting forbids it. In those cases it shows the warning dialog, pauses through
     * playControl(true) and reports true to the listener. Otherwise it dismisses the dialog and
     * lets playControl(false) resume or start playback. Synchronized because both connectivity
     * changes and lifecycle calls run it and it mutates the shared playback flags.
     */
    private synchronized boolean checkNet() {
        boolean res=false;
        NetworkInfo info = mCm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()){
            int netType = info.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                warningDialog.dismiss();
                playControl(false);
                if (onCheckListener != null) {
                    onCheckListener.onchenck(false);
                }
                res = false;
            } else {
                // Non-Wi-Fi connections may still play when the stored setting allows playing
                // without Wi-Fi.
                if (new SettingsStore(getContext()).isNoWifiPlay()) {
                    warningDialog.dismiss();
                    playControl(false);
                    if (onCheckListener != null) {
                        onCheckListener.onchenck(false);
                    }
                    res= false;
                }else {
                    warningDialog.show(false,null,"您的当前设置：不允许\"3G/4G/5G播放 \"。更改设置？",new WarningDialog.OnChooseListener() {
                        @Override
                        public void onSure() {
                            // Confirming the dialog opens the settings screen where mobile-data
                            // playback can be allowed.
                            SettingActivity.launch(getContext());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    playControl(true);
                    if (onCheckListener != null) {
                        onCheckListener.onchenck(true);
                    }
                    res= true;
                }
            }
        }else {
            warningDialog.show(true,null,"没有有效的网络连接",null);
            playControl(true);
            if (onCheckListener != null) {
                onCheckListener.onchenck(true);
            }
            res= true;
        }
        return res;
    }

    /**
     * An index outside the list is ignored silently. A valid entry does not start playback here;
     * it marks isInit and defers to checkNet so the network policy decides.
     */
    private void play(int index){
        if(index < vedioList.size()){
            this.index = index;
            vedioId = vedioList.get(index);
            if(CommonUtil.isValidString(vedioId)){
                isInit = true;
                checkNet();
            } else {
                CommonUtil.showShortToast(getContext(), "视频源获取失败：请联系客服！");
            }
        }
    }

    /**
     * iswart true pauses a player in state 1 and remembers to restore it. iswart false resumes a
     * player in state 2 if a restore is pending, otherwise stops and replays vedioId, or starts a
     * new source once when isInit is set.
     */
    private void playControl(boolean iswart) {
        if(iswart){
            if(mSuperPlayerView.getPlayState()==1){
                mSuperPlayerView.pause();
                isNeedtoRestore = true;
            }
        }else {
            if(isNeedtoRestore){
                 if(mSuperPlayerView.getPlayState()==2){
                     mSuperPlayerView.resume();
                     isNeedtoRestore=false;
                 }else {
                     LogUtils.log("222222222222222");
                     mSuperPlayerView.stop();
                     if (CommonUtil.isValidString(vedioId)) {
                         toplay(vedioId);
                     }
                 }
            }else if (isInit){
                LogUtils.log("初次无限制播放");
                // The player is stopped before the new source starts, so nothing from a previous
                // source keeps playing.
                mSuperPlayerView.stop();
                if (CommonUtil.isValidString(vedioId)) {
                    isInit=false;
                    toplay(vedioId);
                }
            }
        }

    }

    /**
     * Splits a comma-separated string into vedioList and plays the last entry; for example "a,b,c"
     * gives index 2 and plays "c". Each call replaces the list.
     */
    private void setVedioSourse(String vurl) {
        if (CommonUtil.isValidString(vurl)) {
            String[] split = vurl.split(",");
            vedioList = new ArrayList<>();
            for (String userid : split) {
                vedioList.add(userid);
            }
            index =  vedioList.size() - 1;
            play(index);
        }
    }

    /**
     * 获取时长
     */
    public float getDuration() {
        // Returns 0 when no VOD player exists yet, so callers cannot tell that case from a
        // zero-length video.
        if (mSuperPlayerView.getVodPlayer() != null) {
            return mSuperPlayerView.getVodPlayer().getDuration();
        }
        LogUtils.log("getDuration:mSuperPlayerView.getVodPlayer() = null");
        return 0;
    }

    public String getFileId() {
        return fileId;
    }

    public WarningDialog getWarningDialog() {
        return warningDialog;
    }

    /**
     * 隐藏加载条
     */
    public void hideLoadding() {
        loadingView.setVisibility(GONE);
    }

    /**
     * Intended to be called on connectivity changes; returns checkNet's result, true when playback
     * was restricted.
     */
    public boolean onConnectChange() {
        return checkNet();
    }

    /**
     * Releases the player and then stops it unless its play mode is 3.
     */
    public void onDestroy() {

        mSuperPlayerView.release();
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.stop();
        }
    }

    public void onFinish(){
        isFinish = true;
        if(mSuperPlayerView != null){
            mSuperPlayerView.stop();
        }
    }

    /**
     * The player is not paused while its play mode is 3.
     */
    public void onPause() {
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.pause();
        }
    }

    /**
     * Without a pending restore the player resumes directly and play mode 3 is switched back to 1.
     * With a pending restore, checkNet re-evaluates the network so a restricted connection keeps
     * the video paused.
     */
    public void onResume(){
        if(!isNeedtoRestore){
            mSuperPlayerView.resume();
            if ( mSuperPlayerView.getPlayMode() == 3) {
                mSuperPlayerView.setPlayMode(1);
            }
        } else {
            checkNet();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        mSuperPlayerView.getVodController().pause();

    }

    public boolean playstate(){
        if (mSuperPlayerView.isPlaying()){
            return true;
        }else return false;
    }

    public void reset() {
        mSuperPlayerView.stop();
    }

    public void saveInputDanmakuConent(String content){
        mSuperPlayerView.saveDanmaku(content);
    }

    /**
     * Takes milliseconds and passes seconds to the player, for example 90500 becomes 90.5f.
     * Without a VOD player the call is only logged.
     */
    public void seek(int play) {
        if (mSuperPlayerView.getVodPlayer() != null) {
            float time = (float) play / 1000;
            LogUtils.log("seek:" + time);
            mSuperPlayerView.getVodPlayer().seek(time);
        } else {
            LogUtils.log("seek:mSuperPlayerView.getVodPlayer() = null");
        }
    }

    public void sendDanmakuContent(String content,boolean success){
        mSuperPlayerView.sendDanmaku(content,success);
    }

    public void setBought(boolean bought,boolean isFree){
        mSuperPlayerView.setBoughtState(bought,isFree);
    }

    public void setCommentId(String _id){
        mSuperPlayerView.setCommentId(_id);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        mSuperPlayerView.setGoodsId(goodsId);
    }

    /**
     * 设置连接变化监听
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void setTitle(String title) {
        mSuperPlayerView.setTitle(title);
    }

    /**
     * 设置视频id
     */
    public void setVedioId(String vurl) {
        isId = true;
        fileId = vurl;
        mSuperPlayerView.setFileId(fileId);
        setVedioSourse(vurl);
    }

    /**
     * The callback is stored only for a valid string; toplay calls its onFailed when fetching a
     * play URL fails.
     */
    public void setVedioList(String urls, Callback callback) {
        if (CommonUtil.isValidString(urls)) {
            mPlayCallback = callback;
            setVedioId(urls);
        }
    }

    /**
     * Treats every comma-separated entry as a directly playable URL.
     */
    public void setVedioUrl(String vurl) {
        isId = false;
        setVedioSourse(vurl);
    }

    public void setVideoId(String vid){
        videoId = vid;
        mSuperPlayerView.setVideoId(videoId);
    }

    public void setVideoPlayCallback(SuperPlayerView.VideoPlayCallback videoPlayCallback){
        mSuperPlayerView.setVideoPlayCallback(videoPlayCallback);
    }

    public void setVideoPosition(int position){
        videoPosition = position;
        mSuperPlayerView.setVideoPosition(position);
    }

    public void setViewType(int type){
        // On player event 2013 the host BaseActivity's loading state is reset, so this view must
        // sit inside a BaseActivity.
        mSuperPlayerView.setViewType(type, new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                if(event == 2013){
                    ((BaseActivity)getContext()).resetLoading();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }

    public void setVodQualityView(TCVodQualityView qualityView){
        mSuperPlayerView.setVodQualityView(qualityView);
    }

    /**
     * 显示加载条
     */
    public void showLoadding() {
        loadingView.setVisibility(VISIBLE);
    }

    public void setViewType(int projectionLocal, ITXVodPlayListener vodPlayListener) {
        mSuperPlayerView.setViewType(projectionLocal,vodPlayListener);
    }

    public void changeClarity(int index) {

    }


    /**
     * For file ids, a PlayerModel with a fixed app id and the file id is passed to PlayUrlFetcher,
     * and the resolved model is played on the UI thread. Direct URLs are played at once on the
     * calling thread.
     */
    private void toplay(final String url) {
    	if (isId) {
    		PlayerModel playerModel = new PlayerModel();
    		playerModel.appId = 1251912395;
    		playerModel.fileId = url;
    		PlayUrlFetcher fetcher = new PlayUrlFetcher();
    		fetcher.setOnPlayUrlListener(new PlayUrlFetcher.OnPlayUrlListener() {
    			@Override
    			public void onSuccess(final PlayerModel superPlayerModel) {
    				Activity activity = (Activity) getContext();
    				// Results are dropped when the activity is gone or finishing, or when onFinish
    				// has run, so a late fetch cannot start playback on a closed screen.
    				if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !isFinish) {
    					activity.runOnUiThread(new Runnable() {
    						@Override
    						public void run() {
    							// Registers the resolved model's app id with TXLiveBase before
    							// playing, but only when it is positive.
    							if(superPlayerModel.appId > 0) {
    								TXLiveBase.setAppID(superPlayerModel.appId + "");
    							}
    							// Starting playback from the fetched model also shows the host
    							// BaseActivity's locked loading state, so getContext() must be a
    							// BaseActivity.
    							mSuperPlayerView.playWithModel(superPlayerModel);
    							((BaseActivity)getContext()).showLoadingLocked();
    						}
    					});
    				}
    			}

    			@Override
    			public void onFail(int errCode) {
    				Activity activity = (Activity) getContext();
    				if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !isFinish) {
    					activity.runOnUiThread(new Runnable() {
    						@Override
    						public void run() {
    							if (mPlayCallback != null) {
    								mPlayCallback.onFailed();
    							}
    						}
    					});
    				}
    			}
    		});
    		fetcher.fetch(playerModel);
    	} else {
    		PlayerModel playerModel = new PlayerModel();
    		playerModel.url = url;
    		mSuperPlayerView.playWithModel(playerModel);
    	}



    }

    /**
     * Host-supplied playback outcome callback registered through setVedioList.
     */
    public interface Callback {
        void onFailed();

        void onSuccess();
    }

    /**
     * Receives the result of every network check; limited is true when playback was paused or
     * blocked.
     */
    public interface OnCheckListener {
        void onchenck(boolean limited);
    }
}
