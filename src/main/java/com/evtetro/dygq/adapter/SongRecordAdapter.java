/*
 * Renders SongBean records in a BaseQuickAdapter that starts with an empty list. Each bound row
 * shows a title, an artist, and score and video badges that depend on positive chart and video
 * ids. The action icon opens a DoScoreDialog that carries a snapshot of every loaded song, and the
 * video badge launches TvActivity with the song's video id.
 */
package com.evtetro.dygq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

import java.util.ArrayList;

public class SongRecordAdapter extends BaseQuickAdapter<SongBean, BaseViewHolder> {
    Context context;
    RankView.OnDialogListener dialogListener;

    public SongRecordAdapter(Context context,RankView.OnDialogListener dialogListener) {
        super(R.layout.adapter_song_v1, new ArrayList<>());
        this.context = context;
        this.dialogListener = dialogListener;
    }

    /**
     * Builds a new list from getData when the icon is tapped, keeping only the id, title and
     * duration of each song. The dialog therefore sees the adapter's contents as they are at that
     * moment.
     */
    private ArrayList<ContentBean> buildContentList() {
        ArrayList<ContentBean> contentBeans = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            SongBean songBean = getData().get(i);
            contentBeans.add(new ContentBean(songBean.getId(), songBean.getTitle(), songBean.getDuration()));
        }
        return contentBeans;
    }


    /**
     * Turns a zero-based index into a one-based label padded to two digits: 0 gives "01.", 8 gives
     * "09.", 9 gives "10." and 99 gives "100.".
     */
    public static String formatIndex(int index) {
        index++;
        String i;
        if (index < 10) {
            i = "0" + index + ".";
        } else {
            i = index + ".";
        }
        return i;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SongBean songBean) {
        // The holder is local to this call and is not kept between binds; it only groups the view
        // lookups.
        SongRecordHolder holder = new SongRecordHolder();
        holder.titleView = (TextView) baseViewHolder.getView(R.id.title);
        holder.artistView = (TextView) baseViewHolder.getView(R.id.artist);
        holder.todoView = (ImageView) baseViewHolder.getView(R.id.todo);
        holder.scoreView = (TextView) baseViewHolder.getView(R.id.score);
        holder.videoView = (TextView) baseViewHolder.getView(R.id.video);

        if (songBean != null && CommonUtil.isValidString(songBean.getTitle())) {
            holder.titleView.setText(songBean.getTitle());
            String artist = songBean.getZhengren();
            // A missing or invalid artist shows the fixed placeholder text 未知艺术家.
            holder.artistView.setText(CommonUtil.isValidString(artist) ? artist : "未知艺术家");
            holder.scoreView.setVisibility(CommonUtil.parseIntSafe(songBean.getChartid()) > 0 ? View.VISIBLE : View.GONE);
            holder.videoView.setVisibility(CommonUtil.parseIntSafe(songBean.getVideoid()) > 0 ? View.VISIBLE : View.GONE);

            holder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog's bean carries the video id as jiemuid and the chart id as
                    // qupuid. It is shown with code "46", the label 最近播放 and the full list from
                    // buildContentList.
                    ContentBean contentBean = new ContentBean(songBean.getId(), songBean.getTitle(), songBean.getDuration());
                    contentBean.setJiemuid(songBean.getVideoid());
                    contentBean.setQupuid(songBean.getChartid());
                    DoScoreDialog dialog = new DoScoreDialog((BaseActivity) context, "46", contentBean, null, null, buildContentList(), "最近播放", null, null,dialogListener, null);
                    dialog.showfromRecord();
                }
            });

            holder.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TvActivity.launch(context,songBean.getVideoid());
                }
            });

            baseViewHolder.setGone(R.id.isdownload,songBean.getDownload_status()==3);
            // Must run after the score and video visibilities are set above, because the info flag
            // is read back from them and is true when either badge is visible. The isdownload flag
            // is true only when download_status is 3.
            baseViewHolder.setGone(R.id.info,baseViewHolder.getView(R.id.video).getVisibility()==View.VISIBLE||baseViewHolder.getView(R.id.score).getVisibility()==View.VISIBLE);
        }

    }

    public class SongRecordHolder {
        public TextView titleView;
        public TextView artistView;
        public ImageView todoView;
        public TextView scoreView;
        public TextView videoView;
    }

}
