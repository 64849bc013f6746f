/*
 * Shows one guqin score page as a vertical column of images, loaded either over the network by the
 * "id" extra or from a downloaded record passed as the "data" extra. The loaded ScoreBean, through
 * bindScore, drives the topbar (metronome settings and sharing), the tuning panel, the lock view
 * for unpaid content, the comment count and a try-listen MediaPlayer. Metronome commands from the
 * topbar go to a MetronomeService that onStart starts and binds, and that releasePlayer stops.
 * Auto-scroll runs as a self-reposting runnable whose step and delay come from setScrollSpeed.
 * Broadcasts caught by actionReceiver trigger reloads, refreshes or closing the page.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.SidIndexCache;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.bean.gson.ValueItem;
import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreDataBean;
import com.evtetro.dygq.bean.gson.tuner.DiaoShi;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.common_business_module.comment.ui.CommentLayout;
import com.evtetro.dygq.helper.callback.ActionPressListener;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.dialog.MusicSelectorDialog;
import com.evtetro.dygq.comment.layout.CommentLoader;
import com.evtetro.dygq.module.beat.MetronomeService;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.LockScoreView;
import com.evtetro.dygq.ui.ad.ContentAdView;
import com.evtetro.dygq.ui.self.MyScrollView;
import com.evtetro.dygq.ui.self.action.ScoreActionView;
import com.evtetro.dygq.ui.self.topbar.ScoreTopbar;
import com.evtetro.dygq.ui.tuner.TopTip;
import com.evtetro.dygq.util.image.SvgImageLoader;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own refresh and load-more listener, service connection, metronome listener and
 * permission callback, so the service, the refresh layout and EasyPermissions all call straight
 * back into methods of this activity.
 */
public class ScoreActivity extends ImmesionThemeActivity implements com.aspsine.swipetoloadlayout.OnRefreshListener, OnLoadMoreListener, ServiceConnection, MetronomeService.MetronomeListener, EasyPermissions.PermissionCallbacks {

