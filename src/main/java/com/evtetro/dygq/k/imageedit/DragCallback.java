/*
 * Reorders and deletes entries of an image grid through ItemTouchHelper drag gestures, keeping the
 * two path lists index-aligned. Long-press dragging is off, so a drag has to be started with
 * startDrag on the helper. onSelectedChanged reports the drag start, and onMove swaps entries in
 * both lists. onChildDraw watches whether the dragged view has reached a delete zone near the
 * bottom of the RecyclerView. getAnimationDuration marks the release animation, which lets
 * onChildDraw remove an item dropped inside that zone, and clearView resets the listener flags and
 * notifies it.
 */
package com.evtetro.dygq.k.imageedit;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;

import java.util.Collections;
import java.util.List;

public class DragCallback extends ItemTouchHelper.Callback {
    private ImageAdapter adapter;
    /**
     * Set true once ItemTouchHelper asks for a release animation duration, so onChildDraw can tell
     * a drop from a drag that is only passing over the delete zone.
     */
    private boolean animating;//正在临界点的动画
    private DragListener dragListener;//滑动监听事件

    /**
     * These flags are kept across calls and stay 0 until a StaggeredGridLayoutManager is seen, so
     * other layout managers get no movement.
     */
    private int dragFlags;
    private int swipeFlags;

    private List<String> images;
    private List<String> originImages;

    public DragCallback(ImageAdapter adapter, List<String> images, List<String> originImages) {
        this.adapter = adapter;
        this.images = images;
        this.originImages = originImages;
    }


    private void resetDragState() {
        if (dragListener != null) {
            dragListener.setOverDelete(false);
            dragListener.setDragging(false);
        }
        animating = false;//不在动画范围内
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds every cell after a drag, so the positions captured by bind-time click listeners
        // match the reordered lists.
        adapter.notifyDataSetChanged();
        //触发动作完成
        resetDragState();
        if (dragListener != null) {
            dragListener.clearView();
        }
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        animating = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The guard below excludes the last index as both source and target, so the trailing add
        // entry never moves; true is returned even when the move is refused.
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        //添加按钮不能交换位置&&不能拖动到添加按钮的位置
        if (toPosition != images.size() - 1 && images.size() - 1 != fromPosition) {
            // Adjacent swaps shift the entries in between by one. For example, moving 1 to 3 swaps
            // (1,2) then (2,3), so the item ends at 3 and the old 2 and 3 slide to 1 and 2; both
            // lists get the same swaps.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i + 1);
                    Collections.swap(originImages, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i - 1);
                    Collections.swap(originImages, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener == null) {
            return;
        }

        // The view is in the zone once its bottom comes within the delete dimension of the
        // RecyclerView's bottom; e.g. height 1000, item bottom 300 and offset 100 give a threshold
        // of 600 px of downward travel.
        if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - MyApp.instance.getResources().getDimensionPixelOffset(R.dimen.article_post_delete)) {
            dragListener.setOverDelete(true);
            if (animating) {
                // Hiding the view keeps the release animation from drawing it back into place;
                // super.onChildDraw is skipped for this frame.
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                originImages.remove(viewHolder.getAdapterPosition());
                images.remove(viewHolder.getAdapterPosition());
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                resetDragState();
                return;
            }
        } else {
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragListener.setDragging(false);
            }
            dragListener.setOverDelete(false);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (dragListener != null) {
                dragListener.setDragging(true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    public interface DragListener {
        void setDragging(boolean flag);

        void setOverDelete(boolean flag);

        void clearView();
    }
}
