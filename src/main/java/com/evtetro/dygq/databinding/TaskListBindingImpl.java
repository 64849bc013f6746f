/*
 * Binds a layout that has no bound variables. It locates six views, hands them to the superclass
 * and wraps the ViewStub in slot 5 in a ViewStubProxy. A rebind does no view work of its own: it
 * clears the dirty state and, once the stub has been inflated with its own binding, runs that
 * binding's pending work too.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class TaskListBindingImpl extends TodayQuestFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are found by id. Slot 0, the root FrameLayout, is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.usual_task_title, 1);
        sViewsWithIds.put(R.id.usual_task_list, 2);
        sViewsWithIds.put(R.id.my_task_title, 3);
        sViewsWithIds.put(R.id.rv_mine_quest, 4);
        sViewsWithIds.put(R.id.nocontent, 5);
    }

    /**
     * All bits set marks everything pending until invalidateAll resets the field to 1. Bit 1, the
     * full refresh, is the only one assigned afterwards.
     */
    private long mDirtyFlags = -1;

    public TaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub is replaced in the tree when it inflates, so ViewStubProxy tracks both the
        // stub and the view that takes its place.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentLayout.setTag(null);
        // Links the proxy to this binding, so a binding created when the stub inflates is
        // reachable through emptyView.getBinding().
        emptyView.setContainingBinding(this);
        setRootTag(root);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored; true is returned for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this binding needs, since it has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
        // the layout inflated from the view stub is bound along with this one
        if (emptyView.getBinding() != null) {
            executeBindingsOn(emptyView.getBinding());
        }
    }
}
