/*
 * Runs the login screen, offering password login, SMS-code login, and QQ, Weixin and Weibo login,
 * each gated on the agreedProtocol checkbox. Clicks pass through clickListener to login2, loginQq,
 * loginWeixin or loginWeibo, and network replies land in the DownloadCallback fields, which hand
 * the result to SocialLoginHelper. Results produced elsewhere (the Weixin token, login success, a
 * passed slide check) arrive as broadcasts to loginReceiver, which is registered in onCreate and
 * unregistered in onDestroy. Profile lookups done on worker threads are passed back to the main
 * thread as handler messages 1 (QQ) and 2 (Weibo). When a third-party account is not bound, the
 * code fetches the profile and opens SetAccountActivity.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetro.dygq.R;
import com.evtetro.dygq.account.AccountHelper;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.logic.slidecheck.SlideCheckDialog;
import com.evtetro.dygq.logic.slidecheck.SlideCheckParams;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.login.LoginLogoBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.VerifyCodeTimer;
import com.evtetro.dygq.module.live.LiveEntryHelper;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.ui.LoginwayView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginActivity extends ImmesionTransActivity {
	/**
	 * Value of the "action" extra written by startJoinClass; when present, a LOGIN_SUCCESS
	 * broadcast enters the live class instead of finishing this screen.
	 */
	public static final String JOIN_CLASS_ACTION = "JOIN_CLASS";

	/**
	 * Set only by updateLoginType (1 for an 11-digit number starting with 1, otherwise 2) and
	 * passed to handleLoginResult by loginCallback; keeps its previous value when phone is empty.
	 */
	int loginType;//1-mobile,2-other
	/**
	 * Read from accountInput on each login or code request and reused later by the async steps
	 * (slide-check broadcast, SetAccountActivity), so it must hold the number the user last
	 * submitted.
	 */
	public String phone;

	/**
	 * Receives password-login replies, both the direct request (21, no proof) and the one sent
	 * after a slide check (20, with proof); failure makes loginButton clickable again so the user
	 * can retry.
	 */
	public FileDownloader.DownloadCallback loginCallback=new FileDownloader.DownloadCallback() {
		@Override
		public void onFailure(Exception ex) {
			super.onFailure(ex);
			loginButton.setClickable(true);
		}

		@Override
		public void onResponse(String response) throws Exception {
			super.onResponse(response);
			SocialLoginHelper.handleLoginResult(activity,loginButton,response,loginType);
		}
	};
	/**
	 * Handles the reply to loginWithOpenId sent after the GET_WX_TOKEN broadcast, with type 5 and
	 * no button to re-enable; a failure whose message contains the nobangaccount text leads to
	 * fetching the Weixin profile for account setup.
	 */
	public FileDownloader.DownloadCallback wxTokenCallback=new FileDownloader.DownloadCallback() {
		@Override
		public void onResponse(String response) throws Exception {
			super.onResponse(response);
			SocialLoginHelper.handleThirdPartyResult(null,response,activity,new FileDownloader.DownloadCallback() {
				@Override
				public void onFailure(Exception ex) {
					if(ex.getMessage().contains(getString(R.string.nobangaccount))){
						fetchWeixinUserInfo();
					}
				}

				@Override
				public void onResponse(String response) throws Exception {

				}
			},5);
		}
	};
	/**
	 * Handles the Weibo login reply (type 6); for an unbound account the Weibo profile is fetched
	 * on a new thread and delivered as handler message 2 so the follow-up runs on the main thread.
	 */
	public FileDownloader.DownloadCallback wbLoginCallback=new FileDownloader.DownloadCallback() {
		@Override
		public void onFailure(Exception ex) {
			super.onFailure(ex);
			wbButton.setClickable(true);
		}

		@Override
		public void onResponse(String response) throws Exception {
			super.onResponse(response);
			SocialLoginHelper.handleThirdPartyResult(wbButton, response, activity, new FileDownloader.DownloadCallback() {
				@Override
				public void onFailure(Exception ex) {
					if (ex.getMessage().contains(getString(R.string.nobangaccount))) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
									@Override
									public void onStart(SHARE_MEDIA share_media) {

									}

									@Override
									public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

										// what = 2 selects the Weibo branch of handler, which
										// reads screen_name and avatar_hd from this map.
										Message message = Message.obtain();
										message.what = 2;
										message.obj = map;
										handler.sendMessage(message);

									}

									@Override
									public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

									}

									@Override
									public void onCancel(SHARE_MEDIA share_media, int i) {

									}
								});
							}
						}).start();


					}
				}

				@Override
				public void onResponse(String response) throws Exception {

				}
			}, 6);
		}
	};
	/**
	 * Handles the QQ login reply (type 4); an unbound account triggers fetchQqUserInfo, which
	 * needs the session set up in fetchQqUnionId.
	 */
	public FileDownloader.DownloadCallback qqLoginCallback=new FileDownloader.DownloadCallback() {
		@Override
		public void onFailure(Exception ex) {
			super.onFailure(ex);
			qqButton.setClickable(true);
		}

		@Override
		public void onResponse(String response) throws Exception {
			super.onResponse(response);
			SocialLoginHelper.handleThirdPartyResult(qqButton, response, activity, new FileDownloader.DownloadCallback() {
				@Override
				public void onFailure(Exception ex) {
					if (ex.getMessage().contains(getString(R.string.nobangaccount))) {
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
	 * Handles the SMS-code login reply: error "0" completes login with type 7, error "2" opens
	 * SetAccountActivity with the phone and code, and any other value shows msg.
	 */
	public FileDownloader.DownloadCallback verifyCodeCallback =new FileDownloader.DownloadCallback() {
		@Override
		public void onFailure(Exception ex) {
			super.onFailure(ex);
			loginButton.setClickable(true);
		}

		@Override
		public void onResponse(String response) throws Exception {
			super.onResponse(response);
			// Re-enabled before parsing so that a JSON error cannot leave the button unclickable.
			loginButton.setClickable(true);

			LogUtils.log("result:"+response);
			JSONObject jObject;
			try {
				jObject = (JSONObject) new JSONTokener(response).nextValue();
				String error = jObject.optString("error");
				String msg = jObject.optString("msg");
				if ("0".equals(error)) {
					SocialLoginHelper.handleLoginResult(activity, loginButton, response, 7);
				} else if("2".equals(error)) {
					SetAccountActivity.startWithAccount(activity,false,phone,smsCode);
				}else if (msg != null) {
					CommonUtil.showShortToast(activity, msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	View closeButton;
	ImageView cutenameButton;
	TextView jumpButton;

	ImageView qqButton,wbButton,wxButton;
	EditText accountInput;
	ImageView clearAccountButton;//账号框中有内容时出现的清除按钮
	EditText passwordInput;
	View passwordWarp;
	TextView registeButton;
	TextView loginButton;
	TextView forgetButton;

	View smsCodeLayout;

	TextView obtainCodeButton;
	EditText smsCodeInput;
	View holeView;


	TextView protocolButton,privacyButton;
	ImageView readCheckbox;

	/**
	 * Changed only by switchLoginMode; initViews calls it with false, so the screen starts in
	 * SMS-code mode.
	 */
	boolean passwordMode = false;
	/**
	 * Starts false and is flipped by the read checkbox; every login entry point returns with a
	 * toast while it is false.
	 */
	boolean agreedProtocol = false;
	/**
	 * Both are kept in fields because the IMG_CHECK_SUCCESS broadcast and SetAccountActivity use
	 * them after the request has been started.
	 */
	String password;
	String smsCode;

	private ImageView logoView;

	/**
	 * Opens the screen with no action extra, so a later LOGIN_SUCCESS simply finishes it.
	 */
	public static void start3(BaseActivity activity) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityWithAnim(intent,R.anim.in_from_bottom);
	}

	/**
	 * The extras are read back by readIntentExtras and later passed to LiveEntryHelper.enterLive
	 * or LoginCutenameActivity.startJoinClass.
	 */
	public static void startJoinClass(BaseActivity activity, final String roomid, String teacher_uid, String state, String mode) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("action", JOIN_CLASS_ACTION);
		intent.putExtra("roomid", roomid);
		intent.putExtra("teacher_uid", teacher_uid);
		intent.putExtra("state", state);
		intent.putExtra("mode", mode);
		activity.startActivityWithAnim(intent,R.anim.in_from_bottom);

	}

	/**
	 * At most one slide-check dialog exists; both show methods dismiss and drop the previous one
	 * before creating a new one.
	 */
	SlideCheckDialog imgCheckDialog;

	/**
	 * Only sends the auth request; the token comes back as a GET_WX_TOKEN broadcast handled in
	 * loginReceiver, not through a callback here.
	 */
	private void loginWeixin(){
		if(!agreedProtocol){
			CommonUtil.showShortToast(activity,getString(R.string.read_protocol));
			return;
		}
		IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "dygq12356";
		wxapi.sendReq(req);

	}


	private void loginWeibo(){
		if(!agreedProtocol){
			CommonUtil.showShortToast(activity,getString(R.string.read_protocol));
			return;
		}
		// The result arrives in umengListener; onActivityResult forwards results to UMShareAPI so
		// that this callback can fire.
		UMShareAPI.get(this).doOauthVerify(activity, SHARE_MEDIA.SINA, umengListener);


	}

	/**
	 * In password mode a trimmed password shorter than 6 characters is rejected (for example
	 * "12345"). The first attempt asks AccountHelper.checkAccount whether a slide check is needed:
	 * if so, the dialog is shown and the login is sent later from the IMG_CHECK_SUCCESS broadcast
	 * with the proof; if not, it is sent right away. In SMS mode the number is validated and the
	 * code login follows.
	 */
	private void login2(){
		if(!agreedProtocol){
			CommonUtil.showShortToast(activity,getString(R.string.read_protocol));
			return;
		}
		if(passwordMode) {
			phone = accountInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			if(!CommonUtil.isValidString(password) || password.length()<6){
				CommonUtil.showShortToast(activity,getString(R.string.no_p));
				return;
			}
			// Once smsVerified is true, later taps go straight to the slide check without asking
			// checkAccount again; switchLoginMode resets it.
			if(!smsVerified) {
				AccountHelper.checkAccount(activity, phone, new AccountHelper.AccountCheckListener() {
					@Override
					public void onAccountResult(boolean needImgCheck) {
						if (needImgCheck) {
							CommonUtil.hideKeyboard(activity);
							smsVerified = true;
							showImgCheckDialog("LOGIN_UNNORMAL");
						} else {
							smsVerified = false;
							// Must run before requestLogin so that loginCallback hands the
							// matching loginType to handleLoginResult.
							updateLoginType();
							SocialLoginHelper.requestLogin(activity, loginButton, passwordMode, 21, phone, password, null, loginCallback);
						}
					}
				});
			}else{
				showImgCheckDialog("LOGIN_UNNORMAL");
			}
		} else if(!passwordMode) {
			phone = accountInput.getText().toString().trim();
			if (!AccountHelper.isValidMobile(activity, phone)) {
				return;
			}
			verifySmsCode();
		}
	}


	private void loginQq() {
		if(!agreedProtocol){
			CommonUtil.showShortToast(activity,getString(R.string.read_protocol));
			return;
		}
		// A new Tencent instance is created on each tap and kept in tencentApi for the session
		// checks that come later.
		tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		tencentApi.login(this, "get_simple_userinfo", qqListener);
	}


	/**
	 * 解析用户信息
	 * @param jsonObject
     */
	public void onQqTokenReceived(JSONObject jsonObject){
		// A missing key throws here and the exception is swallowed, so the union-id lookup and the
		// QQ login do not happen.
		try {
			//获取access_token,过期时间,openid
			qqAccessToken=jsonObject.getString("access_token");
			qqExpiresIn=jsonObject.getString("expires_in");
			qqOpenId=jsonObject.getString("openid");
			fetchQqUnionId();
		}catch (Exception e){

		}
	}
	Tencent tencentApi;
	String qqOpenId,qqAccessToken,qqExpiresIn,qqUnionId;
	/**
	 * Receives the QQ login result as a non-empty JSONObject and starts the token handling.
	 */
	IUiListener qqListener =new JsonUiListener() {
		@Override
		protected void onJsonValues(JSONObject jo) {
			onQqTokenReceived(jo);
		}
	};

	/**
	 * The reply wraps the JSON in surrounding text, so the code cuts it from the first "{" through
	 * the first "}"; for example, callback( {"openid":"a","unionid":"b"} ); yields
	 * {"openid":"a","unionid":"b"}.
	 */
	private void fetchQqUnionId(){
		requestWithCallback("https://graph.qq.com/oauth2.0/me?access_token="+qqAccessToken+"&unionid=1", new FileDownloader.DownloadCallback() {
			@Override
			public void onResponse(String response) throws Exception {
				int start=response.indexOf("{");
				int end=response.indexOf("}")+1;
				String json=response.substring(start,end);
				JSONObject json1 = (JSONObject) new JSONTokener(json).nextValue();
				qqUnionId = json1.getString("unionid");

				// All three token parts must be non-empty; setting them on tencentApi makes
				// isSessionValid true for the later UserInfo request in fetchQqUserInfo.
				if(!TextUtils.isEmpty(qqAccessToken) && !TextUtils.isEmpty(qqExpiresIn) && !TextUtils.isEmpty(qqOpenId)){
					tencentApi.setAccessToken(qqAccessToken, qqExpiresIn);
					tencentApi.setOpenId(qqOpenId);
					SocialLoginHelper.loginWithQq(true, activity, qqButton, qqAccessToken, qqOpenId, qqExpiresIn, qqUnionId, qqLoginCallback);
				}
			}

			@Override
			public void onFailure(Exception ex) {

			}
		});
	}

    /**
     * Set in umengListener.onComplete and read by handler case 2 and by the REGISTE_WB branch of
     * loginReceiver.
     */
    Oauth2AccessToken sinaToken;
	/**
	 * Stored before the REGISTE_WB slide check so that the broadcast handler can pass them to
	 * SetAccountActivity.
	 */
	String wbScreenName, wbAvatar;
	/**
	 * Filled from the GET_WX_TOKEN broadcast; fetchWeixinUserInfo returns silently unless token
	 * and openid are set.
	 */
	private String wxToken,wxOpenId,wxUnionId;

	/**
	 * QQ登陆返回字符串处理
	 */
	public static class JsonUiListener implements IUiListener {


		/**
		 * Ignores a null or empty result, so onJsonValues only ever receives an object with at
		 * least one key.
		 */
		@Override
		public void onComplete(Object o) {
			if (null == o) {
				return;
			}
			JSONObject jo = (JSONObject) o;
			if (null != jo && jo.length() == 0) {
				return;
			}
			onJsonValues(jo);

		}

		/**
		 * Hook that does nothing here; qqListener overrides it.
		 */
		protected void onJsonValues(JSONObject jo) {

		}

		@Override
		public void onError(UiError tencentError) {

		}

		@Override
		public void onCancel() {

		}

		@Override
		public void onWarning(int i) {

		}
	}


	/**
	 * Fetches the Weixin nickname and avatar and opens SetAccountActivity with type 5 and a null
	 * proof, unlike Weibo, which passes a slide-check proof.
	 */
	private void fetchWeixinUserInfo(){
		if(!CommonUtil.isValidString(wxToken) || !CommonUtil.isValidString(wxOpenId)){
			return;
		}
		requestWithCallback("https://api.weixin.qq.com/sns/userinfo?access_token="+wxToken+"&openid="+wxOpenId, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception ex) {
				CommonUtil.showShortToast(activity,"获取用户信息异常~");
			}

			@Override
			public void onResponse(String response) throws Exception {
				JSONObject jObject = new JSONObject(response);
				String nickName=jObject.getString("nickname");
				String avatar=jObject.getString("headimgurl");
				SetAccountActivity.startForThirdLogin(activity, 5,wxToken,wxOpenId,wxUnionId,nickName,avatar,null);

			}
		});
	}


	/**
	 * Created on the first successful send and reused afterwards, so each later send restarts the
	 * same countdown on obtainCodeButton.
	 */
	private VerifyCodeTimer smsCountDownTimer;
	/**
	 * Handles the SMS-code send request issued after the LOGIN_MOBILE slide check passes; error
	 * "0" starts the countdown, and a parse failure reports the raw response to analytics.
	 */
	public FileDownloader.DownloadCallback sendCodeCallback =new FileDownloader.DownloadCallback() {
		@Override
		public void onResponse(String response) throws Exception {
			super.onResponse(response);
			JSONObject jObject;
			try{
				jObject = (JSONObject) new JSONTokener(response).nextValue();
				String error=jObject.optString("error");
				String msg=jObject.optString("msg");

				if(error!=null && error.equals("0")){
					if(smsCountDownTimer==null){
						smsCountDownTimer = new VerifyCodeTimer(activity,obtainCodeButton);
					}
					smsCountDownTimer.start();
				}else {
					if(msg!=null){
						CommonUtil.showShortToast(activity,msg);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				MobclickAgent.reportError(activity,getClass().getSimpleName()+":"+response);
			}
		}
	};


	/**
	 * Reads the code into smsCode, which verifyCodeCallback later passes to SetAccountActivity for
	 * error "2"; phone must already have been set by login2.
	 */
	private void verifySmsCode(){
		smsCode=smsCodeInput.getText().toString().trim();
		if(!CommonUtil.isValidString(smsCode)){
			CommonUtil.showShortToast(activity,"输入验证码");
			return;
		}
			SocialLoginHelper.requestSmsCode(activity,loginButton,phone,smsCode,verifyCodeCallback);
	}

	UMAuthListener umengListener=new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
			// Copies the Umeng result keys into a Bundle with the keys parseAccessToken reads,
			// then logs in with the resulting token.
			Bundle bundle = new Bundle();
			bundle.putString("uid", map.get("uid"));
			bundle.putString("userName", map.get("name"));
			bundle.putString("access_token", map.get("access_token"));
			bundle.putString("refresh_token", map.get("refresh_token"));
			bundle.putString("expires_in", map.get("expires_in"));
			sinaToken = Oauth2AccessToken.parseAccessToken(bundle);
			SocialLoginHelper.loginWithWeibo(true, activity, wbButton, sinaToken, wbLoginCallback);
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			Toast.makeText(activity, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
			Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Created when the activity is built on the main thread, so messages sent from the worker
	 * threads are handled on the main thread, where UI work and activity starts can run.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:
					HashMap<String, String> infoList = (HashMap<String, String>) msg.obj;

					// QQ profile, type 4: SetAccountActivity opens only if the token and openid
					// from onQqTokenReceived are still present.
					if (!TextUtils.isEmpty(qqAccessToken) && !TextUtils.isEmpty(qqOpenId)) {
						SetAccountActivity.startForThirdLogin(activity, 4,qqAccessToken,qqOpenId,
								qqUnionId, infoList.get("username"), infoList.get("avatar"), null);

					}
					break;
				case 2:
					HashMap<String, String> weiboList = (HashMap<String, String>) msg.obj;

					// Weibo profile: rather than opening SetAccountActivity directly, this shows
					// the REGISTE_WB slide check, and loginReceiver opens SetAccountActivity with
					// the proof.
					if (sinaToken != null && !TextUtils.isEmpty(sinaToken.getAccessToken()) && !TextUtils.isEmpty(sinaToken.getUid())) {
						wbScreenName=weiboList.get("screen_name");
						wbAvatar=weiboList.get("avatar_hd");

						showImgCheckDialog("REGISTE_WB");

					}
					break;
				default:
					break;

			}
		}
	};
	ScrollView scrollView;


	LoginwayView loginWayView;
	private String roomId,teacherUid,classState,classMode, action;
	/**
	 * Assigned at the start of onCreate and used by all anonymous callbacks; it is null before
	 * then.
	 */
	LoginActivity activity;



	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
					switch(v.getId()) {
						case R.id.d_accout:
							accountInput.setText("");
				break;

			// If an action other than JOIN_CLASS is set, this button does nothing.
			case R.id.cutename:
				if(action!=null){
					if(action.equals(JOIN_CLASS_ACTION)){
						LoginCutenameActivity.startJoinClass(activity,roomId, teacherUid, classState,classMode);
					}
				}else {
					LoginCutenameActivity.start(activity);
				}
				break;
			case R.id.registe:
				RegisteActivity.start(activity);
				break;
			case R.id.login:
				login2();
				break;
			case R.id.obtaincode:
				showMobileCheckDialog();
				break;
			case R.id.forget:
				ForgetFirstActivity.launch(activity);
				break;
			case R.id.protocol:
				WebViewActivity.start6(activity, ApiUrls.categoryList231Url(), "用户注册协议");
				break;
			case R.id.privacy:
				WebViewActivity.start6(activity, ApiUrls.categoryList154Url(), "隐私权政策");
				break;
			case R.id.read:
				// Flips the agreement flag and updates the checkbox image to match.
				agreedProtocol = !agreedProtocol;
				if(agreedProtocol) {
					readCheckbox.setImageResource(R.drawable.icon_login_readed);
				} else {
					readCheckbox.setImageResource(R.drawable.icon_login_unread);
				}
				break;
			case R.id.qq:
				loginQq();
				break;
			case R.id.wx:
				loginWeixin();
				break;
			case R.id.wb:
				loginWeibo();
				break;
			// The jump and close buttons both finish the screen with the slide-out animation.
			case R.id.jump:
				finishWithAnim(R.anim.out_from_bottom);
				break;
			case R.id.close:
				finishWithAnim(R.anim.out_from_bottom);
				break;
			default:

				break;
		}
	}
};

	/**
	 * 弹出手机登陆验证对话框
	 */
	private void showMobileCheckDialog(){
		// Stores the validated number in phone because the LOGIN_MOBILE branch of loginReceiver
		// sends the SMS request with it after the check passes.
		phone = accountInput.getText().toString().trim();
		if (!AccountHelper.isValidMobile(activity, phone)) {
			return;
		}
		if(imgCheckDialog != null){
			imgCheckDialog.dismiss();
			imgCheckDialog = null;
		}
		imgCheckDialog = new SlideCheckDialog(activity, "LOGIN_MOBILE");
		imgCheckDialog.show();
	}

	private void initViews() {
		logoView=(ImageView) findViewById(R.id.logo_login);
		scrollView = (ScrollView)findViewById(R.id.scroll);
		scrollView.smoothScrollTo(0,0);

		closeButton = findViewById(R.id.close);
		closeButton.setOnClickListener(clickListener);

		holeView = findViewById(R.id.holeview);
		cutenameButton= (ImageView) findViewById(R.id.cutename);
		cutenameButton.setOnClickListener(clickListener);

		qqButton= (ImageView) findViewById(R.id.qq);
		qqButton.setOnClickListener(clickListener);

		wxButton= (ImageView) findViewById(R.id.wx);
		wxButton.setOnClickListener(clickListener);

		wbButton= (ImageView) findViewById(R.id.wb);
		wbButton.setOnClickListener(clickListener);

		accountInput = (EditText) findViewById(R.id.account);
		// This watcher reads clearAccountButton and smsCodeInput, so any setText on accountInput
		// must happen only after both are assigned below.
		accountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				clearAccountButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
				// Any edit to the account clears the entered SMS code, so a code is never sent
				// with a different number.
				smsCodeInput.setText("");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		clearAccountButton= (ImageView) findViewById(R.id.d_accout);
		clearAccountButton.setOnClickListener(clickListener);

		passwordInput = (EditText) findViewById(R.id.password);
		CommonUtil.setMaxLength(passwordInput, 20);
		passwordWarp=findViewById(R.id.password_warp);

		registeButton = (TextView) findViewById(R.id.registe);
		registeButton.setOnClickListener(clickListener);
		loginButton = (TextView) findViewById(R.id.login);
		loginButton.setOnClickListener(clickListener);
		forgetButton = (TextView) findViewById(R.id.forget);
		forgetButton.setOnClickListener(clickListener);

		readCheckbox= (ImageView) findViewById(R.id.read);
		readCheckbox.setOnClickListener(clickListener);
		protocolButton = (TextView) findViewById(R.id.protocol);
		protocolButton.setOnClickListener(clickListener);
		privacyButton = (TextView) findViewById(R.id.privacy);
		privacyButton.setOnClickListener(clickListener);
		jumpButton= (TextView) findViewById(R.id.jump);
		jumpButton.setOnClickListener(clickListener);
		// onCreate makes the layout fullscreen on Lollipop and later, so the scroll view and close
		// button are pushed down by the status bar height.
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
			setStatusBarColorValue(Color.parseColor("#ff000000"));
			RelativeLayout.LayoutParams rp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			rp.setMargins(0, getStatusBarHeight(), 0, 0);
			scrollView.setLayoutParams(rp);

			RelativeLayout.LayoutParams rp1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			int margin=getResources().getDimensionPixelOffset(R.dimen.p5);
			rp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rp1.setMargins(0, getStatusBarHeight()+margin, margin, 0);
			closeButton.setLayoutParams(rp1);
		}

		passwordModeLayout = findViewById(R.id.moelayout);
		smsModeLayout = findViewById(R.id.smslayout);
		passwordModeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchLoginMode(true);
			}
		});
		smsModeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchLoginMode(false);
			}
		});
		passwordTitle = (TextView) findViewById(R.id.title1);
		smsTitle = (TextView) findViewById(R.id.title2);

		passwordLine = findViewById(R.id.line1);
		smsLine = findViewById(R.id.line2);

		smsCodeLayout = findViewById(R.id.codelayout);

		obtainCodeButton = (TextView) findViewById(R.id.obtaincode);
		obtainCodeButton.setOnClickListener(clickListener);
		smsCodeInput = (EditText) findViewById(R.id.smscode);

		loginWayView = (LoginwayView) findViewById(R.id.loginway);
		SettingsStore store=new SettingsStore(activity);
		// Shows the login-way name held in SettingsStore.
		loginWayView.setData(store.getLoginWayName());

		// label和分割冒号
		accountLabel = (TextView) findViewById(R.id.account_label);
		passwordLabel = (TextView) findViewById(R.id.password_label);
		smsCodeLabel = (TextView) findViewById(R.id.smscode_label);

		accountSeparator = findViewById(R.id.account_separator);
		passwordSeparator = findViewById(R.id.password_separator);
		smsCodeSeparator = findViewById(R.id.smscode_separator);

		accountLabel.setVisibility(View.VISIBLE);
		passwordLabel.setVisibility(View.VISIBLE);
		smsCodeLabel.setVisibility(View.VISIBLE);
		accountSeparator.setVisibility(View.VISIBLE);
		passwordSeparator.setVisibility(View.VISIBLE);
		smsCodeSeparator.setVisibility(View.VISIBLE);
		// Starts in SMS mode; this must stay last because its setText fires the text watcher,
		// which needs the views assigned above.
		switchLoginMode(false);
	}

	TextView passwordTitle, smsTitle;
	View passwordModeLayout, smsModeLayout;
	View passwordLine, smsLine;

	boolean smsVerified=false;//账号是否需要先进行滑动验证

	/**
	 * 切换登陆模式
	 * @param mode true: 密码登录； false: 验证码登录
	 */
	private void switchLoginMode(boolean mode){
		passwordMode = mode;
		passwordTitle.setSelected(mode);
		smsTitle.setSelected(!mode);
		passwordLine.setBackgroundResource(mode ? R.color.red : R.color.translate);
		smsLine.setBackgroundResource(mode ? R.color.translate : R.color.red);

		accountInput.setHint(mode ? "手机号码或邮箱" : "输入手机号");
		accountLabel.setText(mode ? "手机号/邮箱" : "手机号");
		// Reset on every switch so the next password login asks checkAccount again.
		smsVerified = false;

		if(mode){//密码登录
			savedPhone = accountInput.getText().toString();
			accountInput.setText(savedPassword);
			// The account label is measured once, without constraints, and that width is given to
			// the password label so the two columns line up.
			if(labelWidth<=0){
				int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				accountLabel.measure(spec, spec);
				labelWidth = accountLabel.getMeasuredWidth();
			}
			passwordLabel.setWidth(labelWidth);

			passwordWarp.setVisibility(View.VISIBLE);
			smsCodeLayout.setVisibility(View.GONE);
		} else {
			savedPassword = accountInput.getText().toString();
			accountInput.setText(savedPhone);

			passwordWarp.setVisibility(View.GONE);
			smsCodeLayout.setVisibility(View.VISIBLE);
		}
	}
	String savedPhone, savedPassword;

	private TextView accountLabel, passwordLabel, smsCodeLabel;
	private View accountSeparator, passwordSeparator, smsCodeSeparator;
	/**
	 * -1 means the label has not been measured yet; switchLoginMode fills it the first time
	 * password mode opens.
	 */
	private int labelWidth = -1;//label文字总长度（不算冒号）

	/**
	 * Replaces the logo only when error is 0 and data has a non-empty logo URL; otherwise,
	 * including on parse errors, the layout's default image stays.
	 */
	private void loadLogo(){
		requestWithCallback(ApiUrls.appendUserParams(activity, ApiUrls.loginLogoUrl()), new FileDownloader.DownloadCallback() {
			@Override
			public void onResponse(String response) {
				try {
					Gson gson = new Gson();
					LoginLogoBean bean = gson.fromJson(response, LoginLogoBean.class);
					if(bean != null && bean.getError() == 0 && bean.getData() != null && CommonUtil.isValidString(bean.getData().getLogo())) {
						ImageLoader.load(activity,bean.getData().getLogo(),logoView);
					}
				}catch (Exception e){
				}
			}
		});
	}
	private void updateLoginType(){
		if(CommonUtil.isValidString(phone)) {
			if (phone.matches("^(1)\\d{10}$")) {
				loginType=1;
			}else {
				loginType=2;
			}
		}
	}


	/**
	 * Extras other than those of JOIN_CLASS_ACTION are ignored; without an action all class fields
	 * stay null.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		action = intent.getStringExtra("action");
		if(action!=null){
			switch (action){
				case JOIN_CLASS_ACTION:
					roomId = intent.getStringExtra("roomid");
					teacherUid= intent.getStringExtra("teacher_uid");
					classState= intent.getStringExtra("state");
					classMode= intent.getStringExtra("mode");
					break;
                default:break;
			}
		}
	}



	/**
	 * Collects results produced outside this screen; the local variable action shadows the field,
	 * which is why the field is read through LoginActivity.this.
	 */
	BroadcastReceiver loginReceiver =new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			if(!CommonUtil.isValidString(action)){
                return;
			}
			switch (action){
                // Weixin login returns here with the token, openid, expiry and union id, which are
                // kept for fetchWeixinUserInfo in case the account is unbound.
                case "GET_WX_TOKEN":
                    wxToken=intent.getStringExtra("token");
                    wxOpenId=intent.getStringExtra("openid");
                    String expire=intent.getStringExtra("expires");
                    wxUnionId=intent.getStringExtra("unionid");
                    SocialLoginHelper.loginWithOpenId(true,activity,wxToken,wxOpenId,wxUnionId,expire,wxTokenCallback);
                    break;
                // With the join-class action the live room is entered and this screen is not
                // finished here; otherwise the screen closes.
                case "LOGIN_SUCCESS":
					if(LoginActivity.this.action != null) {
						if(LoginActivity.this.action.equals(JOIN_CLASS_ACTION)) {
							LiveEntryHelper.enterLive(activity,roomId,teacherUid,classState,classMode);
						}
					} else {
						LoginActivity.this.finish();
					}
                    break;
                // input_type is the type given to SlideCheckDialog and callData is the check
                // proof; both are passed on to the request that was waiting on the check.
                case "IMG_CHECK_SUCCESS":
					if(intent.getStringExtra("input_type")!=null){
						String proof = intent.getStringExtra("callData");
						String inputType = intent.getStringExtra("input_type");
						switch (inputType) {
							case "LOGIN_UNNORMAL":
								// Same password login as in login2, but with 20 and the proof
								// instead of 21 and null.
								updateLoginType();
								SocialLoginHelper.requestLogin(activity, loginButton, passwordMode, 20, phone, password,
										proof, loginCallback);
								break;
							case "LOGIN_MOBILE":
								LinkedHashMap<String, String> params = new LinkedHashMap<>();
								params.put("mobile", phone);
								SlideCheckParams.addCheckParams(params, proof);
								// NO_CACHE forces a network request each time, so a cached reply
								// can never stand in for sending a new code.
								requestWithCacheMode(ApiUrls.smsCodeUrl(), sendCodeCallback, params, CacheMode.NO_CACHE);
								break;
							case "REGISTE_WB":
								// Uses sinaToken and the screen name and avatar stored by handler
								// case 2, with type 6 and the proof.
								SetAccountActivity.startForThirdLogin(activity, 6,sinaToken.getAccessToken(),sinaToken.getUid(),null,wbScreenName,wbAvatar, proof);
								break;
							default:
								break;
						}
					}
                    break;
                default:break;
			}
		}
	};

	/**
	 * Shared by the LOGIN_UNNORMAL and REGISTE_WB flows; the type chosen here decides which branch
	 * loginReceiver runs after the check passes.
	 */
	private void showImgCheckDialog(String type){
		if(imgCheckDialog != null){
			imgCheckDialog.dismiss();
			imgCheckDialog = null;
		}
		imgCheckDialog = new SlideCheckDialog(activity, type);
		imgCheckDialog.show();
	}
	private void registerLoginReceiver(){
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction("GET_WX_TOKEN");
		intentFilter.addAction("LOGIN_SUCCESS");
		intentFilter.addAction("IMG_CHECK_SUCCESS");
		// Registered in onCreate and unregistered in onDestroy, so the broadcasts are only handled
		// while this screen exists.
		this.registerReceiver(loginReceiver, intentFilter);
	}


	/**
	 * 获取qq用户信息
	 */
	private void fetchQqUserInfo(){
		if (tencentApi != null && tencentApi.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onComplete(final Object o) {
					new Thread() {
						@Override
						public void run() {
							JSONObject response = (JSONObject) o;
							Message message = new Message();
							HashMap<String, String> map = new HashMap<>();
							if (response.has("figureurl")) {
								map.put("avatar", response.optString("figureurl_qq_2"));
							}
							if (response.has("nickname")) {
								map.put("username", response.optString("nickname"));
							}
							message.what = 1;
							message.obj = map;
							handler.sendMessage(message);

						}
					}.start();
				}

				@Override
				public void onError(UiError uiError) {
				}


				@Override
				public void onCancel() {

				}

				@Override
				public void onWarning(int i) {

				}
			};
			UserInfo info = new UserInfo(this, tencentApi.getQQToken());
			info.getUserInfo(listener);
		}

	}
