/*
 * Delegates to CommonUtil.showShortToast with MyApp.instance, so it works only after that instance
 * is set.
 */
package com.evtetro.dygq.common.util;

import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.util.CommonUtil;

/**
 * Short toast on the application context, for callers that hold no Context.
 */
public class ToastUtil {

    public static void show(String msg) {
        CommonUtil.showShortToast(MyApp.instance, msg);
    }
}
