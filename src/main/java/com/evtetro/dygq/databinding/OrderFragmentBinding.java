/*
 * Connects an order-list layout to a MyOrderFragment, so that two layouts in it forward clicks to
 * the fragment's resetFilters and showFilterDialog. The binding itself implements the item-click
 * callback: each PositionClickListener gets this binding and an id, 1 or 2, and onItemClick
 * switches on those ids. setFragment stores the fragment and raises dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings attaches the listeners only when bit 0x2 is present.
 * Because the listeners read mFragment at click time, swapping the fragment needs no new
 * listeners.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.order.MyOrderFragment;
import com.evtetro.dygq.listener.PositionClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFragmentBinding extends com.evtetro.dygq.databinding.FragmentMyOrderBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids place views in slots 3 through 6 of the seven-slot mapBindings array; slots 1
        // and 2 are not listed here, and slot 0 is the root.
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.filter_list, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    // 0x1: fragment changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public OrderFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[4]
        );
        // The tags were only needed so that mapBindings could find these views, so they are
        // cleared once the views are mapped.
        this.clearFilterLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new PositionClickListener(this, 2);
        primaryClickListener = new PositionClickListener(this, 1);
        // Sets dirty bit 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted, the same id that setFragment announces through
        // notifyPropertyChanged. A value of another type under that id throws ClassCastException
        // at the cast. Any other id returns false, telling the caller the variable was not set.
        if (34 == variableId) {
            setFragment((MyOrderFragment) variable);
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
            // This assigns rather than ORs, so a pending 0x1 bit is replaced; executeBindings only
            // tests 0x2, so dropping that bit changes nothing it does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_1) {
        // localize variables for thread safety
        final MyOrderFragment fragment = mFragment;

        // mFragment is read once into fragment above, so the null check and the call see the same
        // reference even if setFragment runs in between. With no fragment set, clicks are ignored,
        // as are ids other than 1 and 2.
        switch (sourceId) {
            case 1: {
                if ((fragment!=null)) {
                    fragment.resetFilters();
                }
                break;
            }
            case 2: {
                if ((fragment!=null)) {
                    fragment.showFilterDialog();
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable MyOrderFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 only keeps hasPendingBindings true. For example, flags of 0 become 0x1 here;
            // executeBindings then copies 0x1, finds 0x2 unset and just clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so any change that arrives during the
            // view updates sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearFilterLayout.setOnClickListener(primaryClickListener);
            this.filterLayout.setOnClickListener(secondaryClickListener);
        }
    }

}
