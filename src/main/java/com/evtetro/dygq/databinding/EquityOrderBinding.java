/*
 * Maps a two-tab screen's views into its parent binding and turns clicks on the two tab views into
 * tab selections on the bound activity. The constructor creates one click listener per tab, with
 * source ids 1 and 2, and calls invalidateAll. The first executeBindings pass then attaches those
 * listeners. onItemClick reads the activity field on every click, so the activity may be set
 * before or after that pass.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EquityOrderBinding extends MyOrderEquityBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2 are not listed; mapBindings finds those views by their binding tags, which
        // the constructor clears afterwards.
        sViewsWithIds.put(com.evtetro.dygq.R.id.top_bar, 3);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tab_txt_equity, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tab_txt_order, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.page, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener1;

    public EquityOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two tagged tab views at 1 and 2, and the listed ids at 3
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EquityOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.lihang.ShadowLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tabEquity.setTag(null);
        this.tabOrder.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mOnClickListener1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable; it only makes executeBindings attach the click
                // listeners, on the first pass and again after any later invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is applied; any other id returns false so the caller knows the value was
        // ignored.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.MyEquityOrderActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.MyEquityOrderActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed, but executeBindings never tests it, so the
            // pass this schedules attaches nothing; clicks still reach the new activity because
            // onItemClick reads the field each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so this branch runs once; a later setActivity
        // leaves only 0x1 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tabEquity.setOnClickListener(mOnClickListener1);
            this.tabOrder.setOnClickListener(mOnClickListener2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the equity tab's listener and selects tab 0; id 2 comes from the order
        // tab's listener and selects tab 1. A click while no activity is set does nothing.
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.activity.MyEquityOrderActivity activity = this.activity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.selectTab(0);
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.activity.MyEquityOrderActivity activity_1 = this.activity;

                boolean activityJavaLangObjectNull_1 = false;



                activityJavaLangObjectNull_1 = (activity_1) != (null);
                if (activityJavaLangObjectNull_1) {




                    activity_1.selectTab(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
