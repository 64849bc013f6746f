/*
 * Shows a web page inside the app and connects it to native screens, user login and payment.
 * onCreate reads the intent extras, builds the views, then routeByUrl either matches the URL to a
 * native screen and finishes, or loads the page through the sync-login address so the signed-in
 * user's uid, auth, device and version go along. The web view's callbacks drive the navigation
 * buttons and start WeChat or Alipay payment. An Alipay result comes back through payHandler, and
 * login or payment broadcasts reach messageReceiver, which reloads the page or calls its notify()
 * script. buildLoginUrl needs activity and versionName, so they are set before any URL is built.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.DeepLinkRouter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.LiveProductIdBean;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.pay.PayResult;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.topbar.SimpleWebviewTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.ui.webview.DyanWebView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 浏览器界面
 *
 */
public class WebViewActivity extends ImmesionThemeActivity {

    /**
     * Share data for the topbar; onCreate makes sure it is non-null, and updateNavigation replaces
     * it after each page load with the page's own URL and title.
     */
    private ShareHelper.ShareBean shareBean;
    private String title, currentUrl;

    DyanWebView webView;
    SimpleWebviewTopbar topbar;
    public ImageView frontButton, nextButton, refreshButton;
    View bottomLayout;

    /**
     * The what-code that ties the Alipay worker thread's message to the case in payHandler.
     */
    private static final int payMessage = 1;

    /**
     * Set to this in onCreate; buildLoginUrl and initViews read it, so it is null until onCreate
     * has run.
     */
    WebViewActivity activity;

    private boolean privacyMode=false; //是否是隐私政策模式

