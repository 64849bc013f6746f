/*
 * Application class that sets up app-wide services when the process starts and holds static state
 * shared across screens, such as the current song, playlist, album details, account info and UI
 * flags. onCreate stores the instance first, then sets up permissions, the database, the image and
 * music caches, networking and the deep-link router. Analytics and push start only when the stored
 * privacy consent is true. playSong and setPlaylist persist playback state through LastSongStore,
 * and releaseAll tears down downloads, services and activities.
 */
package com.evtetro.dygq.app;

import android.content.Context;
import android.os.Looper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.music.im.chat.ChatManager;
import com.evtetro.dygq.music.im.chat.util.process.MainProcessChecker;
import com.evtetro.dygq.module.push.PushUtils;
import com.evtetro.dygq.moudle.music.CacheManager2;
import com.evtetro.dygq.music.ad.MusicAdCache;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.app.manager.ServiceStack;
import com.evtetro.dygq.prefs.AppDataStore;
import com.evtetro.dygq.prefs.LastSongStore;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.update.AppUpdater;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.evtetro.dygq.util.okgo.SslUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

public class MyApp extends MultiDexApplication {
    public static final String CLOSE_APP_ACTION = "CLOSE_APP";
    /**
     * Set in onCreate. Static helpers such as playSong and setPlaylist pass it to LastSongStore,
     * so they need onCreate to have run first.
     */
    public static MyApp instance;
    public static boolean isInitialized = false;
    private ChatManager chatManager;
    //当前播放的歌曲信息
    public static SongBean currentSong = null;
    public static ArrayList<SongBean> playlist;
    public static boolean isRadio = false;
    public static String albumTitle;
    public static String albumId;
    public static String albumThumb;
    public static String albumUrl;
    /**
     * Starts at 1 and is overwritten from AppDataStore in onCreate.
     */
    public static int appStatus = 1;
    public static boolean isAppBackground = false;
    public static boolean isPlaying = false;
    public static int currentTab = 0;
    public static boolean webCacheSet = false;
    public static int activityCount = 0;
    // 当前登录的账户信息
    public static AccountInfoBean accountInfo;

    public static ProductBean product;

    /**
     * Filled by the vivo and oppo registration callbacks. The Xiaomi branch leaves both unchanged;
     * the Huawei branch sets only pushPlatform.
     */
    public String pushRegId = "";
    public String pushPlatform = "";

    public void onBootHook() {

    }

    /**
     * Cancels the ad cache and updater downloads, then calls ServiceStack.stopAllServices and
     * ActivityStack.finishAll, and last reports the process kill to analytics, which is skipped
     * while instance is still null.
     */
    public static void releaseAll() {
        MusicAdCache.cancelDownloads();
        AppUpdater.cancelDownload();
        ServiceStack.stopAllServices();
        ActivityStack.finishAll();
        if (instance != null) {
            MobclickAgent.onKillProcess(instance);
        }
    }

    /**
     * Only updates the statics. The album fields reach LastSongStore on the next playSong or
     * setPlaylist call, which saves whatever these hold at that moment.
     */
    public static void setAlbumInfo(boolean isRadio, String albumTitle, String albumid, String albumthumb, String albumurl) {
        MyApp.isRadio = isRadio;
        MyApp.albumTitle = albumTitle;
        MyApp.albumId = albumid;
        MyApp.albumThumb = albumthumb;
        MyApp.albumUrl = albumurl;
    }

    public static void setAccountInfo(AccountInfoBean localInfo) {
        accountInfo = localInfo;
    }

    /**
     * Each save writes the whole state, so the playlist and album fields stored are the current
     * statics, not values tied to this song.
     */
    public static void playSong(SongBean cSong) {
        currentSong = cSong;
        LastSongStore lastSongStore = new LastSongStore(instance);
        lastSongStore.saveSong(cSong, playlist, isRadio, albumTitle, albumId, albumThumb, albumUrl);
    }

    public static void setPlaylist(ArrayList<SongBean> cSongs) {
        playlist = cSongs;
        LastSongStore lastSongStore = new LastSongStore(instance);
        lastSongStore.saveSong(currentSong, cSongs, isRadio, albumTitle, albumId, albumThumb, albumUrl);
    }

    /**
     * Replaces the process-wide default socket factory for HttpsURLConnection with the one from
     * SslUtils.
     */
    private void initSsl() {
        HttpsURLConnection.setDefaultSSLSocketFactory(SslUtils.createSocketFactory());
    }

    /**
     * 初始化友盟统计与分享（仅主进程）
     */
    public void initUmeng() {
        // Analytics and sharing are set up only in the main process; other processes of the app
        // skip them.
        if (MainProcessChecker.isMainProcess(this)) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
                    "YOUR_UMENG_APP_KEY");
            UMConfigure.setLogEnabled(false);
            UMConfigure.setProcessEvent(true);
            com.umeng.analytics.MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMShareAPI.get(this);
            this.configSharePlatforms();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    /**
     * 配置分享平台
     */
    public void configSharePlatforms() {
        LogUtils.log("sdk:7.3.5");

        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // All three share platforms use the same FileProvider authority string for file sharing.
        PlatformConfig.setWXFileProvider("com.evtetro.dygq.fileprovider");

        //qq
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.evtetro.dygq.fileprovider");

        //微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setSinaFileProvider("com.evtetro.dygq.fileprovider");
    }

