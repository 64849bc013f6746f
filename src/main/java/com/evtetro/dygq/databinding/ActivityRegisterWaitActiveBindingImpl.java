/*
 * Wires five buttons of an account-activation waiting screen to a RegisterWaitActiveActivity. Back
 * closes with an animation, resend asks for the activation email again, to-login finishes the
 * activity, to-mail opens the mailbox and help opens the no-mail help. Each button gets a listener
 * numbered 1 to 5, and onItemClick maps that number to the activity method, doing nothing while no
 * activity is set. The activity arrives through setWaitActiveActivity or setVariable with id 34.
 * mDirtyFlags, under this object's lock, tracks pending work, and executeBindings attaches the
 * listeners only when invalidateAll has set bit 2.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegisterWaitActiveActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

public class ActivityRegisterWaitActiveBindingImpl extends RegisterWaitActiveActivityBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 9 are views found by id; slots 0 to 5 are the root and the five tagged
        // buttons, so mapBindings fills 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.re_send_btn_text, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }

    /**
     * Listeners numbered 1 to 5, created once in the constructor and reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public ActivityRegisterWaitActiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 34 is handled; other ids return false and leave waitActiveActivity unchanged.
        if (34 == variableId) {
            setWaitActiveActivity((RegisterWaitActiveActivity) variable);
            variableSet = true;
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
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Routes a click callback, identified by its source id, to the bound activity.
    @Override
    public final void onItemClick(int sourceId, View view) {
        RegisterWaitActiveActivity registerWaitActiveActivity;
        boolean flag = false;
        // Mapping: 1 back, 2 resend, 3 to-login (finishActivity), 4 to-mail, 5 help; a null
        // activity or unknown id turns the click into a no-op.
        switch (sourceId) {
            case 1:
                registerWaitActiveActivity = this.waitActiveActivity;
                if (registerWaitActiveActivity != null) {
                    flag = true;
                }
                if (flag) {
                    registerWaitActiveActivity.closeWithAnimation();
                    return;
                }
                return;
            case 2:
                RegisterWaitActiveActivity registerWaitActiveActivity2 = this.waitActiveActivity;
                if (registerWaitActiveActivity2 != null) {
                    flag = true;
                }
                if (flag) {
                    registerWaitActiveActivity2.resendActivationEmail();
                    return;
                }
                return;
            case 3:
                registerWaitActiveActivity = this.waitActiveActivity;
                if (registerWaitActiveActivity != null) {
                    flag = true;
                }
                if (flag) {
                    registerWaitActiveActivity.finishActivity();
                    return;
                }
                return;
            case 4:
                registerWaitActiveActivity = this.waitActiveActivity;
                if (registerWaitActiveActivity != null) {
                    flag = true;
                }
                if (flag) {
                    registerWaitActiveActivity.openMailbox();
                    return;
                }
                return;
            case 5:
                registerWaitActiveActivity = this.waitActiveActivity;
                if (registerWaitActiveActivity != null) {
                    flag = true;
                }
                if (flag) {
                    registerWaitActiveActivity.openNoMailHelp();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setWaitActiveActivity(@Nullable RegisterWaitActiveActivity waitActiveActivity) {
        this.waitActiveActivity = waitActiveActivity;
        synchronized (this) {
            // Setting bit 1 does nothing in executeBindings, because the click handler looks up
            // waitActiveActivity each time.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    private ActivityRegisterWaitActiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (LoginLoadingView) bindings[9], (ShadowLayout) bindings[2], (TextView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[6], (ShadowLayout) bindings[3], (TextView) bindings[4]);
        // -1 sets every flag bit, and invalidateAll at the end of the constructor replaces it with
        // 2.
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.reSendButton.setTag(null);
        this.rootView.setTag(null);
        this.toLoginButton.setTag(null);
        this.toMailButton.setTag(null);
        setRootTag(root);
        // These numbers must match the cases in onItemClick and the listener assignments in
        // executeBindings, or a button would trigger the wrong action.
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Schedules the first pass, which attaches all five listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing under one lock keeps any bit set during the pass for the next
            // one.
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            // helpButton takes callback 5 and reSendButton callback 2, so the listener numbers do
            // not follow the order of the views.
            this.backButton.setOnClickListener(this.mCallback1);
            this.helpButton.setOnClickListener(this.mCallback5);
            this.reSendButton.setOnClickListener(this.mCallback2);
            this.toLoginButton.setOnClickListener(this.mCallback3);
            this.toMailButton.setOnClickListener(this.mCallback4);
        }
    }
}
