/*
 * Shows a paged, vertical list of tutors from the masterclassTutorsUrl endpoint, with
 * pull-to-refresh and load-more handled by the refresh layout. onCreate sets up the header,
 * footer, adapter and item clicks, then loads page 1. There is no broadcast receiver, so the list
 * reloads only on the first load and on user pulls. The shared pageNumber field is reset to 1 on
 * refresh and incremented on load-more. loadTeachers sends it with the request, and its callback
 * replaces the list for page 1 or appends rows otherwise.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.master.MasterAllTeacherAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.master.MasterAllTeacherBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.MasterCourseTeacherBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 大师课程导师
 */
public class MasterCourseTeacherActivity extends ImmesionThemeActivity {

    public MasterCourseTeacherBinding binding;
    public MasterAllTeacherAdapter teacherAdapter;
    /**
     * Page index, starting at 1, sent as the "page" query parameter. It is set by the listeners
     * and stepped back in onFailure when a later page fails.
     */
    public int pageNumber = 1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MasterCourseTeacherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_course_teacher);
        binding.setActivity(this);
        binding.toolbar.init(this);
        teacherAdapter = new MasterAllTeacherAdapter(context);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onResponse replace the adapter data rather than append to it.
                pageNumber = 1;
                loadTeachers();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request and lowered again on failure, so
                // retrying after page 2 fails asks for page 2 again.
                pageNumber++;
                loadTeachers();
            }
        });
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MasterAllTeacherBean.DataBean data = teacherAdapter.getItem(position);
                // Each row opens MasterZhengrenActivity with the tutor's id taken from the tapped
                // item.
                MasterZhengrenActivity.start(activity, data.getId());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(teacherAdapter);
        // The first page loads as soon as the views are set up. There is no other automatic
        // reload.
        loadTeachers();
    }

    public void loadTeachers() {
        String url = ApiUrls.appendUserParams(context, ApiUrls.masterclassTutorsUrl());
        // Requests 10 rows of the current page, for example "&page=1&num=10" on the first load.
        url = url + "&page=" + pageNumber + "&num=10";
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                super.onFailure(exception);
                // The toast is shown for network failures and also for null responses passed in
                // from onResponse.
                CommonUtil.showShortToast(context, "请求失败");
                // A page number above 1 means a load-more failed, so it is stepped back before the
                // footer is closed. Otherwise the header is closed. Both use the no-argument
                // finish calls.
                if (pageNumber > 1) {
                    pageNumber--;
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterAllTeacherBean bean = new Gson().fromJson(result, MasterAllTeacherBean.class);
                // A null body or data list goes through onFailure, so the toast, the rollback and
                // the finish call happen in one place.
                if (bean == null || bean.getData() == null) {
                    onFailure(new Exception());
                    return;
                }
                // Page 1 replaces the rows. A later non-empty page appends them. An empty later
                // page leaves pageNumber as it is and tells the footer there is no more data.
                if (pageNumber == 1) {
                    teacherAdapter.setNewData(bean.getData());
                    binding.refreshLayout.finishRefresh();
                } else if (!bean.getData().isEmpty()) {
                    teacherAdapter.addData(bean.getData());
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}
