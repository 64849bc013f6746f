/*
 * Binds a screen laid out as a CoordinatorLayout with an AppBarLayout, a TabLayout and a
 * ViewPager, where seven views act as buttons that call a RegionChannelActivity. The constructor
 * maps twenty views, gives eighteen to the parent, creates one numbered PositionClickListener per
 * button and calls invalidateAll. The next executeBindings pass attaches those listeners once. A
 * click then reaches onItemClick, which reads the current activity and calls the method for that
 * number. Setting the activity only flags a rebind and never rewires views.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionChannelActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegionChannelBinding extends ActivityRegionChannelBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Seven click listeners; each suffix is the case number onItemClick handles for its view.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    @NonNull
    private final CoordinatorLayout mCoordinator;
    @NonNull
    private final TextView mTitle;
    /**
     * Bit 1 is set by setActivity and bit 2 by invalidateAll; only bit 2 is tested in
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 8 to 19, after the root at 0 and seven tagged views at 1 to
        // 7.
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.iv_region_avatar, 9);
        sViewsWithIds.put(R.id.tv_region_name, 10);
        sViewsWithIds.put(R.id.ll_region_func, 11);
        sViewsWithIds.put(R.id.iv_region_organ_right, 12);
        sViewsWithIds.put(R.id.tv_region_organ, 13);
        sViewsWithIds.put(R.id.tv_region_organ_tag, 14);
        sViewsWithIds.put(R.id.ll_region_organ_audit, 15);
        sViewsWithIds.put(R.id.iv_region_organ_audit, 16);
        sViewsWithIds.put(R.id.tv_region_organ_audit, 17);
        sViewsWithIds.put(R.id.tb_region_channel, 18);
        sViewsWithIds.put(R.id.vp_region, 19);
    }

    public RegionChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indices 0 through 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(@Nullable RegionChannelActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 1 updates no view; onItemClick reads this.activity at click time, so the new
            // activity serves the next click without reattaching anything.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (94 == variableId) {
            this.setActivity((RegionChannelActivity) variable);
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
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 2, the one bit that makes executeBindings attach the
            // listeners.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        RegionChannelActivity activity = this.activity;
        // activity != null
        activityJavaLangObjectNull = (activity != null);
        // Cases match the PositionClickListener numbers: 1 mTitle finishes, 2 cityText chooses a
        // city, 3 infoLayout notifies and finishes, 4 funcRecruitStudentText, 5 funcRecruitText, 6
        // joinUsText, 7 organLayout. An unknown id falls through every case, and a null activity
        // makes every case a no-op.
        switch (sourceId) {
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.chooseCity();
                }
                break;
            }
            case 3: {
                if (activityJavaLangObjectNull) {
                    activity.notifyAndFinish();
                }
                break;
            }
            case 4: {
                if (activityJavaLangObjectNull) {
                    activity.publishStudent();
                }
                break;
            }
            case 5: {
                if (activityJavaLangObjectNull) {
                    activity.openRecruit();
                }
                break;
            }
            case 6: {
                if (activityJavaLangObjectNull) {
                    activity.openOrganActivity();
                }
                break;
            }
            case 7: {
                if (activityJavaLangObjectNull) {
                    activity.openOrganState();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setActivity during the pass sets its bit
            // again and schedules another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After construction the flags are 2, so dirty_1 = 2 & 0x2 = 2 and all seven listeners are
        // attached. After setActivity alone they are 1, so dirty_1 is 0 and nothing happens.
        long dirty_1 = dirtyFlags & 0x2;
        if (dirty_1 != 0) {

            this.infoLayout.setOnClickListener(this.mCallback3);
            this.mTitle.setOnClickListener(this.mCallback1);
            this.organLayout.setOnClickListener(this.mCallback7);
            this.cityText.setOnClickListener(this.mCallback2);
            this.funcRecruitText.setOnClickListener(this.mCallback5);
            this.funcRecruitStudentText.setOnClickListener(this.mCallback4);
            this.joinUsText.setOnClickListener(this.mCallback6);
        }
    }

    private RegionChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets eighteen views; slots 0 and 1 become mCoordinator and mTitle below.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[8]
                , (CircleImageView) bindings[9]
                , (ImageView) bindings[16]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[7]
                , (TabLayout) bindings[18]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (ViewPager) bindings[19]
        );
        // All bits set during setup; invalidateAll at the end narrows this to 2.
        this.mDirtyFlags = -1;
        this.infoLayout.setTag(null);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.organLayout.setTag(null);
        this.cityText.setTag(null);
        this.funcRecruitText.setTag(null);
        this.funcRecruitStudentText.setTag(null);
        this.joinUsText.setTag(null);
        this.setRootTag(root);
        // Built after every view is assigned and before invalidateAll, whose later pass attaches
        // them to their views.
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
}
