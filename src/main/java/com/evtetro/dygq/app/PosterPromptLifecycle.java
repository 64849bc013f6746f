/*
 * Watches activity starts and stops to award a once-per-day time reward to logged-in users. When
 * an activity starts and today's user sign is not yet stored, a request is posted on a Handler to
 * run three minutes later. When the last started activity stops, the pending request is canceled.
 * The delayed request goes through the constructor's BaseActivity, and a positive point value in
 * the reply shows a dialog on the latest started activity, stores today's sign and posts a share
 * task event.
 */
package com.evtetro.dygq.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.activity.SplitPosterShareActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.DataBean;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.dialog.PointToastDialog;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class PosterPromptLifecycle implements Application.ActivityLifecycleCallbacks {
    private final BaseActivity activity;
    private final SettingsStore prefs;
    /**
     * Activities in start order: each is added on start and removed on stop, so the last element
     * is the most recently started one that is still started.
     */
    private LinkedList<Activity> startedActivities = new LinkedList<>();
    /**
     * True while a delayed run is queued, so repeated activity starts do not stack more runs.
     */
    private boolean promptPending = false;
    private Handler handler = new Handler();
    private Runnable showPosterRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so a later activity start can queue a new run if this one does not
            // store today's sign, for example on failure or a zero point value.
            promptPending = false;
            String url = ApiUrls.eventApp3MinUrl();
            url = ApiUrls.appendUserParams(activity, url);
            activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                }

                @Override
                public void onResponse(String result) throws Exception {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(result, ResultBean.class);
                    if (resultBean == null) {
                        return;
                    }
                    if (!"0".equals(resultBean.getError())) {
                        return;
                    }
                    if (resultBean.getData() == null) {
                        return;
                    }
                    if (resultBean.getData().getExtra_hook() == null) {
                        return;
                    }
                    DataBean.ExtraHook extraHook = resultBean.getData().getExtra_hook();
                    if (extraHook != null && extraHook.getPoint() != null) {
                        // The dialog needs a started activity to attach to; if every activity has
                        // stopped, no dialog is shown and the sign is not stored.
                        if (extraHook.getPoint().getValue() > 0 && startedActivities.size() > 0) {
                            Activity activity = startedActivities.get(startedActivities.size() - 1);
                            PointToastDialog dialog = new PointToastDialog(activity, extraHook.getPoint().getValue());
                            dialog.show();
                            String uid = UserDao.getUserId(PosterPromptLifecycle.this.activity);
                            String dataKey = new SimpleDateFormat("yyyyMMdd").format(new Date());
                            // The sign is the date as yyyyMMdd, an underscore and the uid, so it
                            // matches what scheduleCheck builds for the same user and day.
                            String promptSign = dataKey + "_" + uid;
                            prefs.setUsedTimePointDate(promptSign);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new SplitPosterShareActivity.ShareTaskEvent("app3min"));
                        }
                    }

                }

            });
        }
    };

    public PosterPromptLifecycle(BaseActivity activity) {
        this.activity = activity;
        prefs = new SettingsStore(activity);
    }

    /**
     * Skips when a run is already queued, when no valid uid is stored, or when the stored sign
     * already equals today's. Otherwise it queues the run after 3 * 60 * 1000 = 180000 ms.
     */
    public void scheduleCheck(Activity activity) {
        if (promptPending) {
            return;
        }
        String uid = UserDao.getUserId(this.activity);
        if (!CommonUtil.isValidString(uid)) {
            return;
        }
        String dataKey = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String promptSign = dataKey + "_" + uid;
        String usedPoint = prefs.getUsedTimePointDate();
        if (usedPoint.equals(promptSign)) {
            return;
        }
        long fireDelay = 3 * 60 * 1000;
        handler.postDelayed(showPosterRunnable, fireDelay);
        promptPending = true;
    }

    /**
     * Removing the callback drops a queued run that has not fired yet; a request already sent is
     * not affected.
     */
    public void cancelCheck() {
        handler.removeCallbacks(showPosterRunnable);
        promptPending = false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities.add(activity);
        scheduleCheck(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities.remove(activity);
        // The run is canceled only when no started activity remains, so moving between activities
        // keeps it queued.
        if (startedActivities.size() == 0) {
            cancelCheck();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
