/*
 * Lists kinds of players in a ListView and lets each kind swap its shown entries for the next
 * page. loadKinds fetches every kind with its first page of entries and records a PageState per
 * typeid, based on the reported total. The adapter's change-list callback then calls
 * loadMoreByType. That method requests the next page of three entries, puts it into the matching
 * kind and redraws that row. Pages run from 1 to totalPages and then wrap back to 1; a kind with
 * one page or fewer only gets a toast.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.zhengren.ZhengrenKindAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenKindBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenKindDataBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenKlistDataBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenListDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhengrenIndexActivity extends ImmesionThemeActivity {

    ZhengrenIndexActivity activity;
    BackTitleTopbar topbar;
    ListView listView;
    /**
     * Replaced wholesale by the list from loadKinds; loadMoreByType edits its entries in place.
     */
    ArrayList<ZhengrenKindBean> kinds = new ArrayList<ZhengrenKindBean>();
    ZhengrenKindAdapter adapter;

    /**
     * Paging position of one kind: currentPage is the page shown now, and totalPages is how many
     * pages of pageSize entries the kind has.
     */
    public class PageState {
        public int currentPage;
        public int totalPages;

        public PageState(int c_page, int t_page) {
            this.currentPage = c_page;
            this.totalPages = t_page;
        }
    }

    /**
     * Entries per page, used both in the request and to turn a total into a page count.
     */
    final int pageSize = 3;
    /**
     * Keyed by typeid. loadKinds fills it only for kinds with a non-empty typeid and data, so
     * loadMoreByType needs a kind that went through that step.
     */
    HashMap<String, PageState> pageStates = new HashMap<String, PageState>();

    private void loadMoreByType(final String typeid) {
        PageState pageState = pageStates.get(typeid);
        final int totalPages = pageState.totalPages;
        // A total of up to three entries gives at most one page, so there is nothing new to show.
        if (totalPages <= 1) {
            CommonUtil.showShortToast(activity, "暂无更多琴人");
            return;
        }
        int currentPage = pageState.currentPage;
        String nextPage = "1";
        // Wraps around: with totalPages 3, page 3 leads back to page 1 rather than to a fourth
        // page.
        if (currentPage < totalPages) {
            nextPage = String.valueOf(currentPage + 1);
        }
        String url = ApiUrls.zhengrenUrl();
        url = ApiUrls.appendUserParams(activity, url);
        url = url + "&typeid=" + typeid + "&num=" + pageSize + "&page=" + nextPage;
        // Copied into a final local so the callback can record the page it asked for.
        final String pageStr = nextPage;
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String responseStr) throws Exception {
                Gson gson = new Gson();

                ZhengrenListDataBean listDataBean = gson.fromJson(responseStr, ZhengrenListDataBean.class);
                // The server signals success with error code "0". Any other code shows the server
                // message, or a generic failure text if there is none.
                if (listDataBean == null || !"0".equals(listDataBean.getError())) {
                    if (listDataBean != null && CommonUtil.isValidString(listDataBean.getMsg())) {
                        CommonUtil.showShortToast(activity, listDataBean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "换一批\"琴人\"失败！");
                    }
                    return;
                }

                ZhengrenKlistDataBean dataBean = listDataBean.getData();
                // An empty page leaves the kind and its page number unchanged, so the next tap
                // asks for the same page again.
                if (dataBean != null && dataBean.getLists() != null && dataBean.getLists().size() > 0) {
                    if (kinds == null)
                        return;
                    for (int i = 0; i < kinds.size(); i++) {
                        // Only the first kind with this typeid is updated, and only that row is
                        // refreshed. The page counter advances only here, after a successful swap.
                        if (kinds.get(i).getTypeid().equals(typeid)) {
                            kinds.get(i).setData(dataBean);
                            pageStates.get(typeid).currentPage = Integer.valueOf(pageStr);
                            adapter.refresh(kinds, i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "换一批\"琴人\"失败！");
            }
        });
    }

    private void initViews() {
        topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        listView = (ListView) findViewById(R.id.datalist);
        // The adapter starts with no data; loadKinds supplies it.
        adapter = new ZhengrenKindAdapter(activity, null, new ZhengrenKindAdapter.OnChangeListListener() {
            @Override
            public void onChangeList(String typeid) {
                loadMoreByType(typeid);
            }
        });
        listView.setAdapter(adapter);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ZhengrenIndexActivity.class);
        context.startActivity(intent);
    }


    private void loadKinds() {
        String url = ApiUrls.zhengrenUrl();
        url = ApiUrls.appendUserParams(activity, url);
        LogUtils.log("url:" + url);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String responseStr) throws Exception {
                Gson gson = new Gson();
                ZhengrenKindDataBean kindDataBean = gson.fromJson(responseStr, ZhengrenKindDataBean.class);
                if (kindDataBean != null && "0".equals(kindDataBean.getError())) {
                    ArrayList<ZhengrenKindBean> lists = kindDataBean.getData();
                    if (lists != null && lists.size() > 0) {
                        ZhengrenIndexActivity.this.kinds = lists;
                        adapter.notifyDataSetChanged(lists);
                        // Iterates the newly assigned list, so page states are rebuilt for the new
                        // kinds; entries for typeids no longer present stay in the map.
                        for (ZhengrenKindBean k : kinds) {
                            if (CommonUtil.isValidString(k.getTypeid()) && k.getData() != null) {
                                int total = CommonUtil.parseIntSafe(k.getData().getTotal());
                                int remainder = total % pageSize;
                                // Rounds up. A total of 7 gives 7 / 3 = 2 with remainder 1, so 3
                                // pages; a total of 6 gives exactly 2; a total of 0 gives 0 pages.
                                int totalPage = remainder > 0 ? (total / pageSize + 1) : (total / pageSize);
                                // The first response already shows page 1 of each kind, so paging
                                // starts there.
                                PageState pageState = new PageState(1, totalPage);
                                pageStates.put(k.getTypeid(), pageState);
                            }
                        }
                    }
                } else {
                    if (kindDataBean != null && CommonUtil.isValidString(kindDataBean.getMsg())) {
                        CommonUtil.showShortToast(activity, kindDataBean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "获取琴人频道数据失败！");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取琴人频道数据失败！");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_zhengrenindex);
        initViews();
        // The views and adapter are created first so the response has an adapter to fill.
        loadKinds();
        pageTag = "琴人首页";
        logCurrentPage(pageTag);
    }
}
