/*
 * Drives a TV casting screen. It reads a video id, start position and continue flag from the
 * launch intent and hands them to TvProgramPresenter, which calls back playNew or playResume with
 * the file id and quality list. playNew and quality changes go through restoreState, which
 * publishes the ids to ApiUrls, looks up the file's saved progress and asks MirrorTv to cast the
 * current quality URL from there. MirrorTv reports back through PlayerHandler, whose arg1 state
 * codes update the play button, status text and seek bar and save progress per file. The playing
 * and idle flags are shared between these callbacks and onPlayCompleted.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.databinding.ActivityTvMirrorBinding;
import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.module.tv.TvProgramPresenter;
import com.evtetro.dygq.ui.self.dialog.MirrorDialog;
import com.evtetro.dygq.ui.self.dialog.tv.VideoDefinitionDialog;

import cast.MirrorTv;

import java.util.ArrayList;
import java.util.HashMap;

public class TvMirrorActivity extends ImmesionTransActivity implements TvProgramPresenter.PlayCallback{
    private ActivityTvMirrorBinding binding;
    private String videoId;
    private int videoPosition;
    private boolean continuePlay;
    private boolean playing;
    /**
     * Starts true and is cleared only when the TV reports playback (state 2 or a changed
     * position); onPlayCompleted recasts only while it is true.
     */
    private boolean idle = true;
    private String fileId;
    private String goodsId;
    private boolean isBought;
    private TvProgramPresenter presenter;
    private TvMirrorActivity activity;
    private PlayerHandler playerHandler;
    private ArrayList<VideoQuality> qualityList;

    private TCPointSeekBar.PointClickListener dummyTouchListener = new TCPointSeekBar.PointClickListener() {
        @Override
        public void onPointClick(View v, int position) {
        }
    };
    private TCPointSeekBar.SeekBarListener seekBarListener = new TCPointSeekBar.SeekBarListener() {
        @Override
        public void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser) {
            // Progress is in seconds, so it is scaled by 1000 for formatMillis: progress 75 is
            // formatted as 75000 ms.
            binding.tvCurrent.setText(CommonUtil.formatMillis(progress * 1000));
        }
        @Override
        public void onStartTrackingTouch(TCPointSeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(TCPointSeekBar seekBar) {
        }
    };
    /**
     * Position from the previous state 11 message. A report counts as playing only when its
     * position differs from this one, so a stalled position neither flips the screen to playing
     * nor saves progress again.
     */
    long lastPosition = 0;

    /**
     * Recasts only when idle, so a completion reported while playing is ignored. Resetting the bar
     * does not touch stored progress, which restoreState reads to pick the start point.
     */
    public void onPlayCompleted() {
        if(idle) {
            binding.seekbarProgress.setProgress(0);
            restoreState();
        }
    }

    public void reconnect() {
        restoreState();
    }

    /**
     * Puts the screen in its failed state: the button becomes a refresh icon, the device label
     * gets a warning icon and failure text, and the status line is swapped for the reconnect view.
     */
    private void showCastFailed(){
        playing = false;
        idle = true;
        binding.ivPause.setImageResource(R.drawable.icon_tv_refresh);
        Drawable fail = getResources().getDrawable(R.drawable.icon_warning_r);
        binding.tvTvMirrorPlayDevice.setCompoundDrawablesWithIntrinsicBounds(fail, null, null, null);
        binding.tvTvMirrorPlayDevice.setText("投屏失败");
        binding.tvTvMirrorPlayStatus.setVisibility(View.GONE);
        binding.tvTvMirrorPlayReconnect.setVisibility(View.VISIBLE);
    }
    /**
     * Created in onCreate on the activity's thread and passed to MirrorTv.cast. Every message
     * first hides the reconnect view and shows the status line, so any later update clears the
     * look set by showCastFailed.
     */
    class PlayerHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            binding.tvTvMirrorPlayReconnect.setVisibility(View.GONE);
            binding.tvTvMirrorPlayStatus.setVisibility(View.VISIBLE);
            // arg1 carries the cast state reported by the presenter
            switch (msg.arg1){
                // State 1 only changes the status text and leaves playing and idle as they were.
                case 1:
                    binding.tvTvMirrorPlayStatus.setText("投屏中...");
                    break;
                case 2:
                    binding.tvTvMirrorPlayStatus.setText("正在播放");
                    binding.ivPause.setImageResource(R.drawable.icon_tv_pause);
                    binding.tvTvMirrorPlayDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    playing = true;
                    idle = false;
                    break;
                case 3:
                    binding.ivPause.setImageResource(R.drawable.icon_tv_play);
                    playing = false;
                    break;
                // State 4 ends playback: idle is true again and the file's saved progress is reset
                // to 0 of 0, so the next restoreState casts from the start.
                case 4:
                    binding.ivPause.setImageResource(R.drawable.icon_tv_refresh);
                    playing = false;
                    idle = true;
                    if(fileId != null) {
                        ProgramRecordStore.savePlayProgress(activity, fileId, 0, 0);
                    }
                    break;
                // State 9 is an error; arg2 is the code and what is passed as extra, and
                // onPlayError only logs the code before showing the failed state.
                case 9:
                    onPlayError(msg.arg2, msg.what);
                    break;
                // State 11 carries a HashMap with boxed long Duration and Position; the casts
                // throw if a key is missing or holds another type. Both are seconds: with Position
                // 30 and Duration 600 the bar shows 30 of 600 and the labels format 30000 and
                // 600000 ms.
                case 11:
                    HashMap hashMap = (HashMap)msg.obj;
                    long duration = (long)hashMap.get("Duration");
                    long position = (long)hashMap.get("Position");
                    LogUtils.logWithTag("乐播云投屏进度监听", "播放进度：" + position + ",总进度：" + duration);
                    binding.seekbarProgress.setMax((int)duration);
                    binding.seekbarProgress.setProgress((int)position);
                    binding.tvCurrent.setText(CommonUtil.formatMillis((int)(position * 1000)));
                    binding.tvDuration.setText(CommonUtil.formatMillis((int)duration * 1000));
                    if(lastPosition != position) {
                        binding.tvTvMirrorPlayStatus.setText("正在播放");
                        binding.ivPause.setImageResource(R.drawable.icon_tv_pause);
                        playing = true;
                        idle = false;
                        // Progress is saved only once a file id is known.
                        if(fileId != null) {
                            ProgramRecordStore.savePlayProgress(activity, fileId, (int) position, (int) duration);
                        }
                    }
                    lastPosition = position;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The three extras are read back under the same keys in onCreate.
     */
    public static void start(Context ctx, String videoId, int pos, boolean continuePlay){
        Intent intent = new Intent(ctx, TvMirrorActivity.class);
        intent.putExtra("VideoId", videoId);
        intent.putExtra("VideoPosition", pos);
        intent.putExtra("IsContinuePlay", continuePlay);
        ctx.startActivity(intent);
    }
    private void onPlayError(int code, int extra) {
        LogUtils.logStub("乐播云错误事件回调", "发生错误，错误代码："+code);
        showCastFailed();
    }
    /**
     * Returns the base class result unchanged and also forwards it with the touch to the
     * presenter.
     */
    @Override
    public boolean isTouchOutsideEditText(View v, MotionEvent ev){
        boolean action = super.isTouchOutsideEditText(v, ev);
        presenter.handleTouch(action, v, ev);
        return action;
    }

    /**
     * Request 210 returns from TvMirrorDeviceActivity after a device connects, and any data
     * recasts the current file on that device. Request 200 returns a video id, which is played
     * from position 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 200){
            if(data != null){
                String vid = data.getStringExtra("VideoId");
                presenter.play(vid, 0);
            }
        }else if(requestCode == 210){
            if(data != null) restoreState();
        }
    }

    /**
     * Publishes the current fileId and videoId into ApiUrls.mirrorFileId and
     * ApiUrls.mirrorVideoId, clears the device icon and casts the current quality to the
     * connected TV from the stored position.
     */
    private void restoreState(){
        // Casting starts from 0 when no file id is set yet.
        int position = 0;
        if(fileId != null){
            position = ProgramRecordStore.getLatestProgress(this, fileId);
        }
        ApiUrls.mirrorFileId = fileId;
        ApiUrls.mirrorVideoId = videoId;
        binding.tvTvMirrorPlayDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The device name is set only while a device is connected; otherwise the label keeps its
        // current text.
        if (MirrorTv.connected() != null) binding.tvTvMirrorPlayDevice.setText(MirrorTv.connected().name);
        // Cast state updates for this request arrive on playerHandler.
        MirrorTv.cast(ApiUrls.mirrorQuality != null ? ApiUrls.mirrorQuality.url : null, position, playerHandler);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_mirror);
        binding.setActivity(this);
        activity = this;
        playerHandler = new PlayerHandler();
        videoId = getIntent().getStringExtra("VideoId");
        videoPosition = getIntent().getIntExtra("VideoPosition", 0);
        continuePlay = getIntent().getBooleanExtra("IsContinuePlay", false);
        ProgramRecordStore.setDoTask(false);


        binding.seekbarProgress.setOnSeekBarChangeListener(seekBarListener);


        // The callback is set before init and play so the presenter's answers reach this activity.
        presenter = new TvProgramPresenter(activity, binding);
        presenter.setCallback(this);
        presenter.init();
        presenter.play(videoId, videoPosition);

        // A still-open TvActivity is finished so this screen takes its place; confirmExit launches
        // TvActivity again on exit.
        BaseActivity mainPage  = TvActivity.sInstance;
        if(mainPage != null){
            mainPage.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the presenter having registered actionReceiver.
        unregisterReceiver(presenter.actionReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed and do nothing on this screen; all other keys go to the base
        // class.
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void openDeviceList(){
        // ApiUrls.currentFileIndex is sent as the video position. IsResult true makes the device
        // list return here with request code 210.
        TvMirrorDeviceActivity.launchForResult(this, videoId, ApiUrls.currentFileIndex, true);
    }
    /**
     * Takes a fresh program: stores its ids and purchase flag, makes the given quality current in
     * ApiUrls.mirrorQuality and starts casting through restoreState.
     */
    @Override
    public void playNew(final String videoId, final String _fileId, final String goodsId, boolean isBought,
                        final VideoQuality playerHelper, final ArrayList<VideoQuality> qualityList) {
        this.videoId = videoId;
        this.fileId = _fileId;
        this.goodsId = goodsId;
        this.isBought = isBought;
        ApiUrls.mirrorQuality = playerHelper;
        this.qualityList = qualityList;
        restoreState();
    }

    /**
     * Unlike playNew this updates state and the definition label without casting, so a session
     * already on the TV keeps playing.
     */
    @Override
    public void playResume(final String videoId, final String _fileId, final String goodsId, boolean isBought,
                           final VideoQuality playerHelper, final ArrayList<VideoQuality> qualityList) {
        this.videoId = videoId;
        this.fileId = _fileId;
        this.goodsId = goodsId;
        this.isBought = isBought;
        this.qualityList = qualityList;
        // A resumed session keeps the existing ApiUrls.mirrorQuality, which must already be
        // non-null here.
        binding.ivMirrorDefinition.setText(ApiUrls.mirrorQuality.title);
        ApiUrls.mirrorFileId = fileId;
        ApiUrls.mirrorVideoId = videoId;
    }


    /**
     * The dialog gets the current quality and the list from the last playNew or playResume; a
     * non-null choice becomes current and recasts from the file's saved position.
     */
    public void showDefinitionDialog(){
        VideoDefinitionDialog dialog = new VideoDefinitionDialog(ApiUrls.mirrorQuality, qualityList, this);
        dialog.setCallBack(new VideoDefinitionDialog.OnVideoDefinitionChangeCallBack() {
            @Override
            public void definitionChange(VideoQuality quality) {
                if (quality!= null) {
                    ApiUrls.mirrorQuality = quality;
                    binding.ivMirrorDefinition.setText(quality.title);
                    restoreState();
                }
            }
        });
        dialog.show();
    }

    /**
     * Only the confirm button acts; cancel leaves the cast running.
     */
    public void confirmExit(){
        new MirrorDialog(activity, "你正在进行投屏,是否确认退出？", "确定", new MirrorDialog.OnAskListener() {
            @Override
            public void onSure() {
                MirrorTv.stop();
                // Shared tags are emptied before returning to TvActivity at
                // ApiUrls.currentFileIndex.
                ApiUrls.mirrorFileId = "";
                ApiUrls.mirrorVideoId = "";
                TvActivity.launchAtPosition(activity, videoId, ApiUrls.currentFileIndex);
                finish();
            }
            @Override
            public void onCancle() {
            }
        }).show();
    }
}
