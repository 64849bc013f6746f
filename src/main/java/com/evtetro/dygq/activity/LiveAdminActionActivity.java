/*
 * Shows a square admin panel on the right of a full-screen window, listing actions for a live
 * room: member groups, message permission, refresh threshold and recommended products. start
 * passes the room, admin, teacher and event identifiers plus the message-allowed flag. onCreate
 * reads them, builds the views, and then fires two independent requests that fill the member count
 * and the recommended-product count. Each action row opens its own screen with the stored
 * identifiers and then finishes this one, and finish always plays the slide-out animation. Presses
 * left of the panel also close it.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.live.group.GroupListBean;
import com.evtetro.dygq.bean.gson.live.group.GroupListDataBean;
import com.evtetro.dygq.bean.gson.live.group.GroupMemberBean;
import com.evtetro.dygq.bean.gson.live.recommend.RecommendProductList;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.live.DoRefreshThresholdActivity;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员操作列表
 */

public class LiveAdminActionActivity extends ImmesionTransActivity {
    /**
     * Event identifier forwarded unchanged to each action screen.
     */
    private String event;
    String roomId;
    private String welfareTitle;
    String teacherId;
    String adminId;
    LiveAdminActionActivity selfActivity;
    View groupListLayout;
    View refreshThresholdLayout;
    View allowMsgLayout;
    View closeView;
    View cancelView;
    View mainLayout;
    View recommendProductsLayout;

    private TextView memberCountView;
    private TextView recommendProductCountView;
    private TextView statusView;
    /**
     * Starts empty and is replaced by the list from the speech-state response. Rows tapped before
     * that response arrives forward the empty list, and a response without a list sets this field
     * to null.
     */
    ArrayList<GroupMemberBean> members = new ArrayList<>();
    /**
     * Message-permission flag; it defaults to true when the extra is missing and drives the status
     * label text set in initViews.
     */
    boolean allowMsg = true;
    private int recommendProductSize = 0;

