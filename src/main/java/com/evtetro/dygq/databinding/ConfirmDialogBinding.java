/*
 * Binds a dialog layout to an AlertDialog2 so that three views forward clicks to it: the close
 * button to close(), the OK area to onConfirm() and the cancel area to cancel(). The constructor
 * maps the layout's views into an eight-slot array, passes five of them to the parent binding and
 * keeps three itself. It also creates one PositionClickListener per action, each carrying the
 * number that onItemClick later switches on. setDialogInfo stores the dialog and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings attaches the listeners only when bit 2 is set;
 * each click reads the current dialogInfo field, so a dialog set after binding still receives
 * clicks.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.AlertDialog2;
import com.evtetro.dygq.ui.dialog.DefaultRootView;
import com.lihang.ShadowLayout;

public class ConfirmDialogBinding extends DialogAlertV1Binding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 4–7 of the bindings array; slots 0–3 are filled from views
     * tagged in the layout, which is why the constructor clears their tags afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final DefaultRootView rootView;
    @NonNull
    private final ShadowLayout titleLayout;
    @NonNull
    private final ShadowLayout contentLayout;
    @Nullable
    private final android.view.View.OnClickListener okClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Starts as -1 (every bit set) so hasPendingBindings reports true before the first
     * executeBindings; bit 1 marks a new dialogInfo, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.ok_btn_txt, 6);
        sViewsWithIds.put(R.id.cancel_btn_txt, 7);
    }

    public ConfirmDialogBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the highest slot index used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // view's tag unset.
        this.closeBtn.setTag(null);
        this.rootView = (DefaultRootView) bindings[0];
        this.rootView.setTag(null);
        this.titleLayout = (ShadowLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.contentLayout = (ShadowLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        okClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        // The numbers 3, 2 and 1 are the sourceId values handled in onItemClick: 3 confirms, 2
        // cancels, 1 closes.
        cancelClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        closeClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // invalidate all to refresh after listeners set
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value that is not an AlertDialog2 makes the cast throw
        // ClassCastException.
        if (34 == variableId) {
            setDialogInfo((AlertDialog2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a flag set
        // concurrently is not missed.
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
            // Replaces rather than ORs the flags: bit 2 alone is enough to make executeBindings
            // attach all three listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDialogInfo(@Nullable AlertDialog2 DialogInfo) {
        this.dialogInfo = DialogInfo;
        synchronized (this) {
            // Bit 1 triggers no view update in executeBindings; it only makes hasPendingBindings
            // true until the next pass, since the listeners read dialogInfo when clicked.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock so a setter running during the view
            // updates sets its bit for a fresh pass instead of being lost. Example: after
            // invalidateAll then setDialogInfo the copy is 3, bit 2 is set and the listeners are
            // attached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A closeBtn click reaches case 1 (close), titleLayout (the OK button) case 3
            // (onConfirm) and contentLayout (the cancel button) case 2 (cancel).
            this.closeBtn.setOnClickListener(closeClickListener);
            this.titleLayout.setOnClickListener(okClickListener);
            this.contentLayout.setOnClickListener(cancelClickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback1DialogInfo != null
        boolean callback1DialogInfoJavaLangObjectNull = false;
        // callback1DialogInfo
        AlertDialog2 callback1DialogInfo = null;
        // callback0DialogInfo != null
        boolean callback0DialogInfoJavaLangObjectNull = false;
        // callback2DialogInfo != null
        boolean callback2DialogInfoJavaLangObjectNull = false;
        // callback0DialogInfo
        AlertDialog2 callback0DialogInfo = null;
        // callback2DialogInfo
        AlertDialog2 callback2DialogInfo = null;

        // Each case copies dialogInfo to a local first, so the null check and the call see the
        // same reference even if setDialogInfo runs between them; with no dialog set a click does
        // nothing, and an unmatched sourceId has no effect.
        switch (sourceId) {
            case 2: {
                callback2DialogInfo = dialogInfo;

                callback2DialogInfoJavaLangObjectNull = (callback2DialogInfo) != (null);
                if (callback2DialogInfoJavaLangObjectNull) {
                    callback2DialogInfo.cancel();
                }
                break;
            }
            case 3: {
                callback0DialogInfo = dialogInfo;

                callback0DialogInfoJavaLangObjectNull = (callback0DialogInfo) != (null);
                if (callback0DialogInfoJavaLangObjectNull) {
                    callback0DialogInfo.onConfirm();
                }
                break;
            }
            case 1: {
                callback1DialogInfo = dialogInfo;

                callback1DialogInfoJavaLangObjectNull = (callback1DialogInfo) != (null);
                if (callback1DialogInfoJavaLangObjectNull) {
                    callback1DialogInfo.close();
                }
                break;
            }
        }
    }
}
