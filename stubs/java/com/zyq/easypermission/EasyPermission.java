// Stand-in for zyq EasyPermission (not served by Maven Central): the request builder; checks permissions with ContextCompat and asks the current activity for the missing ones.
package com.zyq.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
    int requestCode;
    String[] permissions = new String[0];
    EasyPermissionResult result;
    private PermissionAlertInfo alertInfo;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public boolean hasPermission(String... permissions) {
        return denied(permissions).isEmpty();
    }

    static List<String> denied(String... permissions) {
        Context context = EasyPermissionHelper.getInstance().application;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Kept here but never used, so no explanation dialog appears as it does in the library when
     * permissions are refused.
     */
    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public void requestPermission() {
        Activity activity = EasyPermissionHelper.getInstance().current;
        if (hasPermission(permissions) || activity == null) {
            EasyPermissionHelper.getInstance().report(this);
            return;
        }
        EasyPermissionHelper.getInstance().pending.put(requestCode, this);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
