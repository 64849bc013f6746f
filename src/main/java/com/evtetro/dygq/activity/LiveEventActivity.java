/*
 * Runs the screen for one live class. It reads the class id and state from the launch intent,
 * fetches the class details over HTTP, and shows either the not-started view or the video view.
 * For state "1" it checks permissions, logs in, joins the room and renders the teacher's remote
 * video; state "2" shows the video view and message history without logging in. The chat/room
 * manager is a single instance shared through the application, and onCreate registers this
 * screen's listeners on it before any load or join. The call order is loadClassInfo →
 * bindClassData → checkPermissionsAndLogin → loginAndJoin → joinRoom → initTrtc, and liveState,
 * classEnded and exiting decide how the later callbacks and quitClassroom behave.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.live.LiveClassBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageInfo;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.component.live.manager.LiveJoinParams;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.live.LiveHistoryLoader;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.live.LiveAVView;
import com.evtetro.dygq.ui.live.LiveActionView;
import com.evtetro.dygq.ui.live.LiveEventMsgListView;
import com.evtetro.dygq.ui.live.LiveEventVideoView;
import com.evtetro.dygq.ui.live.pure.LiveUnstartView;
import com.evtetro.dygq.ui.self.topbar.BackTitleShareTopbar;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 功能：直播课页
 */
