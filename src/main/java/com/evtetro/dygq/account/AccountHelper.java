/*
 * Wraps server availability checks for an account, email, mobile number and username, plus a local
 * mobile format check. Each remote check first rejects input that fails CommonUtil.isValidString
 * with a toast and sends no request. Otherwise it appends query parameters to an ApiUrls base and
 * passes the URL to BaseActivity.requestWithCallback. Account and username responses are turned
 * into a boolean for a listener here, while the email and mobile checks hand the raw response to
 * the caller's DownloadCallback. The uid variants add a uid parameter only when it is non-zero, so
 * the plain overloads pass 0.
 */
package com.evtetro.dygq.account;

import android.content.Context;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONObject;
import org.json.JSONTokener;

public class AccountHelper {

    /**
     * Receives false only when the server returned a data.code of "0", and true otherwise.
     */
    public interface AccountCheckListener {
        void onAccountResult(boolean valid);
    }

    //验证账号是否可用
    public static void checkAccount(BaseActivity activity, String account, AccountCheckListener checkListener) {
        if (!CommonUtil.isValidString(account)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_account));
        } else {
            String url = ApiUrls.checkAccountUrl() + "&account=" + account;
            activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.hideKeyboard(activity);
                    CommonUtil.showShortToast(activity, activity.getString(R.string.check_account) + activity.getString(R.string.dataerror));
                }

                @Override
                public void onResponse(String result) throws Exception {
                    // The cast throws ClassCastException if the body is not a JSON object, and
                    // that exception leaves onResponse without the listener being called.
                    JSONObject object = (JSONObject) new JSONTokener(result).nextValue();
                    String error = object.optString("error");
                    String errmsg = object.optString("msg");
                    JSONObject data = object.optJSONObject("data");
                    // data.code "0" gives false; any other code, a missing code, or a missing data
                    // object gives true. For example, {"data":{"code":"1"}} gives true.
                    if (data != null) {
                        String value = data.optString("code");
                        if (value != null && value.equals("0")) {
                            checkListener.onAccountResult(false);
                        } else {
                            checkListener.onAccountResult(true);
                        }
                    } else {
                        checkListener.onAccountResult(true);
                    }
                }
            });
        }
    }

    //验证邮箱是否可用
    public static void requestEmail(BaseActivity activity, String email, FileDownloader.DownloadCallback callback) {
        requestEmailWithUid(activity, email, 0, callback);
    }

    /**
     * A uid of 0 means no uid parameter; uid 15 adds "&uid=15" after the email.
     */
    public static void requestEmailWithUid(final BaseActivity activity, String email, int uid, FileDownloader.DownloadCallback callback) {
        if (!CommonUtil.isValidString(email)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_email));
        } else {
            String checkemailUrl = ApiUrls.checkEmailUrl() + "&email=" + email;
            if (uid != 0) {
                checkemailUrl += "&uid=" + uid;
            }
            activity.requestWithCallback(checkemailUrl, callback);
        }
    }

    //检查手机号码是否合法
    public static boolean isValidMobile(Context context, String phone) {
        // A null phone fails without a toast. A wrong length toasts before the regex runs, so a
        // 10-digit number never reaches PHONE_REGEX.
        if (phone == null) {
            return false;
        }

        if (phone.length() != 11) {
            CommonUtil.showShortToast(context, "请输入11位手机号码");
            return false;
        } else {
            String re = CommonUtil.PHONE_REGEX;
            // String.matches requires the whole string to match the pattern, not just a part of
            // it.
            if (!phone.matches(re)) {
                CommonUtil.showShortToast(context, "");
                return false;
            }
            return true;
        }
    }

    public static void checkMobile(final BaseActivity activity, String mobile, final FileDownloader.DownloadCallback callback) {
        if (!CommonUtil.isValidString(mobile)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_mobile));
        } else {
            String checkUrl =  ApiUrls.checkMobileUrl();
            // Unlike the other checks, user parameters from the activity are added before the
            // mobile parameter, so mobile ends up last in the query.
            checkUrl =  ApiUrls.appendUserParams(activity, checkUrl);

            checkUrl += "&mobile=" + mobile;
            // The wrapper only logs the response and forwards both outcomes unchanged to the
            // caller's callback.
            activity.requestWithCallback(checkUrl, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(String result) throws Exception {
                    LogUtils.log("result:" + result);
                    callback.onResponse(result);
                }
            });
        }
    }


    /**
     * Receives true only when the response's error field equals "0".
     */
    public interface UsernameCheckListener {
        void onCheck(boolean valid);
    }

    //验证用户名是否可用
    public static void checkUsername(BaseActivity activity, View commitView, String username, UsernameCheckListener checkListener) {
        checkUsernameWithUid(activity, commitView, username, 0, checkListener);
    }

    public static void checkUsernameWithUid(final BaseActivity activity, final View commitView, String username, int uid, final UsernameCheckListener checkListener) {
        if (!CommonUtil.isValidString(username)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_username));
        } else {
            String url = ApiUrls.checkUsernameUrl() + "&username=" + username;
            if (uid != 0) {
                url += "&uid=" + uid;
            }
            LogUtils.log("url:" + url);
            activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.hideKeyboard(activity);
                    CommonUtil.showShortToast(activity, activity.getString(R.string.dataerror));
                    // Unlike checkAccount, a failure here still reports false, so the caller
                    // always gets an answer.
                    checkListener.onCheck(false);
                }

                @Override
                public void onResponse(String result) {
                    // Parse errors, including a body that is not an object, go to onFailure, so a
                    // malformed body gets the same toast and false as a network failure.
                    try {
                        LogUtils.log("result:" + result);
                        JSONObject object = (JSONObject) new JSONTokener(result).nextValue();

                        String error = object.optString("error");
                        String errmsg = object.optString("msg");
                        // A missing error key reads as a value other than "0", so it counts as
                        // unavailable, and the msg is shown.
                        if (error.equals("0")) {
                            checkListener.onCheck(true);
                        } else {
                            checkListener.onCheck(false);
                            CommonUtil.hideKeyboard(activity);
                            CommonUtil.showShortToast(activity, errmsg);
                        }
                    } catch (Exception e) {
                        onFailure(e);
                    }
                }
            });
        }
    }
}
