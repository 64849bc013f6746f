/*
 * Draws a star rating: a row of five default stars, and setStar clears it and stacks a row of lit
 * stars on top. Each row is a horizontal LinearLayout of ImageViews with a right margin from
 * R.dimen.p3. Rows carry no placement rules in the RelativeLayout, so both start at the same
 * corner and the lit ones cover the first stars.
 */
package com.evtetro.dygq.ui.self;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class StarView extends RelativeLayout {

    int total = 5;
    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        draw(R.drawable.star_default, total);
    }

    /**
     * For example, setStar(3) draws five default stars and then three lit ones over the first
     * three. Any value above 5 draws extra lit stars, and zero or a negative value draws none.
     */
    public void setStar(int current) {
        removeAllViews();
        draw(R.drawable.star_default, total);
        draw(R.drawable.star_light, current);
    }

    private void draw(int icon, int total) {
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int right = getResources().getDimensionPixelOffset(R.dimen.p3);
        layoutParams.setMargins(0, 0, right, 0);
        for (int i = 0; i < total; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(icon);
            layout.addView(imageView, layoutParams);
        }
        addView(layout);
    }
}