    /**
     * Both getters return the same field, which stays null until initIm runs in the main process.
     */
    public ChatManager getImHelper() {
        return chatManager;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    /**
     * Picks one vendor push service by device check, in the order vivo, oppo, Huawei, with Xiaomi
     * as the fallback, and only in the main process. Where a registration callback delivers an id,
     * it is kept in pushRegId and pushPlatform, saved locally and uploaded with the platform name.
     */
    public void initPush() {
        if (MainProcessChecker.isMainProcess(this)) {
            if (PushUtils.isVivo()) {
                try {
                    PushClient.getInstance(getApplicationContext()).initialize();
                    final PushClient pushClient = PushClient.getInstance(this);
                    if (pushClient.isSupport()) {
                        pushClient.turnOnPush(new IPushActionListener() {
                            @Override
                            public void onStateChanged(int i) {
                                // Only a state code of 0 leads to reading, saving and uploading
                                // the reg id; other codes are ignored.
                                if (i == 0) {
                                    String rid = pushClient.getRegId();
                                    pushRegId = rid;
                                    pushPlatform = "vivo";
                                    PushUtils.saveRegId(MyApp.this,rid);
                                    PushUtils.uploadRegistration(getApplicationContext(), rid, "vivo");
                                }
                            }
                        });
                    }
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }
            } else if (PushUtils.isOppo()) {
                try {
                    HeytapPushManager.init(this, true);
                    if (HeytapPushManager.isSupportPush()) {
                        HeytapPushManager.register(
                                getApplicationContext(),
                                "YOUR_OPPO_APP_KEY",
                                "YOUR_OPPO_APP_SECRET",
                                new ICallBackResultService() {
                                    @Override
                                    public void onRegister(int i, String s) {
                                        // Runs for each registration result; the id in s is
                                        // stored, saved and uploaded as received.
                                        pushRegId = s;
                                        pushPlatform = "oppo";
                                        PushUtils.saveRegId(MyApp.this,s);
                                        PushUtils.uploadRegistration(getApplicationContext(), s, "oppo");
                                    }

                                    @Override
                                    public void onUnRegister(int i) {

                                    }

                                    @Override
                                    public void onGetPushStatus(int i, int i1) {

                                    }

                                    @Override
                                    public void onGetNotificationStatus(int i, int i1) {

                                    }

                                    @Override
                                    public void onSetPushTime(int i, String s) {

                                    }
                                });
                        HeytapPushManager.requestNotificationPermission();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (PushUtils.isHuawei()) {
                // The token request runs on its own thread with a prepared Looper. pushPlatform is
                // set right away, before that thread finishes, and pushRegId is not touched in
                // this branch.
                new Thread() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        HmsInstanceId instance = HmsInstanceId.getInstance(MyApp.instance);
                        try {
                            instance.getToken("YOUR_HUAWEI_APP_ID", "HCM");
                        } catch (ApiException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                pushPlatform = "huawei";
            } else { // 默认使用小米推送
                try {
                    // This branch only registers; pushRegId and pushPlatform are left as they
                    // were.
                    MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void initIm() {
        // Outside the main process chatManager stays null, so getChatManager returns null there.
        if (MainProcessChecker.isMainProcess(this)) {
            chatManager = ChatManager.getInstance();
            chatManager.init(this, 1400135710);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before anything else because SettingsStore and OkgoUtils below
        // receive it, and the static playback helpers rely on it.
        instance = this;
        com.zyq.easypermission.EasyPermissionHelper.getInstance().init(this);
        DatabaseHelper.initialize(this);
        ImageLoader.setDefaults("/DYGQ/cache/img/", R.drawable.default_rec);
        //初始化音乐缓存
        int cacheLimit = new SettingsStore(instance).getAudioCacheLimit();
        CacheManager2.init(this, cacheLimit, "/DYGQ/cache/music/");
        appStatus = new AppDataStore(this).getAppStatus();
        boolean privacyAgreed = new SettingsStore(this).isPrivacyAgreed();
        // Analytics pre-init and full setup, and push further down, run only when privacy consent
        // has been stored; without it the app runs with neither.
        if (privacyAgreed) {
            UMConfigure.preInit(this, null, null);
            initUmeng();
        }
        OkgoUtils.init(instance);
        if (privacyAgreed) {
            initPush();
        }

        //路由初始化
        DeepLinkRouter.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        // chatManager is null when initIm never ran, hence the check.
        if (chatManager != null) {
            chatManager.release();
        }

        super.onTerminate();
    }
}
