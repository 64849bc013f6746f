/*
 * Shows a video's thumbnail and plays the video in an embedded TCVideoView only after the
 * thumbnail area is tapped. setData must run first: it stores the activity and the orientation
 * listener, resets the player to hidden and paused, and wires the tap handler. isToplay records
 * whether playback was started. The lifecycle and connectivity methods forward to the player only
 * while it is true, and the play-end event clears it. Back presses and player callbacks become
 * either a portrait switch through the listener or finishing the activity.
 */
package com.evtetro.dygq.ui.coupon;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

public class PreVedioView extends RelativeLayout {

    ImageView thumbView;
    TCVideoView mTCVideoView;
    View thumbLayout;
    BaseActivity activity;

    public PreVedioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_prevedio, null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        thumbView = view.findViewById(R.id.thumb);
        thumbLayout = view.findViewById(R.id.thumblayout);
        mTCVideoView = view.findViewById(R.id.prevedio);
    }

    public TCVideoView getTCVideoView() {
        return mTCVideoView;
    }


    OnScreenOrientationListerner listerner;

    /**
     * This uses activity, so setData must have run. In landscape the player handles back itself.
     * In portrait, the shared callback's onBack sees the same non-landscape orientation and
     * finishes the activity.
     */
    public void onBackPressed() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mTCVideoView.mSuperPlayerView.onBackPress(2);
        } else {
            mVideoPlayCallback.onBack();

        }
    }

    /**
     * Like onDestroy, onPause and onResume, this does nothing before the thumbnail is tapped or
     * after playback has ended.
     */
    public void onConnectChange() {
        if (isToplay) mTCVideoView.onConnectChange();
    }

    public void onDestroy() {
        if (isToplay)
            mTCVideoView.onDestroy();
    }


    public void onPause() {
        if (isToplay)
            mTCVideoView.onPause();
    }

    public void onResume() {
        if (isToplay)
            mTCVideoView.onResume();
    }



    public void setData(final BaseActivity act, String title, String thumb, final String vid, final OnScreenOrientationListerner listerner) {
        activity = act;
        this.listerner = listerner;
        ImageLoader.load(getContext(), thumb, thumbView);
        // Resetting here means a second setData call hides and pauses any earlier video before the
        // new one is wired.
        isToplay = false;
        mTCVideoView.setVisibility(GONE);
        mTCVideoView.onPause();
        mTCVideoView.setViewType(-1, new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // getContext() must be a BaseActivity for this cast.
                if (i == 2013) {//视频开始播放
                    ((BaseActivity) getContext()).resetLoading();
                }
                if (i == 2006) {//视频播放结束
                    // Clearing isToplay lets the next tap on the thumbnail start the video again,
                    // and it stops lifecycle forwarding.
                    mTCVideoView.setVisibility(GONE);
                    isToplay = false;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

        mTCVideoView.setBought(false,false);

        mTCVideoView.setTitle(title);
        mTCVideoView.setVideoPlayCallback(mVideoPlayCallback);

        thumbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while a video is already started, so setVedioId runs once per
                // play.
                if (!isToplay) {
                    isToplay = true;
                    mTCVideoView.setVisibility(VISIBLE);
                    mTCVideoView.setVedioId(vid);
                }
            }
        });
    }

    boolean isToplay = false;

    /**
     * Created together with the view and handed to the player in setData; onBackPressed also calls
     * its onBack directly.
     */
    SuperPlayerView.VideoPlayCallback mVideoPlayCallback = new SuperPlayerView.VideoPlayCallback() {
        @Override
        public void onUpdatePlayState(boolean isPlay) {

            // Music is paused only when playback starts and MyApp.isPlaying is set.
            if (isPlay&& MyApp.isPlaying) {
                MusicService.pauseMusic(activity);
            }
        }

        @Override
        public void onBack() {
            // In landscape, back only asks the listener to switch to portrait, and nothing happens
            // if the listener is null. In portrait, it closes the activity.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                if (listerner != null) listerner.screenPortrait();

            } else {
                activity.finish();
            }
        }

        @Override
        public void onPlayFinish() {
            CommonUtil.showShortToast(activity, "播放结束");
        }

        @Override
        public void onScreenOrientationLand(boolean LAND) {

            if (listerner != null){
                if (LAND){
                    listerner.screenLandspace();
                }else {
                    listerner.screenPortrait();
                }
            }
        }

    };

    public interface OnScreenOrientationListerner {
        void screenLandspace();
        void screenPortrait();
    }

}
