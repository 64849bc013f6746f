/*
 * Tells the user that an email was sent to the given address, with a button that opens that
 * address's mailbox login page in WebViewActivity. A type of 0, the default of the two-argument
 * constructor, shows the verification-code wording, and any other value shows the
 * verification-address wording. Closing also calls notifyAndFinish when the host is a
 * ModifyEmailActivity. Outside touches are ignored.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ModifyEmailActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.common.MailLoginUrls;

public class SendEmailDialog extends BaseAlertDialog{
    String email;
    TextView mEmailView;
    int type;
    BaseActivity context;
    View closeView;
    View gotoView;
    TextView mTipView;
    public SendEmailDialog(BaseActivity context, String email) {
        super(context, R.style.loading_dialog);
        this.email = email;
        this.context = context;
        this.type = 0;
    }
    public SendEmailDialog(BaseActivity context, String email, int type) {
        super(context, R.style.loading_dialog);
        this.email = email;
        this.context = context;
        this.type = type;
    }
    private void initView() {
        mEmailView = (TextView) findViewById(R.id.email);
        mEmailView.setText(email);

        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a ModifyEmailActivity host is told to notify and finish; any other host
                // just sees the dialog dismissed.
                if (context instanceof ModifyEmailActivity) {
                    ((ModifyEmailActivity)context).notifyAndFinish();
                }
                dismiss();
            }
        });

        gotoView = findViewById(R.id.goemail);
        gotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MailLoginUrls builds the URL from the address. The dialog is not dismissed here,
                // so it stays open beneath the web page.
                String url =  MailLoginUrls.getMailLoginUrl(email);
                WebViewActivity.openWithTitle(context, url, "邮箱收件");
            }
        });
        mTipView = (TextView) findViewById(R.id.tip);
        mTipView.setText(type == 0 ? "邮箱验证码已发送至" : "邮箱验证地址已发送至");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window animation, zero padding, wrap size and centered gravity are set first.
        // initView must run after setContentView because findViewById needs the inflated layout.
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        
        setContentView(R.layout.dialog_sendemail);
        setCanceledOnTouchOutside(false);
        initView();
    }
}
