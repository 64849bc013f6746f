/*
 * Picks a rank list URL by model id and sends it through the activity to callbackUI.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;

public class ModuleUrls {
    /**
     * 根据模型 ID（13 或 12）选择列表 URL，其他 ID 时 URL 为空串
     */
    public static void fetchByModelId(BaseActivity context,String modelid,DownloadCallback callbackUI){
        String url;
        // modelid must not be null, since equals is called on it; an unmatched id still reaches
        // the log and requestWithCallback with the empty URL.
        if (modelid.equals("13")){
            url = ApiUrls.appendUserParams(context, ApiUrls.puRankUrl());
        } else if (modelid.equals("12")){
            url = ApiUrls.appendUserParams(context, ApiUrls.quRankUrl());
        } else {
            url = "";
        }
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }
}
