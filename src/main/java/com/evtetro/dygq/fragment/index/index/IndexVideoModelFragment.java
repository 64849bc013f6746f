/*
 * Shows a vertical list of video-template sections for the video id passed in the arguments, and
 * reloads it on pull-to-refresh or when certain broadcast actions arrive. Only onRefresh calls
 * loadVideoList, so refreshData, onActivityCreated and handleIntent depend on the swipe layout
 * calling back the listener that setupRecyclerView registers. loadVideoList empties the adapter,
 * requests the home TV URL for this id, and flattens each returned entry into a header row, an
 * item row and a footer row. The binding, the adapter and the id are created in onCreateView, so
 * every refresh path must run after the view exists.
 */
package com.evtetro.dygq.fragment.index.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.index.IndexVideoModelAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.index.VideoModelBean;
import com.evtetro.dygq.bean.gson.index.VideoModelMultiBean;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentIndexVideoModelBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视频模版
 */
public class IndexVideoModelFragment extends BaseIndexFragment implements OnRefreshListener {

    /**
     * Inflated in onCreateView; the refresh helpers and handleIntent dereference it, so they must
     * not run before the view is created.
     */
    private FragmentIndexVideoModelBinding binding;

    /**
     * Read from the "VIDEO_ID" argument and appended as the id query parameter on every load.
     */
    private String videoId;
    private IndexVideoModelAdapter adapter;
    /**
     * Read from the "VIDEO_IS_TEACHING" argument; a missing key reads as false.
     */
    private boolean isTeaching;

    /**
     * The extra bundle is expected to carry the "VIDEO_ID" string and the "VIDEO_IS_TEACHING"
     * boolean that onCreateView reads.
     */
    public static IndexVideoModelFragment newInstance(Bundle extra) {
        IndexVideoModelFragment instance = new IndexVideoModelFragment();
        instance.setArguments(extra);
        return instance;
    }

    /**
     * Turns the indicator on only when it is off, so a call made while a load is showing does not
     * set it a second time.
     */
    private void startRefreshing() {
        if (!binding.swipeToLoad.isRefreshing()) {
            binding.swipeToLoad.setRefreshing(true);
        }
    }

    /**
     * Both request callbacks call this first, so the indicator stops whether the request fails or
     * succeeds.
     */
    private void stopRefreshing() {
        if (binding.swipeToLoad.isRefreshing()) {
            binding.swipeToLoad.setRefreshing(false);
        }
    }

    private void setupAdapter() {
        // isTeaching must already be read from the arguments, which is why onCreateView reads them
        // before calling this.
        adapter = new IndexVideoModelAdapter(baseActivity, new ArrayList<>(), isTeaching);
        adapter.openLoadAnimation(1);
        adapter.bindToRecyclerView(binding.swipeTarget);
        binding.swipeTarget.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index_video_model, container, false);
        Bundle bundle = getArguments();
        videoId = bundle.getString("VIDEO_ID");
        isTeaching = bundle.getBoolean("VIDEO_IS_TEACHING");

        // The layout manager and refresh listener are set before the adapter is created and bound
        // to the same RecyclerView.
        setupRecyclerView();
        setupAdapter();

        return binding.getRoot();
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.swipeTarget.setLayoutManager(layoutManager);
        binding.swipeTarget.setItemAnimator(new DefaultItemAnimator());
        binding.swipeTarget.setHasFixedSize(true);
        binding.swipeToLoad.setOnRefreshListener(this);
    }

    public void loadVideoList() {
        // Clearing rows, headers and footers before the request keeps the previous video's
        // sections off screen while loading and on failure.
        ArrayList<VideoModelMultiBean> fakeDatas = new ArrayList<>();
        adapter.setNewData(fakeDatas);
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();

        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.homeTvUrl());
        // The id is joined with "&", so this relies on appendUserParams already returning a URL
        // with a query string.
        url = url + "&id=" + videoId;
        LogUtils.log("url:" + url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
                // The list was emptied before the request, so on failure the no-content layout is
                // shown as the empty view.
                View empty_layout = LayoutInflater.from(baseActivity).inflate(R.layout.view_no_content, null);
                adapter.setEmptyView(empty_layout);
            }

            @Override
            public void onResponse(String response) throws Exception {
                stopRefreshing();
                Gson gson = new Gson();
                VideoModelBean videodeoListBean = gson.fromJson(response, VideoModelBean.class);
                List<VideoModelBean.DataBean> datas = videodeoListBean.getData();
                // Every type 2 row gets the same flag: with 3 entries each gets true, with a
                // single entry it gets false.
                boolean morelink = (datas.size() > 1) ? true : false;
                List<VideoModelMultiBean> fakeDatas = new ArrayList<>();
                // Each entry becomes three consecutive rows of types 1, 2 and 3, so 2 entries give
                // 6 rows in the order head, items, foot, head, items, foot.
                for (VideoModelBean.DataBean data : datas) {
                    VideoModelMultiBean headers = new VideoModelMultiBean();
                    headers.setType(1);
                    headers.setHeadData(data);
                    fakeDatas.add(headers);
                    VideoModelMultiBean titles = new VideoModelMultiBean();
                    titles.setType(2);
                    titles.setItemData(data.getLists());
                    titles.setMoreType(morelink);

                    fakeDatas.add(titles);
                    VideoModelMultiBean footer = new VideoModelMultiBean();
                    footer.setType(3);
                    footer.setFootData(data);

                    fakeDatas.add(footer);
                }
                // Replaces the empty placeholder list set before the request.
                adapter.setNewData(fakeDatas);
            }
        });
    }

    @Override
    public void refreshData() {
        // Only shows the indicator; the actual load arrives through onRefresh.
        startRefreshing();
    }

    @Override
    public void onRefresh() {
        loadVideoList();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load once the host activity exists, after onCreateView has built the
        // binding.
        startRefreshing();
    }

    @Override
    public void initData() {

    }


    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Broadcasts that arrive after the host activity is gone or closing are ignored.
        if (baseActivity == null || baseActivity.isDestroyed() || baseActivity.isFinishing()) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "ACTION_EXCHANGE_SUCCESS":
            case "LOGIN_SUCCESS":
            case "INIT_DIR":
            case "USER_EXIST":
            case "PAY_SUCCESS":
            case "LIVE_FINISH":
                // Each listed action forces a reload; any other action leaves the list unchanged.
                binding.swipeToLoad.setRefreshing(true);
                break;
        }
    }
}
