/*
 * Binds a layout whose root is a SwipeToLoadLayout wrapping a refresh header, a load-more footer
 * and a ListView target, with no variables to bind. mapBindings fills a four-slot array, with the
 * root at slot 0 and the three id-mapped views at slots 1 to 3. The private constructor hands them
 * to the parent constructor with slot 2 before slot 1. The dirty flag is set by invalidateAll and
 * cleared by executeBindings, which touches no views.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;

public class SwipeLoadBinding extends com.evtetro.dygq.databinding.LayoutSwipListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_header, 1);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 2);
        sViewsWithIds.put(R.id.swipe_target, 3);
    }
    /**
     * All bits are set at first, so the binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SwipeLoadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwipeLoadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwipeToLoadLayout) bindings[0]
                , (View) bindings[2]
                , (View) bindings[1]
                , (ListView) bindings[3]
        );
        // The root is both the SwipeToLoadLayout field and the binding root; its mapping tag is
        // cleared before setRootTag records the binding on the root view.
        this.swipeToLoadLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables exist, so the value is ignored and every id is reported as handled.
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
            mDirtyFlags = 1L;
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
    }
}
