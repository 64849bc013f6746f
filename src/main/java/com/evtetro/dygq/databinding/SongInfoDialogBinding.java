/*
 * Binds a song information dialog: three strings fill three text views, and ten clickable views
 * forward clicks to a SongInfoDialog. Each setter stores its value, ORs in its dirty bit (0x1, 0x2
 * and 0x4 for the strings, 0x8 for the dialog), announces the change and requests a rebind.
 * invalidateAll sets only bit 0x10. executeBindings takes and clears the bits, updates each text
 * view whose own bit or 0x10 is set, and attaches all ten listeners only under 0x10. Clicks reach
 * onItemClick with a source id from 1 to 10, which reads the current dialog and calls one action
 * on it.
 */
package com.evtetro.dygq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SongInfoDialogBinding extends DialogColumnSongInfoBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 32 are found by resource id. Slots 0 to 13 have no entry here and are
        // located through layout tags, which the constructor clears once it has stored the views.
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_song_timer_label, 14);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_description, 15);
        sViewsWithIds.put(com.evtetro.dygq.R.id.view_song_description, 16);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_artist, 17);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_song_artist, 18);
        sViewsWithIds.put(com.evtetro.dygq.R.id.view_song_artist, 19);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_info, 20);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_song_info, 21);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_info_score, 22);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_song_info_score, 23);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_info_score_lock, 24);
        sViewsWithIds.put(com.evtetro.dygq.R.id.view_song_info_score, 25);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_info_video, 26);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_song_info_video, 27);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_info_video_lock, 28);
        sViewsWithIds.put(com.evtetro.dygq.R.id.view_song_info_video, 29);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_song_info_version, 30);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_song_info_version, 31);
        sViewsWithIds.put(com.evtetro.dygq.R.id.view_song_info_version, 32);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView dismissText;
    @NonNull
    private final LinearLayout scoreTwoLayout;
    @NonNull
    private final LinearLayout scoreThreeLayout;
    @NonNull
    private final LinearLayout scoreFourLayout;
    /**
     * The ten listeners are built in the constructor with source ids 1 to 10, and each id matches
     * one case of onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener otherVersionListener;
    @Nullable
    private final android.view.View.OnClickListener infoScoreListener;
    @Nullable
    private final android.view.View.OnClickListener artistListener;
    @Nullable
    private final android.view.View.OnClickListener score4Listener;
    @Nullable
    private final android.view.View.OnClickListener score2Listener;
    @Nullable
    private final android.view.View.OnClickListener dismissListener;
    @Nullable
    private final android.view.View.OnClickListener infoVideoListener;
    @Nullable
    private final android.view.View.OnClickListener infoColumnListener;
    @Nullable
    private final android.view.View.OnClickListener descriptionListener;
    @Nullable
    private final android.view.View.OnClickListener score3Listener;
    /**
     * Bits 0x1, 0x2 and 0x4 mark the three strings, 0x8 marks the dialog and 0x10 marks a full
     * rebind. All bits are set until invalidateAll in the constructor narrows the value to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SongInfoDialogBinding(@Nullable androidx.databinding.DataBindingComponent $component, @NonNull View root) {
        // 33 slots: the root, thirteen tagged views, and the nineteen ids above at 14 to 32.
        this($component, root, ViewDataBinding.mapBindings($component, root, 33, sIncludes, sViewsWithIds));
    }

    private SongInfoDialogBinding(androidx.databinding.DataBindingComponent $component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view inflated at that slot, or construction fails with ClassCastException.
        super($component, root, 0
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[29]
        );
        // The root, the title, the dismiss label and the three score rows in slots 0 to 5 are kept
        // in this class. Their tags are cleared so no binding markers stay in the view tree.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.dismissText = (android.widget.TextView) bindings[2];
        this.dismissText.setTag(null);
        this.scoreTwoLayout = (android.widget.LinearLayout) bindings[3];
        this.scoreTwoLayout.setTag(null);
        this.scoreThreeLayout = (android.widget.LinearLayout) bindings[4];
        this.scoreThreeLayout.setTag(null);
        this.scoreFourLayout = (android.widget.LinearLayout) bindings[5];
        this.scoreFourLayout.setTag(null);
        // These are views held by the superclass that were also found by tag, so their tags are
        // cleared as well.
        this.rlSongArtist.setTag(null);
        this.rlSongDescription.setTag(null);
        this.rlSongInfo.setTag(null);
        this.rlSongInfoScore.setTag(null);
        this.rlSongInfoVersion.setTag(null);
        this.rlSongInfoVideo.setTag(null);
        this.tvSongArtistName.setTag(null);
        this.tvSongInfoName.setTag(null);
        setRootTag(root);
        // The source id picks the action in onItemClick: 1 dismisses, 2 to 4 call scoreFunction
        // with that same number, and 5 to 10 each call one of the dialog's open methods.
        otherVersionListener = new com.evtetro.dygq.listener.PositionClickListener(this, 10);
        infoScoreListener = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        artistListener = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        score4Listener = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        score2Listener = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        dismissListener = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        infoVideoListener = new com.evtetro.dygq.listener.PositionClickListener(this, 9);
        infoColumnListener = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        descriptionListener = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        score3Listener = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        // Runs after all ten listeners exist, so the pass it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, which drops bits 0x1 to 0x8 set earlier. No text update
            // is lost, because every text mask in executeBindings also includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after any setter or invalidateAll, until the next
            // executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 14, 87 and 94 are the ones the four setters pass to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException. An unknown id returns false and
        // stores nothing.
        if (4 == variableId) {
                setArtistName((java.lang.String) variable);
        }
        else if (14 == variableId) {
                setSongName((java.lang.String) variable);
        }
        else if (87 == variableId) {
                setDescription((java.lang.String) variable);
        }
        else if (94 == variableId) {
                setSongInfoDialog((com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit again and causes a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songArtist = songName;
        java.lang.String songInfoName = description;
        java.lang.String songName = artistName;
        // Mask 0x11 is bit 0x1 from setArtistName plus the full-rebind bit. For example, after
        // only setSongName (bit 0x2), 0x2 & 0x11 is 0 and this view keeps its text.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongArtistName, songArtist);
        }
        // Mask 0x12: this view updates after setSongName (bit 0x2) or a full rebind. After only
        // setArtistName, 0x1 & 0x12 is 0 and the view is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongInfoName, songInfoName);
        }
        // Mask 0x14: this view updates after setDescription (bit 0x4) or a full rebind. Bit 0x8
        // appears in no mask, so setting the dialog updates no view.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, songName);
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            // Passing the same listener objects on a later full rebind replaces each view's
            // listener with itself, so repeated invalidateAll calls never stack listeners.
            this.dismissText.setOnClickListener(dismissListener);
            this.scoreTwoLayout.setOnClickListener(score2Listener);
            this.scoreThreeLayout.setOnClickListener(score3Listener);
            this.scoreFourLayout.setOnClickListener(score4Listener);
            this.rlSongArtist.setOnClickListener(artistListener);
            this.rlSongDescription.setOnClickListener(descriptionListener);
            this.rlSongInfo.setOnClickListener(infoColumnListener);
            this.rlSongInfoScore.setOnClickListener(infoScoreListener);
            this.rlSongInfoVersion.setOnClickListener(otherVersionListener);
            this.rlSongInfoVideo.setOnClickListener(infoVideoListener);
        }
    }

    /**
     * Every case copies mSongInfoDialog into a local, skips the action if it is null and otherwise
     * calls one method. A click before setSongInfoDialog, or after the dialog is set to null, does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 10: {
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;
                boolean songInfoDialogJavaLangObjectNull = false;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.openInfoOtherVersion();
                }
                break;
            }
            case 2: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    // Source id 2 passes 2, and cases 3 and 4 pass 3 and 4 the same way, so the
                    // score argument always equals the source id.
                    songInfoDialog.scoreFunction(2);
                }
                break;
            }
            case 9: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.openInfoVideo();
                }
                break;
            }
            case 4: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.scoreFunction(4);
                }
                break;
            }
            case 6: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.openArtist();
                }
                break;
            }
            case 1: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    // Source id 1 comes from the dismiss label's listener, which executeBindings
                    // attaches.
                    songInfoDialog.dismiss();
                }
                break;
            }
            case 8: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.openInfoScore();
                }
                break;
            }
            case 5: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.openDescription();
                }
                break;
            }
            case 7: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.openInfoColumn();
                }
                break;
            }
            case 3: {
                boolean songInfoDialogJavaLangObjectNull = false;
                com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog songInfoDialog = mSongInfoDialog;

                songInfoDialogJavaLangObjectNull = (songInfoDialog) != (null);
                if (songInfoDialogJavaLangObjectNull) {
                    songInfoDialog.scoreFunction(3);
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void setArtistName(@Nullable java.lang.String ArtistName) {
        // Stores the value, marks bit 0x1, announces property 4 and schedules a rebind. The text
        // view changes only when the next executeBindings pass runs, not here.
        this.songName = ArtistName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSongName(@Nullable java.lang.String SongName) {
        // Same pattern with bit 0x2 and property 14. Calling it twice before a pass leaves one
        // pending update that uses the latest value.
        this.description = SongName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        // Same pattern with bit 0x4 and property 87.
        this.artistName = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setSongInfoDialog(@Nullable com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog SongInfoDialog) {
        // No mask in executeBindings tests bit 0x8. onItemClick reads this field at click time, so
        // a new dialog takes effect from the next click without waiting for a pass.
        this.mSongInfoDialog = SongInfoDialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
}
