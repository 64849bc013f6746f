/*
 * Builds the live-class tab of the home screen: a ListView whose header holds ongoing and upcoming
 * class lists, a signed-in user panel, a teacher grid and a package list, and whose body shows
 * further classes with paging. Every reload in this class is started by putting the swipe layout
 * into its refreshing state, and onRefresh then resets the paging counters, requests the index
 * data with loadLiveIndex and updates the user panel through updateOnlineState. loadLiveIndex
 * fills each header section, hiding any with no items, and seeds contentList, pageNumber and
 * totalCount, which loadMoreLives reads to request later pages. Broadcasts for login, payment,
 * exchange, user and live-finish events start the same refresh.
 */
package com.evtetro.dygq.fragment.index.index;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveAnchorActivity;
import com.evtetro.dygq.activity.LiveColumnListActivity;
import com.evtetro.dygq.activity.LiveIndexActivity;
import com.evtetro.dygq.activity.LiveTeacherListActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.adapter.live.LiveClassAdapter;
import com.evtetro.dygq.adapter.live.LiveClassAdapter2;
import com.evtetro.dygq.adapter.live.LiveIndexTeacherAdapter;
import com.evtetro.dygq.adapter.live.LivePackageListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.live.BoughtCountBean;
import com.evtetro.dygq.bean.gson.live.BoughtCountData;
import com.evtetro.dygq.bean.gson.live.LiveIndexBean;
import com.evtetro.dygq.bean.gson.live.LiveIndexDataBean;
import com.evtetro.dygq.bean.gson.live.LiveItemMoreListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页》直播课
 */
public class IndexLiveFragment extends BaseIndexFragment implements OnRefreshListener, OnLoadMoreListener {
    SwipeToLoadLayout swipeToLoadLayout;
    ListView listView;
    Banner banner;
    NoScrollListView ingList;
    NoScrollListView preList;
    View ingLayout;
    View preLayout;
    View endLayout;
    View offLayout;
    CircleImageView avatarView;
    View onLayout;
    TextView countView;
    TextView usernameView;
    View userLayout;
    /**
     * The header adapters start with no data and are filled by loadLiveIndex; contentAdapter backs
     * the main list body and is handed contentList again after every change.
     */
    LiveClassAdapter ingListAdapter;
    LiveClassAdapter2 preListAdapter;
    LiveClassAdapter2 contentAdapter;
    private ViewGroup teacherListLayout;
    private ViewGroup packageLayout;
    private RecyclerView packageRecyclerView;
    private LiveIndexTeacherAdapter teacherAdapter;
    private LivePackageListAdapter packageAdapter;
    private View toLiveAnchorView;
    /**
     * Holds the body rows; it starts empty, is replaced by the server's list2 on each index load
     * (which may be null) and grows in place as load-more pages arrive.
     */
    ArrayList<ContentBean> contentList = new ArrayList<>();

    /**
     * Hides the anchor entry first so it only reappears when loadBoughtCount confirms the user is
     * an anchor; with a token, the signed-in panel is switched on only by a successful response,
     * and with no token the signed-out panel is shown at once.
     */
    private void updateOnlineState() {
        toLiveAnchorView.setVisibility(View.GONE);
        if (CommonUtil.isValidString(UserDao.getAuthToken(baseActivity))) {
            loadBoughtCount();
        } else {
            offLayout.setVisibility(View.VISIBLE);
            onLayout.setVisibility(View.GONE);
        }
    }


    private View footerView;

