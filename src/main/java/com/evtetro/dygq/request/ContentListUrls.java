/*
 * Builds query URLs for the content-list endpoint and sends each through the calling BaseActivity,
 * whose requestWithCallback delivers the reply to callbackUI. The base address comes from
 * ApiUrls.contentListsUrl, with user parameters added by appendUserParams, and filters are then
 * appended as "&name=value" pairs. fetchByTag, fetchByType and fetchByTypeOnly all go through the
 * private buildListUrl, passing null for the filters they do not use. fetchByTypeDesc builds its
 * own URL with a fixed modelid, sort order and page size.
 */
package com.evtetro.dygq.request;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;

public class ContentListUrls {

    /**
     * Appends filters in a fixed order (modelid, catid, typeid, tagid, page, sorter_field), each
     * only when CommonUtil.isValidString accepts it; with only modelid "5" and tagid "9" accepted,
     * the filter part begins "&modelid=5&tagid=9".
     */
    private static void buildListUrl(BaseActivity context, String modelid,
                                     String catid, String typeid, String tagid,
                                     int page, String sorter_field, DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(context, ApiUrls.contentListsUrl());
        if (CommonUtil.isValidString(modelid)) {
            url = url + "&modelid=" + modelid;
        }
        if (CommonUtil.isValidString(catid)) {
            url = url + "&catid=" + catid;
        }
        if (CommonUtil.isValidString(typeid)) {
            url = url + "&typeid=" + typeid;
        }
        if (CommonUtil.isValidString(tagid)) {
            url = url + "&tagid=" + tagid;
        }
        // page is an int, so its check runs on the decimal text, for example "2" for page 2.
        if (CommonUtil.isValidString(String.valueOf(page))) {
            url = url + "&page=" + page;
        }
        if (CommonUtil.isValidString(String.valueOf(sorter_field))) {
            url = url + "&sorter_field=" + sorter_field;
        }
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }

    /**
     * 根据标签获取内容列表
     */
    public static void fetchByTag(BaseActivity context, String modelid,
                                  String tagid, int page, String sorter_field, DownloadCallback callbackUI) {
        buildListUrl(context, modelid, null, null, tagid, page, sorter_field, callbackUI);
    }

    /**
     * 根据类型获取内容列表
     */
    public static void fetchByType(BaseActivity context, String modelid,
                                   String typeid, int page, String sorter_field, DownloadCallback callbackUI) {
        buildListUrl(context, modelid, null, typeid, null, page, sorter_field, callbackUI);
    }

    /**
     * 根据类型获取 modelid=31 的内容列表，按降序排列，每页 20 条
     */
    public static void fetchByTypeDesc(BaseActivity context,
                                       String typeid, int page, String sorter_field, DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(context, ApiUrls.contentListsUrl())
                + "&modelid=31&sorter_type=DESC";
        if (CommonUtil.isValidString(typeid)) {
            url = url + "&typeid=" + typeid;
        }
        if (CommonUtil.isValidString(String.valueOf(page))) {
            // num=20 is added in the same branch as page, so the page size appears only when the
            // page parameter does.
            url = url + "&page=" + page + "&num=20";
        }
        if (CommonUtil.isValidString(String.valueOf(sorter_field))) {
            url = url + "&sorter_field=" + sorter_field;
        }
        LogUtils.log("url:" + url);
        context.requestWithCallback(url, callbackUI);
    }

    /**
     * 根据类型获取内容列表（不带排序字段）
     */
    public static void fetchByTypeOnly(BaseActivity context, String modelid,
                                       String typeid, int page, DownloadCallback callbackUI) {
        buildListUrl(context, modelid, null, typeid, null, page, null, callbackUI);
    }
}
