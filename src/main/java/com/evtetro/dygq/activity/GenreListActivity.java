/*
 * Shows one paged recommendation list for a genre and opens the chosen entry's list screen on tap.
 * start packs the genre keys into Intent extras, and initData reads them back in onCreate.
 * initViews then builds the list around the shared contents list. Pull-to-refresh resets page and
 * totalCount before calling loadList, while load-more calls loadList as it stands; each response
 * either replaces contents (first page) or appends to it, then hands it to the adapter and
 * advances page.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.AlbumSongAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.recommend.RecommendListBean;
import com.evtetro.dygq.request.ReplyUrls;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 流派推荐列表
 */
public class GenreListActivity extends ImmesionThemeActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Held so anonymous callbacks can pass this screen as a Context.
     */
    GenreListActivity activity;

    SimpleTopbar topbar;
    String modelId;
    String title;
    AlbumSongAdapter adapter;
    ArrayList<ContentBean> contents = new ArrayList<>();
    ListView listView;
    /**
     * Number of pages loaded so far; loadList requests page + 1, and the response raises it only
     * when it carried items.
     */
    int page = 0;
    /**
     * Total reported by the server; while it is 0 the end check in loadList never stops a request.
     */
    int totalCount = 0;
    SwipeToLoadLayout swipeLayout;
    /**
     * 是否是谱流派，true：谱流派；false：曲流派
     */
    boolean isScore;

    /**
     * 流派ID
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generlist);
        activity = this;

        /** 初始化 **/
        initData();
        initViews();
        // Turns on the refresh indicator; the layout then calls onRefresh, bound in initViews,
        // which loads the first page.
        swipeLayout.setRefreshing(true);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.setTitle(title);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        //绑定加载、刷新接口
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        listView = (ListView) findViewById(R.id.swipe_target);
        topbar.init(activity);
        // The adapter starts with this contents instance; the first response swaps contents for a
        // new list, so updateBeans is what keeps adapter and click handler on the same data.
        listView.setAdapter(adapter = new AlbumSongAdapter(this, contents, modelId, isScore));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check keeps a click from indexing past the list; entries without a
                // usable title are ignored.
                if (contents != null && position < contents.size()) {
                    ContentBean songBean = contents.get(position);
                    if (songBean == null || !CommonUtil.isValidString(songBean.getTitle())) {
                        return;
                    }
                    // isScore picks which screen opens; both get the entry's model id, title and
                    // id.
                    if (isScore) {
                        ScorelistActivity.launch(activity, songBean.getModelid(), songBean.getTitle(), songBean.getId());
                    } else {
                        SonglistActivity.start(activity, songBean.getModelid(), songBean.getTitle(), songBean.getId());
                    }

                }
            }
        });
    }

    /**
     * 接收參數
     */
    private void initData() {
        modelId = getIntent().getStringExtra("modelid");
        title = getIntent().getStringExtra("title");
        isScore = getIntent().getBooleanExtra("isScore", false);
        id = getIntent().getStringExtra("id");
        // The page name is built from isScore, e.g. true gives "谱流派推荐列表".
        setPageName(pageName = (isScore ? "谱流派" : "曲流派") + "推荐列表");

    }

    /**
     * 通过Intent启动
     *
     * @param context
     */
    public static void start(Context context, String modelid, String id, String title, boolean isScore) {
        // Extra keys match the ones initData reads; arguments come in the order modelid, id,
        // title.
        Intent intent = new Intent(context, GenreListActivity.class);
        intent.putExtra("modelid", modelid);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("isScore", isScore);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        loadList();
    }

    @Override
    public void onRefresh() {
        // Resetting both makes the end check in loadList fail, so page 1 is requested; contents is
        // replaced only once that response arrives.
        page = 0;
        totalCount = 0;
        loadList();
    }

    /**
     * 加载列表
     */
    private void loadList() {
        // End check: with totalCount 25 and 25 items held, no request is sent and the finish toast
        // shows.
        if (contents.size() >= totalCount && totalCount != 0) {
            stopLoading();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
        } else
            ReplyUrls.fetchPagedList(activity, id, modelId, page + 1, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    stopLoading();
                    CommonUtil.showShortToast(activity, "获取流派推荐列表数据失败~");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    // Indicators stop first, whatever the parse below yields.
                    stopLoading();
                    RecommendListBean recommendListBean = new Gson().fromJson(response, RecommendListBean.class);
                    if (recommendListBean != null) {
                        totalCount = CommonUtil.parseIntSafe(recommendListBean.getTotal());
                        ArrayList<ContentBean> beans = recommendListBean.getLists();
                        // An empty page returns before page is raised, so the next load asks for
                        // the same page again.
                        if (beans == null || beans.size() <= 0) {
                            return;
                        }
                        // Double-tap on the top bar scrolls to the top; the listener is set again
                        // on each non-empty response.
                        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                            @Override
                            public void onSlipeToTop() {
                                listView.smoothScrollToPosition(0);
                            }
                        });
                        totalCount = CommonUtil.parseIntSafe(recommendListBean.getTotal());
                        // The first page replaces the list, so a refresh drops old entries; later
                        // pages append.
                        if (page == 0) {
                            contents = beans;
                        } else {
                            contents.addAll(beans);
                        }
                        // The last visible row is read before the adapter update; on later pages
                        // the list glides one row past it so the new rows come into view.
                        int selection = listView.getLastVisiblePosition();
                        adapter.updateBeans(contents);
                        if (selection != 0 && page != 0) {
                            listView.smoothScrollToPosition(selection + 1);
                        }
                        page++;
                    }

                }
            });
    }

    /**
     * 停止刷新和加载
     */
    private void stopLoading() {
        // 结束刷新
        swipeLayout.setRefreshing(false);
        // 结束加载
        swipeLayout.setLoadingMore(false);
    }

}
