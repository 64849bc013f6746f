/*
 * Clips the image to a rounded rectangle that is rebuilt on every draw from the view's current
 * width and height.
 */
package com.evtetro.dygq.util.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with 4dp rounded corners.
 */
public class RoundRectImageView extends AppCompatImageView {
    /**
     * Reused across draws so no path is allocated per frame. It is reset before each rebuild.
     */
    private final Path path = new Path();

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels: on a screen with density 2.75 the radius is 4 x 2.75 = 11px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The save and restore around the clip keep it from affecting whatever the canvas draws
        // after this view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
