/*
 * Shows another user's profile with four tabs (video, pieces, scores, articles), each backed by
 * one slot in parallel arrays: model id, tip title, category and content adapters, expanded flag,
 * page count, total, item list and loaded flag. A refresh resets and requests all four tabs at
 * once; load-more requests only the visible tab. Each response fills its tab's category list on
 * the first page, appends items to the tab's list, and updates the empty-state view only when it
 * belongs to the visible tab. Nothing loads unless the current user has a valid auth token.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.favorite.FavoriteBaseAdapter;
import com.evtetro.dygq.adapter.favorite.FavoriteItemAdapter;
import com.evtetro.dygq.adapter.favorite.FavoriteTvAdapter;
import com.evtetro.dygq.adapter.recommend.ArticleAdapter2;
import com.evtetro.dygq.adapter.recommend.RecommendListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.mine.CategoryBean;
import com.evtetro.dygq.bean.gson.mine.MineTabArticleBean;
import com.evtetro.dygq.bean.gson.mine.MineTabContentBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 他们创建信息页面(个人主页)
 */
public class HisActivity extends ImmesionThemeActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Held so anonymous callbacks can use this screen as a Context.
     */
    HisActivity activity;
    SimpleTopbar topbar;
    SwipeToLoadLayout swipeLayout;
    ListView listView;
    ChooseTabView chooseTab;
    View contentLayout;
    NoScrollListView categoryList;
    TextView tipTitle;
    ViewGroup noContentView;
    View headerView;
    View tipLayout;
    /**
     * Tab to show first, taken from the intent and passed to chooseTab.
     */
    int index = 0;
    FavoriteBaseAdapter[] categoryAdapters;
    BeanListAdapter[] contentAdapters;
    /**
     * Per-tab state of the header arrow; collapsing hides the tab's content and turns off
     * load-more.
     */
    boolean[] expanded = new boolean[]{true, true, true, true};
    /**
     * Pages loaded per tab; loadPage asks for pageNumbers + 1, and the response raises it only
     * when items arrive.
     */
    int[] pageNumbers = {0, 0, 0, 0};
    /**
     * Server total per tab; 0 means unknown or empty, and the end check in loadPage never stops a
     * request while it is 0.
     */
    int[] totalCounts = {0, 0, 0, 0};
    /**
     * The visible tab; the loadPage parameter of the same name is the tab a given request belongs
     * to.
     */
    int tabIndex;
    ArrayList<ArrayList<ContentBean>> tabLists;
    String spaceId;
    String avatar;
    String author;
    /**
     * Model id sent for each tab, in tab order, e.g. tab 2 sends modelid=49.
     */
    public String[] modelIds = {"31", "48", "49", "1"};
    /**
     * Tip titles per tab; tab 0's is empty because its tip layout is hidden.
     */
    public String[] tabTitles = {"", "TA创建的曲单", "TA创建的谱单", "TA撰写的文章"};
    ImageView arrowView;
    /**
     * Set once a tab's response has been handled, so onChoose shows the empty view only for tabs
     * known to have no items.
     */
    boolean[] loaded = new boolean[]{false, false, false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_his);

        /** 初始化*/
        initIntent();
        initAdapters();
        initViews();
    }

    /**
     * 初始化数据源
     */
    private void initAdapters() {
        // One item list per tab, filled by loadPage and handed to that tab's content adapter.
        tabLists = new ArrayList<>();
        tabLists.clear();
        for (int i = 0; i < 4; i++) {
            tabLists.add(new ArrayList<ContentBean>());
        }
        // Category adapters per tab: a video adapter for tab 0 and item adapters with their own
        // ids for the rest; all start with no data.
        categoryAdapters = new FavoriteBaseAdapter[]{
                new FavoriteTvAdapter(activity, null, spaceId, avatar, author),
                new FavoriteItemAdapter(activity, null, "12", spaceId, avatar, author),
                new FavoriteItemAdapter(activity, null, "13", spaceId, avatar, author),
                new FavoriteItemAdapter(activity, null, "1", spaceId, avatar, author)
        };
        // Tabs 0 and 3 use article adapters, and tabs 1 and 2 use recommend adapters.
        contentAdapters = new BeanListAdapter[]{
                new ArticleAdapter2(activity, null),
                new RecommendListAdapter(activity, "12", null),
                new RecommendListAdapter(activity, "13", null),
                new ArticleAdapter2(activity, null)
        };
    }

    private void initIntent() {
        spaceId = getIntent().getStringExtra("spaceid");
        // The key "avator" matches the extra written by start.
        avatar = getIntent().getStringExtra("avator");
        author = getIntent().getStringExtra("author");
        index = getIntent().getIntExtra("index", 0);
        logCurrentPage(pageTag = "TA创建的信息");
    }

    /**
     * 初始化顶部视图
     *
     * @param view
     */
    private void initHeader(View view) {
        contentLayout = view.findViewById(R.id.contentlayout);
        categoryList = (NoScrollListView) view.findViewById(R.id.categarylist);
        // Starts on tab 0's categories; onChoose swaps in the chosen tab's adapter.
        categoryList.setAdapter(categoryAdapters[0]);
        tipTitle = (TextView) view.findViewById(R.id.tiptitle);
        noContentView = (ViewGroup) view.findViewById(R.id.no_content_view);
        arrowView = (ImageView) view.findViewById(R.id.arrow_t);
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only the visible tab's flag; updateArrow then applies it to the list and
                // load-more.
                expanded[tabIndex] = !expanded[tabIndex];
                updateArrow(arrowView, expanded[tabIndex]);
            }
        });
        tipLayout = view.findViewById(R.id.tiplayout);
        // Uses the headerView field, which initViews assigns before calling initHeader; the header
        // stays hidden until a response arrives.
        headerView.setVisibility(View.GONE);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        /** 标题栏 **/
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        // Double-tap on the top bar jumps the list to the top.
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                listView.scrollTo(0, 0);
            }
        });
        topbar.init(activity);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        //绑定加载、刷新接口
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        listView = (ListView) findViewById(R.id.swipe_target);
        // Must be assigned before initHeader, which hides the header through this field.
        headerView = LayoutInflater.from(activity).inflate(R.layout.head_his, null);
        initHeader(headerView);
        // The header is added before setAdapter, as older Android versions require for ListView
        // headers.
        listView.addHeaderView(headerView);
        listView.setAdapter(contentAdapters[0]);
        // Starts the refresh indicator; the layout then calls onRefresh, which loads all four
        // tabs.
        swipeLayout.setRefreshing(true);
        /** 选项卡 **/
        chooseTab = (ChooseTabView) findViewById(R.id.choosetab);
        chooseTab.init(new String[]{"视频", "古琴曲", "古琴谱", "文章"}, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int index) {
                tabIndex = index;
                // Switching tabs changes nothing without a valid auth token.
                if (CommonUtil.isValidString(UserDao.getAuthToken(activity))) {
                    tipTitle.setText(tabTitles[tabIndex]);
                    categoryList.setAdapter(categoryAdapters[tabIndex]);
                    // updateArrow just below sets the adapter again: the tab's content adapter if
                    // expanded, an empty one if collapsed.
                    listView.setAdapter(contentAdapters[tabIndex]);
                    tipLayout.setVisibility(tabIndex == 0 ? View.GONE : View.VISIBLE);
                    updateArrow(arrowView, expanded[tabIndex]);
                    // Tab 0 leaves the empty view as it was; other tabs show it only after a
                    // handled response left their total at 0.
                    if (tabIndex != 0) {
                        if (loaded[tabIndex] && totalCounts[tabIndex] == 0) {
                            noContentView.setVisibility(View.VISIBLE);
                        } else {
                            noContentView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, index);
    }


    /**
     * 通过Intent启动
     *
     * @param context
     */
    public static void start(Context context, String spaceid, String avator, String author, int index) {
        Intent intent = new Intent(context, HisActivity.class);
        intent.putExtra("spaceid", spaceid);
        intent.putExtra("avator", avator);
        intent.putExtra("author", author);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Load-more continues only the visible tab.
        loadPage(tabIndex);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts every tab from page 1, sending four requests.
        refreshAll();
    }

    private void refreshAll() {
        resetTab0();
        resetTab1();
        resetTab2();
        resetTab3();
    }

    private void resetTab3() {
        pageNumbers[3] = 0;
        totalCounts[3] = 0;
        loadPage(3);
    }

    private void resetTab2() {
        pageNumbers[2] = 0;
        totalCounts[2] = 0;
        loadPage(2);
    }

    private void resetTab1() {
        pageNumbers[1] = 0;
        totalCounts[1] = 0;
        loadPage(1);
    }

    private void resetTab0() {
        pageNumbers[0] = 0;
        totalCounts[0] = 0;
        loadPage(0);
    }

    /**
     * 停止刷新和加载
     */
    private void stopLoading() {
        // Each state is checked first; after a refresh, the first of the four responses stops the
        // indicator and later ones find nothing to stop.
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void updateArrow(View arrowView, boolean isExpanded) {
        // The arrow turns 180 degrees when collapsed; the list then gets an empty video adapter so
        // only the header remains, and load-more is off.
        arrowView.setRotation(isExpanded ? 0 : 180);
        swipeLayout.setLoadMoreEnabled(isExpanded);
        listView.setAdapter(isExpanded ? contentAdapters[tabIndex] : new FavoriteTvAdapter(activity, null, null, null, null));
    }

    /**
     * 加载列表数据
     *
     * @param tabIndex
     */
    private void loadPage(final int tabIndex) {
        // Without a valid auth token the request is skipped and the indicators stop.
        if (!CommonUtil.isValidString(UserDao.getAuthToken(activity))) {
            stopLoading();
            return;
        }
        // End check per tab: with totalCounts 12 and 12 items held, no request is sent and the
        // finish toast shows.
        if (tabLists.get(tabIndex).size() >= totalCounts[tabIndex] && totalCounts[tabIndex] != 0) {
            stopLoading();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
        } else {
            String url = ApiUrls.appendUserParams(activity, ApiUrls.theirUrl());
            // The first load of tab 2, for example, appends modelid=49, page=1 and space_uid set
            // to spaceId.
            url += "&modelid=" + modelIds[tabIndex]
                    + "&page=" + (pageNumbers[tabIndex] + 1)
                    + "&space_uid=" + spaceId;
            LogUtils.log("url:" + url);
            // The tag, e.g. "2obtain", differs per tab, so the four refresh requests are kept
            // apart.
            activity.requestWithTag(url, new FileDownloader.DownloadCallback() {

                @Override
                public void onFailure(Exception e) {
                    stopLoading();
                    CommonUtil.showShortToast(activity, "更多创建的数据获取异常~");
                }

                @Override
                public void onResponse(String responseStr) throws Exception {
                    // The header appears with the first response from any tab.
                    headerView.setVisibility(View.VISIBLE);
                    stopLoading();
                    try {
                        // nextValue returns the top-level JSON value; if it is not an object the
                        // cast throws and the catch below handles it.
                        JSONObject object = (JSONObject) new JSONTokener(responseStr).nextValue();
                        if (object != null) {
                            // Category entries are read only with a tab's first page; optString
                            // fills missing fields with empty strings.
                            if (pageNumbers[tabIndex] == 0) {
                                ArrayList<CategoryBean> beans = new ArrayList<CategoryBean>();
                                JSONArray array = object.optJSONArray("category");
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.optJSONObject(i);
                                        if (jsonObject != null) {
                                            beans.add(new CategoryBean(jsonObject.optString("title"),
                                                    jsonObject.optString("icon"),
                                                    jsonObject.optString("num"),
                                                    jsonObject.optString("action"),
                                                    jsonObject.optString("modelid")
                                            ));
                                        }
                                    }
                                }
                                categoryAdapters[tabIndex].notifyDataSetChanged(beans);
                            }
                            String total = "";
                            ArrayList<ContentBean> contentBeans = new ArrayList<>();
                            // Tab 0 parses no items, so its content adapter gets an empty list and
                            // its total stays 0; tabs 1 and 2 use the content bean, and tab 3 uses
                            // the article bean.
                            switch (tabIndex) {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                    MineTabContentBean tabContentBean = new Gson().fromJson(responseStr, MineTabContentBean.class);
                                    if (tabContentBean != null) {
                                        contentBeans = tabContentBean.getLists();
                                        total = tabContentBean.getTotal();
                                    }
                                    break;
                                case 3:
                                    MineTabArticleBean articlesBean = new Gson().fromJson(responseStr, MineTabArticleBean.class);
                                    if (articlesBean != null) {
                                        contentBeans = articlesBean.getLists();
                                        total = articlesBean.getTotal();
                                    }
                                    break;
                            }
                            // For a non-empty page, the first page clears old items, then the
                            // items append and the page count and total update.
                            if (contentBeans != null && contentBeans.size() > 0) {
                                if (pageNumbers[tabIndex] == 0) {
                                    tabLists.get(tabIndex).clear();
                                }
                                tabLists.get(tabIndex).addAll(contentBeans);
                                pageNumbers[tabIndex]++;
                                totalCounts[tabIndex] = CommonUtil.parseIntSafe(total);
                                int selection = listView.getLastVisiblePosition();
                                contentAdapters[tabIndex].notifyDataSetChanged(tabLists.get(tabIndex));
                                // Scrolls only when the response is for the visible tab and is not
                                // its first page; selection was read before the update, and the
                                // list glides one row past it.
                                if (tabIndex == HisActivity.this.tabIndex && selection != -1 && selection <= tabLists.get(tabIndex).size()
                                        && pageNumbers[tabIndex] != 1) {
                                    listView.smoothScrollToPosition(selection + 1);
                                }
                            } else {
                                // On an empty result the adapter gets the parsed list, possibly
                                // null, while tabLists and the counters stay as they were.
                                contentAdapters[tabIndex].notifyDataSetChanged(contentBeans);
                            }
                        }
                        // The empty view follows this response only when it is for the visible tab
                        // and that tab is not 0.
                        if (HisActivity.this.tabIndex != 0 && tabIndex == HisActivity.this.tabIndex) {
                            if (totalCounts[HisActivity.this.tabIndex] == 0) {
                                noContentView.setVisibility(View.VISIBLE);
                            } else {
                                noContentView.setVisibility(View.GONE);
                            }
                        }
                        // Set even when the response held no object; a thrown parse error skips
                        // this line, so the tab stays not loaded.
                        loaded[tabIndex] = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, tabIndex + "obtain");
        }
    }

}
