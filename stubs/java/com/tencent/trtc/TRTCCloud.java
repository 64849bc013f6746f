// Stand-in for Tencent TRTC SDK (needs native media libraries and the TRTC service): no media; keeps the role, local capture state and which remote views are shown or muted.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Media calls only record state here: the TRTC SDK opens the camera and microphone and renders
 * video into the given views, but this class never draws, captures or sends anything.
 */
public class TRTCCloud {
    private static TRTCCloud instance;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Set<String> mutedRemote = new HashSet<>();
    private TXCloudVideoView localView;
    private boolean localAudio;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private int role = TRTCCloudDef.TRTCRoleAudience;
    private final TXDeviceManager deviceManager = new TXDeviceManager();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void exitRoom() {
        remoteViews.clear();
        mutedRemote.clear();
        localView = null;
        localAudio = false;
    }

    public void switchRole(int role) {
        this.role = role;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemote.add(userId);
        else mutedRemote.remove(userId);
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }

    /**
     * Render, encoder, rotation and gravity-sensor settings are ignored here, unlike the SDK,
     * which applies them to the video.
     */
    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setVideoEncoderRotation(int rotation) {
    }

    public void setGSensorMode(int mode) {
    }
}
