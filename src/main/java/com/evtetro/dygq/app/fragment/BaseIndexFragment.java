/*
 * Adds Umeng page tracking to BaseFragment, driven by the user-visible hint. Becoming visible
 * sends MobclickAgent.onPageStart, and going from visible to hidden sends onPageEnd, both under
 * pageName or the class's simple name when pageName is not a valid string. onAttach builds the
 * SettingsStore that is asked for privacy consent, and onCreate sets isInitialized. Hints given
 * before both steps are still recorded by super but not tracked. setActive, onVisibilityChanged
 * and onVisibleChanged all route to the same logic.
 */
package com.evtetro.dygq.app.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseIndexFragment extends BaseFragment {
    //pageName缺省的时候使用getClass().getSimpleName()
    public String pageName;
    /**
     * Holds the same host as activity in BaseFragment, cast again in onAttach.
     */
    public BaseActivity baseActivity;
    private SettingsStore pageTracker;
    private boolean isInitialized = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super.setUserVisibleHint runs, so it holds the value from before this change. onPageEnd is
        // sent only when that value was true.
        boolean visibleTemp = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing is tracked before onAttach creates pageTracker, before onCreate completes, or until privacy
        // is agreed.
        boolean isShowPrivacy = pageTracker != null ? pageTracker.isPrivacyAgreed() : false;
        if (isInitialized && isShowPrivacy) {
            if (isVisibleToUser) {
                MobclickAgent.onPageStart(CommonUtil.isValidString(pageName) ? pageName : this.getClass().getSimpleName());
            } else if (visibleTemp) {
                MobclickAgent.onPageEnd(CommonUtil.isValidString(pageName) ? pageName : this.getClass().getSimpleName());
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
        pageTracker = new SettingsStore(baseActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInitialized = true;
    }

    public void setActive(boolean active) { setUserVisibleHint(active); }
    public void onVisibilityChanged(boolean visible) { setUserVisibleHint(visible); }
    public void onVisibleChanged(boolean visible) { setUserVisibleHint(visible); }
}
