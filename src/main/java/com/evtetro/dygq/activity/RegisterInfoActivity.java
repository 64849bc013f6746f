/*
 * Finishes creating an account by collecting a password and nickname, either for a phone or email
 * sign-up or for a third-party social login that still needs binding. onCreate calls
 * readIntentExtras and then setupViews, which fills the description, requests a suggested nickname
 * and ties each clear button to its field's text and focus. submitRegister validates the input and
 * asks AccountHelper to check the nickname. It then posts either a third-party bind answered by
 * loginCallback or a register form answered by registerCallback. Both paths treat error "2" as
 * waiting for email activation: they open RegisterWaitActiveActivity with the account and close
 * the login screens.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.login.LoginResultBean;
import com.evtetro.dygq.databinding.ActivityRegisterInfoBinding;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 第三方登录注册|注册
 */
public class RegisterInfoActivity extends ImmesionThemeActivity {

    private ActivityRegisterInfoBinding binding;
    /**
     * Chooses the branch in submitRegister; it starts false, which is also the default used when
     * the "isthird" extra is absent.
     */
    private boolean isThirdParty = false;
    private String avatar;
    /**
     * For third-party logins this comes from the intent, and 4, 5 or 6 also picks the platform;
     * otherwise it is derived as 2 for email or 7 for phone. It is passed to SocialLoginHelper in
     * both callbacks.
     */
    private int type;
    private String token;
    private String connectId;
    private String username;
    /**
     * Connect URL picked from type in readIntentExtras; it stays null when type is not 4, 5 or 6.
     */
    private String platform;

    private boolean isEmail;
    private String code;
    private String clicaptchaCode;
    /**
     * Email address or phone number being registered; it is also handed to
     * RegisterWaitActiveActivity, which reads it as the email.
     */
    private String account;
    private String unionId;

