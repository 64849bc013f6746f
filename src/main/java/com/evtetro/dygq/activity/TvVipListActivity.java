/*
 * Shows a paged list of VIP course entries fetched from ApiUrls.vipUrl in a ListView inside a
 * SwipeToLoadLayout. Pull-to-refresh and the "LOGIN_SUCCESS", "PAY_SUCCESS" and "USER_EXIST"
 * broadcasts reset pageIndex to 0 and reload from the first page, while load-more fetches the next
 * page of 20. pageIndex counts the pages already loaded and totalCount holds the server's total,
 * and loadPage stops requesting once the list holds at least totalCount rows. Both refresh
 * indicators are cleared on every outcome.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.index.VipColumnAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TvVipListActivity extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener {


    TvVipListActivity activity;
    SwipeToLoadLayout swipeLayout;
    ListView listView;
    SimpleTopbar topBar;
    private ArrayList<ContentBean> contentList;
    private VipColumnAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_tvtyperecommend);
        initViews();
        swipeLayout.setRefreshing(true);
        pageName = "会员课列表";
        trackPageStart(pageName);
        registerLoginReceiver();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; a login or payment change reloads from
     * page one, since the list content may depend on the user.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "USER_EXIST":
                    pageIndex = 0;
                    loadPage();
                    break;
            }


        }
    };


    @SuppressLint("WrongViewCast")
    private void initViews() {
        topBar = (SimpleTopbar) findViewById(R.id.topbar);
        topBar.setTitle("精品课");
        topBar.init(activity);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        listView = (ListView) findViewById(R.id.swipe_target);
        // contentList is still null here; each successful load hands the adapter the current list
        // through notifyDataSetChanged(contentList).
        listView.setAdapter(adapter = new VipColumnAdapter(activity, contentList));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TvVipListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Number of pages loaded so far; it advances only after a non-empty page arrives.
     */
    int pageIndex = 0;
    int totalCount = 0;

    private void loadPage() {
        // The first page is always fetched. With a total of 45, pages of 20, 20 and 5 give 45
        // rows, so the next load-more only shows the finish toast.
        if (contentList != null && pageIndex != 0 && contentList.size() >= totalCount) {//有内容、非第一页、滑到了底
            CommonUtil.showShortToast(activity, getString(R.string.finish));
            resetRefreshState();
            return;
        }
        String vipUrl = ApiUrls.vipUrl();
        vipUrl = ApiUrls.appendUserParams(activity, vipUrl);
        // Server pages are 1-based: with two pages loaded, pageIndex 2 requests page=3.
        String url = vipUrl + "&page=" + (pageIndex + 1) + "&num=" + 20;
        LogUtils.log("url:" + url);
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                resetRefreshState();
                CommonUtil.showShortToast(activity, "获取会员课列表失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                resetRefreshState();
                ContentlistListBean bean = new Gson().fromJson(response, ContentlistListBean.class);
                ArrayList<ContentBean> lists = bean.getLists();
                // An empty or missing list changes neither the rows nor pageIndex, so a refresh
                // that returns nothing keeps the old rows.
                if (lists != null && lists.size() > 0) {
                    topBar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                        @Override
                        public void onSlipeToTop() {
                            listView.smoothScrollToPosition(0);
                        }
                    });
                    totalCount = CommonUtil.parseIntSafe(bean.getTotal());
                    if (pageIndex == 0) {
                        // Page one replaces the list outright; later pages append to it.
                        contentList = lists;
                    } else {
                        contentList.addAll(lists);
                    }
                    // The last visible position is taken before the data changes; after an append
                    // the list scrolls one row past it so the new rows come into view.
                    int currentPosition = listView.getLastVisiblePosition();
                    adapter.notifyDataSetChanged(contentList);
                    if (currentPosition != 0 && pageIndex != 0) {
                        listView.smoothScrollToPosition(currentPosition + 1);
                    }
                    pageIndex++;
                }
            }
        });
    }

    private void resetRefreshState() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadPage();

    }

    @Override
    public void onLoadMore() {
        loadPage();
    }


    private void registerLoginReceiver() {
        IntentFilter loginIntentFilter = new IntentFilter();
        loginIntentFilter.addAction("LOGIN_SUCCESS");
        loginIntentFilter.addAction("PAY_SUCCESS");
        loginIntentFilter.addAction("USER_EXIST");
        registerReceiver(loginReceiver, loginIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped in a try block so that an exception here is ignored rather
            // than breaking teardown.
            unregisterReceiver(loginReceiver);
        } catch (Exception e) {
        }
    }
}
