/*
 * Wraps a RecyclerView so that one XML tag sets the item, header and footer layouts, the layout
 * manager, a footer status line and optional loading on scroll. The constructor reads the styled
 * attributes, builds a HomeAdapter over mData through setAdapter, and picks a layout manager
 * through setStyle. Callers then feed data with refreshView, which rebuilds the adapter, or with
 * loadView, which appends. Item and header binding go to a SimpleListener, and loading goes
 * through an AutoLoadScrollListener that calls a LoadListener. Its isLoading flag is shared state:
 * loadView, refreshView and a throwing load all reset it to false, and isLoading() reports it.
 */
package com.evtetro.dygq.ui.recycleview.commonadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.recycleview.useinscrollview.layoutmanager.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecycleView<T> extends RecyclerView {
    /**
     * Passed to removeView in place of a position to remove every item; being negative, it cannot
     * match a real index.
     */
    public static final int CLEAR = -2;
    /**
     * Footer states for limitFootView: updateFootView maps MORE and NOMORE to texts and EMPTY to
     * an empty string.
     */
    public final static int TYPE_EMPTY = 0;
    public final static int TYPE_MORE = 1;
    public final static int TYPE_NOMORE = 2;
    public SimpleListener mListener;
    public HomeAdapter mAdapter;
    int footType = TYPE_MORE;
    public ArrayList<T> mData = new ArrayList<>();
    /**
     * When true, refreshView with null or empty data clears the list instead of keeping the old
     * items.
     */
    boolean isRefreshClear = false;
    Context context;
    int mItemLayoutRes;
    int mHeadLayoutRes;
    int mFootLayoutRes;
    /**
     * Layout choice read from sr6_type; setStyle handles 0, 1, 2, 11 and 12 and sets no layout
     * manager for any other value.
     */
    int mType;
    int mGridNum;
    /**
     * Enables scroll loading and the footer text. It is read only in the constructor, so the
     * scroll listener is created there or never.
     */
    boolean isLoad;
    RecyclerView mRecyclerView = this;
    private AutoLoadScrollListener mScrollListener;
    public LoadListener loadListener;

    public SimpleRecycleView(Context context) {
        this(context, null);

    }

    public SimpleRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SimpleRecycleView);

        // 没有设置 Item 布局时不做初始化
        mItemLayoutRes = typedArray.getResourceId(R.styleable.SimpleRecycleView_sr5_itemLayout, 0);
        // On this path mAdapter stays null and no layout manager is set, so the data methods below
        // need setItemLayoutRes to be given a nonzero id first.
        if (mItemLayoutRes == 0) return;

        mHeadLayoutRes = typedArray.getResourceId(R.styleable.SimpleRecycleView_sr2_headLayout, 0);

        mFootLayoutRes = typedArray.getResourceId(R.styleable.SimpleRecycleView_sr0_footLayout, 0);
        // Whatever footer layout is used must hold a TextView with id text, because updateFootView
        // casts that view.
        if (mFootLayoutRes == 0) mFootLayoutRes = R.layout.layout_more;

        mType = typedArray.getInteger(R.styleable.SimpleRecycleView_sr6_type, 0);
        // Defaults to one column; only types 1, 11 and 12 use it.
        mGridNum = typedArray.getInteger(R.styleable.SimpleRecycleView_sr1_gridNum, 1);

        isLoad = typedArray.getBoolean(R.styleable.SimpleRecycleView_sr4_loadMore, false);
        isRefreshClear = typedArray.getBoolean(R.styleable.SimpleRecycleView_sr3_refreshClear, false);
        typedArray.recycle();

        mRecyclerView = this;
        setAdapter();
        setStyle();
        //设置添加数据移除数据的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //上拉加载
        if (isLoad) {
            mScrollListener = new AutoLoadScrollListener(mRecyclerView) {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (loadListener != null) loadListener.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void load() {
                    try {
                        if (loadListener != null) {
                            loadListener.load(SimpleRecycleView.this);
                        }
                    } catch (Exception e) {
                        // Resets the flag when the LoadListener throws, since otherwise only
                        // loadView or refreshView would clear it.
                        mScrollListener.isLoading = false;
                    }
                }
            };
            mRecyclerView.setOnScrollListener(mScrollListener);
        }

        setOverScrollMode(OVER_SCROLL_NEVER);

    }

    /**
     * A zero id is ignored; a nonzero one rebuilds the adapter so the current mData is bound with
     * the new item layout.
     */
    public void setItemLayoutRes(int mItemLayoutRes) {
        if (mItemLayoutRes != 0) {
            this.mItemLayoutRes = mItemLayoutRes;
            setAdapter();
        }

    }

    public void setRefreshClear(boolean refreshClear) {
        isRefreshClear = refreshClear;
    }

    /**
     * Zero is ignored; other values rerun setStyle, which replaces the layout manager. For type 2
     * this changes nothing, because the staggered grid is fixed at four spans.
     */
    public void setGridNum(int num) {
        if (num != 0) {
            mGridNum = num;
            setStyle();
        }
    }

    public void setListener(SimpleListener mListener) {
        this.mListener = mListener;
    }

    public void setListener(LoadListener mListener) {
        this.loadListener = mListener;
    }

    //这里是设置数据适配器并重写部分方法，方法中调用需要重写的方法
    private void setAdapter() {
        // Each call creates a new HomeAdapter over mData and the three layout ids and replaces the
        // previous one; the overrides route binding to footType and the listeners.
        mRecyclerView.setAdapter(mAdapter = new HomeAdapter<T>(context, mData, mItemLayoutRes, mFootLayoutRes, mHeadLayoutRes) {

            @Override
            public void updateFootView(MyViewHolder holder) {
                // TYPE_EMPTY and any unknown footType leave this empty string.
                String v = "";
                TextView textView = ((TextView) holder.getView(R.id.text));
                switch (footType) {
                    case TYPE_EMPTY:
                        break;
                    case TYPE_MORE:
                        v = "加载更多内容";
                        break;
                    case TYPE_NOMORE:
                        v = "没有更多内容了";
                        break;
                }
                // The text shows only when loading was enabled in XML; otherwise the footer row
                // stays but its text is hidden.
                textView.setVisibility(isLoad ? View.VISIBLE : View.GONE);
                textView.setText(v);
            }

            @Override
            public void updateItemView(MyViewHolder holder, List<T> list) {
                // Binding is skipped when no SimpleListener is set. SimpleListener.updateFootView
                // is not called here, because the footer is filled above.
                if (mListener != null) mListener.updateView(holder, list);
            }

            @Override
            public void updateHeadView(MyViewHolder holder) {
                if (mListener != null) mListener.updateHeadView(holder);
            }

        });
    }

    //这里,判定 RecyclerView 的布局类型
    private void setStyle() {

        // Type 0 gives a horizontal list, 1 a grid of mGridNum columns, 11 and 12 the
        // FullyGridLayoutManager in vertical and horizontal form, and 2 a vertical staggered grid
        // of four spans whatever mGridNum is.
        switch (mType) {
            case 0://列表
                LinearLayoutManager l = new LinearLayoutManager(context);
                l.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(l);

                break;
            case 1://网格
                GridLayoutManager g = new GridLayoutManager(context, mGridNum);
                mRecyclerView.setLayoutManager(g);
                break;
            case 11://ScrollView Grid
                FullyGridLayoutManager fgl = new FullyGridLayoutManager(context, mGridNum);
                mRecyclerView.setLayoutManager(fgl);
                break;
            case 12://ScrollView Horizontal
                LinearLayoutManager fglh = new FullyGridLayoutManager(context, mGridNum, RecyclerView.HORIZONTAL, false);
                mRecyclerView.setLayoutManager(fglh);
                break;
            case 2://瀑布流
                StaggeredGridLayoutManager s = new StaggeredGridLayoutManager(4, LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(s);
                break;
        }

    }

    public void changeView(int dposition, ArrayList<T> data) {
        mAdapter.change(dposition, data);
    }

    public void changeHeadView() {
        mAdapter.changeHeadView();
    }

    public void limitFootView(int type) {
        // Returns early when the state is unchanged, so no footer rebind happens.
        if (footType == type) return;
        footType = type;

        mAdapter.changeFootView();
    }

    public void loadView(ArrayList<T> data) {
        if (data != null && data.size() != 0) {
            // Appends at the current end, so with five items the new ones start at index 5. Null
            // or empty data adds nothing but still clears isLoading.
            mAdapter.add(mData.size(), data);
        }
        if (mScrollListener != null) mScrollListener.isLoading = false;


    }

    public void refreshView(ArrayList<T> data) {
        // Non-empty data replaces mData and rebuilds the adapter. Empty or null data clears the
        // list only when isRefreshClear is set, and otherwise keeps the old items.
        if (data != null && data.size() != 0) {
            mData.clear();
            mData.addAll(data);
            setAdapter();
        } else if (isRefreshClear) {
            mData.clear();
            // mAdapter is null when no item layout was ever given.
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        }
        if (mScrollListener != null) mScrollListener.isLoading = false;

    }

    public void removeView(int dposition) {
        if (mData.size() == 0) return;
        // Positions outside 0 to size-1 are ignored except CLEAR. With three items, removeView(3)
        // does nothing and removeView(CLEAR) calls remove(0, 3).
        if (dposition >= 0 && dposition < mData.size()) {
            mAdapter.remove(dposition);
        } else if (dposition == CLEAR && mData.size() > 0) {
            mAdapter.remove(0, mData.size());
        }
    }

    public int getLastVisiableItemPosition() {
        int position = -1;
        // Type 2 and unknown types return -1. For 11 and 12 the cast needs FullyGridLayoutManager
        // to be a GridLayoutManager subclass.
        switch (mType) {
            case 0://列表
                LinearLayoutManager l = (LinearLayoutManager) getLayoutManager();
                position = l.findLastVisibleItemPosition();
                break;
            case 1://网格
            case 11://ScrollView Grid
            case 12://ScrollView Horizontal
                GridLayoutManager g = (GridLayoutManager) getLayoutManager();
                position = g.findLastVisibleItemPosition();
                break;
        }

        return position;
    }

    public int getFirstVisiableItemPosition() {
        int position = -1;

        // Same types and the same -1 fallback as getLastVisiableItemPosition.
        switch (mType) {
            case 0://列表
                LinearLayoutManager l = (LinearLayoutManager) getLayoutManager();
                position = l.findFirstVisibleItemPosition();
                break;
            case 1://网格
            case 11://ScrollView Grid
            case 12://ScrollView Horizontal
                GridLayoutManager g = (GridLayoutManager) getLayoutManager();
                position = g.findFirstVisibleItemPosition();
                break;
        }

        return position;
    }

    public boolean isLoading() {
        // Returns false whenever loading was not enabled, since no scroll listener exists then.
        if (mScrollListener != null)
            return mScrollListener.isLoading;
        else return false;
    }

    /**
     * Receives binding calls from the adapter; T is unchecked here because the field that holds
     * the listener is declared with the raw type.
     */
    public static interface SimpleListener<T> {
        public void updateView(HomeAdapter.MyViewHolder holder, List<T> list);

        public void updateHeadView(HomeAdapter.MyViewHolder holder);

        public void updateFootView(HomeAdapter.MyViewHolder holder);
    }

    /**
     * load receives this view so the implementation can hand results back through loadView or
     * refreshView; onScrolled is an optional hook called on every scroll.
     */
    public static abstract class LoadListener {
        public abstract void load(SimpleRecycleView view);

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
