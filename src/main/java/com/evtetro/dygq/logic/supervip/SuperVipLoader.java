/*
 * Fetches the super-VIP share info with user parameters and no cache. On a success reply it passes
 * the thumbnail, title, description and link to the given SuperVipView.
 */
package com.evtetro.dygq.logic.supervip;

import android.content.Context;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.SuperVipView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.lzy.okgo.cache.CacheMode;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SuperVipLoader {

    public static void loadShareInfo(Context context, final SuperVipView svv) {
        String url = ApiUrls.superVipUrl();
        url = ApiUrls.appendUserParams(context, url);
        LogUtils.log("url:" + url);
        OkgoUtils.requestGet(context, url, new FileDownloader.DownloadCallback() {

            @Override
            public void onResponse(String result) throws Exception {
                // The top-level JSON value must be an object or the cast throws. Only an "error"
                // of "0" with a "data" object updates the view, and a missing field arrives as an
                // empty string from optString.
                JSONObject root = (JSONObject) new JSONTokener(result).nextValue();
                String error = root.optString("error");
                if ("0".equals(error)) {
                    JSONObject data = root.optJSONObject("data");
                    if (data != null) {
                        String title = data.optString("title"), desc = data.optString("description");
                        String thumb = data.optString("thumb"), url = data.optString("url");
                        svv.setShareInfo(thumb, title, desc, url);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Failures are only logged, so the view keeps whatever share info it had.
                super.onFailure(e);
                e.printStackTrace();
            }
        }, CacheMode.NO_CACHE, null);
    }
}
