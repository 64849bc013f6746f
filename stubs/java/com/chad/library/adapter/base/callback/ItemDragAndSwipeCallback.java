// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): an ItemTouchHelper callback that lets a draggable adapter's data rows be long-pressed and moved.
package com.chad.library.adapter.base.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
    private final BaseItemDraggableAdapter adapter;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return adapter.isItemDraggable(holder) ? makeMovementFlags(drag, 0) : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        if (!adapter.isItemDraggable(target)) return false;
        adapter.onItemDragMoving(source, target);
        return true;
    }

    /**
     * Empty, and getMovementFlags grants no swipe directions, so rows can never be swiped away in
     * this stub, unlike the library, whose callback removes the swiped row when swiping is
     * enabled.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
    }
}
