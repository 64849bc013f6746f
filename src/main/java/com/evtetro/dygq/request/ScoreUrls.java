/*
 * Builds three requests against the qupu favorite endpoints: a lookup by id with an optional
 * space_uid, a status submission and a request to the delete URL. Each one adds user parameters
 * through appendUserParams, logs the URL and hands it to requestWithCallback.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;

public class ScoreUrls {

    /**
     * 按 id 查询，可附带 space_uid
     */
    public static void fetchByIdAndSpace(BaseActivity context,
                                         String id, String space_uid, DownloadCallback callbackUI) {
        // id is appended unconditionally; space_uid follows only when CommonUtil.isValidString
        // accepts it.
        String url = ApiUrls.appendUserParams(context, ApiUrls.qupuFavoriteUrl()) + "&id=" + id;
        if (CommonUtil.isValidString(space_uid)) {
            url = url + "&space_uid=" + space_uid;
        }
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }

    /**
     * 提交乐谱的状态
     */
    public static void submitStatus(
            BaseActivity context,
            String scoreId,
            String status,
            DownloadCallback callbackUI) {
        // Sends scoreId as qupuid along with status, both as given and with no checks.
        String url = ApiUrls.appendUserParams(context, ApiUrls.qupuFavoriteAddUrl())
                + "&qupuid=" + scoreId + "&status=" + status;
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }

    /**
     * 按乐谱 ID 发起删除请求
     */
    public static void fetchByScoreId(
            BaseActivity context,
            String scoreId,
            DownloadCallback callbackUI) {
        // Only qupuid is sent; unlike submitStatus, no status is added.
        String url = ApiUrls.appendUserParams(context, ApiUrls.qupuFavoriteDelUrl())
                + "&qupuid=" + scoreId;
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }
}
