/*
 * Shows paged live search results for a keyword in a single list. Pull-to-refresh resets page to 1
 * and load-more increments it, and both then call loadData. On page 1 the response replaces the
 * list; on later pages it is appended. The number of loaded rows is compared with the server total
 * to decide whether more pages remain, and a failed request rolls the page number back. The
 * keyword comes from the fragment arguments or from a SearchHistoryItem event.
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
import com.evtetro.dygq.adapter.live.LiveListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.FragmentSearchResultLiveBinding;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultLiveFragment extends BaseFragment {
    private FragmentSearchResultLiveBinding binding;
    /**
     * A 1-based page number shared by the listeners and the response callback. The callback reads
     * it when the response arrives to choose between replacing and appending.
     */
    private int page = 1;
    private LiveListAdapter liveAdapter;
    private String keyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_live, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
        }
    }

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
                // Increments before loading, so the request asks for the next page. onFailure
                // undoes this if the request fails.
                page++;
                loadData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.list.setLayoutManager(layoutManager);
        liveAdapter = new LiveListAdapter(activity);
        binding.list.setAdapter(liveAdapter);
        binding.refreshLayout.autoRefresh();
    }

    private void loadData() {
        try {
            // For example, keyword "a b" on page 2 produces "&keyword=a+b&page=2" before the user
            // parameters are appended.
            String url = ApiUrls.searchLiveUrl() + "&keyword=" + URLEncoder.encode(keyword, "utf-8") + "&page=" + page;

            url = ApiUrls.appendUserParams(activity, url);

            activity.requestAsync(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception error) {
                    // Rolls back a failed load-more so the next attempt asks for the same page
                    // again. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                }

                @Override
                public void onResponse(String response) throws Exception {
                    binding.refreshLayout.finishRefresh();
                    Gson gson = new Gson();
                    Response<RowData<ProductBean>> liveBeanResponse = gson.fromJson(response, new TypeToken<Response<RowData<ProductBean>>>() {
                    }.getType());
                    if (liveBeanResponse != null && liveBeanResponse.getError() == 0) {
                        RowData<ProductBean> rowData = liveBeanResponse.getData();
                        // Starts as false. Only a first page whose total is 0 or less shows the
                        // empty state, so a null rowData keeps the list visible.
                        boolean isNoContent = false;
                        if (rowData != null && rowData.getRows() != null) {
                            if (page == 1) {
                                liveAdapter.setNewData(rowData.getRows());
                                if (rowData.getTotal() <= 0) {
                                    isNoContent = true;
                                }
                            } else {
                                liveAdapter.addData(rowData.getRows());
                            }
                        }
                        if (rowData != null) {
                            // Compares the loaded count with the server total. For example, 20 of
                            // 25 keeps load-more enabled, while 25 of 25 marks that there is no
                            // more data.
                            if (liveAdapter.getData().size() < rowData.getTotal()) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        if (isNoContent) {
                            showNoContent(binding.rootView);
                            binding.listLayout.setVisibility(View.GONE);
                        } else {
                            hideNoContent();
                            binding.listLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero error code stops the load-more indicator as failed. The
                        // refresh indicator was already finished above.
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CommonUtil.showShortToast(activity, "\u975e\u6cd5\u5173\u952e\u5b57");
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Stores the keyword under "keyword", the same key that onCreate reads back.
     */
    public static SearchResultLiveFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchResultLiveFragment fragment = new SearchResultLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(SearchHistoryDao.SearchHistoryItem bean) {
        keyword = bean.keyword;
        // Resets the page before autoRefresh, so the new keyword starts from page 1 and replaces
        // the old results.
        page = 1;
        binding.refreshLayout.autoRefresh();
    }

}
