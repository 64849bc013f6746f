/*
 * Binds the video info dialog layout. It shows a title, an artist name and a column name taken
 * from three string variables, and it routes taps on twelve views to methods of a VideoInfoDialog
 * held as the view variable. Each tappable view gets a PositionClickListener built with this
 * binding and a fixed number. onItemClick switches on that number, reads mView at tap time and
 * does nothing while it is null. Setters store a value, OR its bit into mDirtyFlags and request a
 * rebind; executeBindings then snapshots and clears the flags and updates only the parts whose
 * bits, or the full-invalidate bit 0x10, are set.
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
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog;

/**
 * Implements the item click callback itself, so every listener created in the constructor can be
 * handed this binding as its target.
 */
public class VideoInfoDialogBinding extends DialogColumnVideoInfoBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root, the title and both score rows are held here rather than in the superclass. They
     * sit in slots 0, 1, 3 and 4, which have no id entry and are located through their binding
     * tags.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout scoreOneLayout;
    @NonNull
    private final LinearLayout scoreTwoLayout;
    /**
     * Bit layout: 0x1 column, 0x2 view, 0x4 artist, 0x8 title, 0x10 full invalidation. It starts
     * at -1 so a pass is pending until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    private java.lang.String mArtist, mColumn, mTitle;
    /**
     * The dialog every click case forwards to. It is only read inside onItemClick, so replacing it
     * needs no view update.
     */
    private com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog mView;
    /**
     * Each of the twelve final listeners is created once in the constructor with a distinct number
     * from 1 to 12, and that number selects a case in onItemClick.
     */
    @Nullable
    private final View.OnClickListener scoreTwoListener;
    @Nullable
    private final View.OnClickListener banzouInfoListener;
    @Nullable
    private final View.OnClickListener quTopicListener;
    @Nullable
    private final View.OnClickListener versionInfoListener;
    @Nullable
    private final View.OnClickListener descriptionListener;
    @Nullable
    private final View.OnClickListener scoreInfoListener;
    @Nullable
    private final View.OnClickListener closeListener;
    @Nullable
    private final View.OnClickListener videoInfoListener;
    @Nullable
    private final View.OnClickListener artistListener;
    @Nullable
    private final View.OnClickListener scoreOneListener;
    @Nullable
    private final View.OnClickListener musicInfoListener;
    @Nullable
    private final View.OnClickListener columnListener;

    public VideoInfoDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;

        // Ids cover slots 16 to 42 of the 43-slot array. Slots 0 to 15 have no id entry; they are
        // found through binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_description, 16);
        sViewsWithIds.put(R.id.view_video_description, 17);
        sViewsWithIds.put(R.id.iv_video_artist, 18);
        sViewsWithIds.put(R.id.tv_video_artist, 19);
        sViewsWithIds.put(R.id.view_video_artist, 20);
        sViewsWithIds.put(R.id.iv_video_info, 21);
        sViewsWithIds.put(R.id.tv_video_info, 22);
        sViewsWithIds.put(R.id.qu_topic_shadow, 23);
        sViewsWithIds.put(R.id.iv_video_info_score, 24);
        sViewsWithIds.put(R.id.tv_video_info_score, 25);
        sViewsWithIds.put(R.id.iv_video_info_score_lock, 26);
        sViewsWithIds.put(R.id.view_video_info_score, 27);
        sViewsWithIds.put(R.id.iv_video_info_video, 28);
        sViewsWithIds.put(R.id.tv_video_info_video, 29);
        sViewsWithIds.put(R.id.iv_video_info_video_lock, 30);
        sViewsWithIds.put(R.id.view_video_info_video, 31);
        sViewsWithIds.put(R.id.iv_video_info_music, 32);
        sViewsWithIds.put(R.id.tv_video_info_music, 33);
        sViewsWithIds.put(R.id.iv_video_info_music_lock, 34);
        sViewsWithIds.put(R.id.view_video_info_music, 35);
        sViewsWithIds.put(R.id.iv_video_info_banzou, 36);
        sViewsWithIds.put(R.id.tv_video_info_banzou, 37);
        sViewsWithIds.put(R.id.iv_video_info_banzou_lock, 38);
        sViewsWithIds.put(R.id.view_video_info_banzou, 39);
        sViewsWithIds.put(R.id.iv_video_info_version, 40);
        sViewsWithIds.put(R.id.tv_video_info_version, 41);
        sViewsWithIds.put(R.id.view_video_info_version, 42);
    }


    /**
     * Routes a binding variable id to its setter: 14 column, 94 view, 4 artist, 87 title. Any
     * other id returns false, telling the caller this layout has no such variable. A value of the
     * wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            setColumn((String) variable);
        } else if (94 == variableId) {
            setView((VideoInfoDialog) variable);
        } else if (4 == variableId) {
            setArtist((String) variable);
        } else if (87 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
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
            // Sets only the 0x10 bit. Every mask in executeBindings includes it, so the next pass
            // reattaches all listeners and rewrites all three texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // ORs its bit into the fresh zero and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so each text in this pass is written from a single
        // read.
        java.lang.String column = mColumn;
        java.lang.String artist = mArtist;
        java.lang.String title = mTitle;

        // Listeners are set only on full invalidation. They never change and look up mView when
        // tapped, so the 0x2 bit from setView needs no work here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(closeListener);
            this.scoreOneLayout.setOnClickListener(scoreOneListener);
            this.scoreTwoLayout.setOnClickListener(scoreTwoListener);
            this.quTopicLayout.setOnClickListener(quTopicListener);
            this.videoArtistLayout.setOnClickListener(artistListener);
            this.videoDescriptionLayout.setOnClickListener(descriptionListener);
            this.videoInfoLayout.setOnClickListener(columnListener);
            this.videoInfoBanzouLayout.setOnClickListener(banzouInfoListener);
            this.videoInfoMusicLayout.setOnClickListener(musicInfoListener);
            this.videoInfoScoreLayout.setOnClickListener(scoreInfoListener);
            this.versionLayout.setOnClickListener(versionInfoListener);
            this.videoInfoVideoLayout.setOnClickListener(videoInfoListener);
        }
        // 0x18 is the title bit 0x8 plus 0x10. For example, after setTitle alone dirtyFlags is
        // 0x8: 0x8 & 0x18 = 0x8, so the title is written, while 0x8 & 0x14 and 0x8 & 0x11 are both
        // 0 and the other texts are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0x14 is the artist bit 0x4 plus the full-invalidate bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoArtistNameText, artist);
        }
        // 0x11 is the column bit 0x1 plus the full-invalidate bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoInfoNameText, column);
        }
    }

    /**
     * Maps each number to an action, matching the numbers given to the listeners in the
     * constructor: 1 dismiss, 2 and 3 scoreFunction with 1 and 2, 4 openDescription, 5 openArtist,
     * 6 openInfoColumn, 7 openInfoQuTopic, 8 openInfoScore, 9 openInfoVideo, 10 openInfoMusic, 11
     * openInfoBanzou, 12 openInfoOtherVersion. Any other number matches no case and has no effect.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // Every case re-reads mView and skips the call while no dialog is set, so taps
                // that arrive before setView are ignored.
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.scoreFunction(1);
                }
                break;
            }
            case 5: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openArtist();
                }
                break;
            }
            case 12: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openInfoOtherVersion();
                }
                break;
            }
            case 6: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openInfoColumn();
                }
                break;
            }
            case 1: {
                // Typed as BaseDialog because dismiss is called through that type; mView is
                // assigned to it directly.
                BaseDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.dismiss();
                }
                break;
            }
            case 9: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openInfoVideo();
                }
                break;
            }
            case 11: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openInfoBanzou();
                }
                break;
            }
            case 7: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openInfoQuTopic();
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.scoreFunction(2);
                }
                break;
            }
            case 10: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openInfoMusic();
                }
                break;
            }
            case 4: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openDescription();
                }
                break;
            }
            case 8: {
                com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog infoDialog = mView;
                // infoDialog != null
                boolean infoDialogJavaLangObjectNull = false;


                infoDialogJavaLangObjectNull = (infoDialog) != (null);
                if (infoDialogJavaLangObjectNull) {
                    infoDialog.openInfoScore();
                }
                break;
            }
        }
    }

    /**
     * Casts each mapped slot to its view type in the order the superclass constructor takes them.
     * Slot numbers follow the layout's mapping, not the argument order, so any reordering must
     * keep each index paired with its own view.
     */
    private VideoInfoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.view.View) bindings[23]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[29]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[42]
                , (android.view.View) bindings[31]
        );

        // Tags used to locate the views are cleared. rootLayout, titleText and the two score rows
        // are assigned here because they are fields of this class, not of the superclass.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.scoreOneLayout = (android.widget.LinearLayout) bindings[3];
        this.scoreOneLayout.setTag(null);
        this.scoreTwoLayout = (android.widget.LinearLayout) bindings[4];
        this.scoreTwoLayout.setTag(null);
        this.quTopicLayout.setTag(null);
        this.videoArtistLayout.setTag(null);
        this.videoDescriptionLayout.setTag(null);
        this.videoInfoLayout.setTag(null);
        this.videoInfoBanzouLayout.setTag(null);
        this.videoInfoMusicLayout.setTag(null);
        this.videoInfoScoreLayout.setTag(null);
        this.versionLayout.setTag(null);
        this.videoInfoVideoLayout.setTag(null);
        this.videoArtistNameText.setTag(null);
        this.videoInfoNameText.setTag(null);
        setRootTag(root);
        // listeners
        scoreTwoListener = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        // Each number must equal the onItemClick case for the view this listener is attached to.
        // For example, versionInfoListener carries 12, which leads to openInfoOtherVersion.
        banzouInfoListener = new com.evtetro.dygq.listener.PositionClickListener(this, 11);
        quTopicListener = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        versionInfoListener = new com.evtetro.dygq.listener.PositionClickListener(this, 12);
        descriptionListener = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        scoreInfoListener = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        closeListener = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        videoInfoListener = new com.evtetro.dygq.listener.PositionClickListener(this, 9);
        artistListener = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        scoreOneListener = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        musicInfoListener = new com.evtetro.dygq.listener.PositionClickListener(this, 10);
        columnListener = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        // Runs last, after every final listener field is assigned, so the pass it schedules
        // attaches non-null listeners.
        invalidateAll();
    }

    /**
     * Every setter runs in the same order: store the value, OR its bit under the lock, notify
     * observers with the same id setVariable uses (4 here), then request a rebind.
     */
    public void setArtist(@Nullable java.lang.String Artist) {
        this.mArtist = Artist;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setColumn(@Nullable java.lang.String Column) {
        this.mColumn = Column;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests except as part of a full pass. The
     * rebind only clears it, and later clicks pick up the new dialog directly.
     */
    public void setView(@Nullable com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog View) {
        this.mView = View;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * This setter and the next two only store into superclass fields; they set no dirty bit and
     * request no rebind here.
     */
    @Override public void setVideoName(@Nullable String v) { this.videoName = v; }
    @Override public void setVideoDescription(@Nullable String v) { this.videoDescription = v; }
    @Override public void setVideoVersion(@Nullable String v) { this.videoVersion = v; }
    /**
     * Also forwards to setView, so mView, which onItemClick reads, points to the same dialog as
     * the superclass field.
     */
    @Override public void setInfoDialog(@Nullable com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog v) { this.infoDialog = v; setView(v); }
}
