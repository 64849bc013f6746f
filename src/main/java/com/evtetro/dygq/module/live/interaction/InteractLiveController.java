/*
 * Runs the viewer side of an interactive live room on top of TRTCCloud. Room events enter through
 * dispatchEvent and are routed by action to handlers for mic, stage, preview, audio, replace and
 * temporary preview; each handler switches the TRTC role, starts or stops local and remote media,
 * and updates the main, top bar, message and system message views. All handlers share stageUid,
 * micUid and the previewing, stageJoined and micJoined flags. When an event does not fit that
 * state, a delayed reload fetches the room snapshot from the server, and applyUserInfo replays the
 * differences as synthetic events. TRTC callbacks and the delayed permission check keep cameraOk
 * and micOk current, and the room id, message view and system message view must be set before any
 * event or reload runs.
 */
package com.evtetro.dygq.module.live.interaction;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.live.interact.InteractUserInfo;
import com.evtetro.dygq.bean.gson.live.interact.MessageData;
import com.evtetro.dygq.bean.gson.live.interact.MessageUser;
import com.evtetro.dygq.bean.gson.live.interact.TimEventMessage;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.kit.trtc.listener.TrtcEventListener;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveMainView;
import com.evtetro.dygq.module.live.interaction.view.MessageView;
import com.evtetro.dygq.module.live.interaction.view.SystemMessageView;
import com.evtetro.dygq.module.live.interaction.view.TopbarViewV2;
import com.evtetro.dygq.module.live.LiveMessageSender;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class InteractLiveController implements TrtcEventListener {

    private BaseActivity activity;
    private WhiteBoardCallback boardCallback;
    private TRTCCloud trtcCloud;
    private InteractLiveMainView mainView;
    private SystemMessageView systemMessageView;
    private MessageView messageView;
    private TopbarViewV2 topbarView;
    private TelephonyManager telephonyManager;
    private UserBean userBean;
    private InteractUserListener interactListener;
    private String roomId;

    /**
     * Used only to mute or unmute the teacher's remote audio and to match the teacher's first
     * video frame; it is never changed by room events.
     */
    private String teacherUid;
    /**
     * Uid of the user now on the stage, or null when the stage is empty; a stage "on" event is
     * accepted only while this is null.
     */
    private String stageUid = null;
    /**
     * Uid of the user now holding the mic seat, or null when it is empty; a mic "on" event is
     * accepted only while this is null.
     */
    private String micUid = null;

    private boolean previewing = false;    // 观众是否在预览中
    private boolean stageJoined = false;   // 观众是否已连接讲台
    private boolean micJoined = false;     // 观众是否已连接麦位
    /**
     * Also written by setMicOk, the TRTC mic callbacks and onError; a mic "on" event for this user
     * switches to anchor only when it is true.
     */
    private boolean micOk = false;         // 麦克风是否可用
    /**
     * Also written by setCameraOk, the TRTC camera callbacks and onError; stage and preview "on"
     * events for this user switch to anchor only when it is true.
     */
    private boolean cameraOk = false;      // 摄像头是否可用
    private boolean cameraPermission = false;   // 摄像头权限
    private boolean micPermission = false;      // 麦克风权限
    private boolean joined = false;             // 是否已连接互动直播
    private boolean useFrontCamera = true;      // 默认开启前置摄像头
    /**
     * The first onResume only sets this, so the delayed permission check and the state reload run
     * from the second resume onward.
     */
    private boolean resumed = false;            // 是否已经完成onResume过程

    // 延迟检测权限
    private Runnable permissionChecker = new Runnable() {
        // Probes a device only while its flag is still false and its runtime permission is now
        // granted, so a device already known to work is never probed again. When the user is
        // joined, it also restarts the camera preview or the local audio. Afterwards it shows at
        // most one error panel, and the camera panel takes precedence over the mic panel.
        @Override
        public void run() {
            // 是否具有摄像头权限
            if (!cameraOk && EasyPermissions.hasPermissions(activity,
                    Manifest.permission.CAMERA)) {
                // Having the permission is not enough, because the device may be busy, so the
                // camera is probed directly.
                boolean cameraAvailabelNow = CommonUtil.isCameraAvailable();
                if (cameraAvailabelNow) {
                    if (joined) {
                        resetLocalVideoParams();
                        // Render and encoder params are reset first; the preview is then stopped
                        // and restarted 100 ms later so that it binds to the local video view with
                        // the current useFrontCamera value.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                trtcCloud.stopLocalPreview();
                                trtcCloud.startLocalPreview(useFrontCamera, mainView.getLocalVideo());
                            }
                        }, 100);
                    }

                    mainView.hideCameraPermissionPanel();
                }
                // A failed probe stores false, which keeps the branch open so the next run probes
                // again.
                cameraOk = cameraAvailabelNow;
            }

            // 是否具有麦克风权限
            if (!micOk && EasyPermissions.hasPermissions(activity,
                    Manifest.permission.RECORD_AUDIO)) {
                boolean micAvailableNow = CommonUtil.canRecordAudio();
                if (micAvailableNow) {
                    if (joined) {
                        // Local audio is started 100 ms later at the default quality, and only
                        // when the user is already in the room.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
                            }
                        }, 100);
                    }

                    mainView.hideMicPermissionPanel();
                }
                micOk = micAvailableNow;
            }

            // 更新等待连麦时本地摄像头预览窗口的UI
            if (!joined) {
                // Before joining, the waiting preview appears only when both camera and mic work.
                mainView.setWaitLocalVideoShown(micOk && cameraOk);
            }

            if (!cameraOk) {
                // 显示摄像头权限错误页面
                mainView.showCameraPermissionPanel();
            } else if (!micOk) {
                // 显示麦克风权限错误页面
                mainView.showMicPermissionPanel();
            }
        }
    };

    /**
     * Only stores the collaborators and looks up the TelephonyManager that onResume uses to skip
     * permission checks during a phone call. The room id, views and listener arrive later through
     * the setters.
     */
    public InteractLiveController(BaseActivity activity, TRTCCloud trtcCloud,
                                  WhiteBoardCallback boardCallback,
                                  InteractLiveMainView mainView,
                                  TopbarViewV2 topbarViewV2,
                                  UserBean userBean) {
        this.activity = activity;
        this.boardCallback= boardCallback;
        this.trtcCloud = trtcCloud;
        this.mainView = mainView;
        this.topbarView = topbarViewV2;
        this.userBean = userBean;
        this.telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Sends errors to the group; the result of each send, success or failure, is only written to
     * the log.
     */
    private class ErrorToastCallback implements LiveMessageSender.SendCallback {
        @Override
        public void onFaile(int i, String s) {
            LogUtils.log(s);
        }

        @Override
        public void onSuccess(String s) {
            LogUtils.log(s);
        }
    }

    // 重置本地视频窗口片参数
    public void resetLocalVideoParams() {
        // 恢复本地视频的渲染参数
        TRTCCloudDef.TRTCRenderParams param = new TRTCCloudDef.TRTCRenderParams();
        param.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        param.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
        param.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
        trtcCloud.setLocalRenderParams(param);

        // 恢复本地视频的编码参数
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 110;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        // With the gravity sensor off, device orientation does not change the encoded picture, so
        // the fixed encoder rotation set below always applies.
        trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        trtcCloud.setVideoEncoderParam(encParam);
        trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
    }

    // 人为设置主播连上了麦克风
    public synchronized void sendMicEvent(MessageUser messageUser, String onOff) {
        TimEventMessage timEventMessage = new TimEventMessage();
        MessageData messageData = new MessageData();
        messageData.setBehaviour(onOff);
        messageData.setLoad(true);
        messageData.setUser(messageUser);
        timEventMessage.setAction("mic");
        timEventMessage.setData(messageData);
        handleMic(timEventMessage);
    }

    // 人为设置主播上了预览用的摄像头
    public synchronized void sendPreviewEvent(String onOff) {
        TimEventMessage timEventMessage = new TimEventMessage();
        MessageData messageData = new MessageData();
        messageData.setBehaviour(onOff);
        MessageUser messageUser = new MessageUser();
        messageUser.setUid(userBean.getUuid());
        messageData.setUser(messageUser);
        messageData.setLoad(true);
        timEventMessage.setAction("preview");
        timEventMessage.setData(messageData);
        handlePreview(timEventMessage);
    }

    // 人为设置主播连接直播摄像头
    public synchronized void sendStageEvent(MessageUser messageUser, String onOff) {
        TimEventMessage timEventMessage = new TimEventMessage();
        MessageData messageData = new MessageData();
        messageData.setBehaviour(onOff);
        messageData.setUser(messageUser);
        messageData.setLoad(true);
        timEventMessage.setAction("stage");
        timEventMessage.setData(messageData);
        handleStage(timEventMessage);
    }

    private void handleOnError(TimEventMessage msgData, String uid) {
        MessageData eventData = msgData.getData();
        String action = eventData.getAction();
    }

    // 处理音频事件
    private void handleAudio(TimEventMessage msgData) {
        if (msgData.getData() != null) {
            MessageData eventData = msgData.getData();
            MessageUser messageUser = eventData.getUser();
            String behaviour = eventData.getBehaviour();

            if (behaviour.equals("on")) {
                topbarView.setStageVoiceState(true);
                mainView.setStageVoiceState(true);
            } else {
                topbarView.setStageVoiceState(false);
                mainView.setStageVoiceState(false);
            }

            if (messageUser != null
                    && userBean.getUuid() != null
                    && userBean.getUuid().equals(messageUser.getUid())) {
                if (behaviour.equals("on")) {
                    trtcCloud.startLocalAudio();
                } else {
                    trtcCloud.stopLocalAudio();
                }
            }
        }
    }

    // 处理连麦事件
    private void handleMic(TimEventMessage msgData) {
        if (msgData.getData() != null) {
            MessageData eventData = msgData.getData();
            MessageUser messageUser = eventData.getUser();
            String behaviour = eventData.getBehaviour();

            // This also discards the synthetic "off" that applyUserInfo builds from a null micUid.
            // For example, when the seat was empty and the server reports user b, the "off" with a
            // null uid is dropped here, and the following "on" for b is accepted because micUid is
            // still null.
            if (messageUser == null || messageUser.getUid() == null
                    || userBean == null || userBean.getUuid() == null) {
                return;
            }

            boolean isCurrentUser = messageUser.getUid().equals(userBean.getUuid());
            if ("on".equals(behaviour)) {
                if (micUid == null) {
                    mainView.setMicUser(messageUser, isCurrentUser);

                    if (isCurrentUser) {
                        // A live event shows the invitation text, while a replayed event
                        // (load=true) shows the reconnect text; nothing is shown if the user is
                        // already on the mic.
                        if (!micJoined && !eventData.isLoad()) {
                            // 没连麦且为实时推送消息
                            systemMessageView.showMessage("主讲人邀请与你连麦互动");
                        } else if (!micJoined && eventData.isLoad()) {
                            // 没连麦且为非实时专用于刷新数据接口的消息
                            systemMessageView.showMessage("正在重新连接麦位");
                        }

                        // If the mic is not usable, an error with action "mic" is sent to the
                        // group and the role stays unchanged.
                        if (!micOk) {
                            // 麦克风不可以用时，发消息上去
                            LiveMessageSender.sendGroupTextByTIC(activity,
                                    TimEventMessage.onErrorMessage("mic", "未开启麦克风"),
                                    new ErrorToastCallback());
                        } else {
                            // 麦克风可用
                            if (!previewing && !micJoined) {
                                trtcCloud.stopLocalPreview();
                                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                                // 连麦成功
                                micJoined = true;
                            }
                        }
                    } else {
                        trtcCloud.muteRemoteAudio(messageUser.getUid(), false);
                    }

                    // The seat is recorded even when the current user could not join because the
                    // mic is unusable, so a later "off" for this uid is still accepted and clears
                    // it.
                    micUid = messageUser.getUid();

                    if (interactListener != null) {
                        // 通知上层连麦者状态変革
                        interactListener.onUserLeave(messageUser);
                    }

                    CustomMessageBean cm = new CustomMessageBean(
                            messageUser.getUsername() + "已连麦", "", "");
                    cm.setType(CustomMessageBean.MessageType.system);
                    messageView.addMessage(cm);

                    mainView.setMicUser(messageUser, isCurrentUser);
                } else {
                    // The seat is already held by someone else, so local state may be stale and a
                    // reload from the server is scheduled.
                    scheduleReload(600);
                }
            } else if ("off".equals(behaviour)){
                {
                    // Only the holder's own "off" clears the seat; an "off" for any other uid
                    // leads to a reload instead.
                    if (messageUser.getUid().equals(micUid)) {
                        if (messageUser.getUid().equals(userBean.getUuid())) {
                            // The local preview goes back to the local view with reset params, and
                            // the user returns to audience only when not also previewing.
                            resetLocalVideoParams();
                            trtcCloud.startLocalPreview(useFrontCamera, mainView.getLocalVideo());
                            if (!previewing) {
                                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
                            }
                            micJoined = false;
                            // 系统提示已断开连麦
                            systemMessageView.showMessage("连麦互动已结束，你已从麦位断开");
                        } else {
                            // 静音掉掉线的主播
                            trtcCloud.muteRemoteAudio(messageUser.getUid(), true);
                        }

                        mainView.onMicClosed(isCurrentUser);
                        micUid = null;
                        if (interactListener != null) {
                            // 通知上层连麦者状态変革
                            interactListener.onUserLeave(null);
                        }
                    } else {
                        scheduleReload(600);
                    }
                }
            }
        }
    }

    // 处理预览事件
    private void handlePreview(TimEventMessage timEventMessage) {
        if (timEventMessage.getData() != null) {
            MessageData eventData = timEventMessage.getData();
            MessageUser messageUser = eventData.getUser();
            String behaviour = eventData.getBehaviour();

            if (userBean == null || messageUser == null) {
                return;
            }
            if (userBean.getUuid() == null
                    || !userBean.getUuid().equals(messageUser.getUid())) {
                return;
            }

            if ("on".equals(behaviour) && !previewing) {
                if (cameraOk) {
                    trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                    previewing = true;
                } else {
                    LiveMessageSender.sendGroupTextByTIC(activity,
                            TimEventMessage.onErrorMessage("preview", "未开启摄像头或麦克风"),
                            new ErrorToastCallback());
                }
            } else if ("off".equals(behaviour) && previewing) {
                if (!micJoined && !stageJoined) {
                    trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
                }
                previewing = false;
            }
        }
    }

    // 替换观众连麦位置
    private void handleReplace(TimEventMessage timEventMessage) {
        if (timEventMessage.getData() != null) {
            MessageData eventData = timEventMessage.getData();
            MessageUser oldMessageUser = eventData.getOldUser();
            MessageUser newMessageUser = eventData.getNewUser();
            String behaviour = eventData.getBehaviour();

            if (oldMessageUser == null || newMessageUser == null
                    || oldMessageUser.getUid() == null || newMessageUser.getUid() == null) {
                return;
            }

            // 原本在视频中的取消
            if ("stage".equals(behaviour)) {
                if (oldMessageUser.getUid().equals(stageUid)) {
                    sendStageEvent(oldMessageUser, "off");
                    sendStageEvent(newMessageUser, "on");
                } else {
                    // 可能是顺序错乱，再次加载一次数据
                    scheduleReload(600);
                }
            } else if ("mic".equals(behaviour)) {
                if (oldMessageUser.getUid().equals(micUid)) {
                    sendMicEvent(oldMessageUser, "off");
                    sendMicEvent(newMessageUser, "on");
                } else {
                    // 可能是顺序错乱，再次加载一次数据
                    scheduleReload(600);
                }
            }
        }
    }

    // 连接　讲台视频
    private void handleStage(TimEventMessage timEventMessage) {
        if (timEventMessage.getData() != null) {
            MessageData eventData = timEventMessage.getData();
            MessageUser messageUser = eventData.getUser();
            String behaviour = eventData.getBehaviour();

            if (messageUser == null || messageUser.getUid() == null
                    || userBean == null || userBean.getUuid() == null) {
                return;
            }

            boolean isCurrentUser = messageUser.getUid().equals(userBean.getUuid());
            if ("on".equals(behaviour)) {
                if (stageUid == null) {
                    if (isCurrentUser) {
                        if (!stageJoined && !eventData.isLoad()) {
                            // 没连麦且非为重新加载数据
                            systemMessageView.showMessage("主持人邀请与你连接讲台视频互动");
                        } else if (!stageJoined && eventData.isLoad()) {
                            // 没连麦且为重新加载的数据
                            systemMessageView.showMessage("正在重新连接讲台");
                        }

                        // The preview moves into the stage view and local audio starts before the
                        // camera check, so both run even when the error path below is taken.
                        trtcCloud.stopLocalPreview();
                        trtcCloud.startLocalPreview(useFrontCamera, mainView.getStageVideo());
                        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);

                        if (!cameraOk) {
                            // 当前摄像头不可以用时，发消息上去
                            LiveMessageSender.sendGroupTextByTIC(activity,
                                    TimEventMessage.onErrorMessage("stage", "未开启摄像头"),
                                    new ErrorToastCallback());
                        } else {
                            // 本地摄像头可用
                            if (!previewing && !stageJoined) {
                                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                                // 连接讲台成功
                                stageJoined = true;
                            }
                        }
                    } else {
                        // The remote user's big stream is shown in the stage view with fit
                        // rendering. The loading view stays up until onFirstVideoFrame reports a
                        // frame from stageUid.
                        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
                        renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                        trtcCloud.setRemoteRenderParams(messageUser.getUid(),
                                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                                renderParams);
                        trtcCloud.startRemoteView(messageUser.getUid(),
                                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                                mainView.getStageVideo());
                        trtcCloud.muteRemoteAudio(messageUser.getUid(), false);
                        mainView.getStageVideoLoadingView().show("讲台视频正在加载中");
                    }

                    // As with micUid, the stage is recorded even if the current user's camera
                    // failed, so the matching "off" is still accepted later.
                    stageUid = messageUser.getUid();
                    if (interactListener != null) {
                        // 通知上层连麦者状态変革
                        interactListener.onUserJoin(messageUser);
                    }
                    CustomMessageBean cm = new CustomMessageBean(
                            messageUser.getUsername() + "已连接讲台", "", "");
                    cm.setType(CustomMessageBean.MessageType.system);
                    messageView.addMessage(cm);

                    mainView.setStageUserState(messageUser, isCurrentUser);
                } else {
                    scheduleReload(600);
                }
            } else if ("off".equals(behaviour)) {
                if (messageUser.getUid().equals(stageUid)) {
                    if (messageUser.getUid().equals(userBean.getUuid())) {
                        // The user stays anchor while previewing; otherwise they return to
                        // audience before the preview moves back to the local view.
                        if (!previewing) {
                            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
                        }

                        trtcCloud.stopLocalPreview();
                        trtcCloud.startLocalPreview(useFrontCamera, mainView.getLocalVideo());
                        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);

                        // 系统提示已断开讲台连接
                        systemMessageView.showMessage("讲台互动视频已结束，你已从讲台连接断开");

                        stageJoined = false;
                    } else {
                        // For another user, their remote view is stopped and their audio muted,
                        // which reverses the "on" branch.
                        trtcCloud.stopRemoteView(messageUser.getUid(),
                                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                        trtcCloud.muteRemoteAudio(messageUser.getUid(), true);
                    }

                    mainView.onLocalCameraStopped(isCurrentUser);
                    stageUid = null;
                    if (interactListener != null) {
                        // 通知上层连麦者状态変革
                        interactListener.onUserJoin(null);
                    }
                } else {
                    scheduleReload(600);
                }
            }
        }
    }

    // 处理观众临时预览
    private void handleTempPreview(TimEventMessage timEventMessage) {
        if (timEventMessage.getData() != null) {
            MessageData eventData = timEventMessage.getData();
            MessageUser messageUser = eventData.getUser();
            String behaviour = eventData.getBehaviour();

            if (messageUser == null || userBean.getUuid() == null
                    || !userBean.getUuid().equals(messageUser.getUid())) {
                return;
            }

            if ("on".equals(behaviour)) {
                if (cameraOk) {
                    trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                } else {
                    LiveMessageSender.sendGroupTextByTIC(activity,
                            TimEventMessage.onErrorMessage("tempreview", "未开启摄像头或麦克风"),
                            new ErrorToastCallback());
                }
            } else if ("off".equals(behaviour)) {
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            }
        }
    }

    /**
     * Optionally reloads the white board through the callback, then requests the room's stage info
     * with the user's uid and auth, without caching. Only a parsed response with error 0 is
     * applied; failures are only logged, and a null body is ignored.
     */
    private void loadInteractInfo(boolean reloadBoard) {
        if (reloadBoard) {
            if (boardCallback != null) {
                boardCallback.reloadBoard();
            }
        }

        String url = ApiUrls.liveStageUrl(roomId) + "&uid=" + userBean.getUid() +
                "&auth=" + userBean.getAuth();
        activity.requestInternal(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.logWithLocation(e.getMessage());
            }

            @Override
            public void onResponse(String s) {
                if (s != null) {
                    Gson gson = new Gson();
                    InteractUserInfo interactUserInfo = gson.fromJson(s, InteractUserInfo.class);
                    if (interactUserInfo != null && interactUserInfo.getError() == 0) {
                        applyUserInfo(interactUserInfo);
                    }
                }
            }
        }, null, CacheMode.NO_CACHE, null, false);
    }

    // 根据服务器信息来设置连麦以及连播状态，此函数不可在刷新方法外被调用
    private synchronized void applyUserInfo(InteractUserInfo interactUserInfo) {
        if (interactUserInfo.getData() == null) {
            return;
        }

        MessageUser stage_memberinfo = interactUserInfo.getData().getStage_memberinfo();
        MessageUser mic_memberinfo = interactUserInfo.getData().getMic_memberinfo();
        int is_preview = interactUserInfo.getData().getIs_preview();

        // 判断是否需要预览
        if (is_preview == 1) {
            sendPreviewEvent("on");
        } else {
            if (previewing) {
                sendPreviewEvent("off");
            }
        }

        // 判断讲台是否变化
        if (stage_memberinfo != null && stage_memberinfo.getUid() != null) {
            if (!stage_memberinfo.getUid().equals(stageUid)) {
                MessageUser out = new MessageUser();
                out.setUid(stageUid);
                sendStageEvent(out, "off");
                sendStageEvent(stage_memberinfo, "on");
            }
        } else if (stageUid != null) {
            MessageUser out = new MessageUser();
            out.setUid(stageUid);
            sendStageEvent(out, "off");
        }

        // 判断连麦是否变换
        if (mic_memberinfo != null && mic_memberinfo.getUid() != null) {
            if (!mic_memberinfo.getUid().equals(micUid)) {
                MessageUser out = new MessageUser();
                out.setUid(micUid);
                sendMicEvent(out, "off");

                sendMicEvent(mic_memberinfo, "on");
            }
        } else if (micUid != null) {
            MessageUser out = new MessageUser();
            out.setUid(micUid);
            sendMicEvent(out, "off");
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the reload runs on that thread after
     * the delay and does not reload the white board.
     */
    private void scheduleReload(int millis) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInteractInfo(false);
            }
        }, millis);
    }

    /**
     * Entry point for room events. Unknown or null actions are ignored, and uid is passed only to
     * the "onerror" handler. It shares the object's lock with applyUserInfo and the send*Event
     * methods, so a live event cannot interleave with a replayed snapshot.
     */
    public synchronized void dispatchEvent(TimEventMessage msgData, String uid) {
        if (msgData == null || msgData.getAction() == null) {
            return;
        }

        switch (msgData.getAction()) {
            case "mic":
                handleMic(msgData);
                break;
            case "stage":
                handleStage(msgData);
                break;
            case "preview":
                handlePreview(msgData);
                break;
            case "audio":
                handleAudio(msgData);
                break;
            case "replace":
                handleReplace(msgData);
                break;
            case "tempreview":
                handleTempPreview(msgData);
                break;
            case "onerror":
                handleOnError(msgData, uid);
                break;
        }
    }

    /**
     * Mutes or unmutes local audio and the big video stream together.
     */
    public void muteLocalMedia(boolean bMuteLocal){
        if (trtcCloud != null) {
            trtcCloud.muteLocalAudio(bMuteLocal);
            trtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, bMuteLocal);
        }
    }

    /**
     * Applies to whoever is set among the teacher, the stage holder and the mic holder; other
     * remote users are not affected.
     */
    public void muteRemoteMedia(boolean bMuteRemote) {
        if (trtcCloud != null) {
            if (teacherUid != null) {
                trtcCloud.muteRemoteAudio(teacherUid, bMuteRemote);
            }
            if (stageUid != null) {
                trtcCloud.muteRemoteAudio(stageUid, bMuteRemote);
            }
            if (micUid != null) {
                trtcCloud.muteRemoteAudio(micUid, bMuteRemote);
            }
        }
    }

    /**
     * The permission flags are refreshed on every resume. If the TelephonyManager is missing, the
     * call state falls back to 0, which equals CALL_STATE_IDLE, so the delayed check still runs.
     * During a call the check is skipped.
     */
    public void onResume() {
        cameraPermission = EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA);
        micPermission = EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO);
        if (resumed) {
            int callState = telephonyManager != null ? telephonyManager.getCallState() : 0;
            if (callState == TelephonyManager.CALL_STATE_IDLE) {
                new Handler().postDelayed(permissionChecker, 600);
            }

            // Before joining, the resume only refreshes the waiting preview; after joining, it
            // reloads the mic and stage state, which may have changed while the app was paused.
            if (!joined) {
                mainView.setWaitLocalVideoShown(micOk && cameraOk);
            } else {
                // 重新加载连麦信息
                loadInteractInfo(false);
            }
        } else {
            resumed = true;
        }
    }

    /**
     * Sends the same request as loadInteractInfo, always reloads the white board, and shows a
     * toast for the outcome. A failed request and an error response share the failure toast, and a
     * null body shows none.
     */
    public void reconnect() {
        CommonUtil.showShortToast(activity, "正在重新连接请稍后...");

        if (boardCallback != null) {
            boardCallback.reloadBoard();
        }

        String url = ApiUrls.liveStageUrl(roomId) + "&uid=" + userBean.getUid() +
                "&auth=" + userBean.getAuth();
        activity.requestInternal(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.logWithLocation(e.getMessage());
                CommonUtil.showShortToast(activity, "重新连接失败, 请检查网络后重试");
            }

            @Override
            public void onResponse(String s) {
                if (s != null) {
                    Gson gson = new Gson();
                    InteractUserInfo interactUserInfo = gson.fromJson(s, InteractUserInfo.class);
                    if (interactUserInfo != null && interactUserInfo.getError() == 0) {
                        applyUserInfo(interactUserInfo);
                        CommonUtil.showShortToast(activity, "直播间刷新成功");
                    } else {
                        CommonUtil.showShortToast(activity, "重新连接失败, 请检查网络后重试");
                    }
                }
            }
        }, null, CacheMode.NO_CACHE, null, false);
    }

    /**
     * Only flips the flag; the new camera is used the next time any path starts the local preview.
     */
    public void switchCamera() {
        useFrontCamera = !useFrontCamera;
    }

    public void setCameraOk(boolean cameraIsOk) {
        cameraOk = cameraIsOk;
    }

    public void setInteractListener(InteractUserListener listener) {
        this.interactListener = listener;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setMessageView(MessageView messageView) {
        this.messageView = messageView;
    }

    public void setMicOk(boolean micIsOk) {
        micOk = micIsOk;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSystemMessageView(SystemMessageView systemMessageView) {
        this.systemMessageView = systemMessageView;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {

    }

    @Override
    public void onCameraReady() {
        cameraOk = true;
        mainView.hideCameraPermissionPanel();
    }

    @Override
    public void onFirstVideoFrame(String uid, int videoStreamType, int width, int height) {
        // 空的uid表示本地画面
        if (!CommonUtil.isValidString(uid)) {
            mainView.getLocalVideoLoadingView().hide();
            cameraOk = true;
            mainView.hideCameraPermissionPanel();
        } else if (uid.equals(teacherUid)) {
            mainView.getTeacherVideoLoadingView().hide();
            mainView.getTeacherVideoLoadingView().setAvailable(true);
        } else if (uid.equals(stageUid)) {
            mainView.getStageVideoLoadingView().hide();
            mainView.getStageVideoLoadingView().setAvailable(true);
        }
    }

    @Override
    public void onConnectionRecovery() {
        mainView.getWhiteBoardLoadingView().hide();
        if (mainView.getTeacherVideoLoadingView().isAvailable()) {
            mainView.getTeacherVideoLoadingView().hide();
        }
        if (mainView.getStageVideoLoadingView().isAvailable()) {
            mainView.getStageVideoLoadingView().hide();
        }
        if (stageUid != null && stageUid.equals(userBean.getUuid())) {
            mainView.getLocalVideoLoadingView().hide();
        }
        mainView.getLocalVideoLoadingView().hide();
        loadInteractInfo(true);
    }

    @Override
    public void onWarning(int code, String message) {

    }

    @Override
    public void onCameraStarted(int code) {
        cameraOk = true;
    }

    @Override
    public void onExitRoom() {

    }

    @Override
    public void onMicStarted(String error) {
        if (error == null) {
            micOk = true;
            mainView.hideMicPermissionPanel();
        }
    }

    @Override
    public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int finishedCount, int totalCount) {

    }

    @Override
    public void onMicReady() {
        micOk = true;
    }

    @Override
    public void onAudioRouteChanged(int newRoute, int oldRoute) {

    }

    @Override
    public void onConnectionLost() {
        systemMessageView.showMessage("网络连接已断开，请检查网络");

        mainView.getTeacherVideoLoadingView().showAgain();
        if (stageUid != null) {
            if (stageUid.equals(userBean.getUuid())) {
                mainView.getLocalVideoLoadingView().show("讲台连接已断开，请检查网络");
            } else {
                mainView.getStageVideoLoadingView().show("讲台视频正在加载中");
            }
        }
        mainView.getWhiteBoardLoadingView().show();
        mainView.getLocalVideoLoadingView().show();
    }

    // 回调函数
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int totalVolume) {

    }

    @Override
    public void onMicOpened() {
        micOk = true;
        mainView.hideMicPermissionPanel();
    }

    /**
     * The codes in the first case group clear cameraOk, and those grouped with 1203 clear micOk.
     * This makes the permission checker probe those devices again and makes later "on" events
     * report an error instead of joining. The other listed codes only show a message, 6001 is only
     * logged, and unlisted codes are ignored.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        switch (errorCode) {
            case -1301:
            case -1314:
                cameraOk = false;
                systemMessageView.showMessage("你的摄像头被占用或未开启权限");
                break;
            case 1111:
                systemMessageView.showMessage("没有检测到可用的摄像头设备");
                break;
            case -1316:
                systemMessageView.showMessage("设备占用中连接摄像头失败");
                break;
            case -1315:
                systemMessageView.showMessage("连接摄像头失败");
                break;
            case -1318:
                systemMessageView.showMessage("连接麦克风失败");
                break;
            case -1320:
                systemMessageView.showMessage("打开扬声器失败");
                break;
            case -1319:
                systemMessageView.showMessage("设备占用中连接麦克风失败");
                break;
            case 1202:
                systemMessageView.showMessage("没有检测到可用的扬声器设备");
                break;
            case 1201:
                systemMessageView.showMessage("没有检测到可用的麦克风设备");
                break;
            case -1302:
            case -1317:
            case 1203:
                micOk = false;
                systemMessageView.showMessage("你的麦克风被占用未开启权限");
                break;
            case 6001:
                LogUtils.log("当前是观众角色，忽略上行音视频数据");
                break;
        }
    }
}
