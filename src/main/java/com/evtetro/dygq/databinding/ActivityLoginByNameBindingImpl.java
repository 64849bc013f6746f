/*
 * Connects the name-and-password login screen's views to a LoginByNameActivity. The layout's views
 * are gathered into one array, ten click listeners are created once, and every click goes through
 * onItemClick to a method on whichever activity is stored at that moment. The activity is stored
 * by setLoginActivity or by setVariable with id 34, and a click made while none is stored does
 * nothing. mDirtyFlags, guarded by this object's lock, decides what executeBindings applies: bit 2
 * (from invalidateAll) attaches the listeners, while bit 1 (a new activity) needs no view work.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginByNameActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

public class ActivityLoginByNameBindingImpl extends LoginByNameActivityBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array for views found by id; slots 11 to 18
        // follow slots 0 to 10, which hold the root and the ten views whose tags the constructor
        // clears, so mapBindings is given 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.name_layout, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(R.id.password_layout, 15);
        sViewsWithIds.put(R.id.password, 16);
        sViewsWithIds.put(R.id.aggre_view, 17);
        sViewsWithIds.put(R.id.loading, 18);
    }

    /**
     * Ten click listeners, one per clickable view, each built with the number that onItemClick
     * switches on; they are final and created once, so every rebind attaches the same objects.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Bound views with no named field in the base binding, kept here so executeBindings can attach
     * the forget-password (6) and agreement-toggle (7) listeners.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Bit 1 marks a new activity and bit 2 a full rebind; the constructor's -1 sets every bit
     * until invalidateAll replaces it with 2.
     */
    private long mDirtyFlags;

    public ActivityLoginByNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are gathered into a 19-slot array and handed to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 34 is accepted; any other id returns false so the caller can tell the
        // variable was not handled, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (34 == variableId) {
            setLoginActivity((LoginByNameActivity) variable);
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
            // Assignment rather than OR drops bit 1, which does no harm because executeBindings
            // acts only on bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Routes a click callback, identified by its source id, to the bound activity.
    @Override
    public final void onItemClick(int sourceId, View view) {
        LoginByNameActivity loginByNameActivity;
        LoginByNameActivity loginByNameActivity2;
        // Ids 1 and 5 both close the screen (back button and switch-login text); each case reads
        // loginActivity at click time and does nothing while it is null, and unknown ids are
        // ignored.
        switch (sourceId) {
            case 1:
                loginByNameActivity = this.loginActivity;
                if ((loginByNameActivity == null ? 0 : 1) != 0) {
                    loginByNameActivity.close();
                    return;
                }
                return;
            case 10:
                loginByNameActivity = this.loginActivity;
                if ((loginByNameActivity == null ? 0 : 1) != 0) {
                    loginByNameActivity.openMinorProtection();
                    return;
                }
                return;
            case 2:
                loginByNameActivity = this.loginActivity;
                if ((loginByNameActivity == null ? 0 : 1) != 0) {
                    loginByNameActivity.clearPhone();
                    return;
                }
                return;
            case 3:
                loginByNameActivity = this.loginActivity;
                if ((loginByNameActivity == null ? 0 : 1) != 0) {
                    loginByNameActivity.clearPassword();
                    return;
                }
                return;
            case 4:
                loginByNameActivity = this.loginActivity;
                if ((loginByNameActivity == null ? 0 : 1) != 0) {
                    loginByNameActivity.onLoginClick();
                    return;
                }
                return;
            case 5:
                loginByNameActivity2 = this.loginActivity;
                if ((loginByNameActivity2 == null ? 0 : 1) != 0) {
                    loginByNameActivity2.close();
                    return;
                }
                return;
            case 6:
                loginByNameActivity2 = this.loginActivity;
                if ((loginByNameActivity2 == null ? 0 : 1) != 0) {
                    loginByNameActivity2.openForgetPassword();
                    return;
                }
                return;
            case 7:
                loginByNameActivity2 = this.loginActivity;
                if ((loginByNameActivity2 == null ? 0 : 1) != 0) {
                    loginByNameActivity2.toggleAgreement();
                    return;
                }
                return;
            case 8:
                loginByNameActivity2 = this.loginActivity;
                if ((loginByNameActivity2 == null ? 0 : 1) != 0) {
                    loginByNameActivity2.openUserAgreement();
                    return;
                }
                return;
            case 9:
                loginByNameActivity2 = this.loginActivity;
                if ((loginByNameActivity2 == null ? 0 : 1) != 0) {
                    loginByNameActivity2.openPrivacyPolicy();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setLoginActivity(@Nullable LoginByNameActivity loginActivity) {
        this.loginActivity = loginActivity;
        synchronized (this) {
            // Bit 1 alone changes no view in executeBindings, because the listeners look up
            // loginActivity on each click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    private ActivityLoginByNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[17], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[12], (LoginLoadingView) bindings[18], (ShadowLayout) bindings[4], (TextView) bindings[10], (EditText) bindings[14], (ShadowLayout) bindings[13], (EditText) bindings[16], (ShadowLayout) bindings[15], (TextView) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[11]);
        // Starting with every bit set keeps hasPendingBindings true until the first
        // executeBindings runs.
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        this.clearNameButton.setTag(null);
        this.clearPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.minorProtocolText.setTag(null);
        this.privacyText.setTag(null);
        this.protocolText.setTag(null);
        this.rootView.setTag(null);
        this.switchLoginText.setTag(null);
        setRootTag(root);
        // Numbers pair views with onItemClick cases: 1 back, 2 clear name, 3 clear password, 4
        // login, 5 switch-login text, 6 and 7 the two bound views, 8 user agreement, 9 privacy, 10
        // minor protection.
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback10 = new PositionClickListener(this, 10);
        this.mCallback8 = new PositionClickListener(this, 8);
        // Sets bit 2 and requests a rebind, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit that a concurrent setter adds for
            // the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.mCallback1);
            this.clearNameButton.setOnClickListener(this.mCallback2);
            this.clearPasswordButton.setOnClickListener(this.mCallback3);
            this.loginButton.setOnClickListener(this.mCallback4);
            this.mboundView6.setOnClickListener(this.mCallback6);
            this.mboundView7.setOnClickListener(this.mCallback7);
            this.minorProtocolText.setOnClickListener(this.mCallback10);
            this.privacyText.setOnClickListener(this.mCallback9);
            this.protocolText.setOnClickListener(this.mCallback8);
            this.switchLoginText.setOnClickListener(this.mCallback5);
        }
    }
}
