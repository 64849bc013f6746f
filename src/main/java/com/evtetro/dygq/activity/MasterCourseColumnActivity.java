/*
 * Shows a paged, vertical list of columns from the masterTvUrl endpoint, with pull-to-refresh and
 * load-more handled by the refresh layout. onCreate sets up the header, footer, adapter, item
 * clicks and row decoration, registers a broadcast receiver, then loads page 1. The shared
 * pageNumber field is reset by the refresh listener, incremented by the load-more listener, and
 * read by loadColumns and its callback, which replaces the list on page 1 and appends on later
 * pages. Any of the six listed broadcast actions calls autoRefresh, which reloads from page 1
 * through onRefresh.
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
import com.evtetro.dygq.adapter.master.MasterAllColumnAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.master.MasterAllColumnBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.ActivityMasterCourseColumnBinding;
import com.evtetro.dygq.ui.recycleview.decoration.LineItemDecoration;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 大师课程栏目列表
 */
public class MasterCourseColumnActivity extends ImmesionThemeActivity {

    public ActivityMasterCourseColumnBinding binding;
    public MasterAllColumnAdapter columnAdapter;
    /**
     * Page index, starting at 1, sent as the "page" query parameter. It is changed by the
     * listeners before each request and moved back by onFailure when a later page fails.
     */
    public int pageNumber = 1;

    /**
     * The cases match the actions in registerRefreshReceiver, so every broadcast delivered here
     * starts a refresh from page 1.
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
     * Registered in onCreate and removed in onDestroy. An action has to be added both here and to
     * the switch above before it does anything.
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
        Intent intent = new Intent(context, MasterCourseColumnActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_course_column);
        binding.setActivity(this);
        binding.toolbar.init(this);
        columnAdapter = new MasterAllColumnAdapter(context);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 tells onResponse to replace the adapter data instead of appending to it.
                pageNumber = 1;
                loadColumns();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. A failure lowers it again, so a
                // retry asks for the same page: 3 fails, it returns to 2, and the next load-more
                // requests 3 again.
                pageNumber++;
                loadColumns();
            }
        });
        columnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MasterAllColumnBean.DataBean data = columnAdapter.getItem(position);
                // Every row opens MasterTvColumnActivity through startByVideoId, passing the
                // column's own id.
                MasterTvColumnActivity.startByVideoId(context, data.getId());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(columnAdapter);
        binding.recyclerView.addItemDecoration(new LineItemDecoration(context, 17, true));
        // The receiver is registered before the first request, so broadcasts sent during the
        // initial load still refresh the list.
        registerRefreshReceiver();
        loadColumns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered. The exception is ignored so
        // onDestroy finishes.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            // ignore
        }
    }

    public void loadColumns() {
        String url = ApiUrls.appendUserParams(context, ApiUrls.masterTvUrl());
        // Ten rows are requested for the current page, for example "&page=2&num=10" on the first
        // load-more.
        url = url + "&page=" + pageNumber + "&num=10";
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                super.onFailure(exception);
                // Every failure shows a short toast, including a null body passed here from
                // onResponse.
                CommonUtil.showShortToast(context, "请求失败");
                // A page number above 1 means load-more failed, so it is stepped back and the
                // footer is closed with a failure flag. Otherwise the refresh failed, and the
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
                MasterAllColumnBean bean = new Gson().fromJson(result, MasterAllColumnBean.class);
                // A null body or data list is sent through onFailure so that the toast, the
                // rollback and the finish call all run.
                if (bean == null || bean.getData() == null) {
                    onFailure(new Exception());
                    return;
                }
                // Page 1 replaces the rows. A later non-empty page appends them. An empty later
                // page keeps pageNumber unchanged and marks the footer as having no more data.
                if (pageNumber == 1) {
                    columnAdapter.setNewData(bean.getData());
                    binding.refreshLayout.finishRefresh();
                } else if (!bean.getData().isEmpty()) {
                    columnAdapter.addData(bean.getData());
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}
