/*
 * Spaces items in a horizontal list by splitting the gap between neighbours and, optionally,
 * padding the outer ends. Each inner edge gets half of space, so two neighbours together make
 * about one space. The first item's left and the last item's right use their own end values, or
 * zero.
 */
package com.evtetro.dygq.ui.recycleview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.player.video.DensityUtils;

public class HLineItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean setLeft;
    private boolean setRight;
    private int leftSpace;
    private int rightSpace;

    /**
     * One flag drives both ends, and both end gaps equal the inner space.
     */
    public HLineItemDecoration(Context context, int spaceDP, boolean setLeftAndRight) {
        this.space = DensityUtils.dp2px(context, spaceDP);
        this.setLeft = setLeftAndRight;
        this.setRight = setLeftAndRight;
        leftSpace = space;
        rightSpace = space;
    }

    public HLineItemDecoration(Context context, int spaceDP, int leftSpaceDP, int rightSpaceDP) {
        this.space = DensityUtils.dp2px(context, spaceDP);
        // An end is padded only for a positive value; zero or a negative value leaves the flag
        // false and that end flush.
        if (leftSpaceDP > 0) {
            setLeft = true;
        }
        if (rightSpaceDP > 0) {
            setRight = true;
        }
        leftSpace = DensityUtils.dp2px(context, leftSpaceDP);
        rightSpace = DensityUtils.dp2px(context, rightSpaceDP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount()-1;
        // Integer halving drops the odd pixel: a 7px space gives 3px per side, so neighbours end
        // up 6px apart.
        int halfSpace = space / 2;
        // This branch is tested first, so a single item gets its left end value and a half-space
        // on the right.
        if (position == 0) {
            if (setLeft) {
                outRect.left = leftSpace;
            } else {
                outRect.left = 0;
            }
            outRect.right = halfSpace;
        } else if (position == count) {
            if (setRight) {
                outRect.right = rightSpace;
            } else {
                outRect.right = 0;
            }
            outRect.left = halfSpace;
        } else {
            outRect.left = halfSpace;
            outRect.right = halfSpace;
        }
    }

}
