/*
 * Sets per-item spacing for a two-column grid. Side insets are given in dp and converted to pixels
 * once in the constructor, then applied mirrored between even and odd layout positions so the two
 * columns get opposite left and right gaps. When the list has a header and footer, the first and
 * last positions get no side insets and the last one gets a fixed top gap instead.
 */
package com.evtetro.dygq.adapter.space;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.util.DisplayUtils;

/**
 *  作品间隔
 */
public class SpaceGridItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace;
    private int leftSpace;
    private int rightSpace;
    private boolean hasHeadFooter = false;//有无头部或脚步

    public SpaceGridItemDecoration(Context context, float leftSpace, float rightSpace, boolean hasHeadFooter){
        this.leftSpace = DisplayUtils.dpToPx(context,leftSpace);
        this.rightSpace = DisplayUtils.dpToPx(context,rightSpace);
        // The footer's top gap is fixed at 52 dp and does not come from the constructor arguments.
        this.topSpace = DisplayUtils.dpToPx(context,52);
        this.hasHeadFooter = hasHeadFooter;
    }

    /**
     * 设置间隔
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int lastPosition = state.getItemCount();
        // getItemCount is the total count, so lastPosition - 1 is the final index; with 10 items
        // only position 9 gets the top gap, and a single item at position 0 gets none because of
        // the > 0 check.
        if (hasHeadFooter && itemPosition > 0 && itemPosition == lastPosition - 1){
            outRect.top = topSpace;
        }
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Column choice uses layout-position parity, which alternates columns only while every
            // grid item spans one of two columns.
            int p = parent.getChildLayoutPosition(view);
            if (hasHeadFooter){
                if (itemPosition > 0 && itemPosition < (lastPosition - 1)){
                    // This branch swaps the mapping used without a header: with leftSpace 16 dp
                    // and rightSpace 8 dp, position 1 gets left 16 and right 8, position 2 gets
                    // left 8 and right 16, matching grid items that start at position 1 instead of
                    // 0.
                    if (p % 2 == 0) {
                        //是偶数
                        outRect.right = leftSpace;
                        outRect.left = rightSpace;
                    } else {
                        outRect.left = leftSpace;
                        outRect.right = rightSpace;
                    }
                }
            }else {
                if (p % 2 == 0) {
                    //是偶数
                    outRect.left = leftSpace;
                    outRect.right = rightSpace;
                } else {
                    outRect.right = leftSpace;
                    outRect.left = rightSpace;
                }
            }

        }
    }
}
