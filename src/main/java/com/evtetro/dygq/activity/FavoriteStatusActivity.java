/*
 * Shows a user space's items split across three tabs, all fetched with one request that returns a
 * list of groups, where group i fills tab i. Choosing a tab, or a reload after a
 * CHANGE_FAVORITE_STATUS broadcast, points currentContent at the matching group, gives it to the
 * adapter, toggles the empty view and starts an async local-file check. That check reports to the
 * handler, which refreshes the adapter against currentContent. selectedTab and currentContent are
 * shared by the tab listener, the load callback and the handler.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.score.ContentScoreAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.SignBean;
import com.evtetro.dygq.bean.gson.SignStatusBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.request.ScoreUrls;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FavoriteStatusActivity extends ImmesionThemeActivity {
    FavoriteStatusActivity activity;
    SimpleTopbar topbar;
    ChooseTabView chooseTab;
    ListView listView;
    ContentScoreAdapter adapter;
    /**
     * Index i holds group i of the last response; a null group is stored as an empty list so the
     * indexes stay aligned with the tabs.
     */
    ArrayList<ArrayList<ContentBean>>tabContents = new ArrayList<>();
    String spaceUid;
    String author;
    ViewGroup emptyView;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "CHANGE_FAVORITE_STATUS":
                    loadFavorites();
                    break;
            }
        }
    };

    private void registerFavoriteReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("CHANGE_FAVORITE_STATUS");
        registerReceiver(receiver, filter);
    }

    private void initViews(){
        emptyView = (ViewGroup)findViewById(R.id.empty_view);
        topbar = (SimpleTopbar)findViewById(R.id.topbar);
        topbar.init(activity);
        // When the author extra is missing, as with startActivity, the title uses the default
        // prefix.
        topbar.setTitle((CommonUtil.isNotEmpty(author)?author:"我") + "设为的曲目");
        chooseTab = (ChooseTabView)findViewById(R.id.choosetab);
        chooseTab.init(new String[]{"想弹的", "在弹的","弹过的"}, new ChooseTabView.OnItemChooseListener() {
            @Override
            public void onChoose(int position) {
                selectedTab = position;
                // Before the first response tabContents is empty, so a tap is ignored, as is a tap
                // on a tab that has no group.
                if(selectedTab < tabContents.size()){
                    currentContent = tabContents.get(selectedTab);
                    if(currentContent.size() == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                    adapter.updateData(currentContent);
                    // The results arrive on handler, which refreshes the rows of currentContent.
                    DownloadHelper.checkLocalFilesAsync(activity, "13", currentContent, 2, handler);
                }
            }
        });
        listView = (ListView)findViewById(R.id.listview);
        // The adapter has no data until loadFavorites delivers the first response.
        listView.setAdapter(adapter = new ContentScoreAdapter(activity, null));
    }


    /**
     * Passes no extras, so spaceUid and author stay null.
     */
    public static void startActivity(BaseActivity activity){
        activity.startActivity(new Intent(activity, FavoriteStatusActivity.class));
    }

    public static void startWithSpace(BaseActivity activity, String space_uid, String author){
        Intent intent = new Intent(activity, FavoriteStatusActivity.class);
        intent.putExtra("space_uid", space_uid);
        intent.putExtra("author", author);
        activity.startActivity(intent);
    }

    private void loadFavorites(){
        ScoreUrls.fetchByIdAndSpace(activity, null, spaceUid, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showToast(activity, "获取数据失败");
            }

            @Override
            public void onResponse(String response) throws Exception {
                SignStatusBean bean = new Gson().fromJson(response, SignStatusBean.class);
                // Clearing first makes each reload replace all tabs instead of appending to them.
                tabContents.clear();
                if(bean != null && bean.getLists() != null){
                    for(SignBean sb:bean.getLists()){
                        if(sb != null && sb.getLists() != null){
                            tabContents.add(sb.getLists());
                        }else{
                            tabContents.add(new ArrayList<ContentBean>());
                        }
                    }
                }
                // Reloads keep the tab currently chosen rather than jumping back to the first one.
                if(selectedTab < tabContents.size()){
                    currentContent = tabContents.get(selectedTab);
                    adapter.updateData(currentContent);
                    DownloadHelper.checkLocalFilesAsync(activity, "13", currentContent, 2, handler);
                    if(currentContent.size() == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitity_favoritestatus);
        activity = this;

        spaceUid = getIntent().getStringExtra("space_uid");
        author = getIntent().getStringExtra("author");
        initViews();
        loadFavorites();
        // Registered after the first load request has been sent, so later status changes trigger a
        // full reload.
        registerFavoriteReceiver();
        pageTag = "我的曲目";
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            unregisterReceiver(receiver);
        }catch(Exception e){

        }
    }

    /**
     * Starts at 0, so the first load shows group 0.
     */
    private int selectedTab;

    /**
     * The handler refreshes against this list, so it has to be the same list the adapter was last
     * given.
     */
    ArrayList<ContentBean> currentContent = null;
    /**
     * Created without a Looper argument, so messages run on the thread that built the activity,
     * the main thread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DownloadHelper.refreshListAdapter(msg, currentContent, adapter);
        }
    };

}
