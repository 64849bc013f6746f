/*
 * Turns touches on a round dial into listener calls. A drag around the centre adds up the swept
 * angle and reports it in whole multiples of STEP. A release that never reported any rotation
 * counts as a tap and is split into a centre zone, a left zone and a right zone. The playing flag,
 * set from outside with setPlay, picks the icon to draw and whether a centre tap means pause or
 * play.
 */
package com.evtetro.dygq.ui.self.beat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evtetro.dygq.R;

/**
 * Speed dial drawn over bg_control. Dragging round the centre reports the turned angle in degrees
 * (in steps of at least six); a tap in the centre plays or pauses, a tap on the left or right side
 * steps the speed down or up. The view takes the bitmap's size.
 */
public class ControlView extends View {
    private static final float STEP = 6f;
    private final Bitmap bgBitmap, playBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    /**
     * Set once a drag has reported any rotation, and it suppresses tap handling on release.
     */
    private boolean rotating;
    /**
     * lastAngle is the previous touch angle in degrees. turned holds rotation not yet reported,
     * and after each report its size is below STEP.
     */
    private float lastAngle, turned;
    private ControlListener listener;

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_control)).getBitmap();
        playBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.control_play)).getBitmap();
        paint.setColor(Color.parseColor("#231815"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.sp20));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bgBitmap.getWidth(), bgBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        if (playing) {
            // While playing, the view draws two bars as tall as the play icon. Each bar, and the
            // gap between them, is a quarter of the icon's width, so together they span three
            // quarters of it about the centre.
            float w = playBitmap.getWidth() / 4f, h = playBitmap.getHeight() / 2f;
            canvas.drawRect(cx - 1.5f * w, cy - h, cx - 0.5f * w, cy + h, paint);
            canvas.drawRect(cx + 0.5f * w, cy - h, cx + 1.5f * w, cy + h, paint);
        } else {
            canvas.drawBitmap(playBitmap, cx - playBitmap.getWidth() / 2f, cy - playBitmap.getHeight() / 2f, null);
        }
        float baseY = cy - (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
        // The minus and plus labels sit at one eighth and seven eighths of the width, on the same
        // centred baseline.
        canvas.drawText("-", getWidth() / 8f, baseY, paint);
        canvas.drawText("+", getWidth() * 7 / 8f, baseY, paint);
    }

    private float angleOf(MotionEvent event) {
        // atan2 of the offset from the centre gives a value from -180 to 180 degrees. Because
        // screen y points down, a growing angle means clockwise motion.
        return (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rotating = false;
                turned = 0;
                lastAngle = angleOf(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float angle = angleOf(event);
                float delta = angle - lastAngle;
                // Crossing the -180/180 seam would look like a jump of almost a full turn, so
                // wrapping keeps delta the short way. For example, moving from 170 to -175 gives
                // -345, which becomes +15.
                if (delta > 180) delta -= 360;
                else if (delta < -180) delta += 360;
                lastAngle = angle;
                turned += delta;
                if (Math.abs(turned) >= STEP) {
                    rotating = true;
                    // Casting to int truncates toward zero, which keeps the sign and leaves the
                    // remainder in turned. A turned of 14.5 reports 12 and keeps 2.5, and a turned
                    // of -7 reports -6 and keeps -1.
                    float report = (int) (turned / STEP) * STEP;
                    turned -= report;
                    if (listener != null) listener.onRorate(report);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A drag too small to report anything still counts as a tap here, because rotating
                // stays false.
                if (!rotating && listener != null) {
                    float dx = event.getX() - getWidth() / 2f;
                    float dy = event.getY() - getHeight() / 2f;
                    // A release within a quarter of the width from the centre is a play/pause tap.
                    // Anywhere else, the side of the centre decides minus or plus.
                    if (Math.hypot(dx, dy) <= getWidth() / 4f) {
                        if (playing) listener.onPause();
                        else listener.onplay();
                    } else if (dx < 0) {
                        listener.onMinus();
                    } else {
                        listener.onPlus();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Only stores the flag and redraws; the listener is not called.
     */
    public void setPlay(boolean play) {
        playing = play;
        invalidate();
    }

    public void setControlListener(ControlListener listener) {
        this.listener = listener;
    }

    public interface ControlListener {
        void onRorate(float delta);

        void onplay();

        void onPause();

        void onMinus();

        void onPlus();
    }
}
