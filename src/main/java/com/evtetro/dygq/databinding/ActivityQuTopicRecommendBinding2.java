/*
 * Holds the views of this layout and an optional QuTopicRecommendActivity, but performs no
 * bindings. mapBindings fills a 5-slot array: slots 1 to 4 come from the id map and go to the
 * parent, and slot 0, the root LinearLayout, is kept here. setActivity raises no flag, and
 * executeBindings only clears the flags, so this class never changes the views.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicRecommendActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityQuTopicRecommendBinding2 extends ActivityQuTopicRecommendBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is located by id, which is why only the root at slot 0 has
        // its tag cleared.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    // bit 1: rebind all
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityQuTopicRecommendBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityQuTopicRecommendBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[2], (RecyclerView) objects[4], (SmartRefreshLayout) objects[3], (SimpleTopbar) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Uses the same variable id 34 as the login binding. Other ids return false.
        if (34 == variableId) {
            setActivity((QuTopicRecommendActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 2, which a binding pass simply clears. Until that pass runs,
            // hasPendingBindings reports true.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable QuTopicRecommendActivity quTopicRecommendActivity) {
        // Only stores the reference. No dirty bit is set and notifyPropertyChanged is not called,
        // so observers of the variable are not told.
        this.mActivity = quTopicRecommendActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, and afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }
}
