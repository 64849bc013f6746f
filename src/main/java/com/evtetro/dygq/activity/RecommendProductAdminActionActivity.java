/*
 * Runs a bottom-sliding confirmation sheet that carries out one admin action on a live-room
 * recommended product, chosen by the "action" extra: put on sale, pull off sale, or recommend. A
 * sale change is one HTTP request with the recommend id and a status of "1" or "0". Recommending
 * sends a "PRODUCT_RECOMMEND_"-prefixed JSON message to the room group over IM or TIC; on success
 * it reports the recommend to the server and saves the product id in default SharedPreferences.
 * The submitting flag is shared by both paths and cleared by their callbacks, and it blocks repeat
 * taps while work is in flight.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.live.RecommendProductMessage;
import com.evtetro.dygq.bean.gson.live.recommend.BaseResult;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.live.LiveMessageSender;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

public class RecommendProductAdminActionActivity extends ImmesionTransActivity {

    private RecommendProductAdminActionActivity activity;
    private View sureButton;
    private View cancelButton;
    /**
     * True from the moment a request or send starts until its callback runs; a tap in between only
     * shows a toast.
     */
    private boolean submitting = false;
    private String typeId;
    private String goodsId;
    private String title;
    private String welfareTitle;
    private String thumb;

    private String event;
    private String roomId;

    private SharedPreferences preferences;

    private String action;
    private String recommendId;

    /**
     * Packs the fields the Recommend path needs; editId is stored as "recommendId", the id used by
     * the sale-status and report requests.
     */
    public static void start(BaseActivity activity, String action,
                             String event,
                             String id,
                             String type,
                             String thumb,
                             String title,
                             String welfareTitle,
                             String editId,
                             String roomId) {
        Intent intent = new Intent(activity, RecommendProductAdminActionActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("event", event);
        intent.putExtra("goodsId", id);
        intent.putExtra("typeId", type);
        intent.putExtra("thumb", thumb);
        intent.putExtra("title", title);
        intent.putExtra("recommendId", editId);
        intent.putExtra("welfareTitle", welfareTitle);
        intent.putExtra("roomId", roomId);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * Carries only action and recommendId, which is all updateSaleStatus reads.
     */
    public static void startWithAction(BaseActivity activity, String action, String editId) {
        Intent intent = new Intent(activity, RecommendProductAdminActionActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("recommendId", editId);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * Every close runs the slide-down animation, including cancel, outside touches and successful
     * actions.
     */
    @Override
    public void finish() {
        super.finishWithAnim(R.anim.out_from_bottom);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features and flags are set before super.onCreate and setContentView, since
        // requestWindowFeature must come before content is added; FLAG_SECURE keeps the window out
        // of screenshots.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(bundle);
        activity = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.dialog_do_refreshthreshold);
        // Extras are read before the listeners are bound, because the sure handler switches on
        // action.
        readIntentExtras();
        bindClickListeners();
        pageTag = "推荐商品管理员操作";
    }

    private void bindClickListeners() {
        sureButton = findViewById(R.id.sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any action other than these three leaves the sure button without effect.
                switch (action) {
                    case "PutOnSale":
                        updateSaleStatus("1");
                        break;
                    case "PullOfSale":
                        updateSaleStatus("0");
                        break;
                    case "Recommend":
                        submitRecommend();
                        break;
                }
            }
        });
        cancelButton = findViewById(R.id.cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void readIntentExtras() {
        event = getIntent().getStringExtra("event");
        goodsId = getIntent().getStringExtra("goodsId");
        typeId = getIntent().getStringExtra("typeId");
        title = getIntent().getStringExtra("title");
        welfareTitle = getIntent().getStringExtra("welfareTitle");
        thumb = getIntent().getStringExtra("thumb");
        action = getIntent().getStringExtra("action");
        recommendId = getIntent().getStringExtra("recommendId");
        roomId = getIntent().getStringExtra("roomId");
    }

    /**
     * synchronized makes concurrent callers see the submitting flag in order. The URL is built
     * before the check, so a blocked call still logs it.
     */
    private synchronized void updateSaleStatus(final String status) {
        String url = ApiUrls.setLiveRecommendStatusUrl();
        url += "&id=" + recommendId + "&status=" + status;
        // the auth token is appended after logging so it never reaches the log
        LogUtils.log("推荐商品列表url:" + url);
        url += "&auth=" + UserDao.getAuthToken(activity);

        if (submitting) {
            CommonUtil.showShortToast(this.activity, "请勿重复操作！");
            return;
        }
        submitting = true;

        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                submitting = false;
                CommonUtil.showShortToast(activity, "请求服务器数据失败！");
            }
            @Override
            public void onResponse(String data) throws Exception {
                Gson gson = new Gson();
                submitting = false;
                BaseResult result = gson.fromJson(data, BaseResult.class);

                // Success is an error field of "0". Anything else, including a body that parses to
                // null, shows the generic failure toast and keeps the sheet open.
                if (result != null && "0".equals(result.getError())) {

                    // The off-sale message is used only when action is "PullOfSale"; every other
                    // action gets the on-sale message.
                    String msg = "PutOnSale".equals(action) || !"PullOfSale".equals(action) ? "上架成功" : "下架成功";
                    submitting = false;
                    CommonUtil.showShortToast(activity, msg);
                    finish();
                } else {
                    CommonUtil.showShortToast(activity, "请求服务器数据失败！");
                }
            }
        });
    }

    private synchronized void submitRecommend() {
        if (submitting) {
            CommonUtil.showShortToast(this.activity, "请勿重复操作！");
            return;
        }
        submitting = true;
        //待发送的消息体
        RecommendProductMessage message = new RecommendProductMessage(goodsId, typeId, thumb, title, welfareTitle);
        // The fixed prefix is 18 characters long, which is the offset recommendCallback cuts at to
        // get back the JSON.
        String data = "PRODUCT_RECOMMEND_" + new Gson().toJson(message);
        // "EVENT_IM" sends through IM to roomId; any other event sends through TIC with this
        // activity.
        if (event.equals("EVENT_IM")) {
            LiveMessageSender.sendGroupTextByIM(roomId, data, recommendCallback);
        } else {
            LiveMessageSender.sendGroupTextByTIC(activity, data, recommendCallback);
        }
    }

    /**
     * Both send paths share this callback, and both outcomes clear submitting so the admin can act
     * again.
     */
    private LiveMessageSender.SendCallback recommendCallback = new LiveMessageSender.SendCallback() {
        @Override
        public void onSuccess(String data) {
            // The server report is fired first and its result is ignored, so a failed report still
            // counts as a successful recommendation here.
            reportRecommend();
            // strip the "PRODUCT_RECOMMEND_" prefix
            String json = data.substring(18);
            // Parses back the message this screen sent and stores its id under "lastRecommendId".
            RecommendProductMessage bean = new Gson().fromJson(json, RecommendProductMessage.class);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("lastRecommendId", bean.getId());
            CommonUtil.showShortToast(activity, "推荐成功");
            // commit writes synchronously before the sheet finishes.
            editor.commit();
            submitting = false;
            LogUtils.logStub("dy", "data:" + data);
            finish();
        }

        @Override
        public void onFaile(int code, String data) {
            submitting = false;
            CommonUtil.showShortToast(activity, "推荐失败");
        }
    };

    /**
     * Best-effort request with empty callbacks; CacheMode.NO_CACHE tells OkGo not to use its cache
     * for it.
     */
    private void reportRecommend() {
        String url = ApiUrls.setLiveRecommendUrl();
        url += "&id=" + recommendId;
        // the auth token is appended after logging so it never reaches the log
        LogUtils.log("推荐商品url:" + url);
        url += "&auth=" + UserDao.getAuthToken(activity);
        activity.requestWithCacheMode(
                url,
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                    @Override
                    public void onResponse(String data) throws Exception {
                    }
                },
                null,
                CacheMode.NO_CACHE
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The threshold leaves room for the sheet at the bottom: screen height minus three p50 and
        // two p05 dimensions. With a 1920px screen, p50 of 150px and p05 of 15px it is 1920 - 450
        // - 30 = 1440, so a press at y=1000 closes the sheet and one at y=1500 is passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && event.getY() < (DisplayUtils.getScreenSize(activity)[1] - getResources().getDimensionPixelOffset(R.dimen.p50) * 3 - getResources().getDimensionPixelOffset(R.dimen.p05) * 2)) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

}
