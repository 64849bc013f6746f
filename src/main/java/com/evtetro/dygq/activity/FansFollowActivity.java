/*
 * Shows a paged list of users who either follow or are followed by one user space, chosen by the
 * isFans extra. A pull-to-refresh resets the counters and fetches page one, and load-more fetches
 * the next page until the number of users held reaches the server's total. When someone is logged
 * in, each fetched page goes through a second request that returns a bracketed, comma-separated
 * list of follow flags, one per user, before the page is shown. A broadcast receiver, registered
 * in onCreate and removed in onDestroy, reloads or trims the list on follow and login events,
 * using the paused flag kept by onPause and onResume.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.search.PersonAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.person.PersonListBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FansFollowActivity extends ImmesionThemeActivity implements OnRefreshListener, OnLoadMoreListener {
    boolean isFans;
    String master;
    String spaceId;
    FansFollowActivity activity;
    BackTitleTopbar topbar;
    SwipeToLoadLayout refreshLayout;
    ListView listView;
    PersonAdapter adapter;
    /**
     * Counts pages already shown; loadPersons asks for pageIndex + 1, so the page numbers sent
     * start at 1.
     */
    int pageIndex = 0;
    /**
     * Total reported by the last response; 0 turns off the end-of-list check in loadPersons, so a
     * request is always sent.
     */
    int totalCount = 0;
    ViewGroup emptyView;
    /**
     * Pages shown so far, accumulated; null until the first page arrives.
     */
    ArrayList<PersonBean> persons;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ADD_FOLLOW":
                    // A follow made while another screen is in front marks this list as stale;
                    // setRefreshing(true) starts the refresh that onRefresh handles.
                    if (paused) {
                        refreshLayout.setRefreshing(true);
                    }
                    break;
                case "DELETE_FOLLOW":
                    String myuid = UserDao.getUserId(activity);
                    String uid = intent.getStringExtra("uid");
                    //如果我看的是别人的"粉丝群"或者"关注群"时。没有必要刷新。
                    //非当前用户就直接abandon掉这条广播吧。
                    if (!isFans && CommonUtil.isValidString(myuid) && myuid.equals(spaceId)) {
                        // Drops the row locally instead of reloading, since only the viewer's own
                        // follow list can lose an entry this way.
                        adapter.removeUser(uid);
                    }
                    break;
                case "LOGIN_SUCCESS":
                case "USER_EXIST":
                    // Login changes every follow flag, so the whole list is reloaded from page
                    // one.
                    refreshLayout.setRefreshing(true);
                    break;
            }
        }
    };

    private void registerFollowReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ADD_FOLLOW");
        filter.addAction("DELETE_FOLLOW");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("USER_EXIST");
        // The four actions match the cases handled in onReceive.
        registerReceiver(receiver, filter);
    }

    /**
     * Must run before initViews, because the title is built from master and isFans.
     */
    private void readIntentExtras() {
        master = getIntent().getStringExtra("master");
        spaceId = getIntent().getStringExtra("spaceid");
        isFans = getIntent().getBooleanExtra("isFans", false);
        pageTag = "XX的粉丝/关注页";
        logCurrentPage(pageTag);
    }

    private void initViews() {
        topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.setTitle(master + "的" + (isFans ? "粉丝" : "关注"));
        topbar.init(activity);

        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swip_to_load);
        listView = (ListView) findViewById(R.id.swipe_target);
        // The adapter starts with persons, which is null on first entry; showPersons later hands
        // it the accumulated list.
        listView.setAdapter(adapter = new PersonAdapter(activity, persons));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //第一次进入刷新。
        refreshLayout.setRefreshing(true);
    }

    /**
     * The extra keys must match those read in readIntentExtras; spaceid is the space whose list is
     * loaded.
     */
    public static void start(Context context, boolean isFans, String master, String spaceid) {
        Intent intent = new Intent(context, FansFollowActivity.class);
        intent.putExtra("master", master);
        intent.putExtra("spaceid", spaceid);
        intent.putExtra("isFans", isFans);
        context.startActivity(intent);
    }

    /**
     * The first page replaces the list and later pages append to it. The last visible position is
     * read before the adapter update so that, after a load-more, the list can scroll one row
     * further, for example from row 19 to row 20. The scroll is skipped for the first page and
     * when no row is visible.
     */
    private void showPersons(ArrayList<PersonBean> lists, String total) {
        if (pageIndex == 0) {
            persons = lists;
        } else {
            persons.addAll(lists);
        }
        pageIndex++;
        totalCount = CommonUtil.parseIntSafe(total);
        int lastP = listView.getLastVisiblePosition();
        adapter.notifyDataSetChanged(persons);
        //回复到最后一次的位置。
        if (pageIndex == 1 || lastP == AbsListView.INVALID_POSITION) {

        } else {
            listView.smoothScrollToPosition(lastP + 1);
        }
    }

    private void loadPersons() {
        // For example, with totalCount 45 and 45 users held, only the spinner stops and a toast is
        // shown; no request is sent.
        if (persons != null && persons.size() >= totalCount && totalCount != 0) {
            stopRefreshing();
            CommonUtil.showShortToast(activity, getString(R.string.finish));
            return;
        }
        FollowCollectApi.loadFollowList(activity, isFans, spaceId, pageIndex + 1, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
                CommonUtil.showShortToast(activity, "获取" + (isFans ? "粉丝" : "关注") + "列表失败~");
            }

            @Override
            public void onResponse(String response) throws Exception {
                // The spinner is stopped before parsing, so it stops even if the follow-state
                // request fails later.
                stopRefreshing();
                PersonListBean plb = new Gson().fromJson(response, PersonListBean.class);
                if (plb != null) {
                    final ArrayList<PersonBean> lists = plb.getLists();

                    // The empty view follows the server total, not the size of this page.
                    if (CommonUtil.parseIntSafe(plb.getTotal()) == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (lists != null && lists.size() > 0) {
                        UserBean ub = UserDao.loadCurrentUser(activity);
                        // With no logged-in user there are no follow flags to fetch, so the page
                        // is shown as it is.
                        if (ub == null || !CommonUtil.isValidString(ub.getUid())) {
                            showPersons(lists, plb.getTotal());
                            return;
                        }
                        FollowCollectApi.addFollowBatch(activity, lists, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                CommonUtil.showShortToast(activity, "获取关注状态失败~");
                            }

                            @Override
                            public void onResponse(String response) throws Exception {
                                // For example, "[1,0,1]" becomes "1,0,1" and then three flags;
                                // only "1" marks a user as followed. The page is shown and
                                // pageIndex advanced only when the flag count equals the page
                                // size.
                                if (CommonUtil.isValidString(response) && response.startsWith("[") && response.endsWith("]")) {
                                    String listText = response.substring(1, response.length() - 1);
                                    String[] followFlags = listText.split(",");
                                    if (followFlags.length == lists.size()) {
                                        for (int i = 0; i < lists.size(); i++) {
                                            final String value = followFlags[i];
                                            lists.get(i).setFollow(value.equals("1"));
                                        }
                                        showPersons(lists, plb.getTotal());
                                    }
                                }
                            }
                        });
                    } else if (pageIndex == 0) {
                        persons = new ArrayList<PersonBean>();
                        adapter.notifyDataSetChanged(persons);
                    }
                }
            }
        });
    }


    /**
     * Both indicators are cleared because either a refresh or a load-more may have started the
     * request.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_fansfollows);
        readIntentExtras();
        initViews();
        // Registered after initViews, because the receiver uses refreshLayout and adapter.
        registerFollowReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception is ignored, such as the one thrown when the receiver is not
            // registered.
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMore() {
        loadPersons();
    }

    //Activity paused的时候. 则setRefreshing(true)
    boolean paused = false;

    /**
     * While paused is true, ADD_FOLLOW broadcasts trigger a reload.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRefresh() {
        // Resetting both counters makes loadPersons skip the end check and fetch page one, and
        // makes showPersons replace the list instead of appending to it.
        pageIndex = 0;
        totalCount = 0;
        loadPersons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }
}