    ScoreTopbar topbar;
    LinearLayout contentLayout;
    ScoreActionView actionView;
    String scoreId;
    ScoreActivity activity;
    private boolean serviceBound;
    private MetronomeService metronomeService;
    DownloadDao.DownloadRecord downloadData;
    ScoreBean scoreBean;
    CommentLayout commentLayout;
    private SmartRefreshLayout refreshLayout;
    private LockScoreView lockScoreView;
    private View loadLayout;
    /**
     * Mirrors the last on/off state the topbar reported, recorded even when the service is not yet
     * bound.
     */
    public boolean isBeating = false;
    /**
     * True when the page shows a downloaded record; pull-to-refresh, MODIFY_SCORE and UPLOAD_SCORE
     * reloads and comment loading are all turned off in this mode.
     */
    boolean isLocalData = false;
    /**
     * Set in onDestroy so download broadcasts that arrive late no longer touch actionView.
     */
    boolean isDestroyed = false;
    private ContentAdView contentAdView;
    /**
     * Safety timer for the loading overlay: showPictures posts a message 500 ms after it starts,
     * so the overlay goes away even when some images fail and the success counter never reaches
     * the total.
     */
    Handler hideLoadingHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (loadLayout.getVisibility() == View.VISIBLE) {
                loadLayout.setVisibility(View.GONE);
            }
        }
    };
    private MyScrollView scrollLayout;
    private SeekBar scrollSpeedBar;
    private View autoScrollBar;
    private View quitAutoScrollBtn;
    private TextView scrollSpeedText;
    private View dsLayout;
    private View ddCloseBtn;
    private View cyDsTag;
    private View toTunerBtn;
    private View dsDescrBtn;
    private TextView dsTitleText;
    private ImageView dsImage;
    private View tryListenBar;
    private View closeTryListenBtn;
    private ProgressBar tryListenLoading;
    private MediaPlayer mediaPlayer;
    private boolean isPrepared = false;
    private boolean isTryPlaying = false;
    private boolean isSeeking = false;
    private boolean resumeTryListen = false; // 标记是否需要恢复试听
    private SeekBar progressBar;
    private TextView progressText, durationText;
    private View playPauseBtn;
    private final Handler progressHandler = new Handler();
    private View speedLayout, subSpeedBtn, plusSpeedBtn;
    private TextView speedText;
    private ViewGroup rootView;
    private MusicSelectorDialog<Float> speedDialog;
    /**
     * Runs parallel to createSpeedItems, so a dialog position can be used directly as speedIndex;
     * index 6 holds 1f.
     */
    private final float[] speedValues = new float[]{0.5f, 0.55f, 0.6f, 0.65f, 0.7f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};
    private int speedIndex = 6; // 默认正常倍速
    /**
     * Last known scroll offset, written by the scroll listener and read by autoScrollRunnable, so
     * auto-scroll continues from wherever a manual drag left off.
     */
    private int scrollY = 0;
    private int scrollStep = 1;
    private int scrollDelay = 100;
    private int refreshRate = 2;
    /**
     * Content height minus viewport height, worked out in startAutoScroll; ticks stop moving once
     * scrollY reaches it.
     */
    private int maxScrollOffset;
    private final Handler scrollHandler = new Handler();
    /**
     * Set when a page image opens the preview, so onPause skips topbar.onDestory for that one
     * transition; onResume clears it.
     */
    private boolean navigatingToPreview = false;
    /**
     * Set by the CommentLoader ready callback; until it is true, the action view's comment button
     * does nothing.
     */
    private boolean hasComments = false;

    /**
     * Routes app-wide broadcasts registered in registerActions; each case checks that the event
     * concerns this score or this mode before acting.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // "13" is the same model id that loadScore passes to ModelItemRequest; the
                // download state is refreshed only when both the model id and the score id match
                // this page.
                case "DOWNLOAD_ADD":
                case "DOWNLOAD_SUCCESS": {
                    String id = intent.getStringExtra("id");
                    String modelId = intent.getStringExtra("modelid");
                    if (modelId != null && id != null && modelId.equals("13") && id.equals(scoreId) && !isDestroyed)
                        actionView.refresh();
                }
                break;
                // Only a page opened from a download closes itself, and only when the deleted
                // record's id equals the one it shows.
                case "DELETE_LOCAL": {
                    if (isLocalData && downloadData != null) {
                        String id = intent.getStringExtra("id");
                        String modelid = intent.getStringExtra("modelid");
                        if (modelid.equals("13") && id.equals(downloadData.getId()))
                            finish();
                    }
                }
                break;
                // Edits and uploads trigger a network reload only in network mode, and only once
                // the refresh layout exists.
                case "MODIFY_SCORE":
                case "UPLOAD_SCORE": {
                    if (!isLocalData && refreshLayout != null)
                        refreshLayout.autoRefresh();
                }
                break;
                // Pauses try-listen and syncs the button and the topbar whenever the broadcast
                // arrives; topbar.onDestory runs even if nothing was playing.
                case "CHANGE_TO_PLAY": {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        isTryPlaying = false;
                        topbar.setTryListenState(false);
                        playPauseBtn.setSelected(false);
                    }
                    if (topbar != null)
                        topbar.onDestory();
                }
                break;
                // After a purchase or exchange the whole load runs again, so in network mode the
                // new is_buy and bought values reach bindScore through autoRefresh.
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS": {
                    loadScore();
                }
                break;
                // Login changes the user parameters that ApiUrls appends, so the score is fetched
                // again; in local mode onRefresh only ends the refresh.
                case "LOGIN_SUCCESS":
                case "USER_EXIST": {
                    onRefresh();
                }
                break;
                case "COMMENT_ZAN": {
                    commentLayout.onZanReceived(intent);
                }
                break;
                // The new status is parsed with parseIntSafe, and the action view is rebound with
                // the same bean so its favorite icon picks up the change.
                case "CHANGE_FAVORITE_STATUS": {
                    String status = intent.getStringExtra("status");
                    String id = intent.getStringExtra("id");
                    if (id != null && scoreBean != null && id.equals(scoreBean.getId())) {
                        scoreBean.setFavorite_status(CommonUtil.parseIntSafe(status));
                        actionView.setBean(activity, scoreBean);
                    }
                }
                break;
            }
        }
    };

    /**
     * Builds the speed dialog entries; the order must match speedValues, because onItemSelected
     * stores the chosen position as speedIndex and indexes speedValues with it.
     */
    private List<ValueItem<Float>> createSpeedItems() {
        List<ValueItem<Float>> items = new ArrayList<>();
        items.add(new ValueItem<>("0.5X", 0.5f));
        items.add(new ValueItem<>("0.55X", 0.55f));
        items.add(new ValueItem<>("0.60X", 0.60f));
        items.add(new ValueItem<>("0.65X", 0.65f));
        items.add(new ValueItem<>("0.7X", 0.7f));
        items.add(new ValueItem<>("0.75X", 0.75f));
        items.add(new ValueItem<>("正常倍速", 1.0f));
        items.add(new ValueItem<>("1.25X", 1.25f));
        items.add(new ValueItem<>("1.5X", 1.5f));
        items.add(new ValueItem<>("1.75X", 1.75f));
        items.add(new ValueItem<>("2.0X", 2.0f));
        return items;
    }

    /**
     * Each tick scrolls one step from scrollY, which the scroll listener keeps current, so manual
     * drags during auto-scroll are followed. The runnable reposts itself even after reaching
     * maxScrollOffset, and stops only when the quit button or onDestroy removes the callback.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        // Does not check whether the view is still laid out; the callback lives until the quit
        // button or onDestroy removes it.
        @Override
        public void run() {
            if (scrollY < maxScrollOffset) {
                // The scroll listener writes the new offset back into scrollY, so each tick moves
                // further on; with scrollY 100 and scrollStep 2 this tick scrolls to 102.
                scrollLayout.scrollTo(0, scrollY + scrollStep);
            }
            // Reposts even at the bottom, so if later content changes raise maxScrollOffset the
            // scroll picks up again without a restart.
            scrollHandler.postDelayed(this, scrollDelay);
        }
    };

    /**
     * Keeps the picture list order, and showPictures stacks images and preview positions in that
     * same order.
     */
    private ArrayList<String> toUrls(ArrayList<PicBean> b) {
        ArrayList<String> urls = new ArrayList<>();
        for (PicBean bb : b) {
            urls.add(bb.getUrl());
        }
        return urls;
    }

    /**
     * Picks the mode from the "id" extra. In network mode autoRefresh fires the refresh listener,
     * which calls onRefresh to fetch and bind the score. In local mode the serialized record is
     * bound straight away and pull-to-refresh is turned off. A record that is missing or has an
     * invalid id binds nothing.
     */
    private void loadScore() {

        if (CommonUtil.isValidString(scoreId)) {
            isLocalData = false;
            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh();
            ModelItemRequest.requestModelItem(activity, "13", scoreId);
        } else {
            isLocalData = true;
            downloadData = (DownloadDao.DownloadRecord) getIntent().getSerializableExtra("data");
            if (downloadData != null && CommonUtil.isValidString(downloadData.getId())) {
                loadFromData(downloadData);
                refreshLayout.setEnableRefresh(false);
            }
        }
    }

    /**
     * Must run before initViews, which reads scoreId to fetch the cached playback speed index;
     * launchWithData sets no "id" extra, so scoreId stays null and loadScore takes the local path.
     */
    private void initTitle() {
        scoreId = getIntent().getStringExtra("id");
        pageTitle = "古琴谱页";
        setPageTitle(pageTitle);
    }

    /**
     * Looks up every view and wires the topbar, the auto-scroll, the tuning panel and the
     * try-listen player. It relies on activity and scoreId being set already, and it creates the
     * MediaPlayer that showPictures and onRefresh use later.
     */
    private void initViews() {
        rootView = findViewById(R.id.root_view);
        topbar = findViewById(R.id.topbar);
        // Each metronome callback is forwarded only when isServiceReady holds; a call that comes
        // before onServiceConnected is dropped rather than queued.
        topbar.init(activity, new ScoreTopbar.OnBeatStatusListener() {
            @Override
            public void onBeat(int beat) {
                if (metronomeService != null && isServiceReady())
                    metronomeService.setBeatsPerBar(beat);
            }

            @Override
            public void onClearCountdown() {
                // Clearing the countdown also stops the beat, so the metronome does not keep
                // running after the countdown is removed.
                if (metronomeService != null && isServiceReady()) {
                    metronomeService.stopCountdown();
                    metronomeService.stop();
                }
            }

            @Override
            public void onData(int speed, int beat) {
                if (isServiceReady()) {
                    metronomeService.setBpm(speed);
                    metronomeService.setBeatsPerBar(beat);
                }
            }

            @Override
            public void onSetCountdown(int time) {
                if (metronomeService != null && isServiceReady())
                    metronomeService.setCountdownTime(time);
            }

            // When the topbar opens its panel, try-listen is paused and both the try-listen bar
            // and the tuning panel are hidden, so only one overlay shows at a time.
            @Override
            public void onShow() {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    isTryPlaying = false;
                    playPauseBtn.setSelected(false);
                    topbar.setTryListenState(false);
                }
                tryListenBar.setVisibility(View.GONE);
                dsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSpeed(int speed) {
                if (isServiceReady())
                    metronomeService.setBpm(speed);
            }

            // Starts or stops the service only when its playing state differs from the requested
            // one, so repeated reports of the same state have no effect.
            @Override
            public void onState(boolean bb) {
                isBeating = bb;
                if (isServiceReady()) {
                    if (bb && !metronomeService.isPlaying())
                        metronomeService.start();
                    if (!bb && metronomeService.isPlaying())
                        metronomeService.stop();
                }
            }

            @Override
            public void setSoundKey(String file) {
                if (metronomeService != null && isServiceReady())
                    metronomeService.setSoundKey(file);
            }
        });
        topbar.setRootView(rootView);

        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh on SmartRefreshLayout is bridged to the activity's swipetoloadlayout
        // onRefresh, so both refresh paths share one loader.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ScoreActivity.this.onRefresh();
            }
        });

        contentLayout = findViewById(R.id.contentlayout);
        actionView = findViewById(R.id.actionview);

        // The comment panel opens only after loadComments reported ready and the bound score has
        // both a catid and an id; otherwise the tap is only logged.
        actionView.setOnActionPressListener(new ActionPressListener() {
            @Override
            public void onActionPress() {
                if (!hasComments || scoreBean == null || !CommonUtil.isValidString(scoreBean.getCatid()) || !CommonUtil.isValidString(scoreBean.getId())) {
                    LogUtils.log("数据未加载完成....");
                    return;
                }
                commentLayout.show();
            }
        });

        lockScoreView = findViewById(R.id.locklayout);
        commentLayout = findViewById(R.id.clayout);
        loadLayout = findViewById(R.id.loadlayout);
        contentAdView = findViewById(R.id.content_ad);
        contentAdView.setType(1);

        scrollLayout = findViewById(R.id.scroll_layout);
        scrollSpeedBar = findViewById(R.id.scroll_speed_bar);
        autoScrollBar = findViewById(R.id.auto_scroll_bar);
        quitAutoScrollBtn = findViewById(R.id.quit_auto_scroll);
        scrollSpeedText = findViewById(R.id.scroll_speed_text);

        tryListenLoading = findViewById(R.id.try_listen_loading);
        // Setting a click listener makes the loading spinner clickable, so taps on it are consumed
        // instead of reaching the views beneath it.
        tryListenLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Keeps scrollY equal to the real offset during manual drags, which autoScrollRunnable and
        // startAutoScroll depend on.
        scrollLayout.setOnScrollChangeListener(new MyScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ScoreActivity.this.scrollY = scrollY;
            }
        });
        // The action view's auto-scroll action starts the scroller and shows its control bar
        // together; only the quit button hides the bar again.
        actionView.setCallback(new ScoreActionView.Callback() {
            @Override
            public void onAutoScroll() {
                startAutoScroll();
                autoScrollBar.setVisibility(View.VISIBLE);
            }
        });
        // Responds only to user drags. Progress is offset by 5 so the speed is never 0, which
        // would divide by zero in setScrollSpeed. Progress 20 gives temp 25, label 5 and the same
        // speed as the default setScrollSpeed(25).
        scrollSpeedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    int temp = i + 5;
                    int speedLabel = temp / 5;
                    scrollSpeedText.setText(speedLabel + "");
                    setScrollSpeed(temp);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Stops auto-scroll by removing the pending tick and releases keep-screen-on, which
        // startAutoScroll turned on.
        quitAutoScrollBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.setKeepScreenOn(false);
                scrollHandler.removeCallbacks(autoScrollRunnable);
                autoScrollBar.setVisibility(View.GONE);
            }
        });
        ddCloseBtn = findViewById(R.id.dd_close_btn);
        dsTitleText = findViewById(R.id.ds_title);
        dsLayout = findViewById(R.id.ds_layout);
        cyDsTag = findViewById(R.id.cy_ds_tag);
        dsImage = findViewById(R.id.ds_img);
        toTunerBtn = findViewById(R.id.to_tuner_btn);
        dsDescrBtn = findViewById(R.id.ds_descr_btn);
        // An empty click listener makes the panel clickable, so taps on its background do not fall
        // through to the score below.
        dsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Opens the tuner only when the score has a tuning mode with a valid id.
        toTunerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreBean == null || scoreBean.getMusic_mode() == null || !CommonUtil.isValidString(scoreBean.getMusic_mode().getId())) {
                    return;
                }
                TunerActivity.startWithTuning(activity, scoreBean.getMusic_mode().getId());
            }
        });
        // The tip is attached to the tuning panel and shows the mode description next to the
        // description button.
        TopTip topTip = new TopTip(this, dsLayout);
        dsDescrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreBean == null || scoreBean.getMusic_mode() == null)
                    return;
                topTip.show(dsDescrBtn, scoreBean.getMusic_mode().getDescription());
            }
        });

        NestedScrollView view = findViewById(R.id.ds_scroll_v);
        // Resets the panel's inner scroll before hiding it, so the panel opens at its top next
        // time.
        ddCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                view.scrollTo(0, 0);
                dsLayout.setVisibility(View.GONE);
            }
        });
        // Toggles the tuning panel. Opening it pauses try-listen and hides the try-listen bar, and
        // the SVG is loaded again on every open when one exists.
        topbar.getTunerIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dsLayout.getVisibility() == View.GONE) {
                    dsLayout.setVisibility(View.VISIBLE);
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        isTryPlaying = false;
                        playPauseBtn.setSelected(false);
                        topbar.setTryListenState(false);
                    }
                    tryListenBar.setVisibility(View.GONE);
                    if (scoreBean != null && scoreBean.getMusic_mode() != null) {
                        DiaoShi m = scoreBean.getMusic_mode();
                        if (CommonUtil.isValidString(m.getSvg())) {
                            SvgImageLoader.load(m.getSvg(), dsImage);
                        }
                    }
                } else {
                    dsLayout.setVisibility(View.GONE);
                }
            }
        });

        // refreshRate holds the pixel count of 1 dp, so setScrollSpeed scales the speed by screen
        // density; at density 3 it is 3.
        refreshRate = DensityUtils.dpToPx(activity, 1.0F);
        setScrollSpeed(25);

        // 初始化试听播放器 UI
        playPauseBtn = findViewById(R.id.play_pause_btn);
        plusSpeedBtn = findViewById(R.id.plus_but);
        subSpeedBtn = findViewById(R.id.sub_btn);
        progressBar = findViewById(R.id.progress);
        progressText = findViewById(R.id.progress_text);
        durationText = findViewById(R.id.duration);
        speedText = findViewById(R.id.speed);
        closeTryListenBtn = findViewById(R.id.close_try_listen_btn);
        tryListenBar = findViewById(R.id.try_listen_bar);
        speedLayout = findViewById(R.id.speed_layout);

        // 初始化播放速度
        speedIndex = SidIndexCache.getIndex(scoreId);
        // The cached index is used directly on speedValues, so it has to lie in 0..10. The label
        // is the float's text, for example "1.0" or "0.55", and the buttons are dimmed at either
        // end of the range.
        speedText.setText(speedValues[speedIndex] + "");
        if (speedIndex == 0)
            subSpeedBtn.setAlpha(0.4f);
        if (speedIndex == speedValues.length - 1)
            plusSpeedBtn.setAlpha(0.4f);

        // Only hides the bar; playback and the progress polling go on.
        closeTryListenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListenBar.setVisibility(View.GONE);
            }
        });

        // 监听 topbar 的试听按钮点击
        topbar.setTryListenBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换 tryListenBar 的显示/隐藏
                if (tryListenBar.getVisibility() == View.GONE) {
                    tryListenBar.setVisibility(View.VISIBLE);
                    dsLayout.setVisibility(View.GONE);
                } else {
                    tryListenBar.setVisibility(View.GONE);
                }
            }
        });

        // One player serves the whole activity. onRefresh stops and resets it before each fetch,
        // because showPictures calls setDataSource, which MediaPlayer accepts only in the idle
        // state.
        mediaPlayer = new MediaPlayer();

        // Runs once prepareAsync finishes. Bar max and durations are in milliseconds, shown as
        // whole seconds, and the cached speed is applied before isPrepared lets play and seek
        // through.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setMax(mp.getDuration());
                progressText.setText(CommonUtil.formatDuration(mp.getCurrentPosition() / 1000));
                durationText.setText(CommonUtil.formatDuration(mp.getDuration() / 1000));
                setPlaybackSpeed(speedValues[speedIndex]);
                isPrepared = true;
                tryListenLoading.setVisibility(View.GONE);
            }
        });

        // At the end of the track the button and the topbar go back to paused, and the false
        // isTryPlaying ends the updateProgress loop.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isTryPlaying = false;
                playPauseBtn.setSelected(false);
                topbar.setTryListenState(false);
                // 试听完成
            }
        });
        // Refreshes the position after a seek; updateProgress changes nothing unless try-listen is
        // playing.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                updateProgress();
            }
        });

        // Seeks on every drag change once prepared. isSeeking keeps updateProgress from moving the
        // thumb while the user holds it, but the time text still updates.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && isPrepared) {
                    mediaPlayer.seekTo(progress);
                    progressText.setText(CommonUtil.formatDuration(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
            }
        });

        // The button's selected state stands for playing. Starting first pauses the app's music
        // service when MyApp.isPlaying and calls topbar.onDestory; a tap before preparation
        // finishes does nothing.
        playPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playPauseBtn.isSelected()) {
                    mediaPlayer.pause();
                    isTryPlaying = false;
                    playPauseBtn.setSelected(false);
                    topbar.setTryListenState(false);
                    // 暂停试听
                } else if (isPrepared) {
                    // 如果音乐播放器在播放，先暂停
                    if (MyApp.isPlaying) {
                        MusicService.pauseMusic(activity);
                    }
                    topbar.onDestory();
                    mediaPlayer.start();
                    isTryPlaying = true;
                    playPauseBtn.setSelected(true);
                    topbar.setTryListenState(true);
                    // 开始试听
                    updateProgress();
                }
            }
        });

        // The dialog opens at the cached index. A selection applies the speed, stores the position
        // as speedIndex, updates the label, dims the buttons at the ends and caches the index for
        // this score.
        speedDialog = new MusicSelectorDialog<>(
                this,
                createSpeedItems(),
                speedIndex,
                "播放速度",
                false,
                new MusicSelectorDialog.MusicSelectorCallback<Float>() {
                    @Override
                    public void onItemSelected(ValueItem<Float> item, int position) {
                        if (mediaPlayer != null) {
                            setPlaybackSpeed(item.getValue());
                            speedIndex = position;
                            speedText.setText(speedValues[speedIndex] + "");
                            if (speedIndex == 0)
                                subSpeedBtn.setAlpha(0.4f);
                            else
                                subSpeedBtn.setAlpha(1f);
                            if (speedIndex == speedValues.length - 1)
                                plusSpeedBtn.setAlpha(0.4f);
                            else
                                plusSpeedBtn.setAlpha(1f);
                            SidIndexCache.putIndex(scoreId, speedIndex); // 缓存当前索引
                        }
                    }
                }
        );

        // Syncs the dialog's highlighted value with the current speedIndex before each show, since
        // the plus and minus buttons may have changed it.
        speedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 每次打开对话框前更新当前位置
                if (speedIndex < speedValues.length) {
                    speedDialog.setPlaybackSpeed(speedValues[speedIndex]);
                }
                speedDialog.show();
            }
        });

        // Steps down one entry, never below index 0; reaching 0 dims this button, and any step
        // down re-enables plus.
        subSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (speedIndex > 0) {
                    speedIndex--;
                    speedText.setText(speedValues[speedIndex] + "");
                    setPlaybackSpeed(speedValues[speedIndex]);
                    SidIndexCache.putIndex(scoreId, speedIndex); // 缓存当前索引
                    if (speedIndex == 0)
                        subSpeedBtn.setAlpha(0.4f);
                    if (speedIndex < speedValues.length - 1)
                        plusSpeedBtn.setAlpha(1f);
                }
            }
        });

        // Steps up one entry, never past the last index; reaching it dims this button, and any
        // step up re-enables minus.
        plusSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speedIndex < speedValues.length - 1) {
                    speedIndex++;
                    speedText.setText(speedValues[speedIndex] + "");
                    SidIndexCache.putIndex(scoreId, speedIndex); // 缓存当前索引
                    setPlaybackSpeed(speedValues[speedIndex]);
                    if (speedIndex == speedValues.length - 1)
                        plusSpeedBtn.setAlpha(0.4f);
                    if (speedIndex > 0)
                        subSpeedBtn.setAlpha(1f);
                }
            }
        });
    }

    @Override
    public void onBeat2(boolean isFirstBeat, int beat) {
    }

    /**
     * Checks both flags, because onServiceDisconnected clears serviceBound but leaves
     * metronomeService set.
     */
    private boolean isServiceReady() {
        return serviceBound && metronomeService != null;
    }

    /**
     * Rebuilds the image column. The loading overlay hides when the success counter reaches the
     * URL count or when the 500 ms timer fires, whichever comes first; failed loads are not
     * counted. With 3 URLs and one failure, the counter stops at 2 and only the timer hides it.
     * The counter is a one-element array so the anonymous listener can change it.
     */
    private void showPictures(final ArrayList<String> urls) {
        contentLayout.removeAllViews();
        final int[] count = {0};
        hideLoadingHandler.sendEmptyMessageDelayed(1, 500);
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(activity);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.p5));
            ImageLoader.loadWithListener(activity, urls.get(i), image, 0, new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    count[0]++;
                    if (count[0] == urls.size())
                        loadLayout.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            });
            // Captures the index for the preview; setting navigatingToPreview here makes the
            // following onPause skip topbar.onDestory.
            final int position = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    navigatingToPreview = true;
                    PreviewScoreActivity.startScoreForResult(activity, position, urls);
                }
            });
            contentLayout.addView(image, p);
        }

        // 根据是否有 songid 来决定是否显示试听按钮
        if (CommonUtil.parseIntSafe(scoreBean.getSongid()) > 0) {
            topbar.showTryListenBtn(true);
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(SongPlaybackController.getMusicPath(activity, scoreBean.getSongid()));
                    mediaPlayer.prepareAsync();
                }
            } catch (Exception e) {
                CommonUtil.showShortToast(activity, "加载试听失败");
            }
        } else {
            topbar.showTryListenBtn(false);
        }
    }

    /**
     * Opens the page in local mode; no "id" extra is set, so loadScore reads this record.
     */
    public static void launchWithData(Context activity, DownloadDao.DownloadRecord data) {
        Intent intent = new Intent(activity, ScoreActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    /**
     * Opens the page in network mode for the given score id.
     */
    public static void launchWithId(Context activity, String id) {
        Intent intent = new Intent(activity, ScoreActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Stops and unbinds the metronome, then calls stopSelf, because the service was also started
     * with startService in onStart and unbinding alone would not stop it. The try-listen player is
     * stopped and released.
     */
    private void releasePlayer() {
        if (isServiceReady()) {
            metronomeService.stop();
            unbindService(this);
            serviceBound = false;
            metronomeService.stopSelf();
            metronomeService = null;
        }

        if (mediaPlayer != null) {
            playPauseBtn.setSelected(false);
            topbar.setTryListenState(false);
            isTryPlaying = false;
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Registers the receiver for the actions that actionReceiver handles; onDestroy unregisters
     * it.
     */
    private void registerActions() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DELETE_LOCAL");
        filter.addAction("DOWNLOAD_SUCCESS");
        filter.addAction("DOWNLOAD_ADD");
        filter.addAction("MODIFY_SCORE");
        filter.addAction("UPLOAD_SCORE");
        filter.addAction("musicservice.change_play_state");
        filter.addAction("CHANGE_TO_PLAY");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("COMMENT_ZAN");
        filter.addAction("CHANGE_FAVORITE_STATUS");
        registerReceiver(actionReceiver, filter);
    }

    /**
     * Polls every 250 ms while isTryPlaying holds, and the loop ends at the first tick after it
     * turns false. A position of 65432 ms is passed to formatDuration as 65 seconds.
     */
    private void updateProgress() {
        if (mediaPlayer != null && isTryPlaying) {
            if (!isSeeking) {
                progressBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            progressText.setText(CommonUtil.formatDuration(mediaPlayer.getCurrentPosition() / 1000));
            progressHandler.postDelayed(() -> updateProgress(), 250);
        }
    }

    /**
     * Below API 23 the call does nothing, so the speed stays at 1x. Setting PlaybackParams on a
     * prepared player can start playback, so the player is paused again unless try-listen was
     * already playing.
     */
    private void setPlaybackSpeed(float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            // 未在试听时，设置速度后保持暂停
            if (!isTryPlaying) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * Called by MetronomeService for each countdown tick; the topbar shows the remaining time.
     */
    @Override
    public void onCountdownTick(int countDownTime) {
        topbar.showCountdown(countDownTime);
    }

    /**
     * Only request code 10001 is forwarded to the action view.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 10001)
            actionView.onPermissionsGranted();
    }

    /**
     * Runs normal dispatch first, then passes the result and the event to the comment layout so it
     * can react to touches anywhere on the page.
     */
    @Override
    public boolean dispatchTouchEvent(View v, MotionEvent ev) {
        boolean dis = super.dispatchTouchEvent(v, ev);
        commentLayout.handleTouch(dis, v, ev);
        return dis;
    }

    public void releaseResources() {
        // 释放播放器和节拍器资源
        releasePlayer();
    }

    /**
     * Metronome stop and start callbacks keep the topbar's play indicator in sync with the
     * service.
     */
    @Override
    public void onStop2() {
        topbar.setPlay(false);
    }

    /**
     * A permanent denial shows a storage permission tip; any other denial opens the settings
     * through PermissionHelper.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            PermissionHelper.showPermissionTip(this, "存储权限");
        else
            PermissionHelper.openSettings(this);
    }

    @Override
    public void onStart2() {
        topbar.setPlay(true);
    }

    /**
     * Back closes the comment panel first, and only a second back finishes the page.
     */
    @Override
    public void onBackPressed() {
        if (commentLayout.getVisibility() == View.VISIBLE)
            commentLayout.close();
        else
            finish();
    }

    /**
     * Runs on the main thread; only events with flag 1 reload the comment list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefresh(CommentEventBean b) {
        if (b.getFlag() == 1) {
            commentLayout.onRefresh();
        }
    }

    /**
     * Order matters: activity must be set before initViews passes it to views and dialogs,
     * initTitle must set scoreId before initViews reads the speed cache, and loadScore runs last,
     * once the refresh layout and the player exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        activity = this;
        initTitle();
        initViews();
        registerActions();
        loadScore();
    }

    /**
     * releasePlayer and the removal of the scroll callback stop work that would otherwise go on
     * after the page is gone. isDestroyed keeps late download broadcasts from refreshing views,
     * and unregistering is wrapped so a failure there does not abort teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放所有资源（播放器和节拍器）
        releasePlayer();
        scrollHandler.removeCallbacks(autoScrollRunnable);
        isDestroyed = true;
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Load-more has nothing to fetch, so it just ends the refresh state.
     */
    @Override
    public void onLoadMore() {
        finishRefresh();
    }

    /**
     * Pauses try-listen when the page leaves the foreground and sets resumeTryListen, so onResume
     * restarts it; a page that was not playing will not autoplay on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 跳转到预览界面时不调用 onDestory
        if (!navigatingToPreview) {
            topbar.onDestory();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseBtn.setSelected(false);
            isTryPlaying = false;
            resumeTryListen = true; // 标记需要恢复试听
            topbar.setTryListenState(false);
        }
    }

    /**
     * Network mode only. Shows the overlay and the try-listen spinner, then stops and resets the
     * player so showPictures can set a new data source. A response binds the score only when error
     * is "0" and the id is valid; a server msg becomes a toast; anything else goes through
     * onFailure.
     */
    @Override
    public void onRefresh() {
        if (!isLocalData) {

            loadLayout.setVisibility(View.VISIBLE);
            String url = ApiUrls.appendUserParams(activity, ApiUrls.puDataUrl() + "&id=" + scoreId);
            // 显示加载动画
            tryListenLoading.setVisibility(View.VISIBLE);
            // 重置播放器
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            playPauseBtn.setSelected(false);
            topbar.setTryListenState(false);
            LogUtils.log("url:" + url);
            requestUrl(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showShortToast(activity, "获取曲谱内容失败~");
                    loadLayout.setVisibility(View.GONE);
                    finishRefresh();
                }

                @Override
                public void onResponse(String response) throws Exception {
                    finishRefresh();
                    ScoreDataBean scoreData = new Gson().fromJson(response, ScoreDataBean.class);
                    if (scoreData != null && CommonUtil.isValidString(scoreData.getError()) && scoreData.getError().equals("0")) {
                        ScoreBean b = scoreData.getData();
                        if (b != null && CommonUtil.isValidString(b.getId())) {
                            bindScore(b, null);
                        } else {
                            onFailure(new Exception());
                        }
                    } else if (scoreData != null && CommonUtil.isValidString(scoreData.getMsg())) {
                        CommonUtil.showShortToast(activity, "获取曲谱内容失败:" + scoreData.getMsg());
                        loadLayout.setVisibility(View.GONE);
                    } else {
                        onFailure(new Exception());
                    }
                }
            });
        } else
            finishRefresh();
    }

    /**
     * Passes results to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Restarts try-listen only when onPause paused it, and restarts the progress loop along with
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 重置标志位
        navigatingToPreview = false;

        if (resumeTryListen) {
            resumeTryListen = false;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            playPauseBtn.setSelected(true);
            isTryPlaying = true;
            topbar.setTryListenState(true);
            updateProgress();
        }
    }

    /**
     * Keeps the service reference, registers this activity for beat, countdown and start/stop
     * callbacks, and only then marks it bound so isServiceReady becomes true.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MetronomeService.LocalBinder binder = (MetronomeService.LocalBinder) iBinder;
        metronomeService = binder.getService();
        metronomeService.setListener(this);
        metronomeService.setHistoryMode(false);
        serviceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        serviceBound = false;
    }

    /**
     * Starting the service before binding keeps it running apart from this binding; releasePlayer
     * later unbinds it and calls stopSelf.
     */
    @Override
    protected void onStart() {
        Intent serviceIntent = new Intent(this, MetronomeService.class);
        startService(serviceIntent);
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        super.onStart();
    }

    /**
     * Requires scoreBean to be set, so it is called at the end of bindScore. The total goes to the
     * action view as text, and onReady decides whether the comment button opens the panel.
     */
    public void loadComments() {
        String catid = scoreBean.getCatid();
        String id = scoreBean.getId();

        CommentLoader.load(activity, catid, id, commentLayout, new CommentLoader.CommentLoadCallback() {
            @Override
            public void onTotal(long total) {
                actionView.setComments(String.valueOf(total));
            }

            @Override
            public void onReady(boolean isC) {
                hasComments = isC;
            }
        });
    }

    /**
     * isBuy means paid content not yet bought: is_buy "1" with bought "0" locks the page. The
     * topbar then gets "0" for speed and time signature, the tuner icon is hidden and, in network
     * mode, the lock view replaces the images. A non-null data argument marks local mode, where
     * images come from the record and comment loading is turned off.
     */
    public void bindScore(ScoreBean b, DownloadDao.DownloadRecord data) {
        scoreBean = b;

        boolean isBuy = CommonUtil.parseIntSafe(b.getIs_buy()) == 1 && CommonUtil.parseIntSafe(b.getBought()) == 0;

        contentAdView.setData(b.getAds(), b.getAds_timeout());
        DiaoShi m = b.getMusic_mode();
        if (m != null && CommonUtil.isValidString(m.getId())) {
            // Typeid "1" shows the tag with the mode title, and "2" shows the custom tuning label;
            // any other typeid leaves the tag and title as they were.
            if ("1".equals(m.getTypeid())) {
                cyDsTag.setVisibility(View.VISIBLE);
                dsTitleText.setText(m.getTitle());
            } else if ("2".equals(m.getTypeid())) {
                cyDsTag.setVisibility(View.GONE);
                dsTitleText.setText("自定义定弦");
            }
            if (!isBuy) {
                topbar.getTunerIcon().setVisibility(View.VISIBLE);
            } else {
                topbar.getTunerIcon().setVisibility(View.GONE);
            }
            if (CommonUtil.isValidString(m.getDescription())) {
                dsDescrBtn.setVisibility(View.VISIBLE);
            } else {
                dsDescrBtn.setVisibility(View.GONE);
            }
        } else {
            topbar.getTunerIcon().setVisibility(View.GONE);
        }

        topbar.setTitle(b.getTitle());
        topbar.setBean(activity, isBuy ? "0" : b.getSpeed(), isBuy ? "0" : b.getTime_signature(), new ShareHelper.ShareBean(b.getUrl(), b.getThumb(), b.getTitle(), b.getContent()));

        if (data == null) {

            commentLayout.setCanLoad(!isBuy);
            if (isBuy) {
                lockScoreView.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.GONE);
                // The lock view gets product details only when the column has a valid goods id; a
                // missing product leaves title and type null.
                if (CommonUtil.isValidString(b.getZhuanlan().getGoodsid())) {
                    ProductBean product = b.getZhuanlan().getGoods();
                    String ts = null;
                    String tid = null;
                    if (product != null) {
                        ts = product.getTitle();
                        tid = product.getTypeid();
                    }
                    lockScoreView.bindData(ts, b.getZhuanlan().getGoodsid(), tid);
                }
            } else {
                lockScoreView.setVisibility(View.GONE);
                showPictures(toUrls(b.getPicture()));
            }
        } else {

            commentLayout.setCanLoad(false);
            // Local images are stored as one comma-separated string and are passed to showPictures
            // in stored order; an empty string shows nothing.
            String scoreList = data.getImages();
            if (CommonUtil.isValidString(scoreList)) {
                final String[] imageNames = scoreList.split(",");
                ArrayList<String> result = new ArrayList<>();
                if (imageNames != null)
                    Collections.addAll(result, imageNames);
                showPictures(result);
            }
        }
        actionView.setBean(activity, b);

        loadComments();
    }

    /**
     * Safe to call before initViews, since it does nothing while the refresh layout is still null.
     */
    public void finishRefresh() {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * Rebuilds the bean from the record's stored JSON; null JSON or an unparsable bean leaves the
     * page unbound.
     */
    public void loadFromData(DownloadDao.DownloadRecord data) {
        if (data.getDataJson() != null) {
            ScoreBean b = new Gson().fromJson(data.getDataJson(), ScoreBean.class);
            if (b != null) {
                bindScore(b, data);
            }
        }
    }

    /**
     * Keeps the screen on while scrolling. The bottom offset is content height minus viewport
     * height; content 5000 px in a 1800 px view gives 3200. Starting at or past the bottom jumps
     * back to the top first, and the first tick comes after 20 ms.
     */
    public void startAutoScroll() {

        rootView.setKeepScreenOn(true);
        // 计算最大滚动位移
        maxScrollOffset = scrollLayout.getChildAt(0).getHeight() - scrollLayout.getHeight();
        // 用户可能手动滑动过，保持当前位置
        scrollY = scrollLayout.getScrollY();
        // 如果已经到底部，从顶部开始
        if (scrollY >= maxScrollOffset) {
            scrollLayout.scrollTo(0, 0);
            scrollY = 0;
        }
        // 开始自动滚动
        scrollHandler.postDelayed(autoScrollRunnable, 20);
    }

    /**
     * Converts speed into a pixel step and a tick delay, so the step times 1000 over the delay is
     * about refreshRate times speed pixels per second. The delay is kept at 25 ms or more by
     * raising the step. With refreshRate 3 and speed 25, delay 1000/75 is 13, too short, so step 2
     * gives 2000/75 = 26 ms. With speed 5, step 1 gives 66 ms.
     */
    private void setScrollSpeed(int speed) {
        int tempStep = 1;
        int tempDelay = 1000 / (refreshRate * speed);

        while (tempDelay < 25) {
            tempStep += 1;
            tempDelay = 1000 * tempStep / (refreshRate * speed);
        }

        this.scrollStep = tempStep;
        this.scrollDelay = tempDelay;
    }
}
