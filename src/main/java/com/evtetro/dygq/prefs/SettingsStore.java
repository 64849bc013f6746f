/*
 * Central settings store backed by the preferences file "sp_setting". It covers metronome values,
 * login and privacy flags, guide read marks, cached ad fields, location and the city list.
 * Range-checked setters silently ignore out-of-range input, so the getters' defaults hold until a
 * valid value is saved. saveCurrentCity and setNoWifiPlay commit first and then send a broadcast,
 * so receivers read the new value. loadCityList answers from the cached response when one exists,
 * and otherwise makes a signed request and caches only successful replies.
 */
package com.evtetro.dygq.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.address.AddressListbean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

/**
 * 应用设置数据存储类
 */
public class SettingsStore {

    // settings文件名
    public final static String PREFS_NAME = "sp_setting";
    // ======================= 除常规登录设置的其它设置 ==========================
    public final static String KEY_IS_WIFI_DOWN_APK = "isWifiDownApk";
    public final static String KEY_NO_WIFI_PLAY = "isNoWifiPlay";
    // 游客登录的Key
    public final static String KEY_IS_VISITOR = "isVisitor";
    // 音频缓存文件最大上限
    public static final String KEY_AUDIO_CACHE_LIMIT = "audioCacheLimit";
    // 登录默认选择方式
    public final static String KEY_LOGIN_WAY = "loginway";

    // 节拍速度
    public static final String KEY_SPEED = "speed";
    // 音符索引
    public static final String KEY_NOTE_INDEX = "noteIndex";
    // 节拍
    public static final String KEY_BEAT = "beat";
    // 节拍倒数时间
    public static final String KEY_BEAT_COUNTDOWN_TIME = "beatCountdownTime";
    // 节拍音效
    public static final String KEY_BEAT_SOUND = "beatSoundKey";

    // 用户是否同意了用户协议隐私政策
    public static final String KEY_AGREE_PRIVACY = "agree_privacy";
    // 最近定位过的城市
    public static final String KEY_NEARLY_CITY = "nearly_city";
    // 最新获取到的定位
    public static final String KEY_CURRENT_CITY = "current_city";
    // 互动直播使用指引阅读标记Key
    public final static String KEY_INTERACT_LIVE_GUIDE_READ = "interact_live_guide_is_read";
    // 互动直播实名认证阅读标记Key
    public final static String KEY_INTERACT_LIVE_REAL_NAME_TIP_READ = "interact_live_real_name_tip_is_read";
    // 互动直播填写弹幕打开开关标记Key
    public final static String KEY_DANMAKU_SWITCH = "danmaku_switch";
    //获取城市列表接口缓存key
    public final static String KEY_CITY_LIST = "spFiled_city_list";
    //DIY二维码说明阅读标记Key
    public final static String KEY_DIY_QRCODE_GUIDE_READ = "diy_qrcode_guide_is_read";

    //登录提示日期记录
    public final static String KEY_LOGIN_GUIDE_TIP_DATE = "login_guide_tip_date";

    //今日已使用的免费时间点date
    public static final String KEY_USED_TIME_POINT_DATE = "used_time_point_date";

    //广告缓存标题字段
    public final static String KEY_AD_TITLE = "ad_title";
    //广告缓存广告图片路径字段
    public final static String KEY_AD_PICTURE_PATH = "ad_picture_path";
    //广告缓存广告图片URL字段
    public final static String KEY_AD_PICTURE_URL = "ad_picture_url";
    //该广告是否显示过的开关字段
    public final static String KEY_AD_HAD_SHOW = "ad_hadShow";
    //广告点击关闭后系统时间戳
    public final static String KEY_AD_CLOSE_TIME = "ad_close_time";

    //定位城市更新的广播Action
    public final static String ACTION_UPDATE_LOCAL_CITY = "UPDATE_LOCAL_CITY";

    //网络使用限制改变的广播Action
    public final static String ACTION_UPDATE_NETLIMIT = "UPDATE_NETLIMIT";

