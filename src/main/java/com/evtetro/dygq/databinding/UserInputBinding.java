/*
 * Binds the live edit input layout, whose eight mapped views include the root RelativeLayout,
 * input, left, user and avatar containers, an avatar image, a push-message-disable icon and a hint
 * text. A static SparseIntArray tells mapBindings which resource id fills which slot, and the
 * private constructor passes slots 1 to 7 to the parent binding by position. There are no bindable
 * variables, so executeBindings only clears the dirty mask, and invalidateAll sets it to 1 before
 * requesting a rebind.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInputBinding extends ViewLiveeditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes  = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is reserved for
     * the root, so the indices run from 1 to 7 and the array size is 8.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.inputlayout, 1);
        viewsWithIds.put(R.id.leftlayout, 2);
        viewsWithIds.put(R.id.userlayout, 3);
        viewsWithIds.put(R.id.avatarlayout, 4);
        viewsWithIds.put(R.id.avatar, 5);
        viewsWithIds.put(R.id.push_message_disable, 6);
        viewsWithIds.put(R.id.hint, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public UserInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 must stay one more than the largest index in viewsWithIds, or mapBindings
        // has no slot for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private UserInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (5, 4, 7, 1, 2, 6, 3) to match the parent
        // constructor's parameter order. Three of them are RelativeLayouts, so a wrong index would
        // compile and still bind the wrong view.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's binding tag marks it as processed. setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing else to track. Any non-zero value
            // makes hasPendingBindings return true.
            dirtyFlags = 1L;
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
            // Nothing is bound, so a binding pass only clears the mask. That clears the initial -1
            // and the bit set by invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
