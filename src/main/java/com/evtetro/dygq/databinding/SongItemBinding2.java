/*
 * Binds a song item dialog layout to a title string and a SongItemDialog. setText and setDialog
 * each set their own dirty bit and request a rebind. executeBindings writes the text into
 * tvSongItemColumn when the text bit or the full bit is set, and attaches eight click listeners
 * only on the full bit. Each listener passes a source id to onItemClick, which reads mDialog at
 * click time and calls the matching dialog action. Because of that, the dialog can be set or
 * replaced after the listeners are in place.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;

public class SongItemBinding2 extends com.evtetro.dygq.databinding.DialogColumnSongItemBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 32 are looked up by view id; slots 0 to 9 are filled by mapBindings from
        // binding tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.iv_song_pay, 10);
        sViewsWithIds.put(R.id.iv_song_artist, 11);
        sViewsWithIds.put(R.id.tv_song_artist, 12);
        sViewsWithIds.put(R.id.rl_song_download, 13);
        sViewsWithIds.put(R.id.iv_song_download, 14);
        sViewsWithIds.put(R.id.tv_song_download, 15);
        sViewsWithIds.put(R.id.iv_song_download_lock, 16);
        sViewsWithIds.put(R.id.iv_song_share, 17);
        sViewsWithIds.put(R.id.tv_song_share, 18);
        sViewsWithIds.put(R.id.iv_song_info_score, 19);
        sViewsWithIds.put(R.id.tv_song_info_score, 20);
        sViewsWithIds.put(R.id.iv_song_info_score_lock, 21);
        sViewsWithIds.put(R.id.view_song_info_score, 22);
        sViewsWithIds.put(R.id.iv_song_info_video, 23);
        sViewsWithIds.put(R.id.tv_song_info_video, 24);
        sViewsWithIds.put(R.id.iv_song_info_video_lock, 25);
        sViewsWithIds.put(R.id.view_song_info_video, 26);
        sViewsWithIds.put(R.id.iv_song_info_version, 27);
        sViewsWithIds.put(R.id.tv_song_info_version, 28);
        sViewsWithIds.put(R.id.view_song_info_version, 29);
        sViewsWithIds.put(R.id.ll_song_my, 30);
        sViewsWithIds.put(R.id.iv_song_remove, 31);
        sViewsWithIds.put(R.id.tv_song_remove, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvDialogColumnSongItemCancel;
    @NonNull
    private final android.widget.TextView tvSongItemColumn;
    /**
     * Listener wiring by source id: 1 (mCallback61) on the cancel text dismisses; 2 (mCallback54)
     * on songPlayLayout plays; 3 (mCallback55) on songArtistLayout calls addSongList; 4
     * (mCallback56) shares; 5 (mCallback57) opens the score info; 6 (mCallback58) opens the video
     * info; 7 (mCallback59) opens other versions; 8 (mCallback60) removes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 87 is cast to String and id 94 to SongItemDialog; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        switch (variableId) {

            case 87 :
            {
                setText((java.lang.String) variable);
                break;
            }
            case 94 :
            {
                setDialog((com.evtetro.dygq.ui.self.dialog.column.SongItemDialog) variable);
                break;
            }
            default:
            {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2, which executeBindings never tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; together with 0x1 for text and 0x2 for the dialog, the
            // flags use three bits.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // mDialog is read once per click, and both locals hold that same reference, so a dialog
        // swapped during the click does not split the call.
        final com.evtetro.dygq.ui.self.dialog.column.SongItemDialog dialog = mDialog;
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog seen as its base type
        BaseDialog baseDialog = mDialog;


        // Each case null-checks before calling, so clicks before setDialog do nothing; an id
        // outside 1 to 8 matches no case.
        switch(sourceId) {
            case 6: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.openInfoVideo();
                }
                break;
            }
            case 8: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.remove();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.play();
                }
                break;
            }
            case 4: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.share();
                }
                break;
            }
            case 5: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.openInfoScore();
                }
                break;
            }
            case 7: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.openInfoOtherVersion();
                }
                break;
            }
            case 1: {
                // Case 1 tests and uses the BaseDialog view of the same reference and calls its
                // dismiss; the other cases call SongItemDialog methods directly.
                dialogJavaLangObjectNull = (baseDialog) != (null);
                if (dialogJavaLangObjectNull) {

                    baseDialog.dismiss();
                }
                break;
            }
            case 3: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.addSongList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = -1;
    @Override
    public void setText(@Nullable java.lang.String Text) {

        this.mText = Text;
        synchronized (this) {
            // Bit 0x1 is picked up by the 0x5 mask in executeBindings, so a text change alone
            // refreshes only the title.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.evtetro.dygq.ui.self.dialog.column.SongItemDialog Dialog) {

        this.mDialog = Dialog;
        synchronized (this) {
            // Bit 0x2 matches no branch in executeBindings; the dialog is only consulted when
            // onItemClick runs.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public SongItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-three slots cover indices 0 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SongItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: for example the
        // first is slot 11 (iv_song_artist) and the last three Views are slots 22, 29 and 26.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[17]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[26]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songArtistLayout.setTag(null);
        this.songInfoScoreLayout.setTag(null);
        this.songInfoVersionLayout.setTag(null);
        this.songInfoVideoLayout.setTag(null);
        this.songPlayLayout.setTag(null);
        this.songRemoveLayout.setTag(null);
        this.songShareLayout.setTag(null);
        // The title text in slot 1 and the cancel text in slot 2 are held only by this class, like
        // the root in slot 0.
        this.tvSongItemColumn = (android.widget.TextView) bindings[1];
        this.tvSongItemColumn.setTag(null);
        this.tvDialogColumnSongItemCancel = (android.widget.TextView) bindings[2];
        this.tvDialogColumnSongItemCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mCallback55 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback60 = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        mCallback57 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mCallback59 = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        mCallback61 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback54 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback56 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setter that runs during binding from
            // losing its bit; it triggers another pass instead.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mText is read after the lock is released; it is only used when the 0x5 mask matches.
        java.lang.String text = mText;

        // Mask 0x5 combines the text bit 0x1 with the full bit 0x4. Example: construction leaves
        // 0x4, then setText gives 0x5, so the first pass sets both the text and the listeners; a
        // later setText alone gives 0x1 and updates only the text; setDialog alone gives 0x2 and
        // skips both blocks.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvSongItemColumn, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvDialogColumnSongItemCancel.setOnClickListener(mCallback61);
            this.songArtistLayout.setOnClickListener(mCallback55);
            this.songInfoScoreLayout.setOnClickListener(mCallback57);
            this.songInfoVersionLayout.setOnClickListener(mCallback59);
            this.songInfoVideoLayout.setOnClickListener(mCallback58);
            this.songPlayLayout.setOnClickListener(mCallback54);
            this.songRemoveLayout.setOnClickListener(mCallback60);
            this.songShareLayout.setOnClickListener(mCallback56);
        }
    }
}
