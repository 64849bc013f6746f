/*
 * Wraps a layout whose root is a single TextView, exposed as tvStudentTag, with no variables, so
 * the class only holds the view and keeps dirty flags for the binding lifecycle.
 */
package com.evtetro.dygq.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleTextBinding extends AdapterRecruitStudentTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No id lookups are needed: the one-slot bindings array holds only the root TextView,
        // found by its tag.
        sViewsWithIds = null;
    }

    public SingleTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
        // The tag used to find the view is cleared; setRootTag then ties the root back to this
        // binding.
        this.tvStudentTag.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings is false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
