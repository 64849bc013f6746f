/*
 * Shows one user's liked items for one of three model ids: "47" score sheets, "46" songs and "31"
 * videos. They appear in a RecyclerView topped by a header with a blurred cover, a title and an
 * item count. onCreate reads the intent extras, builds the header and all three adapters, attaches
 * only the one matching modelId, then puts the swipe layout into refreshing, whose onRefresh calls
 * loadData. The response callback parses the JSON into a bean, replaces dataList, fills the
 * adapter and, for scores or songs, starts an async local-file check that reports back through
 * messageHandler. A broadcast receiver reloads on many app-wide actions and patches download flags
 * in place, while a scroll listener fades in the top background and moves the title into the top
 * bar.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.evtetro.dygq.ui.FlowLayout;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.DoMoreDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Refresh reloads the whole list; load-more only ends the spinner, since a response carries the
 * full list.
 */
public class FavoriteScoresActivity extends ImmesionTransActivity implements OnRefreshListener, OnLoadMoreListener {
    View headView;
    ImageView bgView;
    View thumbLayout;
    ImageView thumbView;
    TextView titleView;
    TextView tipView;
    TextView descView;
    private View titleLayout;

    TextView countView;
    FlowLayout tagLayout;
    private BlurImageLoader bgBlurHelper;
    private BlurImageLoader topBgBlurHelper;
    /**
     * Pixel size read in onCreate; initViews adds the status bar height to it to size topBgView
     * and to offset the thumbnail.
     */
    private int headerHeight;
    private int minHeight;
    /**
     * Extra gap, in pixels, between the top area and the thumbnail, read in onCreate before
     * initViews uses it.
     */
    private int margin;
    private TextView typeLabel;
    private SwipeToLoadLayout swipeLayout;

    ImageView coverView;
    ImageView topBgView;
    RecyclerView recyclerView;
    BackMoreMusicTopbar topbar;
    ViewGroup emptyView;
    /**
     * Still null when scoreAdapter is built in initViews; set from the "47" response and handed to
     * the adapter again through setScoreList.
     */
    ScorelistBean scoreList;
    SonglistBean songList;
    String spaceUid;
    String modelId;
    String avatar;
    String author;
    String title;
    String thumb;
    private boolean isSelf;
    private String shareContent;
    private String shareUrl;


    ScoreV1Adapter scoreAdapter;
    SongV1Adapter songAdapter;
    TvSearchAdapterV2 tvAdapter;

    /**
     * The list on screen. Each successful response replaces it, and play-all, the share dialog,
     * video item clicks and download-status updates all read it.
     */
    ArrayList<ContentBean> dataList = new ArrayList<ContentBean>();
    /**
     * Gate for message 1 in messageHandler: while it is -1 that message does nothing.
     */
    int lastIndex = -1;
    /**
     * Last dialog reported by an adapter's OnDialogListener; dismissed when an ADDTO_NEW_SCORELIST
     * or ADDTO_NEW_SONGLIST broadcast arrives.
     */
    AlertDialog dialog;
    /**
     * Set to this first in onCreate, because the anonymous listeners, callbacks and adapters use
     * it as their Context.
     */
    FavoriteScoresActivity activity;

    /**
     * The extra keys must match the ones readIntentParams reads, including "avator". modelid must
     * be non-null, because readIntentParams switches on it, and it should be "47", "46" or "31"
     * for anything to load.
     */
    public static void launch(Context context, String modelid, String thumb,
                              String spaceUid, String avator, String author, boolean isSelf) {

        Intent intent = new Intent(context, FavoriteScoresActivity.class);
        intent.putExtra("space_uid", spaceUid);
        intent.putExtra("thumb", thumb);
        intent.putExtra("avator", avator);
        intent.putExtra("author", author);
        intent.putExtra("modelid", modelid);
        intent.putExtra("isSelf", isSelf);
        context.startActivity(intent);
    }

