/*
 * Signs in with an account and a password. The user has to accept the terms, either with the agree
 * toggle or through the PrivacyDialog, whose confirm goes straight to login. login checks the
 * password, then asks AccountHelper.checkAccount whether slide verification is needed. If not, it
 * requests the login directly. If it is, it shows a SlideCheckDialog, and the "IMG_CHECK_SUCCESS"
 * broadcast from that dialog sends the login request with the verification's callData. Both paths
 * share loginCallback, which passes the reply and the accountType from detectAccountType to
 * SocialLoginHelper.handleLoginResult.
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
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.ActivityLoginPasswordBinding;
import com.evtetro.dygq.dialog.PrivacyDialog;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;

/**
 * 密码登录页：账号 + 密码登录
 */
public class LoginPasswordActivity extends ImmesionThemeActivity {

    private ActivityLoginPasswordBinding binding;
    /**
     * Created in initListeners during onCreate; onResume calls enableButtons on it, so it must
     * exist before the first resume.
     */
    private PrivacyDialog riskDialog;
    /**
     * Mirrors the selected state of agreeView and is changed only by toggleAgreement.
     */
    private boolean agreedToTerms = false;
    private SlideCheckDialog imgCheckDialog;
    /**
     * Becomes true once checkAccount asks for verification, and from then on login skips
     * checkAccount and opens the dialog directly. The only reset is on the branch that runs while
     * it is still false.
     */
    private boolean imgCheckPassed = false;

