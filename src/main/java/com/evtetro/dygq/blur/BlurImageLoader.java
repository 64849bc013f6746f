/*
 * Downloads or takes a bitmap, hands it to a new BlurWorker for a background blur, and shows the
 * result in one ImageView. Each worker reports back through resultHandler, which sets the
 * drawable, recycles the previously shown blurred bitmap and then calls the ready listener. When
 * the URL is not valid or the download fails, the resource stored in defaultThumb is blurred
 * instead, and a value of -1 means there is no fallback.
 */
package com.evtetro.dygq.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class BlurImageLoader {
    Context context;
    ImageView imageView;
    int blurRadius = 1;
    int scaleFactor = 1;
    Bitmap blurredBitmap = null;
    /**
     * Built without a Looper argument, so it delivers on the thread that created this loader, and
     * the ImageView is touched only from that thread.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The value 10 matches BlurWorker.MSG_SET_RESULT.
            if (msg.what == 10) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), (Bitmap) msg.obj);
                if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
                    BitmapUtils.setMatrixDrawable(imageView, bitmapDrawable);
                } else {
                    imageView.setImageDrawable(bitmapDrawable);
                }
                // The older blurred bitmap is recycled only after the new drawable has replaced
                // it, so the view never draws a recycled bitmap.
                if (blurredBitmap != null) {
                    blurredBitmap.recycle();
                    blurredBitmap = null;
                }
                blurredBitmap = (Bitmap) msg.obj;
                if (readyListener != null) {
                    readyListener.onReady();
                }
            }
        }
    };
    /**
     * Replaced on every request; a worker that is still running keeps its own reference and still
     * posts its result to the shared resultHandler.
     */
    BlurWorker worker;
    int defaultThumb = -1;

    public BlurImageLoader(Context context, ImageView imageView, int blurRadius, int scaleFactor) {
        this.context = context;
        this.imageView = imageView;
        this.blurRadius = blurRadius;
        this.scaleFactor = scaleFactor;
    }

    public void blurBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            worker = new BlurWorker(context, bitmap, resultHandler);
            worker.blur(blurRadius, scaleFactor);
        }
    }

    public void loadBlurFromUrl(final String bitmapUrl) {
        if (CommonUtil.isValidString(bitmapUrl)) {
            // OkGo's REQUEST_FAILED_READ_CACHE mode tries the network first and uses the cached
            // response if that request fails.
            OkgoUtils.requestGetBitmap(context, bitmapUrl, new FileDownloader.DownloadCallback() {

                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                    if (defaultThumb != -1) {
                        Bitmap bm = BitmapUtils.loadResourceBitmap(context, defaultThumb);
                        blurBitmap(bm);
                    }
                }


                @Override
                public void onResponse(Response response) throws Exception {
                    super.onResponse(response);
                    // The body is cast straight to Bitmap and passed to a new worker with the
                    // current radius and scale factor.
                    Bitmap bmp = (Bitmap) response.body();
                    worker = new BlurWorker(context, bmp, resultHandler);
                    worker.blur(blurRadius, scaleFactor);
                }
            }, CacheMode.REQUEST_FAILED_READ_CACHE, null);
        } else {
            if (defaultThumb != -1) {
                Bitmap bm = BitmapUtils.loadResourceBitmap(context, defaultThumb);
                blurBitmap(bm);
            }
        }
    }

    /**
     * Stores the fallback before loading, so both the invalid-URL branch and onFailure can use it;
     * the value also stays in place for later load(url) calls.
     */
    public void displayBlurUrl(final String bitmapUrl, int defaultThumb) {
        this.defaultThumb = defaultThumb;
        loadBlurFromUrl(bitmapUrl);
    }

    BlurReadyListener readyListener;

    /**
     * Uses whatever defaultThumb is already stored, which is -1 unless an earlier two-argument
     * call set it.
     */
    public void load(String bitmapUrl) { loadBlurFromUrl(bitmapUrl); }
    public void load(String bitmapUrl, int defaultThumb) { displayBlurUrl(bitmapUrl, defaultThumb); }

    public void setReadyListener(BlurReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public interface BlurReadyListener {
        void onReady();
    }
}
