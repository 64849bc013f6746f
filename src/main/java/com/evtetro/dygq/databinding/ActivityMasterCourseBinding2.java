/*
 * Concrete binding that maps three views (toolbar, pager and tab view) and holds one variable, the
 * activity. The constructor walks the view tree once with mapBindings, hands the views to the
 * parent class, then marks itself dirty and requests a rebind. executeBindings only clears the
 * dirty flags, so a rebind changes no view.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterCourseActivity;
import com.evtetro.dygq.ui.self.MasterCourseTabView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public class ActivityMasterCourseBinding2 extends ActivityMasterCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array from mapBindings: toolbar to 1, the pager to 2 and
        // the tab view to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.vp_master_course, 2);
        sViewsWithIds.put(R.id.bnb_master_course, 3);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityMasterCourseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMasterCourseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MasterCourseTabView) bindings[3]
            , (SimpleTopbar) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit that makes hasPendingBindings report true until the next
                // executeBindings clears it.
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
        // 94: the bound activity variable
        if (94 == variableId) {
            setActivity((MasterCourseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable MasterCourseActivity Activity) {
        // Stores the activity without touching mDirtyFlags or calling notifyPropertyChanged, so no
        // rebind is requested; executeBindings reads no variable anyway.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is no observable to react to.
        return false;
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
