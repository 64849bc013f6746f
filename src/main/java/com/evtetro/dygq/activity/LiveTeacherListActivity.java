/*
 * Shows a paged list of teachers with pull-to-refresh and load-more, under a top bar that scrolls
 * back to the top when double-tapped. The page field holds the next page to request. A refresh
 * resets it to 1, a load-more asks for its current value, and each non-empty successful response
 * moves it forward. loadTeachers builds the request from page and pageSize, then either replaces
 * or appends the adapter data depending on whether page is 1. stopRefresh ends the pull-refresh
 * spinner after every outcome.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LiveTeacherListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.person.TeacherListBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

/**
 * 直播讲课获取老师列表
 */
public class LiveTeacherListActivity extends ImmesionThemeActivity {
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private LiveTeacherListAdapter adapter;
    /**
     * 1-based number of the next page to fetch; it only grows after a successful, non-empty page.
     */
    private int page = 1;
    /**
     * Sent as the num parameter, so each request asks for up to 20 teachers.
     */
    private int pageSize = 20;
    private SimpleTopbar topbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveTeacherListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Guarded so that load-more responses, which also call this, leave the layout alone when no
     * pull refresh is running.
     */
    private void stopRefresh() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_teacher_list);

        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(currentActivity);
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                recyclerView.scrollToPosition(0);
            }
        });
        topbar.setSearchType(1);

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 first makes the response replace the list instead of appending to
                // it.
                page = 1;
                loadTeachers();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(LiveTeacherListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new LiveTeacherListAdapter(LiveTeacherListActivity.this);
        adapter.bindToRecyclerView(recyclerView);

        // The header is inflated without a parent and added as the adapter's header view, so
        // position 0, the target of the double-tap scroll, is this header.
        View head = LayoutInflater.from(this).inflate(R.layout.head_live_teacher_list, null);
        adapter.addHeaderView(head);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the current page unchanged; a failed page is therefore requested again
                // on the next load-more.
                loadTeachers();
            }
        }, recyclerView);

        // page is still 1 here, so the first response fills the list with setNewData.
        loadTeachers();
    }

    public void loadTeachers() {
        // For page 2 the query gains "&page=2&num=20" before appendUserParams adds the user
        // parameters.
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.liveTeacherUrl + "&page=" + page + "&num=" + pageSize);
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Marks load-more as failed and stops the refresh; page is not changed, so a retry
                // fetches the same page.
                super.onFailure(e);
                adapter.loadMoreFail();
                stopRefresh();
            }

            @Override
            public void onResponse(String result) throws Exception {
                TeacherListBean teacherListBean = new Gson().fromJson(result, TeacherListBean.class);
                // On a null body or a non-zero error, nothing is added and load-more is marked as
                // failed.
                if (teacherListBean != null && teacherListBean.getError() == 0) {
                    // An empty page ends load-more without moving page. On a refresh this keeps
                    // the old rows, because setNewData is not called.
                    if (teacherListBean.getData() != null && teacherListBean.getData().size() > 0) {
                        // For example, a refresh with page 1 replaces the rows and moves page to
                        // 2; the next load-more fetches page 2, appends it, and moves page to 3.
                        if (page == 1) {
                            adapter.setNewData(teacherListBean.getData());
                        } else {
                            adapter.addData(teacherListBean.getData());
                        }
                        adapter.loadMoreComplete();
                        page++;
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreFail();
                }
                stopRefresh();
            }
        });
    }
}
