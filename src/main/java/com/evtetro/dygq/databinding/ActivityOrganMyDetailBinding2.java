/*
 * Connects this layout to an OrganMyDetailActivity and wires one click handler onto publishText.
 * mapBindings fills an 8-slot array: slots 2 to 7 come from the id map, slot 1 is publishText and
 * slot 0 is the root. The constructor builds a single PositionClickListener, invalidateAll
 * schedules the first pass, and executeBindings attaches the listener when the rebind-all bit is
 * set. A click calls publish on whichever activity is set at that moment and does nothing when
 * none is.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganMyDetailActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityOrganMyDetailBinding2 extends ActivityOrganMyDetailBinding implements PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_organ_detail_label, 3);
        sViewsWithIds.put(R.id.tv_organ_detail_label, 4);
        sViewsWithIds.put(R.id.tv_organ_detail_total, 5);
        sViewsWithIds.put(R.id.srl_organ_detail_refresh, 6);
        sViewsWithIds.put(R.id.rv_organ_detail_list, 7);
    }

    // bit 0: activity changed, bit 1: rebind all
    private long mDirtyFlags = -1L;

    /**
     * The root CoordinatorLayout at slot 0 has no field in the parent, so it is kept here, where
     * its tag is also cleared.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityOrganMyDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOrganMyDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the parent's parameter order, not slot order: slots 3, 7, 6, 2, 4, 1
        // and 5.
        super(bindingComponent, root, 0, (LinearLayout) objects[3], (RecyclerView) objects[7], (SmartRefreshLayout) objects[6], (SimpleTopbar) objects[2], (TextView) objects[4], (TextView) objects[1], (TextView) objects[5]);
        this.rootView = (CoordinatorLayout) objects[0];
        this.rootView.setTag(null);
        this.publishText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed, but onItemClick ignores sourceId because this is the only
        // listener.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 94 is accepted here, unlike the 34 used by the login binding. Any other id
        // returns false.
        if (94 == variableId) {
            setActivity((OrganMyDetailActivity) variable);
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

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasActivity = true;
        // mActivity is read on each click, so a later setActivity takes effect without reattaching
        // the listener, and a null activity makes the click a no-op.
        OrganMyDetailActivity activity = this.mActivity;
        if (activity == null) {
            hasActivity = false;
        }
        if (hasActivity) {
            activity.publish();
        }
    }

    @Override
    public void setActivity(@Nullable OrganMyDetailActivity organMyDetailActivity) {
        this.mActivity = organMyDetailActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a flag raised after this
            // pass is kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.publishText.setOnClickListener(this.mCallback1);
        }
    }
}
