/*
 * Shows the detail page for one song list or radio: a header with cover, blurred backdrops, tags,
 * owner and collect/follow/share buttons, above a RecyclerView of its songs. onCreate reads the
 * intent and builds the views, then sets the swipe layout refreshing, whose refresh callback runs
 * loadData. That request fills the shared fields songlist and contents, which the click handlers,
 * the adapter and the download handler all read later. Collect changes travel as broadcasts: the
 * collect button sends ADD_COLLECT or DELETE_COLLECT, and this page's registered receiver updates
 * the button from them. Scrolling fades in a blurred backdrop behind the topbar and moves the
 * title into it.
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
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.bean.gson.song.list.SongDataBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.moudle.music.MusicEvent;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.FlowLayout;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.dialog.DoAlbumDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 曲单详细页面。
 */
public class SonglistActivity extends ImmesionTransActivity implements OnRefreshListener, OnLoadMoreListener {
    BackMoreMusicTopbar topbar;
    View headHead;
    ImageView bgView, topBgView;
    /**
     * Holds this activity so the anonymous listeners can pass it as a Context without writing
     * SonglistActivity.this.
     */
    SonglistActivity context;
    /**
     * Each loader blurs the cover into its own target: bgBlurLoader into the header background,
     * topBgBlurLoader into the fading backdrop behind the topbar.
     */
    private BlurImageLoader bgBlurLoader, topBgBlurLoader;
    View userLayout;


    RecyclerView recyclerView;
    ImageView thumbView;
    TextView titleView, tipView;
    TextView countView;
    FlowLayout tagLayout;
    TextView usernameView;
    VipView_New vipView;
    ViewGroup emptyView;

    View thumbLayout;
    View playAllLayout;

    SongV1Adapter songAdapter;
    /**
     * Starts empty, so play-all and the download lookup see size zero before the first load;
     * loadData replaces it whenever the server returns a song list.
     */
    ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * songlistId identifies the shown list; initData normalizes modelId to "48" or "46", and it
     * then drives labels, API calls and broadcast matching.
     */
    String songlistId, modelId;
    private SwipeToLoadLayout swipeLayout;
    ImageView avatarView;
    String songlistTitle;

    /**
     * Last dialog handed out by the adapter, kept so an ADDTO_NEW_SONGLIST broadcast can dismiss
     * it; null until the adapter reports one.
     */
    AlertDialog dialog;

    /**
     * Null until loadData succeeds; the more, follow and share handlers check it and its uid first
     * and otherwise show the no-data toast.
     */
    SonglistBean songlist;
    /**
     * Pixel sizes read in onCreate; headHeight and headMargin place the cover below the topbar and
     * status bar.
     */
    private int headHeight, minHeight, headMargin;

    public TextView subscribeText;
    public ImageView subscribeIcon;
    public LinearLayout subscribeLayout;
    public LinearLayout shareLayout;
    public ImageView forkIcon;

    /**
     * Mirrors the server collect or subscribe state; only setCollectState writes it, and the
     * subscribe click reads it to choose collect or uncollect.
     */
    public boolean collected = false;

