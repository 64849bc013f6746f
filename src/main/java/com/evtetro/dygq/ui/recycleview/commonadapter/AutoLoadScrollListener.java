/*
 * Watches a RecyclerView's scrolling and calls the abstract load() when scrolling comes to rest
 * with the adapter's last position on screen. The constructor records which kind of layout manager
 * the view has, so the RecyclerView needs its layout manager set before this listener is built. On
 * every scroll-state change, updateItemPosition uses that record to read the last visible
 * position. isLoading blocks repeat calls: it is set just before load() and is cleared only by
 * outside code, for example the owner once a page of results arrives or a load is refused.
 */
package com.evtetro.dygq.ui.recycleview.commonadapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// Calls load() once scrolling stops with the last item visible.
public abstract class AutoLoadScrollListener extends RecyclerView.OnScrollListener {

    public static final int LOAD_FINISHED=1;
    public static final int LOAD_ERROR=2;
    public static final String TAG="dy";
    public static final int LM_LINEAR=0;
    public static final int LM_GRID=1;
    public static final int LM_STAGGERGRID=2;
    /**
     * Last visible adapter position from the most recent scroll-state change; -1 until one has
     * been read.
     */
    int lastItemPosition = -1;
    int layoutManagerType=0;
    /**
     * Package-visible so the owner can reset it; while it is true, no further load() is triggered.
     */
    boolean isLoading=false;
    int orientation=0;
    private RecyclerView.Adapter adapter;

    public AutoLoadScrollListener(RecyclerView ra)
    {
        RecyclerView.LayoutManager lm=ra.getLayoutManager();
        if(lm instanceof LinearLayoutManager)
        {
            layoutManagerType=LM_LINEAR;
            orientation=((LinearLayoutManager) lm).getOrientation();
        }
        else if(lm instanceof GridLayoutManager)
        {
            layoutManagerType=LM_GRID;
            orientation=((GridLayoutManager) lm).getOrientation();
        }
        else if(lm instanceof StaggeredGridLayoutManager)
        {
            layoutManagerType=LM_STAGGERGRID;
            orientation=((StaggeredGridLayoutManager) lm).getOrientation();
        }
        adapter=ra.getAdapter();
    }

    public abstract void load();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);


    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView,int newState)
    {
        super.onScrollStateChanged(recyclerView,newState);
        updateItemPosition(recyclerView);
        // Example: 20 data rows plus a footer give 21 items, so with position 20 visible and the
        // list idle, 20+1==21 and load() runs once.
        if(!isLoading&&lastItemPosition+1==recyclerView.getAdapter().getItemCount()&&newState==RecyclerView.SCROLL_STATE_IDLE)
        {
            isLoading=true;
            load();
        }

    }

    public void updateItemPosition(RecyclerView recyclerView) {
        switch(layoutManagerType)
        {
            case LM_LINEAR:
                LinearLayoutManager llo=(LinearLayoutManager)recyclerView.getLayoutManager();
                lastItemPosition=llo.findLastVisibleItemPosition();
                break;
            case LM_GRID:
                GridLayoutManager glo=(GridLayoutManager)recyclerView.getLayoutManager();
                lastItemPosition=glo.findLastVisibleItemPosition();
                break;
            case LM_STAGGERGRID:
                int[] lpp=null;
                StaggeredGridLayoutManager lo=(StaggeredGridLayoutManager)recyclerView.getLayoutManager();
                // Passing null makes the manager allocate an array holding one last-visible
                // position per span, and the largest of these is the bottom-most item shown. An
                // empty result keeps the previous value.
                lpp=lo.findLastVisibleItemPositions(lpp);
                if(lpp.length==0) {
                    return;
                }
                lastItemPosition=-1;
                for(int k:lpp)
                {
                    lastItemPosition=Math.max(lastItemPosition,k);
                }
                break;
        }
    }



}
