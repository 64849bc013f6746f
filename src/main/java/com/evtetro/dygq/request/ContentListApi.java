/*
 * Builds content-list URLs from ApiUrls and passes them to BaseActivity for a callback request.
 * The user parameters are applied to the base URL first, and id or modelid are added after.
 * batchLoadItems is the only method that sends a params map, pairing two parallel lists by index.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ContentListApi {

    public static void loadItemInfo(BaseActivity contextAct, String id, String modelid, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.undownloadUrl()) + "&id=" + id + "&modelid=" + modelid;
        contextAct.requestWithCallback(url, callbackUI);
    }

    public static void loadModelList(BaseActivity contextAct, String modelid, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.downloadListUrl()) + "&modelid=" + modelid;
        LogUtils.log("url：" + url);
        contextAct.requestWithCallback(url, callbackUI);
    }

    public static void loadModelItem(BaseActivity contextAct, String id, String modelid, final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.downloadUrl()) + "&id=" + id + "&modelid=" + modelid;
        LogUtils.log("url:" + url);
        contextAct.requestWithCallback(url, callbackUI);
    }


    public static void batchLoadItems(BaseActivity contextAct, ArrayList<String> ids, ArrayList<String> modelids, final FileDownloader.DownloadCallback callbackUI) {
        // The lists are paired by position, so a null list or unequal sizes shows a toast and
        // returns without ever calling callbackUI. Two empty lists pass this check and send an
        // empty map.
        if (ids == null || modelids == null || ids.size() != modelids.size()) {
            CommonUtil.showShortToast(contextAct, "本地待同步至云端的数据异常~");
            return;
        }

        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.syncDownloadUrl());
        LogUtils.log("url：" + url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // For ids ["7","9"] and modelids ["46","47"], this puts id[0]=7, modelid[0]=46, id[1]=9,
        // modelid[1]=47. LinkedHashMap keeps that interleaved order.
        for (int i = 0; i < ids.size(); i++) {
            params.put("id[" + i + "]", ids.get(i));
            params.put("modelid[" + i + "]", modelids.get(i));
        }
        contextAct.requestWithParams(url, callbackUI, params);
    }

    /**
     * Alias for loadModelList.
     */
    public static void requestContentList(BaseActivity contextAct, String modelid, FileDownloader.DownloadCallback callbackUI) { loadModelList(contextAct, modelid, callbackUI); }
}
