// Stand-in for zyq EasyPermission (not served by Maven Central): the helper that tracks the current activity and routes permission results to the waiting request's callback.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public class EasyPermissionHelper {
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();
    final SparseArray<EasyPermission> pending = new SparseArray<>();
    Application application;
    Activity current;

    public static EasyPermissionHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { current = activity; }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { current = activity; }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { if (current == activity) current = null; }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission request = pending.get(requestCode);
        pending.remove(requestCode);
        if (request != null) report(request);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onRequestPermissionsResult(requestCode, null, null, null);
    }

    void report(EasyPermission request) {
        if (request.result == null) return;
        List<String> denied = EasyPermission.denied(request.permissions);
        if (denied.isEmpty()) request.result.onPermissionsAccess(request.requestCode);
        else request.result.onPermissionsDismiss(request.requestCode, denied);
    }
}
