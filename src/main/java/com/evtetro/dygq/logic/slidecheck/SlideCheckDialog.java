/*
 * Shows a centered dialog whose WebView loads the slide-check page from ApiUrls.afsUrl() and
 * exposes a bridge named "app" to it. When the page calls getSlideData, the result string goes to
 * a Handler that, after 500 ms, broadcasts IMG_CHECK_SUCCESS with the caller's inputType and the
 * raw call data, then dismisses the dialog. onCreate must set the content view before initView
 * looks up its views. The loading view stays visible until page progress reaches 100.
 */
package com.evtetro.dygq.logic.slidecheck;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;

public class SlideCheckDialog extends BaseAlertDialog {

    // 注册
    public static final String REGISTER_EMAIL = "REGISTE_EMAIL";
    public static final String REGISTER_MOBILE = "REGISTE_MOBILE";
    public static final String LOGIN_UNNORMAL = "LOGIN_UNNORMAL";
    // 登录
    public static final String LOGIN_UNNORMAL_CUTE = "LOGIN_UNNORMAL_CUTE";
    public static final String REGISTER_WB = "REGISTE_WB";
    // 密码
    public static final String FIND_PASSWORD_WAY = "FIND_PASSWORD_WAY";
    public static final String FIND_PASSWORD_SMS = "FIND_PASSWORD_SMS";
    // 修改
    public static final String MODIFY_EMAIL = "MODIFY_EMAIL";
    public static final String MODIFY_MOBILE = "MODIFY_MOBILE";
    public static final String LOGIN_MOBILE = "LOGIN_MOBILE";
    // 反馈
    public static final String FEEDBACK_CHECK = "FEEDBACK_CHECK ";
    public static final String REGISTER_BIND_MOBILE = "REGISTE_BIND_MOBILE";
    // 绑定手机安全登录
    public static final String SAFELOGIN_CHECK_MOBILE = "SAFELOGIN_CHECK_MOBILE";
    public static final String SAFELOGIN_CHECK_MOBILE_ALIAS = "SAFELOGIN_CHECK_MOBILE";

    /**
     * Extra keys on the success broadcast: INPUT_TYPE holds the inputType given to the
     * constructor, and CALL_DATA holds the string the page returned.
     */
    public static final String INPUT_TYPE = "input_type";
    /**
     * Intent action of the success broadcast that resultHandler sends.
     */
    public static final String IMG_CHECK_SUCCESS_ACTION = "IMG_CHECK_SUCCESS";
    public static final String CALL_DATA = "callData";
    ImageView closeButton;
    BaseActivity activity;
    String inputType;
    private View webFrame;
    private View loadingView;

    private WebView webView;

    public SlideCheckDialog(Context context, String inputType) {
        super(context, R.style.loading_dialog);
        // The context is cast to BaseActivity, so any other Context throws ClassCastException
        // here. The activity is used later for resources and to send the broadcast.
        this.activity = (BaseActivity) context;
        this.inputType = inputType;
    }

    private void initView() {
        webFrame = findViewById(R.id.webframe);
        loadingView = findViewById(R.id.loadding);
        webView = (WebView) findViewById(R.id.webview);
        // Wide viewport with overview mode scales the page to the view width, and LOAD_NO_CACHE
        // fetches the check page fresh on each load.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches SlideJsBridge as window.app, which needs JavaScript enabled on the line
        // above.
        webView.addJavascriptInterface(new SlideJsBridge(), "app");
        webView.loadUrl(ApiUrls.afsUrl());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // measure(0, 0) passes UNSPECIFIED specs, so the height is the content's natural
                // height. The frame then gets full width, that height and a bottom margin of the
                // p8 dimension.
                webView.measure(0, 0);
                int h = webView.getMeasuredHeight();
                LogUtils.log("height:" + h);
                int p = activity.getResources().getDimensionPixelOffset(R.dimen.p8);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                params.setMargins(0, 0, 0, p);
                webFrame.setLayoutParams(params);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
            }
        });
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        // Shown here and hidden by the chrome client once progress reaches 100.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        // Wrap-content size with center gravity keeps the window at its content size in the middle
        // of the screen, and the zero decor padding removes the default inset.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Content must be set before initView, or its findViewById calls return null.
        this.setContentView(R.layout.dialog_slidecheck);
        // Touching outside does not dismiss the dialog; the close button does.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * The page's JavaScript calls these methods on a WebView thread, not on the UI thread.
     */
    public class SlideJsBridge {

        @JavascriptInterface
        //如果target 大于等于API 17，则需要加上如下注解
        public void getSlideData(String calldata) {

            LogUtils.log("calldata:" + calldata);
            // The data is passed to resultHandler, which runs on the looper of the thread that
            // created the dialog.
            Message msg = Message.obtain();
            msg.obj = calldata;
            resultHandler.sendMessageDelayed(msg, 500);//延迟显示
        }
    }

    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each call from the page produces one message and therefore one broadcast.
            String calldata = (String) msg.obj;
            Intent intent = new Intent(IMG_CHECK_SUCCESS_ACTION);
            intent.putExtra(INPUT_TYPE, inputType);
            intent.putExtra(CALL_DATA, calldata);
            activity.sendBroadcast(intent);
            dismiss();
        }
    };


}
