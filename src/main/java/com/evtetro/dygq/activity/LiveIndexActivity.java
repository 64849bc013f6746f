/*
 * Builds the live-class home screen: a ListView whose header holds a banner, on-air and upcoming
 * class lists, a user panel, a teacher grid and a live package list, above a paged list of ended
 * classes. A SwipeToLoadLayout drives loading: its refresh calls onRefresh, which resets paging,
 * reloads the whole index through loadHomeData and refreshes the user panel, while load-more calls
 * loadMoreData to append further ended classes. The two loads share contentItems, pageIndex and
 * totalCount. Broadcasts for payment, login, logout, class end and exchange restart the refresh;
 * banner auto-play follows onStart and onStop.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LiveClassAdapter;
import com.evtetro.dygq.adapter.live.LiveClassAdapter2;
import com.evtetro.dygq.adapter.live.LiveIndexTeacherAdapter;
import com.evtetro.dygq.adapter.live.LivePackageListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.evtetro.dygq.bean.gson.gallery.SettingBean;
import com.evtetro.dygq.bean.gson.live.BoughtCountBean;
import com.evtetro.dygq.bean.gson.live.BoughtCountData;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.live.LiveIndexBean;
import com.evtetro.dygq.bean.gson.live.LiveIndexDataBean;
import com.evtetro.dygq.bean.gson.live.LiveItemMoreListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.image.BannerImageLoader;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveIndexActivity extends ImmesionThemeActivity implements OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;

    Banner bannerView;
    View userLayout;
    CircleImageView avatarView;
    TextView usernameView;
    TextView boughtCountView;
    View offlineLayout,onlineLayout;
    /**
     * Self reference set in onCreate before initViews, because the view setup and every request
     * callback use it as the context.
     */
    LiveIndexActivity activity;
    ListView listView;
    LiveClassAdapter2 mainAdapter, preAdapter;
    LiveClassAdapter onAirAdapter;
    NoScrollListView onAirList, preList;
    /**
     * Ended classes shown by mainAdapter. Each home load replaces it with the server's list, which
     * may be null, and loadMoreData appends pages to it.
     */
    ArrayList<ContentBean> contentItems = new ArrayList<>();
    private ViewGroup teacherListLayout;
    private ViewGroup livePackageLayout;

    private RecyclerView livePackageList;
    private LivePackageListAdapter livePackageAdapter;
    private LiveIndexTeacherAdapter teacherAdapter;
    /**
     * Every registered action hides the loading view, shows the optional "msg" extra as a toast
     * and puts the layout back into refreshing, which reloads the page.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoadingView();
            String toast = intent.getStringExtra("msg");
            if (CommonUtil.isValidString(toast)) {
                CommonUtil.showShortToast(LiveIndexActivity.this, toast);
            }
            switch (intent.getAction()) {
                case "PAY_SUCCESS"://支付成功
                    swipeLayout.setRefreshing(true);
                    break;
                case "LOGIN_SUCCESS"://登录成功
                    swipeLayout.setRefreshing(true);
                    break;
                case "USER_EXIST"://退出登录
                    swipeLayout.setRefreshing(true);
                    break;
                case "LIVE_FINISH"://课程结束
                    swipeLayout.setRefreshing(true);
                    break;
                case "ACTION_EXCHANGE_SUCCESS"://卡密兑换成功
                    swipeLayout.setRefreshing(true);
                    break;
            }
        }
    };
    /**
     * Server total of ended classes. After a home load it only holds the size of the first list; a
     * more-page response then replaces it with the server total.
     */
    int totalCount = 0;
    /**
     * 0 until a home load succeeds, 1 after it, then raised by one for each non-empty more-page.
     */
    int pageIndex = 0;
    View onAirLayout, preLayout, endLayout;
    private View anchorButton;
    SimpleTopbar topbar;
    /**
     * Banner clicks index into this list by position, so it must stay aligned with the images
     * handed to the banner.
     */
    private ArrayList<GalleryBean> galleryList = new ArrayList<>();

    public static void start(Context context){
        Intent intent = new Intent(context,LiveIndexActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fetches the logged-in user's purchased-class count. When the error code is exactly "0" and
     * data is present, it switches to the online panel, fills avatar, name and count, and shows
     * the anchor button only when anchor equals 1. A failure only shows a toast, leaving the
     * panels as they were.
     */
    private void loadBoughtCount() {
        String url = ApiUrls.buildUrl(activity, ApiUrls.getBoughtLiveCountUrl());
        LogUtils.log("url：" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取已购直播课信息失败");
            }

            @Override
            public void onResponse(String content) throws Exception {
                Gson gson = new Gson();
                BoughtCountBean bigData = gson.fromJson(content, BoughtCountBean.class);
                if (bigData != null && CommonUtil.isValidString(bigData.getError()) && bigData.getError().equals("0")) {
                    BoughtCountData data = bigData.getData();
                    if (data != null) {
                        offlineLayout.setVisibility(View.GONE);
                        onlineLayout.setVisibility(View.VISIBLE);
                        ImageLoader.loadWithListener(activity,data.getAvatar(), avatarView, R.drawable.default_avatar, null);
                        usernameView.setText(data.getUsername());
                        boughtCountView.setText("已购直播课 " + CommonUtil.parseIntSafe(data.getLive_count()));
                        if (data.getAnchor() == 1){
                            anchorButton.setVisibility(View.VISIBLE);
                        }else{
                            anchorButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * The actions added here must match the cases handled in the receiver's switch.
     */
    private void registerActions() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");//支付成功
        filter.addAction("LOGIN_SUCCESS");//登录成功
        filter.addAction("USER_EXIST");//退出登录
        filter.addAction("LIVE_FINISH");//课程结束
        filter.addAction("ACTION_EXCHANGE_SUCCESS");//卡密兑换成功
        registerReceiver(receiver, filter);
    }

    /**
     * Stops whichever indicator is active; every load callback calls it before using the response.
     */
    private void finishRefreshing() {
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * The anchor button is hidden first, so it only reappears once loadBoughtCount confirms the
     * anchor flag. A logged-out user gets the offline panel without any request.
     */
    private void updateUserState() {
        anchorButton.setVisibility(View.GONE);
        if (CommonUtil.isValidString(UserDao.getUserId(activity))) {
            loadBoughtCount();
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
            onlineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every lookup runs against the inflated header view, not the activity layout, because these
     * views live in the list header.
     */
    private void initHeader(View headView) {
        bannerView = headView.findViewById(R.id.bannerView);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setBannerStyle(1);
        bannerView.setBannerAnimation(Transformer.Default);
        bannerView.setDelayTime(7);
        bannerView.setOnBannerListener(new BannerClickListener());

        onAirLayout = headView.findViewById(R.id.inglayout);
        preLayout = headView.findViewById(R.id.prelayout);
        endLayout = headView.findViewById(R.id.endlayout);
        onAirList = (NoScrollListView) headView.findViewById(R.id.inglist);
        preList = (NoScrollListView) headView.findViewById(R.id.prelist);

        // Both adapters start with null data and are filled by loadHomeData.
        onAirList.setAdapter(onAirAdapter = new LiveClassAdapter(activity, null));
        preList.setAdapter(preAdapter = new LiveClassAdapter2(activity, null));

        userLayout = headView.findViewById(R.id.userlayout);
        avatarView = headView.findViewById(R.id.avatar);
        boughtCountView = headView.findViewById(R.id.count);
        livePackageLayout = headView.findViewById(R.id.live_package);
        livePackageList = headView.findViewById(R.id.live_package_list);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        livePackageList.setLayoutManager(manager);
        livePackageAdapter = new LivePackageListAdapter(activity);
        livePackageList.setAdapter(livePackageAdapter);
        // Opens the full paged package list shown by LiveColumnListActivity.
        headView.findViewById(R.id.live_package_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveColumnListActivity.start(activity);
            }
        });

        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //是否登录
                if (CommonUtil.isValidString(UserDao.getUserId(activity))) {
                    MyEquityOrderActivity.startEquityOrdersWithFilters(activity,"live");
                } else {
                    LoginActivityV1.start4(activity);
                }
            }
        });
        usernameView = headView.findViewById(R.id.username);
        onlineLayout = headView.findViewById(R.id.onlayout);
        offlineLayout = headView.findViewById(R.id.offlayout);
        anchorButton = headView.findViewById(R.id.to_live_anchor);
        teacherListLayout = headView.findViewById(R.id.teacher_list);
        RecyclerView teacherList = headView.findViewById(R.id.live_ms_content);
        teacherAdapter = new LiveIndexTeacherAdapter(activityContext);
        // Teachers are laid out four per row.
        teacherList.setLayoutManager(new GridLayoutManager(activityContext,4));
        teacherList.setAdapter(teacherAdapter);
        headView.findViewById(R.id.ms_to_all_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveTeacherListActivity.start(activity);
            }
        });
        anchorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveAnchorActivity.launch(activity);
            }
        });
    }

    /**
     * Sets up the top bar, the swipe layout and the list, then starts the first load.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                // A double tap on the top bar scrolls the list back to its first row.
                listView.smoothScrollToPositionFromTop(0, 0);
            }
        });
        topbar.setSearchType(1);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);

        listView = (ListView) findViewById(R.id.swipe_target);
        // The header is inflated without a parent and added before setAdapter, the order ListView
        // has long required for header views.
        View headView = LayoutInflater.from(activity).inflate(R.layout.head_live_index, null);
        initHeader(headView);
        listView.addHeaderView(headView);
        listView.setAdapter(mainAdapter = new LiveClassAdapter2(activity, contentItems));
        // The only initial load trigger: the layout reports this refresh to onRefresh, which
        // requests the home data.
        swipeLayout.setRefreshing(true);
    }

    /**
     * Loads the whole index in one request and shows or hides each header section depending on
     * whether its list is non-empty. The ended-class list also resets paging, so later load-more
     * calls continue from page 2.
     */
    public void loadHomeData() {
        String url = ApiUrls.buildUrl(activity, ApiUrls.getLiveIndexUrl());
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                finishRefreshing();
                CommonUtil.showShortToast(activity, "获取直播课首页数据失败！");
            }

            @Override
            public void onResponse(String content) throws Exception {
                finishRefreshing();
                Gson gson = new Gson();
                LiveIndexBean indexBean = gson.fromJson(content, LiveIndexBean.class);
                if (indexBean != null && CommonUtil.isValidString(indexBean.getError())) {
                    if (indexBean.getError().equals("0")) {
                        LiveIndexDataBean data = indexBean.getData();
                        if (data != null) {
                            // Replaced before the banner is filled, so click positions match the
                            // new images.
                            galleryList = data.getGallery();
                            if (galleryList != null && galleryList.size() > 0) {
                                List<String> urls = new ArrayList<>();
                                for (GalleryBean bean : galleryList) {
                                    SettingBean setting = bean.getSetting();
                                    // One URL per gallery entry, keeping each image's index equal
                                    // to its entry's index in galleryList.
                                    urls.add(setting.getImageurl());
                                }
                                if(urls.isEmpty())
                                    bannerView.setVisibility(View.GONE);
                                else
                                    bannerView.setVisibility(View.VISIBLE);
                                bannerView.setImages(urls);
                                bannerView.start();
                            } else {
                                bannerView.setVisibility(View.GONE);
                            }

                            ArrayList<ContentBean> inList = data.getList1();//直播中列表
                            if (inList != null && inList.size() > 0) {
                                onAirLayout.setVisibility(View.VISIBLE);
                                onAirAdapter.notifyDataSetChanged(inList);
                            } else {
                                onAirLayout.setVisibility(View.GONE);
                            }
                            ArrayList<ContentBean> preList = data.getList0();//直播前列表
                            if (preList != null && preList.size() > 0) {
                                preLayout.setVisibility(View.VISIBLE);
                                preAdapter.notifyDataSetChanged(preList);
                            } else {
                                preLayout.setVisibility(View.GONE);
                            }
                            ArrayList<ContentBean> endList = data.getList2();//已结束列表
                            // Paging restarts from the home list. For example, 10 ended classes
                            // give pageIndex 1 and totalCount 10, which loadMoreData treats as
                            // possibly having more.
                            contentItems = endList;
                            pageIndex = 1;
                            totalCount= contentItems == null ? 0: contentItems.size();
                            // The adapter receives the same list object that loadMoreData later
                            // appends to.
                            mainAdapter.notifyDataSetChanged(contentItems);
                            if (endList == null || endList.size() == 0) {
                                endLayout.setVisibility(View.GONE);
                            } else {
                                endLayout.setVisibility(View.VISIBLE);
                            }

                            if (data.getTeacher_lists() != null && data.getTeacher_lists().size() > 0){
                                teacherAdapter.setNewData(data.getTeacher_lists());
                                teacherListLayout.setVisibility(View.VISIBLE);
                            }else{
                                teacherListLayout.setVisibility(View.GONE);
                            }

                            List<ContentBean> livepkg = data.getLivepkg();
                            if (livepkg != null && livepkg.size() > 0 ){
                                livePackageAdapter.setNewData(livepkg);
                                livePackageLayout.setVisibility(View.VISIBLE);
                            }else{
                                livePackageLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {//失败
                        // A non-"0" error code shows the server's message in the toast.
                        String mag = indexBean.getMsg();
                        CommonUtil.showShortToast(activity, "获取直播课首页数据失败:" + mag);
                    }
                } else {
                    CommonUtil.showShortToast(activity, "获取直播课首页数据失败！");
                }
            }
        });
    }

    /**
     * Decides whether another page of ended classes may exist and, if so, requests page pageIndex
     * + 1. Any path that makes no request stops the indicator at once.
     */
    public void loadMoreData() {
        // A null list means the home response had no ended-class list, so loading is reported as
        // finished.
        if (contentItems == null) {
            CommonUtil.showShortToast(activity, getString(R.string.finish));
            finishRefreshing();
        } else if (contentItems.size() < totalCount || (pageIndex == 1 && contentItems.size() == totalCount)) {
            String url = ApiUrls.buildUrl(activity, ApiUrls.getLiveIndexMoreUrl()) + "&page=" + (pageIndex + 1);
            LogUtils.log("url:" + url);
            requestWithCallback(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    finishRefreshing();
                    CommonUtil.showShortToast(activity, "获取直播课首页更多数据失败！");
                }

                @Override
                public void onResponse(String content) throws Exception {
                    finishRefreshing();
                    Gson gson = new Gson();
                    LiveItemMoreListBean bigData = gson.fromJson(content, LiveItemMoreListBean.class);
                    if (bigData != null) {
                        // The server total replaces the home list's size, even when this page is
                        // empty.
                        totalCount = CommonUtil.parseIntSafe(bigData.getTotal());
                        ArrayList<ContentBean> data = bigData.getData();
                        if (data != null && data.size() > 0) {
                            // The last visible position is read before the new rows are added, so
                            // the list can then scroll one row further to reveal them.
                            int currentPos = listView.getLastVisiblePosition();
                            // Only a non-empty page advances the counter, so an empty page does
                            // not skip a page number.
                            pageIndex = pageIndex + 1;
                            contentItems.addAll(data);
                            mainAdapter.notifyDataSetChanged(contentItems);
                            if (currentPos + 1 < contentItems.size()) {
                                listView.smoothScrollToPosition(currentPos + 1);
                            }
                        }
                    }
                }
            });
        } else {
            // A pageIndex of 0 means no home data has been loaded since the last reset, so the
            // "finished" toast is not shown.
            if (pageIndex != 0) {
                CommonUtil.showShortToast(activity, getString(R.string.finish));
            }
            finishRefreshing();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page tag is set and logged before any views are built.
        pageTag = "直播课首页";
        logCurrentPage(pageTag);
        activity = this;
        setContentView(R.layout.activity_liveindex);
        initViews();
        // The receiver is registered after initViews, because its handler uses swipeLayout.
        registerActions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is swallowed, so destruction carries on.
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMore() {
        loadMoreData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the home load. The user panel is refreshed by its own separate
        // request.
        totalCount = 0;
        pageIndex = 0;
        loadHomeData();
        updateUserState();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // bannerView is created in initViews during onCreate, so it exists when onStart runs.
        bannerView.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
    }

    //轮转图的点击事件。
    class BannerClickListener implements com.youth.banner.listener.OnBannerListener {

        /**
         * Opens the target of the tapped banner entry; taps that come too quickly in a row are
         * ignored. An entry with a link URL opens a web view with share data and is logged as type
         * "WebView". Any other entry is routed by its model id, adding teacher, state and mode
         * when live data is present, and is logged under that model's label.
         */
        @Override
        public void OnBannerClick(int position) {
            GalleryBean gallery = galleryList.get(position);
            SettingBean setting = gallery.getSetting();
            if (!CommonUtil.isFastClick()) {
                if(CommonUtil.isValidString(setting.getLinkurl())) {//有外链
                    WebViewActivity.startWithShare(activity,
                            setting.getLinkurl(),gallery.getName(),new ShareHelper.ShareBean(setting.getLinkurl(),setting.getImageurl(),gallery.getName(),setting.getDescription()));
                    String label = "WebView";
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", label);
                    MobclickAgent.onEvent(activity, "gz_index_banner", map);
                }else{
                    LiveClassDataBean live = setting.getLive();
                    if (live != null){
                        ModelRouter.openModelWithTeacher(activity,setting.getModelid(),gallery.getName(),setting.getId(),live.getTeacher_uid(),live.getState(),live.getMode());
                    }else{
                        ModelRouter.openModel(activity,setting.getModelid(),gallery.getName(),setting.getId());
                    }
                    String label = ModelLabels.getModelLabel(setting.getModelid());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", label);
                    MobclickAgent.onEvent(activity, "gz_index_banner", map);
                }
            }
        }
    }
}