/**
 * Activity重写方法
 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding here lets the Umeng SDK deliver the Weibo result to umengListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finishWithAnim(R.anim.out_from_bottom);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
			// Lays content out under a transparent status bar with dark icons; initViews then
			// offsets the views by the status bar height.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(Color.TRANSPARENT);   //设置透明
		}

		setContentView(R.layout.activity_login);
		activity=this;
		// Any stored auth token is logged out, so this screen always starts without a signed-in
		// user.
		if(CommonUtil.isValidString(UserDao.getAuthToken(this))){
			SocialLoginHelper.logout(activity);
		}
		// Extras are read before initViews so that action is known, and initViews runs before
		// loadLogo so that logoView exists.
		readIntentExtras();
		initViews();
		loadLogo();
		registerLoginReceiver();
		pageTag="登录";

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If this is the only activity in the stack, the first back press broadcasts CLOSE_APP,
		// calls MyApp.releaseAll and consumes the key, so onBackPressed does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (ActivityStack.activities.size() == 1) {
				Intent intent = new Intent();
				intent.setAction("CLOSE_APP");
				activity.sendBroadcast(intent);
				MyApp.releaseAll();
				return true;
			}
			}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch keeps onDestroy from failing.
		try {
			unregisterReceiver(loginReceiver);
		}catch (Exception e){

		}
	}

}
