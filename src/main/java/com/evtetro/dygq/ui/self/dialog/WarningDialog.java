/*
 * Wraps a platform AlertDialog to show a full-screen warning with a title, a description and one
 * or two buttons. The dialog is created in the constructor, but its custom layout and click
 * handlers are installed only by show(...). That method shows the dialog first and then replaces
 * the window's content with the warning layout. Both buttons dismiss the dialog and then report
 * through the listener held in the public field.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class WarningDialog {
    AlertDialog dialog;
    public WarningDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
    }
    public void dismiss() {
        dialog.dismiss();
    }
    /**
     * The dialog is assigned in the constructor, so this null check only matters if the field is
     * cleared from outside.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
    /**
     * The dialog is shown before the window's content is set, so the custom layout replaces the
     * alert's own content.
     */
    public void show(boolean isSingle,String title,String des,OnChooseListener onChooseListener) {
        dialog.show();
        final Window window = dialog.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setContentView(R.layout.dialog_warning);
        // A title or description that fails the check keeps the text defined in the layout.
        if (CommonUtil.isValidString(title)) {
            TextView textView = window.findViewById(R.id.title);
            textView.setText(title);
        }
        if (CommonUtil.isValidString(des)) {
            TextView textView = window.findViewById(R.id.des);
            textView.setText(des);
        }
        // The listener is read when a button is clicked, not captured here, so reassigning the
        // public field later changes who receives the click.
        mOnChooseListener = onChooseListener;
        window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOnChooseListener != null) {
                    mOnChooseListener.onCancle();
                }
            }
        });
        window.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOnChooseListener != null) {
                    mOnChooseListener.onSure();
                }
            }
        });
        // In single mode the cancel button is relabelled as a confirm button and the sure button
        // is hidden, so the only visible button reports onCancle, not onSure.
        if (isSingle) {
            TextView textView = window.findViewById(R.id.cancle);
            textView.setText("确定");
            window.findViewById(R.id.sure).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dialog without installing the warning layout or listeners, unless show(...) did
     * that earlier.
     */
    public void show() {
        dialog.show();
    }
    public WarningDialog.OnChooseListener mOnChooseListener;
    public interface OnChooseListener{
        void onSure();
        void onCancle();
    }
}
