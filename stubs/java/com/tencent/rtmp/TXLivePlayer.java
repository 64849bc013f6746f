// Stand-in for Tencent LiteAV SDK (needs native media libraries): live player without media: checks the URL against the play type and reports first frame and play begin on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private boolean playing;
    private boolean mute;
    private int renderMode;
    private int renderRotation;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * This always reports success; the decode mode is never used.
     */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    /**
     * Rotation, render mode, config and mute are only stored here and change no output.
     */
    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int startPlay(String url, int type) {
        if (url == null || url.trim().isEmpty()) return -1;
        String u = url.trim().toLowerCase();
        boolean ok = type == PLAY_TYPE_LIVE_RTMP ? u.startsWith("rtmp://")
                : type == PLAY_TYPE_LIVE_FLV ? u.startsWith("http") && u.contains(".flv")
                : type == PLAY_TYPE_VOD_HLS && u.startsWith("http") && u.contains(".m3u8");
        if (!ok) return -2;
        playing = true;
        post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    private void post(final int event, final String msg) {
        main.post(() -> {
            if (!playing || listener == null) return;
            Bundle b = new Bundle();
            b.putString(TXLiveConstants.EVT_MSG, msg);
            listener.onPlayEvent(event, b);
        });
    }
}
