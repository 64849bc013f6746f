/*
 * Binds content items into song rows, using the list adapter base for its context, item list and
 * selection listener. getView inflates a row once and caches its child views in a ViewHolder
 * stored as the view tag. It then fills the title, numbered index and artist, and shows or hides
 * the score, video and lock icons from the item's fields. A per-row action icon opens a purchase
 * dialog for locked items and otherwise reports the row position to the listener.
 */
package com.evtetro.dygq.adapter.song;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.ContentListAdapter;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.SongPlaybackController;

import java.util.ArrayList;

public class DcloudSongAdapter extends ContentListAdapter {
    public DcloudSongAdapter(Context context, ArrayList<ContentBean> beans, ItemSelectListener listener) {
        super(context, beans, listener);
    }

    /**
     * Turns a zero-based position into a one-based label padded to two digits with a trailing dot:
     * 0 gives "01.", 9 gives "10." and 99 gives "100.".
     */
    public static String formatIndex(int index){
        int number = index + 1;
        if(number < 10){
            return "0" + String.valueOf(number) + ".";
        } else {
            return String.valueOf(number) + ".";
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and searched for its child views; a recycled row reuses the
        // holder read back through getTag, so each id lookup happens once per row view.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_song_dcloud, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.indexView = (TextView)convertView.findViewById(R.id.index);
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.title);
            viewHolder.artistView = (TextView)convertView.findViewById(R.id.artist);
            viewHolder.todoView = (ImageView)convertView.findViewById(R.id.todo);
            viewHolder.videoView = (ImageView)convertView.findViewById(R.id.video);
            viewHolder.scoreView = (TextView)convertView.findViewById(R.id.score);
            viewHolder.downloadView = (ImageView)convertView.findViewById(R.id.isdownload);
            viewHolder.lockView = (ImageView)convertView.findViewById(R.id.lock);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder)convertView.getTag();
        final ContentBean bean = beans.get(position);
        // A row whose item is null or has no valid title is returned without being filled.
        if(bean != null && CommonUtil.isValidString(bean.getTitle())){
            viewHolder.titleView.setText(bean.getTitle());
            String indexStr = formatIndex(position);
            viewHolder.indexView.setText(indexStr);
            viewHolder.artistView.setText(
                    CommonUtil.isValidString(bean.getZhengren()) ? bean.getZhengren() : "未知");
            // The score and video icons show only when the matching id parses to a number above
            // zero.
            viewHolder.scoreView.setVisibility(
                    CommonUtil.parseIntSafe(bean.getChartid()) > 0 ? View.VISIBLE : View.GONE);
            viewHolder.videoView.setVisibility(
                    CommonUtil.parseIntSafe(bean.getVideoid()) > 0 ? View.VISIBLE : View.GONE);

            viewHolder.downloadView.setVisibility(View.GONE);

            // An item is locked when its triangle value parses to exactly 2. The lock icon and the
            // action icon are then shown as alternatives and never together.
            final boolean isLocked = CommonUtil.parseIntSafe(bean.getTriangle()) == 2;

            viewHolder.lockView.setVisibility(isLocked ? View.VISIBLE : View.GONE);

            viewHolder.todoView.setVisibility(isLocked ? View.GONE : View.VISIBLE);

            // The click listener is set again on each bind because it captures this row's position
            // and item. Without that, a recycled view would act on the item it showed before.
            viewHolder.todoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isLocked){
                        SongPlaybackController.showBuyDialog(context, bean.getGoods());
                    } else {
                        if(listener != null){
                            listener.onItemSelected(position);
                        }
                    }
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
        public ImageView lockView;
    }
}
