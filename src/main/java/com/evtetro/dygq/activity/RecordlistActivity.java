/*
 * Shows the user's recently played records in one list with two tabs, TV programs and songs, by
 * switching the RecyclerView between two adapters. Signed-in users page through server history,
 * ten items per request, and each load-more step raises a page counter that both tabs share.
 * Guests read every record at once from the local record stores, with no paging. After each load
 * the record count is refreshed, which also shows or hides the empty view. A broadcast receiver
 * registered in onCreate and removed in onDestroy reloads the list when records are added or
 * removed elsewhere.
 */
package com.evtetro.dygq.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.SongRecordAdapter;
import com.evtetro.dygq.adapter.TvRecordAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.record.OnRecordCountListener;
import com.evtetro.dygq.bean.gson.record.RecordProgramListBean;
import com.evtetro.dygq.bean.gson.record.RecordSongListBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramRecordBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.history.SongRecordManager;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.AskAgainDialog;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RecordlistActivity extends ImmesionThemeActivity {
    View tvLayout;
    TextView scoreText,countText,songTab,countTvText,titleText;
    TextView clearButton;
    View tabLine1,tabLine2;
    RecyclerView listView;
    View playAllLayout;
    SimpleTopbar topbar;
    /**
     * Marks which tab is shown, true for programs. It is read from the launch extra in onCreate
     * and set by the tab clicks before each switchTab call.
     */
    boolean isTv=true;

    TvRecordAdapter tvAdapter;
    SongRecordAdapter songAdapter;
    /**
     * Holds this activity so anonymous listeners can pass it as a Context.
     */
    RecordlistActivity instance;
    /**
     * Holds the last dialog handed out by songAdapter, so the ADDTO_NEW_SONGLIST broadcast can
     * dismiss it; it stays null until one is shown.
     */
    AlertDialog songListDialog;
    int recordCount;
    /**
     * One counter serves both tabs. switchTab and broadcast reloads reset it to 1, load-more
     * raises it before the request, and a failed page above 1 steps it back.
     */
    public int page=1;
    /**
     * Callers pick the starting tab; without the extra, onCreate defaults to programs.
     */
    public static void start(Context context, boolean isTv) {
        Intent intent = new Intent(context, RecordlistActivity.class);
        intent.putExtra("isTv",isTv);
        context.startActivity(intent);
    }

    /**
     * Each action here is handled in actionReceiver; an action left out of this filter would never
     * reach it.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ADDTO_NEW_SONGLIST");
        filter.addAction("REMOVE_FROM_SONGRECORD");
        filter.addAction("ADD_TO_SONGRECORD");
        filter.addAction("REMOVE_FROM_TVRECORD");
        filter.addAction("ADD_TO_TVRECORD");
        registerReceiver(actionReceiver, filter);
    }

    /**
     * Signed-in users get the count through the stores' fetch callbacks, so the views change only
     * when the answer arrives; guests get it synchronously. Either way both count views show the
     * same number, and a count such as "0" shows the empty view while "7" hides it.
     */
    private void updateRecordCount() {
        if (UserDao.getCurrentUser(mContext) != null) {
            if (isTv) {
                ProgramRecordStore.fetchRecordCount(mContext,
                        new OnRecordCountListener() {

                            @Override
                            public void onRecordCount(String count) {
                                recordCount = Integer.parseInt(count);
                                countText.setText(String.valueOf(recordCount));
                                countTvText.setText(String.valueOf(recordCount));
                                if(recordCount==0){
                                    showEmptyView();
                                }else{
                                    hideEmptyView();
                                }
                            }
                        });
            } else{
                SongRecordManager.fetchRecordCount(mContext, new OnRecordCountListener() {

                    @Override
                    public void onRecordCount(String count) {
                        recordCount = Integer.parseInt(count);
                        countText.setText(String.valueOf(recordCount));
                        countTvText.setText(String.valueOf(recordCount));
                        if(recordCount==0){
                            showEmptyView();
                        }else{
                            hideEmptyView();
                        }
                    }
                });
            }
        } else {
            // Guest counts come from local storage for the tab that is currently shown.
            if (isTv) {
                recordCount=ProgramRecordStore.getRecordCount(mContext);
            } else {
                recordCount = SongRecordManager.getSongRecordCount(mContext);
            }
            countText.setText(String.valueOf(recordCount));
            countTvText.setText(String.valueOf(recordCount));
            if(recordCount==0){
                showEmptyView();
            }else{
                hideEmptyView();
            }
        }
    }
    /**
     * Keeps the lists in step with record changes made elsewhere. Signed-in users reload page 1
     * of the shown tab from the server (the other tab reloads when switched to); guests re-read
     * the local store and recount.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {

                case "REMOVE_FROM_TVRECORD":
                case "ADD_TO_TVRECORD": {
                    if (UserDao.getCurrentUser(mContext) != null) {
                        if (isTv) {
                            page=1;
                            loadTvPage();
                        }
                    } else {
                        // Guests refill the program adapter whichever tab is shown, then recount
                        // for the current tab.
                        ArrayList<ProgramBean> beans= ProgramRecordStore.getAllPrograms(instance);
                        tvAdapter.setNewData(beans);
                        updateRecordCount();
                    }
                }
                break;
                case "REMOVE_FROM_SONGRECORD":
                case "ADD_TO_SONGRECORD":
                    if (UserDao.getCurrentUser(mContext) != null) {
                        if (!isTv) {
                            page=1;
                            loadSongPage();
                        }
                    } else {

                        ArrayList<SongBean> beans = SongRecordManager.getSongRecords(instance);
                        songAdapter.setNewData(beans);
                        updateRecordCount();
                    }
                    break;
                case "ADDTO_NEW_SONGLIST":
                    // Closes the last dialog reported by songAdapter; null means none has been
                    // shown yet.
                    if (songListDialog != null) {
                        songListDialog.dismiss();
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.activity_recordlist);
        // isTv must be set before initViews, because initViews ends by calling switchTab, which
        // reads it.
        isTv = getIntent().getBooleanExtra("isTv", true);
        initViews();
        // Registered after initViews because the receiver uses both adapters.
        registerActionReceiver();
        pageName="最近播放页";
        reportPage(pageName);
    }

    private void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.init(instance);
        scoreText = findViewById(R.id.scoretext);
        clearButton = findViewById(R.id.tv_record_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSure does not touch the list itself; it clears the current tab's records on
                // the server for signed-in users and in the local store for guests.
                new AskAgainDialog(instance,"确定删除全部最近播放记录吗?","确认", new AskAgainDialog.OnAskListener() {
                    @Override
                    public void onSure() {
                        if (isTv) {
                            if (UserDao.getCurrentUser(mContext) != null) {
                                ProgramRecordStore.clearRemoteRecord(instance);
                            } else {
                                ProgramRecordStore.clearAllPrograms(instance);
                            }
                        } else {
                            if (UserDao.getCurrentUser(mContext) != null) {
                                SongRecordManager.clearSongRecordRemote(instance);
                            } else {
                                SongRecordManager.clearSongRecord(instance);
                            }
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();

            }
        });
        scoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // scoreText serves as the program tab header.
                isTv=true;
                switchTab();
            }
        });
        songTab = findViewById(R.id.songtext);
        songTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTv=false;
                switchTab();
            }
        });
        tabLine1 = findViewById(R.id.line1);
        tabLine2 = findViewById(R.id.line2);
        titleText = findViewById(R.id.text);
        countText = findViewById(R.id.count);
        countTvText = findViewById(R.id.count_tv);
        playAllLayout = findViewById(R.id.playalllayout);
        tvLayout = findViewById(R.id.tvlayout);
        playAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play all takes the song tab's current data and starts at index -1; an empty list
                // does nothing.
                ArrayList<SongBean> beans = (ArrayList<SongBean>) songAdapter.getData();
                if (beans.size() > 0) {
                    SongPlaybackController.playSongs(instance, beans, -1, false,"最近播放");
                }
            }
        });
        listView = findViewById(R.id.listview);
        listView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        listView.setLayoutManager(layoutManager);
        songAdapter = new SongRecordAdapter(this, new RankView.OnDialogListener() {
            @Override
            public void onDialog(AlertDialog dialog) {
                songListDialog = dialog;
            }
        });
        tvAdapter = new TvRecordAdapter(this);
        // Only tvAdapter is bound here; switchTab puts whichever adapter is current on the list.
        tvAdapter.bindToRecyclerView(listView);
        tvAdapter.disableLoadMoreIfNotFullPage();
        tvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProgramBean programBean = tvAdapter.getItem(position);
                TvActivity.launch(instance,programBean.getId());
            }
        });
        songAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<SongBean> beans = (ArrayList<SongBean>) songAdapter.getData();
                SongPlaybackController.playSongs(instance, beans, position, false,"最近播放");
            }
        });
        // Load-more listeners are attached only if a user is signed in at creation; guests get the
        // whole local list in one go.
        if(UserDao.getCurrentUser(instance)!=null){
            tvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Raised before the request, and the failure path in loadTvPage undoes it: if
                    // page 3 fails, page returns to 2 and the next scroll asks for 3 again.
                    page++;
                    loadTvPage();
                }
            });
            songAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadSongPage();
                }
            });
        }
        // Shows the starting tab and loads its data.
        switchTab();
    }
    private void switchTab() {
        scoreText.setSelected(isTv);
        songTab.setSelected(!isTv);
        tabLine1.setVisibility(isTv ? View.VISIBLE : View.GONE);
        tabLine2.setVisibility(isTv ? View.GONE : View.VISIBLE);
        listView.setAdapter(isTv ? tvAdapter : songAdapter);
        titleText.setText(isTv ? "节目列表" : "古琴曲列表");
        playAllLayout.setVisibility(isTv ? View.GONE : View.VISIBLE);
        tvLayout.setVisibility(isTv ? View.VISIBLE : View.GONE);
        // Each tab switch restarts paging, since the counter is shared.
        page=1;
        // Signed-in users get load-more on both adapters and page 1 from the server; guests have
        // load-more turned off and see every local record.
        if(UserDao.getCurrentUser(mContext)!=null){
            tvAdapter.setEnableLoadMore(true);
            songAdapter.setEnableLoadMore(true);
            if (isTv) {
                loadTvPage();
            } else {
                loadSongPage();
            }
        }else{
            tvAdapter.setEnableLoadMore(false);
            songAdapter.setEnableLoadMore(false);
            if (isTv) {
                ArrayList<ProgramBean> beans = ProgramRecordStore.getAllPrograms(instance);

                // Restore the saved play progress of each local program record
                for (int i = 0; i < beans.size(); i++) {
                    ProgramBean program = beans.get(i);
                    if (program != null) {
                        // Programs without a file id keep whatever progress they already carry.
                        if (program.getFileId() != null) {
                            ProgramRecordBean record = ProgramRecordStore.getPlayProgress(mContext, program.getFileId());
                            program.setPlayProgress(record.getPlayProgress());
                            program.setPlayLength(record.getPlayLength());
                        }
                    }
                }
                tvAdapter.setNewData(beans);
            } else {
                ArrayList<SongBean> beans = SongRecordManager.getSongRecords(instance);
                songAdapter.setNewData(beans);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; the exception is swallowed
        // so onDestroy still completes.
        try {
            unregisterReceiver(actionReceiver);
        }catch (Exception e){

        }
    }

    /**
     * Requests one page of song history for the current page value. Page 1 replaces the list and
     * later pages append; load-more ends once the adapter holds at least the server total.
     */
    public void loadSongPage() {
        String ruleUrl = ApiUrls.appendUserParams(mContext, ApiUrls.historyListUrl);
        ruleUrl += "&modelid=12&page=" + page + "&num=10";
        LogUtils.log("URL:" + ruleUrl);
        httpGet(ruleUrl, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception ex) {
                super.onFailure(ex);
                CommonUtil.showShortToast(mContext, ex.getMessage());
                // Only a load-more page is undone; page 1 stays at 1, so a retry reloads from the
                // start.
                if (page > 1) {
                    page--;
                }
                songAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                LogUtils.log("返回信息：" + response);
                RecordSongListBean songList = new Gson().fromJson(response, RecordSongListBean.class);
                if (songList != null && songList.getError() == 0) {
                    if (songList.getData() != null) {
                        ArrayList<SongBean> songs = new ArrayList<>();
                        // Each server item is copied into a SongBean, so the adapter and player
                        // get the same type the local song records use.
                        for (RecordSongListBean.DataDTO.ListsDTO song : songList.getData().getLists()) {
                            SongBean s = new SongBean(song.getId(),song.getTitle(),song.getDuration());
                            s.setZhengren(song.getZhengren());
                            s.setUpdatetime(song.getUpdatetime());
                            s.setChartid(song.getChartid());
                            s.setVideoid(song.getVideoid());
                            songs.add(s);
                        }
                        // An empty first page clears the list, while an empty later page leaves
                        // the shown items alone.
                        if (songs.isEmpty()) {
                            if (page == 1) {
                                songAdapter.setNewData(new ArrayList<>());
                            }
                        } else {
                            if (page == 1) {
                                songAdapter.setNewData(songs);
                            } else {
                                songAdapter.addData(songs);
                            }
                        }
                        // total arrives as text. With total "25", after page 2 the adapter holds
                        // 20, which is less than 25, so more can load; after page 3 it holds 25
                        // and loading ends.
                        int total = songList.getData() != null ? CommonUtil.parseIntSafe(songList.getData().getTotal()):0;
                        if (songAdapter.getData().size() < total) {
                            songAdapter.loadMoreComplete();
                        } else {
                            songAdapter.loadMoreEnd(true);
                        }
                    }
                    // Runs for any error-0 response, even one without data, so the count and the
                    // empty view follow the server.
                    updateRecordCount();
                } else {
                    // A null body or a non-zero error goes through the same path as a network
                    // failure: toast, page step-back and loadMoreFail.
                    onFailure(new Exception("数据加载失败"));
                }
            }
        });
    }

    /**
     * Uses the same paging as loadSongPage but with modelid 11. The server's program items go into
     * tvAdapter unchanged, and the total is compared as a number.
     */
    public void loadTvPage() {
        String ruleUrl = ApiUrls.appendUserParams(mContext, ApiUrls.historyListUrl);
        ruleUrl += "&modelid=11&page=" + page + "&num=10";
        LogUtils.log("URL:" + ruleUrl);
        httpGet(ruleUrl, new FileDownloader.DownloadCallback() {

            @Override
            public void onFailure(Exception ex) {
                super.onFailure(ex);
                CommonUtil.showShortToast(mContext, ex.getMessage());
                if (page > 1) {
                    page--;
                }
                tvAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response) throws Exception {
                super.onResponse(response);
                LogUtils.log("返回信息：" + response);
                RecordProgramListBean programList = new Gson().fromJson(response, RecordProgramListBean.class);
                if (programList != null && programList.getError() == 0) {
                    if (programList.getData() != null) {
                        if (page == 1) {
                            tvAdapter.setNewData(programList.getData().getLists());
                        } else {
                            tvAdapter.addData(programList.getData().getLists());
                        }
                        if (tvAdapter.getData().size() < programList.getData().getTotal()) {
                            tvAdapter.loadMoreComplete();
                        } else {
                            tvAdapter.loadMoreEnd(true);
                        }
                    }
                    updateRecordCount();
                } else {
                    onFailure(new Exception("数据加载失败"));
                }
            }
        });
    }

}
