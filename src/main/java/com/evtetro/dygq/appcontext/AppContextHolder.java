/*
 * Static holder for the application Context. setAppContext must run before getAppContext, which
 * otherwise throws NullPointerException with an init message.
 */
package com.evtetro.dygq.appcontext;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Application的容器类，通过此类获取到Application的context
 */
public final class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppContextHolder() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Context getAppContext() {
        Objects.requireNonNull(appContext, "u should init first");
        return appContext;
    }

    public static void setAppContext(@NonNull final Context context) {
        // It stores the application context rather than the argument itself, so an Activity passed
        // in is not kept alive by this static field.
        appContext = context.getApplicationContext();
    }
}
