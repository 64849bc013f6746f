/*
 * Shows the user's score lists, or song lists when the model id is "46", fetched in full from the
 * server by model id. onCreate reads the id and title, builds the views, requests the list and
 * then registers a receiver. Every action that receiver listens for triggers a full reload, so
 * each such broadcast refetches the whole list.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.ScoreListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.SpaceUrls;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MyScorelistsActivity extends ImmesionThemeActivity {
    MyScorelistsActivity activity;
    SimpleTopbar topbar;
    ListView listView;
    ScoreListAdapter adapter;

    /**
     * Null until the first response that carries a list, so the adapter starts without data.
     */
    ArrayList<ContentBean> scorelists;

    /**
     * The word placed after "我的" in the top bar title and in the failure toast; set in onCreate
     * before initViews reads it.
     */
    String listTitle = "";

    /**
     * Sent with every fetch and handed to the adapter; it also picks the title.
     */
    String modelId;

    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        topbar.setTitle("我的" + listTitle);
        // onCreate later replaces this pageTag with a fixed value, and that fixed value is the one
        // that gets logged.
        pageTag = "我的" + listTitle;
        listView = (ListView) findViewById(R.id.listview);
        adapter = new ScoreListAdapter(activity, false, scorelists,modelId);
        listView.setAdapter(adapter);
    }

    public static void startScorelists(BaseActivity context,String modelid){
        Intent intent = new Intent(context,MyScorelistsActivity.class);
        intent.putExtra("modelid",modelid);
        context.startActivity(intent);
    }

    private void loadScorelists() {
        // Fetches the full list on every call, with no paging, so each reload replaces the list
        // the adapter holds rather than adding to it.
        SpaceUrls.fetchByModel(activity, modelId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                // A failure only shows a toast; the adapter keeps its previous rows.
                CommonUtil.showShortToast(activity, "获取我的" + listTitle + "失败");
            }

            @Override
            public void onResponse(String response) throws Exception {
                Gson gson = new Gson();
                ContentlistListBean listBean = gson.fromJson(response, ContentlistListBean.class);
                // A missing list leaves the adapter showing whatever it already had.
                if (listBean != null && listBean.getLists() != null) {
                    scorelists = listBean.getLists();
                    adapter.setBeans(scorelists);
                }
            }
        });
    }

    private void registerActions() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CREATE_SCORELIST");
        intentFilter.addAction("MODIFY_SCORELIST");
        intentFilter.addAction("CREATE_SONGLIST");
        intentFilter.addAction("MODIFY_SONGLIST");
        intentFilter.addAction("DELETE_ALBUM");
        intentFilter.addAction("REMOVE_FROM_SCORELIST");
        intentFilter.addAction("REMOVE_FROM_SONGLIST");
        intentFilter.addAction("ADDTO_SONG");
        intentFilter.addAction("ADDTO_SCORE");
        intentFilter.addAction("REMOVE_FROM_SONGLIST");
        intentFilter.addAction("PUDAN_ORDER_SCORE");
        // Registered on the activity itself and removed again in onDestroy.
        activity.registerReceiver(receiver, intentFilter);
    }
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Every action in the filter above appears among these cases, so any broadcast this
            // receiver gets causes a reload.
            switch (action){
                case "PUDAN_ORDER_SCORE":
                case "CREATE_SCORELIST":
                case "ADDTO_SCORE":
                case "MODIFY_SCORELIST":
                case "REMOVE_FROM_SCORELIST":
                case "CREATE_SONGLIST":
                case "MODIFY_SONGLIST":
                case "ADDTO_SONG":
                case "REMOVE_FROM_SONGLIST":
                case "DELETE_ALBUM":
                    loadScorelists();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myscorelists);
        activity = this;
        modelId = getIntent().getStringExtra("modelid");
        listTitle = "谱单";
        // Any other id keeps the score-list title.
        if (modelId.equals("46")){
            listTitle = "曲单";
        }
        initViews();
        loadScorelists();
        registerActions();
        pageTag = "我的谱单" ;
        logCurrentPage(pageTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because unregisterReceiver throws when the receiver is not registered; the
            // exception is ignored.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }
}