    /**
     * Public, so other code can read or write "sp_setting" directly. One editor is reused by every
     * setter.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Kept only for sending the two broadcasts.
     */
    Context context;

    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        this.context = context;
    }

    /**
     * 0 means unset, because setLoginWay never stores values of 0 or below.
     */
    public int getLoginWay() {
        return this.prefs.getInt(KEY_LOGIN_WAY, 0);
    }


    public void markDiyQrcodeGuideRead() {
        this.editor.putBoolean(KEY_DIY_QRCODE_GUIDE_READ, true);
        editor.commit();
    }

    /**
     * 开屏广告设置刷新广告关闭时间时使用
     */
    public void setAdCloseTime(long adCloseTime) {
        // Pairs with getAdCloseTime, whose default of 0 means no close time has been recorded.
        this.editor.putLong(KEY_AD_CLOSE_TIME, adCloseTime);
        editor.commit();
    }

    //保存节拍倒数时间
    public void setBeatCountdownTime(String value) {
        // Invalid strings are ignored and the previous value stays.
        if (CommonUtil.isValidString(value)) {
            this.editor.putString(KEY_BEAT_COUNTDOWN_TIME, value);
            editor.commit();
        }
    }

    //保存节拍音效
    public void setBeatSoundKey(String value) {
        if (CommonUtil.isValidString(value)) {
            this.editor.putString(KEY_BEAT_SOUND, value);
            editor.commit();
        }
    }

    //保存登录提示日期
    public void setLoginGuideTipDate(String value) {
        // Stored as given with no check, so null or empty values are written as well.
        this.editor.putString(KEY_LOGIN_GUIDE_TIP_DATE, value);
        editor.commit();
    }

    //保存已使用免费时间点日期
    public void setUsedTimePointDate(String value) {
        this.editor.putString(KEY_USED_TIME_POINT_DATE, value);
        editor.commit();
    }

    //保存下载过的广告图片存储地址；
    public void setAdPicturePath(String path) {

        // No check, unlike the beat setters, so any path, including empty, is stored.
        this.editor.putString(KEY_AD_PICTURE_PATH, path);
        editor.commit();
    }

    //保存广告图片URL；
    public void setAdPictureUrl(String pictureUrl) {

        this.editor.putString(KEY_AD_PICTURE_URL, pictureUrl);
        editor.commit();
    }

    //更新广告的所有数据
    public void resetAd(String title) {
        // The empty strings and false written here equal the getters' defaults, so after a reset
        // the ad reads as never downloaded or shown. All four fields go in one commit.
        this.editor.putString(KEY_AD_TITLE, title);
        // 清除原广告图片路径
        this.editor.putString(KEY_AD_PICTURE_PATH, "");
        // 清除原广告图片URL
        this.editor.putString(KEY_AD_PICTURE_URL, "");
        // 清除广告是否显示过的记录
        this.editor.putBoolean(KEY_AD_HAD_SHOW, false);
        // 保存全部修改
        editor.commit();
    }


    public void setAudioCacheLimit(int audioCacheLimit) {
        // Values below 100 are dropped, and 100 is also the getter default, so the stored limit is
        // never under 100.
        if (audioCacheLimit >= 100) {
            this.editor.putInt(KEY_AUDIO_CACHE_LIMIT, audioCacheLimit);
            editor.commit();
        }
    }

    public void setWifiDownApk(boolean isAuto) {

        this.editor.putBoolean(KEY_IS_WIFI_DOWN_APK, isAuto);
        editor.commit();
    }

    public void setBeat(int beat) {
        // Only 1 to 16 is accepted. getBeat defaults to 4.
        if (beat >= 1 && beat <= 16) {
            this.editor.putInt(KEY_BEAT, beat);
            editor.commit();

        }
    }

    public void setNoteIndex(int index) {
        // Only 0 to 5 is accepted. getNoteIndex defaults to 2.
        if (index >= 0 && index <= 5) {
            this.editor.putInt(KEY_NOTE_INDEX, index);
            editor.commit();
        }
    }

    public void setSpeed(int speed) {
        // Only 10 to 360 is accepted. For example, setSpeed(400) changes nothing and getSpeed
        // keeps returning the previous value, or 60.
        if (speed >= 10 && speed <= 360) {
            this.editor.putInt(KEY_SPEED, speed);
            editor.commit();
        }
    }

    public void setDanmakuSwitch(boolean switchOn) {
        this.editor.putBoolean(KEY_DANMAKU_SWITCH, switchOn);
        editor.commit();
    }

    public void saveCurrentCity(AddressBean address) {
        // Stamps the caller's own object with the save time in milliseconds. getCurrentCity uses
        // this stamp to reject entries from another day.
        long currentTimeMillis = System.currentTimeMillis();
        address.setCreatedTime(currentTimeMillis);
        Gson gson = new Gson();
        String addressInfo = gson.toJson(address);
        this.editor.putString(KEY_CURRENT_CITY, addressInfo);
        editor.commit();
        //保存定位后发送广播
        Intent intent = new Intent(SettingsStore.ACTION_UPDATE_LOCAL_CITY);
        // Sent after commit, so listeners that call getCurrentCity get the new city.
        context.sendBroadcast(intent);
        LogUtils.log("更新定位并发送广播");
    }

    public void setLoginWay(int loginWay) {
        // Non-positive values are ignored, which keeps 0 as the unset marker.
        if (loginWay > 0) {
            // 保存用户设置登录方式
            this.editor.putInt(KEY_LOGIN_WAY, loginWay);
            editor.commit();
        }
    }

    /**
     * Builds a ";"-joined list with the new entry first, then the old entries minus duplicates,
     * capped at 3. Example: old "A;B;C" plus new "D": D is count 1, A makes 2, B makes 3 and the
     * loop stops, giving "D;A;B". With new "B": B is skipped, giving "B;A;C".
     */
    public void addNearlyCity(String locationJson) {
        String temp = locationJson;
        // 取得旧最近定位地址列表
        String city = this.prefs.getString(KEY_NEARLY_CITY, null);
        // No previous list means the new entry is stored alone.
        if (city != null) {
            String[] cities = city.split(";");
            int count = 1;
            for (int i = 0; i < cities.length; i++) {
                if (cities[i].equals(locationJson)) {
                    // 不添加重复地址
                    continue;
                } else {
                    temp = temp + ";" + cities[i];
                    count += 1;
                }
                // Checked only after an append, so a skipped duplicate never ends the loop.
                if (count == 3) {
                    // 最近定位地址最大保存3个
                    break;
                }
            }
        }
        // 保存最新最近定位地址列表，覆盖旧的
        this.editor.putString(KEY_NEARLY_CITY, temp);
        editor.commit();
    }

    /**
     * 改变网络使用限制后广播刷新对应刷新的界面
     */
    public void setNoWifiPlay(boolean noWifiPlay) {
        this.editor.putBoolean(KEY_NO_WIFI_PLAY, noWifiPlay);
        editor.commit();
        //向限制网络的activity发出广播更新页面
        Intent intent = new Intent(SettingsStore.ACTION_UPDATE_NETLIMIT);
        context.sendBroadcast(intent);
    }

    public void markPrivacyAgreed() {
        this.editor.putBoolean(KEY_AGREE_PRIVACY, true);
        editor.commit();
    }

    public int getAudioCacheLimit() {
        return this.prefs.getInt(KEY_AUDIO_CACHE_LIMIT, 100);
    }

    public int getBeat() {
        return this.prefs.getInt(KEY_BEAT, 4);
    }

    //获取节拍倒数时间
    public String getBeatCountdownTime() {
        return this.prefs.getString(KEY_BEAT_COUNTDOWN_TIME, null);
    }

    public int getNoteIndex() {
        return this.prefs.getInt(KEY_NOTE_INDEX, 2);
    }

    //获取节拍音效
    public String getBeatSoundKey() {
        return this.prefs.getString(KEY_BEAT_SOUND, null);
    }

    public int getSpeed() {
        return this.prefs.getInt(KEY_SPEED, 60);
    }

    /**
     * 清除所有设置、包括登录信息
     */
    public void clear() {
        // Removes every key in "sp_setting" only. Other preference files are untouched.
        this.editor.clear();
        editor.commit();
    }

    //得到广告的关闭时间
    public long getAdCloseTime() {
        // 0 means no close time has been saved.
        return this.prefs.getLong(KEY_AD_CLOSE_TIME, 0);
    }

    //得到广告图片的URL
    public String getAdPictureUrl() {
        return this.prefs.getString(KEY_AD_PICTURE_URL, "");
    }

    //得到广告图片的存储地址
    public String getAdPicturePath() {
        return this.prefs.getString(KEY_AD_PICTURE_PATH, "");
    }

    //得到广告的标题
    public String getAdTitle() {
        return this.prefs.getString(KEY_AD_TITLE, "");
    }

    /**
     * When a cached response exists, it is parsed and the callback runs synchronously. Otherwise a
     * signed request is made and the callback runs only if the reply succeeds. The cache has no
     * expiry, so once a response is stored, every later call uses it.
     */
    public void loadCityList(BaseActivity baseActivity, CityListCallback callback) {
        // 有效的本地城市数据缓存
        String response = prefs.getString(KEY_CITY_LIST, null);
        if (CommonUtil.isValidString(response)) {
            AddressListbean addressListbean = new Gson().fromJson(response, AddressListbean.class);
            callback.onCityListLoaded(addressListbean.getData());
        } else {
            String requestUrl = ApiUrls.areaCityUrl();
            // The timestamp is in seconds and is used both in the query and in the string that
            // gets signed.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The signed string repeats device, site and timestamp in a fixed order followed by a
            // constant suffix. Its MD5 is sent as the signature.
            String signature = "GET:device=android&site=1&timestamp=" + timestamp + "YOUR_API_SIGN_SECRET";
            String cityUrl = requestUrl + "&site=1&timestamp=" + timestamp + "&signature="
                    + CommonUtil.md5(signature);
            LogUtils.log("url:" + cityUrl);
            baseActivity.requestWithCallback(cityUrl,
                    new FileDownloader.DownloadCallback() {
                        @Override
                        public void onResponse(String response) throws Exception {
                            super.onResponse(response);
                            AddressListbean addressListbean = new Gson().fromJson(response, AddressListbean.class);
                            // Only replies with error "0" are cached and delivered. Other replies
                            // never invoke the callback.
                            if (addressListbean != null && "0".equals(addressListbean.getError())) {
                                editor.putString(KEY_CITY_LIST, response);
                                editor.commit();
                                callback.onCityListLoaded(addressListbean.getData());
                            }
                        }
                    });
        }
    }

    /**
     * 返回是否有打开弹幕
     */
    public boolean isDanmakuSwitchOn() {
        // Danmaku defaults to on when nothing is stored.
        return this.prefs.getBoolean(KEY_DANMAKU_SWITCH, true);
    }

    public AddressBean getCurrentCity() {
        String locationStr = prefs.getString(KEY_CURRENT_CITY, null);
        // Returns a city only when it was saved on the same day as now. Otherwise, or when nothing
        // is stored, it returns null.
        if (CommonUtil.isValidString(locationStr)) {
            long todayMillis = System.currentTimeMillis();
            Gson gson = new Gson();
            AddressBean fromJson = gson.fromJson(locationStr, AddressBean.class);
            long createdTime = fromJson.getCreatedTime();
            //没有创建时间时为定位对象创建时间赋值
            if (createdTime == 0) {
                fromJson.setCreatedTime(todayMillis);
            }
            Date today = new Date(todayMillis);
            Date createdDate = new Date(fromJson.getCreatedTime());
            boolean isSameDay = false;
            try {
                // Any exception leaves isSameDay false, so the method returns null.
                isSameDay = CommonUtil.isSameDay(today, createdDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isSameDay) {
                return fromJson;
            }
        }
        return null;
    }

    public String getLoginGuideTipDate() {
        return this.prefs.getString(KEY_LOGIN_GUIDE_TIP_DATE, "");
    }

    public String getNearlyCity() {
        return this.prefs.getString(KEY_NEARLY_CITY, null);
    }

    public String getUsedTimePointDate() {
        return this.prefs.getString(KEY_USED_TIME_POINT_DATE, "");
    }

    public void markInteractLiveGuideRead() {
        this.editor.putBoolean(KEY_INTERACT_LIVE_GUIDE_READ, true);
        editor.commit();
    }

    public void markInteractLiveRealNameTipRead() {
        this.editor.putBoolean(KEY_INTERACT_LIVE_REAL_NAME_TIP_READ, true);
        editor.commit();
    }

    /**
     * These four are aliases that forward to the interact-live guide and real-name tip methods
     * below.
     */
    public void markGuideShown() { markInteractLiveGuideRead(); }
    public boolean isGuideShown() { return isInteractLiveGuideRead(); }
    public void markRealNameTipHidden() { markInteractLiveRealNameTipRead(); }
    public boolean isRealNameTipHidden() { return isInteractLiveRealNameTipRead(); }

    public boolean isPrivacyAgreed() {
        return this.prefs.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public boolean isWifiDownApk() {
        // Auto-download on Wi-Fi defaults to true when unset.
        return this.prefs.getBoolean(KEY_IS_WIFI_DOWN_APK, true);
    }

    public boolean isNoWifiPlay() {
        return this.prefs.getBoolean(KEY_NO_WIFI_PLAY, false);
    }

    public boolean isDiyQrcodeGuideRead() {
        return this.prefs.getBoolean(KEY_DIY_QRCODE_GUIDE_READ, false);
    }

    public boolean isInteractLiveGuideRead() {
        return this.prefs.getBoolean(KEY_INTERACT_LIVE_GUIDE_READ, false);
    }

    public boolean isInteractLiveRealNameTipRead() {
        return this.prefs.getBoolean(KEY_INTERACT_LIVE_REAL_NAME_TIP_READ, false);
    }

    public String getLoginWayName() {
        // Maps the stored codes 1 to 7 to display labels. The unset 0, or any other value, gives
        // null.
        switch (getLoginWay()) {
            case 1:
                return "手机号登录";
            case 2:
                return "邮箱登录";
            case 3:
                return "昵称登录";
            case 4:
                return "QQ登录";
            case 5:
                return "微信登录";
            case 6:
                return "微博登录";
            case 7:
                return "短信验证登录";
        }
        return null;
    }

    /**
     * Receives the parsed city list, either during loadCityList from the cache or later from the
     * network reply.
     */
    public interface CityListCallback {
        void onCityListLoaded(ArrayList<AddressBean> data);
    }
}
