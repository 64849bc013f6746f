/*
 * Binds a CoordinatorLayout-rooted page, with two included layouts and a lazily inflated loading
 * stub, to ActivityRegionOrganV2Binding. A call-enabled flag chooses which included layout, master
 * or normal, is visible. Three click listeners route to the activity through onItemClick. The
 * child bindings are tied to this one: invalidation, pending checks, lifecycle owner and execution
 * are passed on to them, and a whole-object change in either child marks this binding dirty. Organ
 * id, city id and the address flag are only stored, while the activity and the call flag also set
 * dirty bits and request a rebind.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class RegionOrganActivityBinding extends ActivityRegionOrganV2Binding implements PositionClickListener.ItemClickListener {

    /**
     * Holds 37 slots. setIncludes tells mapBindings that the view in slot 2 contains the two
     * included layouts, whose bindings go into slots 5 and 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(37);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(2,
                new java.lang.String[]{"layout_region_organ_master", "layout_region_organ_normal"},
                new int[]{5, 6},
                new int[]{R.layout.layout_region_organ_master, R.layout.layout_region_organ_normal});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 7 to 36; slots 1 to 4 are tag-located views and slot 0 is the
        // CoordinatorLayout root.
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.rl_organ_call, 8);
        sViewsWithIds.put(R.id.iv_organ_call, 9);
        sViewsWithIds.put(R.id.v_organ_line, 10);
        sViewsWithIds.put(R.id.tv_organ_contacts, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.qns_org_panel, 13);
        sViewsWithIds.put(R.id.role_label, 14);
        sViewsWithIds.put(R.id.qns_role_name, 15);
        sViewsWithIds.put(R.id.qns_user_name, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.dashboard_list, 18);
        sViewsWithIds.put(R.id.action_list, 19);
        sViewsWithIds.put(R.id.to_qns, 20);
        sViewsWithIds.put(R.id.jiaoxue_show, 21);
        sViewsWithIds.put(R.id.show_banner, 22);
        sViewsWithIds.put(R.id.show_pointer, 23);
        sViewsWithIds.put(R.id.ll_organ_city, 24);
        sViewsWithIds.put(R.id.tv_organ_city, 25);
        sViewsWithIds.put(R.id.ll_organ_address, 26);
        sViewsWithIds.put(R.id.tv_organ_address, 27);
        sViewsWithIds.put(R.id.tv_organ_distance, 28);
        sViewsWithIds.put(R.id.organ_map_v1, 29);
        sViewsWithIds.put(R.id.top_bar, 30);
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.arrow, 32);
        sViewsWithIds.put(R.id.backtext, 33);
        sViewsWithIds.put(R.id.title, 34);
        sViewsWithIds.put(R.id.save, 35);
        sViewsWithIds.put(R.id.loadding, 36);
    }

    /**
     * Bits in use: 0x1 and 0x2 for whole changes in master and normal, 0x20 for the activity, 0x40
     * for callEnabled and 0x80 for full invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CoordinatorLayout mCoordinator;

    @NonNull
    private final FrameLayout mFrameLayout;

    @Nullable
    private final View.OnClickListener mMasterListener;

    @Nullable
    private final View.OnClickListener mMineListener;

    @Nullable
    private final View.OnClickListener mNormalListener;

    public RegionOrganActivityBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes,
                sViewsWithIds));
    }

    private RegionOrganActivityBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 2 is the count of observed local fields, matching field 0 for master and field 1 for
        // normal in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[19],
                (ImageView) bindings[32],
                (LinearLayout) bindings[3],
                (TextView) bindings[33],
                (RecyclerView) bindings[18],
                (ImageView) bindings[9],
                (LinearLayout) bindings[21],
                (View) bindings[17],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[24],
                new ViewStubProxy((ViewStub) bindings[36]),
                (RegionOrganMasterBinding) bindings[5],
                (RegionOrganNormalBinding) bindings[6],
                (ImageView) bindings[29],
                (LinearLayout) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (SmartRefreshLayout) bindings[7],
                (RelativeLayout) bindings[8],
                (ShadowLayout) bindings[14],
                (RelativeLayout) bindings[35],
                (TextView) bindings[4],
                (NestedScrollView) bindings[12],
                (XBanner) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[34],
                (ShadowLayout) bindings[20],
                (Topbar) bindings[31],
                (AppBarLayout) bindings[30],
                (TextView) bindings[27],
                (TextView) bindings[1],
                (TextView) bindings[25],
                (TextView) bindings[11],
                (TextView) bindings[28],
                (View) bindings[10]);
        this.back.setTag(null);
        // The stub's future binding learns its parent here, which lets executeBindings run that
        // binding once the stub has been inflated.
        this.loading.setContainingBinding(this);
        // Registers master here, and normal below, as contained in this binding, so their rebinds
        // are driven through this one.
        setContainedBinding(this.master);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mFrameLayout = (FrameLayout) bindings[2];
        this.mFrameLayout.setTag(null);
        setContainedBinding(this.normal);
        this.saveTitle.setTag(null);
        this.tvOrganCall.setTag(null);
        setRootTag(root);
        // Flags 2, 3 and 1 match the onItemClick cases: 2 finishes the activity, 3 opens the card
        // page and 1 calls the contact. They are attached to back, saveTitle and tvOrganCall
        // respectively.
        this.mMasterListener = new PositionClickListener(this, 2);
        this.mMineListener = new PositionClickListener(this, 3);
        this.mNormalListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 72, 42 and 70 only store a value, while 94 and 40 also trigger a rebind. A value of
        // the wrong type throws ClassCastException, and an unknown id returns false.
        switch (variableId) {
            case 72: {
                setOrganId((Integer) variable);
                return true;
            }
            case 42: {
                setAddressEnabled((Boolean) variable);
                return true;
            }
            case 70: {
                setCityId((Integer) variable);
                return true;
            }
            case 94: {
                setActivity((RegionOrganActivity) variable);
                return true;
            }
            case 40: {
                setCallEnabled((Boolean) variable);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone enters both view branches of executeBindings, since the 0xc0 mask
            // includes it. The children are invalidated too, so the whole tree is rebound.
            mDirtyFlags = 128;
        }
        this.master.invalidateAll();
        this.normal.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this binding.
        if (this.master.hasPendingBindings()) {
            return true;
        }
        if (this.normal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is master and 1 is normal; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMaster((RegionOrganMasterBinding) object, fieldId);
            case 1 :
                return onChangeNormal((RegionOrganNormalBinding) object, fieldId);
        }
        return false;
    }

    /**
     * No flag or rebind here or in the next two setters. executeBindings reads none of organId,
     * addressEnabled or cityId, so setting them updates no view.
     */
    @Override
    public void setOrganId(@Nullable Integer organId) {
        this.organId = organId;
    }

    @Override
    public void setAddressEnabled(@Nullable Boolean addressEnabled) {
        this.addressEnabled = addressEnabled;
    }

    @Override
    public void setCityId(@Nullable Integer cityId) {
        this.cityId = cityId;
    }

    @Override
    public void setCallEnabled(@Nullable Boolean callEnabled) {
        this.callEnabled = callEnabled;
        synchronized (this) {
            // Bit 0x40 makes the next pass recompute which included layout is visible.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable RegionOrganActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // The activity is read only in onItemClick at click time, so executeBindings never
            // tests 0x20.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so that the included bindings observe the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.master.setLifecycleOwner(lifecycleOwner);
        this.normal.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeMaster(RegionOrganMasterBinding master, int organIdDev) {
        // fieldId 0 is the data binding id for the whole object, so only a whole-binding change
        // marks this binding dirty. Property-level ids return false.
        if (organIdDev != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeNormal(RegionOrganNormalBinding normal, int organIdDev) {
        if (organIdDev != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public final void onItemClick(int flag, android.view.View organIdDev) {
        switch (flag) {
            case 1: {
                RegionOrganActivity activity = this.activity;
                boolean callEnabledCallEnableDevK = activity != null;
                if (callEnabledCallEnableDevK) {
                    activity.callOrganContact();
                }
                break;
            }
            case 2: {
                // Held as BaseActivity, a supertype of RegionOrganActivity, since only finish is
                // called. The null check makes a click before setActivity a no-op.
                BaseActivity activity = this.activity;
                boolean adminNonNull = activity != null;
                if (adminNonNull) {
                    activity.finish();
                }
                break;
            }
            case 3: {
                RegionOrganActivity activity = this.activity;
                boolean callEnabledNonNull = activity != null;
                if (callEnabledNonNull) {
                    activity.openCardPage();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean callEnabled = this.callEnabled;
        int visibleWhenTrue =
                0;
        int masterCallEnabledNormalCallEnableprocessDataBindingFiveRegionOrganActivityMasterOrdinKTXPri = 0;

        // Runs on full invalidation (0x80) or a callEnabled change (0x40). Example: a null
        // callEnabled unboxes to false, giving master GONE and normal VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (ViewDataBinding.safeUnbox(callEnabled)) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            visibleWhenTrue = ViewDataBinding.safeUnbox(callEnabled) ? View.VISIBLE : View.GONE;
            masterCallEnabledNormalCallEnableprocessDataBindingFiveRegionOrganActivityMasterOrdinKTXPri = ViewDataBinding.safeUnbox(callEnabled) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The master layout is shown when the flag is set, the normal one otherwise
            this.master.getRoot().setVisibility(visibleWhenTrue);
            this.normal.getRoot().setVisibility(masterCallEnabledNormalCallEnableprocessDataBindingFiveRegionOrganActivityMasterOrdinKTXPri);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener objects never change, so they are set only on full invalidation.
            this.back.setOnClickListener(this.mMasterListener);
            this.saveTitle.setOnClickListener(this.mMineListener);
            this.tvOrganCall.setOnClickListener(this.mNormalListener);
        }
        // The children are executed on every pass, after this binding has set the visibility of
        // their roots.
        executeBindingsOn(this.master);
        executeBindingsOn(this.normal);
        // getBinding stays null until the loading stub has been inflated, so the loading layout is
        // bound only once it exists.
        if (this.loading.getBinding() != null) {
            executeBindingsOn(this.loading.getBinding());
        }
    }
}
