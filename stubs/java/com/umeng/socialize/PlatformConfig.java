// Stand-in for Umeng share/sign-in (a hosted service, not rebuilt): platform keys; not needed.
package com.umeng.socialize;

/**
 * The keys are dropped here, where the Umeng SDK keeps them for each platform.
 */
public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaWeibo(String key, String secret, String redirect) {
    }

    public static void setSinaFileProvider(String authority) {
    }
}
