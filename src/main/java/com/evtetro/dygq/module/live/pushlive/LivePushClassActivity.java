/*
 * Plays a live class for a viewer, joins the room's IM group for chat and control commands, and,
 * in sync mode, shows a whiteboard driven by IM data. onCreate starts a timeout timer and
 * loadLiveInfo fetches the room. A bought room goes to setupLive, which for state "1" starts the
 * player, configures the IM SDK and fetches a user signature. That signature leads through the
 * permission check to loginIM, then joinGroup, then initWhiteboard when syncing. Group messages,
 * local broadcasts and player events all update shared flags such as liveState, isSyncMode and
 * isGroupDissolved, which stopPlay and finishLive read to choose the reconnect or end screen and
 * the cleanup.
 */
package com.evtetro.dygq.module.live.pushlive;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.timer.DelayTimer;
import com.evtetro.dygq.module.live.LiveBoardCallback;
import com.evtetro.dygq.module.live.RoomBoardHost;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveWaitStartView;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog;
import com.evtetro.dygq.ui.live.LiveWhiteboardView;
import com.evtetro.dygq.ui.live.land.LiveBottomBar;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.LiveChangeScreenView;
import com.evtetro.dygq.ui.live.land.LiveNetErrorView;
import com.evtetro.dygq.ui.live.land.LiveThumbView;
import com.evtetro.dygq.ui.live.land.LiveTopBar;
import com.evtetro.dygq.util.okgo.FileDownloader;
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
 * Acts as the player's event listener, as the RoomBoardHost that the whiteboard callback reports
 * to, and as the EasyPermissions callback target for the permission request made before IM login.
 */
public class LivePushClassActivity extends NormalActivity implements ITXLivePlayListener, RoomBoardHost, EasyPermissions.PermissionCallbacks {
    // Tencent IM SDKAppID
    private static final int SDK_APP_ID = 0;

    /**
     * Set only from a successful loadLiveInfo response for a bought class; startPlay, setupLive
     * and loginIM dereference it, so they must run after that response.
     */
    LiveClassDataBean liveClassData;
    /**
     * Filled by requestUserSig; loginIM skips login unless it is a valid string, and
     * initWhiteboard passes it to the board auth param.
     */
    public String userSig;
    /**
     * Assigned from the class data's uuid inside loginIM, so it is already set when a successful
     * join leads to initWhiteboard.
     */
    public String userId;
    /**
     * Read from the "roomid" extra in onCreate; used as the IM group id, appended as the id query
     * parameter, and parsed to an int as the whiteboard class id.
     */
    public String roomId;

    /**
     * 防止无网络情况下长时间等待，时间到则显示刷新
     */
    private DelayTimer boardPresenter;
    private TXLivePlayConfig playConfig;
    TXLivePlayer livePlayer;
    TXCloudVideoView videoView;
    TEduBoardController boardController;
    TEduBoardController.TEduBoardCallback boardCallback;
    LiveWhiteboardView whiteboardView;
    LiveChangeScreenView changeScreenView;
    LivePushClassActivity activityContext;
    LiveThumbView thumbView;
    LiveTopBar topBar;
    LiveBottomBar bottomBar;
    LiveNetErrorView netErrorView;
    LiveCView liveCView;
    TCVodQualityView qualityView;
    InteractLiveWaitStartView waitStartView;
    private LiveRecommendProdcutDialog prview;
    /**
     * Set by the ASK_JOIN_ROOM broadcast or the throttled start click; while set, a response still
     * reporting state "0" only shows a toast instead of calling setupLive. Cleared after each
     * bought response.
     */
    private boolean isAskingJoin = false;
    /**
     * Reset to false at the start of each loadLiveInfo; set by the timer timeout so that
     * loadLiveInfo's response handler discards a reply that arrives too late.
     */
    private boolean isRequestCancelled = false;
    /**
     * True when the class mode is "0"; gates whiteboard creation after joining, forwarding of
     * custom group data to the board, board visibility, the switch box, and board release in
     * onDestroy.
     */
    private boolean isSyncMode = false;
    /**
     * "0" before the live starts, "1" while live, "2" once stopPlay sees the group dissolved;
     * setupLive copies it from the class data and finishLive picks its cleanup from it.
     */
    String liveState = "0";
    private long lastStartClickTime = 0;
    /**
     * Set only when a system message reports this room's group deleted; it does not stop playback
     * itself but makes the next stopPlay show the end screen instead of the reconnect button.
     */
    private boolean isGroupDissolved = false;

