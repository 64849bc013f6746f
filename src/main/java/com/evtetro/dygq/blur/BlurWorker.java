/*
 * Shrinks a bitmap and blurs it on a background thread, then hands the result to a Handler
 * supplied by the caller. blur copies the source into an ARGB_8888 bitmap, scales it by
 * 1/scaleFactor and starts a thread that runs StackBlur. That thread posts to workerHandler, which
 * forwards the bitmap to callbackHandler as MSG_SET_RESULT and keeps it in result.
 */
package com.evtetro.dygq.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;

public class BlurWorker {
    public static final int MSG_SET_RESULT = 10;
    Bitmap source;
    Context context;

    public BlurWorker(Context context, Bitmap source, Handler callbackHandler) {
        this.context = context;
        this.source = source;
        this.callbackHandler = callbackHandler;
    }

    Handler callbackHandler;
    Bitmap result;
    /**
     * Bound to the thread that constructed the worker, so the result from the blur thread arrives
     * there before it is passed on to callbackHandler.
     */
    private Handler workerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bitmap map = (Bitmap) msg.obj;
                Message message = Message.obtain();
                message.what = MSG_SET_RESULT;
                message.obj = map;
                callbackHandler.sendMessage(message);
                result = map;
            }
        }
    };

    private void blurAsync(final Bitmap bmp, final int radius) {
        if (bmp == null)
            return;
        new Thread() {
            @Override
            public void run() {
                super.run();
                System.currentTimeMillis();
                Bitmap temp = net.qiujuer.genius.blur.StackBlur.blur(bmp, radius, true);
                Message message = Message.obtain();
                message.obj = temp;
                message.what = 1;
                workerHandler.sendMessage(message);
            }
        }.start();
    }

    /**
     * 异步开始模糊工作
     */
    public void blur(int radius, int scaleFactor) {
        // Drawing into a fresh ARGB_8888 bitmap gives the blur a known pixel format, whatever
        // config the source uses.
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        // Example: an 800x600 source with scaleFactor 4 gives a scale of 0.25 and a 200x150
        // bitmap, so the blur works on one sixteenth of the pixels.
        float scale = 1f / scaleFactor;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap tempScaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The full-size copy is needed only to build tempScaled, so it is freed before the
        // asynchronous step starts.
        bitmap.recycle();
        blurAsync(tempScaled, radius);
    }
}
