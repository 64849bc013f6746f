/*
 * Shows a manager page with three collapsible content sections and four shortcut rows that show
 * counts and open web pages. onCreate reads an optional space uid and title, builds the views,
 * loads the content, registers a reload receiver and then loads the counts. loadData makes one
 * request, and setSections splits the returned beans across the three sections by model id. The
 * response shape loadData expects depends on whether a space uid was supplied. loadInfo fills in
 * the counts and sets infoTitle, which the info row passes on when it is tapped.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.ScoreListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.mine.MusicManagerInfo;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.request.SpaceUrls;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MusicManagerActivity extends ImmesionThemeActivity implements View.OnClickListener {

    MusicManagerActivity activity;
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


    /**
     * hidden is true when the list is not currently visible. True shows the list and turns the
     * arrow to 0 degrees; false hides it and turns the arrow to 180 degrees.
     */
    private void toggleSection(View layout, View arrow, boolean hidden) {
        layout.setVisibility(hidden ? View.VISIBLE : View.GONE);
        arrow.setRotation(hidden ? 0 : 180);
    }

    private void initViews() {
        topbar = (SimpleTopbar) findViewById(R.id.topbar);
        topbar.init(activity);
        // A double tap on the top bar scrolls the page back to its top.
        topbar.setDoubleClickListener(new Topbar.OnDoubleListener() {
            @Override
            public void onSlipeToTop() {
                scrollView.scrollTo(0, 0);
            }
        });
        topbar.setTitle(title);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tvListView = (NoScrollListView) findViewById(R.id.tvcontentlayout);
        // The flag is true when the page was opened without a valid space uid, which is the case
        // with start; startWithTitle supplies one.
        tvListView.setAdapter(tvAdapter = new ScoreListAdapter(activity, !CommonUtil.isValidString(spaceUid), tvList, "31"));
        scoreListView = (NoScrollListView) findViewById(R.id.scorecontentlayout);
        scoreListView.setAdapter(scoreAdapter = new ScoreListAdapter(activity, !CommonUtil.isValidString(spaceUid), scoreList, "49"));
        songListView = (NoScrollListView) findViewById(R.id.songcontentlayout);
        songListView.setAdapter(songAdapter = new ScoreListAdapter(activity, !CommonUtil.isValidString(spaceUid), songList, "48"));

        tvArrow = (ImageView) findViewById(R.id.arrow_tv);
        scoreArrow = (ImageView) findViewById(R.id.arrow_score);
        songArrow = (ImageView) findViewById(R.id.arrow_song);


        // These fields are declared at the end of the class. They are assigned only here, and
        // loadInfo's callback writes into the count and label texts, so initViews has to run
        // before loadInfo.
        voiceLayout = (RelativeLayout) findViewById(R.id.rl_manager_voice);
        videoLayout = (RelativeLayout) findViewById(R.id.rl_manager_video);
        albumLayout = (RelativeLayout) findViewById(R.id.rl_manager_album);
        infoLayout = (RelativeLayout) findViewById(R.id.rl_manager_info);
        voiceCountText = (TextView) findViewById(R.id.tv_manager_voice_num);
        videoCountText = (TextView) findViewById(R.id.tv_manager_video_num);
        albumCountText = (TextView) findViewById(R.id.tv_manager_album_num);
        infoCountText = (TextView) findViewById(R.id.tv_manager_info_num);
        infoLabelText = (TextView) findViewById(R.id.tv_manager_info_label);

        tvArrow.setOnClickListener(this);
        scoreArrow.setOnClickListener(this);
        songArrow.setOnClickListener(this);

        voiceLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
    }

    /**
     * Passes no extras, so spaceUid is null and loadData takes the branch that reads a wrapped
     * list object.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MusicManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * With a space uid, loadData expects a bare JSON array and shows the no-content view when that
     * array is empty.
     */
    public static void startWithTitle(Context context, String spaceUid, String title) {
        Intent intent = new Intent(context, MusicManagerActivity.class);
        intent.putExtra("space_uid", spaceUid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * One request feeds all three sections, and setSections does the splitting.
     */
    private void loadData() {
        String scoreType = "";
        SpaceUrls.fetchBySpaceUid(activity, spaceUid, scoreType, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                // With a space uid, the body is parsed as a JSON array of content beans.
                if (CommonUtil.isValidString(spaceUid)) {
                    Type type = new TypeToken<ArrayList<ContentBean>>() {
                    }.getType();
                    ArrayList<ContentBean> lists = new Gson().fromJson(response, type);
                    boolean empty = true;
                    if (lists != null && lists.size() > 0) {
                        empty = false;
                        setSections(lists);
                    }
                    // Only this branch toggles the no-content view. When the list is null or
                    // empty, setSections is skipped and the sections keep their previous beans.
                    if (empty) {
                        showNoContentView();
                    } else {
                        hideNoContentView();
                    }
                } else {
                    // Without a space uid, the body is an object whose lists field holds the
                    // beans. A null or empty list changes nothing on screen.
                    ContentlistListBean bean = new Gson().fromJson(response, ContentlistListBean.class);
                    if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
                        setSections(bean.getLists());
                    }
                }
            }
        });
    }

    /** Each section lists the items of its own model: video columns (31), score columns (49), radios (48). */
    private void setSections(ArrayList<ContentBean> lists) {
        // Fresh lists are built on each call, so a reload replaces each section's items instead of
        // adding to them. Example: beans with model ids 31, 48, 49 and 31 give two video items,
        // one radio and one score. A bean with any other model id lands in no section.
        tvList = new ArrayList<>();
        scoreList = new ArrayList<>();
        songList = new ArrayList<>();
        for (ContentBean bean : lists) {
            if ("31".equals(bean.getModelid())) tvList.add(bean);
            else if ("49".equals(bean.getModelid())) scoreList.add(bean);
            else if ("48".equals(bean.getModelid())) songList.add(bean);
        }
        tvAdapter.setBeans(tvList);
        scoreAdapter.setBeans(scoreList);
        songAdapter.setBeans(songList);
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any of the six actions reloads the content. The cases must match the actions added
            // in registerUpdateReceiver, since the filter decides which broadcasts arrive.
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
        // Arrow taps flip their section. Each of the four rows opens a web page, and only the info
        // row passes a title: infoTitle, which stays null until loadInfo's response sets it.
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
            case R.id.rl_manager_voice:
                WebViewActivity.start6(activityContext, "", "");
                break;
            case R.id.rl_manager_video:
                WebViewActivity.start6(activityContext, "", "");
                break;
            case R.id.rl_manager_album:
                WebViewActivity.start6(activityContext, "", "");
                break;
            case R.id.rl_manager_info:
                WebViewActivity.start6(activityContext, "", infoTitle);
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
        // An invalid title is replaced, so the top bar and the page tag both get a string no
        // matter what the intent held.
        if (!CommonUtil.isValidString(title)) {
            title = "";
        }
        pageTag = "" + title;
        logCurrentPage(pageTag);

        initViews();
        loadData();
        registerUpdateReceiver();
        // This comes after initViews because its callback writes into the count and label views.
        loadInfo();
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

    /**
     * Assigned in initViews; each row is a tap target handled in onClick.
     */
    public RelativeLayout voiceLayout;
    public RelativeLayout videoLayout;
    public RelativeLayout albumLayout;
    public RelativeLayout infoLayout;

    /**
     * Filled by loadInfo's response: three counts plus the info row's label.
     */
    public TextView voiceCountText;
    public TextView videoCountText;
    public TextView albumCountText;
    public TextView infoCountText;
    public TextView infoLabelText;

    public void loadInfo() {
        String url = ApiUrls.appendUserParams(activity, ApiUrls.liveKickUrlPlaceholder());
        LogUtils.log("url:" + url);
        // The request uses CacheMode.NO_CACHE, so the counts come from the network on each load
        // instead of from a cached copy.
        activity.requestInternal(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                CommonUtil.showShortToast(activity, "");
            }

            @Override
            public void onResponse(String response) throws Exception {
                MusicManagerInfo musicManagerInfo = new Gson().fromJson(response, MusicManagerInfo.class);

                // A body that parses to null is treated as a failure and shows the same toast as a
                // network error.
                if (musicManagerInfo == null) {
                    onFailure(new Exception(""));
                    return;
                }

                MusicManagerInfo.DTO data = musicManagerInfo.getData();
                voiceCountText.setText(data.getDiantai());
                videoCountText.setText(data.getVideo());
                albumCountText.setText(data.getAlbum());

                String modelid = data.getModelid();
                // Only model ids 22 and 34 choose a label. Any other id leaves infoTitle as it
                // was, which is null on the first load, and that value is both shown here and
                // later passed by the info row.
                if (modelid.equals("22")) {
                    infoTitle = "";
                } else if (modelid.equals("34")) {
                    infoTitle = "音乐人信息管理";
                }
                infoLabelText.setText(infoTitle);
            }
        }, null, CacheMode.NO_CACHE, null, true);
    }

    /**
     * Set only by loadInfo, and read by onClick when the info row is tapped.
     */
    private String infoTitle = null;
}
