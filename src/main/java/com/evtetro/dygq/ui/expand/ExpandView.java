/*
 * Shows a promotion button for a product. The view stays hidden until setData receives a product
 * with promotion data, then shows up to eight characters of the button text and opens
 * SharePicActivity on tap.
 */
package com.evtetro.dygq.ui.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SharePicActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

/**
 * 展示商品推广按钮
 */

public class ExpandView extends LinearLayout {


    public ExpandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_expand, this);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly the p22 dimension whatever the parent offers; the width
        // spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelOffset(R.dimen.p22), MeasureSpec.EXACTLY));
    }

    public void setData(final ProductBean dataBean) {

        if (dataBean != null && dataBean.getPromotion() != null) {

            setVisibility(VISIBLE);

            String buttonText = dataBean.getPromotion().getButton_text();
            // Longer text is cut to eight characters; a ten-character label keeps its first eight.
            if (buttonText.length() > 8) {
                buttonText = buttonText.substring(0, 8);
            }
            TextView button_text = findViewById(R.id.button_text);
            button_text.setText(buttonText);

            // Each call replaces the previous listener, and the cast requires the hosting context
            // to be a BaseActivity.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePicActivity.start((BaseActivity) getContext(), dataBean);
                }
            });


        } else {
            setVisibility(GONE);
        }
    }
}
