/*
 * Runs a course-column screen: a video player, a horizontal strip of the lesson's video files, and
 * a two-page pager with a lesson-index tab and an assignment tab. onCreate reads a VideoId or
 * JiemuId extra. It registers a broadcast receiver and an observer on the system auto-rotate
 * setting, then builds the views and calls loadData. Each GET response is parsed with Gson into
 * columnInfo, and bindColumnInfo fills jiemu, fileList and the tab titles, picks the last-watched
 * file and plays it through playCurrentFile. currentIndex, fileList and columnInfo are shared by
 * the file-click handler, the play-finish callback and every reload. The orientation listener and
 * the rotate-lock listener together switch the player between inline and full-screen layouts.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.FragmentListAdapter;
import com.evtetro.dygq.adapter.master.MasterTvFileAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.master.MasterJiemuItemEntity;
import com.evtetro.dygq.bean.gson.master.MasterToCompleteBean;
import com.evtetro.dygq.bean.gson.master.MasterTvColumnInfoBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.databinding.ActivityMasterTvColumnBinding;
import com.evtetro.dygq.event.TypeStatusEvent;
import com.evtetro.dygq.fragment.master.MasterCourseTvIndexFragment;
import com.evtetro.dygq.fragment.master.MasterCourseTvTaskFragment;
import com.evtetro.dygq.module.tcplayer.controller.PlayerControllerHub;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.SmoothScrollLayoutManager;
import com.evtetro.dygq.ui.live.LiveTopBar;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every layout change goes through setFullScreenLayout or setNormalLayout, which size
 * binding.playLayout from the current request play mode.
 */
public class MasterTvColumnActivity extends ImmesionTransActivity {

    /**
     * Play-mode values compared with SuperPlayerView.getRequestPlayMode(); together these three
     * are the modes in which the orientation listener may be enabled.
     */
    private static final int STATE_FULL = 2;
    private static final int MODE_VERTICAL_FULL_SCREEN = 5;
    private static final int MODE_HORIZONTAL_FULL_SCREEN = 6;

    public ActivityMasterTvColumnBinding binding;
    private OrientationEventListener orientationListener;
    /**
     * video and jiemu are copied out of columnInfo by bindColumnInfo and keep their earlier values
     * when a later response lacks them.
     */
    private MasterTvColumnInfoBean.DataBean.VideoBean video;
    private MasterTvColumnInfoBean.DataBean.JiemuBean jiemu;
    private MasterTvColumnInfoBean.DataBean columnInfo;
    private MasterTvFileAdapter fileAdapter;
    /**
     * The files of the current jiemu; currentIndex indexes into it, and it stays null until a
     * response with a jiemu arrives.
     */
    private ArrayList<FileBean> fileList;
    private ContentObserver contentObserver;

