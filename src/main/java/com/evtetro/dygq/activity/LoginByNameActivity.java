/*
 * Provides a username and password login screen laid out under a transparent status bar. Login
 * starts in onLoginClick, where an unticked agreement shows a PrivacyDialog whose confirm calls
 * login() directly. login() checks the password length, then asks AccountHelper whether this
 * account needs a slide check. If it does not, the login request goes out at once. If it does, a
 * SlideCheckDialog opens, and an "IMG_CHECK_SUCCESS" broadcast with input_type
 * "LOGIN_UNNORMAL_CUTE" sends the login with the check's callData. Both requests share
 * loginCallback, and captchaVerified sends later attempts straight to the slide check.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.databinding.LoginByNameActivityBinding;
import com.evtetro.dygq.dialog.PrivacyDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;

/**
 * 用户名登录界面，状态栏透明，内容向上延伸到状态栏
 */
public class LoginByNameActivity extends ImmesionThemeActivity {

    private LoginByNameActivityBinding binding;
    private PrivacyDialog loginConfirmDialog;
    private SlideCheckDialog imageCheckDialog;

    /**
     * Set to true once AccountHelper reports that a check is required; while it is true, login()
     * skips the account check and reopens the slide check. Only a later "no check" answer could
     * reset it, which that skip prevents.
     */
    private boolean captchaVerified = false;
    /**
     * Tracks the selected state of agreementView through toggleAgreement; it starts false, so the
     * first login tap shows the dialog.
     */
    private boolean agreementChecked = false;

