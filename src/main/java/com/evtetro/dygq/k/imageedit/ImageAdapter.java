/*
 * Binds a grid of image paths, each cell with a delete button and tap-to-preview, over two
 * index-aligned lists: images drives what is shown and originImages is edited in step with it.
 * Entries whose path contains the glide_plus_icon_string text act as the add cell: they may be
 * hidden, they ignore taps and they are left out of the preview list. Cells at or past maxCount
 * are hidden.
 */
package com.evtetro.dygq.k.imageedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PreviewActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public List<String> images;

    public List<String> originImages;
    private final LayoutInflater inflater;
    private final BaseActivity context;
    int itemSize;
    private int maxCount; //最大图片数
    int layoutRes;
    boolean showAdd;

    public ImageAdapter(BaseActivity context, List<String> images, List<String> originImages, int itemSize, int maxCount, int layoutRes, boolean showAdd) {
        this.images = images;
        this.originImages = originImages;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemSize = itemSize;
        this.maxCount = maxCount;
        this.layoutRes = layoutRes;
        this.showAdd = showAdd;
    }


    /**
     * Builds a fresh list on each call, so PreviewActivity gets a copy that later edits to images
     * do not touch.
     */
    private ArrayList<String> getImagesWithoutAddIcon() {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < this.images.size(); i++) {
            if (!this.images.get(i).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                images.add(this.images.get(i));
            }
        }
        return images;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        // For example, with maxCount 9 and ten entries the cell at position 9 is hidden. Below
        // that limit, showAdd false hides the add-marker cell.
        if (position >= maxCount) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            if (showAdd) {
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                if (!images.get(position).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                    holder.imageView.setVisibility(View.VISIBLE);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }
            }
        }
        // The delete button follows the image's visibility, so hidden cells offer no delete.
        holder.deleteButton.setVisibility(holder.imageView.getVisibility());
        com.bumptech.glide.Glide.with(context).load(images.get(position)).into(holder.imageView);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the same index from both lists to keep them aligned, then rebinds
                // everything, because each listener captured its bind-time position.
                ImageAdapter.this.images.remove(position);
                ImageAdapter.this.originImages.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images.get(position).contains(MyApp.instance.getString(R.string.glide_plus_icon_string))) {
                    return;
                }
                // When the add marker is the last entry, position still indexes the same image in
                // the filtered list.
                PreviewActivity.start(context, position, getImagesWithoutAddIcon());
            }
        });

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(layoutRes, parent, false), itemSize);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteButton;

        public ImageViewHolder(View itemView, int size) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.sdv);
            int spaceSize = imageView.getContext().getResources().getDimensionPixelOffset(R.dimen.p8);
            // The image gets size minus the p8 spacing, with that spacing as its right margin, so
            // each cell spans size; e.g. size 300 and spacing 24 give a 276x276 image plus a 24 px
            // gap.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size - spaceSize, size - spaceSize);
            lp.setMargins(0, 0, spaceSize, 0);
            imageView.setLayoutParams(lp);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);
        }
    }
}
