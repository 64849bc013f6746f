/*
 * Binds the countdown time picker dialog. An EditText and two ImageViews go to the superclass, and
 * ten clickable views get listeners that all route back into onItemClick on this binding. Each
 * PositionClickListener is built with a number matching a case in onItemClick, and that case calls
 * one method on the BeatCountDownDialog stored by setBeatCountDownTimeDialog. Listeners are
 * attached in executeBindings only when bit 0x2, set by invalidateAll, is pending. Setting the
 * dialog raises only bit 0x1 and never re-attaches them; the handlers read the dialog field at
 * click time instead.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.BeatCountDownDialog;
import com.evtetro.dygq.listener.PositionClickListener;

public class DialogTimeSelectBinding extends DialogBeatCountDownTimeBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks the dialog variable as changed, and bit 0x2 marks a full rebind requested by
     * invalidateAll; only 0x2 has work in executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout closeFrame;
    @NonNull
    private final LinearLayout minute10Layout;
    @NonNull
    private final LinearLayout minute20Layout;
    @NonNull
    private final LinearLayout minute30Layout;
    @NonNull
    private final LinearLayout minute40Layout;
    @NonNull
    private final LinearLayout minute50Layout;
    @NonNull
    private final LinearLayout minute60Layout;
    /**
     * What each listener does is fixed by the number it is constructed with, not by its field
     * name, and executeBindings decides which view it lands on.
     */
    @Nullable
    private final View.OnClickListener minute30ClickListener;
    @Nullable
    private final View.OnClickListener minute50ClickListener;
    @Nullable
    private final View.OnClickListener minute10ClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener minute60ClickListener;
    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private final View.OnClickListener minute40ClickListener;
    @Nullable
    private final View.OnClickListener minute50ClickListenerHolder;
    @Nullable
    private final View.OnClickListener minute60ClickListenerHolder;
    @Nullable
    private final View.OnClickListener minute20ClickListener;
    @NonNull
    private final LinearLayout cancelLayout;
    @Nullable
    private final View.OnClickListener cancelClickListener;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only in_time is found by id, at slot 11; slots 0 to 10 are views located through the
        // layout's binding tags.
        sViewsWithIds.put(R.id.in_time, 11);
    }

    public DialogTimeSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the slot array, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogTimeSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is the EditText found by id; slots 8 and 9 are the two ImageViews passed to the
        // superclass.
        super(bindingComponent, root, 0
                , (EditText) bindings[11]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
        );
        // All bits set here are replaced by invalidateAll at the end of the constructor, which
        // leaves only 0x2.
        this.mDirtyFlags = -1L;

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.cancelLayout = (LinearLayout) bindings[1];
        this.cancelLayout.setTag(null);
        this.closeFrame = (FrameLayout) bindings[10];
        this.closeFrame.setTag(null);
        this.minute10Layout = (LinearLayout) bindings[2];
        this.minute10Layout.setTag(null);
        this.minute20Layout = (LinearLayout) bindings[3];
        this.minute20Layout.setTag(null);
        this.minute30Layout = (LinearLayout) bindings[4];
        this.minute30Layout.setTag(null);
        this.minute40Layout = (LinearLayout) bindings[5];
        this.minute40Layout.setTag(null);
        this.minute50Layout = (LinearLayout) bindings[6];
        this.minute50Layout.setTag(null);
        this.minute60Layout = (LinearLayout) bindings[7];
        this.minute60Layout.setTag(null);
        // These views carried tags only so mapBindings could find them, so the tags are cleared
        // once the slots are assigned.
        this.plusButton.setTag(null);
        this.subButton.setTag(null);
        setRootTag(root);
        // The numbers match the onItemClick cases. 1 closes, 2 to 7 confirm 10 to 60 minutes, 8
        // increments, 9 decrements and 10 confirms.
        this.closeClickListener = new PositionClickListener(this, 10);
        this.minute50ClickListener = new PositionClickListener(this, 9);
        this.cancelClickListener = new PositionClickListener(this, 1);
        this.minute60ClickListener = new PositionClickListener(this, 8);
        this.minute60ClickListenerHolder = new PositionClickListener(this, 7);
        this.minute50ClickListenerHolder = new PositionClickListener(this, 6);
        this.minute20ClickListener = new PositionClickListener(this, 3);
        this.minute10ClickListener = new PositionClickListener(this, 2);
        this.minute40ClickListener = new PositionClickListener(this, 5);
        this.minute30ClickListener = new PositionClickListener(this, 4);
        // Must run after the listeners are created, because the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 is the only variable this binding accepts. Any other id returns false, so the
        // caller can tell that nothing was applied.
        if (34 == variableId) {
            setBeatCountDownTimeDialog((BeatCountDownDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A change made while this pass runs then sets
        // a new bit and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only on a full rebind. cancelLayout gets 1 (close) and closeFrame gets 10
        // (confirm). minute10Layout to minute40Layout get 2 to 5. minute50Layout gets 6 (50
        // minutes) and minute60Layout gets 7 (60 minutes). plusButton gets 8 (incrementMinutes)
        // and subButton gets 9 (decrementMinutes).
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelLayout.setOnClickListener(this.cancelClickListener);
            this.closeFrame.setOnClickListener(this.closeClickListener);
            this.minute10Layout.setOnClickListener(this.minute10ClickListener);
            this.minute20Layout.setOnClickListener(this.minute20ClickListener);
            this.minute30Layout.setOnClickListener(this.minute30ClickListener);
            this.minute40Layout.setOnClickListener(this.minute40ClickListener);
            this.minute50Layout.setOnClickListener(this.minute50ClickListenerHolder);
            this.minute60Layout.setOnClickListener(this.minute60ClickListenerHolder);
            this.plusButton.setOnClickListener(this.minute60ClickListener);
            this.subButton.setOnClickListener(this.minute50ClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        boolean beatCountDownTimeDialogJavaLangObjectnull = false;
        switch (sourceId) {
            case 1: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.close();
                }
                break;
            }
            // Cases 2 to 7 differ only in the minutes passed: case 2 passes 10, each following
            // case adds 10, and case 7 passes 60.
            case 2: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.confirmMinutes(10);
                }
                break;
            }
            case 3: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.confirmMinutes(20);
                }
                break;
            }
            case 4: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.confirmMinutes(30);
                }
                break;
            }
            case 5: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.confirmMinutes(40);
                }
                break;
            }
            case 6: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.confirmMinutes(50);
                }
                break;
            }
            case 7: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.confirmMinutes(60);
                }
                break;
            }
            // Cases 8 and 9 step the value through the dialog instead of passing a fixed count.
            case 8: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.incrementMinutes();
                }
                break;
            }
            case 9: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.decrementMinutes();
                }
                break;
            }
            // Case 10 is attached to closeFrame and calls confirm, not close; close is reached
            // only through case 1 from cancelLayout.
            case 10: {
                beatCountDownTimeDialogJavaLangObjectnull = (beatCountDownTimeDialog) != (null);
                if (beatCountDownTimeDialogJavaLangObjectnull) {

                    beatCountDownTimeDialog.confirm();
                }
                break;
            }
        }
    }

    @Override
    public void setBeatCountDownTimeDialog(@Nullable BeatCountDownDialog BeatCountDownTimeDialog) {
        // The field is written outside the lock, and then bit 0x1 is raised. executeBindings has
        // no work for that bit, so the requested pass only clears the flags.
        this.beatCountDownTimeDialog = BeatCountDownTimeDialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers under id 34, the same id that setVariable routes to this setter.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

}
