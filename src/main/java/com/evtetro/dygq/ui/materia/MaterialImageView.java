/*
 * An ImageView that takes the theme's selectableItemBackground as its foreground, giving press
 * feedback over the image.
 */
package com.evtetro.dygq.ui.materia;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;

public class MaterialImageView extends ImageView {

    public MaterialImageView(Context context) {
        super(context);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        setForeground(a.getDrawable(0));
        // The TypedArray must be recycled once the drawable is read.
        a.recycle();
    }
}
