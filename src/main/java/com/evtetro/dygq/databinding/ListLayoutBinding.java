/*
 * Binds a list screen made of a refresh layout, a RecyclerView, a button and two ViewStubs for the
 * error and no-content states, all located by id and passed to the superclass. It holds no
 * variables, so executeBindings only clears the dirty flag. It then forwards the pass to whichever
 * stub layouts already carry a binding.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ListLayoutBinding extends SearchResultArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root RelativeLayout, and the six ids take slots 1 to 6; 7 below is the
        // array size.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.list_layout, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.all_btn, 4);
        sViewsWithIds.put(R.id.nocontent, 5);
        sViewsWithIds.put(R.id.error, 6);
    }

    public ListLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[6])
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[2]
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[5])
                , (SmartRefreshLayout) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;

        // Each proxy is given this binding as its container before invalidateAll schedules the
        // first pass.
        this.error.setContainingBinding(this);
        this.nocontent.setContainingBinding(this);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // A stub that has not been inflated, or that inflated without a binding, has none, so it
        // is skipped. Only existing stub bindings are executed along with this one.
        if (this.error.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.error.getBinding());
        }
        if (this.nocontent.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.nocontent.getBinding());
        }
    }
}
