/*
 * Binds a list of beans into cards showing title, description and thumbnail. Tapping a card opens
 * ZhengrenActivity with the bean's id unless clicks were turned off with setCanClick. The list is
 * swapped as a whole through notifyDataSetChanged(ArrayList), which keeps the caller's list object
 * rather than copying it.
 */
package com.evtetro.dygq.module.zr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class ZhengrenAdapter extends RecyclerView.Adapter<ZhengrenAdapter.ZhengrenViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before any data. The constructor and notifyDataSetChanged
     * store the caller's list itself, so later changes to that list show once notified.
     */
    ArrayList<ZhengrenBean> beans = new ArrayList<>();
    /**
     * Read when a card is tapped, not when it is bound, so toggling it affects cards that are
     * already on screen.
     */
    private boolean canClick = true;
    Context context;

    public ZhengrenAdapter(Context context, ArrayList<ZhengrenBean> data) {
        this.context = context;
        if (data != null) {
            this.beans = data;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ZhengrenAdapter.ZhengrenViewHolder holder, int position) {
        if (beans.size() > 0) {
            final ZhengrenBean bean = beans.get(position);
            // A null bean or an invalid id skips binding entirely, so the holder keeps the text,
            // image and click target of the item it last showed.
            if (bean != null && CommonUtil.isValidString(bean.getId())) {
                holder.nameView.setText(bean.getTitle());
                holder.descView.setText(bean.getDescription());

                ImageLoader.load(context, bean.getThumb(), holder.thumbView);
                int s = DisplayUtils.dpToPx(context, 2d);
                int l = DisplayUtils.dpToPx(context, 8d);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every card gets 2dp on the left and 2dp on the right, except the last, which
                // gets 8dp on the right. Example: with 5 items, position 4 gets an 8dp right
                // margin.
                lp.setMargins(s, 0, position != beans.size() - 1 ? s : l, 0);
                holder.cardView.setLayoutParams(lp);

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canClick) {
                            // bean is captured per bind, so the click opens the id of the item
                            // bound at that moment.
                            ZhengrenActivity.start(context, bean.getId());
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public ZhengrenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zr_recommend, parent, false);
        return new ZhengrenViewHolder(view);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void notifyDataSetChanged(ArrayList<ZhengrenBean> data) {
        if (data != null) {
            this.beans = data;
        } else {
            // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
            this.beans = new ArrayList<>();
        }
        super.notifyDataSetChanged();
    }

    public class ZhengrenViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView thumbView;
        public TextView nameView;
        public TextView descView;
        public FrameLayout cardView;

        public ZhengrenViewHolder(@NonNull View itemView) {
            super(itemView);
            this.thumbView = itemView.findViewById(R.id.thumb);
            this.nameView = itemView.findViewById(R.id.name);
            this.descView = itemView.findViewById(R.id.des);
            this.cardView = itemView.findViewById(R.id.card);
        }
    }
}
