/*
 * Reads and writes two app-wide values, an int status and a map key string, in the private
 * preferences file "my_data_sp". Each setter commits at once, so a later getter sees the new
 * value.
 */
package com.evtetro.dygq.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用程序数据存储
 */
public class AppDataStore {

    private static final String PREFS_NAME = "my_data_sp";// settings文件名
    private static final String APP_STATUS = "f_app_status";// app状态
    private static final String AMAP_KEY = "f_amap_key";// 高德地图key

    private SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused by both setters.
     */
    private SharedPreferences.Editor editor;

    public AppDataStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public String getAmapKey() {
        // Returns null until setAmapKey has stored a value.
        return prefs.getString(AMAP_KEY, null);
    }

    public int getAppStatus() {
        // Returns 0 while no status has been saved.
        return prefs.getInt(APP_STATUS, 0);
    }

    public void setAmapKey(String value) {
        editor.putString(AMAP_KEY, value);
        editor.commit();
    }

    public void setAppStatus(int value) {
        editor.putInt(APP_STATUS, value);
        editor.commit();
    }
}
