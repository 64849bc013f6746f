/*
 * Centered yes/no confirmation showing the given content; it reports sure or cancel to
 * ConfirmListener and then dismisses.
 */
package com.evtetro.dygq.dialog;

import android.content.Context;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.databinding.DialogConfirmBinding;

public class ConfirmDialog extends BindingDialog<DialogConfirmBinding> {

    private ConfirmListener callback;
    private String content;


    public ConfirmDialog(Context context, String content, ConfirmListener callback) {
        super(context, R.style.BaseDialog);
        this.content = content;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void bindData(DialogConfirmBinding dataBinding) {
        // Bound on first show from the content given to the constructor.
        dataBinding.contentText.setText(content);
        dataBinding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes this button do nothing, not even dismiss; otherwise onSure
                // runs before the dismiss.
                if (callback != null) {
                    callback.onSure();
                    dismiss();
                }
            }
        });
        dataBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule holds for cancel: onCancel runs first, and without a listener the
                // dialog stays open.
                if (callback != null) {
                    callback.onCancel();
                    dismiss();
                }
            }
        });
    }

    public interface ConfirmListener {
        void onSure();

        void onCancel();
    }

}
