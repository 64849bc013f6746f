/*
 * Shows a paged, pull-to-refresh list of live packages loaded from the server. onCreate wires the
 * list and refresh layout, and the first load, the refresh listener and the load-more listener all
 * go through loadData, which requests whatever page the page field holds. The response callback
 * replaces the adapter data on page 1 and appends otherwise, then compares the adapter's item
 * count with the server total to decide whether more pages remain; a failure rolls the page
 * counter back.
 */
package com.evtetro.dygq.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LivePackageListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.ActivityLiveColumnListBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class LiveColumnListActivity extends ImmesionThemeActivity {

    private ActivityLiveColumnListBinding binding;
    private LivePackageListAdapter adapter;
    /**
     * One-based page number sent with each request: refresh resets it to 1, load-more raises it
     * before requesting, and a failed request above page 1 lowers it again so the next load-more
     * asks for the same page.
     */
    private int page = 1;

    public static void start(@NonNull BaseActivity activity){
        Intent intent = new Intent(activity,LiveColumnListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_live_column_list);
        binding.topbar.init(currentActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(currentActivity);
        binding.liveColumns.setLayoutManager(linearLayoutManager);
        adapter = new LivePackageListAdapter(currentActivity);
        binding.liveColumns.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // The list is emptied before the reload, so the old rows are gone even if the
                // request then fails.
                adapter.setNewData(new ArrayList<>());
                loadData();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });

        loadData();
    }

    public void loadData(){
        // The current page is appended as a query parameter before the URL is built.
        String url = ApiUrls.buildUrl(this,ApiUrls.getLivePackageListUrl() + "&page=" + page);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Undoes the load-more increment; page 1 is never decremented, so the counter
                // cannot drop below 1.
                if (page > 1) {
                    page--;
                }
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                CommonUtil.showShortToast(currentActivity,"连接服务器失败");
            }

            @Override
            public void onResponse(String content) throws Exception {
                // Only the refresh indicator stops here; load-more is finished below in one of two
                // ways, depending on what remains.
                binding.refreshLayout.finishRefresh();
                Gson gson = new Gson();
                Response<RowData<ContentBean>> response = gson.fromJson(content,new TypeToken<Response<RowData<ContentBean>>>(){}.getType());
                if (response != null && response.getData() != null){
                    RowData<ContentBean> data = response.getData();
                    if (data.getTotal() > 0) {
                        if (page == 1) {
                            adapter.setNewData(data.getRows());
                        } else {
                            adapter.addData(data.getRows());
                        }
                        // For example, with a total of 25 and 10 rows per page, 20 loaded rows
                        // keep load-more enabled, while 25 mark the list as having no more data.
                        if (adapter.getData().size() < data.getTotal()) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else{
                        // A total of zero shows the empty view and disables further loading.
                        showNoContentView();
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    // A null response or missing data is handled as a network failure, so the page
                    // is rolled back and the error toast is shown.
                    onFailure(new RuntimeException("获取数据失败"));
                }
            }
        });
    }
}
