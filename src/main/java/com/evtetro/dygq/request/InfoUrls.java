/*
 * Builds the user-center index URL with user parameters added, logs it, and sends it through
 * requestWithTag with callbackUI and the tag "obtainInfo".
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;

/**
 * 用户信息相关请求 URL 构建工具类。
 */
public class InfoUrls {

    /**
     * 获取用户中心信息，请求以 "obtainInfo" 标记。
     */
    public static void fetchInfo(BaseActivity context, DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(context, ApiUrls.ucenterIndexUrl());
        LogUtils.log("url:" + url);
        context.requestWithTag(url, callbackUI, "obtainInfo");
    }
}