    /**
     * Keeps the viewer count in liveCView in step with group tips: a Join tip adds one per listed
     * user, so a tip listing three users calls plus() three times.
     */
    TIMGroupEventListener groupEventListener = new TIMGroupEventListener() {
        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            TIMGroupTipsType type = elem.getTipsType();
            LogUtils.log("onGroupTipsEvent, type: " + type);
            if (type == TIMGroupTipsType.Join) {
                for (String user : elem.getUserList()) {
                    LogUtils.log(user + " join.");
                    liveCView.plus();
                }
            }
            // A Quit tip subtracts exactly one, using only the operating user, however many users
            // the tip carries.
            if (type == TIMGroupTipsType.Quit) {
                LogUtils.log(elem.getOpUser() + " quit.");
                liveCView.minus();
            }
        }
    };
    /**
     * Routes each incoming message by conversation type: private text can end the page, group
     * custom data goes to the chat view and possibly the board, group text is treated as a
     * command, and system messages can mark the group dissolved.
     */
    TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {

            if (msgs != null && msgs.size() > 0) {
                for (TIMMessage msg : msgs) {
                    if (msg.getConversation().getType() == TIMConversationType.C2C) {
                        for (int i = 0; i < msg.getElementCount(); i++) {
                            TIMElem elem = msg.getElement(i);
                            TIMElemType elemType = elem.getType();
                            LogUtils.log("elemType:" + elemType);
                            if (elemType == TIMElemType.Text) {
                                String data = ((TIMTextElem) elem).getText();
                                LogUtils.log("data:" + data);
                                // A private "KICK" text ends the page with finishLive(true), so no
                                // group quit or IM logout is attempted afterwards.
                                if ("KICK".equals(data)) {
                                    CommonUtil.showShortToast(activityContext, "你已离开直播");
                                    finishLive(true);
                                }
                            }
                        }
                    }

                    if (msg.getConversation().getType() == TIMConversationType.Group) {
                        LogUtils.log("msg.getElementCount():" + msg.getElementCount());
                        for (int i = 0; i < msg.getElementCount(); i++) {
                            TIMElem elem = msg.getElement(i);
                            TIMElemType elemType = elem.getType();
                            LogUtils.log("elemType:" + elemType);
                            if (elemType == TIMElemType.Custom) {
                                String sender = msg.getSender();
                                String data = new String(((TIMCustomElem) elem).getData());
                                LogUtils.log("elem send: " + sender + "=======" + data);

                                // recvMsg reports whether the payload was a system message; only
                                // non-system custom data reaches the board, and only in sync mode,
                                // since the board syncs its data over IM.
                                boolean isSysmsg = liveCView.recvMsg(msg.getSender(), data);
                                if (isSyncMode && !isSysmsg) {
                                    boardController.addSyncData(data);
                                }
                            } else if (elemType == TIMElemType.Text) {
                                String data = ((TIMTextElem) elem).getText();
                                LogUtils.log("data:" + data);
                                // Group text uses the same command parser as the local broadcast
                                // action, so a command has one effect whichever path delivers it.
                                handleTextCommand(data);
                            }
                        }
                    } else if (msg.getConversation().getType() == TIMConversationType.System) {
                        //系统消息
                        for (int i = 0; i < msg.getElementCount(); i++) {
                            // Relies on every element of a System conversation being a
                            // TIMGroupSystemElem; only the group-deleted subtype is acted on.
                            TIMGroupSystemElem elem = (TIMGroupSystemElem) msg.getElement(i);
                            if (elem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                                //群被解散
                                if (roomId.equals(elem.getGroupId())) {
                                    LogUtils.log("群被解散");
                                    isGroupDissolved = true;
                                }
                            }
                        }
                    }

                }
            }

            // Returning true tells the IM SDK the messages are consumed, so listeners added after
            // this one do not receive them.
            return true;
        }
    };

    /**
     * Set with the end screen in stopPlay; finishLive broadcasts LIVE_FINISH only when this is
     * true and liveState is "2".
     */
    boolean isLiveEnded = false;
    /**
     * Receives the app's own broadcasts for local chat echo, join requests and play switching;
     * registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case ACTION_BROADCAST:
                    // One SEND_LOCAL_MSG intent can carry both a chat message for the view and an
                    // "action" string run through the same command handler as group text.
                    CustomMessageBean b = (CustomMessageBean) intent.getSerializableExtra("msg");
                    if (b != null) {
                        liveCView.recvLocalMsg(b);
                    }
                    String action = intent.getStringExtra("action");
                    handleTextCommand(action);
                    break;
                // Re-fetches room info with isAskingJoin set, so a room still in state "0" shows a
                // toast instead of being set up again.
                case ASK_JOIN_ROOM:
                    isAskingJoin = true;
                    loadLiveInfo();
                    break;
                // Registered in the filter but has no handling here.
                case CHANGE_TO_PLAY:
                    break;
            }
        }
    };

    /**
     * Swaps which view fills the main area: true puts the video over the thumbview bounds and the
     * board in the changeScreenView box, false the reverse. Both params start as MATCH_PARENT, but
     * the four align rules pin them to the anchor's edges. Example: with isPortraitLayout true,
     * calling with false moves the video into the corner box and the board into the thumbview
     * area; a call with the current value does nothing.
     */
    private void setLayoutMode(boolean changeToPortrait) {
        if (isPortraitLayout != changeToPortrait) {
            isPortraitLayout = changeToPortrait;
            RelativeLayout.LayoutParams portraitvideo = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int id = R.id.thumbview;
            portraitvideo.addRule(RelativeLayout.ALIGN_BOTTOM, id);
            portraitvideo.addRule(RelativeLayout.ALIGN_TOP, id);
            portraitvideo.addRule(RelativeLayout.ALIGN_LEFT, id);
            portraitvideo.addRule(RelativeLayout.ALIGN_RIGHT, id);
            RelativeLayout.LayoutParams landscapevideo = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            landscapevideo.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.changeScreenview);
            landscapevideo.addRule(RelativeLayout.ALIGN_TOP, R.id.changeScreenview);
            landscapevideo.addRule(RelativeLayout.ALIGN_LEFT, R.id.changeScreenview);
            landscapevideo.addRule(RelativeLayout.ALIGN_RIGHT, R.id.changeScreenview);

            videoView.setLayoutParams(isPortraitLayout ? portraitvideo : landscapevideo);
            whiteboardView.setLayoutParams(isPortraitLayout ? landscapevideo : portraitvideo);
            LogUtils.log("调整结束");
        }
    }

    /**
     * True means the video occupies the thumbview area and the whiteboard the small switch box.
     */
    boolean isPortraitLayout = true;

    /**
     * Written by checkPlayUrl as a side effect and read by startPlay, so the check must come
     * before the player is started.
     */
    private int playType = 0;

    /**
     * Validates in two stages and records the player type. The first stage accepts http, https,
     * rtmp or a leading "/", but the second only maps rtmp, or http(s) containing ".flv" (checked
     * first) or ".m3u8". So an https address containing ".flv" plays as FLV, one containing
     * ".m3u8" as HLS, and a "/" path or an ".mp4" address fails with the second toast.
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
     * The top bar decides and returns its new visibility, and the bottom bar is set to match, so
     * the two never disagree.
     */
    private void toggleTopBar() {
        boolean showTopbar = topBar.showOrHideTopbar();
        bottomBar.showOrHideTopbar(showTopbar);
    }

    /**
     * Fetches the user signature from the app API and parses "usersig"; optString yields an empty
     * string when the key is absent. It then runs the permission check, which leads to loginIM, so
     * a later expiry callback also re-logs in. If loading was flagged as shown, it is shown again.
     */
    private void requestUserSig() {
        String url = ApiUrls.buildUrl(activityContext, ApiUrls.userSigUrl());

        LogUtils.log("url:" + url);

        this.doGet(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onResponse(String result) throws Exception {
                // A response that is not a JSON object makes this cast throw inside onResponse.
                JSONObject jobj = (JSONObject) new JSONTokener(result).nextValue();
                userSig = jobj.optString("usersig");

                requestPermissions();

                if (isLoadingShown) {
                    showLoading();
                }
            }
        });
    }


    /**
     * Configures the SDK and user listeners only in the main process, but adds the message
     * listener in every case; onDestroy removes that listener. Called from setupLive before the
     * signature fetch, so listeners are set before login.
     */
    private void initIMSdk() {
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            TIMSdkConfig config = new TIMSdkConfig(SDK_APP_ID)
                    .enableLogPrint(true)
                    .setLogLevel(3)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
            //初始化 SDK
            TIMManager.getInstance().init(getApplicationContext(), config);
            TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(
                    new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            LogUtils.log("onForceOffline");
                            CommonUtil.showShortToast(activityContext, "您已被挤下线，请检查后重新进入直播");
                            // Being forced offline ends the page with finishLive(true), skipping
                            // quit and logout.
                            finishLive(true);
                        }

                        @Override
                        public void onUserSigExpired() {
                            //票据过期，重新获取
                            LogUtils.log("onUserSigExpired");
                            // An expired signature is fetched again, which repeats the permission
                            // check and login.
                            requestUserSig();
                        }
                    })
                    //设置连接状态事件监听器
                    .setConnectionListener(
                            new TIMConnListener() {
                                @Override
                                public void onConnected() {
                                    LogUtils.log("onConnected");
                                }

                                @Override
                                public void onDisconnected(int code, String desc) {
                                    LogUtils.log("onDisconnected");
                                }

                                @Override
                                public void onWifiNeedAuth(String name) {
                                    LogUtils.log("onWifiNeedAuth");
                                }
                            })
                    //设置群组事件监听器
                    .setGroupEventListener(groupEventListener)
                    //设置刷新监听
                    .setRefreshListener(new TIMRefreshListener() {
                        @Override
                        public void onRefresh() {
                            LogUtils.log("onRefresh");
                        }

                        @Override
                        public void onRefreshConversation(List<TIMConversation> conversations) {
                            LogUtils.log("onRefreshConversation, conversation size: " + conversations.size());
                        }
                    });


            //禁用消息存储功能
            userConfig.disableStorage();
            //开启消息已读回执功能
            userConfig.enableReadReceipt(true);
            //将用户配置与通讯管理器进行绑定
            TIMManager.getInstance().setUserConfig(userConfig);
        }

        //添加消息监听器，以接收新消息
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * Does nothing until userSig is a valid string. On success it joins the room group; a failure
     * is only logged, with no retry, so the group is not joined.
     */
    private void loginIM() {
        if (CommonUtil.isValidString(userSig)) {
            userId = liveClassData.getUuid();
            TIMManager.getInstance().login(
                    userId, userSig,
                    //回调接口
                    new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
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
    }

    /**
     * Logout runs asynchronously; finishLive calls it and then finishes the activity without
     * waiting for the result.
     */
    private void logoutIM() {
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
     * Runs after a successful group join in sync mode. timSync makes the board exchange data over
     * IM, which is why group custom elements are fed to addSyncData. The LiveBoardCallback gets
     * this activity as its RoomBoardHost.
     */
    private void initWhiteboard() {
        TEduBoardController.TEduBoardAuthParam authParam = new TEduBoardController.TEduBoardAuthParam(SDK_APP_ID, userId, userSig);
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        //使用IM同步数据
        initParam.timSync = true;
        boardController = new TEduBoardController(activityContext);
        boardCallback = new LiveBoardCallback(this);
        boardController.addCallback(boardCallback);
        //初始化白板
        boardController.init(authParam, CommonUtil.parseIntSafe(roomId), initParam);
    }

    /**
     * Must run before loadLiveInfo, which starts this timer; onCreate keeps that order.
     */
    private void initNetMonitor() {
        boardPresenter = new DelayTimer(new DelayTimer.Callback2() {
            @Override
            public void onTimeout() {
                // The error view's refresh action calls loadLiveInfo again, which restarts this
                // timer.
                netErrorView.setVisibility(View.VISIBLE);
                isRequestCancelled = true;
            }
        });
    }

    /**
     * Pauses app music if playing, sets the orientation mode, hides the status bar and keeps the
     * screen on; onCreate calls it before setContentView.
     */
    private void initWindow() {
        if (MyApp.isPlaying) {
            MusicService.pauseMusic(activityContext);
        }
        setOrientationMode(1);
        //SYSTEM_UI_FLAG_FULLSCREEN ： 隐藏statusBar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Binds views and wires their listeners, and creates the player and its config. onCreate
     * issues loadLiveInfo before this, and the response handler touches these views, so it relies
     * on the reply arriving after this returns.
     */
    private void initViews() {
        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        livePlayer = new TXLivePlayer(this);
        playConfig = new TXLivePlayConfig();

        thumbView = (LiveThumbView) findViewById(R.id.thumbview);
        waitStartView = (InteractLiveWaitStartView) findViewById(R.id.wait_view);
        waitStartView.hideRealNameInfo();
        waitStartView.hideBoughtNum();
        waitStartView.setBackListener(new InteractLiveWaitStartView.BackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // An empty click listener makes the waiting view consume taps so they do not reach the
        // views beneath it.
        waitStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        topBar = (LiveTopBar) findViewById(R.id.topbar);
        bottomBar = (LiveBottomBar) findViewById(R.id.bottomlayout);
        netErrorView = (LiveNetErrorView) findViewById(R.id.neterrorview);
        liveCView = (LiveCView) findViewById(R.id.livecView);
        qualityView = findViewById(R.id.vodQualityView);

        topBar.setListener(new LiveTopBar.OnActionListener() {
            @Override
            public void onBack() {
                // The top bar's back goes through finishLive(false), so a live room quits the
                // group and logs out before finishing.
                finishLive(false);
            }

            @Override
            public void onTvMirror() {

            }
        });
        netErrorView.setListener(new LiveNetErrorView.OnUiClickListener() {
            @Override
            public void onRefreh() {
                loadLiveInfo();
            }
        });
        thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTopBar();
            }
        });

        // During onCreate liveState is still its initial "0", so this toggle is skipped there; it
        // runs only for states other than "0" and "2".
        if (!"0".equals(liveState) && !"2".equals(liveState)) {
            toggleTopBar();
        }

        reConnectView = this.findViewById(R.id.reConnect);
        reConnectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reConnectView.setVisibility(View.GONE);
                // Retries playback and records whether it started; a failed start leaves the
                // reconnect view hidden.
                isPlaying = startPlay();
            }
        });
        liveEndView = this.findViewById(R.id.liveend);
        whiteboardView = (LiveWhiteboardView) findViewById(R.id.liveboard);
        changeScreenView = (LiveChangeScreenView) findViewById(R.id.changeScreenview);
        changeScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the corner box swaps the video and whiteboard areas.
                setLayoutMode(!isPortraitLayout);
            }
        });
        prview = (LiveRecommendProdcutDialog) findViewById(R.id.recommendProductDialog);

    }

    /**
     * The id is passed as the "roomid" extra, which onCreate reads into roomId.
     */
    public static void launch(Context context, String id) {
        Intent i = new Intent(context, LivePushClassActivity.class);
        i.putExtra("roomid", id);
        context.startActivity(i);
    }

    /**
     * On success the member count is raised and, in sync mode, the whiteboard is created, since
     * its IM sync needs the group joined; a failure is only logged.
     */
    private void joinGroup() {
        TIMGroupManager.getInstance().applyJoinGroup(roomId, "some reason", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.log("加入群组：" + code + "==s:" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.log("加群成功");
                liveCView.plusMemberCount();
                if (isSyncMode) {
                    initWhiteboard();
                }
            }
        });
    }

    public boolean isLoadingShown = false;

    /**
     * Keeps the flag and the loading indicator in step; requestUserSig reads the flag to show the
     * indicator again.
     */
    private void setLoadingShown(boolean show) {
        isLoadingShown = show;
        if (isLoadingShown) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * With camera, microphone and storage already granted it logs in at once; otherwise
     * EasyPermissions shows a rationale dialog with request code 0, and the result returns through
     * onRequestPermissionsResult to the granted or denied callback.
     */
    private void requestPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //登录IM服务
            loginIM();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0, perms)
                    .setRationale("应用需要获取一些基本权限，否则将无法观看直播")
                    .setPositiveButtonText("确认")
                    .setNegativeButtonText("返回")
                    .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        loginIM();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            onCameraPermissionGranted();
        } else {
            onCameraPermissionDenied();
        }
    }

    /**
     * Fetches room info with the room id appended and starts the timeout timer. A reply must have
     * error "0" and non-null data; isbuy "1" stores the data, sets sync mode from mode "0", and
     * calls setupLive unless a join request finds the state still "0". A room not bought opens the
     * product page for its goods id and finishes.
     */
    private void loadLiveInfo() {
        String url = ApiUrls.buildUrl(activityContext, ApiUrls.liveDataUrl()) + "&id=" + roomId;
        LogUtils.log("直播URL:" + url);
        isRequestCancelled = false;
        boardPresenter.start();
        this.doGetWithOptions(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                // After a timeout the reply is ignored, leaving the error view and its refresh
                // button as the way to retry.
                if (!isRequestCancelled) {
                    boardPresenter.cancel();
                    LiveClassBean bean = new Gson().fromJson(result, LiveClassBean.class);
                    if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                        // This local shadows the field; the field is assigned explicitly through
                        // activityContext only when the class is bought.
                        LiveClassDataBean liveClassData = bean.getData();
                        if (liveClassData != null) {
                            if (CommonUtil.isValidString(liveClassData.getIsbuy()) && liveClassData.getIsbuy().equals("1")) {
                                activityContext.liveClassData = liveClassData;
                                isSyncMode = "0".equals(liveClassData.getMode());
                                // Example: after a join request, state "0" gives only the toast,
                                // while state "1" runs setupLive and starts playback.
                                if (isAskingJoin && liveClassData.getState().equals("0")) {
                                    CommonUtil.showShortToast(activityContext, "主播正在赶来的路上，请稍等片刻");
                                } else {
                                    setupLive();
                                }
                                isAskingJoin = false;
                            } else {
                                ProductActivityV1.launch(activityContext, liveClassData.getGoodsid());

                                finishLive(true);
                            }
                        }
                    }
                }
            }

            // A failure does not cancel the timer, so the net error view appears once it times
            // out.
            @Override
            public void onFailure(Exception e) {

            }
        }, null, CacheMode.NO_CACHE, null, false);

    }

    /**
     * Text commands arriving as group text or as a local broadcast action; the two prefixed ones
     * carry a value after the prefix.
     */
    private static final String MSG_ALLOWMSG_STATUS_NO = "ALLOWMSG_STATUS_NO";
    private static final String MSG_ALLOWMSG_STATUS_YES = "ALLOWMSG_STATUS_YES";
    private static final String MSG_SYNCMSG_PERSONS_ = "SYNCMSG_PERSONS_";
    private static final String MSG_RECOMMEND_PRODUCT_ = "PRODUCT_RECOMMEND_";

    /**
     * Exact matches toggle whether chat is allowed; prefixed commands carry a payload. Example:
     * "SYNCMSG_PERSONS_30" gives substring "30" and threshold 30, and "PRODUCT_RECOMMEND_12" shows
     * the product dialog for "12". Text matching none of these is ignored.
     */
    private void handleTextCommand(String text) {
        if (CommonUtil.isValidString(text)) {

            switch (text) {
                case MSG_ALLOWMSG_STATUS_NO:
                    liveCView.setAllowmsg(false);
                    break;
                case MSG_ALLOWMSG_STATUS_YES:
                    liveCView.setAllowmsg(true);
                    break;
                default:
                    if (text.startsWith(MSG_SYNCMSG_PERSONS_)) {
                        String countstr = text.substring(MSG_SYNCMSG_PERSONS_.length());
                        int threshold = CommonUtil.parseIntSafe(countstr);
                        LogUtils.log("threshold:" + threshold);
                        liveCView.setThreshold(threshold);
                    } else if (text.startsWith(MSG_RECOMMEND_PRODUCT_)) {
                        String productid = text.substring(MSG_RECOMMEND_PRODUCT_.length());
                        prview.show(productid);
                    }
                    break;
            }
        }
    }


    /**
     * Leaves the room's group asynchronously; the result is only logged, and finishLive does not
     * wait for it.
     */
    private void quitGroup3() {
        TIMCallBack cb = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.log("退出群组失败：" + code + "==s:" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.log("quit group succ");
            }
        };
        TIMGroupManager.getInstance().quitGroup(roomId, cb);

    }

    /**
     * Registered as not exported, so broadcasts from other apps are not delivered to this
     * receiver.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BROADCAST);
        filter.addAction(ASK_JOIN_ROOM);
        filter.addAction(CHANGE_TO_PLAY);
        registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void onCameraPermissionDenied() {
        PermissionHelper.showPermissionDenied(activityContext);
    }

    private void onCameraPermissionGranted() {
        PermissionHelper.requestPermissionsWithTip(activityContext, "相机、麦克风");
    }

    /**
     * Render mode, rotation and decoder choice are applied to the player on every startPlay,
     * including reconnects.
     */
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private int renderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
    private boolean hardwareDecode = false;

    /**
     * Holds the result of the last startPlay and is cleared by stopPlay; onStart, onStop and
     * onPagePause mute or unmute only while it is true.
     */
    private boolean isPlaying = false;

    /**
     * Plays only the FLV entry of play_urls. checkPlayUrl sets playType, the player is configured
     * and started, and a non-zero start result returns false without showing loading. On success
     * loading is shown until the first render or I-frame event, and the start time is recorded.
     */
    private boolean startPlay() {
        String playurl = liveClassData.getPlay_urls().getFlv();
        LogUtils.log("playurl:" + playurl);
        if (!checkPlayUrl(playurl)) {
            LogUtils.log("检查地址合法性:不合法");
            return false;
        }
        livePlayer.setPlayerView(videoView);
        livePlayer.setPlayListener(this);
        livePlayer.enableHardwareDecode(hardwareDecode);
        livePlayer.setRenderRotation(renderRotation);
        livePlayer.setRenderMode(renderMode);

        // Enabling messages lets the player deliver PLAY_EVT_GET_MESSAGE, which onPlayEvent
        // decodes and shows as a toast.
        playConfig.setEnableMessage(true);
        livePlayer.setConfig(playConfig);
        int result = livePlayer.startPlay(playurl, playType);
        if (result != 0) {
            LogUtils.log("result：" + result);
            return false;
        }
        setLoadingShown(true);

        playStartTime = System.currentTimeMillis();
        return true;
    }

    View reConnectView;
    View liveEndView;

    /**
     * Runs on disconnect or play end. The listener is removed before stopping so no further events
     * arrive. If the group was dissolved, the page switches to state "2" with the end view and
     * hides the board and switch box; otherwise it offers the reconnect button.
     */
    private void stopPlay() {
        setLoadingShown(false);
        if (livePlayer != null) {
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(true);
        }
        isPlaying = false;
        if (isGroupDissolved) {
            liveState = "2";
            LogUtils.log("直播结束");
            CommonUtil.showShortToast(activityContext, "直播已结束");
            bottomBar.setState2();
            liveCView.setState2();
            isLiveEnded = true;
            liveEndView.setVisibility(View.VISIBLE);
            changeScreenView.setVisibility(View.GONE);
            whiteboardView.setVisibility(View.GONE);
        } else {
            reConnectView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uninitialises the board, removes this activity's callback, and detaches the board's render
     * view from the whiteboard container; onDestroy calls it only in sync mode with a controller
     * created.
     */
    private void releaseWhiteboard() {
        boardController.uninit();
        boardController.removeCallback(boardCallback);
        if (boardController != null) {
            //移除白板视图
            View boardView = boardController.getBoardRenderView();
            if (boardView != null && whiteboardView != null) {
                whiteboardView.removeView(boardView);
            }
        }
    }

    /**
     * Applies the loaded class data. Only state "1" starts playback, sets up IM and fetches the
     * signature, which leads to login and the group join; any valid state then binds the views and
     * chooses the whiteboard layout.
     */
    private void setupLive() {
        liveState = liveClassData.getState();
        if ("1".equals(liveState)) {
            //播放视频
            isPlaying = startPlay();
            initIMSdk();
            waitStartView.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);
            requestUserSig();
        }
        ShareHelper.ShareBean bean = new ShareHelper.ShareBean(liveClassData.getUrl(), liveClassData.getThumb(), liveClassData.getTitle(), liveClassData.getDescription());
        if (CommonUtil.isValidString(liveState)) {
            thumbView.setData(liveClassData.getThumb());
            waitStartView.bindLiveData(liveClassData, false);
            liveCView.setStartClickListener(new LiveCView.StartClickListener() {
                @Override
                public void onClick() {
                    // Start clicks are throttled to one reload per five seconds: a click at 0 s
                    // reloads, one at 3 s is ignored, and one at 6 s reloads.
                    long now = System.currentTimeMillis();
                    if (now - lastStartClickTime > 5 * 1000) {
                        isAskingJoin = true;
                        loadLiveInfo();
                        lastStartClickTime = now;
                    }
                }
            });
            topBar.setData(activityContext, liveClassData, bean);
            bottomBar.setData(liveState, liveClassData.getCourseware(), roomId, liveClassData.getTeacher(), liveClassData.getTitle(), liveClassData.getWelfare_title(), liveClassData.getGoods_recommend_count());
            liveCView.setData("EVENT_IM", liveState, CommonUtil.parseIntSafe(liveClassData.getLive_threshold()), roomId, liveClassData.getAdmin_uid(), liveClassData.getTeacher_uid(), liveClassData.getUuid(), liveClassData.getWelfare_title(), liveClassData.getGoods_recommend_count(), liveClassData.getStart_timestamp(), false);
            netErrorView.setVisibility(View.GONE);
            switch (liveState) {
                case "1":
                    // Chat allowance is taken from allow_message only while live; later toggles
                    // arrive as ALLOWMSG commands.
                    liveCView.setAllowmsg("1".equals(liveClassData.getAllow_message()));
                    break;
            }


            whiteboardView.setVisibility(isSyncMode ? View.VISIBLE : View.GONE);

            // The corner switch box appears only when syncing and live. Its size is a quarter of
            // the screen width at 4:3, so a 1080 px wide screen gives 270 by 202 px, pinned to the
            // parent's right edge.
            if (isSyncMode & "1".equals(liveClassData.getState())) {
                //显示切换按钮
                changeScreenView.setVisibility(View.VISIBLE);

                int screenWidth = DisplayUtils.getScreenWidth(activityContext);
                int radio = 4;
                int width = screenWidth / radio;
                int height = width * 3 / 4;

                RelativeLayout.LayoutParams cp = new RelativeLayout.LayoutParams(width, height);
                cp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                changeScreenView.setLayoutParams(cp);


                // home_screen "1" puts the board in the main area and "0" the video; any other
                // value keeps the current layout.
                if ("1".equals(liveClassData.getHome_screen())) {
                    setLayoutMode(false);
                } else if ("0".equals(liveClassData.getHome_screen())) {
                    setLayoutMode(true);
                }
            } else {
                changeScreenView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The flag, when true, skips quitting the group and logging out; the kick, forced-offline and
     * not-bought paths pass true. State "2" broadcasts LIVE_FINISH with the room id only after the
     * end screen was shown. Every path ends with finish().
     */
    public void finishLive(boolean groupWasDisbanded) {
        switch (liveState) {
            case "0":
                break;
            case "1":
                if (!groupWasDisbanded) {
                    quitGroup3();
                    logoutIM();
                }
                break;
            case "2":
                if (isLiveEnded) {
                    Intent i = new Intent("LIVE_FINISH");
                    i.putExtra("liveid", roomId);
                    sendBroadcast(i);
                }
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns chat text and whether it was sent, and both are handed to the
        // comment view only on RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    boolean isSend = data.getBooleanExtra("isSend", false);
                    String text = data.getStringExtra("text");
                    liveCView.getCommentView().onText(text, isSend);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishLive(false) rather than the default finish, so a live room quits
        // its group and logs out.
        finishLive(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: window flags come before setContentView, activityContext and roomId are
        // set before loadLiveInfo builds its URL, and initNetMonitor runs before loadLiveInfo
        // starts the timer.
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_livenoboard);
        activityContext = this;
        roomId = getIntent().getStringExtra("roomid");

        initNetMonitor();

        loadLiveInfo();
        initViews();
        waitStartView.setRoomid(roomId);
        registerActionReceiver();

        pageName = "正在直播页";
        trackPage("正在直播页");
    }

    private long playStartTime = 0;

    /**
     * Action names shared by registerActionReceiver's filter and the receiver's switch, which
     * needs them as compile-time constants.
     */
    private static final String ACTION_BROADCAST = "SEND_LOCAL_MSG";
    private static final String ASK_JOIN_ROOM = "ASK_JOIN_ROOM";
    private static final String CHANGE_TO_PLAY = "CHANGE_TO_PLAY";
    String playerTag = TXLivePlayer.class.getSimpleName().toString();

    @Override
    protected void onDestroy() {
        // Stops playback and destroys the video view, removes the IM message listener added in
        // initIMSdk, releases the board when syncing, and unregisters the receiver.
        super.onDestroy();
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        TIMManager.getInstance().removeMessageListener(messageListener);
        if (isSyncMode && boardController != null) {
            releaseWhiteboard();
        }
        // unregisterReceiver throws when the receiver is not registered; any exception here is
        // caught and ignored.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
        LogUtils.log("ondestory");
    }

    /**
     * Maps player events to UI state: play begin and first I-frame hide loading, loading shows it,
     * disconnect or play end go to stopPlay, resolution changes are logged, rotation changes are
     * ignored, and embedded messages are shown as toasts.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        String description = "receive event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG);

        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            setLoadingShown(false);
            String desc = "PlayFirstRender,cost=" + (System.currentTimeMillis() - playStartTime);
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stopPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            setLoadingShown(true);
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            setLoadingShown(false);
        } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            LogUtils.log(param.getInt(TXLiveConstants.EVT_PARAM1) + "*" + param.getInt(TXLiveConstants.EVT_PARAM2));
        } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_ROTATION) {
            return;
        } else if (event == TXLiveConstants.PLAY_EVT_GET_MESSAGE) {
            String msg = "";
            // Message bytes are decoded as UTF-8; with no bytes or a decode failure the toast
            // shows an empty string.
            byte[] buffer = param.getByteArray(TXLiveConstants.EVT_GET_MSG);
            if (buffer != null && buffer.length > 0) {
                try {
                    msg = new String(buffer, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetStatus(Bundle param) {
        String msg = "Current status, CPU:" + param.getString(TXLiveConstants.NET_STATUS_CPU_USAGE) +
                ", RES:" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) + "*" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT) +
                ", SPD:" + param.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) + "Kbps" +
                ", FPS:" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS) +
                ", ARA:" + param.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE) + "Kbps" +
                ", VRA:" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE) + "Kbps";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Playback continues while the activity is stopped, but only muted; it is unmuted here if
        // a play is active.
        if (isPlaying) {
            livePlayer.setMute(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isPlaying) {
            livePlayer.setMute(true);
        }
    }

    /**
     * Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Ends the loading state that prepareBoard shows, once the board reports its history data
     * synced.
     */
    @Override
    public void onTEBHistroyDataSyncCompleted() {
        LogUtils.log("历史数据同步完成");
        whiteboardView.hideLoadding();
    }

    /**
     * Null until initWhiteboard runs after a successful group join in sync mode.
     */
    @Override
    public TEduBoardController getBoardController() {
        return boardController;
    }

    /**
     * Mounts the board render view full size in the whiteboard container and covers it with a
     * transparent clickable layer. The board is configured for viewing only, with drawing, history
     * sync and video sync off, at a 16:9 ratio, and loading stays shown until history sync
     * completes.
     */
    @Override
    public void prepareBoard() {
        whiteboardView.removeAllViews();
        View renderView = boardController.getBoardRenderView();
        // A view can have only one parent and addView throws if it already has one, so the render
        // view is detached from any earlier container first.
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeAllViews();
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        whiteboardView.addView(renderView, layoutParams);

        // 覆盖在白板上的透明层，点击切换顶部栏
        View view = new View(activityContext);
        whiteboardView.addView(view, layoutParams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTopBar();
            }
        });

        LogUtils.log("正在使用白板：" + TEduBoardController.getVersion());

        // The viewer cannot draw; board content comes only from the IM sync data forwarded by the
        // message listener.
        boardController.setDrawEnable(false);
        //禁用历史交互数据同步
        boardController.setDataSyncEnable(false);
        //设置画板宽高比
        boardController.setBoardRatio("16:9");
        //隐藏控制栏
        boardController.showVideoControl(false);
        //禁用白板视频同步功能
        boardController.setSyncVideoStatusEnable(false, false);

        whiteboardView.showLoadding();
    }


    @Override
    public void onPagePause() {
        super.onPagePause();
        // Mutes on page pause as onStop does, leaving the player running.
        if (isPlaying) {
            livePlayer.setMute(true);
        }
    }
}
