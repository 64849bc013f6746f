/*
 * Wraps a SwipeMenuListView in a SwipeToLoadLayout, so one widget gives pull-to-refresh, load-more
 * and a swipe-out delete button per row. The list is built in the constructor; setAdapter must
 * come before setMessages, which swaps the adapter's beans and redraws. setOnActionListener routes
 * the layout's refresh and load-more events and the list's menu and item clicks to one
 * OnMenuActionListener, and the finish methods end the pull animations once the caller's data has
 * arrived.
 */
package com.evtetro.dygq.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.message.MessageBean;

import java.util.ArrayList;

/**
 * 消息列表：下拉刷新、上拉加载，每条左滑出“删除”菜单
 */
public class ScrollMenuSliderView extends SwipeToLoadLayout {

    /**
     * One callback set for the whole view; onMenuItemClick's index is always 0 here, since each
     * row gets only the delete item.
     */
    public interface OnMenuActionListener {
        void onRefresh();

        void onLoadMore();

        boolean onMenuItemClick(int position, SwipeMenu menu, int index);

        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final SwipeMenuListView listView;
    private BeanListAdapter<MessageBean> adapter;

    public ScrollMenuSliderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new SwipeMenuListView(context, null);
        // SwipeToLoadLayout finds its scrolling content by the swipe_target id, so this id is what
        // makes the list the target of the pull gestures.
        listView.setId(R.id.swipe_target);
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF4, 0x34, 0x35)));
                deleteItem.setWidth(getResources().getDimensionPixelOffset(R.dimen.p75));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each wrapper only forwards, so listener must not be null; a later call replaces all four
     * routes.
     */
    public void setOnActionListener(final OnMenuActionListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                return listener.onMenuItemClick(position, menu, index);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    public void setAdapter(BeanListAdapter<MessageBean> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setMessages(ArrayList<MessageBean> messages) {
        // adapter is null until setAdapter runs; the given list is used as is, not copied.
        adapter.beans = messages;
        adapter.notifyDataSetChanged();
    }

    public int getLastVisiblePosition() {
        return listView.getLastVisiblePosition();
    }

    public void scrollDown() {
        // Aims one row past the last visible one, nudging the list down by about a row.
        listView.smoothScrollToPosition(listView.getLastVisiblePosition() + 1);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoading() {
        // Clears both the refresh and the load-more state, so it can end either gesture.
        setRefreshing(false);
        setLoadingMore(false);
    }
}
