/*
 * Shows a video program page: it fetches program details from the server, fills a scrolling header
 * (titles, guest, uploader, chapter files, playlist, intro, coupons, related items) and drives a
 * TCVideoView player for the chosen file. Control runs from onCreate through loadIntentArgs,
 * initPlayerViews (which calls bindHeaderViews) and loadProgramData. The network reply then flows
 * through handleProgramResponse into bindProgramData, which calls playFileAt and loadCommentState.
 * The shared fields programId, currentIndex, fileList and programBean tie these steps together, so
 * a login, purchase, coupon or playlist pick just updates them and calls loadProgramData again. A
 * sensor listener and player callbacks switch between applyFullscreenLayout and applyNormalLayout,
 * and the lifecycle hooks pause, resume and release the player, receiver and settings observer.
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
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.program.FileRecyclerAdapter;
import com.evtetro.dygq.adapter.tv.program.VideoListAdapter;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBeanV1;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.comment.layout.CommentLoader;
import com.evtetro.dygq.common_business_module.comment.activity.CommentActivity;
import com.evtetro.dygq.common_business_module.comment.ui.CommentLayout;
import com.evtetro.dygq.dialog.ProgramBuyDialog;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.player.superplayer.SuperPlayerView;
import com.evtetro.dygq.helper.callback.ActionPressListener;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.module.tcplayer.controller.PlayerControllerHub;
import com.evtetro.dygq.module.tv.FileTextMoreView;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.SmoothScrollLayoutManager;
import com.evtetro.dygq.ui.ad.ContentAdView;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.live.land.LiveTopBar;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.ui.relate.RelatedBzView;
import com.evtetro.dygq.ui.relate.RelatedScoreView;
import com.evtetro.dygq.ui.relate.RelatedSongView;
import com.evtetro.dygq.ui.relate.RelatedTvView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.action.ProgramActionView;
import com.evtetro.dygq.ui.self.dialog.FileVecDialog;
import com.evtetro.dygq.ui.self.dialog.PlistDialog;
import com.evtetro.dygq.ui.self.dialog.WarningDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the column header, the file-list header, the playlist "more" link
 * and the buy button, which are all registered with this activity in bindHeaderViews and
 * initPlayerViews.
 */
public class TvActivity extends ImmesionTransActivity implements View.OnClickListener {
    /**
     * Assigned the newest instance in onCreate; onDestroy does not reset it.
     */
    public static TvActivity sInstance;
    TextView usernameView, artistView, timeView, fileCountView;
    ImageView columnThumbView;
    TextView columnTitleView;
    ContentBean videoBean;
    private TextView countView;
    View playLayout, playInfoLayout, fileListLayout;
    TextView programTitleView;
    CircleImageView avatorView;
    VipView_New vipView;
    View playlistLayout;
    TextView playlistMoreView;
    View introLayout, columnLayout, spaceLine, fileHeaderView;
    NoScrollListView playlistView;
    private CircleImageView memberAvatarView;
    private TextView memberInfoView;
    private TextView memberNameView, userNameView;
    private TextView overdueDateView;
    private ContentAdView contentAdView;
    TextView introView;
    RecyclerView fileRecyclerView;
    ProgramActionView actionView;
    View buyLayout;
    TextView buyButton;
    LiveTopBar topBar;
    TCVideoView videoView;
    TvActivity activityContext;
    /**
     * Chapter files of the current program, replaced on every bindProgramData; currentIndex always
     * points into this list when playFileAt runs.
     */
    ArrayList<FileBean> fileList;
    private String programId;
    /**
     * Set only by bindProgramData, and read by playFileAt, loadCommentState and the file dialog,
     * so those paths need a completed load first.
     */
    ProgramBean programBean;
    View dividerLine;
    WarningDialog warningDialog;
    TvVipTapView tvVipTapView;
    CommentLayout commentLayout;
    FileRecyclerAdapter fileAdapter;
    VideoListAdapter playlistAdapter;
    CouponGetView couponView;
    ListView listView;
    FileVecDialog fileDialog;
    private boolean hasCodeCoupon;
    private TextView descriptionView;
    private View memberMoreView;
    private ViewGroup waitingInfoLayout, memberLayout, thumbBackgroundLayout, introEmptyLayout;
    private ImageView thumbView;
    private BlurImageLoader thumbnailLoader;
    private String vipUrl;
    private ProgramBeanV1.GoodsList goodsList;
    /**
     * Cleared at the start of every loadProgramData and refilled in handleProgramResponse, so it
     * only ever holds goods of the program currently shown.
     */
    private List<String> purchasedGoodsIds = new ArrayList<>();//节目相关商品id，购买成功后据此刷新
    /**
     * Filled from CommentLoader's onReady; the action bar opens the comment panel only while it is
     * true.
     */
    private boolean commentsEnabled = false;
    private boolean isFirstLoad = false;
    /**
     * Also reused by onBackPressed in portrait, so the three-step back behaviour in onBack applies
     * to both the hardware key and the player's own back control.
     */
    private SuperPlayerView.VideoPlayCallback playerCallback = new SuperPlayerView.VideoPlayCallback() {
        @Override
        public void onBack() {
            // Back steps out in order: a forced landscape is restored to the normal layout first,
            // then an open comment panel is closed, and only then is the player released and the
            // activity finished.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                applyNormal();
            } else if (commentLayout.getVisibility() == View.VISIBLE) {
                commentLayout.close();
            } else {
                if (videoView != null)
                    videoView.onFinish();
                finish();
            }
        }

        @Override
        public void onScreenOrientationLand(boolean islsLand) {
            // Play mode 2 with the rotate lock off turns the sensor listener back on, and any mode
            // other than 2, 5 or 6 turns it off, so modes 5 and 6 leave the listener as it was.
            int flag = videoView.mSuperPlayerView.getRequestPlayMode();
            if (islsLand) {
                applyFullscreen();//全屏
            } else {
                applyNormal();//竖屏
            }
            //方向未锁定时恢复方向监听
            if (flag == 2 && !rotateLocked) {
                orientationListener.enable();
            }
            if (flag != 2 && flag != 5 && flag != 6) {
                orientationListener.disable();
            }

        }

        private void applyFullscreen() {
            TvActivity.this.applyFullscreenLayout();
        }

