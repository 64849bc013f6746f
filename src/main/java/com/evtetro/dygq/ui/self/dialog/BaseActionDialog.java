/*
 * Base for bottom-sheet dialogs owned by a BaseActivity. onCreate pins the window full width to
 * the bottom with its own animation, and limitHeight caps the height at two thirds of the screen.
 * A spinner can be laid over the centre of the window while work runs.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;

public class BaseActionDialog extends AlertDialog {

    protected BaseActivity context;

    protected int maxHeight;

    private ProgressBar loadingView;

    public BaseActionDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Example: a display 1920 px high gives a cap of 1280.
        maxHeight = context.getResources().getDisplayMetrics().heightPixels * 2 / 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public void limitHeight(int height) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Heights above the cap are cut down to it. WRAP_CONTENT is negative, so passing it keeps
        // it unchanged.
        lp.height = Math.min(height, maxHeight);
        window.setAttributes(lp);
    }

    public void showLoadding() {
        // The null check means repeated calls add only one spinner. hideLoadding removes it and
        // clears the field so it can be added again.
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            ((ViewGroup) getWindow().getDecorView()).addView(loadingView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void hideLoadding() {
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }

    public void refresh() {
        if (isShowing()) {
            show();
        }
    }
}
