/*
 * Shows a full-width sheet at the bottom of the screen with the stored mobile number and a cancel
 * button. Tapping the number opens the dialer with that number filled in, through an ACTION_DIAL
 * intent with a tel: URI. The number row is hidden when CommonUtil.isValidString rejects
 * mobileNumber, and the telephone row is hidden in every case. Each tap dismisses the dialog; if
 * the dialer fails to launch, a short toast is shown first.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

/**
 * 拨号的Dialog
 *
 */
public class CallDialog extends BaseAlertDialog {

    Activity mContext;
    public String mobileNumber, telNumber;

    public CallDialog(Activity context, String mobileNumber, String telNumber) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
        this.mobileNumber = mobileNumber;
        this.telNumber = telNumber;

    }

    /**
     * On KitKat and later the dialog window becomes fullscreen, which hides the status bar.
     * Earlier versions keep the default window flags.
     */
    private void applyCompat() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        } else { // 隐藏顶部状态栏
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyCompat();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width, zero decor padding and BOTTOM gravity let the sheet span the screen
        // edge to edge at the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_call);

        TextView mMobileView = (TextView) findViewById(R.id.mobile);
        TextView mTelView = (TextView) findViewById(R.id.telnumber);
        TextView mCancleView = (TextView) findViewById(R.id.cancle);
        if (CommonUtil.isValidString(mobileNumber)) {
            mMobileView.setText(mobileNumber);
        } else {
            mMobileView.setVisibility(View.GONE);
        }
        // This row is hidden whatever telNumber holds.
        mTelView.setVisibility(View.GONE);
        mMobileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call there.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobileNumber);
                    intent.setData(data);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    CommonUtil.showShortToast(getContext(), "唤起拨号界面失败");
                }
                CallDialog.this.dismiss();
            }
        });
        mTelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + telNumber);
                    intent.setData(data);
                    mContext.startActivity(intent);

                } catch (Exception e) {
                    CommonUtil.showShortToast(getContext(), "唤起拨号界面失败");
                }
                CallDialog.this.dismiss();

            }
        });


        mCancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallDialog.this.dismiss();
            }
        });

        // A ColorDrawable built without a colour is transparent, so only the inflated layout shows
        // around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable());


    }
}
