/*
 * Binds a five-slot dialog layout to one dialog variable and sends clicks on its close button and
 * its root layout back to that dialog. The constructor finds the views through mapBindings, builds
 * two click listeners with source ids 1 and 2, and calls invalidateAll, which sets dirty bit 0x2
 * and requests a rebind. When executeBindings sees that bit, it attaches both listeners.
 * onItemClick reads the dialog field at click time, so setDialog changes no view. Every
 * synchronized block guards mDirtyFlags, which the setter, invalidateAll and executeBindings
 * share.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QuMuListBinding2 extends DialogQuMuListBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only slots 2 to 4 are found by resource id. Slots 0 and 1 have no entry here and are
        // found through layout tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evtetro.dygq.R.id.title, 2);
        sViewsWithIds.put(com.evtetro.dygq.R.id.count, 3);
        sViewsWithIds.put(com.evtetro.dygq.R.id.program_list, 4);
    }

    @Nullable
    private final android.view.View.OnClickListener secondListener;
    @Nullable
    private final android.view.View.OnClickListener firstListener;
    /**
     * Every bit is set until the constructor's invalidateAll call replaces the value with 0x2. Bit
     * 0x1 marks a new dialog and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuMuListBinding2(@Nullable androidx.databinding.DataBindingComponent $component, @NonNull View root) {
        this($component, root, ViewDataBinding.mapBindings($component, root, 5, sIncludes, sViewsWithIds));
    }

    private QuMuListBinding2(androidx.databinding.DataBindingComponent $component, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 0,
        // the FrameLayout at the root, is passed fourth.
        super($component, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.closeBtn.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 match the two cases in onItemClick. Both listeners are built once here
        // and reused on every rebind.
        secondListener = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        firstListener = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites rather than ORs, so a pending 0x1 from setDialog is
            // dropped. Nothing is lost, because executeBindings tests only 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings pass, and again after
            // the setter or invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the id that setDialog passes to notifyPropertyChanged. A value of another type
        // fails the cast with ClassCastException, and null is passed through to clear the dialog.
        if (34 == variableId) {
                setDialog((com.evtetro.dygq.dialog.QuMuListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter that runs during this pass
            // sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeBtn.setOnClickListener(secondListener);
            this.rootLayout.setOnClickListener(firstListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // Copying the field to a local keeps the null check and the call on the same
                // object even if setDialog runs meanwhile. With no dialog set, the click does
                // nothing.
                com.evtetro.dygq.dialog.QuMuListDialog dialog = this.dialog;
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismissWithAnimation();
                }
                break;
            }
            // A click on the root layout dismisses the dialog the same way as the close button.
            case 1: {
                boolean dialogJavaLangObjectNull = false;
                com.evtetro.dygq.dialog.QuMuListDialog dialog = this.dialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismissWithAnimation();
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void setDialog(@Nullable com.evtetro.dygq.dialog.QuMuListDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this only keeps hasPendingBindings true
            // until the next pass. The new dialog takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
