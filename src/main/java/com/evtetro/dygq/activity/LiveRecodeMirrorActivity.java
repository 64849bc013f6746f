/*
 * Runs a full-screen casting control page for a recorded class. It fetches the class details and
 * the recording's video list over HTTP, shows the cast status, progress and quality controls, and
 * passes a playlist of type-2 videos to a RecodePlayer that draws on the whiteboard view. Cast
 * state changes arrive as Handler messages: arg1 selects connecting, playing, paused, stopped,
 * error or progress, and isLiveMode decides whether the small or the big status layout is updated.
 * lastPosition is shared state: user drags on the seek bar write it, progress messages overwrite
 * it, and the connecting and playing states turn it into a start offset for the whiteboard player.
 * onCreate builds the loaders, listeners and controller before it starts both requests and
 * registers the network receiver, which onDestroy unregisters.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.recode.RecodeBean;
import com.evtetro.dygq.bean.gson.live.recode.RecodeTaskBean;
import com.evtetro.dygq.bean.gson.live.recode.RecodeVideoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityLiveRecodeMirrorBinding;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.module.live.RecodePlayer;
import com.evtetro.dygq.module.live.VideoLoader;
import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.ui.live.LiveIntroDialog;
import com.evtetro.dygq.ui.self.dialog.MirrorDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class LiveRecodeMirrorActivity extends ImmesionTransActivity {

    public ActivityLiveRecodeMirrorBinding binding;
    private VideoLoader player;

    private RecodePlayer livePlayerController;
    /**
     * isPlaying and isPaused are set together by the handler states and by showCastFailed.
     * isPaused starts true, so resetPlayback can act before any playing message has arrived.
     */
    private boolean isPlaying;
    private boolean isPaused = true;
    /**
     * Makes the playing state call loadFirst only once. resetPlayback clears it so that the next
     * playing message loads the list from the start again.
     */
    private boolean hasStartedPlayback = false;
    private String recodeId;
    private String videoId;
    private boolean isContinuePlay;
    private LiveIntroDialog introDialog;
    /**
     * Created in onCreate without an explicit Looper, so it binds to the main thread and its
     * binding updates run on the UI thread.
     */
    private RecodeHandler handler;
    /**
     * Stays false until the class info response sets it from mode "0". Until then, messages update
     * only the big layout and leave the whiteboard player alone.
     */
    private boolean isLiveMode = false;
    /**
     * Filled only by loadRecodeList with videos of type 2, already offset and ordered, and then
     * handed to livePlayerController.
     */
    ArrayList<RecodeVideoBean> recodeVideos = new ArrayList<>();
    private LiveClassDataBean liveClassData;
    private boolean hasCourseware = true;

    // 拖动进度条监听
    private TCPointSeekBar.SeekBarListener seekBarListener = new TCPointSeekBar.SeekBarListener() {
        @Override
        public void onStartTrackingTouch(TCPointSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(TCPointSeekBar seekBar) {
            // The seek bar counts whole units that are scaled by 1000 before seeking; for example,
            // progress 90 seeks to 90000.
            int pos = seekBar.getProgress() * 1000;
            livePlayerController.seekTo(pos);
        }

        @Override
        public void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser) {
            binding.tvMirrorCurrent.setText(CommonUtil.formatMillis(progress * 1000));
            // Every progress change updates the time label, but only a drag by the user records
            // the new position, which the connecting and playing states then replay as a start
            // offset.
            if (fromUser) {
                lastPosition = progress;
            }
        }
    };

    /**
     * Kept in seek-bar units. Progress messages, user drags, resetPlayback and a freshly loaded
     * recording list all write it.
     */
    long lastPosition = 0;

    // 视频加载监听
    private VideoLoader.VideoLoadCallback playerListener = new VideoLoader.VideoLoadCallback() {
        @Override
        public void onLoaded(final VideoQuality defaultQuality, final ArrayList<VideoQuality> qualities) {
            // Remembers the default quality, then marks the first list entry with the same
            // non-null name as selected; if no name matches, the view's selection is left as it
            // was.
            currentQuality = defaultQuality;
            binding.vodQualityView.setVideoQualityList(qualities);
            for (int i = 0; i < qualities.size(); i++) {
                VideoQuality quality = qualities.get(i);
                if (quality != null && quality.name != null && quality.name.equals(currentQuality.name)) {
                    binding.vodQualityView.setDefaultSelectedQuality(i);
                    break;
                }
            }
            refreshPlayer();
        }

        @Override
        public void onLoadFailed(final String msg) {
            // Posts the toast to the UI thread, so it shows whichever thread reports the failure.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.showShortToast(activityContext, msg);
                }
            });
        }
    };

    private VideoQuality currentQuality;

    // 清晰度选择监听
    public TCVodQualityView.QualitySelectListener qualityListener = new TCVodQualityView.QualitySelectListener() {
        @Override
        public void onQualitySelect(VideoQuality quality) {
            // Hides the list as soon as a quality is picked, so one tap both chooses a quality and
            // closes the list.
            binding.vodQualityView.setVisibility(View.GONE);
            currentQuality = quality;
            refreshPlayer();
        }
    };


    // 播放器监听
    public RecodePlayer.PlayerListener controllerListener = new RecodePlayer.PlayerListener() {
        @Override
        public void onPlayFinish() {
        }

        @Override
        public void onCheckChanged(boolean on) {
        }
    };

    /**
     * Puts the page into a stopped state with the refresh icon and swaps the status text for the
     * reconnect control. The small layout is used in live mode and the big one otherwise, and the
     * big layout also gets a warning icon.
     */
    private void showCastFailed() {
        isPlaying = false;
        isPaused = true;
        binding.ivMirrorPlay.setImageResource(R.drawable.icon_tv_refresh);
        if (isLiveMode) {
            binding.tvMirrorSmallDevice.setText("投屏失败");
            binding.tvMirrorSmallState.setVisibility(View.GONE);
            binding.llMirrorSmallReconnect.setVisibility(View.VISIBLE);

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_warning_r);
            binding.tvMirrorBigDevice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.tvMirrorBigDevice.setText("投屏失败");
            binding.tvMirrorBigState.setVisibility(View.GONE);
            binding.tvMirrorBigReconnect.setVisibility(View.VISIBLE);
        }
    }

    private void loadLiveInfo() {
        // The class id is appended to a URL that already carries the user parameters, so it is
        // added with "&".
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.liveDataUrl()) + "&id=" + recodeId;
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String resultStr) throws Exception {
                super.onResponse(resultStr);
                LiveClassBean result = new Gson().fromJson(resultStr, LiveClassBean.class);
                // A response is used only when error is "0" and data is present; any other reply
                // is ignored without a message.
                if (result != null && result.getError().equals("0") && result.getData() != null) {
                    liveClassData = result.getData();
                    if (CommonUtil.isValidString(liveClassData.getVideoid())) {
                        // When several ids are listed, the last one is used: "a,b,c" plays "c",
                        // and a single "a" plays "a".
                        String[] ids = liveClassData.getVideoid().split(",");
                        if (ids.length > 1) {
                            videoId = ids[ids.length - 1];
                        } else {
                            videoId = ids[0];
                        }

                    } else {
                        // With no video id, the same failure toast as a failed request is shown.
                        onFailure(new Exception("暂无视频信息"));
                    }
                    binding.tvMirrorTitle.setText(liveClassData.getTitle());
                    player.loadByFileId(videoId);
                    // Mode "0" switches on live mode, and setSelected passes the same flag to the
                    // layout binding, which picks the small or big layout.
                    isLiveMode = liveClassData.getMode().equals("0");
                    binding.setSelected(isLiveMode);
                    binding.cvMirrorMessage.setData("2", 0, recodeId, liveClassData.getAdmin_uid(),
                            liveClassData.getTeacher_uid(), liveClassData.getUuid(), liveClassData.getWelfare_title(),
                            liveClassData.getGoods_recommend_count(), liveClassData.getStart_timestamp(), true);
                    // The goods row shows only when the recommend count is above zero, and the
                    // courseware row only when the courseware text is not blank after trimming.
                    binding.llMirrorGoodsRecommend.setVisibility(liveClassData.getGoods_recommend_count() > 0 ? View.VISIBLE : View.GONE);
                    if (liveClassData.getCourseware() == null || liveClassData.getCourseware().trim().length() <= 0) {
                        binding.llMirrorWare.setVisibility(View.GONE);
                    } else {
                        binding.llMirrorWare.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(activityContext, "直播回放信息加载失败");
            }
        });
    }

    /**
     * Builds the whiteboard playlist. Tasks are ordered by start time, each video's play time is
     * shifted by the total length of the tasks before it, and only videos of type 2 are kept.
     */
    private void loadRecodeList() {
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.videoPlayUrl()) + "&id=" + recodeId;
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onResponse(String resultStr) throws Exception {
                RecodeBean result = new Gson().fromJson(resultStr, RecodeBean.class);
                // A failed request or a non-"0" error leaves the current list untouched, and so
                // does an empty data list, because it returns before the clear.
                if (result != null && "0".equals(result.getError())) {
                    ArrayList<RecodeTaskBean> data = result.getData();
                    if (data == null || data.size() == 0) {
                        return;
                    } else {
                        recodeVideos.clear();
                    }
                    // 对回放数据按开始时间升序排序
                    ArrayList<RecodeTaskBean> sortedDataBeans = new ArrayList<>(data);
                    // Start times are compared as strings, so their order is lexicographic. A task
                    // whose start time is null is placed ahead of the other task in the
                    // comparison.
                    Collections.sort(sortedDataBeans, new Comparator<RecodeTaskBean>() {
                        @Override
                        public int compare(RecodeTaskBean o1, RecodeTaskBean o2) {
                            if (o1.getStart_time() == null) {
                                return -1;
                            } else if (o2.getStart_time() == null) {
                                return 1;
                            }
                            return o1.getStart_time().compareTo(o2.getStart_time());
                        }
                    });

                    //修正视频时间
                    ArrayList<RecodeVideoBean> allVideos = new ArrayList<>();
                    //修正时间基准 每次使用要累加上前面的时长
                    long total_time = 0;
                    // Worked offset: task A with total_time 600 has videos at 0 and 300, and task
                    // B has videos at 0 and 120. After the loop they sit at 0, 300, 600 and 720. A
                    // task with no videos is skipped before total_time is added, so its length
                    // does not shift later tasks.
                    for (RecodeTaskBean todo : sortedDataBeans) {
                        ArrayList<RecodeVideoBean> video_info = todo.getVideo_info();
                        if (video_info == null || video_info.size() <= 0) {
                            continue;
                        }
                        // 修正每个视频的开始时间，加上task的时间

                        for (RecodeVideoBean video : video_info) {
                            // Writes the shifted time back into the response bean, so each video's
                            // stored play time becomes absolute within the whole recording.
                            long video_play_time = CommonUtil.parseLongSafe(video.getVideo_play_time());
                            video.setVideo_play_time(String.valueOf(video_play_time + total_time));
                        }
                        ArrayList<RecodeVideoBean> sortedVideos = new ArrayList<>(video_info);
                        //当前task 重新排序一次
                        Collections.sort(sortedVideos, new Comparator<RecodeVideoBean>() {
                            @Override
                            public int compare(RecodeVideoBean o1, RecodeVideoBean o2) {
                                if (o1.getVideo_play_time() == null) {
                                    return -1;
                                } else if (o2.getVideo_play_time() == null) {
                                    return 1;
                                }
                                // Videos inside one task are ordered by their shifted times,
                                // parsed as numbers; a null time sorts first.
                                return (int) (CommonUtil.parseLongSafe(o1.getVideo_play_time()) - CommonUtil.parseLongSafe(o2.getVideo_play_time()));
                            }
                        });
                        // Tasks are appended in start order, so the combined list stays ordered
                        // across tasks.
                        allVideos.addAll(sortedVideos);
                        // 更新总时间
                        total_time += CommonUtil.parseLongSafe(todo.getTotal_time());
                    }
                    if (allVideos.size() > 0) {
                        //先只用白板视频
                        for (RecodeVideoBean video : allVideos) {
                            // Only type 2 videos enter the playlist, and all other types are
                            // dropped.
                            if (video.getVideo_type() == 2) {
                                recodeVideos.add(video);
                            }
                        }
                        // A new list restarts the position. The controller receives the list only
                        // when at least one video is left, otherwise it keeps what it had.
                        lastPosition = 0;
                        if (recodeVideos.size() > 0) {
                            livePlayerController.setVideoList(recodeVideos);
                        }
                    }
                }
            }
        });
    }

    /**
     * The two extra keys set here must match the ones read in onCreate.
     */
    public static void start(Context context, String recodeId, boolean isContinuePlay) {
        Intent starter = new Intent(context, LiveRecodeMirrorActivity.class);
        starter.putExtra("RecodeId", recodeId);
        starter.putExtra("IsContinuePlay", isContinuePlay);
        context.startActivity(starter);
    }

    // 投屏错误回调
    private void onCastError(int what, int extra) {
        // Only the first argument goes into the logged message; the second one is not used.
        String msg = "发生错误，错误代码：" + what;
        LogUtils.logWithTag("乐播云错误事件回调", msg);
        showCastFailed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // 设置全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Window features and flags are set before super.onCreate and before setContentView,
        // because requestWindowFeature must be called before content is added.
        super.onCreate(savedInstanceState);

        binding = (ActivityLiveRecodeMirrorBinding) DataBindingUtil.setContentView(this, R.layout.activity_live_recode_mirror);
        binding.setActivity(this);
        binding.setSelected(false);
        player = new VideoLoader(activityContext);
        // The handler is made here, on the main thread, so its messages update views on the UI
        // thread.
        handler = new RecodeHandler();
        recodeId = getIntent().getStringExtra("RecodeId");
        isContinuePlay = getIntent().getBooleanExtra("IsContinuePlay", false);
        ProgramRecordStore.setDoTask(false);
        binding.sbMirrorProgress.setOnSeekBarChangeListener(seekBarListener);
        player.setLoadCallback(playerListener);
        binding.vodQualityView.setCallback(qualityListener);
        // The controller must exist before loadRecodeList runs, because that response hands the
        // playlist to it.
        livePlayerController = new RecodePlayer("白板集：", binding.videoBoard, controllerListener);
        loadLiveInfo();
        loadRecodeList();
        registerNetworkReceiver();

    }

    /**
     * Each message first hides the reconnect control and shows the status text in the active
     * layout, which undoes what showCastFailed did, and then applies the state chosen by arg1.
     */
    class RecodeHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (isLiveMode) {
                binding.llMirrorSmallReconnect.setVisibility(View.GONE);
                binding.tvMirrorSmallState.setVisibility(View.VISIBLE);
            } else {
                binding.tvMirrorBigReconnect.setVisibility(View.GONE);
                binding.tvMirrorBigState.setVisibility(View.VISIBLE);
            }
            // Handled codes are 1 connecting, 2 playing, 3 paused, 4 stopped, 9 error and 11
            // progress. Any other code only resets the status views.
            switch (msg.arg1) {
                // 连接中
                case 1:
                    if (isLiveMode) {
                        binding.tvMirrorSmallState.setText("投屏中...");
                    } else {
                        binding.tvMirrorBigState.setText("投屏中...");
                    }
                    if (isLiveMode) {
                        // Turns the saved position into an offset for the player; for example,
                        // lastPosition 42 becomes 42000, which blocks playback and seeks there
                        // while the cast connects.
                        int startTimeShift = (int) (lastPosition * 1000L);
                        livePlayerController.updateCanPlay(false, startTimeShift);
                        livePlayerController.seekTo(startTimeShift);
                    }
                    break;
                // 播放中
                case 2:
                    isPlaying = true;
                    isPaused = false;
                    binding.ivMirrorPlay.setImageResource(R.drawable.icon_tv_pause);
                    if (isLiveMode) {
                        binding.tvMirrorSmallState.setText("正在播放");
                        binding.tvMirrorSmallDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        binding.tvMirrorBigState.setText("正在播放");
                        binding.tvMirrorBigDevice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    if (isLiveMode) {
                        int startTimeShift = (int) (lastPosition * 1000L);
                        livePlayerController.updateCanPlay(true, startTimeShift);
                        // Playback is allowed from the saved offset, and loadFirst runs only on
                        // the first playing state since the last reset.
                        if (!hasStartedPlayback) {
                            livePlayerController.loadFirst();
                            hasStartedPlayback = true;
                        }
                    }
                    break;
                // 暂停
                case 3:
                    binding.ivMirrorPlay.setImageResource(R.drawable.icon_tv_play);
                    isPlaying = false;
                    if (isLiveMode) {
                        livePlayerController.pausePlayback();
                    }
                    break;
                // 停止
                case 4:
                    isPlaying = false;
                    isPaused = true;
                    binding.ivMirrorPlay.setImageResource(R.drawable.icon_tv_refresh);
                    if (isLiveMode) {
                        livePlayerController.pausePlayback();
                    }
                    break;
                // 出错
                case 9:
                    // The error code is read from arg2, and msg.what is passed as the extra value.
                    onCastError(msg.arg2, msg.what);
                    break;
                // 进度回报
                case 11:
                    // The progress payload is a map with "Duration" and "Position" entries in
                    // seek-bar units, and both are narrowed to int for the seek bar.
                    HashMap<String, Long> what = (HashMap<String, Long>) msg.obj;
                    long duration = what.get("Duration");
                    long position = what.get("Position");
                    LogUtils.logStub("投屏进度", "播放进度：" + position + ",总进度：" + duration);
                    int max = (int) duration;
                    binding.sbMirrorProgress.setMax(max);
                    int progress = (int) position;
                    binding.sbMirrorProgress.setProgress(progress);
                    binding.tvMirrorCurrent.setText(CommonUtil.formatMillis(progress * 1000));
                    binding.tvMirrorDuration.setText(CommonUtil.formatMillis(max * 1000));
                    // 保存播放进度
                    if (lastPosition != position) {
                        // Progress that moved since the last report counts as playing again. For
                        // example, a report of 41 after 40 restores the pause icon and "正在播放" and
                        // saves progress 41 of max, while a repeated 40 saves nothing.
                        binding.ivMirrorPlay.setImageResource(R.drawable.icon_tv_pause);
                        if (isLiveMode) {
                            binding.tvMirrorSmallState.setText("正在播放");
                        } else {
                            binding.tvMirrorBigState.setText("正在播放");
                        }
                        isPlaying = true;
                        isPaused = false;
                        if (videoId != null) {
                            ProgramRecordStore.savePlayProgress(currentActivity, videoId, progress, max);
                        }
                    }
                    // Updated after the comparison, so the next report is compared with this one.
                    lastPosition = position;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logStub("recodeplayer", "onDestroy()===============");
        // unregisterReceiver throws if the receiver is not registered, and that exception is
        // caught and ignored here.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
        binding.videoBoard.onDestroy();
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Besides connectivity changes, the receiver also listens for the app's own
        // "UPDATE_NETLIMIT" broadcast.
        filter.addAction("UPDATE_NETLIMIT");
        registerReceiver(networkReceiver, filter);
    }

    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions lead to the same step, and only in live mode: the whiteboard
            // controller's isConnected is called.
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                case "UPDATE_NETLIMIT":
                    if (isLiveMode) {
                        livePlayerController.isConnected();
                    }
                    break;
                default:

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for request code 220 and only when result data comes back.
        if (requestCode == 220 && data != null) {
            refreshPlayer();
        }
    }

    public void toggleQualityList() {
        if (binding.vodQualityView.getVisibility() == View.VISIBLE) {
            binding.vodQualityView.setVisibility(View.GONE);
        } else {
            binding.vodQualityView.setVisibility(View.VISIBLE);
        }
    }

    public void showCourseware() {
        // isFastClick filters repeated taps before any dialog or request.
        if (CommonUtil.isFastClick()) {
            return;
        }
        // When courseware is known to exist, the dialog opens at once; any open dialog is
        // dismissed first, so only one dialog is showing.
        if (hasCourseware) {
            if (introDialog != null) {
                introDialog.dismiss();
                introDialog = null;
            }
            introDialog = new LiveIntroDialog(currentActivity);
            introDialog.show(liveClassData.getId());
            return;
        }
        // Otherwise the server is asked whether courseware exists, with no cache, and the answer
        // is stored in hasCourseware for later taps.
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.checkCoursewareUrl()) + "&id=" + liveClassData.getId();
        LogUtils.log("url:" + url);
        OkgoUtils.requestGet(currentActivity, url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String resultStr) throws Exception {
                LogUtils.log("result:" + resultStr);
                ResultBean result = new Gson().fromJson(resultStr, ResultBean.class);
                // Error "0" means courseware exists and opens the dialog; any other value records
                // that there is none and shows "暂无课件".
                if ("0".equals(result.getError())) {
                    hasCourseware = true;
                    if (introDialog != null) {
                        introDialog.dismiss();
                        introDialog = null;
                    }
                    introDialog = new LiveIntroDialog(currentActivity);
                    introDialog.show(liveClassData.getId());
                } else {
                    hasCourseware = false;
                    CommonUtil.showShortToast(currentActivity, "暂无课件");
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, CacheMode.NO_CACHE, null);
    }

    /**
     * Finishes the page only when the user confirms; cancel keeps the cast running.
     */
    public void showExitConfirm() {
        new MirrorDialog(currentActivity, "你正在进行投屏,是否确认退出？", "确定", new MirrorDialog.OnAskListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancle() {

            }
        }).show();
    }

    MirrorDialog exitDialog = null;

    /**
     * The back key calls this to toggle the exit prompt. A second press dismisses the open prompt,
     * and cancel clears the reference so the next press builds a new one.
     */
    public void toggleExitDialog() {
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        } else {
            exitDialog = new MirrorDialog(this, "是否退出直播间？", new MirrorDialog.OnAskListener() {
                @Override
                public void onSure() {
                    // ActivityStack.finishFirst is called with LiveRecode1HalfActivity before this
                    // page finishes itself.
                    ActivityStack.finishFirst(LiveRecode1HalfActivity.class);
                    finish();
                }

                @Override
                public void onCancle() {
                    exitDialog = null;
                }
            });
            exitDialog.show();
        }
    }

    /**
     * Closes the quality list first, then toggles the top and bottom bars, so this can show the
     * bars as well as hide them.
     */
    public void hideControls() {
        binding.vodQualityView.setVisibility(View.GONE);
        toggleControls();
    }

    public void refreshPlayer() {
    }

    public void onPlayerIdle() {
    }

    public void refreshProgress() {
        refreshPlayer();
    }

    /**
     * Acts only in the paused or stopped state. It clears the position, the seek bar and the
     * first-load flag, so the next playing state starts from zero and calls loadFirst again.
     */
    public void resetPlayback() {
        if (isPaused) {
            lastPosition = 0;
            hasStartedPlayback = false;
            binding.sbMirrorProgress.setProgress(0);
            refreshPlayer();
        }
    }

    public void openProducts() {
        // Uses the class data from loadLiveInfo, so it needs that response to have arrived.
        RecommendProductListActivity.start((BaseActivity) activityContext, liveClassData.getId(), 0, liveClassData.getWelfare_title(), "4");
    }

    /**
     * The bottom bar's visibility decides the new state for both bars, so they always show or hide
     * together.
     */
    public void toggleControls() {
        if (binding.rlMirrorBottom.getVisibility() == View.VISIBLE) {
            binding.rlMirrorBottom.setVisibility(View.GONE);
            binding.rlMirrorTop.setVisibility(View.GONE);
        } else {
            binding.rlMirrorBottom.setVisibility(View.VISIBLE);
            binding.rlMirrorTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys are consumed and do nothing, and back opens or closes the exit prompt
        // instead of finishing the page; all other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // 拦截音量键
                return true;
            case KeyEvent.KEYCODE_BACK:
                toggleExitDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
