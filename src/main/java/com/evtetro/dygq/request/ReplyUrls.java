/*
 * Holds model id constants and builds two position-list requests, both sent through
 * BaseActivity.requestInternal with OkGo's REQUEST_FAILED_READ_CACHE mode, which tries the network
 * first and answers from cached data when the request fails.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.lzy.okgo.cache.CacheMode;

public class ReplyUrls {

    public static final String MODEL_ID_39 = "39";
    public static final String MODEL_ID_57 = "57";
    public static final String MODEL_ID_38 = "38";
    public static final String MODEL_ID_37 = "37";
    public static final String MODEL_ID_40 = "40";

    public static final String MODEL_ID_54 = "54";
    public static final String MODEL_ID_33 = "33";
    public static final String MODEL_ID_35 = "35";

    public static final String MODEL_ID_58 = "58";
    public static final String MODEL_ID_34 = "34";
    /**
     * These two hold the same text as MODEL_ID_33 and MODEL_ID_54, so a string comparison cannot
     * tell them apart.
     */
    public static final String MODEL_ID_33_ALT = "33";
    public static final String MODEL_ID_54_ALT = "54";
    public static final String MODEL_ID_42 = "42";

    /**
     * 分页获取列表，失败时读取缓存
     */
    public static void fetchPagedList(
            BaseActivity context, String id, String modelid, int page, DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(context, ApiUrls.positionUrl());
        if (CommonUtil.isValidString(modelid)) {
            url = url + "&modelid=" + modelid;
        }
        // id and page are appended without any check, unlike modelid; modelid "39", id "7" and
        // page 1 give "&modelid=39&id=7&page=1".
        url = url + "&id=" + id + "&page=" + page;
        LogUtils.log("url:" + url);
        context.requestInternal(
                url, callbackUI, null,
                CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }

    /**
     * 获取 modelid=12 的前 30 条列表，失败时读取缓存
     */
    public static void fetchNumList(
            BaseActivity context, String id, DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(context, ApiUrls.positionUrl());
        url = url + "&modelid=12";
        // No page parameter is sent here; num=30 is sent instead.
        url = url + "&id=" + id + "&num=30";
        LogUtils.log("url:" + url);
        context.requestInternal(
                url, callbackUI, null,
                CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }
}
