/*
 * Shows a centered alert whose title, content, button texts, visibility flags, cancelability and
 * listener come from an AlertDialogBuilder. The builder's create() passes itself to the dialog,
 * and bindData reads its fields through that reference when the dialog is first created on show,
 * so setters called after create() but before the first show still take effect. Confirm and cancel
 * both ask the AlertListener first and dismiss only when it returns true or no listener is set.
 */
package com.evtetro.dygq.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.databinding.DialogAlertV1Binding;

public class AlertDialog2 extends BottomBindingDialog<DialogAlertV1Binding> {

    private BaseActivity activity;
    private final AlertDialogBuilder builder;

    public AlertDialog2(BaseActivity activity, AlertDialogBuilder builder) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        this.builder = builder;
        // Cancelability is copied from the builder once, here, so later builder changes do not
        // alter it.
        setCancelable(builder.cancelable);
    }

    @Override
    public void close() {
        // Closes without asking the listener, unlike cancel and onConfirm.
        dismiss();
    }

    @Override
    protected void applyWindowParams(WindowManager.LayoutParams params) {
        // Replaces the base class's full-width bottom placement, so this alert is sized to its
        // content and centered.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }

    @Override
    public void cancel() {
        // Back presses on a cancelable dialog go through cancel(), so routing them here lets the
        // listener keep the alert open by returning false.
        if (builder.callback == null || builder.callback.onCancel()) {
            dismiss();
        }
    }

    @Override
    protected void bindData(DialogAlertV1Binding dataBinding) {
        dataBinding.titleText.setVisibility(builder.showTitle ? View.VISIBLE : View.GONE);
        dataBinding.closeBtn.setVisibility(builder.showCloseBtn ? View.VISIBLE : View.GONE);
        dataBinding.titleText.setText(builder.title);
        dataBinding.contentText.setText(builder.content);
        dataBinding.okBtnText.setText(builder.okText);
        dataBinding.cancelBtnText.setText(builder.cancelText);
        // Gives the layout this dialog so its bindings can reach the public methods above.
        dataBinding.setDialogInfo(this);
    }

    public void onConfirm() {
        if (builder.callback == null || builder.callback.onConfirm()) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert_v1;
    }


    public interface AlertListener {
        boolean onConfirm();

        boolean onCancel();
    }

    public static class AlertDialogBuilder {

        /**
         * These defaults hold when a setter is not called: title and close button shown, not
         * cancelable, no listener.
         */
        private String title = "提示";
        private String content;
        private String okText = "确定";
        private String cancelText = "取消";
        private boolean showTitle = true;
        private boolean showCloseBtn = true;
        private boolean cancelable = false;
        private AlertDialog2.AlertListener callback;

        public AlertDialog2 create(BaseActivity activity) {
            return new AlertDialog2(activity, this);
        }

        public AlertDialogBuilder setCallback(AlertDialog2.AlertListener callback) {
            this.callback = callback;
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public AlertDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public AlertDialogBuilder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public AlertDialogBuilder setShowCloseBtn(boolean showCloseBtn) {
            this.showCloseBtn = showCloseBtn;
            return this;
        }

        public AlertDialogBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
