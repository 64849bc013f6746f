/*
 * Lists performer search results for a keyword in a three-column grid with pull-to-refresh and
 * load-more. The keyword comes from the arguments set by newInstance or from a SearchHistoryItem
 * posted on the event bus. Refresh resets page to 1 and load-more increments it before loadData
 * requests 21 items of that page with typeid ZHENGREN. Responses are parsed into ZrSerachBean,
 * replace or append adapter data, and decide whether more pages remain; the root view is inflated
 * once and kept, so the same list and listeners are reused.
 */
package com.evtetro.dygq.module.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.zhengren.ZhenrenSearchAdapterV2;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.bean.gson.zhengren.ZrSerachBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchZrResultFragment extends BaseFragment {

    View rootView;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ZhenrenSearchAdapterV2 adapter;
    private GridLayoutManager layoutManager;

    String keyword;
    /**
     * totalPages holds the parsed total from the response and is compared with the number of
     * loaded items; refresh resets it to 0.
     */
    int page = 1, totalPages = 0;

    @SuppressLint("WrongViewCast")
    private void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.zr_list);

        adapter = new ZhenrenSearchAdapterV2(activity);
        // With 21 items per request, each full page fills seven rows of three.
        layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                totalPages = 0;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        refreshLayout.autoRefresh();
    }


    private void loadData() {
        try {
            // num=21 asks for 21 results per page, and the keyword is URL-encoded as UTF-8.
            String url = ApiUrls.searchUrl() + "&typeid=" + SearchTypes.ZHENGREN + "&keyword=" + URLEncoder.encode(keyword, "utf-8") + "&page=" + page + "&num=21";
            url = ApiUrls.appendUserParams(activity, url);
            LogUtils.log("url:" + url);
            activity.requestUrl(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    // Undoes the load-more increment so a retry asks for the same page; page 1 is
                    // never lowered.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    CommonUtil.showShortToast(activity, "搜索失败~");
                }

                @Override
                public void onResponse(String result) throws Exception {
                    refreshLayout.finishRefresh();
                    boolean noContent = false;
                    Gson gson = new Gson();
                    ZrSerachBean bean = gson.fromJson(result, ZrSerachBean.class);
                    // A missing body or an empty list counts as no content, whichever page was
                    // asked for.
                    if (null != bean && bean.getLists() != null && bean.getLists().size() > 0) {
                        ArrayList<ZhengrenBean> lists = bean.getLists();
                        if (page == 1) {
                            adapter.setNewData(lists);
                        } else {
                            adapter.addData(lists);
                        }
                        // The total arrives as a string; with 21 loaded of a total of 50,
                        // load-more stays enabled, and at 50 of 50 it stops.
                        totalPages = CommonUtil.parseIntSafe(bean.getTotal());
                        if (adapter.getData().size() < totalPages) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        noContent = true;
                        // Only on page 1 are the old results cleared, so the previous keyword's
                        // items don't linger; an empty later page keeps what is already shown.
                        if (page == 1) {
                            adapter.setNewData(new ArrayList<ZhengrenBean>());
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The empty view appears only for page 1; an empty later page just stops
                    // load-more and leaves the grid visible.
                    if (noContent && page == 1) {
                        showNoContent(rootView);
                    } else {
                        hideNoContent();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request ends both indicators as failed.
            e.printStackTrace();
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }

    }

    public static SearchZrResultFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchZrResultFragment resultFragment = new SearchZrResultFragment();
        resultFragment.setArguments(bundle);
        return resultFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once; later onCreateView calls return the kept view without
        // running initView again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_s_g, null);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(SearchHistoryDao.SearchHistoryItem bean) {
        keyword = bean.keyword;
        // Only the keyword changes here; the refresh listener resets page and totalPages before
        // loading.
        refreshLayout.autoRefresh();
    }

    @Override
    public void refreshData() {
        // Reloads from page 1 through the refresh listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers a refresh once the host activity is created, in addition to the one started in
        // initView.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // Scrolls the grid back to its first item; no data is loaded here.
        recyclerView.smoothScrollToPosition(0);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
    }
}
