/*
 * Shows a paged grid of exam colleges for songs or scores and opens a college's level list on tap.
 * Pages are fetched one at a time by loadNextPage, with page as the number of pages already loaded
 * and totalCount as the server's total. Refresh resets both counters to start over, and load-more
 * asks for the next page. A tapped college's title and id go to CollegeLevelListActivity together
 * with this screen's modelId and isScore.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.ContentGridAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.request.ContentListUrls;
import com.evtetro.dygq.ui.gridlistview.HeaderGridView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 曲考级、谱考级
 */
public class CollegeListActivity extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener {

    SimpleTopbar topbar;
    SwipeToLoadLayout swipeLayout;
    HeaderGridView gridView;
    ContentGridAdapter gridAdapter;
    CollegeListActivity activity;
    String modelId, title;
    boolean isScore;//是否是谱学院
    ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * page counts loaded pages, so the next request asks for page + 1; a totalCount of 0 means the
     * total is not yet known.
     */
    int page = 0, totalCount = 0;

    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.init(activity);
        swipeLayout = findViewById(R.id.swip_to_load);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        gridView = findViewById(R.id.swipe_target);
        gridAdapter = new ContentGridAdapter(this, contents, modelId);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (contents != null && position < contents.size()) {
                    ContentBean contentBean = contents.get(position);
                    // Items without a title are not opened.
                    if (contentBean != null && CommonUtil.isValidString(contentBean.getTitle())) {
                        CollegeLevelListActivity.start(activity, modelId, contentBean.getTitle(), contentBean.getId(), isScore);
                    }
                }
            }
        });
    }

    private void readIntentExtras() {
        modelId = getIntent().getStringExtra("modelid");
        title = getIntent().getStringExtra("title");
        // The field's current value, false at this point, is the fallback when the extra is
        // missing.
        isScore = getIntent().getBooleanExtra("isScore", isScore);
        String tag;
        if (isScore) {
            tag = "谱考级学院";
        } else {
            tag = "曲考级学院";
        }
        // The page is logged here, before any view exists, under a tag chosen by isScore.
        pageTag = tag;
        logCurrentPage(tag);
    }

    public static void start(Context context, String modelid, String title, boolean isScore) {
        Intent intent = new Intent(context, CollegeListActivity.class);
        intent.putExtra("modelid", modelid);
        intent.putExtra("title", title);
        intent.putExtra("isScore", isScore);
        context.startActivity(intent);
    }


    /**
     * 加载列表的下一页
     */
    private void loadNextPage() {
        // With totalCount 25 and 20 items loaded after two pages, page 3 is requested; at 25 items
        // the else branch ends loading. A total of 0 always allows a request.
        if (contents.size() < totalCount || totalCount == 0) {
            ContentListUrls.fetchByTag(activity, modelId, null, page + 1, null, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    stopRefreshing();
                    CommonUtil.showShortToast(activity, "获取考级琴馆列表数据失败~");
                }

                @Override
                public void onResponse(String result) throws Exception {
                    stopRefreshing();
                    ContentlistListBean bean = new Gson().fromJson(result, ContentlistListBean.class);
                    // A response without a total string, or with an empty list, leaves page
                    // unchanged, so the next load asks for the same page again.
                    if (bean != null && CommonUtil.isValidString(bean.getTotal())) {
                        ArrayList<ContentBean> firstPage = bean.getLists();
                        if (firstPage != null && firstPage.size() > 0) {
                            topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                @Override
                                public void onSlipeToTop() {
                                    gridView.smoothScrollToPosition(0);
                                }
                            });
                            totalCount = CommonUtil.parseIntSafe(bean.getTotal());
                            // The first page replaces contents, which drops old items after a
                            // refresh; later pages are appended.
                            if (page == 0) {
                                contents = firstPage;
                            } else {
                                contents.addAll(firstPage);
                            }
                            // The last visible position is read before the adapter update; on
                            // later pages, unless it is 0, the grid then scrolls one item past it
                            // toward the new items.
                            int position = gridView.getLastVisiblePosition();
                            gridAdapter.updateBeans(contents);
                            if (position != 0 && page != 0) {
                                gridView.smoothScrollToPosition(position + 1);
                            }
                            // Advances only after a non-empty page has been shown.
                            page++;
                        }
                    }
                }
            });
        } else {
            stopRefreshing();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
        }
    }


    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collegelist);
        activity = this;
        readIntentExtras();
        initViews();
        // Loading is not started here; it runs through onRefresh when the swipe layout reports a
        // refresh.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        // Resetting both counters lets loadNextPage's check pass and request page 1, whose items
        // replace the list.
        page = 0;
        totalCount = 0;
        loadNextPage();
    }
}
