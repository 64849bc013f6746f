/*
 * Shows a paged, pull-to-refresh list of content items for one model id, with a header holding tag
 * filters and a hottest/newest sort toggle. start() passes the model id, title and isScore flag in
 * the intent, and onCreate reads them before building the views. A refresh, a tag tap or a sort
 * change goes through reload(), which resets paging before loadData(); load-more calls loadData()
 * directly so the next page is appended. The network callback merges the page into contents,
 * advances page, updates the tag grid, and finishLoading() stops both spinners and shows the
 * header.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.score.ScoreListBigAdapter;
import com.evtetro.dygq.adapter.score.TagAdapter2;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.request.ContentListUrls;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ScorelistListActivity extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener {
    SimpleTopbar topbar;
    SwipeToLoadLayout swipeToLoadLayout;
    ListView listView;
    ScoreListBigAdapter adapter;
    /**
     * Shared with the adapter: the first page replaces this list with the response's own list, and
     * later pages are appended to it.
     */
    ArrayList<ContentBean> contents = new ArrayList<>();

    ScorelistListActivity activity;
    String modelId;
    String tagId;
    String order;

    TagAdapter2 tagAdapter;

    NoScrollGridView tagGrid;
    ArrayList<TagBean> tags = new ArrayList<>();
    int selectedTag;

    /*以下是指向两个排序view的引用变量*/
    View hotestView;
    View newestView;

    String title;
    boolean isScore; //是否为谱单(非曲单)

    int page = 0; // 已加载的页数
    int total = 0; // 数据总数
    View headerView;

    /**
     * Marks exactly one of the two sort views as selected, so the header always matches the order
     * parameter sent with the next request.
     */
    private void selectSort(boolean hot) {
        order = hot? "hits": null;
        hotestView.setSelected(hot);
        newestView.setSelected(!hot);
    }

    /***
     * 初始化列表头部: 标签和排序
     */
    private void initHeader(View headerview) {
        tagGrid = (NoScrollGridView) headerview.findViewById(R.id.taglist);
        tagAdapter = new TagAdapter2(activity, tags);
        tagGrid.setAdapter(tagAdapter);
        tagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside the current tag list are ignored, so a tap can never index
                // past the end of tags.
                if(tags!=null && position<tags.size()) {
                    selectedTag = position;
                    tagAdapter.notifyDataSetChanged(position);
                    // The new tag filter needs a fresh first page, so reload() clears paging
                    // instead of appending to the old results.
                    tagId = tags.get(position).getId();
                    reload();
                }
            }
        });
        /*排序: 最热传hits, 最新不传排序参数*/
        hotestView = headerview.findViewById(R.id.hotest);
        newestView = headerview.findViewById(R.id.newest);
        hotestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSort(true);
                reload();
            }
        });
        newestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSort(false);
                reload();
            }
        });
        // Hottest is the default, so the first request after the header is built already sends the
        // hits order.
        selectSort(true);
    }

    public static void start(Context context, String modelid, String title, boolean isScore) {
        Intent intent = new Intent(context, ScorelistListActivity.class);
        intent.putExtra("modelid", modelid);
        intent.putExtra("title", title);
        intent.putExtra("isScore", isScore);
        context.startActivity(intent);
    }

    private void loadData() {
        // total is 0 until a response has been parsed or after reload(), so the first request
        // always goes out; for example, with total 45 and 45 items loaded, only the finished toast
        // is shown.
        if((contents.size() >= total) && total!=0) { // 已加载全部数据
            finishLoading();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
            return ;
        }

        // page counts pages already loaded, so page 0 requests page 1 and page 2 requests page 3.
        ContentListUrls.fetchByTag(activity, modelId, tagId, page+1, order, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception err) {
                // Spinners are stopped on failure too, otherwise the layout would stay in its
                // loading state.
                finishLoading();
                CommonUtil.showShortToast(activity, "获取谱单列表数据失败~");
            }

            @Override
            public void onResponse(String respStr) throws Exception {
                finishLoading();
                ContentlistListBean bean = new Gson().fromJson(respStr,ContentlistListBean.class);
                if (bean == null) return ;
                // A response without a valid total leaves the list, page and total unchanged.
                if (!CommonUtil.isValidString(bean.getTotal())) return;
                ArrayList<ContentBean> pageItems = bean.getLists();
                // An empty first page clears the whole list, an empty later page keeps it, and page
                // does not advance.
                if(pageItems==null || pageItems.size()<=0) {
                    if(page == 0) {
                        contents = new ArrayList<>();
                        adapter.setItems(contents);
                    }
                    return ;
                }

                topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                    @Override
                    public void onSlipeToTop() {
                        listView.smoothScrollToPosition(0);
                    }
                });
                // total only changes after a non-empty page, and it is what the next loadData()
                // compares contents.size() against.
                total = CommonUtil.parseIntSafe(bean.getTotal());

                if(page == 0) contents = pageItems;
                else contents.addAll(pageItems);
                // The last visible position is read before setItems so the list can scroll one row
                // past it, onto the first appended item.
                int lastpos = listView.getLastVisiblePosition();
                adapter.setItems(contents);
                // 第一次(page==0)不需要滚动
                if(lastpos!=0 && page!=0)
                    listView.smoothScrollToPosition(lastpos+1);

                // page advances only after a non-empty page, so an empty response makes the next
                // load-more request the same page again.
                page++;
                ArrayList<TagBean> records = bean.getTags();
                // With no tags in the response the grid is hidden; otherwise tags is replaced so
                // the click handler indexes the same list the adapter shows.
                if(records==null || records.size()==0) {
                    tagGrid.setVisibility(View.GONE);
                }else {
                    tagGrid.setVisibility(View.VISIBLE);
                    tags = records;
                    tagAdapter.notifyDataSetChanged(records);
                }
            }
        });
    }

    /**
     * 重置分页并重新加载
     */
    private void reload() {
        // Resetting total to 0 skips the all-loaded check, so a reload always sends a request even
        // when the old list was complete.
        page = 0;
        total = 0;
        loadData();
    }

    private void initView() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        listView = (ListView) findViewById(R.id.swipe_target);
        topbar.init(activity);

        LayoutInflater inflater = LayoutInflater.from(this);
        headerView = inflater.inflate(R.layout.head_activity_scorelistlist, null);
        initHeader(headerView);
        // The header is added before setAdapter because older Android versions of ListView require
        // that order.
        listView.addHeaderView(headerView);

        adapter = new ScoreListBigAdapter(this, contents, modelId, isScore);
        listView.setAdapter(adapter);
        // The header stays hidden until finishLoading() runs after the first response or failure.
        headerView.setVisibility(View.GONE);
    }

    private void initData() {
        Intent intent = getIntent();
        modelId = intent.getStringExtra("modelid");
        title = intent.getStringExtra("title");
        // isScore is assigned inside this expression and also picks the page name; initView
        // depends on it, on modelId and on title, so initData must run first.
        setPageName(pageName = ((isScore=intent.getBooleanExtra("isScore", false))?"谱单列表": "曲单列表"));
    }

    private void finishLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorelistlist);
        // activity must be set before initView, because initHeader passes it to the tag adapter.
        activity = this;
        initData();
        initView();
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // The header is hidden again while the reload is in progress and reappears in
        // finishLoading().
        headerView.setVisibility(View.GONE);
        reload();
    }
}
