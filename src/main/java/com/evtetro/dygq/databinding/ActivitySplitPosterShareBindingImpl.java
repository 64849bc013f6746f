/*
 * Binds the poster share screen to three variables: a title, a caption text and the activity. Each
 * setter stores its value, sets one dirty bit (title 0x1, content 0x2, activity 0x4) and requests
 * a rebind; invalidateAll sets 0x8, the all bit. executeBindings then pushes the caption into the
 * edit field and the title into three text views. On a full rebind it also attaches three click
 * listeners whose source numbers 1 to 3 route through onItemClick to finish, share(false) or
 * share(true). Twenty views are reached by id, and two more text views at slots 21 and 22 are held
 * privately.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ActivitySplitPosterShareBindingImpl extends ActivitySplitPosterShareBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bitmap, 1);
        sViewsWithIds.put(R.id.bitmap_image, 2);
        sViewsWithIds.put(R.id.cl_poster_share_footer, 3);
        sViewsWithIds.put(R.id.et_share_content, 4);
        sViewsWithIds.put(R.id.image_view3, 5);
        sViewsWithIds.put(R.id.iv_poster_share_cover, 6);
        sViewsWithIds.put(R.id.iv_poster_share_user_avatar, 7);
        sViewsWithIds.put(R.id.iv_poster_share_user_qrcode, 8);
        sViewsWithIds.put(R.id.ll_poster_share, 9);
        sViewsWithIds.put(R.id.ll_poster_share_cover_data, 10);
        sViewsWithIds.put(R.id.ll_poster_share_cover_empty, 11);
        sViewsWithIds.put(R.id.ll_poster_share_user, 12);
        sViewsWithIds.put(R.id.loading_text, 13);
        sViewsWithIds.put(R.id.normal, 14);
        sViewsWithIds.put(R.id.nsv_poster_scroll, 15);
        sViewsWithIds.put(R.id.rl_poster_empty, 16);
        sViewsWithIds.put(R.id.text_view3, 17);
        sViewsWithIds.put(R.id.tv_poster_share_user_hint, 18);
        sViewsWithIds.put(R.id.tv_poster_share_user_title, 19);
        sViewsWithIds.put(R.id.tv_poster_share_user_title_hint, 20);
    }

    @NonNull
    private final android.view.View mboundView0;
    /**
     * The views in slots 21 and 22 show the title and trigger the two share calls. They are not in
     * the id table, so they are kept here instead of in the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 title, 0x2 content, 0x4 activity, 0x8 everything. The starting value of -1 sets
     * all of them.
     */
    private long mDirtyFlags = -1;

    public ActivitySplitPosterShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, twenty id-mapped views at 1 to 20, and the two private text
        // views at 21 and 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySplitPosterShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        setRootTag(root);
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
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
            // Assigning 0x8 drops any pending 0x1 or 0x2. No update is lost, because 0x8 satisfies
            // both masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 99, 77 and 34 match the ones each setter passes to notifyPropertyChanged. A title or
        // content that is not a String fails the cast.
        if (99 == variableId) {
            setShareTitle((String) variable);
        }
        else if (77 == variableId) {
            setShareContent((String) variable);
        }
        else if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.SplitPosterShareActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareTitle(@Nullable String ShareTitle) {
        this.shareTitle = ShareTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setShareContent(@Nullable String ShareContent) {
        this.shareContent = ShareContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.SplitPosterShareActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No binding expression reads the activity, so this bit on its own leads to an empty
            // pass in executeBindings; clicks read the field when they happen.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0xa means content (0x2) or full rebind (0x8). TextViewBindingAdapter skips the
        // write when the text is unchanged, which leaves the edit field alone.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareContentEdit, shareContent);
        }
        // Mask 0x9 means title (0x1) or full rebind (0x8). Example: if only setShareTitle has run
        // since the last pass, the flags are 0x1. Then 0x1 & 0xa is 0, so the caption is
        // untouched; 0x1 & 0x9 is 1, so the titles update; and 0x1 & 0x8 is 0, so no listener is
        // reattached.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, shareTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, shareTitle);
            // A fixed prefix is prepended to the title. Through string concatenation, a null title
            // becomes the text null, so this view then shows the prefix followed by null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, "复制配文并" + shareTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView3.setOnClickListener(mCallback1);
            this.mboundView21.setOnClickListener(mCallback2);
            this.mboundView22.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // One null check before the switch covers all three sources. A click with no activity set,
        // or from an unknown source, does nothing.
        com.evtetro.dygq.activity.SplitPosterShareActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                activity.finish();
                break;
            case 2:
                activity.share(false);
                break;
            case 3:
                activity.share(true);
                break;
        }
    }
}
