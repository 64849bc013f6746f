/*
 * Shows a centred confirmation dialog with a title and sure, cancel and close controls, then
 * reports the choice to an optional OnAskListener and dismisses itself. The sure button calls
 * onSure, while the cancel button, the close icon and the back key all call onCancle. Touches
 * outside the dialog are ignored. initView wires the controls and runs in onCreate after the
 * layout is set.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class AskAgainDialog extends BaseAlertDialog {

    TextView mSureView, mCancleView;
    ImageView mCloseView;
    Context context;
    String title,sureText;
    OnAskListener listener;

    public AskAgainDialog(Context context, String title, String sureText, OnAskListener listener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.title = title;
        this.sureText = sureText;
        this.listener = listener;
    }

    /**
     * This form leaves sureText null. initView replaces the layout's sure label only when
     * CommonUtil.isValidString accepts sureText.
     */
    public AskAgainDialog(Context context, String title, OnAskListener listener) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * This must run after setContentView, because every findViewById here looks in the dialog's
     * inflated layout. The listener may be null, so each handler checks it before calling.
     */
    private void initView() {
        ((TextView) findViewById(R.id.title)).setText(title);
        mSureView = (TextView) findViewById(R.id.sure);
        if (CommonUtil.isValidString(sureText)) {
            mSureView.setText(sureText);
        }
        mCancleView = (TextView) findViewById(R.id.cancle);
        mCloseView = (ImageView) findViewById(R.id.close);

        mSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure();
                }
                // The callback runs before dismiss, and dismiss runs whether or not a listener is
                // set.
                dismiss();
            }
        });

        mCancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancle();
                }
                dismiss();
            }
        });

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancle();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Zero decor padding with WRAP_CONTENT on both axes lets the layout alone decide the
        // dialog's size, centred on screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_askagain);
        setCanceledOnTouchOutside(false);
        initView();


        this.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first event of a back press is handled, so holding the key does not
                // repeat onCancle. Returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (listener != null) {
                        listener.onCancle();
                    }
                    dismiss();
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
