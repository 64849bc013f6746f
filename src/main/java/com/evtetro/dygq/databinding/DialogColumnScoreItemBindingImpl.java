/*
 * Connects a score-item action sheet to a ScoreItemDialog. Nine clickable rows each forward to one
 * dialog method, and a label string and the dialog object can be set as variables. The constructor
 * finds thirty-six child views by id and passes them to the superclass. It builds nine
 * PositionClickListeners and requests a full refresh. The first executeBindings pass attaches the
 * listeners to their rows. A click comes back through onItemClick, which switches on the
 * listener's id and reads the current dialog at that moment. mDirtyFlags is shared between the two
 * setters, invalidateAll and the binding pass, and it is always guarded by the binding's own lock.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class DialogColumnScoreItemBindingImpl extends DialogColumnScoreItemBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child view id its array slot, starting at 1 because slot 0 is the root. That
        // makes thirty-six ids and an array size of 37 in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_score_artist, 1);
        sViewsWithIds.put(R.id.iv_score_delete, 2);
        sViewsWithIds.put(R.id.iv_score_description, 3);
        sViewsWithIds.put(R.id.iv_score_download, 4);
        sViewsWithIds.put(R.id.iv_score_download_lock, 5);
        sViewsWithIds.put(R.id.iv_score_edit, 6);
        sViewsWithIds.put(R.id.iv_score_info_music, 7);
        sViewsWithIds.put(R.id.iv_score_info_music_lock, 8);
        sViewsWithIds.put(R.id.iv_score_info_version, 9);
        sViewsWithIds.put(R.id.iv_score_info_video, 10);
        sViewsWithIds.put(R.id.iv_score_info_video_lock, 11);
        sViewsWithIds.put(R.id.iv_score_remove, 12);
        sViewsWithIds.put(R.id.iv_score_share, 13);
        sViewsWithIds.put(R.id.ll_score_my, 14);
        sViewsWithIds.put(R.id.rl_score_artist, 15);
        sViewsWithIds.put(R.id.rl_score_delete, 16);
        sViewsWithIds.put(R.id.rl_score_description, 17);
        sViewsWithIds.put(R.id.rl_score_download, 18);
        sViewsWithIds.put(R.id.rl_score_edit, 19);
        sViewsWithIds.put(R.id.rl_score_info_music, 20);
        sViewsWithIds.put(R.id.rl_score_info_version, 21);
        sViewsWithIds.put(R.id.rl_score_info_video, 22);
        sViewsWithIds.put(R.id.rl_score_remove, 23);
        sViewsWithIds.put(R.id.rl_score_share, 24);
        sViewsWithIds.put(R.id.tv_score_artist, 25);
        sViewsWithIds.put(R.id.tv_score_delete, 26);
        sViewsWithIds.put(R.id.tv_score_download, 27);
        sViewsWithIds.put(R.id.tv_score_edit, 28);
        sViewsWithIds.put(R.id.tv_score_info_music, 29);
        sViewsWithIds.put(R.id.tv_score_info_version, 30);
        sViewsWithIds.put(R.id.tv_score_info_video, 31);
        sViewsWithIds.put(R.id.tv_score_remove, 32);
        sViewsWithIds.put(R.id.tv_score_share, 33);
        sViewsWithIds.put(R.id.view_score_info_music, 34);
        sViewsWithIds.put(R.id.view_score_info_version, 35);
        sViewsWithIds.put(R.id.view_score_info_video, 36);
    }

    @NonNull
    private final android.view.View mboundView0;
    /**
     * One listener per clickable row. The number in each field name is the id the listener is
     * built with, and onItemClick matches on it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Begins with all bits set. Bit 0x1 marks a new label, 0x2 a new dialog and 0x4 a full
     * refresh; only invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;

    public DialogColumnScoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DialogColumnScoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's order: thirteen ImageViews, one
        // LinearLayoutCompat, ten RelativeLayouts, nine TextViews and three plain Views. A view at
        // an id that does not match its cast fails inflation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids 1 to 9 must agree with the cases in onItemClick. They follow the order in which
        // executeBindings attaches the listeners, not the order of the slots.
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mCallback6 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mCallback7 = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        mCallback8 = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        mCallback9 = new com.evtetro.dygq.listener.PositionClickListener(this, 9);
        // Sets the full-refresh bit, so the first pass attaches all nine row listeners.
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
            // Replaces the flags outright with 0x4, because the full-refresh branch is the only
            // view work executeBindings does.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 sets the label and id 34 sets the dialog. Any other id returns false, and no state
        // changes.
        if (49 == variableId) {
            setLabel((String) variable);
        }
        else if (34 == variableId) {
            setDialog((com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Stores the label and marks bit 0x1. It then notifies observers of property 49 and
        // schedules a pass.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog Dialog) {
        // Stores the dialog and marks bit 0x2. The listeners need no re-attaching, because each
        // click reads this field when it happens.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Takes the flags and zeroes them while holding the lock. A setter that races with this
        // pass then leaves its bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are wired only when bit 0x4 is set. Rows that are not listed here, such as
        // rlScoreDownload, get no click listener from this binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rlScoreShare.setOnClickListener(mCallback1);
            this.rlScoreInfoMusic.setOnClickListener(mCallback2);
            this.rlScoreInfoVideo.setOnClickListener(mCallback3);
            this.rlScoreInfoVersion.setOnClickListener(mCallback4);
            this.rlScoreDescription.setOnClickListener(mCallback5);
            this.rlScoreEdit.setOnClickListener(mCallback6);
            this.rlScoreRemove.setOnClickListener(mCallback7);
            this.rlScoreDelete.setOnClickListener(mCallback8);
            this.rlScoreArtist.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Mapping by id: 1 share, 2 openInfoMusic, 3 openInfoVideo, 4 openInfoOtherVersion, 5
        // queryScore from the description row, 6 edit, 7 remove, 8 delete, 9 addScoreList from the
        // artist row. Example: tapping rlScoreRemove fires mCallback7, so sourceId is 7, which
        // calls dialog.remove(). With no dialog set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.share();
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.openInfoMusic();
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.openInfoVideo();
                }
                break;
            }
            case 4: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.openInfoOtherVersion();
                }
                break;
            }
            case 5: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.queryScore();
                }
                break;
            }
            case 6: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.edit();
                }
                break;
            }
            case 7: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.remove();
                }
                break;
            }
            case 8: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.delete();
                }
                break;
            }
            case 9: {
                com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.addScoreList();
                }
                break;
            }
        }
    }
}
