/*
 * An Android screen where a viewer watches a live class: it loads room data from the server, then
 * shows a waiting view or plays the stream, logs into an IM group for chat and control messages,
 * and can also show a whiteboard. onCreate sets up IM, the views and a local broadcast receiver,
 * then calls loadRoomInfo. The response fills liveClassData and boardMode and calls applyRoomData.
 * In live state "1", applyRoomData starts playback and asks for permissions, and a grant leads to
 * loginIm, then joinGroup, then the member count and, in board mode, initBoard. IM messages,
 * broadcasts and player events all work on shared fields such as liveState, boardMode, playing and
 * liveClassData, and can end the page through stopLive or finishLive.
 */
package com.evtetro.dygq.module.live.live;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveRecode1HalfActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.share.ShareDialog;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.timer.DelayTimer;
import com.evtetro.dygq.module.live.LiveBoardCallback;
import com.evtetro.dygq.module.live.RoomBoardHost;
import com.evtetro.dygq.module.live.live.view.BottombarViewV2;
import com.evtetro.dygq.module.live.live.view.LiveWaitView;
import com.evtetro.dygq.module.live.live.view.TopbarViewV2;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog;
import com.evtetro.dygq.ui.live.LiveWhiteboardView;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.LiveChangeScreenView;
import com.evtetro.dygq.ui.live.land.LiveNetErrorView;
import com.evtetro.dygq.ui.self.dialog.LiveBackDialog;
import com.evtetro.dygq.ui.self.dialog.LiveMoreDialog;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * As a RoomBoardHost it gives the board controller to LiveBoardCallback, which initBoard builds
 * with this activity, and it gets the prepareBoard and onTEBHistroyDataSyncCompleted hooks that
 * set up and finish the whiteboard view.
 */
