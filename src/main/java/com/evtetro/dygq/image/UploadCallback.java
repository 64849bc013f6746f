/*
 * Receives the outcome of the multipart upload on an OkHttp worker thread and passes it to the
 * upload listener on the activity's UI thread. A network error and a non-2xx response both end in
 * onFailure. A success reads the response body and posts an UploadSuccessRunnable, which gives the
 * stored thumbUrl to onSuccess.
 */
package com.evtetro.dygq.image;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class UploadCallback implements Callback {
    final BaseActivity activity;
    final UploadHelper.UploadListener listener;
    /**
     * Public URL of the uploaded object, fixed when the request is built and reported only on
     * success.
     */
    final String thumbUrl;

    UploadCallback(final BaseActivity activity, final UploadHelper.UploadListener listener, final String thumbUrl) {
        this.activity = activity;
        this.listener = listener;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        LogUtils.log("onFailure" + e.getMessage());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onFailure();
            }
        });
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtils.log("response.isSuccessful():" + response.isSuccessful());
        // isSuccessful covers status codes 200 to 299.
        if (response.isSuccessful()) {
            //请求成功的处理
            response.body().string();
            // The runnable reads listener and thumbUrl from this instance, which is why those
            // fields are package-visible.
            activity.runOnUiThread(new UploadSuccessRunnable(this));
        } else {
            // Like the other outcomes, the listener call is moved to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure();
                }
            });
        }
    }
}
