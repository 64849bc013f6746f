/*
 * Completes a sign-up by collecting a password, its confirmation and a username, in one of two
 * modes. In plain mode the account and captcha key come from the previous screen. In third-party
 * mode the screen binds a social account and also needs a mobile number and an SMS code.
 * readIntentExtras picks the mode from the isthird extra, and bindViews then shows the mobile and
 * code rows only for third-party. An SMS code first passes a slide check, whose IMG_CHECK_SUCCESS
 * broadcast sends the SMS request. On commit, local checks run, then a username check, then a bind
 * post or a register request, each with its own callback.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.login.LoginResultBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SetAccountActivity extends ImmesionThemeActivity {

    /**
     * Set in onCreate before any view or callback exists; the listeners and callbacks use it as
     * their context.
     */
    SetAccountActivity activity;
    BackTitleTopbar topbar;
    EditText nameEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    TextView commitButton;

    /**
     * Only one slide-check dialog is kept; showCaptchaDialog dismisses the previous one before it
     * creates a new one.
     */
    SlideCheckDialog captchaDialog;

    EditText accountEdit;
    ImageView clearAccountButton;
    TextView obtainCodeButton;
    View codeLayout;
    View mobileLayout;
    private VerifyCodeTimer smsCountdown;
    EditText smsCodeEdit;

    private View toLoginView;

    View bgLayout;
    ImageView clearNameButton;

    //判别是普通或者第三方
    boolean isThirdLogin = false;
    //普通
    String account;
    /**
     * Selects the email or the mobile key in the register request, and sets loginType to 2 for
     * email or 1 for mobile.
     */
    boolean isEmail;
    //注册类型
    int loginType;
    //换取验证码的key
    String captchaCode;

    //第三方
    String token;
    /**
     * These fields are filled only when isthird is true. The bind requires token, connectId,
     * avatar and the name to be non-empty; unionId may be empty.
     */
    String connectId;
    String avatar;
    String username;
    String unionId;
    String thirdAppId;

    /**
     * One listener dispatches every clickable view by its id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Making the name field unfocusable takes focus away from it, which fires
                // focusChangeListener and its username check.
                case R.id.bglayout:
                    nameEdit.setFocusable(false);
                    break;
                case R.id.d_accout:
                    accountEdit.setText("");
                    break;
                case R.id.d_name:
                    nameEdit.setText("");
                    break;
                case R.id.obtaincode:
                    showCaptchaDialog();
                    break;
                // Restores the focusability that a background tap removed, then moves focus back
                // into the field.
                case R.id.name:
                    nameEdit.setFocusable(true);
                    nameEdit.setFocusableInTouchMode(true);
                    nameEdit.requestFocus();
                    nameEdit.findFocus();
                    break;
                case R.id.commit:
                    submitRegistration();
                    break;
                case R.id.tologin:
                    // Asks ActivityStack to finish RegisteActivity before closing this screen.
                    ActivityStack.finishFirst(RegisteActivity.class);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When the name field loses focus, the trimmed name goes through AccountHelper.checkUsername
     * and the result is stored in nameValid.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (!b) {
                String name = nameEdit.getText().toString().trim();
                AccountHelper.checkUsername(
                        activity,
                        nameEdit,
                        name,
                        new AccountHelper.UsernameCheckListener() {
                            @Override
                            public void onCheck(boolean isPass) {
                                nameValid = isPass;
                            }
                        }
                );
            }
        }
    };
    /**
     * Holds the latest username check result and starts false. submitRegistration runs its own
     * check instead of reading this flag.
     */
    boolean nameValid = false;

    /**
     * Registered in onCreate and removed in onDestroy.
     */
    private void registerImgCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(imgCheckReceiver, intentFilter);
    }

    /**
     * Acts only on IMG_CHECK_SUCCESS broadcasts whose input_type is REGISTE_BIND_MOBILE, the tag
     * that showCaptchaDialog gives the dialog. A broadcast with an empty action or no input type
     * does nothing.
     */
    BroadcastReceiver imgCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!CommonUtil.isValidString(action)) {
                return;
            }

            switch (action) {
                case "IMG_CHECK_SUCCESS":
                    String inputType = intent.getStringExtra("input_type");
                    if (inputType != null) {
                        switch (inputType) {
                            case "REGISTE_BIND_MOBILE":
                                String callData = intent.getStringExtra("callData");

                                LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();

                                // The number is read again when the broadcast arrives and
                                // validated again, so any edit made while the dialog was open is
                                // used.
                                String mobile = accountEdit.getText().toString().trim();
                                if (!AccountHelper.isValidMobile(activity, mobile)) {
                                    return;
                                }
                                paramsMap.put("mobile", mobile);

                                // The callData returned by the slide check is merged into the same
                                // map as the mobile number.
                                SlideCheckParams.addCheckParams(paramsMap, callData);

                                // NO_CACHE makes each successful check send a fresh SMS request.
                                activity.requestWithCacheMode(
                                        ApiUrls.smsCodeRequestUrl(),
                                        smsCallback,
                                        paramsMap,
                                        CacheMode.NO_CACHE
                                );
                                break;
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Parses the reply as a JSON object. An error of "0" starts the countdown on obtainCodeButton;
     * the timer is built on the first success and reused after that. Any other error shows msg as
     * a toast. A JSONException prints its trace and reports the class name together with the raw
     * response.
     */
    public FileDownloader.DownloadCallback smsCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            super.onResponse(response);
            try {
                JSONObject jsonObject = (JSONObject) new JSONTokener(response).nextValue();
                String error = jsonObject.optString("error");
                String msg = jsonObject.optString("msg");
                if (error != null && error.equals("0")) {
                    if (smsCountdown == null) {
                        smsCountdown = new VerifyCodeTimer(activity, obtainCodeButton);
                    }
                    smsCountdown.start();
                } else {
                    if (msg != null) {
                        CommonUtil.showShortToast(activity, msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                MobclickAgent.reportError(activity, getClass().getSimpleName() + ":" + response);
            }
        }

        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
        }
    };


    /**
     * Sends a request to the avatar URL with the uid appended as a query parameter. Both callback
     * bodies are empty, so the outcome does not change the flow.
     */
    private void fetchUserInfo(String uid) {
        requestWithCallback(
                ApiUrls.uploadAvatarUrl() + "&uid=" + uid,
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String response) throws Exception {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                }
        );
    }

    /**
     * 注册
     */
    private void submitRegistration() {
        // The local checks run in order and stop at the first failure with a toast: both passwords
        // present, the two equal, at least 6 characters, a name present, and a name of 2 to 20
        // characters. For example, a matching password "abc12" stops at the length check, with 5 <
        // 6.
        String password = passwordEdit.getText().toString().trim();
        String confirmpassword = confirmPasswordEdit.getText().toString().trim();
        String username = nameEdit.getText().toString().trim();
        if (!CommonUtil.isValidString(password)) {
            CommonUtil.showShortToast(activity, getString(R.string.input_password));
            return;
        }
        if (!CommonUtil.isValidString(confirmpassword)) {
            CommonUtil.showShortToast(activity, getString(R.string.input_password2));
            return;
        }
        if (!password.equals(confirmpassword)) {
            CommonUtil.showShortToast(activity, getString(R.string.input_samepassword));
            return;
        }

        if (password.length() < 6) {
            CommonUtil.showShortToast(activity, getString(R.string.limit_password));
            return;
        }

        if (!CommonUtil.isValidString(username)) {
            CommonUtil.showShortToast(activity, getString(R.string.input_username));
            return;
        }
        if (username.length() < 2 || username.length() > 20) {
            CommonUtil.showShortToast(activity, getString(R.string.limit_username));
            return;
        }

        // Mobile and code are read in both modes but validated only in third-party mode. The plain
        // flow takes its account and captcha key from the launching intent instead.
        final String mobile = accountEdit.getText().toString().trim();
        final String mobileCode = smsCodeEdit.getText().toString().trim();

        if (isThirdLogin) {
            if (!AccountHelper.isValidMobile(activity, mobile)) {
                return;
            }

            if (!CommonUtil.isValidString(mobileCode)) {
                CommonUtil.showShortToast(activity, "输入验证码");
                return;
            }
        }

        // A final copy, so that the anonymous listener below can capture it.
        final String name = username;

        // The name is checked again here instead of trusting nameValid. Everything after this runs
        // only inside the callback, and only when the check passes; a failed check leaves the
        // button clickable.
        AccountHelper.checkUsername(
                activity,
                nameEdit,
                name,
                new AccountHelper.UsernameCheckListener() {
                    @Override
                    public void onCheck(boolean isPass) {
                        nameValid = isPass;
                        if (isPass) {
                            if (isThirdLogin) {
                                // If any required third-party value is empty, nothing is posted
                                // and an error toast is shown instead.
                                if (CommonUtil.isValidString(token) &&
                                        CommonUtil.isValidString(connectId) &&
                                        CommonUtil.isValidString(avatar) &&
                                        CommonUtil.isValidString(name)) {
                                    SocialLoginHelper.postThirdPartyBind(activity, commitButton, thirdAppId, token, connectId, unionId, name, password, avatar, bindCallback, captchaCode, mobile, mobileCode);
                                } else {
                                    CommonUtil.showShortToast(activity, getString(R.string.error_thirdinfo));
                                }
                            } else {
                                //在处理结果的时候，才setclickable true
                                commitButton.setClickable(false);

                                LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
                                // An email account sends captchaCode as slide-check data through
                                // SlideCheckParams. A mobile account sends it as a plain "code"
                                // parameter.
                                if (isEmail) {
                                    paramsMap.put("email", account);
                                    SlideCheckParams.addCheckParams(paramsMap, captchaCode);
                                } else {
                                    paramsMap.put("mobile", account);
                                    paramsMap.put("code", captchaCode);
                                }
                                paramsMap.put("password", password);
                                paramsMap.put("username", name);
                                paramsMap.put("from", "android");

                                commitButton.setClickable(false);
                                // The button stays disabled until registerCallback either handles
                                // the result or re-enables it on failure.
                                requestWithCacheMode(
                                        ApiUrls.appendUserParams(activity, ApiUrls.registerCheckUrl()),
                                        registerCallback,
                                        paramsMap,
                                        CacheMode.NO_CACHE
                                );
                            }
                        }
                    }
                }
        );
    }

    /**
     * Hands the raw reply to SocialLoginHelper.handleLoginResult, then parses it again itself. An
     * error of "2" broadcasts EMAIL_NEED_MASK carrying the email account and closes this screen. A
     * network failure only re-enables the button.
     */
    public FileDownloader.DownloadCallback registerCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            super.onResponse(response);
            LogUtils.log("result:" + response);

            SocialLoginHelper.handleLoginResult(activity, commitButton, response, loginType);


            // Gson returns null for an empty reply, and that case stops here.
            LoginResultBean loginResultBean = new Gson().fromJson(response, LoginResultBean.class);
            if (loginResultBean == null) {
                return;
            }
            if ("2".equals(loginResultBean.getError())) {
                Intent email = new Intent("EMAIL_NEED_MASK");
                email.putExtra("email", account);
                activity.sendBroadcast(email);
                activity.finish();
            }
        }

        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            commitButton.setClickable(true);
        }
    };

    /**
     * A bind reply goes to this class's own handleLoginResult, not to SocialLoginHelper's. On
     * failure the commit button becomes clickable again.
     */
    public FileDownloader.DownloadCallback bindCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            super.onResponse(response);
            handleLoginResult(commitButton, response, activity);
        }

        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            commitButton.setClickable(true);
        }
    };

    /**
     * Re-enables the button first, whatever the outcome. Success needs error "0" and a non-empty
     * auth value; it then requests by uid and passes the data and loginType to
     * SocialLoginHelper.onLoginSuccess. Otherwise a non-empty msg is shown. Any exception,
     * including a parse error or a null error or data field, shows a generic failure toast.
     */
    public void handleLoginResult(View loginButton, String jsonString, final BaseActivity activity) {
        LogUtils.log("result：" + jsonString);

        if (loginButton != null) {
            loginButton.setClickable(true);
        }

        try {
            LoginResultBean loginResultBean = new Gson().fromJson(jsonString, LoginResultBean.class);
            if (loginResultBean == null) {
                return;
            }
            if (loginResultBean.getError().equals("0") && CommonUtil.isValidString(loginResultBean.getData().getAuth())) {
                fetchUserInfo(loginResultBean.getData().getUid());
                SocialLoginHelper.onLoginSuccess(activity, loginResultBean.getData(), loginType);
            } else {
                if (CommonUtil.isValidString(loginResultBean.getMsg())) {
                    CommonUtil.showShortToast(activity, loginResultBean.getMsg());
                }
            }
        } catch (Exception e) {
            CommonUtil.showShortToast(activity, "注册异常！");
        }
    }

    /**
     * In third-party mode loginType comes from the "type" extra. Types 4, 5 and 6 each choose a
     * connect URL from ApiUrls for thirdAppId, and any other type leaves it null. Both modes read
     * clicaptcha_code into captchaCode.
     */
    private void readIntentExtras() {
        isThirdLogin = getIntent().getBooleanExtra("isthird", false);
        if (isThirdLogin) {
            loginType = getIntent().getIntExtra("type", 0);

            switch (loginType) {
                case 4:
                    thirdAppId = ApiUrls.qqConnectUrl();
                    break;
                case 5:
                    thirdAppId = ApiUrls.weiboConnectUrl();
                    break;
                case 6:
                    thirdAppId = ApiUrls.weixinConnectUrl();
                    break;
            }

            token = getIntent().getStringExtra("token");
            connectId = getIntent().getStringExtra("connectid");
            username = getIntent().getStringExtra("username");
            avatar = getIntent().getStringExtra("avatar");
            unionId = getIntent().getStringExtra("unionid");
            captchaCode = getIntent().getStringExtra("clicaptcha_code");
        } else {
            account = getIntent().getStringExtra("account");
            isEmail = getIntent().getBooleanExtra("isEmail", false);
            // For example, an email account gives loginType 2, and that value is later passed on
            // after login.
            loginType = isEmail ? 2 : 1;
            captchaCode = getIntent().getStringExtra("clicaptcha_code");
        }
    }

    /**
     * Must run after readIntentExtras. It pre-fills the name from username, which is null in plain
     * mode and shows as empty, and it sets row visibility from isThirdLogin.
     */
    private void bindViews() {
        bgLayout = findViewById(R.id.bglayout);
        bgLayout.setOnClickListener(clickListener);

        topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);

        nameEdit = findViewById(R.id.name);
        nameEdit.setOnFocusChangeListener(focusChangeListener);
        nameEdit.setOnClickListener(clickListener);
        nameEdit.setText(username);

        passwordEdit = findViewById(R.id.p1);
        confirmPasswordEdit = findViewById(R.id.p2);

        CommonUtil.setMaxLength(passwordEdit, 20);
        CommonUtil.setMaxLength(confirmPasswordEdit, 20);
        CommonUtil.setMaxLength(nameEdit, 20);

        commitButton = findViewById(R.id.commit);
        commitButton.setOnClickListener(clickListener);

        clearNameButton = (ImageView) findViewById(R.id.d_name);
        clearNameButton.setOnClickListener(clickListener);

        toLoginView = findViewById(R.id.tologin);
        toLoginView.setOnClickListener(clickListener);

        accountEdit = (EditText) findViewById(R.id.account);
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the number clears the SMS code typed so far. The clear button is
                // shown only while the field has text.
                clearAccountButton.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                smsCodeEdit.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        clearAccountButton = (ImageView) findViewById(R.id.d_accout);
        clearAccountButton.setOnClickListener(clickListener);

        codeLayout = findViewById(R.id.codelayout);
        mobileLayout = findViewById(R.id.mobilelayout);
        obtainCodeButton = (TextView) findViewById(R.id.obtaincode);
        obtainCodeButton.setOnClickListener(clickListener);
        smsCodeEdit = (EditText) findViewById(R.id.smscode);

        // Shows these rows only in the mode in which submitRegistration validates their contents.
        mobileLayout.setVisibility(isThirdLogin ? View.VISIBLE : View.GONE);
        codeLayout.setVisibility(isThirdLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens plain mode; isthird is written as false so readIntentExtras fills account, isEmail and
     * the captcha key.
     */
    public static void startWithAccount(Context context, boolean isEmail, String account, String clicaptchaCode) {
        Intent intent = new Intent(context, SetAccountActivity.class);
        intent.putExtra("isEmail", isEmail);
        intent.putExtra("account", account);
        intent.putExtra("clicaptcha_code", clicaptchaCode);
        intent.putExtra("isthird", false);
        context.startActivity(intent);
    }

    /**
     * Opens third-party mode; type selects the connect URL, and the other values are required or
     * sent by the bind.
     */
    public static void startForThirdLogin(Context context, int type, String token, String connectId, String unionId, String username, String avatar, String clicaptchaCode) {
        Intent intent = new Intent(context, SetAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("token", token);
        intent.putExtra("connectid", connectId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("username", username);
        intent.putExtra("isthird", true);
        intent.putExtra("unionid", unionId);
        intent.putExtra("clicaptcha_code", clicaptchaCode);
        context.startActivity(intent);
    }


    /**
     * Validates the number before opening anything, so an invalid number never reaches the slide
     * check. The REGISTE_BIND_MOBILE tag comes back as the broadcast's input_type.
     */
    private void showCaptchaDialog() {
        String mobile = accountEdit.getText().toString().trim();
        if (!AccountHelper.isValidMobile(activity, mobile)) {
            return;
        }
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }

        captchaDialog = new SlideCheckDialog(activity, "REGISTE_BIND_MOBILE");
        captchaDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because bindViews and every callback read it.
        activity = this;
        setContentView(R.layout.activity_loginaddinfo);
        // The order matters: the extras fill the fields that bindViews shows. The receiver is
        // registered last, once the views it reads exist.
        readIntentExtras();
        bindViews();
        registerImgCheckReceiver();

        {
            // Names this page for the logging that logCurrentPage performs.
            pageTag = "设置资料";
            logCurrentPage(pageTag);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception thrown while unregistering is caught so that it does not escape onDestroy.
        try {
            unregisterReceiver(imgCheckReceiver);
        } catch (Exception e) {
        }
    }
}