public class LivePushActivity extends NormalActivity implements
        EasyPermissions.PermissionCallbacks, ITXLivePlayListener,
        RoomBoardHost {

    // 腾讯云 SDKAppID
    private static final int SDK_APP_ID = 0;

    /**
     * Shown by handleMessageText with the product id taken from a PRODUCT_RECOMMEND_ text message.
     */
    private LiveRecommendProdcutDialog recommendDialog;

    /**
     * First step of the usage guide; the next button hides it and shows guideLayoutTwo.
     */
    public RelativeLayout guideLayoutOne;

    /**
     * Second guide step; the finish button hides it and records in liveGuidePresenter that the
     * guide was read.
     */
    public RelativeLayout guideLayoutTwo;

    public TextView guideFinishButton;

    public TextView guideNextButton;
    /**
     * Remembers whether the guide was read; applyRoomData shows guide step one only while this
     * returns unread.
     */
    private SettingsStore liveGuidePresenter;

    //接口
    @Override
    public TEduBoardController getBoardController() {
        // Stays null until initBoard runs, which happens only after a successful group join in
        // board mode.
        return boardController;
    }

    //变量
    public String imUserId;
    /**
     * Filled by loginIm from the server reply before the IM login; initBoard reads it later, which
     * works because initBoard runs only after login and group join succeed.
     */
    public String imUserSig;

    /**
     * Taken from the "roomid" intent extra; used as the IM group ID, as the id query parameter
     * and, parsed to an int, as the board class id.
     */
    public String roomId;
    /**
     * Set only when the server reports the class as bought (isbuy "1"); startPlay and the disband
     * branch of stopLive read it without a null check.
     */
    LiveClassDataBean liveClassData;

    /**
     * Copied from the room data each time applyRoomData runs.
     */
    private String teacherUid;
    private String adminUid;

    /**
     * Teacher avatar and name passed to the wait view; the avatar falls back to a default URL
     * built from the user id.
     */
    String avatarUrl;
    String userName;

    //控件
    TEduBoardController boardController;
    LiveWhiteboardView whiteboardView;
    /**
     * Shown when the load timer fires or playback stops without the group being dissolved; hidden
     * again by a successful applyRoomData.
     */
    LiveNetErrorView netErrorView;

    /**
     * Kept as a field so releaseBoard can remove the same callback it added.
     */
    TEduBoardController.TEduBoardCallback boardCallback;
    /**
     * Set to this in onCreate and used as the Context in anonymous callbacks.
     */
    LivePushActivity activity;

    /**
     * Small corner view; tapping it swaps which of video and whiteboard takes the large area.
     */
    LiveChangeScreenView changeScreenView;

    /**
     * Cover image shown while the player is loading and hidden on play begin or first I-frame;
     * taps on it toggle the bars.
     */
    ImageView thumbView;

    /**
     * Labels the small view in board mode, switched between whiteboard and presenter by
     * swapVideoLayout.
     */
    TextView secondRoleText;

    /**
     * Gets chat messages and decides whether a custom IM element is chat or board data.
     */
    LiveCView chatView;

    /**
     * Shows the online count, which group tips change by one per user and loadGroupMemberCount
     * sets outright.
     */
    TopbarViewV2 topBarView;

    BottombarViewV2 bottomBarView;

    /**
     * Created in initViews and set to null in onDestroy after stopping.
     */
    TXLivePlayer livePlayer;

    TXCloudVideoView liveVideoView;

    View liveEndView;

    /**
     * Pre-live screen with back and start buttons; hidden when the room state is "1".
     */
    LiveWaitView waitView;

    /**
     * Started by each loadRoomInfo call; if it fires before the reply is handled, it shows the
     * error view and sets loadCancelled so a late reply is dropped.
     */
    private DelayTimer loadingHelper;
    /**
     * 0 means the reload button was never used; after that a reload is allowed once per 15000 ms.
     */
    private long lastReloadTime = 0; //用户点击刷新时刷新时间戳
    /**
     * Set by the load timeout and reset at the start of each loadRoomInfo.
     */
    private boolean loadCancelled;
    /**
     * True when the room mode is "0"; it gates board setup, board sync forwarding, the side layout
     * and board release.
     */
    private boolean boardMode = false;
    /**
     * "1" means live and playing, "2" means ended (set when the group is dissolved); in "0" a join
     * request only gets a please-wait toast.
     */
    String liveState = "0";

    //api 请求情况
    private boolean askJoinRequested = false;

    /**
     * Used to drop start clicks that come within 5000 ms of the last accepted one.
     */
    private long lastStartClickTime = 0;
    /**
     * Right-side column that layoutPlayerViews places under the change-screen view in board mode.
     */
    private RelativeLayout layoutContainer;

    //返回弹窗
    LiveBackDialog backDialog = null;
    /**
     * Set once the user confirms leaving, so a later showBackDialog call creates the dialog but
     * does not show it.
     */
    boolean exitRequested = false;

    /**
     * Registered through the user config in initIm; a Join tip adds one to the online count for
     * each listed user, and a Quit tip subtracts one.
     */
    TIMGroupEventListener groupEventListener = new TIMGroupEventListener() {
        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            TIMGroupTipsType type = elem.getTipsType();
            LogUtils.log("onGroupTipsEvent, type: " + type);
            if (type == TIMGroupTipsType.Join) {
                List<String> list = elem.getUserList();
                for (String user: list) {
                    LogUtils.log(user + " join.");
                    topBarView.increaseOnline();
                }
            }
            if (type == TIMGroupTipsType.Quit) {
                LogUtils.log(elem.getOpUser() + " quit.");
                topBarView.decreaseOnline();
            }
        }
    };

    // 接收到的消息是一个数组，遍历数组，解析自定义字段，并将数据传给前端显示
    TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            if (list != null && list.size() > 0) {
                for (TIMMessage msg : list) {
                    TIMConversation conversation = msg.getConversation();
                    TIMConversationType conversationType = conversation.getType();

                    //表示是C2C联系人
                    if (conversationType == TIMConversationType.C2C) {
                        for (int i = 0; i < msg.getElementCount(); i++) {
                            TIMElem elem = msg.getElement(i);
                            //获取当前元素的类型
                            TIMElemType elemType = elem.getType();
                            LogUtils.log("elemType:" + elemType);
                            if (elemType == TIMElemType.Text) {
                                String data = ((TIMTextElem)elem).getText();
                                LogUtils.log("data:" + data);
                                // Any other C2C text is skipped, so only the exact text "KICK"
                                // closes the page without quitting the group.
                                if (!"KICK".equals(data)) {
                                    continue;
                                }
                                CommonUtil.showShortToast(activity, "你已离开直播");
                                finishLive(true);
                            }
                        }
                    } else if (conversationType == TIMConversationType.Group){
                        //表示是普通的聊天消息，用msg每个元素中的Elem表示
                        LogUtils.log("msg.getElementCount():" + msg.getElementCount());
                        //一个对象至少有一个元素，一个元素的类型可以通过Elem的getType()获得，消息解析步骤如下：
                        for (int i = 0; i < msg.getElementCount(); i++) {
                            TIMElem elem = msg.getElement(i);
                            //获取当前元素的类型
                            TIMElemType elemType = elem.getType();
                            LogUtils.log("elemType:" + elemType);
                            if (elemType == TIMElemType.Custom) {
                                String sender = msg.getSender();
                                String data = new String(((TIMCustomElem)elem).getData());
                                LogUtils.log("elem send: " + sender + "=======" + data);
                                // recvMsg reports whether the payload was chat; non-chat custom
                                // data is passed to the board as sync data, but only in board
                                // mode, where a controller exists.
                                boolean isChat = chatView.recvMsg(msg.getSender(), data);
                                if (boardMode && !isChat) {
                                    boardController.addSyncData(data);
                                }
                            } else if (elemType == TIMElemType.Text) {
                                String data = ((TIMTextElem)elem).getText();
                                LogUtils.log("data:" + data);
                                handleMessageText(data);
                            }
                        }
                    } else if (conversationType == TIMConversationType.System) {
                        for (int i = 0; i < msg.getElementCount(); i++) {
                            // Every element of a System conversation is cast to a group system
                            // element.
                            TIMGroupSystemElem elem = (TIMGroupSystemElem) msg.getElement(i);

                            if (elem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                                // Only the dissolution of this room's own group ends playback;
                                // notices for other groups are ignored.
                                if (roomId.equals(elem.getGroupId())) {//此群被解散
                                    LogUtils.log("群被解散");
                                    //停止播放
                                    liveDisbanded = true;
                                    stopLive();
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }
    };

    /**
     * Listens for broadcasts sent within the app. SEND_LOCAL_MSG may carry a message bean for chat
     * and an action text that goes through the same handler as IM text; ASK_JOIN_ROOM acts like
     * the start button without its 5-second limit; CHANGE_TO_PLAY does nothing.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "SEND_LOCAL_MSG":
                    CustomMessageBean msg = (CustomMessageBean) intent.getSerializableExtra("msg");
                    if (msg != null) {
                        chatView.recvLocalMsg(msg);
                    }
                    String actionText = intent.getStringExtra("action");
                    if (actionText != null) {
                        handleMessageText(actionText);
                    }
                    break;
                case "ASK_JOIN_ROOM": //点击进入教室按钮
                    askJoinRequested = true;
                    // Uses false rather than true so that, if the room is now live, applyRoomData
                    // starts playback and requests permissions.
                    loadRoomInfo(false);//刷新数据，如果审核通过，则数据同process一致
                    break;
                case "CHANGE_TO_PLAY":
                    break;
            }
        }
    };

    /**
     * Default stream type; checkPlayUrl replaces it from the URL before each startPlay.
     */
    private int playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
    String logTag = "TXLivePlayer";
    private long playStartTime = 0;

    /**
     * Render mode, rotation and decoder choice are applied to the player in startPlay.
     */
    private int renderMode = 1; // 渲染模式
    private int renderRotation = 0; // 渲染方向
    private boolean hardwareDecode = false; //硬解开关，默认是关闭的
    private TXLivePlayConfig playerConfig;// 播放配置
    /**
     * True only after startPlay succeeds; it gates muting in onStart, onStop and onActivityPaused.
     */
    private boolean playing = false; //是否播放中
    /**
     * Set only by the group-dissolved system message.
     */
    private boolean liveDisbanded = false;// 群是否被解散
    /**
     * Mirrors the last value passed to setLoadingState.
     */
    public boolean loadingShown = false;

    /**
     * 检查播放地址是否合法
     */
    private boolean checkPlayUrl(final String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            Toast.makeText(getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (playUrl.startsWith("rtmp://")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".m3u8")) {
            playType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
        } else {
            Toast.makeText(getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv,m3u8播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * The SDK config and the user config, with listeners for force-offline, signature expiry,
     * connection, group events and refresh, are set up only in the main process. Force-offline and
     * expiry end the page through finishLive(true), so no group quit or logout is sent from there.
     * Local message storage is turned off and read receipts are turned on.
     */
    private void initIm() {
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            TIMSdkConfig config = new TIMSdkConfig(SDK_APP_ID)
                    .enableLogPrint(true)
                    .setLogLevel(5)
                    .setLogPath(this.getCacheDir().getPath() + "/justfortest/");

            //初始化 SDK
            TIMManager.getInstance().init(getApplicationContext(), config);

            //添加用户状态监听类，用于监听用户被踢或者用户签名过期等回调
            TIMUserConfig userConfig = new TIMUserConfig()
                    .setUserStatusListener(new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            //被其他终端踢下线
                            LogUtils.log("onForceOffline");
                            CommonUtil.showShortToast(activity, "您已被挤下线，请检查后重新进入直播");
                            finishLive(true);
                        }
                        @Override
                        public void onUserSigExpired() {
                            //用户签名过期
                            LogUtils.log("onUserSigExpired");
                            CommonUtil.showShortToast(activity, "您的签名已过期，请检查后重新进入直播");
                            finishLive(true);
                        }
                    })
                    .setConnectionListener(new TIMConnListener() {
                        @Override
                        public void onConnected() {
                            LogUtils.log("onConnected");
                        }

                        @Override
                        public void onDisconnected(int code, String desc) {
                            LogUtils.log("onDisconnected");
                        }

                        @Override
                        public void onWifiNeedAuth(String s) {
                            LogUtils.log("onWifiNeedAuth");
                        }
                    })
                    .setGroupEventListener(groupEventListener)
                    .setRefreshListener(new TIMRefreshListener() {
                        @Override
                        public void onRefresh() {
                            LogUtils.log("onRefresh");
                        }

                        @Override
                        public void onRefreshConversation(List<TIMConversation> list) {
                            LogUtils.log("onRefreshConversation, conversation size: " + list.size());
                        }
                    });

            //关闭本地存储
            userConfig.disableStorage();

            //开启已读回执
            userConfig.enableReadReceipt(true);

            //将用户配置与通讯管理器进行绑定
            TIMManager.getInstance().setUserConfig(userConfig);
        }

        // Added outside the main-process check, so the listener is registered in any process;
        // onDestroy removes it.
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * Authenticates the board with the app ID and the IM user id and signature, and turns on
     * timSync for board data. The class id is roomId parsed with parseIntSafe. It runs only from
     * the joinGroup success callback in board mode.
     */
    private void initBoard() {
        TEduBoardController.TEduBoardAuthParam param = new TEduBoardController.TEduBoardAuthParam(SDK_APP_ID, imUserId, imUserSig);

        TEduBoardController.TEduBoardInitParam backParam = new TEduBoardController.TEduBoardInitParam();
        backParam.timSync = true;

        boardController = new TEduBoardController(activity);
        boardCallback = new LiveBoardCallback(this);
        boardController.addCallback(boardCallback);
        boardController.init(param, CommonUtil.parseIntSafe(roomId), backParam);
    }

    /**
     * Must run before the first loadRoomInfo, which starts this timer; onCreate keeps that order.
     */
    private void initLoading() {
        loadingHelper = new DelayTimer(new DelayTimer.Callback2() {
            @Override
            public void onTimeout() {
                netErrorView.setVisibility(View.VISIBLE);
                loadCancelled = true;
            }
        });
    }

    /**
     * Must run before setContentView, because Android rejects requestWindowFeature once content
     * has been added. It pauses app music if it is playing, goes full screen and keeps the screen
     * on; FLAG_SECURE stops screenshots and screen recording of this window.
     */
    private void setupWindow() {
        if (MyApp.isPlaying) {
            MusicService.pauseMusic(activity);
        }

        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }


    /**
     * Creates the player and its config together with the views, so startPlay depends on this
     * having run. It also wires the wait, reload, error, swap, guide and more-menu listeners.
     */
    private void initViews() {
        liveVideoView = (TXCloudVideoView) findViewById(R.id.live_view);
        livePlayer = new TXLivePlayer(this);
        playerConfig = new TXLivePlayConfig();
        layoutContainer = (RelativeLayout) findViewById(R.id.layoutC);
        thumbView = (ImageView) findViewById(R.id.thumb_view);
        guideLayoutOne = (RelativeLayout) findViewById(R.id.guide1);
        guideLayoutTwo = (RelativeLayout) findViewById(R.id.guide2);
        guideFinishButton = (TextView) findViewById(R.id.guide_finish);
        guideNextButton = (TextView) findViewById(R.id.guide_next);
        liveEndView = findViewById(R.id.liveend);
        secondRoleText = (TextView) findViewById(R.id.second_role);
        waitView = (LiveWaitView) findViewById(R.id.wait_view);
        waitView.setBackListener(new LiveWaitView.WaitBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });

        waitView.setStartClickListener(new LiveWaitView.StartClickListener() {
            @Override
            public void onClick() {
                long now = System.currentTimeMillis();
                // 处理防止重复点击
                if (now - lastStartClickTime > 5000) {
                    askJoinRequested = true; //按点击进入教室按钮
                    loadRoomInfo(false);
                    lastStartClickTime = now;
                }
            }
        });
        waitView.resetStartView();
        chatView = (LiveCView) findViewById(R.id.livecView);
        topBarView = (TopbarViewV2) findViewById(R.id.top_bar);
        bottomBarView = (BottombarViewV2) findViewById(R.id.bottom_bar);
        netErrorView = (LiveNetErrorView) findViewById(R.id.neterrorview);

        topBarView.setBankListener(new TopbarViewV2.BankListener() {

            @Override
            public void onBack() {
                showBackDialog();
            }
        });
        topBarView.setReloadVisible(true);

        // Allows one reload per 15 s; for example, a second tap 10 s after a reload shows the "too
        // frequent" toast, while one 16 s later reloads. The success toast appears as soon as the
        // request is sent, before any reply.
        topBarView.setReloadButtonClickListener(new TopbarViewV2.ReloadListener() {
            @Override
            public void onReload() {
                long now = System.currentTimeMillis();
                if (lastReloadTime == 0) {
                    loadRoomInfo(false);
                    lastReloadTime = now;
                    CommonUtil.showShortToast(activity, "刷新成功");
                } else if (now - lastReloadTime > 15000) {
                    loadRoomInfo(false);
                    lastReloadTime = now;
                    CommonUtil.showShortToast(activity, "刷新成功");
                } else {
                    CommonUtil.showShortToast(activity, "用户操作过于频繁");
                }
            }
        });

        // The error view's refresh has no rate limit, unlike the top-bar reload.
        netErrorView.setListener(new LiveNetErrorView.OnUiClickListener() {
            @Override
            public void onRefreh() {
                loadRoomInfo(false);
            }
        });

        // Taps on the video, and on the thumbnail below, show or hide both bars together.
        liveVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBarView.toggleTopbar();
                bottomBarView.toggleBar();
            }
        });

        thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBarView.toggleTopbar();
                bottomBarView.toggleBar();
            }
        });
        whiteboardView = (LiveWhiteboardView) findViewById(R.id.live_board);
        changeScreenView = (LiveChangeScreenView) findViewById(R.id.change_screen);
        changeScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapVideoLayout(!landscapeMain);
            }
        });
        recommendDialog = (LiveRecommendProdcutDialog) findViewById(R.id.recommend_prodcut);

        guideNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayoutOne.setVisibility(View.GONE);
                guideLayoutTwo.setVisibility(View.VISIBLE);
            }
        });

        guideFinishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayoutTwo.setVisibility(View.GONE);
                // Once marked read, applyRoomData stops showing guide step one on later loads.
                liveGuidePresenter.markInteractLiveGuideRead();
            }
        });
        // From the more menu, the guide can be reopened at step one, and sharing needs
        // liveClassData to be loaded, otherwise it shows a toast; the chat settings entry does
        // nothing.
        bottomBarView.setCourseMoreListener(new LiveMoreDialog.OnMoreClickListener() {
            @Override
            public void doGuide() {
                guideLayoutOne.setVisibility(View.VISIBLE);
            }

            @Override
            public void doShare() {
                if (liveClassData != null) {
                    ShareHelper.ShareBean bean = new ShareHelper.ShareBean(liveClassData.getUrl(), liveClassData.getThumb(), liveClassData.getTitle(), liveClassData.getDescription());
                    ShareHelper.showShareDialogWithOrientation(mContext, bean, ShareDialog.Orientation.HORIZONTAL);
                } else {
                    CommonUtil.showShortToast(mContext, "直播课信息加载失败，请稍后");
                }
            }

            @Override
            public void doChatset() {
            }
        });
    }


    /**
     * Asks to join the IM group whose ID is roomId. On success it loads the member count and, in
     * board mode, starts the board; on failure it only logs, with no retry.
     */
    private void joinGroup() {
        String reason = "some reason";
        TIMCallBack callBack = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.log("加入群组：" + code + "==s:" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.log("加群成功");
                loadGroupMemberCount(); //获取群成员数量
                if (boardMode) {
                    initBoard();
                }
            }
        };

        TIMGroupManager.getInstance().applyJoinGroup(roomId, reason, callBack);
    }


    /**
     * Records the flag and shows or hides the loading indicator from the base activity.
     */
    private void setLoadingState(boolean state) {
        loadingShown = state;
        if (state) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Asks for audio, camera and storage permissions. If all are already granted it logs into IM
     * at once; otherwise the request (code 0) resolves through onRequestPermissionsResult, so IM
     * chat waits on the permission answer.
     */
    private void requestPermissions() {

        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            loginIm();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    new PermissionRequest
                            .Builder(this, 0,
                            perms)
                            .setRationale("应用需要获取一些基本权限，否则将无法观看直播")
                            .setPositiveButtonText("确认").setNegativeButtonText("返回").build());
        }
    }


    /**
     * Called only from finishLive when a live room is left by the user.
     */
    private void logoutIm() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.log("logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.log("登出成功");
            }
        });
    }


    /**
     * Launch helper; the room id travels in the "roomid" extra that onCreate reads.
     */
    public static void start(Context context, String roomid) {
        Intent intent = new Intent(context, LivePushActivity.class);
        intent.putExtra("roomid", roomid);
        context.startActivity(intent);
    }

    /**
     * Builds the room URL with user parameters and the room id, resets loadCancelled and starts
     * the timeout before sending an uncached request. A reply is used only when error is "0" and
     * data is present. A bought room stores data and boardMode and then either shows a please-wait
     * toast or calls applyRoomData. An unbought room opens the product page and closes this page.
     * onFailure does nothing, so a failed request shows the error view only when the timer fires.
     */
    private void loadRoomInfo(final boolean isRefresh) {
        String urlStr = ApiUrls.liveDataUrl();
        urlStr = ApiUrls.appendUserParams(activity, urlStr) + "&id=" + roomId;
        LogUtils.log("url:" + urlStr);

        loadCancelled = false;
        loadingHelper.start();
        requestWithOptions(
                urlStr,
                new DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        // A reply that arrives after the timeout has already shown the error view
                        // is ignored.
                        if (loadCancelled) return;
                        loadingHelper.cancel();
                        LiveClassBean liveClassBean = new Gson().fromJson(result, LiveClassBean.class);
                        if (liveClassBean == null) return;
                        if (!CommonUtil.isValidString(liveClassBean.getError())) return;
                        if (liveClassBean.getError().equals("0")) {
                            LiveClassDataBean data = liveClassBean.getData();
                            if (data != null) {
                                if (CommonUtil.isValidString(data.getIsbuy()) && data.getIsbuy().equals("1")) {
                                    liveClassData = data;
                                    // boardMode is recomputed on every load.
                                    boardMode = "0".equals(data.getMode());
                                    // A join tap while the room is still "0" gets only a toast; in
                                    // any other case the data is applied.
                                    if (askJoinRequested && data.getState().equals("0")) {
                                        CommonUtil.showShortToast(activity, "主播正在赶来的路上，请稍等片刻");
                                    } else {
                                        applyRoomData(isRefresh);
                                    }
                                    askJoinRequested = false;
                                } else {
                                    // Leaves for the product page for the room's goods id;
                                    // finishLive(true) closes without quitting the group or
                                    // logging out.
                                    ProductActivityV1.launch(activity, data.getGoodsid());
                                    finishLive(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                },
                null,
                CacheMode.NO_CACHE,
                null,
                false);
    }

    /**
     * Every non-empty text first triggers a refresh with isRefresh true, which updates the UI
     * without restarting the player, and then known commands are handled. "SYNCMSG_PERSONS_" is 16
     * characters, so "SYNCMSG_PERSONS_120" sets threshold 120. "PRODUCT_RECOMMEND_" is 18
     * characters, so "PRODUCT_RECOMMEND_35" opens the recommend dialog for product "35". Other
     * texts cause only the refresh.
     */
    private void handleMessageText(String data) {
        if (CommonUtil.isValidString(data)) {
            loadRoomInfo(true);
            switch (data) {
                case "ALLOWMSG_STATUS_YES": //允许聊天室
                    chatView.setAllowmsg(true);
                    break;
                case "ALLOWMSG_STATUS_NO": //不允许聊天室
                    chatView.setAllowmsg(false);
                    break;
                default:
                    //人数同步确定通知
                    String pre1 = "SYNCMSG_PERSONS_";
                    if (data.startsWith(pre1)) {
                        String teststr = data.substring(16);
                        int threshold = CommonUtil.parseIntSafe(teststr);
                        LogUtils.log("threshold:" + threshold);
                        topBarView.setThreshold(threshold);
                        return;
                    }

                    //商品推荐通知
                    String pre2 = "PRODUCT_RECOMMEND_";
                    if (data.startsWith(pre2)) {
                        String produtId = data.substring(18);
                        recommendDialog.show(produtId);
                        return;
                    }
            }

        }
    }

    /**
     * Leaves the IM group roomId; both outcomes are only logged.
     */
    private void quitGroup2() {
        TIMCallBack callBack = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                LogUtils.log("退出群组失败：" + code + "==s:" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.log("quit group succ");
            }
        };
        TIMGroupManager.getInstance().quitGroup(roomId, callBack);
    }

    /**
     * RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; onDestroy unregisters
     * it.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("SEND_LOCAL_MSG");
        filter.addAction("ASK_JOIN_ROOM");
        filter.addAction("CHANGE_TO_PLAY");
        registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Board-mode layout: the thumbnail area takes the screen width minus a 180 dp right column,
     * and the column holds the 16:9 swap view above the container. For example, on a 2340x1080
     * screen where 180 dp is 540 px, the thumbnail is 1800x1080, the swap view 540x303 (4860/16
     * rounded down), and the container 540 wide under it.
     */
    private void layoutPlayerViews() {
        int screenWidth = DisplayUtils.getScreenSize(activity)[0];
        int screenHeight = DisplayUtils.getScreenSize(activity)[1];
        int rightWidth = DensityUtils.dpToPx(mContext, 180.0F);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth - rightWidth, screenHeight);
        param.addRule(RelativeLayout.LEFT_OF, R.id.layoutC);
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        int verticalHeight = rightWidth * 9 / 16;
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(rightWidth, verticalHeight);
        param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(rightWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param3.addRule(RelativeLayout.BELOW, R.id.change_screen);
        thumbView.setLayoutParams(param);
        changeScreenView.setLayoutParams(param2);
        layoutContainer.setLayoutParams(param3);
    }

    /**
     * Reads the stream URL from play_urls' flv field; checkPlayUrl may still pick RTMP or HLS from
     * its prefix. It binds the view, listener, decoding, rotation and render mode, and turns on
     * stream messages. A non-zero startPlay result counts as failure; on success the loading
     * indicator is shown and the start time is kept for the first-render cost.
     */
    private boolean startPlay() {
        String liveurl = liveClassData.getPlay_urls().getFlv();
        LogUtils.log("playurl:" + liveurl);
        if (!checkPlayUrl(liveurl)) {
            LogUtils.log("检查地址合法性:不合法");
            return false;
        }

        livePlayer.setPlayerView(liveVideoView);

        livePlayer.setPlayListener(this);
        livePlayer.enableHardwareDecode(hardwareDecode);
        livePlayer.setRenderRotation(renderRotation);
        livePlayer.setRenderMode(renderMode);
        playerConfig.setEnableMessage(true);
        livePlayer.setConfig(playerConfig);
        int result = livePlayer.startPlay(liveurl, playType);
        if (result != 0) {
            LogUtils.log("result：" + result);
            return false;
        }
        setLoadingState(true);
        playStartTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Called when the group is dissolved, or when the player reports a disconnect or the end of
     * the stream. The play listener is cleared first so no more events arrive. If the group was
     * dissolved, the state becomes "2", the recording page is opened with the room id and mode,
     * and finishLive broadcasts LIVE_FINISH. Otherwise only the error view is shown for a manual
     * refresh.
     */
    private void stopLive() {
        setLoadingState(false);
        if (livePlayer != null) {
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(true);
        }
        playing = false;
        if (liveDisbanded) {
            liveState = "2";
            chatView.setState2();
            LogUtils.log("直播结束");
            CommonUtil.showShortToast(activity, "直播已结束");
            liveFinished = true;
            LiveRecode1HalfActivity.start(activity, roomId, liveClassData.getMode());
            finishLive(true);
        } else {
            netErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uninitialises the controller, removes the callback added in initBoard and detaches the
     * board's render view from whiteboardView; onDestroy calls it only in board mode with a
     * controller present.
     */
    private void releaseBoard() {
        boardController.uninit();
        boardController.removeCallback(boardCallback);

        if (boardController != null) {
            View boardView = boardController.getBoardRenderView();

            if (whiteboardView != null && boardView != null) {
                whiteboardView.removeView(boardView);
            }

        }
    }

    /**
     * Copies state and user ids, then updates the views only when the state string is non-empty.
     * The wait view is hidden in state "1", but showWait is still called. Playback starts and
     * permissions are asked (which leads on to IM login) only when live and not a refresh. The
     * reload button, error refresh, start button and ASK_JOIN_ROOM all pass false, so each of them
     * restarts the player.
     */
    private void applyRoomData(boolean isRefresh) {
        liveState = liveClassData.getState();
        teacherUid = liveClassData.getTeacher_uid();
        adminUid = liveClassData.getAdmin_uid();
        if (CommonUtil.isValidString(liveState)) {
            if (liveState.equals("1")) {
                waitView.setVisibility(View.GONE);
            }
            waitView.showWait(activity, roomId, liveClassData);
            topBarView.bindClassData(activity, liveClassData);
            bottomBarView.bindData(activity, liveClassData, "EVENT_IM");
            chatView.setData("EVENT_IM", liveState,
                    CommonUtil.parseIntSafe(liveClassData.getLive_threshold()),
                    roomId, liveClassData.getAdmin_uid(),
                    liveClassData.getTeacher_uid(), liveClassData.getUuid(),
                    liveClassData.getWelfare_title(), liveClassData.getGoods_recommend_count(),
                    liveClassData.getStart_timestamp(), false);
            String threshold = liveClassData.getLive_threshold();
            int thd = CommonUtil.parseIntSafe(threshold);
            topBarView.setThreshold(thd);
            netErrorView.setVisibility(View.GONE);
            if (liveState.equals("1")) {
                // Chat permission from the server is applied only while live.
                chatView.setAllowmsg("1".equals(liveClassData.getAllow_message()));
            }
            if(!liveGuidePresenter.isInteractLiveGuideRead()){
                // 显示使用指南
                guideLayoutOne.setVisibility(View.VISIBLE);
            }

            // The non-short-circuit & evaluates both sides, with the same result as && here; the
            // whiteboard and swap view appear only when the room is in board mode and live.
            if (boardMode & "1".equals(liveClassData.getState())) {
                whiteboardView.setVisibility(View.VISIBLE);
                changeScreenView.setVisibility(View.VISIBLE);

                //设置切换按钮的布局
                int w = DisplayUtils.getScreenWidth(activity) / 16;
                int h = w * 9 / 16;
                RelativeLayout.LayoutParams switchlp = new RelativeLayout.LayoutParams(w, h);
                switchlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                changeScreenView.setLayoutParams(switchlp);

                // home_screen "1" puts the whiteboard in the large area and "0" the video; any
                // other value keeps the current layout.
                if ("1".equals(liveClassData.getHome_screen())) {
                    swapVideoLayout(false);
                } else if("0".equals(liveClassData.getHome_screen())) {
                    swapVideoLayout(true);
                }
            } else {
                whiteboardView.setVisibility(View.GONE);
                changeScreenView.setVisibility(View.GONE);
            }

            if ("1".equals(liveState) && !isRefresh) {
                if (startPlay()) {
                    playing = true;
                } else {
                    playing = false;
                }
                requestPermissions();

            }

            // In board mode the side layout is applied after the swap above, and the small view's
            // label is shown.
            if (boardMode) {
                layoutPlayerViews();
                secondRoleText.setVisibility(View.VISIBLE);
            } else {
                secondRoleText.setVisibility(View.GONE);

            }
        }
    }

    /**
     * True when the video fills the thumbnail area and the whiteboard the small swap area; it
     * starts true.
     */
    boolean landscapeMain = true;
    /**
     * Does nothing when the requested layout is already current, so the first call with true
     * leaves the XML layout as it is. Each view is MATCH_PARENT but aligned on all four edges to
     * an anchor, so it takes that anchor's bounds: the main view follows thumb_view and the other
     * follows change_screen. In board mode the two role labels are swapped to match.
     */
    private void swapVideoLayout(boolean landscape) {
        if (landscapeMain != landscape) {
            landscapeMain = landscape;

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.thumb_view);
            param.addRule(RelativeLayout.ALIGN_TOP, R.id.thumb_view);
            param.addRule(RelativeLayout.ALIGN_LEFT, R.id.thumb_view);
            param.addRule(RelativeLayout.ALIGN_RIGHT, R.id.thumb_view);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            param2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.change_screen);
            param2.addRule(RelativeLayout.ALIGN_TOP, R.id.change_screen);
            param2.addRule(RelativeLayout.ALIGN_LEFT, R.id.change_screen);
            param2.addRule(RelativeLayout.ALIGN_RIGHT, R.id.change_screen);

            liveVideoView.setLayoutParams(landscapeMain ? param : param2);
            whiteboardView.setLayoutParams(landscapeMain ? param2 :param);
            LogUtils.log("调整结束");
            if (boardMode) {
                if (landscapeMain) {
                    secondRoleText.setText("白板");
                    topBarView.setMainRole("主讲人");
                } else {
                    secondRoleText.setText("主讲人");
                    topBarView.setMainRole("白板");
                }
            }
        }
    }


    /**
     * EasyPermissions calls this whenever at least one permission was granted, so a partial grant
     * still logs into IM.
     */
    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        loginIm();
    }

    @Override
    public void onPermissionsDenied(final int i, @NonNull List<String> list) {
        // A permanent denial sends the user toward the settings dialog; any other denial just
        // shows a tip.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionHelper.showPermissionSettingDialog(activity, "相机、麦克风");
        } else {
            PermissionHelper.showPermissionDeniedTip(activity);
        }
    }

    /**
     * Set only in stopLive's dissolved branch; it lets finishLive broadcast LIVE_FINISH.
     */
    boolean liveFinished = false;

    /**
     * stopInStay false means the user chose to leave; in state "1" that quits the group and logs
     * out of IM, while true (kick, expiry, dissolve, unbought) skips both. State "2" with
     * liveFinished broadcasts LIVE_FINISH with the room id. It calls super.finish() directly in
     * every case.
     */
    public void finishLive(boolean stopInStay){
        switch (liveState) {
            case "2":
                if(liveFinished){
                    Intent intent = new Intent("LIVE_FINISH");
                    intent.putExtra("liveid", roomId);
                    sendBroadcast(intent);
                }
                break;
            case "1": //直播中，点击离开直播按钮。退出群组并登出
                if (!stopInStay) {
                    quitGroup2();
                    logoutIm();
                }
                break;
        }
        super.finish();
    }

    /**
     * Toggles: a second call dismisses an open dialog. Cancel clears the reference; confirm sets
     * exitRequested and leaves through finishLive(false), which quits and logs out when live. The
     * title includes the class title once room data is loaded.
     */
    public void showBackDialog() {
        if (backDialog != null) {
            backDialog.dismiss();
            backDialog = null;
        } else {
            String title;
            if (liveClassData != null) {
                title = "是否离开直播课“" + liveClassData.getTitle() + "”";
            } else {
                title = "是否离开直播课";
            }
            backDialog = new LiveBackDialog(mContext, title, new LiveBackDialog.OnAskListener() {
                @Override
                public void onCancle() {
                    backDialog = null;
                }

                @Override
                public void onSure() {
                    exitRequested = true;
                    finishLive(false);
                }
            });
            if (!exitRequested) {
                backDialog.show();
            }
        }
    }

    /**
     * Moves the board render view into whiteboardView at full size, first removing it from any
     * earlier parent. The viewer only watches: drawing, data sync and video controls are turned
     * off, and the board is set to 16:9. Loading stays visible until history sync completes.
     */
    @Override
    public void prepareBoard() {
        whiteboardView.removeAllViews();
        View boardView = boardController.getBoardRenderView();
        if (boardView.getParent() != null) {
            ((ViewGroup) boardView.getParent()).removeAllViews();
        }

        FrameLayout.LayoutParams paramsBoard = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        whiteboardView.addView(boardView, paramsBoard);

        // Added after the board view, so it sits on top and takes every tap: taps toggle the bars
        // instead of reaching the board.
        View protectView = new View(activity);
        whiteboardView.addView(protectView, paramsBoard);
        protectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBarView.toggleTopbar();
                bottomBarView.toggleBar();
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
     * Fetches the user signature from the server, stores it, then logs into IM with imUserId;
     * success goes on to joinGroup. A failed HTTP request shows a toast, while an IM login error
     * is only logged.
     */
    public void loginIm() {
        String urlStr = ApiUrls.userSigUrl();
        urlStr = ApiUrls.appendUserParams(activity, urlStr);
        LogUtils.log("url:" + urlStr);

        request(
                urlStr,
                new DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        CommonUtil.showShortToast(mContext, "群组登录失败");
                    }

                    @Override
                    public void onResponse(String result) throws Exception {
                        JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
                        imUserSig = json.optString("usersig");
                        TIMManager.getInstance().login(
                                imUserId,
                                imUserSig,
                                new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        //错误码 code 和错误描述 desc，可用于定位请求失败原因
                                        LogUtils.log("IM登录：" + code + "==s:" + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogUtils.log("登录成功");
                                        joinGroup();
                                    }
                                }
                        );
                    }
                });
    }


    /**
     * Runs only while the room is live. It asks the server for the member count and sets the
     * online count to it; group tips then change it by one per event. The auth token is added
     * after the URL is logged, so the log line leaves it out.
     */
    public void loadGroupMemberCount() {
        if (liveState.equals("1")) {
            String urlStr = ApiUrls.speechStateUrl();
            urlStr += "&id=" + roomId;
            LogUtils.log("url:" + urlStr);
            urlStr += "&auth=" + UserDao.getAuthToken(this);

            requestWithCacheMode(urlStr,
                    new DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            LogUtils.log("获取互动人数失败");
                        }

                        @Override
                        public void onResponse(String result) throws Exception {
                            GroupListBean groupListBean = new Gson().fromJson(result, GroupListBean.class);
                            if (groupListBean != null && groupListBean.getError() != null && groupListBean.getError().equals("0")) {
                                GroupListDataBean data =  groupListBean.getData();
                                if (data != null) {
                                    int mc = CommonUtil.parseIntSafe(data.getMemberNum());
                                    topBarView.updateOnlineCount(mc);
                                }
                            }
                        }
                    },
                    null,
                    CacheMode.NO_CACHE);
        }
    }

    /**
     * Mutes rather than stops while the page is paused, so the stream stays connected.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (playing) {
            livePlayer.setMute(true);
        }
    }

    /**
     * Request code 1 returns comment text and an isSend flag, which go to the chat's comment view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            boolean isSend = data.getBooleanExtra("isSend", false);
            String text = data.getStringExtra("text");
            chatView.getCommentView().onText(text, isSend);
        }
    }

    /**
     * Leaving this way counts as a user exit: in state "1" the group is quit and IM logged out.
     */
    @Override
    public void onBackPressed() {
        finishLive(false);
    }

    /**
     * Order matters: window features before setContentView, activity before any callback that uses
     * it, initLoading and initViews before loadRoomInfo, whose reply uses the timer and views. For
     * example, user id "123" becomes IM id "guqin_123". The avatar comes from the account info,
     * otherwise a default built from the user's uid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_live_push);
        activity = this;
        //参数
        roomId = getIntent().getStringExtra("roomid");
        liveGuidePresenter = new SettingsStore(activity);
        imUserId = UserDao.getUserId(activity);
        imUserId = "guqin_" + imUserId;
        initIm();
        initLoading();
        initViews();

        waitView.setRoomId(roomId);
        AccountInfoBean accountInfo = MyApp.accountInfo;
        if (accountInfo != null) {
            avatarUrl = accountInfo.getAvatar();
        }
        userName = "";
        UserBean userBean = UserDao.loadCurrentUser(activity);
        if ((avatarUrl == null || avatarUrl.length() == 0) && userBean != null) {
            avatarUrl = ApiUrls.defaultAvatarUrl(userBean.getUid());
        }

        if (userBean != null) {
            userName = userBean.getUsername();
        }
        waitView.setTeacherInfo(avatarUrl, userName);

        registerActionReceiver();

        loadRoomInfo(false);

        // 跟随系统亮度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A value of -1 means no brightness override, so the window follows the system brightness.
        lp.screenBrightness = -1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Releases the player, the video view, the message listener, the board in board mode and the
     * receiver. It does not quit the group or log out of IM. unregisterReceiver errors are caught
     * so teardown still completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }

        if (liveVideoView != null) {
            liveVideoView.onDestroy();
            liveVideoView = null;
        }

        TIMManager.getInstance().removeMessageListener(messageListener);

        if (boardMode && boardController != null) {
            releaseBoard();
        }

        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {

        }

        LogUtils.log("ondestory");
    }


    /**
     * The first press of back (repeat count 0) toggles the back dialog; false is returned for
     * every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showBackDialog();
        }

        return false;
    }

    /**
     * Formats CPU, resolution, speed, frame rate and audio and video bitrates from the player's
     * status bundle into one line.
     */
    @Override
    public void onNetStatus(Bundle statusBundle) {
        String str = "Current status, CPU:" + statusBundle.getString(TXLiveConstants.NET_STATUS_CPU_USAGE) +
                ", RES:" + statusBundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) + "*" + statusBundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT) +
                ", SPD:" + statusBundle.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) + "Kbps" +
                ", FPS:" + statusBundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS) +
                ", ARA:" + statusBundle.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE) + "Kbps" +
                ", VRA:" + statusBundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE) + "Kbps";
    }

    /**
     * Play begin and first I-frame hide the loading indicator and the thumbnail, loading shows
     * them, and a disconnect or end of stream goes to stopLive; resolution changes are only
     * logged.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        String playEventLog = "receive event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG);

        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            setLoadingState(false);
            thumbView.setVisibility(View.INVISIBLE);
            // Time from startPlay to first render, for example a start at t and a begin event at
            // t+850 ms gives cost=850.
            long playCost = System.currentTimeMillis() - playStartTime;
            String info = "PlayFirstRender,cost=" + playCost;
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stopLive();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            setLoadingState(true);
            thumbView.setVisibility(View.VISIBLE);
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            setLoadingState(false);
            thumbView.setVisibility(View.INVISIBLE);
        } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            LogUtils.log(param.getInt(TXLiveConstants.EVT_PARAM1) + "*" + param.getInt(TXLiveConstants.EVT_PARAM2));
        } else if (event == 2011) {
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted and
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Unmutes on return only if playback had started; onStop mutes again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (playing) {
            livePlayer.setMute(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playing) {
            livePlayer.setMute(true);
        }
    }

    /**
     * Called after the board replays its history: loading is hidden and the 16:9 ratio and fit
     * mode are set again.
     */
    @Override
    public void onTEBHistroyDataSyncCompleted() {
        LogUtils.log("历史数据同步完成");
        whiteboardView.hideLoadding();
        boardController.setBoardRatio("16:9");
        boardController.setBoardContentFitMode(2);
    }
}
