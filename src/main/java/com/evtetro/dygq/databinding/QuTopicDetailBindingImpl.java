/*
 * Binds the topic-detail layout to a QuTopicDetailActivity through the
 * ActivityQuTopicDetailBinding base, with one click listener on the back view that finishes the
 * activity. The constructor maps 16 view slots, passes fifteen of them to the base and keeps the
 * root RelativeLayout itself. It then invalidates everything, so the first executeBindings
 * attaches the listener. setActivity stores the activity in the base's activity field, and
 * onItemClick reads that field when the back view is tapped.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.listener.PositionClickListener;

public class QuTopicDetailBindingImpl extends ActivityQuTopicDetailBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 15 are looked up by id; slot 0 is the root and slot 1 is the back view, which
        // gets the listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.scroll_layout, 3);
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tab_bar, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.backimg, 10);
        sViewsWithIds.put(R.id.backtext, 11);
        sViewsWithIds.put(R.id.top_title, 12);
        sViewsWithIds.put(R.id.music, 13);
        sViewsWithIds.put(R.id.musicicon, 14);
        sViewsWithIds.put(R.id.tab_bar_1, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;
    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public QuTopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, one for each index from 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private QuTopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifteen views must follow the base constructor's parameter order; bindings[1]
        // becomes back.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.back.setTag(null);
        // Slot 0 is the root; it is kept here and is not passed to the base.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new PositionClickListener(this, 1);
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
        synchronized (this) {
            // Sets the flags to 0x2, so the next pass reattaches the back listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is handled; other ids return false, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.QuTopicDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.QuTopicDetailActivity Activity) {
        // Writes the base's activity field, which is the same field onItemClick reads at click
        // time, so no listener needs to change.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setActivity that lands mid-pass
            // requests a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 2, so 2 & 2 attaches the listener; after
        // setActivity alone they are 1, so 1 & 2 is 0 and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(callback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        BaseActivity activity = this.activity;



        // The field is copied to a local first, so the null check and finish() see the same
        // reference; only finish() is needed, so it is held as BaseActivity, and a null activity
        // makes the tap a no-op.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.finish();
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
