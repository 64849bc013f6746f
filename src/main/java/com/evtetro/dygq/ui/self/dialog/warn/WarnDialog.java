/*
 * A short-lived warning built as a dialog: an icon above white text on a dark translucent panel,
 * all built in code in the constructor. It closes itself 1.5 seconds after each show, or earlier
 * when the user touches outside it.
 */
package com.evtetro.dygq.ui.self.dialog.warn;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;

public class WarnDialog extends Dialog {

    /**
     * Milliseconds from show to auto-dismiss.
     */
    private static final long SHOW_TIME = 1500;

    public WarnDialog(Activity activity, int id, String text) {
        super(activity, R.style.warn_dialog);
        int padding = activity.getResources().getDimensionPixelOffset(R.dimen.p20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundResource(R.color.black_unt_60);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(id);
        layout.addView(icon);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // Half the panel padding separates the text from the icon.
        textView.setPadding(0, padding / 2, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips dismiss when the dialog was already closed during the delay.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, SHOW_TIME);
    }
}
