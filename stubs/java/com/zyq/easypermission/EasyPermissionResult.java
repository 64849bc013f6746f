// Stand-in for zyq EasyPermission (not served by Maven Central): the result callback, told when the requested permissions are granted or denied.
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {
    public void onPermissionsAccess(int requestCode) {
    }

    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }
}