    private void initViews() {
        mainLayout = findViewById(R.id.mainlayout);
        int[] screenSize = DisplayUtils.getScreenSize(selfActivity);
        int width = screenSize[1];//主窗口=高度
        // Both sides use screenSize[1], the screen height, which makes a square panel pinned to
        // the right edge; onTouchEvent relies on the same geometry.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mainLayout.setLayoutParams(params);
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        groupListLayout = findViewById(R.id.plistlayout);
        groupListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action row launches its screen with the stored identifiers and then closes
                // the panel through the animated finish.
                AdminGroupListActivity.startWithEvent(selfActivity, event, roomId, adminId, teacherId);
                finish();
            }
        });
        cancelView = findViewById(R.id.cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        allowMsgLayout = findViewById(R.id.allowmsglayout);
        allowMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoAllowMsgActivity.start(selfActivity, event, roomId, adminId, teacherId, allowMsg, members);
                finish();
            }
        });
        memberCountView = (TextView) findViewById(R.id.count);
        // Stays blank until the member-list response sets a count such as "12人".
        memberCountView.setText("");
        recommendProductCountView = (TextView) findViewById(R.id.recommendProductCount);
        statusView = (TextView) findViewById(R.id.status);
        // Shows only the flag the caller passed in; nothing here reloads it from the server.
        statusView.setText(allowMsg ? "已开启" : "已关闭");

        refreshThresholdLayout = findViewById(R.id.refreshThresholdlayout);
        refreshThresholdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the same allowMsg flag and members snapshot as DoAllowMsgActivity.
                DoRefreshThresholdActivity.launch(selfActivity, event, roomId, adminId, teacherId, allowMsg, members);
                finish();
            }
        });
        recommendProductsLayout = findViewById(R.id.recommendProducts);
        recommendProductsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendProductListAdminActivity.start(selfActivity, roomId, event, welfareTitle);
                finish();
            }
        });
    }

    /**
     * Identifiers, the permission flag, welfareTitle and recommendProductSize travel as extras.
     * The activity is started without a result, so nothing chosen on the action screens comes back
     * here.
     */
    public static void start(BaseActivity context, String event, String roomid, String adminid, String teacherid, boolean isAllowmsg, String welfareTitle, int recommendProductSize) {
        Intent intent = new Intent(context, LiveAdminActionActivity.class);
        intent.putExtra("event", event);
        intent.putExtra("roomid", roomid);
        intent.putExtra("adminid", adminid);
        intent.putExtra("teacherid", teacherid);
        intent.putExtra("recommendProductSize", recommendProductSize);
        intent.putExtra("isAllowmsg", isAllowmsg);
        intent.putExtra("welfareTitle", welfareTitle);
        context.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    private void loadAdminData() {
        // Both request URLs carry the room id and the user's auth token from UserDao.
        String url = ApiUrls.speechStateUrl() + "&id=" + roomId + "&auth=" + UserDao.getAuthToken(selfActivity);
        LogUtils.log("获取用户列表url:" + url);
        selfActivity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(selfActivity, "获取用户列表失败！");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Gson gson = new Gson();
                GroupListBean resultBean = null;
                resultBean = gson.fromJson(response, GroupListBean.class);
                // Success means error equals the string "0". Otherwise the toast shows a non-empty
                // msg, or a generic failure text if there is none.
                if (resultBean != null && resultBean.getError() != null && "0".equals(resultBean.getError())) {
                    GroupListDataBean dataBean = resultBean.getData();
                    if (dataBean != null) {
                        // Replaces the shared members field used by the allow-message and
                        // refresh-threshold rows; a null list leaves the count label blank.
                        members = dataBean.getMemberList();
                        if (members != null) {
                            memberCountView.setText(members.size() + "人");
                        }
                    }
                } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                    CommonUtil.showShortToast(selfActivity, "获取用户列表失败:" + resultBean.getMsg());
                } else {
                    CommonUtil.showShortToast(selfActivity, "获取用户列表失败");
                }
            }
        }, null, CacheMode.NO_CACHE);

        // Only the number of returned rows is used, shown as a bare number in
        // recommendProductCountView.
        String recommendProductUrl = ApiUrls.publicLiveRecommendUrl() + "&id=" + roomId + "&all=1&show=0&auth=" + UserDao.getAuthToken(selfActivity);
        LogUtils.log("推荐商品列表url:" + recommendProductUrl);
        selfActivity.requestWithCacheMode(recommendProductUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(selfActivity, "获取推荐商品失败！");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Gson gson = new Gson();
                RecommendProductList data = null;
                data = gson.fromJson(response, RecommendProductList.class);
                // Uses the same success rule as the member request, error "0"; a null rows list
                // leaves the count label unset.
                if (data != null && "0".equals(data.getError())) {
                    List<?> rows = data.getRows();
                    if (rows != null) {
                        recommendProductCountView.setText(rows.size() + "");
                    }
                } else if (data != null && CommonUtil.isValidString(data.getMsg())) {
                    CommonUtil.showShortToast(selfActivity, "获取推荐商品失败:" + data.getMsg());
                } else {
                    CommonUtil.showShortToast(selfActivity, "获取推荐商品失败");
                }
            }
        }, null, CacheMode.NO_CACHE);
    }

    /**
     * Routing finish through finishWithAnim makes every close path slide out with out_from_bottom:
     * close, cancel, an outside press and each action row.
     */
    @Override
    public void finish() {
        super.finishWithAnim(R.anim.out_from_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call and the flags come
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        selfActivity = this;
        setContentView(R.layout.dialog_live_admin_action);
        // Extras must be read before initViews, which reads allowMsg for the status label.
        readIntentExtras();
        initViews();

        pageTag = "管理员操作列表";
        // The requests start after the views exist because their callbacks write into
        // memberCountView and recommendProductCountView.
        loadAdminData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, on a 1920 by 1080 screen the panel spans x 840 to 1920. A press at x 500
        // closes the panel and is consumed, while presses inside fall through to the default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            int width = DisplayUtils.getScreenSize(selfActivity)[0];
            int height = DisplayUtils.getScreenSize(selfActivity)[1];
            LogUtils.log("x:" + x + ":y:" + y + ":width:" + width + ":height:" + height);
            // 点击右侧方形面板之外的区域时关闭
            if (x < width - height) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Missing extras leave the strings null, allowMsg true and recommendProductSize 0.
     */
    public void readIntentExtras() {
        event = getIntent().getStringExtra("event");
        roomId = getIntent().getStringExtra("roomid");
        teacherId = getIntent().getStringExtra("teacherid");
        adminId = getIntent().getStringExtra("adminid");
        allowMsg = getIntent().getBooleanExtra("isAllowmsg", true);
        welfareTitle = getIntent().getStringExtra("welfareTitle");
        recommendProductSize = getIntent().getIntExtra("recommendProductSize", 0);
    }
}
