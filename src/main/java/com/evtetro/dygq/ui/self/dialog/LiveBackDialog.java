/*
 * Shows a centred yes/no prompt with a caller-supplied title and an optional confirm label, and
 * reports the choice through OnAskListener. The confirm button only calls onSure and leaves the
 * dialog open. The cancel button and every other close path report onCancle. Touching outside does
 * not close it.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class LiveBackDialog extends BaseAlertDialog {
    Context context;
    String title;
    String sureText;

    public LiveBackDialog(@NonNull Context context, String title, OnAskListener listener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Same as the three-argument form, plus a label for the confirm button; a label that
     * CommonUtil.isValidString rejects leaves the layout's own text in place.
     */
    public LiveBackDialog(@NonNull Context context, String title, String sureText, OnAskListener listener) {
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
        // There is no dismiss here: the dialog stays up after onSure, so closing it is left to the
        // listener or the caller.
        mSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
        mCancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancle();
                }
                // Calls the base dismiss directly so the override below does not send onCancle a
                // second time for the same tap.
                LiveBackDialog.super.dismiss();
            }
        });
    }

    /**
     * Any close that goes through this method, such as a back press, reports onCancle after the
     * window is dismissed, when a listener is set.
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
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.dialogWindowAnim);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        setContentView(R.layout.dialog_live_back);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public interface OnAskListener {
        void onSure();

        void onCancle();
    }
}