    /**
     * Maps the page's model id to the type sent with the request: "47" to "13", "46" to "12" and
     * "31" to "11". Any other id sends no request, so nothing calls stopRefreshing.
     */
    private void loadData() {
        if (modelId.equals("47")) {
            FollowCollectApi.loadSpaceContents(activity, "13", spaceUid, responseCallback);
        } else if (modelId.equals("46")) {
            FollowCollectApi.loadSpaceContents(activity, "12", spaceUid, responseCallback);

        } else if (modelId.equals("31")) {
            FollowCollectApi.loadSpaceContents(activity, "11", spaceUid, responseCallback);
        }
    }

    /**
     * Each action listed here has a case in actionReceiver. Registration happens at the end of
     * onCreate and is undone in onDestroy.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ADDTO_NEW_SCORELIST");
        intentFilter.addAction("MODIFY_SCORELIST");
        intentFilter.addAction("REMOVE_FROM_SCORELIST");
        intentFilter.addAction("UPLOAD_SCORE");
        intentFilter.addAction("MODIFY_SCORE");
        intentFilter.addAction("ORDER_SCORE");
        intentFilter.addAction("QUDAN_ORDER_SCORE");
        intentFilter.addAction("PUDAN_ORDER_SCORE");
        intentFilter.addAction("SHIPIN_ORDER_SCORE");
        intentFilter.addAction("ADDTO_NEW_SONGLIST");
        intentFilter.addAction("MODIFY_SONGLIST");
        intentFilter.addAction("REMOVE_FROM_SONGLIST");
        intentFilter.addAction("ADD_COLLECT");
        intentFilter.addAction("DELETE_COLLECT");
        intentFilter.addAction("DELETE_LOCAL");
        intentFilter.addAction("DOWNLOAD_SUCCESS");
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * Ends both the refresh and load-more spinners; both callback branches call it first, so the
     * layout is not left busy after a request returns.
     */
    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    /**
     * Builds the share text by swapping "我" in the title for the author name. For example,
     * "我喜欢的曲谱" becomes the author's name followed by "喜欢的曲谱". weburl becomes the share link; until
     * this runs, shareUrl is null and the more button does nothing.
     */
    private void applyTitleAndUrl(boolean isShowUser, final String weburl, String referUrl) {
        shareContent = title.replace("我", author);
        shareUrl = weburl;
        LogUtils.log("title:" + title);
    }

    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Java matches case labels by value, so the ADDTO_NEW_* cases placed after default are
            // still reached.
            switch (action) {
                case "LOGIN_SUCCESS": {//登录成功
                    // This is the same call onCreate uses to start the first load; the swipe
                    // layout's refresh callback then calls loadData.
                    swipeLayout.setRefreshing(true);
                    break;
                }
                case "DELETE_LOCAL": {//删除了本地文件
                    // Marks the matching item as not downloaded, status 0.
                    updateDownloadStatus(intent,false);
                    break;
                }
                case "DOWNLOAD_SUCCESS": {
                    // Marks the matching item as downloaded, status 3.
                    updateDownloadStatus(intent,true);
                    break;
                }
                case "USER_EXIST":
                case "DELETE_COLLECT":
                case "MODIFY_SCORE":
                case "SHIPIN_ORDER_SCORE":
                case "ADD_COLLECT":
                case "PUDAN_ORDER_SCORE":
                case "REMOVE_FROM_SONGLIST":
                case "ORDER_SCORE":
                case "MODIFY_SCORELIST":
                case "QUDAN_ORDER_SCORE":
                case "REMOVE_FROM_SCORELIST":
                case "PAY_SUCCESS":
                case "UPLOAD_SCORE":
                case "MODIFY_SONGLIST": {
                    // Each of these actions can change what the list should show, so the page
                    // reloads from the server.
                    swipeLayout.setRefreshing(true);
                    break;
                }
                default: {
                    break;
                }
                case "ADDTO_NEW_SCORELIST":
                case "ADDTO_NEW_SONGLIST": {
                    // The dialog the adapter reported is closed once the item has been added to a
                    // new list.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                }

            }
        }
    };


    /**
     * Built during activity construction on the main thread, so handleMessage runs there. It
     * receives message 1 from onResponse and the results of DownloadHelper.checkLocalFilesAsync.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // When lastIndex is not -1 there is no break, so control falls through into case 2
                // and refreshes the score adapter.
                case 1: {
                    if (lastIndex == -1) return;
                }
                case 2: {
                    // The value 2 is the one onResponse passes for score lists, so here the score
                    // adapter is updated against dataList.
                    DownloadHelper.refreshQuickAdapterList(msg, dataList, scoreAdapter);
                    break;
                }
                case 3: {
                    // The value 3 is the one passed for song lists, so here the song adapter is
                    // updated.
                    DownloadHelper.refreshQuickAdapterList(msg, dataList, songAdapter);
                    break;
                }
            }
        }
    };

    /**
     * Receives the result of loadData. On failure the previous list stays on screen and only a
     * toast is shown.
     */
    private DownloadCallback responseCallback = new DownloadCallback() {
        @Override
        public void onFailure(Exception e) {
            stopRefreshing();
            CommonUtil.showShortToast(activity, "获取喜欢数据失败~");
        }

        @Override
        public void onResponse(final String json) throws Exception {
            stopRefreshing();
            // The count is reset before parsing, so a response that yields no bean or no list
            // shows 0.
            countView.setText(String.valueOf(0));
            if (modelId.equals("47")) {
                // When the bean is null or has no list, the block is skipped and the previous
                // dataList and adapter contents remain.
                final ScorelistBean bean = new Gson().fromJson(json, ScorelistBean.class);
                if (bean != null && bean.getLists() != null) {
                    scoreList = bean;
                    // The bean handed to the adapter carries id "0" plus this page's thumb, title
                    // and owner uid instead of the server's values.
                    scoreList.setId("0");
                    scoreList.setThumb(thumb);
                    scoreList.setTitle(title);
                    scoreList.setUid(spaceUid);
                    applyTitleAndUrl(false, scoreList.getUrl(), scoreList.getContent());

                    ArrayList<ContentBean> relist = bean.getLists();
                    // An empty result shows the empty view inside the header; the header still
                    // shows a count of 0.
                    if (relist.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // Double-tapping the top bar smooth-scrolls to the top. The listener is set
                    // again on every successful load.
                    topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                        @Override
                        public void onSlipeToTop() {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    });
                    countView.setText(String.valueOf(relist.size()));
                    dataList = relist;
                    scoreAdapter.setScoreList(scoreList);
                    scoreAdapter.setNewData(dataList);
                    // Starts the async scan for files already on the device; the result comes back
                    // to messageHandler as message 2.
                    DownloadHelper.checkLocalFilesAsync(activity, "13", dataList, 2, messageHandler);
                }
            } else if (modelId.equals("46")) {
                final SonglistBean bean = new Gson().fromJson(json, SonglistBean.class);
                if (bean != null && bean.getLists() != null) {
                    songList = bean;
                    songList.setId("0");
                    songList.setThumb(thumb);
                    songList.setTitle(title);
                    songList.setUid(spaceUid);
                    applyTitleAndUrl(false, songList.getUrl(), songList.getContent());
                    ArrayList<ContentBean> relist = bean.getLists();
                    if (relist.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                        @Override
                        public void onSlipeToTop() {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    });
                    countView.setText(String.valueOf(relist.size()));
                    dataList = relist;
                    songAdapter.setScoreList(songList);
                    songAdapter.setNewData(dataList);
                    // The song-list scan reports back as message 3, which refreshes songAdapter.
                    DownloadHelper.checkLocalFilesAsync(activity, "12", dataList, 3, messageHandler);
                }

            } else if (modelId.equals("31")) {
                // Video favorites are parsed with the song-list bean and shown in tvAdapter. No
                // local-file check runs, and updateDownloadStatus ignores this model id.
                final SonglistBean bean = new Gson().fromJson(json, SonglistBean.class);
                if (bean != null && bean.getLists() != null) {
                    songList = bean;
                    songList.setId("0");
                    songList.setThumb(thumb);
                    songList.setTitle(title);
                    songList.setUid(spaceUid);
                    applyTitleAndUrl(true, songList.getUrl(), songList.getContent());
                    ArrayList<ContentBean> relist = bean.getLists();
                    if (relist.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                        @Override
                        public void onSlipeToTop() {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    });
                    countView.setText(String.valueOf(relist.size()));
                    dataList = relist;
                    tvAdapter.setNewData(dataList);
                }
            }
            // Message 1 is posted after every response, even one whose parse produced nothing.
            Message message = Message.obtain();
            message.what = 1;
            messageHandler.sendMessage(message);
        }
    };

    /**
     * Updates one item's download flag in place: true sets status 3, false sets 0. Both extras
     * must be valid strings, and the item's model id must pair with the page: "13" with "47", "12"
     * with "46". Only the first item with a matching id changes, then the matching adapter
     * redraws. Example: on a "46" page, modelid "12" with id "88" after a download sets item 88 to
     * 3.
     */
    private void updateDownloadStatus(Intent intent, boolean onOroff) {
        String itemModelId = intent.getStringExtra("modelid");
        String itemId = intent.getStringExtra("id");
        if (!CommonUtil.isValidString(itemModelId) || !CommonUtil.isValidString(itemId)) {
            return;
        }
        boolean isMatchScore = modelId.equals("47") && itemModelId.equals("13");
        boolean isMatchSong = modelId.equals("46") && itemModelId.equals("12");
        if (!isMatchScore && !isMatchSong) return;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId().equals(itemId)) {
                dataList.get(i).setDownload_status(onOroff ? 3 : 0);
                if (isMatchScore) {
                    scoreAdapter.notifyDataSetChanged();
                }
                if (isMatchSong) {
                    songAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    /**
     * Must run before initViews, because modelId selects the header layout and adapter, and title
     * feeds the header and share text.
     */
    private void readIntentParams() {
        author = getIntent().getStringExtra("author");
        spaceUid = getIntent().getStringExtra("space_uid");
        thumb = getIntent().getStringExtra("thumb");
        avatar = getIntent().getStringExtra("avator");
        modelId = getIntent().getStringExtra("modelid");
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        String titleText = "";
        // A null modelId throws here. An unknown one leaves title unset and passes pageName to
        // setPageName unchanged.
        switch (modelId) {
            case "46": {
                titleText = isSelf ? "我" : author;
                titleText += "喜欢的古琴曲";
                title = titleText;
                pageName = "喜欢的古琴曲";
                break;
            }
            case "31": {
                titleText = isSelf ? "我" : author;
                titleText += "喜欢的视频";
                title = titleText;
                pageName = "喜欢的视频";
                break;
            }
            case "47": {
                titleText = isSelf ? "我" : author;
                titleText += "喜欢的曲谱";
                title = titleText;
                pageName = "喜欢的曲谱";
                break;
            }
        }
        setPageName(pageName);
    }

    /**
     * Inflates the header for the model id, using the score-list layout for any other id. It then
     * binds the views that onResponse, the scroll listener and the share button rely on. It must
     * run after initViews finds topBgView, because the second blur loader targets it.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_activity_scorelist, null);
        switch (modelId) {
            case "47":
                headerView = LayoutInflater.from(this).inflate(R.layout.head_activity_scorelist, null);
                break;
            case "46":
                headerView = LayoutInflater.from(this).inflate(R.layout.head_activity_songlist, null);
                break;
            case "31":
                headerView = LayoutInflater.from(this).inflate(R.layout.head_activity_tvcolumn, null);
                break;
        }
        // All three header layouts must supply these ids; emptyView, countView and the others are
        // dereferenced later without null checks.
        emptyView = (ViewGroup) headerView.findViewById(R.id.empty_view);
        headView = headerView.findViewById(R.id.head_head);
        bgView = (ImageView) headerView.findViewById(R.id.bgview);
        thumbLayout = headerView.findViewById(R.id.thumblayout);
        thumbView = (ImageView) headerView.findViewById(R.id.thumb);
        titleView = (TextView) headerView.findViewById(R.id.title);
        tipView = (TextView) headerView.findViewById(R.id.tip);
        titleLayout = headerView.findViewById(R.id.title_layout);
        // The tip label is hidden when the model has no label text.
        String tip = ModelLabels.getModelLabel(modelId);
        if (CommonUtil.isValidString(tip)) {
            tipView.setText(tip);
        } else {
            tipView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        // The owner row is always hidden on this page.
        headerView.findViewById(R.id.userlayout).setVisibility(View.GONE);
        countView = (TextView) headerView.findViewById(R.id.count);
        typeLabel = (TextView) headerView.findViewById(R.id.text);
        String typeText = "";
        switch (modelId) {
            case "47":
                typeText = "古琴谱列表";
                break;
            case "46":
                typeText = "古琴曲列表";
                break;
            case "31":
                typeText = "节目列表";
                break;
        }
        typeLabel.setText(typeText);
        // The header background and the top background get the same blurred cover from thumb, so
        // the top bar's backdrop matches the header as it fades in.
        bgBlurHelper = new BlurImageLoader(activity, bgView, 15, 5);
        topBgBlurHelper = new BlurImageLoader(activity, topBgView, 15, 5);
        bgBlurHelper.loadBlurFromUrl(thumb);
        topBgBlurHelper.loadBlurFromUrl(thumb);
        ImageLoader.load(activity, thumb, thumbView);
        // Only some header layouts contain a play-all row, so it is looked up and null-checked.
        View playallview = headerView.findViewById(R.id.playalllayout);
        if (playallview != null) {
            playallview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataList != null && dataList.size() > 0) {
                        // Plays the whole current list; taps while the list is empty or null are
                        // ignored.
                        SongPlaybackController.playContentList(activity, dataList, -1, false,
                                null, null, null, null);
                    }
                }
            });
        }
        return headerView;
    }

    /**
     * Order matters: topBgView and the swipe layout are found before createHeaderView uses
     * topBgView, and headerHeight and margin must already be set by onCreate.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        topbar = (BackMoreMusicTopbar) findViewById(R.id.topbar);
        topbar.back(activity);
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a response has set shareUrl, tapping more does nothing.
                if (!CommonUtil.isValidString(title) ||
                        !CommonUtil.isValidString(shareUrl)) {
                    return;
                }
                new DoMoreDialog(activity, title,
                        new ShareHelper.ShareBean(shareUrl, thumb, shareContent, shareContent), modelId, dataList).show();
            }
        });
        topBgView = (ImageView) findViewById(R.id.topbg);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final View headerView = createHeaderView();
        // All three adapters are created for every page and hold the same dialog callback, but the
        // switch below attaches only one.
        scoreAdapter = new ScoreV1Adapter(activity, scoreList, modelId, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dig) {
                dialog = dig;
            }
        });
        songAdapter = new SongV1Adapter(activity, modelId, songList, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dig) {
                dialog = dig;
            }
        });
        tvAdapter = new TvSearchAdapterV2(activity);
        switch (modelId) {
            case "47": {
                scoreAdapter.addHeaderView(headerView);
                recyclerView.setAdapter(scoreAdapter);
                break;
            }
            case "46": {
                songAdapter.addHeaderView(headerView);
                recyclerView.setAdapter(songAdapter);
                break;
            }
            case "31": {
                tvAdapter.addHeaderView(headerView);
                recyclerView.setAdapter(tvAdapter);
                tvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // the position given already excludes the header view
                        if (i < 0) return;
                        // Position i is the dataList index itself. For example, with 3 items,
                        // positions 0 to 2 map to indices 0 to 2. So i == size is out of
                        // range.
                        if (dataList == null || i >= dataList.size()) return;
                        TvActivity.launch(activity, dataList.get(i).getId());
                    }
                });
                break;
            }
        }
        // From Lollipop on, the top background and the thumbnail are shifted by the status bar
        // height, because the layout draws under it.
        int statusBarHeight = getStatusBarHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    headerHeight + statusBarHeight);
            topBgView.setLayoutParams(params);
            int thumbWidth = 0;
            int thumbHeight = 0;
            // Thumbnail size per model: "47" uses dimension resources, "46" is 162 by 130 dp, and
            // "31" is 204 by 136 dp; other ids give 0 by 0.
            switch (modelId) {
                case "47": {
                    thumbWidth = getResources().getDimensionPixelOffset(R.dimen.p130);
                    thumbHeight = getResources().getDimensionPixelOffset(R.dimen.p160);
                    break;
                }
                case "46": {
                    thumbWidth = DisplayUtils.dpToPx(activity, 162);
                    thumbHeight = DisplayUtils.dpToPx(activity, 130);
                    break;
                }
                case "31": {
                    thumbWidth = DisplayUtils.dpToPx(activity, 204);
                    thumbHeight = DisplayUtils.dpToPx(activity, 136);
                    break;
                }
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    thumbWidth, thumbHeight);
            // The thumbnail sits below the status bar and top area. For example, with headerHeight
            // 90, margin 30 and status bar 60, the top margin is 180 pixels.
            layoutParams.setMargins(0, headerHeight + margin + statusBarHeight, 0, 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            thumbLayout.setLayoutParams(layoutParams);
        }
        // The top background starts fully transparent; the scroll listener raises its alpha.
        topBgView.setAlpha((float) 0);
        topBgView.setVisibility(View.VISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // fade the top background in and show the title as the header scrolls away
                if (titleLayout == null) return;
                int[] location = new int[2];
                titleLayout.getLocationInWindow(location);
                int leftTopY = location[1];
                // thumbTo is how far the title row sits below the top bar, and contendTo is the
                // header's scroll range above the title. Example: header 600, title row 100, top
                // bar 120, status bar 80 give contendTo 300, space 90 and deltaHeight 210. thumbTo
                // 100 gives alpha (300-90-100)/210, about 0.52; thumbTo 210 or more gives 0.
                int thumbTo = leftTopY - topbar.getHeight() - getStatusBarHeight();
                int contendTo = headerView.getHeight() - titleLayout.getHeight()
                        - topbar.getHeight() - getStatusBarHeight();
                int space = (int) (contendTo * 0.3);
                // While the title row is below the top bar, the bar shows no title. Once the row
                // reaches or passes it, the title moves into the bar.
                if (thumbTo > 0) {
                    topbar.setTitle("");
                    float alpha;
                    final int deltaHeight = contendTo - space;
                    if (thumbTo < deltaHeight) {
                        alpha = (float) (contendTo - space - thumbTo) / (float) deltaHeight;
                    } else {
                        alpha = (float) 0;
                    }
                    topBgView.setAlpha(alpha);
                } else {
                    bgView.setAlpha((float) 1.0);
                    topbar.setTitle(title);
                }
            }

        });
    }


    /**
     * Dimensions are read before initViews, which uses headerHeight and margin. readIntentParams
     * runs before initViews, which switches on modelId. The refresh then starts the first load,
     * and the receiver is registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_scorelist);
        headerHeight = (int) getResources().getDimension(R.dimen.p45);
        minHeight = getResources().getDimensionPixelOffset(R.dimen.p60);
        margin = getResources().getDimensionPixelOffset(R.dimen.p15);
        readIntentParams();
        initViews();
        swipeLayout.setRefreshing(true);
        registerActionReceiver();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception is swallowed so teardown always completes.
        super.onDestroy();
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * No paging exists; the list arrives whole, so load-more shows the finished message and stops
     * the spinner.
     */
    @Override
    public void onLoadMore() {
        CommonUtil.showShortToast(activity, getString(R.string.finish));
        stopRefreshing();
    }

    /**
     * Called by the swipe layout both for pull-to-refresh and when code sets it refreshing, as
     * onCreate and the receiver do.
     */
    @Override
    public void onRefresh() {
        loadData();
    }
}
