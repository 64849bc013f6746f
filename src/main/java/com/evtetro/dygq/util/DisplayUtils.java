/*
 * Static helpers for density conversion, screen and view sizes, UTF-8 URL encoding and duration
 * formatting. Each method stands alone, and the size methods put the width at index 0 and the
 * height at index 1.
 */
package com.evtetro.dygq.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 页面显示相关工具方法
 *
 */

public class DisplayUtils {

    public static int dpToPx(Context context, double dps) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10.3 dp at
        // density 2.0 is 20.6, plus 0.5 is 21.1, which casts to 21.
        return (int) (dps * scale + 0.5);
    }

    public static String urlEncode(String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, "UTF-8");
    }

    /**
     * 获取屏幕尺寸，返回为定义为定长int[2]数组
     */
    public static int[] getScreenSize(Activity activity) {
        int[] screenSize = new int[2];
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenSize[1] = metrics.heightPixels;
        screenSize[0] = metrics.widthPixels;
        return screenSize;
    }

    /**
     * get View's width and height
     */
    public static int[] getViewSize(View view) {
        int[] size = new int[2];
        // Both specs are UNSPECIFIED, so the result is the size the view asks for without
        // constraints, not its laid-out size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        size[1] = view.getMeasuredHeight();
        size[0] = view.getMeasuredWidth();
        return size;
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity
     * @return
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 格式化时长显示 mm:ss hh:mm:ss
     *
     * @param time2
     * @return
     */
    public static String formatDuration(int time2) {

        // The input is in milliseconds, and any remainder below one second is dropped.
        int time = time2 / 1000;
        int h = time / 3600;
        int m = (time - h * 3600) / 60;
        int s = time - h * 3600 - m * 60;
        String strDuration = "";
        // Hours appear only when they are non-zero: 3725000 ms gives "01:02:05" and 65000 ms gives
        // "01:05". Hours of 10 or more print without a leading zero.
        if (h != 0) {
            if (h < 10) {
                strDuration += "0" + h + ":";
            } else {
                strDuration += h + ":";
            }
        }
        if (m < 10) {
            strDuration += "0" + m + ":";
        } else {
            strDuration += m + ":";
        }
        if (s < 10) {
            strDuration += "0" + s;
        } else {
            strDuration += s;
        }
        return strDuration;
    }


    public static int pxToDp(Context context, double px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding as dpToPx, in the other direction.
        return (int) (px / scale + 0.5);
    }

}
