// Stand-in for zyq EasyPermission (not served by Maven Central): the title and message explaining a permission request.
package com.zyq.easypermission.g;

public class c_2 {
    public final String title, message;

    public c_2(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
