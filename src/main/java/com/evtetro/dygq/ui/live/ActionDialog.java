/*
 * Admin dialog that toggles mute and kick-out for one user in a live room. In onCreate it sets the
 * layout, binds the buttons and then queries the user's current mute and kick status in the
 * background. When the results arrive they set isShutup, isKill and the button labels. Each button
 * sends the inverse of its flag; a response whose "error" field is "0" flips the flag and the
 * label. While the user is kicked, the mute button is hidden.
 */
package com.evtetro.dygq.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.module.live.RoomUserControl;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ActionDialog extends BaseActionDialog {
    TextView cancle, action_msg, action_kill, titleView;
    View closelayout;
    Activity activity;
    String roomid, uid;
    /**
     * Both flags start false until obtainData's callbacks report the real status, so an early tap
     * sends a request based on false.
     */
    boolean isShutup;
    boolean isKill;
    /**
     * Passed to RoomUserControl.kickOrMuteUser. The three-argument constructor sets it to
     * "EVENT_TIC".
     */
    String event;
    int p50;

    public ActionDialog(BaseActivity context, String tac, String roomid, String uid) {
        super(context, R.style.loading_dialog);
        this.activity = context;
        this.roomid = roomid;
        // The id is stripped of its prefix once here, and every request below uses this stripped
        // form.
        this.uid = CommonUtil.removeUserIdPrefix(uid);
        this.event = tac;
    }

    public ActionDialog(BaseActivity context, String roomid, String uid) {
        super(context, R.style.loading_dialog);
        this.activity = context;
        this.roomid = roomid;
        this.uid = CommonUtil.removeUserIdPrefix(uid);
        this.event = "EVENT_TIC";
    }

    private void initView() {
        closelayout = findViewById(R.id.close);
        closelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("管理员操作");
        cancle = (TextView) findViewById(R.id.do_cancle);
        action_msg = (TextView) findViewById(R.id.do_shutup);
        action_kill = (TextView) findViewById(R.id.do_kickout);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        action_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The button is disabled while the request is pending, so repeated taps don't send
                // duplicates. Both callbacks enable it again.
                view.setClickable(false);
                RoomUserControl.setUserShutup(context, !isShutup, roomid, uid, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        view.setClickable(true);
                        CommonUtil.showShortToast(context, "操作失败！");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        view.setClickable(true);
                        // The response must parse to a JSON object. Any other top-level value
                        // makes the cast throw, and onResponse declares throws Exception.
                        JSONObject object = (JSONObject) new JSONTokener(response).nextValue();
                        String error = object.optString("error");
                        boolean statusOK = false;

                        // Success means the "error" field is exactly "0". A missing field gives
                        // optString's empty string and counts as failure, leaving the button
                        // unchanged.
                        if (CommonUtil.isValidString(error) && error.equals("0")) {
                            statusOK = true;
                        }
                        if (statusOK) {
                            // The label is taken from the pre-flip value, negated, before the flag
                            // flips. For example, if isShutup was false, the button becomes
                            // selected and shows "已禁言", and isShutup becomes true.
                            action_msg.setSelected(!isShutup);
                            action_msg.setText(!isShutup ? "已禁言" : "禁言");
                            isShutup = !isShutup;
                        }
                    }
                });
            }
        });

        action_kill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The tapped view is handed to kickOrMuteUser, and both callbacks re-enable it.
                RoomUserControl.kickOrMuteUser(event, context, view, !isKill, roomid, uid, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        view.setClickable(true);
                        // A failure whose message equals the cancel string resource is treated as
                        // the user backing out, so no error toast is shown.
                        if (e.getMessage() != null && e.getMessage().equals(context.getResources().getString(R.string.cancle))) {
                            return;
                        }
                        CommonUtil.showShortToast(context, "操作失败！");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        view.setClickable(true);
                        JSONObject object = (JSONObject) new JSONTokener(response).nextValue();
                        String error = object.optString("error");
                        boolean statusOK = false;

                        if (CommonUtil.isValidString(error) && error.equals("0")) {
                            statusOK = true;
                        }
                        if (statusOK) {
                            action_kill.setSelected(!isKill);
                            action_kill.setText(!isKill ? "已踢出" : "踢出直播间");
                            isKill = !isKill;
                            // Kicking hides the mute button; undoing the kick shows it again.
                            action_msg.setVisibility(isKill ? View.GONE : View.VISIBLE);
                        }
                    }
                });
            }
        });

        // Runs last because the status callbacks touch action_msg and action_kill, which must
        // already be bound.
        obtainData();
    }

    private void obtainData() {
        // Both failure callbacks are empty, so on failure the buttons keep whatever state the
        // layout gives them.
        RoomUserControl.checkUserSpeech(context, roomid, uid, new RoomUserControl.UserStatusCallback() {
            @Override
            public void isShutup(boolean status) {
                isShutup = status;
                action_msg.setSelected(status);
                action_msg.setText(status ? "已禁言" : "禁言");
                action_msg.setClickable(true);
            }

            @Override
            public void onFailed() {
            }
        });

        LiveEntryHelper.checkLiveAuth(context, roomid, uid, new LiveEntryHelper.LiveAuthCallback() {
            @Override
            public void isKickout(boolean status) {
                isKill = status;
                action_kill.setSelected(isKill);
                action_kill.setText(isKill ? "已踢出" : "踢出直播间");
                action_kill.setClickable(true);
                // Mute visibility follows the kick status here too, matching the kick button's
                // success path.
                action_msg.setVisibility(isKill ? View.GONE : View.VISIBLE);

            }
            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initView, because initView looks up every child by
        // id.
        setContentView(R.layout.dialog_action);
        setCanceledOnTouchOutside(true);
        initView();
    }
}
