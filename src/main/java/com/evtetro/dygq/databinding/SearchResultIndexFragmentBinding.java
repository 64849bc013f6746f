/*
 * Wires ten buttons on a search result page to a SearchResultIndexFragment, and keeps references
 * to the page's sections, lists, refresh layout and two ViewStubs. Each button gets a
 * PositionClickListener built with this binding and a number from 1 to 10. onItemClick switches on
 * that number and calls openResultList on the current fragment with one fixed category key.
 * setFragment only stores the fragment and sets bit 0x1, while invalidateAll sets 0x2, the only
 * bit that makes executeBindings attach the listeners. Each pass also runs the bindings inside the
 * two stubs once they exist.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class SearchResultIndexFragmentBinding extends FragmentSearchResultIndexBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 34 are found by view id: the refresh layout, a composite list, then a layout
        // and list pair for each result section, and finally the nocontent and error stubs in
        // slots 33 and 34.
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.composite_list, 12);
        sViewsWithIds.put(R.id.qu_topic_layout, 13);
        sViewsWithIds.put(R.id.qu_topic_list, 14);
        sViewsWithIds.put(R.id.zr_layout, 15);
        sViewsWithIds.put(R.id.zr_list, 16);
        sViewsWithIds.put(R.id.live_layout, 17);
        sViewsWithIds.put(R.id.live_list, 18);
        sViewsWithIds.put(R.id.tv_column_layout, 19);
        sViewsWithIds.put(R.id.tv_column_list, 20);
        sViewsWithIds.put(R.id.tv_layout, 21);
        sViewsWithIds.put(R.id.tv_list, 22);
        sViewsWithIds.put(R.id.song_column_layout, 23);
        sViewsWithIds.put(R.id.song_column_list, 24);
        sViewsWithIds.put(R.id.song_layout, 25);
        sViewsWithIds.put(R.id.song_list, 26);
        sViewsWithIds.put(R.id.score_column_layout, 27);
        sViewsWithIds.put(R.id.score_column_list, 28);
        sViewsWithIds.put(R.id.score_layout, 29);
        sViewsWithIds.put(R.id.score_list, 30);
        sViewsWithIds.put(R.id.news_layout, 31);
        sViewsWithIds.put(R.id.news_list, 32);
        sViewsWithIds.put(R.id.nocontent, 33);
        sViewsWithIds.put(R.id.error, 34);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPudanClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mQudanClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mTvClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mLiveClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mQuTopicClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mNewsClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mQupuClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mZhengquClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mJiemuClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mZrClickCallback;

    public SearchResultIndexFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: slot 0 holds the root, slots 1 to 10 the tagged buttons, and slots
        // 11 to 34 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private SearchResultIndexFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; the stubs in slots 34 and
        // 33 are wrapped in new ViewStubProxy objects, and slot 0, the root RelativeLayout, is
        // passed like any other view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[34])
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[33])
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        // Clears the lookup tags of the ten buttons and the root once their references are held.
        this.allLiveBtn.setTag(null);
        this.allNewsBtn.setTag(null);
        this.allQuTopicBtn.setTag(null);
        this.allScoreBtn.setTag(null);
        this.allScoreColumnBtn.setTag(null);
        this.allSongBtn.setTag(null);
        this.allSongColumnBtn.setTag(null);
        this.allTvBtn.setTag(null);
        this.allTvColumnBtn.setTag(null);
        this.allZrBtn.setTag(null);
        // The proxies learn their containing binding, so that a binding created when a stub
        // inflates is tied to this one.
        this.error.setContainingBinding(this);
        this.nocontent.setContainingBinding(this);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mPudanClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        // Each listener number maps to the key it opens: 1 qu_topic, 2 zr, 3 live_list, 4 tv, 5
        // jiemu, 6 qudan, 7 zhengqu, 8 pudan, 9 qupu, 10 news.
        mQudanClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mTvClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mLiveClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mQuTopicClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mNewsClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 10);
        mQupuClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 9);
        mZhengquClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        mJiemuClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mZrClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // invalidateAll runs only after all ten final listener fields are set, so the first pass
        // under bit 0x2 attaches initialized objects.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while bit 0x1 or 0x2 is pending; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id that setFragment reports; any other id returns false and stores nothing.
        if (34 == variableId) {

            setFragment((com.evtetro.dygq.module.search.SearchResultIndexFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 alone, dropping any pending 0x1; nothing is lost, because 0x1 drives no
            // view update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mFragment into a local once at click time, checks it, and calls
        // openResultList on that same reference, so a click before setFragment, or after the
        // fragment was set to null, does nothing.
        switch(sourceId) {
            case 10:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 10 is the listener attached to allNewsBtn.
                    fragment.openResultList("news");
                }
                break;
            }
            case 9:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 9 is the listener attached to allScoreBtn.
                    fragment.openResultList("qupu");
                }
                break;
            }
            case 8:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 8 is the listener attached to allScoreColumnBtn.
                    fragment.openResultList("pudan");
                }
                break;
            }
            case 7:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 7 is the listener attached to allSongBtn.
                    fragment.openResultList("zhengqu");
                }
                break;
            }
            case 6:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 6 is the listener attached to allSongColumnBtn.
                    fragment.openResultList("qudan");
                }
                break;
            }
            case 5:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 5 is the listener attached to allTvBtn.
                    fragment.openResultList("jiemu");
                }
                break;
            }
            case 4:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 4 is the listener attached to allTvColumnBtn.
                    fragment.openResultList("tv");
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 3 is the listener attached to allLiveBtn.
                    fragment.openResultList("live_list");
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 2 is the listener attached to allZrBtn.
                    fragment.openResultList("zr");
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.evtetro.dygq.module.search.SearchResultIndexFragment fragment = mFragment;

                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                    // Source id 1 is the listener attached to allQuTopicBtn.
                    fragment.openResultList("qu_topic");
                }
                break;
            }
        }
    }
    @Override
    public void setFragment(@Nullable com.evtetro.dygq.module.search.SearchResultIndexFragment Fragment) {
        // Stores the fragment, sets bit 0x1 and notifies id 34. No view reads the fragment during
        // binding, so the requested rebind changes nothing on screen, while later clicks pick up
        // the new value.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, and then attaches the listeners outside
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit 0x2 attaches listeners, so a lone 0x1 from setFragment skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.allLiveBtn.setOnClickListener(mLiveClickCallback);
            this.allNewsBtn.setOnClickListener(mNewsClickCallback);
            this.allQuTopicBtn.setOnClickListener(mQuTopicClickCallback);
            this.allScoreBtn.setOnClickListener(mQupuClickCallback);
            this.allScoreColumnBtn.setOnClickListener(mPudanClickCallback);
            this.allSongBtn.setOnClickListener(mZhengquClickCallback);
            this.allSongColumnBtn.setOnClickListener(mQudanClickCallback);
            // allTvBtn gets mJiemuClickCallback, and allTvColumnBtn on the next line gets
            // mTvClickCallback; the listener, not the button's name, decides which key is opened.
            this.allTvBtn.setOnClickListener(mJiemuClickCallback);
            this.allTvColumnBtn.setOnClickListener(mTvClickCallback);
            this.allZrBtn.setOnClickListener(mZrClickCallback);
        }
        // A stub's binding exists only after the stub has been inflated into a layout with its own
        // binding, so until then nothing runs here. Once the binding exists, it is bound on every
        // pass, whatever the dirty bits are.
        if (error.getBinding() != null) {
            executeBindingsOn(error.getBinding());
        }
        if (nocontent.getBinding() != null) {
            executeBindingsOn(nocontent.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
