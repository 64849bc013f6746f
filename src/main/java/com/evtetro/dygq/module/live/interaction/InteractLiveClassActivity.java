/*
 * Runs an interactive live class screen. On creation it gets the shared chat and room client from
 * the application, wires the views and two controllers to it, then fetches the class info over
 * HTTP. When that info says the class is live, a chain follows: a permission request, a room login
 * with the uuid and signature from the info, then a class join, after which stage, mic and preview
 * events are sent again. Group text messages switch chat permission, the threshold, product
 * recommendations and controller events, and custom byte messages become chat lines. The
 * liveState, teacherUid and adminUid fields, filled when the info loads, drive message tagging and
 * the muting done in the lifecycle callbacks.
 */
package com.evtetro.dygq.module.live.interaction;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveRecode1HalfActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.interact.MessageUser;
import com.evtetro.dygq.bean.gson.live.interact.TimEventMessage;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageInfo;
import com.evtetro.dygq.bean.gson.live.message.HistoryHistBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.mode.AccessMode;
import com.evtetro.dygq.module.live.interaction.view.BottombarViewV2;
import com.evtetro.dygq.module.live.interaction.view.ChatSetView;
import com.evtetro.dygq.module.live.interaction.view.EventFrameView;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveMainView;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveWaitStartView;
import com.evtetro.dygq.module.live.interaction.view.MessageView;
import com.evtetro.dygq.module.live.interaction.view.RealNameEditDialogView;
import com.evtetro.dygq.module.live.interaction.view.SystemMessageView;
import com.evtetro.dygq.module.live.interaction.view.TopbarViewV2;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareDialog;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.component.live.manager.LiveJoinParams;
import com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog;
import com.evtetro.dygq.ui.self.dialog.LiveBackDialog;
import com.evtetro.dygq.ui.self.dialog.LiveMoreDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.imsdk.TIMMessage;
import com.tencent.teduboard.TEduBoardController;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Receives chat messages, client status changes and EasyPermissions results; it registers itself
 * as message and status listener in initLiveRoom and removes itself in releaseLiveRoom.
 */
