/*
 * Gives an ImageView fit-to-view display, pinch and double-tap zoom, panning and tap reporting, by
 * feeding its touches to a GestureDetector and a ScaleGestureDetector. baseMatrix fits the
 * drawable to the padded view, suppMatrix holds the user's zoom and pan, and drawMatrix, base
 * followed by supp, is what the view draws with. update rebuilds the base and each gesture edits
 * supp; both end in apply, which clamps supp and pushes the result to the view.
 */
package com.evtetro.dygq.ui.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Upper bound of the zoom held in suppMatrix, relative to the fitted size.
     */
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    boolean zoomable = true;
    OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
    }

    void update() {
        Drawable d = imageView.getDrawable();
        // Content size without padding; before layout these are 0 or less and the fallback branch
        // applies.
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            // CENTER, CENTER_CROP, CENTER_INSIDE, MATRIX and FIT_CENTER all fall through to
            // centred fitting.
            Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                    : scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
            baseMatrix.setRectToRect(src, dst, fit);
        } else if (d != null) {
            // Sizes of 0 or less count as 1, so the matrix stays defined; a drawable without
            // intrinsic size simply fills the view.
            baseMatrix.setRectToRect(new RectF(0, 0, Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight())),
                    new RectF(0, 0, Math.max(1, vw), Math.max(1, vh)), Matrix.ScaleToFit.FILL);
        }
        if (!zoomable) {
            suppMatrix.reset();
        }
        apply();
    }

    private float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        // Reading only the x scale is enough, since suppMatrix only ever gets equal x and y
        // scales.
        return v[Matrix.MSCALE_X];
    }

    private RectF displayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        if (getScale() <= 1f) {
            // Zoom at or below 1 snaps back to the plain fit, which also discards any pan.
            suppMatrix.reset();
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = displayRect();
        if (rect != null && getScale() > 1f) {
            int vw = imageView.getWidth(), vh = imageView.getHeight();
            // Per axis, an image smaller than the view is centred, and a larger one moves only
            // enough to close a gap at an edge. With vw 1000, left 20 and right 1520, dx is
            // min(-20, 0) = -20, pulling the left edge to 0; with left -600 and right 900, dx is
            // min(600, 100) = 100.
            float dx = rect.width() <= vw ? (vw - rect.width()) / 2 - rect.left : Math.min(-rect.left, Math.max(vw - rect.right, 0));
            float dy = rect.height() <= vh ? (vh - rect.height()) / 2 - rect.top : Math.min(-rect.top, Math.max(vh - rect.bottom, 0));
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
            if (v.getParent() != null) {
                // Keeps a scrolling parent from taking the gesture while zoomed in or pinching, so
                // pans and pinches stay with the image.
                v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
            }
        }
        gestureDetector.onTouchEvent(event);
        // Consuming every event means the view's own click handling never runs; long press is
        // forwarded by hand in onLongPress.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (zoomable && !scaleDetector.isInProgress() && getScale() > 1f) {
            // The distances are previous minus current position, hence the negation; apply then
            // keeps the image against the edges.
            suppMatrix.postTranslate(-distanceX, -distanceY);
            apply();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (zoomable) {
            // Toggles between the fit and 2x centred on the tap point; apply then pulls the zoomed
            // image back within bounds.
            if (getScale() > 1f) {
                suppMatrix.reset();
            } else {
                suppMatrix.setScale(2f, 2f, e.getX(), e.getY());
            }
            apply();
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (photoTapListener != null) {
            RectF rect = displayRect();
            if (rect != null && rect.contains(e.getX(), e.getY())) {
                // Coordinates are fractions of the displayed image: with the image spanning x 100
                // to 500, a tap at 200 gives 0.25.
                photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
            } else {
                photoTapListener.onOutsidePhotoTap();
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        imageView.performLongClick();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float target = getScale() * factor;
        if (target < 1f) {
            // Clamps the step so the total stays within 1 to MAX_SCALE: at scale 2.5 a factor 1.5
            // would give 3.75, so factor becomes 1.2 and the total exactly 3.
            factor = 1f / getScale();
        } else if (target > MAX_SCALE) {
            factor = MAX_SCALE / getScale();
        }
        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        apply();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
