/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView, and which has no
 * variables, so its binding cycle only sets and clears a dirty flag. The public constructor has
 * mapBindings collect the views into a two-slot array, with the root at index 0 and the list at
 * index 1, then hands the list to the parent constructor. The constructor ends with invalidateAll,
 * which marks the binding dirty and requests a rebind. executeBindings later touches no views and
 * just resets the flag to zero.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public class DictionaryBinding extends com.evtetro.dygq.databinding.HeadIndexDictionaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the slot in the mapBindings array that the private constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.dictionary_guqin, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so hasPendingBindings reports true before the first executeBindings; the
     * constructor's invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public DictionaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DictionaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables exist, so the value is discarded and every id is reported as handled.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    }
}
