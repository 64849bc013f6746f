/*
 * Binds content items into song rows whose click behaviour depends on the mode the constructor
 * sets: rank mode with a full song list and album metadata, songlist mode with a model id and a
 * SonglistBean, or plain mode with neither. getView fills each row and then sets three listeners.
 * The action icon opens a DoScoreDialog, a tap on the row starts playback through
 * SongPlaybackController, and the video icon launches TvActivity. Rank-mode playback uses
 * allSongs, while songlist mode uses the displayed beans. updateSonglist and the list-taking
 * notifyDataSetChanged replace data on the UI thread by casting the context to Activity.
 */
package com.evtetro.dygq.adapter.song;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

import java.util.ArrayList;

public class SongAdapter2 extends BeanListAdapter<ContentBean> {
    String albumTitle;
    String albumThumb;
    String albumId;
    String albumUrl;
    public String userId;
    /**
     * Songs used for rank-mode playback and the rank dialog. Set by the rank constructor and by
     * notifyDataSetChanged(list), which points it at the same list as beans.
     */
    ArrayList<ContentBean> allSongs;
    RankView.OnDialogListener dialogListener;
    /**
     * Index labels are shown unless the four-argument constructor turns them off.
     */
    boolean showNumber =true;
    /**
     * Only the constructor that takes album metadata sets this to true; it decides which dialog
     * and which playback call a click uses.
     */
    boolean rankMode = false;
    public SongAdapter2(Context context, ArrayList<ContentBean> beans) {
        super(context, beans);
    }
    /**
     * When this is non-null outside rank mode, clicks use songlist behaviour; updateSonglist can
     * set it after construction.
     */
    SonglistBean scoreList;
    String modelId;

    public static String formatIndex(int index){
        int number = index + 1;
        if(number < 10){
            return "0" + String.valueOf(number) + ".";
        } else {
            return String.valueOf(number) + ".";
        }
    }

