/*
 * Maps a detail screen with many text and image views into its parent binding and sends three taps
 * to the bound activity: calling a phone number, opening the organ view, and opening a web page.
 * The constructor sets up the views, wraps a view stub in a ViewStubProxy so its content can be
 * inflated later, creates listeners with source ids 1 to 3, and calls invalidateAll.
 * executeBindings attaches those listeners on its first pass and then runs any pending bindings of
 * the inflated stub. onItemClick reads the activity field at click time and ignores clicks while
 * it is null.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegionRecruitStudentBinding2 extends RegionRecruitStudentBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 are not listed; the root, the call view, the organ layout and the third
        // clickable image are found by binding tags.
        sViewsWithIds.put(com.evtetro.dygq.R.id.toolbar, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.rl_student_call, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_student_call, 6);
        sViewsWithIds.put(com.evtetro.dygq.R.id.v_student_line, 7);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_contacts, 8);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_title, 9);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_price, 10);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_desc, 11);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_type, 12);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_time, 13);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_target, 14);
        sViewsWithIds.put(com.evtetro.dygq.R.id.rv_student_target, 15);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_lianxiren, 16);
        sViewsWithIds.put(com.evtetro.dygq.R.id.ll_student_email, 17);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_email, 18);
        sViewsWithIds.put(com.evtetro.dygq.R.id.ll_student_address, 19);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_student_address, 20);
        sViewsWithIds.put(com.evtetro.dygq.R.id.ll_student_organ, 21);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_organ_cover, 22);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_organ_right, 23);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_organ_title, 24);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_organ_tag, 25);
        sViewsWithIds.put(com.evtetro.dygq.R.id.ll_organ_auth, 26);
        sViewsWithIds.put(com.evtetro.dygq.R.id.iv_organ_auth, 27);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_organ_auth, 28);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_organ_auth_hint, 29);
        sViewsWithIds.put(com.evtetro.dygq.R.id.loadding, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
    /**
     * Kept here rather than in the parent because only this class uses it, to attach the organ
     * click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout organLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener2;

    public RegionRecruitStudentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots, indices 0 to 30, the highest being the stub at 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private RegionRecruitStudentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[30])
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            );
        this.ivOrganCcds.setTag(null);
        // Setting the containing binding lets the proxy bind its content to this binding once the
        // stub is inflated.
        this.loading.setContainingBinding(this);
        // The root and the organ layout are kept in this class and, like the other tagged views,
        // have their tags cleared after mapping.
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.organLayout = (android.widget.RelativeLayout) bindings[2];
        this.organLayout.setTag(null);
        this.tvStudentCall.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mOnClickListener1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mOnClickListener2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is what executeBindings checks to attach listeners; bit 0x1 from
                // setActivity alone never does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // This screen uses a different variable id from the other screens' activities; anything
        // else returns false.
        if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.RegionRecruitStudentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.RegionRecruitStudentActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the same id that setVariable accepts, so observers of this property hear of the
        // change.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener 3 goes on the third clickable image, 2 on the organ layout and 1 on the
            // call view, which map to openCcdsWeb, openOrgan and callPhone in onItemClick.
            this.ivOrganCcds.setOnClickListener(mOnClickListener3);
            this.organLayout.setOnClickListener(mOnClickListener2);
            this.tvStudentCall.setOnClickListener(mOnClickListener1);
        }
        // the loading stub only has a binding once it has been inflated
        if (loading.getBinding() != null) {
            // Runs the nested binding's pending work on this same pass, so the stub's content is
            // updated with its parent.
            executeBindingsOn(loading.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping the organ layout arrives as id 2 and calls openOrgan; if no
        // activity has been set yet, nothing happens.
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.activity.RegionRecruitStudentActivity activity = this.activity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.callPhone();
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.activity.RegionRecruitStudentActivity activity_1 = this.activity;

                boolean activityJavaLangObjectNull_1 = false;



                activityJavaLangObjectNull_1 = (activity_1) != (null);
                if (activityJavaLangObjectNull_1) {




                    activity_1.openOrgan();
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.activity.RegionRecruitStudentActivity activity_2 = this.activity;

                boolean activityJavaLangObjectNull_2 = false;



                activityJavaLangObjectNull_2 = (activity_2) != (null);
                if (activityJavaLangObjectNull_2) {




                    activity_2.openCcdsWeb();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
