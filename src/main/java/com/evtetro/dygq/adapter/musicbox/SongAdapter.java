/*
 * Lists songs with a two-digit index, title, divider and score marker, and plays the tapped song
 * once its lock state allows. Clicks go through SongPlaybackController.checkLockState with an
 * OpenSongCallback; playback starts only from that callback's onFree, with a SongBean built from
 * the entry's id, title and duration and false as the last flag.
 */
package com.evtetro.dygq.adapter.musicbox;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.moudle.music.callback.OpenSongCallback;

public class SongAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private final BaseActivity activity;


    public SongAdapter(BaseActivity activity) {
        super(R.layout.adapter_music_box_song);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean contentBean = getData().get(i);
                SongPlaybackController.checkLockState(activity, contentBean.getId(), new OpenSongCallback(activity, contentBean.getId()) {
                    @Override
                    public void onFree(boolean isDownloaded) {
                        SongPlaybackController.playSong(activity, new SongBean(contentBean.getId(), contentBean.getTitle(), contentBean.getDuration()), false);
                    }
                });
            }
        });
    }

    /**
     * Turns a zero-based position into a one-based label padded to two digits: 0 gives "01.", 12
     * gives "13.".
     */
    public static String formatIndex(int position) {
        int num = position + 1;
        if (num < 10) {
            return "0" + num + ".";
        } else {
            return String.valueOf(num) + ".";
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean contentBean) {
        int position = baseViewHolder.getBindingAdapterPosition();
        baseViewHolder.setText(R.id.index_num, formatIndex(position));
        baseViewHolder.setText(R.id.title, contentBean.getTitle());
        // Divider visibility depends on whether the row is the last in the current data.
        baseViewHolder.setGone(R.id.line, position + 1 != getData().size());
        // parseIntSafe turns qupuid into a number and the marker depends on it being above 0, so a
        // qupuid of "25" and one of "0" set the marker differently.
        baseViewHolder.setGone(R.id.has_score, CommonUtil.parseIntSafe(contentBean.getQupuid()) > 0);
    }
}
