/*
 * Tracks connectivity in a static flag that starts true and becomes false only when a connectivity
 * broadcast reports no connectivity.
 */
package com.evtetro.dygq.module.tencent_cos.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evtetro.dygq.util.LogUtils;

public class TVCNetWorkStateReceiver extends BroadcastReceiver {
    public static boolean connected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        LogUtils.logStub("TVCNetWorkStateReceiver", "connected:" + connected);
    }
}
