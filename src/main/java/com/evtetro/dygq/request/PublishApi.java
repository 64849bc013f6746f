/*
 * Assembles create and edit requests for several content kinds. Each one maps a modelid to a fixed
 * info[catid] and packs form fields into a LinkedHashMap keyed as info[...]. Every request goes
 * through BaseActivity.requestWithCacheMode with CacheMode.NO_CACHE, so results are never read
 * from the OkGo cache. Publish methods target contentAddUrl(), edit methods concatenate the item
 * id onto contentEditUrl(), and loadEditInfo uses contentDelUrl() with query parameters only.
 * Optional fields are dropped when CommonUtil.isValidString rejects them, while the rest are
 * always put.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PublishApi {
    public static void loadEditInfo(BaseActivity contextAct, String modelid, String id, final FileDownloader.DownloadCallback callbackUI) {
        String catid = "";
        // modelid must be non-null because equals is called on it. The mapping is "46"→"159",
        // "47"→"160", "48"→"161" and "49"→"162". Any other modelid leaves catid empty, and the URL
        // carries "&catid=" with no value.
        if (modelid.equals("49")) {
            catid = "162";
        }
        if (modelid.equals("47")) {
            catid = "160";
        }
        if (modelid.equals("48")) {
            catid = "161";
        }
        if (modelid.equals("46")) {
            catid = "159";
        }
        // The query parameters are passed into appendUserParams together with the base URL, unlike
        // the list requests, which add them afterwards.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentDelUrl() + "&q=json" + "&catid=" + catid + "&id=" + id + "&device=android");
        contextAct.requestWithCacheMode(url, callbackUI, null, CacheMode.NO_CACHE);
    }

    public static void editArticle(BaseActivity contextAct, String modelid, final FileDownloader.DownloadCallback callbackUI, String id, String thumb, String title, String content, String is_original) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentEditUrl() + id + "&q=json&device=android");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Only modelids "48" and "49" set a catid here ("161" and "162"), and any other modelid
        // sends no info[catid]. A null modelid throws NullPointerException at the switch.
        switch (modelid) {
            case "48":
                params.put("info[catid]", "161");
                break;
            case "49":
                params.put("info[catid]", "162");
                break;
        }
        if (CommonUtil.isValidString(thumb)) {
            params.put("info[thumb]", thumb);
        }
        // title and is_original are always put, while thumb and content are sent only when valid.
        params.put("info[title]", title);

        if (CommonUtil.isValidString(content)) {
            params.put("info[content]", content);
        }
        params.put("info[is_original]", is_original);
        contextAct.requestWithCacheMode(url, callbackUI, params, CacheMode.NO_CACHE);
    }

    public static void publishArticle(BaseActivity contextAct, String modelid, final FileDownloader.DownloadCallback callbackUI, String thumb, String title, String content, String is_original) {
        // Same field rules as editArticle, but posts to contentAddUrl() with no id.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentAddUrl());
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        switch (modelid) {
            case "48":
                params.put("info[catid]", "161");
                break;
            case "49":
                params.put("info[catid]", "162");
                break;
        }
        if (CommonUtil.isValidString(thumb)) {
            params.put("info[thumb]", thumb);
        }
        params.put("info[title]", title);

        if (CommonUtil.isValidString(content)) {
            params.put("info[content]", content);
        }
        params.put("info[is_original]", is_original);
        contextAct.requestWithCacheMode(url, callbackUI, params, CacheMode.NO_CACHE);
    }

    public static void publishColumnArticle(BaseActivity contextAct, final FileDownloader.DownloadCallback callbackUI, String title, String content, String is_original, String author, String zhuanlanid, ArrayList<String> pictures) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentAddUrl());
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Column articles always use catid "7" and set info[picture] to "1", whatever the picture
        // count.
        params.put("info[catid]", "7");
        params.put("info[title]", title);

        if (CommonUtil.isValidString(content)) {
            params.put("info[content]", content);
        }
        params.put("info[is_original]", is_original);
        if (CommonUtil.isValidString(author)) {
            // The author is sent under the key info[zhengren].
            params.put("info[zhengren]", author);
        }
        params.put("info[zhuanlanid]", zhuanlanid);
        params.put("info[picture]", "1");
        // pictures must be non-null. Each URL becomes picture_url[i], so two pictures give
        // picture_url[0] and picture_url[1].
        for (int i = 0; i < pictures.size(); i++) {
            params.put("picture_url[" + i + "]", pictures.get(i));
        }
        // Logs every form field before sending, in insertion order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            LogUtils.log(entry.getKey()+ ":" + entry.getValue());
        }

        LogUtils.log("url:"+ url);
        contextAct.requestWithCacheMode(url, callbackUI, params, CacheMode.NO_CACHE);
    }

    public static void editColumnArticle(BaseActivity contextAct, final FileDownloader.DownloadCallback callbackUI, String id, String title, String content, String is_original, String author, String zhuanlanid, ArrayList<String> pictures) {
        // The item id is concatenated straight onto contentEditUrl() with no key added here.
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentEditUrl() + id + "&q=json&device=android");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info[catid]", "7");
        params.put("info[title]", title);
        // Unlike publishColumnArticle, content is put here without validation.
        params.put("info[content]", content);
        params.put("info[is_original]", is_original);

        if (CommonUtil.isValidString(author)) {
            params.put("info[zhengren]", author);
        }

        params.put("info[zhuanlanid]", zhuanlanid);
        params.put("info[picture]", "1");
        for (int i = 0; i < pictures.size(); i++) {
            params.put("picture_url[" + i + "]", pictures.get(i));
        }

        contextAct.requestWithCacheMode(url, callbackUI, params, CacheMode.NO_CACHE);
    }

    public static void publishTagged(BaseActivity contextAct, String modelid, final FileDownloader.DownloadCallback callbackUI, String thumb, String title, ArrayList<TagBean> tagId, String content) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentAddUrl());
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Tagged content maps "46" to catid "159" and "47" to "160". Other modelids send no catid.
        switch (modelid) {
            case "46":
                params.put("info[catid]", "159");
                break;
            case "47":
                params.put("info[catid]", "160");
                break;
        }
        if (CommonUtil.isValidString(thumb)) {
            params.put("info[thumb]", thumb);
        }
        params.put("info[title]", title);

        if (CommonUtil.isValidString(content)) {
            params.put("info[content]", content);
        }

        // Tags are optional here: a null or empty list adds no info[tagid] keys.
        if (tagId != null && tagId.size() > 0) {
            for (int i = 0; i < tagId.size(); i++) {
                //多选名称为 info[tagid][]
                params.put("info[tagid][" + i + "]", tagId.get(i).getId());
            }
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            LogUtils.log(entry.getKey()+ ":" + entry.getValue());
        }

        LogUtils.log("url:"+ url);
        contextAct.requestWithCacheMode(url, callbackUI, params, CacheMode.NO_CACHE);
    }

    public static void editTagged(BaseActivity contextAct, String modelid, final FileDownloader.DownloadCallback callbackUI, String id, String thumb, String title, ArrayList<TagBean> tagId, String content) {
        String url = ApiUrls.appendUserParams(contextAct, ApiUrls.contentEditUrl() + id + "&q=json&device=android");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        switch (modelid) {
            case "46":
                params.put("info[catid]", "159");
                break;
            case "47":
                params.put("info[catid]", "160");
                break;
        }
        // Unlike publishTagged, thumb and content are put here without validation.
        params.put("info[thumb]", thumb);
        params.put("info[title]", title);
        params.put("info[content]", content);
        // tagId must be non-null here, since size() is called without a check.
        for (int i = 0; i < tagId.size(); i++) {
            //多选名称为 info[tagid][]
            params.put("info[tagid][" + i + "]", tagId.get(i).getId());
        }
        contextAct.requestWithCacheMode(url, callbackUI, params, CacheMode.NO_CACHE);
    }

}
