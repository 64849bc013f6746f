/*
 * Binds the master zhengren activity layout by mapping eleven layout views into typed fields and
 * keeping four variables (sortType, tabPosition, filterType, activity), each with its own dirty
 * bit. On a full rebind it attaches two PositionClickListener callbacks that route clicks back
 * through onItemClick to the activity. Setters mark their bit and request a rebind, and
 * executeBindings takes and clears the bits under a lock but acts only when the full-invalidate
 * bit 0x10 is set. Because onItemClick reads the activity field at click time, setActivity may
 * come before or after the first rebind.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ActivityMasterZhengrenBindingImpl extends ActivityMasterZhengrenBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the 11 ids
        // fill slots 1 to 11 and mapBindings is asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.thumb, 6);
        sViewsWithIds.put(R.id.thumb_layout, 7);
        sViewsWithIds.put(R.id.topbar, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.zhuanti, 10);
        sViewsWithIds.put(R.id.zone, 11);
    }

    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts at -1 with all bits set, so bindings count as pending until invalidateAll narrows the
     * flags to 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityMasterZhengrenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMasterZhengrenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so each view's index here must match its entry in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the cases onItemClick switches on: 1 calls openPerson and 2 calls
        // openZhengren.
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // Sets only the 0x10 bit and asks for a rebind, so the listeners get attached on the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the setter that notifies that same id; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (99 == variableId) {
            setSortType((Integer) variable);
        }
        else if (100 == variableId) {
            setTabPosition((Integer) variable);
        }
        else if (101 == variableId) {
            setFilterType((Integer) variable);
        }
        else if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.MasterZhengrenActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSortType(@Nullable Integer SortType) {
        this.sortType = SortType;
        // Each setter stores its value, sets its bit under the lock, then notifies and requests a
        // rebind; sortType uses 0x1, tabPosition 0x2, filterType 0x4 and activity 0x8.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setTabPosition(@Nullable Integer TabPosition) {
        this.tabPosition = TabPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setFilterType(@Nullable Integer FilterType) {
        this.filterType = FilterType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.MasterZhengrenActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x10 bit is checked, so the variable bits 0x1 to 0x8 change no views and
        // listeners are set only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatar.setOnClickListener(mCallback1);
            this.topic.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.activity.MasterZhengrenActivity activity = this.activity;
                // A null activity makes the click a no-op rather than an error.
                if (activity != null) {
                    activity.openPerson();
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.activity.MasterZhengrenActivity activity = this.activity;
                if (activity != null) {
                    activity.openZhengren();
                }
                break;
            }
        }
    }
}
