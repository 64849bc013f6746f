/*
 * Shows a web page in a square window pinned to the right of the screen. start7 and startOrShare
 * open it with the URL, the title, an optional share bean and a privacy flag as Intent extras.
 * onCreate reads those extras and wraps the URL in a sync-login link that carries the current
 * user's uid and auth. It then builds the topbar, the navigation buttons and a DyanWebView, whose
 * callback sends page progress and Alipay or WeChat pay requests back to this activity. Alipay
 * results return from a worker thread through payHandler. A receiver registered in onCreate and
 * unregistered in onDestroy answers payment and login broadcasts by notifying or reloading the
 * page.
 */
package com.evtetro.dygq.module.live.interaction;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.PayTask;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.k.router.UrlMatcher;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.pay.PayResult;
import com.evtetro.dygq.module.live.live.LiveActiveActivity;
import com.evtetro.dygq.module.live.live.LivePushActivity;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.dialog.LiveBackDialog;
import com.evtetro.dygq.ui.self.topbar.SimpleWebviewTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.ui.webview.DyanWebView;
import com.google.android.material.snackbar.Snackbar;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public class LiveInteractWebDialog extends ImmesionThemeActivity {

	/**
	 * Optional; when it is null, the bottom navigation bar is hidden and the leave prompt quotes
	 * no title.
	 */
	ShareHelper.ShareBean shareBean;
	View bottomLayout;
	private String url, title;
	
	/**
	 * Set to this in onCreate before initViews, which passes it as the Context to the topbar, the
	 * settings store and the web view.
	 */
	LiveInteractWebDialog activity;
	DyanWebView webView;
	SimpleWebviewTopbar topbar;
	RelativeLayout mainWindow;
	/**
	 * Read from the "privacy" extra; when it is true and the privacy agreement has not been
	 * accepted, initViews makes the topbar music icon unclickable.
	 */
	private boolean privacyMode = false;

	public static final String REFRESH_PRODUCT_ACTION = "REFRESH_PRODUCT";
	public static final String LOGOFF_ACTION = "LOGOFF";

	
    /**
     * what-code that marks the Alipay results posted from the worker thread, so payHandler can
     * tell them apart from other messages.
     */
    private static final int PAY_RESULT_WHAT = 1;
    
    /** 将当前页面链接封装成同步登陆链接 */
    private String buildLoginUrl(String s){
    	// Starts as the input so that a failure returns the unwrapped URL, or the forward-only
    	// link if the failure comes after encoding.
    	String result = s;
    	try{
        	String prefix = com.evtetro.dygq.activity.WebViewActivity.syncLoginUrl+"?forward=";
        	result = prefix + URLEncoder.encode(s, "utf-8");
        	UserBean user = UserDao.loadCurrentUser(activity);
        	// uid and auth are appended only for a logged-in user with a valid uid; otherwise the
        	// link carries only forward.
        	if(user != null && CommonUtil.isValidString(user.getUid())){
        		result+="&uid="+user.getUid()+"&auth="+user.getAuth();
        		// The regex replaces the auth value, up to the next '&', with asterisks, so the
        		// token is not written to the log.
        		LogUtils.log("result:"+result.replaceAll("&auth=[^&]*", "&auth=***"));
        	}
    	}catch(Throwable t){
    		
    	}
    	return result;
    }
	/**
	 * 从启动Intent中读取关键信息
	 */
	private void readIntentExtras() {
		// The raw url extra is replaced at once by its sync-login wrapper; the unwrapped value is
		// not kept anywhere.
		url = getIntent().getStringExtra("url");
		url = buildLoginUrl(url);
		LogUtils.log("url:"+String.valueOf(url).replaceAll("&auth=[^&]*", "&auth=***"));
		title = getIntent().getStringExtra("title");
		shareBean = (ShareHelper.ShareBean) getIntent().getSerializableExtra("tosharebean");
		privacyMode = getIntent().getBooleanExtra("privacy", false);
	}

	/**
	 * Depends on readIntentExtras having run, because it reads title, shareBean, privacyMode and
	 * url.
	 */
	@SuppressLint("JavascriptInterface")
	private void initViews() {
		topbar = findViewById(R.id.topbar);
		topbar.init(activity);
		topbar.setTitle(title);
		topbar.immersion(false);

		topbar.setShareFullScreenData(shareBean);
		
		if(privacyMode && !new SettingsStore(activity).isPrivacyAgreed()){
			((Topbar) topbar).mMusicIcon.setClickable(false);
		}
		
		this.bottomLayout = findViewById(R.id.bottomlayout);
		this.frontButton = (ImageView) findViewById(R.id.front);
		this.nextButton = (ImageView) findViewById(R.id.next);
		this.refreshButton = (ImageView) findViewById(R.id.refresh);
		this.mainWindow = (RelativeLayout) findViewById(R.id.main_window);
		
		this.frontButton.setOnClickListener(this.navClickListener);
		this.nextButton.setOnClickListener(this.navClickListener);
		this.refreshButton.setOnClickListener(this.navClickListener);
		// The back, forward and refresh bar is shown only when a share bean was supplied.
		this.bottomLayout.setVisibility(shareBean==null?View.GONE:View.VISIBLE);

		webView = (DyanWebView) findViewById(R.id.webview);

		// The callback links page events to this activity: load progress shows as a percentage,
		// load finish hides the indicator and refreshes the back and forward buttons, and pay
		// requests go to wxPay or alipay2; feedback does nothing.
		webView.initWebView(activity, new DyanWebView.Callback() {
			
			@Override
			public void wxpay(String url) {
				wxPay(url);
			}
			
			@Override
			public void onLoading(int progress) {
				showProgress(progress+"%");
			}
			
			@Override
			public void onLoadFinish() {
				hideLoading();
				updateNavButtons(webView.get());
			}
			
			@Override
			public void feedback() {
				
			}
			
			@Override
			public void alipay(String url) {
				alipay2(url);
			}
		});
		
		// The font size is set before the first load, so the initial page already uses it.
		webView.get().getSettings().setDefaultFontSize(48);

		webView.loadUrl(url);
		
		// The music button acts as the leave control: it asks for confirmation and quotes the
		// share title when there is one.
		topbar.setMusicClickListener(new Topbar.OnMusicClickListener() {
			@Override
			public void onMusicClick() {
				String askContent = "是否离开直播课";
				if(shareBean!=null){
					askContent+="“"+shareBean.getTitle()+"”";
				}
				new LiveBackDialog(baseContext, askContent, "确定", new LiveBackDialog.OnAskListener() {
					
					@Override
					public void onSure() {
						// On confirmation it calls doPlay, then asks ActivityStack to finish the
						// push, active and interact-class live activities and this dialog, in that
						// order.
						topbar.doPlay();
						ActivityStack.finishFirst(LivePushActivity.class);
						ActivityStack.finishFirst(LiveActiveActivity.class);
						ActivityStack.finishFirst(InteractLiveClassActivity.class);
						ActivityStack.finishFirst(LiveInteractWebDialog.class);
					}
					@Override
					public void onCancle() {
					}
				}).show();
			}
		});
	}

	/**
	 * Opens the page without a share bean, so the bottom bar stays hidden and the topbar gets no
	 * share data.
	 */
	public static void start7(Context context, String url, String title) {
		Intent intent = new Intent(context,LiveInteractWebDialog.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	public static void startOrShare(Context context, String url, String title,
			ShareHelper.ShareBean toShareBean) {
		// A URL that UrlMatcher recognises as content is routed through ModelRouter by model id
		// and content id; only an unrecognised URL opens this activity.
		ContentBean bean = UrlMatcher.parseContent(url);
		if (bean == null) {
			Intent intent = new Intent(context,LiveInteractWebDialog.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			intent.putExtra("tosharebean", toShareBean);
			context.startActivity(intent);
		} else{
			LogUtils.log("再次检测到是8大资源:"+title+":"+url);
			ModelRouter.openModel(context, bean.getModelid(), title, bean.getId());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go straight to the web view, and super is not called.
		webView.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Kept in step with onDestroy, which unregisters the same receiver; these three actions are
	 * the ones actionReceiver switches on.
	 */
	private void registerActionReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("PAY_SUCCESS");
		intentFilter.addAction("PAY_CHECK");
		intentFilter.addAction("LOGIN_SUCCESS");
		registerReceiver(actionReceiver, intentFilter);
	}

	/**
	 * Bound in initViews; updateNavButtons changes their clickability and icons after each page
	 * load.
	 */
	public ImageView frontButton;
	public ImageView nextButton;
	public ImageView refreshButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		// requestWindowFeature has to run before setContentView; the decor visibility and window
		// flags are also applied before super.onCreate and the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final int status = 4, isAccessFull=1024, theAccessFull = 2097152, non = 128;
		getWindow().getDecorView().setSystemUiVisibility(status);
		getWindow().addFlags(isAccessFull);
		getWindow().addFlags(theAccessFull);
		getWindow().addFlags(non);
		
		super.onCreate(savedInstanceState);
		// Must be assigned before initViews, which passes activity to the topbar and the web view.
		activity = this;
		setContentView(R.layout.activity_webview_dialog);

		readIntentExtras();
		initViews();
		
		super.pageTitle = "网页";
		registerActionReceiver();
		// The main window becomes a square whose side is the screen's size[1] dimension, aligned
		// to the right edge; onTouchEvent treats the strip to its left as outside.
		int[] size = DisplayUtils.getScreenSize(super.baseActivity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size[1], size[1]);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		mainWindow.setLayoutParams(lp);
	}
	
	/**
	 * Shared by the three nav buttons and chosen by view id; when history has no page in that
	 * direction, a Snackbar says so instead of navigating.
	 */
	public View.OnClickListener navClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.next:
				if(webView.get().canGoForward()){
					webView.get().goForward();
				}else{
					Snackbar.make(webView, "没有下一页了", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.front:
				if(webView.get().canGoBack()){
					webView.get().goBack();
				}else{
					Snackbar.make(webView, "没有上一页了", Snackbar.LENGTH_SHORT).show();
				}
				break;
			case R.id.refresh:
				webView.get().reload();
				break;
			}
		}
	};
	
	/**
	 * Runs after every load finish; a null WebView leaves the buttons unchanged, and a direction
	 * without history gets the _u icon and stops taking clicks.
	 */
	private void updateNavButtons(WebView view){
		if(view != null){
			boolean gob = view.canGoBack();
			boolean gof = view.canGoForward();
			frontButton.setClickable(gob);
			nextButton.setClickable(gof);
			frontButton.setImageResource(gob?R.drawable.icon_front:R.drawable.icon_front_u);
			nextButton.setImageResource(gof?R.drawable.icon_next:R.drawable.icon_next_u);
			
		}
	}


	/**
	 * Created while the activity is constructed, so it handles messages on the main thread; only
	 * PAY_RESULT_WHAT messages are acted on.
	 */
	@SuppressLint("HandlerLeak")
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == PAY_RESULT_WHAT){
	                // msg.obj is the Map returned by PayTask.payV2, which PayResult wraps to
	                // expose the status code.
	                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
	                String resultStatus = payResult.getResultStatus();
	                // 判断resultStatus 为9000则代表支付成功
	                switch (resultStatus) {
					case "9000":
						PayHelper.onPaySuccess(LiveInteractWebDialog.this);
						break;
					// Every status except success, including codes not listed, ends in
					// showPayError with its matching message.
					case "6004":
						PayHelper.showPayError(LiveInteractWebDialog.this, "支付结果未知");
						break;
					case "8000":
						PayHelper.showPayError(LiveInteractWebDialog.this, "正在处理中，支付结果未知");
						break;
					case "4000":
						PayHelper.showPayError(LiveInteractWebDialog.this, "订单支付失败");
						break;
					case "6001":
						PayHelper.showPayError(LiveInteractWebDialog.this, "用户中途取消");
						break;
					case "6002":
						PayHelper.showPayError(LiveInteractWebDialog.this, "网络连接出错");
						break;
					case "5000":
						PayHelper.showPayError(LiveInteractWebDialog.this, "重复请求");
						break;
					default:
						PayHelper.showPayError(LiveInteractWebDialog.this, "其它支付错误");
					}
	            }
		}
	};

	@Override
	protected void onDestroy() {
		// Hides any loading indicator, destroys the web view if it was created, then unregisters
		// the receiver; a failure to unregister is caught, so super.onDestroy still runs.
		hideLoading();
		if (webView != null) {
			webView.onDestroy();
		}
		try{
			unregisterReceiver(actionReceiver);
		}catch(Exception e){}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, including back, is decided by the web view; its return value tells the system
		// whether the key was consumed.
		return webView.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is checked; on a 1920×1080 screen the square covers x 840–1920, so a
		// touch at x=500 finishes the activity and one at x=900 goes to super.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			final float x = event.getX();
			final float y = event.getY();
			int[] size = DisplayUtils.getScreenSize(super.baseActivity);
			int width = size[0];
			int height = size[1];
			LogUtils.log("x:"+x+":y:"+y+":width:"+width+":height:"+height);
			if(x < (width - height)){
				//不可点击区域点击事件无法穿透，直接finish
				finish();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

    /**
     * Posts to the pay URL; when "error" is "0", the order string in "response" goes to
     * PayTask.payV2 on a new thread, and the result map is posted to payHandler.
     */
    public void alipay2(String url) {
		LogUtils.log("alipay url:"+url);
		postRequest(url, new FileDownloader.DownloadCallback(){

			@Override
			public void onResponse(final String result)
					throws Exception {
				LogUtils.log("result:"+result);
				// Expects the body to parse as a JSON object that has the "error" field; anything
				// else throws out of onResponse.
				JSONObject json = (JSONObject) new JSONTokener(result).nextValue();
				if(json.getString("error").equals("0")){
					final String payInfo = json.getString("response");
					Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							PayTask alipay = new PayTask(LiveInteractWebDialog.this);
							Map<String, String> result = alipay.payV2(payInfo, true);
							Message msg = new Message();
							msg.what = PAY_RESULT_WHAT;
							msg.obj = result;
							payHandler.sendMessage(msg);
						}
					};
					// The worker starts only when the raw response is a valid string; a request
					// failure reaches the empty onFailure and shows nothing.
					if(CommonUtil.isValidString(result)) { 
						new Thread(payRunnable).start();
					}
				}
			}

			@Override
			public void onFailure(Exception e) {
				
			}}, null, CacheMode.NO_CACHE, null, true);
	}
    
    /**
     * Before requesting an order, checks that the WeChat client is installed and reports a high
     * enough supported API level; if either check fails, an error is shown and no request is sent.
     */
    public void wxPay(String url2) {
		LogUtils.log("wxurl:" + url2);
		IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");

		boolean isPaySupported = api.isWXAppInstalled();
		if (!isPaySupported) {
			PayHelper.showPayError(activity, "您还未安装微信客户端,无法进行微信支付");
			return;
		}
		int paySupportApi = api.getWXAppSupportAPI();
		if (paySupportApi < 0x22000001) {
			PayHelper.showPayError(activity, "本地微信版本太低，尚不支持微信支付，请升级微信版本");
			return;
		}

		String url = url2;
		postRequest(url,
				new FileDownloader.DownloadCallback() {

					@Override
					public void onResponse(String result) throws Exception {
						LogUtils.log("result:" + result);
						JSONObject json = (JSONObject) new JSONTokener(result)
								.nextValue();
						// When "error" is "0", seven fields of the "response" object fill a
						// PayReq, which api.sendReq passes to the WeChat client; any other error
						// value is dropped silently.
						if (json.getString("error").equals("0")) {
							JSONObject res = json.getJSONObject("response");
							PayReq req = new PayReq();
							req.appId = res.getString("appid");
							req.partnerId = res.getString("partnerid");
							req.prepayId = res.getString("prepayid");
							req.nonceStr = res.getString("noncestr");
							req.timeStamp = res.getString("timestamp");
							req.packageValue = res.getString("package");
							req.sign = res.getString("sign");
							api.sendReq(req);
						}
					}

					@Override
					public void onFailure(Exception e) {
					}
				}, null, CacheMode.NO_CACHE, null, true);
	}
    
    public static final String SYNC_LOGIN_PATH = "service.example/content/app/synclogin.json";
    
    /**
     * Each of the three broadcasts first hides the loading indicator and shows the optional "msg"
     * extra as a toast.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			hideLoading();
			String reason = intent.getStringExtra("msg");
			if(CommonUtil.isValidString(reason)){
				CommonUtil.showShortToast(LiveInteractWebDialog.this, reason);		
			}
			String action = intent.getAction();
			switch(action){
			case "PAY_SUCCESS":
			case "PAY_CHECK":
				LogUtils.log("loadview:=========================");
				// A payment result is passed to the page by calling its JavaScript notify
				// function, not by reloading.
				webView.loadUrl("javascript:notify()");
				break;
			case "LOGIN_SUCCESS":
				// After login, the current page is wrapped again in a sync-login link, so the
				// reload carries the new uid and auth.
				String url = webView.get().getUrl();
				url = buildLoginUrl(url);
				LogUtils.log("url:"+String.valueOf(url).replaceAll("&auth=[^&]*", "&auth=***"));
				webView.loadUrl(url);
				break;
			}
		}
	};
}
