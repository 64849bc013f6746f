/*
 * Runs the music player screen: it shows the current song's details, a blurred cover, four content
 * tabs, a comment panel and the play controls, and it keeps them in step with MusicService. The
 * player state reaches the screen through doMusic events, which update the play mode, the
 * play/pause icon, the loading state and the seek bar. The same events also pick up song changes
 * through handleSongChange. A new song is loaded either from a download record or over HTTP by
 * loadSongById, then goes through showSong and refreshSongUi, which end in loadCommentCounts.
 * Broadcasts for purchase, login, connectivity and the countdown timer adjust the UI, and every
 * broadcast is also passed on to the pager adapter.
 */
package com.evtetro.dygq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.adapter.musicbox.MusicBoxPagerAdapter;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.BitmapUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.song.content.SongDataBean;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.comment.layout.CommentLoader;
import com.evtetro.dygq.common_business_module.comment.ui.CommentLayout;
import com.evtetro.dygq.event.CountIdPair;
import com.evtetro.dygq.music.ad.MusicAdFileLookup;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.helper.permission.PermissionHelper;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.moudle.music.MusicEvent;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.history.SongRecordManager;
import com.evtetro.dygq.ui.self.dialog.BaseTimeDialog;
import com.evtetro.dygq.ui.self.dialog.MusicListDialog;
import com.evtetro.dygq.ui.self.dialog.WarningDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class MusicShowActivity extends ImmesionTransActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * The pager adapter receives each new song and every broadcast. The tab strip is linked to the
     * pager in initTabs.
     */
    private ViewPager2 contentPager; private MusicBoxPagerAdapter contentAdapter; private TabLayout contentTab;
    private View backButton; private View searchButton; private View shareButton;
    /**
     * songId is the id of the most recently requested song, and loadSongById callbacks check
     * against it. playingSong is the song on screen. intentSong comes from the "song" extra.
     * isDownloadedSong is fixed in initData from the album title.
     */
    String songId; private SongBean playingSong;private SongBean intentSong; private boolean isDownloadedSong;
    private BlurImageLoader coverLoader; private ImageView coverImage;
    /**
     * isSeeking is true while the user drags the seek bar, so doMusic does not overwrite the thumb
     * position during the drag.
     */
    private TextView currentTimeText; private TextView totalTimeText; private SeekBar seekBar; private boolean isSeeking= false;
    private ImageView modelImage; private ImageView frontImage; private ImageView playImage; private ImageView nextImage; private TextView modelText;
    private View modelLayout; private View listLayout; private ShareHelper.ShareBean shareSongInfo;
    WarningDialog warningDialog; MusicListDialog musicListDialog; CommentLayout commentLayout;
    /**
     * Shows the formatted time for every progress change, whether the user or doMusic made it, and
     * sends a seek to MusicService only when the drag ends.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for programmatic setProgress calls as well, so the current-time label follows
            // both dragging and service updates.
            currentTimeText.setText(DisplayUtils.formatDuration(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int position = seekBar.getProgress();
            MusicService.seekTo(activity,position);
            currentTimeText.setText(DisplayUtils.formatDuration(position));
            // Cleared only after the seek has been sent, so a doMusic event arriving in between
            // cannot snap the thumb back to the old position.
            isSeeking = false;

        }
    };

    /**
     * True when the screen was opened through start(), which puts isNative in the intent. When
     * false, initData treats the intent data Uri as a link that carries a song id.
     */
    private boolean isNativeLaunch;
    /**
     * Set first thing in onCreate, because initView and every listener read it.
     */
    private MusicShowActivity activity;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view id, and each control below is attached in initView.
            switch (v.getId()) {
                case R.id.albumlayout:
                    // When an album id is set, a rank page opens if an album URL is present, and
                    // otherwise a song list opens with type "46", or "48" for radio. Without an
                    // album id, the downloads title opens the download list, any other title opens
                    // the record list, and with no title the playing song's radio channel is
                    // opened if it has an id.
                    if (CommonUtil.isValidString(MyApp.albumId)) {
                        if (CommonUtil.isValidString(MyApp.albumUrl)) {
                            RankActivity.start(activity,MyApp.albumTitle,"12",MyApp.albumId,MyApp.albumUrl,MyApp.albumThumb);
                        } else {
                            SonglistActivity.start(activity,!MyApp.isRadio ? "46" : "48",MyApp.albumTitle,MyApp.albumId);
                        }
                    } else {
                        if (CommonUtil.isValidString(MyApp.albumTitle)) {
                            if (MyApp.albumTitle.equals("我的下载")) {
                                DownloadActivity.start(activity,false);
                            } else {
                                RecordlistActivity.start(activity,false);
                            }
                        } else if (playingSong != null && playingSong.getDiantai() != null && playingSong.getDiantai().getId() != null) {
                            SonglistActivity.start(activity,"48",playingSong.getDiantai().getTitle(),playingSong.getDiantai().getId());
                        }
                    }
                    break;
                case R.id.modellayout:
                    switchPlayMode();
                    break;
                case R.id.pp:
                    // While MyApp.product is set, the play button shows the purchase dialog
                    // instead of toggling playback.
                    if (MyApp.product == null) {
                        togglePlay();
                    } else {
                        SongPlaybackController.showBuyDialog(activity,MyApp.product);
                    }
                    break;
                case R.id.front:
                    // The purchase dialog replaces previous/next only when a product is set and
                    // the playlist holds exactly one entry. With two or more entries, the skip
                    // goes to the service as usual.
                    if (MyApp.product != null && MyApp.playlist.size() == 1) {
                        SongPlaybackController.showBuyDialog(activity,MyApp.product);
                    } else {
                        playPrevious();
                    }
                    break;
                case R.id.next:
                    if (MyApp.product != null && MyApp.playlist.size() == 1) {
                        SongPlaybackController.showBuyDialog(activity,MyApp.product);
                    } else {
                        playNext();
                    }
                    break;
                case R.id.listlayout:
                    showMusicList();
                    break;
            }
        }
    };
    /**
     * Opens the comment panel only after CommentLoader's onReady has set isCollected to true and
     * the playing song has both a category id and an id. In any other case it just logs that the
     * data is not ready.
     */
    public void showComment(){
        if (isCollected) {
            if (playingSong != null && CommonUtil.isValidString(playingSong.getCatid())
                    && CommonUtil.isValidString(playingSong.getId())) {
                commentLayout.show();
                return;
            }
        }
        LogUtils.log("数据未加载完成....");
    }
    public void initView() {
            RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.top_bar); // 获取顶部标题栏
            // When the status bar height is positive, the top bar wrapper gets that much top
            // padding so the bar sits below the status bar. A zero height leaves the layout
            // unchanged.
            int h = getStatusBarHeight();
            if (h > 0) {
                (this.findViewById(R.id.top_bar_warp)).setPadding(0, h, 0, 0);
            }
            this.backButton = this.findViewById(R.id.back);
            this.searchButton = this.findViewById(R.id.to_search);
            this.shareButton = this.findViewById(R.id.share);

            this.contentTab = (TabLayout)this.findViewById(R.id.content_tab);

            this.coverImage = (ImageView)this.findViewById(R.id.bg);
            this.contentPager = (ViewPager2)this.findViewById(R.id.content);

            // Swiping is turned off, so the pages change only through the tab strip.
            this.contentPager.setUserInputEnabled(false);
            this.contentAdapter = new MusicBoxPagerAdapter(this.mContext);
            this.contentPager.setAdapter(this.contentAdapter);
            // The cover background is drawn through a blur loader; refreshSongUi feeds it a bitmap
            // for each new song.
            this.coverLoader = new BlurImageLoader(this.activity,this.coverImage,15,5);

            this.currentTimeText = (TextView)findViewById(R.id.ctime);
            this.totalTimeText = (TextView)findViewById(R.id.ttime);
            this.seekBar = (SeekBar)findViewById(R.id.seekbar);
            this.modelImage = (ImageView)findViewById(R.id.modelimg);
            this.modelText = (TextView)findViewById(R.id.modeltext);
            this.frontImage = (ImageView)findViewById(R.id.front);
            this.playImage = (ImageView)findViewById(R.id.pp);
            this.nextImage = (ImageView)findViewById(R.id.next);
            this.modelLayout = findViewById(R.id.modellayout);
            this.listLayout = findViewById(R.id.listlayout);
            this.modelLayout.setOnClickListener(clickListener);
            this.frontImage.setOnClickListener(clickListener);
            this.playImage.setOnClickListener(clickListener);
            this.nextImage.setOnClickListener(clickListener);
            this.listLayout.setOnClickListener(clickListener);
            this.seekBar.setOnSeekBarChangeListener(seekListener);
            this.warningDialog = new WarningDialog(this.activity);
            commentLayout=((CommentLayout)this.findViewById(R.id.clayout));
            // Must run after contentPager has its adapter, because TabLayoutMediator.attach builds
            // its tabs from the adapter's item count.
            this.initTabs();
            this.backButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                        MusicShowActivity.this.finish();
                }
            });
            this.searchButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    SearchIndexActivity.start(mContext,2);
                }
            });
            this.shareButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                        // Stays null until showSong has built share info, so tapping share before
                        // a song loads does nothing.
                        if(MusicShowActivity.this.shareSongInfo != null) {
                            ShareHelper.showShareDialog(MusicShowActivity.this.activity, MusicShowActivity.this.shareSongInfo);
                        }
            }
        });

    }
    /**
     * Holds the mode string in the same form MusicService reports it. doMusic overwrites it
     * whenever the service reports a different mode.
     */
    String playOrderMode = "musicservice.play_order";
    /**
     * Last state reported by MusicService. "playing" marks active playback for the list dialog,
     * and "loading" shows the loading indicator.
     */
    String playState = "idle";

    /**
     * Indexed by tab position 0 to 3, and the tab styling code below treats position 3 as the last
     * tab.
     */
    private String[] tabTitles = new String[]{"古琴曲","查看曲谱","其他版本","相关内容"};

    /**
     * Asks the service to change mode and also moves the local copy one step through the cycle
     * order → random → single → order, so the icon and toast update without waiting for an event.
     * For example, from "musicservice.play_order" the local mode becomes random and the toast
     * shows the random-play label. An unrecognised mode is left as it is.
     */
    private void switchPlayMode() {
        MusicService.changeMode(this.activity);
        switch(this.playOrderMode) {
            case "musicservice.play_random": {
                this.playOrderMode = "musicservice.play_single";
                break;
            }
            case "musicservice.play_single": {
                this.playOrderMode = "musicservice.play_order";
                break;
            }
            case "musicservice.play_order": {
                this.playOrderMode = "musicservice.play_random";
                break;
            }
            default:
                break;
        }

        this.updatePlayModeView(true);
    }

    /**
     * Flips isPaused and the icon straight away. The next doMusic event resets both to the state
     * the service actually reports.
     */
    private void togglePlay() {
            MusicService.changePlayState(this.activity);
            this.isPaused = !this.isPaused;
            this.playImage.setImageResource(this.isPaused ? R.drawable.icon_play_play : R.drawable.icon_play_pause);
    }

    private void playPrevious() {
        MusicService.previousSong(this.activity);
    }
    private void initData() {
        // Songs opened from the downloads album are read from the local download records rather
        // than fetched over the network.
        this.isDownloadedSong = CommonUtil.isValidString(MyApp.albumTitle) && MyApp.albumTitle.equals("我的下载");
        this.intentSong = (SongBean)this.getIntent().getSerializableExtra("song");
        this.isNativeLaunch = this.getIntent().getBooleanExtra("isNative",false);
        // For an external launch, the Uri's "id" query parameter is passed to
        // SongPlaybackController.checkSong and to a model item request of type "12". For example,
        // a Uri ending in "?id=42" passes "42" to both.
        if(!this.isNativeLaunch) {
            Uri uri=this.getIntent().getData();
            if(uri != null) {
                String songId= uri.getQueryParameter("id");
                SongPlaybackController.checkSong(activity,songId);
                ModelItemRequest.requestModelItem(activity,"12",songId);
            }
        }

        if(this.intentSong != null) {
            if(this.isDownloadedSong) {
                // Looks up the stored record by song id and type "12". The song is rebuilt from
                // the record's JSON, and nothing is shown if the record or the parsed song is
                // missing.
                DownloadDao.DownloadRecord downloadRecord=DownloadDao.getRecord(
                        this.activity,this.intentSong.getId(),"12");
                if(downloadRecord != null) {
                    SongBean song=new Gson().fromJson(downloadRecord.getDataJson(),SongBean.class);
                    if(song != null) {
                        this.showSong(song);
                    }
                }
            }else {
                // songId must be set before loadSongById is called, because its callbacks drop any
                // response whose id no longer matches songId.
                this.songId= intentSong.getId();
                this.loadSongById(intentSong.getId());

            }
            ModelItemRequest.requestModelItem(this.activity, "12", this.intentSong.getId());
        }

    }



    private void showSong(SongBean song) {
        // Replaces the displayed song only when none is shown yet, or when the new song is
        // non-null, the current song has a valid id and the two ids differ. A song with the same
        // id is ignored, so history, share info and the UI are not rebuilt twice.
        if(this.playingSong == null || (song != null&&CommonUtil.isValidString(this.playingSong.getId()) && !this.playingSong.getId().equals(song.getId()))) {
            this.playingSong=song;
            // A logged-in user gets the play record stored remotely, and otherwise it is stored
            // locally.
            if(UserDao.loadCurrentUser(this.mContext) != null) {
                SongRecordManager.addSongRecordRemote(activity,song);
            }else {
                SongRecordManager.addSongRecord(activity,song);
            }
            // A locally cached ad image for the song is used as the share picture when present,
            // and the default box drawable is used otherwise. refreshSongUi makes the same choice
            // for the blurred cover.
            File adFile= MusicAdFileLookup.getAdFile(this.mContext,this.playingSong.getId());
            if(adFile != null) {
                this.shareSongInfo=new ShareHelper.ShareBean(this.playingSong.getUrl(),playingSong.getId(),
                        adFile,this.playingSong.getTitle(),this.playingSong.getContent());
            }else {
                this.shareSongInfo=new ShareHelper.ShareBean(this.playingSong.getUrl(),this.playingSong.getId(),
                        R.drawable.default_box,this.playingSong.getTitle(),this.playingSong.getContent());
            }
            // An open list dialog is told about the new song so its highlight follows the playing
            // track.
            if(this.musicListDialog != null) {
                this.musicListDialog.updateSong(this.playingSong);
            }
            this.refreshSongUi();
        }

    }
    private void initTabs() {
        // The default indicator is removed, because the selected look comes from the background
        // drawables set below.
        this.contentTab.setSelectedTabIndicator(null);
        this.contentTab.setTabMode(TabLayout.MODE_FIXED);

        new TabLayoutMediator(this.contentTab, this.contentPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab's position is stored as its tag, which the selection listener reads
                // back to choose a background.
                tab.setCustomView(R.layout.tab_music_box);
                tab.setTag(position);

                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.title);
                ImageView imageView = view.findViewById(R.id.icon);
                View line = view.findViewById(R.id.line);

                textView.setText(tabTitles[position]);

                // Tab 0 starts in the selected style because the pager opens on page 0, and
                // onTabSelected is not called for that first selection.
                if (position == 0) {
                    textView.setTextColor(0xFFFFFFFF);
                    view.setBackgroundResource(R.drawable.bg_music_box_tab_selected_first);
                }

                // Only the first tab keeps its icon.
                if (position != 0) {
                    imageView.setVisibility(View.GONE);
                }

                // The divider line is hidden on the last tab only.
                if (position == 3) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

            }
        }).attach();

        this.contentTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer pos = (Integer) tab.getTag();
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.title);
                textView.setTextColor(0xFFFFFFFF);

                // The first and last tabs get end-shaped selected backgrounds and the middle tabs
                // get a plain one. Unselected tabs have no background and dimmed title text.
                if (pos == 0) {
                    view.setBackgroundResource(R.drawable.bg_music_box_tab_selected_first);
                } else if (pos == 3) {
                    view.setBackgroundResource(R.drawable.bg_music_box_tab_selected_last);
                } else {
                    view.setBackgroundResource(R.drawable.bg_music_box_tab_selected);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.title);
                textView.setTextColor(0x99FFFFFF);
                view.setBackground(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Requests the song data with the user parameters appended. Each outcome is ignored if songId
     * has moved on to another id by the time the reply arrives, so a slow reply cannot overwrite a
     * newer song.
     */
    private void loadSongById(final String id) {
        String url = ApiUrls.appendUserParams(mContext,ApiUrls.quDataUrl() + "&id=" + id);
        LogUtils.log("song url:" + url);
        this.httpGet(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception reason) {
                super.onFailure(reason);
                if (!id.equals(MusicShowActivity.this.songId)) {
                    return;
                }
                // When the request fails, a bare SongBean holding only the id is shown, so the
                // screen still switches to the requested song.
                MusicShowActivity.this.showSong(new SongBean(id, null, null));
            }

            @Override
            public void onResponse(String content) throws Exception {
                if (!id.equals(MusicShowActivity.this.songId)) {
                    return;
                }
                // A reply counts as successful only when its error field is exactly "0". A null
                // parse shows a toast and leaves the screen unchanged. Any other error shows the
                // server message if one is present and falls back to the bare id-only song.
                SongDataBean data=new Gson().fromJson(content, SongDataBean.class);
                if (data == null) {
                    CommonUtil.showShortToast(MusicShowActivity.this.mActivity, "获取曲内容失败~");
                } else if ( CommonUtil.isValidString(data.getError()) && data.getError().equals("0")) {
                    SongBean song = data.getData();
                    // A success reply without a song or without a valid song id also falls back to
                    // the placeholder built from the requested id.
                    if (song == null || !CommonUtil.isValidString(song.getId())) {
                        MusicShowActivity.this.showSong(new SongBean(id, null, null));
                        return;
                    }

                    MusicShowActivity.this.showSong(song);
                } else {
                    if (CommonUtil.isValidString(data.getMsg())) {
                        CommonUtil.showShortToast(MusicShowActivity.this.mActivity, data.getMsg());
                    }

                    MusicShowActivity.this.showSong(new SongBean(id, null, null));
                }
            }
        });

    }

    /**
     * Maps the current mode to its icon and label. An unrecognised mode leaves the resource at 0
     * and the label null, which clears both views. The toast is shown only when the user changed
     * the mode, not when the service reports a change.
     */
    private void updatePlayModeView(boolean toast) {
        int modelImg = 0;
        String modelName = null;
        switch(this.playOrderMode) {
            case "musicservice.play_order": {
                modelImg = R.drawable.icon_play_order;
                modelName = "列表循环";
                break;
            }
            case "musicservice.play_random": {
                modelImg = R.drawable.icon_play_random;
                modelName = "随机播放";
                break;
            }
            case "musicservice.play_single": {
                modelImg = R.drawable.icon_play_single;
                modelName = "单曲循环";
                break;
            }
            default:
                break;
        }

        if(toast) {
            CommonUtil.showShortToast(this.activity, modelName);
        }

        this.modelImage.setImageResource(modelImg);
        this.modelText.setText(modelName);
    }


    public static void start(Context context) {
        // Opens the screen with no song extra, so initData skips both song-loading branches. The
        // screen then waits for MusicService events to name the song.
        MusicShowActivity.start(context,null);
    }
    public static void start(Context context, SongBean song) {
        Intent intent=new Intent(context,MusicShowActivity.class);
        intent.putExtra("song",song);
        intent.putExtra("isNative",true);
        // ActivityStack.finishFirst is called with this class before the new instance is started.
        ActivityStack.finishFirst(MusicShowActivity.class);
        context.startActivity(intent);
    }

    private void playNext() {
        MusicService.nextSong(this.activity);
    }

    private void showMusicList() {
        // A new dialog is built on each open and kept in musicListDialog, so showSong and doMusic
        // can push song and state changes to it while it exists.
        this.musicListDialog = new MusicListDialog(this.activity);
        SongBean song=this.playingSong;
        String state=this.playState;
        this.musicListDialog.show(song,state != null && (state.equals("playing")));
    }

    private void requestStoragePermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        if(!EasyPermissions.hasPermissions(this, permission)) {
            // Asks for storage permission with request code 0 and a rationale. The results come
            // back through onRequestPermissionsResult into the EasyPermissions callbacks below.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0, new String[]{permission}).setRationale("您未开启[储存权限]，播放功能无法正常使用，请开启权限").setPositiveButtonText("确认").setNegativeButtonText("返回").build());
        }

    }

    /**
     * Subscribes actionReceiver to the app's own broadcast actions and to the system connectivity
     * change. Actions with no case in the receiver are still passed on to the pager adapter.
     */
    private void registerActionReceiver() {
        android.content.IntentFilter filter= new IntentFilter();
        filter.addAction("DOWNLOAD_SUCCESS");
        filter.addAction("DOWNLOAD_ADD");
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("DELETE_COLLECT");
        filter.addAction("ADD_COLLECT");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("time ing");
        filter.addAction("time off");
        filter.addAction("time cancle");
        filter.addAction("ADDTO_SONG");
        filter.addAction("USER_EXIST");
        filter.addAction("MUSIC_BUY");
        filter.addAction("COMMENT_ZAN");

        registerReceiver(this.actionReceiver, filter);
    }
    @Override
    public boolean handleTouch(View view, MotionEvent ev){
        // The base class decides whether the touch is consumed. The comment panel is told that
        // result so it can react to the same gesture, and the result is returned unchanged.
        boolean eat=super.handleTouch(view,ev);
        commentLayout.handleTouch(eat,view,ev);
        return eat;
    }
    /**
     * Starts true to match the initial "idle" state; doMusic counts both "paused" and "idle" as
     * paused.
     */
    boolean isPaused=true;
    BaseTimeDialog timeDialog;
    /**
     * Stores the countdown dialog that the receiver's timer actions update.
     */
    public void setTimeDialog(BaseTimeDialog timeDialog) {
        this.timeDialog=timeDialog;
    }
    /**
     * Returns true when the event names a different song from the one on screen, and in that case
     * starts loading it. It returns false for an empty id or the same id, and doMusic then applies
     * the event's times to the seek bar. A song that is already being fetched, with its id equal
     * to songId, is not requested again.
     */
    private boolean handleSongChange(final String song){
        if (!CommonUtil.isValidString(song)) {
            return false;
        } else if (playingSong != null && playingSong.getId().equals(song)) {
            return false;
        } else if (isDownloadedSong) {
            DownloadDao.DownloadRecord record=DownloadDao.getRecord(activity, song, "12");
            if (record != null) {
                SongBean bean= new Gson().fromJson(record.getDataJson(), SongBean.class);
                if (bean != null) {
                    showSong(bean);
                }
            }
        } else if (!song.equals(songId)) {
            songId=song;
            loadSongById(song);
        }
        return true;
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(MusicEvent music) {
        // Each part of the UI is updated only when its value changes, so frequent progress events
        // do not repeat toasts, icon changes or loading toggles.
        if(!playOrderMode.equals(music.getPlayMode())) {
            playOrderMode=music.getPlayMode();
            updatePlayModeView(false);
        }
        boolean _pause= music.getState().equals("paused") || music.getState().equals("idle");
        if (isPaused != _pause) {
            isPaused=_pause;
            this.playImage.setImageResource(this.isPaused? R.drawable.icon_play_play : R.drawable.icon_play_pause);
        }

        if (!playState.equals(music.getState())) {
            playState=music.getState();
            if(playState.equals("loading")) {
                showLoading();
            }else {
                hideLoading();
            }

            if (musicListDialog != null) {
                musicListDialog.updateState((playState != null && playState.equals("playing")));
            }
        }

        // Progress is applied only while the event still refers to the displayed song. On a song
        // change refreshSongUi has just reset the bar, and the old times must not be shown. For
        // example, with a total of 240000 and a secondary percent of 50, the buffer mark is set to
        // 50 * 240000 / 100 = 120000.
        if(!handleSongChange( music.getSongId())) {
            this.seekBar.setMax(music.getTotalTime());
            if(!isSeeking) {
                this.seekBar.setProgress(music.getCurrentTime());
                this.seekBar.setSecondaryProgress(music.getSecondaryPercent() * (music.getTotalTime()) / 100);
                this.currentTimeText.setText(DisplayUtils.formatDuration(music.getCurrentTime()));
            }

            this.totalTimeText.setText(DisplayUtils.formatDuration(music.getTotalTime()));
        }
    }
    BroadcastReceiver actionReceiver=new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();

            // The switch handles only the actions that affect this screen directly. The forward
            // after it runs for every action received.
            switch (action){
                case "MUSIC_BUY":
                    SongPlaybackController.showBuyDialog(context, MyApp.product);
                    // A purchase prompt stops the comment panel from loading. LOGIN_SUCCESS turns
                    // loading back on only when no product is pending.
                    commentLayout.setCanLoad(false);
                    break;
                case "LOGIN_SUCCESS":
                    commentLayout.setCanLoad(MyApp.product == null);
                    break;
                case "android.net.conn.CONNECTIVITY_CHANGE":
                    ConnectivityManager manager=(ConnectivityManager)MusicShowActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if(info != null && info.isAvailable())  {
                        // On Wi-Fi the warning is dropped. On other networks the warning stays
                        // hidden only when the setting allows non-Wi-Fi playback.
                        if(info.getType() == ConnectivityManager.TYPE_WIFI) {
                            warningDialog.dismiss();
                        } else{
                            if (new SettingsStore(context).isNoWifiPlay()) {
                                warningDialog.dismiss();
                            }else {
                                warningDialog.show(false, null, "您的当前设置：不允许\"3G/4G/5G播放 \"。更改设置？", new WarningDialog.OnChooseListener() {
                                    @Override
                                    public void onSure() {
                                        SettingActivity.launch(MusicShowActivity.this.activity);
                                    }

                                    @Override
                                    public void onCancle() {

                                    }
                                });
                            }
                        }
                    } else {
                        warningDialog.show(true, null, "没有有效的网络连接",null);
                    }
                    break;
                case
                        "time ing":
                    if(timeDialog != null && timeDialog.isShowing()) {
                        // The countdown text is forwarded only while the timer dialog is on
                        // screen. Off and cancel clear it with null.
                        timeDialog.updateTime(intent.getStringExtra("countdown"));
                    }
                    break;
                case "time off":
                case "time cancle":
                    if(timeDialog != null && timeDialog.isShowing()) {
                        timeDialog.updateTime(null);
                    }
                    break;
                case "COMMENT_ZAN":
                    commentLayout.onZanReceived(intent);
                    break;
            }

            // Every received intent, whether handled above or not, is passed to the pager adapter
            // so the tab pages can react.
            contentAdapter.forwardIntent(intent);
        }
    };
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Permanently denied permissions lead to the system settings dialog, since asking again
        // would not show the prompt. Other denials only show a tip.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.showSettingDialog(this, "存储权限");
        } else {
            PermissionHelper.showDeniedTip(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefresh(CommentEventBean bean) {
        // Only events with flag 1 reload the comment list, and other flags are ignored.
        if(bean.getFlag()==1)commentLayout.onRefresh();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment panel and leaves the screen only on a second press.
        if (commentLayout.getVisibility()==View.VISIBLE) {
            commentLayout.close();
        } else finish();
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // activity must be assigned before initView, which passes it to the blur loader and the
        // warning dialog. initView must run before initData, because showSong and refreshSongUi
        // use the adapter and the views it creates.
        activity=this;
        this.setContentView(R.layout.activity_music_box);
        this.initView();
        this.initData();
        this.registerActionReceiver();
        pageName="音乐盒";
    }
    boolean isDestroyed=false;
    @Override
    protected void onDestroy() {
        // The pending product is cleared, so other screens no longer see a purchase in progress
        // once this one is gone.
        MyApp.product=null;
        isDestroyed=true;
        super.onDestroy();
        if(this.musicListDialog != null) {
            this.musicListDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch keeps that from interrupting destruction.
        try {
            this.unregisterReceiver(this.actionReceiver);
        }
        catch(Exception e) {
        }

    }
    /**
     * Set by CommentLoader's onReady callback. Until then, showComment refuses to open the panel.
     */
    private boolean isCollected=false;
    /**
     * Resets the screen for a new song: the adapter gets the song, times read 00:00, playback is
     * stopped through SongPlaybackController, and the bar goes back to 0 of 100 unless a drag is
     * in progress. It then blurs the ad image or the default cover and reloads the comment data.
     */
    private void refreshSongUi() {
        if(playingSong!= null){
            contentAdapter.updateSong(playingSong);
            currentTimeText.setText("00:00");
            SongPlaybackController.stopPlayback(activity,false);
            totalTimeText.setText("00:00");
            if (!isSeeking) {
                seekBar.setMax(100);
                seekBar.setProgress(0);
            }
            File file = MusicAdFileLookup.getAdFile(this.mContext, playingSong.getId());
            if (file == null) {
                coverLoader.blurBitmap(BitmapUtils.decodeResource(activity,R.drawable.default_box));
            } else {
                coverLoader.blurBitmap(BitmapUtils.decodeFile(file.getAbsolutePath()));
            }
            loadCommentCounts();
        }
    }

    /**
     * Needs a non-null playingSong, which refreshSongUi checks before calling it. The local songId
     * captures the id at call time, so the CountIdPair posted later carries the song the count was
     * loaded for.
     */
    public void loadCommentCounts(){
        String catId=playingSong.getCatid();
        String songId=playingSong.getId();
        CommentLoader.load(activity, catId, songId, commentLayout, new CommentLoader.CommentLoadCallback() {
                    @Override
                    public void onReady(boolean isC) {
                        isCollected=isC;
                    }

                    @Override
                    public void onTotal(long total) {
                        // The total is posted with the song id so other screens can update their
                        // count. Comment loading is allowed only when no purchase is pending.
                        EventBus.getDefault().post(new CountIdPair(total,songId));
                        commentLayout.setCanLoad(MyApp.product == null);
                    }
        });

    }

}
