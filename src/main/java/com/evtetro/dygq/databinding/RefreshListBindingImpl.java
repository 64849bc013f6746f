/*
 * Binds a refresh-list layout of seven slots into the FragmentSearchResultLiveBinding fields: the
 * root is slot 0, and six ids map to slots 1 to 6. Slots 5 and 6 are ViewStubs for the no-content
 * and error views, each wrapped in a ViewStubProxy. invalidateAll sets the dirty flag and requests
 * a rebind, and executeBindings clears the flag and forwards to whichever stub has an inflated
 * binding.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;

public class RefreshListBindingImpl extends FragmentSearchResultLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks the binding as pending until the constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.list_layout, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.all_btn, 4);
        sViewsWithIds.put(R.id.nocontent, 5);
        sViewsWithIds.put(R.id.error, 6);
    }

    public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[6])
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[5])
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Both stubs are told their containing binding before any inflation, so their nested
        // bindings can be run from executeBindings.
        this.errorView.setContainingBinding(this);
        this.noContentView.setContainingBinding(this);
        // rootView is slot 0; clearing its tag removes the marker that mapBindings used to find
        // it.
        this.rootView.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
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
        // Each stub is checked separately, so either stub, both or neither may have been inflated.
        if (errorView.getBinding() != null) {
            executeBindingsOn(errorView.getBinding());
        }
        if (noContentView.getBinding() != null) {
            executeBindingsOn(noContentView.getBinding());
        }
    }
}
