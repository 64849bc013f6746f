/*
 * Runs the landscape interactive-class screen for one live session, whose id and state ("0", "1"
 * or "2") come from the launching intent. onCreate registers the activity as a listener on the
 * app-wide room manager, builds the views and fetches the session data over HTTP, guarded by a 15
 * second timeout timer. If the data marks the course as bought, bindLiveData fills every panel.
 * For state "1" it continues through a permission check, IM login and joinRoom, which joins the
 * classroom as an audience member. After that, room-manager callbacks drive the teacher's video
 * and audio, group text commands, member counts, whiteboard sync, kick-out and end of class. The
 * flags exiting and liveEnded decide how exitRoom and late callbacks behave.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.component.live.manager.LiveJoinParams;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.live.LiveBoardCallback;
import com.evtetro.dygq.module.live.RoomBoardHost;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveWaitStartView;
import com.evtetro.dygq.module.live.interaction.view.RealNameEditDialogView;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.live.LiveAVView;
import com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog;
import com.evtetro.dygq.ui.live.LiveWhiteboardView;
import com.evtetro.dygq.ui.live.land.LiveBottomBar;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.LiveChangeScreenView;
import com.evtetro.dygq.ui.live.land.LiveNetErrorView;
import com.evtetro.dygq.ui.live.land.LiveRebackVideoView;
import com.evtetro.dygq.ui.live.land.LiveThumbView;
import com.evtetro.dygq.ui.live.land.LiveTopBar;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 互动课堂
 */
