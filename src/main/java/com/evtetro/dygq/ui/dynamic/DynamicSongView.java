/*
 * Shows one song item as a card: a label tag, a title, a description, a thumbnail, a faint copy of
 * it as background, and a play or pause icon that a tap on the thumbnail toggles. A tap pauses the
 * song if it is the one playing; otherwise it goes through the lock check and starts it. Either
 * way, a Timer polls the global playback state every 200 ms, and mHandler carries the spinner and
 * icon changes back to the thread that created the view. Detaching stops the poll and keeps its
 * task; reattaching without a new setData resumes it, and setData drops it.
 */
package com.evtetro.dygq.ui.dynamic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.moudle.music.callback.OpenSongCallback;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.Timer;
import java.util.TimerTask;

public class DynamicSongView extends LinearLayout{
    public SelectableRoundedImageView bg_thumb;
    public SelectableRoundedImageView thumb;
    public View thumblayout;
    public ImageView icon_state;
    public TextView title;
    public TextView des;
    public TextView tip;
    public View bglayout;
    private ObjectBean data;
    private ProgressBar loadingView;
    public Activity context;
    /**
     * At most one poll timer runs here: each start cancels the old one first, and a poll cancels
     * and clears it once its condition is met.
     */
    private Timer loadingtimer;
    /**
     * poll is the latest task handed to the timer; stoppedPoll keeps it across a detach so
     * onAttachedToWindow can run it again.
     */
    private TimerTask poll, stoppedPoll;

    public DynamicSongView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=(Activity)context;
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_song, null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        thumb=(SelectableRoundedImageView)view.findViewById(R.id.thumb);
        icon_state=(ImageView)view.findViewById(R.id.icon_state);
        title = (TextView) view.findViewById(R.id.title);
        des = (TextView) view.findViewById(R.id.des);
        tip = (TextView) view.findViewById(R.id.tip);

        bg_thumb=(SelectableRoundedImageView)view.findViewById(R.id.bg_thumb);
        bglayout=view.findViewById(R.id.bglayout);
        loadingView=(ProgressBar)view.findViewById(R.id.icon_load);

