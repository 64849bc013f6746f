/*
 * Hosts the replay screen of a live class. The host calls setData, which stores the room, video,
 * courseware and share details and then runs setState. Only state "2" makes the view visible: it
 * wires the player's title, back, share and courseware buttons and asks the embedded TCVideoView
 * to load videoid. When videoid is empty or loading fails, the player is hidden and a warning
 * layout plus a LiveBottomBar filled from liveClassDataBean are shown instead. States "0" and "1"
 * hide everything, and onPause, onResume and onDestroy reach the player only while the state is
 * "2".
 */
package com.evtetro.dygq.ui.live.land;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveClassActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.ui.live.LiveIntroDialog;
import com.evtetro.dygq.ui.live.LiveProductIntroDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

public class LiveRebackVideoView extends RelativeLayout {
    public LiveBottomBar mBottombar;

    TCVideoView mRebackVideoView;
    View warn2layout;

    /**
     * Last state string passed to setState; the lifecycle forwards compare it with "2".
     */
    String state;
    String roomid;
    String videoid;
    String courseware;
    ShareHelper.ShareBean shareBean;
    /**
     * Starts as whether courseware is a non-empty string and becomes true once the server confirms
     * courseware, so later taps open the dialog without another request.
     */
    private boolean hasCourseware;

    LiveIntroDialog mIntroDialog;
    LiveProductIntroDialog mLiveProductIntroDialog;


    BaseActivity activity;
    LiveClassDataBean liveClassDataBean;

