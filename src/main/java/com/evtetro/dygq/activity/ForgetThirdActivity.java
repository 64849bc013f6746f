/*
 * Third recovery step: requests a verification code by SMS or email for the chosen way, checks the
 * code the user types, and on success opens ResetPasswordActivity. token, type, contact text and
 * account come from the intent, and both requests append token and type to the server URLs. Email
 * codes are requested directly. SMS codes first need a slide captcha tagged FIND_PASSWORD_SMS,
 * whose IMG_CHECK_SUCCESS broadcast triggers a POST with the captcha params. Replies pass through
 * the static handleSendResponse and handleVerifyResponse, which route success to
 * obtainCodeCallback or verifyCodeCallback.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.ui.self.dialog.SendEmailDialog;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.evtetro.dygq.util.okgo.OkgoUtils;
import com.lzy.okgo.cache.CacheMode;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ForgetThirdActivity extends ImmesionThemeActivity {
	public static final String TYPE_MOBILE = "mobile";
	public static final String TYPE_EMAIL = "email";
	ForgetThirdActivity activity;
	/**
	 * type picks the labels and the code route and is also sent as the type URL parameter.
	 * hintText is the contact address or number shown to the user.
	 */
	String token, type, hintText;
	ImageView icon;
	BackTitleTopbar topbar;
	EditText codeInput;
	TextView descText, wayLabel, obtainCodeButton, commitButton, accountDesc;
	/**
	 * Created on the first successful SMS send and reused for later sends; it is cancelled in
	 * onDestroy.
	 */
	VerifyCodeTimer countDownTimer;
	SlideCheckDialog captchaDialog;
	String account = "";
	public OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.obtaincode:
				requestCode();
				break;
			case R.id.commit:
				submitCode();
				break;
			}
		}
	};

	private void showCaptchaDialog(String type) {
		if (captchaDialog != null) {
			captchaDialog.dismiss();
			captchaDialog = null;
		}
		captchaDialog = new SlideCheckDialog(activity, type);
		captchaDialog.show();

	}

	private void submitCode() {
		showLoadingView();
		String code = codeInput.getText().toString().trim();
		// token and type travel in the query string, while the typed code goes in the params map.
		String url = ApiUrls.findPasswordCheckCodeUrl() + "&token=" + token
				+ "&type=" + type;
		// An empty code gets a toast, and the loading view shown above is hidden again without any
		// request being sent.
		if (CommonUtil.isValidString(code)) {
			try {
				LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
				params.put("code", code);
				// Disabled until a reply arrives. It is enabled again by onFailure or by
				// handleVerifyResponse.
				commitButton.setClickable(false);
				requestWithCacheMode(url, new DownloadCallback() {

					@Override
					public void onFailure(Exception e) {
						super.onFailure(e);
						commitButton.setClickable(true);
						activity.hideLoadingView();
					}

					@Override
					public void onResponse(String res) throws Exception {
						handleVerifyResponse(activity, commitButton, res,
								verifyCodeCallback);
					}
				}, params, CacheMode.NO_CACHE);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			CommonUtil.showShortToast(activity,
					activity.getString(R.string.input_code));
			activity.hideLoadingView();
		}
	}

	private void initViews() {
		topbar = (BackTitleTopbar) findViewById(R.id.topbar);
		topbar.init(activity);
		icon = (ImageView) findViewById(R.id.icon);
		wayLabel = (TextView) findViewById(R.id.way);
		descText = (TextView) findViewById(R.id.text);
		descText.setText(hintText);
		codeInput = (EditText) findViewById(R.id.incode);
		obtainCodeButton = (TextView) findViewById(R.id.obtaincode);
		obtainCodeButton.setOnClickListener(clickListener);
		commitButton = (TextView) findViewById(R.id.commit);
		commitButton.setOnClickListener(clickListener);
		// A type other than email or mobile leaves the layout's default texts and icon in place.
		if (type.equals(TYPE_EMAIL)) {
			icon.setImageResource(R.drawable.icon_email);
			wayLabel.setText(getString(R.string.findbyemail));
			obtainCodeButton.setText(getString(R.string.clickforemail));
			codeInput.setHint("输入邮箱验证码");
		} else if (type.equals(TYPE_MOBILE)) {
			icon.setImageResource(R.drawable.icon_mobile);
			wayLabel.setText(getString(R.string.findbymobile));
			obtainCodeButton.setText(getString(R.string.clickforems));
			codeInput.setHint("输入验证码");
		}

		accountDesc = (TextView) findViewById(R.id.des_account);
		// Same header as the second step: the span starts at index 6, just after the six-character
		// prefix, and covers account.length() characters.
		if (CommonUtil.isValidString(account)) {
			SpannableString spannableString = new SpannableString("您正在为帐号"
					+ account + "找回密码");
			spannableString.setSpan(
					new ForegroundColorSpan(Color.parseColor("#A21F24")), 6,
					6 + account.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			accountDesc.setText(spannableString);
		}
	}

	private void readIntentExtras() {
		token = getIntent().getStringExtra("token");
		type = getIntent().getStringExtra("type");
		hintText = getIntent().getStringExtra("text");
		account = getIntent().getStringExtra("account");
		pageTag = "找回密码3 - 该方式下的找回验证";
		logCurrentPage("找回密码3 - 该方式下的找回验证");
	}

	public static void launch(BaseActivity activity, String token,
			String type, String text, String account) {
		Intent intent = new Intent(activity, ForgetThirdActivity.class);
		intent.putExtra("token", token);
		intent.putExtra("type", type);
		intent.putExtra("text", text);
		intent.putExtra("account", account);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_f3);
		activity = this;
		readIntentExtras();
		initViews();
		// Registered after initViews because the receiver uses obtainCodeButton.
		registerCaptchaReceiver();
	}

	private void requestCode() {
		showLoadingView();
		// A mobile code needs the slide captcha first, and the actual send happens in
		// captchaReceiver. An email code is requested at once by GET when token and type are both
		// present.
		if (type.equals(TYPE_MOBILE)) {// 手机验证码
			showCaptchaDialog("FIND_PASSWORD_SMS");
		} else if (CommonUtil.isValidString(token)
				&& CommonUtil.isValidString(type)) {
			obtainCodeButton.setClickable(false);
			String url = ApiUrls.findPasswordSendCodeUrl() + "&token=" + token
					+ "&type=" + type;
			OkgoUtils.requestGet(activity, url, sendCodeCallback,
					CacheMode.NO_CACHE, null);
		} else {
			CommonUtil.showShortToast(activity,
					activity.getString(R.string.findgone));
			activity.hideLoadingView();
		}
	}

	/**
	 * Success is judged by a positive uid. For example, {"uid":12} goes to callbackUI.onResponse,
	 * while {"uid":0,"msg":"x"} or a missing uid (optInt gives 0) toasts msg and calls onFailure
	 * with it. A non-object reply is caught and only logged, and the button has already been
	 * enabled again.
	 */
	public static void handleVerifyResponse(BaseActivity activity,
			View commit, String res, DownloadCallback callbackUI) {
		commit.setClickable(true);
		try {
			JSONObject json = (JSONObject) new JSONTokener(res).nextValue();
			int uid = json.optInt("uid");
			String msg = json.optString("msg");
			if (uid > 0) {
				callbackUI.onResponse(res);
			} else {
				CommonUtil.showShortToast(activity, msg);
				callbackUI.onFailure(new Exception(msg));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// The timer is cancelled before teardown, so its countdown stops together with the screen.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
		try {
			unregisterReceiver(captchaReceiver);
		} catch (Exception e) {
		}
	}

	private void registerCaptchaReceiver() {
		IntentFilter imgCheckSuccessFilter = new IntentFilter();
		imgCheckSuccessFilter.addAction("IMG_CHECK_SUCCESS");
		registerReceiver(captchaReceiver, imgCheckSuccessFilter);
	}

	/**
	 * Unlike verify, a send succeeds when the error field equals the string "0". A missing error
	 * field gives an empty string from optString and so counts as failure.
	 */
	public static void handleSendResponse(BaseActivity activity,
			View obtainCode, String res, DownloadCallback callbackUI) {
		obtainCode.setClickable(true);
		try {
			JSONObject json = (JSONObject) new JSONTokener(res).nextValue();
			String error = json.optString("error");
			String msg = json.optString("msg");
			if (error.equals("0")) {
				callbackUI.onResponse(res);
			} else {
				CommonUtil.showShortToast(activity, msg);
				callbackUI.onFailure(new Exception(msg));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared by the email GET in requestCode and the SMS POST in captchaReceiver, so both paths
	 * end with the same loading and button handling.
	 */
	public DownloadCallback sendCodeCallback = new DownloadCallback() {

		@Override
		public void onResponse(String res) throws Exception {
			activity.hideLoadingView();
			handleSendResponse(activity, obtainCodeButton, res,
					obtainCodeCallback);
		}

		@Override
		public void onFailure(Exception e) {
			super.onFailure(e);
			obtainCodeButton.setClickable(true);
			activity.hideLoadingView();
		}
	};

	/**
	 * Reached only after handleSendResponse accepted the reply. For mobile it starts the countdown
	 * on obtainCodeButton; for email it relabels the button for resending and shows a dialog
	 * naming hintText. onFailure is empty because handleSendResponse has already toasted the
	 * message.
	 */
	DownloadCallback obtainCodeCallback = new DownloadCallback() {

		public void onResponse(String result) throws Exception {
			if (type.equals(TYPE_MOBILE)) {
				if (countDownTimer == null) {
					countDownTimer = new VerifyCodeTimer(activity,
							obtainCodeButton);
				}
				countDownTimer.start();
			} else if (type.equals(TYPE_EMAIL)) {
				obtainCodeButton.setText("重发邮件");
				new SendEmailDialog(activity, hintText).show();
			}
		}

		@Override
		public void onFailure(Exception e) {
		}
	};
	/**
	 * Reads uid and token as strings from a reply that handleVerifyResponse already accepted, and
	 * passes them to ResetPasswordActivity.
	 */
	DownloadCallback verifyCodeCallback = new DownloadCallback() {

		@Override
		public void onResponse(String res) throws Exception {
			JSONObject json = (JSONObject) new JSONTokener(res).nextValue();
			String uid = json.optString("uid");
			String resetToken = json.optString("token");
			ResetPasswordActivity.start(activity, uid, resetToken);
		}

		@Override
		public void onFailure(Exception e) {
		}
	};

	BroadcastReceiver captchaReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (CommonUtil.isValidString(action)) {
				switch (action) {
				case "IMG_CHECK_SUCCESS":
					String inputType = intent
							.getStringExtra("input_type");
					// Only captcha results for this screen's SMS request are acted on;
					// FIND_PASSWORD_WAY results belong to ForgetFirstActivity.
					if ("FIND_PASSWORD_SMS".equals(inputType)) {
						String data = intent
								.getStringExtra("callData");
						if (CommonUtil.isValidString(token)
								&& CommonUtil.isValidString(type)) {
							// Stays disabled until sendCodeCallback reports. That callback also
							// hides the loading view shown in requestCode.
							obtainCodeButton.setClickable(false);
							LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
							SlideCheckParams.addCheckParams(paramsMap, data);
							String url = ApiUrls.findPasswordSendCodeUrl()
									+ "&token=" + token + "&type=" + type;
							OkgoUtils
									.requestPost(activity, url,
											sendCodeCallback, CacheMode.NO_CACHE, null,
											paramsMap);
						} else {
							// Without token or type, no send is attempted, and the loading view
							// from requestCode is dismissed here.
							CommonUtil.showShortToast(activity,
									activity.getString(R.string.findgone));
							activity.hideLoadingView();
						}
					}
					break;
				}
			}
		}
	};
}
