/*
 * Builds the score-section home screen: a pull-to-refresh list whose header holds a tap grid, an
 * image banner, a personal counts panel and a rank view, followed by paged song entries. A refresh
 * resets paging and fetches the index payload, which bindIndexData spreads across the header
 * widgets and the first list page. Scrolling to the end then asks for further pages until the
 * adapter holds totalCount items. The three personal count strings are shared state, filled by the
 * index payload or by loadUserCounts and replayed into the content view when broadcast actions
 * arrive through handleIntent.
 */
package com.evtetro.dygq.fragment.index.songscore.song;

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
import com.evtetro.dygq.adapter.score.LastestAdpater;
import com.evtetro.dygq.adapter.TapAdapter;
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
import com.evtetro.dygq.util.image.BannerImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.self.MyContentView;
import com.evtetro.dygq.ui.self.RankView;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 歌谱
 */

public class SongFragment extends BaseIndexFragment implements OnRefreshListener {


    /**
     * Wraps the list; its refresh state leads to onRefresh, and stopRefreshAndLoading clears it
     * when each request finishes.
     */
    SwipeToLoadLayout swipeLayout;
    RecyclerView recyclerView;
    Banner banner;

    /**
     * Banner entries in the same order as the images handed to the banner, so a banner click
     * position indexes straight into this list.
     */
    ArrayList<GalleryBean> galleryBeans;
    MyContentView contentView;
    LastestAdpater lastestAdpater;

    /**
     * Personal count strings kept in fields so handleIntent can redraw the content view without a
     * new request.
     */
    String qudanValue;
    String qudanFavoriteValue;
    String zhengquHistoryValue;
    /**
     * Dialog reported back by the rank view, kept so an ADDTO_NEW_SONGLIST broadcast can dismiss
     * it.
     */
    AlertDialog dialog;

    /**
     * Last page loaded; load-more asks for pageIndex + 1 and only advances this when that page
     * returns items.
     */
    int pageIndex = 1;//当前页码
    /**
     * Total entry count from the last load-more response; 0 means not yet known, and the end check
     * then never stops paging.
     */
    int totalCount = 0;

    /**
     * Wires the swipe layout to this fragment, builds the header before the adapter so it can be
     * added as a header view, then installs the load-more footer and listener.
     */
    private void initViews(View view) {
        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        View headView = LayoutInflater.from(baseActivity).inflate(R.layout.head_fragment_score, null);

        initHeadView(headView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no data; the first page arrives from bindIndexData through setNewData.
        lastestAdpater = new LastestAdpater(baseActivity, null);
        recyclerView.setAdapter(lastestAdpater);
        lastestAdpater.bindToRecyclerView(recyclerView);
        lastestAdpater.addHeaderView(headView);
        lastestAdpater.setLoadMoreView(new LoadMoreFooterView());
        // The load-more listener is tied to this same recycler view, and onLoadMore forwards each
        // request to loadMoreSongs.
        lastestAdpater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerView);
    }



    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back in this
     * class.
     */
    public static SongFragment newInstance() {
        Bundle bundle = new Bundle();
        SongFragment fragment = new SongFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the index payload with the user's parameters appended, and uses
     * REQUEST_FAILED_READ_CACHE so cached data can stand in when the network request fails.
     */
    private void loadIndexData(Context mContext) {
        String indexurl = ApiUrls.quUrl();
        indexurl = ApiUrls.appendUserParams(mContext, indexurl);
        LogUtils.log("url:" + indexurl);
        baseActivity.requestWithCache(indexurl, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String response) throws Exception {
                // 在网络请求完成后，取消正在显示的刷新动画
                stopRefreshAndLoading();
                // If Gson yields null, for example for an empty body, the current screen is left
                // untouched.
                Gson gson = new Gson();
                ScoreIndexBean scoreBean = gson.fromJson(response, ScoreIndexBean.class);
                if (scoreBean != null) {
                    bindIndexData(scoreBean);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // 在网络请求完成后，取消正在显示的刷新动画
                stopRefreshAndLoading();
                CommonUtil.showShortToast(baseActivity, "获取曲首页数据异常~");
            }
        }, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }

    /**
     * Appends the next page of list code "33". Example: with totalCount 40 and 40 items held, it
     * shows loadMoreEnd and sends no request; right after a refresh totalCount is 0, so the
     * request always goes out.
     */
    private void loadMoreSongs() {

        String listcode = "33";
        //判断以下是否可以加载
        if (lastestAdpater.getData() != null) {
            int currentCount = lastestAdpater.getData().size();
            int thisPageMaxCount = totalCount;
            if (currentCount >= thisPageMaxCount && thisPageMaxCount != 0) {
                // 在网络请求完成后，取消正在显示的刷新动画
                stopRefreshAndLoading();
                lastestAdpater.loadMoreEnd();
                return;
            }
        }
        //加载更多
        ReplyUrls.fetchPagedList(baseActivity, listcode, null, pageIndex + 1, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e1) {
                // 在网络请求完成后，取消正在显示的刷新动画
                stopRefreshAndLoading();
                lastestAdpater.loadMoreFail();
                CommonUtil.showShortToast(baseActivity, "更多曲首页数据获取异常~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                // 在网络请求完成后，取消正在显示的刷新动画
                stopRefreshAndLoading();
                Gson gson = new Gson();
                RecommendListBean scoreBean = gson.fromJson(response, RecommendListBean.class);
                if (scoreBean != null) {
                    // The total is updated on every page, so the stop check in the next call
                    // compares against the latest count from the server.
                    totalCount = CommonUtil.parseIntSafe(scoreBean.getTotal());
                    ArrayList<ContentBean> evtetroBeen = scoreBean.getLists();
                    // An empty or missing page keeps pageIndex unchanged, so the next attempt asks
                    // for the same page again.
                    if (evtetroBeen != null && evtetroBeen.size() > 0) {
                        pageIndex++;
                        lastestAdpater.addData(evtetroBeen);
                    }
                }
                // Called even when nothing was added, so the adapter always leaves its loading
                // state after a response.
                lastestAdpater.loadMoreComplete();
            }
        });
    }

