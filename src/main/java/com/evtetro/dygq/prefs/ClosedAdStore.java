/*
 * Keeps the set of ads the user has closed as a single JSON map, keyed by ad id and stored under
 * one preference key. Each call reloads the whole map, changes it and writes it all back.
 * saveClosedAd also purges entries whose timeout has passed before adding the new one. getClosedAd
 * and removeClosedAd read the map, and removeClosedAd writes it back only when the id exists.
 */
package com.evtetro.dygq.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * 关闭的软件广告数据缓存
 */
public class ClosedAdStore {

    // settings文件名
    private static final String AD_SETTING_PREFS = "my_ad_setting";
    // 存储已关闭广告的key
    private static final String CLOSED_AD_KEY = "my_closed_ad";
    /**
     * Shared by all instances. It converts the map to and from JSON.
     */
    private static final Gson gson = new Gson();
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public ClosedAdStore(Context context) {
        this.prefs = context.getSharedPreferences(AD_SETTING_PREFS, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    private Map<String, AdSetting> loadClosedAds() {
        // The "{}" default makes the first load give an empty map rather than null.
        String closedAds = prefs.getString(CLOSED_AD_KEY, "{}");
        Type type = new TypeToken<Map<String, AdSetting>>() {
        }.getType();
        return gson.fromJson(closedAds, type);
    }

    public void saveClosedAd(AdSetting adSetting) {

        // Ads with no valid id are ignored and nothing is written.
        if (adSetting == null || !CommonUtil.isValidString(adSetting.getAdId())) {
            return;
        }

        Map<String, AdSetting> closedAds = loadClosedAds();
        if (closedAds.size() > 0) {
            // 清缓存判定时间
            long currentTime = new Date().getTime() / 1000;
            Iterator iterator = closedAds.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AdSetting> entry = (Map.Entry<String, AdSetting>) iterator.next();
                AdSetting savedAd = entry.getValue();
                // Example: addTime 1000, timeout 60. At now=1061 the difference is 61 > 60, so the
                // entry is removed. At 1060 it is kept.
                if (currentTime - savedAd.getAddTime() > savedAd.getTimeout()) {
                    iterator.remove();
                }
            }
        }
        // 更新数据并覆盖写入缓存
        closedAds.put(adSetting.getAdId(), adSetting);
        // The whole map is rewritten on every call, including the purge above.
        editor.putString(CLOSED_AD_KEY, gson.toJson(closedAds));
        editor.commit();
    }

    public AdSetting getClosedAd(String adID) {
        Map<String, AdSetting> closedAds = loadClosedAds();
        // Entries are purged only inside saveClosedAd, so this returns whatever was last saved
        // under the id, whatever its age.
        return closedAds.get(adID);
    }

    public void removeClosedAd(String adID) {
        Map<String, AdSetting> closedAds = loadClosedAds();
        AdSetting adSetting = closedAds.get(adID);
        // Nothing is written when the id is absent.
        if (adSetting != null) {
            closedAds.remove(adID);
            editor.putString(CLOSED_AD_KEY, gson.toJson(closedAds));
            editor.commit();
        }
    }
}
