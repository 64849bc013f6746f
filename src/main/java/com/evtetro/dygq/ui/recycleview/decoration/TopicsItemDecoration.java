/*
 * Adds a fixed pixel gap to the right of and below every item, except that the last item by layout
 * position gets no bottom gap.
 */
package com.evtetro.dygq.ui.recycleview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopicsItemDecoration extends RecyclerView.ItemDecoration {
  private int space;

  public TopicsItemDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
    // Uses the state's item count and the layout position, so the last-item check follows the
    // current layout pass; space is in pixels with no conversion.
    int itemCount = state.getItemCount();
    int position = parent.getChildLayoutPosition(view);
    int itemPosition = position;
    outRect.right = space;
    outRect.bottom = space;

    // last item gets no bottom space
    if (itemPosition == itemCount-1){
      outRect.bottom = 0;
    }
  }

}
