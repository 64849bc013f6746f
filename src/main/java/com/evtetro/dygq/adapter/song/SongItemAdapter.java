/*
 * ListView adapter on top of BeanListAdapter that shows ContentBean songs with a rank index,
 * artist, status marker and downloaded marker. Taps go three ways: album mode, score-list mode
 * when scoreList is set, or plain mode. It uses the context and beans fields kept by
 * BeanListAdapter. updateBeans and notifyDataSetChanged(ArrayList) replace the list on the UI
 * thread, so the context has to be an Activity. In album mode, row positions in beans index into
 * allSongs for playback.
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
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

import java.util.ArrayList;

public class SongItemAdapter extends BeanListAdapter<ContentBean>{

    String modelId;
    SonglistBean scoreList;
    RankView.OnDialogListener dialogListener;
    boolean albumMode;

    ArrayList<ContentBean> allSongs;
    String albumTitle;
    String albumThumb;
    String albumId;
    String albumUrl;

    public static String formatIndex(int position){
        if(position+1<10){
            return "0"+String.valueOf(position+1)+".";
        }else {
            return String.valueOf(position+1)+".";
        }
    }

    /**
     * Plain mode with no dialog listener and albumMode left false.
     */
    public SongItemAdapter(Context con, ArrayList<ContentBean> songs){
        super(con, songs);
    }

    /**
     * Swaps the displayed songs and the score list in one UI-thread step, so after the refresh
     * rows follow score-list mode when rawScoreList is non-null and plain mode when it is null.
     */
    public void updateBeans(final SonglistBean rawScoreList,final ArrayList<ContentBean> newSongs){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beans=newSongs;
                scoreList=rawScoreList;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return beans!=null?beans.size():0;
    }

    @Override
    public Object getItem(int position) {
        return beans!=null?beans.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_song,null);
            SongItemHolder holder=new SongItemHolder();
            holder.indexView=(TextView)convertView.findViewById(R.id.index);
            holder.titleView=(TextView)convertView.findViewById(R.id.title);
            holder.artistView=(TextView)convertView.findViewById(R.id.artist);
            holder.todoButton=(ImageView)convertView.findViewById(R.id.todo);
            holder.statusView=(TextView)convertView.findViewById(R.id.status);
            holder.downloadedView=convertView.findViewById(R.id.is_downloaded);
            convertView.setTag(holder);
        }
        SongItemHolder holder=(SongItemHolder) convertView.getTag();
        final ContentBean songBean=beans.get(position);
        // Invalid entries clear every field and both click listeners, because a recycled view
        // would otherwise keep the text and click targets of the row it last showed.
        if(songBean==null || !CommonUtil.isValidString(songBean.getTitle())){
            holder.titleView.setText("");
            holder.indexView.setText("");
            holder.artistView.setText("");
            holder.statusView.setVisibility(View.GONE);
            holder.downloadedView.setVisibility(View.GONE);
            holder.todoButton.setOnClickListener(null);
            convertView.setOnClickListener(null);
            return convertView;
        }
        holder.titleView.setText(songBean.getTitle());
        holder.indexView.setText(formatIndex(position));
        holder.artistView.setText(CommonUtil.isValidString(songBean.getZhengren()) ? songBean.getZhengren() : "未知");
        // The status marker shows only when status is exactly "1".
        holder.statusView.setVisibility(CommonUtil.isValidString(songBean.getStatus()) && songBean.getStatus().equals("1") ? View.VISIBLE : View.GONE);
        if(position==0||position==1||position==2){//前三名
            holder.indexView.setSelected(true);
        }else {
            holder.indexView.setSelected(false);
        }
        holder.todoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoScoreDialog doScoreDialog;
                // Album mode passes allSongs with the album metadata and opens with showfromRank;
                // otherwise a null scoreList gives the short plain dialog, and a set one gives the
                // full score-list dialog.
                if(albumMode) {
                    doScoreDialog = new DoScoreDialog(((BaseActivity)context), "46", songBean,null,null,allSongs,albumTitle,albumThumb,albumUrl, dialogListener, null);
                    doScoreDialog.showfromRank();
                }else if(scoreList==null){
                    doScoreDialog = new DoScoreDialog(((BaseActivity) context), "12", songBean, dialogListener);
                    doScoreDialog.show();
                }else {
                    doScoreDialog = new DoScoreDialog(((BaseActivity) context), modelId, songBean, scoreList.getId(), scoreList.getUid(), scoreList.getLists(), scoreList.getTitle(), scoreList.getThumb(),null, dialogListener,null);
                    doScoreDialog.show();
                }
            }
        });

        // Rank numbers are visible only in album mode; other modes hide the index even though its
        // text and selected state were set above.
        holder.indexView.setVisibility(albumMode?View.VISIBLE:View.GONE);
        // The final position is captured so the listener plays from the row it was bound to; each
        // rebind replaces the listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(albumMode){
                    // allSongs is indexed here, not beans, so a position has to match across both
                    // lists; notifyDataSetChanged(ArrayList) points both fields at the same list
                    // to keep them aligned.
                    if(allSongs!=null&&allSongs.size()>0){
                        SongPlaybackController.playContentList(context,allSongs,position,false,albumTitle,albumId,albumThumb,albumUrl);
                    }
                }else if(scoreList==null){
                    SongPlaybackController.playContent(context, songBean,-1);
                }else{
                    // The beans list itself is passed here, not a copy.
                    SongPlaybackController.playContentList(context,beans,position,modelId.equals("48"),scoreList.getTitle(),scoreList.getId(),scoreList.getThumb(),null);
                }
            }
        });

        holder.downloadedView.setVisibility(songBean.getDownload_status() == 3 ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Overrides BeanListAdapter's list-taking refresh: on the UI thread, allSongs and beans are
     * both set to the new list, and then the no-argument notifyDataSetChanged redraws the rows.
     */
    @Override
    public void notifyDataSetChanged(final ArrayList<ContentBean> newSongs){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allSongs=beans=newSongs;
                notifyDataSetChanged();
            }
        });
    }



    public class SongItemHolder{
        public TextView indexView;
        public TextView titleView;
        public TextView artistView;
        public ImageView todoButton;
        public TextView statusView;
        public View downloadedView;
    }

    public SongItemAdapter(Context con, ArrayList<ContentBean> songs, RankView.OnDialogListener listener){
        super(con, songs);
        this.albumMode=false;
        this.dialogListener=listener;
    }

    /**
     * Score-list mode; modelId has to be non-null because the row click calls equals on it.
     */
    public SongItemAdapter(Context con, String modelid, SonglistBean scorelist, ArrayList<ContentBean> songs, RankView.OnDialogListener listener){
        super(con, songs);
        this.albumMode=false;
        this.modelId=modelid;
        this.scoreList=scorelist;
        this.dialogListener=listener;
    }

    /**
     * songs is what the rows display, while allSongs, with the album title, thumb, id and url, is
     * what playback and the dialog use.
     */
    public SongItemAdapter(Context con, ArrayList<ContentBean> songs, RankView.OnDialogListener listener,ArrayList<ContentBean> allSongs,String albumtitle,String albumthumb,String albumid,String albumurl){
        super(con,songs);
        this.albumMode=true;
        this.dialogListener=listener;
        this.allSongs=allSongs;
        this.albumTitle=albumtitle;
        this.albumThumb=albumthumb;
        this.albumId=albumid;
        this.albumUrl=albumurl;
    }
}
