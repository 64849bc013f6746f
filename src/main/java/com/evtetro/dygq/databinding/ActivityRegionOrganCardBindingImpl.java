/*
 * Wraps the inflated organ-card layout so the activity can reach seventeen of its views as typed
 * fields, and holds one activity reference. The public constructor first collects the views by id
 * into an array. The private constructor then hands slots 1 to 17 to the superclass and keeps slot
 * 0 as the root. Setting the activity marks bit 0x1 dirty and schedules a rebind, and
 * invalidateAll marks bit 0x2. executeBindings only takes and clears those bits, because no view
 * property here depends on the activity.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ActivityRegionOrganCardBindingImpl extends RegionOrganCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // casts in the private constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.avatar_layout, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.backtext, 5);
        sViewsWithIds.put(R.id.ccds, 6);
        sViewsWithIds.put(R.id.center, 7);
        sViewsWithIds.put(R.id.contacts, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.model, 10);
        sViewsWithIds.put(R.id.nickname, 11);
        sViewsWithIds.put(R.id.qrcode, 12);
        sViewsWithIds.put(R.id.root, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.topbar, 15);
        sViewsWithIds.put(R.id.tv_poster_hint1, 16);
        sViewsWithIds.put(R.id.tv_poster_hint2, 17);
    }

    @NonNull
    private final android.view.View mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityRegionOrganCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 18 covers slot 0 for the root plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRegionOrganCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.evtetro.dygq.ui.self.topbar.Topbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id that setActivity passes to notifyPropertyChanged. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.RegionOrganCardActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.RegionOrganCardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Swaps the flags out under the lock, so a setter running at the same time either
            // lands before the copy or marks a fresh rebind afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
