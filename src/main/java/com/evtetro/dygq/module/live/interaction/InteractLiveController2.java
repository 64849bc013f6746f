/*
 * Reacts to a live room's member, video and audio callbacks on the viewer side by driving a
 * TRTCCloud instance and an InteractLiveMainView. The setters for teacher, admin, room and mode
 * are expected to run before callbacks arrive, because video routing, audio muting and the
 * room-destroyed redirect read those fields. Join and quit lists adjust a shared member count that
 * is kept at 1 or more and is pushed to CountChangeListener on each change. Stage and guest uids
 * come from onUserJoin and onUserLeave, and they decide which remote streams get a view and which
 * stay unmuted.
 */
package com.evtetro.dygq.module.live.interaction;

import com.evtetro.dygq.activity.LiveRecode1HalfActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.interact.MessageUser;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.module.live.interaction.view.InteractLiveMainView;
import com.evtetro.dygq.util.LogUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.List;

/**
 * 观看端连麦直播控制器
 * 负责底层视频流和音频流的控制
 */
public class InteractLiveController2 implements ChatManager.InteractTrtcListener, InteractUserListener {

    /**
     * Matched against the uid in video and audio callbacks; while it is null no uid equals it, so
     * teacher streams are neither rendered nor unmuted.
     */
    private String teacherUid;
    private String stageUid;
    private String guestUid;
    private String adminUid;
    private String roomId;
    /**
     * Starts at 1 and is held at 1 or more by setUserCount and onUsersQuit, so the reported count
     * never reaches zero.
     */
    private int userCount = 1;
    private InteractLiveMainView interactView;
    private TRTCCloud trtcCloud;
    private CountChangeListener listener;
    private BaseActivity activity;
    private String mode;

    public InteractLiveController2(
            BaseActivity activity,
            TRTCCloud trtcCloud,
            InteractLiveMainView interactView,
            CountChangeListener listener
    ) {
        this.trtcCloud = trtcCloud;
        this.interactView = interactView;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onUsersJoin(List<String> uids) {
        // Adds the list size with no duplicate check, so a uid reported twice is counted twice.
        userCount += uids.size();
        listener.onCountChanged(userCount);
    }


    @Override
    public void onUserSubStreamAvailable(String uid, boolean available) {
        //观看端暂时不做处理
    }

    @Override
    public void onUsersQuit(List<String> uids) {
        // Subtracts and then clamps: with a count of 3 and a list of 5 uids the result is -2,
        // which is reset to 1.
        userCount -= uids.size();
        if (userCount < 1) {
            userCount = 1;
        }
        listener.onCountChanged(userCount);
    }

    @Override
    public void onUserVideoAvailable(String uid, boolean available) {
        LogUtils.log("onTICUserVideoAvailable:" + uid + "|" + available);
        if (available) {
            // Only the teacher and stage uids get a view; any other uid falls through to the log
            // branch.
            if (uid.equals(teacherUid)) {
                TXCloudVideoView videoView = interactView.getTeacherVideo();
                if (videoView != null) {
                    // Uses FIT fill mode on the big stream, and the stage branch below sets the
                    // same parameters.
                    TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
                    //影响视频的显示效果，fillMode 表示视频画面填充模式
                    renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    //设置远端视频流的参数
                    trtcCloud.setRemoteRenderParams(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
                    //一个视频流显示的视图，与 setRemoteViewListener 中的参数 userid 相对应
                    trtcCloud.startRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
                }
                // The loading overlay is updated even when the video view is null, so the
                // overlay's availability state follows the stream whether or not rendering
                // started.
                interactView.getTeacherVideoLoadingView().hide();
                interactView.getTeacherVideoLoadingView().setAvailable(true);

            } else if (uid.equals(stageUid)) {
                TXCloudVideoView videoView = interactView.getStageVideo();
                if (videoView != null) {
                    TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
                    //影响视频的显示效果，fillMode 表示视频画面填充模式
                    renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    //设置远端视频流的参数
                    trtcCloud.setRemoteRenderParams(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
                    //一个视频流显示的视图，与 setRemoteViewListener 中的参数 userid 相对应
                    trtcCloud.startRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
                }
                interactView.getStageVideoLoadingView().hide();
                interactView.getStageVideoLoadingView().setAvailable(true);

            } else {
                LogUtils.log("非老师onTICUserVideoAvailable：" + uid + "|" + available);
            }

        } else {
            if (uid != null) {
                // Rendering is stopped for any non-null uid, and only then is the overlay shown
                // again for the teacher or stage seat.
                trtcCloud.stopRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                if (uid.equals(teacherUid)) {
                    interactView.getTeacherVideoLoadingView().showAgain();
                    interactView.getTeacherVideoLoadingView().setAvailable(false);
                } else if (uid.equals(stageUid)) {
                    interactView.getStageVideoLoadingView().showAgain();
                    interactView.getStageVideoLoadingView().setAvailable(false);
                }
            }
        }
    }


    @Override
    public void onUserJoin(MessageUser messageBean) {
        if (messageBean != null) {
            // The joined user's uid becomes the stage uid; a null message clears it, which stops
            // later video and audio matching for that seat.
            stageUid = messageBean.getUid();
        } else {
            stageUid = null;
        }
    }

    @Override
    public void onUserLeave(MessageUser messageBean) {
        if (messageBean != null) {
            // guestUid is filled from the leave message and is read only by the audio filter in
            // onUserAudioAvailable.
            guestUid = messageBean.getUid();
        } else {
            guestUid = null;
        }
    }

    /**
     * 设置初始群成员总人数
     *
     * @param userCount 人数
     */
    public void setUserCount(int userCount) {
        // Values below 1 are raised to 1, so 0 becomes 1, matching the floor in onUsersQuit.
        this.userCount = userCount < 1 ? 1 : userCount;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void onRoomDestroyed() {
        // Passes roomId and mode from their setters; if those setters were never called, both are
        // passed as null.
        LiveRecode1HalfActivity.start(activity, roomId, mode);
        activity.finish();
    }

    @Override
    public void onTrtcError(int errCode, String errMsg) {
        LogUtils.log(errMsg);
    }

    @Override
    public void onUserAudioAvailable(String uid, boolean available) {
        // Only events where audio becomes available are handled; a uid matching none of teacher,
        // stage, guest or admin is muted, so ordinary audience audio is not played.
        if (available && uid != null) {
            if (uid.equals(teacherUid)
                    || uid.equals(stageUid)
                    || uid.equals(guestUid)
                    || uid.equals(adminUid)) {
                trtcCloud.muteRemoteAudio(uid, false);
            } else {
                trtcCloud.muteRemoteAudio(uid, true);
            }
        }
    }

    public void onWarning(int code, String s) {

    }

    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {

    }

    public void setTeacherUid(String teacher_uid) {
        this.teacherUid = teacher_uid;
    }

    public void setAdminUid(String uid) {
        adminUid = uid;
    }

    /**
     * 开启本地媒体采集和渲染
     *
     * @param onStage 是登台还是下台
     */
    public void startLocalMedia(boolean onStage) {
        if (onStage) {
            // On stage the local preview goes to the stage view, otherwise to the separate local
            // view; the front-camera flag is true in both cases.
            trtcCloud.startLocalPreview(true, interactView.getStageVideo());
        } else {
            trtcCloud.startLocalPreview(true, interactView.getLocalVideo());
        }
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        // The role is switched to audience after local capture has started.
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
    }


    /**
     * Receives the clamped member count after each join or quit batch.
     */
    public interface CountChangeListener {
        void onCountChanged(int num);
    }
}
