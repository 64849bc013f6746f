/*
 * Concrete binding for the region/organ screen: the constructor maps the inflated tree once, keeps
 * its views and creates three click listeners that route through onItemClick to the activity. Each
 * setter stores its value, ORs a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views that depend on the
 * changed values, while 0x20 from invalidateAll forces every group. Integer and Boolean inputs are
 * unboxed with null read as 0 or false, and zero versus non-zero picks which of two sibling views
 * is shown.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

/**
 * Implements ItemClickListener so that each PositionClickListener can call back with its fixed
 * source id.
 */
public class RegionOrganActivityBinding2 extends RegionOrganMasterBinding implements PositionClickListener.ItemClickListener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have ids but no binding expression fixed slots 11 to 23 of the bindings
     * array; slots 0 to 10 are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Created once in the constructor and attached only during a full rebind, so the same
     * instances live for the whole binding.
     */
    @Nullable
    private final android.view.View.OnClickListener manageClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    @Nullable
    private final android.view.View.OnClickListener joinClickListener;

	// Dirty bits: 0x1 nickname, 0x2 recruit student count, 0x4 is-mine flag,
	// 0x8 recruit count, 0x10 parent view, 0x20 invalidate all.
	private 	long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final android.widget.TextView manageButton;
    @NonNull
    private final android.widget.TextView recruitCountLabel;
    @NonNull
    private final android.widget.LinearLayout joinLayout;
    @NonNull
    private final android.widget.LinearLayout studentCountLayout;
    @NonNull
    private final android.widget.TextView studentCountText;
    @NonNull
    private final android.widget.TextView studentCountLabel;
    @NonNull
    private final android.widget.LinearLayout shareLayout;
    @NonNull
    private final android.widget.LinearLayout recruitCountLayout;
    @NonNull
    private final android.widget.TextView recruitCountValue;
    static {
        sIncludes =  null;
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.master_layout, 11);
        sViewsWithIds.put(R.id.thumb, 12);
        sViewsWithIds.put(R.id.cover, 13);
        sViewsWithIds.put(R.id.center, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.tag, 16);
        sViewsWithIds.put(R.id.auth_layout, 17);
        sViewsWithIds.put(R.id.auth_icon, 18);
        sViewsWithIds.put(R.id.auth_text, 19);
        sViewsWithIds.put(R.id.auth_hint, 20);
        sViewsWithIds.put(R.id.description_layout, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.full, 23);
    }
    public RegionOrganActivityBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: 11 tagged views (0 to 10) plus the 13 id-mapped slots (11 to 23).
        this(bindingComponent, root, 		mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RegionOrganActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; slot 2 is the only
        // tagged view handed up, and the rest are id-mapped slots.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[15]
                );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // A binding tag is only needed to find its view, so each one is reset to null once the
        // field holds the view.
        this.coordinatorRoot.setTag(null);
        this.manageButton = (android.widget.TextView) bindings[1];
        this.manageButton.setTag(null);
        this.recruitCountLabel = (android.widget.TextView) bindings[10];
        this.recruitCountLabel.setTag(null);
        this.joinLayout = (android.widget.LinearLayout) bindings[3];
        this.joinLayout.setTag(null);
        this.studentCountLayout = (android.widget.LinearLayout) bindings[4];
        this.studentCountLayout.setTag(null);
        this.studentCountText = (android.widget.TextView) bindings[5];
        this.studentCountText.setTag(null);
        this.studentCountLabel = (android.widget.TextView) bindings[6];
        this.studentCountLabel.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[7];
        this.shareLayout.setTag(null);
        this.recruitCountLayout = (android.widget.LinearLayout) bindings[8];
        this.recruitCountLayout.setTag(null);
        this.recruitCountValue = (android.widget.TextView) bindings[9];
        this.recruitCountValue.setTag(null);
        this.nickname.setTag(null);
        // Stores this binding on the root view so that later lookups of the root return this
        // instance.
        setRootTag(root);
        // Source ids 1, 2 and 3 are the cases onItemClick switches on: manage opens organ state,
        // join the primary detail, share the secondary detail.
        manageClickListener = new PositionClickListener(this, 1);
        shareClickListener = new PositionClickListener(this, 3);
        joinClickListener = new PositionClickListener(this, 2);
        // Schedules the first full bind, which is what attaches the three listeners.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the initial -1L counts as pending until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x20 lies in every mask that executeBindings tests, so no
            // pending bit is lost.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // A sourceId other than 1, 2 or 3 matches no case and is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.evtetro.dygq.activity.RegionOrganActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                // When no activity has been set, the click is dropped.
                if (activityJavaLangObjectNull) {


                    activity.openSecondaryDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evtetro.dygq.activity.RegionOrganActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openPrimaryDetail();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.evtetro.dygq.activity.RegionOrganActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openOrganState();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change notice can
        // arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map to setters; an unknown id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (54 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setOrganId((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setRegionId((java.lang.Integer) variable);
        }
        else if (61 == variableId) {
            setActivity((com.evtetro.dygq.activity.RegionOrganActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // The value is stored before the bit is set, so a rebind that sees the bit also sees the
        // new value.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setOrganId(@Nullable java.lang.Integer OrganId) {
        this.mOrganId = OrganId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setRegionId(@Nullable java.lang.Integer RegionId) {
        this.mRegionId = RegionId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.RegionOrganActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask tested in executeBindings includes 0x10, so a new activity changes no view;
            // the listeners read mActivity only when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter that runs during this pass
            // marks a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Integer organId = mOrganId;
        java.lang.Boolean flag = mFlag;
        java.lang.Integer regionId = mRegionId;
        java.lang.String regionIdText = null;
        java.lang.String organIdText;
        int studentCountLabelVisibility;
        int studentCountLayoutVisibility;
        // Bits above 0x20 only record which branch was taken and are not read again.
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns null into 0; for example, organId 5 gives text "5" with the count
            // layout VISIBLE and the label GONE, while null gives "0" with the label VISIBLE and
            // the layout GONE.
            int organIdValue = ViewDataBinding.safeUnbox(organId);
            boolean organIdZero = organIdValue == 0;
            organIdText = java.lang.String.valueOf(organIdValue);
            boolean organIdNonZero = organIdValue != 0;
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= organIdZero ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= organIdNonZero ? 0x8000L : 0x4000L;
            }
            studentCountLabelVisibility = organIdZero ? View.VISIBLE : View.GONE;
            studentCountLayoutVisibility = organIdNonZero ? View.VISIBLE : View.GONE;
        }
        else {
            organIdText = null;
            // These defaults are never applied, because the same 0x22 mask guards where the values
            // are set on views.
            studentCountLayoutVisibility = 0;
            studentCountLabelVisibility = 0;
        }
        int manageButtonVisibility;
        if ((dirtyFlags & 0x24L) != 0) {
            // A null flag unboxes to false, which leaves the manage button GONE.
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= flagValue ? 0x800L : 0x400L;
            }
            manageButtonVisibility = flagValue ? View.VISIBLE : View.GONE;
        }
        else {
            manageButtonVisibility = 0;
        }
        int recruitCountLayoutVisibility;
        int recruitCountLabelVisibility;
        if ((dirtyFlags & 0x28L) != 0) {
            // For example, regionId 0 shows the recruit label, hides the recruit layout and writes
            // "0" into the value text; any non-zero value reverses both visibilities.
            int regionIdValue = ViewDataBinding.safeUnbox(regionId);
            regionIdText = java.lang.String.valueOf(regionIdValue);
            boolean regionIdNonZero = regionIdValue != 0;
            boolean regionIdZero = regionIdValue == 0;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= regionIdNonZero ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= regionIdZero ? 0x80L : 0x40L;
            }
            recruitCountLayoutVisibility = regionIdNonZero ? View.VISIBLE : View.GONE;
            recruitCountLabelVisibility = regionIdZero ? View.VISIBLE : View.GONE;
        }
        else {
            recruitCountLayoutVisibility = 0;
            recruitCountLabelVisibility = 0;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.manageButton.setVisibility(manageButtonVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidation (0x20) reaches this block, so the listeners are set once
            // rather than on every change.
            this.manageButton.setOnClickListener(manageClickListener);
            this.joinLayout.setOnClickListener(joinClickListener);
            this.shareLayout.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.recruitCountLabel.setVisibility(recruitCountLabelVisibility);
            this.recruitCountLayout.setVisibility(recruitCountLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recruitCountValue, regionIdText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.studentCountLayout.setVisibility(studentCountLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentCountText, organIdText);
            this.studentCountLabel.setVisibility(studentCountLabelVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // name may be null; TextViewBindingAdapter.setText skips the call when the text
            // already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, name);
        }
    }
}
