/*
 * Wraps one WebView in a LinearLayout and sets it up as an in-app browser that sends each link to
 * a native screen, back into the page with version and device parameters added, or to an outside
 * app. The constructors only create the WebView. initWebView must run before any page loads,
 * because it stores the BaseActivity and Callback that the WebView clients, the JavaScript bridge
 * and mHandler all use later. Pages call native code through ContentNativeClass, which posts login
 * and logout work to mHandler. The host activity must forward onActivityResult, onKeyDown and
 * onDestroy, or file picking, back navigation and teardown will not happen.
 */
package com.evtetro.dygq.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.AccountSettingActivity;
import com.evtetro.dygq.activity.ChuanChengMasterActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MasterCourseActivity;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.MasterZhengrenActivity;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.QuTopicIndexActivity;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.DeepLinkRouter;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.LiveProductIdBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.image.QrImageHandler;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.module.download.ImageStore;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The view holds exactly one child, the WebView added in init. The context and callback fields
 * stay null until initWebView is called, and every listener reads them.
 */
public class DyanWebView extends LinearLayout {

    //    webview
    private WebView webView;
    //    上下文对象
    BaseActivity context;
    //    事件回调
    Callback callback;
    /**
     * Request code for the older single-Uri file chooser. It must differ from
     * FILECHOOSER_RESULTCODE_FOR_ANDROID_5 so onActivityResult can tell which pending callback to
     * complete.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    /**
     * Pending callback from the older chooser path. It is kept until onActivityResult and then
     * cleared. A second chooser request before a result arrives replaces it.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser. It is completed once in onActivityResult and then
     * set to null.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    //    应用版本
    private String versionName;

    /**
     * Handles the codes posted by the JavaScript bridge: 1 from gotologin and 4 from logoff. Code
     * 2, which gotologin posts when a token already exists, reaches the default branch and does
     * nothing.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                //			登录
                case 1:
                    // Goes back one page when there is history, so the page that asked for login
                    // is left behind once the login screen returns.
                    LogUtils.log("gotologin==================" + webView.canGoBack());
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    LogUtils.log("gotourl:" + webView.getUrl());
                    break;
                //			退出
                case 4:
                    // Only acts while an auth token exists. The uid is read before
                    // SocialLoginHelper.logout runs, then sent in the "LOGOFF" broadcast, and the
                    // host activity is closed.
                    if (CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                        String uid = UserDao.getUserId(context);
                        SocialLoginHelper.logout(context);
                        Intent intent = new Intent("LOGOFF");
                        LogUtils.log("uid:" + uid);
                        intent.putExtra("uid", uid);
                        context.sendBroadcast(intent);
                        context.finish();
                    }

                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Closes the host activity when the given url contains startUrl as a substring. If either
     * value is null, or startUrl was never set, nothing happens. For example, startUrl "/video/"
     * and url ".../video/12" finish the activity.
     */
    private void end(String url) {
        if (url != null && startUrl != null && url.indexOf(startUrl) != -1) {
            context.finish();
        }
    }

    //    跳转的url包含该地址时结束页面
    private String startUrl;