    /**
     * Stays at its previous value, 0 at first, when detectAccountType sees an empty account.
     */
    private int accountType; // 1=手机号，2=其他

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                switch (action) {
                    case "IMG_CHECK_SUCCESS": // 图形验证通过回调
                        // Broadcasts without an input_type are ignored, and only "LOGIN_UNNORMAL"
                        // starts a login.
                        if (intent.getStringExtra("input_type") != null) {
                            String callData = intent.getStringExtra("callData");
                            String inputType = intent.getStringExtra("input_type");
                            switch (inputType) {
                                case "LOGIN_UNNORMAL": {
                                    // Reads the fields again when verification succeeds, so edits
                                    // made while the dialog was open are what gets sent.
                                    String account = binding.name.getText().toString().trim();
                                    String password = binding.password.getText().toString().trim();
                                    detectAccountType();
                                    binding.loading.showLoading("正在登陆");
                                    // Passes 20 and the verification's callData, where the path
                                    // without verification in login passes 21 and null.
                                    SocialLoginHelper.requestLogin(currentActivity, binding.loginBtn, true, 20, account, password, callData, loginCallback);
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * Shared by both login paths, so the loading and button handling is the same whichever one
     * started the request.
     */
    private final FileDownloader.DownloadCallback loginCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            binding.loading.hideLoading();
            // Makes the login button clickable again so the user can retry after a failure.
            binding.loginBtn.setClickable(true);
        }

        @Override
        public void onResponse(String jsonStr) {
            binding.loading.hideLoading();
            // Parsing and any navigation on success are left to SocialLoginHelper, which gets the
            // accountType set just before the request.
            SocialLoginHelper.handleLoginResult(currentActivity,
                    binding.loginBtn,
                    jsonStr,
                    accountType);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out under a transparent status bar; the padding posted below keeps the
        // content clear of it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_login_password);
        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = getStatusBarHeight();
                binding.rootView.setPadding(0, statusBarHeight, 0, 0);
            }
        });
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(loginReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the three links that the open methods made unclickable, once the user comes
        // back from the web page.
        binding.privacy.setClickable(true);
        binding.protocol.setClickable(true);
        binding.minorProtocol.setClickable(true);
        riskDialog.enableButtons();
    }

    /**
     * 初始化监听：协议弹窗、输入框清除按钮、注册广播
     */
    private void initListeners() {
        // Confirming in the dialog runs login directly without setting agreedToTerms, so the next
        // tap on the login button shows the dialog again.
        riskDialog = new PrivacyDialog(currentActivity, new PrivacyDialog.AgreementCallback() {
            @Override
            public void onConfirm() {
                login();
            }
        });

        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && CommonUtil.isValidString(s.toString())) {
                    binding.clearNameBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.clearNameBtn.setVisibility(View.GONE);
                }
            }
        });

        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && CommonUtil.isValidString(s.toString())) {
                    binding.clearPasswordBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPasswordBtn.setVisibility(View.GONE);
                }
            }
        });

        // Gaining focus shows the clear button only if there is text, and otherwise leaves it as
        // it was; losing focus always hides it.
        binding.name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String input = binding.name.getText().toString();
                    if (CommonUtil.isValidString(input)) {
                        binding.clearNameBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.clearNameBtn.setVisibility(View.GONE);
                }
            }
        });

        binding.password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String input = binding.password.getText().toString();
                    if (CommonUtil.isValidString(input)) {
                        binding.clearPasswordBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.clearPasswordBtn.setVisibility(View.GONE);
                }
            }
        });
        // Gives the layout access to the click handlers such as onLoginClick, toggleAgreement and
        // the clear and open methods.
        binding.setActivity(this);
        binding.switchLogin.setPaintFlags(binding.switchLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Registered once per activity and unregistered in onDestroy.
        registerLoginReceiver();
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(loginReceiver, filter);
    }

    /**
     * 启动页：从底部滑入
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginPasswordActivity.class);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    private void showImgCheckDialog(String type) {
        // Dismisses any earlier dialog so repeated login attempts never stack verification
        // dialogs.
        if (imgCheckDialog != null) {
            imgCheckDialog.dismiss();
            imgCheckDialog = null;
        }
        imgCheckDialog = new SlideCheckDialog(currentActivity, type);
        imgCheckDialog.show();
    }

    /**
     * 校验密码后登录；账号异常时先进行图形验证
     */
    private void login() {
        String account = binding.name.getText().toString().trim();
        String password = binding.password.getText().toString().trim();

        // Only the password is checked here: "12345" (5 characters after trimming) shows the no_p
        // message, while "123456" goes on.
        if (CommonUtil.isValidString(password) && password.length() >= 6) {
            if (!imgCheckPassed) {
                // The check is asynchronous; the login request or the dialog starts only from this
                // listener.
                AccountHelper.checkAccount(currentActivity, account, new AccountHelper.AccountCheckListener() {
                    @Override
                    public void onAccountResult(boolean needImgCheck) {
                        if (needImgCheck) { // 账号异常，需要图形验证
                            CommonUtil.hideKeyboard(currentActivity);
                            // Set before the dialog opens, so a second attempt goes straight to
                            // verification even if this dialog is closed without passing.
                            imgCheckPassed = true;
                            showImgCheckDialog("LOGIN_UNNORMAL");
                        } else {
                            imgCheckPassed = false;
                            detectAccountType();
                            binding.loading.showLoading("正在登陆");
                            SocialLoginHelper.requestLogin(currentActivity, binding.loginBtn, true, 21, account, password, null, loginCallback);
                        }
                    }
                });
            } else {
                showImgCheckDialog("LOGIN_UNNORMAL");
            }
        } else {
            CommonUtil.showShortToast(currentActivity, getString(R.string.no_p));
        }
    }

    /**
     * 判断账号类型：1=手机号，2=其他
     */
    private void detectAccountType() {
        String account = binding.name.getText().toString();
        if (CommonUtil.isValidString(account)) {
            // 简单判断账号类型
            if (account.matches("^(1)\\d{10}$")) {
                accountType = 1;
            } else {
                accountType = 2;
            }
        }
    }

    /**
     * 切换协议勾选状态
     */
    public void toggleAgreement() {
        // Flips the view's current selection and stores the result, so the flag and the view stay
        // in step.
        agreedToTerms = !binding.agreeView.isSelected();
        binding.agreeView.setSelected(agreedToTerms);
    }

    /**
     * 关闭页面：向下滑出
     */
    public void closePage() {
        finishWithAnim(R.anim.out_from_bottom);
    }

    public void clearAccount() {
        binding.name.setText("");
    }

    public void clearPassword() {
        binding.password.setText("");
    }

    /**
     * 进入忘记密码流程第一步
     */
    public void openForgetPassword() {
        ForgetFirstActivity.launch(currentActivity);
    }

    public void onLoginClick() {
        // Without agreement the dialog is shown, and its confirm calls login.
        if (agreedToTerms) {
            login();
        } else {
            riskDialog.show();
        }
    }

    /**
     * 打开用户协议
     */
    public void openUserAgreement() {
        // Stays disabled until onResume, so a quick second tap cannot open the page twice.
        binding.protocol.setClickable(false);
        WebViewActivity.startWithUrl(currentActivity, ApiUrls.categoryList231Url(), "用户注册协议");
    }

    /**
     * 打开隐私政策
     */
    public void openPrivacyPolicy() {
        // Disabled here and re-enabled in onResume.
        binding.privacy.setClickable(false);
        WebViewActivity.startWithUrl(currentActivity, ApiUrls.categoryList154Url(), "隐私权政策");
    }

    /**
     * 打开未成年人规则
     */
    public void openMinorRule() {
        // Disabled here and re-enabled in onResume.
        binding.minorProtocol.setClickable(false);
        WebViewActivity.startWithUrl(currentActivity, ApiUrls.categoryList230Url(), "未成年人个人信息保护规则");
    }
}
