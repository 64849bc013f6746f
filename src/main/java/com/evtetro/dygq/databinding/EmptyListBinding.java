/*
 * Binds a list layout made of a count TextView, a RecyclerView and an empty-state RelativeLayout,
 * with no variables and no expressions. The three views found through sViewsWithIds go to the
 * superclass, and the root LinearLayout is kept here. Every binding pass does nothing except clear
 * the dirty flags.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public class EmptyListBinding extends FragmentQuTopicTvBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 come from these ids. Slot 0 is the root, found without an entry here, which
        // is why mapBindings is told the array holds 4 entries.
        sViewsWithIds.put(R.id.count, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public EmptyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expression to evaluate, a pass only zeroes the flags so that hasPendingBindings
        // turns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    /**
     * Reports every id as handled and stores nothing; no field in this class depends on a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives count (slot 1), the empty view (slot 3) and the list (slot 2) in
        // that order; a view of another class in any slot throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[3], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
