/*
 * Maps the views of a screen that takes an id as text input into its parent binding and forwards
 * three button clicks to the bound activity. The constructor builds listeners with source ids 1 to
 * 3 and calls invalidateAll, and the first executeBindings pass attaches them to the back, clear
 * and next buttons. Each click goes through onItemClick, which reads the current activity and
 * calls closePage, clearInput or submit. Setting the activity later needs no rebinding, since it
 * is looked up at click time.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginIdBindBinding extends LoginIdBindActivityBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 are absent: the root layout and the three buttons carry binding tags and
        // are found that way.
        sViewsWithIds.put(com.evtetro.dygq.R.id.title, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.description, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.login_id, 6);
        sViewsWithIds.put(com.evtetro.dygq.R.id.in_id_icon, 7);
        sViewsWithIds.put(com.evtetro.dygq.R.id.in_id_label, 8);
        sViewsWithIds.put(com.evtetro.dygq.R.id.in_id, 9);
        sViewsWithIds.put(com.evtetro.dygq.R.id.next_btn_text, 10);
        sViewsWithIds.put(com.evtetro.dygq.R.id.loading, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener2;

    public LoginIdBindBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11, matching the highest index listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginIdBindBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evtetro.dygq.ui.LoginLoadingView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[6]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // These four views were found by tag, so their tags are cleared once they sit in their
        // fields.
        this.backButton.setTag(null);
        this.clearIdButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mOnClickListener3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mOnClickListener2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests; the all-ones starting value is
                // replaced here before the first pass.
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
        // Other ids return false; only this id sets the activity.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.LoginIdBindActivity) variable);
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
    public void setActivity(@Nullable com.evtetro.dygq.activity.LoginIdBindActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // The pass this triggers attaches nothing new, because executeBindings only checks bit
            // 0x2; the listeners already read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener 1 goes on the back button, 2 on the clear button and 3 on the next button,
        // matching the switch in onItemClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mOnClickListener1);
            this.clearIdButton.setOnClickListener(mOnClickListener2);
            this.nextButton.setOnClickListener(mOnClickListener3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 closes the page, id 2 clears the input and id 3 submits it; each case first checks
        // the activity, so a click before setActivity, or after it is set to null, is ignored.
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.activity.LoginIdBindActivity activity = this.activity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.closePage();
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.activity.LoginIdBindActivity activity_1 = this.activity;

                boolean activityJavaLangObjectNull_1 = false;



                activityJavaLangObjectNull_1 = (activity_1) != (null);
                if (activityJavaLangObjectNull_1) {




                    activity_1.clearInput();
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.activity.LoginIdBindActivity activity_2 = this.activity;

                boolean activityJavaLangObjectNull_2 = false;



                activityJavaLangObjectNull_2 = (activity_2) != (null);
                if (activityJavaLangObjectNull_2) {




                    activity_2.submit();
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
