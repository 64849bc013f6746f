/*
 * Shows a paged, vertical list of past study courses loaded over HTTP, with pull-to-refresh and
 * load-more handled by the refresh layout. onCreate sets up the header, footer, adapter and item
 * clicks, registers a broadcast receiver, then loads the first page. The shared pageNumber field
 * is set to 1 by the refresh listener and incremented by the load-more listener. loadCourses sends
 * that page in the request. Its callback replaces the list for page 1 and appends rows for later
 * pages. Any of the six listed broadcast actions calls autoRefresh, which goes through onRefresh
 * and so reloads from page 1.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.master.MasterBeforeStudyCourseAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.master.MasterBeforeStudyCourseBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.MasterBeforeCourseBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 学习往期课
 */
public class MasterBeforeCourseActivity extends ImmesionThemeActivity {

    public MasterBeforeCourseBinding binding;
    public MasterBeforeStudyCourseAdapter courseAdapter;
    /**
     * Page index, starting at 1, sent as the "page" query parameter. The listeners change it
     * before each request, and onFailure moves it back when a later page fails.
     */
    public int pageNumber = 1;

    /**
     * The cases match the actions added in registerRefreshReceiver, so every broadcast this
     * receiver gets leads to a full refresh of the list.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "USER_EXIST":
                case "REFRESH_PRODUCT":
                case "ACTION_GET_COUPON":
                case "ACTION_EXCHANGE_SUCCESS":
                    binding.refreshLayout.autoRefresh();
                    break;
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy. A new action must be added both here
     * and to the switch in refreshReceiver before it has any effect.
     */
    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        registerReceiver(refreshReceiver, filter);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MasterBeforeCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_before_course);
        binding.topbar.init(this);
        courseAdapter = new MasterBeforeStudyCourseAdapter(context);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onResponse replace the adapter data instead of
                // appending to it.
                pageNumber = 1;
                loadCourses();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent. If the request fails,
                // onFailure lowers it again, so the next load-more asks for the same page: 2
                // fails, it drops back to 1, and the next attempt asks for 2 again.
                pageNumber++;
                loadCourses();
            }
        });
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MasterBeforeStudyCourseBean.DataBean data = courseAdapter.getItem(position);
                // Only rows that carry a jiemu object open MasterTvColumnActivity, using that
                // object's id. Tapping any other row does nothing.
                if (data.getJiemu() != null) {
                    MasterTvColumnActivity.startByJiemuId(activity, data.getJiemu().getId());
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(courseAdapter);
        // The receiver is registered before the first load, so a broadcast arriving during that
        // load still triggers a refresh.
        registerRefreshReceiver();
        loadCourses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered. Any exception is swallowed
        // so the activity can finish being destroyed.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            // ignore
        }
    }

    public void loadCourses() {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.masterclassLeaningUrl());
        // Each request asks for 10 rows of the current page, for example "&page=3&num=10" on the
        // third load.
        url = url + "&page=" + pageNumber + "&num=10";
        LogUtils.log("url:" + url);
        activity.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                super.onFailure(exception);
                // A page number above 1 means a load-more failed, so it is stepped back and the
                // footer is closed with a failure flag. Page 1 means a refresh failed, so the
                // header is closed with the failure flag.
                if (pageNumber > 1) {
                    pageNumber--;
                    binding.refreshLayout.finishLoadMore(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterBeforeStudyCourseBean bean = new Gson().fromJson(result, MasterBeforeStudyCourseBean.class);
                // A null body or null data list is handled the same way as a network failure, so
                // the page rollback and the footer or header finish run in one place.
                if (bean == null || bean.getData() == null) {
                    onFailure(new Exception());
                    return;
                }
                // Page 1 replaces the list. A later page with rows appends them. A later page with
                // no rows leaves pageNumber where it is and tells the footer there is no more
                // data.
                if (pageNumber == 1) {
                    courseAdapter.setNewData(bean.getData());
                    binding.refreshLayout.finishRefresh();
                } else if (!bean.getData().isEmpty()) {
                    courseAdapter.addData(bean.getData());
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}