    /**
     * Re-fetches only the personal counts, without the cache mode used for the index, and is
     * called after broadcasts that change them; on failure the old values stay.
     */
    private void loadUserCounts() {
        String urlString = ApiUrls.personCountUrl();
        urlString = ApiUrls.appendUserParams(baseActivity, urlString);
        LogUtils.log("url:" + urlString);
        baseActivity.request(urlString, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(baseActivity, "获取用户数据失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Gson gson = new Gson();
                PersonCountBean scoreBean = gson.fromJson(response, PersonCountBean.class);
                if (scoreBean != null) {
                    qudanValue = scoreBean.getQudan();
                    qudanFavoriteValue = scoreBean.getQudan_favorite();
                    zhengquHistoryValue = scoreBean.getZhengqu_history();
                    contentView.initHistory(baseActivity, zhengquHistoryValue, qudanValue, qudanFavoriteValue);
                }
            }
        });
    }

    /**
     * Clears both spinner states of the swipe layout; every request callback calls it first, so
     * neither success nor failure leaves an animation running.
     */
    private void stopRefreshAndLoading(){
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Spreads one index payload over the header and list: taps, banner images, the rank list, the
     * first page of latest entries, and the personal counts when a user block is present.
     */
    private void bindIndexData(ScoreIndexBean scoreBean) {
        tapBeans = scoreBean.getTap();
        galleryBeans = scoreBean.getGallery();
        recommendBeans = scoreBean.getRecommend();

        // The tap adapter was created while tapBeans was still null, so new taps are pushed in
        // here; the click handler reads the tapBeans field, which now matches them.
        tapAdapter.updateTaps(tapBeans);
        List<String> images = new ArrayList<>();
        // Images are collected in galleryBeans order, so banner position i maps to
        // galleryBeans.get(i) in BannerClickListener.
        for (GalleryBean galleryBean : galleryBeans) {
            images.add(galleryBean.getSetting().getImageurl());
        }

        if (images.isEmpty()) {
            banner.setVisibility(View.GONE);
        }

        banner.setImages(images);
        banner.start();

        //加载排行榜
        rankView.notifyDataSetChanged(baseActivity, recommendBeans, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dialog) {
                SongFragment.this.dialog = dialog;
            }
        });

        // setNewData replaces every earlier page, which matches pageIndex being reset to 1 in
        // onRefresh.
        lastestAdpater.setNewData(scoreBean.getLastest());
        //刷新个人区
        PersonCountBean user = scoreBean.getUser();
        // Without a user block the counts already on screen stay as they are.
        if (user != null) {
            qudanValue = user.getQudan();
            qudanFavoriteValue = user.getQudan_favorite();
            zhengquHistoryValue = user.getZhengqu_history();
            contentView.initHistory(baseActivity, zhengquHistoryValue, qudanValue, qudanFavoriteValue);
        }
    }

    ArrayList<TapBean> tapBeans;
    ArrayList<RecommendBean> recommendBeans;


    TapAdapter tapAdapter;
    RankView rankView;
    NoScrollGridView tapGridView;

    /**
     * Sets up the header widgets once; their data arrives later from bindIndexData.
     */
    private void initHeadView(View headView) {
        //点击
        tapGridView = (NoScrollGridView) headView.findViewById(R.id.tapview);

        // Four columns, matching the column count passed to TapAdapter on the next line.
        tapGridView.setNumColumns(4);
        tapAdapter = new TapAdapter(baseActivity, tapBeans, 4);
        tapGridView.setAdapter(tapAdapter);
        tapGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // The bounds check covers clicks that arrive before any taps load or after a
                // shorter tap list replaces a longer one.
                if (tapBeans != null && position < tapBeans.size()) {
                    TapBean tapBean = tapBeans.get(position);
                    if (tapBean != null) {
                        ModelRouter.openByAction(baseActivity, tapBean.getAction(),
                                tapBean.getModelid(), tapBean.getId(), tapBean.getLabel(), false);

                    }
                }
            }
        });

        banner = (Banner) headView.findViewById(R.id.bannerView);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerStyle(1);
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.setDelayTime(7);
        banner.setOnBannerListener(new BannerClickListener());

        contentView = (MyContentView) headView.findViewById(R.id.mycontentview);
        // Shows an empty history until the first payload or count request supplies values.
        contentView.initHistory(baseActivity, null, null, null);

        rankView = (RankView) headView.findViewById(R.id.rankview);
    }

    /**
     * Routes a banner tap: web links open in a shareable web view; other entries open a live model
     * when live data is present, else a plain model. Each path logs a gz_index_banner event with a
     * type entry.
     */
    class BannerClickListener implements OnBannerListener {
        // 用户点击事件
        @Override
        public void OnBannerClick(int position) {
            GalleryBean galleryBean = galleryBeans.get(position);
            SettingBean settingBean = galleryBean.getSetting();
            //防止快速点击
            if (CommonUtil.isFastClick()) {
                // A rapid repeat tap returns here before any navigation or analytics event.
                return;
            }
            //加载网页链接
            if (CommonUtil.isWebLink(settingBean.getLinkurl())) {
                WebViewActivity.startWithShare(baseActivity, settingBean.getLinkurl(), galleryBean.getName(), new ShareHelper.ShareBean(settingBean.getLinkurl(), settingBean.getImageurl()
                        , galleryBean.getName(), settingBean.getDescription()));
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "WebView");
                MobclickAgent.onEvent(baseActivity,"gz_index_banner", map);
            } else {
                // Live data decides between the live route, which also takes teacher uid, state
                // and mode, and the plain model route.
                LiveClassDataBean liveClassBean = settingBean.getLive();
                if (liveClassBean != null) {
                    ModelRouter.openLiveModel(baseActivity, settingBean.getModelid(), galleryBean.getName(), settingBean.getId(), liveClassBean.getTeacher_uid(), liveClassBean.getState(), liveClassBean.getMode());

                } else {
                    ModelRouter.openModel(baseActivity, settingBean.getModelid(), galleryBean.getName(), settingBean.getId());

                }
                HashMap<String, String> map = new HashMap<>();
                // The type label is derived from the model id, so analytics can tell the non-web
                // banner targets apart.
                map.put("type", ModelLabels.typeLabel(settingBean.getModelid()));
                MobclickAgent.onEvent(baseActivity, "gz_index_banner", map);
            }
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View jinpuView = inflater.inflate(R.layout.fragment_score, null);
        initViews(jinpuView);
        this.pageName = "古琴曲";
        return jinpuView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Auto-play runs only while the fragment is started, paired with the stop in onStop.
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    //--------------------------下拉刷新上拉加载-------------

    @Override
    public void refreshData() {
        // External refresh entry point: it sets the swipe layout to refreshing, the layout whose
        // listener is this fragment's onRefresh.
        swipeLayout.setRefreshing(true);
    }

    public void onLoadMore() {
        loadMoreSongs();
    }

    @Override
    public void onRefresh() {
        // Resets paging, so the next load-more asks for page 2 and the end check stays off until a
        // total arrives.
        pageIndex = 1;
        totalCount = 0;
        loadIndexData(baseActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load by showing the refresh state once the host activity exists.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Broadcasts can arrive while the host activity is finishing or destroyed; returning early
        // avoids touching its views or starting requests.
        if (baseActivity == null || baseActivity.isDestroyed() || baseActivity.isFinishing())
            return;
        String action = intent.getAction();
        switch (action) {
            case "LOGIN_SUCCESS":
            case "CHANGE_FAVORITE_STATUS":
            case "USER_EXIST":
            case "ADD_COLLECT":
            case "DELETE_COLLECT":
            case "DELETE_ALBUM":
            case "CREATE_SONGLIST":
            case "CREATE_SCORELIST":
                // Actions that change login, favorites, collections or lists refetch the counts
                // from the server.
                loadUserCounts();
                break;
            case "DOWNLOAD_SUCCESS":
            case "ADD_TO_SONGRECORD":
            case "REMOVE_FROM_SONGRECORD":
            case "DELETE_LOCAL":
                if (contentView != null) {
                    // These actions need no request: the content view is redrawn from the count
                    // strings already stored.
                    contentView.initHistory(baseActivity, zhengquHistoryValue, qudanValue, qudanFavoriteValue);
                }
                break;
            case "ADDTO_NEW_SONGLIST":
                if (dialog != null) {
                    // Closes the rank view's dialog once an item has been added to a new list.
                    dialog.dismiss();
                }
                break;

        }
    }

    @Override
    public void initData() {
        // Scrolls back to the top of the list, header included.
        recyclerView.smoothScrollToPosition(0);
    }
}
