/*
 * Builds a small framed icon in code: the frame gets an even 1.5dp padding and a background
 * drawable, and holds a single ImageView showing the scale icon.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.player.video.DensityUtils;

public class ScaleIconView extends FrameLayout {
    public ScaleIconView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ScaleIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScaleIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Converts 1.5dp to pixels for the screen density; at density 2, that is about 3 px on
        // each side.
        int padding = DensityUtils.dipToPx(context, 1.5f);
        this.setPadding(padding, padding, padding, padding);
        this.setBackgroundResource(R.drawable.bg_viewport_scale);
        ImageView img = new ImageView(context);
        img.setImageResource(R.drawable.icon_viewport_scale);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The image is added with FrameLayout's default layout params.
        this.addView(img);
    }
}
