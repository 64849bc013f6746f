/*
 * Lists the rank boards for one model id. Every refresh fetches the whole list through ModuleUrls
 * and swaps it into the RankAdapter. Load-more fetches nothing and only closes its spinner. The
 * top bar and page titles come from whether modelid is "13".
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.RankAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.score.index.RecommendBean;
import com.evtetro.dygq.request.ModuleUrls;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RankListActivty extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener {

    RankListActivty activity;

    SimpleTopbar topBar;
    SwipeToLoadLayout swipeLayout;
    ListView listView;
    RankAdapter adapter;
    String modelId;

    ArrayList<RecommendBean> dataList = new ArrayList<>();
    /**
     * Parses the body as a JSON array of RecommendBean and replaces dataList. The adapter is told
     * only when the list is non-empty, so an empty or null result leaves the previous rows on
     * screen. Both outcomes end the spinners first.
     */
    private FileDownloader.DownloadCallback callback = new FileDownloader.DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            stopRefreshing();
            CommonUtil.showShortToast(activity, "获取谱排行榜列表失败~");
        }

        @Override
        public void onResponse(String response) throws Exception {
            stopRefreshing();

            Type listType = new TypeToken<ArrayList<RecommendBean>>() {
            }.getType();
            dataList = new Gson().fromJson(response, listType);
            if (dataList != null && dataList.size() > 0) {
                adapter.notifyDataSetChanged(dataList);
            }
        }
    };

    /**
     * Any modelid other than "13" gets the second title.
     */
    private void initTitle() {//标题
        modelId = getIntent().getStringExtra("modelid");
        String title = "";
        if (modelId.equals("13")) {
            title = "谱排行榜列表";
        } else {
            title = "曲排行榜列表";
        }

        pageTitle = title;
        setPageTitle(pageTitle);
    }

    private void initViews() {
        topBar = (SimpleTopbar) findViewById(R.id.topbar);
        topBar.setTitle(modelId.equals("13") ? "古琴谱排行榜" : "古琴曲排行榜");
        topBar.init(activity);

        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);

        listView = (ListView) findViewById(R.id.swipe_target);
        // The adapter starts over the empty initial list and is handed each parsed list
        // afterwards.
        listView.setAdapter(adapter = new RankAdapter(activity, dataList));
    }

    /**
     * Only modelid is put into the intent.
     */
    public static void start(Context context, String modelid, String title) {
        Intent intent = new Intent(context, RankListActivty.class);
        intent.putExtra("modelid", modelid);
        context.startActivity(intent);
    }

    private void loadData() {
        ModuleUrls.fetchByModelId(activity, modelId, callback);
    }

    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranklist);
        // activity is set before initTitle and initViews, which pass it to the top bar and
        // adapter.
        activity = this;

        initTitle();
        initViews();

        // No request is started directly here; loading runs only through onRefresh.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so load-more only stops the spinner.
        stopRefreshing();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
