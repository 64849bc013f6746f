/*
 * Countdown for a resend-code button. While it runs, each tick disables the TextView and shows the
 * remaining seconds followed by a suffix, with the suffix grayed. When it finishes, the button's
 * text, clickability and background are restored.
 */
package com.evtetro.dygq.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evtetro.dygq.R;

public class VerifyCodeTimer extends CountDownTimer {
    public Activity activity;
    public TextView button;

    public VerifyCodeTimer(Activity mActivity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.activity = mActivity;
        this.button = button;
    }

    //倒计时结束，恢复可点击
    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setClickable(true);
        button.setBackgroundColor(Color.parseColor("#ff36C2FF"));
    }

    //倒计时中，设置不可点击
    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59999 ms remaining shows as 59.
        button.setText(millisUntilFinished / 1000 + "秒后重发");
        // intSec is the number of digits in the seconds count, so the gray span starts right after
        // the number: 45 seconds colors from index 2 and 9 seconds from index 1.
        int intSec = 2;
        long second = millisUntilFinished / 1000;
        if (second > 9) {
            intSec = 2;
        } else {
            intSec = 1;
        }
        button.setBackgroundResource(R.color.darkgray);

        //修改文本颜色
        Spannable word = new SpannableString(button.getText().toString());
        //秒数之后的文字设为灰色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
        word.setSpan(span, intSec, word.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(word);
    }

    public VerifyCodeTimer(Activity mActivity, TextView button) {
        // Defaults to 60 seconds, with one tick per second.
        super(60000L, 1000L);
        this.activity = mActivity;
        this.button = button;
    }
}
