// Stand-in for Tencent LiteAV SDK (needs native media libraries): VOD player without media: duration from the source's metadata, prepared/begin/progress/end events on the main thread, pause/resume/seek/rate state kept.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

public class TXVodPlayer {
    private static final long TICK_MS = 500;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private String url;
    private long durationMs;
    private long positionMs;
    private long resumedAt;
    private float rate = 1f;
    private boolean prepared;
    private boolean playing;
    private int session;
    private final Runnable ticker = this::tick;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public int startPlay(final String url) {
        if (url == null || url.trim().isEmpty()) return -1;
        stopPlay(true);
        this.url = url;
        final int s = ++session;
        playing = true;
        post(s, TXLiveConstants.PLAY_EVT_PLAY_LOADING);
        new Thread(() -> {
            long d = 0;
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                // Unlike the SDK, the duration comes only from this metadata read. If it fails,
                // the duration stays 0, so progress runs on without limit and no end event is ever
                // sent.
                r.setDataSource(url, new HashMap<>());
                String v = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (v != null) d = Long.parseLong(v);
            } catch (Throwable ignored) {
            } finally {
                try {
                    r.release();
                } catch (Throwable ignored) {
                }
            }
            final long duration = d;
            main.post(() -> {
                if (s != session) return;
                durationMs = duration;
                prepared = true;
                resumedAt = SystemClock.uptimeMillis();
                event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
                event(TXLiveConstants.PLAY_EVT_VOD_LOADING_END);
                if (playing) {
                    event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
                    tick();
                }
            });
        }).start();
        return 0;
    }

    private void tick() {
        if (!playing || !prepared) return;
        event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
        if (durationMs > 0 && getPositionMs() >= durationMs) {
            positionMs = durationMs;
            playing = false;
            event(TXLiveConstants.PLAY_EVT_PLAY_END);
            return;
        }
        main.postDelayed(ticker, TICK_MS);
    }

    private void post(final int s, final int code) {
        main.post(() -> {
            if (s == session) event(code);
        });
    }

    private long getPositionMs() {
        long pos = positionMs;
        // The position is clock-driven, not decoded. For example, 2000 ms stored plus 1000 ms
        // since resumedAt at rate 1.5 gives 3500 ms, capped at the duration when one is known.
        if (playing && prepared) pos += (long) ((SystemClock.uptimeMillis() - resumedAt) * rate);
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    private void event(int code) {
        if (listener == null) return;
        Bundle b = new Bundle();
        long pos = getPositionMs();
        b.putString(TXLiveConstants.EVT_MSG, String.valueOf(code));
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) pos);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        b.putFloat("EVT_PLAY_PROGRESS", pos / 1000f);
        b.putFloat("EVT_PLAY_DURATION", durationMs / 1000f);
        listener.onPlayEvent(this, code, b);
    }

    public void pause() {
        main.removeCallbacks(ticker);
        positionMs = getPositionMs();
        playing = false;
    }

    public void resume() {
        if (url == null || playing) return;
        if (durationMs > 0 && positionMs >= durationMs) positionMs = 0;
        resumedAt = SystemClock.uptimeMillis();
        playing = true;
        if (prepared) {
            post(session, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            main.removeCallbacks(ticker);
            main.postDelayed(ticker, TICK_MS);
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        url = null;
        main.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        positionMs = 0;
        durationMs = 0;
        return 0;
    }

    public void seek(float seconds) {
        positionMs = Math.max(0, (long) (seconds * 1000));
        if (durationMs > 0) positionMs = Math.min(positionMs, durationMs);
        resumedAt = SystemClock.uptimeMillis();
    }

    public void setRate(float rate) {
        positionMs = getPositionMs();
        resumedAt = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getDuration() {
        return durationMs / 1000f;
    }

    public float getCurrentPlaybackTime() {
        return getPositionMs() / 1000f;
    }
}
