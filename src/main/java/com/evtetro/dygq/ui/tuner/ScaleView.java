/*
 * Draws a tuner gauge on a fixed-size transparent TextureView: a 60-degree arc at the top of a
 * large circle, 101 ticks labelled -50 to +50 on every tenth tick, and a needle for the current
 * cents reading. setCents clamps the reading, shifts it to 0..100 and restarts a 400 ms float
 * animator from the value last drawn. Each animator update repaints the whole frame through
 * lockCanvas in the order background, scale, needle. Needle and ticks share one mapping, angle =
 * 60 + 0.6 × value degrees, so 0 is at the left end, 50 points straight up and 100 is at the right
 * end. The surface callbacks gate drawing with isRunning and reset the needle to zero cents
 * whenever the surface appears or is resized.
 */
package com.evtetro.dygq.ui.tuner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

public class ScaleView extends TextureView {

    public ScaleView(Context context) {
        super(context);
        init(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * True only between surface creation and destruction; the animator listener draws nothing
     * outside that window, since lockCanvas needs a live surface.
     */
    private boolean isRunning = false;
    private int surfaceWidth = 0; // 画布大小
    private int surfaceHeight = 0; // 画布大小
    private int radius = 0; // 半径
    private int left, top, left1; // 原点位置
    private Paint paint; //画笔
    private Context mContext;
    /**
     * Animation target in 0..100; setCents(-20) stores 30.
     */
    private int value = 0; // 音分值+50,0~50~100
    private float step = 0.25f;//每次的步进长度
    /**
     * Value last drawn, starting at the centre; each new animation starts here, so a new reading
     * continues from where the needle is.
     */
    private float currentValue = 50;//当前绘制的值
    private ValueAnimator valueAnimator;//滚动动画
    private boolean hasValue = false;
    private int strokePx; // 线条粗度
    private int innerTickOffset; // 刻度的偏移量
    private int outerTickOffset; // 刻度的偏移量

    /**
     * dp = density(密度) 乘以你所希望的pixel值
     * dp转像素
     */
    private static int dp2px(Context context, float dp) {
        // Rounds to whole pixels, e.g. 4.6 dp at density 3.0 gives 13.8, so 14 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }


    private void init(Context context) {
        valueAnimator = new ValueAnimator();
        mContext = context;
        surfaceWidth= dp2px(context, 281);
        surfaceHeight= dp2px(mContext, 267);
        top = dp2px(mContext, 102);
        radius = dp2px(mContext, 221);
        // Puts the circle centre at x = left + radius = surfaceWidth / 2 and y = top + radius (323
        // dp), below the 267 dp view, so only the top of the circle shows.
        left = (int) (surfaceWidth / 2. - radius);
        left1 = (int) (surfaceWidth / 2. - (radius + dp2px(mContext, 10)));
        strokePx = dp2px(mContext, 1);
        innerTickOffset = dp2px(mContext, 4.6f); // 刻度的偏移量
        outerTickOffset = dp2px(mContext, 8); // 刻度的偏移量

        paint = new Paint();
        paint.setAntiAlias(true);
        setOpaque(false);
        setSurfaceTextureListener(new SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                isRunning = true;
                // Starts the first animation with the needle at zero cents (value 50).
                setCents(0);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                setCents(0);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Stops further frames before the surface goes; returning true lets the view
                // release the SurfaceTexture.
                valueAnimator.cancel();
                isRunning = false;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });

        valueAnimator = ValueAnimator.ofFloat(currentValue);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (float) animation.getAnimatedValue();
                if (isRunning) {
                    Canvas canvas = null;
                    try {
                        //矫正当前绘制的值
                        if ((value - currentValue) >= step) {
                            currentValue = currentValue + step;
                        } else {
                            currentValue = value;
                        }
                        // Each frame is drawn from scratch: drawBg clears first, and the needle
                        // comes last so it sits above the ticks.
                        canvas = lockCanvas();
                        drawBg(canvas);
                        drawScale(canvas);
                        if (currentValue >= 0) { // 正常
                            drawPointer(canvas);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Posting in finally keeps the surface from staying locked after an
                        // exception.
                        if (canvas != null) {
                            unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }
        });

    }


    // 绘制背景
    private void drawBg(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paint.setColor(0xff333333);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokePx);
        // Android arc angles run clockwise from 3 o'clock, so 240..300 is the top 60-degree slice,
        // matching the 60..120 range used for ticks and needle.
        canvas.drawArc(new RectF(left, top, left + radius * 2, top + radius * 2), 240, 60, false, paint);
    }


    // 绘制指针
    private void drawPointer(Canvas canvas) {
        float lineLen = dp2px(mContext, 150);
        float delY = radius + dp2px(mContext, 8);
        // Example: value 30 gives 78 degrees; x = centre − len·cos and y = centre − len·sin put
        // the point up and left of centre.
        float radian = (float) Math.toRadians(60 + currentValue * 0.6); // 弧度
        float startX = (float) (radius - lineLen * Math.cos(radian)) + left;
        float startY = (float) ((radius - lineLen * Math.sin(radian))) + top;
        float endX = (float) (radius - delY * Math.cos(radian)) + left;
        float endY = (float) ((radius - delY * Math.sin(radian))) + top;
        if (hasValue) {
            paint.setColor(0xffa21f24);
        } else {
            paint.setColor(0x33a21f24);
        }
        paint.setStrokeWidth(strokePx);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }


    // 绘制刻度和文字
    private void drawScale(Canvas canvas) {
        paint.setStrokeWidth(strokePx);
        paint.setColor(0xff333333);
        float finalRadius = radius + dp2px(mContext, 10);
        RectF oval = new RectF(left1, top - dp2px(mContext, 10), left1 + finalRadius * 2, top + finalRadius * 2 - dp2px(mContext, 10));
        Path path = new Path();
        paint.setStrokeWidth(strokePx);
        // Starting 5 degrees before the first tick (235 against 240) leaves room on the path for
        // the centred leftmost label.
        path.addArc(oval, 235, 70);
        int randerPx = dp2px(mContext, 3);
        for (int i = 0; i < 101; i++) {
            float angle = 60 + (i * 0.6f); // 角度
            float radian = (float) Math.toRadians(angle); // 弧度
            float finalLineLength = innerTickOffset + radius;
            if (i % 5 == 0) {//5格
                finalLineLength = outerTickOffset + radius;
            }
            if (i % 10 == 0) {//10格
                //绘制文字
                int value = i - 50;
                String valueText = "";
                if (value <= 0) {
                    valueText += value;
                } else {
                    valueText += "+" + value;
                }
                if (i == 50) {
                    paint.setTextSize(dp2px(mContext, 14));
                    paint.setStrokeWidth(dp2px(mContext, 0.5f));
                } else {
                    paint.setTextSize(dp2px(mContext, 8));
                    paint.setStrokeWidth(dp2px(mContext, 0.2f));
                }
                int diff = 0;
                // End labels are nudged 3 dp inward along the path: right for -50, left for +50.
                if (i == 0) {
                    diff = randerPx;
                } else if (i == 100) {
                    diff = -randerPx;
                }
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Horizontal offset is the arc length from the path start to this tick,
                // finalRadius·2π/360·(0.6i + 5), minus half the text width to centre the label;
                // the negative vertical offset lifts it 4 dp outward.
                canvas.drawTextOnPath(valueText, path, (float) (finalRadius * 2 * Math.PI / 360 * (i * 0.6f + 5))
                        - (int) (paint.measureText(valueText) / 2) + diff, -dp2px(mContext, 4), paint);

            }
            //绘制刻度
            float startDrawX = (float) (radius - radius * Math.cos(radian)) + left;
            float startDrawY = (float) ((radius - radius * Math.sin(radian))) + top;
            // Simplifies to centre x − finalLineLength·cos (and likewise for y), so each tick runs
            // outward from the circle along its own angle.
            float endDrawX = (float) (left + finalLineLength - finalLineLength * Math.cos(radian)) - (finalLineLength - radius);
            float endDrawY = (float) ((finalLineLength - finalLineLength * Math.sin(radian))) + top - (finalLineLength - radius);
            paint.setStrokeWidth(strokePx);
            canvas.drawLine(startDrawX, startDrawY, endDrawX, endDrawY, paint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always takes the 281 × 267 dp size the geometry is
        // laid out for.
        super.onMeasure(MeasureSpec.makeMeasureSpec(surfaceWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(surfaceHeight, MeasureSpec.EXACTLY));
    }


    /**
     * 显示音分图
     *
     * @param cents -50~0~50
     */
    public void setCents(int cents) {
        this.hasValue = true;
        if (cents < -50) {
            cents = -50;
        } else if (cents > 50) {
            cents = 50;
        }
        this.value = cents + 50;
        // Cancelling lets a new reading interrupt a running animation.
        valueAnimator.cancel();
        valueAnimator.setFloatValues(currentValue, value);
        valueAnimator.start();
    }
}
