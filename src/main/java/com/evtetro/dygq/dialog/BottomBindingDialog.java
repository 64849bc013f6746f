/*
 * Base dialog for sheets that slide in at the bottom. It applies a bottom animation and
 * full-width, content-height placement, inflates the layout from getLayoutId into binding, and
 * then calls bindData. show and dismiss run only while the host activity found from the context is
 * alive. close() is a hook that by default just dismisses.
 */
package com.evtetro.dygq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class BottomBindingDialog<T extends ViewDataBinding> extends Dialog {

    /**
     * Assigned in onCreate right before bindData; null until the dialog is first shown.
     */
    protected T binding;

    private Context context;

    public BottomBindingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void close() {
        dismiss();
    }

    protected void applyWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Subclasses such as AlertDialog2 replace this to center instead.
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    public void dismiss() {
        try {
            Activity activity = CommonUtil.findBaseActivity(context);
            // Skipped when the host activity is missing, finishing or destroyed, and exceptions
            // are swallowed, so nothing happens then.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                super.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        applyWindowParams(params);
        window.setAttributes(params);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        // Called after setContentView, so subclasses see a populated binding; unlike
        // BindingDialog, no screen-ratio clamp is added.
        bindData(binding);
    }

    protected int getLayoutId() {
        return R.layout.dialog_default;
    }

    protected void bindData(T dataBinding) {

    }

    @Override
    public void show() {
        try {
            Activity activity = CommonUtil.findBaseActivity(context);
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                super.show();
            }
        } catch (Exception e) {

        }
    }


    public BottomBindingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public BottomBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
}
