/*
 * Connects the password-login layout's views to a LoginPasswordActivity. The constructor fills a
 * 19-slot view array through mapBindings and passes it to ActivityLoginPasswordBinding. It also
 * creates ten PositionClickListener objects, each with a fixed source id, and all of them report
 * back to onItemClick. executeBindings attaches those listeners to their views only when the
 * rebind-all bit is set. Each click reads mActivity at that moment and calls the matching activity
 * method. Because of that lookup, setActivity never needs to reattach listeners, and clicks with
 * no activity set are ignored.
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
import com.evtetro.dygq.activity.LoginPasswordActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

/**
 * Implements ItemClickListener so that a single onItemClick serves every clickable view, telling
 * them apart by the source id each listener carries.
 */
public class ActivityLoginPasswordBinding2 extends ActivityLoginPasswordBinding implements PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Layout ids are placed into slots 11 to 18 of the array that mapBindings fills. Slots 0
        // to 10 are not listed here, and they are exactly the views whose tags the constructor
        // clears.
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

    // bit 0: activity changed, bit 1: rebind all
    private long mDirtyFlags = -1L;

    /**
     * Slots 6 and 7 have no field in the parent binding, so they are held here. They receive the
     * listeners that call openForgetPassword and toggleAgreement.
     */
    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final LinearLayout mboundView7;

    /**
     * Each callback's source id is fixed in the constructor, and the field's numeric suffix is not
     * that id (mCallback10 carries 9). Follow the constructor, not the name.
     */
    @Nullable
    private final View.OnClickListener mCallback10;

    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback11;

    @Nullable
    private final View.OnClickListener mCallback9;

    @Nullable
    private final View.OnClickListener mCallback7;

    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityLoginPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into an array of 19 entries, indices 0 to 18, which the private
        // constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityLoginPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The argument order must match the parent constructor's parameters. Each cast must also
        // match the real view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (View) objects[17], (ImageView) objects[1], (ImageView) objects[2], (ImageView) objects[3], (TextView) objects[12], (LoginLoadingView) objects[18], (ShadowLayout) objects[4], (TextView) objects[10], (EditText) objects[14], (ShadowLayout) objects[13], (EditText) objects[16], (ShadowLayout) objects[15], (TextView) objects[9], (TextView) objects[8], (ConstraintLayout) objects[0], (TextView) objects[5], (TextView) objects[11]);
        // Clears the tag on every view found by index (slots 0 to 10) before setRootTag(root)
        // associates the root with this binding.
        this.back.setTag(null);
        this.clearNameBtn.setTag(null);
        this.clearPasswordBtn.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView6 = (TextView) objects[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) objects[7];
        this.mboundView7.setTag(null);
        this.minorProtocol.setTag(null);
        this.privacy.setTag(null);
        this.protocol.setTag(null);
        this.rootView.setTag(null);
        this.switchLogin.setTag(null);
        setRootTag(root);
        // The source ids 1 to 10 given here are the values onItemClick switches on. Which view
        // gets which listener is decided in executeBindings.
        this.mCallback10 = new PositionClickListener(this, 9);
        this.mCallback8 = new PositionClickListener(this, 7);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback11 = new PositionClickListener(this, 10);
        this.mCallback9 = new PositionClickListener(this, 8);
        this.mCallback7 = new PositionClickListener(this, 5);
        this.mCallback5 = new PositionClickListener(this, 3);
        this.mCallback3 = new PositionClickListener(this, 1);
        // Schedules the first binding pass, which is what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setActivity((LoginPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any set bit counts as pending,
        // including the activity bit that executeBindings does not act on.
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
            // Overwrites the flags instead of OR-ing into them, which drops a pending activity
            // bit. That is harmless because executeBindings acts only on the value 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasActivity = true;
        switch (sourceId) {
            case 1: {
                // The local copy means the null check and the call use the same reference even if
                // setActivity runs between them. When it is null, the click is dropped.
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.closePage();
                    return;
                }
                return;
            }
            case 2: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.clearAccount();
                    return;
                }
                return;
            }
            case 3: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.clearPassword();
                    return;
                }
                return;
            }
            case 4: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.onLoginClick();
                    return;
                }
                return;
            }
            case 5: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.closePage();
                    return;
                }
                return;
            }
            case 6: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.openForgetPassword();
                    return;
                }
                return;
            }
            case 7: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.toggleAgreement();
                    return;
                }
                return;
            }
            case 8: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.openUserAgreement();
                    return;
                }
                return;
            }
            case 9: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.openPrivacyPolicy();
                    return;
                }
                return;
            }
            case 10: {
                LoginPasswordActivity activity = this.mActivity;
                if (activity == null) {
                    hasActivity = false;
                }
                if (hasActivity) {
                    activity.openMinorRule();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void setActivity(@Nullable LoginPasswordActivity loginPasswordActivity) {
        this.mActivity = loginPasswordActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step, so a setActivity that arrives after
        // this point marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind (value 2 from invalidateAll). For example,
        // flags equal to 1 after setActivity alone skip this block.
        if ((dirtyFlags & 2) != 0) {
            // View-to-id pairs: back 1, clearNameBtn 2, clearPasswordBtn 3, loginBtn 4,
            // switchLogin 5, mboundView6 6, mboundView7 7, protocol 8, privacy 9 and minorProtocol
            // 10. Both back and switchLogin therefore end in closePage.
            this.back.setOnClickListener(this.mCallback3);
            this.clearNameBtn.setOnClickListener(this.mCallback2);
            this.clearPasswordBtn.setOnClickListener(this.mCallback5);
            this.loginBtn.setOnClickListener(this.mCallback4);
            this.mboundView6.setOnClickListener(this.mCallback6);
            this.mboundView7.setOnClickListener(this.mCallback8);
            this.minorProtocol.setOnClickListener(this.mCallback11);
            this.privacy.setOnClickListener(this.mCallback10);
            this.protocol.setOnClickListener(this.mCallback9);
            this.switchLogin.setOnClickListener(this.mCallback7);
        }
    }
}
