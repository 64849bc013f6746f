/*
 * Bottom-sheet screen that fetches the room's live threshold from the server and broadcasts it to
 * the room as a group text. launch packs the room and user data into the intent; onCreate sets
 * full-screen window flags, reads the extras and wires the confirm and cancel views. Confirming
 * calls requestRefresh. When the reply's error is "0", it builds a message from
 * SYNC_PERSONS_PREFIX and data.live_threshold and sends it through LiveMessageSender, over IM or
 * TIC as event chooses. The refreshing flag is shared by these steps and by finish, which will not
 * close the screen while a refresh is running.
 */
package com.evtetro.dygq.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.live.group.GroupMemberBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoRefreshThresholdActivity extends ImmesionTransActivity {


    TextView confirmView;
    View cancelView;
    /**
     * This activity, kept so the anonymous callbacks have a Context; set in onCreate before any
     * click can happen.
     */
    DoRefreshThresholdActivity ownActivity;
    /**
     * From the "roomid" extra; it goes into the refresh URL and is the group id for IM sends.
     */
    String roomId;
    /**
     * "EVENT_IM" selects IM sending; any other value selects TIC.
     */
    String event;
    String teacherId;
    String adminId;
    ArrayList<GroupMemberBean> userList = new ArrayList<>();
    /**
     * True from requestRefresh until a callback ends. While it is true, finish only shows a toast,
     * so every path that closes the screen must clear it first.
     */
    boolean refreshing;

    /**
     * Result of the group send: both branches hide loading and clear refreshing before calling
     * finish, so the override lets the screen close.
     */
    private LiveMessageSender.SendCallback refreshCallback = new LiveMessageSender.SendCallback() {
        @Override
        public void onSuccess(String string) {
            hideLoadingView();
            // Tells other local components what was sent; the action extra holds the string the
            // sender returned on success.
            Intent intent = new Intent("SEND_LOCAL_MSG");
            intent.putExtra("action", string);
            sendBroadcast(intent);
            refreshing = false;

            // Must come after refreshing = false; swapping the two lines would keep the screen
            // open and show the "please wait" toast.
            finish();
            CommonUtil.showShortToast(ownActivity, "已刷新课堂人数");
            LogUtils.logStub("dy", "data:" + string);
        }

        @Override
        public void onFaile(int code, String msg) {
            hideLoadingView();
            refreshing = false;
            finish();
            LogUtils.logStub("dy", "errorcode:" + code + "=========errormsg:" + msg);
        }
    };

    private void bindViews() {
        // R.id.sure is cast to TextView, so the layout must use a TextView for it.
        confirmView = (TextView) this.findViewById(R.id.sure);
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestRefresh();
            }
        });
        // Cancel goes through the finish override, so while a refresh is running it only shows a
        // toast.
        cancelView = this.findViewById(R.id.cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 打开刷新课堂人数的弹窗
     */
    public static void launch(BaseActivity activity, String event, String roomId, String adminId, String teacherId, boolean isAllowMsg, ArrayList<GroupMemberBean> userList) {
        // The extra keys must match those read in readIntentExtras; userList travels as a
        // Serializable ArrayList.
        Intent intent = new Intent(activity, DoRefreshThresholdActivity.class);
        intent.putExtra("event", event);
        intent.putExtra("roomid", roomId);
        intent.putExtra("isAllowmsg", isAllowMsg);
        intent.putExtra("userlist", userList);
        intent.putExtra("adminid", adminId);
        intent.putExtra("teacherid", teacherId);
        // Slides in from the bottom; finish leaves with out_from_bottom to match.
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    private void requestRefresh() {
        String url = ApiUrls.liveDataStatsUrl();
        // The room id is appended last with "&id=", which assumes the URL already has a query
        // string.
        url = ApiUrls.appendUserParams(ownActivity, url);
        url = url + "&id=" + roomId;
        // Set before the request, so the screen cannot be closed until a callback clears the flag.
        refreshing = true;
        LogUtils.log("url:" + url);
        requestInternal(url, new DownloadCallback() {

            @Override
            public void onFailure(Exception arg0) {
                // A network failure clears refreshing but does not close the screen, so the user
                // can confirm again or cancel.
                super.onFailure(arg0);
                refreshing = false;
            }

            @Override
            public void onResponse(String arg0) throws Exception {
                String result = arg0;
                LogUtils.log("result:" + result);
                // The body must parse to a JSON object; any other JSON value makes the cast throw.
                JSONObject reader = (JSONObject) new JSONTokener(result).nextValue();
                String error = reader.optString("error");
                String msg = reader.optString("msg");
                if ("0".equals(error)) {
                    JSONObject dataObj = reader.optJSONObject("data");
                    String count = dataObj.optString("live_threshold");
                    // Example: a live_threshold of 120 gives the text SYNCMSG_PERSONS_120, built
                    // from the prefix RoomUserControl defines.
                    String threshold = RoomUserControl.SYNC_PERSONS_PREFIX + count;
                    // The loading view stays up during the message send; refreshCallback hides it.
                    showLoadingView();
                    if (event.equals("EVENT_IM")) {
                        LiveMessageSender.sendGroupTextByIM(roomId, threshold, refreshCallback);
                    } else {
                        LiveMessageSender.sendGroupTextByTIC(ownActivity, threshold, refreshCallback);
                    }
                } else {
                    // Server error: shows the server's message if there is one, then clears
                    // refreshing so that finish can close the screen.
                    if (CommonUtil.isValidString(msg))
                        CommonUtil.showShortToast(ownActivity, msg);
                    refreshing = false;
                    finish();
                }
            }
        }, null, CacheMode.NO_CACHE, null, false);
    }

    @Override
    public void finish() {
        // While refreshing, a close from back, cancel or an outside touch only shows a toast.
        if (refreshing) {
            CommonUtil.showShortToast(ownActivity, "正在刷新，请稍等~");
        } else {
            super.finishWithAnim(R.anim.out_from_bottom);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setWindowMode((1));
        //全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Full screen is set through both the decor view flag and the window flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Set before bindViews, so the click handlers and callbacks always see it.
        ownActivity = this;
        setContentView(R.layout.dialog_do_refreshthreshold);
        readIntentExtras();
        bindViews();
        pageTag = "刷新用户人数";
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled here; every other action gets the default handling.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int confirmAreaHeight = getResources().getDimensionPixelOffset(R.dimen.p50);
                int probarHeight = getResources().getDimensionPixelOffset(R.dimen.p05);
                float touchPointY = event.getY();
                // The dialog's top edge is the screen height minus two confirm-area heights and
                // one bar height. With a 1920 px screen, p50 = 150 px and p05 = 15 px, that is
                // 1920 - 300 - 15 = 1605, so a touch at y = 1000 closes the screen and one at y =
                // 1700 does not.
                int dialogTop = DisplayUtils.getScreenSize(ownActivity)[1] - confirmAreaHeight * 2 - probarHeight;
                if (touchPointY < dialogTop) {
                    finish();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void readIntentExtras() {
        event = this.getIntent().getStringExtra("event");
        roomId = this.getIntent().getStringExtra("roomid");
        adminId = this.getIntent().getStringExtra("adminid");
        teacherId = this.getIntent().getStringExtra("teacherid");
        // Unchecked cast of the "userlist" extra; it is null if the extra was not supplied.
        userList = (ArrayList<GroupMemberBean>) this.getIntent().getSerializableExtra("userlist");
    }

}
