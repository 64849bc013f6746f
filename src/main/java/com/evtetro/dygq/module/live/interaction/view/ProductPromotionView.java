/*
 * Collapsed promotion strip for a product. It is always measured at the p22 dimension height,
 * hidden when there is no product or no promotion, and when visible a tap opens the share-picture
 * screen for that product.
 */
package com.evtetro.dygq.module.live.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SharePicActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;

/**
 * 商品购买详情展开页面
 */
public class ProductPromotionView extends LinearLayout {

    public ProductPromotionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_expand_v2, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is replaced with an EXACTLY spec, so the strip is always p22
        // tall whatever the parent offers or the content needs.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelOffset(R.dimen.p22), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(final ProductBean product) {
        if (null == product || null == product.getPromotion()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The listener is replaced on every setData, so a tap always shares the most recently
            // set product.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires the host context to be a BaseActivity.
                    SharePicActivity.start((BaseActivity) getContext(), product);
                }
            });
        }
    }

}
