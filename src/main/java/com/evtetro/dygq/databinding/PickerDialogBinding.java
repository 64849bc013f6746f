/*
 * Binds a picker dialog layout with two text views and a list. It has no variables or observed
 * fields, so its only work is tracking one dirty bit. mapBindings places the root LinearLayout at
 * slot 0 and three id-mapped views at slots 1 to 3. The constructor then calls invalidateAll, so
 * the binding starts out pending.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public class PickerDialogBinding extends DialogTrainTargetBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout pickerContainer;
    private long mDirtyFlags = -1L;

    static {

        // No included layouts, so mapBindings receives null here.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_picker_cancel, 1);
        sViewsWithIds.put(R.id.tv_picker_confirm, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public PickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // A single bit suffices because no variables or fields need their own bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to super is 0, so no change is ever reported.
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
            // Only clears the flag, because there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }

    private PickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (list) comes first, then slots 1 and 2; the order follows the parent
        // constructor's parameters, not slot numbers.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.pickerContainer = (LinearLayout) bindings[0];
        // Removes the binding tag from the root view.
        this.pickerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
