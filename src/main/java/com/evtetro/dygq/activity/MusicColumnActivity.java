/*
 * Shows three collapsible content sections for one space; each section is filled by its own
 * request and hidden when that request returns nothing. onCreate reads the space uid and title
 * from the intent, builds the views, starts the three requests and registers a receiver. That
 * receiver reruns all three requests when any of six content-change broadcasts arrives. Each
 * response sets one emptiness flag and calls updateVisibility, so the sections end in the same
 * state whatever order the responses arrive in. Tapping a section's arrow collapses or expands its
 * list, and onDestroy unregisters the receiver.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.ScoreListAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.request.SpaceUrls;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MusicColumnActivity extends ImmesionThemeActivity implements View.OnClickListener {

    MusicColumnActivity activity;
    NoScrollListView tvListView;
    NoScrollListView scoreListView;
    NoScrollListView songListView;
    ScrollView scrollView;
    SimpleTopbar topbar;
    ScoreListAdapter tvAdapter;
    ScoreListAdapter scoreAdapter;
    ScoreListAdapter songAdapter;
    ArrayList<ContentBean> tvList;
    ArrayList<ContentBean> scoreList;
    ArrayList<ContentBean> songList;
    String spaceUid;
    String title;
    ImageView tvArrow;
    ImageView scoreArrow;
    ImageView songArrow;
    View tvLayout;
    View scoreLayout;
    View songLayout;
    /**
     * Each flag starts true, so a section counts as empty until its own response reports at least
     * one item.
     */
    boolean scoreEmpty = true;
    boolean tvEmpty = true;
    boolean songEmpty = true;

    /**
     * Runs after every response and works from all three flags. A section's layout shows only when
     * its flag is false, and the no-content view appears only when every section is empty.
     */
    private void updateVisibility() {
        tvLayout.setVisibility(tvEmpty ? View.GONE : View.VISIBLE);
        scoreLayout.setVisibility(scoreEmpty ? View.GONE : View.VISIBLE);
        songLayout.setVisibility(songEmpty ? View.GONE : View.VISIBLE);

        if (tvEmpty && scoreEmpty && songEmpty) {
            showNoContentView();
        } else {
            hideNoContentView();
        }
    }

    /**
     * hidden is true when the list is not currently visible. Example: a collapsed list gets hidden
     * true, so it becomes VISIBLE and its arrow turns to 0 degrees. The next tap passes false,
     * which hides the list and turns the arrow to 180 degrees.
     */
    private void toggleSection(View layout, View arrow, boolean hidden) {
        layout.setVisibility(hidden ? View.VISIBLE : View.GONE);
        arrow.setRotation(hidden ? 0 : 180);
    }

    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        // A double tap on the top bar scrolls the whole page back to its top.
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                scrollView.scrollTo(0, 0);
            }
        });
        topbar.setTitle(title);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tvListView = (NoScrollListView) findViewById(R.id.tvcontentlayout);
        // The second argument is true only when the intent carried no valid space uid.
        tvListView.setAdapter(tvAdapter = new ScoreListAdapter(activity, !CommonUtil.isValidString(spaceUid), scoreList, "31"));
        scoreListView = (NoScrollListView) findViewById(R.id.scorecontentlayout);
        scoreListView.setAdapter(scoreAdapter = new ScoreListAdapter(activity, !CommonUtil.isValidString(spaceUid), scoreList, "49"));
        songListView = (NoScrollListView) findViewById(R.id.songcontentlayout);
        songListView.setAdapter(songAdapter = new ScoreListAdapter(activity, !CommonUtil.isValidString(spaceUid), scoreList, "48"));

        tvArrow = (ImageView) findViewById(R.id.arrow_tv);
        scoreArrow = (ImageView) findViewById(R.id.arrow_score);
        songArrow = (ImageView) findViewById(R.id.arrow_song);
        tvArrow.setOnClickListener(this);
        scoreArrow.setOnClickListener(this);
        songArrow.setOnClickListener(this);

        tvLayout = findViewById(R.id.tvlayout);
        scoreLayout = findViewById(R.id.scorelayout);
        songLayout = findViewById(R.id.songlayout);
    }

    /**
     * Both extras are read back in onCreate. Without a valid space uid every response is ignored,
     * because each callback acts only when the uid is a valid string.
     */
    public static void start(Context context, String spaceUid, String title) {
        Intent intent = new Intent(context, MusicColumnActivity.class);
        intent.putExtra("space_uid", spaceUid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Starts three independent requests for the same space. Nothing orders their responses, so
     * each callback touches only its own list, its own adapter and its own flag.
     */
    private void loadData() {
        String tvType = "";
        SpaceUrls.fetchBySpaceUid(activity, spaceUid, tvType, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                // Without a valid space uid the response is dropped, and no flag or visibility
                // changes.
                if (CommonUtil.isValidString(spaceUid)) {
                    Type type = new TypeToken<ArrayList<ContentBean>>() {
                    }.getType();
                    ArrayList<ContentBean> lists = new Gson().fromJson(response, type);
                    boolean empty = true;
                    // A null or empty list leaves the adapter's beans as they were, but the
                    // section is still marked empty, which hides its layout.
                    if (lists != null && lists.size() > 0) {
                        empty = false;
                        tvList = lists;
                        tvAdapter.setBeans(lists);
                    }

                    tvEmpty = empty;
                    updateVisibility();
                }
            }
        });

        String scoreType = "";
        SpaceUrls.fetchBySpaceUid(activity, spaceUid, scoreType, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                if (CommonUtil.isValidString(spaceUid)) {
                    Type type = new TypeToken<ArrayList<ContentBean>>() {
                    }.getType();
                    ArrayList<ContentBean> lists = new Gson().fromJson(response, type);
                    boolean empty = true;
                    if (lists != null && lists.size() > 0) {
                        empty = false;
                        scoreList = lists;
                        scoreAdapter.setBeans(lists);
                    }

                    scoreEmpty = empty;
                    updateVisibility();
                }
            }
        });

        String songType = "";
        SpaceUrls.fetchBySpaceUid(activity, spaceUid, songType, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                if (CommonUtil.isValidString(spaceUid)) {
                    Type type = new TypeToken<ArrayList<ContentBean>>() {
                    }.getType();
                    ArrayList<ContentBean> lists = new Gson().fromJson(response, type);
                    boolean empty = true;
                    if (lists != null && lists.size() > 0) {
                        empty = false;
                        songList = lists;
                        songAdapter.setBeans(lists);
                    }

                    songEmpty = empty;
                    updateVisibility();
                }
            }
        });
    }

    /**
     * Any of the six actions reloads all three sections. These cases must match the actions added
     * in registerUpdateReceiver, since the receiver only gets broadcasts that its filter admits.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "CREATE_COLUMN":
                case "MODIFY_COLUMN":
                case "CREATE_RADIO":
                case "MODIFY_RADIO":
                case "DELETE_ALBUM":
                case "UPLOAD_SCORE":
                    loadData();
                    break;
            }
        }
    };

    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CREATE_COLUMN");
        intentFilter.addAction("MODIFY_COLUMN");
        intentFilter.addAction("CREATE_RADIO");
        intentFilter.addAction("MODIFY_RADIO");
        intentFilter.addAction("DELETE_ALBUM");
        intentFilter.addAction("UPLOAD_SCORE");
        registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {
        // The list's current visibility decides which way to go, so each tap flips that section.
        switch (view.getId()) {
            case R.id.arrow_tv:
                toggleSection(tvListView, tvArrow, tvListView.getVisibility() != View.VISIBLE);
                break;
            case R.id.arrow_score:
                toggleSection(scoreListView, scoreArrow, scoreListView.getVisibility() != View.VISIBLE);
                break;
            case R.id.arrow_song:
                toggleSection(songListView, songArrow, songListView.getVisibility() != View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_musicmanager);
        activity = this;

        spaceUid = getIntent().getStringExtra("space_uid");
        title = getIntent().getStringExtra("title");
        pageTag = "" + title;
        logCurrentPage(pageTag);

        initViews();
        loadData();
        // This is registered after initViews and the first loadData, so a reload triggered by a
        // broadcast always finds the adapters in place.
        registerUpdateReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering, such as for a receiver that is not registered, is
        // swallowed so that leaving the page does not throw.
        try {
            unregisterReceiver(updateReceiver);
        } catch (Exception ex) {
        }
    }
}
