/*
 * A FrameLayout that caps its own measured height, and optionally its width, at a fraction of the
 * screen size read from XML attributes. init records the display's pixel size once, at
 * construction. onMeasure swaps in an AT_MOST spec whenever the parent offers more than that
 * fraction allows.
 */
package com.evtetro.dygq.ui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class DefaultRootView extends FrameLayout {
    private float maxHeightScale = 0.75f;
    private float maxWidthScale = -1;
    private int windowWidth = -1;
    private int windowHeight = -1;

    public DefaultRootView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public DefaultRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DefaultRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DefaultRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Screen size is read only here, so the cap stays based on the size seen at construction.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        windowHeight = metrics.heightPixels;
        windowWidth = metrics.widthPixels;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultRootView);
            // With the default width scale of -1, width is not capped.
            maxHeightScale = typedArray.getFloat(R.styleable.DefaultRootView_dr0_maxHeightScale, 0.75f);
            maxWidthScale = typedArray.getFloat(R.styleable.DefaultRootView_dr1_maxWidthScale, -1);
        }
    }

    // Limits the measured size to the given fraction of the screen size
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpec = widthMeasureSpec, hSpec = heightMeasureSpec;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // A scale outside the open range 0 to 1 leaves the height spec untouched. Example: on a
        // 2000-pixel-tall screen with scale 0.75, the height is limited to at most 1500 pixels
        // when the parent offers more.
        if (maxHeightScale > 0f && maxHeightScale < 1f && windowHeight > 0) {
            // A spec whose size already fits under the cap is passed through unchanged and keeps
            // its original mode.
            if (heightSize > windowHeight * maxHeightScale) {
                hSpec = MeasureSpec.makeMeasureSpec((int) (windowHeight * maxHeightScale), MeasureSpec.AT_MOST);
            }
        }
        if (maxWidthScale > 0f && maxWidthScale < 1f && windowWidth > 0) {
            if (widthSize > windowWidth * maxWidthScale) {
                // The float product is truncated, so a 1081-pixel-wide screen at scale 0.5 gives a
                // cap of 540.
                wSpec = MeasureSpec.makeMeasureSpec((int) (windowWidth * maxWidthScale), MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(wSpec, hSpec);
    }
}
