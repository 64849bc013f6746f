/*
 * Shows a teacher's live-course column: a list header with thumbnail, blurred background, title,
 * teacher info and share actions, followed by a paged list of live products fetched from the
 * server. SwipeToLoadLayout refresh and load-more both call loadColumn, which uses pageIndex and
 * the totalCount learned from the first page to request the next page or stop. A scroll listener
 * fades in a blurred top-bar background, swaps the top-bar title and reveals a compact action view
 * as the header scrolls away. A broadcast receiver reloads the column after login, or after a
 * payment, exchange or finished live that matches a listed product.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evtetro.dygq.adapter.live.LiveListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.livecolumn.LiveColumnBean;
import com.evtetro.dygq.bean.gson.livecolumn.LiveColumnDataBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.action.TvActionView;
import com.evtetro.dygq.ui.self.dialog.DoMoreDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LiveColumnActivity extends ImmesionTransActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Header views are inflated from a separate layout and added as the adapter's header, so they
     * scroll with the list rather than staying fixed.
     */
    View headHead;
    ImageView bgView;
    View thumbLayout;

    ImageView thumbImage;
    TextView titleView;

    ImageView avatar;
    TextView usernameView;
    private VipView_New vip;
    private View userLayout;

    TvActionView headerAction;
    SwipeToLoadLayout swipeLayout;
    RecyclerView recyclerView;

    private LiveListAdapter adapter;

    private String teacherUid;
    private String title;
    private String thumbUrl;
    private String shareUrl;

    AlertDialog dialog;

    int unusedIndex = -1;
    /**
     * Number of pages loaded so far; requests ask for pageIndex + 1, and it only advances when a
     * page returned rows.
     */
    int pageIndex = 0;
    /**
     * Total item count from the first page; 0 means unknown, which disables the end-of-list check
     * in loadColumn.
     */
    int totalCount = 0;
    int pageSize = 20;
    String unusedText = null;
    private int thumbTopMargin;

    BackMoreMusicTopbar topbar;
    TvActionView topAction;
    ImageView topBg;

    /**
     * Assigned first thing in onCreate, since initViews and initHeader pass it to views and
     * loaders.
     */
    LiveColumnActivity activity;
    private BlurImageLoader headBgLoader;
    private BlurImageLoader topBgLoader;
    /**
     * Title bar height in pixels, set in onCreate before initViews uses it for layout and scroll
     * thresholds.
     */
    private int titleBarHeight;

    /**
     * Builds the list header. It must run after initViews has found topAction and topBg and
     * created the adapter, because it initialises topAction, creates a blur loader for topBg and
     * adds the header to the adapter.
     */
    private void initHeader() {

        View root = LayoutInflater.from(this).inflate(R.layout.head_activity_livecolumn,null);

        headHead = root.findViewById(R.id.head_head);
        bgView = root.findViewById(R.id.bgview);
        thumbLayout = root.findViewById(R.id.thumblayout);
        thumbImage = root.findViewById(R.id.thumb);
        titleView = root.findViewById(R.id.title);

        root.findViewById(R.id.tip).setVisibility(View.INVISIBLE);

        userLayout = root.findViewById(R.id.userlayout);
        avatar = root.findViewById(R.id.avator);
        usernameView = root.findViewById(R.id.username);
        vip = root.findViewById(R.id.vip);

        TextView chargeTip = root.findViewById(R.id.chargetip);
        chargeTip.setText("直播课");
        chargeTip.setVisibility(View.VISIBLE);

        headerAction = root.findViewById(R.id.actionview);

        headerAction.init(activity);
        topAction.init(activity);

        headBgLoader = new BlurImageLoader(activity, bgView,15,5);
        topBgLoader = new BlurImageLoader(activity, topBg,15,5);

        View playLayout = root.findViewById(R.id.playalllayout);
        if (playLayout != null) {
            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SongPlaybackController.playContentList(activity, null, -1, false, null, null, null, null);
                }
            });
        }

        adapter.addHeaderView(root);
    }

    /**
     * Finds the top bar, swipe layout and list, then builds the header and installs the scroll
     * effects; the adapter is created before initHeader so the header can be attached to it.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {

        topbar = findViewById(R.id.topbar);
        topbar.back(activity);
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more menu only opens once the first page has supplied a title and share URL;
                // before that a tap does nothing.
                if(CommonUtil.isValidString(title) && CommonUtil.isValidString(shareUrl)) {
                    DoMoreDialog dialog = new DoMoreDialog(activity, title, new ShareHelper.ShareBean(shareUrl, thumbUrl, title, title), "-1", null);
                    dialog.show();
                }
            }
        });

        topAction = findViewById(R.id.topaction);
        topBg = findViewById(R.id.topbg);

        swipeLayout = findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);

        recyclerView = findViewById(R.id.swipe_target);
        adapter = new LiveListAdapter(activity);

        initHeader();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        int statubarHeight = getStatusBarHeight();

        // From Lollipop on, the top background is sized to cover the title bar plus the status
        // bar, and the 204 by 136 dp thumbnail is pushed below both plus thumbTopMargin; older
        // versions keep the sizes from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams topbgLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleBarHeight + statubarHeight);
            topBg.setLayoutParams(topbgLp);

            int thumbWidth = DisplayUtils.dpToPx(activity, 204);
            int thumbHeight = DisplayUtils.dpToPx(activity, 136);
            LinearLayout.LayoutParams thumbLayplp = new LinearLayout.LayoutParams(thumbWidth, thumbHeight);
            thumbLayplp.setMargins(0, titleBarHeight + thumbTopMargin + statubarHeight,0,0 );
            thumbLayplp.gravity = Gravity.CENTER_HORIZONTAL;

            thumbLayout.setLayoutParams(thumbLayplp);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 累计滚动距离
            private int dy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int _dy) {
                super.onScrolled(recyclerView, dx, _dy);

                // Only deltas are reported, so the running sum stands for the list's offset from
                // the top; the unqualified dy used below is this field, not the callback's
                // argument.
                this.dy += _dy;
                // Distance over which the top background fades in: header height minus the bar,
                // and minus the status bar from Lollipop on. For example, a 600 px header, 135 px
                // bar and 75 px status bar give 390, so after 195 px of scrolling alpha is 0.5,
                // and past 390 it stays at 1.
                int total = headHead.getHeight() - titleBarHeight - (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 0 : getStatusBarHeight());
                float alpha = 1;
                if (this.dy <= total) {
                    alpha = (float) this.dy / (float) total;
                }
                int thumbTop = thumbLayout.getTop() - titleBarHeight - (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 0 : getStatusBarHeight());
                // The bar background only appears once the scroll passes the thumbnail's top as
                // measured below the bar; above that the bar is transparent and the blurred
                // background is hidden.
                if (dy >= thumbTop) {
                    topBg.setVisibility(View.VISIBLE);
                    topbar.setBackgroundResource(R.drawable.translate_01);
                    topBg.setAlpha(alpha);
                } else {
                    topbar.setBackgroundResource(R.color.translate);
                    topBg.setVisibility(View.GONE);
                }

                int[] titleLoc = new int[2];
                titleView.getLocationOnScreen(titleLoc);
                // Once the header title's on-screen y reaches the bar, the bar shows the column
                // title; otherwise it shows the generic column label.
                boolean titleUnderBar = titleLoc[1] <= titleBarHeight + (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 0 : getStatusBarHeight());
                if(titleUnderBar){
                    topbar.setTitle(title);
                }else{
                    topbar.setTitle("直播课专栏");
                }

                int[] actionLocation = new int[2];
                headerAction.getLocationOnScreen(actionLocation);

                // Bar bottom used for the comparison; below Lollipop the status bar height is
                // added to the bar height.
                int pos = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? topbar.getHeight() : topbar.getHeight() + getStatusBarHeight();

                boolean show = actionLocation[1] <= pos; //除去statusbar高度 <= toptbar高度

                // The compact action view shows once the header's own action view has scrolled up
                // to or behind the bar.
                topAction.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * The teacher uid travels in the space_uid extra, which onCreate reads back before the first
     * load.
     */
    public static void launchForUser(Context context, String teacherUid) {
        Intent intent = new Intent(context, LiveColumnActivity.class);
        intent.putExtra("space_uid", teacherUid);
        context.startActivity(intent);
    }

    /**
     * Loads the next page unless the total is known and the loaded pages already cover it. For
     * example, with pageSize 20 and a total of 45, after three pages 60 >= 45, so a finish toast
     * is shown and the spinners stop without a request.
     */
    private void loadColumn() {

        if(totalCount != 0 && (pageIndex * pageSize)>= totalCount){
            CommonUtil.showShortToast(activity, getString(R.string.finish));
            stopRefreshing();
        }else {
            String url = ApiUrls.appendUserParams(activity, ApiUrls.liveHubUrl()) + "&teacher_uid=" + teacherUid + "&page=" + (pageIndex + 1) + "&num=" + pageSize;
            LogUtils.log("url:" + url);
            httpGet(url, new FileDownloader.DownloadCallback() {

                @Override
                public void onFailure(Exception ex) {
                    super.onFailure(ex);
                    stopRefreshing();
                }

                @Override
                public void onResponse(String s) throws Exception {
                    // Spinners stop before parsing, so they end even if the response cannot be
                    // parsed.
                    stopRefreshing();

                    LiveColumnDataBean column = new Gson().fromJson(s, LiveColumnDataBean.class);
                    // The error field is compared as the string 0; any other value leaves the list
                    // unchanged.
                    if (column != null && "0".equals(column.getError())) {

                        LiveColumnBean columnData = column.getData();
                        if (columnData != null) {
                            // Only the first page fills the header, the share data and totalCount;
                            // later pages only append rows.
                            if (pageIndex == 0) {
                                title = columnData.getTitle();
                                thumbUrl = columnData.getThumb();
                                shareUrl = columnData.getUrl();
                                totalCount = CommonUtil.parseIntSafe(columnData.getTotal());
                                titleView.setText(title);
                                headerAction.update(shareUrl,thumbUrl,title,title);
                                topAction.update(shareUrl,thumbUrl,title,title);

                                headBgLoader.loadBlurFromUrl(thumbUrl);
                                topBgLoader.loadBlurFromUrl(thumbUrl);

                                final PersonBean user = columnData.getUser();
                                if(user != null){

                                    ImageLoader.load(activity, user.getAvatar(), avatar);
                                    usernameView.setText(user.getUsername());
                                    vip.init(user.getModelid());
                                    // The user row is optional in the header layout, hence the
                                    // null check before attaching the profile link.
                                    if(userLayout!=null) {
                                        userLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PersonActivity.start(activity, user.getUid());
                                            }
                                        });
                                    }
                                }

                                ImageLoader.load(activity, thumbUrl, thumbImage);
                            }
                            ArrayList<ProductBean> data = columnData.getLists();
                            if (data != null && data.size() > 0) {
                                // On the first non-empty page the list replaces any old rows and a
                                // top-bar double tap is set to scroll back to the start.
                                if(pageIndex == 0){
                                    topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
                                        @Override
                                        public void onSlipeToTop() {
                                            recyclerView.smoothScrollToPosition(0);
                                        }
                                    });

                                    adapter.setNewData(data);
                                }else{
                                    adapter.addData(data);
                                }
                                // An empty or missing page leaves pageIndex unchanged, so the next
                                // load-more requests the same page again.
                                pageIndex++;
                            }
                        }
                    }
                }

            });
        }
    }
    /**
     * Clears both spinners because loadColumn is reached from either gesture and does not track
     * which one started it.
     */
    private void stopRefreshing(){
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = this;

        setContentView(R.layout.activity_livecolumn);

        teacherUid = getIntent().getStringExtra("space_uid");

        // getDimension returns a float that the cast truncates to whole pixels, while
        // getDimensionPixelOffset truncates by itself.
        titleBarHeight = (int) getResources().getDimension(R.dimen.p45);
        thumbTopMargin = getResources().getDimensionPixelOffset(R.dimen.p15);

        initViews();

        // Starting the refresh state is the only trigger of the first load here; the swipe layout
        // calls onRefresh, which resets paging and calls loadColumn.
        swipeLayout.setRefreshing(true);

        // Paired with the unregister call in onDestroy.
        registerActionReceiver();

        pageName = "我喜欢的曲谱视频";

        applyPageName(pageName);

    }

    private void registerActionReceiver(){

        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_SUCCESS");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("LIVE_FINISH");

        registerReceiver(actionReceiver, filter);
    }

    /**
     * Calls onActionReceived for every broadcast, then decides whether to reload. A finished live,
     * a payment or an exchange reloads only when its id matches a listed product, while login and
     * existing-user broadcasts always reload.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onActionReceived();

            String action = intent.getAction();

            switch (action){
                case "LIVE_FINISH":
                    String liveuid = intent.getStringExtra("liveid");
                    // The id from the liveid extra must match a listed product's id; the first
                    // match triggers a refresh and ends the search.
                    if(liveuid!=null && adapter!=null && adapter.getData()!=null && adapter.getData().size()>0){

                        for(ProductBean bean : adapter.getData()){
                            if(bean.getId().equals(liveuid)){
                                swipeLayout.setRefreshing(true);
                                break;
                            }
                        }
                    }
                    break;
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    // Unlike the live case, a null goodsid is allowed here; it simply matches no
                    // product.
                    String goodsid = intent.getStringExtra("goodsid");
                    if(adapter!=null && adapter.getData()!=null && adapter.getData().size()>0){

                        for(ProductBean bean : adapter.getData()){
                            if(bean!=null && bean.getId() !=null && bean.getId().equals(goodsid)){
                                swipeLayout.setRefreshing(true);
                                break;
                            }
                        }
                    }

                    break;

                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                    swipeLayout.setRefreshing(true);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered; any such exception is
        // ignored so destruction continues.
        try{
            unregisterReceiver(actionReceiver);
        }catch (Exception e){

        }
    }

    /**
     * Load-more just requests the next page with the current pageIndex and totalCount.
     */
    @Override
    public void onLoadMore() {
        loadColumn();
    }

    /**
     * Resetting both counters skips the end-of-list check and makes the response replace the list
     * and header.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        totalCount = 0;
        loadColumn();
    }

}