    /**
     * Must be called once after construction. It applies the settings, installs the clients and
     * the bridge, and keeps context and callback for all later events.
     */
    @SuppressLint("JavascriptInterface")
    public void initWebView(BaseActivity context, Callback callback) {
        this.context = context;
        this.callback = callback;
//		设置js可用
        webView.getSettings().setJavaScriptEnabled(true);
//        设置渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
//        地理位置
        webView.getSettings().setGeolocationEnabled(true);
//        使用宽视口
        webView.getSettings().setUseWideViewPort(true);
//        概览模式加载
        webView.getSettings().setLoadWithOverviewMode(true);
//        单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//      显示缩放控件
        webView.getSettings().setDisplayZoomControls(true);
//       有网状态优先读取网络
        if (CommonUtil.isNetworkAvailable(context.getApplicationContext())) {
            // The cache mode is picked once here from connectivity at init time. It is not updated
            // if the network changes later.
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
//        否则优先读取缓存
        else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
//        启用DOM存储和数据库
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
//        每次运行app只设置一次缓存路径
        if (!MyApp.webCacheSet) {
            // MyApp.webCacheSet is a process-wide flag that is set before the path. Only the first
            // DyanWebView in a process sets the app-cache path; later ones skip that step but
            // still enable the cache below.
            MyApp.webCacheSet = true;
            String cacheDirPath = CommonUtil.getCachePath(context) + "/web";
//            设置缓存路径
            webView.getSettings().setAppCachePath(cacheDirPath);
        }
//        启用缓存
        webView.getSettings().setAppCacheEnabled(true);
//        设置userAgent
        String userAgent = webView.getSettings().getUserAgentString();
        // Pages receive the stock user agent with "/GuQinApp" appended.
        webView.getSettings().setUserAgentString(userAgent + "/GuQinApp");

        // The mixed-content setting exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//          支持加载混合模式的http和https资源
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every page finishes loading, injects a script that calls play() on each
                // audio element in the document.
                view.loadUrl("javascript:(function() { var audios = document.getElementsByTagName('audio'); for(var i=0;i<audios.length;i++){audios[i].play();}})()");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so pages with certificate problems do not
                // display.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routing order: the custom app scheme first, then the site's own URLs through
                // DeepLinkRouter, and finally anything else goes to an external app.
                LogUtils.log("shouldOverrideUrlLoading:" + url);
                if (url.startsWith("qinsiteapp://m.qinsite.example")) {
                    try {
                        Uri uri = Uri.parse(url);
                        // Parse or routing errors are only printed. The method still returns true,
                        // so the WebView never tries to load the custom scheme itself.
                        ModelRouter.handleDataUri(context, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.contains("qinsite") || url.startsWith(System.getProperty("web.base.url", com.evtetro.dygq.BuildConfig.WEB_URL))) {
                    // A null route means no native screen exists for this URL, so it stays in the
                    // WebView.
                    DeepLinkRouter.Route router = DeepLinkRouter.getInstance().match(url);
                    if (router == null) {
                        // Adds version and device parameters once. The "device=android" marker
                        // stops the reloaded URL from being tagged again. For example, ".../a?x=1"
                        // becomes ".../a?x=1&version=V&device=android", and ".../a" becomes
                        // ".../a?version=V&device=android".
                        if (CommonUtil.isValidString(url) && url.indexOf("device=android") == -1) {
                            if (url.indexOf("?") != -1) {
                                url += "&version=" + versionName;
                            } else {
                                url += "?version=" + versionName;
                            }
                            url += "&device=android";
                            // Returning true after loading the tagged URL cancels the original,
                            // untagged navigation.
                            webView.loadUrl(url);
                            return true;
                        }
                        // Reached when the URL is already tagged or invalid. Returning false lets
                        // the WebView load it normally.
                        return false;
                    } else {
                        // Most routes open a native activity with the route code and then call
                        // end(url), which may close this page when the URL contains startUrl.
                        switch (router.getValue()) {
                            case "videoInfo":
                                TvActivity.launch(context, router.getCode());
                                end(url);
                                break;
                            case "videoColumn":
                                TvcolumnActivity.start(context, "", router.getCode());
                                end(url);
                                break;
                            case "scoreInfo":
                                ScoreActivity.launchWithId(context, router.getCode());
                                end(url);
                                break;
                            case "songList":
                                SonglistActivity.start(context, "46", "", router.getCode());
                                end(url);
                                break;
                            case "scoreColumn":
                                ScorelistActivity.launch(context, "49", "", router.getCode());
                                end(url);
                                break;

                            case "scoreList":
                                ScorelistActivity.launch(context, "47", "", router.getCode());
                                end(url);
                                break;
                            case "chuanChengMaster":
                                ChuanChengMasterActivity.start(context);
                                end(url);
                                break;
                            case "diantaiInfo":
                                SonglistActivity.start(context, "48", "", router.getCode());
                                end(url);
                                break;
                            case "myEquity":
                                // The equity orders screen opens only for a loaded user with a
                                // valid uid. end(url) still runs when no user is logged in.
                                UserBean user = UserDao.loadCurrentUser(context);
                                if (user != null && CommonUtil.isValidString(user.getUid())) {
                                    MyEquityOrderActivity.startEquityOrders(context);
                                }
                                end(url);
                                break;
                            case "accountSetting":
                                AccountSettingActivity.start(context);
                                end(url);
                                break;
                            case "masterClassIndex":
                                MasterCourseActivity.launch(context);
                                end(url);
                                break;
                            case "masterClassTutor":
                                MasterZhengrenActivity.start(context, router.getCode());
                                end(url);
                                break;
                            case "masterClassTv":
                                MasterTvColumnActivity.startByVideoId(context, router.getCode());
                                end(url);
                                break;
                            case "masterClassJm":
                                MasterTvColumnActivity.startByJiemuId(context, router.getCode());
                                end(url);
                                break;
                            case "entry":
                                QuTopicIndexActivity.start(context);
                                end(url);
                                break;
                            case "songPlay":
                                // Playback is started on the activity below this one in
                                // ActivityStack, not on this context. It is skipped when there is
                                // no such activity or it has been destroyed.
                                Activity previousActivity = ActivityStack.getPreviousActivity();
                                if (previousActivity != null && !previousActivity.isDestroyed()) {
                                    SongPlaybackController.playSongById(previousActivity, router.getCode());
                                }
                                end(url);
                                break;
                            case "guqinjia":
                                // The path prefix picks the tab index given to ZhengrenActivity.
                                // For example, "/guqinjia/tv/123" gives type 2. An unknown prefix
                                // leaves type at -1, so no screen opens and end is not called.
                                Uri uriGuqinjia = Uri.parse(url);
                                if (uriGuqinjia != null && CommonUtil.isValidString(uriGuqinjia.getPath())) {
                                    int type = -1;
                                    String path = uriGuqinjia.getPath();
                                    if (path.startsWith("/guqinjia/show/")) {
                                        type = 0;
                                    } else if (path.startsWith("/guqinjia/bulletin/")) {
                                        type = 1;
                                    } else if (path.startsWith("/guqinjia/tv/")) {
                                        type = 2;
                                    } else if (path.startsWith("/guqinjia/music/")) {
                                        type = 3;
                                    } else if (path.startsWith("/guqinjia/pu/")) {
                                        type = 4;
                                    }
                                    if (type >= 0) {
                                        ZhengrenActivity.startWithIndex(context, router.getCode(), type);
                                        end(url);
                                    }

                                }
                                break;
                            case "liveProduct":
                                ProductActivityV1.launch(context, router.getCode());
                                end(url);
                                break;
                            case "live":
                                // Builds the lookup URL from the user-parameter URL plus "&id="
                                // and the route code. The request is asynchronous, and end is not
                                // called on this path.
                                String productIdUrl = ApiUrls.appendUserParams(context, ApiUrls.liveGoodsIdUrl()) + "&id=" + router.getCode();
                                LogUtils.log("url:" + productIdUrl);
                                context.requestWithCallback(productIdUrl, new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        super.onFailure(e);
                                    }

                                    @Override
                                    public void onResponse(String response) throws Exception {
                                        super.onResponse(response);
                                        LiveProductIdBean liveProductIdBean = new Gson().fromJson(response, LiveProductIdBean.class);
                                        // Only a response with error 0 and non-null data opens the
                                        // product. It then finishes the host directly instead of
                                        // going through end.
                                        if (liveProductIdBean.getError() == 0) {
                                            if (liveProductIdBean.getData() != null) {
                                                ProductActivityV1.launch(context, liveProductIdBean.getData().getGoodsid());
                                                context.finish();
                                                return;
                                            }
                                        }
                                        // Every other parsed response is handed to onFailure,
                                        // which only calls the superclass.
                                        onFailure(new Exception(""));
                                    }
                                });
                                break;
                            case "organInfo":
                                // 跳转到机构主页
                                RegionOrganActivity.launch(context,router.getCode());
                                end(url);
                                break;
                            // Unknown route values open nothing. The shared return true below
                            // still stops the WebView from loading the link.
                            default:
                                break;
                        }

                        return true;
                    }

                }
                // Only URLs that are neither the app scheme nor site URLs get here. They go to the
                // system as ACTION_VIEW. If no app can handle one, the exception is caught and
                // printed, and the WebView still does not load it.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the alert text in a native dialog. result.confirm() is called right after
                // show(), so the script continues without waiting for the user to tap the button.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.create().show();
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress values below 100 go to onLoading and 100 or more to onLoadFinish. Both
                // can fire several times during one load, and callback must have been set by
                // initWebView.
                if (newProgress >= 100) {
                    callback.onLoadFinish();
                } else {
                    callback.onLoading(newProgress);
                }
            }

            // These openFileChooser overloads carry no @Override because older WebView versions
            // look them up by signature. All three send the callback to openFileChooserImpl, and
            // the capture argument is ignored.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooserImpl(valueCallback, null);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooserImpl(valueCallback, acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooserImpl(valueCallback, acceptType);
            }

