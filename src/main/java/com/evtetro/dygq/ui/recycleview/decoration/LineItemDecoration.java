/*
 * Vertical form of the horizontal spacing decoration: neighbours share a gap split into two
 * halves, and the first item's top and the last item's bottom get their own end space or none.
 * Three constructors set the ends: one shared flag, two separate flags with the inner space, or
 * separate dp values where a positive value turns that end on.
 */
package com.evtetro.dygq.ui.recycleview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.player.video.DensityUtils;

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    private boolean setTop;

    private boolean setBottom;
    private int topSpace;
    private int bottomSpace;

    public LineItemDecoration(Context context, int spaceDP, boolean setTopAndBottom) {
        this.space = DensityUtils.dp2px(context, spaceDP);
        this.setTop = setTopAndBottom;
        this.setBottom = setTopAndBottom;
        topSpace = space;
        bottomSpace = space;
    }


    /**
     * Both ends use the inner space; the flags only decide whether each one applies.
     */
    public LineItemDecoration(Context context, int spaceDP, boolean setTop, boolean setBottom) {
        this.space = DensityUtils.dp2px(context, spaceDP);
        this.setBottom = setBottom;
        this.setTop = setTop;
        topSpace = space;
        bottomSpace = space;
    }

    public LineItemDecoration(Context context, int spaceDP, int topSpaceDP, int bottomSpaceDP) {
        this.space = DensityUtils.dp2px(context, spaceDP);
        // This raw value is replaced by the converted one when positive, and otherwise goes unused
        // because setBottom is false.
        this.bottomSpace = bottomSpaceDP;
        if (topSpaceDP> 0) {
            setTop = true;
            topSpace = DensityUtils.dp2px(context, topSpaceDP);
        } else {
            setTop = false;
        }
        if (bottomSpaceDP > 0) {
            setBottom = true;
            bottomSpace = DensityUtils.dp2px(context, bottomSpaceDP);
        } else {
            setBottom = false;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // count is the last adapter index, read on each call so that added items move the bottom
        // end.
        int count = parent.getAdapter().getItemCount()-1;
        int halfSpace = space / 2;
        // With one item, position 0 equals count but only this branch runs, so a 10px space gives
        // it a 5px bottom instead of the bottom end value.
        if (position == 0) {
            if (setTop) {
                outRect.top = topSpace;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = halfSpace;
        } else if (position == count) {
            if (setBottom) {
                outRect.bottom = bottomSpace;
            } else {
                outRect.bottom = 0;
            }
            outRect.top = halfSpace;
        } else {
            outRect.top = halfSpace;
            outRect.bottom = halfSpace;
        }
    }

}
