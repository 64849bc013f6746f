/*
 * Lets a user set a password after phone registration, and then finishes their login. `launch`
 * passes an account string under the "data" extra, and `onCreate` reads it back before building
 * the views. `submitPassword` checks the two fields and posts them to the set-password endpoint. A
 * response with error "0" hands the saved account string to `SocialLoginHelper.handleLoginResult`;
 * any other error shows the server message.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SetPasswordActivity extends ImmesionThemeActivity {
    SetPasswordActivity activity;

    View topbarLayout;
    View backLayout;
    EditText passwordInput;
    EditText confirmInput;
    TextView commitButton;

    String accountInfo;

    /**
     * The string is stored under "data", the same key `readIntentData` reads. A null or empty
     * value does not stop the screen from opening, but a successful submit then only shows the
     * missing-account toast.
     */
    public static void launch(Context activity, String data) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpassword);
        activity = this;
        readIntentData();
        initViews();
    }


    private void initViews() {
        topbarLayout = findViewById(R.id.topbarlayout);
        // From Lollipop on, the top bar gets a top margin equal to the status-bar height so it
        // sits below the status bar, while its own height stays the `p45` dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.p45));
            int statusheight = getStatusBarHeight();
            layoutParams.setMargins(0, statusheight, 0, 0);
            topbarLayout.setLayoutParams(layoutParams);
        }
        backLayout = findViewById(R.id.backlayout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passwordInput = (EditText) findViewById(R.id.p1);
        confirmInput = (EditText) findViewById(R.id.p2);
        // Both fields accept at most 20 characters. With the 6-character minimum in
        // `submitPassword`, an accepted password has 6 to 20 characters after trimming.
        CommonUtil.setMaxLength(passwordInput, 20);
        CommonUtil.setMaxLength(confirmInput, 20);
        commitButton = (TextView) findViewById(R.id.commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });
        String content = "手机注册后需要设置密码";
        pageName = content;
        trackPage(content);
    }

    private void readIntentData() {
        accountInfo = getIntent().getStringExtra("data");
    }

    /**
     * The checks run in a fixed order: empty password, empty confirmation, mismatch, then a length
     * under 6. The first failure shows its toast and returns, so "abc" against "abd" reports a
     * mismatch, not a short password.
     */
    private void submitPassword() {
        String password = passwordInput.getText().toString().trim();
        String confirm = confirmInput.getText().toString().trim();
        if (!CommonUtil.isNotEmpty(password)) {
            CommonUtil.showToast(activity, getString(R.string.input_password));
            return;
        }
        if (!CommonUtil.isNotEmpty(confirm)) {
            CommonUtil.showToast(activity, getString(R.string.input_password2));
            return;
        }
        if (!password.equals(confirm)) {
            CommonUtil.showToast(activity, getString(R.string.input_samepassword));
            return;
        } else if (password.length() < 6) {
            CommonUtil.showToast(activity, getString(R.string.limit_password));
            return;
        }
        String url = ApiUrls.buildUrl(activity, ApiUrls.setPasswordUrl());
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // By this point both values are equal, so both parameters carry the same text.
        params.put("pwd_data", password);
        params.put("pwd", confirm);
        // `NO_CACHE` makes every submission go to the server rather than reusing an earlier
        // response.
        postRequest(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                commitButton.setClickable(true);
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                commitButton.setClickable(true);
                try {
                    JSONObject object = (JSONObject) new JSONTokener(response).nextValue();
                    String error = object.optString("error");
                    String msg = object.optString("msg");
                    // `optString` gives "" for a missing key, so a response with no error field
                    // falls to the msg branch. A non-zero error with an empty msg shows nothing.
                    if ("0".equals(error)) {
                        if (CommonUtil.isNotEmpty(accountInfo)) {
                            SocialLoginHelper.handleLoginResult(activity, commitButton, accountInfo, 7);
                        } else {
                            CommonUtil.showToast(activity, "账号信息缺失，请退出后重试！");
                        }
                    } else if (CommonUtil.isNotEmpty(msg)) {
                        CommonUtil.showToast(activity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, params, CacheMode.NO_CACHE);
    }
}
