/*
 * Draws an on/off switch from two images. The background swaps between two drawables, and a square
 * icon is pinned to the right edge when open and to the left edge when closed, centred vertically.
 * The switch starts open, and changeState is the only way to flip it.
 */
package com.evtetro.dygq.ui.live.land;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;

public class LiveSwitchView extends RelativeLayout {
    ImageView switchBg;
    ImageView switchIcon;
    private boolean isOpen=true;
    private int iconWidth;

    public LiveSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_switch, null);
        initView(view);

        addView(view);
    }

    private void initView(View view) {
        switchBg = (ImageView) view.findViewById(R.id.switch_bg);
        switchIcon = (ImageView) view.findViewById(R.id.switch_icon);
        // The icon is sized as a square of the icon bitmap's pixel width, read once at setup.
        iconWidth=((BitmapDrawable) (getContext().getResources().getDrawable(R.drawable.icon_switch))).getBitmap().getWidth();
        updateView();
    }

    private void updateView() {
        switchBg.setImageResource(isOpen ? R.drawable.bg_switch_r : R.drawable.bg_switch_g);
        LayoutParams layoutParams=new LayoutParams(iconWidth,iconWidth);
        layoutParams.addRule(isOpen?ALIGN_PARENT_RIGHT:ALIGN_PARENT_LEFT);
        layoutParams.addRule(CENTER_VERTICAL);
        switchIcon.setLayoutParams(layoutParams);
    }

    public void changeState(boolean open) {
        isOpen = open;
        updateView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int bgWidth=((BitmapDrawable) (getContext().getResources().getDrawable(R.drawable.bg_switch_g))).getBitmap().getWidth();
        int margin=getResources().getDimensionPixelOffset(R.dimen.p5);
        // The width is then forced to exactly the background bitmap width plus a p5 margin on each
        // side; a 100 px bitmap with a 10 px margin gives 120 px, while the height spec passes
        // through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(bgWidth+margin*2,MeasureSpec.EXACTLY),heightMeasureSpec);
    }
}
