/*
 * Spaces the items of a grid RecyclerView evenly, with or without an outer margin, by working out
 * each item's offsets from its column.
 */
package com.evtetro.dygq.ui.recycleview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.player.video.DensityUtils;

public class PicItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private Context mContext;

    /**
     * @param spanCount   列数
     * @param spacing     间隔
     * @param includeEdge 是否包含边框间距
     */
    public PicItemDecoration(Context context, int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        // The spacing is given in dp and stored in pixels.
        this.spacing = DensityUtils.dp2px(context, spacing);
        this.includeEdge = includeEdge;
        mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item的位置
        // Columns are taken from the adapter position, so this assumes every item spans a single
        // column.
        int column = position % spanCount; // item 在第几列

        if (includeEdge) {
            // With 3 columns and 30 px: columns 0, 1, 2 get left/right 30/10, 20/20, 10/30, so
            // both edges get 30 and each gap is 10+20=30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            //只有第一行顶部可以留出空隙
            if (position < spanCount) {
                //top edge
                outRect.top = spacing;
            }

            //底部留出间隙
            outRect.bottom = spacing;
        } else {
            // With 3 columns and 30 px: columns 0, 1, 2 get left/right 0/20, 10/10, 20/0, so each
            // gap is 30 and the edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;//顶部留出间隙
            }
        }
    }
}
