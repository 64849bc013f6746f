/*
 * An ImageView that leaves fitting, zoom and pan to a PhotoViewAttacher; every change of drawable,
 * size, scale type or zoomability makes the attacher rebuild its matrix.
 */
package com.evtetro.dygq.ui.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        attacher = new PhotoViewAttacher(this);
        // MATRIX goes to the parent directly, since the override below only records a type in the
        // attacher.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The null check covers calls made while the ImageView constructor is still running,
        // before attacher is assigned.
        if (attacher != null) {
            attacher.scaleType = scaleType;
            attacher.update();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attacher.update();
    }

    public void setZoomable(boolean zoomable) {
        attacher.zoomable = zoomable;
        attacher.update();
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.photoTapListener = listener;
    }
}
