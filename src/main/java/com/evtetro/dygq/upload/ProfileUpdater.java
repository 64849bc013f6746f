/*
 * Sends one profile field change per request: the avatar as a base64 string, the intro or the
 * username. Each goes as a field/content pair through the activity's request helper with caching
 * off, and the result arrives on the given callback.
 */
package com.evtetro.dygq.upload;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

// 修改个人资料：向 userInfoUrl 提交 field/content
public class ProfileUpdater {

    public static void updateAvatar(BaseActivity activity, String base64, FileDownloader.DownloadCallback callback) {
        update(activity, "avatar", base64, callback);
    }

    public static void updateIntro(BaseActivity activity, String intro, FileDownloader.DownloadCallback callback) {
        update(activity, "intro", intro, callback);
    }

    public static void updateUsername(BaseActivity activity, String username, FileDownloader.DownloadCallback callback) {
        update(activity, "username", username, callback);
    }

    private static void update(BaseActivity activity, String field, String content, FileDownloader.DownloadCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("field", field);
        params.put("content", content);
        // User parameters are appended to the URL, and NO_CACHE makes every edit go to the server
        // instead of using a cached reply.
        activity.requestWithCacheMode(ApiUrls.appendUserParams(activity, ApiUrls.userInfoUrl()), callback, params, CacheMode.NO_CACHE);
    }
}
