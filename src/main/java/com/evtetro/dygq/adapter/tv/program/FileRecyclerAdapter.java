/*
 * Shows FileBean names in a RecyclerView and tracks one selected row, whose title is marked with
 * setSelected; each row also feeds its goods tags to a TvVipTapView. The selection changes either
 * through setSelectedPosition or through a tap on a title. Both paths remember the previous
 * position and refresh only the old and new rows. The list is replaced as a whole through
 * notifyDataSetChanged(ArrayList), which leaves selectedPosition unchanged.
 */
package com.evtetro.dygq.adapter.tv.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.ui.self.TvVipTapView;

import java.util.ArrayList;

public class FileRecyclerAdapter extends RecyclerView.Adapter<FileRecyclerAdapter.FileViewHolder> {
    public OnItemClickListener listener;
    ArrayList<FileBean> files = new ArrayList<FileBean>();
    /**
     * Starts at 0, so the first row is drawn as selected before any call; previousPosition of -1
     * means there is no earlier row to refresh.
     */
    int selectedPosition = 0;
    int previousPosition = -1;
    private LayoutInflater inflater;

    public FileRecyclerAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        // previousPosition is -1 only if -1 was passed in an earlier call, and in that case there
        // is no row to redraw.
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {
        FileBean file = files.get(position);
        if (file != null) {
            holder.title.setSelected(position == selectedPosition);
            holder.title.setText(file.getName());
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The listener receives the position captured at bind time, while the new
                        // selection uses getLayoutPosition, the holder's current position. The two
                        // can differ if rows moved without a rebind.
                        listener.onItemClick(position);
                    }
                    previousPosition = selectedPosition;
                    selectedPosition = holder.getLayoutPosition();
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);
                }
            });
            holder.vip.showRemoteTap(file.getGoods_tags());
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (files == null) {
            return 0;
        } else {
            return files.size();
        }
    }

    public void notifyDataSetChanged(ArrayList<FileBean> files) {
        // Keeps a reference to the caller's list rather than copying it; a null list is handled by
        // getItemCount, which then returns 0.
        this.files = files;
        super.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {


        public TextView title;
        public TvVipTapView vip;

        public FileViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            vip = itemView.findViewById(R.id.tv_vip);
            itemView.setTag(this);
        }

    }

}
