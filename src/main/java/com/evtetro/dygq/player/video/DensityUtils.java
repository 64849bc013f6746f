/*
 * Converts dp to px and back with the context's display density; the camel-case names only forward
 * to these two.
 */
package com.evtetro.dygq.player.video;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.75 is 8.25, plus 0.5
        // gives 8.75, cast to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }
    public static int dipToPx(Context context, float dp) { return dp2px(context, dp); }
    public static int pxToDp(Context context, float px) { return px2dp(context, px); }
}
