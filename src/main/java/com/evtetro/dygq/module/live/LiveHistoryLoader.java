/*
 * Builds a chat-history request URL from the room id and the signed-in user's auth token, sends it
 * through the activity's request helper, and hands the parsed message list to a HistoryCallback.
 * Both methods share the same reply handling. Gson maps the JSON into HistoryHistBean, and an
 * "error" field of exactly "0" counts as success. Any other reply shows a toast with the server's
 * msg, or a fixed fallback text, and then calls onFail. The callback may be null, in which case
 * results are only toasted or dropped.
 */
package com.evtetro.dygq.module.live;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.message.CustomMessageInfo;
import com.evtetro.dygq.bean.gson.live.message.HistoryHistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 加载直播间聊天历史记录。
 */
public class LiveHistoryLoader {

    /**
     * 历史消息加载回调。
     */
    public interface HistoryCallback {
        /**
         * 成功加载到消息列表。
         *
         * @param messages 消息列表
         */
        void getList(ArrayList<CustomMessageInfo> messages);

        /**
         * 加载失败。
         */
        void onFail();
    }

    /**
     * 加载历史消息。
     */
    public static void loadHistory(final BaseActivity activity, String roomid, final HistoryCallback callback) {
        // The query is built by plain string concatenation onto the base URL, so roomid and the
        // token go into it exactly as given.
        String url = ApiUrls.liveMessageListUrl() + "&auth=" + UserDao.getAuthToken(activity) + "&id=" + roomid;
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                // A transport failure only calls onFail, without a toast, unlike a server-reported
                // error below.
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                HistoryHistBean bean = new Gson().fromJson(result, HistoryHistBean.class);
                // A null bean, or a missing, empty or non-"0" error field, all take the failure
                // branch; for example {"error":"1","msg":"x"} shows toast "x" and then calls
                // onFail.
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    ArrayList<CustomMessageInfo> data = bean.getData();
                    if (callback != null) {
                        callback.getList(data);
                    }
                } else {
                    if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                        CommonUtil.showShortToast(activity, bean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "获取聊天记录失败");
                    }
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });
    }

    /**
     * 按条件分页加载历史消息，每页10条。
     */
    public static void loadHistoryPage(final BaseActivity activity, String roomid,
                                       String mid, String orderType, String type,
                                       final HistoryCallback callback) {
        String url = ApiUrls.liveMessageListUrl() + "&auth=" + UserDao.getAuthToken(activity) + "&id=" + roomid;
        // The paging arguments are passed through unchanged and num is fixed, so each call asks
        // for at most ten messages; for example mid "123", orderType "1", type "2" appends
        // "&mid=123&order_type=1&type=2&num=10".
        url += "&mid=" + mid + "&order_type=" + orderType + "&type=" + type + "&num=10";
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                HistoryHistBean bean = new Gson().fromJson(result, HistoryHistBean.class);
                // Uses the same success rule as loadHistory: a non-null bean whose error equals
                // "0".
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    ArrayList<CustomMessageInfo> data = bean.getData();
                    if (callback != null) {
                        callback.getList(data);
                    }
                } else {
                    if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                        CommonUtil.showShortToast(activity, bean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "获取聊天记录失败");
                    }
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });
    }
}
