/*
 * A square icon button. It inflates its layout, optionally replaces the icon from the la0_icon
 * attribute, and always measures to the p30 dimension whatever the parent asks for. setEnable
 * toggles clickability and dims the icon when disabled.
 */
package com.evtetro.dygq.ui.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class LiveActionItemView extends FrameLayout {
    public boolean isEnable;
    public ImageView icon;
    /**
     * Read once at construction, after the superclass constructor has set up resources.
     */
    public int size = getResources().getDimensionPixelSize(R.dimen.p30);

    public LiveActionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_action_item, null);
        initView(view);
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveActionItemView);
        // When the icon attribute is absent, the layout's own icon stays.
        Drawable background = typedArray.getDrawable(R.styleable.LiveActionItemView_la0_icon);
        if (background != null)
            icon.setImageDrawable(background);
    }

    private void initView(View view) {
        icon = (ImageView) view.findViewById(R.id.icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are forced to exactly size, ignoring the parent's measure specs.
        int measuredSize = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        super.onMeasure(measuredSize, measuredSize);
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        setClickable(isEnable);
        // A disabled item shows its icon at 40% opacity.
        icon.setAlpha(isEnable ? 1f : 0.4f);
    }
}
