/*
 * Shows a centered two-button confirm dialog whose title is a message, with a confirm button that
 * runs a ConfirmCallback. showWithCallback takes any message and callback and puts confirm on the
 * left. showPurchaseConfirm builds a purchase message for the current account and a callback that
 * starts balance payment. Each show method sets fields that initView reads when onCreate builds
 * the views, so they must be set before show. If no account is loaded, onCreate logs out, opens
 * login and dismisses instead.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;
import com.evtetro.dygq.util.CommonUtil;

public class AskBalanceDialog extends BaseAlertDialog {

    TextView leftButton;
    TextView rightButton;
    /**
     * Swaps both the labels and the colors of the two buttons in initView. Only showWithCallback
     * sets it, so on a fresh dialog showPurchaseConfirm leaves confirm on the right.
     */
    private boolean confirmOnLeft = false;
    private int colorDefault = 0xFF222222;
    private int colorAlt = 0xFF222222;
    BaseActivity activity;

    TextView titleView;
    String message;
    ConfirmCallback callback;
    public AskBalanceDialog(Context context) {
        super(context, R.style.loading_dialog);
        // The context must be a BaseActivity or this cast throws ClassCastException; it is reused
        // for payment, toasts and login.
        activity = (BaseActivity)context;
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(message);

        leftButton = (TextView) findViewById(R.id.text1);
        rightButton = (TextView) findViewById(R.id.text2);

        // With confirmOnLeft true the left button gets colorAlt and the confirm label; with false
        // the right one does.
        leftButton.setTextColor(confirmOnLeft ? colorAlt : colorDefault);
        rightButton.setTextColor(confirmOnLeft ? colorDefault : colorAlt);

        leftButton.setText(confirmOnLeft ? "确认" : "取消");
        rightButton.setText(confirmOnLeft ? "取消" : "确认");

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Both buttons dismiss first, so cancel only closes and confirm closes before its
                // callback runs.
                dismiss();
                if(confirmOnLeft && callback!=null){
                    callback.onSure();
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                if(!confirmOnLeft && callback!=null){
                    callback.onSure();
                }
            }
        });
    }

    public void showWithCallback(String message, ConfirmCallback callbak){
        this.message = message;
        this.callback = callbak;
        this.confirmOnLeft = true;
        this.colorAlt = 0xFF666666;
        super.show();
    }

    public void showPurchaseConfirm(String priceFor, String orderSn, String desc, int payType){
        // Falls back to an empty name when no account is loaded.
        this.message = "是否为当前账号：" + (MyApp.accountInfo == null ? "" : MyApp.accountInfo.getUsername()) + "\n" +
                "购买课程：" + priceFor + "\n" ;
        this.callback = new ConfirmCallback() {
            @Override
            public void onSure() {
                PayHelper.payBalance(activity,orderSn,payType,desc);
            }
        };
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER; // 位置
        dialogWindow.setAttributes(lp);
        setContentView(R.layout.dialog_askbalance);

        setCanceledOnTouchOutside(true);
        // Returns before initView, so the buttons are never wired when account info is missing.
        if(MyApp.accountInfo == null){
            CommonUtil.showShortToast(activity, "登录信息失效，请退出后重试！");
            SocialLoginHelper.logout(activity);
            LoginActivityV1.start4(activity);
            dismiss();
            return;
        }
        initView();
    }

    public interface ConfirmCallback{
        void onSure();
    }
}
