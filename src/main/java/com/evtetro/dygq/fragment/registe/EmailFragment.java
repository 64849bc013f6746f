/*
 * Collects an email address for registration, requires the user to tick the agreement toggle, and
 * then opens a slide captcha dialog tagged "REGISTE_EMAIL". When handleIntent later gets an
 * "IMG_CHECK_SUCCESS" intent carrying that same input type, it posts the stored email through
 * AccountHelper.requestEmail. If the server returns an error code of "0", it moves on to
 * SetAccountActivity with the email and the captcha's callData. The email field carries the
 * address between these steps: submitEmailRegister writes it before the dialog opens, and the
 * response handler reads it afterwards.
 */
package com.evtetro.dygq.fragment.registe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SetAccountActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONObject;
import org.json.JSONTokener;

public class EmailFragment  extends BaseFragment {
    /**
     * Holds at most one live captcha dialog, because showCaptchaDialog dismisses the previous one
     * before it makes a new one.
     */
    SlideCheckDialog captchaDialog;
    View loginView;
    EditText accountInput;
    TextView commitButton;
    ImageView clearButton;
    ImageView readCheckBox;
    private TextView protocolView;
    private TextView privacyView;
    /**
     * Set from the trimmed input on every commit tap, even one that then fails a check, and read
     * later in handleIntent as the address sent to the server.
     */
    public String email;
    /**
     * Commit stops with a toast while this is false, and initViews resets it each time the view is
     * built.
     */
    boolean agreed = false;

    private void initViews(View view) {
        accountInput = (EditText) view.findViewById(R.id.account);
        commitButton = (TextView) view.findViewById(R.id.commit);
        commitButton.setOnClickListener(clickListener);
        clearButton = (ImageView) view.findViewById(R.id.d_account);
        clearButton.setOnClickListener(clickListener);

        readCheckBox = (ImageView) view.findViewById(R.id.read);
        readCheckBox.setOnClickListener(clickListener);
        protocolView = (TextView) view.findViewById(R.id.protocol);
        protocolView.setOnClickListener(clickListener);
        privacyView = (TextView) view.findViewById(R.id.privacy);
        privacyView.setOnClickListener(clickListener);
        loginView = view.findViewById(R.id.tologin);
        loginView.setOnClickListener(clickListener);

        // Starts every new view unticked so the image matches agreed being false.
        readCheckBox.setImageResource(R.drawable.icon_login_unread);
        agreed = false;
    }

    public static EmailFragment newInstance() {
        Bundle args = new Bundle();
        EmailFragment fragment = new EmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One listener is shared by every clickable view and dispatches on the view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.d_account:
                    accountInput.setText("");
                    break;
                case R.id.commit:
                    submitEmailRegister();
                    break;
                case R.id.read:
                    // Flips the flag and swaps the image to match, so two taps return to the
                    // unticked state.
                    agreed = !agreed;
                    if (agreed) {
                        readCheckBox.setImageResource(R.drawable.icon_login_readed);
                    } else {
                        readCheckBox.setImageResource(R.drawable.icon_login_unread);
                    }
                    break;
                case R.id.protocol:
                    WebViewActivity.start6(activity, ApiUrls.categoryList231Url(), "用户注册协议");
                    break;
                case R.id.privacy:
                    WebViewActivity.start6(activity, ApiUrls.categoryList154Url(), "隐私权协议");
                    break;
                case R.id.tologin:
                    // Ends the host activity instead of starting a login screen.
                    activity.finish();
                    break;
            }
        }
    };

    private void showCaptchaDialog() {
        // Dismissing the earlier dialog first means repeated commit taps never stack two dialogs.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        // This "REGISTE_EMAIL" string is the same input_type value that handleIntent checks for.
        captchaDialog = new SlideCheckDialog(activity, "REGISTE_EMAIL");
        captchaDialog.show();
    }

    private void submitEmailRegister() {
        email = accountInput.getText().toString().trim();
        if (!CommonUtil.isValidString(email)) {
            CommonUtil.showShortToast(activity, "请输入正确的邮箱");
            return;
        }
        // Agreement is checked after the address, so an invalid address shows its toast first even
        // when the box is unticked.
        if (!agreed) {
            CommonUtil.showShortToast(activity, getString(R.string.read_protocol));
            return;
        }
        showCaptchaDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_email, null);
        initViews(view);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    // Continues the email registration once the captcha dialog reports success
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        // Both the action and the input type must match, and intents for any other flow are
        // ignored.
        if ("IMG_CHECK_SUCCESS".equals(action)) {
            String inputType = intent.getStringExtra("input_type");
            if ("REGISTE_EMAIL".equals(inputType)) {
                // callData is not sent with the email request. It is only forwarded to
                // SetAccountActivity on success, and it is final so the callback can read it.
                final String callData = intent.getStringExtra("callData");
                AccountHelper.requestEmail(activity, email, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        LogUtils.log("result:" + result);
                        JSONTokener jsonParser = new JSONTokener(result);
                        // The cast expects a JSON object at the top level, and any other value
                        // throws out of onResponse.
                        JSONObject mainJson = (JSONObject) jsonParser.nextValue();
                        String error = mainJson.optString("error");
                        String msg = mainJson.optString("msg");
                        // optString gives an empty string for a missing key, so a response without
                        // "error" falls to the toast branch.
                        if (error.equals("0")) {
                            SetAccountActivity.startWithAccount(activity, true, email, callData);
                        } else {
                            CommonUtil.hideKeyboard(activity);
                            CommonUtil.showShortToast(activity, msg);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        }

    }
}
