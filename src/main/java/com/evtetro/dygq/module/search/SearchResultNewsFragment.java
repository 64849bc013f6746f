/*
 * Shows paged news results for a keyword in a pull-to-refresh list. The keyword comes from the
 * fragment arguments set by newInstance, or later from a SearchHistoryItem posted on the event
 * bus. A refresh resets page to 1 before loadData requests it, while load-more increments page
 * first. loadData sends the URL through the hosting activity's requestUrl; on response it replaces
 * or appends adapter data, ends the refresh and load-more states, and switches between the list
 * and the no-content view.
 */
package com.evtetro.dygq.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.search.NewsAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.search.NewsBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.FragmentSearchResultNewsBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultNewsFragment extends BaseFragment {

    private FragmentSearchResultNewsBinding binding;
    private NewsAdapter adapter;

    private String keyword;
    /**
     * 1-based page number sent to the server; the refresh and load-more listeners and doMusic set
     * it before loadData reads it.
     */
    private int page = 1;

    private void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.resultList.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(activity);
        binding.resultList.setAdapter(adapter);
        // autoRefresh fires the refresh listener, which loads page 1 with the keyword read in
        // onCreate; onCreate runs before onCreateView, so the keyword is already set.
        binding.refreshLayout.autoRefresh();
    }

    private void loadData() {
        try {
            // The keyword is URL-encoded as UTF-8 so spaces and non-ASCII text survive in the
            // query string.
            String url = ApiUrls.searchNewsUrl() + "&keyword=" + URLEncoder.encode(keyword, "utf-8") + "&page=" + page;
            url = ApiUrls.appendUserParams(activity, url);
            activity.requestUrl(url, new FileDownloader.DownloadCallback() {

                @Override
                public void onFailure(Exception e) {
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                    // Undoes the increment made by onLoadMore so the next load-more asks for the
                    // same page again; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                }

                @Override
                public void onResponse(String result) throws Exception {
                    // finishRefresh runs on every response before parsing, so the pull indicator
                    // stops even when the body carries an error.
                    binding.refreshLayout.finishRefresh();
                    Gson gsonResponse = new Gson();
                    // TypeToken keeps the nested generic type, so Gson builds
                    // Response<RowData<NewsBean>> with typed NewsBean rows.
                    Type typeResponse = new TypeToken<Response<RowData<NewsBean>>>() {
                    }.getType();
                    Response<RowData<NewsBean>> newsResponse = gsonResponse.fromJson(result, typeResponse);
                    boolean noContent = false;
                    if (newsResponse != null && newsResponse.getError() == 0) {
                        RowData<NewsBean> rows = newsResponse.getData();
                        if (rows != null && rows.getRows() != null) {
                            // Page 1 replaces the list and is the only place where a total of zero
                            // or less marks no content; later pages append.
                            if (page == 1) {
                                adapter.setNewData(rows.getRows());
                                if (rows.getTotal() <= 0) {
                                    noContent = true;
                                }
                            } else {
                                adapter.addData(rows.getRows());
                            }
                        } else {
                            noContent = true;
                        }
                        if (rows != null) {
                            // More pages remain while the adapter holds fewer items than the
                            // server total; for example, 20 loaded of 45 keeps load-more on, and
                            // 45 of 45 ends it.
                            if (adapter.getData().size() < rows.getTotal()) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (noContent) {
                            showNoContent(binding.rootView);
                            binding.listContainer.setVisibility(View.GONE);
                        } else {
                            hideNoContent();
                            binding.listContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null response or a non-zero error code leaves the list as it was and
                        // ends load-more as failed.
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CommonUtil.showShortToast(activity, "非法关键字");
        }
    }

    public static SearchResultNewsFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchResultNewsFragment resultFragment = new SearchResultNewsFragment();
        resultFragment.setArguments(bundle);
        return resultFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_news, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData() {

    }

    /**
     * Runs on the main thread for each SearchHistoryItem posted on the event bus while this
     * fragment is registered; it takes the new keyword and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(SearchHistoryDao.SearchHistoryItem bean) {
        keyword = bean.keyword;
        page = 1;
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; without them, keyword stays null until doMusic sets it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
    }
}
