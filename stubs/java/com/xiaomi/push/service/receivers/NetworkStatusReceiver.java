// Stand-in for Xiaomi push SDK (needs the MIUI push service, not rebuilt): network-change receiver; nothing to tell.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
