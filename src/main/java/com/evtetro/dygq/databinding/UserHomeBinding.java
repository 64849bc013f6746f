/*
 * Binds a user-home layout that declares no variables: the constructor maps 26 id-carrying views
 * plus the tagged root into one array, passes all but the root to the superclass and keeps the
 * root itself. invalidateAll and executeBindings only set and clear a dirty flag, so after
 * construction the binding serves as a typed holder of views.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class UserHomeBinding extends FragmentMusicBoxRelevantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L so hasPendingBindings is true before the first pass; invalidateAll then
     * replaces it with 1.
     */
    private 	long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout found through its binding tag at slot 0; it is not passed to the
     * superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    static {
        sIncludes =  null;
        sViewsWithIds =  new android.util.SparseIntArray();
        // Ids take slots 1 to 26 in listed order; a superclass constructor argument refers to its
        // view by that slot number.
        sViewsWithIds.put(R.id.person_panel, 1);
        sViewsWithIds.put(R.id.person, 2);
        sViewsWithIds.put(R.id.person_avatar, 3);
        sViewsWithIds.put(R.id.person_name, 4);
        sViewsWithIds.put(R.id.person_title, 5);
        sViewsWithIds.put(R.id.his_songs, 6);
        sViewsWithIds.put(R.id.song_list, 7);
        sViewsWithIds.put(R.id.more_song_btn, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.video_thumb, 10);
        sViewsWithIds.put(R.id.video_name, 11);
        sViewsWithIds.put(R.id.video_artist, 12);
        sViewsWithIds.put(R.id.other_version_videos, 13);
        sViewsWithIds.put(R.id.video_count, 14);
        sViewsWithIds.put(R.id.videos_list, 15);
        sViewsWithIds.put(R.id.more_video_btn, 16);
        sViewsWithIds.put(R.id.album, 17);
        sViewsWithIds.put(R.id.thumblayout, 18);
        sViewsWithIds.put(R.id.album_thumb, 19);
        sViewsWithIds.put(R.id.album_title, 20);
        sViewsWithIds.put(R.id.album_avatar, 21);
        sViewsWithIds.put(R.id.vip, 22);
        sViewsWithIds.put(R.id.username, 23);
        sViewsWithIds.put(R.id.no_content_info, 24);
        sViewsWithIds.put(R.id.title_no_content, 25);
        sViewsWithIds.put(R.id.no_content_view, 26);
    }
    public UserHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the tagged root plus 26 id-mapped views.
        this(bindingComponent, root, 		mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private UserHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not the slot order;
        // reordering either side hands the wrong view to a field.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[17]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (com.joooonho.SelectableRoundedImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (com.joooonho.SelectableRoundedImageView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (com.evtetro.dygq.ui.self.VipView_New) bindings[22]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag now that the field holds the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 only signals that a rebind is pending; executeBindings tests no bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so this binding never pushes data into its views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