    /**
     * Shared click handler for the bottom bar's back, forward and refresh buttons; it uses
     * webView.get() history and shows a Snackbar instead of navigating when there is no page to
     * move to.
     */
    public View.OnClickListener navClickListener = view -> {
        switch (view.getId()) {
            case R.id.front:
                if (webView.get().canGoBack())
                    webView.get().goBack();
                else
                    Snackbar.make(webView, "没有上一页了", Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.next:
                if (webView.get().canGoForward())
                    webView.get().goForward();
                else
                    Snackbar.make(webView, "没有下一页了", Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.refresh:
                webView.get().reload();
                break;
        }
    };

    /**
     * Base comes from the "web.base.url" system property when set, otherwise from
     * BuildConfig.WEB_URL; every page that is opened first goes to this address with the real page
     * as the forward parameter.
     */
    public static final String syncLoginUrl = System.getProperty("web.base.url", com.evtetro.dygq.BuildConfig.WEB_URL) + "/content/app/synclogin.json";
    public static final String logoffAction = "LOGOFF";
    public static final String refreshProductAction = "REFRESH_PRODUCT";

    /**
     * Like start6, but also passes a share bean, which onCreate uses instead of building a default
     * one.
     */
    public static void startWithShare(Context context, String url, String title, ShareHelper.ShareBean toShareBean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("tosharebean", toShareBean);
        context.startActivity(intent);
    }

    /**
     * The privacy flag makes initViews disable the topbar music icon until the privacy terms have
     * been agreed.
     */
    public static void startPrivacy(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("privacy", true);
        context.startActivity(intent);
    }

    /**
     * Builds the share bean from the same url and title, with no thumbnail.
     */
    public static void startWithTitle(Context context, String url, String title) {
        startWithShare(context, url, title, new ShareHelper.ShareBean(url, null, title, title));
    }

    /**
     * start, open, launch and startWithUrl all go through start6, so they pass only url and title,
     * and onCreate builds the default share bean.
     */
    public static void start(Context context, String url, String title) {
        start6(context, url, title);
    }

    public static void open(Context context, String url, String title) {
        start6(context, url, title);
    }

    public static void launch(Context context, String url, String title) {
        start6(context, url, title);
    }

    public static void startWithUrl(Context context, String url, String title) {
        start6(context, url, title);
    }

    public static void openWithTitle(Context context, String url, String title) {
        startWithTitle(context, url, title);
    }

    public static void openWithShare(Context context, String url, String title, ShareHelper.ShareBean shareBean) {
        startWithShare(context, url, title, shareBean);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds it; this field is
     * built with the activity on the main thread, so the Alipay result handled here runs where UI
     * calls are allowed.
     */
    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case payMessage:
                    // msg.obj is the map returned by PayTask.payV2 in startAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    // Only "9000" counts as success; each other listed status gets its own error
                    // text, and any unlisted status, for example "7000", falls to the generic
                    // "other payment error" message.
                    switch (resultStatus) {
                        case "9000":
                            PayHelper.onPaySuccess(WebViewActivity.this);
                            break;
                        case "4000":
                            PayHelper.showPayError(WebViewActivity.this, "订单支付失败");
                            break;
                        case "5000":
                            PayHelper.showPayError(WebViewActivity.this, "重复请求");
                            break;
                        case "6001":
                            PayHelper.showPayError(WebViewActivity.this, "用户中途取消");
                            break;
                        case "6002":
                            PayHelper.showPayError(WebViewActivity.this, "网络连接出错");
                            break;
                        case "6004":
                            PayHelper.showPayError(WebViewActivity.this, "支付结果未知");
                            break;
                        case "8000":
                            PayHelper.showPayError(WebViewActivity.this, "正在处理中，支付结果未知");
                            break;

                        default:
                            PayHelper.showPayError(WebViewActivity.this, "其它支付错误");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Called at the end of onCreate and undone in onDestroy; the actions match the cases in
     * messageReceiver.
     */
    private void registerPayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("PAY_CHECK");
        intentFilter.addAction("LOGIN_SUCCESS");
        registerReceiver(messageReceiver, intentFilter);
    }

    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any loading indicator is cleared first, and a non-empty "msg" extra is toasted,
            // whatever the action is.
            hideLoading();
            String message = intent.getStringExtra("msg");
            if (CommonUtil.isValidString(message))
                CommonUtil.showShortToast(WebViewActivity.this, message);

            switch (intent.getAction()) {
                case "LOGIN_SUCCESS":
                    // Reloads the page currently shown through the sync-login address, so after
                    // login the page gets the new uid and auth.
                    String url = buildLoginUrl(webView.get().getUrl());
                    LogUtils.log("url:" + maskAuth(url));
                    webView.loadUrl(url);
                    break;

                case "PAY_SUCCESS":
                case "PAY_CHECK":
                    // Calls the page's own notify() script so it can refresh the order state; the
                    // page must define that function.
                    webView.loadUrl("javascript:notify()"); // 通知网页后台订单支付成功/付费类型发生变化
                    break;
            }
        }
    };

    // 日志中隐藏登录凭证
    private static String maskAuth(String url) {
        // Only the value after "&auth=" is hidden, up to the next "&":
        // "...&uid=5&auth=abc&device=android" becomes "...&uid=5&auth=***&device=android".
        return url == null ? null : url.replaceAll("&auth=[^&]*", "&auth=***");
    }

    /**
     * currentUrl is replaced by the wrapped sync-login URL, so later readers of currentUrl, such
     * as the feedback callback, see that form.
     */
    private void loadInitialUrl(String url) {
        currentUrl = buildLoginUrl(url);
        LogUtils.log("打开时访问的url:" + maskAuth(currentUrl));
        webView.loadUrl(currentUrl);
    }

    /**
     * Called after each page load; it enables the back and forward buttons and swaps their icons
     * to match the history.
     */
    private void updateNavigation(WebView webView) {
        if (webView != null) {
            boolean hasBack = webView.canGoBack();
            boolean hasForward = webView.canGoForward();

            frontButton.setClickable(hasBack);
            nextButton.setClickable(hasForward);

            frontButton.setImageResource(hasBack ? R.drawable.icon_front : R.drawable.icon_front_u);
            nextButton.setImageResource(hasForward ? R.drawable.icon_next : R.drawable.icon_next_u);

            String currentTitle = webView.getTitle();

            // A title containing the sync-login address is skipped, so the topbar never shows that
            // redirect as the page title.
            if (CommonUtil.isValidString(currentTitle) && !currentTitle.contains(syncLoginUrl) && shareBean != null) {
                // The thumbnail is kept only while the page URL still equals the previous share
                // URL; after moving to another page the share carries no thumbnail.
                shareBean = new ShareHelper.ShareBean(webView.getUrl(),
                        webView.getUrl().equals(shareBean.getWebpageUrl()) ? shareBean.getThumbUrl() : null,
                        currentTitle, null);

                topbar.setTitle(currentTitle);
                topbar.setShareData(shareBean);
            }
        }
    }

    private String versionName;

    private String buildLoginUrl(String url) {
        LogUtils.log("urL：" + url);
        String result = url;

        try {
            //通过同步登录地址跳转,有用户登录时附带用户信息
            result = syncLoginUrl + "?forward=" + URLEncoder.encode(url, "utf-8");

            UserBean userBean = UserDao.loadCurrentUser(activity);

            if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
                result+="&uid=" + userBean.getUid() + "&auth=" + userBean.getAuth()+"&device=android" + "&version=" + versionName;
            }

        } catch (Throwable e) {
        } finally {
            LogUtils.log("result:" + maskAuth(result));
        }


        return result;
    }

