/*
 * A RelativeLayout that is always square. It first takes the default width from the parent's spec,
 * then measures itself and its children with an exact width spec for both dimensions. For example,
 * a 300 px wide slot gives a 300 × 300 layout.
 */
package com.evtetro.dygq.ui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class PicGridLayout extends RelativeLayout {

    public PicGridLayout(Context context) {
        super(context);
    }

    public PicGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 先按默认尺寸测量
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        // 子模块的宽高都和父模块的一致
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // Reusing the width spec for the height is what forces the height to match the width.
        heightMeasureSpec = widthMeasureSpec;

        // 迭代设置子模块的高度和宽度一样
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
