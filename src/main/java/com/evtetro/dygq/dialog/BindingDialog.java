/*
 * Base dialog that inflates a data-binding layout chosen by getLayoutId, stores it in binding and
 * passes it to bindData when the dialog is created. The window is centered and sized to its
 * content unless applyWindowParams is overridden. A layout listener can clamp the content to a
 * share of the screen through getWidthRatio and getHeightRatio. show and dismiss act only while
 * the host activity is alive.
 */
package com.evtetro.dygq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.util.CommonUtil;

public class BindingDialog<T extends ViewDataBinding> extends Dialog {

    /**
     * Set in onCreate before bindData, so it is null until the dialog is first created.
     */
    protected T binding;

    /**
     * Kept so show and dismiss can find the host activity and onCreate can read the screen size.
     */
    private Context context;

    public BindingDialog(Context context) {
        super(context);
        this.context = context;
    }

    // Fraction of the screen width the dialog takes; not positive means no limit.
    protected float getWidthRatio() {
        return -1;
    }

    // Maximum fraction of the screen height; not positive means no limit.
    protected float getHeightRatio() {
        return -1;
    }

    protected void applyWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        try {
            Activity activity = CommonUtil.findBaseActivity(context);
            // Skipped when the host activity is missing, finishing or destroyed; any exception is
            // swallowed, so the call then does nothing.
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
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Subclasses change placement here, and the attributes are written back before the content
        // view is set.
        applyWindowParams(params);
        window.setAttributes(params);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        // The context is cast to Activity here, so a dialog built on any other Context fails when
        // it is created.
        final int[] screenSize = CommonUtil.getScreenSize((Activity) context);
        binding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                if (getHeightRatio() > 0) {
                    int height = v.getHeight();
                    // For example, a height ratio of 0.8 on a 2000-pixel screen caps the content
                    // at 1600; content measuring 1800 is cut to 1600, and shorter content is left
                    // alone.
                    int maxHeight = (int) (screenSize[1] * getHeightRatio());
                    if (height > maxHeight) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = maxHeight;
                        window.setAttributes(params);
                        v.getLayoutParams().height = maxHeight;
                    }
                }

                if (getWidthRatio() > 0) {
                    // Width is forced to the share whenever that share is positive, whether the
                    // content is wider or narrower; for example, 0.9 of 1080 gives 972.
                    int maxWidth = (int) (screenSize[0] * getWidthRatio());
                    if (maxWidth > 0) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.width = maxWidth;
                        window.setAttributes(params);
                        v.getLayoutParams().width = maxWidth;
                    }
                }

            }
        });
        // Runs last, after binding is set and attached, so subclasses may use both the argument
        // and the field.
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


    public BindingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public BindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
}
