/*
 * Sends an unbind request for one third-party platform and turns the JSON reply into a toast and,
 * on success, an optional callback. The commit view is made unclickable before the request. It is
 * made clickable again on every reply and on failure, so it cannot be pressed twice while a
 * request is pending.
 */
package com.evtetro.dygq.account;

import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import org.json.JSONObject;
import org.json.JSONTokener;

public class AccountBinder {

    /**
     * Platform identifiers that can be passed as the type argument of unbindAccount, which appends
     * the value unescaped as the type query parameter.
     */
    public static final String PLATFORM_WEIBO = "weibo";
    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_WEIXIN = "weixin";

    /**
     * Called only on success; failures reach the user as a toast and never reach this callback.
     */
    public interface BindCallback {
        void onSuccess();
    }

    /**
     * Unbinds the given third-party platform from the current account;
     * the callback runs when the server reports success.
     */
    public static void unbindAccount(final BaseActivity activity, final String type,
                                     final View commitView, final BindCallback callback) {
        commitView.setClickable(false);
        // User parameters are appended first, so type always follows them after an ampersand, e.g.
        // ...&type=qq.
        String url = ApiUrls.appendUserParams(activity, ApiUrls.unbindUrl()) + "&type=" + type;
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                commitView.setClickable(true);
                try {
                    // A reply that is not a JSON object makes this cast throw, which lands in the
                    // catch below and shows the generic data-error toast instead of the server
                    // message.
                    JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                    jsonObject.optString("error");
                    // Success is recognised by the message text
                    String msg = jsonObject.optString("msg");
                    // Success needs a non-empty msg containing the fixed success phrase; the
                    // callback may be null and is then skipped.
                    if (CommonUtil.isValidString(msg) && msg.contains("解绑成功")) {
                        CommonUtil.showShortToast(activity, msg);
                        if (callback != null) callback.onSuccess();
                    } else {
                        // Any other reply shows the server message unchanged, even when it is
                        // empty, and the callback is not called.
                        CommonUtil.showShortToast(activity, msg);
                    }
                } catch (Exception e) {
                    CommonUtil.showShortToast(activity, activity.getString(R.string.dataerror));
                }
            }

            @Override
            public void onFailure(Exception e) {
                commitView.setClickable(true);
                CommonUtil.showShortToast(activity, activity.getString(R.string.dataerror));
            }
        }, null, CacheMode.NO_CACHE);
    }

}
