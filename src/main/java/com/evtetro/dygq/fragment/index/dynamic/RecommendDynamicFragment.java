/*
 * Shows a paged feed of recommended posts in a pull-to-refresh RecyclerView, with a horizontal row
 * of recommended people in the list header. A first load or pull-to-refresh resets page and total
 * and calls loadDynamics, and the adapter's load-more listener calls it again at the bottom of the
 * list. loadDynamics requests page+1 at 20 items per page; its callback replaces the feed and the
 * people row on the first page and appends on later ones, then stores the server total and
 * advances page. page, total, personList and both adapters are shared by these paths and the
 * callbacks. handleIntent patches loaded items in place when other screens broadcast purchases,
 * deletions, likes, follows or playback changes.
 */
package com.evtetro.dygq.fragment.index.dynamic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.dynamic.DynamicAdapter;
import com.evtetro.dygq.adapter.dynamic.PersonRecommendAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.bean.gson.dynamic.RecommendDynamicBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RecommendDynamicFragment extends BaseIndexFragment implements OnRefreshListener {
    SwipeToLoadLayout refreshLayout;
    RecyclerView recyclerView;
    DynamicAdapter dynamicAdapter;
    RecyclerView personRecycler;
    PersonRecommendAdapter personAdapter;
    /**
     * Keeps the last people list from the first page so follow broadcasts can flip a person's flag
     * before redrawing the header row.
     */
    ArrayList<PersonBean> personList = new ArrayList<>();
    /**
     * Number of pages already loaded; while it is 0, the next successful response replaces the
     * feed instead of appending to it.
     */
    int page = 0;
    /**
     * Item count reported by the server; 0 means not yet known, so the end-of-list check is
     * skipped.
     */
    long total;
    View headView;

    @SuppressLint("WrongViewCast")
    private void initView(View v) {
        refreshLayout = (SwipeToLoadLayout) v.findViewById(R.id.swip_to_load);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) v.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dynamicAdapter = new DynamicAdapter(baseActivity, new ArrayList<DynamicBean>());
        // The header stays hidden until the first response arrives, so an empty header never shows
        // while loading.
        headView = LayoutInflater.from(baseActivity).inflate(R.layout.head_dynamic_person, null);
        headView.setVisibility(View.GONE);
        initHeadView(headView);
        // The header is added before the adapter is bound, so it sits above every post row.
        dynamicAdapter.addHeaderView(headView);
        dynamicAdapter.setLoadMoreView(new LoadMoreFooterView());
        dynamicAdapter.bindToRecyclerView(recyclerView);
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                loadDynamics();
            }
        }, recyclerView);
    }

    public static RecommendDynamicFragment newInstance() {
        Bundle arguments = new Bundle();
        RecommendDynamicFragment fragment = new RecommendDynamicFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void loadDynamics() {

        // The end check runs only after the first page, so a refresh always reaches the server;
        // e.g. total 40 with 40 items loaded ends paging and shows the finished toast.
        if (page != 0) {
            if (total != 0 && dynamicAdapter.getData().size() >= total) {
                stopRefreshing();
                dynamicAdapter.loadMoreEnd();
                CommonUtil.showShortToast(baseActivity, getString(R.string.finish));
                return;
            }
        }

        // page 0 requests page=1, page 1 requests page=2, each with num=20.
        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.feedRecommendUrl())
                + "&page=" + (page + 1) + "&num=20";
        LogUtils.log("url:" + url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
                // Completing load-more on failure lets the adapter ask again when the user scrolls
                // back to the bottom.
                dynamicAdapter.loadMoreComplete();
                CommonUtil.showShortToast(baseActivity,
                        "获取推荐动态列表失败~");
            }

            @Override
            public void onResponse(String result) throws Exception {

                stopRefreshing();

                RecommendDynamicBean bean = new Gson().fromJson(result,
                        RecommendDynamicBean.class);
                // The header is shown even when the list comes back empty.
                headView.setVisibility(View.VISIBLE);
                // A null or empty list leaves page and total unchanged, so the next load asks for
                // the same page again.
                if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
                    ArrayList<DynamicBean> dynamicBeans = bean.getLists();
                    // Only the first page carries the people row; later pages just extend the
                    // feed.
                    if (page == 0) {
                        ArrayList<PersonBean> personBeans = bean.getYinyueren();
                        // With no people returned, the row is hidden while the header stays
                        // visible.
                        if (personBeans != null && personBeans.size() != 0) {
                            personRecycler.setVisibility(View.VISIBLE);
                            personList = personBeans;
                            personAdapter.notifyDataSetChanged(personBeans);
                        } else {
                            personRecycler.setVisibility(View.GONE);
                        }
                        dynamicAdapter.setNewData(dynamicBeans);
                    } else {
                        dynamicAdapter.addData(dynamicBeans);
                    }

                    total = CommonUtil.parseLongSafe(bean.getTotal());
                    // page advances only after data was applied, which keeps the requested page
                    // number in step with what is shown.
                    page++;
                }
                dynamicAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * Both indicators are cleared, because either a refresh or a load-more may have started this
     * request.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
    }

    private void initHeadView(View headView) {
        personRecycler = headView.findViewById(R.id.personView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        personRecycler.setLayoutManager(linearLayoutManager);
        personAdapter = new PersonRecommendAdapter(baseActivity, false);
        personRecycler.setAdapter(personAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_dynamic, null);
        initView(view);
        pageName = "推荐";
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on each resume, so item state changed on other screens is shown.
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData() {
        // Only turns on the refresh indicator; loading starts when the layout then calls onRefresh
        // on this fragment.
        refreshLayout.setRefreshing(true);
    }


    @Override
    public void onRefresh() {
        // Resetting page and total makes the response replace the list and skips the end-of-list
        // check.
        page = 0;
        total = 0;
        loadDynamics();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Broadcasts that arrive after the activity is gone are ignored, so no view is touched.
        if (baseActivity == null || baseActivity.isDestroyed() ||
                baseActivity.isFinishing()) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "LOGIN_SUCCESS":
            case "USER_EXIST":
            case "SHARETO_DYNAMIC":
                refreshLayout.setRefreshing(true);
                break;
            // Every loaded item whose inner goodsid matches is marked bought, not just the first
            // match, and one redraw follows.
            case "PAY_SUCCESS":
            case "ACTION_EXCHANGE_SUCCESS":


                String goodsId = intent.getStringExtra("goodsid");
                if (goodsId == null || dynamicAdapter.getData() == null) {
                    return;
                }

                boolean refresh = false;
                // Any exception during the scan, such as an item without inner data, is printed;
                // flags set before it stay set and no redraw happens.
                try {
                    for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
                        if (goodsId.equals(dynamicAdapter.getData().get(i).getData().getGoodsid())) {
                            dynamicAdapter.getData().get(i).getData().setBought("1");
                            refresh = true;
                        }
                    }
                    if (refresh) {
                        dynamicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case "DELETE_DYNAMIC":
                String did = intent.getStringExtra("id");
                // Removes the post carrying the id from the broadcast.
                dynamicAdapter.removeById(did);
                break;
            // Playback changes only need a redraw so each row shows the current play state.
            case "paused":
            case "playing":
                dynamicAdapter.notifyDataSetChanged();
                break;
            // Only the first person with a matching uid is changed, and the header row is redrawn
            // only when a match is found.
            case "ADD_FOLLOW":
                String uid = intent.getStringExtra("uid");
                if (CommonUtil.isValidString(uid)) {
                    for (int i = 0; i < personList.size(); i++) {
                        if (uid.equals(personList.get(i).getUid())) {
                            personList.get(i).setFollow(true);
                            personAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            case "DELETE_FOLLOW":
                String _uid = intent.getStringExtra("uid");
                if (CommonUtil.isValidString(_uid)) {
                    for (int i = 0; i < personList.size(); i++) {
                        if (_uid.equals(personList.get(i).getUid())) {
                            personList.get(i).setFollow(false);
                            personAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
            // Copies the like count from the broadcast onto the first post with the matching id.
            case "DYNAMIC_ZAN":
                String dynamicId = intent.getStringExtra("id");
                String likes = intent.getStringExtra("likes");
                if (dynamicId != null) {
                    for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
                        if (dynamicId.equals(dynamicAdapter.getData().get(i).getId())) {
                            dynamicAdapter.getData().get(i).setLikes(likes);
                            dynamicAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Scrolls the feed back to the top without reloading it.
        recyclerView.smoothScrollToPosition(0);
    }
}
