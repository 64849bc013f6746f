// Stand-in for Huawei push (HMS Core, not on this host): an HMS call failure.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
