/*
 * Drives a phone-number verification screen where a slide check must pass before the server is
 * asked to send an SMS code. Launched through start or startThirdParty, it reads the mobile number
 * and an action from the intent, shows a SlideCheckDialog, and waits for an IMG_CHECK_SUCCESS
 * broadcast tagged LOGIN_MOBILE before requesting the code. A successful send starts a 60-second
 * countdown driven by a Handler, which disables the resend control until it ends. When the code
 * view is complete, action 1 submits mobile and code through SocialLoginHelper, while actions 2
 * and 3 verify the code on the server and then open plain or third-party registration. Each
 * callback parses a JSON reply, treats an error field of "0" as success and, apart from the login
 * reply's "2", shows the msg field in a toast and under the input.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.app.ApiConfig;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.SmsCodeActivityBinding;
import com.evtetro.dygq.ui.VerificationCodeView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Uses the activity field, requestWithCacheMode, finishWithAnim and getStatusBarHeight from its
 * superclasses rather than defining them here.
 */
public class SmsCodeActivity extends ImmesionThemeActivity {

    private SmsCodeActivityBinding binding;
    private String mobile;
    /**
     * 1 logs in with the entered code, 2 verifies it for registration, 3 verifies it for
     * third-party registration; any other value, including the default 0, does nothing when the
     * code is complete.
     */
    private int action;
    /**
     * type, token, connectId, unionId, username and avatar are only used when action is 3; after
     * start they keep the defaults 0 or null.
     */
    private int type;
    private String token;
    private String connectId;
    /**
     * Only one slide-check dialog is kept, because showImgCheckDialog dismisses the previous one
     * before creating another.
     */
    private SlideCheckDialog dialog;
    /**
     * Holds the last complete entry from the code view, which goes to the login or check request
     * and is passed on to registration.
     */
    private String code;
    private String username;
    private String avatar;
    private String unionId;

