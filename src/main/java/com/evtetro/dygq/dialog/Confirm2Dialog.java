/*
 * Centered two-button confirmation with custom content and confirm text; it reports the choice to
 * Confirm2Listener and then dismisses.
 */
package com.evtetro.dygq.dialog;

import android.content.Context;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.databinding.DialogConfirm2Binding;

public class Confirm2Dialog extends BindingDialog<DialogConfirm2Binding> {

    private Confirm2Listener callback;
    private String content;
    /**
     * The constructor always replaces this default with its argument.
     */
    private String sureText = "确定";

    public Confirm2Dialog(Context context, String content, String sureText, Confirm2Listener callback) {
        super(context, R.style.BaseDialog);
        this.content = content;
        this.sureText = sureText;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm2;
    }

    @Override
    protected void bindData(DialogConfirm2Binding dataBinding) {
        // Runs on first show, so content and sureText are the values passed at construction.
        dataBinding.contentText.setText(content);
        dataBinding.sureBtn.setText(sureText);
        dataBinding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the button neither notifies nor dismisses; with one, the
                // listener runs first.
                if (callback != null) {
                    callback.onSure();
                    dismiss();
                }
            }
        });
        dataBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button follows the same rule, calling onCancel before dismissing.
                if (callback != null) {
                    callback.onCancel();
                    dismiss();
                }
            }
        });
    }

    public interface Confirm2Listener {
        void onSure();

        void onCancel();
    }

}
