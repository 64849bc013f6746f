/*
 * Gathers the static steps of the account flows: input checks, form maps for password, SMS, token,
 * mobile and third-party sign-in, parsing of the login reply, and logout. The request methods only
 * send, handing the reply to the caller's DownloadCallback. The two handle methods parse such a
 * reply and, on success, call onLoginSuccess, which stores the user, fetches account info and then
 * closes the login screens. Most request methods make the commit view unclickable and the handle
 * methods make it clickable again, so a view passed through both stays disabled until a reply has
 * been handled.
 */
package com.evtetro.dygq.account;

import android.content.Intent;
import android.view.View;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.LoginIdActivity;
import com.evtetro.dygq.activity.LoginIdBindActivity;
import com.evtetro.dygq.activity.RegisteActivity;
import com.evtetro.dygq.activity.RegisterInfoActivity;
import com.evtetro.dygq.activity.SetAccountActivity;
import com.evtetro.dygq.activity.SmsCodeActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.login.LoginResultBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.evtetro.dygq.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class SocialLoginHelper {
    /**
     * TYPE_MOBILE and TYPE_EMAIL pick the empty-account prompt in validateRegisterInput;
     * TYPE_SMS_CODE as loginField makes an SMS code required and sends it through the slide-check
     * parameters.
     */
    public static final int TYPE_MOBILE = 10;
    public static final int TYPE_EMAIL = 11;
    public static final int TYPE_SMS_CODE = 20;
    public static final int TYPE_PASSWORD = 21;
    
    public static final int ACTION_LOGIN = 1;
    public static final int ACTION_REGISTER = 2;
    public static final int ACTION_BIND = 3;
    public static final int ACTION_UNBIND = 4;
    public static final int ACTION_RESET_PASSWORD = 5;
    public static final int ACTION_SET_ACCOUNT = 6;
    public static final int ACTION_FORGET = 7;
    
    // Broadcast actions
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String EMAIL_NEED_MASK = "EMAIL_NEED_MASK";
    /**
     * LOGIN_SUCCESS is broadcast by onLoginSuccess once account info arrives; USER_EXIST is
     * broadcast by logout after local user data is cleared.
     */
    public static final String USER_EXIST = "USER_EXIST";

    /**
     * Handle login/register/bind result from API
     */
    public static void handleLoginResult(final BaseActivity activity, final View commitView, 
                                        String resultStr, int way) {
        // Re-enabled before parsing, so the button works again even when the reply is empty or not
        // a success.
        if (commitView != null) {
            commitView.setClickable(true);
        }
        // Gson returns null for an empty body, which ends here with no message; malformed JSON
        // throws out of this method, since nothing here catches it.
        final LoginResultBean resultBean = new Gson().fromJson(resultStr, LoginResultBean.class);
        if (resultBean == null) {
            return;
        }
        // Success needs error "0", a data object and a non-empty auth token; any other reply only
        // shows the server message.
        if (resultBean.getError().equals("0") && resultBean.getData() != null
                && CommonUtil.isValidString(resultBean.getData().getAuth())) {
            // Login success
            onLoginSuccess(activity, resultBean.getData(), way);
        } else {
            CommonUtil.showShortToast(activity, resultBean.getMsg());
        }
    }

    /**
     * Handle third-party login result
     */
    public static void handleThirdPartyResult(final View commitView, final String resultStr,
                                            final BaseActivity activity, FileDownloader.DownloadCallback callbackUI, final int way) {
        LogUtils.log("result:" + resultStr);
        if (commitView != null) {
            commitView.setClickable(true);
        }
        try {
            // Unlike handleLoginResult, parse errors are caught here: they are reported to
            // analytics together with the raw reply and passed to callbackUI as a failure.
            final LoginResultBean resultBean = new Gson().fromJson(resultStr, LoginResultBean.class);
            if (resultBean == null) {
                return;
            }
            // Here success is signalled by error "1", not "0" as in handleLoginResult, together
            // with a data object and a non-empty auth token.
            if (resultBean.getError().equals("1") && resultBean.getData() != null
                    && CommonUtil.isValidString(resultBean.getData().getAuth())) {
                // Save login info and fetch account info
                onLoginSuccess(activity, resultBean.getData(), way);
            } else {
                if (CommonUtil.isValidString(resultBean.getMsg())) {
                    CommonUtil.showShortToast(activity, resultBean.getMsg());
                }
                // Any reply that is not a success becomes a failure carrying the
                // R.string.nobangaccount message, after the server message, if non-empty, has been
                // shown.
                if (callbackUI != null) {
                    callbackUI.onFailure(new Exception(activity.getString(R.string.nobangaccount)));
                }
            }
        } catch (Exception e) {
            // Report exception and error message
            MobclickAgent.reportError(activity, e);
            MobclickAgent.reportError(activity, resultStr);
            if (callbackUI != null) {
                callbackUI.onFailure(new Exception("第三方登录接口异常！"));
            }
        }
    }

    /**
     * Validate login input
     */
    public static boolean validateLoginInput(final BaseActivity activity, boolean needMask,
                                            int loginField, String name, String password, String smsCode) {
        // Checks run in a fixed order and stop at the first failure, showing a single toast and
        // returning false; the network is checked before any field.
        if (!CommonUtil.isNetworkAvailable(activity)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.error) + activity.getString(R.string.noNet));
            return false;
        }
        if (!CommonUtil.isValidString(name)) {
            CommonUtil.showShortToast(activity,
                    activity.getString(needMask ? R.string.input_account : R.string.input_username));
            return false;
        }
        if (!CommonUtil.isValidString(password)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_password));
            return false;
        }
        // The SMS code is required only when loginField is TYPE_SMS_CODE; a password is required
        // in every mode.
        if (loginField == TYPE_SMS_CODE && !CommonUtil.isValidString(smsCode)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_code));
            return false;
        }
        return true;
    }

    /**
     * Validate register input
     */
    public static boolean validateRegisterInput(final BaseActivity activity, final View commitView, int AccountType,
                                               String account, String pwd, String pwd2, String username, String smsCode) {
        if (!CommonUtil.isNetworkAvailable(activity)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.error) + activity.getString(R.string.noNet));
            return false;
        }
        if (!CommonUtil.isValidString(account)) {
            // An account type other than TYPE_MOBILE or TYPE_EMAIL still fails here, but with no
            // toast.
            if (AccountType == TYPE_MOBILE) {
                CommonUtil.showShortToast(activity, activity.getString(R.string.input_mobile));
            } else if (AccountType == TYPE_EMAIL) {
                CommonUtil.showShortToast(activity, activity.getString(R.string.input_email));
            }
            return false;
        }
        if (!CommonUtil.isValidString(pwd)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_password));
            return false;
        }
        if (!CommonUtil.isValidString(pwd2)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_password2));
            return false;
        }
        // Reached only after both passwords passed the non-empty checks; a mismatch, e.g. "abc1"
        // against "abc2", stops registration before username and code are looked at.
        if (!pwd.equals(pwd2)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_samepassword));
            return false;
        }
        if (!CommonUtil.isValidString(username)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_username));
            return false;
        }
        if (!CommonUtil.isValidString(smsCode)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.input_code));
            return false;
        }
        return true;
    }

    /**
     * Notify the server of the logout
     */
    private static void callLogoutApi(BaseActivity activity) {
        // The reply is only logged and failures are ignored, so the local logout in logout()
        // proceeds whatever the server answers.
        String url = ApiUrls.appendUserParams(activity, ApiUrls.logoutUrl());
        LogUtils.log("url:" + url);
        activity.requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                LogUtils.log("result:" + result);
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, null, CacheMode.NO_CACHE);
    }

    /**
     * Close all login-related activities
     */
    public static void closeLoginActivities() {
        // When ActivityStack returns a previous activity it is cast to BaseActivity, so any other
        // activity type there would throw, and openDownloads runs on it before the login screens
        // are finished.
        BaseActivity activity = (BaseActivity) ActivityStack.getPreviousActivity();
        if (activity != null) {
            activity.openDownloads();
        }
        // One finishFirst call per screen class that can take part in a login, register or bind
        // flow; a new screen of that kind stays open after login unless it is added here.
        ActivityStack.finishFirst(LoginActivityV1.class);
        ActivityStack.finishFirst(SmsCodeActivity.class);
        ActivityStack.finishFirst(SetAccountActivity.class);
        ActivityStack.finishFirst(RegisterInfoActivity.class);
        ActivityStack.finishFirst(LoginIdActivity.class);
        ActivityStack.finishFirst(RegisteActivity.class);
        ActivityStack.finishFirst(WXEntryActivity.class);
        ActivityStack.finishFirst(LoginIdBindActivity.class);
    }

    /**
     * Post account and code to the SMS check endpoint
     */
    public static void requestSmsCode(final BaseActivity activity, final View commitView,
                                     String account, String code, FileDownloader.DownloadCallback callbackUI) {
        if (!CommonUtil.isNetworkAvailable(activity)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.error) + activity.getString(R.string.noNet));
            return;
        }
        // LinkedHashMap keeps the form fields in insertion order; field is fixed to mobile and app
        // to 1.
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("account", account);
        maps.put("code", code);
        maps.put("app", "1");
        maps.put("field", "mobile");
        if (commitView != null) {
            // Disabled only once the network check has passed; nothing here re-enables it, that is
            // left to whatever handles the reply in callbackUI.
            commitView.setClickable(false);
        }
        activity.requestWithCacheMode(ApiUrls.smsCheckUrl(), callbackUI, maps, CacheMode.NO_CACHE);
    }

    /**
     * Validate and initiate login request
     */
    public static void requestLogin(final BaseActivity activity, final View commitView, final boolean needMask,
                                   final int loginField, final String name, final String password,
                                   final String smsCode, final FileDownloader.DownloadCallback callbackUI) {
        // On invalid input validateLoginInput has already shown a toast, and the commit view stays
        // clickable because it is disabled only further down.
        if (!validateLoginInput(activity, needMask, loginField, name, password, smsCode)) {
            return;
        }
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("account", name);
        maps.put("password", password);
        if (loginField == TYPE_SMS_CODE) {
            // In SMS mode the code is not sent as a plain field but added by
            // SlideCheckParams.addCheckParams.
            SlideCheckParams.addCheckParams(maps, smsCode);
        }
        maps.put("app", "1");
        // needMask sends the account as a mobile number, otherwise as a username.
        maps.put("field", needMask ? "mobile" : "username");
        if (commitView != null) {
            commitView.setClickable(false);
        }
        activity.requestWithCacheMode(ApiUrls.loginCheckUrl(), callbackUI, maps, CacheMode.NO_CACHE);
    }

    /**
     * Request with token
     */
    public static void loginWithToken(final BaseActivity activity, String token,
                                     final FileDownloader.DownloadCallback callbackUI) {
        // No network check and no view handling: the token is posted unchanged and the reply goes
        // straight to callbackUI.
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("token", token);
        activity.requestWithCacheMode(ApiUrls.getMobileUrl(), callbackUI, maps, CacheMode.NO_CACHE);
    }

    /**
     * Bind mobile number
     */
    public static void bindMobile(final BaseActivity activity, String mobile, String token,
                                 final FileDownloader.DownloadCallback callbackUI) {
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("token", token);
        maps.put("mobile", mobile);
        activity.requestWithCacheMode(ApiUrls.verifyMobileUrl(), callbackUI, maps, CacheMode.NO_CACHE);
    }

    /**
     * Login with QQ
     */
    public static void loginWithQq(final boolean isFastBind, final BaseActivity activity, final View commitView,
                                  final String token, final String openid, final String expires,
                                  final String unionid, final FileDownloader.DownloadCallback callbackUI) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("access_token", token);
        params.put("openid", openid);
        params.put("expires_in", expires);
        params.put("unionid", unionid);
        String url = ApiUrls.qqCallbackUrl();
        UserBean userBean = UserDao.loadCurrentUser(activity);
        // Unless isFastBind, a stored user with non-empty uid and auth is appended to the callback
        // URL, so the server receives the current account together with the QQ token; without such
        // a user it is a plain third-party sign-in.
        if (!isFastBind && userBean != null && CommonUtil.isValidString(userBean.getUid())
                && CommonUtil.isValidString(userBean.getAuth())) {
            // Joined with ampersands and not URL-encoded, e.g. a uid of 42 and auth of abc give
            // url + "&uid=42&auth=abc".
            url = url + "&" + "uid" + "=" + userBean.getUid() + "&" + "auth" + "=" + userBean.getAuth();
        }
        LogUtils.log("url:" + url);
        LogUtils.log("openid:" + openid + ":" + expires + "unionid:" + unionid);
        // commitView must not be null here, unlike in the methods that check it first; this method
        // also posts through OkgoUtils.requestPost rather than the activity.
        commitView.setClickable(false);

        OkgoUtils.requestPost(activity, url, callbackUI, CacheMode.NO_CACHE, null, params);
    }

    /**
     * Handle successful login
     */
    public static void onLoginSuccess(final BaseActivity activity, UserBean accountInfoBean, int way) {
        // The login way and the user are stored before the account-info fetch starts.
        SettingsStore settingsStore = new SettingsStore(activity);
        settingsStore.setLoginWay(way);
        UserDao.saveUser(activity, accountInfoBean);
        // The analytics profile id is the uid, falling back to the auth token when the uid is
        // empty.
        String value = accountInfoBean.getUid();
        if (!CommonUtil.isValidString(value)) {
            value = accountInfoBean.getAuth();
        }
        MobclickAgent.onProfileSignIn(value);
        activity.fetchAccountInfo(new BaseActivity.AccountInfoCallback() {
            @Override
            public void onAccountInfo(AccountInfoBean accountInfoBean) {
                // Only after account info arrives is LOGIN_SUCCESS broadcast and the screens
                // closed; if the fetch never calls back, the current screen stays open.
                activity.sendBroadcast(new Intent(LOGIN_SUCCESS));
                activity.finish();
                closeLoginActivities();
            }
        });
    }

    /**
     * Post third party bind request
     */
    public static void postThirdPartyBind(final BaseActivity activity, final View commitView,
                                         String url, String token, String connectid, String unionid,
                                         String username, String password, String avatar,
                                         FileDownloader.DownloadCallback callbackUI, String clicaptchaCode,
                                         String mobile, String code) {
        if (!CommonUtil.isNetworkAvailable(activity)) {
            CommonUtil.showShortToast(activity, activity.getString(R.string.error) + activity.getString(R.string.noNet));
            return;
        }
        try {
            LinkedHashMap<String, String> maps = new LinkedHashMap<>();
            maps.put("token", token);
            maps.put("connectid", connectid);
            maps.put("username", username);
            maps.put("password", password);
            maps.put("avatar", avatar);
            maps.put("mobile", mobile);
            maps.put("code", code);
            // The slide-check parameters and unionid are added only when non-empty; every other
            // field is put even when its value is null or empty.
            if (CommonUtil.isValidString(clicaptchaCode)) {
                SlideCheckParams.addCheckParams(maps, clicaptchaCode);
            }
            if (CommonUtil.isValidString(unionid)) {
                maps.put("unionid", unionid);
            }
            if (commitView != null) {
                commitView.setClickable(false);
            }
            LogUtils.log("url:" + url);
            activity.requestWithCacheMode(url, callbackUI, maps, CacheMode.NO_CACHE);
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(activity, e);
        }
    }

    /**
     * Login with Weibo
     */
    public static void loginWithWeibo(final boolean isFastBind, final BaseActivity activity, final View commitView,
                                     final Oauth2AccessToken token, FileDownloader.DownloadCallback callbackUI) {
        // A null token returns at once, with no toast and the commit view left untouched.
        if (token == null) {
            return;
        }
        try {
            LinkedHashMap<String, String> maps = new LinkedHashMap<>();
            maps.put("uid", token.getUid());
            maps.put("access_token", token.getAccessToken());
            maps.put("expires_in", String.valueOf(token.getExpiresTime()));
            maps.put("refresh_token", token.getRefreshToken());
            String url = ApiUrls.weiboCallbackUrl();
            UserBean userBean = UserDao.loadCurrentUser(activity);
            // Same bind rule as loginWithQq: without isFastBind, a stored user with valid uid and
            // auth is appended to the Weibo callback URL.
            if (!isFastBind && userBean != null && CommonUtil.isValidString(userBean.getUid())
                    && CommonUtil.isValidString(userBean.getAuth())) {
                url = url + "&" + "uid" + "=" + userBean.getUid() + "&" + "auth" + "=" + userBean.getAuth();
            }
            commitView.setClickable(false);
            activity.requestWithCacheMode(url, callbackUI, maps, CacheMode.NO_CACHE);
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(activity, e);
        }
    }

    /**
     * Login with WeChat
     */
    public static void loginWithOpenId(boolean isFastBind, final BaseActivity activity, final String token,
                                      final String openid, final String unionid, final String expires,
                                      FileDownloader.DownloadCallback callbackUI) {
        try {
            // token, openid and expires must all be non-empty; unionid is optional and is put in
            // the form even when missing.
            if (!(CommonUtil.isValidString(token) && CommonUtil.isValidString(openid)
                    & CommonUtil.isValidString(expires))) {
                CommonUtil.showShortToast(activity, "授权信息异常，请尝试其他登录方式！");
                return;
            }
            LinkedHashMap<String, String> maps = new LinkedHashMap<>();
            maps.put("access_token", token);
            maps.put("openid", openid);
            maps.put("expires_in", expires);
            maps.put("unionid", unionid);
            String url = ApiUrls.weixinCallbackUrl();
            UserBean userBean = UserDao.loadCurrentUser(activity);
            if (!isFastBind && userBean != null && CommonUtil.isValidString(userBean.getUid())
                    && CommonUtil.isValidString(userBean.getAuth())) {
                // Same bind rule as the QQ and Weibo sign-ins, applied to the WeChat callback URL.
                url = url + "&" + "uid" + "=" + userBean.getUid() + "&" + "auth" + "=" + userBean.getAuth();
            }
            activity.requestWithCacheMode(url, callbackUI, maps, CacheMode.NO_CACHE);
        } catch (Exception e) {
            e.printStackTrace();
            // Only the exception's class name is reported here, not the exception itself.
            MobclickAgent.reportError(activity, e.getClass().getName());
        }
    }

    public static void startLogin(BaseActivity activity) {
        LoginActivityV1.start(activity);
    }

    /**
     * Logout user
     */
    public static void logout(BaseActivity activity) {
        // The logout URL is built with appendUserParams before UserDao.logout clears the local
        // user.
        callLogoutApi(activity);
        MobclickAgent.onProfileSignOff();
        UserDao.logout(activity);
        MyApp.setAccountInfo(null);
        // Broadcast last, after the account info has been reset to null, so receivers see the
        // logged-out state.
        activity.sendBroadcast(new Intent(SocialLoginHelper.USER_EXIST));
    }
}
