/*
 * Variant of the thumbnail view whose image child is a MaterialImageView instead of a plain
 * ImageView.
 */
package com.evtetro.dygq.ui.thumb;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetro.dygq.ui.materia.MaterialImageView;

public class MaterialThumbView extends ThumbView {

    public MaterialThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createThumb(Context context) {
        thumbView = new MaterialImageView(context);
    }
}
