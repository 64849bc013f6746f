/*
 * Shows a full-screen panel for managing a live room's recommended products. The static start
 * method puts the room id, event and welfare title into the intent. onCreate sets the window
 * flags, reads those extras back, sizes the panel and fills a list from a network request. The
 * panel is a square whose side is the screen height, aligned to the right. Touch-downs that reach
 * the activity left of the panel, and the close button, end the screen with a slide-out animation.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.RecommendProductAdminAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.live.recommend.RecommendProduct;
import com.evtetro.dygq.bean.gson.live.recommend.RecommendProductList;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;

public class RecommendProductListAdminActivity extends ImmesionTransActivity {
    //房间id
    private String roomId;
    private String event;
    private String welfareTitle;

    private RecommendProductListAdminActivity activity;
    private View closeButton;
    private RecyclerView recyclerView;
    private RecommendProductAdminAdapter adapter;

    private void initViews() {
        View view = findViewById(R.id.mainlayout);

        //动态设置布局为以屏幕高度为边长的正方形，靠右对齐
        int screenHeight = DisplayUtils.getScreenSize(activity)[1];
        // The side is the screen height, so on a 1920x1080 landscape screen the panel is 1080x1080
        // and leaves 840 px free on its left; onTouchEvent uses the same width-minus-height split.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenHeight, screenHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view.setLayoutParams(layoutParams);

        recyclerView = (RecyclerView) findViewById(R.id.recommendProductList);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // The adapter is built from event and welfareTitle, so readIntentExtras must run before
        // initViews.
        adapter = new RecommendProductAdminAdapter(activity, event, welfareTitle);
        recyclerView.setAdapter(adapter);

        //关闭按钮
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    public static void start(
            BaseActivity activity, String roomId, String event,String welfareTitle
    ) {
        Intent intent = new Intent(activity, RecommendProductListAdminActivity.class);

        // These extra keys must match the ones read in readIntentExtras exactly.
        intent.putExtra("roomid", roomId);
        intent.putExtra("event", event);

        intent.putExtra("welfareTitle", welfareTitle);

        // The slide-in from the bottom is paired with the out_from_bottom animation in finish.
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    private void loadRecommendProducts() {
        // auth must stay the last parameter, because the log line below cuts the URL at the index
        // of "&auth=".
        String url = ApiUrls.publicLiveRecommendUrl() + "&id=" + roomId + "&all=1&show=0" + "&auth=" + UserDao.getAuthToken(activity);
        //日志中不输出auth参数
        LogUtils.log("推荐商品列表url:" + url.substring(0, url.indexOf("&auth=")));

        // NO_CACHE makes each opening of the screen fetch the list again.
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception ex) {
                CommonUtil.showShortToast(activity, "获取推荐商品失败！");
            }

            @Override
            public void onResponse(String response) throws Exception {
                RecommendProductList p = new Gson().fromJson(response, RecommendProductList.class);

                // A response counts as success only when its error field is the string "0"; if
                // rows is null, the adapter keeps its current list.
                if (p != null && "0".equals(p.getError())) {
                    List<RecommendProduct> products = p.getRows();
                    if (products != null)
                        adapter.updateProducts(products);
                } else if (p != null && CommonUtil.isValidString(p.getMsg())) {
                    CommonUtil.showShortToast(activity, "获取推荐商品失败:" + p.getMsg());
                } else {
                    CommonUtil.showShortToast(activity, "获取推荐商品失败");
                }
            }
        }, null, CacheMode.NO_CACHE);
    }

    @Override
    public void finish() {
        // Overriding finish makes the close button, outside taps and other callers of finish all
        // use the slide-out animation.
        super.finishWithAnim(R.anim.out_from_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        /**
         * 设置为全屏
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE stops this window from being captured in screenshots.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // The activity field is set before super.onCreate so that the helpers and callbacks that
        // use it never see null.
        activity = this;
        super.onCreate(savedInstanceState);

        // pageTag is inherited from the base activity.
        pageTag = "管理推荐商品";

        setContentView(R.layout.dialog_remmcound_prodect_list_admin);

        //读取意图传参
        readIntentExtras();

        //初始化界面视图控件
        initViews();

        //加载推荐商品列表
        loadRecommendProducts();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX(), y = event.getY();
            int width = DisplayUtils.getScreenSize(activity)[0];
            int height = DisplayUtils.getScreenSize(activity)[1];

            LogUtils.log("x:" + x + ":y:" + y + ":width:" + width + ":height:" + height);
            // With a width of 1920 and a height of 1080, a touch-down at x below 840 is outside
            // the panel, so it closes the screen and consumes the event.
            if (x < width - height) {
                finish();
                return true;
            }
        }

        // Other actions, and touch-downs at or right of the panel's left edge, fall through to
        // default handling.
        return super.onTouchEvent(event);
    }
    //==============================各种参数读取

    /**
     * 读取意图传递过来的参数
     */
    public void readIntentExtras() {
        // Any extra that is missing is read as null.
        roomId = getIntent().getStringExtra("roomid");
        event = getIntent().getStringExtra("event");
        welfareTitle = getIntent().getStringExtra("welfareTitle");
    }
}
