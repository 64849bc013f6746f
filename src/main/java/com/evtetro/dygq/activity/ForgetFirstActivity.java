/*
 * Runs the first step of password recovery: the user enters an account, passes a slide captcha,
 * and the server is asked which recovery ways the account has. Clicking commit trims and checks
 * the account, then opens a SlideCheckDialog tagged FIND_PASSWORD_WAY. The captcha result comes
 * back as an IMG_CHECK_SUCCESS broadcast, which captchaReceiver turns into a request carrying the
 * account plus the captcha params. The reply is parsed into a FindWayBean and, if it names an
 * email or a mobile, is handed with the account to ForgetSecondActivity.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.forget.FindWayBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ForgetFirstActivity extends ImmesionThemeActivity {
	ForgetFirstActivity activity;
	BackTitleTopbar topbar;
	TextView commitButton;
	EditText accountInput;
	ImageView clearAccountButton;
	SlideCheckDialog captchaDialog;
	/**
	 * Holds the trimmed text captured at the last commit click. The broadcast handler sends this
	 * value, so edits made to the field after commit do not reach the request.
	 */
	String account = "";
	OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.commit:
				submitAccount();
				break;
			case R.id.d_account:
				accountInput.setText("");
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_f1);
		activity = this;
		initViews();
		pageTag = "找回密码1";
		logCurrentPage("找回密码1");
		// Registered after initViews because the receiver touches commitButton. It is paired with
		// the unregister in onDestroy.
		registerCaptchaReceiver();
	}

	private void registerCaptchaReceiver() {
		IntentFilter imgCheckSuccessFilter = new IntentFilter();
		imgCheckSuccessFilter.addAction("IMG_CHECK_SUCCESS");
		registerReceiver(captchaReceiver, imgCheckSuccessFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. The empty catch keeps that from breaking teardown.
		try {
			unregisterReceiver(captchaReceiver);
		} catch (Exception e) {

		}
	}

	private void initViews() {
		topbar = (BackTitleTopbar) findViewById(R.id.topbar);
		topbar.init(activity);
		accountInput = (EditText) findViewById(R.id.account);
		commitButton = (TextView) findViewById(R.id.commit);
		commitButton.setOnClickListener(clickListener);
		clearAccountButton = (ImageView) findViewById(R.id.d_account);
		clearAccountButton.setOnClickListener(clickListener);
	}

	private void submitAccount() {
		account = accountInput.getText().toString().trim();
		// Input that fails CommonUtil.isValidString after trimming gets a toast, and no captcha is
		// shown.
		if (!CommonUtil.isValidString(account)) {
			CommonUtil.showShortToast(ForgetFirstActivity.this,
					getString(R.string.input_account));
		} else {
			showCaptchaDialog("FIND_PASSWORD_WAY");
		}
	}

	private void showCaptchaDialog(String type) {
		// Any earlier dialog is dismissed first, so repeated commits never leave two captcha
		// dialogs open.
		if (captchaDialog != null) {
			captchaDialog.dismiss();
			captchaDialog = null;
		}
		captchaDialog = new SlideCheckDialog(activity, type);
		captchaDialog.show();
	}

	public static void launch(BaseActivity activity) {
		Intent intent = new Intent(activity, ForgetFirstActivity.class);
		activity.startActivity(intent);
	}

	BroadcastReceiver captchaReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (CommonUtil.isValidString(action)) {
				switch (action) {
				case "IMG_CHECK_SUCCESS":
					String inputType = intent
							.getStringExtra("input_type");
					// ForgetThirdActivity listens for the same action. Only captcha results tagged
					// FIND_PASSWORD_WAY are handled here; other tags fall through to break.
					if ("FIND_PASSWORD_WAY".equals(inputType)) {
						String data = intent
								.getStringExtra("callData");
						LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
						paramsMap.put("account", account);
						SlideCheckParams.addCheckParams(paramsMap, data);
						// Commit is disabled while the request is in flight. It is enabled again
						// by onFailure or by the first line of handleFindWayResult.
						commitButton.setClickable(false);
						requestWithParams(ApiUrls.findPasswordCheckUrl(),
								new DownloadCallback() {
									@Override
									public void onFailure(Exception e) {
										super.onFailure(e);
										commitButton.setClickable(true);
									}

									public void onResponse(String res)
											throws Exception {
										super.onResponse(res);
										handleFindWayResult(res);
									}
								}, paramsMap);
					}
					break;
				}
			}
		}
	};

	/**
	 * Re-enables commit, then decides between an error toast and moving on to ForgetSecondActivity
	 * with the parsed bean and the stored account.
	 */
	public void handleFindWayResult(String res) {
		commitButton.setClickable(true);
		try {
			FindWayBean findWayBean = new Gson().fromJson(res,
					FindWayBean.class);
			// A reply with neither email nor mobile counts as failure. The raw JSON is parsed
			// again for a msg field, and the nofindway string is used when msg is empty. A reply
			// that is not a JSON object fails the cast, lands in the catch and shows nothing.
			if (findWayBean == null
					|| (!CommonUtil.isValidString(findWayBean.getEmail()) && !CommonUtil
							.isValidString(findWayBean.getMobile()))) {
				JSONObject json = (JSONObject) new JSONTokener(res)
						.nextValue();
				String msg = json.optString("msg");
				CommonUtil.showShortToast(
						ForgetFirstActivity.this,
						CommonUtil.isValidString(msg) ? msg
								: getString(R.string.nofindway));
			} else {
				ForgetSecondActivity.launch(activity, findWayBean, account);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
