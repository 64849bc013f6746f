/*
 * Binds the region recruit screen to a RegionRecruitActivity and sends three kinds of click to it.
 * The constructor maps 35 view slots, ties a ViewStubProxy for the loading stub to this binding,
 * creates PositionClickListeners with source ids 1 to 3, and calls invalidateAll. The all-bindings
 * pass attaches the listeners, and every pass also runs the stub's own binding once the stub has
 * been inflated. Clicks reach onItemClick, which calls the activity held at that moment, and
 * setActivity only stores and flags the activity.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

/**
 * Serves as the ItemClickListener for its own three PositionClickListeners, so a single
 * onItemClick handles them all.
 */
public class RegionRecruitActivityBindingImpl extends ActivityRegionRecruitBinding implements PositionClickListener.ItemClickListener {

    /**
     * Null means there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 4 to 34 (31 entries); slots 0 to 3 are filled by binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rl_recruit_call, 5);
        sViewsWithIds.put(R.id.iv_recruit_call, 6);
        sViewsWithIds.put(R.id.v_recruit_line, 7);
        sViewsWithIds.put(R.id.tv_recruit_contacts, 8);
        sViewsWithIds.put(R.id.tv_recruit_title, 9);
        sViewsWithIds.put(R.id.tv_recruit_price, 10);
        sViewsWithIds.put(R.id.tv_recruit_type, 11);
        sViewsWithIds.put(R.id.ll_recruit_desc, 12);
        sViewsWithIds.put(R.id.tv_recruit_desc, 13);
        sViewsWithIds.put(R.id.tv_recruit_recruit_num, 14);
        sViewsWithIds.put(R.id.tv_recruit_result_type, 15);
        sViewsWithIds.put(R.id.tv_recruit_yjs, 16);
        sViewsWithIds.put(R.id.tv_recruit_education, 17);
        sViewsWithIds.put(R.id.tv_recruit_work_time, 18);
        sViewsWithIds.put(R.id.ll_recruit_address, 19);
        sViewsWithIds.put(R.id.tv_recruit_address, 20);
        sViewsWithIds.put(R.id.tv_recruit_contact_name, 21);
        sViewsWithIds.put(R.id.tv_recruit_contact_mobile, 22);
        sViewsWithIds.put(R.id.ll_recruit_email, 23);
        sViewsWithIds.put(R.id.tv_recruit_email, 24);
        sViewsWithIds.put(R.id.ll_student_organ, 25);
        sViewsWithIds.put(R.id.iv_organ_cover, 26);
        sViewsWithIds.put(R.id.iv_organ_right, 27);
        sViewsWithIds.put(R.id.tv_organ_title, 28);
        sViewsWithIds.put(R.id.tv_organ_tag, 29);
        sViewsWithIds.put(R.id.ll_organ_auth, 30);
        sViewsWithIds.put(R.id.iv_organ_auth, 31);
        sViewsWithIds.put(R.id.tv_organ_auth, 32);
        sViewsWithIds.put(R.id.tv_organ_auth_hint, 33);
        // Slot 34 holds a ViewStub, which the constructor wraps in a ViewStubProxy. As the last
        // slot it sets the count of 35 given to mapBindings.
        sViewsWithIds.put(R.id.loadding, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * The root CoordinatorLayout at slot 0 and the RelativeLayout at slot 2 are kept here rather
     * than in the base class, and the slot-2 layout receives the openOrgan click.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * mCallback33, mCallback34 and mCallback35 carry source ids 1, 2 and 3 respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public RegionRecruitActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 35 slots from the inflated tree before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private RegionRecruitActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[34])
            , (android.widget.RelativeLayout) bindings[5]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[7]
            );
        // Links the stub proxy to this binding so that a binding created when the stub inflates
        // belongs to this one.
        this.loading.setContainingBinding(this);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Only the tag-found views, slots 0 to 3, have their mapping tag cleared.
        this.recruitCallText.setTag(null);
        this.organCcdsImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new PositionClickListener(this, 3);
        mCallback33 = new PositionClickListener(this, 1);
        mCallback34 = new PositionClickListener(this, 2);
        // Runs after the listeners exist, setting flag 0x2 so the next pass attaches them.
        invalidateAll();
    }

    /**
     * Only id 94 is accepted and forwarded to setActivity; any other id returns false. An object
     * of the wrong class passed with id 94 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.RegionRecruitActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never reads. The new activity is picked up on the next
     * click, because onItemClick reads the field each time.
     */
    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.RegionRecruitActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * The base class was given 0 observed fields, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Overwrites the flags with 0x2, dropping a pending 0x1, which has no work attached to it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags, not at any pending work in the stub's binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a setActivity during the pass triggers a
     * new one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback34);
            this.organCcdsImage.setOnClickListener(mCallback35);
            this.recruitCallText.setOnClickListener(mCallback33);
        }
        // the loading stub's binding only exists once the stub has been inflated
        if (loading.getBinding() != null) {
            // Runs the inflated stub binding's pending work in the same pass, which keeps it in
            // step with this parent.
            ViewDataBinding.executeBindingsOn(loading.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies this.activity into a local before checking it, so the check and the
        // call see the same object. Ids other than 1 to 3 are ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.RegionRecruitActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // With no activity set, the click does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openCcdsWeb();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.RegionRecruitActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.callPhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.RegionRecruitActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openOrgan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
