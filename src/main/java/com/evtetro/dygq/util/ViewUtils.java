/*
 * Sets a ViewPager2's height to the measured height of a given page view, after that view has been
 * laid out.
 */
package com.evtetro.dygq.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class ViewUtils {

    public static void syncPagerHeight(View view, ViewPager2 viewPager) {
        if (view != null) {
            // Posted so the view has been inflated and laid out, and getWidth returns its real
            // width.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // 使填充视图完资源之后调整显示高度
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                    // An exact width with an unspecified height gives the content's full height at
                    // the current width.
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.UNSPECIFIED);
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    // Changes the height and requests layout only when the height differs, so
                    // repeated calls do not cause needless layout passes. The pager's params must
                    // be LinearLayout.LayoutParams.
                    if (layoutParams.height != view.getMeasuredHeight()) {
                        layoutParams.height = view.getMeasuredHeight();
                        viewPager.requestLayout();
                    }
                }
            });
        }
    }


}
