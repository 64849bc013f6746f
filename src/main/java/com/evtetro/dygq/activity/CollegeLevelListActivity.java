/*
 * Lists the song or score collections of one exam level and opens the chosen one. The model id,
 * column id, title and isScore flag come from the intent built by start. isScore picks which list
 * in the detail response is shown and which detail screen a click opens. The whole list comes from
 * one cached detail request made by loadData, so load-more only stops the spinner.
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
import com.evtetro.dygq.bean.gson.score.list.ScoreDataBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 单个级别的曲表或谱表
 */
public class CollegeLevelListActivity extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener {

    SimpleTopbar topbar;
    SwipeToLoadLayout swipeLayout;
    ListView listView;
    AlbumSongAdapter levelAdapter;
    CollegeLevelListActivity activity;
    String modelId, title, columnId;
    boolean isScore;//是否是谱表
    /**
     * Replaced by the response list rather than appended to; the adapter is told about each new
     * list through updateBeans.
     */
    ArrayList<ContentBean> contents = new ArrayList<>();

    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        swipeLayout = findViewById(R.id.swip_to_load);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        listView = findViewById(R.id.swipe_target);
        topbar.init(activity);
        // isScore must already be read from the intent here, since the adapter gets it at
        // construction.
        levelAdapter = new AlbumSongAdapter(this, contents, modelId, isScore);
        listView.setAdapter(levelAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both branches pass this screen's modelId with the item's title and id; the size
                // check skips clicks past the list.
                if (contents != null && i < contents.size()) {
                    if (isScore) {
                        ScorelistActivity.launch(activity, modelId, activity.contents.get(i).getTitle(), contents.get(i).getId());
                    } else {
                        SonglistActivity.start(activity, modelId, activity.contents.get(i).getTitle(), contents.get(i).getId());
                    }
                }
            }
        });
    }

    private void readIntentExtras() {
        modelId = getIntent().getStringExtra("modelid");
        title = getIntent().getStringExtra("title");
        // The extra named id becomes columnId, the key loadData requests with.
        columnId = getIntent().getStringExtra("id");
        isScore = getIntent().getBooleanExtra("isScore", false);
    }

    /**
     * @param isScore 是谱表还是曲表
     */
    public static void start(Context context, String modelid, String title, String id, boolean isScore) {
        Intent intent = new Intent(context, CollegeLevelListActivity.class);
        intent.putExtra("modelid", modelid);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("isScore", isScore);
        context.startActivity(intent);
    }


    private void loadData() {
        // Only onRefresh calls this, so the first load depends on the swipe layout calling
        // onRefresh after onCreate switches refreshing on.
        DetailApi.loadDetailCached(activity, modelId, columnId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
                CommonUtil.showShortToast(activity, "获取琴馆级别列表数据失败~");
            }

            @Override
            public void onResponse(String result) throws Exception {
                // Indicators stop before parsing, so they end even if the response cannot be
                // parsed.
                stopRefreshing();
                ScoreDataBean bean = new Gson().fromJson(result, ScoreDataBean.class);
                // Success needs an error field equal to "0"; otherwise the server's msg is toasted
                // when it is non-empty, and nothing else changes.
                if (bean != null && CommonUtil.isValidString(bean.getError()) && bean.getError().equals("0")) {
                    boolean hasNoContent = true;
                    ScorelistBean scorelistBean = bean.getData();
                    if (scorelistBean != null) {
                        ArrayList<ContentBean> beansArray;
                        if (isScore) {
                            beansArray = scorelistBean.getPudan_lists();
                        } else {
                            beansArray = scorelistBean.getQudan_lists();
                        }
                        // Only a non-empty list replaces contents and installs the double-tap
                        // scroll to top; an empty or null list leaves the previous items in place
                        // while the empty view is shown.
                        if (beansArray != null && beansArray.size() > 0) {
                            hasNoContent = false;
                            topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                @Override
                                public void onSlipeToTop() {
                                    listView.smoothScrollToPosition(0);
                                }
                            });
                            contents = beansArray;
                            levelAdapter.updateBeans(contents);
                        }
                    }
                    if (hasNoContent) {
                        showNoContentView();
                    } else {
                        hideNoContentView();
                    }
                } else if (bean != null && CommonUtil.isValidString(bean.getMsg())) {
                    CommonUtil.showShortToast(activity, bean.getMsg());
                }
            }
        });
    }


    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorelistlist);
        activity = this;
        readIntentExtras();
        initViews();
        swipeLayout.setRefreshing(true);
        pageTag = "考级:" + (isScore ? "谱" : "曲");
        logCurrentPage(pageTag);
    }

    @Override
    public void onLoadMore() {
        // Everything arrives in one request, so load-more has nothing to fetch and only stops the
        // indicators and reports the end.
        stopRefreshing();
        CommonUtil.showShortToast(activity, getString(R.string.finish));
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