    /**
     * Mirrors the lock button of both player controllers and is written only by
     * rotateLockListener.
     */
    private boolean isRotateLocked = false;
    /**
     * Mirrors the system auto-rotate setting; while true the orientation listener ignores every
     * reading.
     */
    private boolean isAutoRotateOff = false;
    public String videoId;
    public String jiemuId;
    /**
     * Survives reloads when still in range of the new file list; bindColumnInfo resets it to 0
     * otherwise.
     */
    private int currentIndex = 0;
    /**
     * When true, onPause and onResume leave the player untouched.
     */
    private boolean keepPlayingInBackground = false;

    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Callbacks from the video view that drive layout, auto-advance, back handling and background
     * music.
     */
    private SuperPlayerView.VideoPlayCallback playerCallback = new SuperPlayerView.VideoPlayCallback() {

        @Override
        public void onScreenOrientationLand(boolean isLAND) {
            // The mode is read before the layout change, and the same value decides whether the
            // orientation listener runs afterwards.
            int mode = binding.videoView.mSuperPlayerView.getRequestPlayMode();
            if (isLAND) {
                fullScreenLayout();
            } else {
                normalLayout();
            }
            // In STATE_FULL the listener is turned on unless rotation is locked. In modes 5 and 6
            // it is left as it was, and in any other mode it is turned off.
            if (mode == STATE_FULL && !isRotateLocked) {
                orientationListener.enable();
            }
            if (mode != STATE_FULL && mode != MODE_VERTICAL_FULL_SCREEN && mode != MODE_HORIZONTAL_FULL_SCREEN) {
                orientationListener.disable();
            }
        }

        @Override
        public void onPlayFinish() {
            // Auto-advance: with 3 files and currentIndex 1, the index becomes 2 and that file
            // plays. The index still advances when video_status is not 1, but nothing plays.
            if (currentIndex + 1 < fileList.size()) {
                currentIndex++;
                if (columnInfo.getVideo_status() == 1) {
                    playCurrentFile();
                }
            } else {
                // On the last file the index stays where it is, so the list does not wrap around.
                CommonUtil.showShortToast(mActivity, "章节列表播放结束");
            }
        }

        @Override
        public void onBack() {
            // Either landscape goes back to the inline layout. Any other requested orientation
            // finishes the activity.
            int mode = getRequestedOrientation();
            if (mode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || mode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                normalLayout();
            } else {
                finish();
            }
        }

        @Override
        public void onUpdatePlayState(boolean isPlay) {
            // Pauses the app's music service when video playback starts while music is flagged as
            // playing, so the two do not sound together.
            if (isPlay && MyApp.isPlaying) {
                MusicService.pause(mActivity);
            }
        }

        private void fullScreenLayout() {
            setFullScreenLayout();
        } // 全屏

        private void normalLayout() {
            setNormalLayout();
        } // 还原
    };

    /**
     * Registered on both the window and full-screen controllers in initViews. It does nothing
     * until orientationListener exists.
     */
    PlayerControllerHub.RotateLockListener rotateLockListener = new PlayerControllerHub.RotateLockListener() {

        @Override
        public void onRotateLockChanged(boolean isLock) {
            if (orientationListener != null) {
                if (isLock) {
                    orientationListener.disable();
                    CommonUtil.showShortToast(mContext, "已锁屏");
                } else {
                    // Unlocking re-enables the listener only in the full-screen modes, so an
                    // inline player never starts auto-rotating.
                    int mode = binding.videoView.mSuperPlayerView.getRequestPlayMode();
                    if (mode == STATE_FULL || mode == MODE_VERTICAL_FULL_SCREEN || mode == MODE_HORIZONTAL_FULL_SCREEN) {
                        orientationListener.enable();
                    }
                }
                // The lock state is pushed to both controllers so their lock buttons agree
                // whichever one was tapped.
                isRotateLocked = isLock;
                binding.videoView.mSuperPlayerView.windowController.setRotateLockOn(isLock);
                binding.videoView.mSuperPlayerView.fullScreenController.setRotateLockOn(isLock);
            }
        }
    };

