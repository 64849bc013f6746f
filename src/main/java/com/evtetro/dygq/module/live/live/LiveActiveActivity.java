/*
 * Runs a full-screen viewer screen for one interactive live class. On creation it fetches the
 * class record with `loadLiveInfo`, and `applyLiveData` uses the returned state to set up the wait
 * view, chat, bars and guides. When the state is "1" it moves through `requestPermissions`, then
 * `loginIm` (which fetches a user signature), then `joinRoom` on the app-wide `ChatManager`, which
 * brings TRTC audio and video and the whiteboard into this screen. Incoming IM text, C2C messages
 * and local broadcasts are routed through `handleImMessage` and `exitLive`. The fields
 * `liveState`, `teacherUid`, `liveClassData` and `isExiting` are shared by the network callbacks,
 * the SDK callbacks and the UI handlers.
 */
package com.evtetro.dygq.module.live.live;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveRecode1HalfActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareDialog;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.component.live.manager.LiveJoinParams;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.module.live.LiveBoardCallback;
import com.evtetro.dygq.module.live.RoomBoardHost;
import com.evtetro.dygq.module.live.interaction.view.RealNameEditDialogView;
import com.evtetro.dygq.module.live.live.view.BottombarViewV2;
import com.evtetro.dygq.module.live.live.view.LiveWaitView;
import com.evtetro.dygq.module.live.live.view.TopbarViewV2;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.preference.GuideHelper;
import com.evtetro.dygq.ui.live.LiveAVView;
import com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog;
import com.evtetro.dygq.ui.live.LiveWhiteboardView;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.LiveChangeScreenView;
import com.evtetro.dygq.ui.live.land.LiveNetErrorView;
import com.evtetro.dygq.ui.live.land.LiveSendView;
import com.evtetro.dygq.ui.self.dialog.LiveBackDialog;
import com.evtetro.dygq.ui.self.dialog.LiveMoreDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.json.JSONTokener;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * The `ChatManager` listener interfaces let the shared manager deliver status, chat and TRTC
 * callbacks here. `onCreate` registers all three, and `RoomBoardHost` gives `LiveBoardCallback`
 * access to the board controller and the board view setup.
 */
public class LiveActiveActivity extends NormalActivity implements ChatManager.LiveStatusListener, ChatManager.ChatMessageListener, ChatManager.InteractTrtcListener, RoomBoardHost, EasyPermissions.PermissionCallbacks {

    /**
     * Comes from `MyApp.getImHelper()`, so it is the application-wide manager and is not created
     * per screen. Login, join, quit and logout all go through it.
     */
    private ChatManager classroomManager;
    LiveCView liveChatView;

    TextView roleTextView;
    /**
     * Stays null until `joinRoom` copies it from the manager. `prepareBoard` and
     * `onTEBHistroyDataSyncCompleted` dereference it without a check, so they rely on `joinRoom`
     * having run first. `removeBoardView` checks it for null.
     */
    TEduBoardController boardController;
    LiveBoardCallback imMessageListener;

    private RelativeLayout firstGuideLayout;
    private RelativeLayout secondGuideLayout;
    private TextView guideNextButton;
    private TextView guideFinishButton;
    private LinearLayout realNameTipLayout;
    private TextView realNameTipButton;

    private GuideHelper guideHelper;
    LiveAVView liveAVView;
    LiveWhiteboardView whiteboardView;
    TopbarViewV2 topBar;
    BottombarViewV2 bottomBar;
    /**
     * Filled from the server record in `applyLiveData`. `adminUid` is only stored here, while
     * `teacherUid` selects the one remote user whose video and audio drive the main view and the
     * mute calls. Before the first response both are null.
     */
    String adminUid;
    String teacherUid;

    LiveNetErrorView netErrorView;
    /**
     * Holds the signature returned by the user-signature endpoint in `loginIm`. This is the value
     * passed to `classroomManager.login`.
     */
    private String loginUserSig;
    String userSig;
    String avatarUrl;
    String username;
    /**
     * Set in `onCreate` as "guqin_" followed by the current user's uid. This is the identity used
     * for the IM login.
     */
    String imUserId;
    /**
     * By the comments in `exitLive`, "0" means waiting, "1" means live and "2" means ended. The
     * intent extra overwrites it first, then each successful class-info response in
     * `applyLiveData` overwrites it again.
     */
    String liveState = "0";
    /**
     * `startLoadTimeout` replaces this with a new `Timer` on every `loadLiveInfo` call.
     */
    Timer loadTimer;
    LiveClassDataBean liveClassData;
    RealNameEditDialogView realNameDialogView;

    LiveActiveActivity activityContext;
    private LiveRecommendProdcutDialog recommendDialog;
    String liveId;
    LiveWaitView waitView;
    TRTCCloud trtcCloud;
    LiveChangeScreenView changeScreenView;
    RelativeLayout sideLayout;
    ImageView thumbView;
    /**
     * `onRoomDestroyed` sets this flag. With it set, the live branch of `exitLive` broadcasts
     * LIVE_FINISH and closes instead of quitting the classroom.
     */
    boolean liveFinished;
    boolean historyDataSynced = false;
    /**
     * The last time the wait view's start button triggered a reload. It starts at 0, so the first
     * tap always passes the 5-second throttle.
     */
    private long lastRequestTime = 0;
    /**
     * `hasResponded` and `requestTimedOut` are written both by the `Timer` thread in
     * `startLoadTimeout` and by the response callback in `loadLiveInfo`. Together they decide
     * whether a late response is applied or dropped.
     */
    private boolean hasResponded = false;
    private boolean requestTimedOut = false;
    /**
     * The `Handler` is built without an explicit `Looper`, so it is bound to the thread that
     * constructs the activity, normally the main thread. The `Timer` thread posts what == 1 here
     * so that `netErrorView` is only touched on that thread.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 设置网络异常状态
                netErrorView.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * True only when the class mode is "0" and the state is "1", as computed in `applyLiveData`.
     * It gates the whiteboard, the swap button, the dual-screen layout and any effect of
     * `swapMainView`.
     */
    boolean isDualScreen;
    /**
     * Ensures the expired-signature message is logged once per screen instance.
     */
    private boolean isSignExpiredWarned; // 防止重复记录“用户签名已过期”。

