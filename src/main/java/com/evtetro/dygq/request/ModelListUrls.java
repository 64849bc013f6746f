/*
 * Requests the tag list for one of two model ids and hands the reply to callbackUI through the
 * activity.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;

public class ModelListUrls {
    public static void fetchModelList(final BaseActivity context,
                                      final DownloadCallback callbackUI, boolean isScore) {
        // isScore true selects model id "47", false selects "46".
        String typeId = isScore ? "47" : "46";
        String url = ApiUrls.appendUserParams(context, ApiUrls.tagsUrl() + "&modelid=" + typeId);
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }
}
