// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): a RecyclerView adapter over a data list with header/footer/empty views, load-more and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mFootAsFlow;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable, mNextLoadEnable, mLoading;
    private LoadMoreView mLoadMoreView = new LoadMoreView() {
        final int[] ids = {View.generateViewId(), View.generateViewId(), View.generateViewId()};
        @Override public int getLayoutId() { return 0; }
        @Override protected int getLoadingViewId() { return ids[0]; }
        @Override protected int getLoadFailViewId() { return ids[1]; }
        @Override protected int getLoadEndViewId() { return ids[2]; }
        @Override public View create(ViewGroup parent) {
            FrameLayout box = new FrameLayout(parent.getContext());
            String[] texts = {"加载中...", "加载失败，点击重试", "没有更多了"};
            for (int i = 0; i < 3; i++) {
                TextView t = new TextView(parent.getContext());
                t.setId(ids[i]);
                t.setText(texts[i]);
                t.setGravity(Gravity.CENTER);
                box.addView(t, new FrameLayout.LayoutParams(-1, -2));
            }
            box.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return box;
        }
    };

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mNextLoadEnable = mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list in this stub, where the library notifies only the inserted row.
     */
    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        mData.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    /**
     * Redraws the whole list in this stub, where the library notifies only the removed row.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (mHeaderLayout == null) mHeaderLayout = newLayout(view.getContext());
        mHeaderLayout.addView(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (mFooterLayout == null) mFooterLayout = newLayout(view.getContext());
        mFooterLayout.addView(view);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null) mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout != null) mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void setFooterViewAsFlow(boolean flow) {
        mFootAsFlow = flow;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /**
     * Empty in this stub, so no item ever animates, unlike the library, which plays the chosen
     * animation on items as they first appear.
     */
    public void openLoadAnimation(int animationType) {
    }

    /**
     * Also empty here; with no animation ever started there is nothing to turn off.
     */
    public void closeLoadAnimation() {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mNextLoadEnable = mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        if (loadMoreCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getItemCount() - 1);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (loadMoreCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        if (loadMoreCount() == 0) return;
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getItemCount() - 1);
    }

    public void disableLoadMoreIfNotFullPage() {
        if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        final LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        setEnableLoadMore(false);
        mRecyclerView.post(() -> {
            if (manager.findFirstCompletelyVisibleItemPosition() > 0
                    || manager.findLastCompletelyVisibleItemPosition() + 1 < getItemCount()) setEnableLoadMore(true);
        });
    }

    private int loadMoreCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) return 0;
        return mNextLoadEnable || !mLoadMoreView.isLoadEndGone() ? 1 : 0;
    }

    private boolean emptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (emptyShown()) return getHeaderLayoutCount() + 1 + getFooterLayoutCount();
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        if (emptyShown()) return p == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        if (p < mData.size()) return getDefItemViewType(p);
        return p - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    int layoutFor(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == HEADER_VIEW) view = detached(mHeaderLayout);
        else if (viewType == FOOTER_VIEW) view = detached(mFooterLayout);
        else if (viewType == EMPTY_VIEW) view = detached(mEmptyLayout);
        else if (viewType == LOADING_VIEW) {
            view = mLoadMoreView.create(parent);
            view.setOnClickListener(v -> {
                if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_FAIL) return;
                mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                notifyItemChanged(getItemCount() - 1);
            });
        } else view = mLayoutInflater.inflate(layoutFor(viewType), parent, false);
        return createHolder(view);
    }

    /**
     * Always builds a plain BaseViewHolder and casts it to K, unlike the library, which creates
     * the BaseViewHolder subclass named by K through reflection, so an adapter declared with a
     * subclass of BaseViewHolder gets no instance of that subclass from this stub.
     */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.adapter = this;
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) return;
        if (type == LOADING_VIEW) {
            if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                if (!mLoading) {
                    mLoading = true;
                    View poster = mRecyclerView != null ? mRecyclerView : holder.itemView;
                    poster.post(() -> mLoadMoreListener.onLoadMoreRequested());
                }
            }
            mLoadMoreView.convert(holder);
            return;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (p >= 0) mOnItemClickListener.onItemClick(this, v, p);
            });
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            if (!(grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup)) return;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean full = type == HEADER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW
                            || (type == FOOTER_VIEW && !mFootAsFlow);
                    return full ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private static LinearLayout newLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return layout;
    }

    private static View detached(ViewGroup view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
