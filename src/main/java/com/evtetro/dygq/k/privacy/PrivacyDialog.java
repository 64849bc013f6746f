/*
 * Shows a privacy-consent dialog only after fetching its content. show() starts the request, and
 * the response callback calls the real Dialog show, which runs onCreate and binds the views before
 * the text and policy link are applied. Tapping the link text opens the fetched policy page. The
 * confirm button dismisses the dialog and notifies the listener, the cancel button only notifies
 * it, and back press closes the dialog and broadcasts a CLOSE_APP action to the app's own package.
 */
package com.evtetro.dygq.k.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONObject;
import org.json.JSONTokener;

public class PrivacyDialog extends BaseAlertDialog {
    public ConfirmListener listener;

    private BaseActivity activity;
    private TextView privacyText;

    private TextView contentText;

    private View yesButton;
    private View noButton;

    /**
     * Holds the policy page address taken from the response; tapping the link does nothing while
     * it is unset.
     */
    private String url = null;

    public PrivacyDialog(BaseActivity activity) {
        super(activity, R.style.edit_dialog);
        this.activity = activity;
    }

    private void obtainData() {
        String url = ApiUrls.privacyUrl();
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                // This call must come before contentText is used, since the views are looked up in
                // onCreate, which the first show triggers.
                PrivacyDialog.super.show();
                JSONTokener jsonTokener = new JSONTokener(result);
                // Assumes the response body parses to a JSON object; optString reads missing keys
                // as empty strings.
                JSONObject jObj = (JSONObject) jsonTokener.nextValue();
                PrivacyDialog.this.url = jObj.optString("url");

                String text = jObj.optString("text");
                if (CommonUtil.isValidString(text)) {
                    contentText.setText(text);
                }
            }
        });
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        cancel();

        Intent i = new Intent();
        i.setAction("CLOSE_APP");
        i.setPackage(activity.getPackageName());
        // setPackage limits delivery to receivers in this app.
        activity.sendBroadcast(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        setContentView(R.layout.dialog_privacy);
        // Outside taps do not dismiss the dialog, so it closes through the confirm button or back
        // press.
        setCanceledOnTouchOutside(false);

        privacyText = (TextView) findViewById(R.id.privacyText);
        contentText = (TextView) findViewById(R.id.text);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);

        privacyText.setText(Html.fromHtml("请在使用我们的产品（或服务）前，仔细阅读并了解本<font color='#A21F24'>《隐私政策》</font>。"));

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isValidString(url)) {
                    WebViewActivity.startPrivacy(activity, url, "隐私权政策");
                }
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // Cancel leaves the dialog open; closing it is left to the listener.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    // The dialog is shown once the privacy data has been loaded
    @Override
    public void show() {
        // Defers display until the request succeeds; super.show is not called here directly.
        obtainData();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
