/*
 * Uploads one local video as a multipart form POST and reports progress and the resulting file id
 * on the main thread. upload() checks its inputs and streams the file through a custom body that
 * posts a progress event for each 64 KB chunk. It then enqueues the call on a shared client. Both
 * network callbacks go through finish(), which delivers onComplete only for the call that is still
 * current. cancel() clears that current call, so a later response is dropped rather than reported.
 */
package com.evtetro.dygq.module.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evtetro.dygq.app.ApiUrls;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class VideoUploader {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String customKey;
    private VideoUploadTypes.UploadListener listener;
    private Call call;

    public VideoUploader(Context context, String customKey) {
        this.customKey = customKey;
    }

    public void setListener(VideoUploadTypes.UploadListener listener) {
        this.listener = listener;
    }

    public int upload(VideoUploadTypes.UploadRequest request) {
        // A validation failure returns a nonzero code at once and is never followed by a listener
        // callback; 0 means the request was queued.
        if (request.signature == null || request.signature.isEmpty()) return 1013;
        final File file = request.videoPath == null ? null : new File(request.videoPath);
        if (file == null || !file.isFile()) return 1008;
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("video/*");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = file.length();
                long sent = 0;
                byte[] buf = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        sink.write(buf, 0, n);
                        sent += n;
                        // The running total is copied into a final local because the posted lambda
                        // runs later on the main thread and must see the value for this chunk, for
                        // example 65536 and then 131072.
                        final long done = sent;
                        main.post(() -> {
                            if (listener != null) listener.onProgress(done, total);
                        });
                    }
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", request.signature)
                .addFormDataPart("customKey", customKey == null ? "" : customKey)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        final Call current = client.newCall(new Request.Builder().url(ApiUrls.vodUploadUrl()).post(body).build());
        // Remembering the call lets finish() tell whether this upload is still current; a second
        // upload() replaces it, so the first upload's result is ignored.
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(current, null);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                String videoId = null;
                try {
                    JSONObject json = new JSONObject(text);
                    // videoId is set only when the JSON has code 0 and a data object. A parse
                    // error or any other code leaves it null, so onComplete reports null on
                    // failure.
                    if (json.optInt("code", -1) == 0) videoId = json.getJSONObject("data").optString("fileId", null);
                } catch (Exception ignored) {
                }
                finish(current, videoId);
            }
        });
        return 0;
    }

    private void finish(Call done, String videoId) {
        main.post(() -> {
            // This runs on the main thread, where call is also reset, so a cancelled or superseded
            // call produces no onComplete.
            if (done != call || done.isCanceled()) return;
            call = null;
            VideoUploadTypes.UploadResult result = new VideoUploadTypes.UploadResult();
            result.videoId = videoId;
            if (listener != null) listener.onComplete(result);
        });
    }

    public void cancel() {
        if (call != null) call.cancel();
        call = null;
    }
}
