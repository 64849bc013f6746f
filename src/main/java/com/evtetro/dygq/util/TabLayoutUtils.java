/*
 * Resizes each tab of the app's TabLayout so that its width equals its label's text width, with a
 * fixed p20 margin on both sides. The work is posted to run after the current layout pass. It
 * reads each tab's label through reflection and rewrites that tab's LayoutParams.
 */
package com.evtetro.dygq.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.tablayout.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    public static void adjustTabWidths(final TabLayout tabLayout) {
        // Posting delays the work until the tabs exist and have usually been measured, so getWidth
        // is often already valid.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Relies on the first child being the strip of tab views, each with a private
                    // textView field.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int margin = tabLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.p20);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View view = mTabStrip.getChildAt(i);
                        // If a tab view class has no field named textView, NoSuchFieldException
                        // ends the loop, and that tab and every later tab keep their old size.
                        Field field = view.getClass().getDeclaredField("textView");
                        field.setAccessible(true);
                        TextView text = (TextView) field.get(view);
                        // Clearing the padding makes the tab exactly as wide as its text.
                        view.setPadding(0, 0, 0, 0);
                        int width = text.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, which gives the text's
                            // natural width when it has not been laid out yet.
                            text.measure(0, 0);
                            width = text.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        view.setLayoutParams(params);
                        view.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
