/*
 * Fills two vertical lists from one request: today's quests from the response rows and the regular
 * tasks from its daily part. Inflating the view creates both adapters and fires the fetch, and the
 * reply is parsed into a Response wrapping UsualTaskBean. Each list is replaced whole, with an
 * empty list when its part is missing. The no-content view appears when both parts are empty, when
 * data is null, or when the request or the server code fails. reloadQuests and share-task events
 * rerun the same fetch.
 */
package com.evtetro.dygq.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterShareActivity;
import com.evtetro.dygq.adapter.mine.TodayQuestAdapter;
import com.evtetro.dygq.adapter.mine.UsualTaskAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.bean.gson.mine.UsualTaskBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.TodayQuestFragmentBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TodayQuestFragment extends BaseFragment {
    /**
     * Inflated once; later onCreateView calls reuse it but still rebuild both adapters and
     * refetch.
     */
    public TodayQuestFragmentBinding binding;
    public TodayQuestAdapter todayAdapter;
    private UsualTaskAdapter usualAdapter;
    private int page = 1;

    /**
     * One request feeds both adapters, so they always reflect the same response. The URL carries
     * no paging value, so each reply replaces both lists whole.
     */
    private void loadTodayQuests(){
        String url = ApiUrls.appendUserParams(activity, ApiUrls.tasksTreeV2Url()+"&daily=1&num=9999");
        LogUtils.log("url:" + url);
        activity.httpGet(url, new FileDownloader.DownloadCallback(){
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                showNoContent(binding.contentLayout);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                // The anonymous TypeToken keeps the generic Response<UsualTaskBean> type for Gson.
                Response<UsualTaskBean> response = new Gson().fromJson(result, new TypeToken<Response<UsualTaskBean>>() {}.getType());
                if (response != null && response.getError() == 0) {
                    UsualTaskBean data = response.getData();
                    // Set by either part. For example, empty rows and a daily list of three items
                    // clear todayAdapter, fill usualAdapter and leave this true, so no placeholder
                    // is shown.
                    boolean hasContent = false;
                    if (data!=null){
                        // An empty list clears its adapter, so it no longer shows what it
                        // showed before.
                        if (data.getRows()!=null && data.getRows().size()>0){
                            hideNoContent();
                            List<TaskBean> rowItems = data.getRows();
                            todayAdapter.setNewData(rowItems);
                            hasContent = true;
                        } else {
                            todayAdapter.setNewData(new ArrayList<>());
                        }
                        if (data.getDaily()!=null && data.getDaily().size()>0){
                            hideNoContent();
                            usualAdapter.setNewData(data.getDaily());
                            hasContent = true;
                        } else {
                            usualAdapter.setNewData(new ArrayList<>());
                        }
                        // The placeholder appears only after both adapters have been cleared
                        // because both parts were empty or null.
                        if (!hasContent){
                            showNoContent(binding.contentLayout);
                        }
                    }else{
                        showNoContent(binding.contentLayout);
                    }
                } else {
                    // Server-side errors reuse the failure path, so they display like network
                    // failures; neither adapter is cleared on this path.
                    onFailure(new Exception("接口请求异常"));
                }
            }
        });
    }

    /**
     * Both adapters must exist before loadTodayQuests runs, because its callback writes to both;
     * that is why the fetch is the last step.
     */
    private void setupRecyclerViews(){
        // 初始化今日任务的RecyclerView
         todayAdapter = new TodayQuestAdapter(activity);
        LinearLayoutManager todayManager = new LinearLayoutManager(activity);
        todayManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvTodayQuest.setLayoutManager(todayManager);
        binding.rvTodayQuest.setNestedScrollingEnabled(false);
        binding.rvTodayQuest.setHasFixedSize(true);
        binding.rvTodayQuest.setAdapter(todayAdapter);

        // 初始化常规任务的RecyclerView
        LinearLayoutManager usualManager = new LinearLayoutManager(activity);
        usualManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvUsualTask.setLayoutManager(usualManager);
        binding.rvUsualTask.setNestedScrollingEnabled(false);
        binding.rvUsualTask.setHasFixedSize(true);
         usualAdapter = new UsualTaskAdapter(activity);
        binding.rvUsualTask.setAdapter(usualAdapter);
        loadTodayQuests();
    }

    public static TodayQuestFragment newInstance(){
        Bundle args = new Bundle();
        TodayQuestFragment fragment = new TodayQuestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = (TodayQuestFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_today_quest, container, false);
        }
        // 初始化数据
        setupRecyclerViews();
        return binding.getRoot();
    }

    /**
     * 重新加载任务列表
     */
    public void reloadQuests() {
        // Guarded because the URL builder and httpGet both go through activity.
        if (activity != null) {
            loadTodayQuests();
        }
    }

    /**
     * 收到任务更新事件后重新加载任务列表
     */
    @Subscribe
    public void onTaskUpdated(SplitPosterShareActivity.ShareTaskEvent event) {
        // Each share-task event triggers the same full fetch, refreshing both lists; activity is
        // not checked here.
        loadTodayQuests();
    }
}
