/*
 * Shows a paged list of video columns for one category tag, under a header holding a tag grid and
 * hot/newest sort buttons. A refresh first fetches the tag list and marks the tag matching typeId.
 * It then calls reloadContents, which resets paging and fetches page 1 sorted by sortType. A
 * refresh is started in onCreate, by the login/pay broadcasts or by pulling. Load-more fetches the
 * next page while the loaded count is below the server total; the tag, sort and refresh handlers
 * change typeId, sortType, page and totalPages before each reload.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tag.TagAdapter2;
import com.evtetro.dygq.adapter.tv.list.TvColumnListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.index.TapBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.request.ContentListUrls;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 所有视频栏目列表
 */
public class TvColumnListActivity extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener {
    SimpleTopbar topbar;
    ListView listView;
    SwipeToLoadLayout swipeLayout;
    View headView;

    TvColumnListActivity activity;
    NoScrollGridView tagGrid;
    TagAdapter2 tagAdapter;
    View hotView;
    View newestView;
    ArrayList<TapBean> tags = new ArrayList<>();
    String typeId;//栏目ID
    String sortType;// inputtime 最新   hits 热点

    private TvColumnListAdapter contentAdapter;
    ArrayList<ContentBean> contents = new ArrayList<>();

    /**
     * Any of the three actions registered in registerLoginReceiver puts the swipe layout into
     * refreshing state, which goes through onRefresh so tags and contents are fetched again for
     * the new user state.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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

    /**
     * Called on every end of a load (success, empty response, failure or no more data) so both
     * spinners stop; the header, hidden while a refresh runs, becomes visible again here.
     */
    private void finishLoading() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        headView.setVisibility(View.VISIBLE);
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        this.registerReceiver(loginReceiver, filter);
    }

    /**
     * Keeps sortType and the two buttons' selected states in step: true gives "hits" with the hot
     * button selected, false gives "inputtime" with the newest button selected. It does not
     * reload; callers do that.
     */
    private void setSortByHot(boolean hot) {
        sortType = hot ? "hits" : "inputtime";
        hotView.setSelected(hot);
        newestView.setSelected(!hot);
    }

    private void initTagHeader(View headView) {
        tagGrid = headView.findViewById(R.id.taglist);
        tagAdapter = new TagAdapter2(activity, tags);
        tagGrid.setAdapter(tagAdapter);
        tagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Guards against a position past the end of tags, which onRefresh may have
                // replaced with a different list.
                if (tags == null || position >= tags.size()) {
                    return;
                }
                // The clicked index goes to the adapter's int overload, the same call onRefresh
                // uses for the tag matching typeId; the new typeId then drives a fresh first-page
                // load.
                tagAdapter.notifyDataSetChanged(position);
                typeId = tags.get(position).getTypeid();
                reloadContents();
            }
        });
        hotView = headView.findViewById(R.id.hotest);
        newestView = headView.findViewById(R.id.newest);
        hotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSortByHot(true);
                reloadContents();
            }
        });
        newestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSortByHot(false);
                reloadContents();
            }
        });
        // Hot is the default sort; nothing loads here because the first load runs from onRefresh
        // after the tags arrive.
        setSortByHot(true);
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle("全部视频栏目");
        swipeLayout = findViewById(R.id.swip_to_load);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        listView = findViewById(R.id.swipe_target);
        topbar.init(activity);
        headView = LayoutInflater.from(TvColumnListActivity.this).inflate(R.layout.head_activity_scorelistlist, null);
        initTagHeader(headView);
        listView.addHeaderView(headView);
        // loadContents may later replace contents with a new list, so every update hands the
        // current list back through notifyDataSetChanged(contents).
        contentAdapter = new TvColumnListAdapter(activity, contents);
        listView.setAdapter(contentAdapter);
        headView.setVisibility(View.GONE);
    }

    private void initData() {
        typeId = getIntent().getStringExtra("typeid");
        pageName = "全部视频栏目列表";
        trackPage(pageName);
    }

    /**
     * The typeid extra is read back by initData and used to preselect the matching tag once the
     * tag list loads.
     */
    public static void start(Context context, String typeid) {
        Intent intent = new Intent(context, TvColumnListActivity.class);
        intent.putExtra("typeid", typeid);
        context.startActivity(intent);
    }

    /**
     * 用于标记已经加载了多少页
     */
    int page = 0;
    /**
     * Holds the total parsed from the response and is compared with contents.size(), the number of
     * loaded items; 0 means nothing is known yet, so the next load is allowed.
     */
    int totalPages = 0;

    private void loadContents() {
        // Example: with a total of 45, 40 items loaded and page 2, page 3 is requested; with 45
        // loaded the finish toast is shown instead. page counts pages already received, so
        // requests use page + 1.
        if (contents.size() < totalPages || totalPages == 0) {
            ContentListUrls.fetchByTypeDesc(activity, typeId, page + 1, sortType, new FileDownloader.DownloadCallback() {
                @Override
                public void onResponse(String json) throws Exception {
                    // Spinners are stopped before parsing so they also stop on the early returns
                    // below.
                    finishLoading();
                    Gson gson = new Gson();
                    ContentlistListBean bean = gson.fromJson(json, ContentlistListBean.class);
                    // A missing or empty total leaves the list and page untouched.
                    if (bean == null || !CommonUtil.isValidString(bean.getTotal())) {
                        return;
                    }
                    ArrayList<ContentBean> newlist = bean.getLists();
                    if (newlist == null || newlist.size() <= 0) {
                        // An empty first page clears the list so items from the previous tag or
                        // sort do not remain; an empty later page just ends loading.
                        if (page == 0) {
                            contents.clear();
                            contentAdapter.notifyDataSetChanged(contents);
                        }
                        return;
                    }
                    topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                        @Override
                        public void onSlipeToTop() {
                            //双击回到第一项
                            listView.smoothScrollToPosition(0);
                        }
                    });
                    totalPages = CommonUtil.parseIntSafe(bean.getTotal());
                    if (page == 0) {
                        contents = newlist;
                    } else {
                        contents.addAll(newlist);
                    }
                    // The last visible position is read before the adapter refresh; after a later
                    // page, scrolling one past it brings the first appended row into view.
                    // Positions include the header view.
                    int lastIndex = listView.getLastVisiblePosition();
                    contentAdapter.notifyDataSetChanged(contents);
                    if (lastIndex != 0 && page != 0) {
                        listView.smoothScrollToPosition(lastIndex + 1);//到第一项新加载内容的位置
                    }
                    // page advances only after a non-empty response, so a failed or empty request
                    // retries the same page on the next load-more.
                    page++;
                }

                @Override
                public void onFailure(Exception ex) {
                    finishLoading();
                    CommonUtil.showShortToast(activity, "获取栏目列表数据失败~");
                }
            });
        } else {
            finishLoading();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
        }
    }

    /**
     * Resetting both counters makes loadContents pass its guard and replace, rather than append
     * to, the list.
     */
    private void reloadContents() {
        page = 0;
        totalPages = 0;
        loadContents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorelistlist);
        activity = this;
        initData();
        initViews();
        // Setting refreshing here starts the first load through onRefresh; activity and typeId are
        // set above because initViews and onRefresh use them.
        swipeLayout.setRefreshing(true);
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

    @Override
    public void onLoadMore() {
        loadContents();
    }

    @Override
    public void onRefresh() {
        // The header stays hidden until finishLoading runs after the tag or content load.
        headView.setVisibility(View.GONE);
        String url = ApiUrls.appendUserParams(activity, ApiUrls.videoTypeUrl());
        LogUtils.log("url:" + url);
        requestUrl(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String json) throws Exception {
                Type type = new TypeToken<ArrayList<TapBean>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<TapBean> list = gson.fromJson(json, type);
                // A non-empty tag list replaces tags and starts a first-page content load; an
                // empty or missing one hides the grid and ends the refresh without loading
                // contents.
                if (list != null && list.size() > 0) {
                    tagGrid.setVisibility(View.VISIBLE);
                    tags = list;
                    tagAdapter.notifyDataSetChanged(tags);
                    // Marks the tag whose id equals typeId, which comes from the intent or the
                    // last tag click; with no match nothing is marked, but contents still load for
                    // typeId.
                    if (CommonUtil.isValidString(typeId)) {
                        for (int i = 0; i < tags.size(); i++) {
                            TapBean tag = tags.get(i);
                            if (typeId.equals(tag.getTypeid())) {
                                tagAdapter.notifyDataSetChanged(i);
                                break;
                            }
                        }
                    }
                    reloadContents();
                } else {
                    tagGrid.setVisibility(View.GONE);
                    finishLoading();
                }
            }
        });
    }
}
