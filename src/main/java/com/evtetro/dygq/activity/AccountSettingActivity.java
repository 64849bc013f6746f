/*
 * Shows the signed-in user's profile and lets them edit it: avatar, name, intro, mobile, email,
 * birthday, region address, and the QQ, Weibo and WeChat bindings. onCreate binds the views, loads
 * the profile through fetchAccountInfo and registers a broadcast receiver. The loaded bean sits in
 * accountInfo, which the click handler, the bind callbacks and the receiver all read and change in
 * place. Edit screens report back by broadcast action, and the receiver either patches accountInfo
 * and one view or reloads the whole profile. A social binding takes two steps: the platform login
 * returns tokens, then SocialLoginHelper posts them, and an "error" of "1" marks the row bound.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.bean.gson.address.AreaBean;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.account.AccountBinder;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.image.ImageCropper;
import com.evtetro.dygq.upload.ProfileUpdater;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.dialog.BirthdayPickerDialog;
import com.evtetro.dygq.event.UserInfoChangeEvent;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AccountSettingActivity extends ImmesionThemeActivity {

    SimpleTopbar topbar;
    CircleImageView avatarView;
    View avatarLayout;
    View nameLayout;
    View signLayout;
    View mobileLayout;
    View emailLayout;
    View qqLayout;
    View weiboLayout;
    View wxLayout;
    View birthdayLayout;
    TextView nameView;
    TextView introView;
    TextView mobileView;
    TextView birthdayView;
    TextView emailView;
    TextView qqView;
    TextView weiboView;
    TextView wxView;
    TextView addressView;


    /**
     * The most specific region code with a positive value among province, city and county. It
     * stays null until showAccountInfo finds one, and it is passed to the address editor.
     */
    private String regionCode;
    /**
     * Created only in loginQq. bindQq writes the token and openid into it, so bindQq must run
     * after loginQq.
     */
    private Tencent tencentApi;

    public static final int REQUEST_AVATAR = 201;

    ImageCropper imagePicker;

    /**
     * Pixel edge of the square avatar crop, worked out in onCreate and never below 300.
     */
    int avatarSize;

    AccountSettingActivity activity;

    /**
     * The first three are filled by qqLoginListener. qqUnionId is filled later by the request in
     * bindQq.
     */
    String qqAccessToken;
    String qqExpiresIn;
    String qqOpenId;
    String qqUnionId;

    /**
     * 当前用户的资料信息
     */
    AccountInfoBean accountInfo;

    /**
     * Set in weiboAuthListener.onComplete before loginWithWeibo is called. weiboBindCallback later
     * reads its uid as the bound Weibo id.
     */
    Oauth2AccessToken weiboAccessToken;

    /**
     * Chooses by view id. Every profile row except the social ones needs accountInfo to be loaded
     * first. Each social row toggles: with no id on record it starts that platform's login, and
     * with an id it asks for confirmation and then unbinds.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.avatorlayout:// 头像
                    pickAvatar();
                    break;
                case R.id.namelayout: // 姓名
                    if (accountInfo != null) {
                        ModifyTextShortActivity.start(activity, accountInfo.getUsername());
                    }
                    break;
                case R.id.signlayout:// 签名
                    if (accountInfo != null) {
                        ModifyTextLongActivity.start(activity, accountInfo.getIntro());
                    }
                    break;
                case R.id.mobilelayout:// 手机号
                    if (accountInfo != null) {
                        // A mobile number on record opens the viewing screen with that number.
                        // With no number, the modify screen opens with null so a number can be
                        // added.
                        if (CommonUtil.isValidString(accountInfo.getMobile())) {
                            MobileActivity.start(activity, accountInfo.getMobile());
                        } else {
                            ModifyMobileActivity.start(activity, null);
                        }
                    }

                    break;
                case R.id.emaillayout:// 邮箱
                    if (accountInfo != null) {
                        if (CommonUtil.isValidString(accountInfo.getEmail())) {
                            EmailActivity.start(activity, accountInfo.getEmail());
                        } else {
                            ModifyEmailActivity.start(activity, null);
                        }
                    }

                    break;
                case R.id.qqlayout: // 更新qq的绑定状态
                    // The QQ row counts as bound when qqid holds a valid string. With no profile
                    // loaded yet, the row also falls through to a fresh login.
                    if (accountInfo == null || !CommonUtil.isValidString(accountInfo.getQqid())) {
                        loginQq();
                        return;
                    }
                    // Unbinding happens only when the user confirms. On success the id is set to
                    // "", which makes setBindStatus show the unbound label.
                    new AskAgainDialog(activity, "是否确认解除QQ绑定？", "确认", new AskAgainDialog.OnAskListener() {
                        @Override
                        public void onSure() {

                            // 解绑QQ
                            AccountBinder.unbindAccount(activity, "qq", qqLayout, new AccountBinder.BindCallback() {
                                @Override
                                public void onSuccess() {
                                    // 重置accountInfo的QQ的内容
                                    accountInfo.setQqid("");
                                    setBindStatus(accountInfo.getQqid(), qqView);
                                }
                            });
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();

                    break;
                case R.id.wblayout: // 更新微博的绑定状态
                    if (accountInfo == null || !CommonUtil.isValidString(accountInfo.getWeiboid())) {
                        loginWeibo();
                        return;
                    }
                    new AskAgainDialog(activity, "是否确认解除微博绑定？", "确认", new AskAgainDialog.OnAskListener() {
                        @Override
                        public void onSure() {
                            AccountBinder.unbindAccount(activity, "weibo", weiboLayout, new AccountBinder.BindCallback() {
                                @Override
                                public void onSuccess() {
                                    // 重置accountInfo的微博的内容
                                    accountInfo.setWeiboid("");
                                    setBindStatus(accountInfo.getWeiboid(), weiboView);
                                }
                            });

                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();

                    break;
                case R.id.wxlayout: // 更新微信的绑定状态
                    // WeChat's bound state depends on unionid, not an openid. The GET_WX_TOKEN
                    // branch of the receiver stores unionid after binding.
                    if (accountInfo == null || !CommonUtil.isValidString(accountInfo.getUnionid())) {
                        loginWeixin();
                        return;
                    }
                    new AskAgainDialog(activity, "是否确认解除微信绑定？", "确认", new AskAgainDialog.OnAskListener() {
                        @Override
                        public void onSure() {

                            // 解绑微信
                            AccountBinder.unbindAccount(activity, "weixin", wxLayout, new AccountBinder.BindCallback() {
                                @Override
                                public void onSuccess() {
                                    // 重置accountInfo的微信的内容
                                    accountInfo.setUnionid("");
                                    setBindStatus(accountInfo.getUnionid(), wxView);
                                }
                            });

                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();

                    break;
                case R.id.addresslayout: // 收货地址
                    if (accountInfo != null) {
                        // regionCode comes from the last showAccountInfo and may be null if no
                        // region level had a positive code.
                        ModifyAddressInfoActivity.start(activity, accountInfo.getReceiver(), accountInfo.getReceiver_tel(),
                                regionCode, accountInfo.getAddress());
                    }
                    break;
                case R.id.birthday_layout:
                    new BirthdayPickerDialog(activity).show();
                    break;
            }

        }
    };

    /**
     * Sends an auth request to the WeChat app. The result does not come back here: it arrives as a
     * GET_WX_TOKEN broadcast handled by modifyReceiver. The row stays unclickable until that
     * request's callback enables it again.
     */
    private void loginWeixin() {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dygq12356";
        api.sendReq(req);
        wxLayout.setClickable(false);
    }

    /**
     * On a successful QQ login it copies the token, expiry and openid, then moves on to bindQq. If
     * a key is missing, getString throws, the exception is only printed and binding stops.
     */
    IUiListener qqLoginListener = new LoginActivity.JsonUiListener() {
        @Override
        protected void onJsonValues(JSONObject values) {
            try {
                qqAccessToken = values.getString("access_token");
                qqExpiresIn = values.getString("expires_in");
                qqOpenId = values.getString("openid");
                bindQq();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Second step of QQ binding. It fetches the unionid, then sends all the QQ credentials to the
     * server with qqBindCallback handling the reply.
     */
    private void bindQq() {
        // 获取到qq的openid之后实现本地账户对qq第三方登录的绑定
        // step 1: 通过调用qq的接口去获取qq的unionid
        requestWithCallback("https://graph.qq.com/oauth2.0/me?access_token=" + qqAccessToken + "&unionid=1", new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                // 返回内容包裹在回调函数中，截取其中的JSON对象
                result = result.substring(result.indexOf("{"), result.indexOf("}") + 1);
                JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                qqUnionId = jsonObject.getString("unionid");
                // All three login values must be non-empty before the Tencent session is set and
                // the bind request is sent. Otherwise it returns without doing anything.
                if (TextUtils.isEmpty(qqAccessToken) || TextUtils.isEmpty(qqExpiresIn) || TextUtils.isEmpty(qqOpenId)) {
                    return;
                } else {
                    tencentApi.setAccessToken(qqAccessToken, qqExpiresIn);
                    tencentApi.setOpenId(qqOpenId);
                    SocialLoginHelper.loginWithQq(false, activity, qqView, qqAccessToken, qqOpenId, qqExpiresIn, qqUnionId, qqBindCallback);
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    /**
     * The server reports success with "error" equal to "1". In that case the openid is stored as
     * qqid and the label is refreshed. Otherwise a toast appears, but only when no QQ id is
     * already on record.
     */
    public FileDownloader.DownloadCallback qqBindCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            qqView.setClickable(true);
        }

        @Override
        public void onResponse(String json) throws Exception {
            super.onResponse(json);
            try {
                JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
                String error = jsonObject.optString("error");
                String msg = jsonObject.optString("msg");
                if (error != null && error.equals("1")) {
                    accountInfo.setQqid(qqOpenId);
                    setBindStatus(accountInfo.getQqid(), qqView);
                } else {
                    if (!CommonUtil.isValidString(accountInfo.getQqid())) {
                        CommonUtil.showShortToast(activity, msg);

                    }
                }
            } catch (Exception e) {
                // A parse failure shows the error string followed by the exception message.
                CommonUtil.showShortToast(activity, getString(R.string.error) + e.getMessage());
            }
        }
    };

    /**
     * Holds the most recently cropped avatar so that the upload response can show it. onDestroy
     * clears it.
     */
    Bitmap avatarBitmap = null;

    /**
     * Makes the Weibo row clickable again on both success and failure. An "error" of "1" stores
     * the token's uid as weiboid. A JSON parse failure is swallowed with no message.
     */
    private FileDownloader.DownloadCallback weiboBindCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            weiboLayout.setClickable(true);
        }

        @Override
        public void onResponse(String json) throws Exception {
            super.onResponse(json);
            weiboLayout.setClickable(true);
            try {
                JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
                String error = jsonObject.optString("error");
                String msg = jsonObject.optString("msg");
                if (error != null && error.equals("1")) {
                    // 更新微博已经绑定的标识
                    accountInfo.setWeiboid(weiboAccessToken.getUid());
                    setBindStatus(accountInfo.getWeiboid(), weiboView);
                } else {
                    CommonUtil.showShortToast(activity, msg);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * 微博的授权的回调
     */
    UMAuthListener weiboAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int arg1, Map<String, String> data) {

            Bundle token = new Bundle();
            String uid = data.get("uid");
            String userName = data.get("name");
            String accessToken = data.get("access_token");
            String refreshToken = data.get("refresh_token");
            String expiresIn = data.get("expires_in");
            token.putString("uid", uid);
            token.putString("userName", userName);
            token.putString("access_token", accessToken);
            token.putString("refresh_token", refreshToken);
            token.putString("expires_in", expiresIn);
            // The parsed token is kept in a field because weiboBindCallback needs its uid once the
            // server replies.
            weiboAccessToken = Oauth2AccessToken.parseAccessToken(token);
            SocialLoginHelper.loginWithWeibo(false, activity, weiboView, weiboAccessToken, weiboBindCallback);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int arg1, Throwable arg2) {
            Toast.makeText(activity, "失败：" + arg2.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int arg1) {
            Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Must run after setContentView. The address row gets only a listener and no field, while its
     * text view is kept in addressView.
     */
    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);

        avatarLayout = findViewById(R.id.avatorlayout);
        avatarView = (CircleImageView) findViewById(R.id.avator);

        nameLayout = findViewById(R.id.namelayout);
        nameView = (TextView) findViewById(R.id.name);

        signLayout = findViewById(R.id.signlayout);
        introView = (TextView) findViewById(R.id.sign);

        mobileLayout = findViewById(R.id.mobilelayout);
        mobileView = (TextView) findViewById(R.id.mobile);

        emailLayout = findViewById(R.id.emaillayout);
        emailView = (TextView) findViewById(R.id.email);

        qqLayout = findViewById(R.id.qqlayout);
        qqView = (TextView) findViewById(R.id.qq);

        weiboLayout = findViewById(R.id.wblayout);
        weiboView = (TextView) findViewById(R.id.wb);

        wxLayout = findViewById(R.id.wxlayout);
        wxView = (TextView) findViewById(R.id.wx);

        birthdayView = (TextView) findViewById(R.id.birthday);
        birthdayLayout = findViewById(R.id.birthday_layout);

        avatarLayout.setOnClickListener(clickListener);
        nameLayout.setOnClickListener(clickListener);
        signLayout.setOnClickListener(clickListener);
        mobileLayout.setOnClickListener(clickListener);
        emailLayout.setOnClickListener(clickListener);
        qqLayout.setOnClickListener(clickListener);
        weiboLayout.setOnClickListener(clickListener);
        wxLayout.setOnClickListener(clickListener);
        findViewById(R.id.addresslayout).setOnClickListener(clickListener);
        birthdayLayout.setOnClickListener(clickListener);

        addressView = (TextView) findViewById(R.id.address);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * With no stored user id, it opens the login screen and closes this one. Otherwise it fetches
     * the profile and shows it. onCreate, UserInfoChangeEvent and the email or address broadcasts
     * all call it.
     */
    private void loadAccountInfo() {
        if (CommonUtil.isValidString(UserDao.getUserId(activity))) {
            fetchAccountInfo(new BaseActivity.AccountInfoCallback() {
                @Override
                public void onAccountInfo(AccountInfoBean ai) {
                    showAccountInfo(ai);
                }
            });
        } else {
            LoginActivityV1.start4(activity);
            activity.finish();
        }

    }

    /**
     * A null bean is ignored, so the screen and accountInfo keep their previous values. Email and
     * mobile are shown masked through TextViewUtils.
     */
    private void showAccountInfo(AccountInfoBean accountInfoBean) {
        if (accountInfoBean != null) {
            accountInfo = accountInfoBean;
            ImageLoader.loadWithoutMemoryCache(activity, accountInfoBean.getAvatar(), avatarView);
            nameView.setText(accountInfoBean.getUsername());
            introView.setText(accountInfoBean.getIntro());
            birthdayView.setText(accountInfoBean.getBirthday());
            emailView.setText(TextViewUtils.maskEmail(accountInfoBean.getEmail()));
            mobileView.setText(TextViewUtils.maskMobile(accountInfoBean.getMobile()));
            setBindStatus(accountInfoBean.getQqid(), qqView);
            setBindStatus(accountInfoBean.getWeiboid(), weiboView);
            setBindStatus(accountInfo.getUnionid(), wxView);

            // 取最精确的地区编码，再查询并展示地址
            if (CommonUtil.parseLongSafe(accountInfo.getProvince()) > 0) {
                regionCode = accountInfo.getProvince();
            }
            if (CommonUtil.parseLongSafe(accountInfo.getCity()) > 0) {
                regionCode = accountInfo.getCity();
            }
            if (CommonUtil.parseLongSafe(accountInfo.getCounty()) > 0) {
                regionCode = accountInfo.getCounty();
            }

            LogUtils.log("code:" + regionCode);
            // Joins the province, city and district names that exist with no separator, then
            // appends the street address. For example, the names A, B and C with address "X"
            // display as "ABCX".
            ChooseCityActivity.requestAreaInfo(activity, regionCode, new ChooseCityActivity.AreaCallback() {
                @Override
                public void onAreaLoaded(AreaBean areaBean) {
                    AddressBean province = areaBean.getProvince();
                    AddressBean city = areaBean.getCity();
                    AddressBean district = areaBean.getDistrict();
                    String fullAddress = "";
                    if (province != null) {
                        fullAddress += province.getName();
                    }
                    if (city != null) {
                        fullAddress += city.getName();
                    }
                    if (district != null) {
                        fullAddress += district.getName();
                    }
                    addressView.setText(fullAddress + accountInfo.getAddress());
                }
            });
        }
    }

    /**
     * activity must be set before initViews, because the topbar is set up with it and the
     * listeners open screens with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        pageTag = "账号信息设置页";
        logCurrentPage(pageTag);
        setContentView(R.layout.activity_accountsetting);
        initViews();
        loadAccountInfo();
        registerModifyReceiver();

        // On a screen with two pixels per dp, 100dp gives 200, which is raised to 300. On three
        // pixels per dp it is already 300.
        avatarSize = DisplayUtils.dpToPx(activity, 100f);
        avatarSize = Math.max(avatarSize, 300);
        imagePicker = new ImageCropper(activity, avatarSize, avatarSize);
    }

    /**
     * Unregisters the receiver registered in onCreate. Any exception from unregistering is caught
     * and ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        avatarBitmap = null;
        try {
            unregisterReceiver(modifyReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the whole profile from the server whenever a UserInfoChangeEvent is posted.
     */
    @Subscribe
    public void onUserInfoChange(UserInfoChangeEvent event) {
        loadAccountInfo();
    }

    /**
     * Applies results from the edit screens and the WeChat login. The username, intro and mobile
     * cases write straight into accountInfo, so they need a profile to be loaded. A null action is
     * ignored.
     */
    BroadcastReceiver modifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String content = intent.getStringExtra("content");

            if (action == null) {
                return;
            }

            switch (action) {
                case "MODIFY_USERNAME":
                    accountInfo.setUsername(content);
                    nameView.setText(content);
                    break;
                case "MODIFY_INTRO":
                    accountInfo.setIntro(content);
                    introView.setText(content);
                    break;
                // Email and address fall through to a full reload. showAccountInfo then rebuilds
                // the masked email and the region-based address text.
                case "MODIFY_EMAIL":// 修改邮箱后更新
                case "MODIFY_ADDRESS":
                    loadAccountInfo();
                    break;
                case "MODIFY_MOBILE":
                    accountInfo.setMobile(content);
                    String maskMobile = TextViewUtils.maskMobile(content);
                    mobileView.setText(maskMobile);
                    break;
                // The token, openid, expiry and unionid come back from the WeChat login started in
                // loginWeixin. The unionid is final so the callback can store it when the server
                // replies "1".
                case "GET_WX_TOKEN":
                    String newToken = intent.getStringExtra("token");
                    String newOpenId = intent.getStringExtra("openid");
                    String newExpires = intent.getStringExtra("expires");
                    final String newUnionId = intent.getStringExtra("unionid");
                    SocialLoginHelper.loginWithOpenId(false, activity, newToken, newOpenId, newUnionId, newExpires, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            super.onFailure(e);
                            wxLayout.setClickable(true);
                        }

                        @Override
                        public void onResponse(String json) throws Exception {
                            super.onResponse(json);
                            // Makes the WeChat row clickable again, which loginWeixin turned off.
                            // onFailure does the same.
                            wxLayout.setClickable(true);
                            try {
                                JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
                                String error = jsonObject.optString("error");
                                String msg = jsonObject.optString("msg");
                                if (error != null && error.equals("1")) {
                                    // 绑定的id更新
                                    accountInfo.setUnionid(newUnionId);
                                    setBindStatus(accountInfo.getUnionid(), wxView);
                                } else {
                                    CommonUtil.showShortToast(activity, msg);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
            }


        }
    };

    /**
     * Only opens the camera. The photo and its crop come back through onActivityResult.
     */
    public void pickAvatar() {
        imagePicker.openCamera();
    }

    /**
     * A new Tencent instance is made on each click and stored, so that bindQq can later set its
     * token and openid.
     */
    public void loginQq() {
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        tencentApi.login(activity, "get_simple_userinfo", qqLoginListener);
    }

    /**
     * These action strings must match the cases in modifyReceiver, or the broadcasts never reach
     * it.
     */
    private void registerModifyReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("GET_WX_TOKEN");
        filter.addAction("MODIFY_USERNAME");
        filter.addAction("MODIFY_INTRO");
        filter.addAction("MODIFY_EMAIL");
        filter.addAction("MODIFY_MOBILE");
        filter.addAction("MODIFY_ADDRESS");
        registerReceiver(modifyReceiver, filter);
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to scaleX by scaleY and written as JPEG
     * to newUri. With return-data false, no bitmap comes back in the result intent. From Android
     * 7.0 on, the read and write grants let the crop app reach the URIs.
     */
    private void cropImage(Uri originalUri, Uri newUri, int scaleX, int scaleY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果大于等于7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(originalUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", scaleX);
        intent.putExtra("outputY", scaleY);
        intent.putExtra("scale", true);
        intent.putExtra("output", newUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    private void loginWeibo() {
        UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.SINA, weiboAuthListener);
    }

    /**
     * 设置各个社交账号的绑定状态
     */
    public void setBindStatus(String id, TextView textView) {
        if (CommonUtil.isValidString(id)) {
            textView.setText("已绑定");
        } else {
            textView.setText("未绑定");
        }
    }

    /**
     * Every RESULT_OK result goes to imagePicker whatever the request code, and ImageCropper
     * decides whether it is its own. The cropped bitmap is uploaded as base64.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            imagePicker.onActivityResult(requestCode, data, new ImageCropper.CropResultListener() {
                @Override
                public void onCropped(final Bitmap newAvatar) {
                    avatarBitmap = newAvatar;

                    ProfileUpdater.updateAvatar(activity, CommonUtil.bitmapToBase64(newAvatar), new FileDownloader.DownloadCallback() {

                        @Override
                        public void onFailure(Exception e) {
                            CommonUtil.showShortToast(activity, "头像修改失败~");
                            return;
                        }

                        @Override
                        public void onResponse(String json) throws Exception {
                            try {
                                JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
                                String error = jsonObject.optString("error");
                                String msg = jsonObject.optString("msg");

                                // The avatar upload reports success with "0", unlike the bind
                                // replies, which use "1". On success the local bitmap is shown at
                                // once.
                                if (error != null && error.equals("0")) {// 请求成功进行界面的切换
                                    avatarView.setImageBitmap(avatarBitmap);
                                    // Fetches the profile again before broadcasting MODIFY_THUMB,
                                    // so that receivers of the broadcast see the new avatar. The
                                    // fetched bean is not shown here.
                                    fetchAccountInfo(new BaseActivity.AccountInfoCallback() {
                                        @Override
                                        public void onAccountInfo(AccountInfoBean ai) {
                                            sendBroadcast(new Intent(ACTION_MODIFY_THUMB));
                                        }
                                    });
                                } else {
                                    if (msg != null) {
                                        CommonUtil.showShortToast(activity, msg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

            });
        }
        // Runs for every result, including cancelled ones and those ImageCropper did not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Broadcast action sent after a successful avatar upload and profile refresh.
     */
    public static final String ACTION_MODIFY_THUMB = "MODIFY_THUMB";


}
