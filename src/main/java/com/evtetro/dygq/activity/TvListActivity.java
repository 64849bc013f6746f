/*
 * Shows one video category as a paged program list, under a header with the category's recommended
 * columns and an entry that opens TvColumnListActivity. A refresh resets page to 0 and issues both
 * loadContents and loadRecommend. It is started at the end of initViews, by pulling, or by the
 * login/pay broadcasts. Load-more calls loadContents for the next page. page, totalCount and
 * contents are shared by these paths: the first page replaces contents and later pages append to
 * it.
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
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.list.TvColumnListAdapter;
import com.evtetro.dygq.adapter.tv.list.TvProgramListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.list.TvTypeListBean;
import com.evtetro.dygq.bean.gson.tv.list.TypeRecommendBean;
import com.evtetro.dygq.request.ContentListUrls;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TvListActivity extends ImmesionThemeActivity {
    private TvListActivity activity;
    private SimpleTopbar topbar;
    private SwipeToLoadLayout swipeLayout;
    private ListView listView;
    private TvColumnListAdapter recommendAdapter;
    private View allView;
    private NoScrollListView recommendList;
    /**
     * Null until loadRecommend gets data; openColumnList checks it before opening the column list.
     */
    private ArrayList<ContentBean> recommendContents;
    /**
     * Null until the first non-empty response; loadContents treats null as permission to load.
     */
    private ArrayList<ContentBean> contents;
    private TvProgramListAdapter contentAdapter;
    private String typeId;
    private String title;
    int page;
    /**
     * Total item count from the last response, compared with contents.size() to decide whether
     * more pages exist.
     */
    int totalCount;

    /**
     * Both extras are set by start; title feeds the top bar in initViews and the failure toasts.
     */
    private void readIntent() {
        title = getIntent().getStringExtra("title");
        typeId = getIntent().getStringExtra("typeid");
    }

    private void initRecommendList(View headView) {
        recommendList = headView.findViewById(R.id.columnlist);
        allView = headView.findViewById(R.id.allview);
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColumnList();
            }
        });
        // The adapter starts with the null recommendation list; loadRecommend passes the fetched
        // list in later.
        recommendAdapter = new TvColumnListAdapter(activity, recommendContents);
        recommendList.setAdapter(recommendAdapter);
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.init(activity);
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                //双击回到第一项
                listView.smoothScrollToPosition(0);
            }
        });
        swipeLayout = findViewById(R.id.newlayout);
        listView = swipeLayout.findViewById(R.id.swipe_target);
        // The header is added before setAdapter below; older platform versions reject headers
        // added after an adapter is set.
        View headView = LayoutInflater.from(activity).inflate(R.layout.head_tvtypelist, null);
        listView.addHeaderView(headView);
        initRecommendList(headView);

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadContents();
            }
        });
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes loadContents pass its guard and replace the list; the stale
                // totalCount is ignored because of the page == 0 check.
                page = 0;
                loadContents();
                loadRecommend();
            }
        });
        contentAdapter = new TvProgramListAdapter(activity, contents);
        listView.setAdapter(contentAdapter);
        // Setting refreshing here triggers the refresh listener above, which performs the first
        // load.
        swipeLayout.setRefreshing(true);
    }

    public static void start(Context context, String typeid, String title) {
        Intent intent = new Intent(context, TvListActivity.class);
        intent.putExtra("typeid", typeid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void loadContents() {
        // Example: with totalCount 30, 20 items loaded and page 2, page 3 is requested; with 30
        // loaded the finish toast is shown. Requests use page + 1 because page counts pages
        // already received.
        if (contents == null || page == 0 || contents.size() < totalCount) {
            ContentListUrls.fetchByType(activity, "11", typeId, page + 1, null, new FileDownloader.DownloadCallback() {
                @Override
                public void onResponse(String json) throws Exception {
                    stopRefreshing(swipeLayout);
                    Gson gson = new Gson();
                    ContentlistListBean bean = gson.fromJson(json, ContentlistListBean.class);
                    ArrayList<ContentBean> newlist = bean.getLists();
                    // An empty response, even for the first page, leaves the current list and page
                    // unchanged.
                    if (newlist == null || newlist.size() <= 0) {
                        return;
                    }
                    totalCount = CommonUtil.parseIntSafe(bean.getTotal());
                    if (page == 0) {
                        contents = newlist;
                    } else {
                        contents.addAll(newlist);
                    }
                    // Read before the adapter refresh so that, after a later page, scrolling one
                    // position further brings the first appended row into view; positions count
                    // the header.
                    int lastIndex = listView.getLastVisiblePosition();
                    contentAdapter.notifyDataSetChanged(contents);
                    if (lastIndex != 0 && page != 0) {
                        listView.smoothScrollToPosition(lastIndex + 1);//到第一项新加载内容的位置
                    }
                    // Incremented only on a non-empty response, so a failure retries the same
                    // page.
                    page++;
                }

                @Override
                public void onFailure(Exception ex) {
                    stopRefreshing(swipeLayout);
                    CommonUtil.showShortToast(activity, "获取" + title + "最新列表失败~");
                }
            });
        } else {
            CommonUtil.showShortToast(activity, getString(R.string.finish));
            stopRefreshing(swipeLayout);
        }
    }

    private void loadRecommend() {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.typeListUrl());
        // typeid is appended after the user parameters to select this category's recommendations.
        url = url + "&typeid=" + typeId;
        LogUtils.log("url:" + url);
        requestUrl(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String json) throws Exception {
                Gson gson = new Gson();
                TvTypeListBean bean = gson.fromJson(json, TvTypeListBean.class);
                if (bean == null) {
                    return;
                }
                // Only the video section's list is used; a null bean or section leaves the
                // previous recommendations shown.
                TypeRecommendBean data = bean.getVideo();
                if (data == null) {
                    return;
                }
                recommendContents = data.getLists();
                recommendAdapter.notifyDataSetChanged(recommendContents);
            }

            @Override
            public void onFailure(Exception ex) {
                CommonUtil.showShortToast(activity, "获取" + title + "推荐列表失败~");
            }
        });
    }

    private void openColumnList() {
        // Does nothing until recommendations have loaded; otherwise opens the column list with
        // this category's typeId, which that screen uses to preselect the matching tag.
        if (recommendContents == null || recommendContents.size() <= 0) {
            return;
        }
        TvColumnListActivity.start(activity, typeId);
    }

    /**
     * Stops both the refresh and load-more spinners, whichever one started the request.
     */
    private void stopRefreshing(SwipeToLoadLayout swipeLayout) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The three actions registered below set the layout refreshing, which reloads both
            // lists for the new login or payment state.
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "USER_EXIST":
                    swipeLayout.setRefreshing(true);
                    break;
            }
        }
    };

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        this.registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_tvlist);
        // readIntent must run before initViews because the top bar title comes from it, and
        // activity is set first because the adapters are built with it.
        readIntent();
        initViews();
        pageName = "视频分类列表页";
        trackPage(pageName);
        registerLoginReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions from unregistering are swallowed.
            unregisterReceiver(loginReceiver);
        } catch (Exception e) {
        }
    }
}