    /**
     * Every broadcast first reaches each fragment, then the switch handles the actions this screen
     * reacts to. HUANKE_SUCCESS has no case, so it reaches only the fragments.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            for (BaseFragment fragment : fragments) {
                fragment.onReceiveBroadcast(intent);
            }

            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                case "REFRESH_PRODUCT":
                case "ACTION_GET_COUPON":
                    loadData();
                    break;
                case "android.net.conn.CONNECTIVITY_CHANGE":
                case "UPDATE_NETLIMIT":
                    binding.videoView.onConnectChange();
                    break;
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    String goodsid = intent.getStringExtra("goodsid");
                    // A purchase reloads the screen only when its goodsid equals the current
                    // video's. With no video loaded, nothing happens.
                    if (video != null && video.getGoodsid() != null && video.getGoodsid().equals(goodsid)) {
                        loadData();
                    }
                    break;
                case "CHANGE_TO_PLAY":
                    binding.videoView.onPause();
                    break;
            }
        }
    };

    /**
     * Reads the setting once right away, then keeps isAutoRotateOff in step. The Handler is
     * created on the thread that calls this, which is the main thread from onCreate. The observer
     * is removed in onDestroy.
     */
    private void initRotationObserver() {
        updateAutoRotateState();
        contentObserver = new ContentObserver(new Handler()) {

            @Override
            public void onChange(boolean selfChange) {
                updateAutoRotateState();
            }

        };
        mActivity.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, contentObserver);
    }

    /**
     * The setting defaults to 0 when it is missing. Any value other than 0 or 1 leaves the flag
     * unchanged.
     */
    private void updateAutoRotateState() {
        int isAutoRotate = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (isAutoRotate == 0) {
            isAutoRotateOff = true;
        } else if (isAutoRotate == 1) {
            isAutoRotateOff = false;
        }
    }

    /**
     * Builds pages, tabs, the file strip, the orientation listener and the player sizing. It must
     * run after videoId and jiemuId are read and before loadData.
     */
    private void initViews() {
        ProgramRecordStore.setDoTask(true);
        // One index and one task fragment per id that is present. The tab bar always shows two
        // titles.
        if (CommonUtil.isValidString(videoId)) {
            fragments.add(MasterCourseTvIndexFragment.newVideoInstance(videoId));
            fragments.add(MasterCourseTvTaskFragment.newVideoInstance(videoId));
        }

        if (CommonUtil.isValidString(jiemuId)) {
            fragments.add(MasterCourseTvIndexFragment.newJiemuInstance(jiemuId));
            fragments.add(MasterCourseTvTaskFragment.newJiemuInstance(jiemuId));
        }

        tabTitles.add("课时目录");
        tabTitles.add("作业");
        FragmentListAdapter adapter = new FragmentListAdapter(mActivity, fragments);
        binding.page.setAdapter(adapter);
        binding.page.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeping every page created lets all fragments receive broadcasts. With swiping disabled,
        // only tab taps change the page, and the page callback keeps the tab highlight in sync.
        binding.page.setOffscreenPageLimit(fragments.size());
        binding.page.setUserInputEnabled(false);
        binding.tab.init(new String[]{"课时目录", "作业"}, new ChooseTabView.OnItemChooseListener() {

            @Override
            public void onChoose(int position) {
                binding.page.setCurrentItem(position);
            }
        });

        binding.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tab.update(position);
            }
        });

        fileAdapter = new MasterTvFileAdapter(mContext);
        LinearLayoutManager manager = new SmoothScrollLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.files.setLayoutManager(manager);
        binding.files.addItemDecoration(new HLineItemDecoration(mContext, 10, true));
        binding.files.setAdapter(fileAdapter);
        // The listener is created disabled. Only playerCallback and rotateLockListener enable it,
        // and only in full-screen modes.
        orientationListener = new OrientationEventListener(mContext) {
            // newAngle is the latest reading snapped to a right angle. appliedAngle is the last
            // one acted on, and both start at 0.
            int newAngle;
            int appliedAngle;

            @Override
            public void onOrientationChanged(int orientation) {
                if (isAutoRotateOff) {
                    return;
                }

                // Only readings within 10 degrees of a right angle count. Readings in between keep
                // the last newAngle: 45 changes nothing, 85 gives 90. ORIENTATION_UNKNOWN (-1), as
                // reported for a device lying flat, changes nothing either.
                if (orientation > 350 || (orientation >= 0 && orientation < 10)) {
                    newAngle = 0;
                } else if (orientation > 80 && orientation < 100) {
                    newAngle = 90;
                } else if (orientation > 170 && orientation < 190) {
                    newAngle = 180;
                } else if (orientation > 260 && orientation < 280) {
                    newAngle = 270;
                }

                // Acts only when the snapped angle changes. A reading of 265 gives 270, which
                // requests LANDSCAPE, sets mode 6 and switches to the full-screen layout. A
                // reading of 85 gives 90, which requests REVERSE_LANDSCAPE. A first reading of 5
                // does nothing, because appliedAngle is already 0.
                if (appliedAngle != newAngle) {
                    appliedAngle = newAngle;
                    int rotation = getRequestedOrientation();
                    if (appliedAngle == 0 && rotation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        // 切回竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        binding.videoView.mSuperPlayerView.setRequestPlayMode(MODE_VERTICAL_FULL_SCREEN);
                        setNormalLayout();
                    } else if (appliedAngle == 180 && rotation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        // 切回反向竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        binding.videoView.mSuperPlayerView.setRequestPlayMode(MODE_VERTICAL_FULL_SCREEN);
                        setNormalLayout();
                    } else if (appliedAngle == 90 && rotation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        // 切到反向横屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        binding.videoView.mSuperPlayerView.setRequestPlayMode(MODE_HORIZONTAL_FULL_SCREEN);
                        setFullScreenLayout();
                    } else if (appliedAngle == 270 && rotation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        binding.videoView.mSuperPlayerView.setRequestPlayMode(MODE_HORIZONTAL_FULL_SCREEN);
                        setFullScreenLayout();
                    }
                }
            }
        };

        binding.topbar.titleLayout.setVisibility(View.GONE);
        binding.topbar.setListener(new LiveTopBar.OnActionListener() {

            @Override
            public void onBack() {
                finish();
            }
        });

        // On API 21 and above, the top bar and the player are pushed down by the status bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getStatusBarHeight(), 0, 0);
            binding.topbar.setLayoutParams(params);
        }

        binding.videoView.setViewType(0);
        binding.videoView.setVideoPlayCallback(playerCallback);
        int videoWidth = DisplayUtils.getScreenWidth(mActivity);
        // Inline height is 18/32 (16:9) of the screen width with integer division. For example,
        // 1080 * 18 / 32 = 607.
        int videoHeight = videoWidth * 18 / 32;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(videoWidth, videoHeight);
            lp.setMargins(0, getStatusBarHeight(), 0, 0);
            binding.playLayout.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(videoWidth, videoHeight);
            binding.playLayout.setLayoutParams(lp);
        }

        // Both controllers report lock changes to the same listener, so isRotateLocked holds one
        // state for both.
        binding.videoView.mSuperPlayerView.windowController.setRotateLockListener(rotateLockListener);
        binding.videoView.mSuperPlayerView.fullScreenController.setRotateLockListener(rotateLockListener);
        binding.videoView.mSuperPlayerView.setOptionVisible(false);
        // 设置监听器
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                currentIndex = i;
                if (columnInfo.getVideo_status() == 1) {
                    playCurrentFile();
                }
            }
        });
    }

    /**
     * Each present id triggers its own request, and both responses end in bindColumnInfo, so the
     * response that arrives last decides what is shown.
     */
    private void loadData() {
        if (CommonUtil.isValidString(videoId)) {
            loadVideoInfo();
            ModelItemRequest.requestModelItem(mActivity, "200", videoId);
        }
        if (CommonUtil.isValidString(jiemuId)) {
            loadJiemuInfo();
            ModelItemRequest.requestModelItem(mActivity, "200", jiemuId);
        }
    }

    /**
     * Fetches the jiemu's column info. Unlike loadVideoInfo, it shows no loading indicator.
     */
    private void loadJiemuInfo() {
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.masterclassJmV1Url());
        url += "&id=" + jiemuId;
        LogUtils.log("url:" + url);
        requestGet(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(MasterTvColumnActivity.this.mContext, "加载视频信息失败");
            }

            @Override
            public void onResponse(String res) throws Exception {
                super.onResponse(res);
                MasterTvColumnInfoBean bean = new Gson().fromJson(res, MasterTvColumnInfoBean.class);
                if (bean != null && bean.getData() != null) {
                    MasterTvColumnInfoBean.DataBean data = bean.getData();
                    columnInfo = data;
                    bindColumnInfo();
                    return;
                }

                // A response without data is routed into onFailure with an empty exception, so it
                // shows the same toast as a network failure.
                this.onFailure(new Exception());
            }
        });
    }

    /**
     * The width takes the longer screen side and the height the shorter, whatever orientation the
     * screen reports at that moment. For a 1080x2340 screen, the player becomes 2340x1080 with no
     * margins and the top bar hidden.
     */
    private void setFullScreenLayout() {
        int mode = binding.videoView.mSuperPlayerView.getRequestPlayMode();
        binding.topbar.setBackgroundResource(R.color.black_unt_60);
        binding.topbar.setVisibility(View.GONE);

        int width;
        int height;
        int[] screenWH = DisplayUtils.getScreenSize(mActivity);
        if (screenWH[1] > screenWH[0]) {
            width = screenWH[1];
            height = screenWH[0];
        } else {
            width = screenWH[0];
            height = screenWH[1];
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(0, 0, 0, 0);
        binding.playLayout.setLayoutParams(lp);
    }

    /**
     * The width takes the shorter side. In STATE_FULL or vertical full screen, the player fills
     * the whole portrait screen and the top bar is hidden. Otherwise it is 16:9 below the status
     * bar with the transparent top bar shown; on 1080x2340 that is 1080x607.
     */
    private void setNormalLayout() {
        int mode = binding.videoView.mSuperPlayerView.getRequestPlayMode();
        if (mode == STATE_FULL || mode == MODE_VERTICAL_FULL_SCREEN) {
            binding.topbar.setVisibility(View.GONE);
        } else {
            binding.topbar.setBackgroundResource(R.color.translate);
            binding.topbar.setVisibility(View.VISIBLE);
        }

        int width;
        int height;
        int[] screenWH = DisplayUtils.getScreenSize(mActivity);
        if (screenWH[1] > screenWH[0]) {
            width = screenWH[0];
            height = screenWH[1];
        } else {
            width = screenWH[1];
            height = screenWH[0];
        }

        if (mode != STATE_FULL && mode != MODE_VERTICAL_FULL_SCREEN) {
            height = width * 18 / 32;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mode != STATE_FULL && mode != MODE_VERTICAL_FULL_SCREEN) {
            lp.setMargins(0, getStatusBarHeight(), 0, 0);
        }
        binding.playLayout.setLayoutParams(lp);
    }

    /**
     * Set only when onPause really paused a playing video, so onResume does not start a video the
     * user had paused.
     */
    private boolean wasPlayingBeforePause = false;

    private void pausePlayerIfPlaying() {
        if (binding.videoView.playstate()) {
            binding.videoView.onPause();
            wasPlayingBeforePause = true;
        }
    }

    private void resumePlayerIfPaused() {
        if (wasPlayingBeforePause) {
            binding.videoView.onResume();
            wasPlayingBeforePause = false;
        }
    }

    /**
     * Requires a non-null fileList with currentIndex in range. A file with an id is played by id,
     * with the jiemu id, the position and the jiemu catid passed alongside. Otherwise its URL is
     * used, and with neither a toast is shown.
     */
    private void playCurrentFile() {
        FileBean bean = fileList.get(currentIndex);
        fileAdapter.setSelectedIndex(currentIndex);
        bean.setIndex(currentIndex);
        String vid = bean.getId();
        if (CommonUtil.isValidString(vid)) {
            binding.videoView.setVedioId(vid);
            binding.videoView.setVideoId(jiemu.getId());
            binding.videoView.setVideoPosition(currentIndex);
            binding.videoView.setGoodsId(jiemu.getCatid());
        } else if (CommonUtil.isValidString(bean.getUrl())) {
            binding.videoView.setVedioUrl(bean.getUrl());
        } else {
            CommonUtil.showShortToast(mActivity, "视频源地址获取失败：请联系客服！");
        }
    }

    /**
     * The receiver is unregistered in onDestroy.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("UPDATE_NETLIMIT");
        filter.addAction("CHANGE_TO_PLAY");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("USER_EXIST");
        filter.addAction("HUANKE_SUCCESS");
        registerReceiver(receiver, filter);
    }

    /**
     * The extra keys must match those read in onCreate. Each launcher sets only one id.
     */
    public static void startByJiemuId(Context context, String jiemuId) {
        Intent intent = new Intent(context, MasterTvColumnActivity.class);
        intent.putExtra("JiemuId", jiemuId);
        context.startActivity(intent);
    }

    public static void startByVideoId(Context context, String videoId) {
        Intent intent = new Intent(context, MasterTvColumnActivity.class);
        intent.putExtra("VideoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Applies columnInfo to the screen. It is called on every successful load, so each step must
     * work with the values a previous load left behind.
     */
    private void bindColumnInfo() {
        if (columnInfo.getVideo() != null) {
            video = columnInfo.getVideo();
        }


        // 章节信息
        if (columnInfo.getJiemu() != null) {
            // 课时目录
            binding.infoLayout.setVisibility(View.VISIBLE);
            jiemu = columnInfo.getJiemu();
            fileList = columnInfo.getJiemu().getFile();
            // A null list or an index beyond the new list's size resets the index. For example,
            // index 4 with 3 files becomes 0.
            if (fileList == null || currentIndex >= fileList.size()) {
                currentIndex = 0;
            }
            fileAdapter.setNewData(fileList);
            binding.title.setText(jiemu.getTitle());
            binding.videoView.mSuperPlayerView.setTitle(jiemu.getTitle());
            binding.courseHours.setText("课时 " + jiemu.getNo());
            // The file strip is shown only when there is more than one file to choose from.
            if (fileList != null && fileList.size() > 1) {
                binding.files.setVisibility(View.VISIBLE);
            } else {
                binding.files.setVisibility(View.GONE);
            }
        }

        int totalTaskCount = 0;

        if (jiemu != null) {
            totalTaskCount = jiemu.getTask_total();
        }

        // With no tasks the assignment tab is grey and disabled. Otherwise it shows done/total,
        // for example "作业 (2/5)", and setTabDisable(-1) leaves it enabled.
        if (totalTaskCount == 0) {
            binding.tab.setTitle(1, "作业 (" + totalTaskCount + ")", 0xff999999);
            binding.tab.setTabDisable(1);
        } else {
            binding.tab.setTitle(1, "作业 (" + jiemu.getTask_done() + "/" + jiemu.getTask_total() + ")", 0xff333333);
            binding.tab.setTabDisable(-1);
        }

        // This overrides the task-tab settings above: with video_status 0, no jiemu, or no
        // logged-in user, the info area is hidden and the assignment tab is disabled.
        if (columnInfo.getVideo_status() == 0 || columnInfo.getJiemu() == null || UserDao.getCurrentUser(this) == null) {
            binding.infoLayout.setVisibility(View.GONE);
            binding.tab.setTabDisable(1);
            binding.tab.setTitle(1, "作业", 0xff999999);
        }
        binding.setTabPosition(columnInfo.getVideo_status());

        // Restores the last-watched file. Its progress is stored under its source, and the file
        // whose id equals that source becomes current. With file ids [a, b, c] and source b,
        // currentIndex becomes 1. If no id matches, the index is kept.
        if (columnInfo.getVideo_status() == 1 && (fileList != null && fileList.size() > 0 && jiemu.getHistory() != null)) {
            // 寻找上一次播放的视频
            int progress = Integer.parseInt(jiemu.getHistory().getProgress());
            int duration = Integer.parseInt(jiemu.getHistory().getDuration());
            String source = jiemu.getHistory().getSource();
            ProgramRecordStore.savePlayProgress(mContext, source, progress, duration);

            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getId() != null && fileList.get(i).getId().equals(source)) {
                    currentIndex = i;
                    break;
                }
            }
        }

        // Auto-play happens only when video_status is 1 and there is at least one file.
        if (columnInfo.getVideo_status() == 1 && fileList != null && fileList.size() > 0) {
            playCurrentFile();
        }
    }

    /**
     * Prefers the video's goodsid, falls back to the jiemu's, and shows a "loading" toast when
     * neither has been loaded.
     */
    public void openProductPage() {
        if (video != null && CommonUtil.isValidString(video.getGoodsid())) {
            ProductActivityV1.launch(mActivity, video.getGoodsid());
        } else if (jiemu != null) {
            ProductActivityV1.launch(mActivity, jiemu.getGoodsid());
        } else {
            CommonUtil.showShortToast(mActivity, "数据加载中");
        }
    }

    /**
     * Notifies other subscribers through an EventBus event, then refreshes the tab bar at the
     * assignment tab.
     */
    public void onTaskCompleted() {
        EventBus.getDefault().post(new MasterToCompleteBean());
        binding.tab.update(1);
    }


    /**
     * Fetches column info by videoId. The loading indicator shown here is hidden on the failure
     * path.
     */
    public void loadVideoInfo() {
        showLoading();
        String url = ApiUrls.appendUserParams(mContext, ApiUrls.masterclassTvV1Url());
        url += "&id=" + videoId;
        LogUtils.log("url:" + url);
        requestGet(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(MasterTvColumnActivity.this.mContext, "加载视频信息失败");
                hideLoading();
            }

            @Override
            public void onResponse(String res) throws Exception {
                super.onResponse(res);
                MasterTvColumnInfoBean bean = new Gson().fromJson(res, MasterTvColumnInfoBean.class);
                if (bean != null && bean.getData() != null) {
                    MasterTvColumnInfoBean.DataBean data = bean.getData();
                    columnInfo = data;
                    bindColumnInfo();
                    return;
                }

                this.onFailure(new Exception());
            }
        });
    }

    /**
     * Delivered on the main thread. It switches the screen to another jiemu and clears videoId so
     * that loadData fetches only the jiemu. currentIndex is kept if it is still in range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiemuChangeListener(MasterJiemuItemEntity bean) {
        if (bean != null) {
            jiemuId = bean.getJiemuId();
            videoId = null;
            loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // In either landscape, back asks the full-screen controller to switch to play mode 2
        // instead of leaving. Otherwise it follows onBack.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            binding.videoView.mSuperPlayerView.fullScreenController.playerHub.onRequestPlayMode(2);
        } else {
            playerCallback.onBack();
        }
    }

    /**
     * Order matters here. The ids are read before initViews and loadData, which branch on them,
     * and initRotationObserver runs before initViews so isAutoRotateOff is set before the
     * orientation listener exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = (ActivityMasterTvColumnBinding) DataBindingUtil.setContentView(this, R.layout.activity_master_tv_column);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE makes the window follow the system brightness.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(params);
        binding.setActivity(this);
        videoId = getIntent().getStringExtra("VideoId");
        jiemuId = getIntent().getStringExtra("JiemuId");
        registerReceivers();
        initRotationObserver();
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases in turn everything set up in onCreate: the settings observer, the orientation
        // listener, the receiver and the player.
        getContentResolver().unregisterContentObserver(contentObserver);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // Any exception from unregisterReceiver, such as a receiver that is not registered, is
        // swallowed so the player is still destroyed.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }

        if (binding.videoView != null) {
            binding.videoView.onDestroy();
        }
        LogUtils.log("tvonDestroy()");
    }

    /**
     * Pairs with onResume through wasPlayingBeforePause, so a video paused here resumes only if it
     * was playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("onpause");
        if (!keepPlayingInBackground) {
            pausePlayerIfPlaying();
        }
    }

    /**
     * With the default thread mode, this runs on the posting thread. It calls pause() rather than
     * onPause(), so wasPlayingBeforePause is not set and onResume will not restart the video.
     */
    @Subscribe
    public void onPlayerStatusEvent(TypeStatusEvent event) {
        if (event.getType() == 1) {
            if (binding != null) {
                binding.videoView.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!keepPlayingInBackground) {
            resumePlayerIfPaused();
        }
    }
}
