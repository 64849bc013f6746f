/*
 * Runs the login screen: one-tap login with the device's own number through the gateway auth
 * helper, SMS-code login for a typed mobile number, and third-party login through WeChat, Weibo
 * and QQ, plus links to the other login screens and the policy pages. onCreate binds the layout
 * first, then initPhoneAuth builds the auth helper, the agreement dialog and the input watcher,
 * and finally a broadcast receiver is registered for tokens and results coming back from other
 * screens. SMS and third-party logins are gated by the agreed flag; when it is false, the click
 * handler stores pendingAction and needsAgreementAction and shows the agreement dialog, whose
 * confirm replays the stored action. The loginType and tokenVerified fields decide how the auth
 * helper's callbacks are routed. The token, openid and profile fields carry data from the SDK
 * callbacks through the HTTP requests to the bind and register screens.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.login.LoginLogoBean;
import com.evtetro.dygq.bean.gson.login.LoginResultBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.databinding.LoginBinding;
import com.evtetro.dygq.dialog.PrivacyDialog;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The public no-argument on...Click, toggleAgreement and clearPhoneInput methods are never called
 * inside this class; initPhoneAuth hands this activity to the binding through setLoginActivity.
 * currentActivity, requestWithCallback, finishWithAnim and getStatusBarHeight come from the
 * superclass.
 */
public class LoginActivityV1 extends ImmesionThemeActivity {
    /**
     * Value of the "action" extra set by startJoinClass. When it is present, readIntentExtras
     * keeps the room extras and a LOGIN_SUCCESS broadcast sends the user into that live room.
     */
    public static final String JOIN_CLASS_ACTION = "JOIN_CLASS";

    /**
     * Assigned in onCreate before initPhoneAuth runs. Every callback below dereferences it, so
     * nothing that touches the UI may run before setContentView.
     */
    private LoginBinding binding;
    // 是否同意协议
    private boolean agreed = false;
    // 阿里认证
    private PhoneNumberAuthHelper phoneAuthHelper;
    // 是否是一键登录方式
    private int loginType = 0;
    // 阿里云认证，当前环境是否可用
    private boolean tokenVerified = false;
    /**
     * Mobile number last read from the input, by onSmsLoginClick or by the one-tap failure
     * fallback. The agreement dialog's confirm and the bindMobile request reuse it, so it must be
     * set before either runs.
     */
    private String phoneNumber;
    /**
     * Raw "action" extra. It is compared with JOIN_CLASS_ACTION both when reading extras and on
     * LOGIN_SUCCESS.
     */
    private String intentAction;
    /**
     * These four stay null unless the activity was opened by startJoinClass. They are passed
     * unchanged to LiveEntryHelper.enterLive.
     */
    private String roomId;
    private String teacherUid;
    private String joinState;
    private String joinMode;
    // 登录配置
    private SettingsStore loginConfig;
    /**
     * Stays -1 when the dialog is opened for SMS or one-tap login. The switch in onConfirm has no
     * case for -1, and it is only read when needsAgreementAction is true.
     */
    private int pendingAction = -1; // 1 微信 2微博 3qq登录
    /**
     * Created in initPhoneAuth during onCreate. onResume runs afterwards and calls enableButtons
     * on it, so it is never null there.
     */
    private PrivacyDialog agreementDialog;
    // QQ 登录
    private Tencent tencent;
    /**
     * Token, expiry and openid come from the QQ SDK response in onQqTokenReceived. unionId is
     * filled later from the graph request in fetchQqOpenId.
     */
    private String qqAccessToken;
    private String qqOpenId;
    private String qqExpiresIn;
    private String unionId;
    // 微信登录
    private String wxAccessToken;
    private String wxUnionId;
    private String wxOpenId;
    /**
     * True when the dialog was opened from a third-party button and false when it was opened from
     * the SMS or one-tap path. It selects the branch in the dialog's onConfirm.
     */
    private boolean needsAgreementAction = false;
    // 微博登录
    String weiboScreenName;
    String weiboAvatarUrl;
    /**
     * Null until the first Weibo authorisation completes. Both the bind callback and the
     * IMG_CHECK_SUCCESS broadcast dereference it.
     */
    private Oauth2AccessToken weiboToken;

