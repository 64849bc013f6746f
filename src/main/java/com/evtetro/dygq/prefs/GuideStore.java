/*
 * Records two one-way flags, welcome shown and login recorded, in the preferences file "GuideSP".
 * The mark methods only ever set a flag to true, and the is methods read it back with false as the
 * default. Nothing here clears a flag.
 */
package com.evtetro.dygq.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 向导接口
 */
public class GuideStore {
    public final static String PREFS_NAME = "GuideSP";
    public final static String WELCOME_KEY = "welcom";
    public final static String LOGIN_KEY = "login";

    /**
     * Public, so callers can read or edit "GuideSP" directly, bypassing the methods below.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public GuideStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * 是否已记录登录信息
     */
    public boolean isLoggedIn() {
        return this.prefs.getBoolean(LOGIN_KEY, false);
    }

    /**
     * 是否已登录欢迎窗口
     */
    public boolean isWelcomed() {
        return this.prefs.getBoolean(WELCOME_KEY, false);
    }

    public void markLoggedIn() {
        // Skips the write when the flag is already true, so repeated calls cost nothing.
        if (!isLoggedIn()) {
            this.editor.putBoolean(LOGIN_KEY, true);
            editor.commit();
        }
    }

    public void markWelcomed() {
        // Same guard as markLoggedIn: commits only on the first transition to true.
        if (!isWelcomed()) {
            this.editor.putBoolean(WELCOME_KEY, true);
            editor.commit();
        }
    }
}