    /**
     * The raw start URL goes to webView before routing. A URL the router does not match is loaded
     * as a page; a matched route usually opens the native screen for its value and code, then
     * finishes this activity.
     */
    private void routeByUrl() {
        if (webView != null) {
            webView.setStartUrl(currentUrl);
        }

        DeepLinkRouter.Route route = DeepLinkRouter.getInstance().match(currentUrl);
        if (route == null) {
            loadInitialUrl(currentUrl);
            return;
        }
        switch (route.getValue()) {
            case "entry":
                QuTopicIndexActivity.start(mActivity);
                finish();
                break;
            case "liveProduct":
                ProductActivityV1.launch(mActivity, route.getCode());
                finish();
                break;
            case "scoreColumn":
                ScorelistActivity.launch(mActivity, "49", "", route.getCode());
                finish();
                break;
            case "live":
                // The "live" route has only a live id, so the goods id is fetched first; the page
                // is loaded only if that lookup fails.
                String liveGoodsUrl = ApiUrls.appendUserParams(mActivity, ApiUrls.liveGoodsIdUrl()) + "&id=" + route.getCode();
                LogUtils.log("url:" + liveGoodsUrl);
                mActivity.requestWithCallback(liveGoodsUrl, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String s) throws Exception {
                        super.onResponse(s);
                        LiveProductIdBean liveProductIdBean =
                                new Gson().fromJson(s, LiveProductIdBean.class);
                        if (liveProductIdBean.getError() == 0 && liveProductIdBean.getData() != null) {
                            ProductActivityV1.launch(mActivity, liveProductIdBean.getData().getGoodsid());
                            finish();
                        } else {
                            // A reply with an error code or no data is sent through onFailure, so
                            // both failure paths fall back to loading the page the same way.
                            onFailure(new Exception(""));
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        loadInitialUrl(currentUrl);
                    }
                });
                break;
            case "videoInfo":
                TvActivity.launch(mActivity, route.getCode());
                finish();
                break;
            case "videoColumn":
                TvcolumnActivity.start(mActivity, "", route.getCode());
                finish();
                break;
            case "chuanChengMaster":
                ChuanChengMasterActivity.start(mActivity);
                finish();
                break;
            case "songList":
                SonglistActivity.start(mActivity, "46", "", route.getCode());
                finish();
                break;
            case "diantaiInfo":
                SonglistActivity.start(mActivity, "48", "", route.getCode());
                finish();
                break;
            case "scoreInfo":
                ScoreActivity.launchWithId(mActivity, route.getCode());
                finish();
                break;
            case "scoreList":
                ScorelistActivity.launch(mActivity, "47", "", route.getCode());
                finish();
                break;
            case "songPlay":
                // This activity finishes at once, so playback starts on the activity below it in
                // the stack, and only while that activity is still alive.
                Activity topActivity = ActivityStack.getPreviousActivity();
                if (topActivity != null && !topActivity.isDestroyed()) {
                    SongPlaybackController.playSongById(topActivity, route.getCode());
                }
                finish();
                break;
            case "masterClassJm":
                MasterTvColumnActivity.startByJiemuId(mActivity, route.getCode());
                mActivity.finish();
                break;
            case "masterClassTutor":
                MasterZhengrenActivity.start(mActivity, route.getCode());
                mActivity.finish();
                break;
            case "masterClassTv":
                MasterTvColumnActivity.startByVideoId(mActivity, route.getCode());
                mActivity.finish();
                break;
            case "masterClassIndex":
                MasterCourseActivity.launch(mActivity);
                mActivity.finish();
                break;
            case "organInfo":
                RegionOrganActivity.launch(mActivity, route.getCode());
                finish();
                break;
            case "guqinjia":
                // The path prefix picks the tab ZhengrenActivity opens on: show 0, bulletin 1, tv
                // 2, music 3, pu 4, so "/guqinjia/tv/12" opens tab 2. Any other prefix loads the
                // page instead.
                Uri uri = Uri.parse(currentUrl);
                if (uri != null && CommonUtil.isValidString(uri.getPath())) {
                    String path = uri.getPath();
                    int startIndex = -1;
                    if (path.startsWith("/guqinjia/show/") || path.startsWith("/guqinjia/show/")) {
                        startIndex = 0;
                    } else if (path.startsWith("/guqinjia/bulletin/")) {
                        startIndex = 1;
                    } else if (path.startsWith("/guqinjia/tv/")) {
                        startIndex = 2;
                    } else if (path.startsWith("/guqinjia/music/")) {
                        startIndex = 3;
                    } else if (path.startsWith("/guqinjia/pu/")) {
                        startIndex = 4;
                    }
                    if (startIndex >= 0) {
                        ZhengrenActivity.startWithIndex(mActivity, route.getCode(), startIndex);
                        finish();
                    } else {
                        loadInitialUrl(currentUrl);
                    }
                }

                break;
            // This route opens account settings but does not finish, so the WebView stays below it
            // without loading a page.
            case "accountSetting":
                AccountSettingActivity.start(mActivity);
                break;
            case "myEquity":
                // Equity orders open only for a signed-in user; this activity finishes either way.
                UserBean userBean = UserDao.loadCurrentUser(mActivity);
                if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
                    MyEquityOrderActivity.startEquityOrders(mActivity);
                }
                finish();
            default:
        }
    }



    /**
     * 初始化界面
     */
    private void initViews() {
        // topbar.init gets activity, so this must run after onCreate has set that field.
        topbar = this.findViewById(R.id.topbar);
        topbar.init(activity);
        topbar.setTitle(title);
        // In privacy mode, before the user has agreed to the privacy terms, the music button
        // cannot be used.
        if(privacyMode) {
            if(!(new SettingsStore(activity)).isPrivacyAgreed()) {
                topbar.mMusicIcon.setClickable(false); //禁用音乐播放按钮
            }
        }

        bottomLayout = findViewById(R.id.bottomlayout);
        frontButton = (ImageView) findViewById(R.id.front);
        nextButton = (ImageView) findViewById(R.id.next);
        refreshButton = (ImageView) findViewById(R.id.refresh);

        frontButton.setOnClickListener(navClickListener);
        nextButton.setOnClickListener(navClickListener);
        refreshButton.setOnClickListener(navClickListener);

        //如果没有分享url,则不显示底部栏
        bottomLayout.setVisibility(shareBean == null ? View.GONE : View.VISIBLE);

        webView = findViewById(R.id.webview);
        webView.initWebView(activity, new DyanWebView.Callback() {
            @Override
            public void onLoading(int progress) {
                // Progress is shown as a percentage string, for example 35 becomes "35%".
                showProgress(progress + "%");

            }

            @Override
            public void onLoadFinish() {
                hideLoading();
                // Navigation buttons and the shared title are refreshed only when a page finishes
                // loading, not while it is loading.
                updateNavigation(webView.get());
            }

            @Override
            public void feedback() {
                FeedBackActivity.start2(activity, currentUrl);
            }

            @Override
            public void wxpay(String payInfo) {
                startWxPay(payInfo);
            }

            @Override
            public void alipay(String payInfo) {
                startAlipay(payInfo);
            }
        });
        // The base font size for page text without its own size is raised to 48.
        webView.get().getSettings().setDefaultFontSize(48);
    }

    /**
     * The plain launcher used by most entry points; with no share extra, onCreate builds a share
     * bean from url and title.
     */
    public static void start6(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * Checks that WeChat is installed and new enough, then sends payInfo through postRequest
     * without a cache. An "error" of "0" turns the "response" object into a PayReq that is sent to
     * WeChat. "2" is treated as already paid. Other values and request failures do nothing.
     */
    public void startWxPay(String payInfo) {
        final IWXAPI msgWxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        msgWxapi.registerApp("YOUR_WX_APP_ID");


        //判断是否安装微信
        if (!msgWxapi.isWXAppInstalled()) {
            PayHelper.showPayError(activity, "您还未安装微信客户端,无法进行微信支付");
            return;
        }

        int wxSdkVersion = msgWxapi.getWXAppSupportAPI();
        // Pay is refused below this WeChat API level, with a message asking the user to upgrade.
        if (wxSdkVersion < 570425345) {
            PayHelper.showPayError(activity, "本地微信版本太低，尚不支持微信支付，请升级微信版本");
            return;
        }
        postRequest(payInfo, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String s) throws Exception {
                JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                String error = obj.getString("error");
                if (error.equals("0")) {
                    JSONObject response = obj.getJSONObject("response");

                    PayReq req = new PayReq();


                    req.appId = response.getString("appid");
                    req.partnerId = response.getString("partnerid");
                    req.prepayId = response.getString("prepayid");
                    req.nonceStr = response.getString("noncestr");
                    req.timeStamp = response.getString("timestamp");
                    req.packageValue = response.getString("package");
                    req.sign = response.getString("sign");


                    msgWxapi.sendReq(req);
                } else if (error.equals("2")) {
                    PayHelper.onPaySuccess(WebViewActivity.this);
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to webView so it can finish what the page started.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity and versionName must be set before initViews and routeByUrl, because
        // buildLoginUrl reads both.
        activity = WebViewActivity.this;
        versionName= CommonUtil.getVersionName(this);


        // The layout flags let the content draw under the status bar, which is made transparent;
        // the light-status-bar flag uses dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_webview);



        currentUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        shareBean = (ShareHelper.ShareBean) getIntent().getSerializableExtra("tosharebean");

       privacyMode= getIntent().getBooleanExtra("privacy",false);

        // A default share bean means later code, including updateNavigation, can rely on shareBean
        // not being null.
        if (shareBean == null) {
            shareBean = new ShareHelper.ShareBean(currentUrl, null, title, "");
        }

        // Views must exist before routing, because routeByUrl uses webView for the start URL and
        // page loads.
        initViews();
        routeByUrl();
        pageTitle = "网页WebView";
        showTitle("网页WebView");
        // Registered even when routing has already called finish; onDestroy unregisters it in
        // either case.
        registerPayReceiver();
    }

    /**
     * Same order request as startWxPay, but an "error" of "0" gives the order string in
     * "response". That string is passed to PayTask.payV2, which blocks until payment ends, so it
     * runs on a new thread and posts the result map to payHandler.
     */
    public void startAlipay(String payInfo) {
        postRequest(payInfo, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.log("e:" + e.getMessage());
            }

            /**
             * 下载结果回调成功
             *
             * @param s 返回的字符串
             */
            @Override
            public void onResponse(final String s) throws Exception {
                JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                String error = obj.getString("error");
                if (error.equals("0")) {
                    final String payInfo = obj.getString("response");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WebViewActivity.this);
                            Map<String, String> payResult = alipay.payV2(payInfo, true);
                            Message msg = new Message();
                            msg.what = payMessage;
                            msg.obj = payResult;
                            payHandler.sendMessage(msg);
                        }
                    };
                    // The thread starts only for a non-empty reply string.
                    if (CommonUtil.isValidString(s)) {
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                } else if (error.equals("2")) {
                    // "2" is handled as an order that is already paid, so success is reported
                    // without opening Alipay.
                    PayHelper.onPaySuccess(WebViewActivity.this);
                }
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first, then the receiver is removed. The try keeps a failed
        // unregister from stopping super.onDestroy.
        hideLoading();
        if (webView != null) {
            webView.onDestroy();
        }

        try {
            unregisterReceiver(messageReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event goes to webView, and its return value decides whether the event counts
        // as consumed.
        return webView.onKeyDown(keyCode, event);
    }

    /**
     * Unlike loadInitialUrl, this loads the URL directly, without the sync-login wrapper or user
     * parameters.
     */
    public void loadUrl2(String url) {
        webView.get().loadUrl(url);
    }
}
