/*
 * Binds the organ screen layout to an OrganActivity by giving three clickable rows listeners
 * numbered 1 to 3. onItemClick turns each number into publishFirstType, publishSecondType or
 * publishThirdType on the activity stored at that moment. The activity comes from setOrganActivity
 * or from setVariable with id 94 and is read at click time, so clicks before it is set do nothing.
 * mDirtyFlags, guarded by this object's lock, records pending work, and executeBindings attaches
 * the listeners only when invalidateAll has set bit 2.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public class ActivityOrganBindingImpl extends OrganActivityBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the toolbar is found by id, in slot 4; slots 0 to 3 are the root and the three
        // rows, making the 5 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final CoordinatorLayout mCoordinatorLayout;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    private long mDirtyFlags;

    public ActivityOrganBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Variable id 94 is the only one handled; other ids return false and leave organActivity
        // unchanged.
        if (94 == variableId) {
            setOrganActivity((OrganActivity) variable);
            variableSet = true;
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Routes a click callback, identified by its source id, to the bound activity.
    @Override
    public final void onItemClick(int sourceId, View view) {
        OrganActivity organActivity;
        boolean flag = false;
        // Case numbers match the listeners on rows 1, 2 and 3; a null activity or any other id
        // leaves the click unhandled.
        switch (sourceId) {
            case 1:
                organActivity = this.organActivity;
                if (organActivity != null) {
                    flag = true;
                }
                if (flag) {
                    organActivity.publishFirstType();
                    return;
                }
                return;
            case 2:
                organActivity = this.organActivity;
                if (organActivity != null) {
                    flag = true;
                }
                if (flag) {
                    organActivity.publishSecondType();
                    return;
                }
                return;
            case 3:
                organActivity = this.organActivity;
                if (organActivity != null) {
                    flag = true;
                }
                if (flag) {
                    organActivity.publishThirdType();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setOrganActivity(@Nullable OrganActivity organActivity) {
        this.organActivity = organActivity;
        synchronized (this) {
            // Bit 1 needs no view work because onItemClick reads organActivity on every click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    private ActivityOrganBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleTopbar) bindings[4]);
        // All bits stay set until invalidateAll replaces them with 2, so hasPendingBindings
        // reports true from construction until the first executeBindings.
        this.mDirtyFlags = -1;
        this.mCoordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mCoordinatorLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps a bit that setOrganActivity or
            // invalidateAll sets meanwhile for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each row gets the listener with its own number, so a click on mboundView2 reaches
        // publishSecondType.
        if ((2 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView2.setOnClickListener(this.mCallback2);
            this.mboundView3.setOnClickListener(this.mCallback3);
        }
    }
}
