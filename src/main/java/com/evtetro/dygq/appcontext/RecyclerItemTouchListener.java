/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. Every event is fed
 * to a GestureDetector, and the tap or press position is mapped to the ViewHolder under it.
 * Subclasses implement onItemClick and may override onItemLongPress or onItemLongClick.
 */
package com.evtetro.dygq.appcontext;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderAt(e);
                if (holder != null) {
                    onItemClick(holder);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderAt(e);
                if (holder != null) {
                    onItemLongPress(holder);
                }
            }
        });
    }

    /**
     * Returns null when the touch lands on no child, such as a gap or space past the last item, so
     * no callback fires.
     */
    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    /**
     * By default a long press forwards to onItemLongClick, which is itself empty; overriding
     * either method receives the event.
     */
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
        onItemLongClick(viewHolder);
    }

    public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Watching at the intercept step and returning false leaves scrolling and the child views'
        // own touch handling untouched, because this listener never claims the gesture.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
