/*
 * Binds the split-poster QR-code layout into the SplitPosterDiyQrCodeBinding fields. A static
 * table maps 17 view ids to slots 1 through 17, mapBindings fills an 18-slot array from the root,
 * and the private constructor casts each slot in the parent's parameter order. The root
 * ConstraintLayout in slot 0 is kept privately. There are no variables or stubs, so
 * executeBindings only clears the dirty flag, which still drives hasPendingBindings.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class ShareQrcodeBindingImpl extends SplitPosterDiyQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 means pending until invalidateAll narrows the flag to 1, and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1;

    /**
     * Slot 0 is absent from the id table, so mapBindings locates it through its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.example_panel, 3);
        sViewsWithIds.put(R.id.thumb, 4);
        sViewsWithIds.put(R.id.share_info, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.from_user, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.action_bar, 9);
        sViewsWithIds.put(R.id.upload_qrcode_btn, 10);
        sViewsWithIds.put(R.id.line_qr_code_sp, 11);
        sViewsWithIds.put(R.id.my_qrcode, 12);
        sViewsWithIds.put(R.id.my_qrcode_img, 13);
        sViewsWithIds.put(R.id.loading_panel, 14);
        sViewsWithIds.put(R.id.loading_text, 15);
        sViewsWithIds.put(R.id.guide, 16);
        sViewsWithIds.put(R.id.guide_ok, 17);
    }

    public ShareQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17; adding an id at index 18 would require raising this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ShareQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: bindings[9] (action_bar)
        // comes first, slot 11 is cast only to View, and the root is not passed at all.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[11]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings returns true until that
        // pass runs.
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
        boolean variableSet = true;
        // Returns true for every id even though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
