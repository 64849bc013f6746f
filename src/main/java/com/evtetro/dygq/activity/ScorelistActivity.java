/*
 * Shows the detail page for one score list or column: a collapsing header, a list of scores, and
 * buttons to collect or subscribe, follow the author, share, and open a "more" dialog. onCreate
 * reads the intent, builds the views, starts a refresh and registers the broadcast receiver.
 * onRefresh calls requestScoreData, which fills the header, tags and adapter from the detail
 * response and then asks for the follow and collect states. The collect and follow buttons, the
 * receiver and the download handler all change the same state: the collected and followed flags,
 * the contents list and the adapter. Collect changes travel as ADD_COLLECT / DELETE_COLLECT
 * broadcasts that this same receiver handles.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.TagBean;
import com.evtetro.dygq.bean.gson.score.list.ScoreDataBean;
import com.evtetro.dygq.bean.gson.score.list.ScorelistBean;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.moudle.music.MusicEvent;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.FlowLayout;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.dialog.DoAlbumDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ScorelistActivity extends ImmesionTransActivity implements OnRefreshListener, OnLoadMoreListener {
    TextView tipView;
    TextView usernameView;
    VipView_New vipView;
    TextView countView;
    FlowLayout tagLayout;

    private int offsetMargin;
    private int extraOffset;
    private int headHeight;
    /**
     * The scroll listener uses titleLayout's window position to decide when to fade in topBgView
     * and when to move the title into the topbar.
     */
    private View titleLayout;// 它定位topbar的值
    private BlurImageLoader bgBlurHelper, topBlurHelper;

    private SwipeToLoadLayout swipeLayout;
    RecyclerView recyclerView;
    ImageView topBgView;
    BackMoreMusicTopbar topbar;
    View thumbLayout, userLayout;
    View headHeadView;// 顶部
    ViewGroup emptyView;
    ImageView bgView, thumbView, avatarView;
    TextView titleView;
    /**
     * Created in initViews while scoreData is still null; requestScoreData later passes it the
     * loaded bean through setScoreList and the items through setNewData.
     */
    ScoreV1Adapter adapter;
    String modelId, scoreId;
    String title;// 这个title还存在下拉刷新的可能
    /**
     * Replaced by the server's list only when that list is non-null. The receiver and the handler
     * change items in place, so they must hold the same list the adapter shows.
     */
    ArrayList<ContentBean> contents = new ArrayList<>();
    ScorelistBean scoreData;
    public TextView subscribeText;
    public ImageView subscribeIcon;
    public LinearLayout subscribeLayout;
    public LinearLayout shareLayout;
    public ImageView forkIcon;// 关注图标
    /**
     * Only setCollected writes this, so the flag always matches the subscribe button's selected
     * state and text.
     */
    public boolean collected = false;
    /**
     * Set only from a server reply, either the follow-status check or a successful follow or
     * unfollow, never on a tap alone.
     */
    public boolean followed = false;// 是否关注谱主
    /**
     * Assigned as the first step of onCreate, because loadIntentData and every later step pass it
     * as the context.
     */
    ScorelistActivity hostActivity;// 活动窗口依赖
    /**
     * Starts at -1, and case 1 of handler does nothing while it stays -1.
     */
    int pendingIndex = -1;

    /**
     * Set by the adapter's OnDialogListener, so the receiver can close the dialog once
     * ADDTO_NEW_SCORELIST reports that a new list was made.
     */
    AlertDialog addToDialog;

    /**
     * Receives download-state results on the main thread. Both cases pass the message to
     * DownloadHelper.refreshQuickAdapterList with the shared contents list and adapter.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // requestScoreData sends a what=1 message after every successful parse, but it
                    // only refreshes the list when pendingIndex is not -1.
                    if (pendingIndex != -1) {
                        DownloadHelper.refreshQuickAdapterList(msg, contents, adapter);
                    }
                    break;
                // requestScoreData gives checkLocalFilesAsync this handler and the code 2, which
                // matches this branch.
                case 2:
                    DownloadHelper.refreshQuickAdapterList(msg, contents, adapter);
                    break;
            }
        }
    };
    /**
     * One receiver for every action added in registerReceivers. Some actions start a refresh, some
     * change only the collect button, some change one item's download state, and DELETE_ALBUM
     * closes the page.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "USER_EXIST":     //退出
                    setCollected(false);
                    break;
                case "ADDTO_NEW_SCORELIST":
                    if (addToDialog != null) {
                        addToDialog.dismiss();
                    }
                    break;
                case "UPLOAD_SCORE":
                case "ORDER_SCORE":
                case "PUDAN_ORDER_SCORE":
                case "MODIFY_COLUMN":
                case "MODIFY_SCORELIST":
                case "REMOVE_FROM_SCORELIST":
                case "MODIFY_SCORE":
                    // Each of these edit actions reloads the whole page. Setting the swipe layout
                    // to refreshing leads to onRefresh and then requestScoreData, the same route
                    // used at start-up.
                    swipeLayout.setRefreshing(true);
                    break;
                case "DELETE_ALBUM":
                    String deleteId = intent.getStringExtra("id");
                    String deleteModelId = intent.getStringExtra("modelid");
                    // Finishes only if both the id and the modelid extras match this page, so
                    // deleting some other album leaves it open.
                    if (scoreId.equals(deleteId) && modelId.equals(deleteModelId)) {
                        finish();
                    }
                    break;
                case "ADD_COLLECT":
                    String collectId = intent.getStringExtra("id");
                    String collectModelId = intent.getStringExtra("modelid");
                    // This activity also sends ADD_COLLECT itself after a successful collect, so
                    // the button changes state here, on the broadcast, and not in the request
                    // callback.
                    if (scoreId.equals(collectId) && modelId.equals(collectModelId)) {
                        setCollected(true);
                    }
                    break;
                case "DELETE_COLLECT":
                    String dcollectId = intent.getStringExtra("id");
                    String dcollectModelId = intent.getStringExtra("modelid");
                    if (scoreId.equals(dcollectId) && modelId.equals(dcollectModelId)) {
                        setCollected(false);
                    }
                    break;
                // Both actions carry the score's modelid and id. The flag makes
                // updateDownloadStatus mark the item downloaded (true) or not (false).
                case "DELETE_LOCAL":
                case "DOWNLOAD_SUCCESS":
                    updateDownloadStatus(intent, action.equals("DOWNLOAD_SUCCESS"));
                    break;
                case "LOGIN_SUCCESS":
                    // After login, the collect state is fetched again, because a user who was
                    // logged out never had it fetched.
                    checkCollectStatus();
                    break;
                default:
                    break;

            }

        }
    };
    /**
     * Handles taps on the collect/subscribe button. A logged-out user (no user, or an empty uid)
     * is sent to login. Otherwise the request sent depends on collected. On success nothing is
     * changed directly: a DELETE_COLLECT or ADD_COLLECT broadcast is sent, and actionReceiver (and
     * any other listener) updates the button from it.
     */
    View.OnClickListener subscribeLis = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UserBean userBean = UserDao.loadCurrentUser(hostActivity);
            if (userBean == null || !CommonUtil.isValidString(userBean.getUid())) {
                LoginActivityV1.start4(hostActivity);
                return;
            }
            if (collected) {
                FollowCollectApi.confirmRemoveCollect(hostActivity, scoreId, modelId, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failure toasts exist only for models "47" and "49"; any other modelId
                        // fails with no message.
                        if (modelId.equals("47")) {
                            CommonUtil.showShortToast(activity, "取消收藏失败");
                        } else if (modelId.equals("49")) {
                            CommonUtil.showShortToast(activity, "取消订阅失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        // Success means the reply's error field is exactly "0". A null bean, an
                        // empty error or any other code falls to the failure toast.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                            Intent deleteColectIntent = new Intent("DELETE_COLLECT");
                            deleteColectIntent.putExtra("id", scoreId);
                            deleteColectIntent.putExtra("modelid", modelId);
                            hostActivity.sendBroadcast(deleteColectIntent);
                        } else {
                            if (modelId.equals("47")) {
                                CommonUtil.showShortToast(activity, "取消收藏失败");
                            } else if (modelId.equals("49")) {
                                CommonUtil.showShortToast(activity, "取消订阅失败");
                            }
                        }

                    }
                });

            } else {

                FollowCollectApi.addCollect(hostActivity, scoreId, modelId, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        if (modelId.equals("47")) {
                            CommonUtil.showShortToast(activity, "收藏失败");
                        } else if (modelId.equals("49")) {
                            CommonUtil.showShortToast(activity, "订阅失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                            Intent addCollectIntent = new Intent("ADD_COLLECT");
                            addCollectIntent.putExtra("id", scoreId);
                            addCollectIntent.putExtra("modelid", modelId);
                            hostActivity.sendBroadcast(addCollectIntent);
                        } else {
                            if (modelId.equals("47")) {
                                CommonUtil.showShortToast(activity, "收藏失败");
                            } else if (modelId.equals("49")) {
                                CommonUtil.showShortToast(activity, "订阅失败");
                            }
                        }

                    }
                });
            }
        }

    };
    /**
     * Handles taps on the follow icon. It needs a logged-in user and loaded data with an author
     * uid, then follows or unfollows the author based on followed. The icon is made unclickable
     * until the reply arrives, so repeated taps cannot send overlapping requests.
     */
    final View.OnClickListener forkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CommonUtil.isValidString(UserDao.getUserId(context))) {
                LoginActivityV1.start4(context);
                return;
            }
            if (scoreData == null || !CommonUtil.isValidString(scoreData.getUid())) {
                CommonUtil.showShortToast(hostActivity, getString(R.string.nodatacantdo));
                return;
            }
            forkIcon.setClickable(false);
            if (followed) {
                FollowCollectApi.confirmRemoveFollow(context, scoreData.getUser().getUid(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        forkIcon.setClickable(true);
                        CommonUtil.showShortToast(context, "取消关注失败~");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        forkIcon.setClickable(true);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        // A non-empty fans field counts as success. Otherwise the server's msg is
                        // shown if there is one, and the icon and followed stay as they were.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                            forkIcon.setSelected(false);
                            followed = false;
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(context, resultBean.getMsg());
                        }
                    }
                });
            } else {
                FollowCollectApi.addFollow(context, scoreData.getUser().getUid(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        forkIcon.setClickable(true);
                        CommonUtil.showShortToast(context, "关注失败~");
                    }

                    @Override
                    public void onResponse(String response) throws Exception {
                        forkIcon.setClickable(true);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                            forkIcon.setSelected(true);
                            followed = true;
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(context, resultBean.getMsg());
                        }
                    }
                });
            }

        }
    };

    /**
     * Reads the extras written by launch. The raw modelid, which may be null, goes to
     * ModelItemRequest before it is normalised: any value other than "49" becomes "47". After this
     * step modelId is never null, so later modelId.equals calls are safe from a null receiver, and
     * the page name follows the final value.
     */
    private void loadIntentData() {
        title = getIntent().getStringExtra("title");
        modelId = getIntent().getStringExtra("modelid");
        scoreId = getIntent().getStringExtra("id");
        ModelItemRequest.requestModelItem(hostActivity, modelId, scoreId);
        if (modelId != null && modelId.equals("49")) {
            pageName = "曲谱专栏详情页";
        } else {
            modelId = "47";
            pageName = "谱单详情页";
        }
        setPageName(pageName);
    }

    /**
     * Finds the header views and sets up their first state and click handlers. It has to run after
     * loadIntentData, since it reads modelId and title, and after topBgView is found, since
     * topBlurHelper wraps it.
     */
    private void bindHeadView(View headview) {
        emptyView = headview.findViewById(R.id.empty_view);
        headHeadView = headview.findViewById(R.id.head_head);
        bgView = headview.findViewById(R.id.bgview);
        thumbLayout = headview.findViewById(R.id.thumblayout);
        thumbView = headview.findViewById(R.id.thumb);
        titleView = headview.findViewById(R.id.title);
        tipView = headview.findViewById(R.id.tip);
        titleLayout = headview.findViewById(R.id.title_layout);
        String modelLabel = ModelLabels.getModelLabel(modelId);
        if (CommonUtil.isValidString(modelLabel)) {
            tipView.setText(modelLabel);
        } else {
            // INVISIBLE, not GONE, so the header layout keeps its space even when the model has no
            // label.
            tipView.setVisibility(View.INVISIBLE);
        }
        titleView.setText(title);
        tagLayout = headview.findViewById(R.id.taglayout);
        userLayout = headview.findViewById(R.id.userlayout);
        avatarView = headview.findViewById(R.id.avator);
        usernameView = headview.findViewById(R.id.username);
        vipView = headview.findViewById(R.id.vip);
        countView = headview.findViewById(R.id.count);
        subscribeText = headview.findViewById(R.id.tv_column_subscribe);
        subscribeIcon = headview.findViewById(R.id.iv_column_subscribe);
        subscribeLayout = headview.findViewById(R.id.ll_column_subscribe);
        shareLayout = headview.findViewById(R.id.ll_column_share);
        forkIcon = headview.findViewById(R.id.iv_column_fork);
        // Each blur helper is given the thumbnail URL in requestScoreData: one blurs the header
        // background, the other the fading top bar background.
        bgBlurHelper = new BlurImageLoader(hostActivity, bgView, 15, 5);
        topBlurHelper = new BlurImageLoader(hostActivity, topBgView, 15, 5);
        if (modelId.equals("47")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_collection);
            subscribeText.setText("+收藏");
        } else if (modelId.equals("49")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_subscribe);
            subscribeText.setText("+订阅");
        }
        subscribeLayout.setOnClickListener(subscribeLis);
        forkIcon.setOnClickListener(forkListener);
        // Sharing needs loaded data; until scoreData has a uid the tap only shows the no-data
        // toast.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (scoreData == null || !CommonUtil.isValidString(scoreData.getUid())) {
                    CommonUtil.showShortToast(hostActivity, getString(R.string.nodatacantdo));
                    return;
                }
                ShareHelper.ShareBean bean = new ShareHelper.ShareBean(scoreData.getUrl(), scoreData.getThumb(), scoreData.getTitle(), scoreData.getContent());
                ShareHelper.showShareDialog(activity, bean);
            }
        });
    }

    /**
     * Builds the topbar, swipe layout, RecyclerView, header and adapter, sizes the top area for
     * the status bar, and adds the scroll listener that fades the top bar in and out.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        topbar = (BackMoreMusicTopbar) findViewById(R.id.topbar);
        topbar.back(hostActivity);
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like share, the "more" dialog is built from loaded data, so it is refused until
                // scoreData has a uid.
                if (scoreData == null || !CommonUtil.isValidString(scoreData.getUid())) {
                    CommonUtil.showShortToast(hostActivity, getString(R.string.nodatacantdo));
                    return;
                }
                DoAlbumDialog musicDialog = new DoAlbumDialog(hostActivity, modelId, scoreData.getUrl(), scoreData.getId(), scoreData.getUid(), scoreData.getTitle(), scoreData.getThumb(), scoreData.getContent(), scoreData.getTags(), scoreData.getIs_original(), scoreData.getLists());
                musicDialog.show();
            }
        });
        // Must be found before bindHeadView runs a few lines later, because topBlurHelper is built
        // around this view.
        topBgView = (ImageView) findViewById(R.id.topbg);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final View headView = LayoutInflater.from(this).inflate(
                R.layout.head_activity_scorelist_new, null);
        bindHeadView(headView);

        adapter = new ScoreV1Adapter(hostActivity, scoreData, modelId, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dialog) {
                addToDialog = dialog;
            }
        });
        recyclerView.setAdapter(adapter);
        // The header is added as an adapter header view, so it scrolls with the list.
        adapter.addHeaderView(headView);

        // 这个是状态栏
        final int statusHeight = getStatusBarHeight();
        // On Lollipop and later the top background is as tall as the topbar (headHeight) plus the
        // status bar, and the thumbnail is pushed down below both plus offsetMargin. Example:
        // headHeight 90, status bar 72 and offsetMargin 30 give a 162 px background and a 192 px
        // top margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headHeight + statusHeight);
            topBgView.setLayoutParams(headParams);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.p130), getResources().getDimensionPixelOffset(R.dimen.p160));
            layoutParams.setMargins(0, headHeight + statusHeight + offsetMargin, 0, 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            thumbLayout.setLayoutParams(layoutParams);
        }
        // The top background starts fully transparent and only becomes visible through the alpha
        // set in onScrolled.
        topBgView.setAlpha(0f);
        topBgView.setVisibility(View.VISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (titleLayout != null) {
                    int[] toPos = new int[2];
                    titleLayout.getLocationInWindow(toPos);
                    // startValue is how far the title still sits below the bottom of topbar plus
                    // status bar. coffient is the header height left after removing the title,
                    // topbar and status bar, and the fade uses its first 70%. Example: coffient
                    // 500 gives showBigCoffient 150 and a threshold of 350. At startValue 400 the
                    // alpha is 0, at 175 it is (350-175)/350 = 0.5, and near 1 it is almost 1.
                    int startValue = toPos[1] - topbar.getHeight() - getStatusBarHeight();
                    int coffient = headView.getHeight() - titleLayout.getHeight() - topbar.getHeight() - getStatusBarHeight();
                    int showBigCoffient = (int) (coffient * 0.3);
                    if (startValue > 0) {
                        topbar.setTitle("");
                        float ratio = 0f;
                        if (startValue < (coffient - showBigCoffient)) {
                            ratio = ((float) coffient - showBigCoffient - startValue) / (coffient - showBigCoffient);
                        }
                        topBgView.setAlpha(ratio);
                    } else {
                        bgView.setAlpha(1.0f);
                        topbar.setTitle(title);
                    }
                }
            }

        });

    }

    /**
     * Entry point for opening this page. The extra keys must match the ones loadIntentData reads.
     */
    public static void launch(Context context, String modelid, String title, String id) {
        Intent intent = new Intent(context, ScorelistActivity.class);
        intent.putExtra("modelid", modelid);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Loads the detail through DetailApi.loadDetailCached and fills the page from the reply. The
     * collect-state request at the end is sent right away; it does not wait for the detail reply.
     */
    private void requestScoreData() {
        DetailApi.loadDetailCached(hostActivity, modelId, scoreId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                hideLoading();
                CommonUtil.showShortToast(hostActivity, "获取谱单数据失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                hideLoading();
                // The count is reset to 0 before parsing, so a reply that has no usable data never
                // leaves an old count on screen.
                countView.setText(String.valueOf(0));
                Gson gson = new Gson();
                ScoreDataBean dataBean = gson.fromJson(response, ScoreDataBean.class);
                // Only error "0" counts as data. Any other reply just ends the refresh, with the
                // server msg shown if there is one.
                if (dataBean != null && CommonUtil.isValidString(dataBean.getError()) && dataBean.getError().equals("0")) {
                    ScorelistBean scoreBean = dataBean.getData();
                    if (scoreBean != null) {
                        String scoreUid = scoreBean.getUid();
                        adapter.setUserId(scoreUid);
                        scoreData = scoreBean;
                        ImageLoader.load(hostActivity, scoreBean.getThumb(), thumbView);
                        title = scoreBean.getTitle();
                        titleView.setText(title);
                        if (CommonUtil.isValidString(scoreBean.getThumb())) {
                            bgBlurHelper.loadBlurFromUrl(scoreBean.getThumb());
                            topBlurHelper.loadBlurFromUrl(scoreBean.getThumb());
                        }
                        ArrayList<TagBean> tagList = scoreBean.getTags();
                        if (tagList != null && tagList.size() > 0) {
                            showTags(tagList);
                        }
                        final PersonBean personBean = scoreBean.getUser();
                        if (personBean != null) {
                            ImageLoader.load(hostActivity, personBean.getAvatar(), avatarView);
                            usernameView.setText(personBean.getUsername());
                            vipView.init(personBean.getModelid());
                            if (userLayout != null) {
                                userLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PersonActivity.start(hostActivity, personBean.getUid());
                                    }
                                });
                            }
                        }
                        String uid = UserDao.getUserId(activity);
                        // Followed-state UI is meaningless on your own list, so the follow icon is
                        // hidden when the logged-in uid equals the author's uid.
                        if (CommonUtil.isValidString(uid) && personBean != null && uid.equals(personBean.getUid())) {
                            forkIcon.setVisibility(View.GONE);
                        }
                        // If the reply has no list, contents keeps its earlier items, and the
                        // double-tap-to-top listener is not set up.
                        ArrayList<ContentBean> m_contents = scoreBean.getLists();
                        if (m_contents != null) {
                            topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                @Override
                                public void onSlipeToTop() {
                                    recyclerView.smoothScrollToPosition(0);
                                }
                            });
                            contents = m_contents;
                        }
                        // The empty view and the count reflect contents after the merge above, so
                        // an empty but non-null list shows the empty view and leaves the count at
                        // 0.
                        if (contents != null && contents.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            countView.setText(String.valueOf(contents.size()));
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        adapter.setScoreList(scoreData);
                        adapter.setNewData(contents);
                        // The local-file check runs against the same contents now given to the
                        // adapter, and reports back through handler.
                        DownloadHelper.checkLocalFilesAsync(hostActivity, "13", contents, 2, handler);
                        // 请求关注状态
                        if (personBean != null) FollowCollectApi.removeFollow(context, personBean.getUid(), new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(context, "获取关注状态失败~");
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                if (CommonUtil.isValidString(response) && response.startsWith("[") && response.endsWith("]")) {
                                    String subStr = response.substring(1, response.length() - 1);
                                    String[] split = subStr.split(",");
                                    if (split != null && split.length == 1) {
                                        forkIcon.setSelected(split[0].equals("1"));
                                        followed = split[0].equals("1");
                                    }
                                }
                            }
                        });
                    }
                    // Sent on every reply with error "0", even when data is null, which gives
                    // handler's case 1 a chance to run.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else if (dataBean != null && CommonUtil.isValidString(dataBean.getMsg())) {
                    CommonUtil.showShortToast(hostActivity, dataBean.getMsg());
                }

            }
        });
        // Runs on every refresh, whether the detail request succeeds or not, and does nothing when
        // no user is logged in.
        checkCollectStatus();
    }

    /**
     * Must run after initViews: the actions it listens for touch swipeLayout, subscribeIcon and
     * subscribeText, which are not set until then.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ADDTO_NEW_SCORELIST");
        filter.addAction("MODIFY_SCORELIST");                 // 谱单信息修改
        filter.addAction("MODIFY_COLUMN");                    // 曲谱专栏修改
        filter.addAction("REMOVE_FROM_SCORELIST");
        filter.addAction("UPLOAD_SCORE");                     // 上传
        filter.addAction("MODIFY_SCORE");                     // 乐谱修改
        filter.addAction("ORDER_SCORE");                      // 乐谱排序
        filter.addAction("DELETE_ALBUM");                    // 删除
        filter.addAction("LOGIN_SUCCESS");     //登录
        filter.addAction("USER_EXIST");        //退出
        filter.addAction("DELETE_COLLECT");
        filter.addAction("ADD_COLLECT");
        filter.addAction("DELETE_LOCAL");
        filter.addAction("DOWNLOAD_SUCCESS");
        filter.addAction("PUDAN_ORDER_SCORE");
        registerReceiver(actionReceiver, filter);
    }

    /**
     * Ends both the pull-to-refresh and the load-more spinners, so both finish the same way
     * whether the request works or fails.
     */
    public void hideLoading() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    /**
     * Only broadcasts with modelid "13" and a non-empty id are matched against this page's items.
     * The first item with that id gets status 3 when isAdd is true and 0 otherwise. The loop stops
     * at the first match, so duplicate ids further down are not changed.
     */
    private void updateDownloadStatus(Intent intent, boolean isAdd) {
        String m_modelId = intent.getStringExtra("modelid");
        String m_ScoreId = intent.getStringExtra("id");
        if (CommonUtil.isValidString(m_modelId) && CommonUtil.isValidString(m_ScoreId)) {
            boolean b_check = (modelId.equals("47") || modelId.equals("49")) && m_modelId.equals("13");
            if (b_check) {
                for (int i = 0; i < contents.size(); i++) {
                    ContentBean contentBean = contents.get(i);
                    if (contentBean.getId().equals(m_ScoreId)) {
                        contents.get(i).setDownload_status(isAdd ? 3 : 0);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Clears the old tags first, so a refresh does not pile up duplicate chips. Each tag is a 12sp
     * white label at 0xCC alpha (about 80%), with 4dp side padding, 3dp top and bottom padding,
     * and a right margin between chips.
     */
    private void showTags(ArrayList<TagBean> tagList) {
        tagLayout.removeAllViews();
        for (TagBean beanInfo : tagList) {
            TextView tagV = new TextView(hostActivity);
            tagV.setText(beanInfo.getName());
            tagV.setBackgroundResource(R.drawable.bg_white_un60);
            tagV.setIncludeFontPadding(false);
            tagV.setGravity(Gravity.CENTER);
            tagV.setTextColor(0xCCFFFFFF);
            tagV.setTextSize(12f);
            int padingInt = DisplayUtils.dpToPx(hostActivity, 4.0);
            int padBottInt = DisplayUtils.dpToPx(hostActivity, 3.0);
            tagV.setPadding(padingInt, padBottInt, padingInt, padBottInt);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.p5);
            tagLayout.addChildView(tagV, params);
        }
    }

    /**
     * Only runs for a logged-in user. The reply is read as a JSON array, and a first element of 1
     * means collected. "[1]" gives true and "[0]" gives false. A reply that is not an array, or
     * whose first element is not a number, throws from the JSON parse or getInt, and setCollected
     * is never reached.
     */
    private void checkCollectStatus() {
        UserBean personDetail = UserDao.loadCurrentUser(hostActivity);
        if (personDetail != null && CommonUtil.isValidString(personDetail.getUid())) {
            FollowCollectApi.removeCollect(hostActivity, scoreId, modelId, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showShortToast(hostActivity, "获取" + (modelId.equals("47") ? "收藏" : "订阅") + "状态失败~");
                }

                @Override
                public void onResponse(String response) throws Exception {
                    boolean flag = false;
                    JSONArray array = new JSONArray(response);
                    int status = array.getInt(0);
                    if (status == 1) {
                        flag = true;
                    }
                    setCollected(flag);
                }
            });
        }
    }

    //音乐播放时的小头部：
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent event) {
        // The topbar is looked up again here so the music indicator still updates even if this
        // event arrives before initViews has set the field.
        Topbar topbar = (Topbar) findViewById(R.id.topbar);
        if (topbar != null) {
            if (event.getState().equals("playing")) {
                topbar.play();
            } else {
                topbar.stop();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: hostActivity is used by loadIntentData, loadIntentData sets modelId and
        // title for initViews, and the receiver is registered last, once the views it changes
        // exist.
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(R.layout.activity_scorelist);
        headHeight = (int) getResources().getDimension(R.dimen.p45);
        offsetMargin = getResources().getDimensionPixelOffset(R.dimen.p15);
        // Dimensions read here are used when initViews sizes the top area.
        extraOffset = getResources().getDimensionPixelOffset(R.dimen.p60);
        loadIntentData();
        initViews();     //加载头部和下拉
        // No direct call to requestScoreData is made here; the first load goes through the swipe
        // layout's refresh to onRefresh.
        swipeLayout.setRefreshing(true);  //自动刷新
        registerReceivers(); //监听头部关注、收藏、删除移动
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so destroy always finishes.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore() {
        CommonUtil.showShortToast(hostActivity, getString(R.string.finish));
        hideLoading();

    }
    @Override
    public void onRefresh() {

        // Pull-to-refresh and every broadcast that sets refreshing end up here, reloading the
        // whole page from DetailApi.
        requestScoreData();

    }

    /**
     * 设置是否收藏
     */
    public void setCollected(boolean $collect) {
        // Sets the flag, the icon's selected state and the text together, so they always agree.
        // The wording depends on modelId: collect wording for "47", subscribe wording for "49".
        // For any other modelId only the flag and the selected state change.
        collected = $collect;
        subscribeIcon.setSelected(collected);
        if (modelId.equals("47")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_collection);
            subscribeText.setText(collected ? "已收藏" : "+收藏");
        } else if (modelId.equals("49")) {
            subscribeIcon.setImageResource(R.drawable.selector_column_subscribe);
            subscribeText.setText(collected ? "已订阅" : "+订阅");
        }
    }


}
