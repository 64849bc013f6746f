/*
 * Connects a 16-slot layout to a RegionOrganDetailActivity and routes two taps to it. The
 * constructor maps views into slots 0 to 15 and passes the id-mapped ones to the base class. It
 * then clears tags on organCcds and the two private containers, creates two PositionClickListener
 * callbacks and requests a full rebind. On that rebind executeBindings attaches the callbacks, and
 * onItemClick dispatches them by flag to whatever activity mActivity holds at click time.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

/**
 * Implements ItemClickListener itself so its callbacks can call back into onItemClick with flag 1
 * or 2.
 */
public class RegionOrganDetailBinding extends ActivityRegionOrganDetailBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for slots 3 to 15. Slots 0 to 2 have no entry and are found by tag. The
     * highest slot, 15, is why mapBindings is told 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_organ_cover, 4);
        sViewsWithIds.put(R.id.iv_organ_right, 5);
        sViewsWithIds.put(R.id.tv_organ_title, 6);
        sViewsWithIds.put(R.id.tv_organ_tag, 7);
        sViewsWithIds.put(R.id.ll_organ_auth, 8);
        sViewsWithIds.put(R.id.iv_organ_auth, 9);
        sViewsWithIds.put(R.id.tv_organ_auth, 10);
        sViewsWithIds.put(R.id.tv_organ_auth_hint, 11);
        sViewsWithIds.put(R.id.ll_organ_content, 12);
        sViewsWithIds.put(R.id.tv_organ_label, 13);
        sViewsWithIds.put(R.id.srl_organ_refresh, 14);
        sViewsWithIds.put(R.id.rv_organ_list, 15);
    }

    // views
    @NonNull
    private final CoordinatorLayout mRootView;
    /**
     * Slot 1; it carries mCallback1, which calls openOrganList.
     */
    @NonNull
    private final RelativeLayout mContainerRelative;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bound to organCcds; flag 2 calls openCcdsPage.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // runtime; bit 0: activity changed, bit 1: full rebind
    private long mDirtyFlags = -1;

    public RegionOrganDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RegionOrganDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observables, so onFieldChange stays false. A cast
        // that does not match the layout's view type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
                , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags on the views found by tag, so they no longer carry them after
        // lookup.
        this.organCcds.setTag(null);
        this.mRootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mContainerRelative = (android.widget.RelativeLayout) bindings[1];
        this.mContainerRelative.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // Created before invalidateAll so the first executeBindings has listeners to attach.
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 94 is accepted. The cast throws ClassCastException if the value is not
        // a RegionOrganDetailActivity.
        if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.RegionOrganDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Overwrites any pending bit 0, since a full rebind includes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int flag, View view) {
        // Unknown flags fall through the switch and do nothing.
        switch (flag) {
            case 1: {
                // mActivity
                com.evtetro.dygq.activity.RegionOrganDetailActivity activity = mActivity;
                // mActivity != null
                boolean getActivityJavaLangObjectNull = false;

                // Reading mActivity at click time means a null activity turns the tap into a
                // no-op.
                getActivityJavaLangObjectNull = (activity) != (null);
                if (getActivityJavaLangObjectNull) {


                    activity.openOrganList();
                }
                break;
            }
            case 2: {
                // mActivity
                com.evtetro.dygq.activity.RegionOrganDetailActivity activity = mActivity;
                // mActivity != null
                boolean getActivityJavaLangObjectNull = false;

                getActivityJavaLangObjectNull = (activity) != (null);
                if (getActivityJavaLangObjectNull) {


                    activity.openCcdsPage();
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.RegionOrganDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0 alone does not pass the check in executeBindings. Changing the activity later
            // therefore only updates the field the callbacks read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        // Schedules executeBindings after the property-change notification for id 94.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock lets a change that lands
            // mid-bind set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after construction (flags 2, or 3 if setActivity came first) and
        // after any invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.organCcds.setOnClickListener(mCallback2);
            this.mContainerRelative.setOnClickListener(mCallback1);
        }
    }
}
