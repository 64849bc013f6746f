/*
 * Lets a user arriving from a third-party login bind either a phone number or an email before the
 * account flow continues. It starts in phone mode, and toggleBindMode swaps the texts, icon and
 * hint between the two modes. In phone mode, submit checks the number, asks
 * AccountHelper.checkMobile about it, and on success opens SmsCodeActivity. In email mode, submit
 * checks the address and opens a slide-verification dialog. The "IMG_CHECK_SUCCESS" broadcast from
 * that dialog sends the email to AccountHelper.requestEmail and then opens RegisterInfoActivity.
 * The third-party extras are read once in onCreate and passed on unchanged to whichever screen
 * comes next.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.LoginIdBindActivityBinding;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Bind screen whose button actions are reached through the layout's data binding.
 */
public class LoginIdBindActivity extends ImmesionThemeActivity {

    private LoginIdBindActivityBinding binding;
    /**
     * Keeps the dialog that is open now, so that opening another first dismisses this one.
     */
    private SlideCheckDialog verifyDialog;

    // 传入参数
    private int type;
    /**
     * These fields are filled by readIntentExtras from the keys written in start and are only
     * passed on to the next screen.
     */
    private String token;
    private String connectId;
    private String username;
    private String avatar;
    private String unionId;
    private String thirdPartyCode;

    // 界面状态：0=手机号绑定，1=邮箱绑定
    private int bindMode = 0;
    /**
     * Set by validatePhoneAndSend and read later in the checkMobile callback, so the number sent
     * on is the one that was checked, even if the input changes meanwhile.
     */
    private String phoneNumber;
    /**
     * The email captured when submit was pressed; the broadcast receiver uses this saved value
     * rather than re-reading the input field.
     */
    private String inputValue;

