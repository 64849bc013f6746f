/*
 * Shows a full-width bottom sheet with guide, chat settings and share entries, forwarding each tap
 * to an optional OnMoreClickListener and then closing. The isNormalLive flag given to the
 * constructor decides which of two layouts is inflated. It must therefore be set before the first
 * show, when onCreate runs.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;

public class LiveMoreDialog extends BaseActionDialog {
    BaseActivity context;

    LinearLayout moreGuide, moreChatset, moreShare;

    RelativeLayout mainWindow;

    /**
     * May stay null; taps then only close the sheet.
     */
    public OnMoreClickListener mOnMoreClickListener;
    public boolean isNormalLive = true;

    public interface OnMoreClickListener {
        void doShare();
        void doChatset();
        void doGuide();
    }

    public LiveMoreDialog(BaseActivity context,boolean isNormalLive) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.isNormalLive = isNormalLive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.dialogWindowAnim);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
        // Both layouts must contain the more_guide, more_chatset and more_share ids, since the
        // lookups below are used without null checks.
        if(isNormalLive)
            setContentView(R.layout.dialog_livemore_normal);
        else
            setContentView(R.layout.dialog_livemore);
        setCanceledOnTouchOutside(true);

        moreGuide = (LinearLayout) findViewById(R.id.more_guide);
        moreChatset = (LinearLayout) findViewById(R.id.more_chatset);
        moreShare = (LinearLayout) findViewById(R.id.more_share);
        mainWindow = (RelativeLayout) findViewById(R.id.main_window);

        // Each entry calls the listener first and closes afterwards, so the callback runs while
        // the sheet is still showing.
        moreGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMoreClickListener != null)
                    mOnMoreClickListener.doGuide();
                dismiss();
            }
        });

        moreChatset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMoreClickListener != null)
                    mOnMoreClickListener.doChatset();
                dismiss();
            }
        });

        moreShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMoreClickListener != null)
                    mOnMoreClickListener.doShare();
                dismiss();
            }
        });

    }

    /**
     * Can be called before or after the sheet is shown, because the click handlers read the field
     * only when tapped.
     */
    public void setOnMoreClickListener(OnMoreClickListener l) {
        this.mOnMoreClickListener = l;
    }
}
