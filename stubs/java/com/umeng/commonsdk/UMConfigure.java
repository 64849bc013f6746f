// Stand-in for Umeng analytics (a hosted service, not rebuilt): SDK set-up; no-op apart from remembering the context for ContextUtil.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Only the context is kept here, and the app key and channel are ignored; the Umeng SDK uses
     * them to set itself up.
     */
    public static void preInit(Context context, String appKey, String channel) {
        ContextUtil.setContext(context);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        ContextUtil.setContext(context);
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }
}