public class LiveEventActivity extends ImmesionThemeActivity
        implements ChatManager.LiveStatusListener, ChatManager.ChatMessageListener,
        ChatManager.InteractTrtcListener, EasyPermissions.PermissionCallbacks {
    /**
     * Set to this in onCreate and used as the Context in anonymous callbacks, toasts and helper
     * calls.
     */
    LiveEventActivity activity;
    BackTitleShareTopbar topbar;
    LiveActionView actionView;
    LiveUnstartView unstartView;
    LiveEventVideoView videoView;
    LiveEventMsgListView msgListView;
    LiveAVView avView;
    String liveId;
    /**
     * Holds "0", "1" or "2" as sent by the intent and then by the server; it picks the visible
     * views, the audio muting in onStart/onStop and the exit path in quitClassroom.
     */
    String liveState = "0";
    /**
     * A new timer is created on each loadClassInfo call through startLoadTimeout.
     */
    Timer loadTimeoutTimer;
    /**
     * Receives the two actions registered in registerActionReceiver, from inside this app only.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Adds a locally built message straight to the list, without going through the
                // room manager; a missing "msg" extra is ignored.
                case "SEND_LOCAL_MSG":
                    CustomMessageBean msgBean = (CustomMessageBean) intent.getSerializableExtra("msg");
                    if (msgBean != null) {
                        msgListView.recvLocalMsg(msgBean);
                    }
                    break;
                // Reloads with refresh false, so while the server still reports state "0" only a
                // waiting toast is shown and the views are not rebound.
                case "ASK_JOIN_ROOM":
                    loadClassInfo(false);
                    break;
            }
        }
    };
    /**
     * 直播课信息
     */
    LiveClassDataBean classData;
    /**
     * 直播是否已结束
     */
    boolean classEnded;
    /**
     * Filled from the server data in bindClassData; only this user's streams are rendered, and
     * only this user's audio is muted or unmuted by the lifecycle methods.
     */
    String teacherUid;
    /**
     * 是否已收到直播课数据
     */
    private boolean hasResponse = false;
    /**
     * Set on the timer thread when no response arrived within the timeout; once it is true, a late
     * response is parsed for nothing and dropped.
     */
    private boolean responseTimedOut = false;
    /**
     * Built during construction on the main thread, so handleMessage runs on the main looper and
     * can touch the video view; message what 1 comes from the load timeout task.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    videoView.warn3();
                    break;
            }
        }
    };
    /**
     * Taken from the manager in initTrtc and null until the first join, which is why every use
     * outside the join path checks for null first.
     */
    TRTCCloud trtcCloud;
    /**
     * The application-wide manager from getImHelper; this screen adds itself as status, message
     * and TRTC listener in onCreate.
     */
    private ChatManager liveManager;
    private String userUuid;
    /**
     * The signature from the class data, stored so that loginAndJoin can run later from the
     * permission callback.
     */
    private String userSign;

    /**
     * 设置本地音频流的采集和上行的状态。
     *
     * @param bEnable 是否打开音频采集和上行。
     */
    private void setLocalAudioEnabled(boolean bEnable) {
        if (bEnable) {
            this.trtcCloud.startLocalAudio(2);
        } else {
            this.trtcCloud.stopLocalAudio();
        }
    }

    /**
     * Shows the kicked-offline toast, then finishes and logs out; logout's own error path may call
     * finish again, which has no further effect.
     */
    private void onKickedOffline() {
        CommonUtil.showShortToast(activity, "您已被挤下线，请检查后重新登录");
        finish();
        logout();
    }

    /**
     * 打印消息元素
     *
     * @param msg 消息
     */
    private void logMessageElements(TIMMessage msg) {
        // Only logs the type of each element; the message content is not used here.
        for (int i = 0; i < msg.getElementCount(); ++i) {
            TIMElem elem = msg.getElement(i);
            switch (elem.getType()) {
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

    /**
     * 读取页面数据
     */
    private void readIntentExtras() {
        // The id stays a string here; joinRoom parses it to an int and loadClassInfo appends it to
        // the URL as is.
        liveId = getIntent().getStringExtra("id");
        liveState = getIntent().getStringExtra("state");
        // A missing state falls back to "0", so the not-started view is shown until the server
        // data says otherwise.
        if (liveState == null) {
            liveState = "0";
        }
    }

    /**
     * 初始化视频通话
     */
    private void initTrtc() {
        // The TRTC instance belongs to the manager; local preview and audio capture are stopped
        // because this screen only receives streams.
        trtcCloud = liveManager.getTrtcCloud();
        stopLocalPreview();
    }

    /**
     * 初始化各个视图
     */
    private void initViews() {
        topbar = findViewById(R.id.topbar);
        // The top bar's back button goes through quitClassroom, the same path as the system back
        // key.
        topbar.init(activity, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quitClassroom();
            }
        });
        videoView = findViewById(R.id.startView);
        avView = videoView.mAVRootView;
        // A refresh from the video view reloads with refresh true, so the data is rebound even
        // when the state is still "0".
        videoView.init(new LiveEventVideoView.OnUiClickListener() {

            @Override
            public void onRefreh() {
                loadClassInfo(true);
            }
        });
        actionView = findViewById(R.id.actionView);
        unstartView = findViewById(R.id.unstartView);
        msgListView = findViewById(R.id.msgView);
        // The not-started view is visible only for state exactly "0"; for example a launch with
        // state "1" hides it before any data arrives.
        unstartView.setVisibility(CommonUtil.isValidString(liveState) && liveState.equals("0") ? View.VISIBLE : View.GONE);
    }

    /**
     * 加入直播间
     */
    private void joinRoom() {
        // initTrtc runs on every attempt, including the retry, so trtcCloud is read from the
        // manager again each time.
        initTrtc();
        LiveJoinParams joinParams = new LiveJoinParams();
        joinParams.classId = CommonUtil.parseIntSafe(liveId);
        joinParams.classScene = 1;
        joinParams.roleType = 21;
        // Errors are handled in three tiers: one retry, a network toast that keeps the page open,
        // or a toast followed by finish and logout.
        liveManager.joinClassroom(joinParams, new ChatManager.LiveRoomCallback() {

            @Override
            public void onError(String module, int errCode, String errMsg) {
                hideLoading();
                // Once the screen is exiting (destroyed or forced offline), join results are
                // ignored apart from hiding the loading dialog.
                if (!exiting) {
                    LogUtils.log("加入课堂失败：" + errCode + "," + errMsg);
                    // The retry happens at most once per screen: retried is set before calling
                    // joinRoom again. For example, a first "-1 / http request error" triggers a
                    // retry, and if the retry fails the same way, the next branch shows the
                    // network toast.
                    if (!retried && ((errCode == -1 && errMsg.contains("http request error"))
                            || (CommonUtil.isValidString(errMsg) && errMsg.contains("but sync whiteboard data failed")))) {
                        retried = true;
                        joinRoom();
                    } else if (CommonUtil.isValidString(errMsg) && errMsg.contains("http request error")) {
                        CommonUtil.showShortToast(activity, "加入课堂失败:网络连接异常" + errCode + "," + errMsg);
                    } else {
                        // Every other error leaves the class: code 10010 gets its own message, and
                        // any other code shows the code and text, then finishes and logs out.
                        if (errCode == 10010) {
                            CommonUtil.showShortToast(activity, "加入课堂失败,群组不存在");
                        } else {
                            CommonUtil.showShortToast(activity, "加入课堂失败,请核对后重新进入：" + errCode + "," + errMsg);
                        }
                        finish();
                        logout();
                    }
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Success only clears the loading dialog; the teacher's video appears later
                // through onUserVideoAvailable.
                if (!exiting) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * 授权验证
     */
    private void loginAndJoin() {
        // The loading dialog shown here is hidden either in the login error branch or in the join
        // callbacks.
        showLoading();
        // The login id is the local user id with a fixed prefix; userSign must already be set by
        // checkPermissionsAndLogin.
        liveManager.login("guqin_" + UserDao.getUserId(activity), userSign, new ChatManager.LiveRoomCallback() {

            @Override
            public void onError(String module, int errCode, String errMsg) {
                hideLoading();
                LogUtils.log("登录鉴权失败：" + errCode + "," + errMsg);
                // Every branch finishes the screen, codes 6023 and 8050 with their own messages;
                // there is no logout here because login did not succeed.
                if (errCode == 6023) {
                    CommonUtil.showShortToast(activity, "已有设备在线，请检查后重新进入直播间");
                    finish();
                } else if (errCode == 8050) {
                    CommonUtil.showShortToast(activity, "您的账号在其他端口登陆，请退出后重试");
                    finish();
                } else {
                    CommonUtil.showShortToast(activity, "登录鉴权失败,请核对后重新进入：" + errCode + "," + errMsg);
                    finish();
                }
            }

            @Override
            public void onSuccess(Object data) {
                joinRoom();
            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Logout errors are only logged, except code 6014, which also finishes the screen.
        liveManager.logout(new ChatManager.LiveRoomCallback() {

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
     * 启动
     *
     * @param context 页面上下文
     * @param liveid  直播课id
     * @param state   直播课状态
     */
    public static void start(Context context, String liveid, String state) {
        // The extra keys "id" and "state" are the ones readIntentExtras reads back.
        Intent intent = new Intent(context, LiveEventActivity.class);
        intent.putExtra("id", liveid);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    /**
     * 获取直播课详情
     */
    private void loadClassInfo(final boolean refresh) {
        String url = ApiUrls.liveDataUrl();
        String confirmUrl = ApiUrls.appendUserParams(activity, url);
        confirmUrl += "&id=" + liveId;
        // Resets the response flags and starts the 15-second timeout before the request is sent.
        startLoadTimeout();
        requestUrl(confirmUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String s) throws Exception {
                // hasResponse is set even for a late response, but the body is used only if the
                // timeout has not fired.
                hasResponse = true;
                if (!responseTimedOut) {
                    Gson gson = new Gson();
                    LiveClassBean bean = gson.fromJson(s, LiveClassBean.class);
                    // Only error "0" with non-null data goes on; any other payload is silently
                    // dropped, and onFailure does nothing, so the timeout warning is then the only
                    // feedback.
                    if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                        LiveClassDataBean classDataBean = bean.getData();
                        if (classDataBean != null) {
                            // A class that has not been bought ("isbuy" other than "1") opens the
                            // product page for its goods id and closes this screen.
                            if (CommonUtil.isValidString(classDataBean.getIsbuy()) && classDataBean.getIsbuy().equals("1")) {
                                classData = classDataBean;
                                // A non-refresh load of a class still in state "0" keeps the new
                                // classData but only shows a toast instead of binding.
                                if (refresh || !classDataBean.getState().equals("0")) {
                                    bindClassData(classDataBean);
                                } else {
                                    CommonUtil.showShortToast(activity, "主播正在赶来的路上，请稍等片刻");
                                }
                            } else {
                                ProductActivityV1.launch(activity, classDataBean.getGoodsid());
                                finish();

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, null, CacheMode.NO_CACHE, null, false);
    }

    /**
     * 加载历史消息
     */
    private void loadHistoryMessages() {
        // Hands the loaded history to the message list; a failure is ignored and the list stays as
        // it is.
        LiveHistoryLoader.loadHistory(activity, liveId, new LiveHistoryLoader.HistoryCallback() {
            @Override
            public void onFail() {
            }

            @Override
            public void getList(ArrayList<CustomMessageInfo> list) {
                msgListView.setHisMsg(list);
            }
        });
    }

    /**
     * 注册消息广播
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SEND_LOCAL_MSG");
        intentFilter.addAction("ASK_JOIN_ROOM");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 拒绝授权
     */
    private void onPermissionDenied() {
        PermissionHelper.showPermissionDenied(activity);
    }

    /**
     * 开启授权
     */
    private void onPermissionGranted() {
        PermissionHelper.showPermissionSettings(activity, "相机、麦克风");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageName is an inherited field; it is set before setPageName uses it.
        pageName = "纯视频模式直播课";
        setPageName(pageName);
        activity = this;
        // Pauses the app's music player so it does not play over the live audio.
        if (MyApp.isPlaying) {
            MusicService.pauseMusic(this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Keeps the screen on and turns it on while the class is playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activitity_liveevent);
        // The listeners are added and init is called before loadClassInfo, so every manager
        // callback is in place before any join can start.
        liveManager = ((MyApp) getApplication()).getImHelper();
        liveManager.addStatusListener(this);
        liveManager.addMessageListener(this);
        liveManager.addTrtcListener(this);
        liveManager.init();
        readIntentExtras();
        initViews();
        loadClassInfo(true);
        registerActionReceiver();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // A screenBrightness of -1 means no override, so the window follows the system brightness.
        attributes.screenBrightness = -1;
        getWindow().setAttributes(attributes);
    }

    /**
     * One-shot guard for the join retry; it is never reset, so a new retry needs a new screen.
     */
    private boolean retried = false;
    // 屏幕亮度，默认值 0
    private float brightness = 0.0f;
    /**
     * Set in onDestroy and onForceOffline; the join and stream callbacks check it to stop acting
     * on a screen that is going away.
     */
    boolean exiting = false;

    @Override
    protected void onDestroy() {
        // Set before anything else so that callbacks arriving during teardown see the screen as
        // exiting.
        exiting = true;
        super.onDestroy();
        videoView.onDestroy();
        stopLocalPreview();
        liveManager.removeStatusListener(this);
        liveManager.removeMessageListener(this);
        // unregisterReceiver throws if the receiver is not registered, so any exception is
        // swallowed.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 授权成功
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code is not checked; in this screen, code 0 in checkPermissionsAndLogin is
        // the only permission request.
        loginAndJoin();
    }

    // 授权被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial leads to the settings prompt through onPermissionGranted; a plain
        // denial shows the denied message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            onPermissionGranted();
        } else {
            onPermissionDenied();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unmutes the teacher again only during a live class (state "1") with a known teacher id,
        // undoing the mute from onStop or onPageLeave.
        if (trtcCloud != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
            trtcCloud.muteRemoteAudio(teacherUid, false);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        videoView.onResume();
    }

    @Override
    public void onBackPressed() {
        quitClassroom();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaves the teacher's audio playing when the activity now on top has "KeyboardActivity"
        // in its class name, so the input screen does not silence the class.
        if (!ActivityStack.getTopActivity().getClass().getSimpleName().contains("KeyboardActivity")) {
            if (trtcCloud != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
                trtcCloud.muteRemoteAudio(teacherUid, true);
            }
        }
        videoView.onPause();
    }

    public void onEnterRoomFailed(int errCode, String s) {

    }

    @Override
    public void onUsersJoin(List<String> list) {
        // Joins are only logged.
        Iterator<String> member = list.iterator();
        while (member.hasNext()) {
            LogUtils.log(member.next() + " join.");
        }
    }

    @Override
    public void onUsersQuit(List<String> list) {
        for (String userid : list) {
            LogUtils.log(userid + " quit.");
            // When this user's own id is in the quit list, a toast is shown and the class is left;
            // the loop stops there.
            if (userid.equals(UserDao.getUserId(activity))) {
                CommonUtil.showShortToast(activity, "你已离开直播");
                quitClassroom();
                break;
            }
        }
    }

    @Override
    public void onRoomDestroyed() {
        CommonUtil.showShortToast(activity, "直播已结束");
        videoView.setState2();
        msgListView.setState2();
        actionView.setState2();
        classEnded = true;
    }

    @Override
    public void onUserAudioAvailable(String userid, boolean isVideoAvailable) {
        // Any stream callback that arrives after exiting triggers quitClassroom again instead of
        // updating views.
        if (exiting) {
            quitClassroom();
            return;
        }
        LogUtils.log("onTICUserAudioAvailable:" + userid + "|" + isVideoAvailable);
        // An available audio stream only makes the teacher's container visible; unavailable audio
        // and other users are ignored.
        if (isVideoAvailable) {
            if (userid.equals(teacherUid)) {
                FrameLayout view = avView.onMemberEnter(userid);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                LogUtils.log("非老师onTICUserAudioAvailable：" + userid + "|" + isVideoAvailable);
            }
        }
    }

    @Override
    public void onUserVideoAvailable(String userid, boolean isVideoAvailable) {
        if (exiting) {
            quitClassroom();
            return;
        }
        LogUtils.log("onTICUserVideoAvailable:" + userid + "|" + isVideoAvailable);
        if (isVideoAvailable) {
            if (userid.equals(teacherUid)) {
                // This local videoView shadows the field; it is the render view that avView
                // returns for the teacher.
                TXCloudVideoView videoView = avView.onMemberEnter(userid);
                if (videoView != null) {
                    TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
                    // FIT mode keeps the whole frame visible inside the view.
                    renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    trtcCloud.setRemoteRenderParams(userid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
                    // Render parameters are set before the view starts, so the first frames
                    // already use FIT.
                    trtcCloud.startRemoteView(userid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
                    videoView.setUserId(userid);
                    LogUtils.log("摄像头推流开始");
                }
            } else {
                LogUtils.log("非老师onTICUserVideoAvailable：" + userid + "|" + isVideoAvailable);
            }
        } else {
            // Stopping is not limited to the teacher: any user whose video goes away is removed
            // from the view.
            trtcCloud.stopRemoteView(userid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            avView.onMemberLeave(userid);
        }
    }

    /**
     * 下载直播课成功后，更新直播课数据
     *
     * @param classDataBean 直播课数据
     */
    private void bindClassData(LiveClassDataBean classDataBean) {
        // Built once and shared by the top bar and the action view.
        ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(
                classDataBean.getUrl(),
                classDataBean.getThumb(),
                classDataBean.getTitle(),
                classDataBean.getDescription());
        // The server state replaces the launch state; if it is null or empty, no view is updated.
        liveState = classDataBean.getState();
        if (CommonUtil.isValidString(liveState)) {
            this.teacherUid = classDataBean.getTeacher_uid();
            topbar.setShare(shareBean.getTitle(), shareBean);
            // The uuid has its user-id prefix removed before it is passed to the list and action
            // views.
            msgListView.setData(classDataBean.getState(), classDataBean.getAdmin_uid(),
                    CommonUtil.removeUserIdPrefix(classDataBean.getUuid()), classDataBean.getTeacher_uid(), liveId);
            actionView.setData(classDataBean.getState(), new LiveActionView.OnActionListener() {

                @Override
                public void onControl(int style) {
                    msgListView.setModel(style);
                }
            }, classDataBean.getRemark(), classDataBean.getAdmin_uid(),
                    CommonUtil.removeUserIdPrefix(classDataBean.getUuid()), liveId,
                    classDataBean.getTeacher_uid(), shareBean);
            // State "1" shows the video, checks permissions, logs in and joins, then loads the
            // history.
            if (classDataBean.getState().equals("1")) {
                unstartView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setData(classDataBean.getState(), classDataBean.getThumb(),
                        classDataBean.getTeacher_uid(), liveId,
                        classDataBean.getRemark(), classDataBean.getVideoid());
                checkPermissionsAndLogin(UserDao.getUserId(activity), classDataBean.getUserSig());
                loadHistoryMessages();
            } else if (classDataBean.getState().equals("2")) {
                unstartView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setData(classDataBean.getState(), classDataBean.getThumb(),
                        classDataBean.getTeacher_uid(), liveId,
                        classDataBean.getRemark(), classDataBean.getVideoid());
                loadHistoryMessages();
            } else {
                // Any other state shows the not-started view with the start timestamp and time
                // text.
                unstartView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                unstartView.setData(classDataBean.getThumb(),
                        classDataBean.getStart_timestamp(),
                        classDataBean.getStart_time());
            }
        }

    }

    @Override
    public void onGroupCustomMessage(String userId, byte[] data) {
        // The bytes are decoded with the platform default charset, both for the log and for the
        // list.
        LogUtils.log(String.format("[%s]（Group:Custom）说: %s", userId, new String(data)));
        // Group custom messages and direct custom messages both feed the list; plain group text
        // only goes to the log.
        msgListView.recvMsg(CommonUtil.removeUserIdPrefix(userId), new String(data));
    }

    @Override
    public void onGroupMessage(String userId, String text) {
        LogUtils.log(String.format("[%s]（Group:Custom）说: %s", userId, text));
    }

    @Override
    public void onC2CMessage(String userId, String text) {
        LogUtils.log(String.format("[%s]（C2C）说: %s", userId, text));
        // A direct "KICK" text makes this user leave the class.
        if ("KICK".equals(text)) {
            CommonUtil.showShortToast(activity, "你已离开直播");
            quitClassroom();
        }
    }

    @Override
    public void onCustomMessage(String userId, byte[] data) {
        LogUtils.log(String.format("[%s]（Custom）说: %s", userId, new String(data)));
        msgListView.recvMsg(CommonUtil.removeUserIdPrefix(userId), new String(data));
    }

    @Override
    public void onImMessage(TIMMessage msg) {
        logMessageElements(msg);
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean videoAvailable) {
        LogUtils.log("onTICUserSubStreamAvailable:" + userId + "|" + videoAvailable);
    }

    @Override
    public void onSignExpired() {
        LogUtils.log("用户签名已过期！");
    }

    /**
     * 被挤下线或未登录时退出课堂
     */
    @Override
    public void onForceOffline() {
        // The exiting flag makes this run only once. The room is exited first, then the manager
        // quit runs; codes 6014 and 40005 are treated like success and lead to the kicked-offline
        // toast.
        if (!exiting) {
            exiting = true;
            LogUtils.log("您已被挤下线/未真正登录: user not login in");
            if (trtcCloud != null) {
                trtcCloud.exitRoom();
            }
            liveManager.quitClassroom(false, new ChatManager.LiveRoomCallback() {

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    if (errCode != 6014 && errCode != 40005) {
                        LogUtils.log("errCode:" + errCode + "errmsg:" + errMsg);
                        CommonUtil.showShortToast(activity, "您已被挤下线:退出课堂失败");
                        finish();
                        logout();
                    } else {
                        onKickedOffline();
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    onKickedOffline();
                }
            });
        }
    }

    @Override
    public void onPageLeave() {
        // Same mute as in onStop, but without the keyboard-screen check.
        if (trtcCloud != null && "1".equals(liveState) && CommonUtil.isValidString(teacherUid)) {
            trtcCloud.muteRemoteAudio(teacherUid, true);
        }
        videoView.onPause();
    }

    /**
     * 直播课失败回调
     *
     * @param errCode 错误代码
     * @param errMsg  错误描述
     */
    @Override
    public void onTrtcError(int errCode, String errMsg) {

    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {

    }

    /**
     * Stores the id and signature, then logs in at once if audio, camera and storage permissions
     * are all granted. Otherwise it asks with request code 0, and login continues from
     * onPermissionsGranted.
     */
    public void checkPermissionsAndLogin(String id, String sign) {
        userUuid = id;
        userSign = sign;
        String[] perms = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loginAndJoin();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this,
                    0,
                    perms).setRationale("应用需要获取一些基本权限，否则将无法观看直播").setPositiveButtonText("确认").setNegativeButtonText("返回").build());
        }
    }

    /**
     * 退出课堂
     */
    public void quitClassroom() {
        // A null or empty state makes the exit request do nothing.
        if (CommonUtil.isValidString(liveState)) {
            switch (liveState) {
                // A class that has not started has no room to leave, so the screen just closes.
                case "0":
                    finish();
                    break;
                case "1":
                    // For an ended class, LIVE_FINISH is broadcast with the live id before
                    // finishing, and no manager quit is needed.
                    if (classEnded) {
                        Intent intent = new Intent("LIVE_FINISH");
                        intent.putExtra("liveid", liveId);
                        sendBroadcast(intent);
                        finish();
                    } else {
                        // Otherwise the quit is asynchronous, and both of its callbacks hide the
                        // loading dialog, finish the screen and log out.
                        showLoading();
                        liveManager.quitClassroom(false, new ChatManager.LiveRoomCallback() {

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideLoading();
                                LogUtils.log("quitClassroom#onError: errCode = " + errCode + "  description " + errMsg);
                                finish();
                                logout();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                hideLoading();
                                LogUtils.log("quit:successs");
                                finish();
                                logout();
                            }
                        });
                    }
                    // 继续执行 onBackPress
                case "2":
                    // State "2" only passes the back press to the video view and does not call
                    // finish here; for state "1", execution also reaches this line right after the
                    // quit is started.
                    videoView.onBackPress();
                    break;
            }
        }

    }

    /**
     * 停止本地预览和音频采集
     */
    private void stopLocalPreview() {
        // trtcCloud is null before the first join, so in that case there is nothing to stop.
        if (this.trtcCloud != null) {
            this.trtcCloud.stopLocalPreview();
            this.setLocalAudioEnabled(false);
        }
    }

    /**
     * 开启拉流超时时长
     */
    private void startLoadTimeout() {
        // Resets both flags so the previous request's outcome cannot affect this one.
        hasResponse = false;
        responseTimedOut = false;
        loadTimeoutTimer = new Timer();
        // A one-shot task on the timer's own thread; if no response arrived by 15000 ms, it marks
        // the load as timed out and posts what 1 to the main-thread handler. For example, a
        // response at 16 s arrives after the warning was shown and is dropped.
        loadTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!hasResponse) {
                    responseTimedOut = true;
                    Message msg = Message.obtain();
                    msg.what = 1;
                    timeoutHandler.sendMessage(msg);
                }
            }
        }, 15000);
    }
}
