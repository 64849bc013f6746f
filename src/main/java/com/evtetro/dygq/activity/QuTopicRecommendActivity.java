/*
 * Shows a three-column grid of recommended topics, loaded from the server 20 at a time, where
 * pull-to-refresh reloads page one and load-more appends the next page. The listeners set pageNo
 * before loadTopics builds the URL, and the callback reads the same field to choose between
 * replacing and appending, or steps it back on failure. The server's total fills a count label and
 * decides whether load-more stays available. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, switches the top bar between play and stop.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.qu_topic.QuTopicRecommendAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopic;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.ActivityQuTopicRecommendBinding;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class QuTopicRecommendActivity extends ImmesionTransActivity {

    private QuTopicRecommendAdapter adapter;
    private ActivityQuTopicRecommendBinding binding;
    /**
     * One-based index of the page last requested; the callback relies on it still matching that
     * request.
     */
    private int pageNo = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, QuTopicRecommendActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qu_topic_recommend);
        binding.topBar.init(this);
        // Three columns, matching the span count passed to PicItemDecoration next; change both
        // together.
        binding.list.setLayoutManager(new GridLayoutManager(this, 3));
        binding.list.addItemDecoration(new PicItemDecoration(mContext, 3, 10, true));
        adapter = new QuTopicRecommendAdapter(this);
        binding.list.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadTopics();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadTopics();
            }
        });
        loadTopics();
        binding.setActivity(this);
        // Paired with unregisterReceiver in onDestroy, so the two calls must stay balanced.
        registerPlaybackReceiver();
    }

    private void loadTopics() {
        // For example, after two load-mores pageNo is 3, so the query ends with "&page=3&num=20".
        String url = ApiUrls.entryPositionUrl() + "&page=" + pageNo + "&num=20";
        url = ApiUrls.appendUserParams(this, url);
        LogUtils.log("url:" + url);
        request(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Undoes the load-more increment so a retry asks for the same page; page 1 is
                // never stepped below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Both finish calls are made because the failed request may have come from either
                // a refresh or a load-more.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                CommonUtil.showShortToast(mContext, e.getMessage());
            }

            @Override
            public void onResponse(String response) throws Exception {
                try {

                    // The refresh indicator stops as soon as any response arrives, even if parsing
                    // fails afterwards.
                    binding.refreshLayout.finishRefresh();
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the nested generic type, so Gson builds
                    // QuTopic rows rather than plain maps.
                    Response<RowData<QuTopic>> data = gson.fromJson(response, new TypeToken<Response<RowData<QuTopic>>>() {
                    }.getType());
                    if (data != null) {
                        // Any nonzero error code is treated as a failure and shows the server's
                        // message.
                        if (data.getError() == 0) {

                            RowData<QuTopic> rowData = data.getData();
                            if (rowData != null) {

                                // Page 1 replaces the list and sets the count label; later pages
                                // only append.
                                if (pageNo == 1) {
                                    adapter.setNewData(rowData.getRows());
                                    binding.count.setText("" + rowData.getTotal());
                                } else {
                                    adapter.addData(rowData.getRows());
                                }

                                // more pages remain vs. everything loaded
                                if (adapter.getData().size() < rowData.getTotal()) {
                                    // With a total of 45, pages 1 and 2 leave 40 items, so
                                    // load-more stays enabled; page 3 reaches 45 and takes the
                                    // else branch.
                                    binding.refreshLayout.finishLoadMore();
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            } else {
                                // A null parse result, a missing data block, an error code and any
                                // thrown exception all go through onFailure, which rolls back
                                // pageNo and shows a toast.
                                onFailure(new RuntimeException("获取数据失败"));
                            }

                        } else {
                            onFailure(new RuntimeException(data.getMsg()));
                        }
                    } else {
                        onFailure(new RuntimeException("获取数据失败"));
                    }

                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made at the end of onCreate.
        unregisterReceiver(playbackReceiver);
    }

    /**
     * The action "playing" starts the top bar's play state and "paused" stops it; other actions do
     * nothing.
     */
    private BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "playing":
                    binding.topBar.play();
                    break;
                case "paused":
                    binding.topBar.stop();
                    break;
            }
        }
    };

    private void registerPlaybackReceiver() {
        // Only these two actions reach playbackReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("playing");
        filter.addAction("paused");
        registerReceiver(playbackReceiver, filter);
    }
}
