/*
 * Binds a score-column dialog layout to two variables: a String shown in one text view and a
 * ScoreColumnDialog that receives the actions. The constructor finds 21 views, builds seven click
 * listeners numbered 1 to 7 and calls invalidateAll. The first executeBindings pass attaches them
 * to a second text view, which dismisses the dialog, and to six action rows. A click lands in
 * onItemClick, which switches on sourceId and calls the matching method on the mDialog current at
 * click time. mDirtyFlags, under the instance lock, marks text changes with bit 1, dialog changes
 * with bit 2 and a full refresh with bit 4.
 */
package com.evtetro.dygq.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ScoreColumnBinding extends DialogColumnScoreBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true before invalidateAll narrows
     * the flags to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids listed here fill slots 9 to 20; slots 0 to 8 (the root, the two unnamed text views
        // and six row layouts) are found through layout tags, which the constructor then clears
        // with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_score_description, 9);
        sViewsWithIds.put(R.id.iv_score_share, 10);
        sViewsWithIds.put(R.id.tv_score_share, 11);
        sViewsWithIds.put(R.id.iv_score_feedback, 12);
        sViewsWithIds.put(R.id.tv_score_feedback, 13);
        sViewsWithIds.put(R.id.ll_score_my, 14);
        sViewsWithIds.put(R.id.iv_score_remove, 15);
        sViewsWithIds.put(R.id.tv_score_remove, 16);
        sViewsWithIds.put(R.id.iv_score_edit, 17);
        sViewsWithIds.put(R.id.tv_score_edit, 18);
        sViewsWithIds.put(R.id.iv_score_delete, 19);
        sViewsWithIds.put(R.id.tv_score_delete, 20);
    }

    public ScoreColumnBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ScoreColumnBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[10], (androidx.appcompat.widget.LinearLayoutCompat) bindings[14], (android.widget.RelativeLayout) bindings[8], (android.widget.RelativeLayout) bindings[3], (android.widget.RelativeLayout) bindings[7], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[4], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[11]);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlScoreDelete.setTag(null);
        this.rlScoreDescription.setTag(null);
        this.rlScoreEdit.setTag(null);
        this.rlScoreFeedback.setTag(null);
        this.rlScoreShare.setTag(null);
        this.rlScoreSort.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback7 = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback6 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 87 routes to setText and 94 to setDialog; any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (87 == variableId) {
            setText((java.lang.String) variable);
        } else if (94 == variableId) {
            setDialog((com.evtetro.dygq.ui.self.dialog.column.ScoreColumnDialog) variable);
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
            // Assigns rather than ORs, so bits 1 and 2 are dropped; bit 4 alone is enough because
            // it triggers both the text update and the listener setup in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.evtetro.dygq.ui.self.dialog.column.ScoreColumnDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // Bit 2 only feeds hasPendingBindings; executeBindings never tests it, because
            // onItemClick reads mDialog only when a click happens.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one synchronized block means bits a setter sets
            // after this point stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // Mask 0x5 covers a text change (bit 1) or a full refresh (bit 4). Example: setText after
        // the first pass leaves flags at 1; 1 & 5 is 1, so the text is pushed, while 1 & 4 is 0,
        // so the listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        // Listeners are attached only on a full refresh; each was built with the id of its case in
        // onItemClick: 1 dismiss, 2 description, 3 share, 4 feedback, 5 sort, 6 edit, 7 delete.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.rlScoreDelete.setOnClickListener(mCallback7);
            this.rlScoreDescription.setOnClickListener(mCallback2);
            this.rlScoreEdit.setOnClickListener(mCallback6);
            this.rlScoreFeedback.setOnClickListener(mCallback4);
            this.rlScoreShare.setOnClickListener(mCallback3);
            this.rlScoreSort.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local so each case checks and calls the same reference; with no dialog
        // set, every click does nothing.
        com.evtetro.dygq.ui.self.dialog.column.ScoreColumnDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        // An id outside 1 to 7 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.description();
                }
                break;
            }
            case 3: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.share();
                }
                break;
            }
            case 4: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.feedback();
                }
                break;
            }
            case 5: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.sort();
                }
                break;
            }
            case 6: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.edit();
                }
                break;
            }
            case 7: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.delete();
                }
                break;
            }
        }
    }
}
