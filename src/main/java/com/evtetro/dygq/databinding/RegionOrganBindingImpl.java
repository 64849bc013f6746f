/*
 * Binds an organ detail screen in which four nullable values (distanceLevel, stateOrganAuth,
 * cityId and organAuth) decide which views are visible and fill two number texts, while five click
 * listeners forward to a RegionOrganActivity kept in a field. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose mask matches. Bit 0x20, set by invalidateAll, is
 * in every mask, so a full pass redoes every view and attaches the listeners. Each listener
 * carries a number from 1 to 5, and onItemClick switches on that number to choose the activity
 * method, doing nothing while no activity is set.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

/**
 * This binding is passed to each PositionClickListener as its ItemClickListener, so clicks end up
 * in onItemClick below.
 */
public class RegionOrganBindingImpl extends ActivityRegionOrganBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 42 are views that are only exposed as fields and take no value or listener here.
     * Slots 0 to 13 are the root and the views this class updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.rl_organ_call, 15);
        sViewsWithIds.put(R.id.iv_organ_call, 16);
        sViewsWithIds.put(R.id.v_organ_line, 17);
        sViewsWithIds.put(R.id.tv_organ_contacts, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.rl_organ_cover, 20);
        sViewsWithIds.put(R.id.iv_organ_cover, 21);
        sViewsWithIds.put(R.id.tv_organ_title, 22);
        sViewsWithIds.put(R.id.tv_organ_tag, 23);
        sViewsWithIds.put(R.id.ll_organ_auth, 24);
        sViewsWithIds.put(R.id.iv_organ_auth, 25);
        sViewsWithIds.put(R.id.tv_organ_auth, 26);
        sViewsWithIds.put(R.id.tv_organ_auth_hint, 27);
        sViewsWithIds.put(R.id.iv_organ_chuancheng_cover, 28);
        sViewsWithIds.put(R.id.center, 29);
        sViewsWithIds.put(R.id.nickname, 30);
        sViewsWithIds.put(R.id.tv_organ_chuancheng_title, 31);
        sViewsWithIds.put(R.id.tv_organ_chuancheng_tag, 32);
        sViewsWithIds.put(R.id.ll_state_organ_auth, 33);
        sViewsWithIds.put(R.id.iv_state_organ_auth, 34);
        sViewsWithIds.put(R.id.tv_state_organ_auth, 35);
        sViewsWithIds.put(R.id.tv_state_organ_mine, 36);
        sViewsWithIds.put(R.id.ll_organ_city, 37);
        sViewsWithIds.put(R.id.tv_organ_city, 38);
        sViewsWithIds.put(R.id.ll_organ_address, 39);
        sViewsWithIds.put(R.id.tv_organ_address, 40);
        sViewsWithIds.put(R.id.tv_organ_distance, 41);
        sViewsWithIds.put(R.id.loadding, 42);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    /**
     * Shown only when cityId is non-zero. A null cityId counts as zero, so this layout stays GONE
     * until a non-zero city is set.
     */
    @NonNull
    private final android.widget.LinearLayout mAuthLayout;
    /**
     * Listener 5 is attached here, so a click calls openSecondaryDetail.
     */
    @NonNull
    private final android.widget.LinearLayout mContactsLayout;
    /**
     * Shares its visibility with editOrganButton through stateOrganAuth. A click calls
     * openOrganState through listener 2.
     */
    @NonNull
    private final android.widget.TextView mCallView;
    /**
     * VISIBLE when organAuth is true and GONE otherwise, always the opposite of mCoverLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout mCityLayout;
    /**
     * VISIBLE when organAuth is false or null.
     */
    @NonNull
    private final android.widget.RelativeLayout mCoverLayout;
    /**
     * Listener 4 is attached here, so a click calls openPrimaryDetail.
     */
    @NonNull
    private final android.widget.LinearLayout mAddressLayout;
    /**
     * Shown only when distanceLevel is non-zero. Its counterpart organStudentEmptyText shows in
     * the zero case.
     */
    @NonNull
    private final android.widget.LinearLayout mCoverInfoLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The listener objects are final and created once in the constructor. They read organActivity
     * only when a click arrives, so replacing the activity never needs them attached again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public RegionOrganBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 43 slots cover index 0, the root coordinator, through 42, the highest slot given in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private RegionOrganBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 42 holds a ViewStub, so it is wrapped in a ViewStubProxy. The loading layout can
        // then be inflated later and still be reached through loadingView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[42])
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[14]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[17]
            );
        // Clears the layout tag that mapBindings used to find each bound view. The same is done
        // for every bound view below and for the root through setRootTag.
        this.editOrganButton.setTag(null);
        // Lets the stub-backed loading view be bound with this binding once it exists; the end of
        // executeBindings handles that case.
        this.loadingView.setContainingBinding(this);
        // The views kept in private fields here are the ones executeBindings changes but the
        // superclass does not expose.
        this.mAuthLayout = (android.widget.LinearLayout) bindings[11];
        this.mAuthLayout.setTag(null);
        this.mContactsLayout = (android.widget.LinearLayout) bindings[10];
        this.mContactsLayout.setTag(null);
        this.mCallView = (android.widget.TextView) bindings[3];
        this.mCallView.setTag(null);
        this.mCityLayout = (android.widget.RelativeLayout) bindings[4];
        this.mCityLayout.setTag(null);
        this.mCoverLayout = (android.widget.RelativeLayout) bindings[2];
        this.mCoverLayout.setTag(null);
        this.mAddressLayout = (android.widget.LinearLayout) bindings[6];
        this.mAddressLayout.setTag(null);
        this.mCoverInfoLayout = (android.widget.LinearLayout) bindings[7];
        this.mCoverInfoLayout.setTag(null);
        this.organCallText.setTag(null);
        this.organRecruitEmptyText.setTag(null);
        this.organRecruitNumText.setTag(null);
        this.organStudentEmptyText.setTag(null);
        this.organStudentNumText.setTag(null);
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // The numbers 1 to 5 are the sourceId values that onItemClick switches on. The attachment
        // in executeBindings pairs them with organCallText, mCallView, editOrganButton,
        // mAddressLayout and mContactsLayout.
        mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        // invalidateAll marks only bit 0x20. Every block mask in executeBindings contains 0x20, so
        // the first pass evaluates all variables and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any bits set earlier by setters are dropped.
                // Nothing is lost, because 0x20 alone makes every block in executeBindings run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still pending from a setter or from invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the five handled here returns false, which tells the caller that this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (72 == variableId) {
            setDistanceLevel((Integer) variable);
        }
        else if (42 == variableId) {
            setStateOrganAuth((Boolean) variable);
        }
        else if (70 == variableId) {
            setCityId((Integer) variable);
        }
        else if (94 == variableId) {
            setOrganActivity((com.evtetro.dygq.activity.RegionOrganActivity) variable);
        }
        else if (40 == variableId) {
            setOrganAuth((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, then sets its own bit under the lock: distanceLevel 0x1,
     * stateOrganAuth 0x2, cityId 0x4, organActivity 0x8, organAuth 0x10. It then calls
     * notifyPropertyChanged with the same id that setVariable uses.
     */
    @Override
    public void setOrganAuth(@Nullable Boolean OrganAuth) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new value.
        this.organAuth = OrganAuth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        // requestRebind schedules a pass instead of updating views at once. Several setter calls
        // made before that pass runs merge into one, through the ORed bits.
        super.requestRebind();
    }
    @Override
    public void setStateOrganAuth(@Nullable Boolean StateOrganAuth) {
        this.stateOrganAuth = StateOrganAuth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setCityId(@Nullable Integer CityId) {
        this.cityId = CityId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setDistanceLevel(@Nullable Integer DistanceLevel) {
        this.distanceLevel = DistanceLevel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested by no block in executeBindings. Changing the activity needs no view
     * update, because onItemClick reads the field when a click arrives.
     */
    @Override
    public void setOrganActivity(@Nullable com.evtetro.dygq.activity.RegionOrganActivity OrganActivity) {
        this.organActivity = OrganActivity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so only the setters and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and gets its own later pass, rather than having its change
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block in this pass works from the same
        // values.
        java.lang.Integer distanceLevel = this.distanceLevel;
        java.lang.Boolean stateOrganAuth = this.stateOrganAuth;
        java.lang.Integer cityId = this.cityId;
        java.lang.Boolean organAuth = this.organAuth;
        // These defaults are never applied by themselves. Each view update below is guarded by the
        // same mask as the block that computes its value.
        java.lang.String stringValueOfCityId = null;
        java.lang.String stringValueOfDistanceLevel = null;
        int distanceLevelZeroVisibility = 0;
        int distanceLevelNonZeroVisibility = 0;
        int stateOrganAuthVisibility = 0;
        int cityIdNonZeroVisibility = 0;
        int cityIdZeroVisibility = 0;
        int organAuthVisibility = 0;
        int organAuthGoneVisibility = 0;

        // Mask 0x21 is distanceLevel's bit 0x1 plus the full-pass bit 0x20. Example: after only
        // setDistanceLevel(3), dirtyFlags is 0x1, so this block yields the text "3",
        // mCoverInfoLayout VISIBLE and organStudentEmptyText GONE, and the blocks for 0x22, 0x24
        // and 0x30 are skipped.
        if ((dirtyFlags & 0x21L) != 0) {

                // read distanceLevel
                int distanceLevelValue = ViewDataBinding.safeUnbox(distanceLevel);
                // read String.valueOf(distanceLevel)
                stringValueOfDistanceLevel = java.lang.String.valueOf(distanceLevelValue);
            // read (distanceLevel) == (0)
            boolean distanceLevelZero = (distanceLevelValue) == (0);
            // read (distanceLevel) != (0)
            boolean distanceLevelNonZero = (distanceLevelValue) != (0);
            if((dirtyFlags & 0x21L) != 0) {
                // safeUnbox turns a null distanceLevel into 0, so null takes the zero branch and
                // shows the text "0".
                if(distanceLevelZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(distanceLevelNonZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (distanceLevel) == (0) ? View.VISIBLE : View.GONE
                distanceLevelZeroVisibility = ((distanceLevelZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (distanceLevel) != (0) ? View.VISIBLE : View.GONE
                distanceLevelNonZeroVisibility = ((distanceLevelNonZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // read stateOrganAuth
                boolean stateOrganAuthValue = ViewDataBinding.safeUnbox(stateOrganAuth);
            // A null stateOrganAuth unboxes to false, which hides both editOrganButton and
            // mCallView.
            if((dirtyFlags & 0x22L) != 0) {
                if(stateOrganAuthValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read stateOrganAuth ? View.VISIBLE : View.GONE
                stateOrganAuthVisibility = ((stateOrganAuthValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read cityId
                int cityIdValue = ViewDataBinding.safeUnbox(cityId);
                // read String.valueOf(cityId)
                stringValueOfCityId = java.lang.String.valueOf(cityIdValue);
            // read (cityId) != (0)
            boolean cityIdNonZero = (cityIdValue) != (0);
            // read (cityId) == (0)
            boolean cityIdZero = (cityIdValue) == (0);
            // Example: cityId 12 gives the text "12", mAuthLayout VISIBLE and
            // organRecruitEmptyText GONE. A cityId of null or 0 gives "0" and the reverse
            // visibilities.
            if((dirtyFlags & 0x24L) != 0) {
                if(cityIdNonZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(cityIdZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (cityId) != (0) ? View.VISIBLE : View.GONE
                cityIdNonZeroVisibility = ((cityIdNonZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (cityId) == (0) ? View.VISIBLE : View.GONE
                cityIdZeroVisibility = ((cityIdZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read organAuth
                boolean organAuthValue = ViewDataBinding.safeUnbox(organAuth);
            // Mask 0x30 pairs organAuth's bit 0x10 with the full-pass bit. The two visibilities
            // computed below are always opposite, so one of mCityLayout and mCoverLayout is
            // VISIBLE and the other GONE.
            if((dirtyFlags & 0x30L) != 0) {
                if(organAuthValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read (organAuth)?(View.VISIBLE):(View.GONE)
                organAuthVisibility = ((organAuthValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (organAuth)?(View.GONE):(View.VISIBLE)
                organAuthGoneVisibility = ((organAuthValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // editOrganButton and mCallView take one shared visibility, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x22L) != 0) {

            this.editOrganButton.setVisibility(stateOrganAuthVisibility);
            this.mCallView.setVisibility(stateOrganAuthVisibility);
        }
        // Runs only when bit 0x20 is present, that is on the first pass and after any later
        // invalidateAll. The setter bits alone never reattach listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.editOrganButton.setOnClickListener(mCallback3);
            this.mContactsLayout.setOnClickListener(mCallback5);
            this.mCallView.setOnClickListener(mCallback2);
            this.mAddressLayout.setOnClickListener(mCallback4);
            this.organCallText.setOnClickListener(mCallback1);
        }
        // cityId drives both the visibility pair and the text of organRecruitNumText.
        // TextViewBindingAdapter.setText leaves the view untouched when the text has not changed.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mAuthLayout.setVisibility(cityIdNonZeroVisibility);
            this.organRecruitEmptyText.setVisibility(cityIdZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organRecruitNumText, stringValueOfCityId);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mCoverLayout.setVisibility(organAuthGoneVisibility);
            this.mCityLayout.setVisibility(organAuthVisibility);
        }
        // organStudentNumText shows distanceLevel as text, while the visibility pair shows either
        // mCoverInfoLayout or organStudentEmptyText.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mCoverInfoLayout.setVisibility(distanceLevelNonZeroVisibility);
            this.organStudentEmptyText.setVisibility(distanceLevelZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organStudentNumText, stringValueOfDistanceLevel);
        }
        // getBinding stays null until the stub is inflated into a layout with its own binding.
        // After that, every pass here also runs that binding's pending updates.
        if (loadingView.getBinding() != null) {
            executeBindingsOn(loadingView.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 5 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // organActivity
                com.evtetro.dygq.activity.RegionOrganActivity organActivity = this.organActivity;
                // organActivity != null
                boolean organActivityJavaLangObjectNull = false;



                // The field is copied to a local once, so the null test and the call use the same
                // reference. With no activity set, the click is dropped.
                organActivityJavaLangObjectNull = (organActivity) != (null);
                if (organActivityJavaLangObjectNull) {



                    organActivity.callOrganContact();
                }
                break;
            }
            // Cases 2 and 3 both call openOrganState, so mCallView and editOrganButton behave the
            // same when clicked.
            case 2: {
                // organActivity
                com.evtetro.dygq.activity.RegionOrganActivity organActivity = this.organActivity;
                // organActivity != null
                boolean organActivityJavaLangObjectNull = false;



                organActivityJavaLangObjectNull = (organActivity) != (null);
                if (organActivityJavaLangObjectNull) {



                    organActivity.openOrganState();
                }
                break;
            }
            case 3: {
                // organActivity
                com.evtetro.dygq.activity.RegionOrganActivity organActivity = this.organActivity;
                // organActivity != null
                boolean organActivityJavaLangObjectNull = false;



                organActivityJavaLangObjectNull = (organActivity) != (null);
                if (organActivityJavaLangObjectNull) {



                    organActivity.openOrganState();
                }
                break;
            }
            case 4: {
                // organActivity
                com.evtetro.dygq.activity.RegionOrganActivity organActivity = this.organActivity;
                // organActivity != null
                boolean organActivityJavaLangObjectNull = false;



                organActivityJavaLangObjectNull = (organActivity) != (null);
                if (organActivityJavaLangObjectNull) {



                    organActivity.openPrimaryDetail();
                }
                break;
            }
            case 5: {
                // organActivity
                com.evtetro.dygq.activity.RegionOrganActivity organActivity = this.organActivity;
                // organActivity != null
                boolean organActivityJavaLangObjectNull = false;



                organActivityJavaLangObjectNull = (organActivity) != (null);
                if (organActivityJavaLangObjectNull) {



                    organActivity.openSecondaryDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
