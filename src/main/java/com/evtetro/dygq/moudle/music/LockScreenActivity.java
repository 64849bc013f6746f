/*
 * Full-screen player shown over the lock screen. It shows the clock and date, the current song's
 * title, cover and artist, a seek bar, and play, previous and next buttons that call MusicService.
 * Player state arrives as a MusicEvent in doMusic on the main thread. The first event for a new
 * song id loads that song's info and skips the progress update. Downloaded songs load from a
 * DownloadDao record; others are fetched through SongPlaybackController once per id. The back key
 * is ignored, and an animated hint runs while the screen is resumed.
 */
package com.evtetro.dygq.moudle.music;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.music.ad.MusicAdFileLookup;
import com.evtetro.dygq.ui.slidelayout.SlidingLayout;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockScreenActivity extends ImmesionTransActivity {

    TextView timeView, dateView;
    TextView musicNameView, radioNameView;
    ImageView thumbView, warnImage;
    SeekBar seekBar;
    TextView currentTimeView, durationView;
    /**
     * True while the user drags the seek bar, so incoming events do not move the thumb or current
     * time under their finger.
     */
    boolean isTracking = false;
    ImageView playPauseButton, prevButton, nextButton;
    LockScreenActivity activity;
    SongBean song;
    private String lastSongId;
    AnimationDrawable animationDrawable;
    private SlidingLayout slidingLayout;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pp:
                    togglePlay();
                    break;
                case R.id.front:
                    MusicService.previousSong(activity);
                    break;
                case R.id.next:
                    MusicService.nextSong(activity);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Mirrors the player state as "playing" or "paused". togglePlay flips it at once, and doMusic
     * later corrects it from the event's state.
     */
    String playState = "paused";
    private boolean isDownloaded;

    /**
     * Sends the toggle, then flips the local state so the icon changes before the next event
     * arrives. Example: "paused" becomes "playing" and shows btn_pause; any other string leaves
     * the icon as it is.
     */
    private void togglePlay() {
        MusicService.changePlayState(activity);

        switch (playState) {
            case "playing":
                playState = "paused";
                break;
            case "paused":
                playState = "playing";
                break;
            default:
                break;
        }

        playPauseButton.setImageResource(playState.equals("playing")
                ? R.drawable.btn_pause : R.drawable.btn_play);
    }

    private void initViews() {
        // Read once when the views are built, so a later change to MyApp.albumTitle is not seen by
        // this screen.
        isDownloaded = CommonUtil.isValidString(MyApp.albumTitle) && MyApp.albumTitle.equals("我的下载");
        timeView = findViewById(R.id.time);
        dateView = findViewById(R.id.date);
        updateTime();

        musicNameView = findViewById(R.id.musicname);
        radioNameView = findViewById(R.id.radioname);
        thumbView = findViewById(R.id.thumb);
        currentTimeView = findViewById(R.id.ctime);
        durationView = findViewById(R.id.dtime);

        seekBar = findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release, with the bar's progress in the same units as the event's
                // times.
                int progress = seekBar.getProgress();
                MusicService.seekTo(activity, progress);
                currentTimeView.setText(DisplayUtils.formatDuration(progress));
                isTracking = false;
            }
        });

        playPauseButton = findViewById(R.id.pp);
        playPauseButton.setOnClickListener(clickListener);
        prevButton = findViewById(R.id.front);
        prevButton.setOnClickListener(clickListener);
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(clickListener);

        warnImage = findViewById(R.id.warn);
        warnImage.setImageResource(R.drawable.slideing);
        // The cast assumes the hint drawable is an AnimationDrawable; stop then start restarts it
        // from the first frame.
        animationDrawable = (AnimationDrawable) warnImage.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.start();
        }
    }

    /**
     * Returns true whenever sid differs from the loaded song, which makes doMusic skip progress
     * for that event. Until a fetch or download record supplies the song, every event for that id
     * returns true. Returns false for an invalid id or the song already shown.
     */
    private boolean loadSong(String sid) {
        if (!CommonUtil.isValidString(sid)) {
            return false;
        }
        // The current song's id must be non-null here.
        if (song == null || !song.getId().equals(sid)) {
            // 检查是否是下载状态
            //现根据监听进入此页面的页面，再去判定该歌曲的状态
            if (isDownloaded) {
                DownloadDao.DownloadRecord record = DownloadDao.getRecord(activity, sid, "12");
                if (record != null) {
                    SongBean s = new Gson().fromJson(record.getDataJson(), SongBean.class);
                    if (s != null) {
                        song = s;
                        updateSongInfo();
                    }
                }
            } else if (!sid.equals(lastSongId)) {//同一首歌只请求一次
                lastSongId = sid;
                SongPlaybackController.fetchSongInfo(activity, sid, new SongPlaybackController.SongCallback() {
                    @Override
                    public void onSongLoaded(SongBean songData) {
                        song = songData;
                        updateSongInfo();
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the clock and date only when called from initViews and onResume, so the time does not
     * tick while the screen stays open. From Lollipop on it also pads the root view below the
     * status bar.
     */
    private void updateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String t = sdf.format(date);
        timeView.setText(t);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//顶部留出状态栏高度
            int padding_20 = (int) getResources().getDimension(R.dimen.p20);
            int padding_40 = (int) getResources().getDimension(R.dimen.p40);
            findViewById(R.id.holeview).setPadding(padding_20,
                    padding_20 + getStatusBarHeight(), padding_20, padding_40);
        }

        // date
        SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd EEEE ", Locale.CHINA);
        String time = sdf_date.format(date);
        dateView.setText(time);
    }

    private void updateSongInfo() {
        // 更新歌曲信息
        musicNameView.setText(song.getTitle());
        // 加载封面图
        File file = MusicAdFileLookup.getAdFile(activity, song.getId());
        if (file == null) {
            thumbView.setImageResource(R.drawable.default_box);
        } else {
            ImageLoader.load(activity, file.getAbsolutePath(), thumbView);
        }
        radioNameView.setText(song.getZhengren());
        // Both times reset until the next progress event fills them in.
        currentTimeView.setText("00:00");
        durationView.setText("00:00");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent event) {
        // Keeps the icon in sync with the player, including changes made outside this screen.
        if (!playState.equals(event.getState())) {
            playState = event.getState();
            playPauseButton.setImageResource(event.getState().equals("playing") ? R.drawable.btn_pause : R.drawable.btn_play);
        }

        // 更新当前播放歌曲信息
        if (loadSong(event.getSongId())) {
            return;

        } else {

            // 更新时间信息
            //setMax 必须在 setProgress之前调用
            seekBar.setMax(event.getTotalTime());
            if (!isTracking) {
                seekBar.setProgress(event.getCurrentTime());
                // The buffered percent is scaled to the total time, multiplying before dividing so
                // precision is kept. Example: 40 percent of 250 gives 40*250/100 = 100, where
                // 40/100*250 would give 0.
                seekBar.setSecondaryProgress(event.getSecondaryPercent() * event.getTotalTime() / 100);

                currentTimeView.setText(DisplayUtils.formatDuration(event.getCurrentTime()));
            }
            durationView.setText(DisplayUtils.formatDuration(event.getTotalTime()));
        }
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the window show above the keyguard and asks to dismiss a keyguard that is not
        // secure.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setContentView(R.layout.activity_lockscreen);
        activity = this;
        initViews();

        slidingLayout = new SlidingLayout(this);
        pageTag = "锁屏";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The hint animation runs only while the activity is in the foreground.
        if (animationDrawable != null) animationDrawable.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animationDrawable != null) animationDrawable.start();
        // Refreshes the clock each time the screen comes back.
        updateTime();
    }
}
