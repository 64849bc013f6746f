/*
 * Binds a city-picker dialog layout: a DivisionPickerView placed with cancel and confirm TextViews
 * under a LinearLayout root. No data is bound and no click listener is attached here. The views
 * are only handed to the superclass, and each binding pass just clears the dirty flags.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import top.defaults.view.DivisionPickerView;

public class LocationPickerBinding extends DialogRegionPickerCityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 come from these ids and slot 0 is the root, giving the 4 entries passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_picker_cancel, 1);
        sViewsWithIds.put(R.id.tv_picker_confirm, 2);
        sViewsWithIds.put(R.id.locationpicker, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LocationPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
        // No expression exists, so a pass only zeroes the flags that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because nothing here reads a variable.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LocationPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed as picker (slot 3), cancel (slot 1), confirm (slot 2), not in slot
        // order. A view of another class in any slot throws ClassCastException.
        super(bindingComponent, root, 0, (DivisionPickerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
