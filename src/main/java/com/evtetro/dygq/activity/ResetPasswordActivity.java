/*
 * Final step of the forgotten-password flow: it takes a uid and token passed in by start, reads
 * two password fields and sends them to the password-set URL. onCreate must read the extras and
 * bind the views before any click, since the commit listener relies on activity, uid and token. A
 * click trims both inputs and hands them to submitNewPassword. That method validates locally,
 * disables the button and posts the form without caching, and the reply either closes the forget
 * screens or re-enables the button.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ResetPasswordActivity extends ImmesionThemeActivity {

	BackTitleTopbar topbar;
	EditText passwordInput, repeatPasswordInput;
	ResetPasswordActivity activity;
	TextView commitButton;
	String uid, token;

	/**
	 * Calls ActivityStack.finishFirst for this screen and then the third, second and first Forget
	 * screens, and runs only after the server reports success.
	 */
	private void finishForgetFlow()
	{
		ActivityStack.finishFirst(ResetPasswordActivity.class);
		ActivityStack.finishFirst(ForgetThirdActivity.class);
		ActivityStack.finishFirst(ForgetSecondActivity.class);
		ActivityStack.finishFirst(ForgetFirstActivity.class);
	}

	private void initViews() {
		topbar = (BackTitleTopbar) findViewById(R.id.topbar);
		topbar.init(activity);
		passwordInput = (EditText) findViewById(R.id.p1);
		repeatPasswordInput = (EditText) findViewById(R.id.p2);
		commitButton = (TextView) findViewById(R.id.commit);

		commitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values are trimmed before comparison, so " abc" and "abc " count as the
				// same password.
				String password = passwordInput.getText().toString().trim();
				String repassword = repeatPasswordInput.getText().toString().trim();
				submitNewPassword(password, repassword);
			}
		});
	}

	private void readIntentExtras(){
		uid = getIntent().getStringExtra("uid");
		token = getIntent().getStringExtra("token");
	}

	/**
	 * The extra keys "uid" and "token" set here must match the ones readIntentExtras reads back.
	 */
	public static void start(BaseActivity context, String uid, String token) {
		Intent starter = new Intent(context, ResetPasswordActivity.class);
		starter.putExtra("uid", uid);
		starter.putExtra("token", token);
		context.startActivity(starter);
	}

	private void submitNewPassword(String password, String repassword) {
		// Checks run in order and stop at the first failure: empty first field, empty second
		// field, then mismatch, so only one toast is shown.
		if (!CommonUtil.isValidString(password))
		{
			CommonUtil.showShortToast(activity, getString(R.string.input_password));
		}
		else if (!CommonUtil.isValidString(repassword))
		{
			CommonUtil.showShortToast(activity, getString(R.string.input_password2));
		}
		else if (!password.equals(repassword))
		{
			CommonUtil.showShortToast(activity, getString(R.string.input_samepassword));
		}
		else
		{
			// A missing uid or token means the screen was opened without start's extras, so no
			// request is sent and the button stays clickable.
			if (!CommonUtil.isValidString(token) || !CommonUtil.isValidString(uid))
			{
				CommonUtil.showShortToast(activity, getString(R.string.findgone));
				return;
			}
			// Disabled to block duplicate submissions while the request is pending; each failure
			// path below turns it back on, while success leaves it off as the flow closes.
			commitButton.setClickable(false);
			try {
				String url = ApiUrls.findPasswordSetUrl();
				LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
				linkedHashMap.put("uid", uid);
				linkedHashMap.put("token", token);
				linkedHashMap.put("password", password);
				linkedHashMap.put("repassword", repassword);

				requestWithCacheMode(url, new FileDownloader.DownloadCallback() {
					@Override
					public void onFailure(Exception e) {
						super.onFailure(e);
						commitButton.setClickable(true);
					}

					@Override
					public void onResponse(String result) throws Exception {
						super.onResponse(result);
						final JSONTokener jsonTokener = new JSONTokener(result);
						final JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
						String error = jsonObject.optString("error");
						String msg = jsonObject.optString("msg");

						// optString yields an empty string for a missing key, so a reply without
						// "error" takes the failure branch and shows msg, which may itself be
						// empty.
						if (error.equals("0")) {
							if (!CommonUtil.isValidString(msg))
								msg = "";
							CommonUtil.showShortToast(activity, getString(R.string.success_password)+msg);
							finishForgetFlow();
						} else {
							commitButton.setClickable(true);
							CommonUtil.showShortToast(activity, msg);
						}

					}
				}, linkedHashMap, CacheMode.NO_CACHE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpassword);
		// activity must be set before initViews, since topbar.init and the click handler use it.
		activity = this;
		readIntentExtras();
		initViews();
		pageTag="找回密码第四步：重置密码";
		logCurrentPage(pageTag);
	}
}
