/*
 * Shows an action sheet for a live-event admin with three entries: close, share and open the group
 * list. The title comes from the share bean, and sharing passes that same bean to
 * ShareHelper.showShareDialog. The group list entry starts AdminGroupListActivity with the room,
 * admin and teacher ids given to the constructor. Every entry closes the dialog afterwards.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.AdminGroupListActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.share.ShareHelper;

public class LiveEventAdminActionDialog extends BaseActionDialog {
    TextView titleView;
    View closeLayout;
    View shareLayout;
    View plistLayout;
    ShareHelper.ShareBean toShareBean;
    String roomid;
    String adminid;
    String teacherid;

    /**
     * Stores the ids and the bean for use once onCreate runs; the bean must be non-null because
     * initView reads its title.
     */
    public LiveEventAdminActionDialog(BaseActivity context, String roomid, String adminid, String teacherid, ShareHelper.ShareBean bean) {
        super(context, R.style.loading_dialog);
        this.roomid = roomid;
        this.toShareBean = bean;
        this.teacherid = teacherid;
        this.adminid = adminid;
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(toShareBean.getTitle());
        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareLayout = findViewById(R.id.sharelayout);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share dialog is opened first and this sheet is closed after it.
                ShareHelper.showShareDialog(context, toShareBean);
                dismiss();
            }
        });
        plistLayout = findViewById(R.id.plistlayout);
        plistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdminGroupListActivity.startTic(context,roomid,adminid,teacherid);
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_event_admin_action);
        setCanceledOnTouchOutside(true);
        initView();
    }
}
