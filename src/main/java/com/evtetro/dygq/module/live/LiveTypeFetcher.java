/*
 * Asks the server for a live room's data, using liveCheckVersionUrl with the user parameters and
 * the live id appended, and reports the room's "typeid" string. The callback fires only for a
 * reply whose error is "0" and that carries a data object. Failures are only logged and other
 * replies are ignored, so the caller gets no signal in those cases.
 */
package com.evtetro.dygq.module.live;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 获取直播间的typeId。
 */
public class LiveTypeFetcher {

    public interface TypeIdCallback {
        void onTypeId(String typeId);
    }

    public static void fetchTypeId(BaseActivity activity, String liveId, final TypeIdCallback callback) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.liveCheckVersionUrl());
        url += "&id=" + liveId;
        LogUtils.log("url：" + url);

        // NO_CACHE makes every call go to the network instead of returning a stored response.
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.log("获取直播状态失败！");
            }

            @Override
            public void onResponse(String result) throws Exception {
                LogUtils.log("result:" + result);
                JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                if (jsonObject != null && "0".equals(jsonObject.optString("error"))) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        // org.json's optString returns an empty string when the key is absent, so
                        // the callback can receive "" instead of null.
                        String typeId = data.optString("typeid");
                        callback.onTypeId(typeId);
                    }
                }
            }
        }, null, CacheMode.NO_CACHE);
    }
}
