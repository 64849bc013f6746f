/*
 * Binds a dialog layout with a title text and seven clickable views, forwarding each click to the
 * SongColumnDialog held in mDialog. setTitle and setDialog store their values and raise bits 0x1
 * and 0x2, while invalidateAll raises 0x4. executeBindings attaches the seven listeners only on
 * 0x4 and writes the title into mboundView1 on 0x1 or 0x4. onItemClick maps each source id to one
 * dialog action (sort, delete, share, dismiss, edit, feedback or description) and ignores clicks
 * while no dialog is set.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class DialogColumnSongBinding2 extends
        com.evtetro.dygq.databinding.DialogColumnSongBinding implements
        com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    static {
        sViewsWithIds.put(R.id.iv_song_description, 9);
        sViewsWithIds.put(R.id.iv_song_share, 10);
        sViewsWithIds.put(R.id.tv_song_share, 11);
        sViewsWithIds.put(R.id.iv_song_feedback, 12);
        sViewsWithIds.put(R.id.tv_song_feedback, 13);
        sViewsWithIds.put(R.id.ll_song_my, 14);
        sViewsWithIds.put(R.id.iv_song_remove, 15);
        sViewsWithIds.put(R.id.tv_song_remove, 16);
        sViewsWithIds.put(R.id.iv_song_edit, 17);
        sViewsWithIds.put(R.id.tv_song_edit, 18);
        sViewsWithIds.put(R.id.iv_song_delete, 19);
        sViewsWithIds.put(R.id.tv_song_delete, 20);
    }

    public DialogColumnSongBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 21 slots cover indices 0 through 20, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogColumnSongBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags of the six action layouts once they are mapped, and setRootTag then
        // records this binding on root.
        this.deleteLayout.setTag(null);
        this.descriptionLayout.setTag(null);
        this.editLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.sortLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        // Source ids matched by onItemClick are: mCallback13 1, mCallback6 2, mCallback7 3,
        // mCallback11 4, mCallback9 5, mCallback8 6 and mCallback5 7. The digit in a field name is
        // never its id.
        mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        mCallback13 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback7 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback11 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mCallback8 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mCallback6 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // Sets 0x4, so the first pass attaches every listener and writes the title even if
        // setTitle was never called, in which case the title is null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 or 0x2; this changes nothing, because 0x4 alone also
                // triggers the title write.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 87 takes the title and id 94 takes the dialog, and any other id returns false. A
        // non-null value of the wrong type throws ClassCastException at the cast.
        if (87 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setDialog((com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite the title text without reattaching listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // executeBindings tests no mask that includes 0x2, so the new dialog takes effect on
            // the next click, which reads mDialog.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // mTitle is read once, so the text written below is the value seen at the start of this
        // pass.
        java.lang.String title = mTitle;
        // Listeners are attached only on a full rebind; they are the same objects for the
        // binding's lifetime.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback13);
            this.deleteLayout.setOnClickListener(mCallback5);
            this.descriptionLayout.setOnClickListener(mCallback6);
            this.editLayout.setOnClickListener(mCallback8);
            this.feedbackLayout.setOnClickListener(mCallback11);
            this.shareLayout.setOnClickListener(mCallback7);
            this.sortLayout.setOnClickListener(mCallback9);
        }
        // Mask 0x5 means either title-changed or full rebind. For example, after setTitle the
        // flags are 0x1, so 0x1 & 0x4 is 0 and the listeners are skipped, while 0x1 & 0x5 is 1 and
        // the text is set; after only setDialog the flags are 0x2 and both tests fail.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // For example, a tap on mboundView2 arrives through mCallback13 with id 1 and calls
        // dismiss, and a tap on sortLayout arrives through mCallback9 with id 5 and calls sort.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // dialog
                com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // Skipping the call while mDialog is null turns a click before setDialog into a
                // no-op instead of a NullPointerException.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.sort();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // dialog
                com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    // Id 7 comes from deleteLayout through mCallback5.
                    dialog.delete();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dialog
                com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.share();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialog
                com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // Id 1 comes only from mboundView2, the one plain text view given a listener.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.dismiss();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // dialog
                com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    // Id 6 comes from editLayout through mCallback8.
                    dialog.edit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // dialog
                com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    // Id 4 comes from feedbackLayout through mCallback11.
                    dialog.feedback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    // Id 2 comes from descriptionLayout through mCallback6.
                    dialog.description();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
