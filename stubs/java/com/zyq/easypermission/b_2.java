// Stand-in for zyq EasyPermission (not served by Maven Central): the request builder; checks permissions with ContextCompat and asks the current activity for the missing ones.
package com.zyq.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zyq.easypermission.g.c_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    int requestCode;
    String[] permissions = new String[0];
    f_2 result;
    private c_2 alertInfo;

    public static b_2 a() {
        return new b_2();
    }

    public boolean k(String... permissions) {
        return denied(permissions).isEmpty();
    }

    static List<String> denied(String... permissions) {
        Context context = d_2.f().application;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public b_2 p(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public b_2 o(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public b_2 m(c_2 alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public b_2 q(f_2 result) {
        this.result = result;
        return this;
    }

    public void w() {
        Activity activity = d_2.f().current;
        if (k(permissions) || activity == null) {
            d_2.f().report(this);
            return;
        }
        d_2.f().pending.put(requestCode, this);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
