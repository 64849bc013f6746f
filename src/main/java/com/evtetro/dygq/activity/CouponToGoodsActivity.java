/*
 * Shows the products a coupon can be applied to, as a paged list with pull-to-refresh and
 * load-more. The coupon arrives as a serializable extra through start, and onCreate checks it
 * before building views and registering a receiver that closes the screen after a payment or
 * exchange broadcast. Refresh resets paging and calls requestGoods, while load-more calls it
 * directly. requestGoods asks for page + 1, appends results to the shared products list, and moves
 * page forward only when data comes back; stopLoading clears the layout's spinners on every
 * outcome.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.coupon.CouponGoodsAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.CouponGoodsListbean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.purchase.PriceFormatter;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 优惠券的可用商品列表
 * */
public class CouponToGoodsActivity extends ImmesionThemeActivity
		implements OnLoadMoreListener, OnRefreshListener {
	/**
	 * Set to this in onCreate and used as Context and listener.
	 */
	CouponToGoodsActivity activity;
	SimpleTopbar topbar;
	SwipeToLoadLayout swipeToLoadLayout;
	ListView listView;
	CouponGoodsAdapter adapter;
	TextView couponTip;
	CouponBean coupon;
	private View emptyView;
	/**
	 * Count of pages loaded so far, so the next request asks for page + 1; reset to 0 by
	 * onRefresh.
	 */
	private int page;
	/**
	 * Set when a response brings an empty list, which blocks further requests until onRefresh
	 * clears it.
	 */
	private boolean noMoreData = false;
	/**
	 * Backing list shared with the adapter; responses add to it and refresh clears it.
	 */
	ArrayList<ProductBean> products = new ArrayList<ProductBean>();

	/**
	 * Returns false after finishing when the extra is missing or has no valid id, so onCreate
	 * stops before any view code reads the coupon.
	 */
	private boolean initCoupon() {
		coupon = (CouponBean) this.getIntent().getSerializableExtra("coupon");
		if (coupon == null || !CommonUtil.isValidString(coupon.getId())) {
			CommonUtil.showShortToast(activity, "优惠券信息失效！");
			this.finish();
			return false;
		}
		return true;
	}

	@SuppressLint("WrongViewCast")
	private void initViews() {
		topbar = (SimpleTopbar) findViewById(R.id.topbar);
		topbar.init(activity);

		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
		swipeToLoadLayout.setOnLoadMoreListener(activity);
		swipeToLoadLayout.setOnRefreshListener(activity);
		listView = (ListView) findViewById(R.id.swipe_target);

		listView.setAdapter(adapter = new CouponGoodsAdapter(activity, products,
				coupon.getPrice(), coupon.getId()));

		// requestGoods is called only from onRefresh and onLoadMore, so the first page depends on
		// this refreshing state.
		swipeToLoadLayout.setRefreshing(true);
		couponTip = (TextView) findViewById(R.id.coupontip);
		// Builds the tip from the coupon's threshold (price_range) and discount (price), each
		// formatted by PriceFormatter.
		couponTip.setText("满" + PriceFormatter.formatPriceText(coupon.getPrice_range()) + "减"
				+ PriceFormatter.formatPriceText(coupon.getPrice()));
		emptyView = findViewById(R.id.empty_view);
	}

	public static void start(Context activity, CouponBean bean) {
		Intent intent = new Intent(activity, CouponToGoodsActivity.class);
		intent.putExtra("coupon", bean);
		activity.startActivity(intent);
	}

	private void requestGoods() {
		if (!noMoreData) {
			String url = ApiUrls.couponShowUrl();
			// With page 0 this appends "&page=1"; after two loaded pages it asks for page 3.
			url = ApiUrls.appendUserParams(activity, url) + "&id="
					+ coupon.getId() + "&page=" + (page + 1);
			LogUtils.log("url:" + url);
			activity.requestWithCallback(url,
					new FileDownloader.DownloadCallback() {

						@Override
						public void onFailure(Exception e) {
							stopLoading();
							CommonUtil.showShortToast(activity,
									"获取优惠券的可用商品列表异常~");
						}

						@Override
						public void onResponse(String json)
								throws Exception {
							stopLoading();
							Gson gson = new Gson();
							CouponGoodsListbean goodsListbean = gson.fromJson(
									json, CouponGoodsListbean.class);
							if (goodsListbean != null) {
								ArrayList<ProductBean> products = goodsListbean
										.getLists();
								if (products != null && products.size() > 0) {
									// A refresh clears old items only once new data arrives, so a
									// failed or empty refresh keeps the previous list.
									if (page == 0) {
										CouponToGoodsActivity.this.products
												.clear();
									}
									CouponToGoodsActivity.this.products
											.addAll(products);
									page++;  //如果返回的有数据，才page++
									// Read before notifying the adapter, so the scroll below
									// starts from what the user was seeing.
									int lastVisiblePosition = listView
											.getLastVisiblePosition();
									adapter.notifyDataSetChanged(CouponToGoodsActivity.this.products);
									// 加载更多后向下滚动一项
									if (lastVisiblePosition != -1
											&& lastVisiblePosition < CouponToGoodsActivity.this.products
													.size() && page != 1) {
										// page != 1 skips this on the first page; for example,
										// after a second page with position 9 visible, it scrolls
										// to 10.
										listView.smoothScrollToPosition(lastVisiblePosition + 1);
									}
								} else {
									// page is left unchanged, so a later refresh restarts cleanly.
									noMoreData = true;
								}
							}
							// Runs even when parsing gives null, so the empty view always matches
							// the list size after a response.
							if (CouponToGoodsActivity.this.products.size() > 0) {
								emptyView.setVisibility(View.GONE);
							} else {
								emptyView.setVisibility(View.VISIBLE);
							}
						}
					});
		} else {
			// No request is made once the end is reached; the spinner is stopped and a finished
			// message is shown.
			stopLoading();
			CommonUtil.showShortToast(activity,
					activity.getString(R.string.finish));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_coupontogoods);
		if (!initCoupon()) {
			return;
		}
		initViews();
		registerResultReceiver();
		pageTag = "优惠券的可用商品列表";
		logCurrentPage(pageTag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// onCreate can return before registerResultReceiver when the coupon is invalid, so
			// unregistering may throw and is caught.
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
		}
	}

	private void registerResultReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("PAY_SUCCESS");
		filter.addAction("ACTION_EXCHANGE_SUCCESS");
		registerReceiver(this.resultReceiver, filter);
	}

	/**
	 * Hides any loading view, shows the broadcast's "msg" extra if present, and closes this screen
	 * for either action.
	 */
	BroadcastReceiver resultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			CouponToGoodsActivity.this.hideLoadingView();
			String msg = intent.getStringExtra("msg");
			if (CommonUtil.isValidString(msg)) {
				CommonUtil.showShortToast(CouponToGoodsActivity.this, msg);
			}
			String action = intent.getAction();
			switch (action) {
			case "PAY_SUCCESS":
			case "ACTION_EXCHANGE_SUCCESS":
				CouponToGoodsActivity.this.finish();
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
		// Starts again from the first page and allows loading more.
		page = 0;
		noMoreData = false;
		requestGoods();
	}

	@Override
	public void onLoadMore() {
		requestGoods();
	}

	/**
	 * Each flag is cleared only if set, so one method ends both a refresh and a load-more.
	 */
	private void stopLoading() {
		if (swipeToLoadLayout.isLoadingMore()) {
			swipeToLoadLayout.setLoadingMore(false);
		}
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.setRefreshing(false);
		}
	}

}