    /**
     * The footer sits below the body rows and opens the full live list on tap.
     */
    private void addFooter() {
        //添加footer
        footerView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_live_footer, null);
        TextView txt = footerView.findViewById(R.id.index_live_all_text);
        txt.setText("收看全部直播");
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveIndexActivity.start(baseActivity);
            }
        });
        listView.addFooterView(footerView);
    }

    /**
     * Looks up every header view and wires its adapters and click targets; it must run before
     * loadLiveIndex or loadBoughtCount, because their callbacks write to these fields.
     */
    private void initHeaderViews(View headView) {
        ingLayout = headView.findViewById(R.id.inglayout);
        preLayout = headView.findViewById(R.id.prelayout);
        endLayout = headView.findViewById(R.id.endlayout);
        headView.findViewById(R.id.index_live_line).setVisibility(View.GONE);

        ingList = headView.findViewById(R.id.inglist);
        preList = headView.findViewById(R.id.prelist);
        banner = headView.findViewById(R.id.bannerView);
        banner.setVisibility(View.GONE);

        ingList.setAdapter(ingListAdapter = new LiveClassAdapter(baseActivity, null));
        preList.setAdapter(preListAdapter = new LiveClassAdapter2(baseActivity, null));

        userLayout = headView.findViewById(R.id.userlayout);
        avatarView = headView.findViewById(R.id.avatar);
        countView = headView.findViewById(R.id.count);


        packageLayout = headView.findViewById(R.id.live_package);
        packageRecyclerView = headView.findViewById(R.id.live_package_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        packageRecyclerView.setLayoutManager(layoutManager);
        packageAdapter = new LivePackageListAdapter(baseActivity);
        packageRecyclerView.setAdapter(packageAdapter);

        headView.findViewById(R.id.live_package_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveColumnListActivity.start(baseActivity);
            }
        });

        // The token is read at tap time rather than cached, so a login or logout made after the
        // view was built is respected: a signed-in user goes to their live orders, anyone else to
        // the login screen.
        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String authToken = UserDao.getAuthToken(baseActivity);
                if (CommonUtil.isValidString(authToken)) {
                    MyEquityOrderActivity.startEquityOrdersWithFilters(baseActivity, "live");
                } else {
                    LoginActivityV1.start4(baseActivity);
                }
            }
        });
        usernameView = headView.findViewById(R.id.username);
        onLayout = headView.findViewById(R.id.onlayout);
        offLayout = headView.findViewById(R.id.offlayout);
        toLiveAnchorView = headView.findViewById(R.id.to_live_anchor);
        //老师列表布局
        teacherListLayout = headView.findViewById(R.id.teacher_list);
        //加载老师列表
        RecyclerView recyclerView = headView.findViewById(R.id.live_ms_content);
        teacherAdapter = new LiveIndexTeacherAdapter(baseActivity);
        // Teachers are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(baseActivity, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(teacherAdapter);
        //跳转到老师列表
        headView.findViewById(R.id.ms_to_all_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveTeacherListActivity.start(baseActivity);
            }
        });
        toLiveAnchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveAnchorActivity.launch(baseActivity);
            }
        });
    }

    /**
     * The header and footer are added before setAdapter, which older ListView versions require;
     * setting the layout to refreshing at the end starts the first load through onRefresh.
     */
    @SuppressLint("WrongViewCast")
    private void initViews(View view) {
        swipeToLoadLayout = view.findViewById(R.id.swip_to_load);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        listView = view.findViewById(R.id.swipe_target);
        View headView = LayoutInflater.from(baseActivity).inflate(R.layout.head_live_index, null);
        initHeaderViews(headView);
        listView.addHeaderView(headView);
        addFooter();
        listView.setAdapter(contentAdapter = new LiveClassAdapter2(baseActivity, contentList));

        //开始加载数据
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }


    /**
     * Arguments are an empty Bundle; nothing in this class reads them.
     */
    public static IndexLiveFragment newInstance() {
        Bundle args = new Bundle();
        IndexLiveFragment fragment = new IndexLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches the signed-in user's live summary; only a response whose error field is "0" and
     * whose data is present changes the panel, and a network failure shows a toast without
     * changing the panel.
     */
    private void loadBoughtCount() {
        String url = ApiUrls.liveUserInfoUrl();
        url = ApiUrls.appendUserParams(baseActivity, url);
        LogUtils.log("url：" + url);
        baseActivity.httpGet(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(baseActivity, "获取已购直播课信息失败");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Gson gson = new Gson();
                BoughtCountBean bean = gson.fromJson(response, BoughtCountBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getError())) {
                    if (bean.getError().equals("0")) {
                        BoughtCountData data = bean.getData();
                        if (data != null) {
                            offLayout.setVisibility(View.GONE);
                            onLayout.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(baseActivity, data.getAvatar(), avatarView, R.drawable.default_avatar, null);
                            usernameView.setText(data.getUsername());
                            // parseIntSafe keeps a missing or non-numeric count from throwing
                            // while the label is built.
                            countView.setText("已购直播课 " + CommonUtil.parseIntSafe(data.getLive_count()));
                            // Only the value 1 marks the user as an anchor; any other value keeps
                            // the anchor entry hidden.
                            if (data.getAnchor() == 1) {
                                // 是主播
                                toLiveAnchorView.setVisibility(View.VISIBLE);
                            } else {
                                toLiveAnchorView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Each of these action strings must also appear in the receiver's switch, or a matching
     * broadcast would only show its message without refreshing.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("LIVE_FINISH");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        baseActivity.registerReceiver(liveReceiver, filter);
    }

    /**
     * Clears whichever indicator is active, so the same call ends either a pull-to-refresh or a
     * load-more.
     */
    private void stopRefreshing() {
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Any extra named "msg" is shown as a toast, then each listed action restarts the full refresh
     * so the lists and bought count reflect the new login or purchase state.
     */
    BroadcastReceiver liveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            baseActivity.hideLoading();
            String msg = intent.getStringExtra("msg");
            if (CommonUtil.isValidString(msg)) {
                CommonUtil.showShortToast(baseActivity, msg);
            }
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                case "USER_EXIST":
                case "LIVE_FINISH":
                    swipeToLoadLayout.setRefreshing(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_live, null);
        initViews(view);
        // The receiver is registered each time the view is created and unregistered in onDestroy.
        registerReceiver();
        pageName = "首页-直播课";
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it keeps onDestroy from failing in that case.
        try {
            baseActivity.unregisterReceiver(liveReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Parses the index response and updates each section independently: list1 feeds the ongoing
     * list, list0 the upcoming list, list2 the body, plus the teacher grid and the package list; a
     * section is shown only when its list has at least one item.
     */
    public void loadLiveIndex() {
        String url = ApiUrls.ajaxAppUrl();
        url = ApiUrls.appendUserParams(baseActivity, url);
        LogUtils.log("url:" + url);
        baseActivity.httpGet(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Stopping the indicator on failure keeps the layout from staying in its
                // refreshing state.
                stopRefreshing();
                CommonUtil.showShortToast(baseActivity, "获取直播课首页数据失败！");
            }

            @Override
            public void onResponse(String response) throws Exception {
                // The indicator is stopped before parsing, so it ends even if the JSON cannot be
                // parsed and the callback throws.
                stopRefreshing();
                Gson gson = new Gson();
                LiveIndexBean bean = gson.fromJson(response, LiveIndexBean.class);
                // A non-"0" error shows the server's message; a null bean or an empty error field
                // falls through to the generic failure toast.
                if (bean != null && CommonUtil.isValidString(bean.getError())) {
                    if (bean.getError().equals("0")) {
                        LiveIndexDataBean data = bean.getData();
                        if (data != null) {
                            ArrayList<ContentBean> list1 = data.getList1();
                            if (list1 != null && list1.size() > 0) {
                                ingLayout.setVisibility(View.VISIBLE);
                                ingListAdapter.notifyDataSetChanged(list1);
                            } else {
                                ingLayout.setVisibility(View.GONE);
                            }

                            ArrayList<ContentBean> list0 = data.getList0();
                            if (list0 != null && list0.size() > 0) {
                                preLayout.setVisibility(View.VISIBLE);
                                preListAdapter.notifyDataSetChanged(list0);
                            } else {
                                preLayout.setVisibility(View.GONE);
                            }

                            ArrayList<ContentBean> list2 = data.getList2();
                            // Replacing contentList makes list2 count as page 1, so totalCount
                            // starts equal to its size; loadMoreLives relies on this equality to
                            // allow its first request, e.g. 10 rows give pageNumber 1 and
                            // totalCount 10.
                            contentList = list2;
                            pageNumber = 1;
                            totalCount = contentList == null ? 0 : contentList.size();
                            contentAdapter.notifyDataSetChanged(contentList);
                            // endLayout follows whether list2 has rows, the same test used for the
                            // other sections.
                            endLayout.setVisibility(list2 == null
                                    || list2.size() == 0 ? View.GONE : View.VISIBLE);

                            if (data.getTeacher_lists() != null && data.getTeacher_lists().size() > 0) {
                                teacherAdapter.setNewData(data.getTeacher_lists());
                                teacherListLayout.setVisibility(View.VISIBLE);
                            } else {
                                teacherListLayout.setVisibility(View.GONE);
                            }

                            List<ContentBean> livepkg = data.getLivepkg();
                            if (livepkg != null && livepkg.size() > 0) {
                                packageAdapter.setNewData(livepkg);
                                packageLayout.setVisibility(View.VISIBLE);
                            } else {
                                packageLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        String msg = bean.getMsg();
                        CommonUtil.showShortToast(baseActivity, "获取直播课首页数据失败:" + msg);
                    }
                } else {
                    CommonUtil.showShortToast(baseActivity, "获取直播课首页数据失败！");
                }
            }
        });
    }

    /**
     * Row total known so far: the size of list2 after an index load, then the server's total after
     * each load-more response.
     */
    int totalCount = 0;
    /**
     * 0 means no index data since the last refresh, 1 means list2 is loaded, and each non-empty
     * load-more page adds 1.
     */
    int pageNumber = 0;

    /**
     * Decides whether another page exists before requesting it. Trace: list2 has 10 rows, so
     * totalCount is 10 and pageNumber is 1; the first call passes and asks for page 2; the server
     * reports total 25 and returns 10 rows, giving 20 rows and page 2; the next call sees 20 < 25
     * and asks for page 3; 5 more rows give 25 and page 3; the next call sees 25 >= 25 on page 3,
     * shows the finish toast and stops.
     */
    public void loadMoreLives() {
        if (contentList == null) {
            CommonUtil.showShortToast(baseActivity, getString(R.string.finish));
            stopRefreshing();
            return;
        }
        if (contentList.size() >= totalCount) {
            // This empty branch lets the request go ahead only right after an index load, when
            // list2 counts as page 1 and exactly fills totalCount; it also covers an empty list2,
            // where 0 equals 0.
            if (pageNumber == 1 && contentList.size() == totalCount) {

            } else {
                // While pageNumber is 0 a refresh has reset the counters and its index response
                // has not arrived yet, so the call stops quietly instead of reporting the end.
                if (pageNumber != 0) {
                    CommonUtil.showShortToast(baseActivity, getString(R.string.finish));
                }
                stopRefreshing();
                return;
            }

        }
        String url = ApiUrls.liveStateUrl();
        url = ApiUrls.appendUserParams(baseActivity, url);
        // The requested page is one past the last page held, so list2 itself is never fetched
        // again.
        url += "&page=" + (pageNumber + 1);
        LogUtils.log("url:" + url);
        baseActivity.httpGet(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
                CommonUtil.showShortToast(baseActivity, "获取直播课首页更多数据失败！");
            }

            @Override
            public void onResponse(String response) throws Exception {
                stopRefreshing();
                Gson gson = new Gson();
                LiveItemMoreListBean bean = gson.fromJson(response, LiveItemMoreListBean.class);
                if (bean != null) {
                    // The server's total replaces the local count, so later calls compare the row
                    // count with the real total rather than with the size of list2.
                    totalCount = CommonUtil.parseIntSafe(bean.getTotal());
                    ArrayList<ContentBean> list = bean.getData();
                    if (list != null && list.size() > 0) {
                        // The last visible position is read before the adapter changes, so the
                        // scroll that follows moves one row past what the user was seeing.
                        int position = listView.getLastVisiblePosition();
                        // pageNumber advances only when rows arrive; an empty page leaves it
                        // unchanged, so the next call asks for the same page again if totalCount
                        // is still larger.
                        pageNumber++;
                        contentList.addAll(list);
                        contentAdapter.notifyDataSetChanged(contentList);

                        int scrollPosition = position + 1;
                        if (scrollPosition < contentList.size()) {
                            //滚动到下一个位置
                            listView.smoothScrollToPosition(scrollPosition);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Goes through the refreshing state instead of calling loadLiveIndex directly, so the counters
     * are reset and the indicator is shown the same way as for a pull.
     */
    @Override
    public void refreshData() {
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        loadMoreLives();
    }

    @Override
    public void onRefresh() {
        // Resetting both counters to 0 makes any load-more that runs before the index response
        // arrives stop quietly, as loadMoreLives treats pageNumber 0 as no data yet.
        totalCount = 0;
        pageNumber = 0;
        //加载首页直播数据
        loadLiveIndex();
        //加载用户已购直播课数量
        updateOnlineState();
    }

}