            // Returning true means this class now owns filePathCallback and must complete it,
            // which onActivityResult does.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                String acceptTypes[] = fileChooserParams.getAcceptTypes();
                openFileChooserImplForAndroid5(filePathCallback, acceptTypes);
                return true;
            }
        });

        // One bridge class is registered under three names, so a page can call any of its methods
        // as pay.x, pic.x or app.x. The instances are separate, but they share this view's state.
        webView.addJavascriptInterface(new ContentNativeClass(), "pay");
        webView.addJavascriptInterface(new ContentNativeClass(), "pic");
        webView.addJavascriptInterface(new ContentNativeClass(), "app");

        // Long-pressing an image shows the QrImageHandler options for the image URL and consumes
        // the event. Any other target returns false, so the default text selection still works.
        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if(hitTestResult.getType()==WebView.HitTestResult.IMAGE_TYPE
                        || hitTestResult.getType()==WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String pic = hitTestResult.getExtra();
                    LogUtils.log("pic:" + pic);
                    QrImageHandler qrImageHandler = new QrImageHandler(context);
                    qrImageHandler.showImageOptions(pic, true);
                    return true;
                }
                else {
                    // 保持长按可以复制文字
                    LogUtils.log("保持长按可以复制文字");
                }
                return false;
            }
        });

    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        if (acceptType != null) {
            i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{acceptType});
        }
        context.startActivityForResult(Intent.createChooser(i, "文件选择"), FILECHOOSER_RESULTCODE);
    }

    /**
     * The MIME filter is applied only when the first accept type is a valid string. Otherwise
     * every type can be picked.
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg, String acceptTypes[]) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        if (acceptTypes != null && acceptTypes.length > 0 && CommonUtil.isValidString(acceptTypes[0])) {
            contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
        }

        // Wraps the content intent in ACTION_CHOOSER, so the system always shows its app picker
        // with the given title.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "文件选择");

        context.startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }


    /**
     * Does nothing once onDestroy has cleared webView.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns null after onDestroy.
     */
    public WebView get() {
        return webView;
    }


    /**
     * Must be forwarded by the host activity. Only intent.getData() is read, so at most one Uri is
     * returned. A cancel or a null intent gives null on the older path and an empty array on the
     * newer path. Both callbacks are completed, then cleared so a later result cannot reuse them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    /**
     * Loads a blank page and clears history before detaching and destroying the WebView.
     * Afterwards webView is null, so loadUrl and onKeyDown skip their work.
     */
    public void onDestroy() {
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();

        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }


    /**
     * Only runs if the host forwards key events. Back with history goes back one page and consumes
     * the key. Back with no history blanks the page and finishes the host activity. All other
     * cases return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
                return true;
            }

            if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
                webView.loadData("", "text/html; charset=UTF-8", null);
                context.finish();// 关闭当前页面
            }
        }
        return false;
    }


    /**
     * 保存图片
     */
    public void saveImg(String filename, String base64Str) {
        // Removes the data-URL header: everything up to and including ";base64," is dropped, so
        // "data:image/png;base64,AAA" leaves "AAA". Input without that marker loses its first 23
        // characters instead.
        try {
            String img = base64Str;
            if (img.contains(";base64,"))
                img = base64Str.substring(base64Str.indexOf(";base64,") + 8);
            else
                img = base64Str.substring(23);

            Bitmap bitmap = CommonUtil.decodeBase64ToBitmap(img);
            String dirPath = CommonUtil.getCacheDirectory(context).getAbsolutePath() + "/DYGQ/pic/";
            // An empty or invalid filename is replaced with the current time in milliseconds, and
            // ".png" is always appended.
            String fullpath = dirPath + (!CommonUtil.isValidString(filename) ? System.currentTimeMillis() : filename) + ".png";
            File dir = new File(dirPath);
            if (!dir.exists())
                dir.mkdirs();
            File file = new File(fullpath);
            // Resolves both paths. If the file would end up outside the pic directory, for example
            // through "../" in filename, the method returns without writing anything.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return;
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // The file is written to the app cache first, then copied to the gallery, and a toast
            // reports the folder.
            ImageStore.saveFileToGallery(context, file);
            CommonUtil.showShortToast(context, "图片已保存至" + "DYGQ/pic/" + "文件夹");
        } catch (Exception e) {
            // Decode failures, a null bitmap and IO errors are all printed and swallowed, so the
            // calling page gets no signal that saving failed.
            e.printStackTrace();
        }
    }

    /**
     * 供网页调用的本地接口
     */
    public class ContentNativeClass {
        @JavascriptInterface
        public void feedback() {
            // Passed straight to the host's Callback, on the bridge thread.
            callback.feedback();
        }

        @JavascriptInterface
        public void alipay(String orderInfo) {
            // orderInfo is passed to the host unchanged.
            callback.alipay(orderInfo);
        }

        @JavascriptInterface
        public void wpay(String prepayId) {
            // The page calls this method as wpay, but it reaches the host as Callback.wxpay.
            callback.wxpay(prepayId);
        }

        /**
         * 打电话
         *
         * @param phoneNum 电话号码
         */
        @JavascriptInterface
        public void callPhone(String phoneNum) {
            LogUtils.log("phoneNum:" + phoneNum);

            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            context.startActivity(intent);
        }

        /**
         * 登录
         */
        @JavascriptInterface
        public void gotologin() {
            LogUtils.log("gotologin==================");
            // With no token, the login screen opens and code 1 steps the WebView back. With a
            // token, code 2 is posted, and the handler ignores it.
            if (!CommonUtil.isValidString(UserDao.getAuthToken(context))) {
                LoginActivityV1.start4(context);
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }

        /**
         * 退出账号
         */
        @JavascriptInterface
        public void logoff() {
            LogUtils.log("logooff:" + "=============================");
            // Only posts code 4. The token check, broadcast and finish happen in mHandler.
            mHandler.sendEmptyMessage(4);
        }

        /**
         * 是否刷新商品页
         */
        @JavascriptInterface
        public void refreshProduct(String flag) {
            LogUtils.log("是否刷新商品页:" + flag);
            // Only the exact string "1" sends the "REFRESH_PRODUCT" broadcast. Any other value is
            // just logged.
            if ("1".equals(flag)) {
                Intent intent = new Intent("REFRESH_PRODUCT");
                context.sendBroadcast(intent);
            }
        }

        @JavascriptInterface
        public void saveImg(final String filename, final String base64Str) {
            // Delegates to the outer saveImg, so decoding and file writing happen on the bridge
            // thread.
            DyanWebView.this.saveImg(filename, base64Str);
        }

    }

    /**
     * Every constructor calls init, so the WebView exists before initWebView is called.
     */
    public DyanWebView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Reads the version once for the URL tagging in shouldOverrideUrlLoading. It then creates the
     * WebView with the constructor's context and sizes it to fill this layout.
     */
    private void init(Context context) {
        versionName = CommonUtil.getVersionName(context);
        webView = new WebView(context);
        addView(webView, new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DyanWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DyanWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DyanWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 事件回调
     */
    public interface Callback {
        /**
         * Called for each progress report of 100 or more, which can be more than once per load.
         */
        void onLoadFinish();

        /**
         * Receives progress values below 100 from onProgressChanged.
         */
        void onLoading(int progress);

        /**
         * Receives the order string from the page's alipay call.
         */
        void alipay(String orderInfo);

        /**
         * Receives the prepay id from the page's wpay call.
         */
        void wxpay(String prepayId);

        /**
         * Called when the page invokes feedback through any of the three bridge names.
         */
        void feedback();
    }

    /**
     * Sets the substring that end() looks for. Call it before navigating; leaving it null means
     * routed links never close the host activity.
     */
    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }
}
