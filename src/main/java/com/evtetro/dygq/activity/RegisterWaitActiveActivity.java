/*
 * Tells the user that an activation link went to an email address, and lets them open that mailbox
 * or a help page in WebViewActivity, or request the mail again. resendActivationEmail sets
 * countdownSeconds to 60 on success and calls startCountdown, which disables the resend button.
 * The handler then runs countdownTask once a second: each run decrements the counter and
 * updateCountdown either reposts the task or restores the button when the counter reaches 0. The
 * mailbox and help buttons disable themselves on tap, and onResume re-enables them on return.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.common.MailLoginUrls;
import com.evtetro.dygq.databinding.RegisterWaitActiveActivityBinding;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class RegisterWaitActiveActivity extends ImmesionThemeActivity {
    private RegisterWaitActiveActivityBinding binding;

    private String email;
    /**
     * Seconds left before resending is allowed again; it is set back to 60 before each new
     * countdown.
     */
    private int countdownSeconds = 60;
    private final Handler handler = new Handler();
    /**
     * Ticks once per second. Starting from 60, the label reads 59, 58 and so on, and the 60th tick
     * reaches 0 and resets the button.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            updateCountdown();
        }
    };

    /**
     * Greys the button, shows the starting count and leaves it unclickable; the first tick is
     * scheduled 1000 ms later.
     */
    private void startCountdown() {
        binding.reSendButton.setClickable(true);
        binding.reSendButton.setLayoutBackground(0xffdcdcdc);
        binding.reSendButton.setStrokeColor(0xffdcdcdc);
        binding.reSendButtonText.setTextColor(0xffffffff);
        binding.reSendButtonText.setText(countdownSeconds + "s后重新发送邮件");
        binding.reSendButton.setClickable(false);
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * Restores the clickable white button with a red outline and the resend label.
     */
    private void resetResendButton() {
        binding.reSendButton.setClickable(true);
        binding.reSendButton.setLayoutBackground(0xffffffff);
        binding.reSendButton.setStrokeColor(0xffa31f24);
        binding.reSendButtonText.setText("重新发送");
        binding.reSendButtonText.setTextColor(0xffa31f24);
    }

    private void updateCountdown() {
        if (countdownSeconds > 0) {
            binding.reSendButtonText.setText(countdownSeconds + "s后重新发送邮件");
            handler.postDelayed(countdownTask, 1000);
        } else {
            resetResendButton();
        }
    }

    private void initViews() {
        // RegisterInfoActivity passes its account through the "email" extra read here.
        email = getIntent().getStringExtra("email");
        binding.descriptionText.setText("激活链接已发送至邮箱 " + email);
        binding.setWaitActiveActivity(this);
    }

    public static void start(BaseActivity context, String email) {
        Intent intent = new Intent(context, RegisterWaitActiveActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Disabled until onResume, which stops repeated taps from opening several web views.
     */
    public void openMailbox() {
        binding.toMailButton.setClickable(false);
        String mailLoginUrl = MailLoginUrls.getMailLoginUrl(email);
        WebViewActivity.start(currentActivity, mailLoginUrl, "邮箱收件");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_register_wait_active);
        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                binding.rootView.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        });
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.toMailButton.setClickable(true);
        binding.helpButton.setClickable(true);
    }

    public void closeWithAnimation() {
        finishWithAnim(R.anim.out_from_bottom);
    }

    public void openNoMailHelp() {
        binding.helpButton.setClickable(false);

        WebViewActivity.start(currentActivity,
                "https://m.app-help.example/wzzl/64772.html", "收不到邮件");
    }

    /**
     * Error 0 restarts the 60-second countdown. Any other error shows the server message and
     * re-enables the button. Parse errors, including a null response, go to onFailure, which
     * re-enables the button and reports the exception message.
     */
    public void resendActivationEmail() {
        binding.reSendButton.setClickable(false);
        binding.loadingView.show("正在发送邮件");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("email", email);
        requestWithParams(ApiUrls.appendUserParams(currentActivity, ApiUrls.resendEmailUrl()),
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        binding.reSendButton.setClickable(true);
                        binding.loadingView.dismiss();
                        CommonUtil.showShortToast(currentActivity, "邮件发送失败，" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        try {
                            binding.loadingView.dismiss();
                            Gson gson = new Gson();
                            Response response = gson.fromJson(result, Response.class);
                            if (response.getError() == 0) {
                                CommonUtil.showShortToast(currentActivity, "邮件已发送成功");
                                countdownSeconds = 60;
                                startCountdown();
                            } else {
                                CommonUtil.showShortToast(currentActivity, "邮件发送失败," + response.getMsg());
                                binding.reSendButton.setClickable(true);
                            }
                        } catch (Exception e) {
                            onFailure(e);
                        }

                    }
                }, params);
    }
}