    /**
     * 图形验证通过回调
     */
    private final BroadcastReceiver imgCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "IMG_CHECK_SUCCESS":
                    // Acts only in email mode, so a verification success that arrives after the
                    // user switched back to phone mode is ignored.
                    if (bindMode == 1 && "IMG_CHECK_SUCCESS".equals(intent.getAction())) {
                        String inputType = intent.getStringExtra("input_type");
                        if ("REGISTE_EMAIL".equals(inputType)) {
                            binding.loadingView.showLoading("正在检查邮箱");
                            // The callData produced by the verification dialog is forwarded to
                            // registration together with the saved email.
                            String callData = intent.getStringExtra("callData");
                            AccountHelper.requestEmail(currentActivity, inputValue, new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    binding.loadingView.hideLoading();
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(String jsonStr) throws Exception {
                                    binding.loadingView.hideLoading();
                                    // optString returns "" for a missing key, so a reply without
                                    // an "error" field counts as a failure and shows its "msg"
                                    // (possibly empty).
                                    JSONObject jsonObject = (JSONObject) new JSONTokener(jsonStr).nextValue();
                                    String errorStr = jsonObject.optString("error");
                                    String msg = jsonObject.optString("msg");
                                    if (errorStr.equals("0")) {
                                        RegisterInfoActivity.startThirdPartyRegister(currentActivity, type, token, connectId, unionId, username, avatar, true, inputValue, thirdPartyCode, callData);
                                    } else {
                                        CommonUtil.hideKeyboard(currentActivity);
                                        CommonUtil.showShortToast(currentActivity, msg);
                                    }
                                }
                            });
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Packs the third-party login data under the extra keys that readIntentExtras reads back.
     */
    public static void start(BaseActivity activity, int type, String token, String connectId,
                             String unionId, String username, String avatar, String thirdPartyCode) {
        Intent intent = new Intent(activity, LoginIdBindActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("token", token);
        intent.putExtra("connectid", connectId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("username", username);
        // "isthird" is always true here and is not read back by this activity.
        intent.putExtra("isthird", true);
        intent.putExtra("unionid", unionId);
        intent.putExtra("code", thirdPartyCode);
        // Slides in from the bottom, which pairs with the out_from_bottom exit used by closePage.
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out under a transparent status bar with dark icons; the padding posted
        // below keeps the views clear of it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_login_id_bind);
        // Posted so the status bar height is applied once the root view is attached and laid out.
        binding.rootLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.rootLayout.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        });
        // Extras are read before setupViews so the fields are set before any listener or broadcast
        // can use them.
        readIntentExtras();
        setupViews();
    }

    /**
     * 读取传入的参数
     */
    private void readIntentExtras() {
        type = getIntent().getIntExtra("type", 0);
        token = getIntent().getStringExtra("token");
        connectId = getIntent().getStringExtra("connectid");
        username = getIntent().getStringExtra("username");
        avatar = getIntent().getStringExtra("avatar");
        unionId = getIntent().getStringExtra("unionid");
        thirdPartyCode = getIntent().getStringExtra("code");
    }

    /**
     * 初始化界面
     */
    private void setupViews() {
        // 输入框文本变化监听：控制清除按钮显隐
        binding.idInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the input has text that passes
                // CommonUtil.isValidString.
                if (s != null && CommonUtil.isValidString(s.toString())) {
                    binding.clearIdButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIdButton.setVisibility(View.GONE);
                }
            }
        });
        // 输入框焦点变化：获得焦点且有内容时显示清除按钮
        binding.idInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the clear button, even when the field has text.
                if (hasFocus && CommonUtil.isValidString(binding.idInput.getText().toString())) {
                    binding.clearIdButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIdButton.setVisibility(View.GONE);
                }
            }
        });
        // 注册广播接收器
        registerImgCheckReceiver();
        // Gives the layout access to closePage, clearInput, submit and toggleBindMode.
        binding.setActivity(this);
    }

    /**
     * 注册图形验证广播接收器
     */
    private void registerImgCheckReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("IMG_CHECK_SUCCESS");
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(imgCheckReceiver, filter);
    }

    /**
     * 关闭页面
     */
    public void closePage() {
        finishWithAnim(R.anim.out_from_bottom);
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        binding.idInput.setText("");
    }

    /**
     * 提交绑定
     */
    public void submit() {
        // bindMode is only ever 0 or 1, so exactly one branch runs.
        if (bindMode == 0) {
            // 手机号绑定
            validatePhoneAndSend();
        } else if (bindMode == 1) {
            // 邮箱绑定
            validateEmailInput();
        }
    }

    /**
     * 校验邮箱并弹出图形验证
     */
    private void validateEmailInput() {
        inputValue = binding.idInput.getText().toString();
        if (CommonUtil.isValidString(inputValue)) {
            // 验证邮箱格式
            String emailPattern = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";
            if (inputValue.matches(emailPattern)) {
                showEmailVerifyDialog();
            } else {
                CommonUtil.showShortToast(currentActivity, "请输入正确的邮箱");
            }
        } else {
            CommonUtil.showShortToast(currentActivity, "请输入邮箱");
        }
    }

    /**
     * 显示邮箱验证对话框
     */
    private void showEmailVerifyDialog() {
        // Dismisses a dialog left from an earlier submit so only one verification dialog is on
        // screen.
        if (verifyDialog != null) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }
        // The receiver acts only when the broadcast's input_type is "REGISTE_EMAIL", the same tag
        // passed here.
        verifyDialog = new SlideCheckDialog(currentActivity, "REGISTE_EMAIL");
        verifyDialog.show();
    }

    /**
     * 校验手机号格式
     */
    private void validatePhoneAndSend() {
        phoneNumber = binding.idInput.getText().toString();
        if (CommonUtil.isValidString(phoneNumber)) {
            // 验证手机号格式
            String phonePattern = "^1\\d{10}$";
            if (phoneNumber.matches(phonePattern)) {
                sendSmsCode();
            } else {
                CommonUtil.showShortToast(currentActivity, "请输入正确的手机号");
            }
        } else {
            CommonUtil.showShortToast(currentActivity, "请输入手机号");
        }
    }

    /**
     * 验证号码并进入短信验证页
     */
    private void sendSmsCode() {
        // Both callback paths hide this loading view again.
        binding.loadingView.showLoading("号码验证中");
        AccountHelper.checkMobile(currentActivity, phoneNumber, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                binding.loadingView.hideLoading();
            }

            @Override
            public void onResponse(String jsonStr) {
                try {
                    binding.loadingView.hideLoading();
                    Gson gson = new Gson();
                    Response response = gson.fromJson(jsonStr, Response.class);
                    // Only error 0 moves on; any other code shows the server's msg as a toast.
                    if (response.getError() == 0) {
                        // 跳转到短信验证页面
                        SmsCodeActivity.startThirdParty(currentActivity, phoneNumber, 3,
                                type, token, connectId, unionId, username, avatar);
                    } else {
                        CommonUtil.showShortToast(currentActivity, response.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure goes through onFailure, which only hides the loading view
                    // and shows no message.
                    onFailure(e);
                }
            }
        });
    }

    /**
     * 切换绑定模式（手机号/邮箱）
     */
    public void toggleBindMode() {
        // Only the labels, icon, hint and bindMode change; the typed text stays, so the next
        // submit checks it against the other mode's pattern.
        if (bindMode == 0) {
            // 切换到邮箱绑定
            binding.titleText.setText("邮箱绑定");
            binding.descriptionText.setText("为了您的账号安全，请绑定邮箱");
            binding.idIcon.setImageResource(R.drawable.dengluzhuce_shurukuang_youxiang);
            binding.idLabel.setText("邮箱");
            binding.idInput.setHint("请输入你的邮箱");
            binding.nextButtonText.setText("下一步");
            bindMode = 1;
        } else if (bindMode == 1) {
            // 切换到手机号绑定
            binding.titleText.setText("手机号绑定");
            binding.descriptionText.setText("为了您的账号安全，请绑定手机号");
            binding.idIcon.setImageResource(R.drawable.dengluzhuce_shurukuang_shouji);
            binding.idLabel.setText("手机号");
            binding.idInput.setHint("请输入你的手机号");
            binding.nextButtonText.setText("发送验证码");
            bindMode = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The exception is swallowed so that a failing unregister does not crash onDestroy.
            unregisterReceiver(imgCheckReceiver);
        } catch (Exception e) {
        }
    }
}
