/*
 * Connects a dialog layout with four sound-choice buttons to a BeatSoundDialog, so a tap on any
 * button hands that dialog a fixed sound key. The constructor finds the twelve child views by id
 * and passes them to the superclass. It then makes one PositionClickListener per button and marks
 * the binding fully dirty. The first executeBindings pass attaches those listeners. Each tap comes
 * back through onItemClick, which reads the current beatSound at that moment. mDirtyFlags is the
 * state shared between the setters and the binding pass, and it is always read and written under
 * the binding's own lock.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class DialogBeatSoundBindingImpl extends BeatSoundDialogBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child view id its slot in the array that mapBindings fills. Slot 0 belongs to
        // the root, so these run from 1 to 12 and the array size passed to mapBindings is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_dzy, 1);
        sViewsWithIds.put(R.id.btn_jpq, 2);
        sViewsWithIds.put(R.id.btn_my, 3);
        sViewsWithIds.put(R.id.btn_zwrs, 4);
        sViewsWithIds.put(R.id.icon_dz, 5);
        sViewsWithIds.put(R.id.icon_jpq, 6);
        sViewsWithIds.put(R.id.icon_my, 7);
        sViewsWithIds.put(R.id.icon_zwrs, 8);
        sViewsWithIds.put(R.id.text_dz, 9);
        sViewsWithIds.put(R.id.text_jpq, 10);
        sViewsWithIds.put(R.id.text_my, 11);
        sViewsWithIds.put(R.id.text_zwrs, 12);
    }

    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs. Bit 0x1 marks a new beatSound and bit 0x2 marks a full refresh.
     */
    private long mDirtyFlags = -1;

    public DialogBeatSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogBeatSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 12 are cast in the order the superclass constructor takes them: button
        // layouts, then icons, then texts. The view at each id must really be of the cast type, or
        // inflation fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids 1 to 4 given to these listeners are the sourceId values that onItemClick
        // switches on, so the two must be kept in step.
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        // Sets the full-refresh bit, so the first binding pass attaches the click listeners.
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
            // Replaces the flags instead of OR-ing into them, because bit 0x2 alone already makes
            // executeBindings do everything it can do.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is applied. Any other id changes nothing and returns false, which
        // tells the caller the variable was not set.
        if (34 == variableId) {
            setBeatSound((com.evtetro.dygq.dialog.BeatSoundDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBeatSound(@Nullable com.evtetro.dygq.dialog.BeatSoundDialog BeatSound) {
        this.mBeatSound = BeatSound;
        synchronized(this) {
            // Marks bit 0x1 under the same lock executeBindings uses. No view reads beatSound
            // during binding; the next click picks up the new value because onItemClick reads
            // mBeatSound fresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh. A pass started only by setBeatSound (bit
        // 0x1) skips this, since the listener objects never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnDzy.setOnClickListener(mCallback1);
            this.btnJpq.setOnClickListener(mCallback2);
            this.btnMy.setOnClickListener(mCallback3);
            this.btnZwrs.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The dialog is read at click time, and a null dialog makes the tap do nothing. Example:
        // tapping btnJpq fires mCallback2, so sourceId is 2, which leads to selectSound("jpq").
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.dialog.BeatSoundDialog beatSound = this.mBeatSound;
                if (beatSound != null) {
                    beatSound.selectSound("dzy");
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.dialog.BeatSoundDialog beatSound = this.mBeatSound;
                if (beatSound != null) {
                    beatSound.selectSound("jpq");
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.dialog.BeatSoundDialog beatSound = this.mBeatSound;
                if (beatSound != null) {
                    beatSound.selectSound("my");
                }
                break;
            }
            case 4: {
                com.evtetro.dygq.dialog.BeatSoundDialog beatSound = this.mBeatSound;
                if (beatSound != null) {
                    beatSound.selectSound("zwrs");
                }
                break;
            }
        }
    }
}