    public LiveRebackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with a null root, so the XML root's layout params are dropped; the explicit
        // MATCH_PARENT params on addView make the content fill this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_rebackview, null);
        initView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.color.top_black);
    }

    private void initView(View view) {
        mRebackVideoView = (TCVideoView) view.findViewById(R.id.rebackview);
        mRebackVideoView.setViewType(1);
        mRebackVideoView.setVideoPlayCallback(new SuperPlayerView.VideoPlayCallback() {

            @Override
            public void onPlayFinish() {

            }

            @Override
            public void onBack() {
            }

            @Override
            public void onScreenOrientationLand(boolean isLAND) {

            }

            @Override
            public void onUpdatePlayState(boolean isPlay) {
                // When playback starts while the app's music service is playing, the music is
                // paused so the two audio sources don't overlap.
                if (isPlay) {
                    if (MyApp.isPlaying) {
                        MusicService.pauseMusic(getContext());
                    }
                }

            }
        });
        warn2layout = view.findViewById(R.id.warn2layout);
        mBottombar = (LiveBottomBar) view.findViewById(R.id.bottombar);

    }

    /**
     * Precondition: setData has stored videoid, courseware, roomid, activity and
     * liveClassDataBean, because the branches and their listeners read them. Values other than
     * "0", "1" and "2" match no case and only update the stored state.
     */
    private void setState(final String s) {
        this.state = s;
        switch (s) {
            case "1":
            case "0":
                setVisibility(GONE);
                warn2layout.setVisibility(GONE);
                mBottombar.setVisibility(GONE);
                mRebackVideoView.setVisibility(GONE);
                break;
            case "2":
                setVisibility(VISIBLE);

                // Tapping the title dismisses any product intro dialog this view opened and shows
                // a fresh one, so the view tracks only one at a time.
                mRebackVideoView.mSuperPlayerView.controlView.titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLiveProductIntroDialog != null) {
                            mLiveProductIntroDialog.dismiss();
                            mLiveProductIntroDialog = null;
                        }
                        mLiveProductIntroDialog = new LiveProductIntroDialog(activity);
                        mLiveProductIntroDialog.show(liveClassDataBean);
                    }
                });

                if (CommonUtil.isValidString(videoid)) {
                    mRebackVideoView.setVisibility(VISIBLE);
                    mRebackVideoView.mSuperPlayerView.controlView.backView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The back button leaves the room only when the host context is
                            // LiveClassActivity; in any other host the tap does nothing.
                            if (getContext() instanceof LiveClassActivity) {
                                ((LiveClassActivity) getContext()).exitRoom();
                            }
                        }
                    });

                    mRebackVideoView.mSuperPlayerView.controlView.shareView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shareBean != null) {
                                ShareHelper.showShareDialog(getContext(), shareBean);
                            }
                        }
                    });


                    // The courseware button is shown whenever a video id exists; whether
                    // courseware is actually available is settled on tap.
                    mRebackVideoView.mSuperPlayerView.controlView.coursewareView.setVisibility(VISIBLE);


                    hasCourseware = CommonUtil.isValidString(courseware);
                    mRebackVideoView.mSuperPlayerView.controlView.coursewareView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rapid repeated taps are dropped so two dialogs or two requests
                            // aren't started together.
                            if (CommonUtil.isFastClick()) {
                                return;
                            }
                            if (hasCourseware) {
                                if (mIntroDialog != null) {
                                    mIntroDialog.dismiss();
                                    mIntroDialog = null;
                                }
                                mIntroDialog = new LiveIntroDialog((BaseActivity) getContext());
                                mIntroDialog.show(roomid);
                            } else {
                                // Without known courseware the server is asked, with the room id
                                // appended as the id parameter; a roomid of 42 gives a URL ending
                                // in &id=42.
                                String url = ApiUrls.appendUserParams(getContext(), ApiUrls.checkCoursewareUrl());
                                url += "&id=" + roomid;
                                LogUtils.log("url:" + url);
                                OkgoUtils.requestPost(getContext(), url, new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onResponse(String result) throws Exception {
                                        LogUtils.log("result:" + result);
                                        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                                        // An error field of "0" means courseware exists: the flag
                                        // is cached as true and the intro dialog opens. Any other
                                        // value caches false and shows a toast saying there is no
                                        // courseware yet.
                                        if ("0".equals(resultBean.getError())) {
                                            hasCourseware = true;
                                            if (mIntroDialog != null) {
                                                mIntroDialog.dismiss();
                                                mIntroDialog = null;
                                            }
                                            mIntroDialog = new LiveIntroDialog((BaseActivity) getContext());
                                            mIntroDialog.show(roomid);
                                        } else {
                                            hasCourseware = false;
                                            CommonUtil.showShortToast(getContext(), "暂无课件");
                                        }
                                    }

                                    // A failed request leaves hasCourseware unchanged and shows
                                    // nothing, so the next tap asks again.
                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                }, CacheMode.NO_CACHE, null, null);
                            }

                        }
                    });

                    // The replay list loads asynchronously; only the failure path changes the
                    // layout.
                    mRebackVideoView.setVedioList(videoid, new TCVideoView.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailed() {
                            // Same fallback as the no-video branch below: fill the bottom bar from
                            // liveClassDataBean and show it with the warning layout in place of
                            // the player.
                            mBottombar.setData(s, courseware, roomid, liveClassDataBean.getTeacher(), liveClassDataBean.getTitle(), liveClassDataBean.getWelfare_title(),liveClassDataBean.getGoods_recommend_count());
                            warn2layout.setVisibility(VISIBLE);
                            mBottombar.setVisibility(VISIBLE);
                            mRebackVideoView.setVisibility(GONE);
                        }
                    });
                } else {
                    mBottombar.setData(s, courseware, roomid, liveClassDataBean.getTeacher(), liveClassDataBean.getTitle(), liveClassDataBean.getWelfare_title(),liveClassDataBean.getGoods_recommend_count());
                    warn2layout.setVisibility(VISIBLE);
                    mBottombar.setVisibility(VISIBLE);
                    mRebackVideoView.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Casts the context to Activity, so this view must be inflated in an Activity context.
     */
    public void onBackPress() {
        ((Activity) getContext()).finish();
    }

    public void onConnectChange() {
        mRebackVideoView.onConnectChange();
    }

    public void onDestroy() {
        // Player calls are skipped unless the state is "2", because only that branch configures
        // and loads the player.
        if (mRebackVideoView != null && CommonUtil.isValidString(state) && state.equals("2")) {
            mRebackVideoView.onDestroy();
        }

    }

    public void onPause() {
        if (mRebackVideoView != null && CommonUtil.isValidString(state) && state.equals("2")) {
            mRebackVideoView.onPause();
        }
    }

    public void onResume() {
        if (mRebackVideoView != null && CommonUtil.isValidString(state) && state.equals("2")) {
            mRebackVideoView.onResume();
        }

    }

    /**
     * Forwards straight to the player without checking the state.
     */
    public void setClarity(int clarity) {
        mRebackVideoView.changeClarity(clarity);
    }

    /**
     * Fields are stored before setState runs, because setState and the listeners it installs read
     * them.
     */
    public void setData(BaseActivity activity, LiveClassDataBean dataBean, String s, String roomid, String courseware, String videoid, ShareHelper.ShareBean shareBean) {
        this.activity = activity;
        this.roomid = roomid;
        this.videoid = videoid;
        this.courseware = courseware;
        this.shareBean = shareBean;
        this.liveClassDataBean = dataBean;
        setState(s);
    }

    public void setExpandData(ProductBean bean) {
        // The chain of nested player fields may not be ready; any exception is swallowed, and the
        // expand view keeps its previous data.
        try {
            ExpandView mExpandView = mRebackVideoView.mSuperPlayerView.controlView.expandView;
            if (mExpandView != null) {
                mExpandView.setData(bean);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Re-runs the state "2" setup with the fields from the last setData, which must already have
     * been called.
     */
    public void setState2() {
        setState("2");
    }

    public void setTitle(String title) {
        mRebackVideoView.setTitle(title);

    }

    public void setVodQualityView(TCVodQualityView vodQualityView) {
        mRebackVideoView.setVodQualityView(vodQualityView);
    }

}
