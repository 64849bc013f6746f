/*
 * Drives the master-class study screen, which has three lists: a three-item preview of courses
 * being studied, the user's own courses, and the huanke list from the homework URL, which a
 * sub-tab can filter. The top tab view switches currentTab between the course list (0) and the
 * huanke list. The shared refresh layout's pull-down and load-more act on whichever list is
 * current. Each paged list keeps its own page counter: load-more raises it before requesting, and
 * the failure callback rolls it back. onViewCreated loads all three lists, and the huanke list's
 * first load goes through selectTab(0).
 */
package com.evtetro.dygq.fragment.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterBeforeCourseActivity;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.adapter.master.MasterBeforeStudyCourseAdapter;
import com.evtetro.dygq.adapter.master.MasterMyCourseAdapter;
import com.evtetro.dygq.adapter.master.MasterMyHuankeAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.index.UserToBean;
import com.evtetro.dygq.bean.gson.master.MasterBeforeStudyCourseBean;
import com.evtetro.dygq.bean.gson.master.MasterMyCourseBean;
import com.evtetro.dygq.bean.gson.master.MasterMyHuanKeBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentMasterCourseStudyBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * @title MasterCourseStudyFragment
 */

public class MasterCourseStudyFragment extends BaseIndexFragment {
    public FragmentMasterCourseStudyBinding binding;
    public MasterBeforeStudyCourseAdapter beforeStudyAdapter;
    public MasterMyCourseAdapter myCourseAdapter;
    public MasterMyHuankeAdapter huankeAdapter;
    /**
     * Next page of the user's courses to request, starting at 1. Page 1 replaces the list, and
     * higher pages append to it.
     */
    public int coursePage = 1;
    /**
     * Follows the same paging rule for the huanke list. A refresh or selectTab resets it to 1.
     */
    public int huankePage = 1;
    /**
     * Top tab index from classTabView, where 0 means the course list and any other value the
     * huanke list. It decides what refresh and load-more act on.
     */
    public int currentTab = 0;
    /**
     * Filter for the huanke list, set only by selectTab. A value of 0 sends no tab parameter.
     */
    public int huankeTab = 0;

    public static MasterCourseStudyFragment newInstance() {
        return new MasterCourseStudyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_course_study, container, false);
        binding.setFragment(this);

        beforeStudyAdapter = new MasterBeforeStudyCourseAdapter(baseActivity);
        myCourseAdapter = new MasterMyCourseAdapter(baseActivity);
        huankeAdapter = new MasterMyHuankeAdapter(baseActivity);
        binding.beforeClassList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.beforeClassList.setAdapter(beforeStudyAdapter);
        binding.myCourseList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.myCourseList.setAdapter(myCourseAdapter);
        binding.huankeList.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.huankeList.setAdapter(huankeAdapter);

