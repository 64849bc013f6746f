/*
 * Drives a layout's views from four inputs: a position number, a count number, a boolean flag and
 * a RegionOrganActivity. Clicks on three action views are routed back to that activity. Each
 * setter stores its value, ORs a dirty bit into mDirtyFlags under synchronized(this), notifies and
 * requests a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. A full invalidation sets one bit that every update block tests. The
 * three click listeners are PositionClickListener instances holding ids 1 to 3, and they call back
 * into onItemClick, which picks the activity method.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;

public class RegionOrganBindingImpl2 extends RegionOrganNormalBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 21 of the array that mapBindings fills. Slots 0 to 9 are the
     * root and the views this class updates; they are located through their binding tags, which
     * the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.master_layout, 10);
        sViewsWithIds.put(R.id.thumb, 11);
        sViewsWithIds.put(R.id.cover, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.tag, 14);
        sViewsWithIds.put(R.id.auth_layout, 15);
        sViewsWithIds.put(R.id.auth_icon, 16);
        sViewsWithIds.put(R.id.auth_text, 17);
        sViewsWithIds.put(R.id.auth_hint, 18);
        sViewsWithIds.put(R.id.description_layout, 19);
        sViewsWithIds.put(R.id.description, 20);
        sViewsWithIds.put(R.id.full, 21);
    }

    /**
     * Bits of pending work: 0x2 position, 0x4 flag, 0x8 count, 0x10 activity, 0x20 full refresh.
     * The field starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mCoordinatorLayout;
    @NonNull
    private final TextView mActionOne;
    @NonNull
    private final LinearLayout mActionTwo;
    @NonNull
    private final LinearLayout mStudentCountLayout;
    @NonNull
    private final TextView mStudentCountText;
    @NonNull
    private final TextView mStudentCountHint;
    @NonNull
    private final LinearLayout mActionThree;
    @NonNull
    private final LinearLayout mRecruitLayout;
    @NonNull
    private final TextView mRecruitText;
    @NonNull
    private final TextView mRecruitHint;
    /**
     * Report back through onItemClick with ids 3, 1 and 2. The first full rebind attaches them to
     * mActionThree, mActionOne and mActionTwo.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public RegionOrganBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns 22 slots, one per tagged or id-mapped
        // view, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private RegionOrganBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 10 to 21 in its own parameter order, not slot order: slot 18
        // comes first and slot 10 ninth. Passing 0 local fields means no observable objects are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Each tagged view is cast to its expected type and its tag is cleared once this binding
        // holds it.
        this.mCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinatorLayout.setTag(null);
        this.mActionOne = (android.widget.TextView) bindings[1];
        this.mActionOne.setTag(null);
        this.mActionTwo = (android.widget.LinearLayout) bindings[2];
        this.mActionTwo.setTag(null);
        this.mStudentCountLayout = (android.widget.LinearLayout) bindings[3];
        this.mStudentCountLayout.setTag(null);
        this.mStudentCountText = (android.widget.TextView) bindings[4];
        this.mStudentCountText.setTag(null);
        this.mStudentCountHint = (android.widget.TextView) bindings[5];
        this.mStudentCountHint.setTag(null);
        this.mActionThree = (android.widget.LinearLayout) bindings[6];
        this.mActionThree.setTag(null);
        this.mRecruitLayout = (android.widget.LinearLayout) bindings[7];
        this.mRecruitLayout.setTag(null);
        this.mRecruitText = (android.widget.TextView) bindings[8];
        this.mRecruitText.setTag(null);
        this.mRecruitHint = (android.widget.TextView) bindings[9];
        this.mRecruitHint.setTag(null);
        // Attaches this binding to the root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, that is, from construction or a setter call until
        // executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x20. Every mask tested in executeBindings includes 0x20, so
            // this one bit reruns every view update and reattaches the listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setCount((java.lang.Integer) variable);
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
    public void setFlag(@Nullable Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    public void setActivity(@Nullable RegionOrganActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // No view reads the activity in executeBindings. onItemClick reads mActivity at click
            // time, so a new activity takes effect on the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized(this) {
            // Bit 0x8; executeBindings tests it through mask 0x28, together with the full-refresh
            // bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            // Bit 0x2, tested through mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mActivity is read once into a local. If it is null, the click is dropped.
                com.evtetro.dygq.activity.RegionOrganActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openOrganState();
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.activity.RegionOrganActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openPrimaryDetail();
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.activity.RegionOrganActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openSecondaryDetail();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock. A setter running during this pass
        // sets fresh bits and requests another rebind, so its change is picked up later.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int studentCountLayoutVISIBLEStudentCountLayoutGONE = 0;
        int postionNghz = 0;
        java.lang.String postionIntegerToStringPosition = null;
        java.lang.Integer count = mCount;
        int recruitLayoutVISIBLERecruitLayoutGONE = 0;
        java.lang.String countIntegerToStringCount = null;
        int countEq0 = 0;
        java.lang.Boolean flag = mFlag;
        int studentCountHintVISIBLEStudentCountHintGONE = 0;
        boolean postionNghz1 = false;
        boolean countNghz1 = false;
        boolean counteq01 = false;
        int recruitHintVISIBLERecruitHintGONE = 0;
        boolean postioneq01 = false;
        boolean flagJavaLangBooleanFalse = false;
        int actionOneVISIBLEActionOneGONE1 = 0;

        // Runs when position changed or on a full refresh: 0x2 | 0x20 = 0x22.
        if ((dirtyFlags & 0x22L) != 0) {



                // read position.intValue()
                postionNghz = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read position.intValue() != 0
                postionNghz1 = (postionNghz) != (0);
                // read position.intValue() == 0
                postioneq01 = (postionNghz) == (0);
            if((dirtyFlags & 0x22L) != 0) {
                if(postionNghz1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(postioneq01) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read position.intValue() != 0 ? View.VISIBLE : View.GONE
            studentCountLayoutVISIBLEStudentCountLayoutGONE = postionNghz1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read position.intValue() == 0 ? View.VISIBLE : View.GONE
            studentCountHintVISIBLEStudentCountHintGONE = postioneq01 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read String.valueOf(position)
            postionIntegerToStringPosition = java.lang.String.valueOf(postionNghz);
        }
        // Same scheme for count under mask 0x28, with null unboxing to 0. Count 0 hides the
        // recruit layout and shows its hint; count 3 shows the layout with text "3" and hides the
        // hint.
        if ((dirtyFlags & 0x28L) != 0) {



                // read count.intValue()
                countEq0 = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // read count.intValue() != 0
                countNghz1 = (countEq0) != (0);
                // read count.intValue() == 0
                counteq01 = (countEq0) == (0);
            if((dirtyFlags & 0x28L) != 0) {
                if(countNghz1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(counteq01) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read count.intValue() != 0 ? View.VISIBLE : View.GONE
            recruitLayoutVISIBLERecruitLayoutGONE = countNghz1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read count.intValue() == 0 ? View.VISIBLE : View.GONE
            recruitHintVISIBLERecruitHintGONE = counteq01 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read String.valueOf(count)
            countIntegerToStringCount = java.lang.String.valueOf(countEq0);
        }
        // flag null unboxes to false, so mActionOne is GONE unless flag is TRUE.
        if ((dirtyFlags & 0x24L) != 0) {



                // read flag
                flagJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0x24L) != 0) {
                if(flagJavaLangBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read flag ? View.VISIBLE : View.GONE
            actionOneVISIBLEActionOneGONE1 = flagJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only the full-refresh bit reaches here, so the listeners are attached on the first pass
        // and after invalidateAll, not on every setter call.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mActionOne.setOnClickListener(mCallback1);
            this.mActionTwo.setOnClickListener(mCallback2);
            this.mActionThree.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mActionOne.setVisibility(actionOneVISIBLEActionOneGONE1);
        }
        // The layout and its hint get opposite visibilities from the same unboxed value, so
        // exactly one of them is shown.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mStudentCountLayout.setVisibility(studentCountLayoutVISIBLEStudentCountLayoutGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStudentCountText, postionIntegerToStringPosition);
            this.mStudentCountHint.setVisibility(studentCountHintVISIBLEStudentCountHintGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mRecruitLayout.setVisibility(recruitLayoutVISIBLERecruitLayoutGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRecruitText, countIntegerToStringCount);
            this.mRecruitHint.setVisibility(recruitHintVISIBLERecruitHintGONE);
        }
    }
}
