/*
 * Lists alternative recordings of a song with an index, title, performer, a score marker and a
 * downloaded marker, and starts playback of the tapped entry. A tap first goes through
 * SongPlaybackController.checkLockState with an OpenSongCallback; only the callback's onFree path
 * builds a SongBean from the entry's id, title and duration and plays it. Marker visibility is
 * worked out on each bind, including a download status lookup per row.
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
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.moudle.music.callback.OpenSongCallback;

public class OtherVersionSongAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    private final BaseActivity activity;


    public OtherVersionSongAdapter(BaseActivity activity) {
        super(R.layout.adapter_music_box_other_version_song);
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ContentBean contentBean = getData().get(i);
                // Playback happens only inside onFree, so nothing plays until the lock check
                // reports this entry as free.
                SongPlaybackController.checkLockState(activity, contentBean.getId(), new OpenSongCallback(activity, contentBean.getId()) {
                    @Override
                    public void onFree(boolean isDownloaded) {
                        SongPlaybackController.playSong(activity, new SongBean(contentBean.getId(), contentBean.getTitle(), contentBean.getDuration()), false);
                    }
                });
            }
        });
    }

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
        baseViewHolder.setText(R.id.position, formatIndex(position));
        baseViewHolder.setText(R.id.title, contentBean.getTitle());
        baseViewHolder.setText(R.id.artist, CommonUtil.isValidString(contentBean.getZhengren()) ? contentBean.getZhengren() : "未知");
        // The score marker depends on chartid being a valid string and not "0", so an empty
        // chartid and "0" are treated alike.
        baseViewHolder.setGone(R.id.score, CommonUtil.isValidString(contentBean.getChartid()) && !"0".equals(contentBean.getChartid()));
        // Queries DownloadDao with the entry id and "12" on every bind and compares the result
        // with status 3 to set the marker.
        baseViewHolder.setGone(R.id.isdownload, DownloadDao.getStatus(activity, contentBean.getId(), "12") == 3);
    }
}
