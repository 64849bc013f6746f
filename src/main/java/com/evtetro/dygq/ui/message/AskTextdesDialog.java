/*
 * Centered confirm/cancel dialog showing a title and a description, which reports confirmation to
 * an OnActionListener. The constructor used picks the mode: the four-argument one sets type 0 and
 * confirm calls onSure, while the five-argument one stores ids, sets type 1 and confirm calls
 * onDelete with them. onCreate sizes the window and sets the layout before calling initView,
 * because the findViewById calls there need the content view in place.
 */
package com.evtetro.dygq.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.ui.self.dialog.BaseAlertDialog;

public class AskTextdesDialog extends BaseAlertDialog {

    private int type;//0:标为已读或清空当前消息，1:删除操作

    /**
     * Abstract with empty default bodies, so a caller overrides only the callback its mode uses.
     */
    public abstract static class OnActionListener {
        public void onSure() {
        }

        public void onDelete(String ids) {
        }
    }

    OnActionListener onActionListener;

    BaseActivity context;

    public AskTextdesDialog(Context context, String title, String des, OnActionListener onActionListener) {
        super(context, R.style.loading_dialog);
        // The cast throws ClassCastException if the dialog is built from a Context that is not a
        // BaseActivity.
        this.context = (BaseActivity) context;
        this.title = title;
        this.des = des;
        this.onActionListener = onActionListener;
        type = 0;
    }

    String title;
    String des;
    TextView mTitleView;
    TextView mDesView;
    TextView mSureView;
    TextView mCancleView;

    private void initView() {
        mTitleView = (TextView) findViewById(R.id.title);
        mTitleView.setText(title);
        mDesView = (TextView) findViewById(R.id.des);
        mDesView.setText(des);
        mSureView = (TextView) findViewById(R.id.sure);
        mCancleView = (TextView) findViewById(R.id.cancle);
        // The dialog is dismissed before the listener runs; with a null listener, confirm only
        // closes the dialog.
        mSureView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (onActionListener != null) {
                    // Any type other than 0 or 1 calls neither callback; ids is forwarded
                    // unchanged, null included.
                    if (type == 1) {
                        onActionListener.onDelete(ids);
                    } else if (type == 0) {
                        onActionListener.onSure();
                    }
                }
            }
        });
        mCancleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_asktextdes);
        // Touching outside closes the dialog with no callback, the same as the cancel button.
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Assigned only by the five-argument constructor, so it stays null in type 0.
     */
    String ids;

    public AskTextdesDialog(Context context, String title, String des, String ids, OnActionListener onActionListener) {
        super(context, R.style.loading_dialog);
        this.context = (BaseActivity) context;
        this.title = title;
        this.des = des;
        this.ids = ids;
        this.type = 1;
        this.onActionListener = onActionListener;
    }
}
