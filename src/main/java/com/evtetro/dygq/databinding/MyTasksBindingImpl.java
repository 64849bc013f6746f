/*
 * Binds the my-tasks screen to a MyTasksActivity. Two tab views, mTodayQuestTab and
 * mCompleteQuestTab, get PositionClickListeners numbered 1 and 2, and onItemClick turns those
 * numbers into selectTab(0) or selectTab(1). The constructor maps the other views once and passes
 * them to the MyTasksBinding base. Listeners are attached only on an invalidate-all pass of
 * executeBindings, and the activity is read at tap time, so setActivity needs no listener update.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MyTasksActivity;
import com.evtetro.dygq.listener.PositionClickListener;

public class MyTasksBindingImpl extends MyTasksBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 12 are found by id; slots 0 to 2 are the root layout and the two tab views
        // that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.user_point_info, 7);
        sViewsWithIds.put(R.id.flaglist, 8);
        sViewsWithIds.put(R.id.level, 9);
        sViewsWithIds.put(R.id.point, 10);
        sViewsWithIds.put(R.id.task_tab, 11);
        sViewsWithIds.put(R.id.content, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MyTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, one for each index from 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the MyTasksBinding constructor parameters; bindings[0], the root
        // LinearLayout, becomes mMainLayout.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mMainLayout.setTag(null);
        this.mCompleteQuestTab.setTag(null);
        this.mTodayQuestTab.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new PositionClickListener(this, 1);
        callback2 = new PositionClickListener(this, 2);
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
            // Sets the flags to just 0x2, so the next pass reattaches both tab listeners.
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
        // Only id 34 is handled; any other id returns false and leaves the binding unchanged.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.MyTasksActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.MyTasksActivity Activity) {
        // The tab handlers read mActivity when a tab is tapped, so the new value is used on the
        // next tap.
        mActivity = Activity;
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
            // The snapshot and reset happen under the lock, so a concurrent setActivity is not
            // lost and starts a new pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor dirtyFlags is 2, and 2 & 2 is non-zero, so both listeners
        // go on; after setActivity alone it is 1, and 1 & 2 is 0, so nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mCompleteQuestTab.setOnClickListener(callback2);
            this.mTodayQuestTab.setOnClickListener(callback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                MyTasksActivity activity = mActivity;

                // A tap before setActivity, or after the activity was set to null, does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // The tab index comes from the case: the today tab (sourceId 1) selects 0, and
                    // the complete tab (sourceId 2) selects 1.
                    activity.selectTab(0);
                }
                break;
            }
            case 2: {
                MyTasksActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.selectTab(1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
