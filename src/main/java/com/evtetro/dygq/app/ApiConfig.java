// Backend URLs used by the SMS-code and share-task screens; delegates to ApiUrls.
package com.evtetro.dygq.app;

import android.content.Context;

/**
 * Thin forwarders to ApiUrls, so these screens get the same host and the same user parameters as
 * every other caller.
 */
public class ApiConfig {
    public static String getMobileCodeUrl() { return ApiUrls.smsCodeRequestUrl(); }
    public static String tasksDoingUrl() { return ApiUrls.api("tasksDoing"); }
    public static String appendUserParams(Context ctx, String url) { return ApiUrls.appendUserParams(ctx, url); }
}
