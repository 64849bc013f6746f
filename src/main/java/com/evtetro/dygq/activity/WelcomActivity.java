/*
 * Shows a splash screen that moves on to IndexActivity at whichever comes first: a five-second
 * timer, the skip button, or a tap on the poster. Poster data is fetched only once privacy consent
 * is recorded. Its response fills welBean, sets the image and shows the poster button. A poster
 * tap logs an analytics event, sends a click report, and may open a web page or a content model on
 * top of the index screen. The destroyed flag, set in onDestroy, stops late timer and network
 * callbacks from acting on a closed screen.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.NormalActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.welcom.WelBean;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.push.PushPayload;
import com.evtetro.dygq.prefs.AppDataStore;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomActivity extends NormalActivity {

    WelcomActivity activity;
    /**
     * Null until the splash response arrives; while it is null, the poster click handler just
     * finishes this screen.
     */
    WelBean welBean;
    private ImageView splashImage;
    private View jumpButton, jumpToButton;
    private Timer timer;
    /**
     * Set when the poster routes to a live item; this keeps the activity from finishing after the
     * router call.
     */
    private boolean liveOpened = false;
    private PushPayload pushPayload;
    boolean destroyed = false;
    private MyApp myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // When the launcher brings an existing task forward, the intent carries the
        // brought-to-front flag. Finishing here returns the user to the screen already on top
        // instead of replaying the splash.
        if ((i.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        pageTag = "闪屏页";
        logCurrentPage(pageTag);
        activity = this;
        setContentView(R.layout.activity_welcom);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        myApp = (MyApp) getApplication();
        initViews();
        // Without consent no request is made, so the layout's default image stays until the timer
        // or a button moves on.
        if (new SettingsStore(activity).isPrivacyAgreed()) {
            loadWelcomeData();
        }
        timer = new Timer();
        // Fallback exit: after 5000 ms the index opens and this screen closes, unless it was
        // destroyed first. The TimerTask runs on the Timer's own background thread, not the main
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!destroyed) {
                    cancelTimerAndSkip();
                    finish();
                }
            }
        }, 5000);
    }

    private void initViews() {
        jumpToButton = findViewById(R.id.btn_jump_to);
        splashImage = findViewById(R.id.image);
        jumpToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the index and the target page are not launched
                // twice.
                if (!CommonUtil.isFastClick()) {
                    // The index is launched before any target, so a web page or model opened next
                    // sits above it and back returns to the index.
                    cancelTimerAndSkip();
                    SettingsStore s = new SettingsStore(activity);
                    if (s.isPrivacyAgreed()) {
                        MobclickAgent.onEvent(activity, "gz_welcome");
                        if (welBean != null) {
                            // Reports the click to the server; both callback overrides only defer
                            // to the defaults, so the result is ignored.
                            String url = ApiUrls.appendUserParams(activity, ApiUrls.posterClickUrl(welBean.getAd_id()));
                            requestWithCallback(url, new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    super.onFailure(e);
                                }

                                @Override
                                public void onResponse(String responseStr) throws Exception {
                                    super.onResponse(responseStr);
                                }
                            });
                            // A non-empty link takes priority over a model id; the web view opens
                            // without finishing this screen.
                            if (CommonUtil.isValidString(welBean.getUrl())) {
                                WebViewActivity.startWithShare(activity, welBean.getUrl(), welBean.getTitle(), new ShareHelper.ShareBean(welBean.getUrl(), welBean.getPicture(), welBean.getTitle(), welBean.getDescription()));
                            } else if (CommonUtil.isValidString(welBean.getModelid()) && CommonUtil.isValidString(welBean.getId())) {
                                LiveClassDataBean liveClassDataBean = welBean.getLive();
                                if (liveClassDataBean != null) {
                                    liveOpened = true;
                                    ModelRouter.openModelWithTeacher(activity, welBean.getModelid(), welBean.getTitle(), welBean.getId(), liveClassDataBean.getTeacher_uid(), liveClassDataBean.getState(), liveClassDataBean.getMode());
                                } else {
                                    ModelRouter.openModel(activity, welBean.getModelid(), welBean.getTitle(), welBean.getId());
                                }
                                // Only the non-live route finishes here; after a live route the
                                // screen stays until it is destroyed.
                                if (!liveOpened) {
                                    finish();
                                }
                            }

                        } else {
                            finish();
                        }
                    }

                }
            }
        });
        jumpButton = findViewById(R.id.jump);
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimerAndSkip();
                finish();
            }
        });
        // The skip button starts hidden and appears 1200 ms after the views are set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpButton.setVisibility(View.VISIBLE);
            }
        }, 1200);
    }

    /**
     * Cancelling stops the 5000 ms task from launching the index a second time; cancelling a Timer
     * that is already cancelled has no effect.
     */
    private void cancelTimerAndSkip() {
        if (timer != null) {
            timer.cancel();
        }
        IndexActivity.launch(activity);
    }

    private void loadWelcomeData() {
        String url = ApiUrls.splashUrl() + "&channel=" + CommonUtil.getUmengChannel(this);
        url = ApiUrls.appendUserParams(activity, url);
        LogUtils.log("welurl:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String responseStr) throws Exception {
                // A response that arrives after onDestroy is dropped.
                if (!destroyed) {
                    Gson gson = new Gson();
                    welBean = gson.fromJson(responseStr, WelBean.class);
                    // The app status from the response is kept both in a static field and in
                    // persistent storage.
                    MyApp.appStatus = welBean.getAndroid();
                    new AppDataStore(activity).setAppStatus(welBean.getAndroid());
                    if (welBean != null) {
                        ImageLoader.loadWithAnim(activity, welBean.getPicture(), splashImage, 0, null);
                        jumpToButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by the timer task and the splash callback so they skip their work once the screen
        // is gone.
        destroyed = true;
    }
}
