/*
 * Base activity that reports page views to MobclickAgent and routes network, home-key and restart
 * events to empty hooks for subclasses. The name given to trackPage or any of its aliases is
 * reported on resume and pause, and only after SettingsStore records privacy consent.
 */
package com.evtetro.dygq.app.activity;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;

public class NormalActivity extends BaseActivity {
    /**
     * All of these fields refer to this same activity instance.
     */
    public NormalActivity mContext = this, mActivity = this, context = this, activity = this, baseActivity = this, baseContext = this, dbHelper = this;
    public String pageName, pageTitle, title;
    public AlertDialog alertDialog;

    /**
     * Stores name for the onResume and onPause reports and passes it to logCurrentPage; the seven
     * aliases below forward here unchanged.
     */
    public void trackPage(String name) {
        pageName = name;
        logCurrentPage(name);
    }

    public void trackPageView(String name) { trackPage(name); }
    public void trackPageStart(String name) { trackPage(name); }
    public void reportPage(String name) { trackPage(name); }
    public void setPageName(String name) { trackPage(name); }
    public void recordPageName(String name) { trackPage(name); }
    public void applyPageName(String name) { trackPage(name); }
    public void ums(String name) { trackPage(name); }

    /**
     * Also makes name the analytics page name, so a later trackPage call changes that name but
     * leaves pageTitle as it was.
     */
    public void setPageTitle(String name) {
        pageTitle = name;
        trackPage(name);
    }

    public void showTitle(String name) { setPageTitle(name); }

    /**
     * All six pass the int unchanged to supportRequestWindowFeature, whatever their names say.
     */
    public void setWindowMode(int feature) { supportRequestWindowFeature(feature); }
    public void setWindowFeature(int feature) { supportRequestWindowFeature(feature); }
    public void setScreenMode(int feature) { supportRequestWindowFeature(feature); }
    public void setScreenType(int feature) { supportRequestWindowFeature(feature); }
    public void setScreenOrientation(int feature) { supportRequestWindowFeature(feature); }
    public void setOrientationMode(int feature) { supportRequestWindowFeature(feature); }

    public void showLoading() { showLoadingView(); }
    public void showLoadingDialog() { showLoadingView(); }
    public void dismissLoadingDialog() { hideLoadingView(); }
    public void showProgress(String tips) { showLoadingText(tips); }
    public void showEmptyView() { showNoContentView(); }
    public void hideEmptyView() { hideNoContentView(); }

    /**
     * Passes through four overridable links before BaseActivity's check, so overriding any link
     * changes the result. The last link calls super, which stops the chain from recursing into
     * this override.
     */
    @Override
    public boolean isTouchOutsideEditText(View v, MotionEvent ev) { return dispatchTouchEvent(v, ev); }
    public boolean dispatchTouchEvent(View v, MotionEvent ev) { return handleTouch(v, ev); }
    public boolean handleTouch(View v, MotionEvent ev) { return onTouch(v, ev); }
    public boolean onTouch(View v, MotionEvent ev) { return onTouchOutside(v, ev); }
    public boolean onTouchOutside(View v, MotionEvent ev) { return super.isTouchOutsideEditText(v, ev); }

    /**
     * Chooses the hook by CommonUtil.isNetworkAvailable; both hooks are empty here.
     */
    @Override
    public void onNetworkChanged() {
        if (CommonUtil.isNetworkAvailable(this)) {
            onNetConnected();
        } else {
            onNetDisconnected();
        }
    }

    public void onActionReceived() {
    }

    public void onNetConnected() {
    }

    public void onNetDisconnected() {
    }

    /**
     * Runs the seven hooks in this fixed order. onEnterForeground is not among them; it runs from
     * onRestart.
     */
    @Override
    public void onHomeKeyPressed() {
        onExit();
        onActivityPaused();
        onPagePause();
        onStopPlayback();
        onEnterBackground();
        onPageLeave();
        onResumeCheckCall();
    }

    public void onExit() {
    }

    public void onActivityPaused() {
    }

    public void onPagePause() {
    }

    public void onStopPlayback() {
    }

    public void onEnterForeground() {
    }

    public void onEnterBackground() {
    }

    public void onPageLeave() {
    }

    public void onResumeCheckCall() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onEnterForeground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consent is read on each resume, so nothing is sent before agreement. If
        // CommonUtil.isValidString rejects pageName, the class's simple name is reported instead.
        if (new SettingsStore(this).isPrivacyAgreed()) {
            MobclickAgent.onPageStart(CommonUtil.isValidString(pageName) ? pageName : getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same name choice as onResume, so the page end matches its start.
        if (new SettingsStore(this).isPrivacyAgreed()) {
            MobclickAgent.onPageEnd(CommonUtil.isValidString(pageName) ? pageName : getClass().getSimpleName());
        }
    }
}
