/*
 * Runs a login screen that takes an account name and a password, and can carry a pending class
 * entry. A tap on login checks the agreement toggle and the password. It then asks AccountHelper
 * whether the account needs a slide check: if not, SocialLoginHelper logs in at once; if so, a
 * SlideCheckDialog opens, and its IMG_CHECK_SUCCESS broadcast, caught by joinReceiver, sends the
 * login together with the returned callData. Both login paths report to loginCallback. When
 * LOGIN_SUCCESS arrives and the screen was opened through startJoinClass, the stored room,
 * teacher, state and mode go to LiveEntryHelper to enter the class.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;

public class LoginCutenameActivity extends ImmesionThemeActivity  {

    public String extraLabel;
    public static void start(BaseActivity currentActivity) {
        Intent intent = new Intent(currentActivity, LoginCutenameActivity.class);
        currentActivity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }


    /**
     *  打开登录页，登录成功后进入课堂
     * @param currentActivity
     * @param roomid
     */
    public static void startJoinClass(BaseActivity currentActivity, String roomid, String teacher_uid, String state, String mode){
        // These extra keys must match the ones readLaunchExtras reads; setting action to
        // JOIN_CLASS is what later makes a LOGIN_SUCCESS broadcast open the class.
        Intent intent = new Intent(currentActivity, LoginCutenameActivity.class);
        intent.putExtra("action", "JOIN_CLASS");
        intent.putExtra("roomid", roomid);
        intent.putExtra("teacher_uid", teacher_uid);
        intent.putExtra("state", state);
        intent.putExtra("mode", mode);
        currentActivity.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }

    /**
     * Filled only by readLaunchExtras: action stays null when the screen was opened with start,
     * and the four class fields stay null unless action is JOIN_CLASS.
     */
    private String action;
    private String roomId;
    private String teacherUid;
    private String classState;
    private String classMode;

    View top_bar_layout, back_layout;
    //点x键
    ImageView clearButton;
    //登录
    TextView loginButton;
    //用户协议
    TextView protocolView;
    //隐私权协议
    TextView privacyView;
    //未成年人个人信息保护规则
    TextView minorProtocolView;
    //输入账号
    EditText accountField;
    //输入密码
    EditText passwordField;
    //点选是否同意协议
    ImageView readToggle;
    /**
     * Agreement flag; it starts false, so attemptLogin refuses until the read toggle has been
     * tapped an odd number of times.
     */
    boolean agreed = false;
    LoginCutenameActivity activityContext;
    /**
     * Holds at most one slide-check dialog, because showVerifyDialog dismisses the previous one
     * before creating a new one.
     */
    SlideCheckDialog verifyDialog;
    /**
     * Captured by attemptLogin and reused when the slide check succeeds, so the later login sends
     * the values typed at the time of the tap, not the current field text.
     */
    String account, password;

    /**
     * One listener is shared by the clear, read, protocol, privacy, minor-protocol and login views
     * and dispatches on the view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.d_accout://清除账号
                    accountField.setText("");
                    break;
                case R.id.read:
                    // Flips the agreement and swaps the icon to match, so the icon always shows
                    // the current value of agreed.
                    agreed = !agreed;
                    if (agreed) {
                        readToggle.setImageResource(R.drawable.icon_login_readed);
                    } else {
                        readToggle.setImageResource(R.drawable.icon_login_unread);
                    }
                    break;
                case R.id.privacy:
                    WebViewActivity.start6(activityContext, ApiUrls.categoryList154Url(), "隐私权协议");
                    break;
                case R.id.minor_protocol:
                    WebViewActivity.start6(activityContext, ApiUrls.categoryList230Url(), "未成年人个人信息保护规则");
                    break;
                case R.id.protocol:
                    WebViewActivity.start6(activityContext, ApiUrls.categoryList231Url(), "用户注册协议");
                    break;
                case R.id.login: //登录
                    attemptLogin();
                    break;


            }

        }
    };



    //请求验证码弹窗
    private void showVerifyDialog(String inputType) {
        // Dismissing first keeps dialogs from stacking when login is tapped again while one is
        // still open.
        if (verifyDialog != null){
            verifyDialog.dismiss();
            verifyDialog = null;
        }
        verifyDialog = new SlideCheckDialog(activityContext, inputType);
        verifyDialog.show();
    }


    /**
     * 是否需要验证码
     */
    boolean codeVerified = false;

    //1 输入账户和密码后 判断给定的账户是否需要验证码 2。 通过验证码验证 点登陆 登陆成功
    private void attemptLogin() {
        // Checks run in a fixed order: agreement, then password, then the slide-check decision.
        // Each failure shows a toast and returns before any request is sent.
        if (!agreed) {
            CommonUtil.showShortToast(activityContext, getString(R.string.read_protocol));
            return;
        }
        account = this.accountField.getText().toString().trim();

        password = this.passwordField.getText().toString().trim();
        // The password is trimmed, then must be a valid string of at least six characters; for
        // example, "  abc12 " trims to "abc12", which has length 5 and is rejected. initViews caps
        // the field at 20 characters.
        if (!CommonUtil.isValidString(password) || password.length() < 6) {
            CommonUtil.showShortToast(activityContext, getString(R.string.no_p));
            return;
        }
        // codeVerified becomes true once the server has required a slide check for this account.
        // From then on, each tap shows the dialog directly without asking AccountHelper again; it
        // returns to false only when a check reports that no verification is needed.
        if (!codeVerified) {//是否需要验证码
            AccountHelper.checkAccount(activityContext, account, new AccountHelper.AccountCheckListener() {
                @Override
                public void onAccountResult(boolean needImgCheck) {//是否需要验证码的返回
                    if (needImgCheck) { //需要验证码
                        CommonUtil.hideKeyboard(activityContext);
                        codeVerified = true;
                        showVerifyDialog("LOGIN_UNNORMAL_CUTE");// 弹出滑动验证码
                    } else {//直接登录
                        codeVerified = false;
                        SocialLoginHelper.requestLogin(activityContext, loginButton, false,
                                   21, account, password, null, loginCallback);
                    }
                }
            });
        } else { //已判定需要验证码时，再次点登录依然显示验证
            showVerifyDialog("LOGIN_UNNORMAL_CUTE");
        }
    }


    /**
     * A single receiver listens for both LOGIN_SUCCESS and IMG_CHECK_SUCCESS; onCreate registers
     * it so that the results of logins and slide checks started here reach it.
     */
    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("IMG_CHECK_SUCCESS");
        registerReceiver(joinReceiver, intentFilter);
    }

    BroadcastReceiver joinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtil.isValidString(action)) {
                switch (action) {
                    case "LOGIN_SUCCESS": // 登录成功后进入课堂
                        // this.action is the launch action read from the intent, not the broadcast
                        // action held in the local variable; without a launch action, a successful
                        // login does nothing here.
                        if (LoginCutenameActivity.this.action != null) {
                            switch (LoginCutenameActivity.this.action) {
                                case "JOIN_CLASS":
                                    LiveEntryHelper.enterLive(activityContext, roomId, teacherUid, classState, classMode);
                                    break;

                            }
                        }
                        break;


                    case "IMG_CHECK_SUCCESS": //成功滑动验证码

                        // Broadcasts without input_type are dropped. Only LOGIN_UNNORMAL_CUTE, the
                        // type this screen passes to SlideCheckDialog, leads to a login, so
                        // slide-check results carrying other types are ignored.
                        if (intent.getStringExtra("input_type") == null) {
                            return;
                        }
                        String callData = intent.getStringExtra("callData");

                        String inputType = intent.getStringExtra("input_type");

                        switch (inputType) {
                            case "LOGIN_UNNORMAL_CUTE":
                                // Sends the same request as the direct path, but with a different
                                // numeric type and with the slide check's callData in place of
                                // null.
                                SocialLoginHelper.requestLogin(activityContext, loginButton,
                                        false, 20,
                                        account, password,
                                         callData, loginCallback);
                                break;
                        }

                        break;

                }
            }
        }
    };



    /**
     * On failure the login button is made clickable again so the user can retry; a response is
     * passed, along with the button, to SocialLoginHelper.handleLoginResult.
     */
    public FileDownloader.DownloadCallback loginCallback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            super.onFailure(e);
            loginButton.setClickable(true);
        }


        @Override
        public void onResponse(String json) throws Exception {
            super.onResponse(json);
            SocialLoginHelper.handleLoginResult(activityContext, loginButton, json, 3);
        }
    };
    /**
     * Copies the JOIN_CLASS extras into fields so the receiver can still use them after login; any
     * other action value leaves those fields null.
     */
    private void readLaunchExtras() {
        action = getIntent().getStringExtra("action");
        if (action != null) {
            switch (action) {
                case "JOIN_CLASS":
                    roomId = getIntent().getStringExtra("roomid");
                    teacherUid = getIntent().getStringExtra("teacher_uid");
                    classState = getIntent().getStringExtra("state");
                    classMode = getIntent().getStringExtra("mode");
                    break;
            }
        }
    }
    private void initViews() {

        top_bar_layout = findViewById(R.id.topbarlayout);
        back_layout = findViewById(R.id.backlayout);
        // From Lollipop on, the top bar gets the p45 height plus a top margin equal to the status
        // bar height, so it sits below the status bar instead of under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              //昵称登陆的标题布局的高度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelOffset(R.dimen.p45));
            layoutParams.setMargins(0,getStatusBarHeight(),0,0);
            top_bar_layout.setLayoutParams(layoutParams);
        }


        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        accountField = (EditText)findViewById(R.id.account);
        // The watcher uses clearButton, which is looked up further down; this works because the
        // watcher runs only on later edits. The button is visible while the field has text and
        // INVISIBLE, keeping its space, when the field is empty.
        accountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        clearButton = (ImageView)findViewById(R.id.d_accout);
        clearButton.setOnClickListener(clickListener);

        passwordField = (EditText)findViewById(R.id.password);
        CommonUtil.setMaxLength(passwordField, 20);


        loginButton = (TextView)findViewById(R.id.login);
        loginButton.setOnClickListener(clickListener);

        readToggle = (ImageView)findViewById(R.id.read);
        readToggle.setOnClickListener(clickListener);
        protocolView = (TextView)findViewById(R.id.protocol);
        protocolView.setOnClickListener(clickListener);
        privacyView = (TextView)findViewById(R.id.privacy);
        privacyView.setOnClickListener(clickListener);
        minorProtocolView = (TextView) findViewById(R.id.minor_protocol);
        minorProtocolView.setOnClickListener(clickListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_cutename);
        // activityContext is set before anything else; the click handlers, the receiver and the
        // callbacks all pass it on.
        activityContext = this;
        readLaunchExtras();
        initViews();
        // Registered last, after initViews, so the views used by the receiver and loginCallback
        // already exist.
        registerLoginReceiver();
        pageTag = "昵称登录页面";
        logCurrentPage(pageTag);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed so teardown does not throw from here.
        try {
            unregisterReceiver(joinReceiver);
        } catch (Exception e) {
        }


    }

}
