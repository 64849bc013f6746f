// Stand-in for vivo push (needs the Funtouch push service, not rebuilt): an SDK failure.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
