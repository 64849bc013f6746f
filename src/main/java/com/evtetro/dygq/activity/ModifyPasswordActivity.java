/*
 * Changes or sets the account password. At creation the main layout is hidden while the server is
 * asked for the password state. The reply sets hasPassword, which is true only when both error and
 * state are "0", and shows the layout. When hasPassword is true, the old-password row is hidden
 * and the title and hints switch to setting a password. Saving checks the three fields, posts the
 * old password only when hasPassword is false, and closes on a reply with error "0".
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ModifyPasswordActivity extends ImmesionThemeActivity {
    ModifyPasswordActivity activity;
    BackTitleSaveTopbar topbar;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText repeatPasswordInput;

    private void initViews() {
        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(activity, new BackTitleSaveTopbar.SaveListener() {
            @Override
            public void save() {
                // Values are not trimmed, so spaces count toward the length checks and are sent as
                // typed.
                String password = oldPasswordInput.getText().toString();
                String mPassword = newPasswordInput.getText().toString();
                String cPassword = repeatPasswordInput.getText().toString();

                // The old password is required only when hasPassword is false, which is the case
                // where its row is still shown.
                if (!hasPassword && !CommonUtil.isValidString(password)) {
                    CommonUtil.showShortToast(activity, getString(R.string.no_oldpassword));
                    return;
                }

                if (!CommonUtil.isValidString(mPassword)) {
                    CommonUtil.showShortToast(activity, getString(R.string.no_password));
                    return;
                }

                if (!CommonUtil.isValidString(cPassword)) {
                    CommonUtil.showShortToast(activity, getString(R.string.no_password2));
                    return;
                }

                // Compares the new password with the repeat exactly, so a single differing
                // character or a trailing space fails here.
                if (!mPassword.equals(cPassword)) {
                    CommonUtil.showShortToast(activity, getString(R.string.no_samepassword));
                    return;
                }

                // Requires at least 6 characters; with the 20-character filters set in initViews,
                // accepted lengths run from 6 to 20. For example, "abc12" has 5 characters and is
                // rejected with limit_password.
                if ((!hasPassword && password.length() < 6) || mPassword.length() < 6 || cPassword.length() < 6) {
                    CommonUtil.showShortToast(activity, getString(R.string.limit_password));
                    return;
                }

                String url = ApiUrls
                        .appendUserParams(activity, ApiUrls.settingPasswordUrl());
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                // The old password goes into the request only in the mode where its input is
                // visible.
                if (!hasPassword) {
                    params.put("password", password);
                }
                params.put("newpassword", mPassword);
                params.put("repassword", cPassword);

                // Disabled until one of the callbacks below re-enables it.
                topbar.setSaveClickable(false);

                requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        topbar.setSaveClickable(true);
                        // hasPassword true selects "设置" and false selects "修改", matching the mode
                        // chosen by loadPasswordState.
                        CommonUtil.showShortToast(activity, (hasPassword ? "设置" : "修改") + "密码失败~");

                    }

                    @Override
                    public void onResponse(String result) throws Exception {
                        topbar.setSaveClickable(true);
                        // Gson returns null for an empty result. In that case neither toast runs
                        // and only the save button is re-enabled.
                        ResultBean json = new Gson().fromJson(result, ResultBean.class);
                        if (json != null && CommonUtil.isValidString(json.getError())
                                && json.getError().equals("0")) {
                            CommonUtil.showShortToast(activity, (hasPassword ? "设置" : "修改") + "密码成功");
                            finish();
                        } else {
                            if (json != null && CommonUtil.isValidString(json.getMsg())) {
                                CommonUtil.showShortToast(activity, json.getMsg());
                            }
                        }
                    }
                }, params, CacheMode.NO_CACHE);
            }
        });
        oldPasswordInput = (EditText) findViewById(R.id.p1);
        newPasswordInput = (EditText) findViewById(R.id.p2);
        repeatPasswordInput = (EditText) findViewById(R.id.p3);

        CommonUtil.setMaxLength(oldPasswordInput, 20);
        CommonUtil.setMaxLength(newPasswordInput, 20);
        CommonUtil.setMaxLength(repeatPasswordInput, 20);

        // Kept hidden until loadPasswordState's reply decides whether the old-password row belongs
        // on screen.
        mainLayout = findViewById(R.id.mainlayout);
        mainLayout.setVisibility(View.GONE);
        pastLayout = findViewById(R.id.pastlayout);
        tipNewPassword = (TextView) findViewById(R.id.tip_p2);
        tipRepeatPassword = (TextView) findViewById(R.id.tip_p3);
    }

    public static final void start(Context context) {
        Intent starter = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(starter);
    }

    /**
     * Stays false until the password state reply arrives, so a save before then treats the old
     * password as required.
     */
    private boolean hasPassword;
    private View mainLayout;
    private View pastLayout;
    private TextView tipNewPassword;
    private TextView tipRepeatPassword;

    private void loadPasswordState() {
        // Only onResponse is overridden here. If the request fails, the main layout is not made
        // visible by this method.
        requestData(ApiUrls.appendUserParams(activity, ApiUrls.checkPasswordUrl()),
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        LogUtils.log("result:" + result);
                        JSONTokener jsonParser = new JSONTokener(result);
                        JSONObject json = (JSONObject) jsonParser.nextValue();
                        String error = json.optString("error");
                        String state = json.optString("state");
                        // Both values must be "0". For example, error "0" with state "1" gives
                        // false, which leaves the change form with the old-password row.
                        hasPassword = "0".equals(error) && "0".equals(state);
                        // Shown only after hasPassword is known, so the layout already reflects
                        // the chosen mode when it appears.
                        mainLayout.setVisibility(View.VISIBLE);
                        if (hasPassword) {   //没有密码的要设置密码
                            topbar.setTitle("设置密码");
                            pastLayout.setVisibility(View.GONE);
                            tipNewPassword.setText("设置密码：");
                            tipRepeatPassword.setText("重复密码：");
                            newPasswordInput.setHint("由6-20位数字，字母或符号组成");
                            repeatPasswordInput.setHint("请重复一遍密码");
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_modifypassword);
        initViews();
        // Must follow initViews, because the reply handler touches views that initViews looks up.
        loadPasswordState();
        pageTag = "修改密码";
        logCurrentPage(pageTag);
    }
}
