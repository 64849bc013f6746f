/*
 * Combines a pull-to-refresh layout with a RecyclerView that it builds itself from XML attributes:
 * the item layout, an optional header layout, the layout-manager kind and the grid column count.
 * Data lives in mData, which each newly built HomeAdapter shares. That adapter always has a footer
 * row whose text follows footType. A pull calls the listener's refresh, and the caller hands the
 * results to refreshView; reaching the end of the list calls the listener's load, and the caller
 * hands the results to loadView. Both methods clear the scroll listener's isLoading flag, so the
 * next end-of-list scroll can load again.
 */
package com.evtetro.dygq.ui.recycleview.commonadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.recycleview.useinscrollview.layoutmanager.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RefreshLoadView<T> extends SwipeRefreshLayout {

    /**
     * Passed to removeView in place of an index to remove every data row.
     */
    public static final int CLEAR=-2;
    public static final int TYPE_EMPTY=0;
    public static final int TYPE_MORE=1;
    public static final int TYPE_NOMORE=2;
    int footType=TYPE_EMPTY;
    public RefreshLoadListener mListener;
    Context context;
    int mType;
    int mGridNum;
    int mItemLayoutRes;
    int mHeadLayoutRes;
    AutoLoadScrollListener mScrollListener;
    public HomeAdapter mAdapter;
    public ArrayList<T> mData=new ArrayList<>();
    RecyclerView mRecyclerView;
    public RefreshLoadView(Context context) {
        this(context,null);
    }
    public void setListener(RefreshLoadListener listener)
    {
        mListener=listener;
    }
    /**
     * Empty or null data keeps the current rows but still ends the refresh; otherwise the rows are
     * replaced and a new adapter is built around them.
     */
    public void refreshView(ArrayList<T> data)
    {
        if(data!=null&&data.size()!=0)
        {
            mData.clear();
            mData.addAll(data);
            setAdapter();
        }
        setEnabled(true);
        setRefreshing(false);
        if(mScrollListener!=null)
        {
            // Ending a refresh also ends any pending load state, so scrolling to the end can
            // trigger load again.
            mScrollListener.isLoading=false;
        }
    }
    public void removeView(int position)
    {
        if(position>=0&&position<mData.size())
        {
            // The adapter's list is mData itself, so this removal also shrinks mData.
            mAdapter.remove(position);
        }
        else if(position==CLEAR)
        {
            if(mData.size()>0)
            {
                mAdapter.remove(0,mData.size());
            }

        }

    }
    public void loadView(ArrayList<T> data)
    {
        if(data!=null&&data.size()!=0)
        {
            // Appends after the current last data row; because the adapter shares mData, mData
            // grows too.
            mAdapter.add(mData.size(),data);
        }
        if(mScrollListener!=null)
        {
            mScrollListener.isLoading=false;
        }

    }
    private void setAdapter()
    {
        // R.layout.layout_more is always passed as the footer, so the adapter is JUST_FOOT without
        // a header layout and BOTH_ITEM with one.
        mAdapter=new HomeAdapter<T>(context,mData,mItemLayoutRes,R.layout.layout_more,mHeadLayoutRes) {
            @Override
            public void updateItemView(MyViewHolder holder, List<T> datas) {
                if(mListener!=null)
                {
                    mListener.updateView(holder,datas);
                }
            }

            @Override
            public void updateFootView(MyViewHolder holder) {
                String footStr="";
                switch(footType)
                {
                    case TYPE_MORE:
                        footStr="加载更多内容";
                        break;
                    case TYPE_EMPTY:
                        break;
                    case TYPE_NOMORE:
                        footStr="没有更多内容了";
                        break;
                }
                // The footer layout has to contain a TextView with id text. TYPE_MORE shows a
                // load-more prompt, TYPE_NOMORE a no-more-content message and TYPE_EMPTY an empty
                // string.
                holder.setText(R.id.text,footStr);
            }

            @Override
            public void updateHeadView(MyViewHolder holder) {
                if(mListener!=null)
                {
                    mListener.updateHeadView(holder);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }
    public void changeView(int position, ArrayList<T> data)
    {
        mAdapter.change(position,data);
    }
    public void initSRefreshLayout() {
        this.setColorSchemeColors(Color.parseColor("#e12356"), Color.parseColor("#012356"));
        this.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The layout stays disabled until refreshView re-enables it, so a second pull
                // cannot start while the listener is working; the listener has to be set before
                // the first pull.
                RefreshLoadView.this.setEnabled(false);
                mListener.refresh(RefreshLoadView.this);
            }
        });
        // The spinner scales in and rests 20dp down; at a density of 3 that is 60 pixels.
        this.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        this.setOverScrollMode(OVER_SCROLL_NEVER);

    }
    public void setItemLayoutRes(int res)
    {
        if(res!=0)
        {
            mItemLayoutRes=res;
            setAdapter();
        }

    }
    public void limitFootView(int res)
    {
        // Only a real change rebinds the footer row.
        if(footType==res)
        {
            return;
        }
        footType=res;
        mAdapter.changeFootView();
    }
    public int getLastVisiableItemPosition()
    {
        int position=-1;
        // mType 0 is a linear manager, and 1, 11 and 12 are read as grids; the staggered type 2 or
        // any other value leaves -1.
        switch(mType)
        {
            case 0:
                LinearLayoutManager llo=(LinearLayoutManager)mRecyclerView.getLayoutManager();

                position=llo.findLastVisibleItemPosition();
                break;
            case 1:
            case 11:
            case 12:
                GridLayoutManager glo=(GridLayoutManager)mRecyclerView.getLayoutManager();
                position=glo.findLastVisibleItemPosition();
                break;
            case 2:
                break;
        }
        return position;
    }
    public int getFirstVisiableItemPosition()
    {
        int pos=-1;
        switch(mType)
        {
            case 0:
                LinearLayoutManager llo=(LinearLayoutManager)mRecyclerView.getLayoutManager();
                pos=llo.findFirstVisibleItemPosition();
                break;
            case 1:
            case 11:
            case 12:
                GridLayoutManager glo=(GridLayoutManager)mRecyclerView.getLayoutManager();
                pos=glo.findFirstVisibleItemPosition();
                break;
            case 2:
                break;
        }
        return pos;
    }
    public RecyclerView.LayoutManager getLayoutManager()
    {
        return mRecyclerView.getLayoutManager();
    }
    public RefreshLoadView(Context context, AttributeSet set)
    {
        super(context,set);
        this.context=context;
        initSRefreshLayout();
        TypedArray ta=context.obtainStyledAttributes(set,R.styleable.RefreshLoadView);
        mItemLayoutRes=ta.getResourceId(R.styleable.RefreshLoadView_rl2_itemLayout,0);
        // Without an item layout the constructor stops here, so no RecyclerView, adapter or scroll
        // listener is created.
        if(mItemLayoutRes==0)
        {
            return;
        }
        mHeadLayoutRes=ta.getResourceId(R.styleable.RefreshLoadView_rl1_headLayout,0);
        mType=ta.getInteger(R.styleable.RefreshLoadView_rl3_type,0);
        mGridNum=ta.getInteger(R.styleable.RefreshLoadView_rl0_gridNum,1);
        ta.recycle();
        mRecyclerView=new RecyclerView(context);
        addView(mRecyclerView,new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        setAdapter();


        // Type 0 is a horizontal list and 1 a vertical grid of mGridNum columns. 11 and 12 use a
        // FullyGridLayoutManager with mGridNum, with 12 laid out horizontally. Type 2 is a
        // vertical staggered grid of 4 spans whatever mGridNum is.
        switch(mType)
        {
            case 0:
                LinearLayoutManager llo=new LinearLayoutManager(context);
                llo.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(llo);
                break;
            case 1:
                GridLayoutManager glo=new GridLayoutManager(context,mGridNum);
                mRecyclerView.setLayoutManager(glo);
                break;
            case 12:
                FullyGridLayoutManager flh=new FullyGridLayoutManager(context,mGridNum,RecyclerView.HORIZONTAL,false);
                mRecyclerView.setLayoutManager(flh);
                break;
            case 11:
                FullyGridLayoutManager flo=new FullyGridLayoutManager(context,mGridNum);
                mRecyclerView.setLayoutManager(flo);
                break;
            case 2:
                StaggeredGridLayoutManager sgl=new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(sgl);
        }
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Created after the layout manager is set, because its constructor reads the manager's
        // type at that moment.
        mRecyclerView.setOnScrollListener(mScrollListener=new AutoLoadScrollListener(mRecyclerView) {
            @Override
            public void load() {
                try
                {
                    // A load that arrives while a refresh is running is refused and the flag
                    // cleared, so a later idle scroll can try again. Any exception from the
                    // listener, including a missing listener, also clears it.
                    if(!isRefreshing())
                    {
                        mListener.load(RefreshLoadView.this);
                    }
                    else
                    {
                        mScrollListener.isLoading=false;
                    }
                }catch(Exception e)
                {
                    mScrollListener.isLoading=false;
                }

            }
        });
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
    }
    /**
     * Callbacks supplied by the screen that uses this view: binding item and header rows, and
     * starting a load or a refresh whose results come back through loadView or refreshView.
     */
    public interface RefreshLoadListener<T>
    {
        void updateView(HomeAdapter.MyViewHolder holder, List<T> datas);
        void updateHeadView(HomeAdapter.MyViewHolder holder);
        void load(RefreshLoadView view);
        void refresh(RefreshLoadView view);
    }
}
