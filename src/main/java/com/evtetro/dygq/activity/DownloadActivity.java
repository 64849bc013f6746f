/*
 * Shows a download screen with two tabs, scores (model id "13") and songs (model id "12"), each
 * with its downloaded local records, a count of pending downloads, and a collapsible list of cloud
 * items not yet downloaded. onCreate reads the starting tab, loads local records from DownloadDao
 * and requests both cloud lists, then wires views and adapters and registers a receiver whose
 * broadcasts reload or trim those lists. The list fields are shared state: adapters are fed from
 * them, and each change is followed by refreshLists, updateTabs or updateEmptyView so the empty
 * view and cloud header match the selected tab. One touch listener, shared by the ScrollView and
 * the swipeable cloud list, lets horizontal swipes reach the list.
 */
package com.evtetro.dygq.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.ContentListAdapter;
import com.evtetro.dygq.adapter.score.DownloadScoreAdapter;
import com.evtetro.dygq.adapter.score.RecommendScoreAdapter;
import com.evtetro.dygq.adapter.song.DcloudSongAdapter;
import com.evtetro.dygq.adapter.song.DownloadSongAdapter;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.ContentlistListBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.module.download.DownloadUtils;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.request.ContentListApi;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;

/**
 * Holds both tabs' data at once; showScores only picks which pair of adapters is attached, so a
 * reload can update the hidden tab's lists too.
 */
public class DownloadActivity extends ImmesionThemeActivity {

    /**
     * Self reference used as the Context inside the anonymous listeners and callbacks; assigned in
     * onCreate before any other step uses it.
     */
    DownloadActivity activity;
    ScrollView scrollView;
    View downloadingLayout;
    TextView downloadingTitle;
    TextView scoreTab;
    TextView songTab;
    View scoreTabLine;
    View songTabLine;
    NoScrollListView localList;
    View cloudLayout;
    SwipeMenuListView cloudList;
    ImageView arrowImage;
    /**
     * Local-list adapters, one per tab; updateTabs attaches the one matching showScores.
     */
    DownloadScoreAdapter localScoreAdapter;
    DownloadSongAdapter localSongAdapter;
    /**
     * Cloud-list adapters, one per tab, swapped the same way by updateTabs.
     */
    RecommendScoreAdapter cloudScoreAdapter;
    DcloudSongAdapter cloudSongAdapter;


    /**
     * Local records loaded from DownloadDao; reloadLocalLists replaces these references and passes
     * the new lists on through updateData or refreshData.
     */
    ArrayList<DownloadDao.DownloadRecord> localScores = new ArrayList<>();
    ArrayList<DownloadDao.DownloadRecord> localSongs = new ArrayList<>();
    /**
     * Cloud items not yet downloaded; replaced wholesale by the request callbacks and trimmed in
     * place by the swipe menu and the download listeners.
     */
    ArrayList<ContentBean> cloudScores = new ArrayList<>();
    ArrayList<ContentBean> cloudSongs = new ArrayList<>();

    /**
     * True selects the scores tab, false the songs tab; overwritten from the isScore extra before
     * any view is set up.
     */
    boolean showScores = true;
    /**
     * Whether the cloud list is shown; flipped by tapping cloudLayout, and starts expanded.
     */
    boolean cloudExpanded = true;
    /**
     * Last AlertDialog handed over by a local adapter, dismissed when an ADDTO_NEW_SCORELIST
     * broadcast arrives.
     */
    private Dialog dialog;

