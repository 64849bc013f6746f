/*
 * Holds the views of a twelve-slot layout and binds no variables, so rebinding only clears the
 * dirty flag. The constructor maps the views, passes slots 1 to 11 to the superclass, keeps slot 0
 * as its own root field and calls invalidateAll. The next executeBindings pass clears bit 0x1 and
 * leaves every view as the layout inflated it.
 */
package com.evtetro.dygq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecruitItemBinding2 extends AdapterRegionRecruitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot index in the array that mapBindings fills. Slot 0, the root, has
        // no entry and is located through its layout tag.
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_recruit_amount, 1);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_recruit_label, 2);
        sViewsWithIds.put(com.evtetro.dygq.R.id.rv_recruit_tag, 3);
        sViewsWithIds.put(com.evtetro.dygq.R.id.cl_recruit_user, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.cv_recruit_avatar, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_recruit_avatar, 6);
        sViewsWithIds.put(com.evtetro.dygq.R.id.ll_recruit_info, 7);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_recruit_name, 8);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_recruit_local, 9);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_recruit_distance, 10);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_recruit_line, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecruitItemBinding2(@Nullable androidx.databinding.DataBindingComponent $component, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids above, so index 11 (tv_recruit_line)
        // is the highest.
        this($component, root, ViewDataBinding.mapBindings($component, root, 12, sIncludes, sViewsWithIds));
    }

    private RecruitItemBinding2(androidx.databinding.DataBindingComponent $component, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 4, the ConstraintLayout from cl_recruit_user, comes first.
        super($component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No variables exist, so every id is reported as accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so this pass only clears them, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
