/*
 * Binds a region name and a fragment to a list screen that has an empty-state block. Two texts are
 * built by placing the region name between fixed literals, and one button forwards clicks to the
 * fragment. Three dirty bits track the name, the fragment and a full invalidate. executeBindings
 * snapshots and clears them, rebuilds the texts when the name bit or the full bit is set, and
 * attaches the click listener only on a full invalidate. The click path reads the fragment field
 * at click time, so a fragment set later takes effect without a rebind.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.region.RegionChannelListFragment;

public class RegionChannelListBinding extends com.evtetro.dygq.databinding.FragmentRegionChannelListBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl_region_refresh, 4);
        sViewsWithIds.put(R.id.rv_region_list, 5);
        sViewsWithIds.put(R.id.nocontentlayout, 6);
        sViewsWithIds.put(R.id.rv_region_empty_list, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public RegionChannelListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, three text views at 1 to 3, and the four ids mapped above at 4
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegionChannelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regionEmptyButton.setTag(null);
        this.regionEmptyHint.setTag(null);
        this.regionEmptyLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it alone triggers the listener assignment, and it
                // also falls inside the 0x5 text mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 49 and 94 are accepted; any other id returns false and changes nothing.
        if (49 == variableId) {
            setRegionName((String) variable);
        }
        else if (94 == variableId) {
            setFragment((com.evtetro.dygq.fragment.region.RegionChannelListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegionName(@Nullable String RegionName) {
        this.mRegionName = RegionName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable RegionChannelListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so setting the fragment updates no
            // view; it matters only because onItemClick reads mFragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regionName = mRegionName;
        java.lang.String emptyHintText = null;
        java.lang.String emptyLabelText = null;

        // Example: setRegionName gives flags 0x1, and 0x1 & 0x5 is nonzero, so both texts are
        // rebuilt, while 0x1 & 0x4 is zero, so the listener is not reattached; after invalidateAll
        // the flags are 0x4, which passes both tests.
        if ((dirtyFlags & 0x5L) != 0) {
                // Both strings embed the current region name between fixed literals and are
                // rebuilt only here, once per qualifying pass.
                emptyLabelText = (("- 本省") + (regionName)) + ("列表 -");
                emptyHintText = (("本市还没有") + (regionName)) + ("信息");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.regionEmptyButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.regionEmptyHint, emptyHintText);
            TextViewBindingAdapter.setText(this.regionEmptyLabel, emptyLabelText);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.evtetro.dygq.fragment.region.RegionChannelListFragment fragment = mFragment;



        // sourceId is not checked because this binding creates a single callback; the fragment is
        // read at click time, and publish is skipped while it is null.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.publish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regionName
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
