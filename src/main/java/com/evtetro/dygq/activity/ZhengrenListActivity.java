/*
 * Shows every player of one kind, sorted into sections by the first pinyin letter of the title,
 * with a side bar for jumping to a section. The kind's typeid and display name come from the
 * intent built by start. loadList requests the whole kind in one page, and groupByInitial rebuilds
 * beans and sectionTitles, which are then handed to the side bar and the adapter. A side-bar tap
 * scans beans for the first entry of the chosen letter and scrolls the list there.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.adapter.zhengren.ZhengrenListAdapter;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenKlistDataBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenListDataBean;
import com.evtetro.dygq.common.PinyinUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.evtetro.dygq.ui.SideBar;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhengrenListActivity extends ImmesionThemeActivity {

    ZhengrenListActivity activity;
    String typeId;
    String categoryName;
    TextView nameView;
    ListView listView;
    SideBar sideBar;
    ZhengrenListAdapter adapter;
    /**
     * Letters of the non-empty sections, in A to Z order with # last. It stays null until a load
     * yields at least one section, which the side-bar handler checks.
     */
    private String[] sectionTitles;// 存放分组首字母
    /**
     * Flat list in section order, so each section's entries are contiguous and list positions
     * match adapter rows.
     */
    private ArrayList<ZhengrenBean> beans;

    /**
     * 按标题拼音首字母分组，A-Z 之外的归入 #
     *
     * @param zhengrenBeans 琴人列表
     */
    private void groupByInitial(ArrayList<ZhengrenBean> zhengrenBeans) {
        // beans is recreated on each call, and addSection appends to it, so this line must run
        // before the addSection calls below.
        beans = new ArrayList<>();
        ArrayList<String> contactCategoryList = new ArrayList<>();// 分组首字母集合
        HashMap<String, ArrayList<ZhengrenBean>> dataMap = new HashMap<>();// 按首字母分组
        for (ZhengrenBean bean : zhengrenBeans) {
            String py = PinyinUtils.getFirstPinyinLetter(bean.getTitle()).toUpperCase();
            // A title whose first pinyin result is not exactly one character goes into no section,
            // and so is left out of the list.
            if (py.length() == 1) {
                char lowC = py.charAt(0);
                // The check runs after uppercasing, so "b" and "B" land in the same section.
                if (lowC >= 'A' && lowC <= 'Z') {
                    if (dataMap.get(String.valueOf(lowC)) == null) {
                        dataMap.put(String.valueOf(lowC), new ArrayList<ZhengrenBean>());
                    }
                    dataMap.get(String.valueOf(lowC)).add(bean);
                } else {
                    if (dataMap.get(String.valueOf('#')) == null) {
                        dataMap.put(String.valueOf('#'), new ArrayList<ZhengrenBean>());
                    }
                    dataMap.get(String.valueOf('#')).add(bean);
                }

            }

        }
        // Walking the letters in order fixes the section order, whatever order the server sent.
        // For titles starting with B, A and a digit, beans becomes A, B, then #, and sectionTitles
        // is {"A", "B", "#"}.
        for (char i = 'A'; i <= 'Z'; i++) {
            addSection(i, contactCategoryList, dataMap);
        }
        addSection('#', contactCategoryList, dataMap);
        // With no sections, sectionTitles keeps its previous value, which is null on the first
        // load.
        if (contactCategoryList.size() > 0) {
            sectionTitles = new String[contactCategoryList.size()];
            for (int i = 0; i < contactCategoryList.size(); i++) {
                sectionTitles[i] = contactCategoryList.get(i);
            }
        }
    }

    /**
     * 添加分组
     *
     * @param c        首字母
     * @param contacts 首字母集合
     * @param dataMap  首字母与对应数据集合
     */
    private void addSection(char c, ArrayList<String> contacts, HashMap<String, ArrayList<ZhengrenBean>> dataMap) {
        // Letters with no entries add nothing, so the side bar lists only letters that have
        // players.
        ArrayList<ZhengrenBean> byC = dataMap.get(String.valueOf(c));
        if (byC != null && byC.size() > 0) {
            beans.addAll(byC);
            contacts.add(String.valueOf(c));
        }

    }


    private void readIntentExtras() {
        // Both extras are put by start. Without them the title view shows nothing and the request
        // URL contains the text null for the typeid.
        typeId = getIntent().getStringExtra("typeid");
        categoryName = getIntent().getStringExtra("name");
    }

    private void initViews() {
        BackTitleTopbar topbar = (BackTitleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        nameView = (TextView) findViewById(R.id.name);
        nameView.setText(categoryName);
        listView = (ListView) findViewById(R.id.listview);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        adapter = new ZhengrenListAdapter(activity, null);
        listView.setAdapter(adapter);
        sideBar.setOnStrSelectCallBack(new SideBar.OnStrSelectCallBack() {
            @Override
            public void onStrSelect(int index, String selectStr) {
                // Before any successful load there are no sections, so taps do nothing.
                if (sectionTitles != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        // # has no letter to match, so the first entry whose initial lies outside
                        // A to Z is taken; grouping places that entry at the start of the #
                        // section.
                        if (selectStr.equalsIgnoreCase("#")) {
                            String py = PinyinUtils.getFirstPinyinLetter(beans.get(i).getTitle()).toUpperCase();
                            if (py.length() == 1) {
                                char lowC = py.charAt(0);
                                if (lowC < 'A' || lowC > 'Z') {
                                    listView.setSelection(i);
                                    break;
                                }
                            }

                        } else {
                            // Matched case-insensitively against the title's initial, so the first
                            // hit is the first row of that letter's section; a letter with no rows
                            // leaves the list where it is.
                            if (selectStr.equalsIgnoreCase(PinyinUtils.getFirstPinyinLetter(beans.get(i).getTitle()))) {
                                listView.setSelection(i);
                                break;
                            }
                        }

                    }
                }
            }
        });
    }

    public static void start(Context activity, String typeid, String name) {
        Intent intent = new Intent(activity, ZhengrenListActivity.class);
        intent.putExtra("typeid", typeid);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }


    private void loadList() {
        String url = ApiUrls.zhengrenUrl();
        url = ApiUrls.appendUserParams(activity, url);
        // num=99999 asks for the whole kind at once, so this screen has no paging.
        url = url + "&typeid=" + typeId + "&num=99999";
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String responseStr) throws Exception {
                Gson gson = new Gson();

                ZhengrenListDataBean listDataBean = gson.fromJson(responseStr, ZhengrenListDataBean.class);
                // Error code "0" marks success; for other codes, the server message follows the
                // failure prefix when one is present.
                if (listDataBean == null || !"0".equals(listDataBean.getError())) {
                    if (listDataBean != null && CommonUtil.isValidString(listDataBean.getMsg())) {
                        CommonUtil.showShortToast(activity, "获取琴人列表失败:" + listDataBean.getMsg());
                    } else {
                        CommonUtil.showShortToast(activity, "获取琴人列表失败！");
                    }
                    return;
                }

                ZhengrenKlistDataBean dataBean = listDataBean.getData();
                // An empty kind leaves the side bar hidden and the adapter empty.
                if (dataBean != null && dataBean.getLists() != null && dataBean.getLists().size() > 0) {
                    ArrayList<ZhengrenBean> lists = dataBean.getLists();
                    groupByInitial(lists);
                    // The side bar gets its letters before the adapter gets rows, both from the
                    // grouping just done.
                    sideBar.setDataResource(sectionTitles);
                    adapter.notifyDataSetChanged(beans);
                    sideBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取琴人列表失败！");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_zhengrenlist);
        readIntentExtras();
        // The extras must be read before initViews uses categoryName for the title and before
        // loadList uses typeId.
        initViews();
        loadList();
        pageTag = "分类下琴人列表";
        logCurrentPage(pageTag);
    }

}
