/*
 * Binds the registration-details screen. Fifteen views become typed fields, and five of them (the
 * back arrow, three clear buttons and the commit button) are wired to the activity. Each of the
 * five gets a PositionClickListener carrying a fixed number from 1 to 5, which reports back to
 * onItemClick here; onItemClick looks up the current activity and calls the matching action.
 * Listeners are attached in executeBindings only when the 0x2 bit set by invalidateAll is present,
 * and the constructor ensures that bit by calling invalidateAll after creating them. Because
 * onItemClick reads the activity field at click time, swapping the activity needs no rebinding of
 * the listeners.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ActivityRegisterInfoBindingImpl extends ActivityRegisterInfoBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.clear_nickname_btn, 2);
        sViewsWithIds.put(R.id.clear_pwd1_btn, 3);
        sViewsWithIds.put(R.id.clear_pwd2_btn, 4);
        sViewsWithIds.put(R.id.commit_btn, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.in_nick_name, 7);
        sViewsWithIds.put(R.id.in_password1, 8);
        sViewsWithIds.put(R.id.in_password2, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.password, 12);
        sViewsWithIds.put(R.id.rep_password, 13);
        sViewsWithIds.put(R.id.root_view, 14);
        sViewsWithIds.put(R.id.title, 15);
    }

    @NonNull
    private final android.view.View mboundView0;
    /**
     * Created once in the constructor and reused, so repeated executeBindings calls attach the
     * same listener objects rather than new ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks a new activity and bit 0x2 marks a full rebind; the starting value of -1 sets
     * both.
     */
    private long mDirtyFlags = -1;

    public ActivityRegisterInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 is the root, and slots 1 to 15 follow the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.evtetro.dygq.ui.LoginLoadingView) bindings[10]
            , (com.lihang.ShadowLayout) bindings[11]
            , (com.lihang.ShadowLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onItemClick switches on. It must match the
        // case that handles this button, for example 5 for commit, which leads to submitRegister.
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        // Sets the 0x2 bit so that the first executeBindings attaches the five callbacks created
        // above.
        invalidateAll();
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
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; the 0x2 path already covers
            // everything this binding updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable, id 34, is accepted. A value of another type fails the cast
        // with a ClassCastException.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.RegisterInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.RegisterInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No view reads the activity, so this bit only causes a rebind pass that leaves the
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the five setOnClickListener calls run.
        // A later setActivity leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback1);
            this.clearNicknameBtn.setOnClickListener(mCallback2);
            this.clearPwd1Btn.setOnClickListener(mCallback3);
            this.clearPwd2Btn.setOnClickListener(mCallback4);
            this.commitBtn.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case copies the field to a local and checks it. A click that arrives before
        // setActivity, or after the activity is set to null, does nothing, and unknown ids do
        // nothing as well.
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.activity.RegisterInfoActivity activity = this.activity;
                if (activity != null) {
                    activity.closeWithAnimation();
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.activity.RegisterInfoActivity activity = this.activity;
                if (activity != null) {
                    activity.clearUsername();
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.activity.RegisterInfoActivity activity = this.activity;
                if (activity != null) {
                    activity.clearPassword();
                }
                break;
            }
            case 4: {
                com.evtetro.dygq.activity.RegisterInfoActivity activity = this.activity;
                if (activity != null) {
                    activity.clearPasswordConfirm();
                }
                break;
            }
            case 5: {
                com.evtetro.dygq.activity.RegisterInfoActivity activity = this.activity;
                if (activity != null) {
                    activity.submitRegister();
                }
                break;
            }
        }
    }
}
