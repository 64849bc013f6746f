/*
 * Binds a CoordinatorLayout screen that holds a SwipeToLoadLayout with a header view and a
 * RecyclerView target, plus an error ViewStub wrapped in a ViewStubProxy. No variables exist, so
 * executeBindings only clears the dirty flag. Once the stub has been inflated with its own
 * binding, executeBindings also runs that child binding's pending work. The constructor links the
 * proxy to this binding, then calls invalidateAll to schedule the first pass.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class SwipeRefreshBinding extends FragmentIndexVideoModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Starts with all bits set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public SwipeRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 1, the SwipeToLoadLayout, has no id entry here; it is located through its binding
        // tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.swipe_refresh_header, 2);
        sViewsWithIds.put(R.id.swipe_target, 3);
        sViewsWithIds.put(R.id.error, 4);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated with a binding, so the error layout is
        // skipped before that.
        if (errorView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(errorView.getBinding());
        }
    }

    private SwipeRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub in slot 4 is wrapped in a proxy rather than passed as a plain view, so the
        // superclass can reach the error layout both before and after inflation.
        super(bindingComponent, root, 0
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[4])
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) bindings[1]
        );
        // Registers this binding as the stub's container, so a binding created when the stub
        // inflates is tied to this one and can be reached through getBinding.
        this.errorView.setContainingBinding(this);

        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both tagged views, the root and the SwipeToLoadLayout, have their tags cleared once they
        // are mapped.
        this.swipeToLoad.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