        private void applyNormal() {
            TvActivity.this.applyNormalLayout();
        }

        @Override
        public void onUpdatePlayState(boolean isPlay) {
            if (isPlay) {// 判断音颂是否播放，如果播放，回调暂停
                if (MyApp.isPlaying) {
                    MusicService.pauseMusic(activityContext);
                }
            }
        }

        @Override
        public void onPlayFinish() {
            // Plays the files in sequence: with 3 files, finishing index 1 starts index 2, while
            // finishing index 2 only shows the end-of-list toast.
            if (currentIndex + 1 < fileList.size()) {
                playFileAt(currentIndex + 1);
            } else {
                CommonUtil.showShortToast(activityContext, "章节列表播放结束");
            }
        }
    };
    /**
     * Becomes true only when onPause stopped a video that was playing; onResume and
     * resumeIfPausedByPlayer use it so a video the user paused stays paused on return.
     */
    boolean pausedForPlayer = false;
    /**
     * Registered in registerActionReceiver and unregistered in onDestroy; several of its cases
     * just call loadProgramData to rebuild the whole page for the current programId.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "UPDATE_NETLIMIT":
                case "android.net.conn.CONNECTIVITY_CHANGE"://同步网络状态改变
                    videoView.onConnectChange();
                    break;
                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                    loadProgramData();//加载节目详细数据
                    break;
                case "ADD_COLLECT":
                    String idA = intent.getStringExtra("id");
                    String modelIdA = intent.getStringExtra("modelid");
                    // programId is checked first so equals is never called on a null id; collect
                    // events for other items or other model ids are ignored.
                    if (CommonUtil.isValidString(programId) && programId.equals(idA) && "11".equals(modelIdA)) {//modelid 11 表示节目
                        actionView.resfresh(true);
                    }
                    break;
                case "DELETE_COLLECT":
                    String idR = intent.getStringExtra("id");
                    String modelIdR = intent.getStringExtra("modelid");
                    if (CommonUtil.isValidString(programId) && programId.equals(idR) && "11".equals(modelIdR)) {//modelid 11 表示节目
                        actionView.resfresh(false);
                    }
                    break;
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    String goodsid = intent.getStringExtra("goodsid");
                    // Reloads only when the purchased goods belongs to this program: a goodsid
                    // equal to the video_goods id collected earlier triggers a reload, while any
                    // other id is ignored.
                    if (purchasedGoodsIds.contains(goodsid)) {
                        loadProgramData();
                    }
                    break;
                case "CHANGE_TO_PLAY":
                    videoView.onPause();
                    break;
                case "ACTION_GET_COUPON":
                    loadProgramData();//加载节目详细数据
                    break;
                case "COMMENT_ZAN":
                    commentLayout.onZanReceived(intent);
                    break;
            }

        }
    };
    /**
     * Starts from the intent's "Position" extra, can be replaced by the history match in
     * bindProgramData, is updated by playFileAt and is reset to 0 whenever the playlist switches
     * program.
     */
    private int currentIndex = 0; //播放指定下标
    /**
     * Created in initPlayerViews but not enabled there; it is switched on only by
     * onScreenOrientationLand and by unlocking the rotate lock.
     */
    private OrientationEventListener orientationListener;
    /**
     * Draft danmaku text kept across trips to the input screen: it is passed back in as the
     * starting text and cleared only after a successful send.
     */
    private String danmakuText = "";
    private TextView hitsView;
    private RelatedSongView relatedSongView;
    private RelatedBzView relatedBzView;
    private RelatedScoreView relatedScoreView;
    private RelatedTvView relatedTvView;
    private View relatedLayout;
    /**
     * While this is true the sensor listener ignores every reading, so the player follows the
     * device sensor only when the system auto-rotate setting is on.
     */
    private boolean autoRotateEnabled = false; // 系统自动旋转关闭时为true
    private boolean rotateLocked = false; //是否方向锁
    private FileTextMoreView fileTextMoreView;
    /**
     * While true, onPause and onResume leave the player alone so opening the input screen does not
     * pause the video.
     */
    private boolean commentPending = false; //是否打开了弹幕输入页
    /**
     * Watches the system ACCELEROMETER_ROTATION setting; registered in onCreate and unregistered
     * in onDestroy.
     */
    private ContentObserver settingsObserver;

    public static void launch(Context activity, String id) {
        // The id must not be null, since equals is called on it. An id equal to
        // ApiUrls.mirrorVideoId opens TvMirrorActivity with ApiUrls.currentFileIndex as the
        // position.
        if (id.equals(ApiUrls.mirrorVideoId)) {
            Intent intent = new Intent(activity, TvMirrorActivity.class);
            intent.putExtra("VideoId", id);
            intent.putExtra("VideoPosition", ApiUrls.currentFileIndex);
            activity.startActivity(intent);
        } else {
            // Without a Position extra, loadIntentArgs starts currentIndex at 0, though a saved
            // history entry can still move it in bindProgramData.
            Intent intent = new Intent(activity, TvActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }

    }

    /**
     * The position becomes currentIndex through loadIntentArgs, but a server or local history
     * match in bindProgramData takes precedence over it.
     */
    public static void launchAtPosition(Context activity, String id, int position) {
        Intent intent = new Intent(activity, TvActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("Position", position);
        activity.startActivity(intent);
    }

    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    /**
     * Order matters here: loadIntentArgs must run before loadProgramData because the request URL
     * uses programId, and initPlayerViews must run before both the request and the receiver
     * because their callbacks write into the views it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("tvonCreate");
        activityContext = this;
        sInstance = this;
        // FLAG_SECURE stops the window contents from appearing in screenshots or on non-secure
        // displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_tv);
        ProgramRecordStore.setRecording(false);
        powerManager = (android.os.PowerManager) getSystemService(POWER_SERVICE);
        updateAutoRotateSetting();
        // The observer runs on a Handler of the creating thread and re-reads the setting on every
        // change, so toggling system auto-rotate takes effect without restarting the page.
        settingsObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                updateAutoRotateSetting();
            }
        };
        activityContext.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, settingsObserver);
        loadIntentArgs();
        initPlayerViews();
        loadProgramData();
        registerActionReceiver();
        pageName = "视频节目内容页";
        trackPage(pageName);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE makes this window follow the system brightness rather than any
        // earlier per-window value.
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(layoutParams);
    }

    private void loadIntentArgs() {//加载传入数据
        // With no "id" extra this stays null and is concatenated into the request URL as is.
        programId = getIntent().getStringExtra("id");
        currentIndex = getIntent().getIntExtra("Position", 0); //下标
        ModelItemRequest.requestModelItem(activityContext, "11", programId);
    }

    private void updateAutoRotateSetting() {
        // A missing setting reads as 0 and counts as auto-rotate off; a value other than 0 or 1
        // leaves the flag as it was.
        int autoRotateOn = Settings.System.getInt(activityContext.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoRotateOn == 0) {// 关闭系统自动旋转
            autoRotateEnabled = true;
        } else if (autoRotateOn == 1) {// 开启了系统自动旋转
            autoRotateEnabled = false;
        }
    }

    private void initPlayerViews() {
        topBar = (LiveTopBar) findViewById(R.id.topbar);
        // The top bar title stays hidden; playFileAt still writes the file name into its title
        // view.
        topBar.titleLayout.setVisibility(View.GONE);
        topBar.setListener(new LiveTopBar.OnActionListener() {
            @Override
            public void onBack() {
                if (videoView != null)
                    videoView.onFinish();
                finish();
            }

            @Override
            public void onTvMirror() {
            }
        });

        // On API 21 and later the top bar and the player get a top margin equal to the status bar
        // height so they sit below the status bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            topParams.setMargins(0, getStatusBarHeight(), 0, 0);
            topBar.setLayoutParams(topParams);
        }

        thumbBackgroundLayout = (ViewGroup) findViewById(R.id.bg_thumb);
        thumbView = (ImageView) findViewById(R.id.thumb);
        thumbnailLoader = new BlurImageLoader(activityContext, thumbView, 5, 5);

        waitingInfoLayout = (ViewGroup) findViewById(R.id.waiting_info);
        descriptionView = (TextView) findViewById(R.id.description);

        playLayout = findViewById(R.id.playlayout);
        videoView = (TCVideoView) findViewById(R.id.superplayer);
        videoView.setViewType(0);
        videoView.setVideoPlayCallback(playerCallback);

        int playerWidth = DisplayUtils.getScreenWidth(activityContext);
        // Portrait player height is 16:9 of the screen width, in integer maths: a 1080 px width
        // gives 1080 * 9 / 16 = 607.
        int playerHeight = playerWidth * 9 / 16;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams v1Params = new RelativeLayout.LayoutParams(playerWidth, playerHeight);
            v1Params.setMargins(0, getStatusBarHeight(), 0, 0);
            playLayout.setLayoutParams(v1Params);
        } else {
            RelativeLayout.LayoutParams v2Params = new RelativeLayout.LayoutParams(playerWidth, playerHeight);
            playLayout.setLayoutParams(v2Params);
        }
        buyLayout = findViewById(R.id.buylayout);
        buyButton = (TextView) findViewById(R.id.dobuy);
        buyButton.setOnClickListener(this);

        // The whole info page scrolls as the header of this ListView; the adapter is created with
        // null data, so the header carries all visible content.
        listView = (ListView) findViewById(R.id.falseview);
        View headerView = LayoutInflater.from(activityContext).inflate(R.layout.layout_program_info, null);
        listView.addHeaderView(headerView);// 要在setAdapter之前add。不然下拉到底部会出现空白。
        bindHeaderViews(headerView);
        SongItemAdapter adapter = new SongItemAdapter(activityContext, null);
        listView.setAdapter(adapter);

        actionView = (ProgramActionView) findViewById(R.id.actionview);
        actionView.setOnActionPressListener(new ActionPressListener() {
            @Override
            public void onActionPress() {

                // Taps are ignored, with a log line, until loadCommentState has reported comments
                // enabled and the program has both a catid and an id.
                if (!commentsEnabled || programBean == null ||
                        !CommonUtil.isValidString(programBean.getCatid()) ||
                        !CommonUtil.isValidString(programBean.getId())) {
                    LogUtils.log("数据未加载完成....");
                    return;
                }
                commentLayout.show();
            }
        });

        warningDialog = new WarningDialog(activityContext);
        commentLayout = (CommentLayout) findViewById(R.id.clayout);
        // The panel is positioned with the portrait player height computed above.
        commentLayout.setmarginTop(playerHeight);
        // One listener is shared by both controllers so the lock icon and rotateLocked stay in
        // step; locking turns the sensor off with a toast, and unlocking turns it on only in play
        // modes 2, 5 or 6. The body is skipped until orientationListener is assigned further down
        // in this method.
        PlayerControllerHub.RotateLockListener rotateLockListener = new PlayerControllerHub.RotateLockListener() {
            @Override
            public void onRotateLockChanged(boolean isLocked) {

                if (orientationListener != null) {
                    if (isLocked) {
                        orientationListener.disable();
                        CommonUtil.showShortToast(context, "已锁屏");
                    } else {
                        int reqPlayMode = videoView.mSuperPlayerView.getRequestPlayMode();
                        if (reqPlayMode == 2 || reqPlayMode == 5 || reqPlayMode == 6) {
                            orientationListener.enable();
                        }
                    }
                    rotateLocked = isLocked;
                    videoView.mSuperPlayerView.landscapeController.setRotateLockOn(isLocked);
                    videoView.mSuperPlayerView.portraitController.setRotateLockOn(isLocked);
                }
            }
        };

        videoView.mSuperPlayerView.landscapeController.setRotateLockListener(rotateLockListener);
        videoView.mSuperPlayerView.portraitController.setRotateLockListener(rotateLockListener);

        // Readings are bucketed: from 10 to 350 only the windows 81–99, 171–189 and 261–279 pick
        // 90, 180 or 270, and anything else in that range keeps the previous target, while 0–9 and
        // 351–359 mean 0. For example 95 selects 90, 45 keeps the old target and -1 (flat device)
        // changes nothing.
        orientationListener = new OrientationEventListener(context) {
            int lastOrientation = 0;
            int targetOrientation = 0;

            @Override
            public void onOrientationChanged(int orientation) {//系统自动旋转关闭时不处理
                if (autoRotateEnabled)
                    return;
                if ((orientation <= 350) && (orientation >= 10)) {
                    if (orientation > 80 && orientation < 100) {
                        targetOrientation = 90;
                    } else if (orientation > 170 && orientation < 190) {
                        targetOrientation = 180;
                    } else if (orientation > 260 && orientation < 280) {
                        targetOrientation = 270;
                    }
                } else if (orientation >= 0) {// 接近0度的数值按0处理
                    targetOrientation = 0;
                }

                // Acts only when the bucket changes, and each branch also checks the current
                // requested orientation, so repeated readings in one bucket do not relayout the
                // player.
                if (lastOrientation != targetOrientation)
                {
                    lastOrientation = targetOrientation;

                    int cur = getRequestedOrientation();
                    // Portrait buckets set play mode 5 and the normal layout, landscape buckets
                    // set mode 6 and the fullscreen layout; sensor 90 maps to reverse landscape
                    // and 270 to landscape.
                    if (lastOrientation == 0 && cur != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        videoView.mSuperPlayerView
                                .setRequestPlayMode(5);

                        applyNormalLayout();

                    } else if (lastOrientation == 180
                            && cur != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        videoView.mSuperPlayerView.setRequestPlayMode(5);

                        applyNormalLayout();
                    } else if (lastOrientation == 90
                            && cur != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        videoView.mSuperPlayerView.setRequestPlayMode(6);
                        applyFullscreenLayout();

                    } else if (lastOrientation == 270
                            && cur != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        videoView.mSuperPlayerView.setRequestPlayMode(6);

                        applyFullscreenLayout();
                    }
                }

            }
        };
    }

    /**
     * Caches every header view into fields and wires adapters and listeners; it must finish before
     * bindProgramData, which writes into all of these fields.
     */
    private void bindHeaderViews(View headView) {
        introEmptyLayout = (ViewGroup) headView.findViewById(R.id.intro_empty_view);
        columnLayout = headView.findViewById(R.id.columnlayout);
        columnThumbView = (ImageView) headView.findViewById(R.id.cthumb);
        columnTitleView = (TextView) headView.findViewById(R.id.ctitle);
        tvVipTapView = (TvVipTapView) headView.findViewById(R.id.tv_vip);
        countView = (TextView) headView.findViewById(R.id.count);

        playInfoLayout = headView.findViewById(R.id.playout);
        programTitleView = (TextView) headView.findViewById(R.id.ptitle);
        usernameView = (TextView) headView.findViewById(R.id.username);
        artistView = (TextView) headView.findViewById(R.id.artist);

        avatorView = (CircleImageView) headView.findViewById(R.id.avator);
        vipView = (VipView_New) headView.findViewById(R.id.vip);

        timeView = (TextView) headView.findViewById(R.id.time);
        hitsView = (TextView) headView.findViewById(R.id.hits);

        fileListLayout = headView.findViewById(R.id.flistlayout);
        fileHeaderView = headView.findViewById(R.id.ftop);
        fileCountView = (TextView) headView.findViewById(R.id.fcount);
        fileRecyclerView = (RecyclerView) headView.findViewById(R.id.filelist);

        playlistLayout = headView.findViewById(R.id.plistlayout);
        playlistView = (NoScrollListView) headView.findViewById(R.id.plist);
        playlistMoreView = (TextView) headView.findViewById(R.id.plistmore);

        introLayout = headView.findViewById(R.id.introlayout);
        introView = (TextView) headView.findViewById(R.id.intro);
        contentAdView = (ContentAdView) headView.findViewById(R.id.content_ad);
        contentAdView.setType(2);
        spaceLine = headView.findViewById(R.id.space_line);

        memberLayout = (ViewGroup) headView.findViewById(R.id.member_layout);
        memberMoreView = headView.findViewById(R.id.member_more);
        memberAvatarView = (CircleImageView) headView.findViewById(R.id.avatar);
        memberInfoView = (TextView) headView.findViewById(R.id.member_info);
        memberNameView = (TextView) headView.findViewById(R.id.member_name);
        userNameView = (TextView) headView.findViewById(R.id.user_name);
        overdueDateView = (TextView) headView.findViewById(R.id.overdue_date);

        // vipUrl is set only by handleProgramResponse for a bought program, so taps before that,
        // or on an unbought program, do nothing.
        memberMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isValidString(vipUrl)) {
                    WebViewActivity.start(activityContext, vipUrl, "更多");
                }
            }
        });

        // The spacer line is hidden while the ad is shown and restored when it is closed.
        contentAdView.setCallback(new ContentAdView.Callback() {
            @Override
            public void onShow() {
                spaceLine.setVisibility(View.GONE);
            }

            @Override
            public void onClose() {
                spaceLine.setVisibility(View.VISIBLE);
            }
        });

        // Chapter files scroll horizontally; a tap reaches playFileAt only after the bounds check
        // below.
        LinearLayoutManager _layoutManager = new SmoothScrollLayoutManager(activityContext);
        _layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileRecyclerView.setLayoutManager(_layoutManager);
        fileAdapter = new FileRecyclerAdapter(activityContext, new FileRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (fileList != null && position < fileList.size())
                    playFileAt(position);
            }
        });
        fileRecyclerView.setAdapter(fileAdapter);

        // The chosen entry is matched by id against playlistBeans; a match switches programId,
        // restarts at file 0 and reloads, and the loop does not stop, so each duplicate id
        // triggers another reload.
        playlistAdapter = new VideoListAdapter(activityContext, new VideoListAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index, ArrayList<ContentBean> lists) {
                ContentBean bean = lists.get(index);
                if (playlistBeans != null) {
                    for (ContentBean item : playlistBeans) {
                        if (item.getId().equals(bean.getId())) {
                            programId = item.getId();
                            currentIndex = 0;
                            loadProgramData();
                        }
                    }
                }
            }
        });

        playlistView.setAdapter(playlistAdapter);

        columnLayout.setOnClickListener(this);
        fileHeaderView.setOnClickListener(this);
        playlistMoreView.setOnClickListener(this);
        couponView = (CouponGetView) headView.findViewById(R.id.getcoupon);
        dividerLine = headView.findViewById(R.id.line);

        relatedBzView = (RelatedBzView) headView.findViewById(R.id.related_bz);
        relatedScoreView = (RelatedScoreView) headView.findViewById(R.id.related_score);
        relatedSongView = (RelatedSongView) headView.findViewById(R.id.related_song);
        relatedTvView = (RelatedTvView) headView.findViewById(R.id.related_tv);
        relatedLayout = headView.findViewById(R.id.relatedlayout);

        fileTextMoreView = (FileTextMoreView) headView.findViewById(R.id.file_text_more);
    }

    /**
     * Taken from bean.getLists() in bindProgramData; it feeds the inline playlist, the dialog and
     * the selection lookups.
     */
    ArrayList<ContentBean> playlistBeans;

    /**
     * Clearing first ensures goods ids of a previously shown program cannot trigger a reload. The
     * reply is parsed with Gson into Response<ProgramBeanV1>: error 0 with data goes to
     * handleProgramResponse, a non-zero error shows the server message if there is one, and a null
     * response or null data does nothing.
     */
    private void loadProgramData() {//加载节目详细数据
        purchasedGoodsIds.clear();
        // Builds the program URL plus "&id=" and programId, then adds user parameters; programId
        // "123" gives "...&id=123".
        final String url = ApiUrls.appendUserParams(context, ApiUrls.jiemuDataV1Url() + "&id=" + programId);
        LogUtils.log("url:" + url);
        requestGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activityContext, "获取视频节目数据失败~");
            }

            @Override
            public void onResponse(String content) throws Exception {
                Gson gson = new Gson();
                Response<ProgramBeanV1> response = gson.fromJson(content, new TypeToken<Response<ProgramBeanV1>>() {
                }.getType());
                if (response != null) {
                    if (response.getError() == 0) {
                        ProgramBeanV1 progBV1 = response.getData();
                        if (progBV1 != null) {
                            // A reply can arrive after the user left the page, so binding is
                            // skipped when the activity is finishing or destroyed.
                            if (activityContext.isFinishing() || activityContext.isDestroyed()) {
                                return;
                            }
                            handleProgramResponse(progBV1);
                        }

                    } else {
                        if (CommonUtil.isValidString(response.getMessage()))
                            CommonUtil.showShortToast(activityContext, response.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Hides the action bar and top bar and gives the player the larger of the two reported screen
     * dimensions as width, so the result is the same whether the window has already rotated:
     * {1080, 2340} and {2340, 1080} both give 2340 x 1080.
     */
    private void applyFullscreenLayout() { // 设置全屏样式
        int flag = videoView.mSuperPlayerView.getRequestPlayMode();
        actionView.setVisibility(View.GONE);
        topBar.setBackgroundResource(R.color.black_unt_60);

        topBar.setVisibility(View.GONE);
        int[] result = DisplayUtils.getScreenSize(activityContext);
        int playerWidth;
        int playerHeight;
        if (result[1] > result[0]) {//横屏处理
            playerWidth = result[1];
            playerHeight = result[0];
        } else {
            playerWidth = result[0];
            playerHeight = result[1];
        }
        RelativeLayout.LayoutParams v1Params = new RelativeLayout.LayoutParams(playerWidth, playerHeight);
        v1Params.setMargins(0, 0, 0, 0);
        playLayout.setLayoutParams(v1Params);
    }

    /**
     * Width is always the smaller screen dimension. In play modes 2 and 5 the bars are hidden and
     * the height is the larger dimension, filling the screen; in other modes the bars show, the
     * height is 16:9 of the width and API 21+ adds the status bar margin. For {1080, 2340}: mode 5
     * gives 1080 x 2340, other modes give 1080 x 607.
     */
    private void applyNormalLayout() {// 设置还原样式
        int flag = videoView.mSuperPlayerView.getRequestPlayMode();
        if (flag == 2 || flag == 5) {
            actionView.setVisibility(View.GONE);
            topBar.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            topBar.setBackgroundResource(R.color.translate);
            topBar.setVisibility(View.VISIBLE);
        }
        int[] result = DisplayUtils.getScreenSize(activityContext);
        int playerWidth;
        int playerHeight;
        if (result[1] > result[0]) {
            playerWidth = result[0];
            playerHeight = result[1];
        } else {
            playerWidth = result[1];
            playerHeight = result[0];
        }
        if (!(flag == 2 || flag == 5)) {
            playerHeight = playerWidth * 9 / 16;
        }
        RelativeLayout.LayoutParams v1Params = new RelativeLayout.LayoutParams(playerWidth, playerHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !(flag == 2 || flag == 5)) {
            v1Params.setMargins(0, getStatusBarHeight(), 0, 0);
        }
        playLayout.setLayoutParams(v1Params);

    }

    /**
     * Does nothing for an empty playlist; a pick switches programId by position, restarts at file
     * 0 and reloads, like the inline list.
     */
    private void showPlaylistDialog() {//展示播放列表
        if (playlistBeans != null && playlistBeans.size() > 0) {
            PlistDialog dialog = new PlistDialog(activityContext, programId, playlistBeans, new PlistDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (playlistBeans != null && position < playlistBeans.size()) {
                        programId = playlistBeans.get(position).getId();
                        currentIndex = 0;
                        loadProgramData();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Resumes only a video that onPause stopped, and not while the danmaku input is open. The
     * stored progress for the current file is multiplied by 1000 before seeking, so a stored 75
     * seeks to 75000.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!commentPending && pausedForPlayer) {
            videoView.onResume();
            pausedForPlayer = false;
            if (videoView.getFileId() != null) {
                int progress = ProgramRecordStore.getLatestProgress(activityContext, videoView.getFileId());
                videoView.seek(progress * 1000);
            }
        }
    }

    /**
     * Central file switch: it updates the strip and any open file dialog, the titles and the
     * description, then decides between the buy layout and the player. It needs programBean and
     * fileList loaded and a position inside fileList.
     */
    private void playFileAt(int position) {
        currentIndex = position;
        fileAdapter.setSelectedPosition(position);
        if (fileDialog != null) {
            fileDialog.notifyDataSetChanged(currentIndex);
        }
        FileBean fb = fileList.get(currentIndex);
        fb.setIndex(position);
        topBar.titleView.setText(fb.getName());
        videoView.setTitle(fb.getName());
        fileTextMoreView.setData(fb.getDescription());
        // Buying is required when the program is paid and the file is not free. For example is_buy
        // "1", free "0" and bought "0" show the buy layout and hide the player, while free "1" or
        // bought "1" let it play.
        boolean isBought = programBean.getBought().equals("1") ? true : false;
        boolean needBuy = CommonUtil.parseIntSafe(programBean.getIs_buy()) == 1 && CommonUtil.parseIntSafe(fb.getFree()) == 0;
        buyLayout.setVisibility(needBuy && !isBought ? View.VISIBLE : View.GONE);
        videoView.setVisibility(!needBuy || isBought ? View.VISIBLE : View.GONE);
        // The player is paused before the source changes so the previous file does not keep
        // playing behind the buy layout or during the switch.
        videoView.onPause();
        if (!needBuy || isBought) {
            if (videoView != null) {
                // When no current user is loaded, the viewing is recorded locally in
                // ProgramRecordStore.
                if (UserDao.loadCurrentUser(context) == null) {
                    ProgramRecordStore.addProgram(activityContext, programBean, fb);
                }
                // A file id is preferred over a direct URL; with neither, only an error toast is
                // shown and nothing plays.
                String vid = fb.getId();
                if (CommonUtil.isValidString(vid)) {
                    // Trial is allowed when the program is not paid (is_buy "0") or its album
                    // goods id is "0"; that flag and isBought go to setBought before the source is
                    // set.
                    boolean isFree = programBean.getVideo() != null && programBean.getVideo().getGoods() != null && programBean.getVideo().getGoods().getId().equals("0");
                    boolean cantry = (programBean.getIs_buy().equals("0") ? true : false) || isFree;
                    videoView.setBought(isBought, cantry);
                    videoView.setVedioId(vid);
                    // setVedioId receives the file id, while setVideoId and setCommentId receive
                    // the program id and setGoodsId the catid.
                    videoView.setVideoId(programBean.getId());
                    videoView.setVideoPosition(currentIndex);
                    videoView.setGoodsId(programBean.getCatid());
                    videoView.setCommentId(programBean.getId());
                } else if (CommonUtil.isValidString(fb.getUrl())) {
                    videoView.setVedioUrl(fb.getUrl());
                } else {
                    CommonUtil.showShortToast(activityContext, "视频源地址获取失败：请联系客服！");
                }

            }
        }


    }

    /**
     * Each action registered here has a matching case in actionReceiver, so a new case only takes
     * effect once its action is also added to this filter.
     */
    private void registerActionReceiver() {
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("LOGIN_SUCCESS");//登录成功
        actionFilter.addAction("DELETE_COLLECT");
        actionFilter.addAction("ADD_COLLECT");
        actionFilter.addAction("PAY_SUCCESS");
        actionFilter.addAction("ACTION_EXCHANGE_SUCCESS");
        actionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        actionFilter.addAction("UPDATE_NETLIMIT");
        actionFilter.addAction("CHANGE_TO_PLAY");
        actionFilter.addAction("ACTION_GET_COUPON");
        actionFilter.addAction("USER_EXIST");
        actionFilter.addAction("COMMENT_ZAN");
        registerReceiver(actionReceiver, actionFilter);
    }

    /**
     * Resumes only when the activity below the top is of this class and the top one is
     * CommentActivity, comparing simple class names.
     */
    private synchronized void resumeIfPausedByPlayer() {
        if (pausedForPlayer) {
            if (ActivityStack.getPreviousActivity().getClass().getSimpleName().equals(
                    getClass().getSimpleName())
                    && ActivityStack.getTopActivity().getClass().getSimpleName().equals(
                    CommentActivity.class.getSimpleName())) {
                videoView.onResume();
                pausedForPlayer = false;
            }
        }
    }

    /**
     * Unregistering is wrapped in try because unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered. The player is then released and the sensor listener
     * stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(settingsObserver);
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
        LogUtils.log("tvonDestroy()");
    }

    private void bindProgramData(final ProgramBean bean) {//绑定节目数据
        programBean = bean;
        if (bean != null) {
            contentAdView.setData(bean.getAds(), bean.getAds_timeout());
        }

        thumbnailLoader.loadBlurFromUrl(bean.getThumb());
        videoBean = bean.getVideo();//节目对应专辑
        fileList = bean.getFile();//节目文件列表
        // Comment loading is allowed unless the program is paid and not bought; is_buy "1" with
        // bought "0" gives false.
        commentLayout.setCanLoad(!(CommonUtil.parseIntSafe(programBean.getIs_buy()) == 1 && !programBean.getBought().equals("1")));
        if (fileList != null && fileList.size() > 0) {
            fileListLayout.setVisibility(View.VISIBLE);
            String fileId = null;
            // Server history takes precedence: its progress and duration, which must be numeric
            // strings for Integer.parseInt, are saved locally and ADD_TO_TVRECORD is broadcast.
            // Otherwise the file id stored locally for this program is used. A matching file moves
            // currentIndex to it, and no match keeps the intent position.
            if (bean.getHistory() != null) {
                int progress = Integer.parseInt(bean.getHistory().getProgress());
                int duration = Integer.parseInt(bean.getHistory().getDuration());
                fileId = bean.getHistory().getSource();
                ProgramRecordStore.savePlayProgress(context, fileId, progress, duration);
                activityContext.sendBroadcast(new Intent("ADD_TO_TVRECORD"));
            } else {
                fileId = ProgramRecordStore.getFileId(context, programId);
            }
            if (CommonUtil.isValidString(fileId)) {
                for (int i = 0; i < bean.getFile().size(); i++) {
                    if (bean.getFile().get(i).getId().equals(fileId)) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            playFileAt(currentIndex);
            fileCountView.setText(String.valueOf(fileList.size()));
            fileAdapter.notifyDataSetChanged(fileList);

        } else {
            fileListLayout.setVisibility(View.GONE);
        }

        if (videoBean != null && CommonUtil.isValidString(videoBean.getId())) {//节目专辑存在
            ImageLoader.load(activityContext, videoBean.getThumb(), columnThumbView);
            columnTitleView.setText(videoBean.getTitle());
            // Shows the album episode count, e.g. videos "12" gives "更新至12期".
            countView.setText("更新至" + CommonUtil.parseIntSafe(videoBean.getVideos()) + "期");
            tvVipTapView.showRemoteTap(videoBean.getGoods_tags());
            columnLayout.setVisibility(View.VISIBLE);
        } else {
            columnLayout.setVisibility(View.GONE);
        }
        programTitleView.setText(bean.getTitle());
        hitsView.setText(bean.getHits() + "次播放");
        // The gray span starts at the first ">", so normally only the trailing arrow is gray;
        // tapping the line opens ZhengrenActivity. Without a guest id the plain text falls back to
        // "--" when the name is empty.
        if (CommonUtil.parseIntSafe(bean.getZhengrenid()) > 0 && CommonUtil.isValidString(bean.getZhengren())) {
            String txt = "嘉宾： " + bean.getZhengren() + "  >";
            int pos = txt.indexOf(">");
            TextViewUtils.setColorSpan(artistView, txt, pos, txt.length(), 0xFF999999);
            artistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhengrenActivity.start(activityContext, bean.getZhengrenid());
                }
            });
        } else {
            artistView.setText("嘉宾： " + (CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "--"));
        }

        // The avatar is hidden when its URL is empty; both the name and the avatar open
        // PersonActivity for the uploader's uid.
        if (bean.getUser() != null) {
            if (CommonUtil.isValidString(bean.getUser().getAvatar())) {
                avatorView.setVisibility(View.VISIBLE);
                ImageLoader.loadWithListener(activityContext, bean.getUser().getAvatar(), avatorView, R.drawable.default_avatar, null);
            } else
                avatorView.setVisibility(View.GONE);
            usernameView.setText(bean.getUser().getUsername());
            vipView.init(bean.getUser().getModelid());
            timeView.setText("上传于" + bean.getInputtime());
            usernameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonActivity.start(activityContext, bean.getUser().getUid());
                }
            });
            avatorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonActivity.start(activityContext, bean.getUser().getUid());
                }
            });
        }
        playlistBeans = bean.getLists();
        if (playlistBeans != null && playlistBeans.size() > 0) {
            playlistLayout.setVisibility(View.VISIBLE);
            // The "more" link appears only for more than five entries: 6 shows it, 5 hides it.
            playlistMoreView.setVisibility(playlistBeans.size() > 5 ? View.VISIBLE : View.GONE);
            playlistAdapter.setData(bean.getId(), playlistBeans);
        } else {
            playlistLayout.setVisibility(View.GONE);
        }
        // A non-empty intro shows the intro block; otherwise the empty placeholder replaces it.
        if (CommonUtil.isValidString(bean.getContent())) {
            introLayout.setVisibility(View.VISIBLE);
            introEmptyLayout.setVisibility(View.GONE);
            introView.setText(bean.getContent());
        } else {
            introLayout.setVisibility(View.GONE);
            introEmptyLayout.setVisibility(View.VISIBLE);
        }

        actionView.setBean(activityContext, bean);

        if (videoBean != null && videoBean.getGoods() != null) {//如果没有专辑商品，则假定不能使用任何优惠券。
            // Code coupons hide the coupon view entirely; otherwise it is set up with the album
            // coupons, and the second argument is true only when a goods id exists and the program
            // is not bought.
            hasCodeCoupon = videoBean.getCode_coupons() != null && videoBean.getCode_coupons().size() > 0;
            if (hasCodeCoupon) {
                couponView.setVisibility(View.GONE);
            } else
                couponView.init(videoBean.getCoupons(),
                        (CommonUtil.isValidString(videoBean.getGoodsid()) && !programBean.getBought().equals("1")),
                        videoBean.getGoodsid(),
                        videoBean.getGoods().getPrice(),
                        videoBean.getGoods().getTypeid());
        } else {
            couponView.setVisibility(View.GONE);
        }
        // The divider line copies the coupon view's visibility, so it shows exactly when the
        // coupon view does.
        dividerLine.setVisibility(couponView.getVisibility());

        // Each related section shows only the first item of its list, and the related block is
        // shown if any one of the four lists is non-empty.
        ArrayList<SongBean> zqlists = bean.getZhengqu_lists();
        ArrayList<SongBean> bzlists = bean.getBanzou_lists();
        ArrayList<ScoreBean> qplists = bean.getQupu_lists();
        ArrayList<ContentBean> relateLists = bean.getJiemu_lists();
        boolean flag = false;
        if (zqlists != null && zqlists.size() > 0) {
            relatedSongView.setVisibility(View.VISIBLE);
            SongBean songBean = zqlists.get(0);
            relatedSongView.setData(songBean.getTitle(), songBean.getThumb(),
                    songBean.getZhengren(), songBean.getId());
            flag = true;
        }

        if (bzlists != null && bzlists.size() > 0) {
            relatedBzView.setVisibility(View.VISIBLE);
            SongBean songBean = bzlists.get(0);
            relatedBzView.setData(songBean.getTitle(), songBean.getThumb(),
                    songBean.getZhengren(), songBean.getId());
            flag = true;

        }

        if (qplists != null && qplists.size() > 0) {
            relatedScoreView.setVisibility(View.VISIBLE);
            ScoreBean scoreBean = qplists.get(0);
            String thumb = null;
            // A score without pictures throws here and is caught with thumb left null; the finally
            // block still sets the score data in either case.
            try {
                thumb = scoreBean.getPicture().get(0).getUrl();
            } catch (Exception e) {
                // 没有图片时不显示缩略图
            } finally {
                relatedScoreView.setData(scoreBean.getTitle(), thumb,
                        scoreBean.getZhengren(), scoreBean.getId(), scoreBean.getDiaoshi(), scoreBean.getNandu());
            }
            flag = true;
        }
        if (relateLists != null && relateLists.size() > 0) {
            relatedTvView.setVisibility(View.VISIBLE);
            ContentBean tvBean = relateLists.get(0);
            relatedTvView.setData(tvBean.getTitle(), tvBean.getThumb(),
                    tvBean.getZhengren(), tvBean.getId(), tvBean.getVip_flag(),
                    tvBean.getGoods_typeid(), tvBean.getGoods_tags());
            flag = true;
        }

        relatedLayout.setVisibility(flag ? View.VISIBLE : View.GONE);

        // A program with no files shows the waiting panel, with its description only when one is
        // present.
        if (fileList == null || fileList.size() == 0) {
            waitingInfoLayout.setVisibility(View.VISIBLE);
            if (CommonUtil.isValidString(bean.getDescription())) {
                descriptionView.setText(bean.getDescription());
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        } else {
            waitingInfoLayout.setVisibility(View.GONE);
        }
        // Runs last because it reads programBean, which is set at the top of this method.
        loadCommentState();
    }


    /**
     * Collects goods ids for purchase refresh and fills the member panel before binding, so the
     * receiver can match purchases as soon as the page is shown; a null program object leaves the
     * page unbound.
     */
    private void handleProgramResponse(final ProgramBeanV1 bean) {
        goodsList = bean.getGoodslist();
        // The member panel appears only when the program reports bought as "1". It fills its
        // avatar and name from MyApp.accountInfo.
        if (bean.getR() != null && "1".equals(bean.getR().getBought())) {
            memberLayout.setVisibility(View.VISIBLE);
            ImageLoader.load(activityContext, MyApp.accountInfo.getAvatar(), memberAvatarView);
            userNameView.setText(MyApp.accountInfo.getUsername());
            if (CommonUtil.isValidString(bean.getVip_title())) {
                // With a VIP title the quotes wrap title and label: title X and label Y give “X
                // then ”Y权限收看.
                memberInfoView.setText("“" + bean.getVip_title());
                memberNameView.setText("”" + bean.getVip_label() + "权限收看");
            } else {
                memberNameView.setText(bean.getVip_label() + "权限收看");
            }
            overdueDateView.setText(bean.getOverduedate_txt());
            vipUrl = bean.getVip_url();
        } else {
            memberLayout.setVisibility(View.GONE);
        }
        // Each of the three goods that is present adds its id; these are the ids PAY_SUCCESS and
        // ACTION_EXCHANGE_SUCCESS are matched against.
        if (goodsList != null) {
            if (goodsList.getS_goods() != null) {
                purchasedGoodsIds.add(goodsList.getS_goods().getId());
            }
            if (goodsList.getVideo_goods() != null) {
                purchasedGoodsIds.add(goodsList.getVideo_goods().getId());
            }
            if (goodsList.getZvip_goods() != null) {
                purchasedGoodsIds.add(goodsList.getZvip_goods().getId());
            }
        }

        ProgramBean program = bean.getR();
        if (program != null) {
            program.setEntrylist(bean.getEntrylist());
            bindProgramData(program);
        }
    }

    /**
     * Called after each bind and on a CommentEventBean with flag 1; onReady sets commentsEnabled
     * and onTotal writes the count onto the action bar.
     */
    public void loadCommentState() {//加载最新评论
        String catid = programBean.getCatid();// 节目对应的catid
        final String modelid = programBean.getId();// 节目id
        CommentLoader.load(activityContext, catid, modelid, commentLayout, new CommentLoader.CommentLoadCallback() {
            @Override
            public void onReady(boolean isC) {
                commentsEnabled = isC;
            }

            @Override
            public void onTotal(long total) {
                actionView.setComments(String.valueOf(total));
            }
        });
    }

    /**
     * The superclass result is passed to the comment layout and returned unchanged, so the panel
     * sees each touch without altering whether it was handled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = super.onTouch(v, event);
        commentLayout.handleTouch(handled, v, event);
        return handled;
    }

    /**
     * Request code 1 with RESULT_OK is the danmaku input result; other results leave
     * commentPending set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 弹幕发表功能
         */
        if (resultCode == RESULT_OK && requestCode == 1) {
            commentPending = false;
            // The text is always saved as the draft first. An empty send shows a toast and keeps
            // the draft; a non-empty send posts it and clears both copies; isSend false calls
            // sendDanmakuContent with an empty text and false.
            boolean isSend = data.getBooleanExtra("isSend", false);
            danmakuText = data.getStringExtra("text");
            videoView.saveInputDanmakuConent(danmakuText);

            if (isSend) {
                if (danmakuText.equals("")) {
                    CommonUtil.showShortToast(this, "请输入内容~");
                } else {
                    videoView.sendDanmakuContent(danmakuText, true);
                    danmakuText = "";
                    videoView.saveInputDanmakuConent("");
                }
            } else {
                videoView.sendDanmakuContent("", false);
            }
        }
    }

    /**
     * In either landscape the player handles back with argument 2; in portrait the same steps as
     * the player's onBack apply.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            videoView.mSuperPlayerView.onBackPress(2);
        else
            playerCallback.onBack();
    }

    /**
     * The buy button opens ProgramBuyDialog only after goodsList has loaded. The file header
     * dismisses any open FileVecDialog and builds a new one, passing "0" for the goods id and type
     * when there is no album; its picks go through playFileAt, which also refreshes the open
     * dialog's selection.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plistmore:
                showPlaylistDialog();
                break;
            case R.id.columnlayout:
                if (videoBean != null && CommonUtil.isValidString(videoBean.getId())) {
                    TvcolumnActivity.start(activityContext, videoBean.getTitle(), videoBean.getId());
                }
                break;
            case R.id.dobuy:
                if (goodsList != null) {
                    ProgramBuyDialog programBuyDialog = new ProgramBuyDialog(this, goodsList);
                    programBuyDialog.show();
                }
                break;
            case R.id.ftop:
                if (fileList != null && fileList.size() > 0) {
                    if (fileDialog != null) {
                        fileDialog.dismiss();
                        fileDialog = null;
                    }
                    fileDialog = new FileVecDialog(activityContext, programBean.getIs_buy(),
                            programBean.getBought(),
                            videoBean != null ? videoBean.getGoodsid() : "0",
                            currentIndex, fileList,
                            videoBean != null ? videoBean.getGoods_typeid() : "0",
                            new FileVecDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    if (fileList != null && position < fileList.size())
                                        playFileAt(position);
                                }
                            });
                    fileDialog.show();
                }
                break;
        }
    }

    /**
     * Only a playing video is paused, and the flag is recorded so onResume resumes just that case;
     * nothing happens while the danmaku input is open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("Tvactivity.onPause()");
        if (!commentPending && videoView.playstate()) {
            videoView.onPause();
            pausedForPlayer = true;
        }
    }

    /**
     * Flag 1 reloads the comment state; flag 2 sets commentPending before starting the input
     * screen so the onPause it causes does not stop the player, and passes the current draft as
     * starting text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefresh(CommentEventBean event) {
        if (event.getFlag() == 1) {
            loadCommentState();
        } else if (event.getFlag() == 2) {
            commentPending = true;
            KeyboardVerticalActivity.start(this, danmakuText, "发一条友善的弹幕吧~", false, 25);
        }
    }
}
