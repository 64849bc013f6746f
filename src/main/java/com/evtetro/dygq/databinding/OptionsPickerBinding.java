/*
 * Binds a picker dialog layout: a LinearLayout root holding cancel and confirm TextViews and a
 * LinearLayout that contains three WheelView columns, all passed to the superclass. With no layout
 * variables, the dirty flag only marks that the first binding pass is still pending. The
 * constructor's invalidateAll schedules that pass, and executeBindings clears the flag without
 * touching any view.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class OptionsPickerBinding extends DialogRegionPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so a binding counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public OptionsPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;

        // These ids fill slots 1 to 6 of the seven-slot array passed to mapBindings; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_picker_cancel, 1);
        sViewsWithIds.put(R.id.tv_picker_confirm, 2);
        sViewsWithIds.put(R.id.optionspicker, 3);
        sViewsWithIds.put(R.id.options1, 4);
        sViewsWithIds.put(R.id.options2, 5);
        sViewsWithIds.put(R.id.options3, 6);
    }


    /**
     * Returns true for every id while storing nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables or listeners exist, so the pass has nothing to write and only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private OptionsPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the wheels (slots 4 to 6) before their container (slot 3) and the
        // two text buttons (slots 1 and 2), so its argument order differs from the id order.
        super(bindingComponent, root, 0
                , (com.contrarywind.view.WheelView) bindings[4]
                , (com.contrarywind.view.WheelView) bindings[5]
                , (com.contrarywind.view.WheelView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared and setRootTag links this binding to the root; invalidateAll
        // comes last, so the first pass runs on a fully built object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