    /**
     * Starts the QQ chain. qqAuthListener passes the token to onQqTokenReceived, then
     * fetchQqOpenId gets the union id and calls SocialLoginHelper.loginWithQq, whose result lands
     * in qqBindCallback.
     */
    private void loginByQq() {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", currentActivity);
        }
        // The loading view stays up until one of the later callbacks in the chain hides it.
        binding.loadingView.show("正在登陆");
        tencent.login(this, "get_simple_userinfo", qqAuthListener);
    }

    /**
     * Weibo login goes through Umeng rather than the Weibo SDK directly. Results only reach
     * umAuthListener because onActivityResult forwards them to UMShareAPI.
     */
    private void loginByWeibo() {
        binding.loadingView.show("正在登陆");
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.getPlatformInfo(currentActivity, SHARE_MEDIA.SINA, umAuthListener);
    }

    /**
     * The WeChat reply does not come back to this method. The token reaches this activity only
     * through the GET_WX_TOKEN broadcast handled by wxReceiver, which is also where the loading
     * view is shown.
     */
    private void loginByWeixin() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (iwxapi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            //授权读取用户信息
            req.scope = "snsapi_userinfo";
            //自定义信息
            req.state = "dygq12356";
            //向微信发送请求
            iwxapi.sendReq(req);
        } else {
            CommonUtil.showShortToast(currentActivity, "未安装微信");
        }
    }

    /**
     * Calls the QQ graph "me" endpoint with unionid=1 for the token just received. Only the
     * unionid is read from the reply, because the openid is already known from the login response.
     */
    private void fetchQqOpenId() {
        requestWithCallback("https://graph.qq.com/oauth2.0/me?access_token=" + qqAccessToken
                        + "&unionid=1",
                new FileDownloader.DownloadCallback() {

                    @Override
                    public void onFailure(Exception e) {
                        binding.loadingView.hide();
                    }

                    @Override
                    public void onResponse(String s) throws Exception {
                        // The reply is text wrapped around one JSON object. Everything from the
                        // first "{" through the first "}" is kept, e.g. callback(
                        // {"openid":"b","unionid":"c"} ); becomes {"openid":"b","unionid":"c"}.
                        // This only works while the object has no nested braces, and if no brace
                        // is present substring throws.
                        String json = s.substring(s.indexOf("{"), s.indexOf("}") + 1);
                        JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
                        // getString throws if the key is absent, so a reply without unionid never
                        // reaches loginWithQq.
                        unionId = jsonObject.getString("unionid");
                        // All three values from onQqTokenReceived must be non-empty. Otherwise the
                        // loading view is hidden and nothing is shown to the user.
                        if (!TextUtils.isEmpty(qqAccessToken) && !TextUtils.isEmpty(qqExpiresIn) && !TextUtils.isEmpty(qqOpenId)) {
                            // Loading the token and openid into the Tencent instance is what lets
                            // fetchQqUserInfo later pass isSessionValid and build its UserInfo
                            // from getQQToken.
                            tencent.setAccessToken(qqAccessToken, qqExpiresIn);
                            tencent.setOpenId(qqOpenId);
                            SocialLoginHelper.loginWithQq(true, currentActivity, binding.qqLayout, qqAccessToken, qqOpenId,
                                    qqExpiresIn, unionId, qqBindCallback);
                        } else {
                            binding.loadingView.hide();
                        }
                    }
                });
    }

    /**
     * The room extras are read only for the join-class action, so a plain login leaves them null.
     */
    private void readIntentExtras() {
        intentAction = getIntent().getStringExtra("action");
        if (intentAction != null && intentAction.equals(JOIN_CLASS_ACTION)) {
            roomId = getIntent().getStringExtra("roomid");
            teacherUid = getIntent().getStringExtra("teacher_uid");
            joinState = getIntent().getStringExtra("state");
            joinMode = getIntent().getStringExtra("mode");
        }
    }

    /**
     * The auth helper is built only when SettingsStore reports the privacy terms as agreed.
     * Otherwise phoneAuthHelper stays null, and onOneKeyLoginClick, onSmsLoginClick and the
     * dialog's confirm all check for that null before using it.
     */
    private void initPhoneAuth() {
        loginConfig = new SettingsStore(currentActivity);
        loadLogo();
        readIntentExtras();
        if (loginConfig.isPrivacyAgreed()) {
            // One listener serves two requests, told apart by loginType. A value of 1 means
            // getLoginToken from onOneKeyLoginClick, and 2 means getVerifyToken for a typed
            // number. Each result string is parsed into a map of string fields.
            phoneAuthHelper = PhoneNumberAuthHelper.getInstance(currentActivity, new TokenResultListener() {
                @Override
                public void onTokenFailed(String s) {
                    binding.loadingView.hide();
                    // Re-enables whichever button the caller disabled before it started the
                    // request.
                    if (loginType == 1) {
                        binding.loginBjhmButton.setClickable(true);
                    } else if (loginType == 2) {
                        binding.loginButton.setClickable(true);
                    }
                    Gson gson = new Gson();
                    Map<String, String> gsonMap = gson.fromJson(s,
                            new TypeToken<Map<String, String>>() {
                            }.getType());
                    // The fallback applies only to the one-tap path after a usable environment was
                    // seen. A failure code not starting with "7" turns one-tap off for this
                    // screen: the button is hidden and the flag is cleared, and the typed number
                    // goes to the SMS code screen. Codes starting with "7" leave one-tap
                    // available.
                    if (tokenVerified) {
                        if (loginType == 1) {
                            if (gsonMap.get("code") != null
                                    && !(gsonMap.get("code")).startsWith("7")) {
                                tokenVerified = false;
                                binding.loginBjhmButton.setVisibility(View.GONE);
                                phoneNumber = binding.mobileInput.getText().toString();
                                if (AccountHelper.isValidMobile(currentActivity, phoneNumber)) {
                                    // Mode 0 is used here. The SMS-login paths below pass 1.
                                    SmsCodeActivity.start(currentActivity, phoneNumber, 0);
                                } else {
                                    CommonUtil.showShortToast(currentActivity, "请输入手机号，使用手机号码登录");
                                }

                            }
                        }

                    }
                    // Runs for every failure, whatever the code or branch.
                    phoneAuthHelper.quitLoginPage();
                }

                @Override
                public void onTokenSuccess(String s) {
                    Gson gson = new Gson();
                    Map<String, String> gsonMap = gson.fromJson(s,
                            new TypeToken<Map<String, String>>() {
                            }.getType());
                    String code = gsonMap.get("code");
                    // "600024" is the only result that sets tokenVerified and shows the one-tap
                    // button. "600000" is the only one that carries a token to exchange with the
                    // backend, and any other code is ignored here.
                    if ("600024".equals(code)) {
                        binding.loginBjhmButton.setVisibility(View.VISIBLE);
                        tokenVerified = true;
                    } else if ("600000".equals(code)) {
                        phoneAuthHelper.quitLoginPage();
                        String token = gsonMap.get("token");
                        if (loginType == 1) {
                            // One-tap path: the backend answers with error "0" to log in, "1" to
                            // show its message, and "2" for a number that is not registered, which
                            // goes to the register screen.
                            SocialLoginHelper.loginWithToken(currentActivity, token, new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    binding.loadingView.hide();
                                    binding.loginBjhmButton.setClickable(true);
                                    CommonUtil.showShortToast(currentActivity, "登陆失败：" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    LoginResultBean resultBean = new Gson().fromJson(response, LoginResultBean.class);
                                    if (resultBean != null) {
                                        if ("0".equals(resultBean.getError())) {
                                            // The same value 7 is passed to onLoginSuccess by the
                                            // bindMobile path below.
                                            SocialLoginHelper.onLoginSuccess(currentActivity, resultBean.getData(), 7);
                                        } else if ("1".equals(resultBean.getError())) {
                                            CommonUtil.showShortToast(currentActivity, "登陆失败," + resultBean.getMsg());
                                            //登录失败
                                            binding.loadingView.hide();
                                            binding.loginBjhmButton.setClickable(true);
                                        } else if ("2".equals(resultBean.getError())) {
                                            // 手机号未注册
                                            binding.loadingView.hide();
                                            binding.loginBjhmButton.setClickable(true);
                                            UserBean userBean = resultBean.getData();
                                            if (userBean != null) {
                                                // The register screen gets the mobile and code
                                                // returned by the backend. If the data is null, the
                                                // loading view is already hidden and the user simply
                                                // stays on this screen.
                                                RegisterInfoActivity.startRegister(currentActivity, false,
                                                        userBean.getMobile(), userBean.getCode(), null);
                                            }
                                        }

                                    } else {
                                        binding.loadingView.hide();
                                    }
                                }
                            });
                        } else if (loginType == 2) {
                            // Verify path: the token is checked against the typed phoneNumber.
                            // Error "1" sends the user to SMS code entry in mode 1, and unknown
                            // codes only hide the loading view.
                            SocialLoginHelper.bindMobile(currentActivity, phoneNumber, token, new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    binding.loadingView.hide();
                                    binding.loginButton.setClickable(true);
                                    CommonUtil.showShortToast(currentActivity, "登陆失败：" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    LoginResultBean resultBean = new Gson().fromJson(response, LoginResultBean.class);
                                    if (resultBean != null) {
                                        if ("0".equals(resultBean.getError())) {
                                            // 手机号已经注册，登陆成功
                                            SocialLoginHelper.onLoginSuccess(currentActivity, resultBean.getData(), 7);
                                        } else if ("1".equals(resultBean.getError())) {
                                            // 需要输入短信验证码
                                            binding.loadingView.hide();
                                            SmsCodeActivity.start(currentActivity, phoneNumber, 1);
                                        } else if ("2".equals(resultBean.getError())) {
                                            // 手机号未注册
                                            binding.loadingView.hide();
                                            UserBean userBean = resultBean.getData();
                                            if (userBean != null) {
                                                RegisterInfoActivity.startRegister(currentActivity, false,
                                                        userBean.getMobile(), userBean.getCode(), null);
                                            }
                                        } else {
                                            binding.loadingView.hide();
                                        }
                                    }
                                }
                            });
                        }


                    }
                }
            });
            // 密钥
            phoneAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
            // 检查线上配置
            phoneAuthHelper.checkEnvAvailable(2);
            // The narrower screen side in pixels becomes the privacy alert width in dp. For
            // example, 1080x2340 px gives 1080 px, which is 360 dp at a density of 3.
            int[] screenSize = CommonUtil.getScreenSize(currentActivity);
            int minValue = Math.min(screenSize[0], screenSize[1]);
            // Vertical offsets stack downward in order: logo 96, number 222, slogan 266, button
            // 316, switch text 386. Changing one may require moving the others. The two privacy
            // links use the same URLs as onUserAgreementClick and onPrivacyClick.
            phoneAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    // 状态栏设置
                    .setStatusBarColor(Color.WHITE)
                    .setNavColor(Color.WHITE)
                    .setNavText("")
                    .setNavReturnImgDrawable(getDrawable(R.drawable.dengluzhuce_fanhui))
                    .setLogoImgDrawable(getDrawable(R.drawable.dengluzhuce_yijiandenglu_logo))
                    // 设置logo的偏移量，正数为向下偏移，负数为向上偏移
                    .setLogoOffsetY(96)
                    // 设置号码栏的纵向偏移，单位是dp
                    .setNumFieldOffsetY(222)
                    .setSloganOffsetY(266)
                    .setSloganTextColor(0xFF999999)
                    .setSloganTextSizeDp(12)
                    .setNumberColor(0xFF333333)
                    .setNumberSizeDp(28)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnOffsetY(316)
                    .setLogBtnMarginLeftAndRight(28)
                    .setLogBtnHeight(50)
                    // 切换账号字体颜色
                    .setSwitchAccTextColor(0xFF666666)
                    .setSwitchAccTextSizeDp(13)
                    .setSwitchAccText("切换其他登录方式")
                    .setSwitchOffsetY(386)
                    .setLogBtnBackgroundDrawable(getDrawable(R.drawable.yijiandenglu_anniu))
                    .setAppPrivacyOne("《用户协议》", ApiUrls.categoryList231Url())
                    .setAppPrivacyTwo("《隐私协议》", ApiUrls.categoryList154Url())
                    // 设置隐私栏中协议名称的颜色
                    .setAppPrivacyColor(0xFF999999, 0xFF1171E1)
                    // CheckBox属性设置
                    .setUncheckedImgDrawable(getDrawable(R.drawable.dengluzhuce_xieyi_weigouxuan))
                    .setCheckedImgDrawable(getDrawable(R.drawable.dengluzhuce_xieyi_yigouxuan))
                    .setCheckBoxHeight(13).setCheckBoxWidth(13)
                    // 隐私协议栏属性设置
                    .setPrivacyTextSize(13)
                    .setPrivacyBefore("我已阅读并同意")
                    .setPrivacyOperatorIndex(2)
                    .setPrivacyEnd("并授权统一认证使用本机号码，未注册手机登录后将自动创建账号")
                    .setPrivacyConectTexts(new String[]{" ", " ", " "})
                    .setProtocolGravity(Gravity.LEFT)
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setCheckBoxMarginTop(3)
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertCornerRadiusArray(new int[]{20, 20, 0, 0})
                    .setPrivacyAlertBefore(" ")
                    .setPrivacyAlertEnd(" ")
                    .setPrivacyAlertAlignment(80)
                    .setPrivacyAlertTitleContent("请阅读并同意以下条款")
                    .setPrivacyAlertWidth(DensityUtils.pxToDp(currentActivity, minValue))
                    .setPrivacyAlertHeight(235)
                    .setPrivacyAlertBtnHeigth(44)
                    .setPrivacyAlertBtnWidth(276)
                    .setPrivacyAlertBtnTextColor(Color.WHITE)
                    .setPrivacyAlertContentColor(0xFFA31F24)
                    .setPrivacyAlertContentHorizontalMargin(50)
                    .setPrivacyAlertContentVerticalMargin(30)
                    .setPrivacyAlertBtnHorizontalMargin(50)
                    .setPrivacyAlertBtnVerticalMargin(15)
                    .setPrivacyAlertBtnBackgroundImgDrawable(getDrawable(R.drawable.yijiandenglu_yinsixieyi_anniu))
                    .setPrivacyAlertBtnTextSize(15)
                    .setPrivacyAlertBtnContent("同意并继续")
                    .setPrivacyAlertCloseImagDrawable(getDrawable(R.drawable.yinsixieyi_tanchuang_guanbi))
                    .create());
        }
        // 账号输入框内容改变监听
        binding.mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only changes appearance: bold text, a clear icon and full opacity for a
                // valid string, otherwise 0.4 alpha. The button stays clickable, and
                // onSmsLoginClick does its own validation.
                if (s != null) {
                    if (CommonUtil.isValidString(s.toString())) {
                        binding.mobileInput.setTypeface(Typeface.DEFAULT_BOLD);
                        binding.clearMobile.setVisibility(View.VISIBLE);
                        binding.loginButton.setAlpha(1.0f);
                    } else {
                        binding.mobileInput.setTypeface(Typeface.DEFAULT);
                        binding.clearMobile.setVisibility(View.GONE);
                        binding.loginButton.setAlpha(0.4f);
                    }
                }
            }
        });
        // On confirm, either the stored third-party login is replayed, or the SMS path continues
        // exactly as in the agreed branch of onSmsLoginClick, using the phoneNumber that method
        // stored before opening the dialog.
        agreementDialog = new PrivacyDialog(currentActivity, new PrivacyDialog.AgreementCallback() {
            @Override
            public void onConfirm() {
                if (needsAgreementAction) {
                    // 第三方登录
                    switch (pendingAction) {
                        case 1:
                            // 登录微信
                            loginByWeixin();
                            break;
                        case 2:
                            // 登录微博
                            loginByWeibo();
                            break;
                        case 3:
                            // qq 登录
                            loginByQq();
                            break;
                    }
                } else {
                    if (tokenVerified && phoneAuthHelper != null) {
                        loginType = 2;
                        binding.loadingView.show("号码认证中");
                        phoneAuthHelper.getVerifyToken(5000);
                    } else {
                        SmsCodeActivity.start(currentActivity, phoneNumber, 1);
                    }
                }
            }
        });
        // All five shortcut icons are hidden first, then at most one is shown for the configured
        // way. Ways 1 and 2 share the password icon, and any other value leaves all five hidden.
        binding.wayByNameIcon.setVisibility(View.GONE);
        binding.wayByPwdIcon.setVisibility(View.GONE);
        binding.wayByWbIcon.setVisibility(View.GONE);
        binding.wayByWxIcon.setVisibility(View.GONE);
        binding.wayByQqIcon.setVisibility(View.GONE);
        switch (loginConfig.getLoginWay()) {
            // 根据配置选择常用登录方式
            case 6:
                binding.wayByWbIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.wayByQqIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.wayByWxIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                binding.wayByPwdIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.wayByNameIcon.setVisibility(View.VISIBLE);
                break;
        }

        // Hands this activity to the binding so the layout can reach the public click methods.
        binding.setLoginActivity(this);
    }

    /**
     * Fetches a server logo and swaps it in only when error is 0 and the logo string is valid.
     * Parse errors are swallowed and no failure handler is set, so the layout's default logo stays
     * in every other case.
     */
    private void loadLogo() {
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.loginLogoUrl());
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    LoginLogoBean logoBean = new Gson().fromJson(response, LoginLogoBean.class);
                    if (logoBean != null && logoBean.getError() == 0 && logoBean.getData() != null &&
                            CommonUtil.isValidString(logoBean.getData().getLogo())) {
                        ImageLoader.loadWithListener(currentActivity, logoBean.getData().getLogo(),
                                binding.logoImage, R.drawable.rec_transparent, null);
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Runs only when both the WeChat token and openid are valid strings. It reads nickname and
     * headimgurl from the WeChat userinfo reply and opens the bind screen with type 5. A missing
     * key makes getString throw before the screen opens.
     */
    private void fetchWeixinUserInfo() {
        if (CommonUtil.isValidString(wxAccessToken) && CommonUtil.isValidString(wxOpenId)) {
            String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + wxAccessToken +
                    "&openid=" + wxOpenId;
            requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    binding.loadingView.hide();
                    CommonUtil.showShortToast(currentActivity, "获取用户信息异常~");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    binding.loadingView.hide();
                    JSONObject json = new JSONObject(response);
                    String nickName = json.getString("nickname");
                    String headImgUrl = json.getString("headimgurl");
                    LoginIdBindActivity.start(currentActivity, 5, wxAccessToken,
                            wxOpenId, wxUnionId, nickName, headImgUrl, null);
                }
            });
        }
    }

    /**
     * Receives the Weibo login request result. A transport failure restores wbLayout's
     * clickability, and the response is decoded by handleThirdPartyResult with type 6.
     */
    private final FileDownloader.DownloadCallback weiboBindCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            binding.loadingView.hide();
            binding.wbLayout.setClickable(true);
        }

        @Override
        public void onResponse(String response) {
            SocialLoginHelper.handleThirdPartyResult(binding.wbLayout, response, currentActivity, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    binding.loadingView.hide();
                    // A failure whose message contains the nobangaccount string means the Weibo
                    // account has no linked user, so the bind screen opens with the Weibo token,
                    // uid, screen name and avatar.
                    if (e.getMessage().contains(getString(R.string.nobangaccount))) {
                        LoginIdBindActivity.start(currentActivity, 6, weiboToken.getAccessToken(), weiboToken.getUid(),
                                null, weiboScreenName, weiboAvatarUrl, null);
                    }
                }

                @Override
                public void onResponse(String response) throws Exception {
                    LogUtils.log(response);
                }
            }, 6);
        }
    };

    /**
     * Receives the WeChat login result. No view is passed to handleThirdPartyResult, and type 5
     * matches the bind screen type used in fetchWeixinUserInfo.
     */
    private final FileDownloader.DownloadCallback wxLoginCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onResponse(String response) throws Exception {
            super.onResponse(response);
            // 先登录，如果需要创建，跳转创建
            SocialLoginHelper.handleThirdPartyResult(null, response, currentActivity, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    // An unlinked account triggers a profile fetch before binding. Any other
                    // failure just hides the loading view.
                    if (e.getMessage().contains(getString(R.string.nobangaccount))) {
                        fetchWeixinUserInfo();
                    } else {
                        binding.loadingView.hide();
                    }
                }

                @Override
                public void onResponse(String response) throws Exception {

                }
            }, 5);

        }
    };

    private final UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The Umeng profile keys are copied under the names that
            // Oauth2AccessToken.parseAccessToken reads, so the Weibo token object can be built
            // from a Bundle.
            Bundle bundle = new Bundle();
            bundle.putString("uid", data.get("uid"));
            bundle.putString("userName", data.get("name"));
            bundle.putString("access_token", data.get("access_token"));
            bundle.putString("refresh_token", data.get("refresh_token"));
            bundle.putString("expires_in", data.get("expires_in"));
            weiboScreenName = data.get("screen_name");
            weiboAvatarUrl = data.get("avatar_hd");
            weiboToken = Oauth2AccessToken.parseAccessToken(bundle);
            // The first argument is true and wbLayout is passed along; the result arrives in
            // weiboBindCallback.
            SocialLoginHelper.loginWithWeibo(true, currentActivity, binding.wbLayout, weiboToken, weiboBindCallback);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Both failure and cancel hide the loading view and show a long toast.
            binding.loadingView.hide();
            Toast.makeText(currentActivity, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            binding.loadingView.hide();
            Toast.makeText(currentActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    //QQ登录
    private final FileDownloader.DownloadCallback qqBindCallback = new FileDownloader.DownloadCallback() {
        // A transport failure re-enables qqLayout. The decoded result uses type 4, which matches
        // the bind screen type in messageHandler.
        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            binding.loadingView.hide();
            binding.qqLayout.setClickable(true);
        }

        @Override
        public void onResponse(String response) {
            //返回状态码等信息
            SocialLoginHelper.handleThirdPartyResult(binding.qqLayout, response, currentActivity, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    // Only the unlinked-account failure leads on, to fetchQqUserInfo. Other
                    // failures are not handled in this callback.
                    if (e.getMessage().contains(getString(R.string.nobangaccount))) {
                        fetchQqUserInfo();
                    }
                }

                @Override
                public void onResponse(String response) throws Exception {
                }
            }, 4);
        }
    };

    /**
     * Depends on fetchQqOpenId having set the token and openid on the Tencent instance, otherwise
     * isSessionValid fails and nothing is requested. The profile is packed on a new thread and
     * posted to messageHandler, which opens the bind screen.
     */
    private void fetchQqUserInfo() {
        if (tencent != null && tencent.isSessionValid()) {

            IUiListener listener = new IUiListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onComplete(final Object response) {

                    new Thread() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = (JSONObject) response;
                            Message msg = new Message();
                            HashMap<String, String> map = new HashMap<>();
                            // The avatar URL is read from figureurl_qq_2 but only when figureurl
                            // exists. optString returns an empty string if that second key is
                            // missing.
                            if (jsonObject.has("figureurl")) {
                                //获取头像的url
                                map.put("avatar", jsonObject.optString("figureurl_qq_2"));
                            }
                            if (jsonObject.has("nickname")) {
                                //获取昵称
                                map.put("username", jsonObject.optString("nickname"));
                            }
                            // 1 is the only what value that messageHandler acts on.
                            msg.what = 1;
                            msg.obj = map;
                            messageHandler.sendMessage(msg);
                        }
                    }.start();
                }

                @Override
                public void onError(UiError e) {
                    binding.loadingView.hide();
                }

                @Override
                public void onWarning(int i) {
                }
            };
            UserInfo info = new UserInfo(LoginActivityV1.this, tencent.getQQToken());
            info.getUserInfo(listener);
        }
    }

    /**
     * The same pattern is used for all three providers: log in at once if agreed, otherwise
     * remember the provider code (2 for Weibo) and ask first.
     */
    public void onWeiboClick() {
        if (agreed) {
            loginByWeibo();
        } else {
            needsAgreementAction = true;
            pendingAction = 2;
            agreementDialog.show();
        }
    }

    /**
     * Provider code 1 selects loginByWeixin in the dialog's confirm switch.
     */
    public void onWeixinClick() {
        if (agreed) {
            loginByWeixin();
        } else {
            needsAgreementAction = true;
            pendingAction = 1;
            agreementDialog.show();
        }
    }


    // 收到QQ用户信息后跳转绑定
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is tied to the looper of the thread that creates the
            // activity, so this runs on the main thread and may touch views that the worker thread
            // in fetchQqUserInfo must not touch.
            if (msg.what == 1) {
                binding.loadingView.hide();
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                // The bind screen opens only if the QQ token and openid are still present. Missing
                // profile keys are passed as null.
                if (!TextUtils.isEmpty(qqAccessToken) && !TextUtils.isEmpty(qqOpenId)) {
                    LoginIdBindActivity.start(currentActivity, 4,
                            qqAccessToken, qqOpenId, unionId, map.get("username"),
                            map.get("avatar"), null);
                }
            }
        }
    };


    /**
     * Forwarding to UMShareAPI is what delivers the Weibo authorisation result to umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Base QQ listener that drops null and empty JSON responses and passes the rest to onValues,
     * which does nothing by default. Subclasses override onValues and, as qqAuthListener does,
     * cancel and error to hide the loading view.
     */
    public static class TencentAuthListener implements IUiListener {

        @Override
        public void onCancel() {
            LogUtils.log("cancel");
        }

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            onValues((JSONObject) response);
        }

        @Override
        public void onError(UiError e) {
            LogUtils.log("e:" + e.errorCode + ":" + e.errorMessage + ":"
                    + e.errorDetail);
        }

        @Override
        public void onWarning(int i) {
        }

        protected void onValues(JSONObject values) {

        }
    }

    /**
     * The new value is derived from the view's selected state, so agreed always mirrors the
     * checkbox after a toggle.
     */
    public void toggleAgreement() {
        agreed = !binding.agreeView.isSelected();
        binding.agreeView.setSelected(agreed);
    }

    /**
     * Hooks the QQ login into onQqTokenReceived and hides the loading view on cancel or error.
     */
    private final IUiListener qqAuthListener = new TencentAuthListener() {
        @Override
        protected void onValues(JSONObject values) {
            onQqTokenReceived(values);
        }

        @Override
        public void onCancel() {
            binding.loadingView.hide();
        }

        @Override
        public void onError(UiError e) {
            binding.loadingView.hide();
        }
    };

    public void onCloseClick() {
        finishWithAnim(R.anim.out_from_bottom);
    }

    /**
     * Clearing the text fires the watcher, which fades the login button and hides the clear icon.
     */
    public void clearPhoneInput() {
        binding.mobileInput.setText("");
    }

    /**
     * Needs access_token, expires_in and openid. Any missing key throws, and the only effect is
     * hiding the loading view.
     */
    public void onQqTokenReceived(JSONObject jsonObject) {
        try {
            qqAccessToken = jsonObject.getString("access_token");
            qqExpiresIn = jsonObject.getString("expires_in");
            qqOpenId = jsonObject.getString("openid");
            fetchQqOpenId();
        } catch (Exception e) {
            binding.loadingView.hide();
        }
    }

    /**
     * The button is disabled to stop a double launch. onResume makes it clickable again when the
     * user returns.
     */
    public void onLoginByNameClick() {
        binding.loginByNameButton.setClickable(false);
        LoginByNameActivity.start(currentActivity);
    }

    public void onLoginByPasswordClick() {
        binding.loginByPwdButton.setClickable(false);
        LoginPasswordActivity.start(currentActivity);
    }

    /**
     * Same disable-then-open pattern as the policy links below, and onResume re-enables it.
     */
    public void onMinorPolicyClick() {
        binding.minorProtocolText.setClickable(false);
        WebViewActivity.start(currentActivity, ApiUrls.categoryList230Url(), "未成年人个人信息保护规则");
    }

    //下面的是广播接收,用作发送请求后，接收响应
    private final BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Handles three actions: a WeChat token to log in with, a finished login to continue
            // into a live room, and a passed image check that resumes Weibo binding.
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                switch (action) {
                    case "GET_WX_TOKEN":
                        // The WeChat token, openid, expiry and union id are kept in fields for
                        // fetchWeixinUserInfo if the account turns out to be unlinked.
                        wxAccessToken = intent.getStringExtra("token");
                        wxOpenId = intent.getStringExtra("openid");
                        String expiredAt = intent.getStringExtra("expires");
                        wxUnionId = intent.getStringExtra("unionid");
                        binding.loadingView.show("正在登陆");
                        SocialLoginHelper.loginWithOpenId(true, currentActivity, wxAccessToken, wxOpenId, wxUnionId, expiredAt, wxLoginCallback);
                        break;
                    case "LOGIN_SUCCESS":
                        // Only activities opened by startJoinClass continue into the live room
                        // after login.
                        if (intentAction != null && intentAction.equals(JOIN_CLASS_ACTION)) {
                            LiveEntryHelper.enterLive(currentActivity, roomId, teacherUid, joinState, joinMode);
                        }
                        break;
                    case "IMG_CHECK_SUCCESS":
                        // Only the REGISTE_WB input type is handled. It needs weiboToken from an
                        // earlier Weibo authorisation and forwards callData to the bind screen.
                        if (intent.getStringExtra("input_type") != null) {
                            String callData = intent.getStringExtra("callData");
                            String inputType = intent.getStringExtra("input_type");
                            if (inputType.equals("REGISTE_WB")) {
                                LoginIdBindActivity.start(currentActivity, 6, weiboToken.getAccessToken(), weiboToken.getUid(),
                                        null, weiboScreenName, weiboAvatarUrl, callData);
                            }
                        }
                        break;
                }
            }
        }
    };

    public void onUserAgreementClick() {
        binding.protocolText.setClickable(false);
        WebViewActivity.start(currentActivity, ApiUrls.categoryList231Url(), "用户注册协议");
    }

    public void onPrivacyClick() {
        binding.privacyText.setClickable(false);
        WebViewActivity.start(currentActivity, ApiUrls.categoryList154Url(), "隐私权政策");
    }

    /**
     * Clears any pending third-party action, so a later dialog confirm does not replay it, and
     * marks the request as type 1 for the token listener. Nothing is requested while the helper is
     * null.
     */
    public void onOneKeyLoginClick() {
        binding.loginBjhmButton.setClickable(false);
        needsAgreementAction = false;
        pendingAction = -1;
        if (phoneAuthHelper != null) {
            binding.loadingView.show("号码认证中");
            loginType = 1;
            phoneAuthHelper.getLoginToken(currentActivity, 5000);
        }
    }

    /**
     * An invalid number stops here. If agreed, a verified environment uses getVerifyToken with
     * loginType 2, otherwise the SMS code screen opens. If not agreed, the dialog opens with no
     * pending third-party action.
     */
    public void onSmsLoginClick() {
        phoneNumber = binding.mobileInput.getText().toString();
        if (AccountHelper.isValidMobile(currentActivity, phoneNumber)) {
            binding.loginButton.setClickable(false);
            if (agreed) {
                if (tokenVerified && phoneAuthHelper != null) {
                    binding.loadingView.show("号码认证中");
                    loginType = 2;
                    phoneAuthHelper.getVerifyToken(5000);
                } else {
                    SmsCodeActivity.start(currentActivity, phoneNumber, 1);
                }
            } else {
                needsAgreementAction = false;
                pendingAction = -1;
                agreementDialog.show();
            }
        }
    }

    public void onLoginIdClick() {
        binding.registerButton.setClickable(false);
        LoginIdActivity.start(currentActivity);
    }

    /**
     * Provider code 3 selects loginByQq in the dialog's confirm switch.
     */
    public void onQqClick() {
        if (agreed) {
            loginByQq();
        } else {
            needsAgreementAction = true;
            pendingAction = 3;
            agreementDialog.show();
        }
    }

    /**
     * Order matters here: the binding must exist before initPhoneAuth and the listeners use it,
     * and the receiver is registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消状态栏的灰色遮罩
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_login_v1);
        // 防止状态栏和内容重叠
        binding.rootLayout.post(new Runnable() {
            @Override
            public void run() {
                // The fullscreen layout flags let content draw under the status bar. Padding is
                // added after the first layout pass to push the content below it.
                binding.rootLayout.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        });
        readIntentExtras();
        initPhoneAuth();
        registerWxReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so the receiver registered in onCreate is
        // released without failing destruction.
        try {
            unregisterReceiver(wxReceiver);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores every control that a launcher method disabled before leaving. The one-tap
        // button and the third-party layouts are not reset here; the token and login callbacks
        // re-enable those.
        binding.privacyText.setClickable(true);
        binding.protocolText.setClickable(true);
        binding.minorProtocolText.setClickable(true);
        binding.registerButton.setClickable(true);
        binding.loginByNameButton.setClickable(true);
        binding.loginByPwdButton.setClickable(true);
        binding.loginButton.setClickable(true);
        agreementDialog.enableButtons();
    }

    /**
     * The three actions listed here must match the cases in wxReceiver's switch.
     */
    private void registerWxReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GET_WX_TOKEN");
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(wxReceiver, intentFilter);
    }

    /**
     * start4, startLogin and launch below all delegate here with the same slide-in animation.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginActivityV1.class);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    public static void start4(BaseActivity activity) {
        start(activity);
    }

    public static void startLogin(BaseActivity activity) {
        start(activity);
    }

    public static void launch(BaseActivity activity) {
        start(activity);
    }

    /**
     * Carries the room data as extras read by readIntentExtras, so a successful login can continue
     * into the live room.
     */
    public static void startJoinClass(BaseActivity activity, final String roomid, String teacher_uid,
                                      String state, String mode) {
        Intent intent = new Intent(activity, LoginActivityV1.class);
        intent.putExtra("action", JOIN_CLASS_ACTION);
        intent.putExtra("roomid", roomid);
        intent.putExtra("teacher_uid", teacher_uid);
        intent.putExtra("state", state);
        intent.putExtra("mode", mode);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);

    }

}
