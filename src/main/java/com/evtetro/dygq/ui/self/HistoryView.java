/*
 * Shows search history as an overlay. showHistory reloads entries from SearchHistoryDao into a
 * HistoryAdapter and adds or removes a clear-all footer to match. A tap on that footer or on the
 * surrounding layout hides the view and tells the OnStateListener. The context must be an
 * Activity, because showHistory casts it.
 */
package com.evtetro.dygq.ui.self;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.search.HistoryAdapter;
import com.evtetro.dygq.module.search.SearchHistoryDao;

import java.util.ArrayList;

/**
 * 搜索列表，包含搜索历史
 */

public class HistoryView extends LinearLayout implements View.OnClickListener {

    Context context;
    ListView hlistview;
    /**
     * Records whether clearView is currently attached, so the footer is added or removed only when
     * its state actually changes.
     */
    boolean hasFoot = false;
    View clearView;
    View historylayout;
    HistoryAdapter mHistoryAdapter;
    OnStateListener mOnStateListener;

    public interface OnStateListener {
        void onHide();

        void onShow();
    }

    public HistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_history, null);
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        initView(view);
        addView(view, lp);
    }


    private void initFootView() {
        clearView = LayoutInflater.from(context).inflate(R.layout.layout_history_clear, null);
        clearView.findViewById(R.id.clearhistory).setOnClickListener(this);
    }


    /**
     * The footer is added before setAdapter and removed right after. This makes ListView wrap the
     * adapter so that later addFooterView calls also work on older platform versions.
     */
    private void initView(View view) {
        historylayout = view.findViewById(R.id.historylayout);
        historylayout.setOnClickListener(this);
        hlistview = (ListView) view.findViewById(R.id.listview);
        initFootView();
        mHistoryAdapter = new HistoryAdapter(context, this, null);
        hlistview.addFooterView(clearView);
        hlistview.setAdapter(mHistoryAdapter);
        hlistview.removeFooterView(clearView);
    }

    public void setOnSearchListener(HistoryAdapter.OnSearchListener listener) {
        mHistoryAdapter.setSearchListener(listener);
    }

    public void setOnStateListener(OnStateListener listener) {
        this.mOnStateListener = listener;
    }

    /**
     * 显示搜索历史
     */
    public void showHistory(int type) {
        // 显示列表
        setVisibility(View.VISIBLE);
        // 每次显示都重新读取搜索历史
        ArrayList<SearchHistoryDao.SearchHistoryItem> items = SearchHistoryDao.getHistory((Activity) context);
        //  如果没有任何历史，且footview已经加入了，则从listview移除
        if (items == null || items.size() <= 0) {
            // Empty or null history removes the footer. Non-empty history adds a freshly inflated
            // footer with its click listener attached.
            if (hasFoot) {
                hlistview.removeFooterView(clearView);
                hasFoot = false;
            }
        } else {
            // 如果有历史，且footview没有显示，则显示
            if (!hasFoot) {
                initFootView();
                hlistview.addFooterView(clearView);
                hasFoot = true;
            }
        }

        // When the adapter reports a clear, the footer is detached and hasFoot is reset, so the
        // next showHistory can add it again.
        mHistoryAdapter.update(type, items, new HistoryAdapter.OnClearListener() {
            @Override
            public void onClear() {
                hlistview.removeFooterView(clearView);
                hasFoot = false;
            }
        });
    }

    /**
     * 隐藏搜索历史
     */
    public void hideHistory() {
        // Hides the view first, then tells the listener, if one is set.
        setVisibility(View.GONE);
        if (mOnStateListener != null) {
            mOnStateListener.onHide();
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing deletes the stored history and then hides the view; a tap on the outer layout
        // only hides it.
        switch (v.getId()) {
            // 清除所有历史
            case R.id.clearhistory:
                SearchHistoryDao.clearHistory(context);
                hideHistory();
                break;
            // 点击列表以外区域，屏蔽历史
            case R.id.historylayout:
                hideHistory();
                break;
        }
    }
}
