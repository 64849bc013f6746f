/*
 * Shows a single feed post with its comments below it and keeps both up to date. onCreate reads
 * the post id and builds a header view that holds the post, the highlighted comments and an
 * empty-comment notice. It hands the list, keyboard and refresh layout to CommentLayoutController,
 * which loads and pages the comments. A pull to refresh calls loadDetail for the post and
 * refreshFirstPage for the comments, and loading more asks the controller for the next page.
 * Broadcasts and an EventBus handler keep likes, purchase state, playback, login state and comment
 * likes current. The page closes when the post is deleted or cannot be loaded.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.dynamic.DynamicAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.CommentListBean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.bean.gson.dynamic.DynamicContentBean;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.comment.layout.CommentLayoutController;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.EmoticonsKeyBoard;

/**
 * @类描述：动态内容页
 */

public class DynamicContentActivity extends ImmesionThemeActivity implements OnRefreshListener, OnLoadMoreListener {
    SwipeToLoadLayout refreshLayout;
    ListView listView;
    DynamicContentActivity activity;
    EmoticonsKeyBoard keyboard;
    SimpleTopbar topbar;
    String id;
    /** 评论界面控制器*/
    public CommentLayoutController presenter;

    /**
     * Holds at most the one loaded post, because loadDetail clears it before adding. The receiver
     * edits it only when its size is exactly 1, which is also when adapter has been set.
     */
    ArrayList<DynamicBean> dynamicList = new ArrayList<>();

    /**
     * 第一部分，动态内容
     */
    View headView;
    private RecyclerView dynamicRecycler;
    private DynamicAdapter adapter;

    /**
     * 精彩评论
     */
    public NoScrollListView wonderfulList;

    /** 精彩评论布局部分*/
    public View wonderfulLayout;
    private TextView tipText;
    private View noCommentView;


    //登录状态记录
    boolean loggedIn = false;

