/*
 * Shows the account balance and a grid of recharge packages, lets the user pick a package and
 * WeChat or Alipay, and hands that choice to PayHelper. onCreate builds the views first, then
 * starts two independent requests (balance and package list), then registers a receiver for
 * payment broadcasts. The receiver either closes the page on success or asks PayHelper to check
 * the result. selectedId and isWxPay are the shared state that the grid, the pay-type rows and the
 * buy button read and write.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.RechargeAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.recharge.RechargeBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.pay.PayHelper;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;

public class RechargeActivity extends ImmesionThemeActivity {

	/**
	 * Set to this in onCreate before initViews runs, so every listener and callback uses it as its
	 * Context.
	 */
	RechargeActivity activity;
	private BackTitleTopbar topbar;
	private TextView balanceText;
	private NoScrollGridView gridView;
	private View wxLayout;
	private View aliLayout;
	private View buyButton;

	ImageView wxImage;
	ImageView aliImage;

	RechargeAdapter rechargeAdapter;
	/**
	 * WeChat is the default, and initViews paints the pay-type icons from this value before any
	 * click.
	 */
	boolean isWxPay = true;
	/**
	 * Stays null until the list loads with two or more items or the user taps a cell; the buy
	 * button refuses to pay while it is not a valid string.
	 */
	String selectedId;
	ArrayList<RechargeBean> rechargeList;

	private void initViews() {
		topbar = (BackTitleTopbar) findViewById(R.id.topbar);
		topbar.init(activity);
		balanceText = (TextView) findViewById(R.id.balance);
		gridView = (NoScrollGridView) findViewById(R.id.gridview);
		rechargeAdapter = new RechargeAdapter(activity, null);
		gridView.setAdapter(rechargeAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores taps before the list has loaded or past its end, because the adapter
				// starts with no data.
				if (rechargeList == null || position >= rechargeList.size())
					return;
				// Leaves only one package marked. A tap at position 2 in a four-item list
				// unchooses items 0, 1 and 3 and sets selectedId to item 2's id.
				for (int i = 0; i < rechargeList.size(); i++) {
					rechargeList.get(i).setChoose(position == i);
					if (position == i) {
						selectedId = rechargeList.get(position).getId();
					}
				}
				rechargeAdapter.notifyDataSetChanged();
			}
		});
		wxLayout = findViewById(R.id.wxlayout);
		aliLayout = findViewById(R.id.alilayout);
		wxImage = (ImageView) findViewById(R.id.wximg);
		aliImage = (ImageView) findViewById(R.id.aliimg);
		buyButton = findViewById(R.id.buy);

		// Must run after wxImage and aliImage are looked up, because selectPayType sets their
		// icons.
		selectPayType(isWxPay);

		wxLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPayType(true);
			}
		});

		aliLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPayType(false);
			}
		});

		buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The payment outcome arrives later through payReceiver, not from these calls.
				if (CommonUtil.isValidString(selectedId)) {
					if (isWxPay) {
						PayHelper.rechargeWechat(activity, selectedId);
					} else {
						PayHelper.rechargeAlipay(activity, selectedId);
					}
				} else {
					CommonUtil.showShortToast(activity, "充值信息缺失~");
				}
			}
		});
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, RechargeActivity.class));
	}

	private void loadBalance() {
		String url = ApiUrls.amountUrl();
		url = ApiUrls.appendUserParams(activity, url);
		LogUtils.log("url:" + url);
		this.requestWithCallback(url, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				CommonUtil.showShortToast(activity, "获取账号余额失败~");
			}
			@Override
			public void onResponse(String data) throws Exception {
				// Expects a JSON object whose "amount" field holds the balance; an empty value
				// leaves the previous text unchanged.
				JSONObject jsonObject = (JSONObject) new JSONTokener(data).nextValue();
				String balance = jsonObject.getString("amount");
				if (CommonUtil.isValidString(balance)) {
					balanceText.setText(CommonUtil.formatPriceString(balance));
				}
			}
		});
	}

	private void loadData() {
		loadBalance();
		loadRechargeList();
	}

	private void loadRechargeList() {
		String url = ApiUrls.goodsListUrl();
		url = ApiUrls.appendUserParams(activity, url);
		LogUtils.log("url:" + url);
		this.requestWithCallback(url, new FileDownloader.DownloadCallback() {
			@Override
			public void onFailure(Exception e) {
				CommonUtil.showShortToast(activity, "获取充值信息失败~");
			}
			@Override
			public void onResponse(String data) throws Exception {
				Gson gson = new Gson();
				Type listType = new TypeToken<ArrayList<RechargeBean>>() {
				}.getType();
				ArrayList<RechargeBean> list = (ArrayList<RechargeBean>) gson.fromJson(data, listType);
				if (list != null && list.size() > 0) {
					rechargeList = list;
					// Preselects the second package when there are at least two, so buying works
					// without a tap; with a single item nothing is chosen until it is tapped.
					if (list.size() > 1) {
						list.get(1).setChoose(true);
						selectedId = list.get(1).getId();
					}
					// onItemClick walks this same list, so the flag changes it makes show up in
					// the adapter.
					rechargeAdapter.notifyDataSetChanged(list);
				}
			}
		});
	}

	private void registerPayReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("PAY_SUCCESS");
		filter.addAction("PAY_CHECK");
		registerReceiver(payReceiver, filter);
	}

	/**
	 * Every broadcast first dismisses the loading view and toasts the optional "msg" extra, then
	 * acts on the action.
	 */
	BroadcastReceiver payReceiver = new BroadcastReceiver() {
		public void onReceive(final Context context, final Intent intent) {
			activity.hideLoadingView();

			String msg = intent.getStringExtra("msg");
			if (CommonUtil.isValidString(msg)) {
				CommonUtil.showShortToast(activity, msg);
			}

			String action = intent.getAction();
			switch (action) {
			case "PAY_SUCCESS":
				// pay success force finish current activity
				RechargeActivity.this.finish();
				break;
			case "PAY_CHECK":
				// pay_type falls back to 0 when the sender left it out.
				int payType = intent.getIntExtra("pay_type", 0);
				PayHelper.checkPayResult(activity, payType);
				break;
			}
		}
	};

	private void selectPayType(boolean wx) {
		isWxPay = wx;
		wxImage.setImageResource(wx ? R.drawable.icon_pay_choose : R.drawable.icon_pay_unchoose);
		aliImage.setImageResource(wx ? R.drawable.icon_pay_unchoose : R.drawable.icon_pay_choose);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activitity_recharge);
		initViews();
		loadData();
		registerPayReceiver();
		pageTag = "充值页";
		logCurrentPage(pageTag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Swallows the exception unregisterReceiver throws when the receiver is not registered, so
		// teardown cannot crash here.
		try {
			unregisterReceiver(payReceiver);
		} catch (Exception e) {
		}
	}

}
