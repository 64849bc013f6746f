/*
 * Shows a non-cancelable dialog with a caller-supplied title and description and two buttons. One
 * button only closes the dialog, and the other opens the login screen through
 * LoginActivityV1.start4 with the hosting activity and then closes. bindData fills both texts and
 * wires both buttons, and getLayoutId names the layout.
 */
package com.evtetro.dygq.dialog;

import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.databinding.DialogLoginGuideBinding;

public class LoginGuideDialog extends BindingDialog<DialogLoginGuideBinding> {
    private final BaseActivity activity;

    private final String title;
    private final String description;

    public LoginGuideDialog(BaseActivity context,String title,String description) {
        super(context, R.style.BaseDialog);
        this.activity = context;
        this.title = title;
        this.description = description;
        // Back presses and outside taps do not close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false);
    }
    @Override
    protected void bindData(DialogLoginGuideBinding dataBinding) {
        dataBinding.title.setText(title);
        dataBinding.descr.setText(description);
        dataBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dataBinding.btnToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The login screen is started before dismiss, using the activity kept by the
                // constructor.
                LoginActivityV1.start4(activity);
                dismiss();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_guide;
    }
}