        thumblayout=view.findViewById(R.id.thumblayout);
        thumblayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null){
                    // This song is the one playing: pause it, then poll until the global flag says
                    // playback has stopped.
                    if (MyApp.isPlaying&&MyApp.currentSong!=null&&data.getId().equals(MyApp.currentSong.getId())){
                        MusicService.pauseMusic(context);
                        if (loadingtimer!=null){
                            loadingtimer.cancel();
                            loadingtimer=null;
                        }
                        loadingtimer=new Timer();
                        // Message 1 swaps the icon for the spinner before the first poll runs.
                        mHandler.sendEmptyMessage(1);
                        loadingtimer.scheduleAtFixedRate(poll = new TimerTask() {
                            @Override
                            public void run() {
                                // Still playing, so the spinner stays and the check repeats in 200
                                // ms.
                                if (MyApp.isPlaying){
                                    return;
                                }
                                mHandler.sendEmptyMessage(0);
                                loadingtimer.cancel();
                                loadingtimer=null;
                            }
                        },0,200);
                    }else{
                        // Any other case goes through the lock check. The spinner and poll start
                        // only in onFree, after the base callback has handled it, and the poll
                        // waits until this song is current and playing.
                        SongPlaybackController.checkLockState(context, data.getId(), new OpenSongCallback(context,data.getId(),false){
                            @Override
                            public void onFree(boolean AlreadyDowloaded) {
                                super.onFree(AlreadyDowloaded);
                                if (loadingtimer!=null){
                                    loadingtimer.cancel();
                                    loadingtimer=null;
                                }
                                loadingtimer=new Timer();
                                mHandler.sendEmptyMessage(1);
                                loadingtimer.scheduleAtFixedRate(poll = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // Runs on the timer thread; once this song is current and
                                        // playing, message 0 restores the icon, which is now the
                                        // pause image.
                                        if (MyApp.isPlaying&&MyApp.currentSong!=null&&data.getId().equals(MyApp.currentSong.getId())){
                                            mHandler.sendEmptyMessage(0);
                                            loadingtimer.cancel();
                                            loadingtimer=null;
                                        }
                                    }
                                },0,200);
                            }
                        });
                    }
                }
            }
        });
        // A tap elsewhere on the card opens the item's page; taps on the thumbnail go to its own
        // listener above.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null){
                    ModelRouter.openModel(context, data.getModelid(), data.getTitle(), data.getId());
                }
            }
        });
    }

    /**
     * Rebinds the card; data must be non-null.
     */
    public void setData(final ObjectBean data) {
        this.data = data;
        // A new item must not resume a poll left over from the previous one.
        stoppedPoll = null;
        tip.setText(ModelLabels.getModelLabel(data.getModelid()));
        if (CommonUtil.isValidString(data.getDescription())){
            des.setText(data.getDescription());
            des.setVisibility(VISIBLE);
        }else{
            des.setVisibility(GONE);
        }

        // With no poll running, the icon is reset; a running poll keeps its spinner until it ends.
        if (loadingtimer==null){
            loadingView.setVisibility(GONE);
            icon_state.setVisibility(VISIBLE);
        }
        boolean playing=MyApp.isPlaying&&MyApp.currentSong!=null&&data.getId().equals(MyApp.currentSong.getId());
        icon_state.setImageResource(playing ? R.drawable.d_song_pause : R.drawable.d_song);

        String thumburl = data.getThumb();
        // Falls back to the thumb of the item's belong object when the item has none.
        if (!CommonUtil.isValidString(thumburl)&&data.getBelong()!=null){
            thumburl=data.getBelong().getThumb();
        }
        bg_thumb.setScaleType(ImageView.ScaleType.MATRIX);
        ImageLoader.loadWithListener(context, thumburl, thumb, R.drawable.default_squre,null);
        if (CommonUtil.isValidString(thumburl)){
            Glide.with(context)
                    .load(thumburl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            // The card may have been rebound while this load ran, so a drawable
                            // for an older item is ignored.
                            if (data != DynamicSongView.this.data) return;
                            BitmapUtils.showImage(bg_thumb, drawable);
                        }
                    });
        }else{
            BitmapUtils.showImage(bg_thumb, ContextCompat.getDrawable(context, R.drawable.default_squre));
        }
        // The background copy is drawn at 20% opacity.
        bg_thumb.setAlpha(0.2f);
        TextViewUtils.alignTextAfterTag(context,tip,title,  data.getTitle());
    }

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * builds the view. The timer threads send 1 to show the spinner, and any other value to hide
     * it and refresh the icon from the playback state.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                loadingView.setVisibility(VISIBLE);
                icon_state.setVisibility(GONE);
            }else{
                loadingView.setVisibility(GONE);
                boolean playing = MyApp.isPlaying&&MyApp.currentSong != null && data.getId().equals(MyApp.currentSong.getId());
                icon_state.setImageResource(playing ? R.drawable.d_song_pause : R.drawable.d_song);
                icon_state.setVisibility(VISIBLE);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A poll stopped at detach starts again when the card is shown again without a rebind.
        if (stoppedPoll!=null){
            // The stopped task has already been scheduled once, and a TimerTask cannot be
            // scheduled again, so a fresh task wraps it and calls its run. That run reads the
            // loadingtimer field, so when it finishes it cancels this new timer.
            final TimerTask stopped=stoppedPoll;
            stoppedPoll=null;
            loadingtimer=new Timer();
            mHandler.sendEmptyMessage(1);
            loadingtimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    stopped.run();
                }
            },0,200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a running poll is saved for reattach; message 0 puts the icon back while the card
        // is off screen.
        if (loadingtimer!=null){
            loadingtimer.cancel();
            loadingtimer=null;
            stoppedPoll=poll;
            mHandler.sendEmptyMessage(0);
        }
    }

}
