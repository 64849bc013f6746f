/*
 * Keeps two one-time flags in a private preferences file: whether the interactive live guide and
 * its real-name tip were already shown. Each reads false until its mark method runs, and nothing
 * here sets one back.
 */
package com.evtetro.dygq.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class GuideHelper {
    private static final String PREFS_NAME = "GuideSP";
    private static final String INTERACT_LIVE_GUIDE_KEY = "interact_live_guide";
    private static final String INTERACT_LIVE_REALNAME_TIP_KEY = "interact_live_realname_tip";

    private final SharedPreferences prefs;

    public GuideHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isInteractLiveGuideRead() {
        return prefs.getBoolean(INTERACT_LIVE_GUIDE_KEY, false);
    }

    public void markInteractLiveGuideRead() {
        // commit writes to storage before returning, so the flag is saved even if the process ends
        // right after.
        prefs.edit().putBoolean(INTERACT_LIVE_GUIDE_KEY, true).commit();
    }

    public boolean isInteractLiveRealNameTipRead() {
        return prefs.getBoolean(INTERACT_LIVE_REALNAME_TIP_KEY, false);
    }

    public void markInteractLiveRealNameTipRead() {
        prefs.edit().putBoolean(INTERACT_LIVE_REALNAME_TIP_KEY, true).commit();
    }
}
