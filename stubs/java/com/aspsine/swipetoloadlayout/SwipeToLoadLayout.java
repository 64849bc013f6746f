// Stand-in for SwipeToLoadLayout (not served by Maven Central): lays out header, target and footer by id; a pull past the edge or setRefreshing/setLoadingMore(true) calls the listener.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View header, target, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loadingMore;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = child("swipe_refresh_header");
        target = child("swipe_target");
        footer = child("swipe_load_more_footer");
    }

    private View child(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        int width = target == null ? 0 : target.getMeasuredWidth(), height = target == null ? 0 : target.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int headerHeight = header == null ? 0 : header.getMeasuredHeight();
        int footerHeight = footer == null ? 0 : footer.getMeasuredHeight();
        // Children jump straight to the refreshing or loading offset with no scroll animation, and
        // header or footer views get no trigger callbacks, unlike the library, which animates and
        // calls them during the pull.
        int y = top + (refreshing ? headerHeight : loadingMore ? -footerHeight : 0);
        if (header != null) header.layout(left, y - headerHeight, left + header.getMeasuredWidth(), y);
        if (target != null) {
            target.layout(left, y, left + target.getMeasuredWidth(), y + target.getMeasuredHeight());
            y += target.getMeasuredHeight();
        }
        if (footer != null) footer.layout(left, y, left + footer.getMeasuredWidth(), y + footerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY, touchSlop) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Nothing moves while the finger drags, and only the lift checks the pull distance,
            // whereas the library lets the header or footer follow the finger.
            int direction = pullDirection(ev.getY() - downY, 4 * touchSlop);
            if (direction > 0) setRefreshing(true);
            else if (direction < 0) setLoadingMore(true);
        }
        return true;
    }

    private int pullDirection(float dy, int threshold) {
        if (refreshing || loadingMore || target == null) return 0;
        if (dy > threshold && refreshEnabled && !target.canScrollVertically(-1)) return 1;
        if (dy < -threshold && loadMoreEnabled && !target.canScrollVertically(1)) return -1;
        return 0;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!refreshEnabled || this.refreshing)) return;
        this.refreshing = refreshing;
        requestLayout();
        if (refreshing) post(() -> {
            if (this.refreshing && refreshListener != null) refreshListener.onRefresh();
        });
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && (!loadMoreEnabled || this.loadingMore)) return;
        this.loadingMore = loadingMore;
        requestLayout();
        if (loadingMore) post(() -> {
            if (this.loadingMore && loadMoreListener != null) loadMoreListener.onLoadMore();
        });
    }
}
