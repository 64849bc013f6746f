/*
 * Shows the app's shared playlist as a scrollable list and marks which song is current and whether
 * it is playing or paused. initView binds MyApp.playlist to a BaseQuickAdapter, sizes the list
 * from the song count and scrolls to MyApp.currentSong. Each row asks itemView for its look,
 * comparing the row's song id with cSong and reading cState. show(song, playing), updateSong and
 * updateState change cSong or cState and refresh the adapter. Tapping a row runs a lock check
 * before marking the song current and handing it to MusicService.
 */
package com.evtetro.dygq.ui.self.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.moudle.music.callback.OpenSongCallback;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicListDialog extends BaseActionDialog implements Serializable {
    public static final int STATE_UNPLAY = 0;//未播放
    public static final int STATE_PLAYING = 1;//正在播放
    public static final int STATE_PLAYPAUSE = 2;//暂停播放

    BaseActivity context;

    TextView mTitleView;
    RecyclerView mListView;

    /**
     * The song that was current before the last change made by updateSong.
     */
    SongBean pSong;
    /**
     * The song drawn as current; rows are matched to it by id, not by object identity.
     */
    SongBean cSong;
    ArrayList<SongBean> mPrograms = new ArrayList<SongBean>();

    MusicListAdapter mAdapter;
    View closeLayout;
    /**
     * True means the current song is drawn as playing, false as paused.
     */
    boolean cState = false;

    /**
     * Row adapter: convert sets the title and duration, then lets the enclosing dialog decide the
     * play marker and the title colour.
     */
    class MusicListAdapter extends BaseQuickAdapter<SongBean, BaseViewHolder> {
        public Context mContext;

        public MusicListAdapter(Context mContext) {
            super(R.layout.item_music);
            this.mContext = mContext;
        }

        ArrayList<SongBean> beans;

        /**
         * Refreshes every row, so each convert call re-reads cSong and cState.
         */
        public void notifyDataSetChanged(ArrayList<SongBean> beans) {
            this.beans = beans;
            super.notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final SongBean song) {
            helper.setText(R.id.title, song.getTitle());
            helper.setText(R.id.duration, song.getDuration());
            TextView title = helper.getView(R.id.title);
            TextView playImg = helper.getView(R.id.playimg);
            TextView duration = helper.getView(R.id.duration);
            LinearLayout textLayout = helper.getView(R.id.item_music);
            title.setText(song.getTitle());
            duration.setText(song.getDuration());
            MusicListDialog.this.itemView(title, playImg, duration, song);
            textLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap only takes effect in onFree of the OpenSongCallback passed to
                    // checkLockState; there the row is marked current before playback starts, so
                    // the list shows the change at once.
                    SongPlaybackController.checkLockState(context, song.getId(), new OpenSongCallback(context, song.getId()) {
                        @Override
                        public void onFree(boolean isFree) {
                            MusicListDialog.this.updateSong(song);
                            MusicService.playSong(MusicListDialog.this.context, song);
                        }
                    });
                }
            });
        }
    }

    /**
     * Linear search by id that returns the first matching index, or -1 for a null song, a null
     * list or no match; with ids A, B, C, a song with id B gives 1.
     */
    public int position(final SongBean program) {
        if (program == null || mPrograms == null) {
            return -1;
        }
        for (int i = 0; i < mPrograms.size(); i++) {
            if (mPrograms.get(i).getId().equals(program.getId())) {
                return i;
            }
        }
        return -1;
    }

    public MusicListDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
    }

    private void initView() {
        mListView = (RecyclerView) findViewById(R.id.listview);
        mTitleView = (TextView) findViewById(R.id.title);
        mTitleView.setText(CommonUtil.isValidString(MyApp.albumTitle) ? MyApp.albumTitle : "列表(1)");

        closeLayout = findViewById(R.id.close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The field now refers to the shared MyApp.playlist object itself, replacing the empty
        // list created with the field.
        this.mPrograms = MyApp.playlist;

        mAdapter = new MusicListAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(manager);
        mListView.setHasFixedSize(true);
        mListView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.bindToRecyclerView(mListView);
        mListView.setAdapter(mAdapter);
        mAdapter.setNewData(mPrograms);
        RelativeLayout.LayoutParams lp = null;
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.headlayout);
        // Passes a height of one p50 header plus one p70 per song; with 4 songs that is p50 + 4 ×
        // p70, and with a null playlist it is just p50.
        limitHeight(context.getResources().getDimensionPixelOffset(R.dimen.p50) + context.getResources().getDimensionPixelOffset(R.dimen.p70) * (mPrograms != null ? mPrograms.size() : 0));
        mListView.setLayoutParams(lp);
        // p stays 0 when the current song is not in the list, so the list then scrolls to the top.
        int p = 0;
        // Scroll to the song currently playing, if any
        if (mPrograms != null && !mPrograms.isEmpty() && MyApp.currentSong != null) {
            for (int i = 0; i < mPrograms.size(); i++) {
                if (mPrograms.get(i).getId().equals(MyApp.currentSong.getId())) {
                    p = i;
                    break;
                }
            }
            mListView.scrollToPosition(p);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_musiclist);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public void show(SongBean cProgram, boolean cstate) {
        // cState is set before showing so the first binding already draws the right state;
        // super.show must come before updateSong because the first show runs onCreate, which
        // creates mAdapter.
        this.cState = cstate;
        super.show();
        updateSong(cProgram);
    }

    /**
     * Refreshes only when the current song really changes, compared by id; passing the same song
     * twice leaves the list as it is. The song must be non-null because its id is read.
     */
    public void updateSong(SongBean song) {
        if (cSong == null || !song.getId().equals(cSong.getId())) {
            pSong = cSong;
            cSong = song;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes only on a real switch between playing and paused, then records the new state; for
     * example, with cState false, calling updateState(true) twice refreshes once.
     */
    public void updateState(boolean state) {
        if (state != cState) {
            mAdapter.notifyDataSetChanged(mPrograms);
        }
        cState = state;
    }

    /**
     * A row whose id matches cSong is drawn as PLAYING when cState is true and as PLAYPAUSE
     * otherwise; every other row is UNPLAY.
     */
    public void itemView(TextView title, TextView playimg, TextView duration, SongBean song) {
        if (cSong != null && cSong.getId().equals(song.getId())) {
            if (cState) {
                itemView(title, playimg, duration, STATE_PLAYING);
            } else {
                itemView(title, playimg, duration, STATE_PLAYPAUSE);
            }
        } else
            itemView(title, playimg, duration, STATE_UNPLAY);
    }

    /**
     * UNPLAY shows the duration and hides the marker. The other two states hide the duration and
     * show a marker; the playing state also runs a frame animation and uses its own title colour.
     * Any other value leaves the views unchanged.
     */
    public void itemView(TextView title, TextView playimg, TextView duration, int state) {
        switch (state) {
            case STATE_UNPLAY:
                playimg.setBackgroundResource(R.color.translate);
                playimg.setVisibility(View.GONE);
                duration.setVisibility(View.VISIBLE);
                title.setTextColor(Color.parseColor("#666666"));
                break;
            case STATE_PLAYING:
                playimg.setBackgroundResource(R.drawable.mr);
                AnimationDrawable anim = (AnimationDrawable) playimg.getBackground();
                if (anim != null) {
                    // Calling stop before start restarts the animation from its first frame each
                    // time the row is bound.
                    anim.stop();
                    anim.start();
                }
                playimg.setVisibility(View.VISIBLE);
                duration.setVisibility(View.GONE);
                title.setTextColor(Color.parseColor("#A21F24"));
                break;
            case STATE_PLAYPAUSE:
                playimg.setBackgroundResource(R.drawable.m1);
                playimg.setVisibility(View.VISIBLE);
                duration.setVisibility(View.GONE);
                title.setTextColor(Color.parseColor("#666666"));
                break;
            default:
                break;
        }
    }
}
