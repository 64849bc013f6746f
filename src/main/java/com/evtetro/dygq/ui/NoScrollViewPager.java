/*
 * A ViewPager whose touch paging can be switched off while setCurrentItem still pages in code. The
 * two setCurrentItem overrides and scrollTo only delegate to the base class.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setNoScroll(false) is called.
     */
    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when disabled means the pager neither intercepts nor consumes drags, so
        // touches reach the child views.
        return (scrollEnabled) ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (scrollEnabled) ? super.onTouchEvent(ev) : false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    // the argument is stored as is: true allows paging by touch
    public void setNoScroll(boolean noScroll) {
        this.scrollEnabled = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
