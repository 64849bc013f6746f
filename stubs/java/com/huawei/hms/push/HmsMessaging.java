// Stand-in for Huawei push (HMS Core, not on this host): messaging settings.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private boolean autoInit;

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInit = enabled;
    }
}
