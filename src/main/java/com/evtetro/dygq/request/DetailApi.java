/*
 * Builds the content-data URL from the user parameters, an optional modelid and id, and the app
 * version name. It requests that URL with CacheMode.REQUEST_FAILED_READ_CACHE, so a failed network
 * request falls back to the cached response. loadDetail and loadDetailCached build the same URL
 * and differ only in which BaseActivity request method they call.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

public class DetailApi {
    public static void loadDetail(BaseActivity contextAct, String modelid, String id, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentDataUrl());
        // modelid and id are each added only when CommonUtil.isValidString accepts them, so either
        // may be absent from the URL.
        if (CommonUtil.isValidString(modelid)) {
            url += "&modelid=" + modelid;
        }
        if (CommonUtil.isValidString(id)) {
            url += "&id=" + id;
        }
        //url追加android版本号
        String versionName = CommonUtil.getVersionName(contextAct);
        if (CommonUtil.isValidString(versionName))
            url += "&version_android=" + versionName;

        LogUtils.log("url:" + url);
        // No params map is sent, so every value travels in the URL.
        contextAct.requestInternal(url, callbackUI, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }

    public static void loadDetailCached(BaseActivity contextAct, String modelid, String id, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentDataUrl());
        if (CommonUtil.isValidString(modelid)) {
            url += "&modelid=" + modelid;
        }
        if (CommonUtil.isValidString(id)) {
            url += "&id=" + id;
        }
        //url追加android版本号
        String versionName = CommonUtil.getVersionName(contextAct);
        if (CommonUtil.isValidString(versionName))
            url += "&version_android=" + versionName;

        LogUtils.log("url:" + url);
        contextAct.requestWithCacheMode(url, callbackUI, null, CacheMode.REQUEST_FAILED_READ_CACHE);
    }

    /**
     * Alias for loadDetail, not loadDetailCached.
     */
    public static void getDetail(BaseActivity contextAct, String modelid, String id, FileDownloader.DownloadCallback callbackUI) { loadDetail(contextAct, modelid, id, callbackUI); }
}
