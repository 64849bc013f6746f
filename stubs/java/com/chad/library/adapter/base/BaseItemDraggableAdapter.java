// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): an adapter whose data rows can be dragged to reorder the data.
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean dragEnabled;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        dragEnabled = itemTouchHelper != null;
    }

    public boolean isItemDraggable(RecyclerView.ViewHolder holder) {
        int p = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
        return dragEnabled && p >= 0 && p < mData.size();
    }

    /**
     * No drag listener is told of the move here, unlike the library, which reports each drag step
     * to its OnItemDragListener.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!isItemDraggable(source) || !isItemDraggable(target)) return;
        int from = source.getBindingAdapterPosition() - getHeaderLayoutCount();
        int to = target.getBindingAdapterPosition() - getHeaderLayoutCount();
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) Collections.swap(mData, i, i + step);
        notifyItemMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }
}
