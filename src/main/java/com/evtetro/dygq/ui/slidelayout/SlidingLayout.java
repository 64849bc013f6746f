/*
 * Wraps an Activity's content so a swipe to the right closes it. The constructor moves the decor
 * view's first child into this layout and places the layout in the decor. Once a rightward drag
 * passes a tenth of the width it is intercepted and the content follows the finger. On release
 * past a third of the width the activity finishes; otherwise the content springs back.
 */
package com.evtetro.dygq.ui.slidelayout;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingLayout extends FrameLayout {
    private final Activity activity;
    private View content;
    private float downX;

    public SlidingLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getRawX() - downX > getWidth() / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Leftward drags clamp to 0, so the content never moves left of its place.
        float dx = Math.max(0, ev.getRawX() - downX);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dx > getWidth() / 3f) {
                    activity.finish();
                } else {
                    content.setTranslationX(0);
                }
                break;
        }
        return true;
    }
}