    private void initViews() {
        // Confirming logs in without setting agreementChecked, so the next login tap shows the
        // dialog again.
        loginConfirmDialog = new PrivacyDialog(currentActivity, new PrivacyDialog.AgreementCallback() {

            @Override
            public void onConfirm() {
                login();
            }
        });

        // The clear button for each field is shown only while its text passes isValidString, and
        // hidden when the field empties.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && CommonUtil.isValidString(s.toString())) {
                    binding.clearNameButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearNameButton.setVisibility(View.GONE);
                }
            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && CommonUtil.isValidString(s.toString())) {
                    binding.clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPasswordButton.setVisibility(View.GONE);
                }
            }
        });

        // On losing focus the clear button is hidden; on gaining focus it comes back only if the
        // field still holds valid text.
        binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (CommonUtil.isValidString(binding.nameInput.getText().toString())) {
                        binding.clearNameButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.clearNameButton.setVisibility(View.GONE);
                }
            }
        });

        binding.passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (CommonUtil.isValidString(binding.passwordInput.getText().toString())) {
                        binding.clearPasswordButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.clearPasswordButton.setVisibility(View.GONE);
                }
            }
        });

        binding.setLoginActivity(this);

        binding.switchLoginText.setPaintFlags(binding.switchLoginText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Registered here and unregistered in onDestroy, where any exception from unregistering is
        // swallowed.
        registerImageCheckReceiver();
    }

    private void registerImageCheckReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(imageCheckReceiver, filter);
    }

    /**
     * On failure it hides the loading view and makes the login button clickable again. On a
     * response it hides the loading view and leaves the result, the button and mode 3 to
     * SocialLoginHelper.
     */
    private final FileDownloader.DownloadCallback loginCallback = new FileDownloader.DownloadCallback() {

        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            binding.loadingView.hideLoading();
            binding.loginButton.setClickable(true);
        }

        @Override
        public void onResponse(String result) {
            binding.loadingView.hideLoading();
            SocialLoginHelper.handleLoginResult(currentActivity, binding.loginButton, result, 3);
        }
    };

    /**
     * Acts only when the action is "IMG_CHECK_SUCCESS" and input_type is present and equals
     * "LOGIN_UNNORMAL_CUTE". Name and password are read at broadcast time, so edits made while the
     * check was open are the ones sent, with mode 20 and the check's callData.
     */
    private final BroadcastReceiver imageCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                if (action.equals("IMG_CHECK_SUCCESS")) {
                    if (intent.getStringExtra("input_type") != null) {
                        String callData = intent.getStringExtra("callData");
                        if (intent.getStringExtra("input_type").equals("LOGIN_UNNORMAL_CUTE")) {
                            String name = binding.nameInput.getText().toString().trim();
                            String password = binding.passwordInput.getText().toString().trim();
                            binding.loadingView.showLoading("正在登陆");
                            SocialLoginHelper.requestLogin(currentActivity, binding.loginButton, false, 20, name, password, callData, loginCallback);
                        }
                    }
                }
            }
        }
    };

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginByNameActivity.class);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so repeated login taps leave only
     * one slide check showing.
     */
    private void showImageCheck(String input_type) {
        if (imageCheckDialog != null) {
            imageCheckDialog.dismiss();
            imageCheckDialog = null;
        }
        imageCheckDialog = new SlideCheckDialog(currentActivity, input_type);
        imageCheckDialog.show();
    }

    /**
     * Only the password is validated. After trimming it must be valid and at least 6 characters; "
     * abc12 " trims to 5 and shows the toast instead.
     */
    private void login() {
        final String name = binding.nameInput.getText().toString().trim();

        final String password = binding.passwordInput.getText().toString().trim();
        if (CommonUtil.isValidString(password) && password.length() >= 6) {
            if (!captchaVerified) {
                // If the check is needed, the keyboard is hidden and the slide check opens.
                // Otherwise the login goes out with mode 21 and null callData.
                AccountHelper.checkAccount(currentActivity, name, new AccountHelper.AccountCheckListener() {
                    @Override
                    public void onAccountResult(boolean isCode) {
                        if (isCode) {
                            CommonUtil.hideKeyboard(currentActivity);
                            captchaVerified = true;
                            showImageCheck("LOGIN_UNNORMAL_CUTE");
                        } else {
                            captchaVerified = false;
                            binding.loadingView.showLoading("正在登陆");
                            SocialLoginHelper.requestLogin(currentActivity, binding.loginButton, false, 21, name, password, null, loginCallback);
                        }
                    }
                });
            } else {
                showImageCheck("LOGIN_UNNORMAL_CUTE");
            }

        } else {
            CommonUtil.showShortToast(currentActivity, getString(R.string.no_p));
        }
    }

    public void openForgetPassword() {
        ForgetFirstActivity.launch(currentActivity);
    }

    public void onLoginClick() {
        if (agreementChecked) {
            login();
        } else {
            loginConfirmDialog.show();
        }
    }

    /**
     * Each link is disabled while its page opens and re-enabled in onResume, so a quick second tap
     * does not open the page twice.
     */
    public void openMinorProtection() {
        binding.minorProtocolText.setClickable(false);
        WebViewActivity.start6(currentActivity, ApiUrls.categoryList230Url(), "未成年人个人信息保护规则");
    }


    public void openPrivacyPolicy() {
        binding.privacyText.setClickable(false);
        WebViewActivity.start6(currentActivity, ApiUrls.categoryList154Url(), "隐私权政策");
    }

    public void openUserAgreement() {
        binding.protocolText.setClickable(false);
        WebViewActivity.start6(currentActivity, ApiUrls.categoryList231Url(), "用户注册协议");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons, with the layout drawn under the status bar; the posted padding
        // below pushes content back beneath it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色为透明

        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_login_name);
        // The padding is applied in a Runnable posted to the root view, so it runs after the view
        // is attached, using the base class's status bar height.
        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                binding.rootView.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        });

        // Must follow setContentView, because initViews uses binding and registers the receiver.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(imageCheckReceiver);
        } catch (Exception exception) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the setClickable(false) made by the open* methods and re-enables the dialog's
        // buttons when the user comes back.
        binding.privacyText.setClickable(true);
        binding.protocolText.setClickable(true);
        binding.minorProtocolText.setClickable(true);
        loginConfirmDialog.enableButtons();
    }

    public void toggleAgreement() {
        // Inverts the view's current selection and writes it back, so the flag and the view always
        // agree.
        agreementChecked = !binding.agreementView.isSelected();
        binding.agreementView.setSelected(agreementChecked);
    }

    public void close() {
        finishWithAnim(R.anim.out_from_bottom);
    }

    /**
     * Clears the name field; its TextWatcher then hides the clear button.
     */
    public void clearPhone() {
        binding.nameInput.setText("");
    }

    public void clearPassword() {
        binding.passwordInput.setText("");
    }
}
