/*
 * Builds space content-list requests by model id, using the mine URL by default and the open URL
 * when a space_uid is given.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;

public class SpaceUrls {
    /**
     * 按模型 ID 获取空间内容列表。
     */
    public static void fetchByModel(BaseActivity context, String modelid,
                                    DownloadCallback callbackUI) {
        // modelid is joined to the base URL before appendUserParams runs, unlike request classes
        // that add filters afterwards.
        String url = ApiUrls.appendUserParams(context, ApiUrls.mineUrl()
                + "&modelid=" + modelid);

        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }

    /**
     * 按模型 ID 获取空间内容列表；
     * space_uid 有值时改用 openUrl 并附带 space_uid。
     */
    public static void fetchBySpaceUid(BaseActivity context, String space_uid, String modelid,
                                       DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(context, ApiUrls.mineUrl()
                + "&modelid=" + modelid);

        // The mine URL built above is discarded and replaced whole when space_uid is valid, so
        // modelid appears only once in the sent URL.
        if (CommonUtil.isValidString(space_uid)) {
            url = ApiUrls.appendUserParams(context, ApiUrls.openUrl()
                    + "&modelid=" + modelid
                    + "&space_uid=" + space_uid);
        }
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }
}
