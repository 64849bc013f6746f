/*
 * Shows one video column: a header with cover, author, member and purchase details, song cards and
 * sort controls, above a list of the column's videos. onCreate reads the intent, builds the views,
 * turns on the pull-to-refresh state and registers actionReceiver; onRefresh then calls
 * loadColumnData, which fetches the column and fills the header, the purchase bar, the list and
 * the follow state. Subscribe, follow, share and sort actions act on columnInfo, which stays null
 * until a load succeeds, so each of them checks it first. actionReceiver reacts to broadcasts
 * about coupons, payments, login and collect changes by reloading the column, closing the screen
 * or updating the subscribe button. A scroll listener uses the list position saved after the first
 * load to fade in the top background and swap the top bar title.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.column.QuMuAdapter;
import com.evtetro.dygq.adapter.tv.column.TvColumnAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.ResultBean;
import com.evtetro.dygq.bean.gson.RowData;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.column.QuMu;
import com.evtetro.dygq.bean.gson.tv.column.TvColumnBean;
import com.evtetro.dygq.bean.gson.tv.column.TvlistBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.dialog.SearchInTvColumnDialog;
import com.evtetro.dygq.k.labels.ModelLabels;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.dialog.DoAlbumDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.ui.self.topbar.BackSearchMoreMusicTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class TvcolumnActivity extends ImmesionTransActivity implements OnRefreshListener, OnLoadMoreListener
{
    ImageView authorAvatarView;
    ImageView bgView;
    private View buyLayout;
    private View buyVipButton;
    private BlurImageLoader bgImageLoader;
    private BlurImageLoader topBgImageLoader;
    TextView chargeTipText;
    TvColumnAdapter contentAdapter;
    /**
     * Backs the list adapter; loadColumnData replaces it with the server list, and changeSortOrder
     * reverses it in place.
     */
    ArrayList<ContentBean> contentList = new ArrayList<>();
    TextView countText;
    ViewGroup emptyView;
    /**
     * Set from the "isResult" extra; when true, tapping a video returns its id to the caller
     * instead of opening the player.
     */
    private boolean fromResult = false;
    CouponGetView couponView;
    private boolean hasCodeCoupons;
    View headHeadView;
    TextView introText;
    View introLayout;

    ListView listView;
    View thumbLayout;
    View toIntroView;
    View userLayout;
    /**
     * Filled only when the viewer has bought the column; the member "more" button opens it only
     * when it is a valid string.
     */
    private String vipUrl;

    VipView_New vipView;

    private TextView orderAscText;
    private TextView orderDescText;
    private ImageView orderAscIcon;
    private ImageView orderDescIcon;
    private View orderLayout;
    private View orderAscLayout;
    private View orderDescLayout;

    /**
     * Goods ids seen in the latest load, used by actionReceiver to decide whether a payment or
     * exchange broadcast concerns this column. loadColumnData clears it before each request.
     */
    private List<String> purchasableGoodsIds = new ArrayList<>();
    private ViewGroup memberLayout;
    private View memberMoreView;
    private CircleImageView avatarView;
    private TextView memberInfoText;
    private TextView memberNameText;
    private TextView userNameText;
    private TextView overdueDateText;
    private View quMuLayout;
    private RecyclerView quMuRecyclerView;
    private TextView quMuMoreText;
    private View quMuMoreView;
    /**
     * Created in initViews before bindHeaderViews attaches it to the RecyclerView, and gets the
     * top bar height once the bar is laid out.
     */
    private QuMuAdapter quMuAdapter;


    /* 视频专栏 */
    public LinearLayout subscribeLayout;
    public ImageView subscribeIcon;
    public TextView subscribeText;
    public ImageView forkIcon;
    public LinearLayout shareLayout;

    private TextView originalPriceText;
    private TextView vipPriceText;
    private TextView vipTitleText;
    private TextView vipNameText;
    /**
     * Id of the column's product from the latest load; the buy button opens it only when it is a
     * valid string.
     */
    private String goodsId;

    /**
     * Set first thing in onCreate, since readIntentExtras and every listener use it as the
     * context.
     */
    TvcolumnActivity thisActivity;
    String columnId;
    String columnTitle;
    /**
     * Column detail from the latest successful load; null until then, which is why the share,
     * follow, more and intro actions check it.
     */
    TvlistBean columnInfo;
    /**
     * 刷新的下拉视图
     */
    private SwipeToLoadLayout swipeLayout;
    /**
     * Stays 0 until the top bar has been laid out and the posted runnable stores its height.
     */
    private int topBarHeight = 0;

    /**
     * -1 means not set yet. After the first successful load it holds the list's last visible
     * position, and the scroll listener measures everything from there.
     */
    int scrollAnchorPosition = -1;
    /**
     * Handles only message 1, which loadColumnData sends after each successful parse; it stores
     * the anchor only while it is still -1, so later reloads leave it as it was.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (scrollAnchorPosition == -1) {
                    scrollAnchorPosition = listView.getLastVisiblePosition();
                }

            }
        }
    };
    /**
     * Holds the p45 dimension, set in onCreate; the real system status bar height comes from
     * getStatusBarHeight.
     */
    private int statusBarHeight;
    /**
     * Height in pixels of the p60 dimension, used in the scroll math as the height of one list
     * row.
     */
    private int itemSpacing;
    ImageView topBgView;
    BackSearchMoreMusicTopbar topbar;
    ImageView thumbView;
    TextView titleText;
    TextView typeNameText;
    TextView tipText;
    TextView usernameText;


    /**
     * 注册广播，监听订阅、登录与购买状态的变化
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        // Each action is matched by its exact string. Setting the swipe layout to refreshing is
        // the same step onCreate uses to start the first load. ACTION_GET_COUPON calls
        // loadColumnData directly.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "ACTION_GET_COUPON":
                    loadColumnData();
                    break;
                case "REFRESH_PRODUCT":
                    swipeLayout.setRefreshing(true);
                    break;
                case "ACTION_EXCHANGE_SUCCESS":
                // Both actions reload only if the broadcast's "goodsid" is one of the ids
                // collected by the latest load; an id not in the list, or missing, is ignored.
                case "PAY_SUCCESS":
                    String goodsid = intent.getStringExtra("goodsid");
                    if (purchasableGoodsIds.contains(goodsid)) {
                        swipeLayout.setRefreshing(true);
                    }
                    break;
                case "SHIPIN_ORDER_SCORE":
                    swipeLayout.setRefreshing(true);
                    break;
                case "SHIPIN_COLUMN_ORDER_SCORE":
                    swipeLayout.setRefreshing(true);
                    break;
                case "DELETE_ALBUM":
                    String targetid = intent.getStringExtra("id");
                    String targetmodelid = intent.getStringExtra("modelid");
                    // The screen closes only when both the id and the model id "31" match this
                    // column.
                    if (columnId.equals(targetid) && "31".equals(targetmodelid)) {
                        finish();
                    }
                    break;
                case "ADD_COLLECT":
                    String album_id = intent.getStringExtra("id");
                    String album_modelid = intent.getStringExtra("modelid");
                    // toggleSubscription broadcasts ADD_COLLECT and DELETE_COLLECT itself, so its
                    // own success reaches the button through this receiver, as do changes made on
                    // other screens.
                    if (columnId.equals(album_id) && "31".equals(album_modelid)) {
                        setSubscribed(true);
                    }
                    break;
                case "DELETE_COLLECT":
                    String collect_id = intent.getStringExtra("id");
                    String collect_modelid = intent.getStringExtra("modelid");
                    if (columnId.equals(collect_id) && "31".equals(collect_modelid)) {
                        setSubscribed(false);
                    }
                    break;
                // After login, subscription state and the column data both depend on the user, so
                // both are fetched again.
                case "LOGIN_SUCCESS":
                    checkSubscription();
                    onRefresh();
                    break;
                case "USER_EXIST":
                    setSubscribed(false);
                    break;
                default:
                    break;
            }
        }


    };

    /**
     * Tracks whether the viewer follows the column's author and picks which request a tap on
     * forkIcon sends; it is set from the server's answers.
     */
    public boolean isFollowing;

    /**
     * Keeps the flag, the icon's selected state and the label in step, so toggleSubscription
     * always reads the value the button shows.
     */
    private void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        subscribeIcon.setSelected(subscribed);
        subscribeText.setText(this.subscribed ? "已订阅" : "+订阅");
    }


    /**
     * 查询是否已经订阅
     */
    private void checkSubscription() {
        // Runs only for a logged-in user with a valid uid; otherwise nothing is requested and the
        // button keeps its current state.
        UserBean userBean = UserDao.loadCurrentUser(thisActivity);
        if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
            // The answer is parsed as a JSON array whose first integer gives the state, so "[1]"
            // marks the column subscribed and "[0]" marks it not subscribed.
            FollowCollectApi.removeCollect(thisActivity, columnId, "31", new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtil.showShortToast(thisActivity, "获取订阅状态失败~");
                }

                @Override
                public void onResponse(String data) throws Exception {
                    JSONArray array = new JSONArray(data);
                    setSubscribed(array.getInt(0) == 1);
                }

            });
        }
    }


    /**
     * Must run before initViews, because bindHeaderViews shows columnTitle at once and the
     * listeners read columnId.
     */
    private void readIntentExtras() {
        columnTitle = getIntent().getStringExtra("title");
        columnId = getIntent().getStringExtra("id");
        fromResult = getIntent().getBooleanExtra("isResult", false);
        // Sends the model id "31" together with the column id from the intent.
        ModelItemRequest.requestModelItem(thisActivity, "31", columnId);

        // The same value is used both to count rows that scroll past and to decide rounding in
        // onScroll.
        itemSpacing = getResources().getDimensionPixelOffset(R.dimen.p60);
        pageTag = "视频栏目页";
        logCurrentPage("视频栏目页");
    }


    /**
     * Finds every header view and wires its click handlers. It needs topBgView and quMuAdapter,
     * which initViews sets up before calling it, or the blur loader and the RecyclerView would get
     * null.
     */
    private void bindHeaderViews(View headView) {
        emptyView = (ViewGroup) headView.findViewById(R.id.empty_view);//空布局
        subscribeIcon = (ImageView) headView.findViewById(R.id.iv_column_subscribe);//订阅按钮
        subscribeText = (TextView) headView.findViewById(R.id.tv_column_subscribe);
        forkIcon = (ImageView) headView.findViewById(R.id.iv_column_fork);//关注
        shareLayout = (LinearLayout) headView.findViewById(R.id.ll_column_share);//分享

        headHeadView = headView.findViewById(R.id.head_head);
        bgView = (ImageView) headView.findViewById(R.id.bgview);//背景
        thumbLayout = headView.findViewById(R.id.thumblayout);
        thumbView = (ImageView) headView.findViewById(R.id.thumb);//列表的封面
        titleText = (TextView) headView.findViewById(R.id.title);//标题
        tipText = (TextView) headView.findViewById(R.id.tip);//提示
        subscribeLayout = (LinearLayout) headView.findViewById(R.id.ll_column_subscribe);

        // The label for model "31" is the title the top bar shows until the column title takes its
        // place while scrolling.
        tipText.setText(ModelLabels.getModelLabel("31"));
        titleText.setText(columnTitle);
        typeNameText = (TextView) headView.findViewById(R.id.typename);
        userLayout = headView.findViewById(R.id.userlayout);
        authorAvatarView = (ImageView) headView.findViewById(R.id.avator);//头像
        usernameText = (TextView) headView.findViewById(R.id.username);//名称
        vipView = (VipView_New) headView.findViewById(R.id.vip);
        chargeTipText = (TextView) headView.findViewById(R.id.chargetip);
        couponView = (CouponGetView) headView.findViewById(R.id.getcoupon);
        countText = (TextView) headView.findViewById(R.id.count);

        // Two blur loaders with the same settings, so the header background and the top background
        // show the same blurred cover.
        bgImageLoader = new BlurImageLoader(thisActivity, bgView, 15, 5);
        topBgImageLoader = new BlurImageLoader(thisActivity, topBgView, 15, 5);
        introLayout = headView.findViewById(R.id.introlayout);
        introText = (TextView) headView.findViewById(R.id.intro);
        toIntroView = headView.findViewById(R.id.tointro);

        //会员
        memberLayout = (ViewGroup) headView.findViewById(R.id.member_layout);
        memberMoreView = headView.findViewById(R.id.member_more);
        avatarView = (CircleImageView) headView.findViewById(R.id.avatar);
        memberInfoText = (TextView) headView.findViewById(R.id.member_info);
        memberNameText = (TextView) headView.findViewById(R.id.member_name);
        userNameText = (TextView) headView.findViewById(R.id.user_name);
        overdueDateText = (TextView) headView.findViewById(R.id.overdue_date);
        quMuLayout = headView.findViewById(R.id.qu_mu_layout);
        quMuRecyclerView = (RecyclerView) headView.findViewById(R.id.qu_mu_list);
        quMuMoreText = (TextView) headView.findViewById(R.id.qu_mu_more_text);
        quMuMoreView = headView.findViewById(R.id.qu_mu_more);

        // The song cards scroll sideways inside the vertical list header.
        LinearLayoutManager quMuLayoutManager = new LinearLayoutManager(currentActivity);
        quMuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        quMuRecyclerView.setLayoutManager(quMuLayoutManager);

        HLineItemDecoration quMuDecoration = new HLineItemDecoration(currentActivity, 10, 15, 15);
        quMuRecyclerView.addItemDecoration(quMuDecoration);
        quMuRecyclerView.setAdapter(quMuAdapter);

        quMuMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuMuListActivity.launch(currentActivity, columnId);
            }
        });

        // The "more" link does nothing until a load has found the viewer a member and supplied a
        // valid vipUrl.
        memberMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isValidString(vipUrl)) {
                    WebViewActivity.start6(currentActivity, vipUrl, "更多");
                }
            }
        });

        // Opens the introduction only after a load has set columnInfo.
        toIntroView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (columnInfo != null) {
                    new IntroduceDialog(thisActivity).show(columnInfo.getTitle(), columnInfo.getContent());

                }
            }
        });
        //排序
        orderLayout = headView.findViewById(R.id.orderlayout);
        orderAscText = (TextView) headView.findViewById(R.id.order_asc_text);
        orderDescText = (TextView) headView.findViewById(R.id.order_desc_text);
        orderAscIcon = (ImageView) headView.findViewById(R.id.order_asc_icon);
        orderDescIcon = (ImageView) headView.findViewById(R.id.order_desc_icon);
        orderAscLayout = headView.findViewById(R.id.order_asc_layout);
        orderDescLayout = headView.findViewById(R.id.order_desc_layout);
        // "0" selects the ascending order and "1" the descending one; changeSortOrder ignores a
        // tap on the order already in use.
        orderAscLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSortOrder("0");
            }
        });
        orderDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeSortOrder("1");
            }
        });

        /**
         * 视频专栏
         */
        subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubscription();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*分享*/
                TvlistBean bean = columnInfo;
                // Sharing needs a loaded column with a valid uid; without one a "no data" toast is
                // shown.
                if (bean != null && CommonUtil.isValidString(bean.getUid())) {

                    ShareHelper.showShareDialog(activityContext, new ShareHelper.ShareBean(columnInfo.getUrl(), columnInfo.getThumb(), columnInfo.getTitle(), columnInfo.getContent()));
                } else {
                    CommonUtil.showShortToast(thisActivity, getString(R.string.nodatacantdo));
                }
            }
        });

        /**
         * 关注功能
         */
        forkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*关注*/
                String userId = UserDao.getUserId(currentActivity);
                // A user who is not logged in goes to the login screen, and nothing is sent.
                if (!CommonUtil.isValidString(userId)) {
                    LoginActivityV1.start4(currentActivity);
                    return;
                }
                TvlistBean bean = columnInfo;
                if (bean == null || !CommonUtil.isValidString(bean.getUid())) {
                    CommonUtil.showShortToast(thisActivity, getString(R.string.nodatacantdo));
                    return;
                }

                // The icon stays unclickable until the request answers, so quick taps can't send a
                // second follow or unfollow request; both callbacks turn it back on.
                forkIcon.setClickable(false);
                // isFollowing picks the request: confirmRemoveFollow when already following,
                // addFollow otherwise.
                if (isFollowing) {
                    FollowCollectApi.confirmRemoveFollow(currentActivity, columnInfo.getUser().getUid(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            forkIcon.setClickable(true);
                            CommonUtil.showShortToast(currentActivity, "取消关注失败~");
                        }

                        @Override
                        public void onResponse(String data) throws Exception {
                            forkIcon.setClickable(true);
                            // Success is read from a non-empty fans field; otherwise the server
                            // message, if there is one, is shown, and the icon and isFollowing
                            // stay as they were.
                            ResultBean resultBean = new Gson().fromJson(data, ResultBean.class);
                            if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                                forkIcon.setSelected(false);
                                isFollowing = false;
                            } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                CommonUtil.showShortToast(currentActivity, resultBean.getMsg());
                            }
                        }
                    });
                } else {
                    FollowCollectApi.addFollow(currentActivity, columnInfo.getUser().getUid(), new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFailure(Exception e) {
                            forkIcon.setClickable(true);
                            CommonUtil.showShortToast(currentActivity, "关注失败~");
                        }

                        @Override
                        public void onResponse(String data) throws Exception {
                            forkIcon.setClickable(true);
                            ResultBean resultBean = new Gson().fromJson(data, ResultBean.class);
                            if (resultBean != null && CommonUtil.isValidString(resultBean.getFans())) {
                                forkIcon.setSelected(true);
                                isFollowing = true;
                            } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                                CommonUtil.showShortToast(currentActivity, resultBean.getMsg());
                            }
                        }
                    });
                }
            }
        });


    }

    /**
     * Finds the activity's views, builds the header through bindHeaderViews, attaches the list and
     * its click and scroll handlers, and on API 21+ resizes the top background and cover.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {

        /**
         * 视频专栏
         * */

        topbar = (BackSearchMoreMusicTopbar) findViewById(R.id.topbar);
        // The more menu opens the album dialog with the column's details, but only once a loaded
        // column has a valid uid.
        topbar.back(thisActivity);
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (columnInfo != null && CommonUtil.isValidString(columnInfo.getUid())) {
                    new DoAlbumDialog(thisActivity, "31", columnInfo.getUrl(), columnInfo.getId(), columnInfo.getUid(), columnInfo.getTitle(), columnInfo.getThumb(), columnInfo.getContent(), null, columnInfo.getIs_original(), columnInfo.getLists()).show();
                } else {
                    CommonUtil.showShortToast(thisActivity, getString(R.string.nodatacantdo));
                }
            }
        });

        // Must exist before bindHeaderViews, which sets it as the song RecyclerView's adapter.
        quMuAdapter = new QuMuAdapter(currentActivity);

        // The top bar's height is known only after layout, so it is read in a posted runnable;
        // until it runs, topBarHeight stays 0, and that 0 is what the search dialog gets.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                topBarHeight = topbar.getHeight();
                quMuAdapter.setTopHeight(topBarHeight);
            }
        });

        topBgView = (ImageView) findViewById(R.id.topbg);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        listView = (ListView) findViewById(R.id.swipe_target);

        buyLayout = findViewById(R.id.buylayout);
        buyVipButton = findViewById(R.id.buy_vip_btn);
        vipTitleText = (TextView) findViewById(R.id.vip_title);
        vipPriceText = (TextView) findViewById(R.id.vip_price1);
        originalPriceText = (TextView) findViewById(R.id.vip_price2);
        vipNameText = (TextView) findViewById(R.id.vip_name);
        // The original price is drawn struck through; loadColumnData shows it only when it is
        // above zero.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The buy button does nothing until a load has stored a valid goodsId.
        buyVipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isValidString(goodsId)) {
                    ProductActivityV1.launch(thisActivity, goodsId);
                }
            }
        });

        View headView = LayoutInflater.from(this).inflate(R.layout.head_activity_tvcolumn_new, null);
        bindHeaderViews(headView);

        // The header is added before the adapter is set, which older ListView versions require; it
        // takes list position 0.
        listView.addHeaderView(headView);
        listView.setAdapter(contentAdapter = new TvColumnAdapter(thisActivity, contentList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so video n sits at position n + 1 and is read at index
                // position - 1; positions past the list's size are ignored.
                if (position > 0) {
                    if (contentList == null || position > contentList.size()) return;

                    // When started for a result, the activity returns the chosen "VideoId" with
                    // result code 200 and closes; otherwise it opens the player for that video.
                    if (fromResult) {
                        Intent intent = new Intent();
                        intent.putExtra("VideoId", contentList.get(position - 1).getId());
                        setResult(200, intent);
                        finish();
                    } else {
                        TvActivity.launch(thisActivity, contentList.get(position - 1).getId());
                    }
                }
            }
        });

        int systemStatusBarHeight = getStatusBarHeight();
        // On API 21 and up the top background and the cover are pushed down by the p45 height plus
        // the system status bar height. Below 21 the layout'systemStatusBarHeight own sizes stay.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Example: with p45 = 135 px and a 72 px system status bar, the top background becomes
            // 207 px tall and the 204 x 136 dp cover is pushed down 207 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + systemStatusBarHeight);
            topBgView.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(thisActivity, 204.0), DisplayUtils.dpToPx(thisActivity, 136.0));
            lp.setMargins(0, statusBarHeight + systemStatusBarHeight, 0, 0);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            thumbLayout.setLayoutParams(lp);
        }

        // Does nothing until scrollAnchorPosition has been set after the first load; from then on
        // each scroll updates the top bar background, its title and the alpha of topBgView.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVI holds the last visible position, not the first, and every comparison
                // below is made against it.
                int firstVI = view.getLastVisiblePosition();


                // Once the list has moved past the saved anchor, the top bar gets a background and
                // the title can change; otherwise the bar stays transparent and shows the model
                // label.
                if (firstVI > scrollAnchorPosition && scrollAnchorPosition != -1) {
                    topbar.setBackgroundResource(R.drawable.translate_01);
                    // The header's height in pixels, minus the p45 value, the system status bar on
                    // API 21+, and the p35 dimension: the part that has to scroll away before the
                    // column title appears.
                    int cellHeight = headHeadView.getHeight() + (couponView.getHeight()) - statusBarHeight - (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0)
                            - getResources().getDimensionPixelOffset(R.dimen.p35);
                    // Divides by the row height, rounding up only when the remainder is more than
                    // half a row. Example: 700 px and 180 px rows give 3 whole rows plus 160 px,
                    // and 160 > 90, so 4.
                    int targetPosition = cellHeight / itemSpacing;
                    if ((cellHeight - itemSpacing * targetPosition) > itemSpacing / 2)
                        targetPosition += 1;

                    // With the anchor at 5 and targetPosition 4, the column title replaces the
                    // label once the last visible position reaches 9.
                    if (firstVI >= (scrollAnchorPosition + targetPosition)) {
                        topbar.setTitle(columnTitle);
                    } else {
                        topbar.setTitle(tipText.getText().toString());
                    }
                } else {
                    topbar.setBackgroundResource(R.color.translate);
                    topbar.setTitle(tipText.getText().toString());
                }

                // Same measure as above but without the p35 term, rounded the same way; it sets
                // how many rows it takes topBgView to fade fully in.
                int allCell = headHeadView.getHeight() + (couponView.getHeight() - statusBarHeight) - (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0);
                int cellNum = allCell / itemSpacing;
                if ((allCell - itemSpacing * cellNum) > itemSpacing / 2) cellNum++;
                if (scrollAnchorPosition != -1 && firstVI != -1) {
                    topBgView.setVisibility(View.VISIBLE);
                    // Alpha grows by one step per row past the anchor. Example: anchor 5, last
                    // visible 7, cellNum 4 gives 0.5.
                    topBgView.setAlpha((firstVI - scrollAnchorPosition) * 1.0f / cellNum);
                }

                int[] position = new int[2];
                int minHeight = topbar.getHeight();
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    minHeight = minHeight + getStatusBarHeight();
                }


            }

        });
    }

    /**
     * Opens the column in normal mode; tapping a video starts the player.
     */
    public static void start(Context context, String title, String id) {
        Intent intent = new Intent(context, TvcolumnActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Uses request code 200; the chosen video id comes back under "VideoId" with result code 200.
     */
    public static void startForResult(BaseActivity context, String title, String id, boolean from) {
        Intent intent = new Intent(context, TvcolumnActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("isResult", from);
        context.startActivityForResult(intent, 200);
    }

    /**
     * Fetches the column and fills every part of the screen from one answer. It also starts
     * checkSubscription right away without waiting for the answer.
     */
    private void loadColumnData() {
        // Cleared before the request so payment broadcasts that arrive during or after this load
        // are matched only against ids from this answer.
        purchasableGoodsIds.clear();
        // The column id is added to the data URL, then the user parameters are appended.
        String url = ApiUrls.videoDataUrl() + "&id=" +
                columnId;
        url = ApiUrls.appendUserParams(currentActivity, url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
                CommonUtil.showShortToast(thisActivity, "获取视频专栏数据失败~");
            }

            @Override
            public void onResponse(String data) throws Exception {
                // Both callbacks end the refresh and load-more states, so the spinner stops
                // whether the load worked or not.
                stopRefreshing();
                try {
                    Response<TvColumnBean> response = new Gson().fromJson(data, new TypeToken<Response<TvColumnBean>>() {
                    }.getType());
                    // Any error code other than 0 shows the server message and leaves the screen
                    // as the last load filled it.
                    if (response.getError() == 0) {
                        TvColumnBean bean = response.getData();
                        if (bean != null) {
                            // The member card is shown only when the column's bought flag is
                            // exactly "1". Avatar and name come from the current account, not from
                            // the column.
                            if ("1".equals(bean.getR().getBought())) {
                                ImageLoader.load(currentActivity, MyApp.accountInfo.getAvatar(), avatarView);
                                userNameText.setText(MyApp.accountInfo.getUsername());
                                if (CommonUtil.isValidString(bean.getVip_title())) {
                                    // With a vip title the text is split across two views with
                                    // opening and closing quote marks; without one only the label
                                    // line is set.
                                    memberInfoText.setText("“" + bean.getVip_title());
                                    memberNameText.setText("”" + bean.getVip_label() + "权限收看");
                                } else {
                                    memberNameText.setText(bean.getVip_label() + "权限收看");
                                }
                                overdueDateText.setText(bean.getOverduedate_txt());
                                vipUrl = bean.getVip_url();
                                memberLayout.setVisibility(View.VISIBLE);
                            } else {
                                memberLayout.setVisibility(View.GONE);
                            }

                            RowData songListData = bean.getSonglist();
                            if (songListData != null && songListData.getTotal() > 0) {
                                quMuLayout.setVisibility(View.VISIBLE);
                                List<QuMu> quMuList = new ArrayList<>();
                                // A QuMu of type 0 goes first, before the server rows, so the
                                // adapter always gets one more item than the server sent.
                                QuMu addButtonQuMu = new QuMu();
                                addButtonQuMu.setType(0);
                                quMuList.add(addButtonQuMu);
                                quMuList.addAll(songListData.getRows());
                                quMuAdapter.setNewData(quMuList);
                                quMuMoreText.setText("全部(" + songListData.getTotal() + ")");
                                // The "all" link shows the total; the more button appears only
                                // above 5, so a total of 8 shows it and a total of 3 hides it.
                                if (songListData.getTotal() > 5) {
                                    quMuMoreView.setVisibility(View.VISIBLE);
                                } else {
                                    quMuMoreView.setVisibility(View.GONE);
                                }
                            } else {
                                quMuLayout.setVisibility(View.GONE);
                            }

                            ProductBean productBean = bean.getGoods();
                            // The ids of the zvip goods, the main product and each video's own
                            // goods are gathered here so that payments for any of them trigger a
                            // reload.
                            if (bean.getZvip_goods() != null) {
                                purchasableGoodsIds.add(bean.getZvip_goods().getId());
                            }
                            /*VIP产品*/
                            if (productBean != null) {
                                purchasableGoodsIds.add(productBean.getId());
                                vipTitleText.setText(productBean.getTitle());
                                // The purchase prefix is chosen by product typeid "161", "178" or
                                // any other; separately, typeid "160" alone adds a per-year suffix
                                // to the price.
                                if ("161".equals(productBean.getTypeid())) {
                                    vipNameText.setText("购买精品课：");
                                } else if ("178".equals(productBean.getTypeid())) {
                                    vipNameText.setText("购买内参课：");
                                } else {
                                    vipNameText.setText("购买会员课：");
                                }
                                if ("160".equals(productBean.getTypeid())) {
                                    vipPriceText.setText(productBean.getPrice() + "琴币/1年");
                                } else {
                                    vipPriceText.setText(productBean.getPrice() + "琴币");
                                }
                                // The original price shows only when price2 parses above zero; for
                                // text that won't parse, the original price stays hidden.
                                if (CommonUtil.parseDoubleSafe(productBean.getPrice2()) > 0.0) {
                                    originalPriceText.setText("原价:" + productBean.getPrice2() + "琴币");
                                    originalPriceText.setVisibility(View.VISIBLE);
                                } else {
                                    originalPriceText.setVisibility(View.GONE);
                                }
                            }

                            //详情-----------------------------------------------------------
                            TvlistBean realColumnBean = bean.getR();
                            if (realColumnBean != null) {
                                // columnInfo is replaced only when the answer has detail data;
                                // otherwise the previous detail stays in place for the actions
                                // that read it.
                                columnInfo = realColumnBean;
                                updateColumnInfo();
                                String productId = "";
                                if (productBean != null) {
                                    goodsId = productBean.getId();
                                    productId = productBean.getId();
                                }
                                String k = columnInfo.getBought();
                                // The buy bar shows only when there is a product and bought parses
                                // to 0.
                                if (productBean != null) {
                                    buyLayout.setVisibility(CommonUtil.parseIntSafe(k) == 0 ? View.VISIBLE : View.GONE);
                                } else {
                                    buyLayout.setVisibility(View.GONE);
                                }


                                if (productBean != null) {
                                    // Code coupons, if the list is non-empty, hide the coupon
                                    // view; otherwise the view is set up with the coupons and is
                                    // told it can be claimed only when the product id parses above
                                    // 0 and the column isn't bought.
                                    hasCodeCoupons = realColumnBean.getCode_coupons() != null && realColumnBean.getCode_coupons().size() > 0;
                                    if (hasCodeCoupons) {
                                        couponView.setVisibility(View.GONE);
                                    } else {
                                        couponView.init(realColumnBean.getCoupons(), CommonUtil.parseIntSafe(productId) > 0 && CommonUtil.parseIntSafe(realColumnBean.getBought()) == 0, productId, productBean.getPrice(), productBean.getTypeid());
                                    }
                                } else {
                                    couponView.setVisibility(View.GONE);
                                }

                                ImageLoader.load(thisActivity, realColumnBean.getThumb(), thumbView);
                                columnTitle = realColumnBean.getTitle();
                                titleText.setText(columnTitle);

                                // Set again on each load; the listener reads columnTitle and
                                // topBarHeight when tapped, so it uses the latest values.
                                topbar.setOnSearchListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SearchInTvColumnDialog.start(currentActivity, topBarHeight, columnId, columnTitle);
                                    }
                                });
                                // Both blurred backgrounds are loaded from the cover only when the
                                // thumb URL is a valid string; otherwise the old images stay.
                                if (CommonUtil.isValidString(realColumnBean.getThumb())) {
                                    bgImageLoader.loadBlurFromUrl(realColumnBean.getThumb());
                                    topBgImageLoader.loadBlurFromUrl(realColumnBean.getThumb());
                                }
                                if (CommonUtil.isValidString(realColumnBean.getTypename())) {
                                    typeNameText.setText(realColumnBean.getTypename().trim());
                                    typeNameText.setVisibility(View.VISIBLE);
                                } else {
                                    typeNameText.setVisibility(View.GONE);
                                }

                                final PersonBean person = realColumnBean.getUser();
                                // The author block and its click to the author's page are set only
                                // when the detail includes a user.
                                if (person != null) {
                                    ImageLoader.load(thisActivity, person.getAvatar(), authorAvatarView);
                                    usernameText.setText(person.getUsername());
                                    vipView.init(person.getModelid());
                                    if (userLayout != null) {
                                        userLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PersonActivity.start(thisActivity, person.getUid());
                                            }
                                        });
                                    }
                                    String userId = UserDao.getUserId(activityContext);
                                    // The follow button is hidden when the logged-in user is the
                                    // author.
                                    if (CommonUtil.isValidString(userId) && userId.equals(person.getUid())) {
                                        /*自己的专栏不显示关注按钮*/
                                        forkIcon.setVisibility(View.GONE);
                                    }
                                }
                                countText.setText(columnInfo.getJiemus());

                                ArrayList<ContentBean> dataList = realColumnBean.getLists();
                                if (dataList != null && dataList.size() > 0) {
                                    // Only goods ids that parse above 0 are kept, so empty or "0"
                                    // ids never match a payment broadcast.
                                    for (ContentBean tvBean : dataList) {
                                        if (CommonUtil.parseIntSafe(tvBean.getS_goodsid()) > 0) {
                                            purchasableGoodsIds.add(tvBean.getS_goodsid());
                                        }
                                    }
                                    emptyView.setVisibility(View.GONE);
                                    // With videos present, a double tap on the top bar scrolls the
                                    // list back to the top.
                                    topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                        @Override
                                        public void onSlipeToTop() {
                                            listView.smoothScrollToPosition(0);
                                        }
                                    });

                                    // The adapter is pointed at the server's list, so later
                                    // sorting reverses this same list.
                                    contentList = dataList;
                                    orderLayout.setVisibility(View.VISIBLE);
                                    String sortType = columnInfo.getSort_type();
                                    // The sort indicators follow the server's sort_type; any value
                                    // other than "0" or "1" leaves them as they were.
                                    switch (sortType) {
                                        case "0":
                                            orderAscIcon.setImageResource(R.drawable.ic_order_asc_selected);
                                            orderDescIcon.setImageResource(R.drawable.ic_order_desc);
                                            orderAscText.setTextColor(0xFF333333);
                                            orderDescText.setTextColor(0xFF999999);
                                            break;
                                        case "1":
                                            orderAscIcon.setImageResource(R.drawable.ic_order_asc);
                                            orderDescIcon.setImageResource(R.drawable.ic_order_desc_selected);
                                            orderAscText.setTextColor(0xFF999999);
                                            orderDescText.setTextColor(0xFF333333);
                                            break;
                                    }
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                    orderLayout.setVisibility(View.GONE);
                                }
                                // Runs for both the filled and the empty case, so an empty answer
                                // clears videos left from an earlier load.
                                contentAdapter.notifyDataSetChanged(contentList);

                                //同步一下作者的关注状态
                                FollowCollectApi.removeFollow(currentActivity, person.getUid(), new FileDownloader.DownloadCallback() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        CommonUtil.showShortToast(currentActivity, "获取关注状态失败~");
                                    }

                                    @Override
                                    public void onResponse(String data) throws Exception {
                                        // Accepts only a bracketed, one-element answer: "[1]"
                                        // strips to "1" and marks the author followed, "[0]" marks
                                        // them not followed, and something like "[1,0]" splits
                                        // into two parts and is ignored.
                                        if (CommonUtil.isValidString(data) && data.startsWith("[") && data.endsWith("]")) {
                                            data = data.substring(1, data.length() - 1);
                                            String[] dataArray = data.split(",");
                                            if (dataArray.length == 1) {
                                                forkIcon.setSelected(dataArray[0].equals("1"));
                                                isFollowing = dataArray[0].equals("1");
                                            }
                                        }
                                    }
                                });
                            }
                            //详情-----------------------------------------------------------


                            Message message = Message.obtain();
                            // Sent on every successful parse, even when the detail is missing; the
                            // handler records the anchor only the first time.
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    } else {
                        // A non-zero error only shows the message, and the refresh state has
                        // already been stopped above.
                        CommonUtil.showShortToast(thisActivity, response.getMsg());
                    }
                } catch (Exception e) {
                    // Anything thrown while parsing or filling views is sent to onFailure, so the
                    // user sees the same failure toast as for a network error.
                    onFailure(e);
                    e.printStackTrace();
                }
            }
        });

        // Runs at the same time as the data request, not after it; it needs only columnId and the
        // logged-in user.
        checkSubscription();
    }


    /**
     * Sorting happens on the client: the loaded list is reversed in place and nothing is fetched
     * again.
     */
    private void changeSortOrder(String sortType) {
        if (columnInfo == null) return;

        String oldSortType = columnInfo.getSort_type();
        // A tap on the order already in use does nothing; without this check the list would be
        // reversed again and end up wrong.
        if (sortType.equals(oldSortType)) return;


        // Reversing works because the list holds only two orders, so each real change flips it.
        // Example: [a, b, c] in "0" becomes [c, b, a] in "1".
        Collections.reverse(contentList);
        columnInfo.setSort_type(sortType);
        switch (columnInfo.getSort_type()) {
            case "0":
                orderAscIcon.setImageResource(R.drawable.ic_order_asc_selected);
                orderDescIcon.setImageResource(R.drawable.ic_order_desc);
                orderAscText.setTextColor(0xFF333333);
                orderDescText.setTextColor(0xFF999999);
                break;
            case "1":
                orderAscIcon.setImageResource(R.drawable.ic_order_asc);
                orderDescIcon.setImageResource(R.drawable.ic_order_desc_selected);
                orderAscText.setTextColor(0xFF999999);
                orderDescText.setTextColor(0xFF333333);
                break;
        }

        // Tells the adapter to show the reversed list; the indicators above have already been
        // switched.
        contentAdapter.notifyDataSetChanged(contentList);
    }


    /**
     * The receiver stays registered until onDestroy; each added action reaches onReceive, where
     * its string is matched.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DELETE_ALBUM");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("DELETE_COLLECT");
        filter.addAction("ADD_COLLECT");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        filter.addAction("SHIPIN_COLUMN_ORDER_SCORE");
        registerReceiver(actionReceiver, filter);
    }

    /**
     * Clears both swipe states, since a refresh and a load-more can each leave the layout busy.
     */
    private void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    /**
     * Order matters: thisActivity and statusBarHeight must be set before readIntentExtras and
     * initViews use them, and swipeLayout exists only after initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        setContentView(R.layout.activity_tvcolumn);
        // Stored before initViews, whose layout params and scroll math subtract it.
        statusBarHeight = (int) getResources().getDimension(R.dimen.p45);
        readIntentExtras();
        initViews();
        // Turns on the refresh state, which starts the first load through onRefresh.
        swipeLayout.setRefreshing(true);
        registerActionReceiver();
    }

    /**
     * Unregistering is wrapped so a receiver that is not registered does not stop the activity
     * from closing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * There is no paging: the whole column comes in one load, so load-more only shows the finish
     * toast and stops the spinner.
     */
    @Override
    public void onLoadMore() {
        CommonUtil.showShortToast(thisActivity, getString(R.string.finish));
        stopRefreshing();
    }

    /**
     * A pull-to-refresh and the refresh state set from onCreate or the receiver all lead here.
     */
    @Override
    public void onRefresh() {
        loadColumnData();
    }

    /**
     * Sets the charge tip and the intro from columnInfo; loadColumnData calls it right after
     * storing a new columnInfo.
     */
    private void updateColumnInfo() {
        // The paid hints show only when goodsId parses above 0 and bought parses to 0. Example:
        // goodsId "12" and bought "0" show them; bought "1" hides them.
        boolean showVip = CommonUtil.parseIntSafe(goodsId) > 0 && CommonUtil.parseIntSafe(columnInfo.getBought()) == 0;

        chargeTipText.setVisibility(showVip ? View.VISIBLE : View.GONE);
        // Only typeid "161" or "178" sets a label; for other types the text stays as the layout or
        // an earlier load left it.
        if (columnInfo.getGoods() != null && "161".equals(columnInfo.getGoods().getTypeid())) {
            chargeTipText.setText("会员课");
        }
        if (columnInfo.getGoods() != null && "178".equals(columnInfo.getGoods().getTypeid())) {
            chargeTipText.setText("内参课");
        }
        // The intro shows only when the paid hints show and the content is non-empty, but its text
        // is set in every case.
        introLayout.setVisibility(showVip && CommonUtil.isValidString(columnInfo.getContent()) ? View.VISIBLE : View.GONE);
        introText.setText(columnInfo.getContent());
    }


    /*订阅*/
    private boolean subscribed = false;

    /**
     * Subscribes or unsubscribes the column based on the subscribed flag. The button itself is
     * updated only by the broadcast sent on success.
     */
    public void toggleSubscription() {

        UserBean userBean = UserDao.loadCurrentUser(thisActivity);
        // A user who is not logged in goes to the login screen, and no request is sent.
        if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
            // The layout stays disabled until the request answers, so a second tap can't send a
            // second request; each callback turns it back on.
            subscribeLayout.setEnabled(false);
            if (subscribed) {//已订阅则取消订阅
                FollowCollectApi.confirmRemoveCollect(thisActivity, columnId, "31", new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        subscribeLayout.setEnabled(true);
                        // When the failure message contains the R.string.cancle text, no toast is
                        // shown; other failures show the unsubscribe-failed toast.
                        if (e.getMessage() != null && e.getMessage().contains(thisActivity.getResources().getString(R.string.cancle)))
                            return;
                        CommonUtil.showShortToast(thisActivity, "取消" + "订阅" + "失败~");
                    }

                    @Override
                    public void onResponse(String data) throws Exception {
                        subscribeLayout.setEnabled(true);
                        ResultBean resultBean = new Gson().fromJson(data, ResultBean.class);
                        // Success means the error field is exactly "0"; any other answer shows the
                        // server message, if there is one, and leaves the state as it was.
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                            CommonUtil.showShortToast(thisActivity, "取消" + "订阅" + "成功~");
                            // The broadcast carries this column's id and model id "31", so
                            // actionReceiver here, and any other listener, updates its subscribe
                            // state.
                            Intent intent = new Intent("DELETE_COLLECT");
                            intent.putExtra("id", columnId);
                            intent.putExtra("modelid", "31");
                            thisActivity.sendBroadcast(intent);
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(thisActivity, "取消" + "订阅" + "失败:" + resultBean.getMsg());
                        }
                    }
                });
            } else {//未订阅则添加订阅
                FollowCollectApi.addCollect(thisActivity, columnId, "31", new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        subscribeLayout.setEnabled(true);
                        CommonUtil.showShortToast(thisActivity, "订阅" + "失败~");
                    }

                    @Override
                    public void onResponse(String data) throws Exception {
                        subscribeLayout.setEnabled(true);
                        ResultBean resultBean = new Gson().fromJson(data, ResultBean.class);
                        if (resultBean != null && CommonUtil.isValidString(resultBean.getError()) && resultBean.getError().equals("0")) {
                            CommonUtil.showShortToast(thisActivity, "订阅" + "成功~");
                            Intent intent = new Intent("ADD_COLLECT");
                            intent.putExtra("id", columnId);
                            intent.putExtra("modelid", "31");
                            thisActivity.sendBroadcast(intent);
                        } else if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                            CommonUtil.showShortToast(thisActivity, "订阅" + "失败:" + resultBean.getMsg());
                        }
                    }
                });
            }
        } else {
            // A user who is not logged in is sent to the login screen instead of subscribing.
            LoginActivityV1.start4(thisActivity);
        }
    }


}
