/*
 * Settings screen: it builds the option rows, shows account rows only when a user id is stored,
 * and dispatches every row click through one `onClick`. On creation it measures total cache size
 * on a worker thread and posts the text back through `cacheHandler`. It also asks the server
 * whether an update exists, and registers a receiver for login and logoff broadcasts, which
 * `onDestroy` unregisters. Clearing the cache needs storage permission, requested through
 * EasyPermissions, with the outcome arriving in `onPermissionsGranted` or `onPermissionsDenied`.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.version.Version;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.storage.cache.CacheCleaner;
import com.evtetro.dygq.update.AppUpdater;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.dialog.LimitDialog;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implementing `OnClickListener` lets one `onClick` route all rows by view id.
 * `PermissionCallbacks` receives the storage permission result.
 */
public class SettingActivity extends ImmesionThemeActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    SettingActivity activity;
    SimpleTopbar topbar;
    View modifyLayout;
    ImageView netOpenImage;
    /**
     * Mirrors the no-Wi-Fi playback flag in `prefs`. It is loaded in `initViews` and flipped and
     * saved in `onClick`.
     */
    boolean netOpen;
    View cacheLayout;
    TextView cacheSizeText;
    TextView cacheSizeAllText;
    SettingsStore prefs;
    View clearLayout;
    View feedbackLayout;
    View versionLayout;
    TextView versionText;
    View newTipView;
    View aboutLayout;
    View exitLayout;
    /**
     * Created on first use in `showLimitDialog` and reused after that.
     */
    LimitDialog limitDialog;
    View privacyLayout;
    View userProtocolLayout;
    View minorProtectionLayout;
    View safeCenterLayout;
    View shieldManageLayout;

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity = this;
        // `prefs` must exist before `initViews`, which reads the audio cache limit and playback
        // flag from it.
        prefs = new SettingsStore(this);
        initViews();
        String content = "系统设置";
        pageName = content;
        trackPage(content);
        checkUpdate();
        // Registered here and unregistered in `onDestroy`, so the receiver lives exactly as long
        // as the screen.
        registerLoginReceiver();
    }

    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        modifyLayout = findViewById(R.id.modify);
        modifyLayout.setOnClickListener(this);
        netOpenImage = (ImageView) findViewById(R.id.netopen);
        netOpenImage.setOnClickListener(this);
        cacheLayout = findViewById(R.id.cachelayout);
        cacheLayout.setOnClickListener(this);
        cacheSizeText = (TextView) findViewById(R.id.cachesize);
        // This label shows the configured audio cache limit, not measured usage.
        // `cacheSizeAllText` holds the measured total.
        cacheSizeText.setText(prefs.getAudioCacheLimit() + "MB");
        clearLayout = findViewById(R.id.clearlayout);
        clearLayout.setOnClickListener(this);
        cacheSizeAllText = (TextView) findViewById(R.id.cacheall);
        shieldManageLayout = findViewById(R.id.to_shield_manage);
        // Computes the total cache size off the main thread
        new Thread() {
            @Override
            public void run() {
                super.run();
                String cacheSize = CacheCleaner.getTotalCacheSize(activity);
                // Views may only be touched on the main thread, so the size string travels to
                // `cacheHandler` as a message with what = 0.
                Message message = cacheHandler.obtainMessage();
                message.what = 0;
                message.obj = cacheSize;
                cacheHandler.sendMessage(message);
            }
        }.start();

        feedbackLayout = findViewById(R.id.feedbacklayout);
        feedbackLayout.setOnClickListener(this);
        versionLayout = findViewById(R.id.versionlayout);
        versionLayout.setOnClickListener(this);
        versionText = (TextView) findViewById(R.id.version);
        newTipView = findViewById(R.id.newtip);
        // If the package info cannot be read, the version label keeps its layout text.
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionText.setText("V" + packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aboutLayout = findViewById(R.id.aboutlayout);
        aboutLayout.setOnClickListener(this);
        exitLayout = findViewById(R.id.exit);
        exitLayout.setOnClickListener(this);
        netOpen = prefs.isNoWifiPlay();
        netOpenImage.setImageResource(netOpen ? R.drawable.beat_open : R.drawable.beat_close);
        // "Logged in" means a non-empty stored user id. Guests do not see the exit, account-modify
        // and shield-management rows.
        boolean isLogin = CommonUtil.isNotEmpty(UserDao.getUserId(activity));
        exitLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        modifyLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        shieldManageLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        privacyLayout = findViewById(R.id.privacylayout);
        privacyLayout.setOnClickListener(this);
        userProtocolLayout = findViewById(R.id.user_protocol);
        userProtocolLayout.setOnClickListener(this);
        minorProtectionLayout = findViewById(R.id.minor_protection_layout);
        minorProtectionLayout.setOnClickListener(this);
        safeCenterLayout = findViewById(R.id.safecenterlayout);
        safeCenterLayout.setOnClickListener(this);
        shieldManageLayout = findViewById(R.id.to_shield_manage);
        shieldManageLayout.setOnClickListener(this);
    }

    /**
     * `LOGIN_SUCCESS` reveals the rows hidden from guests, and `LOGOFF` closes the screen. The
     * filter in `registerLoginReceiver` admits only these two actions.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                    exitLayout.setVisibility(View.VISIBLE);
                    modifyLayout.setVisibility(View.VISIBLE);
                    shieldManageLayout.setVisibility(View.VISIBLE);
                    break;
                case "LOGOFF":
                    finish();
                    break;
            }
        }
    };

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("LOGOFF");
        registerReceiver(loginReceiver, filter);
    }

    /**
     * A `Handler` built with no arguments binds to the looper of the thread that creates it. This
     * field is set while the activity is constructed on the main thread, so `handleMessage` runs
     * where views can be changed.
     */
    private Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                cacheSizeAllText.setText((String) msg.obj);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cachelayout:
                showLimitDialog();
                break;
            case R.id.modify:
                AccountSettingActivity.start(activity);
                break;
            case R.id.clearlayout:
                clearCache();
                break;
            case R.id.exit:
                SocialLoginHelper.logout(this);
                finish();
                break;
            case R.id.netopen:
                // Flips the flag, persists it, and tells `MusicService` the setting changed before
                // updating the switch icon.
                netOpen = !netOpen;
                prefs.setNoWifiPlay(netOpen);
                MusicService.onNetworkSettingChanged(activity);
                netOpenImage.setImageResource(netOpen ? R.drawable.beat_open : R.drawable.beat_close);
                break;
            case R.id.versionlayout:
                // A user-started check, separate from `checkUpdate`, which only sets the label and
                // new-version dot.
                AppUpdater updater = new AppUpdater(this);
                updater.checkUpdateManually();
                break;
            case R.id.feedbacklayout:
                FeedBackActivity.start2(activity, pageName);
                break;
            case R.id.aboutlayout:
                String url = "https://m.instrument-site.example/index.php?m=content&c=index&a=lists&catid=40";
                String title = "关于我们";
                String content = "";
                ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(url, null, title, content);
                WebViewActivity.openWithShare(activity, url, title, shareBean);
                break;
            case R.id.privacylayout:
                openPrivacyPolicy();
                break;
            case R.id.user_protocol:
                WebViewActivity.open(activity, ApiUrls.userProtocolUrl(), "用户注册协议");
                break;
            case R.id.safecenterlayout:
                // Login is checked again at click time, so a guest is sent to the login screen
                // instead of the safety center.
                boolean isLogin = CommonUtil.isNotEmpty(UserDao.getUserId(activity));
                if (isLogin) {
                    SafecenterActivity.start(activity);
                } else {
                    LoginActivityV1.start(activity);
                }
                break;
            case R.id.minor_protection_layout:
                WebViewActivity.open(activity, ApiUrls.minorProtectionUrl(), "未成年人个人信息保护规则");
                break;
            case R.id.to_shield_manage:
                WebViewActivity.open(activity, ApiUrls.shieldManageUrl(), "屏蔽管理");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    /**
     * 查询APP版本号
     */
    private void checkUpdate() {
        String versionUrl = ApiUrls.versionUrl();
        // The current channel and app version name are added as query parameters, so the server
        // can tell whether a newer build exists.
        String url = versionUrl + "&channel=" + CommonUtil.getUmengChannel(activity) + "&version=" + ApiUrls.getAppVersionName(this);
        // The request is tagged "version". Failures are ignored, so the label keeps the value set
        // in `initViews`.
        activity.getRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                Response<Version> entity = new Gson().fromJson(response, new TypeToken<Response<Version>>() {
                }.getType());
                // An update counts as available only when error is 0 and data is present, which
                // shows the dot and a plain version label.
                boolean check = entity.getError() == 0 && entity.getData() != null;
                newTipView.setVisibility(check ? View.VISIBLE : View.GONE);
                PackageManager pm = activity.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
                if (check) {
                    versionText.setText("V" + packageInfo.versionName);
                } else {
                    String text = "V" + packageInfo.versionName + "(已是最新版本)";
                    // The suffix is 8 characters long, so only it is greyed. For "1.2.0", the text
                    // "V1.2.0" plus the suffix is 14 characters, and the span covers 6 to 14.
                    TextViewUtils.setColorSpan(versionText, text, text.length() - 8, text.length(), Color.parseColor("#bbbbbb"));
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, null, CacheMode.NO_CACHE, "version", false);
    }

    private void openPrivacyPolicy() {
        String url = ApiUrls.privacyUrl();
        activity.simpleGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                JSONObject object = (JSONObject) new JSONTokener(response).nextValue();
                // The policy address comes from the "url" field of the response. If it is missing,
                // `optString` yields "" and that is what gets opened.
                String pageUrl = object.optString("url");
                WebViewActivity.open(activity, pageUrl, "隐私权政策");
            }
        });
    }

    private void clearCache() {
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With permission already held, the cache is cleared at once and the label reset to "0B".
        // Otherwise request code 12 is asked for with a rationale, and the result returns through
        // `onRequestPermissionsResult`.
        if (EasyPermissions.hasPermissions(this, permission)) {
//            already have permission
            CacheCleaner.clearAllCache(activity);
            cacheSizeAllText.setText("0B");
            Toast.makeText(activity, "清理完成", Toast.LENGTH_SHORT).show();
        } else {
//            Ask for one permission
            PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 12, permission);
            builder.setRationale("清理缓存需要存储权限，请授予系统存储权限");
            builder.setPositiveButtonText("确认");
            builder.setNegativeButtonText("返回");
            PermissionRequest request = builder.build();
            EasyPermissions.requestPermissions(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers `onPermissionsGranted` or
        // `onPermissionsDenied`.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // The request code is not checked, because this screen makes only the one storage request.
        CacheCleaner.clearAllCache(activity);
        cacheSizeAllText.setText("0B");
        Toast.makeText(activity, "清理完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A permanent denial can only be undone in system settings, so that dialog is offered. A
        // plain denial just shows a tip.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionHelper.showSettingDialog(activity, null);
        } else {
            PermissionHelper.showDeniedTip(activity);
        }
    }

    public void showLimitDialog() {
        if (limitDialog == null) {
            limitDialog = new LimitDialog(activity);
            limitDialog.setLimitListener(new LimitDialog.LimitListener() {
                @Override
                public void onLimit(int limit) {
                    // The listener updates only this label with the chosen limit in MB.
                    cacheSizeText.setText(limit + "MB");
                }
            });
        }
        // The `isShowing` guard keeps repeated taps from showing the reused dialog again.
        if (!limitDialog.isShowing()) {
            limitDialog.show();
        }
    }
}
