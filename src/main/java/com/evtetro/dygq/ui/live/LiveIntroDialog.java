/*
 * A right-anchored dialog whose whole content is a JavaScript-enabled WebView; onCreate sizes the
 * window and builds the WebView, and show loads the courseware page for a room with the user
 * parameters attached.
 */
package com.evtetro.dygq.ui.live;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.util.DisplayUtils;

public class LiveIntroDialog extends BaseActionDialog {

    private WebView webView;

    public LiveIntroDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DisplayUtils.getScreenSize(context)[1];
        lp.height = DisplayUtils.getScreenSize(context)[1];
        lp.gravity = Gravity.RIGHT;
        getWindow().setAttributes(lp);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps page links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setCanceledOnTouchOutside(true);
    }

    public void show(String roomid) {
        // super.show runs onCreate on first use, so webView exists before loadUrl; calling loadUrl
        // first would hit a null field.
        super.show();
        webView.loadUrl(ApiUrls.appendUserParams(context, ApiUrls.coursewareUrl()) + "&id=" + roomid);
    }
}
