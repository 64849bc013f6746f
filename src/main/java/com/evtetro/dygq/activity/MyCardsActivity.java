/*
 * Shows the user's card wallet as two tabs, coupons and activation vouchers, each a
 * SwipeToLoadLayout whose ListView carries a header with an "unused" sub-list, a "used" sub-list,
 * an overdue entry and an empty placeholder. onCreate reads the starting tab from the launch
 * intent, builds both tabs and registers a broadcast receiver. A refresh on a tab starts two
 * CouponApi requests, one for unused and one for used items. Each response fills its sub-list
 * adapter, shows or hides that section, and re-evaluates the empty placeholder for whichever tab
 * is current. The unused responses also set the tab title counts and the overdue entry, and the
 * payment, exchange and coupon-claim broadcasts restart these refreshes.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.coupon.CouponAdapter;
import com.evtetro.dygq.adapter.coupon.ExchangeGoodsAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.coupon.CouponBean;
import com.evtetro.dygq.bean.gson.coupon.CouponListBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsBean;
import com.evtetro.dygq.bean.gson.coupon.ExchangeGoodsListBean;
import com.evtetro.dygq.purchase.CouponApi;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.coupon.ExchangeDialog;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;

/**
 * 我的卡包页面
 * 包含优惠券和激活券
 */
public class MyCardsActivity extends ImmesionThemeActivity {

