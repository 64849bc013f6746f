/*
 * Centered, non-cancelable dialog that shows download progress as a bar, a percentage and a
 * "done/total" count. updateProgress redraws only when told that the value changed. The dismiss
 * listener resets each view and the cached total, so a reused dialog starts blank.
 */
package com.evtetro.dygq.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.databinding.DialogUpdateInfoBinding;

import java.text.DecimalFormat;

public class UpdateProgressDialog extends BindingDialog<DialogUpdateInfoBinding>{
    private final BaseActivity activity;

    /**
     * Keeps at least two integer digits and exactly two decimals, e.g. 512 of 2048 gives "25.00"
     * and 5 of 100 gives "05.00".
     */
    private final DecimalFormat progressFormat = new DecimalFormat("00.00");
    /**
     * Last total used as the bar maximum, so setMax runs only when the total changes.
     */
    private long lastTotal = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_info;
    }

    public UpdateProgressDialog(BaseActivity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        setCancelable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.progress.setMax(100);
                lastTotal = 0;
                binding.progress.setProgress(0);
                binding.progressText.setText("--.--%");
                binding.info.setText("-/--");
            }
        });
    }

    @Override
    protected void applyWindowParams(WindowManager.LayoutParams wlp) {
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
    }

    @Override
    protected float getWidthRatio() {
        return 0.76f;
    }

    @Override
    protected float getHeightRatio() {
        return -1.0F;
    }

    public void updateProgress(long progress, long total, boolean isChanged){
        if(binding != null && isChanged) {
            if(lastTotal != total) {
                lastTotal = total;
                binding.progress.setMax((int) total);
            }
            binding.progress.setProgress((int)progress);
            // Skips the percentage when total is 0 or less, which avoids a division by zero; the
            // count text is still updated.
            if(total > 0) {
                binding.progressText.setText(progressFormat.format(progress / (double) total * 100) + "%");
            }
            binding.info.setText(progress + "/" + total);
        }
    }
}
