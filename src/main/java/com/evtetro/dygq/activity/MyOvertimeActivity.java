/*
 * Lists expired vouchers in one of two modes fixed at launch by the type extra: coupons or
 * activation codes. Both modes follow the same paging scheme, each with its own page counter,
 * total and list. onRefresh resets the counter and total to zero and loads; onLoadMore loads the
 * next page. The response handler appends the page, records the server's total on the first page
 * and asks the adapter to redraw. Loading stops once the stored list reaches that total, and
 * stopLoading ends the spinner after each response, each failure and the finished case.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.coupon.CouponAdapter;
import com.evtetro.dygq.adapter.coupon.ExchangeGoodsAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.CouponListBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsListBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;

public class MyOvertimeActivity extends ImmesionThemeActivity implements OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener {
    public static final int TYPE_COUPON = 0;
    public static final int TYPE_EXCHANGE = 1;
    /**
     * Set to this at the start of onCreate, before initViews, because the views, adapters and
     * request calls all take it.
     */
    MyOvertimeActivity activity;
    ListView listView;
    ViewGroup emptyView;
    /**
     * True for TYPE_COUPON and when no type extra is given; every other value selects the
     * activation-code list.
     */
    boolean couponMode;
    /**
     * Number of pages already appended; the next request asks for this plus one, so page 1 follows
     * a refresh.
     */
    int couponPage = 0;
    /**
     * Item count reported by the server with the first page; 0 means not yet known, which lets the
     * next load go ahead.
     */
    int couponTotal = 0;
    SwipeToLoadLayout swipeLayout;
    CouponAdapter couponAdapter;
    ArrayList<CouponBean> coupons = new ArrayList<>();

    int exchangePage = 0;
    int exchangeTotal = 0;
    ExchangeGoodsAdapter exchangeAdapter;
    ArrayList<ExchangeGoodsBean> exchangeGoods = new ArrayList<>();

    private void readType() {
        int type = getIntent().getIntExtra("type", TYPE_COUPON);
        couponMode = type == TYPE_COUPON;
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        SimpleTopbar topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        TextView tipText = (TextView) findViewById(R.id.tiptext);
        tipText.setText(couponMode?"已失效优惠券":"已失效激活券");
        tipText.setTextSize(16);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        listView = (ListView) findViewById(R.id.swipe_target);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        BeanListAdapter adapter = null;
        if (couponMode) {
            couponAdapter = new CouponAdapter(activity, null);
            adapter = couponAdapter;
        } else {
            exchangeAdapter = new ExchangeGoodsAdapter(activity, null);
            adapter = exchangeAdapter;
        }
        listView.setAdapter(adapter);
        // Puts the layout into its refreshing state at start; within this class the first page is
        // requested only from onRefresh.
        swipeLayout.setRefreshing(true);
    }
    public static void startOvertime(BaseActivity context, int type) {
        Intent intent = new Intent(context, MyOvertimeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void loadCoupons() {
        // Example: with a reported total of 25 and ten items a page, pages 1 to 3 bring the list
        // to 25, and the next load-more only ends the spinner and shows the finished toast. While
        // the total is still 0, every call requests again.
        if (coupons.size() < couponTotal || couponTotal == 0) {
            String url = ApiUrls.couponInitUrl();
            url = ApiUrls.appendUserParams(activity, url);
            url += "&status=3&page=" + (couponPage + 1);
            LogUtils.log("url:" + url);
            activity.requestInternal(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    stopLoading();
                    CommonUtil.showShortToast(activity, "我的优惠券数据获取异常！");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    // Called before parsing, so the spinner is stopped even when fromJson throws
                    // on a malformed body.
                    stopLoading();
                    Gson gson = new Gson();
                    CouponListBean listBean = gson.fromJson(response, CouponListBean.class);
                    if (listBean != null) {
                        ArrayList<CouponBean> list = listBean.getLists();
                        if (list != null && list.size() > 0) {
                            // Only the first page after a refresh clears the older rows and reads
                            // the total, so a refresh replaces the list rather than appending to
                            // it.
                            if (couponPage == 0) {
                                coupons.clear();
                                couponTotal = CommonUtil.parseIntSafe(listBean.getS3());
                                emptyView.setVisibility(View.GONE);
                            }
                            coupons.addAll(list);
                            couponPage++;
                            // Read before the adapter redraws, so after a later page the list
                            // scrolls one row past what was last visible, to the first new row.
                            // couponPage is already incremented here, so a value of 1 marks the
                            // first page, which is not scrolled.
                            int pos = listView.getLastVisiblePosition();
                            couponAdapter.notifyDataSetChanged(coupons);
                            if (pos != -1 && pos < coupons.size() && couponPage != 1) {
                                listView.smoothScrollToPosition(pos + 1);
                            }
                        } else {
                            // An empty first page empties the list and shows the empty view; an
                            // empty later page leaves everything as it was.
                            if (couponPage == 0) {
                                coupons.clear();
                                couponAdapter.notifyDataSetChanged(coupons);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }, null, CacheMode.NO_CACHE, null, true);
        } else {
            stopLoading();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
        }
    }

    private void loadExchangeGoods() {
        if (exchangeGoods.size() < exchangeTotal || exchangeTotal == 0) {
            String url = ApiUrls.couponCodeUrl();
            url = ApiUrls.appendUserParams(activity, url);
            url += "&status=3&page=" + (exchangePage + 1);
            LogUtils.log("url:" + url);
            activity.requestInternal(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    stopLoading();
                    CommonUtil.showShortToast(activity, "我的激活券数据获取异常");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    stopLoading();
                    Gson gson = new Gson();
                    ExchangeGoodsListBean listBean = gson.fromJson(response, ExchangeGoodsListBean.class);
                    if (listBean != null) {
                        ArrayList<ExchangeGoodsBean> list = listBean.getLists();
                        if (list != null && list.size() > 0) {
                            // Same first-page handling as for coupons, but the total comes from
                            // getC3 and the empty view is never touched in this mode.
                            if (exchangePage == 0) {
                                exchangeGoods.clear();
                                String c3 = listBean.getC3();
                                exchangeTotal = CommonUtil.parseIntSafe(c3);
                            }
                            exchangeGoods.addAll(list);
                            exchangePage++;
                            int pos = listView.getLastVisiblePosition();
                            exchangeAdapter.notifyDataSetChanged(exchangeGoods);
                            if (pos != -1 && pos < exchangeGoods.size() && exchangePage != 1) {
                                listView.smoothScrollToPosition(pos + 1);
                            }
                        } else {
                            // An empty first page clears the list; unlike coupon mode, no empty
                            // view is shown.
                            if (exchangePage == 0) {
                                exchangeGoods.clear();
                                exchangeAdapter.notifyDataSetChanged(exchangeGoods);
                            }
                        }
                    }
                }
            }, null, CacheMode.NO_CACHE, null, true);
        } else {
            stopLoading();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
        }
    }

    /**
     * Each check guards its own state, so one call ends whichever of refresh or load-more is
     * running.
     */
    private void stopLoading() {
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_myovertime);
        // readType must run before initViews, which uses couponMode to pick the adapter and the
        // tip text.
        readType();
        initViews();
        pageTag = "已失效券页面";
        logCurrentPage(pageTag);
    }

    @Override
    public void onLoadMore() {
        if (couponMode) {
            loadCoupons();
        } else {
            loadExchangeGoods();
        }
    }

    @Override
    public void onRefresh() {
        if (couponMode) {
            // Zeroing both the page and the total makes the total check pass and routes the
            // response into the first-page branch, which clears the old rows.
            couponPage = 0;
            couponTotal = 0;
            loadCoupons();
        } else {
            exchangePage = 0;
            exchangeTotal = 0;
            loadExchangeGoods();
        }
    }
}
