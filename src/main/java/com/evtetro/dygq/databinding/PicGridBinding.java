/*
 * Binds an item layout whose root is a PicGridLayout holding one add-image ImageView, and exposes
 * that view through AdapterPicAddBinding. Nothing is bound beyond locating the views, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.recycleview.PicGridLayout;

public class PicGridBinding extends AdapterPicAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-slot bindings array; slot 0 is the root, which is why the cast below
        // reads bindings[1] for the ImageView.
        sViewsWithIds.put(R.id.iv_image_add, 1);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final PicGridLayout mPicGrid;

    public PicGridBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private PicGridBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mPicGrid = (PicGridLayout) bindings[0];
        // Removes the lookup tag left on the root before setRootTag attaches this binding to it.
        this.mPicGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so a
        // change callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
