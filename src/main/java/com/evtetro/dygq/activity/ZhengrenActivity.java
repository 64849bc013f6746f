/*
 * Builds a profile page for one person, identified by the zhengrenId extra, as a ListView whose
 * header holds the avatar, name, description, a five-tab strip and the content view of every tab.
 * Setting the swipe layout to refreshing starts onRefresh, which fetches the profile and the first
 * news page. bindData then fills the header, computes the three empty flags and calls showTab.
 * showTab is the one place that toggles tab visibility, the empty placeholder and load-more. The
 * favourite state is checked once while the header is set up and is then changed by add and cancel
 * requests, and a receiver registered in onCreate and removed in onDestroy reacts to login,
 * payment and news broadcasts.
 */
package com.evtetro.dygq.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.index.ZhengNewsBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenDataBean;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.evtetro.dygq.ui.zhengren.DoZhengrenDialog;
import com.evtetro.dygq.ui.zhengren.ZhengNewsView;
import com.evtetro.dygq.ui.zhengren.ZhengScoreView;
import com.evtetro.dygq.ui.zhengren.ZhengSongView;
import com.evtetro.dygq.ui.zhengren.ZhengTvView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 古琴家页
 *
 */
public class ZhengrenActivity extends ImmesionTransActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Index into tabTitles (0 intro, 1 news, 2 video, 3 song, 4 score), seeded from the "index"
     * extra and rewritten by every showTab call. onPageStarted and onLoadMore branch on it.
     */
    public int currentTab = 0;//当前tab

    /**
     * One-based page number sent to the news endpoint. onRefresh resets it to 1, and onLoadMore
     * increments it only while tab 1 is showing.
     */
    public int newsPage = 1;//古琴快讯页码

    ZhengrenActivity activity;
    SwipeToLoadLayout swipeLayout;
    ListView listView;
    View headView;//头部

    View thumbLayout;//头像
    ImageView thumb;//古琴家头像

    View toIntroView;//简介入口

    TextView nameView;//名字
    TextView desView;//简介

    TextView toSpaceView;//个人空间


    ChooseTabView chooseTab;//tab栏目
    ZhengNewsView newsView;//快讯
    ZhengTvView tvView;//视频
    ZhengSongView songView;//古琴曲
    ZhengScoreView scoreView;//曲谱

    /**
     * The array order fixes the indices that showTab, onLoadMore and onPageStarted compare
     * against, so reordering titles also means changing those checks.
     */
    private String[] tabTitles = new String[]{"简介", "琴快讯", "视频", "古琴曲", "曲谱"};

    WebView introWebView;//简介tab
    View introLoading;//简介加载进度

    TextView collectionView;//收藏

    BackMoreMusicTopbar topbar;
    ImageView topBg;//顶部背景

    ImageView bgView;//背景底图

    BlurImageLoader blurBgLoader;//加载模糊头像
    BlurImageLoader blurTopLoader;//加载模糊背景

    String zhengrenId;
    ZhengrenBean zhengren;

    /**
     * Set by loadCollectState and by successful add or cancel responses. The collection click
     * handler reads it to choose between confirming a cancel and adding.
     */
    boolean isCollected;

    /**
     * Changed only by the tab chooser and starting at 0. bindData shows this index after every
     * profile load, so the launch index in currentTab is not what that call uses.
     */
    int tabIndex;//选中的tab索引

    //不同tab数据是否为空
    boolean tvEmpty;
    /**
     * These flags stay false until the first successful bindData, so showTab never shows the
     * placeholder before data arrives.
     */
    boolean songEmpty;
    boolean scoreEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        setContentView(R.layout.activity_zhengren);

        // finish() does not return from onCreate, so with an invalid id the rest of the setup
        // below still runs.
        readArguments();

        // initViews must follow readArguments because the tab strip is initialised with currentTab
        // during header setup.
        initViews();

        // Nothing in onCreate calls loadZhengrenData directly, so the first profile and news load
        // relies on the swipe layout calling onRefresh once refreshing is set.
        swipeLayout.setRefreshing(true);

        // Registered on every onCreate. This is what makes the unconditional unregister in
        // onDestroy valid.
        registerActionReceiver();

        pageTag = "琴人页";
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(actionReceiver);
    }

    /**
     * Does nothing when the id fails CommonUtil.isValidString, so callers get no error for a bad
     * id.
     */
    public static void start(Context context, String zhengrenId) {

        if (CommonUtil.isValidString(zhengrenId)) {
            Intent intent = new Intent(context, ZhengrenActivity.class);
            intent.putExtra("zhengrenid", zhengrenId);
            context.startActivity(intent);
        }

    }

    /**
     * Same as start, but it also passes the tab to open first, which is expected to be one of the
     * five indices 0 to 4.
     */
    public static void startWithIndex(Context context, String zhengrenId, int index) {

        if (CommonUtil.isValidString(zhengrenId)) {
            Intent intent = new Intent(context, ZhengrenActivity.class);
            intent.putExtra("zhengrenid", zhengrenId);
            intent.putExtra("index", index);
            context.startActivity(intent);
        }

    }

    private void readArguments() {
        zhengrenId = getIntent().getStringExtra("zhengrenid");
        // Defaults to tab 0 when the extra is absent.
        currentTab = getIntent().getIntExtra("index", 0);

        if (!CommonUtil.isValidString(zhengrenId)) {
            CommonUtil.showShortToast(activity, "琴人数据失效，请退出后重试");
            finish();
        }
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.back(activity);
        topbar.setOnMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog needs a loaded profile with a title; before the first
                // successful response zhengren is null and only a toast is shown.
                if (zhengren != null && CommonUtil.isValidString(zhengren.getTitle())) {
                    new DoZhengrenDialog(activity, zhengren.getTitle(), zhengren.getContent(), new ShareHelper.ShareBean(zhengren.getUrl(), zhengren.getThumb(), zhengren.getTitle(), zhengren.getDescription())).show();
                } else {
                    CommonUtil.showShortToast(activity, getString(R.string.nodatacantdo));
                }
            }
        });

        topBg = findViewById(R.id.topbg);

        swipeLayout = findViewById(R.id.swip_to_load);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        listView = findViewById(R.id.swipe_target);
        // Inflated with no parent. initHeadView has to run before addHeaderView and before
        // onScroll reads nameView and chooseTab.
        headView = LayoutInflater.from(activity).inflate(R.layout.head_zhengren, null);
        initHeadView(headView);
        listView.addHeaderView(headView);
        // All visible content lives in the header; the adapter is created with null as its data.
        listView.setAdapter(new SongItemAdapter(activity, null));


        // On Lollipop and later the top background becomes p45 plus the status bar height tall,
        // and the avatar's top margin becomes p45 plus the status bar plus p10. With a 75px p45, a
        // 72px bar and a 30px p10, that gives a 147px background and a 177px margin.
        int statusHeight = getStatusBarHeight();

        //安卓5.0以上的才需要
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.p45) + statusHeight);

            topBg.setLayoutParams(topLayoutParams);

            RelativeLayout.LayoutParams thumbLayoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.p90), getResources().getDimensionPixelOffset(R.dimen.p90));
            int p10 = getResources().getDimensionPixelOffset(R.dimen.p10);
            thumbLayoutParams.setMargins(p10, getResources().getDimensionPixelOffset(R.dimen.p45) + statusHeight + p10, 0, 0);

            thumbLayout.setLayoutParams(thumbLayoutParams);

        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The name's on-screen y decides when the top bar switches from a transparent
                // background with no title to a tinted background showing the profile title.
                int[] location = new int[2];
                nameView.getLocationOnScreen(location);
                int readtitleToW = location[1];//名字距离顶部的距离

                boolean passTitle;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    passTitle = readtitleToW <= topbar.getHeight();
                } else {
                    // Before Lollipop the status bar height is added to the threshold, so the same
                    // on-screen position is compared against a taller limit.
                    passTitle = readtitleToW <= topbar.getHeight() + getStatusBarHeight();
                }

                if (!passTitle) {
                    topbar.setBackgroundResource(R.color.translate);
                    topbar.setTitle("");
                } else {
                    topbar.setBackgroundResource(R.drawable.translate_01);
                    if (zhengren != null && CommonUtil.isValidString(zhengren.getTitle())) {
                        topbar.setTitle(zhengren.getTitle());
                    }
                }

                //顶部背景

                int coverW;
                //4.4的绕过。。。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    coverW = topbar.getHeight();
                } else {
                    coverW = topbar.getHeight() + getStatusBarHeight();
                }

                int chooseTabW;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    chooseTabW = getResources().getDimensionPixelOffset(R.dimen.p225);
                } else {
                    chooseTabW = getResources().getDimensionPixelOffset(R.dimen.p225) + getStatusBarHeight();
                }


                //偏差
                int offset = chooseTabW - coverW;

                int[] chooselocation = new int[2];
                chooseTab.getLocationOnScreen(chooselocation);
                int fromTop = chooselocation[1];

                topBg.setVisibility(View.VISIBLE);

                // The int difference times 1.0f gives float division. With chooseTabW 675, coverW
                // 200 and offset 475, a strip at y 437.5 gives alpha 0.5; at 675 it is 0 and at
                // 200 it is 1. Positions beyond these give values below 0 or above 1, and they are
                // passed on as they are.
                float alpha = 1 * (chooseTabW - fromTop) * 1.0f / offset;

                topBg.setAlpha(alpha);
            }
        });

    }

    /**
     * Only onRefresh calls this method. The id is appended as is after the user parameters.
     */
    private void loadZhengrenData() {
        String url = ApiUrls.contentDataUrl();
        url = ApiUrls.appendUserParams(activity, url);
        url += "&modelid=18&id=" + zhengrenId;

        LogUtils.log("url:" + url);

        // CacheMode.REQUEST_FAILED_READ_CACHE makes OkGo fall back to a cached response when the
        // network request fails, so onResponse can still run offline.
        requestInternal(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {

                CommonUtil.showShortToast(activity, "获取琴人数据失败！");

                finishLoading();

            }

            @Override
            public void onResponse(String result) throws Exception {

                // The spinner is stopped before parsing, so a malformed response that throws
                // inside fromJson still ends the refresh.
                finishLoading();

                Gson gson = new Gson();
                ZhengrenDataBean resultBean = gson.fromJson(result, ZhengrenDataBean.class);

                // Here the error code is the string "0", while the favourite and news beans
                // compare an int with 0.
                if (resultBean != null && "0".equals(resultBean.getError()) && resultBean.getData() != null) {

                    ZhengrenBean bean = resultBean.getData();

                    if (bean != null) {
                        // zhengren is replaced only on success, so a failed refresh keeps the
                        // previous profile for the share button and the top-bar title.
                        zhengren = bean;

                        bindData(bean);


                    }

                } else {
                    if (resultBean != null && CommonUtil.isValidString(resultBean.getMsg())) {
                        CommonUtil.showShortToast(activity, resultBean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "琴人数据获取失败！");
                    }
                }

            }
        }, null, CacheMode.REQUEST_FAILED_READ_CACHE, null, true);
    }

    /**
     * Both flags are cleared because the profile and news callbacks serve pull-to-refresh as well
     * as load-more.
     */
    private void finishLoading() {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    private void bindData(final ZhengrenBean bean) {
        ImageLoader.loadWithListener(activity, bean.getThumb(), thumb, R.drawable.default_avatar, null);

        // Both blur loaders use the avatar URL, so the header background and the top bar
        // background show the same blurred image.
        blurBgLoader.loadBlurFromUrl(bean.getThumb());
        blurTopLoader.loadBlurFromUrl(bean.getThumb());

        nameView.setText(bean.getTitle());

        if (CommonUtil.isValidString(bean.getContent())) {
            String content = bean.getContent();
            // Trimmed, entity-replaced and trimmed again, so whitespace produced by the entity
            // replacement is removed too. The dialog below still gets the raw content.
            content = CommonUtil.trimString(content);//先trim一下
            content = CommonUtil.replaceHtmlEntities(content);//尝试去除字符转
            content = CommonUtil.trimString(content);//再trim一下

            desView.setText(content);

            // The intro listener is attached only when the content is valid. Without content,
            // tapping the entry does nothing unless a listener from an earlier load remains.
            toIntroView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IntroduceDialog(activity).show(bean.getTitle(), bean.getContent());
                }
            });
        }

        // The web view's loading indicator is driven by the WebViewClient in initHeadView, and it
        // appears only when tab 0 is current.
        introWebView.loadUrl(bean.getAbout_url());

        //个人空间
        UserBean user = bean.getUser();

        String uid = null;
        if (user != null) {
            uid = user.getUid();
        }

        // The personal space link is shown only when the profile carries a user with a valid uid;
        // otherwise it is removed from the layout.
        if (CommonUtil.isValidString(uid)) {
            toSpaceView.setVisibility(View.VISIBLE);
            toSpaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonActivity.start(activity, user.getUid());
                }
            });
        } else {
            toSpaceView.setVisibility(View.GONE);
        }

        //按照不同栏目，更新数据

        tvEmpty = (bean.getLists_43() == null || bean.getLists_43().size() == 0)
                && (bean.getLists_31() == null || bean.getLists_31().size() == 0)
                && (bean.getLists_11() == null || bean.getLists_11().size() == 0);

        // Each flag is true only when every source list for that tab is null or empty. If one list
        // has items, the tab counts as non-empty.
        songEmpty = (bean.getLists_48() == null || bean.getLists_48().size() == 0)
                && (bean.getLists_12() == null || bean.getLists_12().size() == 0);

        scoreEmpty = (bean.getLists_49() == null || bean.getLists_49().size() == 0)
                && (bean.getLists_13() == null || bean.getLists_13().size() == 0);

        // The video view also receives the uid; the song and score views get only the profile id
        // and their lists.
        tvView.setData(zhengrenId, uid, bean.getLists_43(), bean.getLists_31(), bean.getLists_11());

        songView.setData(zhengrenId, bean.getLists_48(), bean.getLists_12());
        scoreView.setData(zhengrenId, bean.getLists_49(), bean.getLists_13());

        // Runs after the empty flags are set, so the placeholder reflects the data just bound.
        showTab(tabIndex);

    }

    private void initHeadView(View headView) {
        this.headView = headView;

        bgView = headView.findViewById(R.id.bgview);

        // topBg was assigned in initViews before this method was called, so the second loader gets
        // a real view and not null.
        blurBgLoader = new BlurImageLoader(activity, bgView, 15, 5);
        blurTopLoader = new BlurImageLoader(activity, topBg, 15, 5);

        thumbLayout = headView.findViewById(R.id.thumblayout);
        thumb = headView.findViewById(R.id.thumb);

        toIntroView = headView.findViewById(R.id.to_intro);

        nameView = headView.findViewById(R.id.name);
        desView = headView.findViewById(R.id.des);

        toSpaceView = headView.findViewById(R.id.to_space);

        chooseTab = headView.findViewById(R.id.choosetab);

        newsView = headView.findViewById(R.id.z_news);
        tvView = headView.findViewById(R.id.z_tv);
        songView = headView.findViewById(R.id.z_song);
        scoreView = headView.findViewById(R.id.z_score);


        collectionView = headView.findViewById(R.id.collection);

        introWebView = headView.findViewById(R.id.intro);


        introLoading = headView.findViewById(R.id.intro_loading);

        String userAgent = introWebView.getSettings().getUserAgentString();
        // A suffix is appended to the default user agent string, so pages loaded in the intro view
        // can tell they run inside this app.
        introWebView.getSettings().setUserAgentString(userAgent + "/GuQinApp");


        introWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时不继续加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire while the progress is still below 100, so the indicator
                // is hidden only on full progress.
                if (view.getProgress() == 100) {
                    introLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Loads that start while another tab is showing leave the indicator hidden.
                if (currentTab == 0) {
                    introLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hides the indicator on a load error so it does not stay visible.
                introLoading.setVisibility(View.GONE);
            }
        });

        // Uses the launch tab from readArguments as the initially selected item.
        chooseTab.init(tabTitles, tabChooseListener, currentTab);

        collectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a logged-in user the tap opens login instead. A LOGIN_SUCCESS broadcast
                // later starts a refresh, but the favourite state is not checked again.
                if (UserDao.loadCurrentUser(activity) == null) {
                    LoginActivityV1.start4(activity);
                } else {
                    if (isCollected) {
                        // Removing a favourite asks for confirmation first; adding one happens at
                        // once.
                        new AskAgainDialog(activityContext, "是否确认取消收藏?", "确认", new AskAgainDialog.OnAskListener() {
                            @Override
                            public void onSure() {
                                cancelCollect();
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                    } else {
                        addCollect();
                    }
                }
            }
        });

        //加载收藏状态
        loadCollectState();

    }

    /**
     * 加载收藏状态
     */
    public void loadCollectState() {

        String url = ApiUrls.favoriteCheckUrl();
        url = ApiUrls.appendUserParams(this, url);
        url += "&modelid=18&id=" + zhengrenId;

        LogUtils.log("url:" + url);

        requestWithCallback(url, new DownloadCallback() {

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();

                // The response is parsed as a JSON array of strings, and only its first element is
                // read.
                List<String> list = gson.fromJson(result, type);

                //首项为"1"表示已收藏
                isCollected = list.get(0).equals("1");
                // The selected state and the label are set together so that both match
                // isCollected.
                collectionView.setSelected(isCollected);

                if (isCollected) {
                    collectionView.setText("已收藏");
                } else {
                    collectionView.setText("+收藏");
                }

            }
        });
    }

    /**
     * 加入收藏
     */
    public void addCollect() {

        String url = ApiUrls.favoriteAddUrl();
        url = ApiUrls.appendUserParams(activityContext, url);
        url += "&modelid=18&id=" + zhengrenId;

        LogUtils.log("url:" + url);

        requestWithCallback(url, new DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                ResultV2Bean resultBean = gson.fromJson(result, ResultV2Bean.class);

                // On a non-zero error or an unparsable response, isCollected and the button stay
                // as they were.
                if (resultBean != null && resultBean.getError() == 0) {
                    isCollected = true;

                    collectionView.setSelected(isCollected);

                    collectionView.setText("已收藏");


                }


            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect() {

        String url = ApiUrls.favoriteDelUrl();
        url = ApiUrls.appendUserParams(activityContext, url);
        url += "&modelid=18&id=" + zhengrenId;

        LogUtils.log("url:" + url);

        requestWithCallback(url, new DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                Gson gson = new Gson();
                ResultV2Bean resultBean = gson.fromJson(result, ResultV2Bean.class);

                // Same rule as addCollect: state changes only when the error is 0.
                if (resultBean != null && resultBean.getError() == 0) {
                    isCollected = false;

                    collectionView.setSelected(isCollected);

                    collectionView.setText("+收藏");
                }
            }
        });
    }

    /**
     * 加载古琴快讯数据
     */
    public void loadNews() {
        String url = ApiUrls.masterclassRecordUrl();
        url = ApiUrls.appendUserParams(activityContext, url);
        url += "&id=" + zhengrenId;
        url += "&page=" + (newsPage);
        // Requests 20 items per page, using the newsPage value current at call time.
        url += "&num=" + 20;

        LogUtils.log("url:" + url);

        ((BaseActivity) activityContext).requestWithCallback(url, new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);

                finishLoading();
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                finishLoading();

                Gson gson = new Gson();
                ZhengNewsBean zhengNewsBean = gson.fromJson(result, ZhengNewsBean.class);

                if (zhengNewsBean != null && zhengNewsBean.getError() == 0) {

                    // The news view gets the page number and the server total along with the rows
                    // of this page.
                    newsView.setData(zhengrenId, newsPage, zhengNewsBean.getData().getRows(), zhengNewsBean.getData().getTotal());

                } else {
                    // A non-zero error goes to this callback's own onFailure, which calls
                    // finishLoading again.
                    onFailure(new Exception("没有琴快讯数据"));
                }


            }
        });
    }

    private ChooseTabView.OnItemChooseListener tabChooseListener = new ChooseTabView.OnItemChooseListener() {
        @Override
        public void onChoose(int index) {
            // tabIndex is stored so that the next bindData shows the same tab again.
            tabIndex = index;
            showTab(tabIndex);
        }
    };

    private void showTab(int index) {
        currentTab = index;

        // Exactly one of the five content views is visible for an index from 0 to 4; any other
        // index hides them all.
        introWebView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        newsView.setVisibility(index == 1 ? View.VISIBLE : View.GONE);


        tvView.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        songView.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        scoreView.setVisibility(index == 4 ? View.VISIBLE : View.GONE);


        //根据各tab数据是否为空判断是否显示无内容

        boolean isEmpty = false;

        //都无数据，一直显示
        if (tvEmpty && songEmpty && scoreEmpty) {
            isEmpty = true;
        } else if (index == 2 && tvEmpty) {
            isEmpty = true;
        } else if (index == 3 && songEmpty) {
            isEmpty = true;
        } else if (index == 4 && scoreEmpty) {
            isEmpty = true;
        }

        if (isEmpty) {
            showNoContentView();
        } else {
            hideNoContentView();
        }

        //简介和快讯不显示无内容
        if (index == 0 || index == 1) {
            hideNoContentView();
        }


        // Load-more is disabled only on the intro tab. On tabs 2 to 4 it remains enabled, and
        // onLoadMore only shows a toast there.
        if (index == 0) {
            swipeLayout.setLoadMoreEnabled(false);
        } else {
            swipeLayout.setLoadMoreEnabled(true);
        }

    }

    /**
     * Created lazily on the first showNoContentView and reused after that.
     */
    View noContentView;

    @Override
    public void showNoContentView() {
        // Looked up on every call. After the first inflate it is only needed when noContentView is
        // still null.
        ViewStub nostub = headView.findViewById(R.id.nocontent);

        int screenH = DisplayUtils.getScreenSize(activity)[1];

        int top;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            top = getResources().getDimensionPixelOffset(R.dimen.p225);
        } else {
            top = getResources().getDimensionPixelSize(R.dimen.p225) + getStatusBarHeight();
        }


        //无内容视图铺满到底部
        int chooseTabH = getResources().getDimensionPixelOffset(R.dimen.p44);
        // The placeholder fills from below the tab strip to the screen bottom. With a 1920px
        // screen, top 675 and p44 at 132, it is 1113px tall. The height is set only when the stub
        // is inflated.
        int emptyH = screenH - top - chooseTabH;


        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else if (nostub != null) {
            noContentView = nostub.inflate();

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, emptyH);

            noContentView.setLayoutParams(p);

            View nocontentLayout = noContentView.findViewById(R.id.nocontentlayout);
            if (nocontentLayout != null) {
                nocontentLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Consumes every touch on the placeholder so that touches are not passed
                        // on to other views.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void hideNoContentView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The page resets before the news request so that a refresh always asks for page 1.
        newsPage = 1;


        loadZhengrenData();
        // Both requests run in parallel, and whichever finishes first calls finishLoading.
        loadNews();
    }

    @Override
    public void onLoadMore() {
        // Only the news tab paginates. Other tabs show a toast and must clear the load-more state
        // themselves, or the footer would stay active.
        if (currentTab == 1) {
            newsPage++;
            loadNews();
        } else {
            CommonUtil.showShortToast(activityContext, "没有更多信息了");
            finishLoading();
        }
    }

    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "ADDTO_NEW_SONGLIST":
                case "ADDTO_NEW_SCORELIST":
                    // currentDialog is not declared in this class and is only dismissed when it is
                    // set.
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    break;

                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                case "PAY_SUCCESS":
                    // With no break, these three actions fall through, so they both start a full
                    // refresh and reload the news view.
                    swipeLayout.setRefreshing(true);

                case "RECORD_ZHENG_NEWS_ADD":
                    newsView.refreshData();

                    break;
            }
        }
    };

    /**
     * The actions listed in this filter match the cases handled by actionReceiver.
     */
    public void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ADDTO_NEW_SONGLIST");
        filter.addAction("ADDTO_NEW_SCORELIST");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("USER_EXIST");
        filter.addAction("RECORD_ZHENG_NEWS_ADD");

        registerReceiver(actionReceiver, filter);
    }

}
