// Stand-in for OPPO (HeyTap) push (needs the ColorOS push service, not rebuilt): push is not supported here; registration reports an error and no id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        // Fixed false here; the real call checks the device.
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onRegister(-1, null);
    }

    public static void requestNotificationPermission() {
    }
}
