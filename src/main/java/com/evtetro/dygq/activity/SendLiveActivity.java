/*
 * Shows a live-sending editor as a full-width panel anchored to the bottom of the screen. start
 * packs the room and share values into an Intent. onCreate reads them back and hands them to the
 * LiveEditView. The activity closes itself when a SEND_LOCAL_MSG broadcast arrives; that receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.ui.live.LiveEditView;

public class SendLiveActivity extends BaseActivity {
    LiveEditView liveEditView;

    String state;
    String adminUid;
    String uuid;
    String roomId;
    String teacherId;
    ShareBean shareBean;

    /**
     * Keys here must match the ones start writes. Any extra the caller did not supply comes back
     * as null.
     */
    private void readIntentExtras() {
        state = getIntent().getStringExtra("state");
        adminUid = getIntent().getStringExtra("admin_uid");
        uuid = getIntent().getStringExtra("uuid");
        roomId = getIntent().getStringExtra("roomid");
        teacherId = getIntent().getStringExtra("teacherid");
        shareBean = (ShareBean) getIntent().getSerializableExtra("shareBean");
    }

    /**
     * Must run after setContentView, so that the view exists, and after readIntentExtras, so that
     * the fields it passes are filled.
     */
    private void initLiveEdit() {
        liveEditView = findViewById(R.id.liveedit);
        liveEditView.setData(state, adminUid, uuid, roomId, teacherId, shareBean);
    }

    /**
     * Writes the same keys that readIntentExtras reads. The content parameter is the launching
     * activity.
     */
    public static void start(BaseActivity content, String state, String admin_uid, String uuid, String roomid, String teacherid, ShareBean shareBean) {
        final Intent intent = new Intent(content, SendLiveActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("admin_uid", admin_uid);
        intent.putExtra("roomid", roomid);
        intent.putExtra("teacherid", teacherid);
        intent.putExtra("shareBean", shareBean);
        intent.putExtra("uuid", uuid);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initLiveEdit looks up the editor view in it.
        setContentView(R.layout.dialog_sendlive);
        readIntentExtras();
        initLiveEdit();
        registerLocalReceiver();
    }

    /**
     * Only SEND_LOCAL_MSG closes the screen; any other action falls through to default and is
     * ignored.
     */
    BroadcastReceiver localMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "SEND_LOCAL_MSG":
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    private void registerLocalReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SEND_LOCAL_MSG");
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older releases use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(localMsgReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(localMsgReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception thrown while unregistering is caught so that it does not escape onDestroy.
        try {
            unregisterReceiver(localMsgReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * The decor view's layout params are available once it is attached to the window, so the panel
     * is resized here. updateViewLayout applies the full width, content height and bottom gravity.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams wl = (WindowManager.LayoutParams) decorView.getLayoutParams();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        getWindowManager().updateViewLayout(decorView, wl);
    }

    /**
     * Every close path, including the broadcast receiver, goes through this override, so each one
     * skips the exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        //禁用关闭动画
        overridePendingTransition(0, 0);
    }
}
