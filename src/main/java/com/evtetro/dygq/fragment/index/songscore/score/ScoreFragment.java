/*
 * Builds the score home page: a RecyclerView of latest items under a header that holds a tap grid,
 * an image banner, a user-count view and a rank view. A pull to refresh resets paging and calls
 * loadIndex, which fills the header and the first page of the list in bindIndexData. Scrolling to
 * the end calls loadMoreLatest, which appends the next page until the loaded item count reaches
 * the server total. The counts, the header lists and the page counters are shared between these
 * callbacks and the broadcast handler, which either reloads the counts or redraws them from the
 * cached values.
 */
package com.evtetro.dygq.fragment.index.songscore.score;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.TapAdapter;
import com.evtetro.dygq.adapter.score.LastestAdpater;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.gallery.SettingBean;
import com.evtetro.dygq.bean.gson.index.TapBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.person.PersonCountBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.recommend.RecommendListBean;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.bean.gson.score.index.ScoreIndexBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.request.ReplyUrls;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.ui.self.MyContentView;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.util.image.BannerImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreFragment extends BaseIndexFragment implements OnRefreshListener {

    /**
     * Null until the first index load; the grid click handler checks both null and bounds before
     * using it.
     */
    ArrayList<TapBean> tapList;
    ArrayList<RecommendBean> recommendList;
    /**
     * Replaced on each index load; banner clicks index into it by position.
     */
    ArrayList<GalleryBean> galleryList;

    SwipeToLoadLayout swipeLayout;
    RecyclerView recyclerView;

    TapAdapter tapAdapter;
    NoScrollGridView tapGrid;
    LastestAdpater lastestAdapter;
    Banner banner;
    MyContentView userContentView;
    RankView rankView;

    /**
     * These three counts are cached from the latest response so that some broadcasts can redraw
     * the user view without a new request.
     */
    String qupuCount;
    String pudanCount;
    String pudanFavoriteCount;

    /**
     * Captured through the rank view's callback so that an ADDTO_NEW_SCORELIST broadcast can
     * dismiss it.
     */
    AlertDialog rankDialog;

    /**
     * The index load counts as page 1; load-more asks for page + 1 and advances only when items
     * arrive.
     */
    int page = 1;
    /**
     * Holds the server's total and is compared with the number of loaded items; 0 means not yet
     * known, which turns the end check off.
     */
    int totalPages = 0;

    private void initRecyclerView(View view) {
        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);

        // The header views are set up before the adapter exists and added as the adapter's header
        // once it is bound.
        View header = LayoutInflater.from(baseActivity).inflate(R.layout.head_fragment_score, null);
        initHeaderViews(header);

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no data; bindIndexData supplies the first page.
        lastestAdapter = new LastestAdpater(baseActivity, null);
        recyclerView.setAdapter(lastestAdapter);
        lastestAdapter.bindToRecyclerView(recyclerView);
        lastestAdapter.addHeaderView(header);
        lastestAdapter.setLoadMoreView(new LoadMoreFooterView());
        lastestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerView);
    }

    public static ScoreFragment newInstance() {
        Bundle args = new Bundle();
        ScoreFragment musicScoreHomeFragment = new ScoreFragment();
        musicScoreHomeFragment.setArguments(args);
        return musicScoreHomeFragment;
    }

    private void loadIndex(Context ctx) {
        String url = ApiUrls.appendUserParams(ctx, ApiUrls.puUrl());
        LogUtils.log("url:" + url);
        // With OkGo's REQUEST_FAILED_READ_CACHE mode, a failed network request falls back to the
        // cached response when one is stored.
        baseActivity.requestInternal(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading();
                CommonUtil.showShortToast(baseActivity, "获取谱首页数据异常~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                finishLoading();
                Gson gson = new Gson();
                ScoreIndexBean bean = gson.fromJson(response, ScoreIndexBean.class);
                // Gson returns null for an empty body, in which case the header and list keep
                // their previous contents.
                if (bean != null) {
                    bindIndexData(bean);
                }
            }
        }, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }


    private void loadMoreLatest() {
        if (lastestAdapter.getData() != null) {
            int lastestSize = lastestAdapter.getData().size();
            // For example, with a total of 45 and 45 items loaded, loading ends without a request;
            // while the total is 0, a request is always made.
            if (lastestSize >= totalPages && totalPages != 0) {
                finishLoading();
                lastestAdapter.loadMoreEnd();
                return;
            }
        }
        // Always asks for the page after the last page that returned items.
        ReplyUrls.fetchPagedList(baseActivity, "40", null, page + 1, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishLoading();
                lastestAdapter.loadMoreFail();
                CommonUtil.showShortToast(baseActivity, "更多谱首页数据获取异常~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                finishLoading();
                Gson gson = new Gson();
                RecommendListBean listBean = gson.fromJson(response, RecommendListBean.class);
                if (listBean != null) {
                    // The total is refreshed on every successful response, even one that brings no
                    // items.
                    totalPages = CommonUtil.parseIntSafe(listBean.getTotal());
                    ArrayList<ContentBean> newLists = listBean.getLists();
                    // An empty or failed page leaves the counter unchanged, so the next load-more
                    // asks for the same page again.
                    if (newLists != null && newLists.size() > 0) {
                        page = page + 1;
                        lastestAdapter.addData(newLists);
                    }
                }
                // Called whether or not items were added, so the footer is released for another
                // attempt.
                lastestAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * Fetches only the counts; nothing starts a swipe indicator for this request, so neither
     * callback calls finishLoading.
     */
    private void loadUserCount() {
        baseActivity.requestWithCallback(ApiUrls.appendUserParams(baseActivity, ApiUrls.ucountUrl()), new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(baseActivity, "获取用户数据失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Gson gson = new Gson();
                PersonCountBean personCountBean = gson.fromJson(response, PersonCountBean.class);
                if (personCountBean != null) {
                    qupuCount = personCountBean.getQupu();
                    pudanCount = personCountBean.getPudan();
                    pudanFavoriteCount = personCountBean.getPudan_favorite();
                    userContentView.init(baseActivity, qupuCount, pudanCount, pudanFavoriteCount);
                }
            }
        });
    }


    /**
     * Each indicator is turned off only if it is on, so this fits both the refresh path and the
     * load-more path.
     */
    private void finishLoading() {
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void initHeaderViews(View view) {
        tapGrid = (NoScrollGridView) view.findViewById(R.id.tapview);
        // tapList is still null here; bindIndexData later passes the real list through updateTaps.
        tapGrid.setAdapter(tapAdapter = new TapAdapter(baseActivity, tapList));
        tapGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list can be swapped by a later index load, so the position is checked
                // against its current size.
                if (tapList != null && position < tapList.size()) {
                    TapBean data = tapList.get(position);
                    if (data != null) {
                        ModelRouter.openList(baseActivity, data.getAction(), data.getModelid(), data.getId(), data.getLabel(), true);
                    }
                }
            }
        });

        banner = (Banner) view.findViewById(R.id.bannerView);
        banner.setImageLoader(new BannerImageLoader()); // //设置图片加载器
        banner.setBannerStyle(1);
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.setDelayTime(7); // 设置轮播时间
        banner.setOnBannerListener(new ScoreFragment.BannerClickListener());

        userContentView = (MyContentView) view.findViewById(R.id.mycontentview);
        // Starts with empty counts so the view is drawn before any data arrives.
        userContentView.init(baseActivity, null, null, null);

        rankView = (RankView) view.findViewById(R.id.rankview);

    }

    /**
     * Replaces the tap, gallery and recommend lists and refreshes each header view from them, then
     * replaces the latest list and the counts.
     */
    private void bindIndexData(ScoreIndexBean bean) {
        tapList = bean.getTap();
        galleryList = bean.getGallery();
        recommendList = bean.getRecommend();
        tapAdapter.updateTaps(tapList); //宫格数据绑定
        List<String> bannerUrls = new ArrayList<String>();
        for (GalleryBean b : galleryList) {
            // Banner URLs are built from galleryList in the same order, so a click position maps
            // straight back to its GalleryBean.
            bannerUrls.add(b.getSetting().getImageurl());
        }

        // A response with no gallery entries hides the banner.
        if (bannerUrls.isEmpty()) {
            banner.setVisibility(View.GONE);
        }

        banner.setImages(bannerUrls); //图片集合
        banner.start();  //banner设置方法全部调用完毕时最后调用
        // The rank view reports its dialog through this callback, and only the last reported
        // dialog is kept.
        rankView.notifyDataSetChanged(baseActivity, recommendList, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dialog) {
                rankDialog = dialog;
            }
        });

        // Loads the first page of the list; page is still 1 from onRefresh, so the next load-more
        // asks for page 2.
        lastestAdapter.setNewData(bean.getLastest());

        // The index response may also carry the user counts, which are handled the same way as in
        // loadUserCount.
        PersonCountBean personCountBean = bean.getUser();
        if (personCountBean != null) {
            qupuCount = personCountBean.getQupu();
            pudanCount = personCountBean.getPudan();
            pudanFavoriteCount = personCountBean.getPudan_favorite();
            userContentView.init(baseActivity, qupuCount, pudanCount, pudanFavoriteCount);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, null);
        initRecyclerView(view);
        pageName = "古琴谱";
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        //开始轮播
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        //结束轮播
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void refreshData() {
        // Only shows the indicator; the load itself runs in onRefresh.
        swipeLayout.setRefreshing(true);
    }

    public void onLoadMore() {
        loadMoreLatest();
    }

    @Override
    public void onRefresh() {
        // Resetting the counters before reloading turns the end check off until the next load-more
        // response, for example taking page 3 back to 1.
        page = 1;
        totalPages = 0;
        loadIndex(baseActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load once the activity exists and the swipe layout is inflated.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Called by the parent's double-tap handler to return the list to the top.
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Opens a banner's target: a web page with share data when a valid link URL is set, otherwise
     * a model screen by model id. Live class info, when present, adds the teacher and state
     * details. Both branches record a "gz_index_banner" analytics event tagged with the target
     * type.
     */
    class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            GalleryBean bean = galleryList.get(position);
            SettingBean setBean = bean.getSetting();
            // Rapid repeat taps are dropped after the lookup, before any screen is opened.
            if (CommonUtil.isFastClick()) return;
            if (CommonUtil.isValidString(setBean.getLinkurl())) {
                WebViewActivity.startWithShare(baseActivity, setBean.getLinkurl(), bean.getName(),
                        new ShareHelper.ShareBean(setBean.getLinkurl(), setBean.getImageurl(), bean.getName(),
                                setBean.getDescription()));
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "WebView");
                MobclickAgent.onEvent(baseActivity, "gz_index_banner", map);
            } else {
                LiveClassDataBean classinfo = setBean.getLive();
                if (classinfo != null) {
                    ModelRouter.openModelWithTeacher(baseActivity, setBean.getModelid(),
                            bean.getName(), setBean.getId(), classinfo.getTeacher_uid(), classinfo.getState(), classinfo.getMode());
                } else {
                    ModelRouter.openModel(baseActivity, setBean.getModelid(), bean.getName(), setBean.getId());
                }

                HashMap<String, String> map = new HashMap<String, String>();
                // The event type for model targets is the label that ModelLabels gives for the
                // model id.
                map.put("type", ModelLabels.getModelLabel(setBean.getModelid()));
                MobclickAgent.onEvent(baseActivity, "gz_index_banner", map);
            }
        }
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
            // Login and account events fetch fresh counts from the server.
            case "LOGIN_SUCCESS":
                loadUserCount();
                break;
            case "USER_EXIST":
                loadUserCount();
                break;
            case "DOWNLOAD_SUCCESS":
            case "DELETE_LOCAL":
                // These events redraw the user view with the cached counts and make no request.
                userContentView.init(baseActivity, qupuCount, pudanCount, pudanFavoriteCount);
                break;
            // Collection, list, payment and favorite changes each fetch fresh counts.
            case "DELETE_COLLECT":
            case "ADD_COLLECT":
            case "DELETE_ALBUM":
            case "CREATE_SCORELIST":
            case "PAY_SUCCESS":
            case "CHANGE_FAVORITE_STATUS":
                loadUserCount();
                break;
            case "ADDTO_NEW_SCORELIST":
                // Only a dialog already reported by the rank view can be dismissed; otherwise
                // nothing happens.
                if (rankDialog != null) {
                    rankDialog.dismiss();
                }
                break;
        }
    }
}
