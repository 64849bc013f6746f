/*
 * Binds the swipe-to-load layout, which has no variables: the root SwipeToLoadLayout with its
 * refresh header and RecyclerView target found by id. The constructor maps the three views and
 * marks a full rebind, and executeBindings then only clears that flag, because no view depends on
 * data.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;

public class FragmentSwipeLoadBinding extends LayoutSwipRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, so a caller setting any variable is told
        // it was accepted.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because the full rebind is the only change there is to track.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Header and target sit in slots 1 and 2 by id; slot 0 is the root.
        sViewsWithIds.put(R.id.swipe_refresh_header, 1);
        sViewsWithIds.put(R.id.swipe_target, 2);
    }

    public FragmentSwipeLoadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private FragmentSwipeLoadBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwipeToLoadLayout) bindings[0]
                , (View) bindings[1]
                , (RecyclerView) bindings[2]);
        this.swipeToLoadLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, which is what makes hasPendingBindings return false after the
        // first pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
