/*
 * Shows a full-screen action dialog anchored to the right with three buttons. Close and cancel
 * only dismiss it. The list entry dismisses it and opens AdminGroupListActivity with the room,
 * admin and teacher ids given to the constructor. onCreate sets up the window, then the content
 * view, then the click handlers.
 */
package com.evtetro.dygq.ui.live.land;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.AdminGroupListActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;

/**
 * 直播间老师助教选择
 */
public class LiveAdminActionDialog extends BaseActionDialog {
    View cancleView;
    View plistLayout;
    View closeLayout;
    /**
     * The three ids are stored unchanged and are passed only to AdminGroupListActivity.startTic.
     */
    String roomid;
    String adminid;
    String teacherid;

    public LiveAdminActionDialog(BaseActivity context, String roomid, String adminid, String teacherid) {
        super(context, R.style.loading_dialog);
        this.roomid = roomid;
        this.adminid = adminid;
        this.teacherid = teacherid;
    }

    private void initView() {
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        plistLayout = findViewById(R.id.plistlayout);
        plistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity starts, so it does not stay open
                // behind it.
                dismiss();
                AdminGroupListActivity.startTic(context, roomid, adminid, teacherid);
            }
        });

        cancleView = findViewById(R.id.cancle);
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The system UI flag and the window flag both hide the status bar while the dialog is
        // shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height both take the second value from DisplayUtils.getScreenSize, and the
        // gravity pins the window to the right edge.
        lp.width = DisplayUtils.getScreenSize(context)[1];
        lp.height = DisplayUtils.getScreenSize(context)[1];
        lp.gravity = Gravity.RIGHT;
        window.setAttributes(lp);

        setContentView(R.layout.dialog_live_admin_action);
        setCanceledOnTouchOutside(true);

        // Must follow setContentView, because initView looks up views in that layout.
        initView();
    }
}
