/*
 * Registers by phone number in two server round trips, guarded by a slide captcha. Tapping
 * obtain-code checks the number, stores it in phone and opens a captcha dialog tagged
 * "REGISTE_MOBILE". On an intent with that input_type, handleIntent sends the number plus the
 * captcha parameters to the SMS endpoint, and a success starts the VerifyCodeTimer countdown on
 * the obtain-code button. Tapping commit re-reads and checks the number, checks agreement, then
 * sends the number and the typed code to the same endpoint with check=1. A success there opens
 * SetAccountActivity with the phone and code. The fields phone and smsCode carry values between
 * these asynchronous steps.
 */
package com.evtetro.dygq.fragment.registe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SetAccountActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MobileFragment extends BaseFragment {
    View codeLayout;
    TextView obtainCodeButton;
    EditText smsCodeInput;
    EditText phoneInput;
    TextView commitButton;
    ImageView clearButton;
    ImageView readCheckBox;
    View loginView;
    private TextView protocolView;
    private TextView privacyView;
    /**
     * Commit stops with a toast while this is false, and the flag is reset to false whenever the
     * view is rebuilt.
     */
    boolean agreed = false;

    private void initViews(View view) {
        phoneInput = (EditText) view.findViewById(R.id.account);
        CommonUtil.setMaxLength(phoneInput, 11);
        codeLayout = view.findViewById(R.id.codelayout);
        obtainCodeButton = (TextView) view.findViewById(R.id.obtaincode);
        obtainCodeButton.setOnClickListener(clickListener);
        smsCodeInput = (EditText) view.findViewById(R.id.smscode);
        commitButton = (TextView) view.findViewById(R.id.commit);
        commitButton.setOnClickListener(clickListener);
        clearButton = (ImageView) view.findViewById(R.id.d_account);
        clearButton.setOnClickListener(clickListener);
        readCheckBox = (ImageView) view.findViewById(R.id.read);
        readCheckBox.setOnClickListener(clickListener);
        protocolView = (TextView) view.findViewById(R.id.protocol);
        protocolView.setOnClickListener(clickListener);
        privacyView = (TextView) view.findViewById(R.id.privacy);
        privacyView.setOnClickListener(clickListener);
        loginView = view.findViewById(R.id.tologin);
        loginView.setOnClickListener(clickListener);

        // Starts every new view unticked so the image agrees with agreed.
        readCheckBox.setImageResource(R.drawable.icon_login_unread);
        agreed = false;
    }

    public static MobileFragment newInstance() {
        MobileFragment fragment = new MobileFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.d_account:
                    phoneInput.setText("");
                    break;
                case R.id.obtaincode:
                    // Does not send the SMS itself. It only opens the captcha, and the request
                    // goes out from handleIntent.
                    requestSmsCode();
                    break;
                case R.id.commit:
                    // Commit verifies a code already received and never requests a new one.
                    submitMobileRegister();

                    break;
                case R.id.read:
                    agreed = !agreed;
                    if (agreed) {
                        readCheckBox.setImageResource(R.drawable.icon_login_readed);
                    } else {
                        readCheckBox.setImageResource(R.drawable.icon_login_unread);
                    }
                    break;
                case R.id.protocol:
                    WebViewActivity.start6(activity, ApiUrls.categoryList231Url(), "用户注册协议");
                    break;
                case R.id.privacy:
                    WebViewActivity.start6(activity, ApiUrls.categoryList154Url(), "隐私权协议");
                    break;
                case R.id.tologin:
                    activity.finish();
                    break;
            }
        }
    };

    /**
     * A single instance is reused across sends, so only one countdown drives obtainCodeButton.
     */
    private VerifyCodeTimer countDownTimer;

    SlideCheckDialog captchaDialog;
    /**
     * verifySmsCallback reads this on success, so it must be set before the verify request is
     * sent, as verifySmsCode does.
     */
    String smsCode;
    /**
     * Written by both requestSmsCode and submitMobileRegister, each time before its own check.
     * handleIntent and the verify path therefore use whichever number was read most recently.
     */
    public String phone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile, null);
        initViews(view);
        return view;
    }

    private void requestSmsCode() {
        phone = phoneInput.getText().toString().trim();
        // Unlike submitMobileRegister, no toast is shown here when the number fails the check.
        if (!AccountHelper.isValidMobile(activity, phone)) {
            return;
        }
        // Dismisses any earlier dialog so repeated taps never stack two captcha dialogs.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        captchaDialog = new SlideCheckDialog(activity, "REGISTE_MOBILE");
        captchaDialog.show();
    }

    public FileDownloader.DownloadCallback sendSmsCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            // A failed send leaves the obtain-code button as it was, and only the base callback
            // runs.
            super.onFailure(e);

        }

        @Override
        public void onResponse(String result) throws Exception {
            super.onResponse(result);
            try {
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject mainJson = (JSONObject) jsonParser.nextValue();
                String error = mainJson.optString("error");
                String msg = mainJson.optString("msg");
                // Only error "0" starts the countdown, and any other code shows the server's
                // message instead.
                if (error != null && error.equals("0")) {
                    // The timer is built once and restarted on later successes, until onDestroy drops it.
                    if (countDownTimer == null) {
                        countDownTimer = new VerifyCodeTimer(activity, obtainCodeButton);
                    }
                    countDownTimer.start();
                } else if (msg != null) {
                    CommonUtil.showShortToast(activity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not valid JSON is sent to MobclickAgent.reportError with the raw
                // response text appended to the class name.
                MobclickAgent.reportError(activity, getClass().getSimpleName() + ":" + result);
            }
        }
    };

    public FileDownloader.DownloadCallback verifySmsCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            // Re-enables commit, which verifySmsCode disabled before sending, so a failed request
            // does not leave the button unusable.
            commitButton.setClickable(true);
        }

        @Override
        public void onResponse(String result) throws Exception {
            super.onResponse(result);
            // Re-enabled before parsing, so a parse error also leaves commit usable.
            commitButton.setClickable(true);
            try {
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject mainJson = (JSONObject) jsonParser.nextValue();
                String error = mainJson.optString("error");
                String msg = mainJson.optString("msg");
                if (error != null && error.equals("0")) {
                    // The email flow passes true here, while this flow passes false with the phone
                    // and the verified code.
                    SetAccountActivity.startWithAccount(activity, false, phone, smsCode);
                } else if (msg != null) {
                    CommonUtil.showShortToast(activity, msg);
                }
            } catch (JSONException e) {
                // Unlike sendSmsCallback, parse errors here are only printed and not reported.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cancels the countdown that was given obtainCodeButton, and clears the field so a later
        // send would build a new one.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void verifySmsCode() {
        smsCode = smsCodeInput.getText().toString().trim();
        if (!CommonUtil.isValidString(smsCode)) {
            CommonUtil.showShortToast(activity, "输入验证码");
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        params.put("code", smsCode);
        // Stays disabled until a verifySmsCallback branch re-enables it, which blocks duplicate
        // verify requests meanwhile.
        commitButton.setClickable(false);
        // Uses the same endpoint as the send in handleIntent, and the "&check=1" suffix is the
        // only difference between the two URLs.
        activity.sendRequest(ApiUrls.smsCodeRequestUrl() + "&check=1", verifySmsCallback, params, CacheMode.NO_CACHE);
    }

    private void submitMobileRegister() {
        phone = phoneInput.getText().toString().trim();
        // The number is re-read here, so editing the field after getting a code means the new
        // number is verified.
        if (!AccountHelper.isValidMobile(activity, phone)) {
            CommonUtil.showShortToast(activity, "请输入正确的手机号");
            return;
        }
        if (!agreed) {
            CommonUtil.showShortToast(activity, getString(R.string.read_protocol));
            return;
        }
        verifySmsCode();
    }

    // Sends the SMS code request once the captcha dialog has been passed
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Matching is on input_type alone, and the intent action is not read here.
        String inputType = intent.getStringExtra("input_type");
        if ("REGISTE_MOBILE".equals(inputType)) {
            String callData = intent.getStringExtra("callData");
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // Sends the number stored by the latest requestSmsCode or submitMobileRegister call.
            params.put("mobile", phone);
            // Adds the captcha result from callData to the same parameter map before sending.
            SlideCheckParams.addCheckParams(params, callData);
            activity.sendRequest(ApiUrls.smsCodeRequestUrl(), sendSmsCallback, params, CacheMode.NO_CACHE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }
}
