/*
 * Binds the master-page layout to a ChuanChengMasterActivity and a tab index. The tab index
 * decides which of two LinearLayout panels is visible, and two click listeners forward taps to the
 * activity. Each setter stores its value, sets a dirty bit under the lock and requests a rebind:
 * 0x1 for the activity, 0x2 for the tab index and 0x4 for a full refresh. executeBindings later
 * takes and clears those bits and applies only the view updates whose bits were set. The activity
 * is not pushed into any view; the click handlers read the field when a tap arrives, so taps with
 * no activity set do nothing.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChuanChengMasterActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChuanChengMasterBinding extends ActivityChuanChengMasterBinding implements PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.master_bg, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.avatarlayout, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.nickname, 11);
        sViewsWithIds.put(R.id.flag_layout, 12);
        sViewsWithIds.put(R.id.flaglist, 13);
        sViewsWithIds.put(R.id.overdue_date, 14);
        sViewsWithIds.put(R.id.overdue_state, 15);
        sViewsWithIds.put(R.id.renewal_btn, 16);
        sViewsWithIds.put(R.id.renewal_info, 17);
        sViewsWithIds.put(R.id.renewal_state, 18);
        sViewsWithIds.put(R.id.renewal_state_icon, 19);
        sViewsWithIds.put(R.id.to_pay_btn, 20);
        sViewsWithIds.put(R.id.to_edit_renewal, 21);
        sViewsWithIds.put(R.id.organ, 22);
        sViewsWithIds.put(R.id.organ_name, 23);
        sViewsWithIds.put(R.id.organ_type, 24);
        sViewsWithIds.put(R.id.organ_state, 25);
        sViewsWithIds.put(R.id.ll_state_organ_auth, 26);
        sViewsWithIds.put(R.id.iv_state_organ_auth, 27);
        sViewsWithIds.put(R.id.tv_state_organ_auth, 28);
        sViewsWithIds.put(R.id.organ_address, 29);
        sViewsWithIds.put(R.id.organ_contacts, 30);
        sViewsWithIds.put(R.id.tab, 31);
        sViewsWithIds.put(R.id.point_text, 32);
        sViewsWithIds.put(R.id.point_progress, 33);
        sViewsWithIds.put(R.id.usual_tasks, 34);
        sViewsWithIds.put(R.id.usual_task_list, 35);
        sViewsWithIds.put(R.id.ll_mine_quest, 36);
        sViewsWithIds.put(R.id.quest_list, 37);
        sViewsWithIds.put(R.id.master_list, 38);
    }

    @NonNull
    private final LinearLayout organLayout;

    @NonNull
    private final LinearLayout payLayout;

    @Nullable
    private final View.OnClickListener editClickListener;

    @Nullable
    private final View.OnClickListener payClickListener;

    //活动
    @NonNull
    private final LinearLayout questLayout;

    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    /**
     * Starts with every bit set and is replaced by 0x4 when the constructor ends with
     * invalidateAll. executeBindings resets it to zero after each pass, so any nonzero value means
     * work is still queued.
     */
    private long mDirtyFlags = -1L;

    public ChuanChengMasterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, one more than the highest slot index, 38, used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 94 routes to setActivity and id 84 to setTabIndex. Any other id returns
        // false so the caller knows this binding does not hold it. A value of the wrong type
        // throws ClassCastException at the cast.
        if (94 == variableId) {
            setActivity((ChuanChengMasterActivity) variable);
        } else if (84 == variableId) {
            setTabIndex((Integer) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in. executeBindings tests this full-refresh bit to
            // reattach both click listeners, and through the 0x6 mask to recompute both panel
            // visibilities.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each PositionClickListener was built with in the constructor. Id
        // 1 is attached to toPayBtn and calls openOrgan; id 2 is attached to payLayout and calls
        // openPointsMarket.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ChuanChengMasterActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != null;
                // The activity is read into a local once, so a setActivity(null) on another thread
                // between the check and the call cannot cause a NullPointerException. With no
                // activity set, the tap is ignored.
                if (activityJavaLangObjectNull) {
                    activity.openOrgan();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChuanChengMasterActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != null;
                if (activityJavaLangObjectNull) {
                    activity.openPointsMarket();
                }
                break;
            }
        }
    }

    @Override
    public void setTabIndex(@Nullable Integer tabIndex) {
        this.tabIndex = tabIndex;
        synchronized (this) {
            // Bit 0x2 is one of the two bits in the 0x6 mask, so the next executeBindings pass
            // recomputes the visibility of both panels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ChuanChengMasterActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true; executeBindings tests no mask
            // that contains it, because the activity is read from the field at tap time rather
            // than bound to a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags inside one lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component tabIndex
        java.lang.Integer tabIndex = this.tabIndex;
        // Both flags stay false when neither bit 0x2 nor 0x4 is set, but then the visibility block
        // below is skipped too, so the panels keep their last state. When the mask matches,
        // safeUnbox turns a null tabIndex into 0, so null shows the organ panel. Example: tabIndex
        // 1 gives tabIndexInt0 false and tabIndexInt1 true, so organLayout becomes GONE and
        // questLayout VISIBLE; tabIndex 2 hides both panels.
        boolean tabIndexInt0 = false;
        boolean tabIndexInt1 = false;
        // batch finished
        if ((0x6L & dirtyFlags) != 0) {
            // api update
            int javaLangObjectRefInt0 = ViewDataBinding.safeUnbox(tabIndex);
            //机构
            tabIndexInt0 = (javaLangObjectRefInt0) == (0);
            //活动
            tabIndexInt1 = (javaLangObjectRefInt0) == (1);
            if ((dirtyFlags & 0x6L) != 0) {
                if (tabIndexInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            ;
            if ((dirtyFlags & 0x6L) != 0) {
                if (tabIndexInt1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            ;
        }

        // batch finished
        if ((0x6L & dirtyFlags) != 0) {

            // api update
            this.organLayout.setVisibility(((tabIndexInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // api update
            this.questLayout.setVisibility(((tabIndexInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Listeners are attached only on a full refresh, which the constructor requests once
        // unless invalidateAll is called again. toPayBtn receives editClickListener, source id 1,
        // which opens the organ page, not the points market.
        if ((dirtyFlags & 0x4L) != 0) {
            // api update
            this.payLayout.setOnClickListener(this.payClickListener);
            // api update
            this.toPayBtn.setOnClickListener(this.editClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ChuanChengMasterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view held in that slot of the inflated layout, or
        // the constructor throws ClassCastException. The arguments follow the superclass
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                //avatar avatarlayout
                , (CircleImageView) bindings[10], (RelativeLayout) bindings[9]
                //flag_layout flaglist head iv_state_organ_auth ll_mine_quest ll_state_organ_auth
                , (RelativeLayout) bindings[12], (RecyclerView) bindings[13]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[27], (LinearLayout) bindings[36]
                , (LinearLayout) bindings[26]
                //master_bg master_list nickname organ organ_address organ_contacts organ_name organ_state organ_type
                , (ImageView) bindings[7], (RecyclerView) bindings[38]
                , (TextView) bindings[11], (RelativeLayout) bindings[22]
                , (TextView) bindings[29], (TextView) bindings[30]
                , (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[24]
                // overdue_date overdue_state point_progress point_text quest_list refresh renewal_btn renewal_info
                , (TextView) bindings[14], (TextView) bindings[15], (ProgressBar) bindings[33], (TextView) bindings[32], (RecyclerView) bindings[37], (SmartRefreshLayout) bindings[6], (TextView) bindings[16], (LinearLayout) bindings[17]
                //renewal_state renewal_state_icon tab to_edit_renewal to_pay_btn toolbar (bound view 1) tv_state_organ_auth usual_task_list usual_tasks
                , (TextView) bindings[18], (ImageView) bindings[19], (TabLayout) bindings[31], (LinearLayout) bindings[21], (LinearLayout) bindings[20], (SimpleTopbar) bindings[5], (TextView) bindings[1], (TextView) bindings[28], (RecyclerView) bindings[35], (LinearLayout) bindings[34]);
        // Slots 0 to 4 are kept or touched here. Setting each tag to null clears the tag that
        // mapping used to locate the view.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.organLayout = (LinearLayout) bindings[2];
        this.organLayout.setTag(null);
        this.payLayout = (LinearLayout) bindings[3];
        this.payLayout.setTag(null);
        //活动
        this.questLayout = (LinearLayout) bindings[4];
        this.questLayout.setTag(null);
        this.toPayBtn.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onItemClick. These final fields are what the 0x4
        // branch of executeBindings attaches to the views.
        this.editClickListener = new PositionClickListener(this, 1);
        this.payClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
}
