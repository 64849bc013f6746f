/*
 * Profile section that shows up to three album items and up to three score items for one person,
 * with "more" buttons that open the full lists. setData trims both lists, toggles the sub-sections
 * and starts an asynchronous local-file check whose reply on mHandler refreshes score download
 * states. A broadcast receiver, registered at construction and again on attach when needed,
 * updates a score's status on download or delete broadcasts. The setVisibility override keeps the
 * view hidden unless setData found items.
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
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.SearchBigListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.module.download.DownloadHelper;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.self.RankView;

import java.util.ArrayList;

public class ZhengScoreView extends LinearLayout {

    Context mContext;
    View albumlayout;
    View more_album;
    View scorelayout;
    View more_score;
    NoScrollListView albumListView;
    RecyclerView scoreListView;
    SearchBigListAdapter mAlbumAdapter;
    ScoreV1Adapter mScoreAdapter;
    ArrayList<ContentBean> mAlbumList;
    ArrayList<ContentBean> mScoreList;


    View line_album;
    String zhengrenid;
    /**
     * Shared by both "more" buttons; fast repeated clicks are dropped, and zhengrenid is whatever
     * the last setData stored, so it is null before any data arrives.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (CommonUtil.isFastClick())
                return;
            switch (view.getId()) {
                case R.id.more_album:
                    ZrContentlistActivity.start(getContext(), "49", zhengrenid);
                    break;
                case R.id.more_score:
                    ZrContentlistActivity.start(getContext(), "13", zhengrenid);
                    break;
            }
        }
    };
    /**
     * When the score adapter reports a dialog, it is stored in the hosting activity's
     * currentDialog; the cast requires this view's context to be a BaseActivity.
     */
    private RankView.OnDialogListener mDialogListener = new RankView.OnDialogListener() {
        @Override
        public void onDialog(final AlertDialog dialog) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            baseActivity.currentDialog = dialog;
        }
    };

    public ZhengScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is inflated without a parent and added as the single child;
        // setVisibility(GONE) goes through the override below, so the view starts hidden.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_zhengren_score, null);
        intiView(layout);
        addView(layout);
        setVisibility(View.GONE);
    }

    private void intiView(View layout) {
        albumlayout = layout.findViewById(R.id.albumlayout);
        scorelayout = layout.findViewById(R.id.scorelayout);
        more_album = layout.findViewById(R.id.more_album);
        more_score = layout.findViewById(R.id.more_score);
        more_album.setOnClickListener(mOnClickListener);
        more_score.setOnClickListener(mOnClickListener);
        line_album = layout.findViewById(R.id.line_album);
        albumListView = (NoScrollListView) layout.findViewById(R.id.list_album);
        scoreListView = (RecyclerView) layout.findViewById(R.id.list_score);
        scoreListView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAlbumAdapter = new SearchBigListAdapter(getContext(), null, true);
        BaseActivity baseActivity = CommonUtil.findBaseActivity(getContext());
        mScoreAdapter = new ScoreV1Adapter(baseActivity, mDialogListener);
        albumListView.setAdapter(mAlbumAdapter);
        scoreListView.setAdapter(mScoreAdapter);
        // Registering here means broadcasts arrive even before attachment; the isRegistered check
        // inside keeps onAttachedToWindow from registering the same receiver twice.
        registeBrocast();
    }

    boolean isRegistered = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registeBrocast();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach and clearing the flag lets a later attach register again, and
        // the flag check avoids unregistering a receiver that is not registered.
        if (isRegistered) {
            mContext.unregisterReceiver(receiver);
            isRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    private void registeBrocast() {
        if (isRegistered)
            return;
        IntentFilter filter = new IntentFilter();
        filter.addAction("DELETE_LOCAL");
        filter.addAction("DOWNLOAD_SUCCESS");
        mContext.registerReceiver(receiver, filter);
        isRegistered = true;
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
        // Both extras must be valid strings, and only model id "13" is handled, the same id passed
        // to the local-file check for scores. Only the first item with a matching id changes: a
        // download sets status 3, a delete sets 0, then the list is redrawn.
        if (CommonUtil.isValidString(actionmodelid) && CommonUtil.isValidString(actionid)) {
            if (actionmodelid.equals("13") && mScoreList != null) {
                for (int i = 0; i < mScoreList.size(); i++) {
                    if (mScoreList.get(i).getId().equals(actionid)) {
                        mScoreList.get(i).setDownload_status(isDownload ? 3 : 0);
                        mScoreAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            }
        }
    }

    boolean isData = false;

    public void setData(String id, ArrayList<ContentBean> albumList, ArrayList<ContentBean> scoreList) {
        zhengrenid = id;
        // isData is recomputed on every call, so an earlier non-empty result cannot keep the view
        // visible.
        isData = false;
        if (albumList != null && albumList.size() > 0) {
            albumlayout.setVisibility(View.VISIBLE);
            isData = true;
            // For example, five albums are copied into a new three-item list with the more button
            // shown, while two albums are used as passed in with the button hidden.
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
        if (scoreList != null && scoreList.size() > 0) {
            scorelayout.setVisibility(View.VISIBLE);
            // Only the score section sets line_doing, so the album divider appears just when
            // scores exist.
            line_doing = isData = true;
            if (scoreList.size() > 3) {
                mScoreList = new ArrayList<ContentBean>();
                for (int i = 0; i < 3; i++) {
                    mScoreList.add(scoreList.get(i));
                }
                more_score.setVisibility(View.VISIBLE);
            } else {
                mScoreList = scoreList;
                more_score.setVisibility(View.GONE);
            }
        } else {
            scorelayout.setVisibility(View.GONE);
            mScoreList = new ArrayList<ContentBean>();
        }
        mScoreAdapter.setNewData(mScoreList);
        DownloadHelper.checkLocalFilesAsync(mContext, "13", mScoreList, 2, mHandler);

        setVisibility(isData ? VISIBLE : View.GONE);
        line_album.setVisibility(line_doing ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the checkLocalFilesAsync reply; mScoreList is read when the message arrives, so the
     * list from the latest setData is the one refreshed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DownloadHelper.refreshQuickAdapterList(msg, mScoreList, mScoreAdapter);
        }
    };

    @Override
    public void setVisibility(int visibility) {
        // A request to show the view becomes GONE while isData is false, so callers cannot display
        // it before setData has found items.
        super.setVisibility(visibility == VISIBLE && isData ? VISIBLE : View.GONE);
    }
}
