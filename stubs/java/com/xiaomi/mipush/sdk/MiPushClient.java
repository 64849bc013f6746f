// Stand-in for Xiaomi push SDK (needs the MIUI push service, not rebuilt): registration yields no token (no callback is delivered).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
