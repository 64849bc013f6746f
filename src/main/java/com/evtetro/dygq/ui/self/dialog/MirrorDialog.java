/*
 * Shows a centred confirm/cancel prompt with a caller-supplied title and an optional confirm
 * label, reporting the choice through OnAskListener. Confirm calls onSure and then the overridden
 * dismiss, which also calls onCancle. Cancel and the back key call onCancle once and close through
 * the base dismiss, so the override is skipped. Touching outside does not close it.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class MirrorDialog extends BaseAlertDialog {
    Context context;
    String title;
    String sureText;

    public MirrorDialog(@NonNull Context context, String title, OnAskListener listener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Adds a confirm label; when CommonUtil.isValidString rejects it, the layout's own text stays.
     */
    public MirrorDialog(@NonNull Context context, String title, String sureText, OnAskListener listener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.title = title;
        this.sureText = sureText;
        this.listener = listener;
    }

    OnAskListener listener;

    TextView mSureView, mCancleView;//确定取消

    private void initView() {
        TextView titleV = (TextView) findViewById(R.id.title);
        titleV.setText(title);
        mSureView = (TextView) findViewById(R.id.sure);
        if (CommonUtil.isValidString(sureText))
            mSureView.setText(sureText);
        mCancleView = (TextView) findViewById(R.id.cancle);
        mSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure();
                }
                dismiss();
            }
        });
        mCancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancle();
                }
                // The base dismiss is called directly so the override does not report onCancle a
                // second time.
                MirrorDialog.super.dismiss();
            }
        });
    }

    /**
     * Closing through this method reports onCancle after the window goes, when a listener is set;
     * the cancel button and back key use super.dismiss instead because they have already reported
     * it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onCancle();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window dialogWindow = null;
        super.onCreate(savedInstanceState);
        dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setContentView(R.layout.dialog_mirror);
        setCanceledOnTouchOutside(false);
        // Runs after setContentView so the title and buttons exist when it looks them up.
        initView();
        // Auto-repeated back events (repeat count above 0) are ignored. The first back key-down is
        // consumed; other events return false so the dialog's normal handling goes on.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back press is handled here rather than by the dialog's own cancel, so
                // onCancle is sent once, before the window closes, and the base dismiss skips the
                // override.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {//处理Back按键事件
                    if (listener != null) {
                        listener.onCancle();
                    }
                    MirrorDialog.super.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public interface OnAskListener {
        void onSure();

        void onCancle();
    }
}
