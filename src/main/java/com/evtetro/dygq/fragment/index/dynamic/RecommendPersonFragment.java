/*
 * Shows a paged list of recommended people in a ListView, with pull-to-refresh and
 * pull-up-to-load-more. Both gestures go through loadPersons, which requests page+1 and, when a
 * user with a uid is signed in, asks for follow flags for the whole page before calling
 * onPersonsLoaded. Otherwise onPersonsLoaded runs straight away. onPersonsLoaded replaces the list
 * on the first page, appends on later ones, advances page, stores the server total and nudges the
 * scroll past the old last row. onPause and onResume keep the paused flag, which decides whether a
 * follow broadcast triggers a reload.
 */
package com.evtetro.dygq.fragment.index.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.search.PersonAdapter;
import com.evtetro.dygq.request.FollowCollectApi;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseIndexFragment;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.person.PersonListBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RecommendPersonFragment extends BaseIndexFragment implements OnRefreshListener, OnLoadMoreListener {
    SwipeToLoadLayout refreshLayout;
    ListView listView;
    PersonAdapter searchAdapter;
    /**
     * Null until the first page loads; the adapter is first created with this null value.
     */
    ArrayList<PersonBean> personList;
    int page = 0;
    /**
     * Person count reported by the server; 0 means unknown and turns off the end-of-list check.
     */
    int total = 0;
    boolean paused = false;

    public static RecommendPersonFragment newInstance() {
        Bundle arguments = new Bundle();
        RecommendPersonFragment fragment = new RecommendPersonFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * page is still the count before this response, so 0 means the list is replaced rather than
     * extended.
     */
    private void onPersonsLoaded(ArrayList<PersonBean> personList, String total) {
        if (page == 0) {
            this.personList = personList;
        } else {
            this.personList.addAll(personList);
        }

        page++;
        this.total = CommonUtil.parseIntSafe(total);

        // The last visible row is read before the adapter is updated. For example, if it is 9 on
        // page two, the list scrolls to 10 to reveal the first new person. page != 1 skips the
        // first page, and -1 means no row is visible.
        int lastVisiblePosition = listView.getLastVisiblePosition();
        searchAdapter.notifyDataSetChanged(this.personList);
        if (page != 1 && lastVisiblePosition != -1) {
            listView.smoothScrollToPosition(lastVisiblePosition + 1);
        }
    }

    private void loadPersons() {

        // No page check is needed, because onRefresh sets total to 0; e.g. total 30 with 30
        // persons loaded stops both indicators and shows the finished toast.
        if (total != 0 && personList != null && personList.size() >= total) {
            stopRefreshing();
            CommonUtil.showShortToast(baseActivity, getString(R.string.finish));
            return;
        }

        String url = ApiUrls.appendUserParams(baseActivity, ApiUrls.musicianUrl()
                + "&page=" + (page + 1));
        LogUtils.log("url:" + url);
        baseActivity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                stopRefreshing();
                CommonUtil.showShortToast(baseActivity,
                        "获取动态列表是失败~");
            }

            @Override
            public void onResponse(String result) throws Exception {

                stopRefreshing();

                PersonListBean b = new Gson().fromJson(result,
                        PersonListBean.class);
                // A null body or an empty page only stops the indicators; page does not advance.
                if (b != null) {
                    ArrayList<PersonBean> persons = b.getLists();
                    if (persons != null && persons.size() > 0) {
                        UserBean userBean = UserDao.loadCurrentUser(baseActivity);
                        //获取了好友的关注状态
                        if (userBean != null && CommonUtil.isValidString(userBean.getUid())) {
                            FollowCollectApi.addFollowBatch(baseActivity, persons, new FileDownloader.DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    CommonUtil.showShortToast(baseActivity,
                                            "获取关注状态失败~");
                                }

                                @Override
                                public void onResponse(String result) throws Exception {
                                    boolean finished = false;
                                    // The response is expected as a bracketed, comma-separated
                                    // list with one flag per person; "[1,0,0]" for three persons
                                    // marks only the first as followed.
                                    if (CommonUtil.isValidString(result) && result.startsWith("[") && result.endsWith("]")) {
                                        result = result.substring(1, result.length() - 1);
                                        String[] cFlags = result.split(",");
                                        if (cFlags.length == persons.size()) {
                                            finished = true;
                                            for (int i = 0; i < persons.size(); i++) {
                                                persons.get(i).setFollow(cFlags[i].equals("1"));
                                            }
                                        }
                                    }
                                    // If the format or count does not match, the page is dropped
                                    // and page stays put, so the next load asks for it again.
                                    if (finished) {
                                        onPersonsLoaded(persons, b.getTotal());
                                    }
                                }
                            });

                        } else {
                            onPersonsLoaded(persons, b.getTotal());
                        }
                    }
                }

            }
        });
    }

    /**
     * Clears both indicators, since the request may have come from either gesture.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
    }

    private void initView(View v) {
        refreshLayout = (SwipeToLoadLayout) v.findViewById(R.id.swip_to_load);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView = (ListView) v.findViewById(R.id.swipe_target);
        searchAdapter = new PersonAdapter(baseActivity, personList);
        listView.setAdapter(searchAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, null);
        initView(view);
        pageName = "推荐";
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment counts as visible again, so follow broadcasts no longer reload it.
        paused = false;
    }

    @Override
    public void refreshData() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // Shares loadPersons with refresh; page decides which server page is asked for.
        loadPersons();
    }

    @Override
    public void onRefresh() {
        page = 0;
        total = 0;
        loadPersons();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turning the indicator on here starts the first load through onRefresh.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (baseActivity == null || baseActivity.isDestroyed() ||
                baseActivity.isFinishing()) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "LOGIN_SUCCESS":
            case "USER_EXIST":
                refreshLayout.setRefreshing(true);
                break;
            case "ADD_FOLLOW":
                // Reloads only while paused, so follow flags are current when the user comes back,
                // without reloading under a visible list.
                if (paused) {
                    //关注变化
                    refreshLayout.setRefreshing(true);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Scrolls back to the top without reloading.
        listView.smoothScrollToPosition(0);
    }
}