public class LiveClassActivity extends NormalActivity implements
        ChatManager.LiveStatusListener,
        ChatManager.ChatMessageListener,
        ChatManager.InteractTrtcListener,
        RoomBoardHost,
        EasyPermissions.PermissionCallbacks {
    /*
     * 互动课堂房间管理
     */
    private ChatManager roomManager;

    /**
     * Taken from roomManager in joinRoom and stays null until then; prepareBoard, removeBoardView
     * and getBoardController all work on this controller.
     */
    TEduBoardController boardController;

    /**
     * Container for the board render view and the click mask that prepareBoard adds; it is shown
     * only in whiteboard mode.
     */
    LiveWhiteboardView whiteboardView;

    /**
     * Assigned from roomManager in initRtcCloud. The lifecycle and network handlers check it for
     * null, because they can run before a room is joined.
     */
    TRTCCloud trtcCloud;
    /**
     * Holds the teacher's video slot; switchVideoAndBoard moves it between the main area and the
     * small area.
     */
    LiveAVView liveAVView;


    //直播状态
    String liveState = "0";//默认未开播

    /**
     * Set only when a response reports isbuy "1"; onUserVideoAvailable reads its home_screen value
     * to choose which view becomes main.
     */
    LiveClassDataBean liveClassData;//服务端返回的直播数据

    /**
     * Read from the "id" extra. It is sent as the id query parameter and is also parsed to the
     * numeric classId used to join.
     */
    String liveId;//直播id

    /*
     * 顶部播放栏
     */
    LiveThumbView thumbView;
    //直播切换到录播的播放状态
    LiveRebackVideoView rebackVideoView;
    //未开播状态展示栏
    InteractLiveWaitStartView waitStartView;

    /*
     * 左侧操作栏
     */
    LiveTopBar topBar;
    LiveBottomBar bottomBar;
    LiveNetErrorView netErrorView;
    /**
     * Small top-right area; its bounds become the sub-screen position in switchVideoAndBoard, and
     * tapping it swaps video and board.
     */
    LiveChangeScreenView changeScreenView;

    /*
     * 右侧留言栏
     */
    LiveCView liveCView;
    /**
     * Right-hand message column; layoutViews gives it a quarter of the screen width, below
     * changeScreenView.
     */
    RelativeLayout rightLayout;
    private LiveRecommendProdcutDialog productDialog;

    /*
     * 白板历史数据是否已同步完成
     */
    boolean boardSyncDone;

    /**
     * Created anew on each joinRoom, with this activity as its RoomBoardHost.
     */
    LiveBoardCallback liveListener;
    /**
     * Screen width in pixels, captured in layoutViews and used for every size computed there.
     */
    int screenWidth;
    /**
     * True only when the server mode is "0" and the class is live ("1"); when false,
     * switchVideoAndBoard does nothing.
     */
    boolean isWhiteboardMode;//当前是否处于白板模式

    /*
     * 是否已经退出
     */
    boolean exiting;

    /*
     * 直播是否已经结束
     */
    boolean liveEnded;

    /**
     * A new Timer replaces this one on every loadLiveInfo call.
     */
    Timer loadTimer;

    @Override
    protected void onDestroy() {
        // Set before teardown so that join, video and audio callbacks arriving late skip their UI
        // work.
        exiting = true;

        super.onDestroy();
        rebackVideoView.onDestroy();

        // Stops local camera and microphone capture if a TRTC instance was obtained; with no
        // instance it does nothing.
        stopLocalPreview();

        // The board controller comes from the shared room manager, so its render view is detached
        // from this activity's container.
        removeBoardView();

        // The room manager belongs to the application and outlives this screen, so the listeners
        // added in onCreate are removed here.
        roomManager.removeStatusListener(this);
        roomManager.removeMessageListener(this);

        try {
            // unregisterReceiver throws if the receiver is not registered; the catch ignores that
            // case.
            unregisterReceiver(actionReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes the board render view from whiteboardView; it does nothing when the controller, the
     * container or the render view is missing.
     */
    private void removeBoardView() {
        if (boardController != null) {
            View render = boardController.getBoardRenderView();
            if ((whiteboardView != null) && (render != null)) {
                whiteboardView.removeView(render);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setScreenType(1);
        pageName = "互动课堂";
        setPageTitle("互动课堂");

        // Must be set before loadLiveInfo and UserDao use it below.
        hostActivity = this;

        // Pauses the app's music player so it does not play over the class audio.
        if (MyApp.isPlaying) {
            MusicService.pauseMusic(this);
        }

        //隐藏状态条
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //点亮屏幕并禁止自动熄屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Keeps the screen on for the whole session; FLAG_SECURE below blocks screenshots and
        // screen recording of the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_liveclass);

        MyApp imapp = (MyApp) getApplication();
        // Shared application-level manager; the activity registers itself for status, message and
        // TRTC callbacks before calling init.
        roomManager = imapp.getImHelper();
        roomManager.addStatusListener(this);
        roomManager.addMessageListener(this);
        roomManager.addTrtcListener(this);


        //manager初始化
        roomManager.init();

        //读取intent参数
        readIntentExtras();

        //找view
        findViews();
        // Relies on readIntentExtras having run first. findViews also reads the intent state,
        // through bindListeners.
        waitStartView.setRoomid(liveId);

        String accountAvatar = MyApp.accountInfo.getAvatar();
        // A null or empty account avatar counts as missing.
        boolean useDefaultAvatar = (accountAvatar == null) || (accountAvatar.length() == 0);
        UserBean user = UserDao.loadCurrentUser(hostActivity);

        // When the avatar is missing and a user record exists, a default avatar URL is built from
        // the uid. Otherwise the account avatar is used as is, even if empty. Without a user
        // record, the username falls back to "".
        String avatar = useDefaultAvatar && user != null ? ApiUrls.defaultAvatarUrl(user.getUid()) : accountAvatar;
        String username = user != null ? user.getUsername() : "";
        waitStartView.setUserInfo(avatar, username);

        //加载直播数据
        loadLiveInfo(true);

        //注册广播
        registerActionReceiver();

        //亮度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // -1 is the window's no-override value, so brightness follows the system setting.
        lp.screenBrightness = -1;
        getWindow().setAttributes(lp);
    }


    /**
     * Overwrites the default "0". getStringExtra returns null when the "state" extra is missing.
     */
    private void readIntentExtras() {
        liveId = getIntent().getStringExtra("id");
        liveState = getIntent().getStringExtra("state");
    }

    /**
     * As an audience member, local capture is stopped at once. The teacher's remote audio is
     * unmuted only while live and once teacherUid is known from bindLiveData.
     */
    private void initRtcCloud() {
        trtcCloud = roomManager.getTrtcCloud();
        stopLocalPreview();

        if (trtcCloud != null) {
            if ("1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
                trtcCloud.muteRemoteAudio(teacherUid, false);
            }
        }
    }

    /**
     * layoutViews and bindListeners run last, because they use views found above.
     */
    private void findViews() {
        //顶部播放view
        thumbView = (LiveThumbView) findViewById(R.id.thumbview);
        waitStartView = (InteractLiveWaitStartView) findViewById(R.id.wait_view);
        // The wait view here hides its bought-count display.
        waitStartView.hideBoughtNum();
        RealNameEditDialogView realNameEditDialogView = (RealNameEditDialogView) findViewById(R.id.real_name_dialog);
        waitStartView.setRealNameEditDialogView(realNameEditDialogView);
        waitStartView.setBackListener(new InteractLiveWaitStartView.BackListener() {
            @Override
            public void onBack() {
                LiveClassActivity.this.finish();
            }
        });
        // A real name entered in the dialog is forwarded to the message column.
        realNameEditDialogView.setRealNameSettingListener(new RealNameEditDialogView.RealNameSettingListener() {
            @Override
            public void onRealNameSet(String realName) {
                liveCView.setRealName(realName);
            }
        });
        // The empty listener makes the wait view clickable, so taps on it are consumed and do not
        // reach the views behind it.
        waitStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        liveAVView = (LiveAVView) findViewById(R.id.liveview);
        rebackVideoView = (LiveRebackVideoView) findViewById(R.id.rebackview);

        topBar = (LiveTopBar) findViewById(R.id.topbar);
        bottomBar = (LiveBottomBar) findViewById(R.id.bottomlayout);
        netErrorView = (LiveNetErrorView) findViewById(R.id.neterrorview);

        whiteboardView = (LiveWhiteboardView) findViewById(R.id.liveboard);
        changeScreenView = (LiveChangeScreenView) findViewById(R.id.changeScreenview);
        liveCView = (LiveCView) findViewById(R.id.livecView);
        vodQualityView = (TCVodQualityView) findViewById(R.id.vodQualityView);
        productDialog = (LiveRecommendProdcutDialog) findViewById(R.id.recommendProductDialog);
        rightLayout = (RelativeLayout) findViewById(R.id.layoutC);
        //布局
        layoutViews();

        //绑定事件
        bindListeners();
    }

    /**
     * 加入房间
     */
    private void joinRoom() {
        // Fetched on each join attempt, including the single retry below.
        boardController = roomManager.getBoardController();

        //白板状态
        whiteboardView.showLoadding();

        //Trtc初始化
        initRtcCloud();

        // The board callback receives this activity as host, so it can call prepareBoard and
        // getBoardController.
        liveListener = new LiveBoardCallback(this);

        //房间参数
        LiveJoinParams params = new LiveJoinParams();
        // classId is the numeric form of the id string, parsed by parseIntSafe.
        params.classId = CommonUtil.parseIntSafe(liveId);
        params.classScene = TRTCCloudDef.TRTC_APP_SCENE_LIVE;
        // Joins in the live scene with the audience role, so no stream is pushed from this device.
        params.roleType = TRTCCloudDef.TRTCRoleAudience;
        params.boardCallback = liveListener;

        //加入房间
        roomManager.joinClassroom(params, new ChatManager.LiveRoomCallback() {
            @Override
            public void onSuccess(Object data) {
                // Success after exit has started is ignored; otherwise the member count grows by
                // one for this user.
                if (!exiting) {
                    hideLoading();
                    liveCView.plusMemberCount();
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Loading is hidden even when exiting, so no spinner is left behind.
                hideLoading();
                if (!exiting) {
                    LogUtils.log("加入课堂失败：" + errCode + "," + errMsg);
                    //腾讯IM初始化错误，可以重试
                    if (!retried &&
                            ((errCode == -1 && errMsg.contains("http request error")) ||
                                    (CommonUtil.isValidString(errMsg) && errMsg.contains("but sync whiteboard data failed")))) {
                        // Only one retry ever happens, because retried is never reset. It applies
                        // to an errCode of -1 with an "http request error" message, or to a
                        // message containing "but sync whiteboard data failed".
                        retried = true;
                        joinRoom();
                    } else {
                        //腾讯IM初始化错误
                        if (CommonUtil.isValidString(errMsg) && errMsg.contains("http request error")) {
                            //加入课堂
                            CommonUtil.showShortToast(hostActivity, "加入课堂失败:网络连接异常" + errCode + "," + errMsg);
                            // A network error leaves the activity open with the error view; its
                            // refresh action calls loadLiveInfo(true).
                            netErrorView.setVisibility(View.VISIBLE);
                        } else {
                            // Code 10010 gets its own toast text; every other non-network error
                            // uses the generic toast. Both paths close the screen and log out.
                            if (errCode == 10010) {
                                CommonUtil.showShortToast(hostActivity, "加入课堂失败：群组不存在，或者曾经存在过，但是目前已经被解散");
                            } else {
                                CommonUtil.showShortToast(hostActivity, "加入课堂失败,请核对后重新进入：" + errCode + "," + errMsg);
                            }
                            finish();
                            logoutIm();
                        }
                    }
                }
            }
        });
    }

    /**
     * Guards the single automatic join retry in joinRoom.
     */
    private boolean retried;

    /**
     * Logs out of IM. On the error path only code 6014 also finishes the activity; other errors
     * are just logged.
     */
    private void logoutIm() {
        roomManager.logout(new ChatManager.LiveRoomCallback() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.log("logout:successs");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.log("logout#onError: errCode = " + errCode + "  description " + errMsg);
                if (errCode == 6014) {
                    finish();
                }
            }
        });
    }

    /**
     * Starts this screen. The state string becomes the initial liveState until the server response
     * replaces it.
     */
    public static void launch(Context context, String courseId, String state) {
        Intent intent = new Intent(context, LiveClassActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }


    /**
     * Set in onCreate; used as the Context for toasts, URLs, dialogs and UserDao.
     */
    LiveClassActivity hostActivity;

    /**
     * Fetches session data with no cache and binds it. flag true binds any state. flag false binds
     * only when the server state is not "0": for example, state "0" with flag false only shows a
     * "please wait" toast. Failures are silent; the timeout timer shows the error view instead.
     */
    private void loadLiveInfo(final boolean flag) {
        String liveDataUrl = ApiUrls.liveDataUrl();
        String url = ApiUrls.appendUserParams(hostActivity, liveDataUrl);
        // The live id is added as the id query parameter after the user parameters.
        url += "&id=" + liveId;
        LogUtils.log("url:" + url);

        // Resets the timeout flags before the request goes out.
        startLoadTimer();

        getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onResponse(String content) throws Exception {
                // Marked first, so a timer firing after this point no longer reports a timeout.
                responseReceived = true;

                // A response arriving after the 15 second timeout is dropped; the user must
                // refresh from the error view.
                if (!loadTimedOut) {
                    LiveClassBean bean = new Gson().fromJson(content, LiveClassBean.class);
                    // An error field equal to "0" is the only case treated as success; anything
                    // else is ignored.
                    if ((bean != null) && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                        LiveClassDataBean data = bean.getData();

                        if (data != null) {
                            if (CommonUtil.isValidString(data.getIsbuy()) && data.getIsbuy().equals("1")) {
                                // Stored only for buyers; later home_screen lookups depend on it.
                                liveClassData = data;//保存结果
                                //已经购买
                                if (flag || (!data.getState().equals("0"))) {
                                    bindLiveData(data);
                                } else {
                                    CommonUtil.showShortToast(hostActivity, "主播正在赶来的路上，请稍等片刻");
                                }
                            } else {
                                //未购买
                                ProductActivityV1.launch(hostActivity, data.getGoodsid());
                                finish();
                            }
                        }
                    }
                }
            }
        }, null, CacheMode.NO_CACHE, null, false);
    }

    /**
     * 绑定直播获取到的数据
     *
     * @param liveDataBean LiveClassBean#LiveClassDataBean
     */
    private void bindLiveData(LiveClassDataBean liveDataBean) {
        // One share payload (url, thumb, title, description) is built and passed to both the
        // playback view and the top bar.
        ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(liveDataBean.getUrl(),
                liveDataBean.getThumb(), liveDataBean.getTitle(), liveDataBean.getDescription());

        // The server state replaces the intent state. Nothing below runs if it is null or empty.
        liveState = liveDataBean.getState();
        if (CommonUtil.isValidString(liveState)) {
            //播放view
            teacherUid = liveDataBean.getTeacher_uid();
            thumbView.setData(liveDataBean.getThumb());

            waitStartView.bindLiveData(liveDataBean, false);
            liveCView.setRealName(liveDataBean.getUserRealname());

            liveCView.setStartClickListener(new LiveCView.StartClickListener() {
                @Override
                public void onClick() {
                    // Throttles manual reloads to one per 5 seconds. With lastStartClickTime 0, a
                    // click at time t reloads; a click at t+3000 ms is ignored; a click at t+6000
                    // ms reloads.
                    long now = System.currentTimeMillis();
                    if (now - lastStartClickTime > 5000) {
                        loadLiveInfo(false);
                        lastStartClickTime = now;
                    }
                }
            });

            liveAVView.setData(liveState, liveDataBean.getTeacher_uid());

            if ("1".equals(liveState)) {
                // Live state: the bottom bar switches to its live mode, the wait view is removed
                // and the top bar is shown.
                bottomBar.setState1();
                waitStartView.setVisibility(View.GONE);
                topBar.setVisibility(View.VISIBLE);
            }
            //回放状态隐藏标题栏和底部栏
            if (liveState.equals("2")) {
                // Playback state hides the title area and the bottom bar.
                topBar.titleLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }
            rebackVideoView.setData(hostActivity,
                    liveDataBean,
                    liveState,
                    liveId,
                    liveDataBean.getCourseware(),
                    liveDataBean.getVideoid(),
                    shareBean);
            rebackVideoView.setTitle(liveDataBean.getTitle());
            rebackVideoView.setVodQualityView(vodQualityView);
            rebackVideoView.setExpandData(liveDataBean.getGoods());

            //顶部标题
            topBar.setData(hostActivity, liveDataBean, shareBean);

            bottomBar.setData(liveState,
                    liveDataBean.getCourseware(),
                    liveId,
                    liveDataBean.getTeacher(),
                    liveDataBean.getTitle(),
                    liveDataBean.getWelfare_title(),
                    liveDataBean.getGoods_recommend_count());

            // For example, mode "0" with state "1" enables whiteboard mode; mode "0" with state
            // "2", or mode "1" with state "1", does not.
            isWhiteboardMode = ("0".equals(liveDataBean.getMode()) && liveState.equals("1"));

            whiteboardView.setVisibility(isWhiteboardMode ? View.VISIBLE : View.GONE);
            changeScreenView.setVisibility(isWhiteboardMode ? View.VISIBLE : View.GONE);

            //留言栏初始化
            liveCView.setData(liveState, CommonUtil.parseIntSafe(liveDataBean.getLive_threshold()), liveId,
                    liveDataBean.getAdmin_uid(), liveDataBean.getTeacher_uid(), liveDataBean.getUuid(),
                    liveDataBean.getWelfare_title(), liveDataBean.getGoods_recommend_count(), liveDataBean.getStart_timestamp(), false);

            // A successful bind clears any error view left by an earlier timeout.
            netErrorView.setVisibility(View.GONE);

            if (liveState.equals("1")) {
                // IM login happens only while live. The user id gets a fixed prefix and the
                // signature comes from the server.
                checkPermissionsAndLogin("guqin_" + UserDao.getUserId(hostActivity), liveDataBean.getUserSig());
                liveCView.setAllowmsg("1".equals(liveDataBean.getAllow_message()));
            }

        }
    }

    @Override
    public void onNetConnected() {
        super.onNetConnected();
        if (CommonUtil.isValidString(liveState)) {
            if (liveState.equals("2")) {
                rebackVideoView.onConnectChange();
            }
        }
    }

    @Override
    public void onNetDisconnected() {
        //静音
        if (trtcCloud != null) {
            if ("1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
                trtcCloud.muteRemoteAudio(teacherUid, true);
            }
        }
        rebackVideoView.onPause();
    }

    public void checkPermissionsAndLogin(String uuid, String uuidsign) {
        // The credentials are stored first, because loginRoom may run later from
        // onPermissionsGranted, after the system dialog.
        this.uuid = uuid;
        this.uuidSign = uuidsign;
        String[] perms = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Microphone, camera and storage are all required; if any is missing, request code 0 is
        // used with a rationale dialog.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            loginRoom();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0, perms)
                    .setRationale("应用需要获取一些基本权限，否则将无法观看直播")
                    .setPositiveButtonText("确认").setNegativeButtonText("返回").build());
        }
    }

    private String uuid;
    private String uuidSign;

    /**
     * 登录IM
     */
    public void loginRoom() {
        roomManager.login(uuid, uuidSign, new ChatManager.LiveRoomCallback() {
            @Override
            public void onSuccess(Object data) {
                joinRoom();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                hideLoading();
                LogUtils.log("登录直播失败：" + errCode + "," + errMsg + ":" + uuidSign);
                if (errCode == 6023) {
                    CommonUtil.showShortToast(hostActivity, "已有设备在线，请检查后重新进入直播间");
                    finish();
                } else if (errCode == 8050) {
                    CommonUtil.showShortToast(hostActivity, "您的账号在其他端口登陆，请退出后重试");
                    finish();
                } else if (errCode == 7501) {
                    //网路阻塞
                    CommonUtil.showShortToast(hostActivity, "登录阻塞中,请稍后重试");
                    finish();
                } else {
                    CommonUtil.showShortToast(hostActivity, "登录直播失败,请稍后重试");
                    finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //权限请求成功
        loginRoom();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Permanent denial shows the settings tip; a plain denial shows the denied tip. Neither
        // path logs in.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //权限拒绝+不再询问
            showPermissionNotice();
        } else {
            //仅权限拒绝
            onPermissionDenied();
        }
    }

    private void onPermissionDenied() {
        PermissionHelper.showDeniedTip(hostActivity);
    }

    private void showPermissionNotice() {
        PermissionHelper.showSettingTip(hostActivity, "相机、麦克风");
    }


    @Override
    public void onBackPressed() {
        // Back runs the same exit logic as the top bar instead of closing directly.
        exitRoom();
    }

    /**
     * Leaves according to liveState. "0" and "2" just finish. For "1", an ended class broadcasts
     * LIVE_FINISH and finishes; a running class quits the classroom first, then finishes and logs
     * out whether the quit succeeds or fails. A null, empty or other state leaves the screen open,
     * though exiting is already set.
     */
    public void exitRoom() {
        exiting = true;
        if (CommonUtil.isValidString(liveState)) {
            switch (liveState) {
                case "0":
                    finish();
                    break;
                case "1":
                    if (liveEnded) {
                        //发送广播
                        Intent intent = new Intent("LIVE_FINISH");
                        intent.putExtra("liveid", liveId);
                        sendBroadcast(intent);

                        finish();
                    } else {
                        // The spinner is hidden in both quit callbacks.
                        showLoading();
                        roomManager.quitClassroom(false, new ChatManager.LiveRoomCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                hideLoading();
                                LogUtils.log("quit:successs");
                                finish();
                                logoutIm();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideLoading();
                                LogUtils.log("quitClassroom#onError: errCode = " + errCode + "  description " + errMsg);
                                finish();
                                logoutIm();
                            }
                        });
                    }
                    break;
                case "2":
                    finish();
                    break;
            }
        }
    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Handles the three actions registered in registerActionReceiver.
            switch (action) {
                //本地消息
                case "SEND_LOCAL_MSG":
                    // One SEND_LOCAL_MSG broadcast may carry a serializable message, an action
                    // text, or both; each is handled on its own.
                    CustomMessageBean customMessageBean = (CustomMessageBean) intent.getSerializableExtra("msg");
                    if (customMessageBean != null) {
                        liveCView.recvLocalMsg(customMessageBean);
                    }

                    String msg = intent.getStringExtra("action");
                    if (msg != null) {
                        handleActionText(msg);
                    }
                    break;

                //重新加入房间
                case "ASK_JOIN_ROOM":
                    // Uses flag false, so a class that has not started only shows the waiting
                    // toast.
                    loadLiveInfo(false);
                    break;

                case "CHANGE_TO_PLAY":
                    // Pauses playback when the broadcast asks for it.
                    rebackVideoView.onPause();
                    break;
            }
        }
    };
    /**
     * Time of the last accepted start-button reload, in epoch milliseconds.
     */
    private long lastStartClickTime = 0;

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("SEND_LOCAL_MSG");
        filter.addAction("ASK_JOIN_ROOM");
        filter.addAction("CHANGE_TO_PLAY");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    /*
     * 切换顶部栏状态
     */
    private void toggleTopBar() {
        // The top bar toggles itself and returns its new visibility; the bottom bar follows that
        // value so both stay in step.
        boolean isShow = topBar.showOrHideTopbar();
        bottomBar.showOrHideTopbar(isShow);
    }

    /*
     * 绑定事件
     */
    private void bindListeners() {
        topBar.setListener(new LiveTopBar.OnActionListener() {
            @Override
            public void onBack() {
                exitRoom();
            }

            @Override
            public void onTvMirror() {
            }
        });
        netErrorView.setListener(new LiveNetErrorView.OnUiClickListener() {
            @Override
            public void onRefreh() {
                // Refresh reloads with flag true, so any state is bound again.
                loadLiveInfo(true);
            }
        });
        changeScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips which view is main; switchVideoAndBoard ignores this outside whiteboard
                // mode.
                switchVideoAndBoard(!isVideoMain);
            }
        });
        liveAVView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the video toggle the bars except in playback.
                if (!liveState.equals("2")) {
                    toggleTopBar();
                }
            }
        });
        // Uses the intent state, since the server state has not arrived yet. Any state other than
        // "0" or "2", including null, toggles the bars once.
        if (!"2".equals(liveState) && !"0".equals(liveState)) {
            toggleTopBar();
        }
    }


    /*
     * 布局
     */
    private void layoutViews() {
        // Splits the width 3:1. On a 1920x1080 screen, the thumb area is 1440x1080 and the
        // change-screen slot is 480x360 (16:9). The right column is 480 wide and fills the height
        // below that slot.
        screenWidth = DisplayUtils.getScreenSize(hostActivity)[0];
        int screenheight = DisplayUtils.getScreenSize(hostActivity)[1];

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth * 3 / 4, screenheight);
        params.addRule(RelativeLayout.LEFT_OF, R.id.layoutC);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // 视频界面布局
        RelativeLayout.LayoutParams screenlayout = new RelativeLayout.LayoutParams(screenWidth * 1 / 4, screenWidth * 3 / 16);// 16/9
        screenlayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 1 / 4, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLayoutParams.addRule(RelativeLayout.BELOW, R.id.changeScreenview);

        thumbView.setLayoutParams(params);
        changeScreenView.setLayoutParams(screenlayout);
        rightLayout.setLayoutParams(rightLayoutParams);
    }

    /*
     * 云通讯C2C消息
     */
    @Override
    public void onC2CMessage(String fromUser, String text) {
        LogUtils.log(String.format("[%s]（C2C）说: %s", fromUser, text));
        // A C2C text of exactly "KICK" makes this user leave the class.
        if ("KICK".equals(text)) {
            CommonUtil.showShortToast(hostActivity, "你已离开直播");
            exitRoom();
        }
    }

    /*
     * 远端视频开关回调
     */
    String teacherUid;

    /**
     * Shows the teacher's camera stream. Video from other users is only logged; when any user's
     * video ends, that user's view is stopped and removed.
     */
    @Override
    public void onUserVideoAvailable(final String userId, boolean available) {
        // Once exiting, callbacks re-run exitRoom instead of touching views.
        if (exiting) {
            exitRoom();
            return;
        }
        LogUtils.log("onTICUserVideoAvailable:" + userId + "|" + available);
        //有画面
        if (available) {
            //老师
            if (userId.equals(teacherUid)) {
                // Returns the teacher's video view, or null if none is available, in which case
                // nothing is rendered.
                TXCloudVideoView view = liveAVView.onMemberEnter(userId);
                if (view != null) {//view不为空
                    //设置视频参数
                    if ("1".equals(liveClassData.getHome_screen())) {
                        // home_screen "1" puts the board in the main area and "0" the video; any
                        // other value keeps the current layout.
                        switchVideoAndBoard(false);
                    } else if ("0".equals(liveClassData.getHome_screen())) {
                        switchVideoAndBoard(true);
                    }

                    TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
                    params.fillMode = 1;
                    // Render parameters are applied before startRemoteView attaches the stream to
                    // the view.
                    trtcCloud.setRemoteRenderParams(userId, 0, params);
                    trtcCloud.startRemoteView(userId, 0, view);

                    view.setUserId(userId);

                    LogUtils.log("摄像头推流开始");
                }
            } else {
                LogUtils.log("非老师onTICUserVideoAvailable：" + userId + "|" + available);
            }
        } else {
            //图像丢失
            trtcCloud.stopRemoteView(userId, 0);
            liveAVView.onMemberLeave(userId);
        }
    }

    /*
     * 远端声音开关回调
     */
    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        if (exiting) {
            exitRoom();
            return;
        }
        LogUtils.log("onTICUserAudioAvailable:" + userId + "|" + available);
        // When the teacher's audio arrives, the same member slot used for video is fetched and
        // made visible. Audio from other users is only logged.
        if (available) {
            //老师
            if (userId.equals(teacherUid)) {
                FrameLayout subContainer = liveAVView.onMemberEnter(userId);
                if (subContainer != null) {
                    subContainer.setVisibility(View.VISIBLE);
                }
            } else {
                LogUtils.log("非老师onTICUserAudioAvailable：" + userId + "|" + available);
            }
        }
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        LogUtils.log("onTICUserSubStreamAvailable:" + userId + "|" + available);
    }

    /**
     * Follows the teacher's stream size to keep the video aspect ratio current. For example,
     * 1280x720 gives 1.777…, which is passed to liveAVView only when it differs from the stored
     * videoRatio. A zero width or height is skipped to avoid dividing by zero.
     */
    @Override
    public void onStatistics(TRTCStatistics statistics) {
        if (statistics != null) {
            final ArrayList<TRTCStatistics.TRTCRemoteStatistics> users = statistics.remoteArray;
            //用户流量统计
            if (users != null) {
                int size = users.size();
                if (size > 0) {
                    for (TRTCStatistics.TRTCRemoteStatistics item : users) {
                        //老师
                        if (item.userId.equals(teacherUid)) {
                            if ((item.width > 0) && (item.height > 0)) {
                                float rate = item.width * 1.0f / item.height;
                                if (rate != videoRatio) {
                                    LogUtils.log("rate:" + item.width * 1.0f / item.height);
                                    videoRatio = item.width * 1.0f / item.height;
                                    liveAVView.setWhrate(rate);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTrtcError(int errCode, String errMsg) {

    }

    public void onSdkError(int code, String desc) {

    }

    /*
     * 是否为关闭、打开麦克风
     */

    private void enableLocalAudio(boolean flag) {
        // Starts or stops microphone capture; it assumes trtcCloud is set, which stopLocalPreview
        // checks before calling it.
        if (flag) {
            trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        } else {
            trtcCloud.stopLocalAudio();
        }
    }

    @Override
    public void onGroupMessage(String userId, String message) {
        // Group text goes through the same command parser as local SEND_LOCAL_MSG actions.
        handleActionText(message);
    }

    /**
     * 处理自定义的消息
     *
     * @param message
     */
    private void handleActionText(String message) {
        // Parses text commands. ALLOWMSG_STATUS_NO and ALLOWMSG_STATUS_YES switch commenting off
        // and on. "SYNCMSG_PERSONS_120" gives substring(16) = "120", which sets the threshold to
        // 120. "PRODUCT_RECOMMEND_42" gives substring(18) = "42", which opens the product dialog.
        // Empty and unknown text is ignored.
        if (CommonUtil.isValidString(message)) {
            switch (message) {
                case "ALLOWMSG_STATUS_NO":
                    liveCView.setAllowmsg(false);
                    break;
                case "ALLOWMSG_STATUS_YES":
                    liveCView.setAllowmsg(true);
                    break;
                default:
                    if (message.startsWith("SYNCMSG_PERSONS_")) {
                        int oldThreshold = CommonUtil.parseIntSafe(message.substring(16));
                        LogUtils.log("threshold:" + oldThreshold);
                        liveCView.setThreshold(oldThreshold);
                    } else {
                        if (message.startsWith("PRODUCT_RECOMMEND_")) {
                            String productId = message.substring(18);
                            productDialog.show(productId);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onGroupCustomMessage(String userId, byte[] data) {
        // The bytes are decoded with the platform default charset, both for the log and for the
        // message column's parser.
        LogUtils.log(String.format("[%s]（Group:Custom）说: %s", userId, new String(data)));

        //留言解析
        liveCView.recvMsg(userId, new String(data));
    }

    /**
     * 在线等用户加入
     *
     * @param list 用户id
     */
    @Override
    public void onUsersJoin(List<String> list) {
        // Adds one to the count per id in the list; an id repeated in the list is counted each
        // time.
        for (String s : list) {
            LogUtils.log(s + " join.");
            liveCView.plus();
        }
    }

    /**
     * 在线等用户离开
     *
     * @param list 用户id
     */
    @Override
    public void onUsersQuit(List<String> list) {
        // Subtracts one from the count per id that leaves.
        for (String s : list) {
            LogUtils.log(s + " quit.");
            liveCView.minus();
        }
    }

    /**
     * Runs at most once, because exiting guards it. TRTC is left first, then the classroom.
     * Success, or error code 40005 or 6014, shows the kick toast; other errors show a quit-failure
     * toast. Every path then finishes and logs out.
     */
    @Override
    public void onForceOffline() {
        if (!exiting) {
            exiting = true;
            LogUtils.log("您已被挤下线/未真正登录: user not login in");

            //退出trtc
            if (trtcCloud != null) {
                trtcCloud.exitRoom();
            }

            roomManager.quitClassroom(false, new ChatManager.LiveRoomCallback() {
                @Override
                public void onSuccess(Object data) {
                    finishAfterKick();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    if (errCode == 40005 || errCode == 6014) {
                        finishAfterKick();
                    } else {
                        LogUtils.log("errCode:" + errCode + "errmsg:" + errMsg);
                        CommonUtil.showShortToast(hostActivity, "您已被挤下线:退出课堂失败");
                        finish();
                        logoutIm();
                    }
                }
            });
        }
    }

    /**
     * Shared ending for a forced offline: a toast, then close the screen and log out of IM.
     */
    private void finishAfterKick() {
        CommonUtil.showShortToast(hostActivity, "您已被挤下线，请检查后重新进入直播");
        finish();
        logoutIm();
    }

    @Override
    public void onImMessage(TIMMessage msg) {
        handleImMessage(msg);
    }

    /**
     * Only logs the type of each element in the message; nothing in the UI changes.
     */
    private void handleImMessage(TIMMessage msg) {
        for (int i = 0; i < msg.getElementCount(); ++i) {
            TIMElem elem = msg.getElement(i);

            //获取当前元素的类型
            TIMElemType elemType = elem.getType();

            switch (elemType) {
                //文本
                case Text:
                    LogUtils.log("This is Text message.");
                    break;

                case Custom:
                    LogUtils.log("This is Custom message.");
                    break;

                case GroupTips:
                    LogUtils.log("This is GroupTips message.");
                    break;

                default:
                    LogUtils.log("This is other message");
                    break;
            }
        }
    }

    @Override
    public void onCustomMessage(String fromId, byte[] data) {
        // Custom messages sent to this user are only logged.
        LogUtils.log(String.format("[%s]（Custom）说: %s", fromId, new String(data)));
    }

    @Override
    public void onTEBHistroyDataSyncCompleted() {
        // Board history is synced; this clears the loading state that joinRoom and prepareBoard
        // set.
        boardSyncDone = true;
        LogUtils.log("历史数据同步完成");
        whiteboardView.hideLoadding();
    }

    @Override
    public void onSignExpired() {
        // Logs the expired signature only once per activity instance.
        if (!signExpiredShown) {
            signExpiredShown = true;
            LogUtils.log("用户签名已过期！");
        }
    }

    private boolean signExpiredShown;

    /*
     * 布局白板、响应用户点击
     */
    @Override
    public void prepareBoard() {
        // Mounts the board read-only. The container is cleared and the render view is detached
        // from any old parent, because a View can have only one parent. The render view is added
        // full size, with a transparent mask on top that takes every tap.
        whiteboardView.removeAllViews();
        View render = boardController.getBoardRenderView();
        // removeAllViews clears every child of the old parent, not just the render view.
        if (render.getParent() != null) {
            ((ViewGroup) render.getParent()).removeAllViews();
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        whiteboardView.addView(render, params);

        // Added after the render view, so in the FrameLayout it sits on top and catches taps,
        // which toggle the bars, instead of the board receiving them.
        View mask = new View(hostActivity);
        whiteboardView.addView(mask, params);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTopBar();
            }
        });

        LogUtils.log("正在使用白板：" + TEduBoardController.getVersion());
        // Drawing and data sync are turned off, so this viewer can neither draw nor send board
        // changes.
        boardController.setDrawEnable(false);
        boardController.setDataSyncEnable(false);
        boardController.setBoardRatio("16:9");

        //隐藏视频控制栏
        boardController.showVideoControl(false);

        boardController.setSyncVideoStatusEnable(false, true);

        whiteboardView.showLoadding();
    }

    @Override
    public TEduBoardController getBoardController() {
        // Null until joinRoom has run.
        return boardController;
    }

    /*
     * 视频是否为主屏
     */
    boolean isVideoMain = true;

    /**
     * Does nothing unless whiteboard mode is on and the requested layout differs from the current
     * one. The main slot copies thumbView's bounds and the sub slot copies changeScreenView's.
     * With main true, the video fills the thumb area and the board moves into the small slot;
     * false reverses this.
     */
    private void switchVideoAndBoard(boolean main) {
        if (isWhiteboardMode && (isVideoMain != main)) {
            isVideoMain = main;

            RelativeLayout.LayoutParams paramsMain = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            paramsMain.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.thumbview);
            paramsMain.addRule(RelativeLayout.ALIGN_TOP, R.id.thumbview);
            paramsMain.addRule(RelativeLayout.ALIGN_LEFT, R.id.thumbview);
            paramsMain.addRule(RelativeLayout.ALIGN_RIGHT, R.id.thumbview);

            RelativeLayout.LayoutParams paramsSub = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            paramsSub.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.changeScreenview);
            paramsSub.addRule(RelativeLayout.ALIGN_TOP, R.id.changeScreenview);
            paramsSub.addRule(RelativeLayout.ALIGN_LEFT, R.id.changeScreenview);
            paramsSub.addRule(RelativeLayout.ALIGN_RIGHT, R.id.changeScreenview);

            liveAVView.setLayoutParams(isVideoMain ? paramsMain : paramsSub);
            whiteboardView.setLayoutParams(isVideoMain ? paramsSub : paramsMain);
            LogUtils.log("调整结束");
        }
    }

    /**
     * Stops camera preview and microphone capture; it does nothing before a TRTC instance exists.
     */
    private void stopLocalPreview() {
        //停止推视频
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
            enableLocalAudio(false);
        }
    }

    /*
     * 老师视频的宽高比
     */
    private float videoRatio = 0.0f;

    /*
     * 结束直播
     */
    @Override
    public void onRoomDestroyed() {
        // The class has ended: every panel switches to its ended state and the board is hidden.
        // liveEnded makes exitRoom skip quitClassroom and send the LIVE_FINISH broadcast.
        LogUtils.log("课堂已销毁");
        LogUtils.log("直播已结束");
        CommonUtil.showShortToast(hostActivity, "直播已结束");
        liveAVView.setState2();
        rebackVideoView.setState2();
        bottomBar.setState2();
        whiteboardView.setVisibility(View.GONE);
        changeScreenView.setVisibility(View.GONE);
        liveCView.setState2();
        liveEnded = true;
    }

    @Override
    protected void onStart() {
        // Unmutes the teacher when live, reapplies fullscreen and resumes playback; this mirrors
        // onStop.
        super.onStart();
        if (trtcCloud != null) {
            if ("1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
                trtcCloud.muteRemoteAudio(teacherUid, false);
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        rebackVideoView.onResume();
    }

    @Override
    protected void onStop() {
        // The teacher is muted unless the new top activity's class name contains
        // "KeyboardActivity", so class audio keeps playing while that screen is on top. Playback
        // pauses either way.
        super.onStop();
        Activity topActivity = ActivityStack.getTopActivity();
        String name = topActivity.getClass().getSimpleName();
        if (!name.contains("KeyboardActivity")) {
            //静音
            if (trtcCloud != null) {
                if ("1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
                    trtcCloud.muteRemoteAudio(teacherUid, true);
                }
            }
        }
        rebackVideoView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1 with RESULT_OK, the "text" and "isSend" extras are passed to the
        // comment view.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                boolean isSend = data.getBooleanExtra("isSend", false);
                String msg = data.getStringExtra("text");
                liveCView.getCommentView().onText(msg, isSend);
            }
        }
    }

    /**
     * Built during activity construction, so it runs on the main thread; message what 1 shows the
     * network error view from the timer thread's timeout.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                netErrorView.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Shared between the timer thread and the response callback: whichever runs first decides
     * whether a timeout is shown or the response is bound.
     */
    private boolean responseReceived;
    private boolean loadTimedOut;
    TCVodQualityView vodQualityView;

    /**
     * Resets both flags and schedules a check after 15000 ms. If no response has arrived by then,
     * it marks the timeout and tells the handler to show the error view. For example, a response
     * at 16 s is then ignored by onResponse.
     */
    private void startLoadTimer() {
        responseReceived = false;
        loadTimedOut = false;

        loadTimer = new Timer();
        loadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!responseReceived) {
                    loadTimedOut = true;
                    Message msg = Message.obtain();
                    msg.what = 1;
                    timeoutHandler.sendMessage(msg);
                }
            }
        }, 15 * 1000); // 延迟15秒执行
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no child view handled. A release inside thumbView's width
        // and height, measured from the activity origin, toggles the bars except in playback.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                if ((x < thumbView.getWidth()) && (y < thumbView.getHeight()) && !liveState.equals("2")) {
                    toggleTopBar();
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
