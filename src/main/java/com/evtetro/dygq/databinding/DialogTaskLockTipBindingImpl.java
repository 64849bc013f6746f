/*
 * Holds the views of a locked-task tip dialog: a base layout, a close icon, a description, an
 * image, a complete action, a description layout, a points text and a title. No data is bound to
 * them. The constructor finds the eight views by id into slots 1 to 8, passes them to the
 * superclass and schedules one pass. That pass only clears the dirty flags, so all content and
 * clicks are set by the caller.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class DialogTaskLockTipBindingImpl extends DialogTaskLockTipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow the constructor's cast order, not the alphabetical order of the ids.
        // desc_layout sits at slot 6 because the superclass expects a LinearLayout there. With the
        // root in slot 0, the array size is 9.
        sViewsWithIds.put(R.id.base_layout, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.display_image, 4);
        sViewsWithIds.put(R.id.go_to_complete, 5);
        sViewsWithIds.put(R.id.desc_layout, 6);
        sViewsWithIds.put(R.id.point_text, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    @NonNull
    private final android.view.View mboundView0;
    private long mDirtyFlags = -1;

    public DialogTaskLockTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTaskLockTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The types must line up slot by slot. Slot 1 is a RelativeLayout, slots 2 and 4 are
        // ImageViews, slot 6 is a LinearLayout and the rest are TextViews. A mismatch throws a
        // ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with 0x1, leaving one empty pass pending.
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
        // Every variable id is refused with false, because this binding stores none.
        boolean variableSet = true;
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
        // Copying and zeroing the flags under the lock ends the pass. After that,
        // hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
