/*
 * Holds the views of an item layout that has no variables and no click listeners. It maps the
 * views into slots once, keeps only the root and hands the rest to the superclass, so a rebind
 * pass only clears the dirty flags.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class AdapterRegionOrganBinding2 extends
        com.evtetro.dygq.databinding.AdapterRegionOrganBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_organ_cover, 1);
        sViewsWithIds.put(R.id.tv_organ_label, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tv_organ_tag, 4);
        sViewsWithIds.put(R.id.ll_organ_auth, 5);
        sViewsWithIds.put(R.id.iv_organ_auth, 6);
        sViewsWithIds.put(R.id.tv_organ_auth, 7);
        sViewsWithIds.put(R.id.iv_organ_ccds, 8);
        sViewsWithIds.put(R.id.tv_organ_location, 9);
        sViewsWithIds.put(R.id.tv_organ_distance, 10);
        sViewsWithIds.put(R.id.tv_organ_line, 11);
    }

    public AdapterRegionOrganBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 slots cover indices 0 through 11; a smaller count would leave index 11 out of range
        // for the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterRegionOrganBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.evtetro.dygq.util.image.RoundRectImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The root is the only view kept here, and its tag is cleared once it has been mapped into
        // slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 over any earlier value is enough, because executeBindings treats
                // every bit the same way.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only clears the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
