/*
 * Binds a refreshable list layout whose error and empty-content views are ViewStubs. Each stub is
 * wrapped in a ViewStubProxy that records this binding as its container, so a stub inflated later
 * has a binding this class can reach. executeBindings clears the single dirty bit and then runs
 * the bindings of any stubs already inflated. The class has no variables or observable fields.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends FragmentSearchResultNewsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {

        // No included layouts.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.list_layout, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.all_btn, 4);
        sViewsWithIds.put(R.id.nocontent, 5);
        sViewsWithIds.put(R.id.error, 6);
    }

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root RelativeLayout at 0 and six id-mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the binding pending; nothing else is tracked.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Stubs only carry a binding once they have been inflated
        if (errorView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(errorView.getBinding());
        }
        if (noContentView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(noContentView.getBinding());
        }
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 5 are raw ViewStubs and are wrapped in new proxies here; the slot-0 root
        // goes to the parent as rootView instead of a local field.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[6])
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[5])
            , (SmartRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Gives each proxy this binding as its container, so the proxy can use this binding's
        // component when its stub inflates.
        this.errorView.setContainingBinding(this);
        this.noContentView.setContainingBinding(this);
        // Removes the binding tag from the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
