/*
 * Wraps a single ChangeScreenTipView, built with this view's own AttributeSet and pinned to the
 * bottom at its content size, with a p2 margin on every side over a translate-coloured background.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;

/**
 * 切屏提示view
 */
public class LiveChangeScreenView extends RelativeLayout {
    public LiveChangeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ChangeScreenTipView mTextView = new ChangeScreenTipView(context, attrs);

        // 参数以及addView操作
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int padding = getResources().getDimensionPixelOffset(R.dimen.p2);
        mParams.setMargins(padding, padding, padding, padding);
        addView(mTextView, mParams);
        setBackgroundResource(R.color.translate);
    }

}