    /**
     * Replaces the rows and the songlist together on the UI thread, so a later click sees the new
     * list's id, title and items; allSongs stays unchanged.
     */
    public void updateSonglist(final SonglistBean songlistBean, final ArrayList<ContentBean> songs){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beans = songs;
                scoreList = songlistBean;
                notifyDataSetChanged();
            }
        });
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SongAdapter2(Context context, ArrayList<ContentBean> beans, RankView.OnDialogListener listener){
        super(context, beans);
        rankMode = false;
        this.dialogListener = listener;
    }

    public SongAdapter2(Context context, ArrayList<ContentBean> beans, RankView.OnDialogListener listener, boolean isShowNumber){
        super(context, beans);
        this.showNumber = isShowNumber;
        this.rankMode = false;
        this.dialogListener = listener;
    }

    public SongAdapter2(Context context, ArrayList<ContentBean> beans, RankView.OnDialogListener listener, ArrayList<ContentBean> allsongs, String albumtitle, String albumthumb, String albumid, String albumurl){
        super(context, beans);
        this.rankMode = true;
        this.dialogListener = listener;
        this.allSongs = allsongs;
        albumTitle = albumtitle;
        albumThumb = albumthumb;
        albumId = albumid;
        albumUrl = albumurl;
    }

    public SongAdapter2(Context context, String modelid, SonglistBean songlist, ArrayList<ContentBean> beans, RankView.OnDialogListener listener){
        super(context, beans);
        this.rankMode = false;
        this.modelId = modelid;
        this.scoreList = songlist;
        this.dialogListener = listener;
    }
    @Override
    public int getCount() {
        if(beans != null){
            return beans.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(beans != null){
            return beans.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_song_new, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.indexView = (TextView)convertView.findViewById(R.id.position);
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.title);
            viewHolder.artistView = (TextView)convertView.findViewById(R.id.artist);
            viewHolder.todoView = (ImageView)convertView.findViewById(R.id.todo);
            viewHolder.videoView = (ImageView)convertView.findViewById(R.id.video);
            viewHolder.scoreView = (TextView)convertView.findViewById(R.id.score);
            viewHolder.downloadView = (ImageView)convertView.findViewById(R.id.isdownload);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder)convertView.getTag();
        final ContentBean bean = beans.get(position);
        if(bean != null && CommonUtil.isValidString(bean.getTitle())){
            viewHolder.titleView.setText(bean.getTitle());
            String indexStr = formatIndex(position);
            viewHolder.indexView.setText(indexStr);
            viewHolder.artistView.setText(
                    CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知");
            viewHolder.scoreView.setVisibility(
                    CommonUtil.parseIntSafe(bean.getChartid()) > 0 ? View.VISIBLE : View.GONE);
            viewHolder.videoView.setVisibility(
                    CommonUtil.parseIntSafe(bean.getVideoid()) > 0 ? View.VISIBLE : View.GONE);

            // The download marker shows only for status 3.
            final boolean isDownload = bean.getDownload_status() == 3;
            viewHolder.downloadView.setVisibility(isDownload ? View.VISIBLE : View.GONE);

            // In rank mode the first three index labels are marked selected and all others are
            // cleared, so a recycled view does not keep a top-three state; outside rank mode the
            // selected state is left as it is.
            if(rankMode){
                if(position == 0 || position == 1 || position ==2){
                    viewHolder.indexView.setSelected(true);
                } else {
                    viewHolder.indexView.setSelected(false);
                }
            }

            viewHolder.indexView.setVisibility(showNumber ? View.VISIBLE : View.GONE);

            // The action icon picks its dialog in order. In rank mode it passes allSongs and album
            // metadata and shows the dialog from the rank path. Otherwise, with no songlist, it
            // uses the short dialog with the fixed code "12". Otherwise it passes the model id,
            // the songlist's id, uid, items, title and thumb, and userId.
            viewHolder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(rankMode){
                        new DoScoreDialog((BaseActivity)context, "46", bean, null, null, allSongs, albumTitle, albumThumb, albumUrl, dialogListener, userId).showfromRank();
                    }
                    else if(scoreList == null){
                        new DoScoreDialog((BaseActivity) context, "12", bean,  dialogListener).show();
                    } else{
                        new DoScoreDialog((BaseActivity)context, modelId, bean, scoreList.getId(), scoreList.getUid(), scoreList.getLists(), scoreList.getTitle(), scoreList.getThumb(), null, dialogListener, userId).show();
                    }
                }
            });

            // In rank mode a row tap plays the whole allSongs list starting at this position, and
            // does nothing when that list is null or empty. Without a songlist it plays only this
            // item, with -1. With a songlist it plays the displayed beans from this position,
            // passing true only when modelId equals "48".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(rankMode){
                        if(allSongs != null && allSongs.size() > 0){
                            SongPlaybackController.playContentList(context, allSongs, position, false, albumTitle, albumId, albumThumb, albumUrl);
                        }
                    } else {
                        if(scoreList == null){
                            SongPlaybackController.playContent(context, bean, -1);
                        } else {
                            SongPlaybackController.playContentList(context, beans, position, modelId.equals("48"), scoreList.getTitle(), scoreList.getId(), scoreList.getThumb(), null);
                        }
                    }
                }
            });

            // Opens the video for this row's item by its video id.
            viewHolder.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TvActivity.launch(context, bean.getVideoid());
                }
            });

        }
        return convertView;
    }

    /**
     * Replaces the rows from any thread: on the UI thread, beans and allSongs are pointed at the
     * same new list before the plain notifyDataSetChanged redraws.
     */
    @Override
    public void notifyDataSetChanged(final ArrayList<ContentBean> beans) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allSongs = SongAdapter2.this.beans = beans;
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder{
        public TextView indexView;
        public TextView titleView;
        public TextView artistView;
        public TextView scoreView;
        public ImageView todoView;
        public ImageView videoView;
        public ImageView downloadView;
    }
}
