// Stand-in for vivo push (needs the Funtouch push service, not rebuilt): receiver base; nothing is ever pushed.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here; the vivo SDK's receiver passes pushed messages on to its callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
