/*
 * Builds a small fixed-size tip badge: a white "切换" label with a left margin over a translucent
 * black background, plus a white right triangle in its lower-left corner, placed using the same
 * fixed height that onMeasure forces.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;

/**
 * 切换画面提示框
 */

public class ChangeScreenTipView extends RelativeLayout {

    /**
     * Field initialisers run after the superclass constructor, so resources are already available;
     * these sizes set both the measured size and the triangle's position.
     */
    float maxwidth = getResources().getDimensionPixelOffset(R.dimen.p30);
    float maxheight = getResources().getDimensionPixelOffset(R.dimen.p14);

    public ChangeScreenTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView tv_choose_author = new TextView(context);
        tv_choose_author.setText("切换");
        tv_choose_author.setTextColor(Color.parseColor("#ffffff"));
        tv_choose_author.setTextSize(9);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.p9), 0, 0, 0);
        addView(tv_choose_author, params);
        postInvalidate();
        // Setting a background also lets this ViewGroup run onDraw, which paints the triangle.
        setBackgroundResource(R.color.black_unt_40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        Path path = new Path();
        //lineTwidth是三角形到左下角的边距
        int lineTwidth = getResources().getDimensionPixelOffset(R.dimen.p2);
        //左下角直角三角形的直角边长
        int sqlen = getResources().getDimensionPixelOffset(R.dimen.p5);

        // The right angle sits at (inset, maxheight - inset); for example, inset 2, leg 5 and
        // height 14 give corners (2,7), (2,12) and (7,12).
        path.moveTo(lineTwidth, maxheight - lineTwidth - sqlen);
        path.lineTo(lineTwidth, maxheight - lineTwidth);
        path.lineTo(lineTwidth + sqlen, maxheight - lineTwidth);
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size that super measured, so the parent's specs are ignored for this view's
        // own size.
        setMeasuredDimension((int) maxwidth, (int) maxheight);
    }
}
