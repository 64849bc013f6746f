/*
 * Binds an advertisement list item whose eleven views become typed fields in the superclass: the
 * user block, the avatar card, and the label, location, name, organ, type and wage texts. The
 * private constructor reads them from slots 1 to 11 of the array that mapBindings fills using the
 * id table, with the root at slot 0. The binding has no variables or observed fields, so its dirty
 * flag only records whether a rebind pass is due.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class AdapterRegionAdvertiseBindingImpl extends AdapterRegionAdvertiseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_advertise_user, 1);
        sViewsWithIds.put(R.id.cv_advertise_avatar, 2);
        sViewsWithIds.put(R.id.iv_advertise_avatar, 3);
        sViewsWithIds.put(R.id.ll_advertise_info, 4);
        sViewsWithIds.put(R.id.tv_advertise_label, 5);
        // tv_advertise_line sits at slot 6, which the constructor casts to a plain View rather
        // than a TextView.
        sViewsWithIds.put(R.id.tv_advertise_line, 6);
        sViewsWithIds.put(R.id.tv_advertise_location, 7);
        sViewsWithIds.put(R.id.tv_advertise_name, 8);
        sViewsWithIds.put(R.id.tv_advertise_organ, 9);
        sViewsWithIds.put(R.id.tv_advertise_type, 10);
        sViewsWithIds.put(R.id.tv_advertise_wage, 11);
    }

    @NonNull
    private final android.view.View mboundView0;
    private long mDirtyFlags = -1;

    public AdapterRegionAdvertiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped ids. Adding an id to the table needs a larger
        // size here and a matching cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterRegionAdvertiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 and requests a rebind, so hasPendingBindings stays true until that pass
        // runs.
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so the method always returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
