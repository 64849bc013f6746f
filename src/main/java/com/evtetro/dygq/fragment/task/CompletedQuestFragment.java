/*
 * Shows the user's completed quests in one vertical list. Inflating the view builds the adapter
 * and at once fetches the received-task list, and the JSON reply is parsed into a paged row
 * wrapper whose rows replace the adapter's contents. A failed request, a non-zero error code or a
 * total of zero each end in the no-content view shown through showNoContent. The same fetch reruns
 * on demand through reloadQuests and whenever a share-task event arrives, so the list can refresh
 * without recreating the view.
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
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentCompletedQuestBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CompletedQuestFragment extends BaseFragment {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a returning
     * fragment reuses the same view tree.
     */
    public FragmentCompletedQuestBinding binding;
    public TodayQuestAdapter adapter;
    private View rootView;

    /**
     * Runs on every onCreateView, so each time a fresh adapter replaces the old one and a new
     * request is sent; binding and activity must already be set.
     */
    private void setupRecyclerView() {
        adapter = new TodayQuestAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvCompletedQuest.setLayoutManager(manager);
        binding.rvCompletedQuest.setNestedScrollingEnabled(false);
        binding.rvCompletedQuest.setHasFixedSize(true);
        binding.rvCompletedQuest.setAdapter(adapter);

        loadCompletedQuests();
    }

    public static CompletedQuestFragment newInstance(){
        Bundle args = new Bundle();
        CompletedQuestFragment fragment = new CompletedQuestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    private void loadCompletedQuests(){
        String url = ApiUrls.appendUserParams(activity, ApiUrls.tasksReceiveListsUrl());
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
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // the nested Response, RowData and TaskBean objects.
                Response<RowData<TaskBean>> response = new Gson().fromJson(result, new TypeToken<Response<RowData<TaskBean>>>() {}.getType());
                if (response != null && response.getError() == 0) {
                    RowData<TaskBean> data = response.getData();
                    // Emptiness is judged by the server's total, not the row count; a total of 0
                    // shows the placeholder and leaves the adapter's previous rows in place.
                    if (data!=null && data.getTotal()>0){
                        hideNoContent();
                        List<TaskBean> completedQuests = data.getRows();
                        adapter.setNewData(completedQuests);
                    }else{
                        showNoContent(binding.contentLayout);
                    }
                } else {
                    // A non-zero error code or a null parse result goes through onFailure, so it
                    // shows the same placeholder as a network failure.
                    onFailure(new Exception("接口请求异常"));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = (FragmentCompletedQuestBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_completed_quest, container, false);

        }
        // 初始化数据
        setupRecyclerView();
        return binding.getRoot();
    }

    /**
     * 重新加载任务列表
     */
    public void reloadQuests() {
        // Skipped while activity is null, since the fetch needs it both to build the URL and to
        // send the request.
        if (activity != null) {
            loadCompletedQuests();
        }
    }

    /**
     * 收到任务更新事件后重新加载任务列表
     */
    @Subscribe
    public void onTaskUpdated(SplitPosterShareActivity.ShareTaskEvent event) {
        // Each share-task event triggers the same fetch; unlike reloadQuests, activity is not
        // checked first.
        loadCompletedQuests();
    }
}
