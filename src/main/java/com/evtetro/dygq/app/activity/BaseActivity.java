/*
 * Common base for the app's activities. Its many request methods all funnel into requestInternal,
 * which shows a loading overlay, wraps the caller's callback so the overlay is hidden again, and
 * shows an error overlay with a retry button when the failure message contains the no-network
 * text; each overlay is inflated lazily from a ViewStub in the subclass layout. registerReceiver
 * and sendBroadcast are rerouted to a LocalBroadcastManager, and only connectivity and
 * close-system-dialogs actions are also registered with the system. onCreate must set up that
 * manager before it registers its own receivers, and onDestroy unregisters them and cancels tagged
 * requests.
 */
package com.evtetro.dygq.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.DownloadActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountDataBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.dialog.PointToastDialog;
import com.evtetro.dygq.update.AppUpdater;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.prefs.UserInfoStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.module.tencent_cos.impl.TVCNetWorkStateReceiver;
import com.evtetro.dygq.ui.self.GalleryView;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.zyq.easypermission.EasyPermissionHelper;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses get the overlays only if their layout contains the error, loadding and nocontent
 * ViewStubs; when a stub is missing, the matching show method does nothing.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both this field and activityContext are set to this in onCreate and stay null before it;
     * PointToastDialog and fetchAccountInfo read them.
     */
    public BaseActivity currentActivity;
    public Context activityContext;
    public GalleryView.MyHandler galleryHandler;
    /**
     * When a DOWNLOAD_SUCCESS broadcast arrives, this dialog is refreshed if it is a
     * BaseActionDialog; onDestroy dismisses it and clears the field.
     */
    public AlertDialog currentDialog;
    public ViewPager viewPager;
    /**
     * Holds a point reward that arrived while the activity was not resumed, so that onResume can
     * show it once.
     */
    protected DataBean.Point sharePoint = null;
    public String pageTag;
    /**
     * Assigned in onCreate; the overridden registerReceiver, sendBroadcast and unregisterReceiver
     * all use it, so they must not run before onCreate.
     */
    LocalBroadcastManager localBroadcastManager;
    /** Broadcasts that only the system sends; registerReceiver registers them with the system too. */
    private static final String[] SYSTEM_ACTIONS = {ConnectivityManager.CONNECTIVITY_ACTION, Intent.ACTION_CLOSE_SYSTEM_DIALOGS};
    /** Receivers registered with the system by registerReceiver. */
    private final Set<BroadcastReceiver> systemReceivers = new HashSet<>();
    /**
     * Rebuilt from the saved-state bundle in onCreate; while it is non-null, getIntent returns it
     * instead of the system's intent.
     */
    Intent savedIntent = null;
    /**
     * The three overlay views stay null until their first show call inflates the stub, which is
     * why every hide method checks for null.
     */
    View errorView;
    View loadingView;
    View noContentView;
    /**
     * While true, hideLoadingView does nothing, so request completions leave the loading overlay
     * up until resetLoading clears the flag.
     */
    boolean loadingLocked = false;
    /**
     * requestInternal appends one entry per call, null when no tag was given; onDestroy passes
     * every entry to OkgoUtils.cancleCall.
     */
    ArrayList<String> pendingTags = new ArrayList<>();
    /**
     * Both receivers are registered for CONNECTIVITY_ACTION in onCreate and unregistered in
     * onDestroy.
     */
    private TVCNetWorkStateReceiver tvcReceiver = new TVCNetWorkStateReceiver();
    private NetworkStatusReceiver networkReceiver = new NetworkStatusReceiver();
    /**
     * Handles three actions: the two system ones arrive through the system registration, and
     * DOWNLOAD_SUCCESS arrives only through the local broadcast manager, because sendBroadcast
     * here is local.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                    String reason = intent.getStringExtra(SYSTEM_REASON);
                    // TextUtils.equals treats a missing reason extra as unequal to the home-key
                    // value, so other system dialogs closing are ignored.
                    if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                        // The forced update check runs before the subclass hook, on every home-key
                        // press.
                        new AppUpdater(BaseActivity.this).checkUpdateForced();
                        //表示按了home键,程序到了后台
                        onHomeKeyPressed();
                    }
                    break;
                // Forwards to the overridable onNetworkChanged, which is empty by default.
                case ConnectivityManager.CONNECTIVITY_ACTION: {
                    onNetworkChanged();
                }
                break;
                case "DOWNLOAD_SUCCESS":
                    if (currentDialog != null) {
                        if (currentDialog instanceof BaseActionDialog) {
                            ((BaseActionDialog) currentDialog).refresh();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Starts from the framework bool config_showNavigationBar (false if the resource id is not
     * found), then lets the qemu.hw.mainkeys system property override it: "1" forces false, "0"
     * forces true, and any other value or any reflection failure keeps the resource value.
     */
    private boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is hidden platform API, so it is reached by reflection; the catch
            // below swallows every failure.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    /**
     * Goes through the overridden registerReceiver, so onCreate assigns localBroadcastManager
     * before calling this. Every filter here includes CONNECTIVITY_ACTION, so all three receivers
     * also get a system registration, while DOWNLOAD_SUCCESS stays local only.
     */
    private void registerConnectivityReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(tvcReceiver, intentFilter);
        registerReceiver(networkReceiver, intentFilter);
        IntentFilter filter;
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("DOWNLOAD_SUCCESS");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(homeKeyReceiver, filter);
    }

    /**
     * This method and the three after it fill the missing arguments with defaults: no params, no
     * tag, loading overlay shown, and REQUEST_FAILED_READ_CACHE, under which OkGo falls back to
     * cached data when the network request fails.
     */
    public void requestWithCallback(String url, FileDownloader.DownloadCallback callback) {
        requestInternal(url, callback, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, false);
    }

    public void requestWithTag(String url, FileDownloader.DownloadCallback callback, String tag){
        requestInternal(url, callback, null, CacheMode.REQUEST_FAILED_READ_CACHE, tag, false);

    }

    public void requestWithParams(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params) {
        requestInternal(url, callback, params, CacheMode.REQUEST_FAILED_READ_CACHE, null, false);
    }

    public void requestWithCacheMode(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode) {
        requestInternal(url, callback, params, cacheMode, null, false);
    }

    /**
     * Unless simple is true, the loading overlay is shown first. A non-null tag cancels any
     * earlier call with the same tag, so only the newest one delivers. The caller's callback is
     * wrapped, so it must be non-null: both paths forward to it after the overlays are updated.
     */
    public void requestInternal(final String url, final FileDownloader.DownloadCallback callback, final LinkedHashMap<String, String> params, final CacheMode cacheMode, final String tag, final boolean simple) {
        if (!simple) {
            showLoadingView();
        }
        if (tag != null) {
            OkgoUtils.cancleCall(tag);
        }
        OkgoUtils.requestCall(this, url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Only failures whose message contains the localized noNet string raise the error
                // overlay; any other failure just hides the loading overlay and reaches the
                // caller.
                if (e.getMessage() != null && e.getMessage().contains(getString(R.string.noNet))) {
                    // showErrorView hides the loading overlay even when loadingLocked is set, so a
                    // no-network failure always replaces a locked loading overlay.
                    showErrorView(url, callback, params, cacheMode, tag, simple);
                }
                hideLoadingView();
                callback.onFailure(e);
            }

            @Override
            public void onResponse(String response) throws Exception {
                // Clearing the error overlay too means a successful retry started from it removes
                // it.
                hideLoadingView();
                hideErrorView();
                callback.onResponse(response);
            }
        }, cacheMode, tag, params);
        // The tag is recorded after the request has been handed to OkgoUtils.
        pendingTags.add(tag);
    }

    /**
     * Each of these aliases behaves exactly like requestWithCallback.
     */
    public void httpGet(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void httpGet(String url, FileDownloader.DownloadCallback callback, String tag) { requestWithTag(url, callback, tag); }
    public void doGet(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void getRequest(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void request(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void requestGet(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void requestUrl(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void requestData(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void requestString(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void requestAsync(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void sendRequest(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }
    public void loadData(String url, FileDownloader.DownloadCallback callback) { requestWithCallback(url, callback); }

    /**
     * Skips showing the loading overlay, but completion still calls hideLoadingView, so it hides
     * an overlay that another request put up, unless that overlay is locked.
     */
    public void simpleGet(String url, FileDownloader.DownloadCallback callback) {
        requestInternal(url, callback, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }

    /**
     * Copies into a LinkedHashMap in the source map's iteration order. Callers that already pass a
     * LinkedHashMap bind to the more specific overload, so this method does not call itself.
     */
    public void requestWithParams(String url, FileDownloader.DownloadCallback callback, Map<String, String> params) {
        requestWithParams(url, callback, new LinkedHashMap<>(params));
    }

    /**
     * These aliases behave like requestWithParams with the default cache mode.
     */
    public void httpPost(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params) { requestWithParams(url, callback, params); }
    public void sendRequest(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params) { requestWithParams(url, callback, params); }

    /**
     * These aliases pass a caller-chosen cache mode, with no tag and the loading overlay shown.
     */
    public void postRequest(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode) { requestWithCacheMode(url, callback, params, cacheMode); }
    public void httpPost(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode) { requestWithCacheMode(url, callback, params, cacheMode); }
    public void doPost(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode) { requestWithCacheMode(url, callback, params, cacheMode); }
    public void sendRequest(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode) { requestWithCacheMode(url, callback, params, cacheMode); }
    public void requestWithMode(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode) { requestWithCacheMode(url, callback, params, cacheMode); }
    public void httpGetWithCache(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode) { requestWithCacheMode(url, callback, params, cacheMode); }

    /**
     * These aliases pass every option straight to requestInternal.
     */
    public void getRequest(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }
    public void postRequest(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }
    public void requestUrl(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }
    public void requestWithCache(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }
    public void requestDataWithCache(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }
    public void httpRequest(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }
    public void requestWithOptions(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }
    public void doGetWithOptions(String url, FileDownloader.DownloadCallback callback, LinkedHashMap<String, String> params, CacheMode cacheMode, String tag, boolean simple) { requestInternal(url, callback, params, cacheMode, tag, simple); }

    /**
     * The only shortcut that takes both params and a tag; it keeps the default cache mode and
     * shows the overlay.
     */
    public void requestWithParamsAndTag(String albumsUrl, FileDownloader.DownloadCallback downloadCallback,LinkedHashMap<String, String> params, String tag) {
        requestInternal(albumsUrl, downloadCallback, params, CacheMode.REQUEST_FAILED_READ_CACHE,tag,false);
    }

    /**
     * Calls super.finish to skip the overridden finish, so the caller's exit animation replaces
     * out_from_right, and no enter animation is played.
     */
    public void finishWithAnim(int anim) {
        super.finish();
        overridePendingTransition(0, anim);
    }

    /**
     * Skips the overridden finish, so no custom transition is set.
     */
    public void finishQuietly() {
        super.finish();
    }

    /**
     * Returns 0 when hasNavigationBar says there is no bar; otherwise it reads the framework dimen
     * navigation_bar_height in pixels.
     */
    public int getNavigationBarHeight() {
        int barHeight = 0;
        if (hasNavigationBar(BaseActivity.this)) {
            Resources resources = getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            barHeight = resources.getDimensionPixelSize(id);
        }
        return barHeight;

    }

    /**
     * Returns -1 when the framework dimen status_bar_height is not found, so callers must handle a
     * negative height.
     */
    public int getStatusBarHeight() {
        int height = -1;
        Resources resources = getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        return height;
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void hideLoadingView() {
        if (!loadingLocked) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    public void hideNoContentView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
    }

    public void hideLoading() { hideLoadingView(); }
    public void dismissLoading() { hideLoadingView(); }

    /**
     * The lock is cleared first; otherwise the following hideLoadingView would do nothing.
     */
    public void resetLoading() {
        loadingLocked = false;
        hideLoadingView();
    }

    /**
     * Below API 21 nothing happens. The layout flags let content extend under the status bar, so a
     * transparent colour shows the content behind it. The call replaces any system UI flags set
     * earlier.
     */
    public void setStatusBarColorValue(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(color);
        }

    }

    public void setStatusBarRed() {
        // Passes a fixed ARGB colour parsed from its hex string.
        setStatusBarColorValue(Color.parseColor("#ffA21F24"));
    }

    public void setStatusBarDefault() {
        setStatusBarColorValue(Color.TRANSPARENT);
    }

    /**
     * Returns false for null or for any view that is not an EditText. The bounds are exclusive:
     * with left=100 and width=200, right=300, so rawX 300 counts as outside and rawX 299 as
     * inside. The raw coordinates are compared with the view's position in its window.
     */
    public boolean isTouchOutsideEditText(View inputView, MotionEvent event) {
        if (inputView != null && inputView instanceof EditText) {
            int[] leftTop = {0, 0};
            inputView.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + inputView.getHeight();
            int right = left + inputView.getWidth();
            return (int) event.getRawX() <= left || (int) event.getRawX() >= right
                    || (int) event.getRawY() <= top
                    || (int) event.getRawY() >= bottom;
        }
        return false;
    }

    /*****************************帐号相关处理 BEGIN************************************/
    public interface AccountInfoCallback {
        /**
         * Called only when the account request succeeds with error code "0".
         */
        void onAccountInfo(AccountInfoBean accountInfo);
    }

    /**
     * Does nothing, and never calls the callback, when the stored user id is not a valid string.
     * The request goes through requestWithCallback, so the loading and error overlays apply. A
     * network failure only shows a toast and leaves the cached account info unchanged.
     */
    public void fetchAccountInfo(final AccountInfoCallback callback) {
        String userid = UserDao.getUserId(this);
        boolean isValid = CommonUtil.isValidString(userid);
        if (isValid) {
            String accountUrl = ApiUrls.appendUserParams(this, ApiUrls.accountUrl());
            LogUtils.log("url:" + accountUrl);
            requestWithCallback(accountUrl, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showShortToast(BaseActivity.this, "获取账号信息失败~");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    AccountDataBean accountDataBean = new Gson().fromJson(response, AccountDataBean.class);
                    // Success is the error field equal to the string "0"; then the account info is
                    // saved to UserInfoStore and MyApp before the callback runs.
                    if (accountDataBean != null && accountDataBean.getError().equals("0")) {
                        AccountInfoBean accountInfoBean = accountDataBean.getData();
                        new UserInfoStore(activityContext).saveAccountInfo(accountInfoBean);
                        MyApp.setAccountInfo(accountInfoBean);
                        if (callback != null) {
                            callback.onAccountInfo(accountInfoBean);
                        }
                    } else {
                        if (accountDataBean != null) {
                            LogUtils.log("获取账号信息失败:" + accountDataBean.getMsg());
                        }
                        // Any other error code clears the app-wide account info, and the callback
                        // is not called.
                        MyApp.setAccountInfo(null);
                    }
                }
            });
        }
    }

/*****************************帐号相关处理 END************************************/

    public void logCurrentPage(String pageTag) {
        // Writes the page tag under a fixed log label.
        LogUtils.logStub("当前显示页面", pageTag);
    }

    /**
     * On ACTION_DOWN the keyboard is hidden when the touch lies outside the focused EditText, and
     * then normal dispatch runs. Other actions go to the window first and fall back to
     * onTouchEvent. Any exception is printed and also ends in onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View currentFocus = getCurrentFocus();
                boolean touchOutsideEditText = isTouchOutsideEditText(currentFocus, ev);
                if (touchOutsideEditText) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // currentFocus is non-null here because isTouchOutsideEditText returns
                        // false for null.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    /*****************************公共方法 BEGIN************************************/
    public void setCurrentDialog(AlertDialog dialog) {
        this.currentDialog = dialog;
    }

    /**
     * Every finish, including those from subclasses, plays out_from_right as the exit animation
     * with no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.out_from_right);
    }

    public void setSharePoint(DataBean.Point sharePoint) {
        this.sharePoint = sharePoint;
    }

    /**
     * Shows the toast at once only when the activity is resumed and the value is positive;
     * otherwise it stores the point, replacing any earlier one. onResume later shows it only if
     * its value is positive.
     */
    public void showPointReward(DataBean.Point point) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && point.getValue() > 0) {
            new PointToastDialog(currentActivity, point.getValue()).show();
        } else {
            setSharePoint(point);
        }
    }

    /**
     * After recreation this returns the intent rebuilt from the saved state in onCreate, not the
     * one the system supplies.
     */
    @Override
    public Intent getIntent() {
        return savedIntent == null ? super.getIntent() : savedIntent;
    }

    /**
     * Hides the loading overlay (ignoring loadingLocked) and the no-content overlay, then shows
     * the error overlay, inflating R.id.error on first use. Listeners are set again on every call,
     * so retry uses the arguments of the latest failed request.
     */
    public void showErrorView(final String url, final FileDownloader.DownloadCallback callback, final LinkedHashMap<String, String> params, final CacheMode cacheMode, final String tag, final boolean simple) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            ViewStub error = (ViewStub) findViewById(R.id.error);
            if (error != null) {
                errorView = error.inflate();
            }
        }
        if (errorView != null) {
            View reload = errorView.findViewById(R.id.reload);
            if (reload != null) {
                reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry goes through requestWithCacheMode, which drops tag and simple: the
                        // retried request is untagged and always shows the loading overlay.
                        requestWithCacheMode(url, callback, params, cacheMode);
                    }
                });
            }
            View challengeLocal = errorView.findViewById(R.id.tomydownload);
            if (challengeLocal != null) {
                challengeLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // Opens the downloads screen so the user can reach local content while
                       // offline.
                       DownloadActivity.start(BaseActivity.this, true);
                    }
                });
            }
            View loadingview = errorView.findViewById(R.id.nonetview);
            if (loadingview != null) {
                // Consuming every touch keeps taps from reaching the views under the error
                // overlay.
                loadingview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Hides the no-content overlay but leaves the error overlay as it is. On later calls the text
     * label is hidden, so a message set by showLoadingText does not carry over to plain loading.
     */
    public void showLoadingView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            View viewById = loadingView.findViewById(R.id.text);
            viewById.setVisibility(View.GONE);
        } else {
            ViewStub loadding = (ViewStub) findViewById(R.id.loadding);
            if (loadding != null) {
                loadingView = loadding.inflate();
                View loadinglayout = loadingView.findViewById(R.id.loadinglayout);
                if (loadinglayout != null) {
                    // Consuming touches blocks interaction with the page while loading is shown.
                    loadinglayout.setOnTouchListener(new View.OnTouchListener() {
                        @SuppressLint("ClickableViewAccessibility")
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * showLoadingView hides the label, so it is made visible again here before the tips are set.
     */
    public void showLoadingText(String tips) {
        showLoadingView();
        if (loadingView != null) {
            TextView viewById = loadingView.findViewById(R.id.text);
            viewById.setVisibility(View.VISIBLE);
            viewById.setText(tips);
        }
    }

    /**
     * Hides the loading overlay regardless of loadingLocked, hides the error overlay, then shows
     * or inflates R.id.nocontent.
     */
    public void showNoContentView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else {
            ViewStub loadding = (ViewStub) findViewById(R.id.nocontent);
            if (loadding != null) {
                noContentView = loadding.inflate();
                View nocontentlayout = noContentView.findViewById(R.id.nocontentlayout);
                if (nocontentlayout != null) {
                    nocontentlayout.setOnTouchListener(new View.OnTouchListener() {
                        @SuppressLint("ClickableViewAccessibility")
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * The lock is set before showing, so request completions cannot hide this overlay; only
     * resetLoading removes it.
     */
    public void showLoadingLocked() {
        loadingLocked = true;
        showLoadingView();
    }

    /**
     * Uses super.startActivity to skip the in_from_right override and play the given enter
     * animation with no exit animation.
     */
    public void startActivityWithAnim(Intent intent, int anim) {
        super.startActivity(intent);
        overridePendingTransition(anim, 0);
    }

    /**
     * Same pattern for result requests: the given enter animation, no exit animation.
     */
    public void startActivityForResultWithAnim(Intent intent, int requestCode, int anim) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(anim, 0);
    }

    /**
     * Delegates to DownloadHelper.uploadDownloadRecords with this activity.
     */
    public void openDownloads() {
        DownloadHelper.uploadDownloadRecords(this);
    }
    /*****************************公共方法 END************************************/

    /***********************本地广播相关 BEGIN**********************************/
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Receivers registered through this activity go to the process-local
        // LocalBroadcastManager. Only the actions the system itself sends (connectivity, home key)
        // are registered with the system as well. The return value is always null, so no sticky
        // intent is ever returned.
        localBroadcastManager.registerReceiver(receiver, filter);
        // Only the system actions found in the caller's filter are copied. For homeKeyReceiver
        // this gives close-system-dialogs and connectivity, and DOWNLOAD_SUCCESS is left local
        // only.
        IntentFilter systemFilter = new IntentFilter();
        for (String action : SYSTEM_ACTIONS) {
            if (filter.hasAction(action)) {
                systemFilter.addAction(action);
            }
        }
        // Set.add returns false for a receiver that is already present, so a receiver gets at most
        // one system registration; system actions from its later registrations are not added.
        if (systemFilter.countActions() > 0 && systemReceivers.add(receiver)) {
            super.registerReceiver(receiver, systemFilter);
        }
        return null;
    }

    /**
     * The flags value is passed on to neither registration.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // The app's own actions are sent locally, so flagged registrations go there too.
        return registerReceiver(receiver, filter);
    }

    /**
     * Goes only to receivers on the same LocalBroadcastManager, which is how DOWNLOAD_SUCCESS
     * reaches homeKeyReceiver; system-wide receivers and other apps never see it.
     */
    @Override
    public void sendBroadcast(Intent intent) {
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Every plain startActivity plays in_from_right as the enter animation.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, 0);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // The system unregistration runs only for receivers that registerReceiver registered with
        // the system.
        if (systemReceivers.remove(receiver)) {
            super.unregisterReceiver(receiver);
        }
        try {
            localBroadcastManager.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException whose message contains this text is swallowed; any other
            // is rethrown.
            if (!e.getMessage().contains("Receiver not registered")) {
                // unexpected, re-throw
                throw e;
            }
        }
    }
    /***********************本地广播相关 END**********************************/

    /****************************************************************************************
     *                                      生命周期 BEGIN                                    *
     ****************************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission results are always forwarded, but the share SDK is called only once privacy
        // has been agreed, which matches the release guard in onDestroy.
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        boolean privacyAgreed = new SettingsStore(this).isPrivacyAgreed();
        if (privacyAgreed)
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // This request code with RESULT_OK starts a forced update check.
        if (requestCode == 192 && resultCode == RESULT_OK) {
            new AppUpdater(this).checkUpdateForced();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A URI that cannot be parsed leaves savedIntent null, so getIntent falls back to the
        // system intent.
        if (savedInstanceState != null) {
            try {
                savedIntent = Intent.parseUri(savedInstanceState.getString("intent"), 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        currentActivity = this;
        activityContext = this;
        // Must come before registerConnectivityReceivers, because the overridden registerReceiver
        // uses this manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Paired with ActivityStack.removeActivity in onDestroy.
        ActivityStack.push(this);
        registerConnectivityReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancellation loop runs on a new background thread instead of the main thread.
        new Thread() {
            @Override
            public void run() {
                for (String tag : pendingTags) {
                    OkgoUtils.cancleCall(tag);
                }
            }
        }.start();
        ActivityStack.removeActivity(this);
        // Unregisters the three receivers that registerConnectivityReceivers set up, removing both
        // their system and local registrations.
        unregisterReceiver(homeKeyReceiver);
        unregisterReceiver(tvcReceiver);
        unregisterReceiver(networkReceiver);
        boolean privacyAgreed = new SettingsStore(this).isPrivacyAgreed();
        // Released under the same privacy check used in onActivityResult.
        if (privacyAgreed) UMShareAPI.get(this).release();
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission helper together with this activity.
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sharePoint != null) {
            // The stored reward is shown only if its value is positive and the activity is still
            // alive; the field is cleared either way, so each stored point is handled at most
            // once.
            if (sharePoint.getValue() > 0 && !isFinishing() && !isDestroyed()) {
                new PointToastDialog(currentActivity, sharePoint.getValue()).show();
            }
            sharePoint = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current intent as a URI string under "intent" for onCreate to rebuild. Extras
        // the URI form cannot hold, such as Parcelable values, are not kept.
        outState.putString("intent", getIntent().toUri(0));
    }

    /**
     * Empty hook that subclasses override; homeKeyReceiver calls it on each connectivity
     * broadcast.
     */
    public void onNetworkChanged() {
    }

    /**
     * Empty hook that subclasses override; it runs after the forced update check when the home key
     * closes system dialogs.
     */
    public void onHomeKeyPressed() {

    }

    /*****************************生命周期 END************************************/
}
