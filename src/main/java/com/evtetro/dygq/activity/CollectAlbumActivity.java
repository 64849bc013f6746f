/*
 * Shows one user's collected or subscribed items of a single model type and opens each item's
 * detail screen. The model id from the intent decides the title, which of three adapters backs the
 * list, which adapter receives new data and where a click leads, so those switches must stay in
 * step. loadData fetches the list for the model and optional space uid, parses it with Gson and
 * toggles the empty view. It runs once in onCreate and again whenever the receiver registered
 * there gets one of five broadcasts.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.mine.ArticleAdapter2;
import com.evtetro.dygq.adapter.mine.TvCollectAdapter;
import com.evtetro.dygq.adapter.score.ScoreListSmallAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 我的收藏的文章、曲单、谱单列表
 */
public class CollectAlbumActivity extends ImmesionThemeActivity {

    SimpleTopbar topbar;
    CollectAlbumActivity activity;
    ListView listView;
    ScoreListSmallAdapter scoreAdapter;
    /**
     * Replaced, never appended to, on each response that carries a list; stays null until the
     * first such response.
     */
    ArrayList<ContentBean> contents;
    /**
     * spaceUid and author are set only by startWithAuthor; through startWithModel both stay null,
     * so the request has no space uid and the title uses 我.
     */
    String modelId, spaceUid, author;//1-文章， 31-视频栏目， 46-曲单， 47-谱单， 48-电台， 49-曲谱专栏
    TvCollectAdapter subscribeAdapter;
    ArticleAdapter2 collectAdapter;
    /**
     * Every listed action leads to the same full reload; any other action falls through the switch
     * and is ignored.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DELETE_COLLECT"://删除收藏后也刷新列表
                case "ADD_COLLECT"://新增收藏后也刷新列表
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "USER_EXIST":
                    loadData();//刷新收藏列表
                    break;
            }
        }
    };

    /**
     * Adding an action here only has an effect if refreshReceiver also has a case for it;
     * unregistered again in onDestroy.
     */
    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DELETE_COLLECT");
        filter.addAction("ADD_COLLECT");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitity_collectalbum);
        activity = this;
        // Extras must be read before initViews switches on modelId, and the adapters must exist
        // before loadData's callback updates them.
        readIntentExtras();
        initViews();
        loadData();
        registerRefreshReceiver();
        // This replaces the tag built in initViews, so the page is always logged under this fixed
        // name.
        pageTag = "我的收藏、订阅列表";
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed so teardown still completes.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
    }

    private void readIntentExtras() {
        modelId = getIntent().getStringExtra("modelid");
        spaceUid = getIntent().getStringExtra("space_uid");
        author = getIntent().getStringExtra("author");
    }

    /**
     * The title joins an owner word and a model label: with author "A" and model "46" it is A收藏的曲单
     * and the tag is 收藏的曲单:TA. Without an author it starts with 我, and an unlisted model id leaves
     * the label empty.
     */
    private void initViews() {
        topbar = findViewById(R.id.topbar);
        String ta = "我";
        boolean isUid = CommonUtil.isValidString(author);
        if (isUid) {
            ta = author;
        }
        String tag = "";
        switch (modelId) {
            case "1"://文章收藏
                tag = "收藏的文章";
                break;
            case "31"://视频栏目订阅
                tag = "订阅的视频栏目";
                break;
            case "46"://曲单收藏
                tag = "收藏的曲单";
                break;
            case "47":
                tag = "收藏的谱单";
                break;
            case "48":
                tag = "订阅的电台";
                break;
            case "49":
                tag = "订阅的曲谱专栏";
                break;
        }
        String title = ta + tag;
        pageTag = tag + ":" + (isUid ? "TA" : ta);
        topbar.init(activity);
        topbar.setTitle(title);
        listView = findViewById(R.id.listview);
        // Models 1 and 31 get their own adapters; every other id shares the score-list adapter,
        // which also receives modelId. Only the chosen adapter field is set.
        switch (modelId) {
            case "1"://文章收藏
                collectAdapter = new ArticleAdapter2(activity, contents);
                listView.setAdapter(collectAdapter);
                break;
            case "31"://视频栏目订阅
                subscribeAdapter = new TvCollectAdapter(activity, contents);
                listView.setAdapter(subscribeAdapter);
                break;
            default:
                scoreAdapter = new ScoreListSmallAdapter(activity, contents, false, modelId);
                listView.setAdapter(scoreAdapter);
                break;
        }

        //列表项点击跳转详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The size check skips clicks before any list has arrived or past its end; ids
                // without a case do nothing.
                if (contents != null && i < contents.size()) {
                    ContentBean bean = contents.get(i);
                    switch (modelId) {
                        case "1"://文章收藏
                            WebViewActivity.startWithShare(activity, bean.getUrl(), bean.getTitle(),
                                    new ShareHelper.ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getDescription()));
                            break;
                        case "46"://曲单详情
                        case "48"://电台详情
                            SonglistActivity.start(activity, modelId, bean.getTitle(), bean.getId());
                            break;
                        case "47"://谱单详情
                        case "49"://曲谱专栏详情
                            ScorelistActivity.launch(activity, modelId, bean.getTitle(), bean.getId());
                            break;
                        case "31"://跳转到视频栏目
                            TvcolumnActivity.start(activity, bean.getTitle(), bean.getId());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 启动自己的收藏列表
     */
    public static void startWithModel(BaseActivity context, String type) {
        Intent intent = new Intent(context, CollectAlbumActivity.class);
        intent.putExtra("modelid", type);
        context.startActivity(intent);
    }

    /**
     * 启动别人的收藏列表
     */
    public static void startWithAuthor(BaseActivity context, String type, String spaceUid, String author) {
        Intent intent = new Intent(context, CollectAlbumActivity.class);
        intent.putExtra("modelid", type);
        intent.putExtra("space_uid", spaceUid);
        intent.putExtra("author", author);
        context.startActivity(intent);
    }


    /**
     * 加载数据
     */
    private void loadData() {
        FollowCollectApi.loadSpaceContents(activity, modelId, spaceUid, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // Only a toast; the shown list and the empty view are left as they were.
                CommonUtil.showShortToast(activity, "获取数据异常~");
            }

            @Override
            public void onResponse(String result) throws Exception {
                ContentlistListBean bean = new Gson().fromJson(result, ContentlistListBean.class);
                // A null bean or null list keeps the old contents but shows the empty view; an
                // empty list is still handed to the adapter first.
                boolean hasNoContent = true;
                if (bean != null && bean.getLists() != null) {
                    contents = bean.getLists();
                    hasNoContent = !(contents != null && contents.size() > 0);
                    // Must pick the same adapter initViews created for this modelId, since the
                    // other adapter fields are null.
                    switch (modelId) {
                        case "1"://文章收藏
                            collectAdapter.notifyDataSetChanged(contents);
                            break;
                        case "31"://视频栏目订阅
                            subscribeAdapter.notifyDataSetChanged(contents);
                            break;
                        default:
                            scoreAdapter.setItems(contents);
                            break;
                    }
                }
                if (hasNoContent) {//没有请求到你想要的数据
                    showNoContentView();
                } else {
                    hideNoContentView();
                }
            }
        });
    }

}
