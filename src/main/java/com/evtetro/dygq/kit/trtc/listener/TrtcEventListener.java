/*
 * Callback contract for real-time audio and video room events from the TRTC SDK. Implementers
 * receive statistics, camera and microphone readiness, the first video frame per user, connection
 * loss and recovery, speed tests, audio route changes, network quality, per-user volume, warnings
 * and errors. The SDK's own types are passed through unchanged.
 */
package com.evtetro.dygq.kit.trtc.listener;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

public interface TrtcEventListener {
    void onStatistics(TRTCStatistics statistics);

    void onCameraReady();

    void onFirstVideoFrame(String uid, int videoStreamType, int width, int height);

    void onConnectionRecovery();

    void onWarning(int code, String message);

    void onCameraStarted(int code);

    void onExitRoom();

    void onMicStarted(String error);

    void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult result, int finishedCount, int totalCount);

    void onMicReady();

    void onAudioRouteChanged(int newRoute, int oldRoute);

    void onConnectionLost();

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    void onMicOpened();

    void onError(int errorCode, String errorMessage);
}
