/*
 * Binds a 7-slot version-info layout whose slot 1 container includes layout_swip_recycler_binding,
 * bound into slot 2 as a LayoutSwipRecyclerBinding child. The child is counted as this binding's
 * single local field, and onFieldChange routes changes for that field to onChangeSwipe, which sets
 * bit 0. Invalidation, pending-state checks, the lifecycle owner and executeBindings are all
 * forwarded to the child. This binding stores no variables and updates no views of its own.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class VersionInfoBinding extends ActivityOtherVersionBinding {

    /**
     * Seven slots in total. setIncludes below records that slot 1 holds the include whose binding
     * lands in slot 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the parent view of the include. Slot 2 is where mapBindings places the
        // included layout's binding object rather than a View.
        sIncludes.setIncludes(1, new String[]{"layout_swip_recycler_binding"}, new int[]{2}, new int[]{R.layout.layout_swip_recycler_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.tv_version_holder, 4);
        sViewsWithIds.put(R.id.tv_version_title, 5);
        sViewsWithIds.put(R.id.tv_version_num, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mRootRelative;
    @NonNull
    private final LinearLayout mVersionHolder;
    // runtime; bit 0: included swipe layout changed, bit 1: full rebind
    private long mDirtyFlags = -1;

    public VersionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VersionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.evtetro.dygq.databinding.LayoutSwipRecyclerBinding) bindings[2]
                , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mRootRelative = (android.widget.RelativeLayout) bindings[0];
        this.mRootRelative.setTag(null);
        this.mVersionHolder = (android.widget.LinearLayout) bindings[1];
        this.mVersionHolder.setTag(null);
        // Makes this binding the container of swipeLayout, so the child defers its rebind requests
        // to this one.
        setContainedBinding(swipeLayout);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle owner as this one.
        swipeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since this binding's executeBindings is
        // what runs it.
        if (swipeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so the next pass rebinds it fully as well.
        swipeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSwipe((com.evtetro.dygq.databinding.LayoutSwipRecyclerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSwipe(LayoutSwipRecyclerBinding SwipeLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets bit 0; any other id returns false and leaves the flags
                    // alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, because no view here depends on them. The only
            // work is running the child's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.swipeLayout);
    }
}
