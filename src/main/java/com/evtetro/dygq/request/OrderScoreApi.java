/*
 * Static helpers that send list-editing requests through BaseActivity. They add an item to a list,
 * load a column list, remove an item chosen by model id, and save a reordered list for several
 * list kinds. Every save method posts each item's id with its position and turns off the top bar's
 * save control until either callback runs. On a reply whose error field is "0", a save method
 * shows a toast, broadcasts its action constant and finishes the activity. addToCollection reports
 * to the caller's callback and, on success, broadcasts ADDTO_SCORE_ACTION or ADDTO_SONG_ACTION.
 * Replies are parsed with Gson into ResultBean, except in loadColumnList and loadModelDetail,
 * which hand the raw callback to the caller.
 */
package com.evtetro.dygq.request;

import android.content.Intent;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.k.warn.WarnHelper;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OrderScoreApi {

    /**
     * Intent actions broadcast after a successful save of each list kind's order. ORDER_ACTION is
     * the one sent by saveQupuOrder.
     */
    public static final String PUDAN_ACTION = "PUDAN_ORDER_SCORE";
    public static final String QUDAN_ACTION = "QUDAN_ORDER_SCORE";
    public static final String SHIPIN_ACTION = "SHIPIN_ORDER_SCORE";
    public static final String SHIPIN_COLUMN_ACTION = "SHIPIN_COLUMN_ORDER_SCORE";
    public static final String DIANTAI_ACTION = "DIANTAI_ORDER_SCORE";
    public static final String ORDER_ACTION = "ORDER_SCORE";

    /**
     * Broadcast by addToCollection on success: the score action for modelid "47", the song action
     * otherwise.
     */
    public static final String ADDTO_SCORE_ACTION = "ADDTO_SCORE";
    public static final String ADDTO_SONG_ACTION = "ADDTO_SONG";

    /**
     * Adds scoreId to the list modelListId on the server. The outcome is reported by a toast, by
     * the caller's callback and, on success, by a broadcast. modelid "47" selects the pudan URL
     * and "46" the qudan URL. The toast wording calls any id other than "47" a 曲单.
     */
    public static void addToCollection(final BaseActivity activity,  String modelid,  String scoreId, String modelListId,  final String nickname,  final FileDownloader.DownloadCallback callback) {
        final String typeString = modelid.equals("47") ? "谱单" : "曲单";
        // scoreId is appended directly to the end of the chosen base URL, before the fixed
        // q=json&device=android suffix.
        String url = ApiUrls.appendUserParams(activity,
                (modelid.equals("47") ? ApiUrls.pudanAddContentUrl() : modelid.equals("46") ? ApiUrls.qudanAddContentUrl() : "")
                        + scoreId + "&q=json&device=android");
        // The target list id travels in the request params as "id", not in the URL.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", modelListId);

        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                // A failed request shows a toast naming the list type and nickname, such as
                // "加入到谱单：Piano 失败！" for modelid "47". It then passes the same exception to the
                // caller.
                CommonUtil.showShortToast(activity, "加入到" + typeString + "：" + nickname + " 失败！");
                callback.onFailure(e);
            }

            @Override
            public void onResponse(String newsJson) throws Exception {
                LogUtils.log("result:" + newsJson);
                ResultBean bean = new Gson().fromJson(newsJson, ResultBean.class);
                // Success needs a parsed bean whose error string passes isValidString and equals
                // "0". Anything else takes the else branch, including a null bean from an empty
                // body.
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    final boolean isQupu = modelid.equals("47");
                    // List id "0" gets the WarnHelper popup, with a string resource chosen by
                    // isQupu, instead of the nickname toast.
                    if ("0".equals(modelListId)) {
                        WarnHelper.showWarning(activity, R.drawable.icon_loved_my, activity.getResources().getString(isQupu ? R.string.add_myscore_love : R.string.add_mysong_love));
                    } else {
                        CommonUtil.showShortToast(activity, "加入到" + typeString + "：" + nickname + " 成功~");
                    }
                    // The caller's callback runs before the broadcast is sent.
                    callback.onResponse(newsJson);

                    Intent intent = new Intent(modelid.equals("47") ? ADDTO_SCORE_ACTION : ADDTO_SONG_ACTION);
                    activity.sendBroadcast(intent);
                } else {
                    // The server's message, if any, is shown first. On this path the caller always
                    // receives onFailure with a bare Exception.
                    if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                        CommonUtil.showShortToast(activity, bean.getMsg());
                    }
                    callback.onFailure(new Exception());
                }
            }

        }, params, CacheMode.NO_CACHE);


    }

    /**
     * Passes callbackUI straight to requestWithCallback, so parsing and error handling are left to
     * the caller. scoreId is sent as id and columnId as catid.
     */
    public static void loadColumnList( final BaseActivity activity,  String columnId,  String scoreId,  final FileDownloader.DownloadCallback callbackUI) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.qupuDanListContentUrl() + "&id=" + scoreId + "&catid=" + columnId);
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, callbackUI);
    }

    /**
     * Saves a column's score order. zhuanlanId is appended directly to qupuOrderUrl() ahead of the
     * fixed query suffix.
     */
    public static void saveQupuOrder( final BaseActivity activity,  String zhuanlanId, ArrayList<ContentBean> beans,  final BackTitleSaveTopbar topbar) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.qupuOrderUrl() + zhuanlanId + "&q=json&device=android");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // For beans [A, B] the params become qupuids[0]=A's id, listorders[0]=0, qupuids[1]=B's id
        // and listorders[1]=1. LinkedHashMap keeps that insertion order.
        for (int i = 0; i < beans.size(); i++) {
            params.put("qupuids[" + i + "]", beans.get(i).getId());
            params.put("listorders[" + i + "]", String.valueOf(i));
        }
        // The save control is switched off here and switched back on at the start of both
        // callbacks.
        topbar.setSaveEnabled(false);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                topbar.setSaveEnabled(true);
                CommonUtil.showShortToast(activity, "调整排序失败~");
            }

            @Override
            public void onResponse(String newsJson) throws Exception {
                // It is re-enabled before parsing, so a reply that makes fromJson throw still
                // leaves the control enabled.
                topbar.setSaveEnabled(true);
                ResultBean bean = new Gson().fromJson(newsJson, ResultBean.class);
                // Only error "0" counts as success. On any other reply the control is on again,
                // the screen stays open and no toast is shown.
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    CommonUtil.showShortToast(activity, "调整排序成功~");
                    // The broadcast is sent before the activity finishes.
                    Intent intent = new Intent(ORDER_ACTION);
                    activity.sendBroadcast(intent);
                    activity.finish();
                }

            }

        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Chooses a delete URL by modelid. "46" sends scoreId as zhengquid and "47" as qupuid, both
     * with scorelistId as id. "49" sends scorelistId as zhuanlanid and scoreId as id. "48" shows
     * the developing toast and sets no URL. The resulting url, wrapped by appendUserParams, goes
     * to requestWithCallback together with callbackUI.
     */
    public static void loadModelDetail( final BaseActivity activity,  String modelid,  String scoreId, String scorelistId,  final FileDownloader.DownloadCallback callbackUI) {


        String url = "";
        switch (modelid) {
            case "46":
                url = ApiUrls.deleteQudanContentUrl() + "&id=" + scorelistId + "&zhengquid=" + scoreId;
                break;
            case "47":
                url = ApiUrls.deletePudanContentUrl() + "&id=" + scorelistId + "&qupuid=" + scoreId;
                break;
            case "48":
                CommonUtil.showShortToast(activity, activity.getString(R.string.developing));
                break;
            case "49":
                url = ApiUrls.deleteQupuContentUrl() + "&zhuanlanid=" + scorelistId + "&id=" + scoreId;
                break;
            default:
                break;
        }
        activity.requestWithCallback(ApiUrls.appendUserParams(activity, url), callbackUI);

    }

    /**
     * Same flow as saveQupuOrder, but the items go under zhengquids[i]. The list is named only
     * through modelId inside diantaiOrderUrl, and success broadcasts DIANTAI_ACTION.
     */
    public static void saveDiantaiOrder( final BaseActivity activity,  String modelId,  final ArrayList<ContentBean> beans,  final BackTitleSaveTopbar topbar) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.diantaiOrderUrl(modelId) + "&q=json&device=android");
        LogUtils.log("url:" + url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        for (int i = 0; i < beans.size(); i++) {
            params.put("zhengquids[" + i + "]", beans.get(i).getId());
            params.put("listorders[" + i + "]", String.valueOf(i));
        }


        topbar.setSaveEnabled(false);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                // This save variant and the ones below call the DownloadCallback super methods
                // before their own handling.
                super.onFailure(e);
                topbar.setSaveEnabled(true);
                CommonUtil.showShortToast(activity, "调整排序失败~");
            }

            @Override
            public void onResponse(String newsJson) throws Exception {
                super.onResponse(newsJson);
                topbar.setSaveEnabled(true);
                ResultBean bean = new Gson().fromJson(newsJson, ResultBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    CommonUtil.showShortToast(activity, "调整排序成功~");
                    Intent intent = new Intent(OrderScoreApi.DIANTAI_ACTION);
                    activity.sendBroadcast(intent);
                    activity.finish();
                }

            }

        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Pudan order: the list id is sent in the body as pudanid next to qupuids[i] and
     * listorders[i]. The suffix here starts with "?", unlike the "&" used after URLs that already
     * carry an id.
     */
    public static void savePudanOrder( final BaseActivity activity,  final String modelId,  final ArrayList<ContentBean> beans,  final BackTitleSaveTopbar topbar) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.pudanOrderUrl() + "?q=json&device=android");
        LogUtils.log("url:" + url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pudanid", modelId);
        for (int i = 0; i < beans.size(); i++) {
            params.put("qupuids[" + i + "]", beans.get(i).getId());
            params.put("listorders[" + i + "]", String.valueOf(i));
        }


        topbar.setSaveEnabled(false);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                topbar.setSaveEnabled(true);
                CommonUtil.showShortToast(activity, "调整排序失败~");
            }

            @Override
            public void onResponse(String newsJson) throws Exception {
                super.onResponse(newsJson);
                topbar.setSaveEnabled(true);
                ResultBean bean = new Gson().fromJson(newsJson, ResultBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    CommonUtil.showShortToast(activity, "调整排序成功~");
                    Intent intent = new Intent(PUDAN_ACTION);
                    activity.sendBroadcast(intent);
                    activity.finish();
                }

            }

        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Qudan order: qudanid is sent in the body, items go under zhengquids[i], and success
     * broadcasts QUDAN_ACTION.
     */
    public static void saveQudanOrder( final BaseActivity activity,  final String modelId,  final ArrayList<ContentBean> beans,  final BackTitleSaveTopbar topbar) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.qudanOrderUrl() + "?q=json&device=android");
        LogUtils.log("url:" + url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("qudanid", modelId);
        for (int i = 0; i < beans.size(); i++) {
            params.put("zhengquids[" + i + "]", beans.get(i).getId());
            params.put("listorders[" + i + "]", String.valueOf(i));
        }


        topbar.setSaveEnabled(false);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                topbar.setSaveEnabled(true);
                CommonUtil.showShortToast(activity, "调整排序失败~");
            }

            @Override
            public void onResponse(String newsJson) throws Exception {
                super.onResponse(newsJson);
                topbar.setSaveEnabled(true);
                ResultBean bean = new Gson().fromJson(newsJson, ResultBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    CommonUtil.showShortToast(activity, "调整排序成功~");
                    Intent intent = new Intent(QUDAN_ACTION);
                    activity.sendBroadcast(intent);
                    activity.finish();
                }

            }

        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Video list order: the body carries jiemuids[i] and listorders[i], and success broadcasts
     * SHIPIN_ACTION.
     */
    public static void saveShipinOrder( final BaseActivity activity,  final String modelId,  final ArrayList<ContentBean> beans,  final BackTitleSaveTopbar topbar) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.favoriteVideoListOrderUrl() + "?q=json&device=android");
        LogUtils.log("url:" + url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        for (int i = 0; i < beans.size(); i++) {
            params.put("jiemuids[" + i + "]", beans.get(i).getId());
            params.put("listorders[" + i + "]", String.valueOf(i));
        }


        topbar.setSaveEnabled(false);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                topbar.setSaveEnabled(true);
                CommonUtil.showShortToast(activity, "调整排序失败~");
            }

            @Override
            public void onResponse(String newsJson) throws Exception {
                super.onResponse(newsJson);
                topbar.setSaveEnabled(true);
                ResultBean bean = new Gson().fromJson(newsJson, ResultBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    CommonUtil.showShortToast(activity, "调整排序成功~");
                    Intent intent = new Intent(OrderScoreApi.SHIPIN_ACTION);
                    activity.sendBroadcast(intent);
                    activity.finish();
                }

            }

        }, params, CacheMode.NO_CACHE);
    }

    /**
     * Video column order: jiemuId is built into the URL by favoriteVideoColumnOrderUrl. Items go
     * under jiemuids[i], and success broadcasts SHIPIN_COLUMN_ACTION.
     */
    public static void saveShipinColumnOrder( final BaseActivity activity,  final String jiemuId,  final ArrayList<ContentBean> beans,  final BackTitleSaveTopbar topbar) {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.favoriteVideoColumnOrderUrl(jiemuId) + "&q=json&device=android");
        LogUtils.log("url:" + url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        for (int i = 0; i < beans.size(); i++) {
            params.put("jiemuids[" + i + "]", beans.get(i).getId());
            params.put("listorders[" + i + "]", String.valueOf(i));
        }


        topbar.setSaveEnabled(false);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                topbar.setSaveEnabled(true);
                CommonUtil.showShortToast(activity, "调整排序失败~");
            }

            @Override
            public void onResponse(String newsJson) throws Exception {
                super.onResponse(newsJson);
                topbar.setSaveEnabled(true);
                ResultBean bean = new Gson().fromJson(newsJson, ResultBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    CommonUtil.showShortToast(activity, "调整排序成功~");
                    Intent intent = new Intent(OrderScoreApi.SHIPIN_COLUMN_ACTION);
                    activity.sendBroadcast(intent);
                    activity.finish();
                }

            }

        }, params, CacheMode.NO_CACHE);
    }
}