    //接收动态删除、用户登录、动态赞状态等信息
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_SUCCESS":
                    loggedIn = true;
                    break;
                case "USER_EXIST":
                    loggedIn = false;
                    break;
                case "DELETE_DYNAMIC":
                    //动态被作者删除，关闭本页
                    String dynamicId = intent.getStringExtra("id");
                    // Compares against this page's id, so deleting another post leaves the page
                    // open.
                    if (id.equals(dynamicId)) {
                        //关闭本页
                        finish();
                    }
                    break;
                case "DYNAMIC_ZAN":
                    //动态赞结果同步
                    String zanId = intent.getStringExtra("id");
                    // The new like count arrives as a string and replaces the post's count before
                    // the adapter redraws.
                    String likes = intent.getStringExtra("likes");
                    if (id.equals(zanId) && dynamicList != null && dynamicList.size() == 1) {
                        dynamicList.get(0).setLikes(likes);
                        //同步点赞
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "playing":
                case "paused":
                    //播放状态改变，详情未加载时还没有adapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    //动态相关课程的购买结果通知
                    String courseId = intent.getStringExtra("goodsid");
                    // A purchase result changes the post only when the goodsid extra equals the
                    // goodsid in the post's data; the post is then marked bought with "1". The try
                    // block keeps a post without data from breaking the receiver.
                    if (courseId != null && dynamicList != null && dynamicList.size() == 1) {
                        try {
                            if (courseId.equals(dynamicList.get(0).getData().getGoodsid())) {
                                dynamicList.get(0).getData().setBought("1");
                                //刷新一下adapter
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "COMMENT_ZAN":
                    // Comment likes are handed to the controller, which holds the comment list.
                    presenter.onSupportChanged(intent);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefresh(CommentEventBean eventBean) {
        // Only events with flag 1 reload the first comment page; other flags are ignored here.
        if(eventBean.getFlag()==1){
            presenter.refreshFirstPage();
        }
    }

    private void registerReceivers() {
        // Every action added here has a matching case in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOGIN_SUCCESS");
        intentFilter.addAction("USER_EXIST");
        intentFilter.addAction("DELETE_DYNAMIC");
        intentFilter.addAction("DYNAMIC_ZAN");
        intentFilter.addAction("playing");
        intentFilter.addAction("paused");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("ACTION_EXCHANGE_SUCCESS");
        intentFilter.addAction("COMMENT_ZAN");
        registerReceiver(receiver, intentFilter);
    }

    private void readArgsAndCheckLogin() {
        id = getIntent().getStringExtra("id");
        // finish does not stop this method, so the login check still runs; onCreate then checks
        // isFinishing before it builds any views.
        if(id==null){
            finish();
            CommonUtil.showShortToast(activity,"动态信息缺失");
        }
        UserBean userBean = UserDao.loadCurrentUser(activity);
        // A stored user with a valid uid counts as logged in, and anything else clears the flag.
        // Later LOGIN_SUCCESS and USER_EXIST broadcasts update it.
        if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
            loggedIn = true;
        } else {
            loggedIn = false;
        }
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        //找到顶部栏
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The list is the refresh layout's target, so pull-to-refresh and load-more act on it.
        listView = (ListView) findViewById(R.id.swipe_target);

        //初始化headview,包括动态内容、精彩评论和默认无评论时显示
        headView = LayoutInflater.from(activity).inflate(R.layout.head_dynamic_content, null);
        dynamicRecycler = (RecyclerView) headView.findViewById(R.id.dynamic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dynamicRecycler.setLayoutManager(linearLayoutManager);

        tipText = (TextView) headView.findViewById(R.id.tiptext);
        noCommentView = headView.findViewById(R.id.no_comment);
        wonderfulList = (NoScrollListView) headView.findViewById(R.id.wonderfullist);
        wonderfulLayout = headView.findViewById(R.id.wonderfullayout);
        //手动隐藏，避免闪烁
        headView.setVisibility(View.GONE);

        //初始化键盘控件
        keyboard = (EmoticonsKeyBoard) findViewById(R.id.ek_bar);

        //初始化评论布局控制器
        presenter.init(tipText,keyboard,refreshLayout,headView,listView,wonderfulList,wonderfulLayout);
        //绑定动态信息
        presenter.bindDynamic(id, new CommentLayoutController.CommentCallback() {
            @Override
            public void onEmpty() {
                noCommentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShow() {
                noCommentView.setVisibility(View.GONE);
            }

            @Override
            public void onListLoaded(CommentListBean bean) {

            }

            @Override
            public void onClose() {

            }
        });
        presenter.setTopTitle("评论");
        presenter.setOperable(true);
    }

    public static void start(BaseActivity context, String id) {
        Intent intent = new Intent(context, DynamicContentActivity.class);
        intent.putExtra("id", id);
        context.startActivityWithAnim(intent, R.anim.in_from_bottom);
    }


    /**
     * 加载详细数据
     */
    private void loadDetail() {
        // Builds the feed detail URL with the user parameters, then appends the post id; for
        // example, id 12 adds &id=12.
        String url = ApiUrls.appendUserParams(activity,ApiUrls.feedInitUrl());
        url += "&id=" + id;
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // A failed request closes the page with a toast rather than leaving an empty
                // header.
                finish();
                CommonUtil.showShortToast(activity, "动态信息获取失败！");
            }

            @Override
            public void onResponse(String response) throws Exception {
                DynamicContentBean bean = new Gson().fromJson(response, DynamicContentBean.class);
                // A response counts as valid only when error is "0" and the data carries an id;
                // anything else, including a null parse result, closes the page.
                if (bean != null && "0".equals(bean.getError()) && bean.getData() != null && bean.getData().getId() != null) {
                    //显示
                    DynamicBean dynamicBean = bean.getData();
                    // Clearing first keeps the list at one post across repeated refreshes. A new
                    // adapter is built on each success and stored, so the receiver can redraw it.
                    dynamicList.clear();
                    dynamicList.add(dynamicBean);
                    dynamicRecycler.setAdapter(adapter = new DynamicAdapter(activity,dynamicList,true));
                    // The header was hidden in initViews and is shown only once the post is bound.
                    headView.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    CommonUtil.showShortToast(activity, "动态信息获取失败!");
                }
            }
        });
    }

    @Override
    public boolean isTouchOutsideEditText(View focus, MotionEvent event) {
        // The base result is returned unchanged; the controller only receives it along with the
        // event.
        boolean dispatch = super.isTouchOutsideEditText(focus, event);
        //传入事件，拦截事件
        presenter.interceptTouch(dispatch,focus,event);
        return dispatch;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing animation with a slide out to the bottom, pairing with the slide in
        // from the bottom used by start.
        overridePendingTransition(0, R.anim.out_from_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // On Lollipop and later, the layout is drawn full screen behind a transparent status bar,
        // with the light status bar flag set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_dynamic_content);
        // Created before initViews, which hands the views to it.
        presenter = new CommentLayoutController(activity);
        readArgsAndCheckLogin();
        // A page finished for a missing id has nothing to load or receive.
        if (isFinishing())
            return;
        initViews();
        // loadDetail is reached only through onRefresh, so entering the refreshing state here is
        // what starts the first load of the post and its comments.
        refreshLayout.setRefreshing(true);
        registerReceivers();
        pageTag = "动态内容页";
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


    @Override
    public void onLoadMore() {
        // Load-more only pages the comments; the post itself is reloaded only on refresh.
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        //加载动态详情
        loadDetail();
        //加载评论及精彩评论内容
        presenter.refreshFirstPage();
    }
}
