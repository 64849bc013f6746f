/*
 * Drives the home recommendation screen: a scrolling content list whose header holds a banner
 * carousel, a grid of taps, a tab chooser, a live list and a bulletin list. Starting a
 * pull-to-refresh calls onRefresh, which fetches the index payload through loadIndexData.
 * bindIndexData then fills every header widget and seeds each tab's content list and page
 * counters. Reaching the list bottom runs loadMoreList for the selected tab, which requests the
 * next page by type id. contentLists, pageIndexes, pageTotals and typeIds are parallel per-tab
 * state shared by these paths, and contentLists must exist before initViews wires the listeners
 * that read it.
 */
package com.evtetro.dygq.fragment.index.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.index.BulletinAdapter;
import com.evtetro.dygq.adapter.index.LiveIndexAdapter;
import com.evtetro.dygq.adapter.index.TypedTapAdapter;
import com.evtetro.dygq.adapter.score.LastestAdpater;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.gallery.SettingBean;
import com.evtetro.dygq.bean.gson.index.IndexBean;
import com.evtetro.dygq.bean.gson.index.MoreListBean;
import com.evtetro.dygq.bean.gson.index.TapBean;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.mine.BannerInfoBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.event.IndexLogoEvent;
import com.evtetro.dygq.ui.LoadMoreFooterView;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.util.image.ScalePageTransformer;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.stx.xhb.androidx.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//推荐首页
public class IndexRecommendFragment extends BaseIndexFragment implements OnRefreshListener {

    /**
     * Refresh spinner; setting it refreshing from refreshData, onActivityCreated or handleIntent
     * is what leads to onRefresh and a new index load, and hideLoading clears it.
     */
    SwipeToLoadLayout swipeLayout;
    RecyclerView swipeTarget;
    /**
     * Holds the header view plus the content list of the selected tab; load-more events from its
     * footer go to onLoadMore.
     */
    LastestAdpater latestAdapter;
    private BulletinAdapter bulletinAdapter;
    XBanner banner;
    ChooseTabView chooseTabView;
    NoScrollGridView gridView;
    TypedTapAdapter tapAdapter;
    RecyclerView liveList;
    private LiveIndexAdapter liveAdapter;

    RecyclerView bulletinList;

    ArrayList<GalleryBean> galleryList;
    //当前选中的分类
    int currentTab;
    RelativeLayout galleryFrame;
    //分区id
    public String[] typeIds = {"", "149", "147", "148", "150"};
    //Banner图片数据
    private List<BannerInfoBean> bannerItems = new ArrayList<>();
    //不同分类的列表缓存
    ArrayList<ArrayList<ContentBean>> contentLists;
    /**
     * Pages already loaded per tab; 0 means none yet, and the next request asks for pageIndexes[i]
     * + 1.
     */
    int[] pageIndexes = new int[]{0, 0, 0, 0, 0};
    /**
     * Item total the server reported per tab; 0 is treated as unknown, so loadMoreList keeps
     * requesting.
     */
    int[] pageTotals = new int[]{0, 0, 0, 0, 0};

    //分割线
    private View divider;


