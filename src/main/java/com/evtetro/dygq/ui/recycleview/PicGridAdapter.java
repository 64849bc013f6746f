/*
 * A draggable grid adapter whose items are image URLs. Each row loads its URL into R.id.item and
 * registers the R.id.delete button, so taps on it reach the adapter's child-click listener.
 */
package com.evtetro.dygq.ui.recycleview;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;

public class PicGridAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    /**
     * Context used only to load each row's image.
     */
    public Context mContext;

    public PicGridAdapter(Context context) {
        super(R.layout.adapter_pic_grid, new ArrayList<String>());
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        ImageView imageView = baseViewHolder.getView(R.id.item);
        ImageLoader.load(mContext, s, imageView);
        baseViewHolder.addOnClickListener(R.id.delete);
    }
}
