/*
 * RecyclerView adapter for a row of video titles in which one position is highlighted as selected,
 * together with its underline view. Selection is kept in selectedPosition and previousPosition; a
 * change, whether from a click or from setSelectedPosition, rebinds just the old and new rows with
 * notifyItemChanged. Clicks are reported to the ItemClickListener before the highlight moves. The
 * list is swapped on the UI thread through notifyDataSetChanged(ArrayList), which needs the
 * context to be an Activity.
 */
package com.evtetro.dygq.adapter.tag.product;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.tv.product.VideoBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.ArrayList;

public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder> {
    ArrayList<VideoBean> videos = new ArrayList<VideoBean>();
    private Context context = null;
    private LayoutInflater inflater;

    /**
     * Row 0 starts selected; previousPosition stays -1 until the selection first changes.
     */
    int selectedPosition = 0;
    int previousPosition = -1;
    ItemClickListener listener;

    public VideoAdapter2(Context context, ItemClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Example: with row 2 selected, setSelectedPosition(5) stores 2 as previous and rebinds rows 2
     * and 5; the old row is skipped only when the previous value was -1.
     */
    public void setSelectedPosition(int column) {
        previousPosition = selectedPosition;
        selectedPosition = column;
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        VideoBean bean = videos.get(position);
        // Rows without a valid title go to the else branch, which clears the text, the highlight
        // and the click listener so a recycled view does not carry another item's state.
        if (bean != null && CommonUtil.isValidString(bean.getTitle())) {
            holder.titleView.setText(bean.getTitle());
            holder.titleView.setSelected(selectedPosition == position);
            holder.lineView.setSelected(selectedPosition == position);
            holder.titleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The listener receives the position captured at bind time, while the
                        // highlight uses getLayoutPosition, which reflects the holder's current
                        // place in the layout.
                        listener.onItemClick(position);
                    }

                    previousPosition = selectedPosition;
                    selectedPosition = holder.getLayoutPosition();
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);
                }
            });
        } else {
            holder.titleView.setText("");
            holder.titleView.setSelected(false);
            holder.lineView.setSelected(false);
            holder.titleView.setOnClickListener(null);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_videotag, parent, false);
        VideoViewHolder holder = new VideoViewHolder(context, view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    /**
     * Null is accepted and counted as zero items by getItemCount.
     */
    public void notifyDataSetChanged(final ArrayList<VideoBean> videos) {
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                VideoAdapter2.this.videos = videos;
                notifyDataSetChanged();
            }
        });
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View lineView;

        public VideoViewHolder(Context context, View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            lineView = itemView.findViewById(R.id.line);
            itemView.setTag(this);
        }
    }

    /**
     * Callback for title clicks, called with the position of the tapped row as captured when it
     * was bound.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
