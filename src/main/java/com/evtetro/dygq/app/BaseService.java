/*
 * Base class for the app's services: each instance registers with ServiceStack while it is alive
 * and can send intents as local broadcasts. onBind returns null, so these services can be started
 * but not bound.
 */
package com.evtetro.dygq.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.evtetro.dygq.app.manager.ServiceStack;

/**
 * App种的Service基类
 *
 */
public class BaseService extends Service {
    private androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;

    /**
     * Valid only after onCreate, which is where localBroadcastManager is set.
     */
    protected void dispatchIntent(Intent intent) {
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here lets MyApp.releaseAll reach this service through
        // ServiceStack.stopAllServices; onDestroy removes it again.
        ServiceStack.addService(this);
        localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceStack.removeService(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
