// Stand-in for SwipeMenuListView (not served by Maven Central): a ListView whose rows show the creator's menu when swiped in the set direction, reporting menu clicks and open/close.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener itemListener;
    private OnMenuStateChangeListener stateListener;
    private int direction = DIRECTION_LEFT, openPosition = -1;
    private float downX, downY;
    private BaseAdapter wrapper;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        stateListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        wrapper = adapter == null ? null : new BaseAdapter() {
            public int getCount() { return adapter.getCount(); }
            public Object getItem(int position) { return adapter.getItem(position); }
            public long getItemId(int position) { return adapter.getItemId(position); }
            public int getViewTypeCount() { return adapter.getViewTypeCount(); }
            public int getItemViewType(int position) { return adapter.getItemViewType(position); }

            public View getView(int position, View convertView, ViewGroup parent) {
                Row row = convertView instanceof Row ? (Row) convertView : null;
                View content = adapter.getView(position, row == null ? null : row.content, parent);
                if (row == null) row = new Row(getContext());
                else row.removeAllViews();
                row.content = content;
                LinearLayout menuView = menu(position);
                if (direction == DIRECTION_RIGHT) row.addView(menuView);
                row.addView(content, new LinearLayout.LayoutParams(0, -2, 1));
                if (direction == DIRECTION_LEFT) row.addView(menuView);
                // The menu appears or disappears whole once a swipe ends, whereas the library
                // slides it along with the finger and animates its opening and closing.
                menuView.setVisibility(position == openPosition ? VISIBLE : GONE);
                return row;
            }
        };
        if (adapter != null) adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { wrapper.notifyDataSetChanged(); }
        });
        super.setAdapter(wrapper);
    }

    private LinearLayout menu(final int position) {
        LinearLayout layout = new LinearLayout(getContext());
        if (creator == null) return layout;
        final SwipeMenu menu = new SwipeMenu();
        creator.create(menu);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.title);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            button.setTextColor(item.titleColor);
            if (item.titleSize > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            final int index = i;
            button.setOnClickListener(v -> {
                if (itemListener == null || !itemListener.onMenuItemClick(position, menu, index)) setOpen(-1);
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.width, -1));
        }
        return layout;
    }

    private void setOpen(int position) {
        if (position == openPosition) return;
        if (openPosition >= 0 && stateListener != null) stateListener.onMenuClose(openPosition);
        openPosition = position;
        if (position >= 0 && stateListener != null) stateListener.onMenuOpen(position);
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) > 2 * slop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                int position = pointToPosition((int) downX, (int) downY) - getHeaderViewsCount();
                setOpen(position >= 0 && dx * direction < 0 ? position : -1);
            }
        }
        return super.onTouchEvent(ev);
    }

    private static class Row extends LinearLayout {
        View content;

        Row(Context context) {
            super(context);
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }
}
