/*
 * Static helpers for moderating live-room users through the business server; a kick is also sent
 * to the user as a direct text message. checkUserSpeech reads a user's mute state and reports it
 * through UserStatusCallback, and setUserShutup sets or clears a mute by duration. kickOrMuteUser
 * either sends its server request at once or, for a kick, asks for confirmation, messages the user
 * and only then calls the server. Every URL carries the auth token, which the logged copies mask.
 */
package com.evtetro.dygq.module.live;

import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.lzy.okgo.cache.CacheMode;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 直播间用户禁言、踢出等操作
 */
public class RoomUserControl {

    /**
     * Text sent to the kicked user in kickOrMuteUser.
     */
    public static final String KICK_ACTION = "KICK";
    public static final String ALLOW_MSG_YES = "ALLOWMSG_STATUS_YES";
    public static final String ALLOW_MSG_NO = "ALLOWMSG_STATUS_NO";
    /**
     * Prefix of the head-count message built in DoRefreshThresholdActivity; the number follows it.
     */
    public static final String SYNC_PERSONS_PREFIX = "SYNCMSG_PERSONS_";
    public static final String PRODUCT_RECOMMEND_PREFIX = "PRODUCT_RECOMMEND_";

    /**
     * 检查该用户是否被禁言
     */
    public static void checkUserSpeech(final BaseActivity activity, String classId, String userId, final UserStatusCallback callback) {
        String url = ApiUrls.speechStateUrl();
        url += "&id=" + classId + "&auth=" + UserDao.getAuthToken(activity) + "&uid=" + userId;
        //日志中隐藏auth
        LogUtils.log("url:" + url.replaceAll("auth=[^&]*", "auth=***"));
        activity.requestWithCacheMode(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailed();
                CommonUtil.showShortToast(activity, "获取用户状态失败！");
            }

            @Override
            public void onResponse(String s) throws Exception {
                String result = s;
                JSONObject reader = (JSONObject) new JSONTokener(result).nextValue();
                String speech = reader.optString("speech");
                boolean isSpeechNotAllow = false;
                // Only speech equal to "1" counts as muted; a missing or other value reports not
                // muted.
                if (CommonUtil.isValidString(speech) && speech.equals("1")) {
                    isSpeechNotAllow = true;
                }
                // Called before the error field is checked, so an error reply still reports a
                // state, false unless speech is "1".
                callback.isShutup(isSpeechNotAllow);

                String error = reader.optString("error");
                String msg = reader.optString("msg");
                // An "unknown user" error means the user has not joined yet; the hint is shown
                // after the callback has already run.
                if (CommonUtil.isValidString(error) &&
                        error.equals("1") && CommonUtil.isValidString(msg)) {
                    if (msg.contains("未知的用户")) {
                        CommonUtil.showShortToast(activity, "还未进入直播间，请稍后重试");
                    }
                }
            }
        }, null, CacheMode.NO_CACHE);

    }

    /**
     * 切换用户是否被禁言
     */
    public static void setUserShutup(final BaseActivity activity, boolean isShutup, String classId, String userId, DownloadCallback callbackUI) {
        // Muting sends a duration of 999999 seconds; unmuting sends 0.
        String second = "999999";
        if (!isShutup) second = "0";
        String url = ApiUrls.liveShutupUrl();
        url += "&second=" + second + "&id=" + classId + "&uid=" + userId
                + "&auth=" + UserDao.getAuthToken(activity);
        activity.requestWithCacheMode(url, callbackUI, null, CacheMode.NO_CACHE);

    }

    /**
     * v is made non-clickable before a request is sent, and this method never makes it clickable
     * again.
     */
    public static void kickOrMuteUser(final String event, final BaseActivity activity, final View v
            , boolean isKickout, String classId, final String userId, final DownloadCallback callback) {
        // Final so that the kick callback can reuse this URL after the message is sent.
        final String url = ApiUrls.liveKickUrl() + "&id=" + classId + "&uid=" + userId
                + "&auth=" + UserDao.getAuthToken(activity);
        if (!isKickout) {
            // The non-kick path adds status=0 and sends at once, without confirmation.
            String muteUrl = url + "&status=0";
            //日志中隐藏auth
            LogUtils.log("url:" + muteUrl.replaceAll("auth=[^&]*", "auth=***"));
            v.setClickable(false);
            activity.requestWithCallback(muteUrl, callback);
        }
        //踢出
        else {
            LogUtils.log("url:" + url.replaceAll("auth=[^&]*", "auth=***"));

            //1. 发送C2C 踢出消息
            final LiveMessageSender.SendCallback sendCallback = new LiveMessageSender.SendCallback() {
                @Override
                public void onSuccess(String string) {
                    //2. 请求业务服务器踢出
                    activity.requestWithCacheMode(url, callback, null, CacheMode.NO_CACHE);
                }

                @Override
                public void onFaile(int code, String msg) {
                    LogUtils.log("踢出失败：" + code + "msg:" + msg);
                    // Reported to the same callback as server results, so callers see a message
                    // failure as a request failure.
                    callback.onFailure(new Exception("踢出失败：" + "发送C2C消息失败"));
                }
            };
            new AskAgainDialog(activity, "确定踢出？", "确定", new AskAgainDialog.OnAskListener() {

                @Override
                public void onSure() {
                    // Disabled only after confirmation; cancelling leaves v clickable and reports
                    // a failure carrying the cancel string.
                    v.setClickable(false);
                    if (event.equals("EVENT_IM")) {
                        // The target is "guqin_" plus the user id; event "EVENT_IM" selects IM,
                        // and any other value selects TIC.
                        LiveMessageSender.sendTextByIM("guqin_" + userId, RoomUserControl.KICK_ACTION, sendCallback);
                    } else {
                        LiveMessageSender.sendTextByTIC(activity, "guqin_" + userId, RoomUserControl.KICK_ACTION, sendCallback);
                    }
                }

                @Override
                public void onCancle() {
                    callback.onFailure(new Exception(activity.getResources().getString(R.string.cancle)));
                }
            }).show();
        }
    }


    /**
     * isShutup runs once a reply parses; onFailed runs only when the request itself fails.
     */
    public interface UserStatusCallback {
        void isShutup(boolean isShutup);

        void onFailed();
    }

}
