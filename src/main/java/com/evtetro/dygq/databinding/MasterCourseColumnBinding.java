/*
 * Binds a layout whose root is a CoordinatorLayout holding a SimpleTopbar, a SmartRefreshLayout
 * and a RecyclerView, and exposes those views through the parent binding's fields. The only
 * variable is the activity. It is stored without setting a dirty flag, so setting it schedules no
 * rebind, and executeBindings reads nothing. The public constructor maps the views into an array.
 * The private constructor hands them to the parent and calls invalidateAll to request the first
 * pass.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterCourseColumnActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MasterCourseColumnBinding extends ActivityMasterCourseColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mCoordinator;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag; each value is that view's slot in the
        // array mapBindings returns, after slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public MasterCourseColumnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(@Nullable MasterCourseColumnActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing, so the caller can tell the variable does
        // not belong to this layout.
        if (94 == variableId) {
            this.setActivity((MasterCourseColumnActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding uses; executeBindings has no views to update, so
            // a pass just clears it back to 0.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private MasterCourseColumnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                , (SimpleTopbar) bindings[1]
        );
        // Marks everything dirty while the parent is wired up; invalidateAll right after narrows
        // it to the single flag 2 and requests the first pass.
        this.mDirtyFlags = -1;
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
