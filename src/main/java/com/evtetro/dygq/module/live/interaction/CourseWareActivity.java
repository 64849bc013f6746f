/*
 * Shows course details for one goods id as a full-screen, landscape page with a square panel
 * pinned to the right edge. start() passes the id in the intent, onCreate sets up the window,
 * layout and buttons, and loadCourseInfo fetches the course JSON, parses it with Gson and fills
 * three text fields and a banner image. The same loader runs once on open and again from the
 * refresh button, with a toast on success only when refreshing. A tap anywhere left of the panel
 * closes the page.
 */
package com.evtetro.dygq.module.live.interaction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.live.GoodsInfo;
import com.evtetro.dygq.bean.gson.live.GoodsInfoResponse;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

public  class CourseWareActivity extends ImmesionTransActivity {

    private CourseWareActivity activity;
    private String goodsId;
    private TextView fitPeopleView;
    private TextView teacherView;
    private TextView targetView;
    private ImageView bannerView;

    /**
     * The goods id travels as the "goodsId" extra, which onCreate reads back to build the request
     * URL.
     */
    public static void start(BaseActivity activity,String goodsId){
        Intent intent = new Intent(activity,CourseWareActivity.class);
        intent.putExtra("goodsId",goodsId);
        activity.startActivityWithAnim(intent,R.anim.in_from_right);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because a
        // window feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Landscape is forced only when portrait is currently requested; any other requested
        // orientation is left as it is.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activitiy_courseware);
        activity = this;
        int[] screen = DisplayUtils.getScreenSize(CourseWareActivity.this);
        // Both sides use screen[1], so the panel is a square whose side is that screen dimension,
        // placed against the right edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screen[1], screen[1]);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        findViewById(R.id.mainlayout).setLayoutParams(params);
        goodsId = getIntent().getStringExtra("goodsId");
        fitPeopleView = (TextView)findViewById(R.id.fit_people);
        teacherView = (TextView)findViewById(R.id.teacher_info);
        targetView = (TextView)findViewById(R.id.target);
        bannerView = (ImageView)findViewById(R.id.banner);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourseInfo(true);
            }
        });
        // The first load passes false so no "refresh succeeded" toast appears when the page opens.
        loadCourseInfo(false);
    }

    private void loadCourseInfo(final boolean refresh){
        String url = ApiUrls.liveGoodsUrl(goodsId);
        url = ApiUrls.appendUserParams(activity,url);
        url += "&version="+ CommonUtil.getVersionName(activity);
        LogUtils.log(url);
        // NO_CACHE makes every load, including each refresh, go to the network instead of reusing
        // an earlier response.
        requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity,"获取课程信息失败！");
            }

            @Override
            public void onResponse(String content) throws Exception {
                GoodsInfoResponse response = new Gson().fromJson(content,GoodsInfoResponse.class);
                // An error value of 0 means success; any other value shows the same failure toast
                // as a network error.
                if ( response.getError() == 0 ){
                    if ( refresh ){
                        CommonUtil.showShortToast(activity,"刷新成功！");
                    }
                    GoodsInfo info = response.getData();
                    // If the response has no data the views keep their previous text and no
                    // message is shown.
                    if ( info != null){
                        fitPeopleView.setText(info.getFit_people());
                        teacherView.setText(info.getTeacher());
                        targetView.setText(info.getTarget());
                        // A transparent placeholder is shown until the banner loads, and no load
                        // listener is attached.
                        ImageLoader.loadWithListener(activity,info.getBanner(),bannerView,R.drawable.rec_transparent,null);
                    }
                }else{
                    CommonUtil.showShortToast(activity,"获取课程信息失败！");
                }
            }
        },null, CacheMode.NO_CACHE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With screen sizes {1920, 1080}, the panel starts at 1920 − 1080 = 840, so a tap at x
            // = 500 closes the page while a tap at x = 900 falls through to the default handling.
            float x = event.getX();
            event.getY();
            // a tap outside the square panel on the right closes the page
            if (x < DisplayUtils.getScreenSize(this)[0] - DisplayUtils.getScreenSize(this)[1]) {
                CourseWareActivity.this.finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