    /**
     * The last width-to-height ratio seen for the teacher's stream. 0 means no ratio has been seen
     * yet, and a 1280x720 stream stores about 1.78.
     */
    private float remoteVideoRatio = 0f;
    /**
     * True when `liveAVView` fills the `thumb_view` area and the whiteboard sits in the small
     * `change_screen` box. False means the two are swapped.
     */
    boolean isThumbMain = true;
    /**
     * Receives the in-app broadcasts registered in `registerLiveReceiver`. It switches on the
     * action string, and only SEND_LOCAL_MSG and ASK_JOIN_ROOM have a branch.
     */
    private BroadcastReceiver liveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            switch (action) {
                // A locally produced chat message is shown in the chat view. If an "action" extra
                // is present it is handled like a group text command, which also reloads the class
                // info.
                case "SEND_LOCAL_MSG":
                    CustomMessageBean msg = (CustomMessageBean) intent.getSerializableExtra("msg");
                    if (msg != null) {
                        liveChatView.recvLocalMsg(msg);
                    }
                    String act = intent.getStringExtra("action");
                    if (act != null) {
                        handleImMessage(act);
                    }
                    break;
                // Reloads with `justinfo` false. If the returned state is "1", `applyLiveData`
                // then goes through permissions, login and `joinRoom` again.
                case "ASK_JOIN_ROOM":
                    loadLiveInfo(false);
                    break;
            }
        }
    };
    /**
     * Non-null while an exit dialog is built and not yet cancelled. `showExitDialog` uses it as a
     * toggle.
     */
    LiveBackDialog backDialog = null;
    /**
     * `isCM` true puts the video in the large `thumb_view` area and the whiteboard in the
     * `change_screen` box. Both layouts are `MATCH_PARENT` but align all four edges to a sibling,
     * so each view takes that sibling's bounds. The method does nothing outside dual-screen mode
     * or when the requested side is already current. For example, with `isThumbMain` true,
     * `swapMainView(false)` moves the video into `change_screen`, and the small label then names
     * the presenter while the top bar names the whiteboard.
     */
    private void swapMainView(boolean isCM) {
        if (isDualScreen && isThumbMain != isCM)  {
            isThumbMain = isCM;

            RelativeLayout.LayoutParams mainVideoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mainVideoParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.thumb_view);
            mainVideoParams.addRule(RelativeLayout.ALIGN_TOP, R.id.thumb_view);
            mainVideoParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.thumb_view);
            mainVideoParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.thumb_view);
            RelativeLayout.LayoutParams subVideoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            subVideoParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.change_screen);
            subVideoParams.addRule(RelativeLayout.ALIGN_TOP, R.id.change_screen);
            subVideoParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.change_screen);
            subVideoParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.change_screen);
            liveAVView.setLayoutParams(isThumbMain ? mainVideoParams : subVideoParams);
            whiteboardView.setLayoutParams(isThumbMain ? subVideoParams : mainVideoParams);
            LogUtils.log("调整结束");
            if (isDualScreen) {
                if (isThumbMain) {
                    roleTextView.setText("白板");
                    topBar.setMainRole("主讲人");
                } else {
                    roleTextView.setText("主讲人");
                    topBar.setMainRole("白板");
                }

            }
        }
    }

    /**
     * In this class it is only called with false, from `stopPreview`, to turn off microphone
     * capture.
     */
    private void enableLocalAudio(boolean bEnable) {
        if (bEnable) {
            //开启采集
            trtcCloud.startLocalAudio(2);
        } else {
            trtcCloud.stopLocalAudio();
        }
    }



    /**
     * The toast uses the activity context before `finish`. `logoutIm` still runs after `finish`
     * because the shared manager outlives this screen.
     */
    private void onKickedOut() {
        CommonUtil.showShortToast(activityContext, "您已被挤下线，请检查后重新进入直播");
        finish();
        logoutIm();
    }

    /**
     * Reads the two extras written by `launch`. The state is provisional until the server record
     * arrives.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        liveId = intent.getStringExtra("id");
        liveState = intent.getStringExtra("state");
    }

    /**
     * Turns off any local camera preview and microphone capture before joining. While the class is
     * live it also unmutes the teacher, undoing a mute that `onStop` or `onEnterBackground` may
     * have left.
     */
    private void initTrtc() {
        trtcCloud = classroomManager.getTrtcCloud();
        stopPreview();
        if (trtcCloud != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
            trtcCloud.muteRemoteAudio(teacherUid, false);
        }
    }

    /**
     * Must run after `setContentView`, because every lookup is by view id. It ends with
     * `setListeners`, which needs all of these views to be found already.
     */
    private void initViews() {
        roleTextView = findViewById(R.id.second_role);
        firstGuideLayout = findViewById(R.id.guide1);
        secondGuideLayout = findViewById(R.id.guide2);
        guideNextButton = findViewById(R.id.guide_next);
        guideFinishButton = findViewById(R.id.guide_finish);
        realNameTipLayout = findViewById(R.id.real_name_set_tip);
        realNameTipButton = findViewById(R.id.real_name_tip_btn);
        liveChatView = findViewById(R.id.livecView);
        thumbView = findViewById(R.id.thumb_view);
        waitView = findViewById(R.id.wait_view);
        realNameDialogView = findViewById(R.id.real_name_dialog);
        waitView.setRealNameEditDialogView(realNameDialogView);
        waitView.setBackListener(new LiveWaitView.WaitBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        waitView.setStartClickListener(new LiveWaitView.StartClickListener() {
            @Override
            public void onClick() {
                long currentTime = System.currentTimeMillis();
                // The start button reloads at most once per 5 seconds. For example, a tap at 0 ms
                // reloads, a tap at 3000 ms is ignored, and a tap at 5001 ms reloads again.
                if (currentTime - lastRequestTime > 5 * 1000) {
                    loadLiveInfo(false);
                    lastRequestTime = currentTime;
                }
            }
        });
        realNameDialogView.setRealNameSettingListener(new RealNameEditDialogView.RealNameSettingListener() {
            @Override
            public void onRealNameSet(String newName) {
                liveChatView.setRealName(newName);
            }
        });
        liveAVView = (LiveAVView) findViewById(R.id.live_view);
        topBar = (TopbarViewV2) findViewById(R.id.top_bar);
        bottomBar = (BottombarViewV2) findViewById(R.id.bottom_bar);
        netErrorView = (LiveNetErrorView) findViewById(R.id.neterrorview);
        whiteboardView = (LiveWhiteboardView) findViewById(R.id.live_board);
        changeScreenView = (LiveChangeScreenView) findViewById(R.id.change_screen);
        recommendDialog = findViewById(R.id.recommend_prodcut);
        sideLayout = (RelativeLayout) findViewById(R.id.layoutC);
        setListeners();
    }


    /**
     * Reached only after a successful IM login, or as the single retry below. `initTrtc` runs
     * before `joinClassroom`, so `trtcCloud` is already set when the video and audio availability
     * callbacks start arriving.
     */
    private void joinRoom() {
        boardController = classroomManager.getBoardController();
        whiteboardView.showLoadding();
        initTrtc();

        imMessageListener = new LiveBoardCallback(this);
        LiveJoinParams joinParams = new LiveJoinParams();
        // `classId` is the numeric form of the live id from the intent.
        joinParams.classId = CommonUtil.parseIntSafe(liveId);
        joinParams.classScene = 1;
        joinParams.roleType = 21;
        joinParams.boardCallback = imMessageListener;
        joinParams.boardInitParams = null;
        classroomManager.joinClassroom(joinParams, new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String s, int errcode, String description) {
                dismissLoading();
                // The loading indicator is dismissed before the `isExiting` check, so it is
                // cleared even when the screen is already leaving.
                if (isExiting) {
                    return;
                }
                LogUtils.log("加入课堂失败：" + errcode + "," + description);
                // The join is retried once for a -1 code whose description mentions "http request
                // error", or for a description reporting that whiteboard sync failed.
                // `hasRetriedJoin` is never reset, so this is one retry per screen instance.
                if (!hasRetriedJoin && ((errcode == -1 && description.contains("http request error")) || (CommonUtil.isValidString(description) && description.contains("but sync whiteboard data failed")))) {
                    hasRetriedJoin = true;//确保只重试一次
                    joinRoom();//重试
                } else {
                    // Network failures keep the screen open with the net-error view, whose refresh
                    // button reloads the class info. Every other error shows a toast, closes the
                    // screen and logs out of IM.
                    if (CommonUtil.isValidString(description) && description.contains("http request error")) {
                        CommonUtil.showShortToast(activityContext, "加入课堂失败:" + "网络连接异常" + errcode + "," + description);
                        netErrorView.setVisibility(View.VISIBLE);
                    } else {
                        if (errcode == 10010) {
                            CommonUtil.showShortToast(activityContext, "加入课堂失败：群组不存在，或者曾经存在过，但是目前已经被解散");
                        } else {
                            CommonUtil.showShortToast(activityContext, "加入课堂失败,请核对后重新进入：" + errcode + "," + description);
                        }
                        finish();
                        logoutIm();
                    }


                }
            }

            @Override
            public void onSuccess(Object o) {
                // On success the online count is fetched once. After that, `onUsersJoin` and
                // `onUsersQuit` adjust it one member at a time.
                if (isExiting) {
                    return;
                }
                dismissLoading();
                loadMemberCount();
            }
        });
    }

    /**
     * Set the first time `joinRoom` retries. This keeps the retry path from looping.
     */
    private boolean hasRetriedJoin = false;

    /**
     * Logs out of the shared manager. Error code 6014 also calls `finish`, and every other outcome
     * is only logged.
     */
    private void logoutIm() {
        classroomManager.logout(new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String module, int errCode, String description) {
                LogUtils.log("logout#onError: errCode = " + errCode + "  description " + description);
                if (errCode == 6014) {
                    finish();
                }
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.log("logout:successs");
            }
        });
    }

    /**
     * Puts the live id and state into the "id" and "state" extras that `readIntentExtras` reads.
     */
    public static void launch(Context fromActivity, String liveId, String liveState) {
        Intent intent = new Intent(fromActivity, LiveActiveActivity.class);
        intent.putExtra("id", liveId);
        intent.putExtra("state", liveState);
        fromActivity.startActivity(intent);
    }

    /**
     * 0 means the reload button has never been used.
     */
    private long lastReloadTime = 0;
    /**
     * Fetches the class record without cache. `justinfo` true refreshes the UI only and skips the
     * permission, login and join chain. The failure callback is empty, so a failed request only
     * becomes visible through the 15-second timeout.
     */
    private void loadLiveInfo(final boolean justinfo) {
        String url = ApiUrls.appendUserParams(activityContext, ApiUrls.liveInfoUrl());
        url += "&id=" + liveId;
        LogUtils.log("url:" + url);

        // Resets both timeout flags and starts a new 15-second timer before the request is sent.
        startLoadTimeout();
        requestWithCache(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onResponse(String str) throws Exception {
                // A response that arrives after the timer has set `requestTimedOut` is dropped.
                // The error view stays visible until a later successful `applyLiveData` hides it.
                hasResponded = true;
                if (!requestTimedOut) {
                    Gson gson = new Gson();
                    LiveClassBean liveBean = gson.fromJson(str, LiveClassBean.class);
                    // An error field equal to "0" marks success. A null bean, a null error or a
                    // null data object leaves the screen unchanged.
                    if (liveBean != null && CommonUtil.isValidString(liveBean.getError()) && liveBean.getError().equals("0")) {
                        LiveClassDataBean dataBean = liveBean.getData();
                        if (dataBean != null) {
                            // Only an `isbuy` value of "1" continues. Any other value opens the
                            // product page for `goodsid` and closes this screen, so
                            // `applyLiveData` never runs for that user.
                            if (CommonUtil.isValidString(dataBean.getIsbuy()) && dataBean.getIsbuy().equals("1")) {
                            } else {
                                ProductActivityV1.launch(activityContext, dataBean.getGoodsid());
                                finish();
                                return;
                            }
                            liveClassData = dataBean;
                            applyLiveData(dataBean, justinfo);
                        }

                    }
                }

            }
        }, null, CacheMode.NO_CACHE, null, false);
    }

    /**
     * Every non-empty command first triggers an info-only reload, whether or not the command is
     * recognised. Muting toggles chat permission, and the two prefixed commands carry their value
     * after the prefix.
     */
    private void handleImMessage(String command) {
        LogUtils.logStub("im msg", "data:" + command);
        if (CommonUtil.isValidString(command)) {
            loadLiveInfo(true);
            switch (command) {
                //禁言
                case "ALLOWMSG_STATUS_NO":
                    liveChatView.setAllowmsg(false);
                    break;
                case "ALLOWMSG_STATUS_YES":
                    liveChatView.setAllowmsg(true);
                    break;

                default:
                    //直播主讲人人数达到阈值：SYNCMSG_PERSONS_2:附带了阈值
                    if (command.startsWith("SYNCMSG_PERSONS_")) {
                        // The prefix is 16 characters long, so "SYNCMSG_PERSONS_5" yields the
                        // substring "5" and a threshold of 5.
                        int threshold = CommonUtil.parseIntSafe(command.substring("SYNCMSG_PERSONS_".length()));
                        LogUtils.log("threshold:" + threshold);
                        topBar.setThreshold(threshold);
                        //推荐商品：PRODUCT_RECOMMEND_2：附带了商品ID
                    } else if (command.startsWith("PRODUCT_RECOMMEND_")) {
                        // The 18-character prefix is cut off, so "PRODUCT_RECOMMEND_2" opens the
                        // recommendation dialog for goods id "2". The id is kept as a string.
                        String good_id = command.substring("PRODUCT_RECOMMEND_".length());
                        recommendDialog.show(good_id);
                    }
                    break;

            }
        }
    }

    /**
     * `RECEIVER_NOT_EXPORTED` keeps other apps from delivering these actions to this receiver.
     * `onDestroy` unregisters it.
     */
    private void registerLiveReceiver() {
        IntentFilter liveFilter = new IntentFilter();
        liveFilter.addAction("SEND_LOCAL_MSG");
        liveFilter.addAction("ASK_JOIN_ROOM");
        liveFilter.addAction("CHANGE_TO_PLAY");
        registerReceiver(liveReceiver, liveFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Null until `joinRoom` has copied the controller from the manager.
     */
    @Override
    public TEduBoardController getBoardController() {
        return boardController;
    }

    /**
     * Detaches the board render view from any previous parent by clearing that whole parent, then
     * adds it full-size to `whiteboardView`. The board is set up for viewing only, with drawing
     * and data sync off, a 16:9 ratio and no video controls. The loading view stays until
     * `onTEBHistroyDataSyncCompleted` hides it.
     */
    @Override
    public void prepareBoard() {
        whiteboardView.removeAllViews();
        View renderView = boardController.getBoardRenderView();
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeAllViews();
        }
        // 新建一个 FrameLayout.LayoutParams，铺满父容器
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 把 TEduBoard 加入指定的父容器中
        whiteboardView.addView(renderView, layoutParams);
        // This empty overlay is added after the render view, so it sits on top. Setting a click
        // listener makes it clickable, so taps toggle the bars instead of reaching the board.
        View shadowView = new View(activityContext);
        whiteboardView.addView(shadowView, layoutParams);
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topBar.toggleTopbar();
                bottomBar.toggleBar();
            }
        });
        LogUtils.log("正在使用白板：" + TEduBoardController.getVersion());
        boardController.setDrawEnable(false);
        boardController.setDataSyncEnable(false);
        boardController.setBoardRatio("16:9");
        boardController.setBoardContentFitMode(2);

        boardController.showVideoControl(false);
        boardController.setSyncVideoStatusEnable(false, false);
        whiteboardView.showLoadding();
    }

    /**
     * Removes only the render view from `whiteboardView`, with null checks for both the controller
     * and the container.
     */
    private void removeBoardView() {
        if (boardController != null) {
            View renderView = boardController.getBoardRenderView();
            if (whiteboardView != null && renderView != null) {
                whiteboardView.removeView(renderView);
            }
        }
    }

    private void setListeners() {
        realNameTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismissal is saved in `GuideHelper`, so the tip stays hidden on later
                // visits.
                guideHelper.markInteractLiveRealNameTipRead();
                realNameTipLayout.setVisibility(View.GONE);
            }
        });
        guideNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstGuideLayout.setVisibility(View.GONE);
                secondGuideLayout.setVisibility(View.VISIBLE);
            }
        });
        guideFinishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondGuideLayout.setVisibility(View.GONE);
                guideHelper.markInteractLiveGuideRead();
            }
        });
        topBar.setBankListener(new TopbarViewV2.BankListener() {
            @Override
            public void onBack() {
                showExitDialog();
            }
        });

        topBar.setReloadButtonClickListener(new TopbarViewV2.ReloadListener() {
            @Override
            public void onReload() {
                long now = System.currentTimeMillis();
                // Reloads are limited to one per 15 seconds. The first tap, with `lastReloadTime`
                // at 0, reloads at once; a tap 10 s later only shows the "too frequent" toast; a
                // tap 16 s later reloads.
                if (lastReloadTime == 0) {
                    loadLiveInfo(false);
                    lastReloadTime = now;
                    CommonUtil.showShortToast(activityContext, "刷新成功");
                } else {
                    if (now - lastReloadTime > 15 * 1000) {
                        loadLiveInfo(false);
                        lastReloadTime = now;
                        CommonUtil.showShortToast(activityContext, "刷新成功");
                    } else {
                        CommonUtil.showShortToast(activityContext, "用户操作过于频繁");
                    }
                }

            }
        });
        netErrorView.setListener(new LiveNetErrorView.OnUiClickListener() {
            @Override
            public void onRefreh() {
                loadLiveInfo(false);
            }
        });
        changeScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `swapMainView` ignores this tap outside dual-screen mode.
                swapMainView(!isThumbMain);
            }
        });
        liveAVView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topBar.toggleTopbar();
                bottomBar.toggleBar();
            }
        });
        liveChatView.setRealnameClick(new LiveSendView.OnUserInfoClickListener() {
            @Override
            public void onClick(String currentRealname) {
                realNameDialogView.setRealNameDefault(currentRealname);
                realNameDialogView.show();
            }
        });
        liveChatView.setOnSwitchChangeListener(new LiveCView.OnSwitchChangeListener() {
            @Override
            public void onSwitch(boolean isCurrentClassroom) {
                // The real-name tip is shown only on the current-classroom side of the chat
                // switch, and only if it has not been marked read.
                if (isCurrentClassroom) {
                    if (!guideHelper.isInteractLiveRealNameTipRead()) {
                        realNameTipLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    realNameTipLayout.setVisibility(View.GONE);
                }
            }
        });
        bottomBar.setCourseMoreListener(new LiveMoreDialog.OnMoreClickListener() {
            @Override
            public void doChatset() {
            }
            @Override
            public void doShare() {
                // `liveClassData` stays null until the first successful class-info response.
                // Before that, sharing shows a toast instead.
                LiveClassDataBean data = liveClassData;
                if (data != null) {
                    ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(
                            data.getUrl(),
                            data.getThumb(),
                            data.getTitle(),
                            data.getDescription()
                    );
                    ShareHelper.showShareDialogWithOrientation(mContext, shareBean, ShareDialog.Orientation.HORIZONTAL);
                } else {
                    CommonUtil.showShortToast(mContext, "直播课信息加载失败，请稍后");
                }
            }

            @Override
            public void doGuide() {
                firstGuideLayout.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Splits the screen into a main area and a right column 180 dp wide. The `change_screen` box
     * sits at the column's top with a 16:9 height, and the side layout fills the rest of the
     * column below it. For example, at 3 px per dp the column is 540 px and the box is 540*9/16 =
     * 303 px tall after integer division. On a 2400-px-wide screen the main area is 1860 px.
     * `swapMainView` aligns the video and the whiteboard to `thumb_view` and `change_screen`, so
     * these sizes decide where each one appears.
     */
    private void updateLayoutParams() {
        int[] screenSize = DisplayUtils.getScreenSize(activityContext);
        int screenWidth = screenSize[0];
        int screenHeight = screenSize[1];

        int layoutCWidthInPx = DensityUtils.dpToPx(mContext, 180.0F);

        // 布局参数
        RelativeLayout.LayoutParams layoutAParams = new RelativeLayout.LayoutParams(screenWidth - layoutCWidthInPx, screenHeight);
        layoutAParams.addRule(RelativeLayout.LEFT_OF, R.id.layoutC);
        layoutAParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        int layoutBHeight = (layoutCWidthInPx * 9) / 16;
        RelativeLayout.LayoutParams layoutBParams = new RelativeLayout.LayoutParams(layoutCWidthInPx, layoutBHeight);
        layoutBParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams layoutCParams = new RelativeLayout.LayoutParams(layoutCWidthInPx, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutCParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutCParams.addRule(RelativeLayout.BELOW, R.id.change_screen);

        // 设置布局参数
        thumbView.setLayoutParams(layoutAParams);
        changeScreenView.setLayoutParams(layoutBParams);
        sideLayout.setLayoutParams(layoutCParams);
    }

    /**
     * Request 1 returns the typed text and the isSend flag to the comment view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                boolean isSend = data.getBooleanExtra("isSend", false);
                String text = data.getStringExtra("text");
                liveChatView.getCommentView().onText(text, isSend);
            }
        }
    }

    @Override
    public void onEnterForeground() {
        super.onEnterForeground();
    }

    public void onImError(int code, String desc) {
    }

    /**
     * The `isExiting` check makes this one-shot, and setting the flag makes later join and stream
     * callbacks bail out. The TRTC room is left before quitting the classroom. Codes 6014 and
     * 40005 are handled the same way as a successful quit.
     */
    @Override
    public void onForceOffline() {
        if (isExiting) {
            return;
        }
        isExiting = true;
        LogUtils.log("您已被挤下线/未真正登录:" + " user not login in");
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        classroomManager.quitClassroom(false, new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String s, int errcode, String description) {
                if (errcode == 6014 || errcode == 40005) {
                    onKickedOut();
                } else {
                    LogUtils.log("errCode:" + errcode + "errmsg:" + description);
                    CommonUtil.showShortToast(activityContext, "您已被挤下线:退出课堂失败");
                    finish();
                    logoutIm();
                }
            }

            @Override
            public void onSuccess(Object data) {
                onKickedOut();
            }
        });
    }

    /**
     * Logs the expired signature only on the first call. No other action is taken.
     */
    @Override
    public void onSignExpired() {
        if (!isSignExpiredWarned) {
            isSignExpiredWarned = true;
            LogUtils.log("用户签名已过期！");
        }
    }

    /**
     * Uses only the teacher's stream and skips frames reporting a zero width or height.
     * `setWhrate` is called only when the ratio changes, not on every statistics tick. For
     * example, 1280x720 gives about 1.78 and 720x1280 gives 0.5625.
     */
    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {
        //根据主讲人视频宽高比调整画面
        if (trtcStatistics == null || trtcStatistics.remoteArray == null || trtcStatistics.remoteArray.size() <= 0) {
            return;
        }
        for (TRTCStatistics.TRTCRemoteStatistics remoteStatistics : trtcStatistics.remoteArray) {
            if (remoteStatistics.userId.equals(teacherUid)) {
                if (remoteStatistics.width <= 0 || remoteStatistics.height <= 0) {
                    continue;
                }
                float ratio = (remoteStatistics.width * 1.0f) / (remoteStatistics.height);
                if (ratio != remoteVideoRatio) {
                    LogUtils.log("rate:" + ratio + "===" + remoteStatistics.width + ":" + remoteStatistics.height);
                    remoteVideoRatio = ratio;
                    liveAVView.setWhrate(remoteVideoRatio);
                }
            }
        }
    }

    /**
     * Acts as a toggle: if a dialog is already held, it is dismissed and cleared instead of a new
     * one being shown. `onSure` does not clear `backDialog`, so the next call just dismisses it.
     * After a confirmed leave, any newly built dialog is never shown. The class title is added to
     * the message once the class data has loaded.
     */
    public void showExitDialog() {
        if (backDialog != null) {
            backDialog.dismiss();
            backDialog = null;
        } else {
            String msg = "是否离开直播课";
            if (liveClassData != null) {
                msg = "是否离开直播课“" + liveClassData.getTitle() + "”";
            }
            backDialog = new LiveBackDialog(mContext, msg, new LiveBackDialog.OnAskListener() {
                @Override
                public void onCancle() {
                    backDialog = null;
                }

                @Override
                public void onSure() {
                    isLeaveConfirmed = true;
                    exitLive();
                }
            });
            if (!isLeaveConfirmed) {
                backDialog.show();
            }

        }
    }

    /**
     * Set when the user confirms leaving in the exit dialog.
     */
    boolean isLeaveConfirmed = false;

    /**
     * The back callback leaves directly through `exitLive` without asking.
     */
    @Override
    public void onBackPressed() {
        exitLive();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press with repeat count 0 opens the exit dialog. The method returns false for
        // every key, so it never marks a key event as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
        }
        return false;
    }

    /**
     * Set by `exitLive`, `onForceOffline` and `onDestroy`. The join callbacks and the
     * stream-availability callbacks check it.
     */
    boolean isExiting = false;

    /**
     * Maps the state string to a number. Only the live state needs work beyond `finish`: it quits
     * the classroom under a loading indicator and then logs out of IM whether the quit succeeds or
     * fails. A null or empty state does nothing, and an unknown value maps to -1, which has no
     * case, so the screen stays open.
     */
    public void exitLive() {
        isExiting = true;
        if (CommonUtil.isValidString(liveState)) {
            int state;
            switch (liveState) {
                case "0":
                    state = 0;//等待上课
                    break;
                case "1":
                    state = 1;//直播中
                    break;
                case "2":
                    state = 2;//直播已结束
                    break;
                default:
                    state = -1;//状态异常
                    break;
            }
            switch (state) {
                case 0:
                    finish();
                    break;
                case 1:
                    if (liveFinished) {
                        // After the room has been destroyed there is no classroom left to quit.
                        // The screen broadcasts LIVE_FINISH with the live id and closes.
                        Intent intent = new Intent("LIVE_FINISH");
                        intent.putExtra("liveid", liveId);
                        sendBroadcast(intent);
                        finish();
                    } else {
                        showLoading();
                        classroomManager.quitClassroom(false, new ChatManager.LiveRoomCallback() {
                            @Override
                            public void onError(String module, int errCode, String description) {
                                dismissLoading();
                                LogUtils.log("quitClassroom#onError: errCode = " + errCode + "  description " + description);
                                finish();
                                logoutIm();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                dismissLoading();
                                LogUtils.log("quit:successs");
                                finish();
                                logoutIm();
                            }
                        });
                    }

                    break;
                case 2:
                    finish();
                    break;
            }
        }

    }

    @Override
    public void onTrtcError(int exitReason, String msg) {
    }

    /**
     * Shows the permission-denied prompt from `PermissionHelper`.
     */
    private void showPermissionSettings() {
        PermissionHelper.showPermissionDenied(activityContext);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial leads, through `onPermissionGranted`, to a go-to-settings dialog
        // naming camera and microphone. Any other denial shows the denied prompt. Neither path
        // calls `loginIm`, so the class is not joined.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 如果权限已被永久拒绝，跳转到设置页面
            onPermissionGranted();
        } else {
            showPermissionSettings();
        }

    }

    /**
     * Despite its name, this opens the go-to-settings dialog. Only `onPermissionsDenied` calls it.
     */
    private void onPermissionGranted() {
        PermissionHelper.showGoSettingDialog(activityContext, "相机、麦克风");
    }

    /**
     * A grant result continues the join chain with the IM login.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        loginIm();
    }

    /**
     * Fetches a fresh user signature, reads its "usersig" field (`optString` gives "" if the field
     * is missing), and logs in as `imUserId`. Success goes on to `joinRoom`. Each login error code
     * shows its own toast and closes the screen.
     */
    public void loginIm() {
        showLoading();
        String url = ApiUrls.appendUserParams(activityContext, ApiUrls.userSigUrl());
        LogUtils.log("url:" + url);
        request(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // After a failed signature request only a toast is shown, and the screen stays
                // open.
                super.onFailure(e);
                CommonUtil.showShortToast(mContext, "群组登录失败");
            }

            @Override
            public void onResponse(String str) throws Exception {
                JSONObject json = (JSONObject) new JSONTokener(str).nextValue();
                loginUserSig = json.optString("usersig");
                classroomManager.login(imUserId, loginUserSig, new ChatManager.LiveRoomCallback() {
                    @Override
                    public void onError(String s, int errcode, String description) {
                        dismissLoading();
                        LogUtils.log("登录鉴权失败：" + errcode + "," + description);
                        if (errcode == 6023) {
                            CommonUtil.showShortToast(activityContext, "已有设备在线，请检查后重新进入直播间");
                            finish();
                        } else if (errcode == 8050) {
                            CommonUtil.showShortToast(activityContext, "您的账号在其他端口登陆，请退出后重试");
                            finish();
                        } else if (errcode == 7501) {
                            CommonUtil.showShortToast(activityContext, "登录阻塞中,请稍后重试");
                            finish();
                        } else {
                            CommonUtil.showShortToast(activityContext, "登录直播失败,请稍后重试");
                            finish();
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        joinRoom();
                    }
                });

            }
        });
    }


    /**
     * The window feature and flags are set before `super.onCreate` and `setContentView`, because
     * `requestWindowFeature` has to come before any content. `FLAG_SECURE` keeps the window out of
     * screenshots and non-secure displays. Listeners are registered on the shared manager before
     * the first `loadLiveInfo`. `readIntentExtras` must come before `waitView.setRoomId`, which
     * uses `liveId`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageTitle = "互动直播";
        activityContext = this;
        // Background music is paused so it does not play over the class audio.
        if (MyApp.isPlaying) {
            MusicService.pauseMusic(this);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View decorView = getWindow().getDecorView();
        int uiOptions2 = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions2);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_active);
        guideHelper = new GuideHelper(activityContext);
        classroomManager = ((MyApp) getApplication()).getImHelper();
        classroomManager.addEventListener(this);
        classroomManager.addMessageListener(this);
        classroomManager.addTrtcListener(this);
        classroomManager.registerCallbacks();
        readIntentExtras();
        initViews();
        waitView.setRoomId(liveId);

        if (MyApp.accountInfo != null) {
            avatarUrl = MyApp.accountInfo.getAvatar();
        }
        username = "";
        UserBean currentUser = UserDao.loadCurrentUser(activityContext);
        // An empty or missing account avatar is replaced with a default avatar URL derived from
        // the uid.
        if (avatarUrl != null && avatarUrl.length() != 0) {
        } else {
            avatarUrl = ApiUrls.defaultAvatarUrl(currentUser.getUid());
        }
        if (currentUser != null) {
            username = currentUser.getUsername();
        }
        // The IM identity is the current uid with the "guqin_" prefix.
        imUserId = currentUser.getUid();
        imUserId = "guqin_" + imUserId;
        waitView.setTeacherInfo(avatarUrl, username);
        loadLiveInfo(false);
        registerLiveReceiver();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // `BRIGHTNESS_OVERRIDE_NONE` removes any per-window brightness override, so the window
        // follows the system brightness.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE; //设置当前activity的亮度
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Set first so that SDK callbacks arriving during teardown take their early-return paths.
        isExiting = true;
        super.onDestroy();
        stopPreview();

        // 在所有TRTC 和 TEduBoard 的接口调用结束后，再调用removeBoardView函数。
        removeBoardView();

        // Only the event and message listeners are removed here.
        classroomManager.removeEventListener(this);
        classroomManager.removeMessageListener(this);
        // `unregisterReceiver` can throw, for example when the receiver is not registered. The
        // exception is swallowed so destruction can finish.
        try {
            unregisterReceiver(liveReceiver);
        } catch (Exception e) {

        }
    }


    /**
     * Checks for null because `onDestroy` or `initTrtc` can run before a `TRTCCloud` exists.
     */
    private void stopPreview() {
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
            enableLocalAudio(false);
        }
    }


    /**
     * Hands the raw result to `EasyPermissions`, which then calls `onPermissionsGranted` or
     * `onPermissionsDenied` on this object.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将结果让 EasyPermissions 来处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * If audio, camera and storage permissions are already held, it logs in immediately. Otherwise
     * it asks for them with request code 0, and the answer returns through
     * `onRequestPermissionsResult`.
     */
    public void requestPermissions() {
        String[] perms = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loginIm();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0, perms)
                    .setRationale("应用需要获取一些基本权限，否则将无法观看直播")
                    .setPositiveButtonText("确认")
                    .setNegativeButtonText("返回").build());
        }
    }


    /**
     * The timer runs on its own background thread, which is why it reports through
     * `timeoutHandler`. For example, if a request starts at 0 ms and nothing has answered by 15000
     * ms, `requestTimedOut` becomes true, the error view appears, and a response arriving later is
     * ignored.
     */
    private void startLoadTimeout() {

        hasResponded = false;
        requestTimedOut = false;

        loadTimer = new Timer();
        loadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!hasResponded) {
                    requestTimedOut = true;
                    // 创建Message对象来发送Handler
                    Message msg = Message.obtain();
                    msg.what = 1;
                    timeoutHandler.sendMessage(msg);
                }
            }
        }, 15 * 1000);
    }

    /**
     * Applies one server record to the whole screen. It does nothing when the returned state is
     * empty.
     */
    private void applyLiveData(final LiveClassDataBean dataBean, boolean justinfo) {
        // The returned state replaces the intent's value.
        liveState = dataBean.getState();
        if (CommonUtil.isValidString(liveState)) {
            if (liveState.equals("0")) {
                CommonUtil.showShortToast(activityContext, "主播正在赶来的路上，请稍等片刻");
            }
            // Only state "1" hides the wait view; every other state keeps it visible.
            if (liveState.equals("1")) {
                waitView.setVisibility(View.GONE);
            } else {
                waitView.setVisibility(View.VISIBLE);
            }
            adminUid = dataBean.getAdmin_uid();
            teacherUid = dataBean.getTeacher_uid();
            waitView.showWait(activityContext, liveId, dataBean);
            liveAVView.setData(liveState, dataBean.getTeacher_uid());
            liveChatView.setRealName(dataBean.getUserRealname());
            topBar.bindClassData(activityContext, dataBean);
            bottomBar.bindData(activityContext, dataBean, "EVENT_TIC");
            // For example, mode "0" with state "1" gives dual-screen. Mode "1", or state "0",
            // gives single-screen, which hides the whiteboard and the swap box below.
            isDualScreen = "0".equals(dataBean.getMode()) && liveState.equals("1");
            int threshold = CommonUtil.parseIntSafe(dataBean.getLive_threshold());
            topBar.setThreshold(threshold);
            // A successful record clears any error view left by an earlier timeout.
            netErrorView.setVisibility(View.GONE);
            userSig = dataBean.getUserSig();

            // A blank server real name falls back to the account username in the chat. It also
            // opens the name dialog with an empty default so the user can set one.
            if (dataBean.getUserRealname() != null && dataBean.getUserRealname().trim().length() > 0) {
                String realname = dataBean.getUserRealname();
                liveChatView.setRealName(realname);
                realNameDialogView.setRealNameDefault(realname);
            } else {
                String defaultName = UserDao.loadCurrentUser(this).getUsername();
                liveChatView.setRealName(defaultName);
                realNameDialogView.setRealNameDefault("");
                realNameDialogView.show();
            }
            liveChatView.setUserAvatar(avatarUrl);
            topBar.setReloadVisible(true);

            liveChatView.setData(liveState, CommonUtil.parseIntSafe(dataBean.getLive_threshold()), liveId,
                    dataBean.getAdmin_uid(), dataBean.getTeacher_uid(), dataBean.getUuid(), dataBean.getWelfare_title(), dataBean.getGoods_recommend_count(), dataBean.getStart_timestamp(),
                    false);
            // Chat is allowed only when the value is exactly "1".
            boolean allow = "1".equals(dataBean.getAllow_message());
            liveChatView.setAllowmsg(allow);


            if (isDualScreen) {
                whiteboardView.setVisibility(View.VISIBLE);
                changeScreenView.setVisibility(View.VISIBLE);
            } else {
                whiteboardView.setVisibility(View.GONE);
                changeScreenView.setVisibility(View.GONE);
            }


            if (!guideHelper.isInteractLiveGuideRead()) {
                firstGuideLayout.setVisibility(View.VISIBLE);
            }

            // A real name already stored on the server counts as having seen the tip. That marks
            // it read permanently, even if it was never shown.
            if (guideHelper.isInteractLiveRealNameTipRead() || CommonUtil.isValidString(dataBean.getUserRealname())) {
                guideHelper.markInteractLiveRealNameTipRead();
            }

            if (guideHelper.isInteractLiveRealNameTipRead()) {
                realNameTipLayout.setVisibility(View.GONE);
            } else {
                realNameTipLayout.setVisibility(View.VISIBLE);
            }
            // Only a full load, not an IM-triggered `justinfo` refresh, starts the permission,
            // login and join chain for a live class.
            if (liveState.equals("1") && !justinfo) {
                requestPermissions();
            }

            // The dual-screen layout is applied last, after the whiteboard and swap box have been
            // made visible.
            if (isDualScreen) {
                updateLayoutParams();
                roleTextView.setVisibility(View.VISIBLE);
            } else {
                roleTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the absolute member count only while the state is "1".
     */
    public void loadMemberCount() {

        if (liveState.equals("1")) {
            String url = ApiUrls.speechStateUrl();
            url += "&id=" + liveId;
            LogUtils.log("url:" + url);
            // The auth token is appended after the URL is logged, so the logged URL does not
            // contain it.
            url += "&auth=" + UserDao.getAuthToken(this);
            requestWithMode(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    LogUtils.log("获取互动人数失败");
                }

                @Override
                public void onResponse(String str) throws Exception {
                    Gson gson = new Gson();
                    GroupListBean groupListBean = gson.fromJson(str, GroupListBean.class);
                    if (groupListBean != null && groupListBean.getError() != null && groupListBean.getError().equals("0")) {
                        GroupListDataBean dataBean = groupListBean.getData();
                        if (dataBean != null) {
                            int memberCount = CommonUtil.parseIntSafe(dataBean.getMemberNum());
                            // The parsed member count becomes the top bar's absolute online count,
                            // which join and quit events then adjust.
                            topBar.updateOnlineCount(memberCount);
                        }
                    }
                }
            }, null, CacheMode.NO_CACHE);

        }
    }

    @Override
    public void onC2CMessage(String sender, String message) {
        LogUtils.log(String.format("[%s]（C2C）说: %s", sender, message));
        // Only the exact text "KICK" ends the session. Any other C2C text is only logged.
        if ("KICK".equals(message)) {
            CommonUtil.showShortToast(activityContext, "你已离开直播");
            exitLive();
        }
    }

    @Override
    public void onCustomMessage(String sender, byte[] bytes) {
        // The payload is decoded with the platform default charset and only logged.
        LogUtils.log(String.format("[%s]（Custom）说: %s", sender, new String(bytes)));
    }

    @Override
    public void onGroupCustomMessage(String sender, byte[] bytes) {
        LogUtils.log(String.format("[%s]（Group:Custom）说: %s", sender, new String(bytes)));
        // Group custom payloads go to the chat view as text. Group text messages, by contrast, go
        // to command handling.
        liveChatView.recvMsg(sender, new String(bytes));
    }

    @Override
    public void onGroupMessage(String sender, String message) {
        LogUtils.log(String.format("[%s]（Group:Custom）说: %s", sender, message));

        // Every group text message is handled as a command, so each one also triggers an info-only
        // reload.
        handleImMessage(message);
    }


    /**
     * Only the teacher's stream is rendered. `liveClassData` is already set here, because
     * `joinRoom` is reached only after `applyLiveData` has run with that record.
     */
    @Override
    public void onUserVideoAvailable(final String sender, final boolean isAvailable) {
        // During exit, `exitLive` runs again and the event is otherwise ignored.
        if (isExiting) {
            exitLive();
            return;
        }
        LogUtils.log("onTICUserVideoAvailable:" + sender + "|" + isAvailable);
        if (isAvailable) {
            if (sender.equals(teacherUid)) {
                TXCloudVideoView view = liveAVView.onMemberEnter(sender);
                if (view != null) {
                    // A home screen value of "1" puts the whiteboard in the main area, and "0"
                    // puts the video there. Any other value keeps the current arrangement, and
                    // outside dual-screen mode neither call has any effect.
                    if ("1".equals(liveClassData.getHome_screen())) {
                        swapMainView(false);
                    } else if ("0".equals(liveClassData.getHome_screen())) {
                        swapMainView(true);
                    }
                    // 开始显示远端画面
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    view.setLayoutParams(lp);
                    trtcCloud.startRemoteView(sender, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
                    //设置远端画面渲染模式
                    TRTCCloudDef.TRTCRenderParams rp = new TRTCCloudDef.TRTCRenderParams();
                    // FIT mode scales the whole frame into the view and keeps its aspect ratio.
                    // `onStatistics` separately passes the measured ratio to the view.
                    rp.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    trtcCloud.setRemoteRenderParams(sender, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, rp);
                    view.setUserId(sender);
                    LogUtils.log("摄像头推流开始");
                }
            } else {
                LogUtils.log("非老师onTICUserVideoAvailable：" + sender + "|" + isAvailable);
            }
        } else {
            // Rendering stops for whichever user lost video, not only the teacher.
            trtcCloud.stopRemoteView(sender, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            liveAVView.onMemberLeave(sender);
        }
    }

    @Override
    public void onUserSubStreamAvailable(String sender, boolean isAvailable) {
        LogUtils.log("onTICUserSubStreamAvailable:" + sender + "|" + isAvailable);
    }

    /**
     * Teacher audio becoming available hides `thumbView` and shows the teacher's member view.
     * Teacher audio going away shows `thumbView` again. Other users' audio is only logged.
     */
    @Override
    public void onUserAudioAvailable(String sender, boolean isAvailable) {
        if (isExiting) {
            exitLive();
            return;
        }
        LogUtils.log("onTICUserAudioAvailable:" + sender + "|" + isAvailable);
        if (isAvailable) {
            if (sender.equals(teacherUid)) {
                thumbView.setVisibility(View.INVISIBLE);
                View userVoiceView = liveAVView.onMemberEnter(sender);
                if (userVoiceView != null) {
                    userVoiceView.setVisibility(View.VISIBLE);
                }
            } else {
                LogUtils.log("非老师onTICUserAudioAvailable：" + sender + "|" + isAvailable);
            }
        } else {
            if (sender.equals(teacherUid)) {
                thumbView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUsersJoin(List<String> sender) {
        // The online count changes by one for each member listed. `loadMemberCount` sets the
        // absolute value.
        for (String member : sender) {
            LogUtils.log(member + " join.");
            topBar.increaseOnline();
        }
    }

    @Override
    public void onUsersQuit(List<String> sender) {
        for (String member : sender) {
            LogUtils.log(member + " quit.");
            topBar.decreaseOnline();
        }
    }

    @Override
    public void onImMessage(TIMMessage msg) {
        // Only the type of each element is logged. No message content is handled here.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem ele = msg.getElement(i);
            switch (ele.getType()) {
                case Custom:
                    LogUtils.log("This is Custom message.");
                    break;
                case Text:
                    LogUtils.log("This is Text message.");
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


    /**
     * `liveFinished` is set before `exitLive`, so when the state is "1" the screen broadcasts
     * LIVE_FINISH and closes without quitting a classroom that no longer exists. The recording
     * screen is started with the class mode. `liveClassData` is dereferenced here without a check.
     */
    @Override
    public void onRoomDestroyed() {
        LogUtils.log("课堂已销毁-直播已结束");
        CommonUtil.showShortToast(activityContext, "直播已结束");
        liveAVView.setState2();
        whiteboardView.setVisibility(View.GONE);
        changeScreenView.setVisibility(View.GONE);
        liveFinished = true;
        liveChatView.setState2();
        LiveRecode1HalfActivity.start(activityContext, liveId, liveClassData.getMode());
        exitLive();
    }

    /**
     * Unmutes the teacher muted by `onStop`. The fullscreen flag is applied again on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (trtcCloud != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
            trtcCloud.muteRemoteAudio(teacherUid, false);
        }
        View decorView = getWindow().getDecorView();
        int uiOptions2 = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions2);
    }

    /**
     * The teacher is muted when the screen stops, unless the top activity's class name contains
     * "KeyboardActivity".
     */
    @Override
    protected void onStop() {
        super.onStop();
        String name = ActivityStack.getTopActivity().getClass().getSimpleName();
        String target = "KeyboardActivity";
        boolean isKeyboardActivity = name.contains(target);
        if (!isKeyboardActivity) {//键盘输入页在前台时不静音
            if (trtcCloud != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
                trtcCloud.muteRemoteAudio(teacherUid, true);
            }
        }
    }

    /**
     * Marks the board as synced, hides its loading view, and applies the 16:9 ratio and fit mode
     * again after the history has loaded.
     */
    @Override
    public void onTEBHistroyDataSyncCompleted() {
        historyDataSynced = true;
        LogUtils.log("历史数据同步完成");
        whiteboardView.hideLoadding();
        boardController.setBoardRatio("16:9");
        boardController.setBoardContentFitMode(2);
    }

    /**
     * Mutes the teacher while the app is in the background. Unlike `onStop`, this does not check
     * for the keyboard screen.
     */
    @Override
    public void onEnterBackground() {
        if (trtcCloud != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
            trtcCloud.muteRemoteAudio(teacherUid, true);
        }
    }

}
