/*
 * Profile section that shows up to three album items and up to three song items for one person,
 * with "more" buttons opening the full lists. setData trims both lists, toggles the sub-sections
 * and starts an asynchronous local-file check whose reply on mHandler refreshes song download
 * states. A broadcast receiver updates a song's status on download or delete broadcasts, and is
 * registered at construction, unregistered on detach and registered again on attach. The
 * setVisibility override keeps the view hidden until setData has found items.
 */
package com.evtetro.dygq.ui.zhengren;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZrContentlistActivity;
import com.evtetro.dygq.adapter.search.SearchBigListAdapter;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.RankView;

import java.util.ArrayList;

public class ZhengSongView extends LinearLayout {

    Context mContext;

    View albumlayout;
    View more_album;
    View songlayout;
    View more_song;
    NoScrollListView albumListView;
    RecyclerView songListView;
    SearchBigListAdapter mAlbumAdapter;
    SongV1Adapter mSongAdapter;
    ArrayList<ContentBean> mAlbumList;
    ArrayList<ContentBean> mSongList;

    View line_album;
    String zhengrenid;
    /**
     * Shared by both "more" buttons; fast repeated clicks are dropped, and zhengrenid comes from
     * the last setData, so it is null before data arrives.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (CommonUtil.isFastClick())
                return;
            switch (view.getId()) {
                case R.id.more_album:
                    ZrContentlistActivity.start(getContext(), "48", zhengrenid);
                    break;
                case R.id.more_song:
                    ZrContentlistActivity.start(getContext(), "12", zhengrenid);
                    break;
            }
        }
    };
    /**
     * Stores any dialog the song adapter reports in the hosting activity's currentDialog; the cast
     * requires this view's context to be a BaseActivity.
     */
    private RankView.OnDialogListener mDialogListener = new RankView.OnDialogListener() {
        @Override
        public void onDialog(final AlertDialog dialog) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            baseActivity.currentDialog = dialog;
        }
    };

    public ZhengSongView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The inflated layout becomes the single child, and setVisibility(GONE) passes through the
        // override, so the view starts hidden.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_zhengren_song, null);
        intiView(layout);
        addView(layout);
        setVisibility(View.GONE);
    }

    private void intiView(View layout) {
        albumlayout = layout.findViewById(R.id.albumlayout);
        songlayout = layout.findViewById(R.id.songlayout);
        more_album = layout.findViewById(R.id.more_album);
        more_song = layout.findViewById(R.id.more_song);
        more_album.setOnClickListener(mOnClickListener);
        more_song.setOnClickListener(mOnClickListener);
        line_album = layout.findViewById(R.id.line_album);
        albumListView = (NoScrollListView) layout.findViewById(R.id.list_album);
        songListView = (RecyclerView) layout.findViewById(R.id.list_song);
        songListView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAlbumAdapter = new SearchBigListAdapter(getContext(), null, false);
        mSongAdapter = new SongV1Adapter(CommonUtil.findBaseActivity(getContext()), mDialogListener);
        albumListView.setAdapter(mAlbumAdapter);
        songListView.setAdapter(mSongAdapter);
        // registeBrocast has no guard of its own, so it is called unconditionally only here at
        // construction; later calls must check isRegistered first.
        registeBrocast();
    }


    boolean isRegistered = false;

    private void registeBrocast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DELETE_LOCAL");
        filter.addAction("DOWNLOAD_SUCCESS");
        mContext.registerReceiver(receiver, filter);
        isRegistered = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag prevents registering the same receiver twice when the view is attached after
        // construction.
        if (!isRegistered) {
            registeBrocast();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag after unregistering lets a reattach register again, and the check
        // avoids unregistering a receiver that is not registered.
        if (isRegistered) {
            mContext.unregisterReceiver(receiver);
            isRegistered = false;
        }
    }

    //广播接收器
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DELETE_LOCAL":
                    updateDownloadState(intent, false);
                    break;
                case "DOWNLOAD_SUCCESS":
                    updateDownloadState(intent, true);
                    break;
            }
        }
    };

    private void updateDownloadState(Intent intent, boolean isDownload) {
        String actionmodelid = intent.getStringExtra("modelid");
        String actionid = intent.getStringExtra("id");
        // Both extras must be valid strings, and only model id "12" is handled, the same id passed
        // to the local-file check for songs. Only the first song with a matching id changes: a
        // download sets status 3, a delete sets 0, then the list is redrawn.
        if (CommonUtil.isValidString(actionmodelid) && CommonUtil.isValidString(actionid)) {
            if (mSongList != null && actionmodelid.equals("12")) {
                for (int i = 0; i < mSongList.size(); i++) {
                    if (mSongList.get(i).getId().equals(actionid)) {
                        mSongList.get(i).setDownload_status(isDownload ? 3 : 0);
                        mSongAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            }
        }
    }

    boolean isData = false;

    public void setData(String id, ArrayList<ContentBean> albumList, ArrayList<ContentBean> songList) {
        zhengrenid = id;
        // isData is reset on each call so the view's visibility depends only on the lists passed
        // this time.
        isData = false;
        if (albumList != null && albumList.size() > 0) {
            albumlayout.setVisibility(View.VISIBLE);
            isData = true;
            // For example, four albums become a new list of the first three with the more button
            // shown; three or fewer are used as passed in and the button is hidden.
            if (albumList.size() > 3) {
                mAlbumList = new ArrayList<ContentBean>();
                for (int i = 0; i < 3; i++) {
                    mAlbumList.add(albumList.get(i));
                }
                more_album.setVisibility(View.VISIBLE);
            } else {
                mAlbumList = albumList;
                more_album.setVisibility(View.GONE);
            }
        } else {
            albumlayout.setVisibility(View.GONE);
            mAlbumList = new ArrayList<ContentBean>();
        }
        mAlbumAdapter.notifyDataSetChanged(mAlbumList);

        boolean line_doing = false;
        if (songList != null && songList.size() > 0) {
            songlayout.setVisibility(View.VISIBLE);
            // Only the song section sets line_doing, so the album divider shows just when songs
            // exist.
            line_doing = isData = true;
            if (songList.size() > 3) {
                mSongList = new ArrayList<ContentBean>();
                for (int i = 0; i < 3; i++) {
                    mSongList.add(songList.get(i));
                }
                more_song.setVisibility(View.VISIBLE);
            } else {
                mSongList = songList;
                more_song.setVisibility(View.GONE);
            }
        } else {
            songlayout.setVisibility(View.GONE);
            mSongList = new ArrayList<ContentBean>();
        }
        mSongAdapter.setNewData(mSongList);
        DownloadHelper.checkLocalFilesAsync(mContext, "12", mSongList, 2, mHandler);

        setVisibility(isData ? VISIBLE : View.GONE);
        line_album.setVisibility(line_doing ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the checkLocalFilesAsync reply; mSongList is read when the message arrives, so the
     * list from the latest setData is the one refreshed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DownloadHelper.refreshQuickAdapterList(msg, mSongList, mSongAdapter);
        }
    };

    @Override
    public void setVisibility(int visibility) {
        // Showing is allowed only while isData is true; any other request, or VISIBLE without
        // data, becomes GONE.
        super.setVisibility(visibility == VISIBLE && isData ? VISIBLE : View.GONE);
    }
}
