/*
 * Draws a scrolling strip of vertical bars, one per stored volume value, on a transparent
 * TextureView. addValue appends the newest value on the right, pads the list to the view width on
 * first use and drops the oldest value from the left. It then queues one redraw on a Handler,
 * first removing any redraw still pending so a burst of values yields one draw. The redraw locks
 * the canvas only while the surface is alive and maps each value to a bar height, centred (type 0)
 * or rising from the bottom (type 1).
 */
package com.evtetro.dygq.ui.tuner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

public class VolumeView extends TextureView {

    public VolumeView(Context context) {
        super(context);
        init(context);
    }

    public VolumeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private Paint paint;
    private int minBarPx;
    private int minBarPx2;
    private int barSpacingPx;
    // 音量列表
    private final LinkedList<Double> volumes = new LinkedList<>();

    public void addValue(double value) {
        // Number of bars that fit at one per 3 dp; e.g. 300 px wide with 9 px spacing gives 33.
        int maxVolume = getWidth() / barSpacingPx;
        volumes.addLast(value);
        if (volumes.size() < maxVolume) {
            // Pads with 10, which maps below zero height and so draws as the shortest bar. The
            // loop adds maxVolume − size + 1 entries, so the first call leaves maxVolume + 1
            // items, and each later call adds one and removes one.
            for (int i = volumes.size() - 1; i < maxVolume; i++) {
                volumes.add(10D);
            }
        } else if (volumes.size() > maxVolume) {
            volumes.removeFirst();
        }
        if (handler != null && drawCall != null) {
            handler.removeCallbacks(drawCall);
            handler.post(drawCall);
        }
    }

    // 0/1
    private int type = 0;

    public void setType(int type) {
        this.type = type;
        // Redraws at once only while the surface exists; otherwise the new type takes effect on
        // the next draw.
        if (isRunning) {
            handler.removeCallbacks(drawCall);
            handler.post(drawCall);
        }
    }

    @ColorInt
    private int lineColor = 0x80ffffff;

    public void setLineColor(@ColorInt int color) {
        this.lineColor = color;
        if (paint != null) {
            paint.setColor(lineColor);
        }
    }

    private void init(Context context) {
        minBarPx = dp2px(context, 1);
        minBarPx2 = dp2px(context, 2);
        barSpacingPx = dp2px(context, 3);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(minBarPx);
        paint.setColor(lineColor);

        // Bound to the thread that constructs the view, so every queued draw runs on that thread's
        // looper.
        handler = new Handler();
        drawCall = new Runnable() {
            @Override
            public void run() {
                if (isRunning) {
                    Canvas canvas = null;
                    try {
                        canvas = lockCanvas();
                        drawVolume(canvas);
                    } catch (Exception ignore) {
                    } finally {
                        if (canvas != null) {
                            unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }
        };

        this.setOpaque(false);
        this.setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                isRunning = true;
                if (volumes.size() > 0) {
                    handler.post(drawCall);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                if (volumes.size() > 0) {
                    handler.post(drawCall);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                isRunning = false;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                if (volumes.size() > 0) {
                    handler.post(drawCall);
                }
            }
        });
    }

    private Handler handler;
    private Runnable drawCall;
    private boolean isRunning = false;

    private void drawVolume(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int height = this.getHeight();
        for (int i = 0; i < volumes.size(); i++) {
            int w = i * barSpacingPx;
            // Linear mapping: 40 gives zero and 80 gives the full height; e.g. 60 at height 120
            // gives 60 px. Values above 80 are capped at the height.
            int h = (int) (((volumes.get(i) - 40D) / 40D) * height);
            if (h > height) {
                h = height;
            }
            // Low or negative heights become a minimum stub, 1 dp for centred bars and 2 dp for
            // bottom bars.
            if (h < minBarPx && type == 0) {
                h = minBarPx;
            }
            if (h < minBarPx2 && type == 1) {
                h = minBarPx2;
            }
            // Any type other than 0 or 1 draws no bars, though the surface is still cleared.
            if (type == 0) {
                int y = (height - h) / 2;
                canvas.drawLine(w, y, w, y + h, paint);
            } else if (type == 1) {
                canvas.drawLine(w, height - h, w, height, paint);
            }
        }
    }

    /**
     * dp转像素
     */
    private static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
