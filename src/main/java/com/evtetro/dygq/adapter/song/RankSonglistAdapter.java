/*
 * Binds a list of ContentBean playlists into ranked ListView rows, each showing a zero-padded
 * rank, the title, a thumbnail and a creator line whose last two characters are greyed. Rows are
 * recycled through a RankViewHolder stored as the view's tag. Tapping a row opens SonglistActivity
 * with the adapter's modelId and the entry's title and id. setBeans swaps the whole list on the UI
 * thread, so the context passed in has to be an Activity.
 */
package com.evtetro.dygq.adapter.song;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class RankSonglistAdapter extends BaseAdapter {
    Context context;
    ArrayList<ContentBean> beans;
    String modelId;

    /**
     * Turns a zero-based position into a one-based label padded to two digits: 0 gives "01.", 8
     * gives "09.", 9 gives "10.", and 99 gives "100.".
     */
    public static String formatIndex(int position){
        if(position+1<10){
            return "0"+String.valueOf(position+1)+".";
        }else {
            return String.valueOf(position+1)+".";
        }
    }
    public RankSonglistAdapter(Context con , ArrayList<ContentBean> songs,String modelid){
        this.context=con;
        this.beans=songs;
        this.modelId=modelid;
    }
    /**
     * Replaces the list reference and refreshes on the UI thread, so this can be called from a
     * background callback; the list is held as given, not copied.
     */
    public void setBeans(final ArrayList<ContentBean> newBeans){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beans=newBeans;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Child views are looked up only when a row is first inflated; later binds read the holder
        // back from the tag.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_rank_songlist,null);
            RankViewHolder holder=new RankViewHolder();
            holder.indexView=(TextView)convertView.findViewById(R.id.index);
            holder.titleView=(TextView)convertView.findViewById(R.id.title);
            holder.thumbView=(ImageView)convertView.findViewById(R.id.thumb);
            holder.countView=(TextView)convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        }
        RankViewHolder holder=(RankViewHolder) convertView.getTag();
        final ContentBean songlilst=beans.get(position);
        // Entries that are null or have no valid title are returned without binding any of the
        // row's views.
        if(songlilst==null || !CommonUtil.isValidString(songlilst.getTitle())){
            return convertView;
        }
        holder.titleView.setText(songlilst.getTitle());
        holder.indexView.setText(formatIndex(position));
        final String countString=(CommonUtil.isValidString(songlilst.getUsername())?songlilst.getUsername():context.getString(R.string.unknow))+" "+"创建";
        SpannableStringBuilder builder = new SpannableStringBuilder(countString);
        ForegroundColorSpan greyspan = new ForegroundColorSpan(0xFF999999);
        // With username "Ann" the text is "Ann 创建", of length 6, so the grey span covers indices 4
        // to 6, only the two-character suffix; when the username is missing, the R.string.unknow
        // resource takes its place.
        int len = countString.length();
        builder.setSpan(greyspan,len-2, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.countView.setText(builder);
        ImageLoader.load(context,songlilst.getThumb(),holder.thumbView);

        // The first three ranks get the selected state so the index view can style them apart;
        // every other row clears it explicitly because recycled views keep their earlier state.
        if(position==0||position==1||position==2){
            holder.indexView.setSelected(true);
        }else {
            holder.indexView.setSelected(false);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SonglistActivity.start(context,modelId,songlilst.getTitle(),songlilst.getId());
            }
        });
        return convertView;
    }

    public class RankViewHolder{
        public TextView indexView;
        public TextView titleView;
        public TextView countView;
        public ImageView thumbView;
    }
}