    // 水平左右滑动时，禁止scrollView拦截触摸，交给列表处理
    private int touchStartX = 0;
    /**
     * Touch-down point of the current gesture, compared against each move to decide its direction.
     */
    private int touchStartY = 0;
    /**
     * Set once a gesture has been judged horizontal; it stays false while moves are mostly
     * vertical, so a gesture that begins vertical can still be switched to horizontal later.
     */
    private boolean directionChecked = false;
    /**
     * True while the current gesture is horizontal; the ScrollView branch returns it to swallow
     * its own touches.
     */
    private boolean interceptHorizontal = false;

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The ScrollView gets this same listener; returning true there consumes the event so
            // it does not scroll during a horizontal swipe, and false leaves normal scrolling.
            if (v.getId() == R.id.scroll) {
                return interceptHorizontal;
            }
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    touchStartX = (int) event.getX();
                    touchStartY = (int) event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!directionChecked) {
                        int x = (int)event.getX();
                        int y = (int)event.getY();
                        int dx = Math.abs(x - touchStartX);
                        int dy = Math.abs(y - touchStartY);
                        // Example: a move 30 px across and 10 px down gives dx 30 > dy 10, so it
                        // counts as horizontal; an exact tie stays undecided until a later move.
                        if (dy < dx) {
                            // 水平拖动，判断为横向移动，禁止scrollView拦截
                            interceptHorizontal = true;
                            scrollView.requestDisallowInterceptTouchEvent(true);
                            directionChecked = true;
                        }
                    }

                    break;
                }
                // Cancel and up both end the gesture, clearing every flag so the next touch-down
                // starts a fresh direction check.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    interceptHorizontal = false;
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    directionChecked = false;
                    break;
                }
            }
            // False for the cloud list so the list still handles the event itself.
            return false;
        }
    };

    /**
     * Keeps the lists and pending count in step with the actions registered in
     * registerDownloadReceiver.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                case "DELETE_LOCAL":
                    // Both extras identify the local record to drop; modelid must be present
                    // because removeLocalItem calls equals on it.
                    String id = intent.getStringExtra("id");
                    String modelid = intent.getStringExtra("modelid");
                    removeLocalItem(id, modelid);
                    break;
                case "ADDTO_NEW_SCORELIST":
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    break;
                // Re-requests both cloud lists from the server.
                case "PAY_SUCCESS":
                    loadCloudScores();
                    loadCloudSongs();
                    break;
                case "DOWNLOAD_SUCCESS":
                    // No break: after the local lists are reloaded, control falls through to
                    // refreshDownloading so the pending count is updated as well.
                    reloadLocalLists();
                case "DOWNLOAD_CANCLE":
                case "DOWNLOAD_ADD":
                    refreshDownloading();
                    break;
            }

        }
    };

    /**
     * Called by the cloud score adapter with a row index: it starts downloading that score and
     * drops it from the cloud list, which filterNotDownloaded would exclude anyway once it is
     * recorded.
     */
    private ContentListAdapter.ItemSelectListener scoreDeleteListener = new ContentListAdapter.ItemSelectListener() {

        @Override
        public void onItemSelected(final int index) {

            // Guards against an index that no longer fits a list that has shrunk.
            if (cloudScores != null && index < cloudScores.size()) {
                final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // With storage permission already granted the download starts at once; otherwise
                // the same steps run in the permission callback once it is granted, under request
                // code 1008.
                if (EasyPermission.build().hasPermission(permissions)) {
                    ContentBean bean = cloudScores.get(index);
                    DownloadUtils.downloadScore(activity, bean);
                    // 删除后刷新
                    cloudScores.remove(index);
                    refreshLists();
                } else {
                    EasyPermission.build().mRequestCode(1008).mPerms(permissions)
                            .mAlertInfo(new PermissionAlertInfo("示例应用需要存储权限", "示例应用需要获取存储权限，用于存储下载的曲谱文件，拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                            .mResult(new EasyPermissionResult() {
                                @Override
                                public void onPermissionsAccess(int requestCode) {
                                    super.onPermissionsAccess(requestCode);
                                    // Reads cloudScores at callback time, so the index refers to
                                    // whatever the list holds when permission is granted.
                                    ContentBean bean = cloudScores.get(index);
                                    DownloadUtils.downloadScore(activity, bean);
                                    // 删除后刷新
                                    cloudScores.remove(index);
                                    refreshLists();
                                }
                            }).requestPermission();
                }

            }

        }

    };

    /**
     * Same flow as scoreDeleteListener for the songs tab, calling downloadSong and using request
     * code 1007.
     */
    private ContentListAdapter.ItemSelectListener songDeleteListener = new ContentListAdapter.ItemSelectListener() {

        @Override
        public void onItemSelected(final int index) {

            if (cloudSongs != null && index < cloudSongs.size()) {
                final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (cloudSongs != null && index < cloudSongs.size()) {
                    if (EasyPermission.build().hasPermission(permissions)) {
                        ContentBean bean = cloudSongs.get(index);
                        DownloadUtils.downloadSong(activity, bean, 0, null);

                        // 删除后刷新
                        cloudSongs.remove(index);
                        refreshLists();
                    } else {
                        EasyPermission.build().mRequestCode(1007).mPerms(permissions)
                                .mAlertInfo(new PermissionAlertInfo("示例应用需要存储权限", "示例应用需要获取存储权限，用于存储下载的曲谱文件，拒绝或取消授权将影响以上功能，不影响使用其他服务\""))
                                .mResult(new EasyPermissionResult() {
                                    @Override
                                    public void onPermissionsAccess(int requestCode) {
                                        super.onPermissionsAccess(requestCode);
                                        ContentBean bean = cloudSongs.get(index);
                                        DownloadUtils.downloadSong(activity, bean, 0, null);

                                        // 删除后刷新
                                        cloudSongs.remove(index);
                                        refreshLists();
                                    }
                                }).requestPermission();

                    }
                }

            }
        }

    };

    private View noContentLayout;

    /**
     * Shows the empty view only when the selected tab has nothing at all: no pending downloads, no
     * local records and no cloud items. Pending downloads count on both tabs, since
     * downloadingItems is not split by type.
     */
    private void updateEmptyView() {

        boolean hasContent = false;

        if (showScores) {
            hasContent |= downloadingItems.size() > 0;
            hasContent |= localScores.size() > 0;
            hasContent |= cloudScores.size() > 0;
        } else {
            hasContent |= downloadingItems.size() > 0;
            hasContent |= localSongs.size() > 0;
            hasContent |= cloudSongs.size() > 0;
        }


        if (hasContent) {
            noContentLayout.setVisibility(View.GONE);
        } else {
            noContentLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Removes the matching record from the local list for modelid "13" (scores) or "12" (songs)
     * and hands the list to its adapter; any other modelid changes only the empty view.
     */
    private void removeLocalItem(String id, String modelid) {
        if (modelid.equals("13") && localScores != null) {
            for (DownloadDao.DownloadRecord o : localScores) {

                if (o.getId().equals(id)) {
                    // Breaking right after the removal matters: continuing a for-each loop over a
                    // list just modified would throw ConcurrentModificationException. Only the
                    // first record with that id is removed.
                    localScores.remove(o);
                    break;
                }
            }
            localScoreAdapter.updateData(localScores);
        } else if (modelid.equals("12")) {
            if (localSongs != null) {
                for (DownloadDao.DownloadRecord o : localSongs) {
                    if (o.getId().equals(id)) {
                        localSongs.remove(o);
                        break;
                    }
                }
                localSongAdapter.refreshData(localSongs);
            }
        }

        updateEmptyView();
    }


    /**
     * Keeps, in order, the cloud items whose id matches no record returned by
     * DownloadDao.queryRecords with 0 for this modelid; cloud ids a, b, c against a record for b
     * give a, c. Every pair is compared, and cloudData itself is left unchanged.
     */
    private ArrayList<ContentBean> filterNotDownloaded(ArrayList<ContentBean> cloudData, String modelid) {
        ArrayList<ContentBean> ret = new ArrayList<>();
        ArrayList<DownloadDao.DownloadRecord> downloadList = DownloadDao.queryRecords(activity, 0, modelid);
        for (ContentBean bean : cloudData) {

            boolean isNew = true;
            for (DownloadDao.DownloadRecord o : downloadList) {
                if (o.getId().equals(bean.getId())) {
                    isNew = false;
                    break;
                }

            }
            if (isNew) {
                ret.add(bean);
            }

        }

        return ret;

    }


    /**
     * Runs before initViews, so reloadLocalLists finds no adapters yet and only fills the lists,
     * while the cloud requests finish later through their callbacks.
     */
    private void readIntentAndLoad() {

        Intent data = getIntent();

        // A missing isScore extra opens the songs tab.
        showScores = data.getBooleanExtra("isScore", false);
        reloadLocalLists();

        loadCloudScores();
        loadCloudSongs();

    }


    private void setupCloudList() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF4, 0x34,
                        0x35)));
                // set item width
                openItem.setWidth(getResources().getDimensionPixelOffset(R.dimen.p75));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        cloudList.setMenuCreator(creator);
        cloudList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // Index 0 is the only item the creator adds; deletion goes through DownloadHelper
                // with the selected tab's model id, then the row is removed and the list resized.
                switch (index) {
                    case 0:
                        if (showScores) {
                            ContentBean bean = cloudScores.get(position);
                            DownloadHelper.deleteDownloadRecord(activity, bean.getId(), "13");
                            cloudScores.remove(position);
                            refreshLists();
                        } else {
                            ContentBean bean = cloudSongs.get(position);
                            DownloadHelper.deleteDownloadRecord(activity, bean.getId(), "12");
                            cloudSongs.remove(position);
                            refreshLists();
                        }

                        break;
                }
                return false;
            }
        });

        // 设置滑动方向
        cloudList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        cloudList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows come from the selected tab's list because that tab's adapter is the one
                // attached to cloudList.
                if (showScores) {
                    if (position < cloudScores.size()) {
                        ContentBean scoreBean = cloudScores.get(position);
                        ScoreActivity.launchWithId(activity, scoreBean.getId());
                    }
                } else {
                    if (position < cloudSongs.size()) {
                        if(cloudSongs != null) {
                            // Passes 1 when the item's triangle value is "2", otherwise 0.
                            SongPlaybackController.playContent(activity, cloudSongs.get(position), "2".equals(cloudSongs.get(position).getTriangle()) ? 1 : 0);
                        }
                    }
                }
            }
        });

        cloudList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {

            @Override
            public void onMenuOpen(int position) {
                // Hide right text if user swipe the item
                setMenuItemHidden(position, true);
            }

            @Override
            public void onMenuClose(int position) {
                // Display right text if user swipe in opposite direction.
                setMenuItemHidden(position, false);
            }
        });

        // Sharing touchListener lets the list's gesture state decide what the ScrollView branch
        // returns.
        cloudList.setOnTouchListener(touchListener);
        scrollView.setOnTouchListener(touchListener);
    }

    /**
     * Assumes readIntentAndLoad has set showScores; scrollView, cloudList and the tab views must
     * be found before setupCloudList and updateTabs use them.
     */
    private void initViews() {
        SimpleTopbar bar = findViewById(R.id.topbar);
        bar.setFlag(false);
        bar.init(activity);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        downloadingLayout = findViewById(R.id.downloaddinglayout);
        downloadingTitle = (TextView) findViewById(R.id.ingtitle);
        // Called here because it needs downloadingLayout and downloadingTitle, which exist only
        // after these lookups.
        refreshDownloading();
        downloadingLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DownloadingActivity.start(activity);
            }
        });

        scoreTab = (TextView) findViewById(R.id.scoretext);
        scoreTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showScores = true;
                updateTabs();
            }
        });
        songTab = (TextView) findViewById(R.id.songtext);
        songTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showScores = false;
                updateTabs();
            }
        });
        scoreTabLine = findViewById(R.id.line1);
        songTabLine = findViewById(R.id.line2);

        localList = (NoScrollListView) findViewById(R.id.locallist);
        localList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showScores) {
                    if (position < localScores.size()) {
                        ScoreActivity.launchWithData(activity, localScores.get(position));
                    }
                } else {
                    if (position < localSongs.size()) {
                        if(localSongs != null) {
                            // Every local song record is parsed from its stored JSON into a
                            // SongBean, so playback gets the whole downloaded list, starting at
                            // the tapped position under the title 我的下载.
                            ArrayList<SongBean> list = new ArrayList();
                            for (DownloadDao.DownloadRecord record : localSongs) {
                                Gson gson = new Gson();
                                list.add(gson.fromJson(record.getDataJson(), SongBean.class));
                            }
                            SongPlaybackController.playSongs(activity, list, position, false,  "我的下载");
                        }
                    }
                }

            }
        });

        // Keeps the list from taking focus inside the ScrollView.
        localList.setFocusable(false);


        cloudLayout = findViewById(R.id.cloudlayout);
        arrowImage = (ImageView) findViewById(R.id.arrow);
        cloudLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cloudExpanded = !cloudExpanded;
                toggleCloudList();
            }
        });
        cloudList = (SwipeMenuListView) findViewById(R.id.cloudlist);
        cloudList.setFocusable(false);

        // Adapters start from the current list objects; later replacements of these fields reach
        // them through updateBeans, updateData or refreshData.
        cloudScoreAdapter = new RecommendScoreAdapter(activity, cloudScores, scoreDeleteListener);
        cloudSongAdapter = new DcloudSongAdapter(activity, cloudSongs, songDeleteListener);

        // The callback only records the dialog so the receiver can close it later.
        localScoreAdapter = new DownloadScoreAdapter(activity, localScores, new RankView.OnDialogListener() {

            @Override
            public void onDialog(AlertDialog dialog) {
                DownloadActivity.this.dialog = dialog;
            }
        });
        localSongAdapter = new DownloadSongAdapter(activity, localSongs, new RankView.OnDialogListener() {

            @Override
            public void onDialog(AlertDialog dialog) {
                DownloadActivity.this.dialog = dialog;
            }
        });

        // Order matters: setupCloudList registers listeners on cloudList, updateTabs then attaches
        // the adapters for showScores and sizes the list, and toggleCloudList applies the initial
        // expanded state.
        setupCloudList();

        updateTabs();
        toggleCloudList();

    }


    /**
     * Launches this screen; isScore true opens the scores tab, false the songs tab.
     */
    public static void start(Context context, boolean isScore) {
        Intent starter = new Intent(context, DownloadActivity.class);
        starter.putExtra("isScore", isScore);
        context.startActivity(starter);
    }


    /**
     * Requests model id 13 contents; a response with no items, or a failure, leaves cloudScores as
     * it was, otherwise the list is replaced by the items not yet downloaded.
     */
    private void loadCloudScores() {

        ContentListApi.requestContentList(activity, "13", new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String jsonString) throws Exception {
                Gson gson = new Gson();
                ContentlistListBean bean = gson.fromJson(jsonString, ContentlistListBean.class);
                if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
                    cloudScores = filterNotDownloaded(bean.getLists(), "13");
                    refreshLists();
                    // Returns to the top once the cloud list's height has changed.
                    scrollView.scrollTo(0, 0);
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    /**
     * Song counterpart of loadCloudScores for model id 12, parsing the response as SonglistBean.
     */
    private void loadCloudSongs() {

        ContentListApi.requestContentList(activity, "12", new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String jsonString) throws Exception {
                SonglistBean bean = new Gson().fromJson(jsonString, SonglistBean.class);

                if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
                    cloudSongs = filterNotDownloaded(bean.getLists(), "12");
                    refreshLists();
                    scrollView.scrollTo(0, 0);
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }


    /**
     * Pushes both cloud lists to their adapters whatever the tab, then resizes cloudList for its
     * attached adapter and recalculates the empty view and cloud header.
     */
    private void refreshLists() {

        cloudScoreAdapter.updateBeans(cloudScores);
        cloudSongAdapter.updateBeans(cloudSongs);

        setListViewHeight(cloudList);

        updateEmptyView();
        updateCloudLayoutVisibility();
    }


    /**
     * Listens for the plain action strings handled in downloadReceiver; onDestroy unregisters it.
     */
    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DELETE_LOCAL");
        filter.addAction("ADDTO_NEW_SCORELIST");
        filter.addAction("DOWNLOAD_SUCCESS");
        filter.addAction("DOWNLOAD_CANCLE");
        filter.addAction("DOWNLOAD_ADD");
        filter.addAction("PAY_SUCCESS");
        registerReceiver(downloadReceiver, filter);
    }


    /**
     * Applies showScores to tab selection, underlines and both lists' adapters; the cloud list is
     * remeasured because its rows change with the adapter.
     */
    private void updateTabs() {
        scoreTab.setSelected(showScores);
        songTab.setSelected(!showScores);

        scoreTabLine.setVisibility(showScores ? View.VISIBLE : View.GONE);
        songTabLine.setVisibility(showScores ? View.GONE : View.VISIBLE);

        localList.setAdapter(showScores ? localScoreAdapter : localSongAdapter);
        cloudList.setAdapter(showScores ? cloudScoreAdapter : cloudSongAdapter);

        setListViewHeight(cloudList);

        scrollView.scrollTo(0, 0);

        updateEmptyView();
        updateCloudLayoutVisibility();
    }


    /**
     * Shows or hides the cloud list and turns the arrow: 0 degrees when expanded, 180 when
     * collapsed.
     */
    private void toggleCloudList() {
        cloudList.setVisibility(cloudExpanded ? View.VISIBLE : View.GONE);
        arrowImage.setRotation(cloudExpanded ? 0 : 180);
    }


    /**
     * Hides the whole cloud section, header included, when the selected tab has no cloud items.
     */
    private void updateCloudLayoutVisibility() {
        if (showScores) {
            cloudLayout.setVisibility(cloudScores == null || cloudScores.size() <= 0 ? View.GONE : View.VISIBLE);
        } else {
            cloudLayout.setVisibility(cloudSongs == null || cloudSongs.size() <= 0 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Maps an adapter position to a child of the list, since only visible rows exist as children.
     * Example: position 7 with first visible position 5 gives child 2; a delta of -1 or one at or
     * past the child count returns unchanged.
     */
    private void setMenuItemHidden(int position, boolean hide) {

        int firstPosition = cloudList.getFirstVisiblePosition();

        int deltaPosition = position - firstPosition;

        // index out
        if (deltaPosition == -1 || deltaPosition >= cloudList.getChildCount()) {
            return;
        }

        View view = cloudList.getChildAt(deltaPosition);
        if (view != null) {
            view.findViewById(R.id.todo).setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }


    /**
     * Reloads pending records and shows their count in the title, e.g. 正在下载(3), hiding the section
     * when there are none.
     */
    private void refreshDownloading() {

        downloadingItems = DownloadDao.getPendingRecords(activity);
        if (downloadingItems == null || downloadingItems.size() == 0) {
            downloadingLayout.setVisibility(View.GONE);
        } else {
            downloadingTitle.setText("正在下载(" + downloadingItems.size() + ")");
            downloadingLayout.setVisibility(View.VISIBLE);
        }
        updateEmptyView();
    }


    /**
     * Pending download records; starts empty so updateEmptyView can read it before
     * refreshDownloading first runs.
     */
    ArrayList<DownloadDao.DownloadRecord> downloadingItems = new ArrayList<>();


    /**
     * Reloads local records for both model ids, passing 3 to queryRecords; the adapters are still
     * null on the first call from readIntentAndLoad, hence the checks.
     */
    private void reloadLocalLists() {
        localScores = DownloadDao.queryRecords(activity, 3, "13");
        localSongs = DownloadDao.queryRecords(activity, 3, "12");

        if(localScoreAdapter != null){
            localScoreAdapter.updateData(localScores);
        }
        if(localSongAdapter != null){
            localSongAdapter.refreshData(localSongs);
        }


        updateEmptyView();
    }


    /**
     * Sets a ListView's height to fit every row so it needs no scrolling of its own inside the
     * ScrollView. Each row is built through the adapter and measured with unspecified constraints,
     * the heights are summed and the dividers between rows added: three rows of 120 px with a 2 px
     * divider give 360 + 2 × 2 = 364 px.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        activity = this;

        // Must be found before readIntentAndLoad, because reloadLocalLists ends in
        // updateEmptyView, which uses it.
        noContentLayout = findViewById(R.id.nocontentlayout);
        readIntentAndLoad();
        initViews();
        registerDownloadReceiver();

        pageName = "下载记录页";
        // pageName is inherited and handed to trackPageStart.
        trackPageStart(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; any exception here is
            // ignored.
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {  //不做处理
        }
    }

}