    /**
     * Handles the server check of the code for actions 2 and 3. On success it opens registration
     * but, unlike loginCallback, does not finish this activity.
     */
    private final FileDownloader.DownloadCallback checkCodeCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception error) {
            binding.loadingView.hide();
            CommonUtil.showToast(activity, error.getMessage());
            error.printStackTrace();
        }

        @Override
        public void onResponse(String result) {
            try {
                binding.loadingView.hide();
                // A reply that is not valid JSON throws JSONException and is reported through
                // onFailure. optString yields an empty string for a missing field, so a reply
                // without error falls to the message branch.
                JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
                String err = json.optString("error");
                String errMsg = json.optString("msg");
                if (err!=null && err.equals("0")) {
                    if (action == 2) {
                        // 注册
                        RegisterInfoActivity.startRegister(activity, false, mobile, code, null);
                    } else if (action == 3) {
                        // 第三方登录
                        RegisterInfoActivity.startThirdPartyRegister(activity, type, token, connectId, unionId, username, avatar, false, mobile, code, null);
                    }
                } else {
                    if (errMsg != null) {
                        CommonUtil.showToast(activity, errMsg);
                        binding.codeError.setText(errMsg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(e);
            }
        }
    };

    /**
     * Handles the send request made after the slide check. Success resets countdownSeconds to 60
     * before startCountdown, because a finished countdown leaves it at 0.
     */
    private final FileDownloader.DownloadCallback sendCodeCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception error) {
            binding.loadingView.hide();
            CommonUtil.showToast(activity, error.getMessage());
        }

        @Override
        public void onResponse(String result) {
            try {
                binding.loadingView.hide();
                JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
                String err = json.optString("error");
                String errMsg = json.optString("msg");
                if (err!=null&&err.equals("0")) {
                    // 开启倒计时
                    countdownSeconds = 60;
                    startCountdown();
                    binding.codeDescription.setText("短信验证码已发送至 "+mobile);
                } else {
                    if (errMsg != null) {
                        binding.codeError.setText(errMsg);
                        CommonUtil.showToast(activity, errMsg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(e);
            }
        }
    };

    /**
     * Handles the login submitted by sendSmsCode, which only action 1 reaches.
     */
    private final FileDownloader.DownloadCallback loginCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception error) {
            binding.loadingView.hide();
            CommonUtil.showToast(activity, error.getMessage());
        }

        @Override
        public void onResponse(String result) {
            try {
                binding.loadingView.hide();
                JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
                String err = json.optString("error");
                String errMsg = json.optString("msg");
                // Error "0" hands the raw response to SocialLoginHelper. Error "2" means the number has
                // no account, so registration opens and this screen closes.
                if ("0".equals(err)) {
                    SocialLoginHelper.handleLoginResult(activity, null, result, 7);
                } else if ("2".equals(err)) {
                    // 需要注册
                    RegisterInfoActivity.startRegister(activity, false, mobile, code, null);
                    finish();
                } else {
                    if (errMsg != null) {
                        CommonUtil.showToast(activity, errMsg);
                        binding.codeError.setText(errMsg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // 解析错误
                onFailure(e);
            }
        }
    };

    // 图形验证通过后发送短信验证码
    private final BroadcastReceiver imgCheckReceiver=new BroadcastReceiver() {

        // Reacts only to IMG_CHECK_SUCCESS with input_type LOGIN_MOBILE, the same tag
        // showImgCheckDialog gives SlideCheckDialog; other broadcasts are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(CommonUtil.isNotEmpty(action)) {
                if (action.equals("IMG_CHECK_SUCCESS")) {
                    String inputType = intent.getStringExtra("input_type");
                if (inputType!=null){
                    if(inputType.equals("LOGIN_MOBILE")){
                    String data=intent.getStringExtra("callData");
                    LinkedHashMap<String, String> params=new LinkedHashMap<>();
                    params.put("mobile", mobile);
                    // SlideCheckParams merges the check result from callData into the same params as
                    // the mobile, so one request carries both.
                    SlideCheckParams.addCheckParams(params, data);
                    // 点击获取验证码
                    binding.loadingView.show("验证码发送中");
                    // NO_CACHE makes every send reach the server instead of being answered from
                    // okgo's cache.
                    requestWithCacheMode(ApiConfig.getMobileCodeUrl(),sendCodeCallback,params,CacheMode.NO_CACHE);
                    }
                }
                }
            }
        }
    };

    // 倒计时
    private int countdownSeconds = 60; // 初始倒计时时间
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so every tick touches views on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Each run decrements before updating. Starting at 60, the first run one second later shows
     * 59, and the run that brings the count to 0 calls resetCountdown, so the control returns
     * after 60 seconds.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            updateCountdown();
        }
    };
    /**
     * Reposts countdownTask only while time remains, so the chain of delayed posts ends by itself
     * at zero.
     */
    private void updateCountdown() {
        if (countdownSeconds > 0) {
            // 更新倒计时显示
            binding.smsCodeText.setText(countdownSeconds + "s后重新获取验证码");
            // 每秒更新一次
            handler.postDelayed(countdownTask, 1000);
        } else {
            resetCountdown();
        }
    }

    private void readIntentExtras(){
        mobile = getIntent().getStringExtra("mobile");
        action = getIntent().getIntExtra("action", 0);
        type = getIntent().getIntExtra("type", 0);
        token = getIntent().getStringExtra("token");
        connectId = getIntent().getStringExtra("connectid");
        username = getIntent().getStringExtra("username");
        avatar = getIntent().getStringExtra("avatar");
        unionId = getIntent().getStringExtra("unionid");
    }

    /**
     * Must run after readIntentExtras, because the description text and the mobile check in
     * showImgCheckDialog both read mobile.
     */
    private void initViews(){
        binding.codeDescription.setText("发送短信验证码至 " + mobile);
        binding.codeInput.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // 清除错误信息
                binding.codeError.setText("");
            }

            @Override
            public void onComplete(View view, String content) {
                code = content;
                if (action == 1) {
                    sendSmsCode();
                } else if (action == 2 || action == 3) {
                    // 检测验证码是否正确
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("mobile", mobile);
                    params.put("code", code);
                    binding.loadingView.show("验证中");
                    activity.requestWithCacheMode(ApiConfig.getMobileCodeUrl() + "&check=1", checkCodeCallback, params, CacheMode.NO_CACHE);
                }
            }
        });

        // 注册接收器
        registerImgCheckReceiver();
        // Gives the layout's binding this activity, so the views can reach its public methods such
        // as checkImgCode, openNoCodeHelp and exitWithAnimation.
        binding.setActivity(this);

        // 检测图形验证码
        checkImgCode();
    }

    private void showImgCheckDialog() {
        // An invalid number stops here, so no dialog appears and no code is requested.
        if(!AccountHelper.isValidMobile(activity,mobile)) return;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new SlideCheckDialog(activity,"LOGIN_MOBILE");
        dialog.show();
    }

    private void registerImgCheckReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("IMG_CHECK_SUCCESS");
        // Stays registered for the life of the activity and is removed in onDestroy.
        registerReceiver(imgCheckReceiver, filter);
    }

    public void exitWithAnimation(){
        finishWithAnim(R.anim.out_from_bottom);
    }

    public void openNoCodeHelp(){
        // Disabled so repeated taps cannot open several help pages; onResume enables it again when
        // the user comes back.
        binding.helpButton.setClickable(false);
        WebViewActivity.start6(activity,"https://m.app.example/news/11549.html","收不到验证码");
    }

    public void sendSmsCode(){
        binding.loadingView.show("正在发送短信");
        // Passes the entered code along with the mobile; the reply is handled by loginCallback.
        SocialLoginHelper.requestSmsCode(activity, null, mobile, code, loginCallback);
    }

    public void checkImgCode(){
        showImgCheckDialog();
    }

    /**
     * Used for actions 1 and 2; none of the third-party extras are set, so they read as 0 or null.
     */
    public static void start(Context context, String mobile, int action) {
        Intent intent = new Intent(context, SmsCodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    public static void startThirdParty(BaseActivity context, String mobile, int action, int type, String token, String connectid,  String unionid, String username,String avatar) {
        Intent intent = new Intent(context, SmsCodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("action", action);
        intent.putExtra("type", type);
        intent.putExtra("token", token);
        intent.putExtra("connectid", connectid);
        intent.putExtra("avatar", avatar);
        intent.putExtra("username", username);
        intent.putExtra("isthird", true);
        intent.putExtra("unionid", unionid);
        context.startActivity(intent);
    }

    /**
     * Expects countdownSeconds to be set already; it shows that value at once, greys and disables
     * the auth layout, and schedules the first tick one second later.
     */
    private void startCountdown() {
        // 启动倒计时
        binding.codeAuthLayout.setLayoutBackground(0xFFDCDCDC);
        // 开始倒计时
        binding.smsCodeText.setText(countdownSeconds+"s后重新获取验证码");
        binding.codeAuthLayout.setClickable(false);
        handler.postDelayed(countdownTask, 1000); // 每秒更新一次倒计时
    }
    // 恢复获取验证码按钮
    private void resetCountdown() {
        // Called when the count reaches zero; restores clicks and the two-colour background of the
        // resend control.
        binding.codeAuthLayout.setClickable(true);
        binding.codeAuthLayout.setBackgroundColors(0xFFCC3729, 0xFFA31F24);
        binding.smsCodeText.setText("重新获取验证码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout-fullscreen lets content draw under the transparent status bar, and the
        // light-status-bar flag switches its icons to a dark style.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding=DataBindingUtil.setContentView(activity, R.layout.activity_sms_code);
        // Posted so it runs once the view is attached; the top padding keeps content below the
        // status bar that the fullscreen flags let it draw under.
        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                binding.rootView.setPadding(0,getStatusBarHeight(),0,0);
            }
        });
        readIntentExtras();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onCreate stopped before initViews; the exception is swallowed so destruction continues.
        try{unregisterReceiver(imgCheckReceiver);}catch (Exception e){}
    }
    @Override
    protected void onResume() {
        super.onResume();
        binding.helpButton.setClickable(true);
    }
}