    /**
     * Answers the plain phone or email register request; onFailure dismisses the loading view and
     * re-enables the commit button that submitRegister disabled.
     */
    private final FileDownloader.DownloadCallback registerCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            binding.loading.dismiss();
            binding.commitBtn.setClickable(true);
        }

        @Override
        public void onResponse(String result) {
            try {
                binding.loading.dismiss();
                // SocialLoginHelper processes the result first; the JSON is then parsed again here
                // only to detect the awaiting-activation case.
                SocialLoginHelper.handleLoginResult(currentActivity, binding.commitBtn, result, type);

                Gson gson = new Gson();
                LoginResultBean resultBean = gson.fromJson(result, LoginResultBean.class);
                if (resultBean == null) return;
                // Comparing from the literal keeps a missing error field from throwing; error "2"
                // means the account waits for email activation.
                if ("2".equals(resultBean.getError())) {
                    RegisterWaitActiveActivity.start(currentActivity, account);

                    // Closes the earlier login and verification screens and then this one, so that
                    // going back from the waiting screen does not land in the finished sign-up
                    // flow.
                    ActivityStack.finishFirst(LoginIdActivity.class);
                    ActivityStack.finishFirst(LoginIdBindActivity.class);
                    ActivityStack.finishFirst(SmsCodeActivity.class);
                    currentActivity.finish();
                }

            } catch (Exception e) {
                // Routing parse or UI errors to onFailure guarantees that the loading view is
                // dismissed and the button becomes clickable again.
                onFailure(e);
            }
        }
    };
    /**
     * Answers the third-party bind posted by SocialLoginHelper.postThirdPartyBind; unlike
     * registerCallback, its onFailure does not call super.
     */
    private final FileDownloader.DownloadCallback loginCallback = new FileDownloader.DownloadCallback() {


        @Override
        public void onFailure(Exception e) {
            binding.loading.dismiss();
            binding.commitBtn.setClickable(true);
        }

        @Override
        public void onResponse(String result) throws Exception {
            super.onResponse(result);
            binding.loading.dismiss();
            handleLoginResult(binding.commitBtn,  result,currentActivity);
        }
    };

    /**
     * Re-enables the button first, so every outcome leaves it usable. Error "0" with a non-empty
     * auth binds the uid and completes login. Error "2" goes to the activation screen. Any other
     * result shows the server message if there is one. A null error field makes equals throw,
     * which lands in the catch and shows the generic toast.
     */
    private void handleLoginResult(View loginButton, String result, BaseActivity activity) {
        LogUtils.log("result："+ result);
        if (loginButton != null) {
            loginButton.setClickable(true);
        }
        try {
            Gson gson = new Gson();
            LoginResultBean resultBean = gson.fromJson(result, LoginResultBean.class);
            if (resultBean == null) return;
            if (resultBean.getError().equals("0") && CommonUtil.isValidString(resultBean.getData().getAuth())) {
                bindUid(resultBean.getData().getUid());
                SocialLoginHelper.onLoginSuccess(activity, resultBean.getData(), type);
            } else if ("2".equals(resultBean.getError())) {
                RegisterWaitActiveActivity.start(currentActivity, account);

                ActivityStack.finishFirst(LoginIdActivity.class);
                ActivityStack.finishFirst(LoginIdBindActivity.class);
                ActivityStack.finishFirst(SmsCodeActivity.class);
                currentActivity.finish();
            } else {
                if (CommonUtil.isValidString(resultBean.getMsg())) {
                    CommonUtil.showShortToast(activity, resultBean.getMsg());
                }
            }
        } catch (Exception e) {
            CommonUtil.showShortToast(activity, "注册异常！");
        }
    }

    /**
     * Holds the result of the most recent nickname availability check made in submitRegister.
     */
    private boolean nameAvailable = false;

    /**
     * Prefills the nickname field with a server-suggested name. The field is changed only when
     * error is 0 and data holds a non-empty "username"; on failure the stack trace is printed and
     * the field is left as it is.
     */
    private void loadSuggestedUsername() {
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.usernameLoginUrl());
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String result) {
                LogUtils.log(result);
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the full generic type, so Gson builds data as a Map
                    // instead of an untyped object.
                    Response<Map<String, String>> response = gson.fromJson(result, new TypeToken<Response<Map<String, String>>>() {
                    }.getType());

                    if (response != null) {
                        if (response.getError() == 0 && response.getData() != null) {
                            if (CommonUtil.isValidString(response.getData().get("username"))) {
                                binding.inNickName.setText(response.getData().get("username"));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The keys read here must match those written by startThirdPartyRegister and startRegister.
     */
    private void readIntentExtras() {
        isThirdParty = getIntent().getBooleanExtra("isthird", false);
        if (isThirdParty) {
            type = getIntent().getIntExtra("type", 0);

            // Selects the QQ, Weixin or Weibo connect URL; any other type leaves platform null.
            switch(type) {
                case 4: {
                    platform = ApiUrls.qqConnectUrl();
                    break;
                }
                case 5: {
                    platform = ApiUrls.weixinConnectUrl();
                    break;
                }
                case 6: {
                    platform = ApiUrls.weiboConnectUrl();
                    break;
                }
            }
            token = getIntent().getStringExtra("token");
            connectId = getIntent().getStringExtra("connectid");
            username = getIntent().getStringExtra("username");
            avatar = getIntent().getStringExtra("avatar");
            unionId = getIntent().getStringExtra("unionid");
            isEmail = getIntent().getBooleanExtra("isEmail", false);
            code = getIntent().getStringExtra("code");
            clicaptchaCode = getIntent().getStringExtra("clicaptcha_code");
            account = getIntent().getStringExtra("account");
        } else {
            account = getIntent().getStringExtra("account");
            isEmail = getIntent().getBooleanExtra("isEmail", false);
            // For example, an email sign-up gets type 2 and a phone sign-up gets type 7.
            type = isEmail ? 2 : 7;
            code = getIntent().getStringExtra("code");
            clicaptchaCode = getIntent().getStringExtra("clicaptcha_code");
        }
    }

    /**
     * Must run after readIntentExtras, because the description text depends on isEmail and
     * account.
     */
    private void setupViews() {
        if (isEmail) {
            binding.description.setText("邮箱" + account+ "注册新用户，完善登录密码和昵称");
        } else {
            binding.description.setText("手机" + account + "注册新用户，完善登录密码和昵称");
        }
        // The request runs asynchronously; when its setText lands, the nickname watcher below
        // fires, but the field is normally unfocused, so its clear button stays hidden.
        loadSuggestedUsername();

        binding.inPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // The clear button shows only while the field both has focus and holds text;
                    // for example, typing into the focused field shows it.
                    if (binding.inPassword1.hasFocus() && CommonUtil.isValidString(editable.toString())) {
                        binding.clearPwd1Btn.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearPwd1Btn.setVisibility(View.GONE);
                    }
                } else {
                    binding.clearPwd1Btn.setVisibility(View.GONE);
                }
            }
        });

        binding.inPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Unlike the other two watchers, a null Editable here leaves the button's
                    // visibility unchanged.
                    if (CommonUtil.isValidString(editable.toString())) {
                        if (binding.inPassword2.hasFocus() && CommonUtil.isValidString(editable.toString())) {
                            binding.clearPwd2Btn.setVisibility(View.VISIBLE);
                        } else {
                            binding.clearPwd2Btn.setVisibility(View.GONE);
                        }
                    } else {
                        binding.clearPwd2Btn.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.inNickName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    if (binding.inNickName.hasFocus() && CommonUtil.isValidString(editable.toString())) {
                        binding.clearNicknameBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearNicknameBtn.setVisibility(View.GONE);
                    }
                } else {
                    binding.clearNicknameBtn.setVisibility(View.GONE);
                }
            }
        });

        // The focus listeners complement the watchers. Gaining focus shows the clear button if the
        // field already has text, and losing focus always hides it.
        binding.inPassword1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (CommonUtil.isValidString(binding.inPassword1.getText().toString())) {
                        binding.clearPwd1Btn.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearPwd1Btn.setVisibility(View.GONE);
                    }
                } else {
                    binding.clearPwd1Btn.setVisibility(View.GONE);
                }
            }
        });

        binding.inPassword2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (CommonUtil.isValidString(binding.inPassword2.getText().toString())) {
                        binding.clearPwd2Btn.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearPwd2Btn.setVisibility(View.GONE);
                    }
                } else {
                    binding.clearPwd2Btn.setVisibility(View.GONE);
                }
            }
        });

        binding.inNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (CommonUtil.isValidString(binding.inNickName.getText().toString())) {
                        binding.clearNicknameBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearNicknameBtn.setVisibility(View.GONE);
                    }
                } else {
                    binding.clearNicknameBtn.setVisibility(View.GONE);
                }
            }
        });

        // Exposes this activity to the layout's data-binding expressions.
        binding.setActivity(this);
    }


    /**
     * Marks the intent as third-party and stores the nickname under "username", the key
     * readIntentExtras reads it from. It slides in from the bottom, mirroring the out_from_bottom
     * exit in closeWithAnimation.
     */
    public static void startThirdPartyRegister(BaseActivity activity, int type, String token,
                                               String connectId, String unionId, String nickname, String avatar,
                                               boolean isEmail, String account, String code, String clicaptchaCode) {

        Intent intent = new Intent(activity, RegisterInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("token", token);
        intent.putExtra("connectid", connectId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("username", nickname);
        intent.putExtra("isthird", true);

        intent.putExtra("unionid", unionId);
        intent.putExtra("isEmail", isEmail);
        intent.putExtra("account", account);
        intent.putExtra("code", code);
        intent.putExtra("clicaptcha_code", clicaptchaCode);

        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }


    /**
     * Sets "isthird" to false, so readIntentExtras derives type from isEmail instead of reading a
     * "type" extra.
     */
    public static void startRegister(BaseActivity activity, boolean isEmail, String account, String code, String clicaptchaCode) {
        Intent intent = new Intent(activity, RegisterInfoActivity.class);
        intent.putExtra("isEmail", isEmail);
        intent.putExtra("account", account);
        intent.putExtra("code", code);
        intent.putExtra("clicaptcha_code", clicaptchaCode);
        intent.putExtra("isthird", false);
        activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * Sends the new uid as a query parameter appended to uploadAvatarUrl; both callbacks are
     * empty, so the response and any failure are ignored.
     */
    private void bindUid(String uid) {
        requestWithCallback(ApiUrls.uploadAvatarUrl() + "&uid=" + uid, new FileDownloader.DownloadCallback() {


            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onResponse(String result) throws Exception {

            }
        });
    }

    public void closeWithAnimation() {
        finishWithAnim(R.anim.out_from_bottom);
    }

    public void clearUsername() {
        binding.inNickName.setText("");
    }

    public void clearPassword() {
        binding.inPassword1.setText("");
    }
    public void clearPasswordConfirm() {
        binding.inPassword2.setText("");
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast. Both
     * passwords are trimmed, must match and must be at least 6 characters long. The trimmed
     * nickname must be 2 to 20 characters long. For example, "abc12" in both password fields
     * passes the match check but fails the length check.
     */
    public void submitRegister() {
        String pwd = binding.inPassword1.getText().toString().trim();
        String pwd2 = binding.inPassword2.getText().toString().trim();
        String name = binding.inNickName.getText().toString().trim();
        if (!CommonUtil.isValidString(pwd)) {
            CommonUtil.showShortToast(currentActivity, getString(
                    R.string.input_password));
        } else if (!CommonUtil.isValidString(pwd2)) {

            CommonUtil.showShortToast(currentActivity, getString(R.string.input_password2));
        } else if (!pwd.equals(pwd2)) {
            CommonUtil.showShortToast(currentActivity, getString(R.string.input_samepassword));
        } else if (pwd.length() < 6) {
            CommonUtil.showShortToast(currentActivity, getString(R.string.limit_password));
        } else if (!CommonUtil.isValidString(name)) {
            CommonUtil.showShortToast(currentActivity, getString(R.string.input_username));
        } else if (name.length() < 2 || name.length() > 20) {
            CommonUtil.showShortToast(currentActivity, getString(R.string.limit_username));

        } else {
            // The loading view shows before the asynchronous check. Each onCheck branch then
            // either dismisses it or hands off to a callback that dismisses it.
            binding.loading.show("正在注册");
            AccountHelper.checkUsername(currentActivity, binding.inNickName, name, new AccountHelper.UsernameCheckListener() {
                @Override
                public void onCheck(boolean isAvailable) {
                    nameAvailable = isAvailable;

                    if (isAvailable) {
                        /**第三方登录**/
                        if (isThirdParty) {
                            // A third-party bind needs a non-empty token, connectId, avatar and
                            // name; if any is missing, the request is not sent and error_thirdinfo
                            // is shown.
                            if (!CommonUtil.isValidString(token) || !CommonUtil.isValidString(connectId)
                                    || !CommonUtil.isValidString(avatar) || !CommonUtil.isValidString(name)) {
                                binding.loading.dismiss();
                                CommonUtil.showShortToast(currentActivity, getString(R.string.error_thirdinfo));
                            } else {
                                SocialLoginHelper.postThirdPartyBind(currentActivity,
                                        binding.commitBtn, platform, token, connectId,
                                        unionId, name, pwd, avatar, loginCallback,
                                        clicaptchaCode, account, code);
                            }
                        } else {
                            /**邮箱/手机注册**/
                            binding.commitBtn.setClickable(false);
                            // LinkedHashMap keeps the form fields in insertion order, including in
                            // the logged JSON. Email sign-ups add the slide-check parameters, and
                            // phone sign-ups add the SMS code.
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            if (isEmail) {
                                params.put("email", account);
                                SlideCheckParams.addCheckParams(params, clicaptchaCode);
                            } else {
                                params.put("mobile", account);
                                params.put("code", code);
                            }
                            params.put("password", pwd);
                            params.put("username", name);
                            params.put("from", "android");

                            LogUtils.log(new Gson().toJson(params));


                            binding.commitBtn.setClickable(false);
                            // NO_CACHE makes every attempt reach the server instead of replaying a
                            // stored response.
                            currentActivity.requestWithCacheMode(ApiUrls.appendUserParams(currentActivity, ApiUrls.registerCheckUrl()), registerCallback, params, CacheMode.NO_CACHE);
                        }
                    } else {
                        binding.loading.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Lays the content out under a transparent status bar with dark status icons, then pads the
     * root view by the status bar height. The padding is posted, so it is applied after the view
     * is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_register_info);

        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                binding.rootView.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        });
        // readIntentExtras must come before setupViews, because setupViews reads the isEmail and
        // account fields that it sets.
        readIntentExtras();
        setupViews();

    }
}
