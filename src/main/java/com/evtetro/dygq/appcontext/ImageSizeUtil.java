/*
 * Converts dp to pixels by screen density, rounding half up for positive values: 10 dp at density
 * 2.75 gives 27.5 + 0.5, which truncates to 28.
 */
package com.evtetro.dygq.appcontext;

import android.content.Context;

public class ImageSizeUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPixelSize(Context context, float dp) { return dp2px(context, dp); }
    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }
}
