/*
 * Presents the topic's video entries (type=video) as a paged list of twenty per request, keyed by
 * the id given to newInstance. After the single inflation, initViews reads the id, sets up the
 * TvSearchAdapterV2 and loads page 1. loadNextPage and refresh change page before loading, and
 * refresh defers through needsReload when there is no binding yet. Outcomes go out as
 * TabDataLoadEvent with 4 as the second argument. Unlike the score and song tabs, a failure rolls
 * the page back only if page has not changed since the request was made.
 */
package com.evtetro.dygq.fragment.qu_topic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.FragmentQuTopicTvBinding;
import com.evtetro.dygq.event.TabDataLoadEvent;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class QuTopicTvFragment extends BaseFragment {

    public static QuTopicTvFragment newInstance(String id) {
        QuTopicTvFragment fragment= new QuTopicTvFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentId() {
        return R.layout.fragment_qu_topic_tv;
    }

    @Override
    public void initData() {

    }

    private FragmentQuTopicTvBinding binding;
    private TvSearchAdapterV2 adapter;
    private Dialog dialog;
    private String topicId;
    /**
     * Shared by loadData's callbacks, which read its value when the response arrives rather than
     * the value used to build the URL.
     */
    private int page = 1;
    /**
     * Set when refresh is called before the binding exists. onResume then runs the deferred load.
     */
    boolean needsReload = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qu_topic_tv, container, false);
            initViews();
        }

        // 获取根 View
        return binding.getRoot();
    }

    private RankView.OnDialogListener dialogListener =new RankView.OnDialogListener(){
        @Override
        public void onDialog(AlertDialog dialog) {
            QuTopicTvFragment.this.dialog=dialog;
        }
    };

    private void initViews() {
        topicId = getArguments().getString("id");
        binding.topicList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TvSearchAdapterV2(activity);
        binding.topicList.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // For example, id 5 and page 3 give &id=5&type=video&page=3&num=20 before the user
        // parameters are appended.
        String url = ApiUrls.appendUserParams(activity,ApiUrls.entryContentListUrl() + "&id=" + topicId + "&type=video&page=" + page + "&num=20");
        LogUtils.log("url:" + url);
        // Captures the page this request was built for, so onFailure can tell whether page has
        // moved on since then.
        final int requestPage = page;
        activity.requestUrl(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, e.getMessage());
                // Rolls back only when page still matches the request. If page 2 is in flight and
                // loadNextPage moves page to 3, a late failure of page 2 leaves page at 3 instead
                // of dropping it to 2. Page never goes below 1.
                if (page == requestPage && page > 1) {
                    page--;
                }
                // Rows from earlier pages keep the list visible after a failure.
                if (adapter.getData().size() > 0) {
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new TabDataLoadEvent(1, 4, true));
            }

            @Override
            public void onResponse(String string) {
                try {
                    Response<RowData<ContentBean>> response = new Gson().fromJson(string, new TypeToken<Response<RowData<ContentBean>>>() {
                    }.getType());
                    if (response != null) {
                        if (response.getError() == 0) {
                            RowData<ContentBean> data = response.getData();
                            if (data != null) {
                                // Branches on page at response time: page 1 replaces the rows and
                                // sets countText from the total, while other pages append.
                                if (page == 1) {
                                    adapter.setNewData(data.getRows());
                                    binding.countText.setText("" + data.getTotal());
                                } else {
                                    adapter.addData(data.getRows());
                                }
                                if (adapter.getData().size() > 0) {
                                    binding.emptyLayout.setVisibility(View.GONE);
                                } else {
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                }
                                boolean hasMore=true;
                                // With a total of 30, page 1 leaves 20 rows and hasMore true, and
                                // page 2 brings 30 rows and false. Null data posts nothing.
                                if(adapter.getData().size()>=data.getTotal()){
                                    hasMore=false;
                                }
                                EventBus.getDefault().post(new TabDataLoadEvent(0, 4, hasMore));
                            }
                        } else {
                            // A non-zero error is routed to onFailure with the response message,
                            // sharing its toast, rollback and event.
                            onFailure(new RuntimeException(response.getMsg()));
                        }
                    } else {
                        onFailure(new RuntimeException("获取数据失败"));
                    }
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }


    public void loadNextPage() {
        // The page rises by one with no hasMore check, and loadData captures the new value as
        // requestPage.
        page++;
        loadData();
    }

    /**
     * Goes back to the first page. Without a binding, the load waits until onResume sees needsReload.
     */
    public void refresh(){
        // Resetting page also makes a failure of an earlier in-flight request skip its rollback,
        // unless that request was for page 1.
        page=1;
        if(binding!=null) {
            loadData();
        }else{
            needsReload=true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新计算布局
        if (binding != null && binding.getRoot() != null) binding.getRoot().requestLayout();

        if(needsReload){
            // Cleared after starting the load so that a later resume does not repeat it. When the
            // binding was created after refresh, initViews has already requested page 1, so this
            // is a second page-1 request.
            loadData();
            needsReload=false;
        }
    }

    @Override
    public void refreshData() {

    }
}
