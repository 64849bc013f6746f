/*
 * Shows a two-column list of dictionary entries under a header grid of dictionary types, both
 * filled from one endpoint. A refresh fetches the first page and replaces both the types and the
 * list. Scrolling to the end fetches later pages into the list only, counted by page. Loading
 * starts through the swipe layout: showRefreshing puts it into the refreshing state, and its
 * onRefresh callback resets page and calls loadData. A receiver registered in onCreateView and
 * removed in onDestroyView starts that same refresh on account, payment or live events, and
 * tapping a type or entry opens its URL in a web view with share data.
 */
package com.evtetro.dygq.fragment.index.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.DictionaryGuQinAdapter;
import com.evtetro.dygq.adapter.index.DictionaryGupuAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.index.DictionaryBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentIndexDictionaryBinding;
import com.evtetro.dygq.databinding.HeadIndexDictionaryBinding;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class IndexDictionaryFragment extends BaseIndexFragment
        implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private FragmentIndexDictionaryBinding fragmentBinding;
    private HeadIndexDictionaryBinding headBinding;

    /**
     * Feeds the five-column grid inside the header; it never pages, since load more is turned off
     * in createHeaderView.
     */
    private DictionaryGuQinAdapter typesAdapter;
    private DictionaryGupuAdapter listAdapter;
    /**
     * Number of the last page requested for the list; 1 after a refresh, so the first load-more
     * asks for page 2.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must come first, because every setup call below reads fragmentBinding.
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_index_dictionary, container, false);

        // Paired with the unregister in onDestroyView, so each created view holds exactly one
        // registration.
        registerLoginReceiver();
        setupRecyclerView();
        // Runs after setupRecyclerView so the adapter binds to a swipeTarget that already has its
        // layout manager; it also builds the header through createHeaderView.
        setupListAdapter();

        pageName = "古琴大词典";
        return fragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing calls loadData here; the fetch comes from onRefresh once the swipe layout enters
        // the refreshing state.
        showRefreshing();
    }

    @Override
    public void onDestroyView() {
        // Without this, the receiver would outlive the view and go on writing to a stale
        // fragmentBinding.
        baseActivity.unregisterReceiver(loginReceiver);
        super.onDestroyView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void refreshData() {
        // Takes the same path as a pull to refresh, so page is reset to 1 as well.
        showRefreshing();
    }

    private View createHeaderView() {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 5);

        // Inflated with no parent because addHeaderView attaches the root to the list adapter.
        headBinding = DataBindingUtil.inflate(layoutInflater, R.layout.head_index_dictionary, null, false);

        headBinding.dictionaryList.setLayoutManager(layoutManager);
        headBinding.dictionaryList.setItemAnimator(new DefaultItemAnimator());
        headBinding.dictionaryList.setHasFixedSize(true);

        typesAdapter = new DictionaryGuQinAdapter(baseActivity, new ArrayList<>());
        typesAdapter.openLoadAnimation(1);
        typesAdapter.bindToRecyclerView(headBinding.dictionaryList);
        typesAdapter.setEnableLoadMore(false);
        typesAdapter.setOnItemClickListener(new TypeItemClickListener());
        headBinding.dictionaryList.setAdapter(typesAdapter);
        return headBinding.getRoot();
    }

    private void setupListAdapter() {
        listAdapter = new DictionaryGupuAdapter(baseActivity, new ArrayList<>());
        listAdapter.openLoadAnimation(1);
        listAdapter.setOnItemClickListener(new IndexDictionaryFragment.GupuItemClickListener());
        listAdapter.bindToRecyclerView(fragmentBinding.swipeTarget);
        listAdapter.setLoadMoreView(new LoadMoreFooterView());
        // The header shares one adapter with the entries but is kept out of adapter.getData(),
        // which holds only the list beans the click listener casts.
        listAdapter.addHeaderView(createHeaderView());
        listAdapter.setOnLoadMoreListener(this);

        fragmentBinding.swipeTarget.setAdapter(listAdapter);
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2);
        fragmentBinding.swipeTarget.setLayoutManager(layoutManager);
        fragmentBinding.swipeTarget.setItemAnimator(new DefaultItemAnimator());
        fragmentBinding.swipeTarget.setHasFixedSize(true);

        // This listener is the only way onRefresh, and through it loadData, gets called.
        fragmentBinding.swipeToLoad.setOnRefreshListener(this);
    }

    private void loadData() {
        String path = ApiUrls.dictionaryUrl();
        // No page parameter is added, so the server's default page is taken as page 1.
        String url = ApiUrls.appendUserParams(baseActivity, path);

        // The guard inside showRefreshing keeps this from setting the state again when the request
        // was itself started by a refresh.
        showRefreshing();
        LogUtils.log("url：" + url);

        baseActivity.doGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                hideRefreshing();
                View view = LayoutInflater.from(baseActivity).inflate(R.layout.view_no_content, null);
                // The empty view appears only while the list holds no items; data from an earlier
                // load stays on screen after a failure.
                listAdapter.setEmptyView(view);
            }

            @Override
            public void onResponse(String response) throws Exception {
                hideRefreshing();

                Gson gson = new Gson();
                DictionaryBean dictionaryBean = gson.fromJson(response, DictionaryBean.class);

                List<DictionaryBean.DataBean.TypesBean> typesBeans = dictionaryBean.getData().getTypes();
                // Both setNewData calls replace the old contents, so a refresh discards every page
                // added by earlier load-more calls.
                typesAdapter.setNewData(typesBeans);

                List<DictionaryBean.DataBean.ListsBean> listsBeans = dictionaryBean.getData().getLists();
                listAdapter.setNewData(listsBeans);
            }
        });
    }

    private void loadMoreData() {
        String path = ApiUrls.dictionaryUrl();
        // The user params are joined with "&", so with page 3 the request ends in "&page=3" after
        // the existing query.
        String url = ApiUrls.appendUserParams(baseActivity, path) + "&page=" + page;
        LogUtils.log("url：" + url);

        baseActivity.doGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Undoes the increment from onLoadMoreRequested, so retrying from the failed
                // footer asks for the same page again, e.g. 2 rather than 3.
                page = page - 1;
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response) throws Exception {
                // Clears the swipe layout's own refreshing and loading states; the adapter footer
                // is updated separately below.
                hideRefreshing();

                Gson gson = new Gson();
                DictionaryBean broadcastBean = gson.fromJson(response, DictionaryBean.class);

                List<DictionaryBean.DataBean.ListsBean> listsBeans = broadcastBean.getData().getLists();

                // An empty page is taken as the end: loadMoreEnd shows the end footer and stops
                // further load-more requests.
                if (!listsBeans.isEmpty()) {
                    listAdapter.addData(listsBeans);
                    listAdapter.loadMoreComplete();
                } else {
                    listAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; loadMoreData rolls it back if the request fails.
        page = page + 1;

        loadMoreData();
    }

    @Override
    public void onRefresh() {
        // Reset before loading so the next load-more starts again at page 2.
        page = 1;

        loadData();
    }

    public static IndexDictionaryFragment newInstance() {
        // The fragment takes no arguments, so the bundle stays empty.
        Bundle args = new Bundle();

        IndexDictionaryFragment fragment = new IndexDictionaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        // These five actions are the only ones the receiver below can see, so the switch always
        // has a matching case.
        filter.addAction("PAY_SUCCESS");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("LIVE_FINISH");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        baseActivity.registerReceiver(loginReceiver, filter);
    }

    // Reloads the dictionary after account, payment or live state changes
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any loading dialog is closed first, and a non-empty "msg" extra is shown as a toast
            // before the reload.
            baseActivity.dismissLoading();
            String msg = intent.getStringExtra("msg");
            if (CommonUtil.isValidString(msg)) {
                CommonUtil.showShortToast(baseActivity, msg);
            }
            // Both groups of actions do the same thing: put the swipe layout into refreshing,
            // which calls onRefresh and reloads from page 1.
            switch (intent.getAction()) {
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    fragmentBinding.swipeToLoad.setRefreshing(true);
                    break;
                case "LIVE_FINISH":
                case "USER_EXIST":
                    fragmentBinding.swipeToLoad.setRefreshing(true);
                    break;
            }
        }
    };

    private void showRefreshing() {
        // Only changes the state when it differs, so a running refresh is not started a second
        // time.
        if (!fragmentBinding.swipeToLoad.isRefreshing()) {
            fragmentBinding.swipeToLoad.setRefreshing(true);
        }
    }

    private void hideRefreshing() {
        if (fragmentBinding.swipeToLoad.isRefreshing()) {
            fragmentBinding.swipeToLoad.setRefreshing(false);
        }
        // Also ends the swipe layout's loading-more state, which the adapter's load-more footer
        // does not track.
        if (fragmentBinding.swipeToLoad.isLoadingMore()) {
            fragmentBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    class TypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter's type beans directly; the types grid has no
            // header.
            DictionaryBean.DataBean.TypesBean dictionaryBean = (DictionaryBean.DataBean.TypesBean) adapter.getData().get(position);

            // The web view title is the type's name; the share bean takes its URL, name and
            // description, with an empty string where list items pass a thumb.
            WebViewActivity.startWithShare(baseActivity, dictionaryBean.getUrl(), dictionaryBean.getName(),
                    new ShareHelper.ShareBean(dictionaryBean.getUrl(),
                            "",
                            dictionaryBean.getName(),
                            dictionaryBean.getDescription()));
        }
    }

    class GupuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            DictionaryBean.DataBean.ListsBean dictionaryBean = (DictionaryBean.DataBean.ListsBean) adapter.getData().get(position);

            // Entries share with their thumb image, and their title serves as both the web view
            // title and the share title.
            WebViewActivity.startWithShare(baseActivity, dictionaryBean.getUrl(), dictionaryBean.getTitle(),
                    new ShareHelper.ShareBean(dictionaryBean.getUrl(),
                            dictionaryBean.getThumb(),
                            dictionaryBean.getTitle(),
                            dictionaryBean.getDescription()));
        }
    }

    /**
     * Maps the adapter's loading, end and failed footer states to the three views in
     * layout_base_recycler_footer.
     */
    class LoadMoreFooterView extends LoadMoreView {
        @Override
        public int getLayoutId() {
            return R.layout.layout_base_recycler_footer;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.layout_recycler_loading;
        }

        @Override
        protected int getLoadEndViewId() {
            return R.id.layout_recycler_end;
        }

        @Override
        protected int getLoadFailViewId() {
            return R.id.layout_recycler_failed;
        }
    }
}
