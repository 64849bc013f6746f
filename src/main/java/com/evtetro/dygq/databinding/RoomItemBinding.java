/*
 * Holds the views of a 19-slot layout, several of them custom view types, and binds no variables.
 * The constructor maps the views, passes slots 1 to 18 to the superclass, keeps slot 0 as its own
 * RelativeLayout root and calls invalidateAll. That sets bit 0x1 and requests a rebind. The
 * following executeBindings pass only clears the flag, so the views keep whatever the layout and
 * outside code give them.
 */
package com.evtetro.dygq.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RoomItemBinding extends AdapterChuanChengCourseLiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot index that mapBindings fills for that id. Slot 0, the root, is
        // absent because it is found through its layout tag.
        sViewsWithIds.put(com.evtetro.dygq.R.id.mainlayout, 1);
        sViewsWithIds.put(com.evtetro.dygq.R.id.thumb, 2);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_vip, 3);
        sViewsWithIds.put(com.evtetro.dygq.R.id.live_tags, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.toplayout, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.state_icon, 6);
        sViewsWithIds.put(com.evtetro.dygq.R.id.state, 7);
        sViewsWithIds.put(com.evtetro.dygq.R.id.count, 8);
        sViewsWithIds.put(com.evtetro.dygq.R.id.title, 9);
        sViewsWithIds.put(com.evtetro.dygq.R.id.userlayout, 10);
        sViewsWithIds.put(com.evtetro.dygq.R.id.avatar, 11);
        sViewsWithIds.put(com.evtetro.dygq.R.id.username, 12);
        sViewsWithIds.put(com.evtetro.dygq.R.id.vip, 13);
        sViewsWithIds.put(com.evtetro.dygq.R.id.pre_priceText, 14);
        sViewsWithIds.put(com.evtetro.dygq.R.id.priceText, 15);
        sViewsWithIds.put(com.evtetro.dygq.R.id.hasCoupon, 16);
        sViewsWithIds.put(com.evtetro.dygq.R.id.togo, 17);
        sViewsWithIds.put(com.evtetro.dygq.R.id.line_end, 18);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RoomItemBinding(@Nullable androidx.databinding.DataBindingComponent $component, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 ids above, so index 18 (line_end) is the last.
        this($component, root, ViewDataBinding.mapBindings($component, root, 19, sIncludes, sViewsWithIds));
    }

    private RoomItemBinding(androidx.databinding.DataBindingComponent $component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Slot 11 from the avatar id goes first
        // as a CircleImageView. If the view at any slot has a different type, construction fails
        // here with ClassCastException.
        super($component, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[18]
                , (com.evtetro.dygq.ui.self.TvVipTapView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (pl.droidsonroids.gif.GifImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[5]
                , (com.evtetro.dygq.ui.self.TvVipTapView) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (com.evtetro.dygq.ui.self.VipView_New) bindings[13]
        );
        // The root is stored here rather than in the superclass, and its layout tag is cleared
        // once found.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single bit this binding uses, then schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction or invalidateAll and the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No variables exist, so every id is reported as accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so clearing them is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