    //初始化首页头部
    private void initGalleryHeader(View headView) {
        banner = headView.findViewById(R.id.galleryview);
        galleryFrame = headView.findViewById(R.id.galleryview_frame);

        // Posted so the frame is laid out and getWidth is real; e.g. width 1080px at density 3
        // gives (1080 - 795) / 2 = 142px, above the 90px minimum, so a 265dp page is centred,
        // while an 800px frame gives 2px and falls back to 90px.
        galleryFrame.post(new Runnable() {
            @Override
            public void run() {
                int left = (galleryFrame.getWidth() - DensityUtils.dp2px(baseActivity, 265)) / 2;
                if (left > DensityUtils.dp2px(baseActivity, 30)) {
                    banner.setClipChildrenLeftRightMargin(left, left);
                } else {
                    banner.setClipChildrenLeftRightMargin(DensityUtils.dp2px(baseActivity, 30), DensityUtils.dp2px(baseActivity, 30));
                }
            }
        });

        divider = headView.findViewById(R.id.line0);

        liveList = headView.findViewById(R.id.live_list);
        bulletinList = headView.findViewById(R.id.bulletin_list);
        //初始化Banner
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes bannerItems, which bindIndexData builds in the same order as
                // the data given to the banner.
                GalleryBean galleryItem = bannerItems.get(position).getGalleryItem();
                SettingBean setting = galleryItem.getSetting();

                // Clicks passing the fast-click guard open a web view with share info when a link
                // URL is set, otherwise route by model id, using the live route when the setting
                // carries live data; both branches log the same event id with a different type
                // value.
                if (!CommonUtil.isFastClick()) {
                    if (CommonUtil.isNotEmpty(setting.getLinkurl())) {
                        WebViewActivity.startWithShare(baseActivity, setting.getLinkurl(),
                                galleryItem.getName(),
                                new ShareHelper.ShareBean(
                                        setting.getLinkurl(),
                                        setting.getImageurl(),
                                        galleryItem.getName(),
                                        setting.getDescription()));
                        //记录统计事件
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "WebView");//自定义内容
                        MobclickAgent.onEvent(baseActivity, "gz_index_banner", map);
                    } else {
                        LiveClassDataBean live = setting.getLive();
                        if (live != null) {
                            ModelRouter.openLive(baseActivity, setting.getModelid(), galleryItem.getName(), setting.getId(),
                                    live.getTeacher_uid(), live.getState(), live.getMode());
                        } else {
                            ModelRouter.openModel(baseActivity, setting.getModelid(), galleryItem.getName(), setting.getId());
                        }

                        //记录统计事件
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", ModelLabels.getGroupName(setting.getModelid()));//自定义内容
                        MobclickAgent.onEvent(baseActivity, "gz_index_banner", map);

                    }
                }
            }
        });

        banner.setCustomPageTransformer(new ScalePageTransformer());
        // The image URL is read from bannerItems at the position, not from the model argument.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                String imageurl = bannerItems.get(position).getGalleryItem().getSetting().getImageurl();
                ImageView iv_banner_pic = view.findViewById(R.id.iv_banner_pic);
                ImageLoader.loadImage(baseActivity, imageurl,
                        iv_banner_pic, R.drawable.default_rec, null);
            }
        });

        //初始化typetap
        gridView = headView.findViewById(R.id.gridview);
        // Starts with no data; bindIndexData supplies the tap list.
        tapAdapter = new TypedTapAdapter(baseActivity, null);
        gridView.setAdapter(tapAdapter);

        chooseTabView = headView.findViewById(R.id.choosetab);
        // Label index matches the per-tab slot index; choosing a tab only swaps the adapter's
        // list, it does not fetch, so a tab with no content shows empty until load more runs.
        chooseTabView.init(new String[]{"最新", "视频", "古琴曲", "古琴谱"}, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int index) {
                if (currentTab != index){
                    currentTab = index;
                    latestAdapter.setNewData(contentLists.get(index));
                }
            }
        });
        //初始化Live列表
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
        //纵向
        LinearLayoutManager manager2 = new LinearLayoutManager(baseActivity);
        liveList.setLayoutManager(manager);
        bulletinList.setLayoutManager(manager2);
        liveAdapter = new LiveIndexAdapter(baseActivity);
        bulletinAdapter = new BulletinAdapter(baseActivity);
        liveList.setAdapter(liveAdapter);
        bulletinList.setAdapter(bulletinAdapter);
    }

    /**
     * 初始化列表和头部
     */
    private void initViews(View view) {
        //获取recyclerview
        swipeLayout = view.findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeTarget = view.findViewById(R.id.swipe_target);

        //初始化headview
        View headView = LayoutInflater.from(baseActivity).inflate(R.layout.head_fragment_index, null);
        initGalleryHeader(headView);
        //初始化listview
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
        //设置为纵向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        latestAdapter = new LastestAdpater(baseActivity, null);
        swipeTarget.setAdapter(latestAdapter);

        // The adapter is bound to the list before the header, footer view and load-more listener
        // are attached; the listener sends every bottom-of-list event to loadMoreList for the
        // selected tab.
        latestAdapter.bindToRecyclerView(swipeTarget);
        latestAdapter.addHeaderView(headView);
        latestAdapter.setLoadMoreView(new LoadMoreFooterView());
        latestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, swipeTarget);
    }

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static IndexRecommendFragment newInstance() {
        Bundle args = new Bundle();
        IndexRecommendFragment recommendOnePage = new IndexRecommendFragment();
        recommendOnePage.setArguments(args);
        return recommendOnePage;
    }

    private void loadMoreList(final int tabPosition) {
        // Stops only when the loaded count reaches a nonzero total; e.g. total 23 with 20 loaded
        // requests another page, while 23 loaded ends paging, and total 0 never ends it here.
        if (contentLists.get(tabPosition).size() >= pageTotals[tabPosition] && pageTotals[tabPosition] != 0) {
            hideLoading();
            latestAdapter.loadMoreEnd();
        } else {
            String url = ApiUrls.buildUrl(baseActivity, ApiUrls.moreListUrl());
            // e.g. tab 1 with one page loaded yields "&typeid=149&page=2".
            url = url + "&typeid=" + typeIds[tabPosition] + "&page=" + (pageIndexes[tabPosition] + 1);
            LogUtils.d("url:" + url);
            //请求更多列表数据
            baseActivity.requestData(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    hideLoading();
                    latestAdapter.loadMoreFail();
                    CommonUtil.showToast(baseActivity, "更多首页数据获取异常~");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    hideLoading();
                    //解析列表数据
                    MoreListBean moreListBean = new Gson().fromJson(response, MoreListBean.class);
                    if (moreListBean != null) {
                        ArrayList<ContentBean> lists = moreListBean.getLists();
                        if (lists != null && lists.size() > 0) {
                            //非首次加载直接加到数据尾部
                            if (pageIndexes[tabPosition] == 0)
                            contentLists.get(tabPosition).clear();
                            contentLists.get(tabPosition).addAll(lists);
                            // Counters advance only when the response has items; an empty page
                            // leaves them as they were.
                            pageIndexes[tabPosition] = pageIndexes[tabPosition] + 1;
                            pageTotals[tabPosition] = CommonUtil.toInt(moreListBean.getTotal());

                            //更新数据
                            if (tabPosition == currentTab) {
                                latestAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Called on every parsed response, even an empty one, so the footer leaves its
                    // loading state.
                    latestAdapter.loadMoreComplete();
                }
            });
        }
    }

    /**
     * 初始化首页数据
     */
    private void loadIndexData(Context context) {
        String url = ApiUrls.buildUrl(context, ApiUrls.indexUrl());

        LogUtils.d("url:" + url);
        //请求首页数据
        baseActivity.requestDataWithCache(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                hideLoading();
                CommonUtil.showToast(baseActivity, "获取首页数据异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                //解析首页数据
                IndexBean indexBean = new Gson().fromJson(response, IndexBean.class);
                if (indexBean != null) {
                    bindIndexData(indexBean);
                }
            }
        }, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }

    /**
     * Called first in every callback, so whichever spinner is active stops whether the request
     * succeeds or fails.
     */
    private void hideLoading() {
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * 绑定首页数据
     *
     * @param indexBean 首页数据
     */
    private void bindIndexData(IndexBean indexBean) {
        //初始化选择栏
        currentTab = 0;
        // A refresh always returns the view to the first tab.
        chooseTabView.update(currentTab);
        //修改logo
        if (CommonUtil.isNotEmpty(indexBean.getLogo())) {
            // The logo is handed to subscribers of the default EventBus with type 1.
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexLogoEvent(1, indexBean.getLogo()));
        }
        //保存图库
        galleryList = indexBean.getGallery();
        //最新列表
        contentLists.get(0).clear();

        //推荐
        ArrayList<MoreListBean> recommend = indexBean.getRecommend();
        if (recommend != null && recommend.size() > 0) {
            // Recommend entry i fills slot i as page 1; e.g. 10 items with total "35" give
            // pageIndexes 1 and pageTotals 35, so the next load more asks for page 2, while an
            // entry with no items keeps the slot's old content and counters.
            for (int i = 0; i < recommend.size(); i++) {
                ArrayList<ContentBean> reclists = recommend.get(i).getLists();
                if (reclists != null && reclists.size() > 0) {
                    contentLists.get(i).clear();
                    contentLists.get(i).addAll(reclists);
                    pageIndexes[i] = 1;
                    pageTotals[i] = CommonUtil.toInt(recommend.get(i).getTotal());
                }
            }
        }

        //更新gallery
        bannerItems.clear();
        if (!galleryList.isEmpty()) {
            galleryFrame.setVisibility(View.VISIBLE);
            for (GalleryBean bean : galleryList) {
                // The wrapper keeps the whole gallery item so the click handler and image loader
                // can read its setting.
                BannerInfoBean itemBean = new BannerInfoBean();
                itemBean.setUrl(bean.getSetting().getImageurl());
                itemBean.setGalleryItem(bean);
                bannerItems.add(itemBean);
            }
            // Data goes to the banner with the page template layout, and the page transformer is
            // set again after it.
            banner.setBannerData(R.layout.banner_index_template, bannerItems);
            banner.setCustomPageTransformer(new ScalePageTransformer());
        } else {
            galleryFrame.setVisibility(View.GONE);
        }
        //最新首页
        latestAdapter.setNewData(contentLists.get(currentTab));

        if (indexBean.getTap() != null) {
            // The extra entry is added only when there are more than four taps; e.g. six taps
            // become four plus this one, while four taps show as they are.
            TapBean moreBean = new TapBean("more", "更多");
            List<TapBean> tapList = indexBean.getTap();
            ArrayList<TapBean> newList = new ArrayList<>();
            int listsize = indexBean.getTap().size();
            // At most the first four taps are shown, then the "more" entry.
            if (listsize > 4) {
                newList.addAll(tapList.subList(0, 4));
                newList.add(moreBean);
            } else {
                newList.addAll(tapList);
            }

            tapAdapter.notifyDataSetChanged(newList);
            // An empty tap list hides the grid.
            gridView.setVisibility(listsize > 0 ? View.VISIBLE : View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
        }
        //直播
        if (indexBean.getLives() != null && indexBean.getLives().size() > 0) {
            liveList.setVisibility(View.VISIBLE);
            liveAdapter.setNewData(indexBean.getLives());
        } else {
            liveList.setVisibility(View.GONE);
        }

        if (indexBean.getBulletin() != null && indexBean.getBulletin().size() > 0) {
            bulletinList.setVisibility(View.VISIBLE);
            bulletinAdapter.setNewData(indexBean.getBulletin());
        } else {
            bulletinList.setVisibility(View.GONE);
        }

        //如果无数据的时候隐藏头部divider
        if (liveList.getVisibility() == View.GONE && bulletinList.getVisibility() == View.GONE) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Five empty lists are created before initViews, because the tab listener and loadMoreList
        // index into them.
        View view = inflater.inflate(R.layout.fragment_index_recommend, null);
        contentLists = new ArrayList<>();
        contentLists.clear();
        for (int i = 0; i < 5; i++) {
            contentLists.add(new ArrayList<ContentBean>());
        }
        initViews(view);
        // Page name used by the base fragment.
        pageName = "首页推荐";
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the carousel pauses while the fragment
        // is not visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Starting the spinner leads to onRefresh, which reloads the index data.
     */
    @Override
    public void refreshData() {
        //执行刷新
        swipeLayout.setRefreshing(true);
    }

    public void onLoadMore() {
        loadMoreList(currentTab);
    }

    @Override
    public void onRefresh() {
        //加载数据，设置数据
        loadIndexData(baseActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initial load: starting the spinner here triggers the first index request.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Ignores intents once the host activity is gone or finishing, since refreshing touches
        // its views.
        if (baseActivity == null || baseActivity.isDestroyed() || baseActivity.isFinishing()) {
            return;
        }
        // The listed actions reload the whole index; all others do nothing.
        switch (intent.getAction()) {
            case "LOGIN_SUCCESS":
            case "USER_EXIST":
            case "PAY_SUCCESS":
            case "REFRESH_PRODUCT":
            case "LIVE_FINISH":
            case "ACTION_EXCHANGE_SUCCESS":
            case "INIT_DIR":
                swipeLayout.setRefreshing(true);
                break;
            case "RECORD_ZHENG_REN_ADD":
            case "RECORD_ZHENG_NEWS_ADD":
            case "UPDATE_LOCAL_CITY":
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Returns the list, header included, to the top.
        swipeTarget.smoothScrollToPosition(0);
    }

}
