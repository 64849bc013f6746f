// Stand-in for notchlib (not served by Maven Central): the notch manager; lets the window draw into the cutout and reports that the screen has no notch.
package com.smarx.notchlib;

import android.app.Activity;
import android.view.WindowManager;

public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    public void setDisplayInNotch(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }

    public void getNotchInfo(Activity activity, INotchScreen.NotchScreenCallback callback) {
        // Always no notch and null rects; notchlib reads the device's real cutout.
        callback.onResult(new INotchScreen.NotchScreenInfo());
    }
}
