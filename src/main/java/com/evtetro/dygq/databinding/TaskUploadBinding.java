/*
 * Holds the views of a 22-slot screen layout, one of which is a ViewStub for a loading layout that
 * is inflated only on demand. No variables are bound. The constructor maps the views, wraps slot
 * 21 in a ViewStubProxy, links that proxy back to this binding, keeps slot 0 as the root and calls
 * invalidateAll. Each executeBindings pass clears the dirty flag. Once the stub has been inflated
 * and has its own binding, the pass also runs that binding's work, so the inner layout is bound
 * whenever this one is.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TaskUploadBinding extends ActivityShareCaptureTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot index in the array that mapBindings fills. Slot 0, the
        // ConstraintLayout root, has no id entry and is found by tag.
        sViewsWithIds.put(com.evtetro.dygq.R.id.top_bar, 1);
        sViewsWithIds.put(com.evtetro.dygq.R.id.task_info, 2);
        sViewsWithIds.put(com.evtetro.dygq.R.id.task_title, 3);
        sViewsWithIds.put(com.evtetro.dygq.R.id.task_content, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.verify_info, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.verify_icon, 6);
        sViewsWithIds.put(com.evtetro.dygq.R.id.verify_title, 7);
        sViewsWithIds.put(com.evtetro.dygq.R.id.verify_content, 8);
        sViewsWithIds.put(com.evtetro.dygq.R.id.my_capture_img, 9);
        sViewsWithIds.put(com.evtetro.dygq.R.id.upload_image_panel, 10);
        sViewsWithIds.put(com.evtetro.dygq.R.id.upload_btn, 11);
        sViewsWithIds.put(com.evtetro.dygq.R.id.img_preview_panel, 12);
        sViewsWithIds.put(com.evtetro.dygq.R.id.img_preview, 13);
        sViewsWithIds.put(com.evtetro.dygq.R.id.delete, 14);
        sViewsWithIds.put(com.evtetro.dygq.R.id.image_example, 15);
        sViewsWithIds.put(com.evtetro.dygq.R.id.my_capture_img_panel, 16);
        sViewsWithIds.put(com.evtetro.dygq.R.id.my_uploaded_img, 17);
        sViewsWithIds.put(com.evtetro.dygq.R.id.task_desc, 18);
        sViewsWithIds.put(com.evtetro.dygq.R.id.action_bar, 19);
        sViewsWithIds.put(com.evtetro.dygq.R.id.save_btn, 20);
        sViewsWithIds.put(com.evtetro.dygq.R.id.loadding, 21);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x1, the only
     * bit used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TaskUploadBinding(@Nullable androidx.databinding.DataBindingComponent $component, @NonNull View root) {
        // 22 slots: the root plus the 21 ids above, so the loading stub at slot 21 is the last.
        this($component, root, ViewDataBinding.mapBindings($component, root, 22, sIncludes, sViewsWithIds));
    }

    private TaskUploadBinding(androidx.databinding.DataBindingComponent $component, View root, Object[] bindings) {
        // Slot 21 is wrapped in a proxy instead of being cast, because a ViewStub is replaced by
        // another view once it inflates. The proxy keeps track of the inflated view and its
        // binding.
        super($component, root, 0
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[12]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.evtetro.dygq.ui.self.topbar.BackTitleTopbar) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        // Gives the proxy a reference to this binding, which it uses when the stub inflates and a
        // binding is made for the new layout.
        this.loading.setContainingBinding(this);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single bit this binding uses, then schedules a pass.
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
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the included loading layout is bound along with this one
        if(loading.getBinding() != null) {
            executeBindingsOn(loading.getBinding());
        }
    }
}
