/*
 * Binds the master-course index layout to a MasterCourseIndexFragment. The layout is a refresh
 * root holding a banner, teacher and course lists, has-data and no-data panels, and two rows whose
 * taps are forwarded to the fragment. setFragment stores the fragment and marks bit 0x1, and the
 * constructor marks the full-refresh bit 0x2. The only work executeBindings does is attach the two
 * click listeners when bit 0x2 is set. Clicks read the fragment field at tap time, so a fragment
 * set after the first pass still receives them, and with none set taps do nothing.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.fragment.master.MasterCourseIndexFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class MasterCourseIndexBinding extends FragmentMasterCourseIndexBinding implements PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 9 come from this table. Slots 0 to 2, the refresh root and the two clickable
     * rows, have no entry and are read in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout firstLayout;

    @NonNull
    private final LinearLayout secondLayout;

    @Nullable
    private final View.OnClickListener firstClickListener;

    @Nullable
    private final View.OnClickListener secondClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2, and each
     * executeBindings pass resets it to zero.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.banner_master_index, 3);
        sViewsWithIds.put(R.id.has_data, 4);
        sViewsWithIds.put(R.id.ll_master_index_teacher, 5);
        sViewsWithIds.put(R.id.rv_master_index_teacher, 6);
        sViewsWithIds.put(R.id.ll_master_index_course, 7);
        sViewsWithIds.put(R.id.rv_master_index_course, 8);
        sViewsWithIds.put(R.id.not_data, 9);
    }

    public MasterCourseIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size covering slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 94 routes to setFragment. Every other id reports false, and a value that is
        // not a MasterCourseIndexFragment throws ClassCastException.
        if (94 == variableId) {
            setFragment((MasterCourseIndexFragment) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so calling this is the way to make the
            // click listeners be attached again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Case 1 comes from firstLayout and calls openColumnPage; case 2 comes from secondLayout
        // and calls openTeacherPage, matching the ids given in the constructor.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MasterCourseIndexFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != null;
                // Reading the field into a local once keeps a concurrent setFragment(null) from
                // causing a NullPointerException between the check and the call.
                if (fragmentJavaLangObjectNull) {
                    fragment.openColumnPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MasterCourseIndexFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != null;
                if (fragmentJavaLangObjectNull) {
                    fragment.openTeacherPage();
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable MasterCourseIndexFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true; executeBindings never tests it,
            // since the fragment is read when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock lets a setter that runs mid-pass queue another
            // pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction plus setFragment, the flags are 0x3, so this branch runs
        // once and attaches both listeners. A later setFragment alone leaves 0x1 and skips this
        // branch.
        if ((dirtyFlags & 0x2L) != 0) {
            // api update
            this.firstLayout.setOnClickListener(this.firstClickListener);
            // api update
            this.secondLayout.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MasterCourseIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are not in slot order; slot 0, the root, is the
        // SmartRefreshLayout passed as refreshLayout, whose tag is cleared below.
        super(bindingComponent, root, 0
                //banner has_data ll_master_index_course ll_master_index_teacher not_data refreshLayout rv_master_index_course rv_master_index_teacher
                , (XBanner) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[9]

                , (SmartRefreshLayout) bindings[0]
                , (RecyclerView) bindings[8], (RecyclerView) bindings[6]);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onItemClick; these final fields are what
        // executeBindings attaches.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
}
