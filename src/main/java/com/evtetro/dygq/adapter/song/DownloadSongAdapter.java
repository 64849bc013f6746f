/*
 * Shows downloaded songs in a list by keeping two parallel lists: the download records and the
 * song beans parsed from each record's stored JSON. The constructor and refreshData set both lists
 * together, and toSongBeans keeps the order one-to-one, so a row position indexes the same song in
 * each list. getView fills a row from the parsed song. The action icon passes the matching record,
 * with the dialog listener, to a score download dialog. The context is cast to Activity for
 * refreshData and to BaseActivity for the dialog, so it must be both.
 */
package com.evtetro.dygq.adapter.song;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.module.download.DownloadDao;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDownloadDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DownloadSongAdapter extends BaseAdapter {
    /**
     * Raw download records, kept parallel to songs; the dialog reads from this list by row
     * position.
     */
    ArrayList<DownloadDao.DownloadRecord> downloadItems;
    RankView.OnDialogListener dialogListener;

    public static String formatIndex(int index){
        int number = index + 1;
        if(number < 10){
            return "0" + String.valueOf(number) + ".";
        } else {
            return String.valueOf(number) + ".";
        }
    }

    /**
     * Parses each record's data JSON into a SongBean with Gson, in the records' order, so index i
     * of the result matches record i; a new Gson is built for each record.
     */
    private ArrayList<SongBean> toSongBeans(ArrayList<DownloadDao.DownloadRecord> datas) {
        ArrayList<SongBean> songs = new ArrayList<SongBean>();
        for(DownloadDao.DownloadRecord data : datas){
            LogUtils.log("data:" + data.getId() + data.getSingleSize());
            songs.add(new Gson().fromJson(data.getDataJson(), SongBean.class));
        }
        return songs;
    }

    /**
     * Swaps in a new record list on the UI thread, so callers on other threads can use it. songs
     * and downloadItems are replaced together before the list is told to redraw, which keeps the
     * two lists aligned.
     */
    public void refreshData(final ArrayList<DownloadDao.DownloadRecord> data){
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                songs = toSongBeans(data);
                downloadItems = data;
                DownloadSongAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public DownloadSongAdapter(Context context, ArrayList<DownloadDao.DownloadRecord> datas, RankView.OnDialogListener dialogListener) {
        this.context = context;
        this.songs = toSongBeans(datas);
        this.dialogListener = dialogListener;
        downloadItems = datas;
    }
    Context context;

    /**
     * Parsed songs shown by the rows. getCount and getItem read this list, so getItem returns a
     * SongBean rather than a download record.
     */
    ArrayList<SongBean> songs;

    @Override
    public int getCount() {
        // A null song list reports zero rows instead of failing.
        if(songs != null){
            return songs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(songs != null){
            return songs.get(position);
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
        final SongBean bean = songs.get(position);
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

            // Every row here is a downloaded song, so the downloaded marker is always shown.
            viewHolder.downloadView.setVisibility(View.VISIBLE);

            // The listener is set again on each bind so a recycled row opens the dialog for its
            // current position, using the record in downloadItems at that same index.
            viewHolder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DoScoreDownloadDialog((BaseActivity)DownloadSongAdapter.this.context, downloadItems.get(position), position,dialogListener).show();
                }
            });

        }
        return convertView;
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
