/*
 * Lets the user replace the account's mobile number in two server steps: first getting an SMS
 * code, then submitting the number together with that code. Tapping the obtain-code view checks
 * the number and opens a slide check dialog. When an IMG_CHECK_SUCCESS broadcast for this input
 * type arrives, the receiver sends the code request, and a successful reply starts a countdown on
 * that view. Saving checks both fields and posts them; on success the new number is broadcast
 * under MODIFY_MOBILE and the screen closes. The mobile field is shared: both the dialog path and
 * the save path overwrite it, and the receiver reads it.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ModifyMobileActivity extends ImmesionThemeActivity {
    ModifyMobileActivity activity;

    /**
     * Serves three purposes: it is the input type handed to the slide check dialog, the filter the
     * receiver applies to success broadcasts, and the action of the result broadcast.
     */
    public static final String INPUT_TYPE_MOBILE = "MODIFY_MOBILE";
    BackTitleSaveTopbar topbar;
    EditText mobileInput;
    EditText smsCodeInput;
    TextView obtainCodeView;
    /**
     * Holds the number last read from the input. It is written by showImageCheckDialog and
     * submitMobile and read by the receiver, so the SMS request uses the number that was entered
     * when the check dialog was opened.
     */
    String mobile;
    /**
     * Holds the number passed to start. The input shows it in masked form, which is why
     * submitMobile compares against both the plain and the masked form.
     */
    String oldMobile;

    //验证
    SlideCheckDialog imageCheckDialog;
    //计时器
    VerifyCodeTimer countDownTimer;

    /**
     * Stops before any request if the number fails isValidMobile or the SMS code fails
     * isValidString; the missing-code case shows the no_sms_code toast.
     */
    private void submitMobile() {
        String enteredMobile = mobile = mobileInput.getText().toString().trim();
        if (!AccountHelper.isValidMobile(activity, enteredMobile)) {
            return;
        }

        String smsCode = smsCodeInput.getText().toString().trim();
        if (!CommonUtil.isValidString(smsCode)) {
            CommonUtil.showShortToast(activity, getString(R.string.no_sms_code));
            return;
        }

        // The input starts out holding maskMobile(oldMobile), so if the user never touched the
        // field it equals the masked form. Either match means the number is unchanged, and the
        // screen closes without calling the server.
        if (mobile.equals(oldMobile) || mobile.equals(TextViewUtils.maskMobile(oldMobile))) {
            finish();
        } else {
            // Save stays disabled until verifyCallback runs onFailure or onResponse, which stops a
            // second submit while the first is in flight.
            topbar.setSaveClickable(false);
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("mobile", mobile);
            params.put("code", smsCode);
            // Stored apart from mobile so the result broadcast carries the number that was
            // submitted, even if opening the check dialog overwrites mobile afterwards.
            pendingMobile = mobile;
            this.requestWithCacheMode(ApiUrls.appendUserParams(
                    activity, ApiUrls.settingMobileUrl()),
                    verifyCallback, params, CacheMode.NO_CACHE);
        }

    }

    private void loadMobileFromIntent() {
        Intent intent = getIntent();
        oldMobile = intent.getStringExtra("mobile");
    }

    private void initViews() {
        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(activity, new BackTitleSaveTopbar.SaveListener() {
            @Override
            public void save() {
                submitMobile();
            }
        });
        mobileInput = (EditText) findViewById(R.id.mobile);
        mobileInput.setText(TextViewUtils.maskMobile(oldMobile));
        // The length filter caps typed input at 11 characters.
        CommonUtil.setMaxLength(mobileInput, 11);
        smsCodeInput = (EditText) findViewById(R.id.smscode);

        obtainCodeView = (TextView) findViewById(R.id.obtaincode);
        obtainCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageCheckDialog();
            }
        });
    }

    public static void start(Context context, String mobile) {
        Intent starter = new Intent(context, ModifyMobileActivity.class);
        starter.putExtra("mobile", mobile);
        context.startActivity(starter);
    }

    /**
     * Runs the same mobile check as submitMobile, then replaces any dialog still held, so only one
     * check dialog belongs to this screen at a time.
     */
    private void showImageCheckDialog() {
        String enteredMobile = mobile = mobileInput.getText().toString().trim();
        if (!AccountHelper.isValidMobile(activity, enteredMobile)) {
            return;
        }

        if (imageCheckDialog != null) {
            imageCheckDialog.dismiss();
            imageCheckDialog = null;
        }
        // The dialog receives INPUT_TYPE_MOBILE, and the receiver only acts on success broadcasts
        // whose input_type extra equals that value.
        imageCheckDialog = new SlideCheckDialog(activity, INPUT_TYPE_MOBILE);
        imageCheckDialog.show();
    }

    /**
     * Called from onCreate, before the user can finish a check, and paired with unregisterReceiver
     * in onDestroy.
     */
    private void registerImageCheckReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("IMG_CHECK_SUCCESS");

        registerReceiver(imageCheckReceiver, filter);
    }

    BroadcastReceiver imageCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Ignores broadcasts whose action fails isValidString before the switch on the action.
            if (!CommonUtil.isValidString(action)) {
                return;
            }

            switch (action) {
                case "IMG_CHECK_SUCCESS":
                    // Success broadcasts from checks opened with a different input type are
                    // ignored.
                    if (INPUT_TYPE_MOBILE.equals(intent.getStringExtra("input_type"))) {
                        String resultData = intent.getStringExtra("callData");
                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("mobile", mobile);
                        // Merges the check result data from the broadcast into the request params
                        // next to the mobile number.
                        SlideCheckParams.addCheckParams(params, resultData);
                        activity.requestWithCacheMode(ApiUrls.smsCodeRequestUrl(),
                                sendCodeCallback, params, CacheMode.NO_CACHE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageTag is set before logCurrentPage so the page is logged under this name.
        pageTag = "修改/未绑定手机";
        logCurrentPage(pageTag);
        // activity must be set before initViews, because the topbar init and the listeners use it.
        activity = this;
        setContentView(R.layout.activity_modifymobile);

        // oldMobile must be loaded before initViews, which puts its masked form into the input.
        loadMobileFromIntent();
        initViews();
        registerImageCheckReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops it from updating obtainCodeView after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        try {
            // Any exception from unregistering, such as the IllegalArgumentException Android
            // throws for a receiver that is not registered, is swallowed so onDestroy still
            // completes.
            unregisterReceiver(imageCheckReceiver);
        } catch (Exception err) {

        }
    }

    //修改手机号
    public FileDownloader.DownloadCallback verifyCallback = new FileDownloader.DownloadCallback() {

        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            // Re-enables save so the user can retry after a failed request.
            topbar.setSaveClickable(true);
        }

        @Override
        public void onResponse(String result) throws Exception {
            super.onResponse(result);
            topbar.setSaveClickable(true);
            try {
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject json = (JSONObject) jsonParser.nextValue();
                String error = json.optString("error");
                String msg = json.optString("msg");

                // optString returns an empty string for a missing key, never null, so only an
                // explicit error "0" counts as success; anything else goes to the toast branch.
                if (error != null && error.equals("0")) {
                    sendResultBroadcast();
                } else {
                    if (msg != null) {
                        // An absent msg comes back as an empty string, which still passes the null
                        // check, so the toast then shows only the prefix.
                        CommonUtil.showShortToast(activity, "修改手机号码失败:" + msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    String pendingMobile;

    /**
     * Broadcasts pendingMobile as the "content" extra under the MODIFY_MOBILE action, then closes
     * this screen.
     */
    public void sendResultBroadcast() {
        Intent intent = new Intent(INPUT_TYPE_MOBILE);
        intent.putExtra("content", pendingMobile);
        sendBroadcast(intent);
        finish();
    }

    //发送验证码
    public FileDownloader.DownloadCallback sendCodeCallback = new FileDownloader.DownloadCallback() {

        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
        }

        @Override
        public void onResponse(String result) throws Exception {
            super.onResponse(result);
            try {
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject json = (JSONObject) jsonParser.nextValue();
                String error = json.optString("error");
                String msg = json.optString("msg");

                if (error != null && error.equals("0")) {
                    // The timer is built once and reused, so later successful code requests
                    // restart the same countdown on obtainCodeView.
                    if (countDownTimer == null) {
                        countDownTimer = new VerifyCodeTimer(activity, obtainCodeView);
                    }
                    countDownTimer.start();
                } else {
                    if (msg != null) {
                        CommonUtil.showShortToast(activity, msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
