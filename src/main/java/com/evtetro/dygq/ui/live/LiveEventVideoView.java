/*
 * Video area of a live event page that switches between the live audio/video view, a replay player
 * and warning panels according to the live state. setData stores the room, teacher, remark and
 * video id, applies the state, fills the intro button, blurs the thumbnail into the background and
 * passes the state on to the live view. In state 2, a replay is loaded when a video id is present;
 * the warning and intro show instead when there is no id or when loading fails. The lifecycle
 * methods reach the replay player only in that state. The refresh button hides the third warning
 * and reports to the listener set with init.
 */
package com.evtetro.dygq.ui.live;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.live.land.TCVideoView;

public class LiveEventVideoView extends RelativeLayout {
    public LiveAVView mAVRootView;
    View warn2layout;
    View warn3layout;
    TextView refreshView;
    private BlurImageLoader mBlurringUtil;
    ImageView thumbView;
    /**
     * Holds the last parsed state; the lifecycle forwarding checks it for 2.
     */
    int state;
    String remark;
    /**
     * Kept as an int after parsing and turned back into a string for the intro dialog.
     */
    int roomid ;
    String teacher_uid;
    String videoid;

    public LiveIntroView mIntroView;
    OnUiClickListener onUiClickListener;
    TCVideoView mRebackVideoView;
    public LiveEventVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_event,null);
        initView(view);
        addView(view,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.color.black);
    }

    private void initView(View view) {
        thumbView = view.findViewById(R.id.thumb);
        mBlurringUtil = new BlurImageLoader(getContext(),thumbView,15,2);
        mAVRootView = view.findViewById(R.id.av_root_view);
        mAVRootView.initFullScreen();
        mRebackVideoView = view.findViewById(R.id.rebackview);
        mRebackVideoView.setViewType(2);
        warn2layout = view.findViewById(R.id.warn2layout);
        warn3layout = view.findViewById(R.id.warn3layout);
        refreshView = (TextView) view.findViewById(R.id.refresh);
        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                warn3layout.setVisibility(GONE);
            }
        });
        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                warn3layout.setVisibility(GONE);
                if (onUiClickListener!= null){
                    onUiClickListener.onRefreh();
                }
            }
        });
        mIntroView = view.findViewById(R.id.liveintro);

    }

    private void setState(String state) {
        // Only states 1 and 2 change anything; other values leave the panels as they were.
        this.state = CommonUtil.parseIntSafe(state);
        switch (this.state){
            // State 1 shows the AV view and hides all warnings and the intro.
            case 1:
                mAVRootView.setVisibility(VISIBLE);
                warn2layout.setVisibility(GONE);
                mIntroView.setVisibility(GONE);
                warn3layout.setVisibility(GONE);
                break;
            case 2:
                mAVRootView.setVisibility(GONE);
                warn3layout.setVisibility(GONE);
                // Reads videoid and remark, which setData stores before it calls here.
                if (CommonUtil.isValidString(videoid)){
                    mRebackVideoView.setVisibility(VISIBLE);
                    // Without a remark, the replay's intro button stays unclickable and is drawn
                    // at 0.4 alpha; with one, it is opaque and opens the intro dialog.
                    boolean canClick = CommonUtil.isValidString(remark);
                    mRebackVideoView.mSuperPlayerView.n.live2IntroView.setClickable(CommonUtil.isValidString(remark));
                    mRebackVideoView.mSuperPlayerView.n.live2IntroView.setAlpha(canClick?1:0.4f);
                    if(canClick){
                        mRebackVideoView.mSuperPlayerView.n.live2IntroView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!CommonUtil.isFastClick()){
                                    // Any intro dialog already open is dismissed first, so only
                                    // one is shown at a time.
                                    if (mIntroDialog!= null){
                                        mIntroDialog.dismiss();
                                        mIntroDialog = null;
                                    }
                                    mIntroDialog = new LiveIntroDialog((BaseActivity) getContext());
                            mIntroDialog.show(String.valueOf(roomid));
                        }
                            }
                        });
                    }
                    // If the replay fails to load, the view falls back to the same
                    // warning-plus-intro panel used when no video id is given.
                    mRebackVideoView.setVedioList(videoid, new TCVideoView.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailed() {
                            warn2layout.setVisibility(VISIBLE);
                            mIntroView.setVisibility(VISIBLE);
                            mRebackVideoView.setVisibility(GONE);
                        }
                    });
                }else {
                    warn2layout.setVisibility(VISIBLE);
                    mIntroView.setVisibility(VISIBLE);
                    mRebackVideoView.setVisibility(GONE);
                }
                break;
        }
    }

    public void init(OnUiClickListener onUiClickListener) {
        this.onUiClickListener = onUiClickListener;
    }

    LiveIntroDialog mIntroDialog;
    public void setData(String state,String thumb,String teacher_uid, String roomid, String remark,String videoid){
        // All fields are set before setState because setState reads videoid and remark.
        this.roomid = CommonUtil.parseIntSafe(roomid);
        this.teacher_uid = teacher_uid;
        this.videoid = videoid;
        this.remark = remark;
        setState(state);
        mIntroView.setData(remark,roomid);
        // Only a valid string starting with http is loaded as a URL; anything else blurs the
        // bundled default thumbnail.
        if (CommonUtil.isValidString(thumb)&&thumb.startsWith("http")){
            mBlurringUtil.loadBlurFromUrl(thumb);
        }else {
            mBlurringUtil.blurBitmap(BitmapUtils.getBitmap(getContext(), R.drawable.default_live_thumb));
        }
        mAVRootView.setData(state,teacher_uid);
    }

    /**
     * Finishes the hosting activity; the context must be an Activity.
     */
    public void onBackPress() {
        ((Activity)getContext()).finish();
    }

    /**
     * Releases the replay player whatever the state, unlike onDestroy below, which acts only in
     * state 2.
     */
    public void onDestory() {
        if (mRebackVideoView!= null){
            mRebackVideoView.onDestroy();
        }
    }

    public interface OnUiClickListener {
        void onRefreh();
    }

    public void setState2() {
        setState("2");
    }

    /**
     * Shows the third warning over a hidden AV view; its refresh button hides the warning again.
     */
    public void warn3() {
        warn3layout.setVisibility(VISIBLE);
        mAVRootView.setVisibility(GONE);
    }

    /**
     * onDestroy, onResume and onPause forward to the replay player only while state is 2, the only
     * state that loads a replay.
     */
    public void onDestroy() {
        if (mRebackVideoView!= null&& state == 2){
            mRebackVideoView.onDestroy();
        }
    }

    public void onResume() {
        if (mRebackVideoView!= null&& state == 2){
            mRebackVideoView.onResume();
        }
    }

    public void onPause() {
        if (mRebackVideoView!= null&& state == 2){
            mRebackVideoView.onPause();
        }
    }
}
