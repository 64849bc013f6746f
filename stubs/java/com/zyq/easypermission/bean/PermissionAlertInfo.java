// Stand-in for zyq EasyPermission (not served by Maven Central): the title and message explaining a permission request.
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {
    public final String title, message;

    public PermissionAlertInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
