/*
 * Shows a paged list of items for one record named by two intent extras, with one of seven
 * adapters chosen by the model id. Pull-to-refresh resets paging and swipe-up asks for the next
 * page. Both go through loadPage, which builds the request URL, parses the JSON reply and merges
 * the list for that model id into the shared contents list given to the adapter. For model ids
 * "12" and "13" a local-file check posts messages back to messageHandler, which refreshes the
 * adapter. A broadcast receiver, registered in onCreate and unregistered in onDestroy, restarts
 * the refresh on some actions and dismisses the last dialog the adapters reported on others.
 */
package com.evtetro.dygq.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.live.LiveItemAdapterV2;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.SSAlbumAdapterV2;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.adapter.tv.list.TvColumnAdapterV2;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenContentDataBean;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Acts as both the load-more and the refresh listener of its swipe layout, so every list request
 * starts from onLoadMore or onRefresh.
 */
public class ZrContentlistActivity extends ImmesionThemeActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds this activity so the anonymous listeners, handler and receiver below can pass it as a
     * Context; it is set before readIntentExtras, which uses it for a toast.
     */
    ZrContentlistActivity activity;

    BackTitleTopbar topbar;
    TextView tipView;
    SwipeToLoadLayout swipeLayout;
    RecyclerView recyclerView;

    String zhengrenId, modelId;
    /**
     * Counts the pages already merged into contents; the request always asks for page + 1.
     */
    int page;

    /**
     * The extra keys here must match the ones read in readIntentExtras.
     */
    public static void start(Context ctx, String modelid, String zhengrenid) {
        Intent intent = new Intent(ctx, ZrContentlistActivity.class);
        intent.putExtra("modelid", modelid);
        intent.putExtra("zhengrenid", zhengrenid);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_zrcontentlist);
        // readIntentExtras may call finish(); returning then keeps initViews from running its
        // switch on a null modelId, which would throw.
        readIntentExtras();
        if (isFinishing()) return;
        initViews();
        registerActionReceiver();
        // Nothing else in onCreate calls loadPage, so the first page comes through the refresh
        // listener set in initViews.
        swipeLayout.setRefreshing(true);
        pageName = "琴人相关资源";
        ums("琴人相关资源");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onCreate returned early the receiver was never registered, and unregisterReceiver
        // would throw; the catch covers that case.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
    }

    private void readIntentExtras() {
        zhengrenId = getIntent().getStringExtra("zhengrenid");
        modelId = getIntent().getStringExtra("modelid");

        // Both ids are needed, since they go into the request URL and modelId picks the adapter.
        if (!CommonUtil.isValidString(zhengrenId) || !CommonUtil.isValidString(modelId)) {
            CommonUtil.showShortToast(activity, "琴人信息失败，请退出后重试！");
            finish();
        }
    }

    //--------------------------------------视图处理
    LiveItemAdapterV2 liveAdapter;
    TvColumnAdapterV2 tvColumnAdapter;
    TvSearchAdapterV2 tvSearchAdapter;
    SSAlbumAdapterV2 songAlbumAdapter, scoreAlbumAdapter;
    SongV1Adapter songAdapter;
    ScoreV1Adapter scoreAdapter;

    private void initViews() {
        topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);

        tipView = (TextView) findViewById(R.id.tip);

        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.content_layout);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) swipeLayout.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Each case here has a matching case in the response switch of loadPage, which calls
        // setNewData on the same adapter field, so a new model id must be added in both places.
        switch (modelId) {
            case "31":
                tvColumnAdapter = new TvColumnAdapterV2(activity, null);
                recyclerView.setAdapter(tvColumnAdapter);
                tipView.setText("视频");
                break;
            case "43":
                liveAdapter = new LiveItemAdapterV2(activity);
                recyclerView.setAdapter(liveAdapter);
                tipView.setText("视频");
                break;
            case "11":
                tvSearchAdapter = new TvSearchAdapterV2(activity);
                recyclerView.setAdapter(tvSearchAdapter);
                tvSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Guards against a click index beyond the current contents, for example
                        // while a refresh has just cleared the list.
                        if (contents == null || i >= contents.size())
                            return;
                        TvActivity.launch(activity, contents.get(i).getId());
                    }
                });
                tipView.setText("视频");
                break;
            case "48":
                songAlbumAdapter = new SSAlbumAdapterV2(activity, null, false);
                recyclerView.setAdapter(songAlbumAdapter);
                tipView.setText("古琴曲");
                break;
            case "49":
                scoreAlbumAdapter = new SSAlbumAdapterV2(activity, null, true);
                recyclerView.setAdapter(scoreAlbumAdapter);
                tipView.setText("古琴谱");
                break;
            case "12":
                songAdapter = new SongV1Adapter(activity, dialogListener);
                recyclerView.setAdapter(songAdapter);
                tipView.setText("古琴曲");
                break;
            case "13":
                scoreAdapter = new ScoreV1Adapter(activity, dialogListener);
                recyclerView.setAdapter(scoreAdapter);
                tipView.setText("古琴谱");
                break;
        }
    }

    //数据加载
    private RankView.OnDialogListener dialogListener = new RankView.OnDialogListener() {
        @Override
        public void onDialog(AlertDialog dialog) {
            alertDialog = dialog;
        }
    };

    /**
     * One list shared by whichever adapter is in use; appendContents changes it in place and each
     * response passes it again through setNewData.
     */
    ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * Set once a response brings an empty or missing list, and cleared only by onRefresh.
     */
    boolean noMoreData = false;

    private void loadPage() {
        // The first page is always requested; later pages stop with a toast once the end has been
        // reached.
        if (page != 0 && noMoreData) {
            CommonUtil.showShortToast(activity, getString(R.string.finish));
            stopRefreshing();
            return;
        }
        // With page 0 this asks for page=1, and with 15 items per page the next load asks for
        // page=2.
        String url = ApiUrls.appendUserParams(activity, ApiUrls.zrListUrl()) + "&page=" + (page + 1);
        url = url + "&modelid=" + modelId + "&id=" + zhengrenId + "&num=15";
        LogUtils.log("url:" + url);
        httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
            }

            @Override
            public void onResponse(String response) throws Exception {
                // Stops both spinners before parsing, so they end even if fromJson throws.
                stopRefreshing();

                ZhengrenContentDataBean dataBean = new Gson().fromJson(response, ZhengrenContentDataBean.class);
                // Only an error value of "0" counts as success; any other reply shows the server
                // message when there is one, or a fixed message.
                if (dataBean != null && "0".equals(dataBean.getError())) {

                    switch (modelId) {
                        case "11":
                            ArrayList<ContentBean> lists = dataBean.getLists_11();
                            appendContents(lists);
                            tvSearchAdapter.setNewData(contents);
                            break;
                        case "43":
                            ArrayList<ContentBean> lists2 = dataBean.getLists_43();
                            appendContents(lists2);
                            liveAdapter.setNewData(contents);
                            break;
                        case "31":
                            ArrayList<ContentBean> lists3 = dataBean.getLists_31();
                            appendContents(lists3);
                            tvColumnAdapter.setNewData(contents);
                            break;
                        case "48":
                            ArrayList<ContentBean> lists4 = dataBean.getLists_48();
                            appendContents(lists4);
                            songAlbumAdapter.setNewData(contents);
                            break;
                        case "49":
                            ArrayList<ContentBean> lists5 = dataBean.getLists_49();
                            appendContents(lists5);
                            scoreAlbumAdapter.setNewData(contents);
                            break;
                        case "12":
                            ArrayList<ContentBean> lists52 = dataBean.getLists_12();
                            appendContents(lists52);
                            songAdapter.setNewData(contents);
                            // Starts a background check of which items exist locally; its results
                            // arrive as messages on messageHandler.
                            DownloadHelper.checkLocalFilesAsync(activity, "12", contents, 3, messageHandler);
                            break;
                        case "13":
                            ArrayList<ContentBean> lists6 = dataBean.getLists_13();
                            appendContents(lists6);
                            scoreAdapter.setNewData(contents);
                            DownloadHelper.checkLocalFilesAsync(activity, "13", contents, 2, messageHandler);
                            break;
                    }
                } else {
                    if (dataBean != null && CommonUtil.isValidString(dataBean.getMsg())) {
                        CommonUtil.showShortToast(activity, dataBean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "获取琴人数据列表失败！");
                    }
                }
            }
        });
    }

    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    /**
     * Example: a refresh leaves page at 0, so contents is cleared, 15 new items are added and page
     * becomes 1. A later empty reply sets noMoreData and leaves page at 1, so the next load-more
     * only shows the toast and sends no request.
     */
    private void appendContents(ArrayList<ContentBean> newDatas) {
        if (page == 0 && contents != null) {
            contents.clear();
        }
        if (newDatas == null || newDatas.size() == 0) {
            noMoreData = true;
        } else {
            contents.addAll(newDatas);
            page++;
        }
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    @Override
    public void onRefresh() {
        // Resetting both fields makes loadPage fetch the first page and makes appendContents clear
        // the old items.
        noMoreData = false;
        page = 0;
        loadPage();
    }

    /**
     * Receives the results of checkLocalFilesAsync; only model ids "13" and "12" start that check,
     * so other ids are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (modelId.equals("13")) {
                DownloadHelper.refreshQuickAdapterList(msg, contents, scoreAdapter);
            } else if (modelId.equals("12")) {
                DownloadHelper.refreshQuickAdapterList(msg, contents, songAdapter);
            }
        }
    };

    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DOWNLOAD_SUCCESS":
                case "DELETE_LOCAL":
                case "LOGIN_SUCCESS":
                case "PAY_SUCCESS":
                case "USER_EXIST":
                    // Starting the refresh animation goes through onRefresh, which reloads from
                    // the first page so the list reflects the changed state.
                    swipeLayout.setRefreshing(true);
                    break;
                case "ADDTO_NEW_SONGLIST":
                case "ADDTO_NEW_SCORELIST":
                    // The dialog is only set through dialogListener, so for model ids without the
                    // song or score adapters it stays null and nothing is dismissed.
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * The actions added here are the ones the receiver handles; an action added to one place and
     * not the other is either never delivered or ignored.
     */
    public void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ADDTO_NEW_SONGLIST");
        intentFilter.addAction("ADDTO_NEW_SCORELIST");
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        intentFilter.addAction("DELETE_LOCAL");
        intentFilter.addAction("DOWNLOAD_SUCCESS");
        registerReceiver(actionReceiver, intentFilter);
    }
}
