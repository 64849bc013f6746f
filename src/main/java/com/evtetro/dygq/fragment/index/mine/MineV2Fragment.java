/*
 * Drives the user's profile tab. It shows the profile header, organization panels, task lists and
 * five content tabs whose created items are paged from the server, and it shows a login prompt
 * when no user id is stored. onCreateView builds the adapters first, then wires the views, then
 * calls updateLoginState; for a logged-in user that starts the pull-to-refresh listener, which
 * runs refreshAll. Per-tab state lives in parallel five-slot arrays indexed by currentTab and by
 * the tab argument of loadTabData. Broadcast actions arriving through handleIntent reload only the
 * parts they affect.
 */
package com.evtetro.dygq.fragment.index.mine;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.AccountSettingActivity;
import com.evtetro.dygq.activity.ChuanChengMasterActivity;
import com.evtetro.dygq.activity.FansFollowActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MessagelistActivity;
import com.evtetro.dygq.activity.MyTasksActivity;
import com.evtetro.dygq.activity.OrganStateActivity;
import com.evtetro.dygq.activity.SplitPosterShareActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.adapter.mine.MineFlagAdapter;
import com.evtetro.dygq.adapter.mine.TodayQuestAdapter;
import com.evtetro.dygq.adapter.mine.UsualTaskAdapter;
import com.evtetro.dygq.adapter.mine.person.ScoreBaseAdapter;
import com.evtetro.dygq.adapter.mine.person.ScoreSmallAdapter;
import com.evtetro.dygq.adapter.mine.person.ScoreTvSmallAdapter;
import com.evtetro.dygq.adapter.mine.items.ArticleAdapter2;
import com.evtetro.dygq.adapter.mine.items.CertifiedAdapter;
import com.evtetro.dygq.adapter.mine.items.PlaylistAdapter;
import com.evtetro.dygq.adapter.qns.UserActionAdapter;
import com.evtetro.dygq.adapter.qns.UserActionButtonAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.mine.CategoryBean;
import com.evtetro.dygq.bean.gson.mine.IdentityBean;
import com.evtetro.dygq.bean.gson.mine.MineTabArticleBean;
import com.evtetro.dygq.bean.gson.mine.MineTabContentBean;
import com.evtetro.dygq.bean.gson.mine.TaskBean;
import com.evtetro.dygq.bean.gson.mine.UsualTaskBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.qns.QnsOrg;
import com.evtetro.dygq.bean.gson.qns.TokenBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.version.Version;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentMineV2Binding;
import com.evtetro.dygq.dialog.Confirm2Dialog;
import com.evtetro.dygq.account.SocialLoginHelper;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.request.InfoUrls;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MineV2Fragment extends BaseIndexFragment {
    /**
     * Set in onCreateView. Every method below reads it, so all of them need the view to have been
     * created first.
     */
    public FragmentMineV2Binding binding;

    public TodayQuestAdapter todayQuestAdapter;
    private UsualTaskAdapter usualTaskAdapter;
    public MineFlagAdapter mineFlagAdapter;
    /**
     * Category strip adapters, one per tab. Index i pairs with listAdapters[i], contentLists[i],
     * pageNumbers[i], totalCounts[i], expandedStates[i], modelIds[i] and tabTitles[i]. All of them
     * must keep five entries in the same order as the tab labels set in initViews.
     */
    public ScoreBaseAdapter[] tabAdapters;
    public BeanListAdapter[] listAdapters;
    /**
     * Rows collected per tab across loaded pages. loadTabData appends to these lists and hands the
     * whole list to the tab's adapter. A list is cleared only when its tab's page counter is zero.
     */
    ArrayList<ArrayList<ContentBean>> contentLists;
    /**
     * Index of the chosen tab. It starts at 0, matching the adapters attached in initViews, and
     * only the tab listener changes it.
     */
    int currentTab;
    /**
     * Per-tab expand flag toggled by the arrow. Every tab starts expanded, and the flag is applied
     * again by updateExpandState whenever its tab is chosen.
     */
    boolean[] expandedStates = {true, true, true, true, true};
    /**
     * Latest profile whose uid was non-empty. It is handed to every category adapter and read for
     * the organization panel.
     */
    public PersonBean personBean;
    /**
     * Local coupon tally, parsed from the profile and then adjusted by coupon broadcasts in
     * handleIntent. This lets the menu count change without a new profile request.
     */
    long couponCount;
    private UserActionAdapter userActionAdapter;
    private UserActionButtonAdapter userActionButtonAdapter;
    /**
     * Kept as a field because loadUserInfo changes its span count to match the number of dashboard
     * actions.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Download address read from the profile's qns block. openUrlInBrowser opens it, so it stays
     * unset until a profile carrying that block has loaded.
     */
    private String qnsAndroidUrl;
    /**
     * Number of pages already loaded per tab. loadTabData requests page pageNumbers[tab] + 1, and
     * a value of 0 marks the next response as a first page.
     */
    int[] pageNumbers = {0, 0, 0, 0, 0};
    /**
     * Total item count reported by the server per tab, where 0 means unknown. loadTabData stops
     * requesting once a tab holds at least this many rows.
     */
    int[] totalCounts = {0, 0, 0, 0, 0};
    /**
     * Sent as the modelid query parameter for each tab's request.
     */
    public String[] modelIds = {"31", "48", "49", "1", "18"};
    /**
     * Heading shown above the content list for each tab.
     */
    public String[] tabTitles = {"", "我创建的曲单", "我创建的谱单", "我撰写的文章", ""};

    /**
     * Collapsing swaps in a fresh adapter with null data instead of clearing the tab's list.
     * contentLists therefore keeps its rows, and expanding reattaches the tab's own adapter with
     * them. Load-more is enabled only while expanded, and the arrow turns 180 degrees when
     * collapsed.
     */
    private void updateExpandState(boolean expand) {
        binding.arrowT.setRotation(expand ? 0 : 180);
        binding.refresh.setEnableLoadMore(expand);
        binding.dataList.setAdapter(expand ? listAdapters[currentTab] : new ScoreTvSmallAdapter(baseActivity, null));
    }

    /**
     * Logged in here means a non-empty stored user id. The logged-out branch shows the prompt,
     * hides content and the org panel, ends any refresh and still loads tasks. The logged-in
     * branch shows content with the current tab's adapter and calls autoRefresh, whose refresh
     * listener then runs refreshAll.
     */
    private void updateLoginState() {
        boolean isLogin = CommonUtil.isNotEmpty(UserDao.getUserId(baseActivity));
        if (!isLogin) {
            binding.menuView.showTopLine(true);
            binding.orgPanel.setVisibility(View.GONE);
            // Inside this branch isLogin is false, so these two conditionals always hide the
            // logged-in row and show the logged-out layout.
            binding.onInfoLayout.loggedInRow.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            binding.offInfoLayout.baseLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
            binding.noLoginLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.chooseTab.update(currentTab);
            binding.refresh.setEnableLoadMore(false);
            binding.refresh.finishRefresh();
            binding.dataList.setAdapter(new ScoreTvSmallAdapter(baseActivity, null));
            loadDailyTasks();
        } else {
            binding.menuView.showTopLine(false);
            binding.refresh.setEnableLoadMore(true);
            binding.refresh.autoRefresh();
            binding.noLoginLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.onInfoLayout.moreRow.setVisibility(View.VISIBLE);
            binding.onInfoLayout.messageView.setVisibility(View.VISIBLE);
            binding.chooseTab.update(currentTab);
            binding.dataList.setAdapter(listAdapters[currentTab]);
            binding.refresh.autoRefresh();
        }
    }


    /**
     * Opens qnsAndroidUrl with an ACTION_VIEW intent. Any exception while parsing or starting,
     * such as no app handling the address, is caught and reported with a toast.
     */
    private void openUrlInBrowser() {
        try {
            // 创建一个Intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // 设置URI
            Uri content_url = Uri.parse(qnsAndroidUrl);
            intent.setData(content_url);
            // 尝试启动浏览器
            startActivity(intent);
        } catch (Exception e) {
            CommonUtil.showToast(baseActivity, "打开浏览器失败");
        }
    }

    /**
     * Queries the version endpoint with the install channel and current app version appended, and
     * parses the reply as a Response of Version. The top bar gets true only when error is 0 and
     * data is present; any other reply passes false. A failed request is ignored, leaving the
     * marker as it was.
     */
    private void checkVersion() {
        String url = ApiUrls.getVersionUrl() + "&channel=" + CommonUtil.getUmengChannel(baseActivity) + "&version=" +
                ApiUrls.getAppVersion(baseActivity);
        baseActivity.requestInternal(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                Gson gson = new Gson();
                Response<Version> vresponse = gson.fromJson(result, new TypeToken<Response<Version>>() {
                }.getType());
                boolean hasNewVersion = vresponse.getError() == 0 && vresponse.getData() != null;
                binding.topBar.hasNew(hasNewVersion);
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, null, CacheMode.NO_CACHE, "version", false);

    }

    /**
     * Attaches layout managers and adapters to each list and installs all click and refresh
     * listeners. It reads mineFlagAdapter, todayQuestAdapter, tabAdapters and listAdapters, so
     * initAdapters must run first, as it does in onCreateView.
     */
    private void initViews() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(baseActivity));
        binding.refresh.setRefreshFooter(new ClassicsFooter(baseActivity));

        LinearLayoutManager googleLinearLayoutManager = new LinearLayoutManager(baseActivity);
        googleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.onInfoLayout.identityList.setLayoutManager(googleLinearLayoutManager);
        // Nested scrolling is turned off on these inner lists so they scroll together with their
        // parent rather than on their own.
        binding.onInfoLayout.identityList.setNestedScrollingEnabled(false);
        binding.onInfoLayout.identityList.setAdapter(mineFlagAdapter);


        LinearLayoutManager todayQuestAdapterLinearLayoutManager = new LinearLayoutManager(baseActivity);
        todayQuestAdapterLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMineQuest.setLayoutManager(todayQuestAdapterLinearLayoutManager);
        binding.rvMineQuest.setNestedScrollingEnabled(false);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip a full relayout on item updates.
        binding.rvMineQuest.setHasFixedSize(true);
        binding.rvMineQuest.setAdapter(todayQuestAdapter);

        LinearLayoutManager usualManager = new LinearLayoutManager(baseActivity);
        usualManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.usualTaskList.setLayoutManager(usualManager);
        binding.usualTaskList.setNestedScrollingEnabled(false);
        binding.usualTaskList.setHasFixedSize(true);
        usualTaskAdapter = new UsualTaskAdapter(baseActivity);
        binding.usualTaskList.setAdapter(usualTaskAdapter);


        // Starts with one column. loadUserInfo resets the span count once the number of dashboard
        // actions is known.
        gridLayoutManager = new GridLayoutManager(baseActivity, 1);
        binding.dashboardList.setLayoutManager(gridLayoutManager);
        userActionAdapter = new UserActionAdapter(baseActivity);
        binding.dashboardList.setAdapter(userActionAdapter);
        LinearLayoutManager linearLayoutManagerf = new LinearLayoutManager(baseActivity);
        linearLayoutManagerf.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.actionList.setLayoutManager(linearLayoutManagerf);
        binding.actionList.addItemDecoration(new HLineItemDecoration(baseActivity, 20, true));
        userActionButtonAdapter = new UserActionButtonAdapter(baseActivity);
        binding.actionList.setAdapter(userActionButtonAdapter);


        binding.onInfoLayout.messageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessagelistActivity.start(baseActivity);
            }
        });

        binding.onInfoLayout.fansView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FansFollowActivity.start(baseActivity, true, "我", UserDao.getUserId(baseActivity));
            }
        });
        binding.onInfoLayout.followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FansFollowActivity.start(baseActivity, false, "我", UserDao.getUserId(baseActivity));
            }
        });
        binding.onInfoLayout.avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountSettingActivity.start(baseActivity);
            }
        });
        binding.onInfoLayout.pointsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(baseActivity, ApiUrls.getPointsUrl(), "我的积分");
            }
        });
        binding.offInfoLayout.baseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivityV1.start(baseActivity);
            }
        });
        // Flips only the current tab's flag, so each tab keeps its own expanded state across tab
        // switches.
        binding.arrowT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedStates[currentTab] = !expandedStates[currentTab];
                updateExpandState(expandedStates[currentTab]);
            }
        });
        // The order of these labels defines tab indices 0 to 4, which all per-tab arrays follow.
        String[] tabs = {"视频", "古琴曲", "曲谱", "文章", "专题"};
        binding.chooseTab.init(tabs, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int index) {
                // The heading and adapters are swapped only when an auth token exists. The record
                // and download views below are retyped for every user, logged in or not.
                currentTab = index;
                if (CommonUtil.isNotEmpty(UserDao.getAuthToken(baseActivity))) {
                    binding.tipTitle.setText(tabTitles[currentTab]);

                    binding.categoryList.setAdapter(tabAdapters[currentTab]);
                    binding.dataList.setAdapter(listAdapters[currentTab]);
                    // Tabs 0 and 4 have empty headings in tabTitles, so their tip layout is
                    // hidden.
                    binding.tipLayout.setVisibility(currentTab == 0 ||  currentTab == 4 ? View.GONE : View.VISIBLE);
                    updateExpandState(expandedStates[currentTab]);

                }

                binding.recordeLayout.setType(currentTab);
                binding.downloadLayout.setType(currentTab);
                binding.noDownloadView.setType(currentTab);
                binding.noRecordView.setType(currentTab);

            }
        });

        binding.llMineQuestMore.setOnClickListener(v -> {
            MyTasksActivity.start(baseActivity);
        });

        // The tapped identity opens its own URL in the web view, titled with that identity's
        // title.
        mineFlagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                IdentityBean identityBean = mineFlagAdapter.getItem(i);
                WebViewActivity.start(baseActivity, identityBean.getUrl(), identityBean.getTitle());
            }
        });

        // With a stored user id, a pull reloads everything. Without one it runs updateLoginState
        // again, which finishes the refresh and shows the login prompt.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (CommonUtil.isNotEmpty(UserDao.getUserId(MineV2Fragment.this.baseActivity))) {
                    refreshAll();
                } else {
                    updateLoginState();
                }
            }
        });

        // Load-more fetches only the next page of the current tab. loadTabData itself stops the
        // footer when the tab already holds its total.
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadTabData(currentTab);
            }
        });
        // Tab 0's adapters are attached at start, matching the initial value of currentTab.
        binding.categoryList.setAdapter(tabAdapters[0]);
        binding.dataList.setAdapter(listAdapters[0]);

        binding.toQns.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button's enabled state doubles as a busy flag. It is disabled while a token
                // request or dialog is pending, and a second tap in that time only shows a waiting
                // toast.
                if (v.isEnabled()) {
                    v.setEnabled(false);
                    PackageManager pm = baseActivity.getPackageManager();
                    String packageName = "com.qinnashouapp.huanke";
                    // A null launch intent means the package is not installed, which leads to the
                    // download dialog in the else branch.
                    Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {

                        // The explicit component targets one activity inside that package. If the
                        // installed version lacks it, startActivity throws
                        // ActivityNotFoundException, which is handled below by offering an update.
                        ComponentName componentName = new ComponentName(
                                "com.qinnashouapp.huanke",
                                "com.qinnashouapp.huanke.page.auth.ThirdOrgAuthActivity"
                        );
                        //获取token
                        String url = ApiUrls.buildUrl(baseActivity, ApiUrls.getQnsTokenUrl());
                        // A token is fetched from the server before launching, so the other app
                        // receives it as the token extra.
                        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onResponse(String result) {
                                try {
                                    Gson gson = new Gson();
                                    TokenBean bean = gson.fromJson(result, TokenBean.class);
                                    // Error 0 means a token was issued. The launch intent is
                                    // redirected to the explicit component and given this app's
                                    // package name as from, plus the token.
                                    if (bean.getError() == 0) {
                                        launchIntent.setComponent(componentName);
                                        launchIntent.putExtra("from", "com.evtetro.dygq");
                                        launchIntent.putExtra("token", bean.getData().getToken());
                                        baseActivity.startActivity(launchIntent);
                                    } else {
                                        CommonUtil.showToast(baseActivity, "获取令牌失败:" + bean.getMsg());
                                    }

                                } catch (ActivityNotFoundException e) {
                                    // Reached when the target activity is missing from the
                                    // installed package. The dialog offers to open the download
                                    // address, and both of its choices enable the button again.
                                    Confirm2Dialog confirm2Dialog = new Confirm2Dialog(baseActivity, "琴拿手还课APP版本过低，去下载最新版本？", "去更新", new Confirm2Dialog.Confirm2Listener() {

                                        @Override
                                        public void onCancel() {
                                            v.setEnabled(true);
                                        }

                                        @Override
                                        public void onSure() {
                                            v.setEnabled(true);
                                            openUrlInBrowser();

                                        }
                                    });
                                    confirm2Dialog.show();
                                } catch (Exception e) {
                                    // Any other failure is routed to this callback's onFailure, so
                                    // the user sees the same error toast. That includes a parse
                                    // error, or a NullPointerException from a missing data object.
                                    onFailure(e);
                                } finally {
                                    // The finally block enables the button again after every
                                    // outcome of the response handler, the dialog case included.
                                    v.setEnabled(true);

                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // A network failure enables the button again and shows the error
                                // message in a toast.
                                v.setEnabled(true);
                                CommonUtil.showToast(baseActivity, "获取令牌失败:" + e.getMessage());

                            }
                        });
                    } else {
                        //未安装app，去下载
                        Confirm2Dialog confirm2Dialog = new Confirm2Dialog(baseActivity, "尚未安装琴拿手还课APP，去下载？", "去下载", new Confirm2Dialog.Confirm2Listener() {

                            @Override
                            public void onCancel() {
                                v.setEnabled(true);

                            }

                            @Override
                            public void onSure() {
                                v.setEnabled(true);

                                openUrlInBrowser();
                            }
                        });
                        confirm2Dialog.show();
                    }


                } else {
                    CommonUtil.showToast(baseActivity, "正在获取令牌，请稍等");
                }
            }
        });
    }


    /**
     * Creates the fragment with an empty argument bundle. No arguments are read back in this
     * class.
     */
    public static MineV2Fragment newInstance() {
        Bundle args = new Bundle();
        MineV2Fragment fragment = new MineV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the next page of the user's created items for one tab, 20 per page, and merges it
     * into contentLists[tab]. Example with a reported total of 45: pages one to three bring the
     * list to 20, 40 and 45 rows, and after that the guard below returns at once. A total of zero
     * never stops requests. Without an auth token it makes no request and only hides three menu
     * entries.
     */
    private void loadTabData(final int tab) {
        if (CommonUtil.isNotEmpty(UserDao.getAuthToken(baseActivity))) {
            // A complete tab ends both indicators and returns, so a load-more on a full list stops
            // the footer without a network call.
            if (contentLists.get(tab).size() >= totalCounts[tab] && totalCounts[tab] != 0) {
                binding.refresh.finishRefresh(true);
                binding.refresh.finishLoadMore(true);
                return;
            }
            // The page sent is one past the loaded count. For example, with pageNumbers[tab] at 2
            // this asks for page 3 with num 20.
            String url = ApiUrls.buildUrl(baseActivity, ApiUrls.getMineCreatedUrl()) + "&modelid=" + modelIds[tab] + "&page=" +
                    (pageNumbers[tab] + 1) + "&num=20";
            LogUtils.log("url:" + url);
            baseActivity.requestWithTag(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception error) {
                    binding.refresh.finishRefresh(false);
                    binding.refresh.finishLoadMore(false);
                    CommonUtil.showToast(baseActivity, "更多创建的数据获取异常~");
                }

                @Override
                public void onResponse(final String jsonData) throws Exception {
                    // Header and footer are both finished before parsing, so the spinner stops
                    // even if parsing throws.
                    binding.refresh.finishRefresh(true);
                    binding.refresh.finishLoadMore(true);
                    try {
                        JSONObject root = (JSONObject) new JSONTokener(jsonData).nextValue();
                        if (root != null) {
                            // Categories are rebuilt only from a first-page response, and later
                            // pages leave the category strip unchanged. Entries whose action is
                            // history are skipped.
                            if (pageNumbers[tab] == 0) {
                                ArrayList<CategoryBean> cbs = new ArrayList<>();
                                JSONArray cats = root.optJSONArray("category");
                                if (cats != null) {
                                    for (int j = 0; j < cats.length(); j++) {
                                        JSONObject jo = cats.optJSONObject(j);
                                        if (jo != null && !jo.optString("action").equals("history")) {
                                            cbs.add(new CategoryBean(jo.optString("title"), jo.optString("icon"), jo.optString(
                                                    "num"), jo.optString("action"), jo.optString("modelid")));
                                        }
                                    }
                                }
                                tabAdapters[tab].notifyDataSetChanged(cbs);
                            }
                            ArrayList<ContentBean> contents = new ArrayList<>();
                            String total = "";
                            // Tabs 1 and 2 parse a flat mine list with a total. Tab 3 reads the
                            // list and total one level deeper, under mine.
                            if (tab == 1 || tab == 2) {
                                MineTabContentBean contentBean = new Gson().fromJson(jsonData, MineTabContentBean.class);
                                if (contentBean != null) {
                                    contents = contentBean.getMine();
                                    total = contentBean.getTotal();
                                }
                            } else if (tab == 3) {
                                MineTabArticleBean articleBean = new Gson().fromJson(jsonData, MineTabArticleBean.class);
                                if (articleBean != null && articleBean.getMine() != null) {
                                    contents = articleBean.getMine().getLists();
                                    total = articleBean.getMine().getTotal();
                                }
                            }

                            if (contents != null && contents.size() > 0) {
                                // A non-empty first page replaces the old items. An empty or
                                // missing page leaves pageNumbers and totalCounts unchanged.
                                if (pageNumbers[tab] == 0) {
                                    contentLists.get(tab).clear();
                                }

                                contentLists.get(tab).addAll(contents);
                                pageNumbers[tab]++;
                                // The total is read again on every non-empty page, so a changed
                                // server count applies at the next guard check.
                                totalCounts[tab] = CommonUtil.parseIntSafe(total);
                                // The last visible row is captured before the adapter refresh so
                                // the list can be moved back near the user's place.
                                int lastVisiblePosition = binding.dataList.getLastVisiblePosition();
                                listAdapters[tab].notifyDataSetChanged(contentLists.get(tab));
                                if ((tab == currentTab)) {
                                    // Skipped on the first page, where the counter has just become
                                    // 1, and for loads of tabs not on screen. For example, with
                                    // rows 0 to 19 loaded and row 19 visible, page two scrolls to
                                    // position 20, the first new row.
                                    if (lastVisiblePosition != -1 && lastVisiblePosition <= contentLists.get(tab).size() && pageNumbers[tab] != 1) {
                                        // 滚动到刷新前最后可见的位置
                                        binding.dataList.smoothScrollToPosition(lastVisiblePosition + 1);
                                    }
                                }
                            } else {
                                // An empty first page empties the list; an empty later page keeps
                                // the rows already loaded. Tabs 0 and 4 never parse contents here,
                                // so their list adapter always gets an empty list. Only their
                                // category strip comes from this response.
                                if (pageNumbers[tab] == 0) {
                                    contentLists.get(tab).clear();
                                }
                                listAdapters[tab].notifyDataSetChanged(contentLists.get(tab));
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed. The refresh indicators were already
                        // finished above, so the screen is not left spinning.
                        e.printStackTrace();
                    }
                }

            }, tab + "obtain");
        } else {
            // No request is made without an auth token. setChuanChengShow, setUserZoneShow and
            // setLiveAnchorShow are all passed false.
            binding.menuView.setChuanChengShow(false);
            binding.menuView.setUserZoneShow(false);
            binding.menuView.setLiveAnchorShow(false);

        }
    }

    /**
     * Requests daily tasks with num set to 3. Today's quest panel needs both a stored user id and
     * non-empty rows, while the usual-task panel needs only a non-empty daily list, so it can show
     * for a logged-out user too.
     */
    private void loadDailyTasks() {
        String url = ApiUrls.buildUrl(baseActivity, ApiUrls.getTaskUrl() + "&daily=1&num=3");
        LogUtils.log("url:" + url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                binding.llMineQuest.setVisibility(View.GONE);
                binding.usualTasks.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String jsonData) throws Exception {
                super.onResponse(jsonData);
                Gson gson = new Gson();
                Response<UsualTaskBean> taskResponse = gson.fromJson(jsonData, new TypeToken<Response<UsualTaskBean>>() {
                }.getType());
                if (taskResponse != null && taskResponse.getError() == 0) {
                    if (taskResponse.getData() != null) {
                        UsualTaskBean taskBean = taskResponse.getData();
                        //今日任务
                        if (CommonUtil.isNotEmpty(UserDao.getUserId(MineV2Fragment.this.baseActivity)) && taskBean.getRows() != null && taskBean.getRows().size() > 0) {
                            List<TaskBean> beanList = taskBean.getRows();
                            todayQuestAdapter.setNewData(beanList);
                            binding.llMineQuest.setVisibility(View.VISIBLE);
                        } else {
                            binding.llMineQuest.setVisibility(View.GONE);
                        }
                        //常规任务
                        if (taskBean.getDaily() != null && taskBean.getDaily().size() > 0) {
                            usualTaskAdapter.setNewData(taskBean.getDaily());
                            binding.usualTasks.setVisibility(View.VISIBLE);
                        } else {
                            binding.usualTasks.setVisibility(View.GONE);
                        }
                    } else {
                        binding.llMineQuest.setVisibility(View.GONE);
                        binding.usualTasks.setVisibility(View.GONE);
                    }
                } else {
                    // A null response or a non-zero error goes through this callback's own
                    // onFailure. That hides both panels and runs the base failure handling.
                    onFailure(new Exception("接口请求异常"));
                }
            }

        });
    }

    /**
     * Zeroing the total and page counter makes loadTabData skip its completion guard and treat the
     * reply as a first page. A first page clears the old rows and rebuilds the category strip.
     */
    private void reloadArticles() {
        totalCounts[3] = 0;
        pageNumbers[3] = 0;
        loadTabData(3);
    }

    /**
     * Starts up to seven independent requests with no ordering between them. The profile and tab
     * callbacks each finish the refresh header, so the header stops at the first of them to reply.
     */
    private void refreshAll() {
        loadUserInfo();
        reloadVideos();
        reloadSongLists();
        reloadScoreLists();
        reloadArticles();
        reloadAlbums();
        loadDailyTasks();

    }

    /**
     * Fetches the profile and fills the header, menu, organization, qns and ccds panels from it. A
     * response without a uid is treated as a lost session: the user is logged out and
     * updateLoginState switches to the logged-out layout.
     */
    private void loadUserInfo() {
        InfoUrls.fetchInfo(baseActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception error) {
                binding.refresh.finishRefresh(false);
                binding.refresh.finishLoadMore(false);
                CommonUtil.showToast(baseActivity, "获取我的信息失败~");
            }

            @Override
            public void onResponse(final String jsonData) throws Exception {
                binding.refresh.finishRefresh(true);
                binding.refresh.finishLoadMore(true);
                PersonBean person = new Gson().fromJson(jsonData, PersonBean.class);
                if (person != null && CommonUtil.isNotEmpty(person.getUid())) {
                    // personBean is replaced only after a uid is confirmed, so a rejected response
                    // keeps the previous profile object.
                    personBean = person;
                    binding.onInfoLayout.nameText.setText(person.getUsername());
                    List<IdentityBean> identityBeans = person.getIdentity();
                    if (!identityBeans.isEmpty()) {
                        mineFlagAdapter.setNewData(identityBeans);
                        binding.onInfoLayout.identityLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.onInfoLayout.identityLayout.setVisibility(View.GONE);
                    }
                    // Missing fan and follow counts show as two dashes rather than empty text.
                    binding.onInfoLayout.fansCount.setText(CommonUtil.isNotEmpty(person.getFans()) ? person.getFans() : "--");
                    binding.onInfoLayout.followCount.setText(CommonUtil.isNotEmpty(person.getFollow()) ? person.getFollow() : "--");
                    ImageLoader.loadWithListener(baseActivity, person.getAvatar(), binding.onInfoLayout.avatarView, R.drawable.default_avatar, null);
                    binding.onInfoLayout.uidText.setText("ID:" + person.getUid());
                    if (CommonUtil.isNotEmpty(person.getLevel())) {
                        // The level icon URL is the base URL plus the level and .png. The view
                        // becomes visible only once the image is ready, and returning false lets
                        // the loader still place the image itself.
                        ImageLoader.loadWithListener(baseActivity, ApiUrls.levelIconBaseUrl + person.getLevel() + ".png", binding.onInfoLayout.levelIcon, R.drawable.default_rec, new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                binding.onInfoLayout.levelIcon.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                                        boolean isFirstResource) {
                                return false;
                            }
                        });

                    }
                    binding.onInfoLayout.pointsText.setText(CommonUtil.isNotEmpty(person.getPoint()) ? person.getPoint() : "--");
                    binding.onInfoLayout.pointsView.setVisibility(View.VISIBLE);

                    binding.onInfoLayout.loggedInRow.setVisibility(View.VISIBLE);
                    binding.offInfoLayout.baseLayout.setVisibility(View.GONE);

                    // isVip is true only when modelid equals one of the two listed codes. An empty
                    // modelid leaves it false.
                    boolean isVip = false;
                    if (CommonUtil.isNotEmpty(person.getModelid())) {
                        isVip = (person.getModelid().equals("22") || person.getModelid().equals("34"));
                    }
                    binding.menuView.setVip(isVip);
                    binding.menuView.setLiveAnchorShow(person.getAnchor() == 1);
                    binding.menuView.setChuanChengShow(person.getCcds_identity() == 1);
                    // The tag text follows the same ccds_identity flag that passes to
                    // setChuanChengShow just above.
                    if (1 == person.getCcds_identity()) {
                        binding.tvRegionOrganTag.setText("斫琴传承基地会员");
                    } else {
                        binding.tvRegionOrganTag.setText("我的琴馆");
                    }
                    binding.menuView.setUserRule(person.getModelid());
                    updateMessageBadge(person.getMessage());
                    binding.menuView.setCCount(person.getCoupons());
                    // couponCount is reset from the server value here, replacing any local changes
                    // made by coupon broadcasts.
                    couponCount = CommonUtil.parseLongSafe(person.getCoupons());
                    // Every category adapter receives the newly stored profile.
                    for (ScoreBaseAdapter adapter : tabAdapters) {
                        adapter.setPerson(personBean);
                    }
                    if (personBean.getOrg() != null) {
                        binding.rlOrganInfo.setVisibility(View.VISIBLE);
                        binding.tvRegionOrgan.setText(personBean.getOrg().getTitle());

                        // A type code with no listed case leaves the previous type text in place.
                        switch (personBean.getOrg().getTypeid()) {
                            case "188":
                                binding.tvRegionOrganType.setText("家教");
                                break;
                            case "189":
                                binding.tvRegionOrganType.setText("工作室");
                                break;
                            case "190":
                                binding.tvRegionOrganType.setText("琴馆");
                                break;
                        }

                        // Status 99 shows the certified label with an icon. Statuses 0, 1 and 2
                        // disable the badge and hide the icon, and any other code changes nothing.
                        switch (personBean.getOrg().getStatus()) {
                            case "99":
                                binding.tvRegionOrganAudit.setText("认证");
                                binding.ivRegionOrganAudit.setVisibility(View.VISIBLE);
                                // A type of 190 selects the blue icon and the selected state;
                                // every other type gets the yellow icon unselected.
                                if (personBean.getOrg().getTypeid().equals("190")) {
                                    binding.llRegionOrganAudit.setSelected(true);
                                    binding.tvRegionOrganAudit.setSelected(true);
                                    binding.ivRegionOrganAudit.setImageResource(R.drawable.ic_organ_auth_blue);

                                } else {
                                    binding.llRegionOrganAudit.setSelected(false);
                                    binding.tvRegionOrganAudit.setSelected(false);
                                    binding.ivRegionOrganAudit.setImageResource(R.drawable.ic_organ_auth_yellow);

                                }
                                break;
                            case "0":
                                binding.llRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setText("冻结");
                                binding.ivRegionOrganAudit.setVisibility(View.GONE);
                                break;
                            case "1":
                                binding.llRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setText("审核中");
                                binding.ivRegionOrganAudit.setVisibility(View.GONE);
                                break;
                            case "2":
                                binding.llRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setEnabled(false);
                                binding.tvRegionOrganAudit.setText("修改中");
                                binding.ivRegionOrganAudit.setVisibility(View.GONE);
                                break;
                        }


                        binding.rlOrganInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrganStateActivity.launchState(baseActivity);
                            }
                        });
                    } else {
                        binding.rlOrganInfo.setVisibility(View.GONE);
                    }

                    QnsOrg qns = person.getQns();
                    if (qns != null) {
                        // Refreshed with each profile that has a qns block. A later profile
                        // without one leaves the old value in place.
                        qnsAndroidUrl = qns.getAndroid_url();
                        binding.qnsOrgPanel.setVisibility(View.VISIBLE);
                        QnsOrg.School school = qns.getSchool();
                        QnsOrg.User memberinfo = qns.getMemberinfo();
                        if (school != null && memberinfo != null) {
                            // The role name is set only for role 2. The user name is set whenever
                            // both school and member info exist.
                            if ("2".equals(memberinfo.getRole())) {
                                binding.qnsRoleName.setText(memberinfo.getTeacher_role_name());
                            }
                            binding.qnsUserName.setText(memberinfo.getUsername());
                        }

                        if (qns.getDashboard() != null) {
                            if (qns.getDashboard().size() > 0) {
                                // The first dashboard row fills the grid. Up to five actions get
                                // one column each, and more wrap onto extra rows of five: 3
                                // actions give 3 columns, 8 actions give 5 columns over two rows.
                                // The second row, when present, feeds the horizontal button list.
                                List<QnsOrg.ActionItem> actions = qns.getDashboard().get(0);
                                if (actions != null && actions.size() > 0) {
                                    if (actions.size() < 6) {
                                        gridLayoutManager.setSpanCount(actions.size());
                                    } else {
                                        gridLayoutManager.setSpanCount(5);
                                    }
                                    userActionAdapter.setNewData(qns.getDashboard().get(0));
                                }

                            }
                            if (qns.getDashboard().size() > 1) {
                                userActionButtonAdapter.setNewData(qns.getDashboard().get(1));
                            }

                        }
                    } else {
                        binding.qnsOrgPanel.setVisibility(View.GONE);
                    }


                    if (person.getCcds() != null) {

                        binding.ccdsUserName.setText(person.getCcds().getTitle() + "的斫琴传承基地");
                        // The expiry text and buy button are reset first, and only status 99 fills
                        // them in.
                        binding.ccdsExpiredInfo.setText("：");
                        binding.toBuy.setVisibility(View.GONE);
                        switch (person.getCcds().getStatus()) {
                            case "1":
                                /*申请中*/
                                binding.ccdsStatus.setText("审核中");
                                binding.ccdsStatus.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                /*未支付*/
                                binding.ccdsStatus.setText("待支付");
                                binding.ccdsStatus.setVisibility(View.VISIBLE);
                                break;
                            case "99":
                                // Status 99 with a separate ccds_status of 0 shows as expired. Any
                                // other ccds_status hides the status label.
                                if ("0".equals(person.getCcds_status())) {
                                    binding.ccdsStatus.setText("已过期");
                                    binding.ccdsStatus.setVisibility(View.VISIBLE);
                                } else {
                                    binding.ccdsStatus.setVisibility(View.GONE);
                                }
                                binding.toBuy.setVisibility(View.VISIBLE);
                                binding.ccdsExpiredInfo.setText("到期时间：" + person.getCcds_expired());
                                break;
                        }
                        binding.ccdsPanel.setVisibility(View.VISIBLE);
                        binding.ccdsLine.setVisibility(View.VISIBLE);

                        binding.ccdsPanel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Statuses 1 and 2 open the application check page in the web
                                // view. Every other status opens ChuanChengMasterActivity.
                                if ("1".equals(person.getCcds().getStatus()) || "2".equals(person.getCcds().getStatus())) {
                                    WebViewActivity.start(baseActivity, "/index.php?m=ccds&c=apply&a=check", person.getCcds().getTitle() + "的斫琴传承基地");
                                } else {
                                    ChuanChengMasterActivity.start(baseActivity);

                                }
                            }
                        });
                    } else {
                        binding.ccdsPanel.setVisibility(View.GONE);
                        binding.ccdsLine.setVisibility(View.GONE);
                        // The listener is removed so the hidden panel keeps no reference to an
                        // earlier profile.
                        binding.ccdsPanel.setOnClickListener(null);
                    }

                    // The outer org panel is hidden only when ccds, qns and org are all absent.
                    if (person.getCcds() == null && person.getQns() == null && person.getOrg() == null) {
                        binding.orgPanel.setVisibility(View.GONE);
                    } else {
                        binding.orgPanel.setVisibility(View.VISIBLE);
                    }


                    // When the org info row is also visible, the qns panel gets no top padding.
                    // Otherwise it gets 15 dp, converted to pixels.
                    if (binding.orgPanel.getVisibility() == View.VISIBLE && binding.qnsOrgPanel.getVisibility() == View.VISIBLE) {
                        if (binding.rlOrganInfo.getVisibility() == View.VISIBLE) {
                            binding.qnsOrgPanel.setPadding(0, 0, 0, 0);

                        } else {
                            binding.qnsOrgPanel.setPadding(0, DensityUtils.dpToPx(baseActivity, 15.0F), 0, 0);
                        }
                    }

                } else {
                    SocialLoginHelper.logout(baseActivity);
                    updateLoginState();
                }
            }
        });
    }


    /**
     * Called by refreshAll and by handleIntent for score-list broadcasts. It resets tab 2 the same
     * way reloadArticles resets tab 3.
     */
    private void reloadScoreLists() {
        totalCounts[2] = 0;
        pageNumbers[2] = 0;
        loadTabData(2);
    }

    /**
     * Called by refreshAll and by handleIntent for song-list broadcasts. It resets tab 1 before
     * loading.
     */
    private void reloadSongLists() {
        totalCounts[1] = 0;
        pageNumbers[1] = 0;
        loadTabData(1);
    }

    /**
     * Called only from refreshAll. It resets tab 4, whose reply feeds just the category strip.
     */
    private void reloadAlbums() {
        totalCounts[4] = 0;
        pageNumbers[4] = 0;
        loadTabData(4);
    }

    /**
     * Called from refreshAll and after a coupon exchange in handleIntent. It resets tab 0.
     */
    private void reloadVideos() {
        totalCounts[0] = 0;
        pageNumbers[0] = 0;
        loadTabData(0);
    }


    /**
     * Parses the count and hides the badge when it is not positive. For example, "7" shows 7 and
     * "150" shows 99+. Below 100 the badge shows the original string, not the parsed number.
     */
    private void updateMessageBadge(String count) {
        long countI = CommonUtil.parseLongSafe(count);
        if (countI > 0) {
            binding.onInfoLayout.messageBadge.setVisibility(View.VISIBLE); // 显示物信息徽章
            if (countI > 99) {
                binding.onInfoLayout.messageBadge.setText("99+"); // 设置消息数量为99+
            } else {
                binding.onInfoLayout.messageBadge.setText(String.valueOf(count)); // 更新消息数量
            }

        } else {
            binding.onInfoLayout.messageBadge.setVisibility(View.GONE); // 隐藏物信息徽章
        }
    }


    /**
     * Order matters here. Adapters must exist before initViews attaches them, and updateLoginState
     * needs the tab view initialized and the list adapters built. The layout is inflated with no
     * parent and returned as the root view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_v2, null, false);
        initAdapters();
        checkVersion();
        initViews();
        updateLoginState();
        return binding.getRoot();
    }


    /**
     * Builds five empty content lists, plus one category adapter and one list adapter per tab, in
     * the tab order of the labels. Tabs 0 and 3 use the article list adapter class, tabs 1 and 2
     * the playlist one, and tab 4 the certified one.
     */
    public void initAdapters() {
        contentLists = new ArrayList<>();
        contentLists.clear();
        for (int i = 0; i < 5; i++) {
            contentLists.add(new ArrayList<ContentBean>());
        }
        tabAdapters = new ScoreBaseAdapter[]{
                new ScoreTvSmallAdapter(baseActivity, null),
                new ScoreSmallAdapter(baseActivity, null, "12"), new ScoreSmallAdapter(baseActivity, null, "13"),
                new ScoreSmallAdapter(baseActivity, null, "1"),
                new ScoreSmallAdapter(baseActivity, null, "18")};

        listAdapters = new BeanListAdapter[]{
                new ArticleAdapter2(baseActivity, null), new PlaylistAdapter(baseActivity, "12", null),
                new PlaylistAdapter(baseActivity, "13", null), new ArticleAdapter2(baseActivity, null),
                new CertifiedAdapter(baseActivity, null)
        };

        todayQuestAdapter = new TodayQuestAdapter(baseActivity);


        mineFlagAdapter = new MineFlagAdapter(baseActivity);
    }

    /**
     * Runs the version check and the login-dependent layout again, which also restarts data
     * loading for a logged-in user.
     */
    @Override
    public void refreshData() {
        checkVersion();
        updateLoginState();
    }

    /**
     * EventBus subscriber for the share-task event. It reloads the profile and both task panels.
     */
    @Subscribe
    public void onTaskUpdated(SplitPosterShareActivity.ShareTaskEvent event) {
        loadUserInfo();
        loadDailyTasks();
    }

    /**
     * Dispatches on the action string. Record and download changes only retype those views, and
     * coupon actions adjust couponCount locally. List and score changes reload just the matching
     * tab, while profile edits reload only user info. Collection, payment and album deletions
     * reload everything, and unlisted actions are ignored.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        switch (intent.getAction()) {
            case "LOGIN_SUCCESS":
            case "USER_EXIST":
                updateLoginState();
                // The menu entries are hidden if no auth token is stored, because updateLoginState
                // checks the user id, not the token.
                if (!CommonUtil.isNotEmpty(UserDao.getAuthToken(baseActivity))) {
                    binding.menuView.setChuanChengShow(false);
                    binding.menuView.setUserZoneShow(false);
                    binding.menuView.setLiveAnchorShow(false);
                }
                break;
            case "DOWNLOAD_SUCCESS":
            case "DELETE_LOCAL":
            case "ADD_TO_TVRECORD":
            case "REMOVE_FROM_TVRECORD":
            case "ADD_TO_SONGRECORD":
            case "REMOVE_FROM_SONGRECORD":
                binding.recordeLayout.setType(currentTab);
                binding.downloadLayout.setType(currentTab);
                binding.noDownloadView.setType(currentTab);
                binding.noRecordView.setType(currentTab);
                break;
            case "ADD_COLLECT":
                refreshAll();
                break;
            case "DELETE_COLLECT":
                refreshAll();
                break;
            case "ACTION_GET_COUPON":
                // Pre-increment, so the menu shows the new value: a tally of 2 becomes 3, and 3 is
                // displayed.
                binding.menuView.setCCount(String.valueOf(++couponCount));
                break;
            case "ACTION_EXCHANGE_SUCCESS":
                // The tally never drops below zero. An exchange also reloads tab 0.
                if (couponCount > 0) {
                    couponCount--;
                }
                binding.menuView.setCCount(String.valueOf(couponCount));
                reloadVideos();
                break;
            case "MESSAGE_COUNT_CHANGE":
                // The count arrives as a string extra and goes through the same parsing and 99+
                // cap as the profile's message count.
                String count = intent.getStringExtra("count");
                updateMessageBadge(count);
                break;
            case "CREATE_SCORELIST":
            case "CREATE_COLUMN":
            case "MODIFY_SCORELIST":
            case "REMOVE_FROM_SCORELIST":
            case "ADDTO_SCORE":
            case "CHANGE_FAVORITE_STATUS":
                reloadScoreLists();
                break;
            case "CREATE_RADIO":
            case "CREATE_SONGLIST":
            case "MODIFY_SONGLIST":
            case "REMOVE_FROM_SONGLIST":
            case "ADDTO_SONG":
                reloadSongLists();
                break;
            case "MODIFY_INTRO":
            case "MODIFY_THUMB":
            case "MODIFY_USERNAME":
            case "ADD_FOLLOW":
            case "DELETE_FOLLOW":
                loadUserInfo();
                break;
            case "PAY_SUCCESS":
                refreshAll();
                break;
            case "DELETE_ALBUM":
                refreshAll();
                break;
        }
    }


    /**
     * Left empty. Loading starts from onCreateView and refreshData instead.
     */
    @Override
    public void initData() {

    }
}
