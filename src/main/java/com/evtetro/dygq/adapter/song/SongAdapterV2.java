package com.evtetro.dygq.adapter.song;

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
import com.evtetro.dygq.bean.gson.song.list.SonglistBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;

import java.util.ArrayList;
import java.util.List;

public class SongAdapterV2 extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    private Context context;
    String modelId;
    SonglistBean scoreList;
    RankView.OnDialogListener dialogListener;
    boolean albumMode;
    ArrayList<ContentBean> albumSongs;

    String albumTitle;
    String albumThumb;
    String albumId;
    String albumUrl;

    /**
     * Plain mode with no dialog listener, so dialogs opened from these rows get a null listener.
     */
    public SongAdapterV2(Context con){
        super(R.layout.item_song_new);
        this.context=con;
        initItemClick();
    }

    public static String formatIndex(int position){
        if(position+1<10){
            return "0"+String.valueOf(position+1)+".";
        }else {
            return String.valueOf(position+1)+".";
        }
    }
    /**
     * The listener reads albumMode, scoreList and the adapter data at tap time, so a tap follows
     * the adapter's current state.
     */
    private void initItemClick(){
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(albumMode){
                    // In album mode the tapped position indexes albumSongs rather than the
                    // displayed data, so the two lists need the same order; a null or empty album
                    // list makes the tap do nothing.
                    if(albumSongs!=null&&albumSongs.size()>0){
                        SongPlaybackController.playContentList(context,albumSongs,position,false,albumTitle,albumId,albumThumb,albumUrl);
                    }
                }else if(scoreList==null){
                    SongPlaybackController.playContent(context, getData().get(position),-1);
                }else{
                    // The data is copied into a new ArrayList before being handed off; modelId has
                    // to be non-null here because equals is called on it, and the score-list
                    // constructor is the one that sets it.
                    List<ContentBean> templist=getData();
                    SongPlaybackController.playContentList(context,new ArrayList<>(templist),position,modelId.equals("48"),scoreList.getTitle(),scoreList.getId(),scoreList.getThumb(),null);
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContentBean songBean) {
        fillItem(holder,songBean);
    }

    //item值填充
    public void fillItem(BaseViewHolder holder , final ContentBean contentBean){
        // A new SongViewHolder is built on every bind, only to group the views fetched through
        // BaseViewHolder.
        SongViewHolder viewHolder=new SongViewHolder();
        viewHolder.positionView=holder.getView(R.id.position);
        viewHolder.titleView=holder.getView(R.id.title);
        viewHolder.artistView=holder.getView(R.id.artist);
        viewHolder.todoButton=holder.getView(R.id.todo);
        viewHolder.videoButton=holder.getView(R.id.video);
        viewHolder.scoreView=holder.getView(R.id.score);
        viewHolder.downloadIcon=holder.getView(R.id.isdownload);
        viewHolder.positionView.setVisibility(View.GONE);
        final ContentBean item=contentBean;
        // Null or untitled entries are left unbound; positionView has already been hidden above.
        if(item==null || !CommonUtil.isValidString(item.getTitle())){
            return;
        }
        viewHolder.titleView.setText(item.getTitle());
        // The index text is set from the holder's adapter position, though positionView ends up
        // hidden on every path through this method.
        String position=formatIndex(holder.getAdapterPosition());
        viewHolder.positionView.setText(position);
        viewHolder.artistView.setText(CommonUtil.isValidString(item.getZhengren()) ? item.getZhengren() : "未知");
        // chartid and videoid are strings parsed with parseIntSafe, and only a positive value
        // shows the score badge or the video button; the video button uses INVISIBLE, so its space
        // in the row is kept.
        viewHolder.scoreView.setVisibility(CommonUtil.parseIntSafe(item.getChartid())>0?View.VISIBLE:View.GONE);
        viewHolder.videoButton.setVisibility(CommonUtil.parseIntSafe(item.getVideoid())>0?View.VISIBLE:View.INVISIBLE);

        // A download_status of 3 is the only value that shows the downloaded icon.
        boolean isDownloaded=item.getDownload_status()==3;
        viewHolder.downloadIcon.setVisibility(isDownloaded?View.VISIBLE:View.GONE);

        viewHolder.todoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoScoreDialog doScoreDialog;
                // Album mode gives the dialog the album list and metadata and opens it with
                // showfromRank; plain mode passes only the item; score-list mode passes the
                // SonglistBean's id, uid, lists, title and thumb.
                if(albumMode) {
                    doScoreDialog = new DoScoreDialog(((BaseActivity)context), "46", item,null,null,albumSongs,albumTitle,albumThumb,albumUrl, dialogListener, null);
                    doScoreDialog.showfromRank();
                }else if(scoreList==null){
                    doScoreDialog = new DoScoreDialog(((BaseActivity) context), "12", item, dialogListener);
                    doScoreDialog.show();
                }else {
                    doScoreDialog = new DoScoreDialog(((BaseActivity) context), modelId, item, scoreList.getId(), scoreList.getUid(), scoreList.getLists(), scoreList.getTitle(), scoreList.getThumb(), null, dialogListener, null);
                    doScoreDialog.show();
                }
            }
        });
        viewHolder.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TvActivity.launch(context,item.getVideoid());
            }
        });
        viewHolder.positionView.setVisibility(View.GONE);

    }
    public class SongViewHolder{
        public TextView positionView;
        public TextView titleView;
        public TextView artistView;
        public ImageView todoButton;
        public TextView scoreView;
        public ImageView videoButton;
        public ImageView downloadIcon;
    }
    public SongAdapterV2(Context con, RankView.OnDialogListener listener){
        super(R.layout.item_song_new);
        this.context=con;
        this.albumMode=false;
        this.dialogListener=listener;
        initItemClick();
    }
    /**
     * Score-list mode inflates item_song instead of item_song_new, so that layout has to hold
     * every view id fillItem looks up.
     */
    public SongAdapterV2(Context con , String modelid, SonglistBean list, RankView.OnDialogListener listener){
        super(R.layout.item_song);
        this.context=con;
        this.albumMode=false;
        this.modelId=modelid;
        this.scoreList=list;
        this.dialogListener=listener;
        initItemClick();
    }
    /**
     * songBeans is kept as albumSongs for playback and dialogs and is not passed on as displayed
     * data, so the rows have to be supplied separately.
     */
    public SongAdapterV2(Context con , ArrayList<ContentBean> songBeans, RankView.OnDialogListener listener,String albumtitle,String albumthumb,String albumid,String albumurl){
        super(R.layout.item_song_new);
        this.context=con;
        this.albumMode=true;
        this.dialogListener=listener;
        this.albumSongs=songBeans;
        this.albumTitle=albumtitle;
        this.albumThumb=albumthumb;
        this.albumId=albumid;
        this.albumUrl=albumurl;
        initItemClick();
    }
}
