/*
 * Binds a dialog layout of title, list and cancel button to a MusicSelectorDialog variable. The
 * constructor locates the views, builds one click listener and calls invalidateAll. The first
 * executeBindings pass attaches that listener to the cancel button, and a click reaches
 * onItemClick, which closes whatever mMusicBox holds at that moment. mDirtyFlags, guarded by the
 * instance lock, marks a new music box with bit 1 and a full refresh with bit 2.
 */
package com.evtetro.dygq.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class DefaultDialogBinding2 extends DialogMusicboxSelectorBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final com.evtetro.dygq.ui.dialog.DefaultRootView mRoot;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true until invalidateAll narrows
     * the flags to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids fill slots 2 and 3 of the four-slot bindings array; slots 0 and 1 (root and cancel
        // button) are found by layout tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public DefaultDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DefaultDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2]);
        this.cancelBtn.setTag(null);
        this.mRoot = (com.evtetro.dygq.ui.dialog.DefaultRootView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 is the only variable this layout accepts; any other id returns false.
        if (34 == variableId) {
            setMusicBox((com.evtetro.dygq.dialog.MusicSelectorDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMusicBox(@Nullable com.evtetro.dygq.dialog.MusicSelectorDialog MusicBox) {
        this.mMusicBox = MusicBox;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener. Example: setMusicBox before the first pass
        // leaves flags at 3, and 3 & 2 is nonzero, so the listener is attached; a later
        // setMusicBox leaves 1, which is skipped, since onItemClick reads mMusicBox when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelBtn.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        com.evtetro.dygq.dialog.MusicSelectorDialog MusicBox = mMusicBox;
        // musicBox != null
        boolean MusicBoxJavaLangObjectNull = (MusicBox) != (null);
        if (MusicBoxJavaLangObjectNull) {
            MusicBox.close();
        }
    }
}