public class InteractLiveClassActivity extends NormalActivity implements ChatManager.ChatMessageListener,
        ChatManager.LiveStatusListener, EasyPermissions.PermissionCallbacks {
    /**
     * Class id taken from the "roomId" intent extra; it goes into the info and history URLs, and
     * parseIntSafe turns it into the class id used for joining.
     */
    private String roomId;
    /**
     * Self reference set first in onCreate, used as the Context inside anonymous callbacks.
     */
    private InteractLiveClassActivity activity;
    private InteractLiveMainView mainView;
    /**
     * Receives events parsed from "JSON_" group messages, handles mute and unmute, and is
     * installed as the client's event handler.
     */
    private InteractLiveController interactController;
    /**
     * Added to the client as an event listener and set as interactController's interact listener;
     * it reports the online count to the top bar.
     */
    private InteractLiveController2 liveStatusManager;
    private TopbarViewV2 topBar;
    private BottombarViewV2 bottomBar;
    private MessageView messageView;
    private SystemMessageView systemMessageView;
    /**
     * Login identity and signature from the class info, set only when the state is "1"; the
     * permission callbacks skip login while either is null.
     */
    private String roomUuidSig, roomUuid;
    /**
     * Compared with sender ids to tag chat lines as host or teacher; both stay null until class
     * info loads.
     */
    private String adminUid, teacherUid;

    /**
     * Account avatar, or a default URL built from the user's uid when the account has none or it
     * is empty.
     */
    private String avatarUrl;
    private TelephonyManager telephonyManager;
    /**
     * State string from the class info; "1" is treated as live, "2" opens playback and finishes,
     * and "0" on a re-check only shows a waiting toast.
     */
    private String liveState = null;//当前直播状态
    /**
     * When 1, a successful join sends a preview "on" event.
     */
    private int isPreview = 0;
    /**
     * 0 means reload was never used; otherwise it holds the time of the last accepted reconnect.
     */
    private long lastReloadTime = 0; //上次点击重新加载的时间
    /**
     * Set by back press, by destroy, and by forced offline; join error handling and forced-offline
     * handling do nothing once it is true.
     */
    private boolean isExiting = false;
    /**
     * Set once a failed join has been attempted again, so later join callbacks do not retry.
     */
    private boolean joinRetried = false;

    private RealNameEditDialogView realNameDialog;
    private LinearLayout realNameTipLayout;

    /**
     * Loaded in initLiveRoom before initViews, which reads its uid, uuid and username.
     */
    private UserBean currentUser;

    /**
     * Shared client from the application; a null value after onCreate's retry makes the screen
     * finish.
     */
    private ChatManager liveRoomClient;
    private TEduBoardController boardController;
    private WhiteBoardCallback whiteBoardHelper;//白板回调

    private EventFrameView eventFrame;
    private TextView finishButton;
    private TextView nextButton;
    private ViewGroup guideOne;
    private ViewGroup guideTwo;
    /**
     * Persists whether the guide was finished and whether the real-name tip was dismissed.
     */
    private SettingsStore userGuide;

    /**
     * Set from the class info when live; after a join, an "on" event is sent for each one that has
     * a non-null uid.
     */
    private MessageUser stageMember, micMember;

    /**
     * Null until class info loads; sharing and the back dialog title check it first.
     */
    private LiveClassDataBean liveClassData;

    private LiveRecommendProdcutDialog productDialog;

    /**
     * Shared exit for the forced-offline path, used when quitting the class succeeds or fails with
     * 6014 or 40005: toast, finish, then log out of the client.
     */
    private void showKickedOfflineAndExit() {
        CommonUtil.showShortToast(activity, "您的账户已在其他设备登陆，您已被挤下线，请检查后重新进入直播");
        finish();
        logoutLiveRoom();
    }

    //直播间初始化
    private void initLiveRoom() {

        roomId = this.getIntent().getStringExtra("roomId");
        if (roomId == null) {
            finish();
        }
        // Listeners are registered and the client prepared before the layout exists, so initViews
        // can take the board controller and TRTC cloud from a ready client.
        liveRoomClient.addMessageListener(activity);
        liveRoomClient.addStatusListener(activity);
        liveRoomClient.prepare();

        // The layout must be set before initViews, which finds every view by id.
        setContentView(R.layout.activity_live_interact_class);

        currentUser = UserDao.loadCurrentUser(activity);
        userGuide = new SettingsStore(activity);
        initViews();
        // true marks the first load, so even a not-started state binds the data and shows the
        // waiting view.
        loadLiveInfo(true);
    }

    /**
     * 初始化视图、白板以及直播控制器
     */
    private void initViews() {
        // Permission flags are taken before the controllers exist; lower down they are narrowed by
        // real device checks.
        boolean audio = EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO);
        boolean camera = EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA);

        nextButton = findViewById(R.id.guide_next);
        finishButton = findViewById(R.id.guide_finish);
        guideOne = findViewById(R.id.guide1);
        guideTwo = findViewById(R.id.guide2);
        // The guide has two steps: next swaps step one for step two, and finish hides step two and
        // records it, so onLiveInfoLoaded no longer opens the guide by itself.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideOne.setVisibility(View.GONE);
                guideTwo.setVisibility(View.VISIBLE);
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideTwo.setVisibility(View.GONE);
                userGuide.markGuideShown();
            }
        });


        mainView = findViewById(R.id.interact_live_main);
        mainView.setRoomId(roomId);
        // initViews runs before any info is loaded, so liveState is still null here and the
        // waiting state is shown.
        if (!"1".equals(liveState)) { //未开播时显示等待视图
            mainView.showWaitState();
        }

        topBar = findViewById(R.id.top_bar);
        topBar.setBankListener(new TopbarViewV2.BankListener() {
            @Override
            public void onBack() {
                showBackDialog();
            }
        });
        topBar.setHelpClickListener(new TopbarViewV2.HelpClickListener() {
            @Override
            public void onClick() {
                guideOne.setVisibility(View.VISIBLE);
            }
        });
        bottomBar = findViewById(R.id.bottom_bar);
        messageView = findViewById(R.id.message);

        ChatSetView chatSetView = findViewById(R.id.chat_set_panel);

        realNameDialog = findViewById(R.id.real_name_dialog);
        bottomBar.setRealNameEditDialogView(realNameDialog);

        //设置 视图事件监听
        mainView.setRealNameDialogView(realNameDialog);
        mainView.setWaitStatusBackListener(new InteractLiveWaitStartView.BackListener() {
            @Override
            public void onBack() {
                showBackDialog();
            }
        });
        mainView.setCameraVisibleChangeListener(new InteractLiveMainView.CameraVisibleChangeListener() {
            @Override
            public void onCameraVisibleChanged(boolean visible) {
                topBar.setCameraVisible(visible);
            }
        });

        mainView.setMainViewChangeListener(new InteractLiveMainView.MainViewChangeListener() {
            @Override
            public void onViewportChanged(InteractLiveMainView.MainViewChangeListener.ViewportType viewport, String viewportStream, MessageUser stageUser, boolean stage) {
                // Keeps the top bar's role display in step with whatever the main view puts in its
                // viewport.
                topBar.updateRole(viewport, viewportStream, stageUser, stage);
            }
        });

        //补充用户真实姓名
        realNameDialog.setRealNameSettingListener(new RealNameEditDialogView.RealNameSettingListener() {
            @Override
            public void onRealNameSet(String realName) {
                bottomBar.setRealName(realName);
                topBar.setRealName(realName);
            }
        });

        //获取头像，没有时使用默认头像
        AccountInfoBean accountInfoBean = MyApp.accountInfo;
        // Avatar fallback: if MyApp.accountInfo is null or its avatar is null or empty, the
        // default avatar URL for the current uid is used.
        if (accountInfoBean != null) {
            avatarUrl = accountInfoBean.getAvatar();
        }
        if (avatarUrl == null || avatarUrl.length() == 0) {
            avatarUrl = ApiUrls.defaultAvatarUrl(currentUser.getUid());
        }
        // 显示当前用户的头像和名称
        mainView.setStageUser(avatarUrl, currentUser.getUsername());

        realNameTipLayout = findViewById(R.id.real_name_set_tip);
        TextView notShow = findViewById(R.id.real_name_tip_btn);
        bottomBar.setRealNameTipView(realNameTipLayout);

        notShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //不再显示，把标记设为true
                userGuide.markRealNameTipHidden();
                realNameTipLayout.setVisibility(View.GONE);
            }
        });

        // The whiteboard helper wraps the client's board controller and the main view's board and
        // loading views; joinRoom passes it as the board callback.
        boardController = liveRoomClient.getBoardController(); //获取白板控制器

        whiteBoardHelper = new WhiteBoardCallback(boardController, mainView.getWhiteBoardView(), mainView.getWhiteBoardLoadingView());

        //直播状态监听
        liveStatusManager = new InteractLiveController2(activity, liveRoomClient.getTrtcCloud(), mainView, new InteractLiveController2.CountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                topBar.setOnlineCount(count);
            }
        });

        // The value passed to setAdminUid is the current user's uuid, not the room's admin uid.
        liveStatusManager.setAdminUid(currentUser.getUuid());
        liveStatusManager.setRoomId(roomId);//设置直播roomid
        liveRoomClient.addEventListener(liveStatusManager);

        //交互式直播控制
        interactController = new InteractLiveController(activity, liveRoomClient.getTrtcCloud(), whiteBoardHelper, mainView, topBar, currentUser);
        interactController.setInteractListener(liveStatusManager);
        interactController.setMicOk(audio);//麦权限
        interactController.setCameraOk(camera);//摄像头权限
        interactController.setRoomId(roomId);
        liveRoomClient.setEventHandler(interactController);

        eventFrame = findViewById(R.id.click_panel);
        // Holding a permission is not enough: the device checks can still turn a flag false, e.g.
        // camera permission granted but camera unavailable gives camera = false, the camera
        // permission panel, and no waiting local video.
        if (audio) {
            audio = CommonUtil.canRecordAudio();//判断音频录制是否可用避免失败
            interactController.setMicOk(audio);
        }
        if (camera) {
            camera = CommonUtil.isCameraAvailable();//摄像头是否可用
            interactController.setCameraOk(camera);
        }
        mainView.setWaitLocalVideoShown(audio && camera);
        // When both are missing, the camera panel wins over the mic panel.
        if (!camera) {
            mainView.showCameraPermissionPanel();
        } else if (!audio) {
            mainView.showMicPermissionPanel();
        }

        productDialog = findViewById(R.id.recommendProductDialog);

        systemMessageView = findViewById(R.id.system_message);
        interactController.setSystemMessageView(systemMessageView);
        interactController.setMessageView(messageView);

        // Messages the user sends are echoed locally with the same tagging as incoming ones, but
        // keyed on the current user's uid; teacher is checked before host.
        bottomBar.setSendMessageListener(new InteractMessageListener() {
            @Override
            public void onMessageSent(CustomMessageBean message) {
                // Blank text is dropped; "  hi " is shown as "hi" with a full-width colon appended
                // to the nickname.
                if (message != null && message.getMsg() != null && message.getMsg().trim().length() > 0) {
                    boolean isHost = currentUser.getUid().equals(adminUid); //直播间管理员自己
                    boolean teacher = currentUser.getUid().equals(teacherUid); //直播间老师自己,if:老师“主播”自己,elseif:主持人自己
                    if (teacher) {
                        message.setType(CustomMessageBean.MessageType.teacher);
                    } else if (isHost) {
                        message.setType(CustomMessageBean.MessageType.hosts);
                    } else {
                        message.setType(CustomMessageBean.MessageType.common);
                    }
                    message.setNickName(message.getNickName() + "：");
                    message.setMsg(message.getMsg().trim());
                    messageView.addMessage(message);
                }
            }

            @Override
            public void onMessageFailed(int code, String errMsg) {

            }
        });

        chatSetView.setChatSetListener(new LiveInteractListener() {
            @Override
            public void onInteractAction(AccessMode accessEvent) {
                messageView.setShowType(accessEvent); //消息视图显示模式
                if (accessEvent == AccessMode.close) {
                    messageView.hide();
                } else {
                    messageView.show();
                }
            }

            @Override
            public void onClose() {

            }
        });
        // Setting a listener makes each bar clickable, so taps on the bars are taken by the bars
        // themselves.
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费点击事件
            }
        });
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费点击事件
            }
        });

        //恢复默认状态
        eventFrame.setTouchListener(new EventFrameView.TouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Any touch-down on the frame toggles both bars and the chat.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下事件
                    topBar.toggle(); //顶部工具栏显示为非编辑状态
                    bottomBar.toggleVisibility(); //底部工具栏显示为非编辑状态
                    messageView.toggleVisibility();
                }
            }
        });

        //进入编辑状态,用户输入事件
        bottomBar.setDoEditListener(new BottombarViewV2.EditActionListener() {
            // Unlike a tap on the frame, which toggles, starting input always forces the bars and
            // chat to be shown.
            @Override
            public void onInputClick() {
                topBar.show(); //顶部工具栏显示为编辑状态
                bottomBar.show(); //底部工具栏显示为编辑状态
                messageView.show();
            }

            @Override
            public void onSendStart() {

            }
        });
        bottomBar.setCourseMoreListener(new LiveMoreDialog.OnMoreClickListener() {
            @Override
            public void doShare() {
                // Sharing needs the loaded class info; before it arrives, only a toast is shown.
                if (liveClassData != null) {
                    ShareHelper.ShareBean sb = new ShareHelper.ShareBean(liveClassData.getUrl(),
                            liveClassData.getThumb(), liveClassData.getTitle(), liveClassData.getDescription());
                    ShareHelper.showShareDialogWithOrientation(mContext, sb, ShareDialog.Orientation.HORIZONTAL);
                } else {
                    CommonUtil.showShortToast(mContext, "直播课信息加载失败，请稍后");
                }
            }

            @Override
            public void doGuide() {
                guideOne.setVisibility(View.VISIBLE);
            }

            @Override
            public void doChatset() {
                chatSetView.setVisibility(View.VISIBLE);
            }
        });
        topBar.setReloadButtonClickListener(new TopbarViewV2.ReloadClickListener() {
            @Override
            public void onReload() {
                // Throttle: the first click always reconnects; later clicks reconnect only when
                // more than 15000 ms have passed. Example: reconnect at 100000 ms, then a click at
                // 110000 is refused and a click at 116000 reconnects, so a refused click does not
                // move the timer.
                long cur = System.currentTimeMillis();
                if (lastReloadTime == 0) { //首次点击
                    interactController.reconnect();
                    lastReloadTime = cur;
                } else {
                    if ((cur - lastReloadTime) > 15 * 1000) { //15秒允许点一次
                        interactController.reconnect();
                        lastReloadTime = cur;
                    } else {
                        CommonUtil.showShortToast(activity, "用户操作过于频繁");
                    }
                }
            }
        });

        topBar.setStatusListener(new TopbarViewV2.StatusListener() {
            @Override
            public void onShow(int statusHeight) {
                // The viewport's top margin follows the status height while the top bar shows and
                // drops to 0 when it hides.
                mainView.setViewportMarginTop(statusHeight);
            }

            @Override
            public void onHide() {
                mainView.setViewportMarginTop(0);
            }
        });

        //切换摄像头
        topBar.setTopFunctionClickListener(new TopbarViewV2.TopFunctionClickListener() {
            // Starts true and flips before each use, so the first switch passes false, the second
            // true, and so on; interactController.switchCamera is called as well.
            private boolean front = true;

            @Override
            public void onCameraChange() {
                interactController.switchCamera();
                liveRoomClient.getTrtcCloud().getDeviceManager().switchCamera(front = !front);

            }

            @Override
            public void onCameraShow() {
                mainView.toggleCameraVisible();
            }
        });
    }

    //加入直播间,
    private void joinRoom() {
        // The join uses a fixed scene 1 and role 21, with no board init params; a non-numeric
        // roomId goes through parseIntSafe.
        LiveJoinParams p = new LiveJoinParams();
        p.classId = CommonUtil.parseIntSafe(roomId);
        p.classScene = 1;
        p.roleType = 21;
        p.boardCallback = whiteBoardHelper;
        p.boardInitParams = null;
        liveRoomClient.joinClassroom(p, new ChatManager.LiveRoomCallback() {
            // Copies joinRetried when this callback is made; the retry call runs after joinRetried
            // is set true, so its callback never retries again.
            boolean hasTryAgain = joinRetried;

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (!isExiting) {
                    LogUtils.log("加入课堂失败：" + errCode + "," + errMsg);

                    // A join that fails with -1 and "http request error", or with a whiteboard
                    // sync failure, is attempted again through joinRoom when no join has been
                    // retried yet.
                    if (!hasTryAgain && ((errCode == -1 && errMsg.contains("http request error")) || (CommonUtil.isValidString(errMsg) && errMsg.contains("but sync whiteboard data failed")))) {
                        hasTryAgain = true;
                        joinRetried = true;
                        //网络超时或者白板同步失败，没有进入课堂，再试试
                        joinRoom();
                    } else if (CommonUtil.isValidString(errMsg) && errMsg.contains("http request error")) {
                        CommonUtil.showShortToast(activity, "加入课堂失败:网络连接异常" + errCode + "," + errMsg);
                    } else if (errCode == 10010) {
                        CommonUtil.showShortToast(activity, "加入课堂失败：群组不存在，或者曾经存在过，但是目前已经被解散");
                        finish();
                        logoutLiveRoom();
                    } else {
                        CommonUtil.showShortToast(activity, "加入课堂失败,请核对后重新进入：" + errCode + "," + errMsg);
                        finish();
                        logoutLiveRoom();
                    }
                }
            }

            @Override
            public void onSuccess(Object data) {
                // The joined flag is set before anything else, even when the screen is already
                // exiting.
                interactController.setJoined(true);
                // Media is unmuted only while the class is live and the teacher uid is known.
                if ((!isExiting) && interactController != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
                    interactController.muteRemoteMedia(false);
                    interactController.muteLocalMedia(false);
                }

                interactController.resetLocalVideoParams();

                // Local media starts in stage mode only when the stage member's uid equals the
                // current user's uuid.
                boolean hasStage = stageMember != null && stageMember.getUid() != null && stageMember.getUid().equals(currentUser.getUuid());
                liveStatusManager.startLocalMedia(hasStage);

                if (stageMember != null && stageMember.getUid() != null) {
                    interactController.sendStageEvent(stageMember, "on");
                }

                if (micMember != null && micMember.getUid() != null) {
                    interactController.sendMicEvent(micMember, "on");
                }

                if (isPreview == 1) {
                    interactController.sendPreviewEvent("on");
                }
            }
        });
    }

    //加载所有主持人消息
    private void loadHostMessages() {
        // Fetches history with mid=0 and type=4 for this room, with the user's auth token in the
        // query.
        String url = ApiUrls.messageHistoryUrl() + "&mid=0&id=" + roomId + "&type=4&auth=" + UserDao.getAuthToken(activity);
        activity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "加载主持人消息失败");
            }

            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                HistoryHistBean bean = gson.fromJson(result, HistoryHistBean.class);
                // Only a response whose error field is "0" is used; failures show a toast, and
                // other responses are ignored.
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    ArrayList<CustomMessageInfo> info = bean.getData();
                    ArrayList<CustomMessageInfo> msgs = new ArrayList<>();

                    ArrayList<CustomMessageBean> customBeans = new ArrayList<>();
                    if (info != null) {
                        for (CustomMessageInfo msg : info) {
                            CustomMessageBean newBean = new CustomMessageBean(msg.getContent(), msg.getAvatar(), msg.getUsername());

                            // Tagging needs both uids; if either is missing, no message is added
                            // and the waiting view gets an empty list.
                            boolean hasAdmin = CommonUtil.isValidString(adminUid);
                            boolean hasTeacher = CommonUtil.isValidString(teacherUid);
                            if (hasAdmin && hasTeacher) {
                                //if:主持人,elseif:老师“主播”
                                if (msg.getUid().equals(adminUid)) {
                                    newBean.setType(CustomMessageBean.MessageType.hosts);
                                } else if (msg.getUid().equals(teacherUid)) {
                                    newBean.setType(CustomMessageBean.MessageType.teacher);
                                } else {
                                    newBean.setType(CustomMessageBean.MessageType.common);
                                }
                                customBeans.add(newBean);
                            }
                        }
                        mainView.setWaitMessages(customBeans);
                    }
                }
            }
        });
    }

    /**
     * Only error 6014 finishes the screen on logout; other errors are logged.
     */
    private void logoutLiveRoom() {
        liveRoomClient.logout(new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.log("logout#onError: errCode = " + errCode + "  description " + errMsg);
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
     * Entry point: the room id given here is the one initLiveRoom reads back from the intent.
     */
    public static void start(final Context context, String roomId) {
        Intent starter = new Intent(context, InteractLiveClassActivity.class);
        starter.putExtra("roomId", roomId);
        context.startActivity(starter);
    }


    /**
     * Called with true from initLiveRoom and with false from the main view's join click. On a
     * re-check, state "0" only shows a toast; any other state binds again through
     * onLiveInfoLoaded. Network failures are only logged.
     */
    private void loadLiveInfo(final boolean first) {
        String url = ApiUrls.appendAuth(activity, ApiUrls.liveClassInfoUrl()) + "&id=" + roomId;// 加载直播课信息
        LogUtils.log("url:" + url);
        httpRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(String result) throws Exception {
                Gson gson=new Gson();
                LiveClassBean bean = gson.fromJson(result, LiveClassBean.class);

                if(bean == null){
                    return;
                }
                if (CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) { //正常
                    final LiveClassDataBean data = bean.getData();
                    if (data != null) {
                        if ((!first) && data.getState().equals("0")) {
                            CommonUtil.showShortToast(activity, "主播正在赶来的路上，请稍等片刻");
                        }else{
                            onLiveInfoLoaded(data);
                        }

                    }
                }
            }
        }, null,CacheMode.NO_CACHE,null,false);
    }


    //释放直播相关资源
    private void releaseLiveRoom() {
        // Order matters: mark not joined, then remove the listeners and event handler so no
        // callbacks reach this activity while it quits the classroom, then log out.
        interactController.setJoined(false);

        liveRoomClient.removeEventListener(liveStatusManager);
        liveRoomClient.removeMessageListener(InteractLiveClassActivity.this);

        liveRoomClient.removeStatusListener(InteractLiveClassActivity.this);

        liveRoomClient.setEventHandler(null);

        liveRoomClient.quitClassroom(true, new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.log(errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.log(data.toString());
            }
        });
        logoutLiveRoom();
    }

    //成功获取直播课信息,加载直播间信息
    private synchronized void onLiveInfoLoaded(LiveClassDataBean dataBean) {
        // State "2" opens the playback screen with this room id and mode and finishes this one.
        liveState = dataBean.getState();
        liveClassData = dataBean;
        if ("2".equals(liveState)) { //直播结束
            CommonUtil.showShortToast(activity, "直播已结束，正在打开回放...");
            LiveRecode1HalfActivity.start(activity, roomId, dataBean.getMode());
            finish();
        }

        // Both uids are stored here and pushed to the two controllers; message tagging reads the
        // stored copies.
        teacherUid = dataBean.getTeacher_uid();
        adminUid = dataBean.getAdmin_uid();
        liveStatusManager.setTeacherUid(teacherUid);
        liveStatusManager.setMode(dataBean.getMode());
        topBar.bind(activity, dataBean);
        bottomBar.bindLiveData(activity, dataBean, "EVENT_TIC");
        interactController.setTeacherUid(teacherUid);
        // A join click fetches the info again with first = false, so a class that is still waiting
        // gives a toast instead of a rebind.
        mainView.bindLiveData(dataBean, new InteractLiveMainView.JoinClickListener() {
            @Override
            public void onJoinClick() {
                loadLiveInfo(false);
            }
        });
        // Chat is off by default; only the live branch below turns it on, when allow_message is
        // "1".
        bottomBar.setEditable(false);//不允许编辑

        // A non-blank real name is shown and set as the dialog default; without one, the username
        // is shown and the dialog opens empty for input.
        if (dataBean.getUserRealname() != null && dataBean.getUserRealname().trim().length() > 0) {
            String realName = dataBean.getUserRealname();
            bottomBar.setRealName(realName);
            topBar.setRealName(realName);
            realNameDialog.setRealNameDefault(realName);
        } else {
            String userName = currentUser.getUsername();
            bottomBar.setRealName(userName);
            topBar.setRealName(userName);
            realNameDialog.setRealNameDefault("");
            realNameDialog.show();//没有真实姓名时打开输入框
        }
        //加载主持人消息
        loadHostMessages();

        // Only the live state sets the login credentials and members, and ends with the permission
        // request that leads to login and join.
        if ("1".equals(liveState)) { //直播中
            eventFrame.setVisibility(View.VISIBLE);
            if (!userGuide.isGuideShown()) {
                guideOne.setVisibility(View.VISIBLE);
            }
            mainView.showCameraPanel();//直播中
            this.roomUuid = dataBean.getUuid();
            this.roomUuidSig = dataBean.getUuidSig();
            bottomBar.setEditable("1".equals(dataBean.getAllow_message()));

            stageMember = dataBean.getStage_memberinfo();
            micMember = dataBean.getMic_memberinfo();
            isPreview = dataBean.getIs_preview();

            topBar.show();
            bottomBar.show();
            messageView.show();

            bottomBar.setAvatar(avatarUrl);
            topBar.setAvatar(avatarUrl);

            liveStatusManager.setUserCount(dataBean.getNum_in_room()); //设置用户数

            topBar.setOnlineVisible(true);

            // Once a real name is known, the tip is marked hidden for good, so the check below
            // hides it.
            if (userGuide.isRealNameTipHidden() || CommonUtil.isValidString(dataBean.getUserRealname())) {
                //不再显示，或者已经获取到realName
                userGuide.markRealNameTipHidden();
            }
            if (userGuide.isRealNameTipHidden()) {
                realNameTipLayout.setVisibility(View.GONE);
            } else {
                realNameTipLayout.setVisibility(View.VISIBLE);
            }

            // Logs in right away if permissions are already held; otherwise login waits for the
            // permission result callbacks.
            requestLivePermissions();
        }
    }

    /**
     * 消息接收监听,接收到自定义消息,解析为聊天消息显示
     *
     * @param srcUid 用户id
     * @param data   自定义消息数组
     */
    @Override
    public void onGroupCustomMessage(String srcUid, byte[] data) {

        // Bytes are decoded with the platform's default charset and parsed as a chat bean; blank
        // messages are dropped, and teacher takes precedence over host.
        if (data != null && data.length > 0) {
            String json = new String(data);
            CustomMessageBean bean = new Gson().fromJson(json, CustomMessageBean.class);
            if (bean != null && bean.getMsg() != null && bean.getMsg().trim().length() > 0) {
                boolean isHost = srcUid.equals(adminUid); //直播间管理员
                boolean teacher = srcUid.equals(teacherUid); //直播间老师
                if (teacher) {
                    bean.setType(CustomMessageBean.MessageType.teacher);
                } else if (isHost) {
                    bean.setType(CustomMessageBean.MessageType.hosts);
                } else {
                    bean.setType(CustomMessageBean.MessageType.common);
                }
                bean.setNickName(bean.getNickName() + "：");
                bean.setMsg(bean.getMsg().trim());
                messageView.addMessage(bean);
            }
        }
    }

    @Override
    public void onC2CMessage(String uid, String data) {
        // A direct "KICK" message finishes the screen; other direct text is ignored.
        if ("KICK".equals(data)) {
            CommonUtil.showShortToast(activity, "你已离开直播");
            finish();
        }
    }

    /**
     * 消息接收监听,接收到文本消息和事件消息
     * ALLOWMSG_STATUS_NO : 不允许用户聊天
     * ALLOWMSG_STATUS_YES : 允许用户聊天
     * SYNCMSG_PERSONS_ : 人数阈值
     * PRODUCT_RECOMMEND_ : 商品推荐
     * JSON_ : 事件指令
     * PRODUCT_NUM_ : 推荐商品数量
     *
     * @param uid  用户id
     * @param data 文本消息
     */
    @Override
    public void onGroupMessage(String uid, String data) {
        // Exact control words are checked first, then prefixes stripped by their length. Example:
        // "SYNCMSG_PERSONS_200" sets the threshold to 200, "PRODUCT_RECOMMEND_" plus an id opens
        // the product dialog for that id, and "PRODUCT_NUM_3" sets the count to 3. Text matching
        // nothing is ignored.
        if (data != null && data.trim().length() > 0) {
            if (data.equals("ALLOWMSG_STATUS_NO")) {
                bottomBar.setEditable(false);
            } else if (data.equals("ALLOWMSG_STATUS_YES")) {
                bottomBar.setEditable(true);
            } else if (data.startsWith("SYNCMSG_PERSONS_")) { //人数阈值
                String num = data.substring(16);
                int number = CommonUtil.parseIntSafe(num);
                LogUtils.log("threshold:" + number);
                topBar.setThreshold(number);
            } else if (data.startsWith("PRODUCT_RECOMMEND_")) { //商品推荐
                String id = data.substring(18);
                if(id!=null){
                    productDialog.show(id);
                }
            } else if (data.startsWith("JSON_")) { //事件
                String event = data.substring(5);
                // The part after "JSON_" is parsed into an event and dispatched with the sender's
                // uid.
                interactController.dispatchEvent(TimEventMessage.fromJson(event), uid);
            }else if(data.startsWith("PRODUCT_NUM_")){
                int num = Integer.parseInt(data.substring(12, (data.length())));
                bottomBar.setRecommendProductNum(num);
            }
        }
    }

    //消息接收监听,接收到自定义原始消息
    @Override
    public void onCustomMessage(String uid, byte[] data) {

    }

    //消息接收监听,接收到TIMMessage类型消息
    @Override
    public void onImMessage(TIMMessage msg) {

    }


    @Override
    public void onForceOffline() {
        // The isExiting guard means only the first notice is handled. The TRTC room is left first,
        // then the classroom; success or codes 6014 or 40005 take the kicked-offline exit, and
        // other errors log out and finish with a different toast.
        if (!isExiting) {
            isExiting = true;
            LogUtils.log("您已被挤下线/未真正登录: user not login in");
            if (liveRoomClient.getTrtcCloud() != null) {
                liveRoomClient.getTrtcCloud().exitRoom();
            }
            liveRoomClient.quitClassroom(false, new ChatManager.LiveRoomCallback() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    if (errCode == 6014 || errCode == 40005) {
                        showKickedOfflineAndExit();
                    } else {
                        LogUtils.log("errCode:" + errCode + "errmsg:" + errMsg);
                        CommonUtil.showShortToast(activity, "您已被挤下线:退出课堂失败");
                        logoutLiveRoom();
                        finish();
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    showKickedOfflineAndExit();
                }
            });
        }
    }

    @Override
    public void onSignExpired() {
        // An expired signature is only logged; the session is not renewed here.
        LogUtils.logError("签名已过期");
    }

    /**
     * Every login error finishes the screen, with a toast chosen by code (6023, 8050, 7501 or any
     * other); success goes on to join the class.
     */
    public void loginRoom(String uuid, String uuidSig) {
        showLoading();
        liveRoomClient.login(uuid, uuidSig, new ChatManager.LiveRoomCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (errCode == 6023) {
                    CommonUtil.showShortToast(activity, "已有设备在线，请检查后重新进入直播间");
                    finish();
                } else if (errCode == 8050) {
                    CommonUtil.showShortToast(activity, "您的账号在其他端口登陆，请退出后重试");
                    finish();
                } else if (errCode == 7501) {
                    CommonUtil.showShortToast(activity, "登录阻塞中,请稍后重试");
                    finish();
                } else {
                    CommonUtil.showShortToast(activity, "登录直播失败,请稍后重试");
                    finish();
                }
            }

            @Override
            public void onSuccess(Object data) {
                joinRoom();//加入直播间
            }
        });
    }

    /**
     * 退出直播的弹窗
     */
    LiveBackDialog backDialog = null;

    /**
     * Calling this while a dialog exists dismisses it. Otherwise a dialog is built, with the class
     * title in quotes once info has loaded. Cancel clears the field; confirm sets skipBackDialog
     * and finishes.
     */
    public void showBackDialog() {
        if (backDialog != null) {
            backDialog.dismiss();
            backDialog = null;
        } else {
            String msg = "是否离开直播课";
            if (liveClassData != null) {
                msg += "“" + liveClassData.getTitle() + "”";
            }
            backDialog = new LiveBackDialog(mContext, msg, new LiveBackDialog.OnAskListener() {
                @Override
                public void onCancle() {
                    backDialog = null;
                }

                @Override
                public void onSure() {
                    skipBackDialog = true;
                    finish();
                }
            });
            // After a confirm, later calls still build and store a dialog but do not show it.
            if (!skipBackDialog) {
                backDialog.show();
            }
        }
    }

    boolean skipBackDialog = false;

    /**
     * 请求直播所需权限
     */
    public void requestLivePermissions() {
        // Storage write is requested along with mic and camera, though the denied tip names only
        // camera and mic.
        String[] perms = {Manifest.permission.RECORD_AUDIO,// 获取录音权限
                Manifest.permission.CAMERA,// 相机权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,// 外置存储写权限
        };

        // With all three permissions held, login happens right away. Otherwise the request uses
        // code 0, and the result arrives in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) { //有指定权限
            // Already have permission, do the thing
            loginRoom(roomUuid, roomUuidSig);
        } else {
            // Request code 0; the rationale and button texts are used when EasyPermissions shows
            // its explanation dialog.
            PermissionRequest.Builder p = new PermissionRequest.Builder(this, 0, perms);
            p.setRationale("应用需要获取一些基本权限，否则将无法观看直播");
            p.setPositiveButtonText("确认");
            p.setNegativeButtonText("返回");
            EasyPermissions.requestPermissions(p.build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 1 carry the "text" and "isSend" extras, which are passed to
        // the bottom bar.
        if (resultCode == RESULT_OK && requestCode == 1) {
            boolean send = data.getBooleanExtra("isSend", false);
            String text = data.getStringExtra("text");
            //显示用户输入的信息
            bottomBar.setInputText(text, send);
        }
    }

    //静音本地音视频，通话中时同时静音远端
    @Override
    public void onResumeCheckCall() {
        // Only while live: local media is always muted, and remote media is muted too when a phone
        // call is ringing or active.
        if (interactController != null && "1".equals(liveState)) {
            if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                interactController.muteRemoteMedia(true);
            }
            interactController.muteLocalMedia(true);
        }
    }

    @Override
    public void onBackPressed() {

        // super finishes the activity first; then exiting is flagged so join callbacks do nothing,
        // and the room resources are released.
        super.onBackPressed();
        isExiting = true;
        mainView.release();
        releaseLiveRoom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageName = "直播教室";
        activity = this;
        // The window feature and flags are set before super.onCreate and before any content is
        // set; FLAG_SECURE keeps the window out of screenshots and screen capture.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        MyApp application = (MyApp) getApplication();
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        liveRoomClient = application.getImHelper();
        // If the application has no client yet, it is initialised once and fetched again; if it is
        // still null, the screen finishes without touching any room code.
        if (liveRoomClient == null) {
            application.initIm();
            liveRoomClient = application.getImHelper();
        }
        super.onCreate(savedInstanceState);
        if (liveRoomClient != null) {
            initLiveRoom();
        } else {
            CommonUtil.showShortToast(activity, "缺少必要权限，请先开启权限");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExiting = true;
        //未初始化直播间时无需释放
        if (liveRoomClient != null) {
            mainView.release();
            releaseLiveRoom();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        String msg = "" + keyCode;

        // Only the first key-down of a back press, not auto-repeats, toggles the exit dialog; the
        // method always returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            showBackDialog();
        }
        return false;
    }

    @Override//回调监听授权结果
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
        // this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //权限申请通过
    @Override//同意申请后逻辑操作
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Login needs credentials, which exist only after the class info loaded as live.
        if (roomUuidSig != null && roomUuid != null) {
            loginRoom(roomUuid, roomUuidSig);
        }
    }

    //拒绝申请提示
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The tip depends on whether any permission is permanently denied; login is still
        // attempted afterwards, with the mic and camera flags set earlier in initViews.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionGrantedTip();
        } else {
            showPermissionDeniedTip();
        }
        if (roomUuidSig != null && roomUuid != null) {
            loginRoom(roomUuid, roomUuidSig);
        }
    }

    //权限被永久拒绝时的提示
    void showPermissionGrantedTip() {
        PermissionHelper.showPermanentlyDeniedTip(activity, "相机、麦克风");
    }

    //权限被拒绝时的提示
    void showPermissionDeniedTip() {
        PermissionHelper.showDeniedTip(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fullscreen is set again on each start; while live, local and remote media are unmuted
        // before the controller resumes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (interactController != null && "1".equals(liveState)) {
            interactController.muteRemoteMedia(false);
            interactController.muteLocalMedia(false);
        }
        interactController.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The top activity decides: if it is the keyboard input screen, media keeps running;
        // otherwise the same mute rules as onResumeCheckCall apply.
        String actClassName = ActivityStack.getTopActivity().getClass().getSimpleName();
        if (!actClassName.contains("KeyboardActivity")) {
            // 不是切到键盘输入页时，关闭音频以及视频
            if (interactController != null && "1".equals(liveState)) {
                if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                    interactController.muteRemoteMedia(true);
                }
                interactController.muteLocalMedia(true);
            }
        }
    }
}