        String[] tabs = new String[]{"我的课程", "我的还课"};
        // Switching the top tab only updates currentTab and the binding's tab position. It does
        // not reload either list.
        binding.classTabView.init(tabs, index -> {
            currentTab = index;
            binding.setTabPosition(currentTab);
        });

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(baseActivity));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(baseActivity));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, on tab 0 with coursePage 2, load-more asks for page 3. If that
                // request fails, loadMyCourses sets the counter back to 2.
                if (currentTab == 0) {
                    coursePage += 1;
                    loadMyCourses();
                } else {
                    huankePage += 1;
                    loadHuankeCourses(huankeTab);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts only the current tab's paged list from page 1, and reloads the
                // preview list as well.
                if (currentTab == 0) {
                    coursePage = 1;
                    loadMyCourses();
                } else {
                    huankePage = 1;
                    loadHuankeCourses(huankeTab);
                }
                loadBeforeStudyCourses();
                // The spinner is closed at once, without waiting for the requests started above.
                refreshLayout.finishRefresh();
            }
        });
        beforeStudyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MasterBeforeStudyCourseBean.DataBean item = beforeStudyAdapter.getItem(i);
                // Preview items without a jiemu do nothing on click; the rest open the column
                // screen by jiemu id.
                if (item.getJiemu() != null) {
                    MasterTvColumnActivity.startByJiemuId(baseActivity, item.getJiemu().getId());
                }
            }
        });
        myCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MasterMyCourseBean.DataBean item = myCourseAdapter.getItem(i);
                // Own courses open through the video-id entry instead, using the item's own id.
                MasterTvColumnActivity.startByVideoId(baseActivity, item.getId());
            }
        });
        huankeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MasterMyHuanKeBean.DataBean item = huankeAdapter.getItem(i);
                // Huanke items follow the same rule as the preview list: they open by jiemu id
                // only when a jiemu is present.
                if (item.getJiemu() != null) {
                    MasterTvColumnActivity.startByJiemuId(baseActivity, item.getJiemu().getId());
                }
            }
        });
        // Applies the initial tab, 0, to the layout before the view is returned.
        binding.setTabPosition(currentTab);
        return binding.getRoot();
    }


    public void openBeforeCoursePage() {
        MasterBeforeCourseActivity.launch(baseActivity);
    }

    /**
     * Fetches the first three preview items (num=3, page=1) and toggles that section's empty hint.
     * On failure, including a reply without data, the previous items and hint stay as they were.
     */
    public void loadBeforeStudyCourses() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassLeaningUrl());
        url += "&num=3&page=1";
        LogUtils.log("url:" + url);
        baseActivity.requestData(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterBeforeStudyCourseBean beforeStudyCourseBean = new Gson().fromJson(result, MasterBeforeStudyCourseBean.class);
                if (beforeStudyCourseBean != null && beforeStudyCourseBean.getData() != null) {
                    beforeStudyAdapter.setNewData(beforeStudyCourseBean.getData());
                    if (!beforeStudyCourseBean.getData().isEmpty()) {
                        binding.noContentBeforeLayout.setVisibility(View.GONE);
                    } else {
                        binding.noContentBeforeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    /**
     * Requests coursePage of the user's courses, 10 per page. The same callback handles both a
     * refresh of page 1 and load-more pages.
     */
    public void loadMyCourses() {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.masterclassMyUrl());
        url += "&page=" + coursePage + "&num=10";
        LogUtils.log("url:" + url);
        baseActivity.requestData(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Rolling the page back makes the next load-more retry the same page. A failed
                // page 1 leaves the screen unchanged.
                if (coursePage > 1) {
                    coursePage -= 1;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterMyCourseBean masterMyCourseBean = new Gson().fromJson(result, MasterMyCourseBean.class);
                if (masterMyCourseBean != null && masterMyCourseBean.getData() != null) {
                    // Page 1 replaces the list. It also switches the whole content area between
                    // the has-data and not-data layouts, depending on whether that first page is
                    // empty.
                    if (coursePage == 1) {
                        myCourseAdapter.setNewData(masterMyCourseBean.getData());
                        if (!masterMyCourseBean.getData().isEmpty()) {
                            binding.noContentMyCourseLayout.setVisibility(View.GONE);
                        } else {
                            binding.noContentMyCourseLayout.setVisibility(View.VISIBLE);
                        }
                        binding.hasDataLayout.setVisibility(!masterMyCourseBean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        binding.notDataLayout.setVisibility(masterMyCourseBean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        myCourseAdapter.addData(masterMyCourseBean.getData());
                        // A later page that comes back empty reports no more data to the refresh
                        // layout. Its empty list is still passed to addData first.
                        if (!masterMyCourseBean.getData().isEmpty()) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    /**
     * Requests huankePage of the huanke list, 10 per page, and adds tab only when it is non-zero.
     * For example, selectTab(2) on page 1 asks for "&page=1&num=10&tab=2".
     */
    public void loadHuankeCourses(int tab) {
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.homeworkUrl());
        url += "&page=" + huankePage + "&num=10";
        if (tab != 0) {
            url += "&tab=" + tab;
        }
        LogUtils.log("url:" + url);
        baseActivity.requestData(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Same rollback as the course list, so a failed load-more on page 3 leaves
                // huankePage at 2.
                if (huankePage > 1) {
                    huankePage -= 1;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                MasterMyHuanKeBean huanKeBean = new Gson().fromJson(result, MasterMyHuanKeBean.class);
                if (huanKeBean != null && huanKeBean.getData() != null) {
                    // Unlike the course list, page 1 here toggles only the huanke empty hint and
                    // leaves hasDataLayout and notDataLayout alone.
                    if (huankePage == 1) {
                        huankeAdapter.setNewData(huanKeBean.getData());
                        if (!huanKeBean.getData().isEmpty()) {
                            binding.noContentHuankeLayout.setVisibility(View.GONE);
                        } else {
                            binding.noContentHuankeLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        huankeAdapter.addData(huanKeBean.getData());
                        if (!huanKeBean.getData().isEmpty()) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial loads fetch the preview and the courses, then selectTab(0) resets the huanke
        // page and loads that list without a filter.
        loadBeforeStudyCourses();
        loadMyCourses();
        selectTab(0);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        // Each listed action triggers a pull-down refresh, which reloads the current tab's list
        // and the preview through the refresh listener. Any other action is ignored.
        switch (action) {
            case "ACTION_GET_COUPON":
            case "LOGIN_SUCCESS":
            case "ACTION_EXCHANGE_SUCCESS":
            case "USER_EXIST":
            case "REFRESH_PRODUCT":
            case "PAY_SUCCESS":
                binding.refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Posts a UserToBean carrying code 1101 on the default EventBus. What that code triggers is
     * left to the event's subscribers.
     */
    public void postUserCodeEvent() {
        UserToBean toBean = new UserToBean();
        toBean.setCode(1101);
        EventBus.getDefault().post(toBean);
    }

    /**
     * Marks one of the three tab views as selected, for positions 0, 1 and 2. It then reloads the
     * huanke list from page 1, using position as the filter, so position 0 requests it unfiltered.
     */
    public void selectTab(int position) {
        huankePage = 1;
        huankeTab = position;
        binding.tabBeforeClass.setSelected(position == 0);
        binding.tabHuanke.setSelected(position == 1);
        binding.tabMyCourse.setSelected(position == 2);
        loadHuankeCourses(position);
    }

}
