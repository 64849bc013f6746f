/*
 * Shows one leaderboard's detail page: a header with a blurred cover, title and item count above a
 * pull-to-refresh list. The intent's modelid picks the header layout, the adapter and how data
 * loads. For "12" one request fills the whole list. Every other id pages through results until 30
 * items are loaded. Responses replace or extend dataList and push it into the active adapter.
 * Handler messages record a scroll baseline and refresh download marks, and broadcasts update
 * those marks. The scroll listener uses the baseline to fade in the top bar background and to swap
 * the top bar title.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.score.NewScoreAdapter;
import com.evtetro.dygq.adapter.score.RankScoreAdapter;
import com.evtetro.dygq.adapter.song.RankSonglistAdapter;
import com.evtetro.dygq.adapter.song.SongAdapter2;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.recommend.RecommendListBean;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.moudle.music.MusicEvent;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.ReplyUrls;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankActivity extends ImmesionTransActivity implements OnRefreshListener, OnLoadMoreListener {

    RankActivity activity;
    BackMoreMusicTopbar topBar;
    ImageView topBgView;
    ImageView bgView;
    View headView;
    ListView listView;
    TextView titleView;//排行榜标题
    int topBarHeight;
    View thumbContainer;
    private ImageView thumbView;
    private int thumbMargin;
    TextView countView;//歌谱数量
    NewScoreAdapter scoreListAdapter;
    SongAdapter2 songDialogAdapter;
    RankSonglistAdapter songListAdapter;
    RankScoreAdapter scoreGridAdapter;
    int itemHeight;
    SwipeToLoadLayout swipeLayout;
    TextView subtitleView;
    String title;
    String contentId;
    String modelId;
    String url;
    String thumbUrl;
    private BlurImageLoader blurHelper;
    private BlurImageLoader topBlurHelper;
    private Dialog dialog;
    ArrayList<ContentBean> dataList = new ArrayList<>();

    /**
     * -1 means no baseline yet; the first message 1 after a response stores the list's last
     * visible position here, and the scroll fade is measured from it.
     */
    int lastVisiblePosition = -1;
    /**
     * Capped at 30 once a non-empty page arrives; 0 forces the next loadData to fetch.
     */
    int totalCount = 0;
    /**
     * Number of non-empty pages appended since the last refresh; the next request asks for page
     * pageIndex + 1.
     */
    int pageIndex = 0;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Case 1 comes from loadData after each response; case 2 is the code passed to
            // checkLocalFilesAsync for model "13" and case 3 the one passed for model "12", so
            // each refreshes the adapter that shows that list.
            switch (msg.what) {
                case 1:
                    // Only the first message 1 sets the baseline, so later pages do not move it.
                    if (lastVisiblePosition == -1) {
                        lastVisiblePosition = listView.getLastVisiblePosition();
                    }
                    break;
                case 2:
                    DownloadHelper.refreshCustomAdapter(msg, dataList, scoreListAdapter);
                    break;
                case 3:
                    DownloadHelper.refreshCustomAdapter(msg, dataList, songDialogAdapter);
                    break;
            }
        }
    };
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Download and delete broadcasts set the download mark on a matching row; the add
            // broadcast only closes the dialog an adapter last reported through onDialog.
            switch (action) {
                case "DOWNLOAD_SUCCESS"://下载完成
                    updateDownloadStatus(intent, true);
                    break;
                case "DELETE_LOCAL"://删除完成
                    updateDownloadStatus(intent, false);
                    break;
                case "ADDTO_NEW_SCORELIST"://新添加进来曲谱或者电台
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };


    /**
     * Acts only when both this page and the broadcast are model "13" or both are "12". It sets the
     * first row whose id matches to status 3 when added or 0 when deleted, and refreshes that
     * model's adapter. Other models and rows not in the list are ignored.
     */
    private void updateDownloadStatus(Intent intent, boolean isAdd) {
        String modelid = intent.getStringExtra("modelid");
        String id = intent.getStringExtra("id");

        // Missing extras end the call before the modelId comparisons run.
        if (!CommonUtil.isValidString(modelid) || !CommonUtil.isValidString(id)) {
            return;
        }

        boolean isScoreMatch = modelId.equals("13") && modelid.equals("13");
        boolean isSongMatch = modelId.equals("12") && modelid.equals("12");

        if (!isScoreMatch && !isSongMatch) {
            return;
        }

        ContentBean contentBean;
        for (int i = 0; i < dataList.size(); i++) {
            contentBean = dataList.get(i);
            if (contentBean.getId().equals(id)) {
                contentBean.setDownload_status(isAdd ? 3 : 0);
                if (isScoreMatch) {
                    scoreListAdapter.notifyDataSetChanged();
                }
                if (isSongMatch) {
                    songDialogAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        modelId = getIntent().getStringExtra("modelid");
        contentId = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        thumbUrl = getIntent().getStringExtra("thumb");

        // readIntentExtras must run before initViews, because modelId picks the header, adapter
        // and sizes there.
        pageTitle = CreateScorelistActivity.getTypeName(modelId) + "排行榜详情页";
        setPageTitle(pageTitle);
    }

    private void initHeader() {
        // Ids not listed below keep this score-style header.
        View head = LayoutInflater.from(this).inflate(R.layout.head_activity_scorelist, null);//默认
        switch (modelId) {
            case "12":
            case "46":
            case "48":
                head = LayoutInflater.from(this).inflate(R.layout.head_activity_songlist, null);
                break;
            case "13":
            case "47":
            case "49":
                head = LayoutInflater.from(this).inflate(R.layout.head_activity_scorelist, null);
                break;
        }

        headView = head.findViewById(R.id.head_head);
        bgView = (ImageView) head.findViewById(R.id.bgview);
        titleView = (TextView) head.findViewById(R.id.title);
        titleView.setText(title);
        thumbContainer = head.findViewById(R.id.thumblayout);
        thumbView = (ImageView) head.findViewById(R.id.thumb);
        head.findViewById(R.id.tip).setVisibility(View.INVISIBLE);
        countView = (TextView) head.findViewById(R.id.count);
        subtitleView = (TextView) head.findViewById(R.id.text);

        // Ids not listed leave the subtitle empty.
        String value = "";
        switch (modelId) {
            case "48":
                value = "电台列表";
                break;
            case "46":
                value = "曲单列表";
                break;
            case "12":
                value = "古琴曲列表";
                break;
            case "49":
                value = "曲谱专栏列表";
                break;
            case "47":
                value = "曲谱列表";
                break;
            case "13":
                value = "古琴谱列表";
                break;
        }
        subtitleView.setText(value);

        head.findViewById(R.id.userlayout).setVisibility(View.GONE);

        // topBgView must already be looked up, which initViews does before calling this method.
        // Both views get the same blurred cover, so the top bar background matches the header.
        blurHelper = new BlurImageLoader(activity, bgView, 6, 5);
        topBlurHelper = new BlurImageLoader(activity, topBgView, 6, 5);//设置高斯模糊
        blurHelper.loadBlurFromUrl(thumbUrl);
        topBlurHelper.loadBlurFromUrl(thumbUrl);

        ImageLoader.loadWithListener(activity, thumbUrl, thumbView, R.drawable.default_squre, null);

        final View playAllLayout = head.findViewById(R.id.playalllayout);
        if (playAllLayout != null) {
            // Play-all is shown only for model "12". The click passes the current dataList and
            // does nothing while it is empty.
            playAllLayout.setVisibility(modelId.equals("12") ? View.VISIBLE : View.GONE);
            playAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataList != null && dataList.size() > 0) {
                        SongPlaybackController.playContentList(activity, dataList, -1, false, title, contentId, thumbUrl, url);
                    }
                }
            });
        }

        // The header is added before initViews calls setAdapter, which older ListView versions
        // require.
        listView.addHeaderView(head);
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        topBar = (BackMoreMusicTopbar) findViewById(R.id.topbar);
        topBar.back(activity);
        topBar.hideMore();

        // topBgView and listView are assigned before initHeader, which uses both.
        topBgView = (ImageView) findViewById(R.id.topbg);

        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);

        listView = (ListView) findViewById(R.id.swipe_target);

        initHeader();
        // Every adapter is built over the same initial dataList. Loads later replace the field, so
        // each adapter is handed the new list explicitly. The dialog callbacks keep the latest
        // dialog so the add broadcast can close it.
        scoreListAdapter = new NewScoreAdapter(activity, dataList, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dialog) {
                RankActivity.this.dialog = dialog;
            }
        });

        scoreGridAdapter = new RankScoreAdapter(activity, dataList, modelId);
        songDialogAdapter = new SongAdapter2(activity, dataList, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dialog) {
                RankActivity.this.dialog = dialog;
            }
        }, dataList, title, thumbUrl, contentId, url);
        songListAdapter = new RankSonglistAdapter(activity, dataList, modelId);

        // Only one adapter is attached. Ids outside these groups get no adapter.
        switch (modelId) {
            case "48":
            case "46":
                listView.setAdapter(songListAdapter);
                break;
            case "12":
                listView.setAdapter(songDialogAdapter);
                break;
            case "49":
            case "47":
                listView.setAdapter(scoreGridAdapter);
                break;
            case "13":
                listView.setAdapter(scoreListAdapter);
                break;
        }

        int statusHeight = getStatusBarHeight();

        // Only from Lollipop on is the top background sized to cover the status bar plus the top
        // bar. The thumbnail is pushed down by that height plus thumbMargin. Ids outside both size
        // groups leave the thumbnail at 0 by 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, topBarHeight + statusHeight);
            topBgView.setLayoutParams(params);
            int width = 0;
            int height = 0;

            switch (modelId) {
                case "48":
                case "46":
                case "12":
                    width = DisplayUtils.dpToPx(activity, 162.0);
                    height = DisplayUtils.dpToPx(activity, 130.0);
                    break;
                case "49":
                case "47":
                case "13":
                    width = getResources().getDimensionPixelOffset(R.dimen.p130);
                    height = getResources().getDimensionPixelOffset(R.dimen.p160);
                    break;
            }
            LinearLayout.LayoutParams thunmbparams = new LinearLayout.LayoutParams(width, height);
            thunmbparams.setMargins(0, topBarHeight + statusHeight + thumbMargin, 0, 0);
            thunmbparams.gravity = Gravity.CENTER_HORIZONTAL;
            thumbContainer.setLayoutParams(thunmbparams);
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int currentVisiblePosition = absListView.getLastVisiblePosition();
                // This is the distance the header scrolls before it is hidden under the bars. page
                // is that distance as a rounded count of rows. For example, 250 px with 60 px rows
                // gives 4 with remainder 10, which is not above 30, so page is 4.
                int headerScollValue = headView.getHeight() - topBarHeight - (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0);//高度差
                int mod = headerScollValue % itemHeight;
                int page = (mod > itemHeight / 2) ? headerScollValue / itemHeight + 1 : headerScollValue / itemHeight;

                // Fades the bar background in as the last visible position moves past the
                // baseline. With baseline 8, current 10 and page 4, alpha is 0.5. With no
                // baseline, or back at it, the bar turns clear and the background is hidden.
                if (lastVisiblePosition != -1 && currentVisiblePosition != -1 && lastVisiblePosition != currentVisiblePosition) {
                    topBgView.setVisibility(View.VISIBLE);
                    topBar.setBackgroundResource(R.drawable.translate_01);
                    topBgView.setAlpha((currentVisiblePosition - lastVisiblePosition) * 1f / page);
                } else {
                    topBar.setBackgroundResource(R.color.translate);
                    topBgView.setVisibility(View.GONE);
                }

                int[] location = new int[2];
                titleView.getLocationOnScreen(location);
                // When the header title's top reaches the bottom edge of the bars, the bar shows
                // the board title; otherwise it shows the generic label.
                if (location[1] <= topBarHeight + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0)) {
                    topBar.setTitle(title);
                } else {
                    topBar.setTitle("排行榜");
                }
            }
        });
    }

    /**
     * Puts the five extras that readIntentExtras reads back.
     */
    public static void start(Context context, String title, String modelid, String id, String url, String thumb) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("modelid", modelid);
        intent.putExtra("url", url);
        intent.putExtra("thumb", thumb);
        context.startActivity(intent);
    }

    private void loadData() {
        // Model "12" loads once. Its request runs only while dataList is empty. Because refresh
        // does not clear the list, any later refresh or load-more just ends the spinner and shows
        // the finish toast.
        if (modelId.equals("12")) {
            if (dataList != null && dataList.size() == 0) {
                ReplyUrls.fetchNumList(activity, contentId, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        stopRefreshing();
                        CommonUtil.showShortToast(activity, "获取排行榜数据失败~");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        stopRefreshing();
                        RecommendListBean recommendBean = new Gson().fromJson(response, RecommendListBean.class);
                        if (recommendBean != null) {
                            ArrayList<ContentBean> tempList = recommendBean.getLists();
                            if (tempList != null && tempList.size() > 0) {
                                /**排行榜滑动到顶部功能*/
                                topBar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                    @Override
                                    public void onSlipeToTop() {
                                        listView.smoothScrollToPosition(0);
                                    }
                                });

                                int recordFromJson = CommonUtil.parseIntSafe(recommendBean.getTotal());
                                // The shown count is capped at 30. A total of 50 displays 30.
                                totalCount = Math.min(recordFromJson, 30);
                                countView.setText(String.valueOf(totalCount));
                                dataList = tempList;

                                songDialogAdapter.notifyDataSetChanged(dataList);
                                // Passes 3 so the local-file result refreshes songDialogAdapter
                                // through the handler.
                                DownloadHelper.checkLocalFilesAsync(activity, "12", dataList, 3, handler);
                            }
                        }
                        // Sent even for an empty or unparsable body, so the scroll baseline can be
                        // taken.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                });
            } else {
                stopRefreshing();
                CommonUtil.showShortToast(activity, getString(R.string.finish));
            }
        } else {
            // After onRefresh, totalCount is 0, so page 1 is always requested. Afterwards a
            // request is made only while fewer than totalCount items are loaded. Once 30 items are
            // held with totalCount 30, it shows the finish toast instead.
            if ((dataList != null && dataList.size() < totalCount) || totalCount == 0) {
                ReplyUrls.fetchPagedList(activity, contentId, modelId, pageIndex + 1, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        stopRefreshing();
                        CommonUtil.showShortToast(activity, "获取排行榜数据失败~");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        stopRefreshing();

                        RecommendListBean recommendBean = new Gson().fromJson(response, RecommendListBean.class);
                        if (recommendBean != null) {
                            // The raw total is stored first. If the page is empty it stays
                            // uncapped, and pageIndex does not advance.
                            totalCount = CommonUtil.parseIntSafe(recommendBean.getTotal());
                            ArrayList<ContentBean> tempList = recommendBean.getLists();
                            if (tempList != null && tempList.size() > 0) {
                                /**排行榜滑动到顶部功能*/
                                topBar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                    @Override
                                    public void onSlipeToTop() {
                                        listView.smoothScrollToPosition(0);
                                    }
                                });

                                int recordFromJson = CommonUtil.parseIntSafe(recommendBean.getTotal());
                                totalCount = Math.min(recordFromJson, 30);
                                countView.setText(String.valueOf(totalCount));
                                // The first page replaces the list and later pages append to it.
                                if (pageIndex == 0) {
                                    dataList = tempList;
                                } else {
                                    dataList.addAll(tempList);
                                }
                                // Trims to 30 items. Two pages of 20 give 40 items, cut back to
                                // 30, which then ends further loading.
                                if (dataList.size() > 30) {
                                    dataList.subList(30, dataList.size()).clear();
                                }
                                // Taken before the adapter update. After an appended page the list
                                // scrolls one row past it to reveal new rows; the first page is
                                // not scrolled.
                                int currentVisiblePosition = listView.getLastVisiblePosition();
                                switch (modelId) {
                                    case "48":
                                    case "46":
                                        songListAdapter.setBeans(dataList);
                                        break;
                                    case "12":
                                        songDialogAdapter.notifyDataSetChanged(dataList);
                                        break;
                                    case "49":
                                    case "47":
                                        scoreGridAdapter.updateBeans(dataList);
                                        break;
                                    case "13":
                                        scoreListAdapter.notifyDataSetChanged(dataList);
                                        // Passes 2 so the result refreshes scoreListAdapter
                                        // through the handler.
                                        DownloadHelper.checkLocalFilesAsync(activity, "13", dataList, 2, handler);
                                        break;
                                }
                                if (currentVisiblePosition != 0 && pageIndex != 0) {
                                    listView.smoothScrollToPosition(currentVisiblePosition + 1);
                                }
                                pageIndex++;
                            }
                        }
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                });
            } else {
                stopRefreshing();
                CommonUtil.showShortToast(activity, getString(R.string.finish));
            }
        }
    }

    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ADDTO_NEW_SCORELIST");
        intentFilter.addAction("DELETE_LOCAL");
        intentFilter.addAction("DOWNLOAD_SUCCESS");
        // These actions match the cases handled in the receiver's switch. onDestroy unregisters
        // it.
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Clears both spinners, since either refresh or load-more may have started the request.
     */
    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent event) {
        Topbar topbar = (Topbar) findViewById(R.id.topbar);
        if (topbar != null) {
            if (event.getState().equals("playing")) {//play
                topbar.play();
            } else {//pause or stop or complete
                topbar.stop();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_rank_list);
        // These dimensions are read before initViews, which uses them for layout and the scroll
        // math.
        topBarHeight = (int) getResources().getDimension(R.dimen.p45);
        thumbMargin = getResources().getDimensionPixelOffset(R.dimen.p15);
        itemHeight = getResources().getDimensionPixelOffset(R.dimen.p60);
        readIntentExtras();
        initViews();
        // Starts the first load directly. The receiver is registered after the views exist, so its
        // handlers find their adapters.
        onRefresh();
        registerActionReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed so teardown continues.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resets paging so loadData fetches page 1 again and replaces the list. dataList itself is
        // not cleared here.
        pageIndex = 0;
        totalCount = 0;
        loadData();
    }
}
