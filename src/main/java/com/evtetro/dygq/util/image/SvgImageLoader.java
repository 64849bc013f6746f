/*
 * Downloads an SVG over HTTP, parses it with AndroidSVG, sizes it to a target ImageView, renders
 * it to a PictureDrawable and shows it. All requests share one OkHttp client with a disk cache
 * under the app's cache directory, so repeated URLs can be served from disk. The network work runs
 * on OkHttp's own threads. Every view update and callback is posted to a main-thread Handler, so
 * listeners always run on the UI thread.
 */
package com.evtetro.dygq.util.image;

import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.util.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SvgImageLoader {
    public interface LoadCallback {
        void onSuccess();
        void onError(Exception e);
    }
    /**
     * Cache limit in bytes: 50 × 1024 × 1024 = 52,428,800.
     */
    private static final int CACHE_SIZE = 50 * 1024 * 1024; // 50MB
    private static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    /**
     * Built in the static initializer, which reads MyApp.instance's cache directory, so
     * MyApp.instance must be set before this class is first touched.
     */
    private static final OkHttpClient client = clientBuilder
            .cache(new Cache(new File(MyApp.instance.getCacheDir(), "svg-cache"), CACHE_SIZE))
            .build();
    /**
     * Bound to the main looper because enqueue delivers results on worker threads, while views may
     * only be changed on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /// 加载SVG 图片
    public static void load(String url, ImageView view) {
        loadSvg(url, view,0, null);
    }
    public static void loadScaled(String url, ImageView view, int scaled) {
        loadSvg(url, view,scaled, null);
    }
    /**
     * A scaled value of 0 fits the SVG to the view's width, and any other value fits it to the
     * view's height. An invalid URL returns at once without calling the callback.
     */
    public static void loadSvg(final String url, final ImageView view, int scaled, final LoadCallback callback) {
        if (!CommonUtil.isValidString(url)) { return; }
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override public void run() {
                        if (callback != null) { callback.onError(e); }
                    }
                });
            }
            @Override public void onResponse(Call call, Response response) {
                try {
                    InputStream is = response.body().byteStream();
                    SVG svg = SVG.getFromInputStream(is);
                    if (scaled == 0) { svg.setDocumentWidth(view.getWidth()); }
                    else { svg.setDocumentHeight(view.getHeight()); }

                    PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
                    is.close();
                    mainHandler.post(new Runnable() {
                        @Override public void run() {
                            view.setImageDrawable(drawable);
                            if (callback != null) { callback.onSuccess(); }
                        }
                    });
                } catch (final Exception e) {
                    // Any parse, render or stream failure lands here and is reported to the
                    // callback on the main thread, the same way as a network failure.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override public void run() {
                            if (callback != null) { callback.onError(e); }
                        }
                    });
                }
            }
        });
    }

}
