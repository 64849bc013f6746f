// Stand-in for notchlib (not served by Maven Central): the notch manager; lets the window draw into the cutout and reports that the screen has no notch.
package com.smarx.notchlib;

import android.app.Activity;
import android.view.WindowManager;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void d(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }

    public void b(Activity activity, b_2.b_3 callback) {
        callback.a(new b_2.c_2());
    }
}
