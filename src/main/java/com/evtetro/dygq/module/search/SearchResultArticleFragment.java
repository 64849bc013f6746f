/*
 * Shows paged article search results for one keyword in a pull-to-refresh list. The keyword comes
 * from the fragment arguments or from a SearchHistoryItem handled by the EventBus subscriber. Each
 * refresh or load-more goes into loadData, which builds the search URL and requests it through the
 * hosting activity. The page field is shared state: refresh resets it to 1, load-more raises it
 * before the request and a failure rolls it back, so the response handler can tell whether to
 * replace the rows or append them.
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
import com.evtetro.dygq.adapter.search.ArticleAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.SearchResultArticleBinding;
import com.evtetro.dygq.util.CommonUtil;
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

/**
 * 搜索结果-文章
 */
public class SearchResultArticleFragment extends BaseFragment {

    private SearchResultArticleBinding binding;

    private String keyword;

    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;

    private ArticleAdapter articleAdapter;

    private void initViews() {

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so the response replaces the list.
                page = 1;
                loadData();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onFailure steps it back so the next load-more asks
                // for the same page.
                page += 1;
                loadData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.list.setLayoutManager(manager);

        articleAdapter = new ArticleAdapter(activity);
        binding.list.setAdapter(articleAdapter);
        // Fires the refresh listener, so the first page loads without user action.
        binding.refreshLayout.autoRefresh();
    }

    private void loadData() {
        try {
            // The keyword is URL-encoded as UTF-8; e.g. keyword "a b" on page 2 appends
            // &keyword=a+b&page=2.
            String wzhang_url = ApiUrls.searchWenzhangUrl() + "&keyword=" + URLEncoder.encode(keyword, "utf-8") + "&page=" + page;

            String query_url = ApiUrls.appendUserParams(activity, wzhang_url);

            // 请求数据
            activity.requestWithCallback(query_url, new FileDownloader.DownloadCallback() {

                @Override
                public void onFailure(Exception e) {

                    // Both are finished because the failing request may have come from either a
                    // refresh or a load-more.
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                    // Only load-more pages are rolled back; page 1 stays 1.
                    if (page > 1) {
                        page -= 1;
                    }

                }

                @Override
                public void onResponse(String response) throws Exception {

                    binding.refreshLayout.finishRefresh();

                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<com.evtetro.dygq.bean.gson.Response<RowData<ContentBean>>>() {
                    }.getType();
                    com.evtetro.dygq.bean.gson.Response<RowData<ContentBean>> rowDataResponse = gson.fromJson(response, jsonType);
                    boolean empty = false;
                    // Error 0 marks success; any other code, or a null parse result, fails the
                    // load-more and leaves the list unchanged.
                    if (rowDataResponse != null && rowDataResponse.getError() == 0) {
                        RowData<ContentBean> rowData = rowDataResponse.getData();
                        if (rowData != null && rowData.getRows() != null) {
                            // Page 1 replaces the adapter data and counts as empty when the total
                            // is zero or less; later pages append.
                            if (page == 1) {
                                articleAdapter.setNewData(rowData.getRows());
                                if (rowData.getTotal() <= 0) {
                                    empty = true;
                                }
                            } else {
                                articleAdapter.addData(rowData.getRows());
                            }
                        } else {
                            // Missing data or rows count as an empty result.
                            empty = true;
                        }

                        if (rowData != null) {
                            // Load-more stays on while fewer items are shown than the server's
                            // total, e.g. 20 of 45 keeps it, while 45 of 45 ends it with no more
                            // data.
                            if (articleAdapter.getData().size() < rowData.getTotal()) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        // Swaps between the no-content view and the list depending on the empty
                        // flag.
                        if (empty) {
                            showNoContent(binding.rootView);
                            binding.listLayout.setVisibility(View.GONE);
                        } else {
                            hideNoContent();
                            binding.listLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CommonUtil.showShortToast(activity, "非法关键字");
        }
    }

    /**
     * fragment参数
     *
     * @param keyword 关键字
     */
    public static SearchResultArticleFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchResultArticleFragment fragment = new SearchResultArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_article, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData() {

    }

    /**
     * A new keyword from the event restarts at page 1 and reloads; runs on the main thread because
     * it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(SearchHistoryDao.SearchHistoryItem item) {
        keyword = item.keyword;
        page = 1;
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the keyword keeps its current value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
        }
    }
}
