/*
 * Connects the views of the login-by-id screen to a LoginIdActivity through nine
 * PositionClickListeners, numbered 1 to 9 to match the case labels in onItemClick, which calls the
 * matching activity method. The constructor maps the root's views into an 18-slot array, hands
 * most of them to the LoginIdBinding base and keeps two itself, then invalidates everything.
 * executeBindings attaches listeners only when the invalidate-all bit is set. setActivity only
 * stores the activity, because the handlers read mActivity at click time. mDirtyFlags is the
 * shared state, and it is read and reset under synchronized(this).
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginIdActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.listener.PositionClickListener;

public class LoginIdBindingImpl extends LoginIdBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 17 are looked up by view id. Slots 0 to 9 are not listed here; they are the
        // root and the nine views that get click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.login_id, 12);
        sViewsWithIds.put(R.id.in_id_icon, 13);
        sViewsWithIds.put(R.id.in_id_label, 14);
        sViewsWithIds.put(R.id.in_id, 15);
        sViewsWithIds.put(R.id.aggre_view, 16);
        sViewsWithIds.put(R.id.loading, 17);
    }
    // views
    @NonNull
    private final TextView loginButton;
    @NonNull
    private final android.widget.LinearLayout agreeLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback8;
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback6;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback9;
    @Nullable
    private final android.view.View.OnClickListener callback5;
    @Nullable
    private final android.view.View.OnClickListener callback7;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to the 0x2 bit.
     */
    private long mDirtyFlags = -1L;

    public LoginIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for each index from 0 to 17 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoginIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the LoginIdBinding constructor's parameter order; the 0 is the
        // count of observed local fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.evtetro.dygq.ui.LoginLoadingView) bindings[17]
            , (com.lihang.ShadowLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views that receive listeners and the root layout have their tags cleared; the
        // id-only views keep theirs.
        this.mBackButton.setTag(null);
        this.mClearView.setTag(null);
        // Slots 5 and 6 are not passed to the base; this class keeps them to attach callback5 and
        // callback6.
        this.loginButton = (android.widget.TextView) bindings[5];
        this.loginButton.setTag(null);
        this.agreeLayout = (android.widget.LinearLayout) bindings[6];
        this.agreeLayout.setTag(null);
        this.mMinorProtocolText.setTag(null);
        this.mNextButton.setTag(null);
        this.mPrivacyText.setTag(null);
        this.mProtocolText.setTag(null);
        this.mRootLayout.setTag(null);
        this.mTypeButton.setTag(null);
        // Records this binding on root, so a later lookup of the binding for that view finds this
        // instance.
        setRootTag(root);
        // listeners
        callback8 = new PositionClickListener(this, 8);
        callback4 = new PositionClickListener(this, 4);
        callback6 = new PositionClickListener(this, 6);
        callback2 = new PositionClickListener(this, 2);
        callback9 = new PositionClickListener(this, 9);
        callback5 = new PositionClickListener(this, 5);
        callback7 = new PositionClickListener(this, 7);
        callback3 = new PositionClickListener(this, 3);
        callback1 = new PositionClickListener(this, 1);
        // Replaces the initial -1 with just 0x2 and requests the first pass, which is the one that
        // attaches all nine listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any setter until executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1 bit; executeBindings acts only
            // on 0x2 in any case.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted; any other id returns false and changes nothing. A value for id
        // 34 that is not a LoginIdActivity makes the cast throw ClassCastException.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.LoginIdActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.LoginIdActivity Activity) {
        // executeBindings never reads this; onItemClick reads it at click time, so a new activity
        // takes effect on the next click without reattaching listeners.
        mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that property 34 changed, and a rebind is requested even though the
        // 0x1 bit alone causes no view work.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a setActivity that lands during
            // the pass sets a fresh bit and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor dirtyFlags is 2, and 2 & 2 is non-zero, so the listeners
        // are attached; after setActivity alone it is 1, and 1 & 2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBackButton.setOnClickListener(callback1);
            this.mClearView.setOnClickListener(callback2);
            this.loginButton.setOnClickListener(callback5);
            this.agreeLayout.setOnClickListener(callback6);
            this.mMinorProtocolText.setOnClickListener(callback9);
            this.mNextButton.setOnClickListener(callback3);
            this.mPrivacyText.setOnClickListener(callback8);
            this.mProtocolText.setOnClickListener(callback7);
            this.mTypeButton.setOnClickListener(callback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        // Each case copies mActivity into a local before the null check, so the check and the call
        // use the same reference; a null activity turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // Reached from mBackButton. Only finish() is needed here, so the reference is held
                // as BaseActivity.
                BaseActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.finish();
                }
                break;
            }
            case 2: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clearInput();
                }
                break;
            }
            // Reached from mNextButton through callback3.
            case 3: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.submit();
                }
                break;
            }
            case 4: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.toggleRegisterType();
                }
                break;
            }
            // Reached from loginButton through callback5.
            case 5: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.finishWithAnimation();
                }
                break;
            }
            // Reached from agreeLayout through callback6.
            case 6: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.toggleAgreed();
                }
                break;
            }
            case 7: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openUserAgreement();
                }
                break;
            }
            case 8: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 9: {
                LoginIdActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openMinorProtocol();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