    /**
     * Mirrors whether the viewer follows the list owner; set by the follow-state query and by
     * successful follow or unfollow replies.
     */
    public boolean followed = false;
    private View titleLayout;
    /**
     * While this is -1, messageHandler ignores what==1 messages, so only what==2 messages refresh
     * download states.
     */
    int pendingIndex = -1;
    /**
     * Launch helper; initData reads the three extras back under the same keys, so renaming a key
     * means changing both places.
     */
    public static void start(Context context, String modelid, String title, String id) {
        Intent intent = new Intent(context, SonglistActivity.class);
        intent.putExtra("modelid", modelid);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_scorelist);
        // getDimension returns a float that the cast truncates; getDimensionPixelOffset also
        // truncates, so all three values are whole pixels.
        headHeight = (int) getResources().getDimension(R.dimen.p45);
        minHeight = getResources().getDimensionPixelOffset(R.dimen.p60);
        headMargin = getResources().getDimensionPixelOffset(R.dimen.p15);
        // initData must run before initViews, because initHeader calls modelId.equals and needs
        // the normalized, non-null modelId.
        initData();
        initViews();
        // Starting the refresh makes SwipeToLoadLayout call onRefresh, which is the only route to
        // loadData, so this line is what loads the page.
        swipeLayout.setRefreshing(true);
        // Registered after the views exist, because the receiver touches swipeLayout and the
        // subscribe views.
        registerReceivers();
    }

    private void initData() {
        songlistTitle = getIntent().getStringExtra("title");
        modelId = getIntent().getStringExtra("modelid");
        songlistId = getIntent().getStringExtra("id");
        // The request receives the raw modelid extra before the normalization below, so it may see
        // null or a value other than "46" or "48".
        ModelItemRequest.send(context, modelId, songlistId);
        // Any modelid other than "48", including a missing one, becomes "46"; for example, "12"
        // turns into "46" with the song list page name.
        if (modelId != null) {
            if (modelId.equals("48")) {
                pageName = "电台详细页";
            } else {
                modelId = "46";
                pageName = "曲单详细页";
            }
        } else {
            modelId = "46";
            pageName = "曲单详细页";
        }
        reportPage(pageName);
    }
    @SuppressLint("WrongViewCast")
    private void initViews() {
        topbar = (BackMoreMusicTopbar) findViewById(R.id.topbar);
        topbar.back(context);
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a loaded list with an owner uid; the dialog receives the list's id, owner,
                // texts, tags and songs.
                if (songlist != null && CommonUtil.isNotEmpty(songlist.getUid())) {
                    new DoAlbumDialog(context, modelId, songlist.getUrl(), songlist.getId(), songlist.getUid(), songlist.getTitle(), songlist.getThumb(), songlist.getContent(), songlist.getTags(), songlist.getIs_original(), songlist.getLists()).show();
                } else {
                    CommonUtil.showToast(context, getString(R.string.nodatacantdo));
                }
            }
        });
        topBgView = (ImageView) findViewById(R.id.topbg);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final View headerView = LayoutInflater.from(this).inflate(R.layout.head_activity_songlist_new, null);
        initHeader(headerView);
        // The adapter is built while songlist is still null; loadData later gives it the real list
        // through setScoreList and the owner through setUserId.
        songAdapter = new SongV1Adapter(context, modelId, songlist, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dialog1) {
                // Stored so the ADDTO_NEW_SONGLIST broadcast can close this dialog after a song
                // has been added.
                dialog = dialog1;
            }
        });
        recyclerView.setAdapter(songAdapter);
        // The header is added as the adapter's first item, so it scrolls together with the songs.
        songAdapter.addHeaderView(headerView);
        int topInset = getStatusBarHeight();
        // From Lollipop on, the backdrop height and the cover's top margin both add the status bar
        // height; for example, headHeight 90 px plus a 60 px status bar gives a 150 px backdrop.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headHeight+topInset);
            topBgView.setLayoutParams(lp);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, 162.0), DisplayUtils.dpToPx(context, 130.0));
            lp1.setMargins(0, headHeight + topInset + headMargin, 0, 0);
            // 1 is Gravity.CENTER_HORIZONTAL, which centres the 162 by 130 dp cover.
            lp1.gravity = 1;
            thumbLayout.setLayoutParams(lp1);
        }

        // The backdrop starts fully transparent and gains opacity only through the scroll
        // listener.
        topBgView.setAlpha(0.0f);
        topBgView.setVisibility(View.VISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (titleLayout != null) {
                    int[] locations = new int[2];
                    titleLayout.getLocationInWindow(locations);
                    int position = locations[1];
                    // y2 is how far the title row's top sits below the topbar and status bar, in
                    // window pixels.
                    int y2 = position - topbar.getHeight() - getStatusBarHeight();
                    // Worked example: header 800, title 100, topbar 150 and status bar 50 give max
                    // 500, right 150 and position 350; y2 400 gives alpha 0, y2 175 gives 0.5, and
                    // y2 70 gives 0.8.
                    int max = (headerView.getHeight() - titleLayout.getHeight() - topbar.getHeight() - getStatusBarHeight());
                    int right = (int) (max * 0.3);
                    if (y2 > 0) {
                        // The title row is still below the topbar, so the topbar shows no title
                        // and the backdrop fades in as y2 shrinks.
                        topbar.setTitle("");
                        position = max - right;
                        float value = (position > y2) ? ((float) max - right - y2) / position: 0f;
                        topBgView.setAlpha(value);
                    } else {
                        bgView.setAlpha(1.0f);
                        topbar.setTitle(songlistTitle);
                    }
                }
            }
        });
    }

    /**
     * Binds the header views and wires its buttons; this runs before songlist exists, so each
     * handler re-checks songlist or contents at click time.
     */
    private void initHeader(View headview) {
        emptyView = (ViewGroup) headview.findViewById(R.id.empty_view);
        headHead = headview.findViewById(R.id.head_head);
        bgView = (ImageView) headview.findViewById(R.id.bgview);
        thumbLayout = headview.findViewById(R.id.thumblayout);
        thumbView = (ImageView) headview.findViewById(R.id.thumb);
        titleView = (TextView) headview.findViewById(R.id.title);
        tipView = (TextView) headview.findViewById(R.id.tip);
        titleLayout = headview.findViewById(R.id.title_layout);
        // The model's label is shown when present; INVISIBLE rather than GONE keeps its space in
        // the row.
        String tiptext = ModelLabels.getLabel(modelId);
        if (CommonUtil.isNotEmpty(tiptext)) {
            tipView.setText(tiptext);
        } else {
            tipView.setVisibility(View.INVISIBLE);
        }
        titleView.setText(songlistTitle);
        tagLayout = (FlowLayout) headview.findViewById(R.id.taglayout);

        userLayout = headview.findViewById(R.id.userlayout);
        avatarView = (ImageView) headview.findViewById(R.id.avator);
        usernameView = (TextView) headview.findViewById(R.id.username);
        vipView = (VipView_New) headview.findViewById(R.id.vip);

        countView = (TextView) headview.findViewById(R.id.count);
        subscribeText = (TextView) headview.findViewById(R.id.tv_column_subscribe);
        subscribeIcon = (ImageView) headview.findViewById(R.id.iv_column_subscribe);
        subscribeLayout = (LinearLayout) headview.findViewById(R.id.ll_column_subscribe);
        shareLayout = (LinearLayout) headview.findViewById(R.id.ll_column_share);
        forkIcon = (ImageView) headview.findViewById(R.id.iv_column_fork);
        bgBlurLoader = new BlurImageLoader(context, bgView, 15, 5);
        topBgBlurLoader = new BlurImageLoader(context, topBgView, 15, 5);

        playAllLayout = headview.findViewById(R.id.playalllayout);
        playAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contents becomes non-empty only inside loadData after songlist is set, so
                // songlist can be dereferenced here.
                if (contents != null && contents.size() > 0) {
                    SongPlaybackController.playContentList(context, contents, -1, modelId.equals("48"), songlist.getTitle(), songlist.getId(), songlist.getThumb(), null);
                }
            }
        });

        // Initial wording before the collect state arrives; setCollectState rewrites it later with
        // the same icons.
        if (modelId.equals("46")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_collection);
            subscribeText.setText("+收藏");
        } else if (modelId.equals("48")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_subscribe);
            subscribeText.setText("+订阅");
        }
        subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏接口
                UserBean userBean = UserDao.getUser(context);
                // A logged-in user toggles the state, choosing uncollect when collected and
                // collect otherwise; anyone else is sent to login.
                if (userBean != null && CommonUtil.isNotEmpty(userBean.getUid())) {
                    if (collected) {
                        FollowCollectApi.uncollect(context, songlistId, modelId, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                if (modelId.equals("46")) {
                                    CommonUtil.showToast(mActivity, "取消收藏失败");
                                } else if (modelId.equals("48")) {
                                    CommonUtil.showToast(mActivity, "取消订阅失败");
                                }
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                Gson gson = new Gson();
                                ResultBean result = gson.fromJson(response, ResultBean.class);
                                // Error "0" means success; the page does not set collected itself
                                // but broadcasts DELETE_COLLECT, which actionReceiver turns into
                                // setCollectState(false) for this list.
                                if (result != null && CommonUtil.isNotEmpty(result.getError()) && result.getError().equals("0")) {
                                    Intent intent = new Intent("DELETE_COLLECT");
                                    intent.putExtra("id", songlistId);
                                    intent.putExtra("modelid", modelId);
                                    SonglistActivity.this.context.sendBroadcast(intent);
                                } else {
                                    // A non-success reply and a transport failure show the same
                                    // toast, worded by model.
                                    if (modelId.equals("46")) {
                                        CommonUtil.showToast(mActivity, "取消收藏失败");
                                    } else if (modelId.equals("48")) {
                                        CommonUtil.showToast(mActivity, "取消订阅失败");
                                    }
                                }
                            }
                        });
                    } else {
                        FollowCollectApi.collect(context, songlistId, modelId, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                if (modelId.equals("46")) {
                                    CommonUtil.showToast(mActivity, "收藏失败");
                                } else if (modelId.equals("48")) {
                                    CommonUtil.showToast(mActivity, "订阅失败");
                                }
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                Gson gson = new Gson();
                                ResultBean result = gson.fromJson(response, ResultBean.class);
                                // On error "0", ADD_COLLECT is broadcast; actionReceiver matches
                                // the id and model and calls setCollectState(true).
                                if (result != null && CommonUtil.isNotEmpty(result.getError()) && result.getError().equals("0")) {
                                    Intent intent = new Intent("ADD_COLLECT");
                                    intent.putExtra("id", songlistId);
                                    intent.putExtra("modelid", modelId);
                                    SonglistActivity.this.context.sendBroadcast(intent);
                                } else {
                                    if (modelId.equals("46")) {
                                        CommonUtil.showToast(mActivity, "收藏失败");
                                    } else if (modelId.equals("48")) {
                                        CommonUtil.showToast(mActivity, "订阅失败");
                                    }
                                }
                            }
                        });
                    }
                } else {
                    LoginActivityV1.start4(context);
                }
            }
        });
        forkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关注接口
                if (!CommonUtil.isNotEmpty(UserDao.getUid(mContext))) {
                    LoginActivityV1.start4(mContext);
                    return;
                }
                // Requires a loaded list with an owner uid; the follow calls then use the owner
                // uid from songlist.getUser().
                if (songlist != null && CommonUtil.isNotEmpty(songlist.getUid())) {
                    // Disabled until the request answers, so taps during a request cannot send a
                    // second follow or unfollow; both callbacks re-enable it.
                    forkIcon.setClickable(false);
                    if (followed) {
                        FollowCollectApi.unfollow(mContext, songlist.getUser().getUid(), new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                forkIcon.setClickable(true);
                                CommonUtil.showToast(mContext, "取消关注失败~");
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                forkIcon.setClickable(true);
                                Gson gson = new Gson();
                                ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                                // A non-empty fans value counts as success; otherwise any server
                                // message is shown and followed keeps its value.
                                if (resultBean != null && CommonUtil.isNotEmpty(resultBean.getFans())) {
                                    forkIcon.setSelected(false);
                                    followed = false;
                                } else {
                                    if (resultBean != null && CommonUtil.isNotEmpty(resultBean.getMsg())) {
                                        CommonUtil.showToast(mContext, resultBean.getMsg());
                                    }
                                }
                            }
                        });
                    } else {
                        FollowCollectApi.follow(mContext, songlist.getUser().getUid(), new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                forkIcon.setClickable(true);
                                CommonUtil.showToast(mContext, "关注失败~");
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                forkIcon.setClickable(true);
                                Gson gson = new Gson();
                                ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                                // Same success rule as unfollow: non-empty fans selects the icon
                                // and sets followed to true.
                                if (resultBean != null && CommonUtil.isNotEmpty(resultBean.getFans())) {
                                    forkIcon.setSelected(true);
                                    followed = true;
                                } else {
                                    if (resultBean != null && CommonUtil.isNotEmpty(resultBean.getMsg())) {
                                        CommonUtil.showToast(mContext, resultBean.getMsg());
                                    }
                                }
                            }
                        });
                    }
                } else {
                    CommonUtil.showToast(context, getString(R.string.nodatacantdo));
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享
                if (songlist != null && CommonUtil.isNotEmpty(songlist.getUid())) {
                    // The share card uses the list's url, cover, title and description.
                    ShareHelper.ShareBean shareBeam = new ShareHelper.ShareBean(songlist.getUrl(), songlist.getThumb(), songlist.getTitle(), songlist.getContent());
                    ShareHelper.share(mActivity, shareBeam);
                } else {
                    CommonUtil.showToast(context, getString(R.string.nodatacantdo));
                }
            }
        });


    }

    /**
     * Fetches the detail, fills the header and list, and starts the download-status and
     * follow-state queries; every callback path calls stopLoading to end the spinner.
     */
    private void loadData() {
        DetailApi.getDetail(context, modelId, songlistId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopLoading();

                CommonUtil.showToast(context, "获取曲单数据失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                stopLoading();
                // Reset to 0 first, so a reply without songs shows 0 instead of the previous
                // count.
                countView.setText(String.valueOf(0));
                Gson gson = new Gson();
                SongDataBean songData = gson.fromJson(response, SongDataBean.class);
                // Error "0" means success; otherwise any server message is shown as a toast.
                if (songData != null && CommonUtil.isNotEmpty(songData.getError()) && songData.getError().equals("0")) {
                    final SonglistBean songlist = songData.getData();
                    if (songlist != null) {
                        songAdapter.setUserId(songlist.getUid());
                        SonglistActivity.this.songlist = songlist;
                        ImageLoader.load(context, songlist.getThumb(), thumbView, R.drawable.default_squre, null);
                         // The server title replaces the intent title, and the scroll listener
                         // shows this value in the topbar.
                         songlistTitle = songlist.getTitle();
                        titleView.setText(songlistTitle);
                        if (CommonUtil.isNotEmpty(songlist.getThumb())) {
                            bgBlurLoader.load(songlist.getThumb());
                            topBgBlurLoader.load(songlist.getThumb());
                        }
                        ArrayList<TagBean> tags = songlist.getTags();
                        // Tags are only redrawn when the list has at least one.
                        if (tags != null && tags.size() > 0) {
                            showTags(tags);
                        }
                        final PersonBean personBean = songlist.getUser();
                        if (personBean != null) {
                            ImageLoader.load(context, personBean.getAvatar(), avatarView, R.drawable.default_avatar, null);
                            usernameView.setText(personBean.getUsername());
                            vipView.init(personBean.getModelid());
                            if (userLayout != null) {
                                userLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PersonActivity.start(context, personBean.getUid());
                                    }
                                });
                            }
                            String userid = UserDao.getUid(mActivity);
                            // When the viewer owns the list, the follow icon is hidden.
                            if (CommonUtil.isNotEmpty(userid) && userid.equals(personBean.getUid())) {
                                forkIcon.setVisibility(View.GONE);
                            }
                        }
                        final ArrayList<ContentBean> contents1 = songlist.getLists();
                        // A null song list keeps the previous contents; the double-tap
                        // scroll-to-top is set only when a list arrived.
                        if (contents1 != null) {
                            topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                @Override
                                public void onSlipeToTop() {
                                    recyclerView.smoothScrollToPosition(0);
                                }
                            });
                            contents = contents1;
                        }
                        // The empty view and count follow contents; for example, 12 songs hide the
                        // empty view and show 12.
                        if (contents != null && contents.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            countView.setText(String.valueOf(contents.size()));
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        songAdapter.setScoreList(songlist);
                        songAdapter.setNewData(contents);
                        // Looks up download status for the new contents; the answers come back
                        // through messageHandler.
                        DownloadHelper.queryDownloadStatus(context, "12", contents, 2, messageHandler);
                        if (personBean != null) {
                            FollowCollectApi.getFollowState(mContext, personBean.getUid(), new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    CommonUtil.showToast(mContext, "获取关注状态失败~");
                                }

                                @Override
                                public void onResponse(String response) throws Exception {
                                    if (CommonUtil.isNotEmpty(response)) {
                                        // The reply is expected in the form "[1]": brackets are
                                        // stripped and the rest split on commas, and only a single
                                        // element is used, "1" meaning followed. "[]" yields one
                                        // empty element, so followed becomes false, while "[1,0]"
                                        // is ignored.
                                        if (response.startsWith("[") && response.endsWith("]")) {
                                            String result = response.substring(1, response.length() - 1);
                                            String[] array = result.split(",");
                                            if (array.length == 1) {
                                                forkIcon.setSelected(array[0].equals("1"));
                                                followed = array[0].equals("1");
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // Sent on every successful reply, even when data is null; handler case 1 acts
                    // only when pendingIndex is not -1.
                    Message message = Message.obtain();
                    message.what = 1;
                    messageHandler.sendMessage(message);
                } else {
                    if (songData != null && CommonUtil.isNotEmpty(songData.getMsg())) {
                        CommonUtil.showToast(context, songData.getMsg());
                    }
                }
            }
        });

        // Issued right away rather than after the detail reply, so the collect state loads in
        // parallel.
        loadCollectState();
    }

    /**
     * Clears the old chips and adds one TextView per tag: 12 sp text at 0xcc alpha white, 4 dp
     * horizontal and 3 dp vertical padding, and a right margin between chips.
     */
    private void showTags(ArrayList<TagBean> tags) {
        tagLayout.removeAllViews();
        for (TagBean tag : tags) {
            TextView textView = new TextView(context);
            textView.setText(tag.getName());
            textView.setBackgroundResource(R.drawable.bg_white_un60);
            textView.setIncludeFontPadding(false);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xccffffff);
            textView.setTextSize(12);
            int padding = DisplayUtils.dpToPx(context, 4.0);
            int padding1 = DisplayUtils.dpToPx(context, 3.0);
            textView.setPadding(padding, padding1, padding, padding1);
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = getResources().getDimensionPixelOffset(R.dimen.p5);
            tagLayout.addChildView(textView, lp);
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages run on the main looper and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if(pendingIndex!=-1){
                        DownloadHelper.refreshQuickAdapterList(msg, contents, songAdapter);
                    }
                    break;
                case 2:
                    // what 2 carries download-status results, which are applied to contents and
                    // the adapter.
                    DownloadHelper.refreshQuickAdapterList(msg, contents, songAdapter);
                    break;
            }
        }
    };

    /**
     * Each action here has a case in actionReceiver; onDestroy unregisters the receiver.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ADDTO_NEW_SONGLIST");
        intentFilter.addAction("MODIFY_SONGLIST");
        intentFilter.addAction("MODIFY_RADIO");
        intentFilter.addAction("REMOVE_FROM_SONGLIST");
        intentFilter.addAction("DELETE_ALBUM");
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        intentFilter.addAction("DELETE_COLLECT");
        intentFilter.addAction("ADD_COLLECT");
        intentFilter.addAction("DELETE_LOCAL");
        intentFilter.addAction("DOWNLOAD_SUCCESS");
        intentFilter.addAction("QUDAN_ORDER_SCORE");
        intentFilter.addAction("DIANTAI_ORDER_SCORE");
        registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * EventBus delivers on the main thread, so the topbar can be changed directly; any state other
     * than "playing" calls stop.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent event) {
        // This local is the topbar, looked up again by id; it is not the backdrop field of the
        // same name.
        Topbar topBgView = (Topbar) findViewById(R.id.topbar);
        if (topBgView != null) {
            if (event.getState().equals("playing")) {
                topBgView.play();
            } else {
                topBgView.stop();
            }
        }
    }

    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ADDTO_NEW_SONGLIST":
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case "MODIFY_SONGLIST":
                    // Setting refreshing reruns onRefresh and therefore loadData, reloading the
                    // page after an edit, reorder or removal.
                    swipeLayout.setRefreshing(true);
                    break;
                case "QUDAN_ORDER_SCORE":
                    swipeLayout.setRefreshing(true);
                    break;
                case "DIANTAI_ORDER_SCORE":
                    swipeLayout.setRefreshing(true);
                    break;
                case "MODIFY_RADIO":
                    swipeLayout.setRefreshing(true);
                    break;
                case "REMOVE_FROM_SONGLIST":
                    swipeLayout.setRefreshing(true);
                    break;
                case "DELETE_COLLECT":
                    String dmid = intent.getStringExtra("modelid");
                    String did = intent.getStringExtra("id");
                    // Only broadcasts for this list and model apply; for example, a DELETE_COLLECT
                    // for the same id under another model is ignored.
                    if (songlistId.equals(did) && modelId.equals(dmid)) {
                        setCollectState(false);
                    }
                    break;
                case "ADD_COLLECT":
                    String amid = intent.getStringExtra("modelid");
                    String aid = intent.getStringExtra("id");
                    if (songlistId.equals(aid) && modelId.equals(amid)) {
                        setCollectState(true);
                    }
                    break;
                case "DOWNLOAD_SUCCESS":
                    // A finished download marks the matching song with status 3; a local delete
                    // resets it to 0.
                    updateDownloadState(intent, true);
                    break;
                case "DELETE_LOCAL":
                    updateDownloadState(intent, false);
                    break;
                case "LOGIN_SUCCESS":
                    // After login the collect state is fetched again for the new user.
                    loadCollectState();
                    break;
                case "USER_EXIST":
                    // USER_EXIST resets the button to the not-collected look.
                    setCollectState(false);
                    break;
                case "DELETE_ALBUM":
                    String mid = intent.getStringExtra("modelid");
                    String id = intent.getStringExtra("id");
                    // Closes the page when this exact list and model is deleted.
                    if (songlistId.equals(id) && modelId.equals(mid)) {
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Stores the flag and rewrites icon and text by model; for example, modelId "48" with true
     * shows 已订阅 with the subscribe icon selected.
     */
    public void setCollectState(boolean collected) {
        this.collected = collected;
        if (modelId.equals("46")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_collection);
            subscribeText.setText(collected ? "已收藏" : "+收藏");
        } else if (modelId.equals("48")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_subscribe);
            subscribeText.setText(collected ? "已订阅" : "+订阅");
        }
        subscribeIcon.setSelected(collected);
    }

    private void loadCollectState() {
        // 检查是否收藏|订阅
        UserBean userBean = UserDao.getUser(context);
        if (userBean != null && CommonUtil.isNotEmpty(userBean.getUid())) {
            // Only for logged-in users; otherwise the button keeps its current look.
            FollowCollectApi.getCollectState(context, songlistId, modelId, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showToast(context, "获取" + (modelId.equals("46") ? "收藏" : "订阅") + "状态失败~");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    // The reply is a JSON array whose first integer is the state: "[1]" means
                    // collected, while "[0]" or any other number means not collected; a non-array
                    // reply throws out of onResponse.
                    JSONArray jsonArray = new JSONArray(response);
                    int state = jsonArray.getInt(0);
                    boolean collected = state == 1;
                    setCollectState(collected);
                }
            });
        }

    }

    /**
     * Ends both spinners, since callbacks may close either a refresh or a load-more.
     */
    private void stopLoading() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * There is no paging: load-more only shows the finish toast and stops the spinner.
     */
    @Override
    public void onLoadMore() {
        CommonUtil.showToast(context, getString(R.string.finish));
        stopLoading();
    }

    /**
     * Acts only when both extras exist, the page model is "46" or "48", and the broadcast model is
     * "12"; the first song with a matching id gets status 3 or 0, then the whole adapter redraws.
     */
    private void updateDownloadState(Intent intent, boolean isDownload) {
        String mid = intent.getStringExtra("modelid");
        String id = intent.getStringExtra("id");
        if (CommonUtil.isNotEmpty(mid) && CommonUtil.isNotEmpty(id)) {
            if ((modelId.equals("46") || modelId.equals("48")) && mid.equals("12")) {
                for (int i = 0; i < contents.size(); i++) {
                    if (contents.get(i).getId().equals(id)) {
                        contents.get(i).setDownload_status(isDownload ? 3 : 0);
                        songAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any unregister error is swallowed, so onDestroy always completes.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception ex) {
        }
    }
}
