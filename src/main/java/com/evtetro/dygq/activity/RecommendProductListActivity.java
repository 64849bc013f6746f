/*
 * Shows the products recommended in a live room as an overlay in one of two layouts chosen by the
 * "type" extra. Type 1 is a full-screen portrait page sliding in from the right; type 0 is a
 * square landscape panel docked to the right edge, sliding up from the bottom. onCreate reads the
 * extras first so type can drive window flags and orientation, then builds the views and requests
 * the list, filling the title count and adapter from the response. A receiver closes the overlay
 * on pay or exchange success broadcasts, and touches outside the panel close it too.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.RecommendProductAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.live.recommend.RecommendProductList;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;

public class RecommendProductListActivity extends ImmesionThemeActivity {

	private RecommendProductListActivity activity;
	private String roomId;
	private String welfareTitle;
	private View closeButton;
	private RecyclerView recyclerView;
	private RecommendProductAdapter productAdapter;
	private TextView titleText;
	private TextView tipText;
	/**
	 * Read by finish, onCreate and initViews to pick animation, orientation and layout, and passed
	 * to the adapter.
	 */
	private int type = 0;	//0,1
	private String show = "0";

	/**
	 * The opening animation matches finish: from the right for type 1, from the bottom otherwise.
	 */
	public static void start(BaseActivity activity, String roomId, int type,
			String welfare_title, String show) {
		Intent intent = new Intent(activity, RecommendProductListActivity.class);
		intent.putExtra("roomid", roomId);
		intent.putExtra("welfare_title", welfare_title);
		intent.putExtra("type", type);
		intent.putExtra("show", show);
		if (type == 1)
			activity.startActivityWithAnim(intent, R.anim.in_from_right);
		else
			activity.startActivityWithAnim(intent, R.anim.in_from_bottom);
	}

	@Override
	public void finish() {
		if(type == 1){
			super.finishWithAnim(R.anim.out_from_right);
		}else{
			super.finishWithAnim(R.anim.out_from_bottom);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Runs before super.onCreate because the window setup below depends on type.
		readIntentExtras();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		if(type == 1) {
			// Type 1 only leaves landscape and keeps any other requested orientation; type 0
			// forces landscape unless portrait is already requested.
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}else if(type == 0){
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		pageTag = "推荐商品列表";
		super.onCreate(bundle);
		activity = this;
		setContentView(R.layout.dialog_remmcound_prodect_list);
		registerPayReceiver();
		initViews();
		loadProducts();
	}

	private void initViews() {
		View mainlayout = findViewById(R.id.mainlayout);
		if(type == 1){
			mainlayout.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}else{
			// The panel is a square whose side is the screen height, pinned right. On a 1920x1080
			// landscape screen it is 1080x1080, leaving the left 840px uncovered.
			int windowSize = DisplayUtils.getScreenSize(activity)[1];
			RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(windowSize,windowSize);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mainlayout.setLayoutParams(layoutParams);
		}
		titleText = (TextView) findViewById(R.id.title);
		tipText = (TextView) findViewById(R.id.liveTip);
		// An empty or missing welfareTitle hides the tip line.
		if (welfareTitle != null && welfareTitle.length() > 0) {
			tipText.setText(welfareTitle);
			tipText.setVisibility(View.VISIBLE);
		} else {
			tipText.setVisibility(View.GONE);
		}
		recyclerView = (RecyclerView)findViewById(R.id.recommendProductList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		productAdapter = new RecommendProductAdapter(activity, type, welfareTitle);
		recyclerView.setAdapter(productAdapter);
		closeButton = findViewById(R.id.close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void loadProducts() {
		String url = ApiUrls.publicLiveRecommendUrl();
		// roomId and show come straight from the intent extras.
		url += "&id=" + roomId + "&show=" + show;
		// the auth token is appended after logging so it never reaches the log
		LogUtils.log("推荐商品列表url:" + url);
		url += "&auth=" + UserDao.getAuthToken(activity);
		activity.requestWithCacheMode(
				url,
				new FileDownloader.DownloadCallback() {
					@Override
					public void onFailure(Exception e) {
						CommonUtil.showShortToast(activity, "获取推荐商品失败！");
					}
					@Override
					public void onResponse(String data) throws Exception {
						Gson gson = new Gson();
						RecommendProductList list = gson.fromJson(data, RecommendProductList.class);
						// Only error "0" updates the list, and the title then shows the row count
						// (3 rows give 3). Otherwise a server message, when present, is appended
						// to the failure toast.
						if (list != null && "0".equals(list.getError())) {
							List items = list.getRows();
							if (items != null) {
								titleText.setText("相关商品" + "(共" + items.size() + "件)");
								productAdapter.updateProducts(items);
							}
						} else if (list != null && CommonUtil.isValidString(list.getMsg())) {
							CommonUtil.showShortToast(activity, "获取推荐商品失败:" + list.getMsg());
						} else {
							CommonUtil.showShortToast(activity, "获取推荐商品失败");
						}
					}
				},
				null,
				CacheMode.NO_CACHE);
	}

	private void registerPayReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("PAY_SUCCESS");
		// Either broadcast means a purchase finished elsewhere, so the overlay closes.
		filter.addAction("ACTION_EXCHANGE_SUCCESS");
		registerReceiver(payReceiver, filter);
	}

	BroadcastReceiver payReceiver = new BroadcastReceiver() {
		public void onReceive(final Context context, final Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case "PAY_SUCCESS":
				case "ACTION_EXCHANGE_SUCCESS":
					// pay or exchange success force finish current activity
					RecommendProductListActivity.this.finish();
					break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Catches the exception unregisterReceiver throws when the receiver is not registered.
		try{
			unregisterReceiver(payReceiver);
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();
			int width = DisplayUtils.getScreenSize(activity)[0];
			int height = DisplayUtils.getScreenSize(activity)[1];
			LogUtils.log("x:"+x+":y:"+y+":width:"+width +":height:"+height);

			// Touches left of the docked square close the overlay. On 1920x1080 the limit is 840,
			// so x=500 closes and x=1200 goes on to the panel. In type 1 portrait the width is
			// below the height, so the limit is negative and no touch closes here.
			if (x < (width-height)) {
				finish();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * show takes whatever the extra holds, replacing its "0" default.
	 */
	public void readIntentExtras() {
		roomId = getIntent().getStringExtra("roomid");
		welfareTitle = getIntent().getStringExtra("welfare_title");
		type = getIntent().getIntExtra("type", 0);
		show = getIntent().getStringExtra("show");
	}

}
