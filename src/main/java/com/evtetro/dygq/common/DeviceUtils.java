/*
 * Static helpers that read device facts: the IMEI through TelephonyManager, gated on the
 * phone-state permission, plus release string, model, brand, default language and available
 * locales read straight from Build and Locale. They hold no state and can be called in any order.
 */
package com.evtetro.dygq.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceUtils {
    /**
     * 获取 IMEI 设备识别码
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context ctx) {
        TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        // There are three outcomes: null when the telephony service is unavailable, an empty
        // string when READ_PHONE_STATE is not granted, otherwise whatever getDeviceId returns, so
        // callers must handle both null and empty.
        if (manager != null) {
            imei = androidx.core.content.ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED ? "" : manager.getDeviceId();
        } else {
            imei = null;
        }
        return imei;
    }

    /**
     * 获取系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取机型
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取品牌
     */
    public static String getBrand() {
        return Build.BRAND;


    }

    /**
     * 获取设备默认语言
     *
     * @return String
     */
    public static String getLanguage2() {
        // Only the language code is returned, e.g. a zh_CN default gives "zh" with no country.
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * 获取可用的 locales
     */
    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }
}
