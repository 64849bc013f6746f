/*
 * Runs a registration entry screen that takes either a phone number or an email;
 * toggleRegisterType switches between them through accountType, with 0 for phone and 1 for email.
 * submit validates the input for the current type; if the agreement is not set, a PrivacyDialog
 * opens instead, and its confirm runs the same next step. Phones go to AccountHelper.checkMobile
 * and, on error 0, to SmsCodeActivity. Emails first pass a SlideCheckDialog, whose
 * IMG_CHECK_SUCCESS broadcast captchaReceiver catches; then AccountHelper.requestEmail runs, and
 * on error "0" RegisterInfoActivity opens with the slide check's callData.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.databinding.LoginIdBinding;
import com.evtetro.dygq.dialog.PrivacyDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginIdActivity extends ImmesionThemeActivity {
    /**
     * Shown when the user submits without agreeing; its confirm callback continues with the step
     * for whatever accountType is current at confirm time.
     */
    private PrivacyDialog protocolDialog;
    // 账号类型：0-手机号，1-邮箱
    private int accountType = 0; // 默认手机号注册

    private LoginIdBinding binding;
    private String phoneNumber;
    private String email;

    private SlideCheckDialog captchaDialog;


    //滑动验证码通过的广播
    private final BroadcastReceiver captchaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only in email mode and only for a slide check opened with REGISTE_EMAIL, so a
            // result meant for another screen, or one arriving after switching back to phone, is
            // ignored.
            if (intent.getAction().equals("IMG_CHECK_SUCCESS")) {
                if (accountType == 1) { // 邮箱注册模式
                    if ("IMG_CHECK_SUCCESS".equals(intent.getAction())) {
                        String inputType = intent.getStringExtra("input_type");
                        if ("REGISTE_EMAIL".equals(inputType)) {

                            binding.mLoadingView.showLoading("邮箱检查中");

                            // callData is final because the anonymous callback below uses it; it
                            // is passed on to RegisterInfoActivity.
                            final String callData = intent.getStringExtra("callData");
                            AccountHelper.requestEmail(currentActivity, email, new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    binding.mLoadingView.hideLoading();
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(String json) throws Exception {
                                    binding.mLoadingView.hideLoading();

                                    // optString turns either the number 0 or the string "0" into
                                    // "0", and returns an empty string for a missing key. A reply
                                    // without error therefore falls into the failure branch and
                                    // shows msg, which may itself be empty.
                                    JSONTokener jsonTokener = new JSONTokener(json);
                                    JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                                    String error = jsonObject.optString("error");
                                    String msg = jsonObject.optString("msg");

                                    if (error.equals("0")) { // 邮箱验证通过
                                        RegisterInfoActivity.startRegister(currentActivity, true, email, null,callData);
                                    } else { // 邮箱验证失败
                                        CommonUtil.hideKeyboard(currentActivity);
                                        CommonUtil.showShortToast(currentActivity, msg);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    };



    /**
     * Agreement flag; toggleAgreed keeps it equal to the selected state of mAgreementView.
     */
    private boolean agreed = false;


    private void setupViews() {

        // The confirm callback does not read the input again; it relies on phoneNumber or email
        // having been set by submitPhone or submitEmail just before the dialog opened.
        protocolDialog = new PrivacyDialog(currentActivity, new PrivacyDialog.AgreementCallback() {
            @Override
            public void onConfirm() {
                // 用户同意协议后，执行对应的注册操作
                if (accountType == 0) { // 手机号注册
                    requestSmsCode();
                } else if (accountType == 1) { // 邮箱注册
                    showEmailCaptchaDialog();
                }
            }
        });

        // 设置输入框的文本变化监听器
        binding.mIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows for any valid, non-empty text and is GONE otherwise; the
                // setText("") in toggleRegisterType passes through here and hides it.
                if (s != null && CommonUtil.isValidString(s.toString())) {
                    binding.mClearView.setVisibility(View.VISIBLE);
                } else {
                    binding.mClearView.setVisibility(View.GONE);
                }
            }
        });

        // 设置获得焦点时也检查输入状态
        binding.mIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the clear button even when text remains; gaining focus shows
                // it only if the field holds text.
                if (hasFocus && CommonUtil.isValidString(binding.mIdInput.getText().toString())) {
                    binding.mClearView.setVisibility(View.VISIBLE);
                } else {
                    binding.mClearView.setVisibility(View.GONE);
                }
            }
        });

        //滑动验证码结果广播
        registerCaptchaReceiver();
        // Gives the data binding this activity after the receiver is registered.
        binding.setActivity(this);

    }

    //邮箱方式的提交方式 需要额外滑动验证码
    private void submitEmail() {
        // The email is not trimmed, so leading or trailing spaces make the format check below
        // fail.
        email = binding.mIdInput.getText().toString();
        if (!CommonUtil.isValidString(email)) {
            CommonUtil.showShortToast(currentActivity, "请输入邮箱");
            return;
        }

        // 邮箱格式验证
        if (!email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) {
            CommonUtil.showShortToast(currentActivity, "请输入正确的邮箱");
            return;
        }

        if (agreed) {
            // 显示滑动验证码弹窗
            showEmailCaptchaDialog();
        } else {
            protocolDialog.show();
        }

    }

    private void submitPhone() {
        phoneNumber = binding.mIdInput.getText().toString();
        if (!CommonUtil.isValidString(phoneNumber)) {
            CommonUtil.showShortToast(currentActivity, "请输入手机号");
            return;
        }

        // 手机号格式验证
        if (!phoneNumber.matches("^1\\d{10}$")) {
            CommonUtil.showShortToast(currentActivity, "请输入正确的手机号");
            return;
        }

        if (agreed) {
            // 请求短信验证码
            requestSmsCode();
        } else {
            protocolDialog.show();
        }

    }


    private void registerCaptchaReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(captchaReceiver, intentFilter);
    }

    public static void start(BaseActivity currentActivity) {
        Intent intent = new Intent(currentActivity, LoginIdActivity.class);
        currentActivity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * 显示邮箱验证码弹窗
     */
    private void showEmailCaptchaDialog() {
        // Replaces any open slide-check dialog so only one is showing; REGISTE_EMAIL is the
        // input_type that captchaReceiver waits for.
        if (captchaDialog != null){
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        captchaDialog = new SlideCheckDialog(currentActivity, "REGISTE_EMAIL");
        captchaDialog.show();
    }

    private void requestSmsCode() {
        // The loading view shown here is hidden on both callback paths, including when parsing
        // throws, because the catch routes to onFailure.
        binding.mLoadingView.showLoading("号码验证中");

        AccountHelper.checkMobile(currentActivity, phoneNumber, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                binding.mLoadingView.hideLoading();
            }
            @Override
            public void onResponse(String json) {
                try {
                    // 解析响应数据
                    binding.mLoadingView.hideLoading();

                    Gson gson = new Gson();
                    Response response = gson.fromJson(json, Response.class);

                    // Error 0 moves on to SMS code entry with the number; any other value shows
                    // the server message and keeps the user here.
                    if (response.getError() == 0) {
                        SmsCodeActivity.start(currentActivity, phoneNumber, 2);
                    } else {
                        CommonUtil.showShortToast(currentActivity, response.getMsg());
                    }
                } catch (Exception e) {
                   onFailure(e);
                }
            }
        });
    }

    /**
     * 打开未成年人保护规则WebView
     */
    public void openMinorProtocol() {
        // Each link disables itself before opening its WebView so a second tap cannot open
        // another; onResume makes all three clickable again.
        binding.mMinorProtocolText.setClickable(false);
        WebViewActivity.start6(currentActivity,ApiUrls.categoryList230Url(),"未成年人个人信息保护规则");
    }

    /**
     * 提交注册
     */
    public void submit() {
        // Dispatches on accountType: 0 runs the phone path, 1 runs the email path, and any other
        // value does nothing.
        if (accountType == 0) {
            submitPhone();
        } else if (accountType == 1) {
            submitEmail();
        }
    }

    /**
     * 打开隐私政策WebView
     */
    public void openPrivacyPolicy() {
        binding.mPrivacyText.setClickable(false);
        WebViewActivity.start6(currentActivity,ApiUrls.categoryList154Url(),"隐私权政策");
    }

    /**
     * 打开用户注册协议WebView
     */
    public void openUserAgreement() {
        binding.mProtocolText.setClickable(false);
        WebViewActivity.start6(currentActivity,ApiUrls.categoryList231Url(),"用户注册协议");
    }

    /**
     * 切换注册方式（手机号/邮箱）
     */

    public void toggleRegisterType() {
        // Each branch changes the title, description, icon, label, hint and switch button together
        // with accountType, so the screen matches the mode that submit will use.
        if (accountType == 0) { // 切换到邮箱注册
            binding.mTitleText.setText("邮箱注册");
            binding.mDescription.setText("输入邮箱注册新账号");
            binding.mIdIcon.setImageResource(R.drawable.dengluzhuce_shurukuang_youxiang);
            binding.mIdLabel.setText("邮箱");
            binding.mIdInput.setHint("输入邮箱");
            binding.mTypeButton.setText("使用手机号注册");
            accountType = 1;
        } else { // 切换回手机号注册
            binding.mTitleText.setText("手机号注册");
            binding.mDescription.setText("输入手机号注册新账号");
            binding.mIdIcon.setImageResource(R.drawable.dengluzhuce_shurukuang_shouji);
            binding.mIdLabel.setText("手机号");
            binding.mIdInput.setHint("输入手机号");
            binding.mTypeButton.setText("使用邮箱注册");
            accountType = 0;
        }
        // Clearing the field on every switch keeps a phone number from being checked as an email,
        // and the reverse.
        binding.mIdInput.setText(""); // 切换时清空输入框
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under a transparent status bar with dark icons; the padding posted
        // below pushes the root layout down by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT); //得到全面屏
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_login_id);

        // Posted so the padding is set once the root view has been attached and laid out.
        binding.mRootLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.mRootLayout.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        });


        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is ignored so onDestroy does not throw.
        try { //解注册
            unregisterReceiver(captchaReceiver);
        } catch (Exception e) { }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the links that were disabled when a WebView opened, and the protocol dialog's
        // buttons.
        binding.mPrivacyText.setClickable(true);
        binding.mProtocolText.setClickable(true);
        binding.mMinorProtocolText.setClickable(true);
        protocolDialog.enableButtons();
    }


    /**
     * 切换同意协议状态
     */
    public void toggleAgreed() {
        // Derives the new flag from the view's current selection rather than from agreed, then
        // writes it back: an unselected view becomes selected and agreed becomes true.
        agreed = !binding.mAgreementView.isSelected();
        binding.mAgreementView.setSelected(agreed);
    }

    /**
     * 关闭当前页面
     */
    public void finishWithAnimation() {
        finishWithAnim(R.anim.out_from_bottom);
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        binding.mIdInput.setText("");
    }

}