    SimpleTopbar topbar;
    ChooseTabView tabView;
    /**
     * Builds both tabs in a fixed order: listeners first, then list headers, then the initial
     * refresh, then tabs and adapters. It reads thisActivity and tabIndex, so onCreate must set
     * both before calling it.
     */
    @SuppressLint("WrongViewCast")
    private void initViews(){

        topbar = findViewById(R.id.topbar);
        topbar.init(thisActivity);
        tabView = findViewById(R.id.choosetab);
        couponLayout = findViewById(R.id.couponlayout);
        exchangeLayout = findViewById(R.id.exchangelayout);
        // The listeners are attached before setRefreshing(true) further down, so the initial
        // refresh has a handler to run.
        couponLayout.setOnLoadMoreListener(onCouponLoadMore);
        couponLayout.setOnRefreshListener(onCouponRefresh);

        exchangeLayout.setOnLoadMoreListener(onExchangeLoadMore);
        exchangeLayout.setOnRefreshListener(onExchangeRefresh);

        // Both layouts use the same swipe_target id for their scrolling child, so each lookup is
        // scoped to its own layout rather than the activity.
        couponListView = couponLayout.findViewById(R.id.swipe_target);
        exchangeListView = exchangeLayout.findViewById(R.id.swipe_target);

        // Headers are inflated without a parent because ListView.addHeaderView attaches them
        // itself.
        View cHeadView = LayoutInflater.from(thisActivity).inflate(R.layout.head_mycoupon,null);
        initCouponHead(cHeadView);

        View eHeadView = LayoutInflater.from(thisActivity).inflate(R.layout.head_myexchange,null);
        initExchangeHead(eHeadView);
        // Headers are added before setAdapter is called; on older platform versions, adding a
        // header after the adapter is set throws.
        couponListView.addHeaderView(cHeadView);
        exchangeListView.addHeaderView(eHeadView);

        // Both tabs start refreshing at once, so the hidden tab is already loaded when the user
        // switches to it.
        couponLayout.setRefreshing(true);
        exchangeLayout.setRefreshing(true);

        // Index 0 is the coupon tab and 1 the voucher tab, and tabIndex from the intent picks the
        // first selection. An index other than 0 or 1 would hide both layouts.
        tabView.init(new String[]{"优惠券","激活券"}, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int index) {
                tabIndex = index;
                couponLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                exchangeLayout.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
                // The load callbacks only update the empty view of the tab current when they
                // finish, so switching tabs re-checks the newly shown one.
                updateEmptyView(tabIndex);
            }
        },tabIndex);


        // The main adapters start with null data; the visible rows of each tab come from the
        // header sub-lists.
        couponListView.setAdapter(couponAdapter = new CouponAdapter(thisActivity,null));
        exchangeListView.setAdapter(exchangeAdapter = new ExchangeGoodsAdapter(thisActivity,null));
    }

    /**
     * The "index" extra selects the starting tab (0 coupons, 1 vouchers), and readTabIndex reads
     * it back.
     */
    public static void startMyCards(BaseActivity thisActivity,int index){
        Intent intent = new Intent(thisActivity,MyCardsActivity.class);
        intent.putExtra("index",index);
        thisActivity.startActivity(intent);
    }

    /**
     * Same as startMyCards, under a shorter name.
     */
    public static void start(BaseActivity thisActivity,int index){
        startMyCards(thisActivity,index);
    }

    /**
     * A missing extra falls back to 0, the coupon tab.
     */
    private void readTabIndex(){
        tabIndex = getIntent().getIntExtra("index",0);
    }

    /**
     * The visibility of the unused and used layouts is the state that updateEmptyView reads to
     * decide whether the coupon placeholder shows.
     */
    View couponUnusedLayout;
    View couponUsedLayout;
    View couponOverdueLayout;
    ViewGroup couponEmptyView;
    NoScrollListView couponUsedList;
    NoScrollListView couponUnusedList;
    /**
     * These adapters are separate from couponAdapter; each load callback replaces their whole data
     * set with one response list.
     */
    CouponAdapter couponUnusedAdapter;
    CouponAdapter couponUsedAdapter;
    /**
     * Resolves the coupon header's views. The ids are looked up inside this head view because the
     * voucher header reuses the same ids.
     */
    private void initCouponHead(View head){
        couponEmptyView = head.findViewById(R.id.c_empty_view);
        couponUnusedLayout = head.findViewById(R.id.unuselayout);
        couponUsedLayout = head.findViewById(R.id.usedlayout);
        couponOverdueLayout = head.findViewById(R.id.overdatelayout);
        // Opens the expired list with 0, the coupon type; the voucher header passes 1.
        couponOverdueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOvertimeActivity.startOvertime(thisActivity,0);
            }
        });
        couponUsedList = head.findViewById(R.id.usedList);
        couponUnusedList = head.findViewById(R.id.unuselist);

        // NoScrollListView is used because these lists sit inside another ListView's header.
        couponUnusedList.setAdapter(couponUnusedAdapter = new CouponAdapter(thisActivity,null));
        couponUsedList.setAdapter(couponUsedAdapter = new CouponAdapter(thisActivity,null));
    }

    View exchangeUnusedLayout;
    View exchangeUsedLayout;
    View exchangeOverdueLayout;
    ViewGroup exchangeEmptyView;
    View exchangeButton;
    NoScrollListView exchangeUsedList;
    NoScrollListView exchangeUnusedList;
    ExchangeGoodsAdapter exchangeUnusedAdapter;
    ExchangeGoodsAdapter exchangeUsedAdapter;
    /**
     * Mirrors initCouponHead for the voucher tab and adds the exchange button. The unuselayout,
     * usedlayout and list ids match the coupon header, so they resolve only within this head.
     */
    private void initExchangeHead(View head){
        exchangeEmptyView = head.findViewById(R.id.e_empty_view);
        exchangeButton = head.findViewById(R.id.exchange);
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any dialog still referenced is dismissed before a new one is created, so
                // repeated taps leave only one dialog on screen.
                if (exchangeDialog != null) {
                    exchangeDialog.dismiss();
                    exchangeDialog = null;
                }
                exchangeDialog = new ExchangeDialog(thisActivity);
                exchangeDialog.show();
            }
        });
        exchangeUnusedLayout = head.findViewById(R.id.unuselayout);
        exchangeUsedLayout = head.findViewById(R.id.usedlayout);
        exchangeOverdueLayout = head.findViewById(R.id.overdatelayout);
        exchangeOverdueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOvertimeActivity.startOvertime(thisActivity,1);
            }
        });
        exchangeUsedList = (NoScrollListView) head.findViewById(R.id.usedList);
        exchangeUnusedList = (NoScrollListView) head.findViewById(R.id.unuselist);
        exchangeUnusedList.setAdapter(exchangeUnusedAdapter = new ExchangeGoodsAdapter(thisActivity,null));
        exchangeUsedList.setAdapter(exchangeUsedAdapter = new ExchangeGoodsAdapter(thisActivity,null));
    }

    /********优惠券*******/
    SwipeToLoadLayout couponLayout;
    ListView couponListView;
    /**
     * Load-more fetches nothing; it only clears the indicator, since each refresh returns all
     * items shown in the sub-lists.
     */
    OnLoadMoreListener onCouponLoadMore = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            finishLoading(couponLayout);
        }
    };
    /**
     * Resets the paging counters, then starts the unused and used requests independently. Their
     * responses may arrive in either order, and each one re-checks the empty view on its own.
     */
    OnRefreshListener onCouponRefresh = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            couponPage = 0;
            couponTotal = 0;
            loadUnusedCoupons();
            loadUsedCoupons();
        }
    };
    int couponPage = 0;
    int couponTotal = 0;
    ArrayList<CouponBean> coupons = new ArrayList<>();
    CouponAdapter couponAdapter;
    private void loadCoupons(){
        if (coupons.size() >= couponTotal && couponTotal != 0){
            finishLoading(couponLayout);
            CommonUtil.showShortToast(thisActivity,getString(R.string.finish));
            return;
        }

        String couponUrlWithUserInfo = ApiUrls.appendUserParams(thisActivity, ApiUrls.couponInitUrl())+"&status=3&page="+(couponPage + 1);

        thisActivity.requestInternal(couponUrlWithUserInfo, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading(couponLayout);
                CommonUtil.showShortToast(thisActivity,"我的优惠券数据获取异常！");
            }

            @Override
            public void onResponse(String s) throws Exception {
                finishLoading(couponLayout);
                CouponListBean couponListBean = new Gson().fromJson(s, CouponListBean.class);
                boolean isEmptyFirstPage = false;
                if (couponListBean != null){
                    ArrayList<CouponBean> lists = couponListBean.getLists();
                    if (lists != null && lists.size() > 0){
                        if (couponPage == 0){
                            coupons.clear();
                            couponTotal = CommonUtil.parseIntSafe(couponListBean.getS3());
                        }
                        coupons.addAll(lists);
                        couponPage++;
                        int lastVisibleItem = couponListView.getLastVisiblePosition();
                        couponAdapter.notifyDataSetChanged(coupons);
                        if (lastVisibleItem != AdapterView.INVALID_POSITION && lastVisibleItem < coupons.size() && couponPage != 1){
                            couponListView.smoothScrollToPosition(lastVisibleItem+1);
                        }

                    }else{
                        if (couponPage == 0){
                            coupons.clear();
                            couponAdapter.notifyDataSetChanged(coupons);
                            isEmptyFirstPage = true;
                        }
                    }
                }
                couponOverdueLayout.setVisibility(isEmptyFirstPage? View.GONE:View.VISIBLE);
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    /*************************************************激活券********************************************/
    SwipeToLoadLayout exchangeLayout;
    ListView exchangeListView;
    OnLoadMoreListener onExchangeLoadMore = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            finishLoading(exchangeLayout);
        }
    };
    OnRefreshListener onExchangeRefresh = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            exchangePage = 0;
            exchangeTotal = 0;
            loadUnusedExchangeGoods();
            loadUsedExchangeGoods();
        }
    };
    int exchangePage = 0;
    int exchangeTotal = 0;

    ArrayList<ExchangeGoodsBean> exchangeGoods = new ArrayList<>();
    ExchangeGoodsAdapter exchangeAdapter;
    private void loadExchangeGoods(){
        if (exchangeGoods.size() >= exchangeTotal && exchangeTotal != 0){
            finishLoading(exchangeLayout);
            CommonUtil.showShortToast(thisActivity,getString(R.string.finish));
            return;
        }

        String couponUrlWithUserInfo = ApiUrls.appendUserParams(thisActivity, ApiUrls.couponCodeUrl())+"&status=3&page="+(exchangePage + 1);

        thisActivity.requestInternal(couponUrlWithUserInfo, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading(exchangeLayout);
                CommonUtil.showShortToast(thisActivity,"我的激活券数据获取异常");
            }

            @Override
            public void onResponse(String s) throws Exception {
                finishLoading(exchangeLayout);
                ExchangeGoodsListBean eListBean = new Gson().fromJson(s, ExchangeGoodsListBean.class);
                boolean isEmptyFirstPage = false;
                if (eListBean != null){

                    exchangeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (exchangeDialog != null) {
                                exchangeDialog.dismiss();
                                exchangeDialog = null;
                            }
                            exchangeDialog = new ExchangeDialog(thisActivity);
                            exchangeDialog.show();
                        }
                    });
                    ArrayList<ExchangeGoodsBean> lists = eListBean.getLists();
                    if (lists != null && lists.size() > 0){
                        if (exchangePage == 0){
                            exchangeGoods.clear();
                            String c3 = eListBean.getC3();
                            exchangeTotal = CommonUtil.parseIntSafe(c3);
                        }
                        exchangeGoods.addAll(lists);
                        exchangePage++;
                        int lastVisibleItem = exchangeListView.getLastVisiblePosition();
                        exchangeAdapter.notifyDataSetChanged(exchangeGoods);
                        if (lastVisibleItem != AdapterView.INVALID_POSITION && lastVisibleItem < exchangeGoods.size() && exchangePage != 1){
                            exchangeListView.smoothScrollToPosition(lastVisibleItem+1);
                        }

                    }else{
                        if (exchangePage == 0){
                            exchangeGoods.clear();
                            exchangeAdapter.notifyDataSetChanged(exchangeGoods);
                            isEmptyFirstPage = true;
                        }
                    }
                }
                exchangeOverdueLayout.setVisibility(isEmptyFirstPage?View.GONE:View.VISIBLE);
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    /**
     * Holds at most one open exchange dialog, which is replaced on each button press.
     */
    ExchangeDialog exchangeDialog;

    /**
     * Clears whichever of the two indicators is active. It is called from both success and failure
     * callbacks, and the checks make extra calls harmless.
     */
    private void finishLoading(SwipeToLoadLayout swipeToLoadLayout){
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Runs on the main thread for the three actions registered below. A non-empty "msg" extra is
     * shown as a toast before the action is handled.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoadingView();
            String msg = intent.getStringExtra("msg");
            if (CommonUtil.isValidString(msg)){
                CommonUtil.showShortToast(MyCardsActivity.this,msg);
            }
            String action = intent.getAction();
            switch (action){
                // A payment can change both kinds of items, so both tabs reload.
                case "PAY_SUCCESS":
                    couponLayout.setRefreshing(true);
                    exchangeLayout.setRefreshing(true);
                    break;
                case "ACTION_EXCHANGE_SUCCESS":
                    // After a successful exchange, the voucher tab is selected and only vouchers
                    // reload. A claimed coupon does the same for the coupon tab.
                    tabView.update(1);
                    exchangeLayout.setRefreshing(true);
                    break;
                case "ACTION_GET_COUPON":
                    tabView.update(0);
                    couponLayout.setRefreshing(true);
                    break;
            }
        }
    };

    /**
     * Registered in onCreate after initViews because the receiver touches views built there; it is
     * unregistered in onDestroy.
     */
    private void registerActionReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        filter.addAction("ACTION_GET_COUPON");
        registerReceiver(actionReceiver,filter);
    }
    /**
     * Current tab, 0 or 1. It is written by the intent and by onChoose, and read by every load
     * callback when it updates the empty view.
     */
    int tabIndex;
    /**
     * Set first in onCreate, because initViews and every callback pass it as the Context or owning
     * activity.
     */
    MyCardsActivity thisActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        setContentView(R.layout.activitity_mycards);
        readTabIndex();
        initViews();
        registerActionReceiver();
        pageTag = "我的卡包";
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that is ignored so destruction completes.
        try{
            unregisterReceiver(actionReceiver);
        }catch (Exception e){

        }
    }

    /**
     * Shows a tab's placeholder only when both of its unused and used sections are GONE. For
     * example, if unused coupons are hidden but used ones are visible, the coupon placeholder
     * stays hidden. Only the given tab is touched.
     */
    private synchronized void updateEmptyView(int tabIndex){
        if (tabIndex == 0) {
            if (couponUnusedLayout.getVisibility() == View.GONE
                    && couponUsedLayout.getVisibility() == View.GONE) {
                ViewGroup empty1 = couponEmptyView;
                empty1.setVisibility(View.VISIBLE);

            } else {
                couponEmptyView.setVisibility(View.GONE);
            }
        } else if (tabIndex == 1) {
            if (exchangeUnusedLayout.getVisibility() == View.GONE
                    && exchangeUsedLayout.getVisibility() == View.GONE) {
                ViewGroup empty2 = exchangeEmptyView;
                empty2.setVisibility(View.VISIBLE);
            } else {
                exchangeEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests unused coupons. On success it fills the unused sub-list, sets the coupon tab title
     * from s1, and sets the overdue entry from s3.
     */
    private void loadUnusedCoupons() {
        CouponApi.loadUnusedCouponsByInit(thisActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading(couponLayout);
            }

            @Override
            public void onResponse(String s) throws Exception {
                boolean isNeedToShowLoad = false;
                CouponListBean couponListBean = new Gson().fromJson(s, CouponListBean.class);
                if (couponListBean != null) {
                    // This local list shadows the coupons field and goes straight to the unused
                    // adapter.
                    ArrayList<CouponBean> coupons = couponListBean.getLists();
                    if (coupons != null && coupons.size() > 0) {
                        isNeedToShowLoad = true;
                        couponUnusedAdapter.notifyDataSetChanged(coupons);
                    }
                }
                // A null body, a null list or an empty list hides the whole unused section, which
                // is what updateEmptyView later checks.
                couponUnusedLayout.setVisibility(isNeedToShowLoad?View.VISIBLE:View.GONE);

                if (couponListBean != null) {
                    // With an s1 count of 3, the title becomes the coupon label followed by "(3)".
                    // A count of 0 or less leaves the plain label.
                    tabView.setTitle(0, CommonUtil.parseIntSafe(couponListBean.getS1()) > 0 ? "优惠券" +"(" + CommonUtil.parseIntSafe(couponListBean.getS1()) + ")" : "优惠券");
                    // The overdue entry appears only when s3 parses to a count above zero.
                    couponOverdueLayout.setVisibility(CommonUtil.parseIntSafe(couponListBean.getS3()) > 0 ? View.VISIBLE:View.GONE);
                }
                // Re-checks only the current tab. If the other tab is showing, this tab's
                // placeholder is re-checked when the user switches to it.
                updateEmptyView(tabIndex);
            }
        });

    }

    /**
     * Voucher counterpart of loadUnusedCoupons. It reads the title count from c1 and the overdue
     * count from c3, and stops the voucher refresh indicator on both success and failure.
     */
    private void loadUnusedExchangeGoods() {
        CouponApi.loadUnusedCouponsByCode(thisActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading(exchangeLayout);
            }

            @Override
            public void onResponse(String s) throws Exception {
                finishLoading(exchangeLayout);
                boolean isNeedToShowLoad = false;
                ExchangeGoodsListBean eListBean = new Gson().fromJson(s, ExchangeGoodsListBean.class);

                if (eListBean != null) {
                    ArrayList<ExchangeGoodsBean> lists = eListBean.getLists();
                    if (lists != null && lists.size() > 0) {
                        isNeedToShowLoad = true;
                        exchangeUnusedAdapter.notifyDataSetChanged(lists);
                    }
                }
                exchangeUnusedLayout.setVisibility(isNeedToShowLoad?View.VISIBLE:View.GONE);
                if (eListBean != null) {
                    // For example, c1 = "2" gives the voucher label followed by "(2)".
                    tabView.setTitle(1, CommonUtil.parseIntSafe(eListBean.getC1()) > 0 ? "激活券" +"(" + CommonUtil.parseIntSafe(eListBean.getC1()) + ")" : "激活券");
                    exchangeOverdueLayout.setVisibility(CommonUtil.parseIntSafe(eListBean.getC3()) > 0 ? View.VISIBLE:View.GONE);
                }
                updateEmptyView(tabIndex);
            }
        });
    }

    /**
     * Requests used coupons and fills the used sub-list. It sets no title or overdue state and
     * stops the coupon refresh indicator when a response arrives.
     */
    private void loadUsedCoupons() {
        CouponApi.loadUsedCouponsByInit(thisActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading(couponLayout);
            }

            @Override
            public void onResponse(String s) throws Exception {
                finishLoading(couponLayout);
                boolean isNeedToShowLoad = false;
                CouponListBean couponListBean = new Gson().fromJson(s, CouponListBean.class);

                if (couponListBean != null) {

                    ArrayList<CouponBean> coupons = couponListBean.getLists();
                    if (coupons != null && coupons.size() > 0) {
                        isNeedToShowLoad = true;
                        couponUsedAdapter.notifyDataSetChanged(coupons);
                    }
                }
                // An empty or missing list hides the used section so updateEmptyView can count it
                // as empty.
                couponUsedLayout.setVisibility(isNeedToShowLoad?View.VISIBLE:View.GONE);
                updateEmptyView(tabIndex);
            }
        });
    }

    /**
     * Requests used vouchers and fills the used voucher sub-list. Its section visibility then
     * feeds the voucher tab's empty-view check.
     */
    private void loadUsedExchangeGoods() {
        CouponApi.loadUsedCouponsByCode(thisActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading(exchangeLayout);
            }

            @Override
            public void onResponse(String s) throws Exception {
                boolean isNeedToShowLoad = false;
                ExchangeGoodsListBean eListBean = new Gson().fromJson(s, ExchangeGoodsListBean.class);

                if (eListBean != null) {

                    ArrayList<ExchangeGoodsBean> lists = eListBean.getLists();
                    if (lists != null && lists.size() > 0) {
                        isNeedToShowLoad = true;
                        exchangeUsedAdapter.notifyDataSetChanged(lists);
                    }
                }
                // Hidden when the list is missing or empty; together with the unused section, this
                // decides the voucher placeholder.
                exchangeUsedLayout.setVisibility(isNeedToShowLoad?View.VISIBLE:View.GONE);
                updateEmptyView(tabIndex);
            }
        });
    }
}
