/*
 * Exposes typed references to the views of the activity_register_wait_active layout, plus one
 * bindable RegisterWaitActiveActivity. The views include resend, login, mail and help buttons and
 * a loading view. The protected constructor only stores views that a concrete subclass has already
 * resolved. That subclass also implements the abstract setter, and getWaitActiveActivity reads
 * back whatever the setter stored. The inflate and bind overloads reach ViewDataBinding with the
 * activity_register_wait_active resource, and their shorter forms supply DataBindingUtil's default
 * component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegisterWaitActiveActivity;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

public abstract class RegisterWaitActiveActivityBinding extends ViewDataBinding {

    @Bindable
    protected RegisterWaitActiveActivity waitActiveActivity;
    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView helpButton;
    @NonNull
    public final LoginLoadingView loadingView;
    @NonNull
    public final ShadowLayout reSendButton;
    @NonNull
    public final TextView reSendButtonText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShadowLayout toLoginButton;
    @NonNull
    public final TextView toMailButton;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and each view argument lands in the final
     * field of the same name.
     */
    protected RegisterWaitActiveActivityBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backButton, TextView descriptionText, TextView helpButton, LoginLoadingView loadingView,
            ShadowLayout reSendButton, TextView reSendButtonText, ConstraintLayout rootView, TextView titleText,
            ShadowLayout toLoginButton, TextView toMailButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.helpButton = helpButton;
        this.loadingView = loadingView;
        this.reSendButton = reSendButton;
        this.reSendButtonText = reSendButtonText;
        this.rootView = rootView;
        this.titleText = titleText;
        this.toLoginButton = toLoginButton;
        this.toMailButton = toMailButton;
    }

    public abstract void setWaitActiveActivity(@Nullable RegisterWaitActiveActivity WaitActiveActivity);

    @Nullable
    public RegisterWaitActiveActivity getWaitActiveActivity() {
        return waitActiveActivity;
    }

    @NonNull
    public static RegisterWaitActiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the two-argument overload below, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterWaitActiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true, root gains the inflated
        // tree as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterWaitActiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the two-argument form below, so changing the layout
        // resource means updating both.
        return (RegisterWaitActiveActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_wait_active,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RegisterWaitActiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, giving a detached view tree.
        return (RegisterWaitActiveActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_register_wait_active, null, false, bindingComponent);
    }

    public static RegisterWaitActiveActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterWaitActiveActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Uses the same layout resource as inflation, so the view must come from
        // activity_register_wait_active for the cast to hold.
        return (RegisterWaitActiveActivityBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.activity_register_wait_active);
    }
}
