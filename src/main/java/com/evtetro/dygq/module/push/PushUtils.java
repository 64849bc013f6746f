/*
 * Static helpers for the push module: device vendor checks, reading a tapped push's intent extras
 * into a PushPayload, keeping the current registration id in private SharedPreferences, and
 * posting registration and read reports to the server through OkgoUtils. saveRegId reads the
 * stored id first, so an unchanged id is not written again.
 */
package com.evtetro.dygq.module.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.LinkedHashMap;

public class PushUtils {

    /**
     * Name of the preferences file; the id itself is stored under the key "regid".
     */
    private static final String PREF_NAME = "push_message_regid";

    /**
     * 判断是否是华为emui系统
     */
    public static Boolean isEmui() {
        // Calls the hidden SystemProperties.get by reflection to read the EMUI API level; a
        // missing or non-numeric value makes parseInt throw, and that or any reflection failure is
        // logged and yields false. Levels above 5 count, e.g. "9" gives true and "5" false.
        try {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", new Class<?>[]{String.class});
            String emuiApiLevel = (String) getMethod.invoke(classType, "ro.build.hw_emui_api_level");
            return Integer.parseInt(emuiApiLevel) > 5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 判断是否是小米设备
     */
    public static Boolean isXiaomiDevice() {
        // Matching ignores case, so "Xiaomi" and "XIAOMI" both count.
        String os = Build.MANUFACTURER;
        String message = "os:" + os;
        return "xiaomi".equalsIgnoreCase(os);
    }

    /**
     * 解析PushPayload
     */
    public static PushPayload parsePushPayload(Intent intent) {

        PushPayload payload = null;
        Gson gson = new Gson();
        // A null intent yields null; otherwise every field comes from a string extra and is null
        // when that extra is absent.
        if (intent != null) {
            payload = new PushPayload();
            payload.setId(intent.getStringExtra("id"));
            payload.setModelId(intent.getStringExtra("modelid"));
            payload.setTypeId(intent.getStringExtra("typeid"));
            payload.setUrl(intent.getStringExtra("url"));
            payload.setTitle(intent.getStringExtra("title"));
            payload.setContent(intent.getStringExtra("content"));
            payload.setPushId(intent.getStringExtra("push_id"));
            // The vivo message id is read only on vivo devices.
            if (PushUtils.isVivo()) {
                payload.setMessageId(intent.getStringExtra("vivo_push_messageId"));
            }
        }

        return payload;
    }

    /**
     * 获取缓存的pushregid
     */
    public static String getSavedRegId(Context context) {

        SharedPreferences settings = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        // Falls back to an empty string when no id is stored.
        String regId = settings.getString("regid", "");
        return regId;
    }

    /**
     * 判断是否是华为设备
     */
    public static boolean isHuawei() {
        String os = Build.MANUFACTURER;
        return "huawei".equalsIgnoreCase(os);
    }

    /**
     * 判断是否是oppo设备
     */
    public static boolean isOppo() {
        String os = Build.MANUFACTURER;
        return "oppo".equalsIgnoreCase(os);
    }

    /**
     * 判断是否是vivo设备
     */
    public static boolean isVivo() {
        String os = Build.MANUFACTURER;
        return "vivo".equalsIgnoreCase(os);
    }

    /**
     * 判断是否是小米设备
     */
    public static boolean isXiaomi() {
        String os = Build.MANUFACTURER;
        return "xiaomi".equalsIgnoreCase(os);
    }

    /**
     * 上报推送消息id
     */
    public static void uploadPushId(Context context,String regId,String push_id, FileDownloader.DownloadCallback download) {
        // Reports a push as read by sending the registration id and push id to the read URL with
        // user params appended; the caller's callback receives the outcome.
        String wgs_url = ApiUrls.pushReadUrl;
        String query_url = ApiUrls.appendUserParams(context, wgs_url);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("registration_id", regId);
        linkedHashMap.put("push_id", push_id);
        // Appending the current time in milliseconds gives each request its own tag.
        String url_tag = query_url + new Date().getTime();
        OkgoUtils.requestCall(context, query_url, download, CacheMode.NO_CACHE, url_tag, linkedHashMap);

    }

    /**
     * 上传注册消息
     */
    public static void uploadRegistration(Context context, String regId, String platform) {

        // Sends the registration id and platform name ("huawei" or "xiaomi" from the callers here)
        // to the bind URL; the callback only defers to its base class.
        String wgs_url = ApiUrls.pushBindUrl;
        String query_url = ApiUrls.appendUserParams(context, wgs_url);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("registration_id", regId);
        linkedHashMap.put("platform", platform);
        String url_tag = query_url + new Date().getTime();
        OkgoUtils.requestCall(context, query_url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);

            }
        }, CacheMode.NO_CACHE, url_tag, linkedHashMap);
    }

    /**
     * 保存regid
     */
    public static void saveRegId(Context context, String regid) {
        // Writes only when the id differs from the stored one, and commit() writes synchronously.
        String regId = getSavedRegId(context);
        if (!regId.equals(regid)) {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("regid", regid);
            editor.commit();
        }
    }
}
