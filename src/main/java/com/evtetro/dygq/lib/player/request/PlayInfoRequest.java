/*
 * Sends a GET request for a file's play info and reports the outcome on the main thread. The URL
 * is built from the model's appId and fileId, and the call is enqueued on a shared OkHttp client.
 * A network failure reports -1. A non-200 status or an unparseable body reports the HTTP status. A
 * non-zero service code reports that code, and only a zero code reaches onSuccess.
 */
package com.evtetro.dygq.lib.player.request;

import android.os.Handler;
import android.os.Looper;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.player.superplayer.PlayerModel;
import com.evtetro.dygq.player.video.PlayInfoResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the VOD play-info service for a file's streams; the listener hears on the main thread.
 */
public class PlayInfoRequest {
    /**
     * Static, so all requests share one client and its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlayInfoListener listener;

    public void setListener(PlayInfoListener listener) {
        this.listener = listener;
    }

    public void request(PlayerModel model) {
        Request req = new Request.Builder().url(ApiUrls.playInfoUrl(model.appId, model.fileId)).build();
        client.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (listener != null) listener.onFail(-1);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int http = response.code();
                // The body is read on OkHttp's callback thread because reading may block and can
                // happen only once; only the resulting string is passed to the main thread.
                String body = response.body() != null ? response.body().string() : null;
                main.post(() -> {
                    // The listener is read when the posted task runs, so clearing it before then
                    // drops the result.
                    if (listener == null) return;
                    PlayInfoResponse info = null;
                    try {
                        // A parse exception leaves info null and is reported as the HTTP status,
                        // so a 200 reply with a malformed body reaches onFail(200).
                        info = http == 200 && body != null ? PlayInfoResponse.parse(body) : null;
                    } catch (RuntimeException ignored) {
                    }
                    if (info == null) listener.onFail(http);
                    else if (info.getCode() != 0) listener.onFail(info.getCode());
                    else listener.onSuccess(info);
                });
            }
        });
    }

    public interface PlayInfoListener {
        void onSuccess(PlayInfoResponse response);

        void onFail(int errCode);
    }
}
