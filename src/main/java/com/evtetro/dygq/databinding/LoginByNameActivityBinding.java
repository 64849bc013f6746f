/*
 * Gives typed access to the views of the activity_login_name layout, including name and password
 * inputs with clear buttons, a login button and a loading view, plus one bindable
 * LoginByNameActivity variable. Views reach the final fields only through the protected
 * constructor, which a concrete subclass calls with views it has already located. That subclass
 * must also implement setLoginActivity, and getLoginActivity returns whatever it stores. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource. The bind
 * overloads attach to a view that is already inflated. The shorter forms of both fill in
 * DataBindingUtil's default component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginByNameActivity;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

public abstract class LoginByNameActivityBinding extends ViewDataBinding {

    @Bindable
    protected LoginByNameActivity loginActivity;
    // views
    @NonNull
    public final View agreementView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearNameButton;
    @NonNull
    public final ImageView clearPasswordButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LoginLoadingView loadingView;
    @NonNull
    public final ShadowLayout loginButton;
    @NonNull
    public final TextView minorProtocolText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ShadowLayout nameLayout;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ShadowLayout passwordLayout;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView switchLoginText;
    @NonNull
    public final TextView titleText;

    /**
     * Stores each supplied view in the final field of the same name, so the views cannot be
     * reassigned after construction; localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected LoginByNameActivityBinding(Object bindingComponent, View root, int localFieldCount, View agreementView,
            ImageView backButton, ImageView clearNameButton, ImageView clearPasswordButton, TextView descriptionText,
            LoginLoadingView loadingView, ShadowLayout loginButton, TextView minorProtocolText, EditText nameInput,
            ShadowLayout nameLayout, EditText passwordInput, ShadowLayout passwordLayout, TextView privacyText,
            TextView protocolText, ConstraintLayout rootView, TextView switchLoginText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.agreementView = agreementView;
        this.backButton = backButton;
        this.clearNameButton = clearNameButton;
        this.clearPasswordButton = clearPasswordButton;
        this.descriptionText = descriptionText;
        this.loadingView = loadingView;
        this.loginButton = loginButton;
        this.minorProtocolText = minorProtocolText;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.privacyText = privacyText;
        this.protocolText = protocolText;
        this.rootView = rootView;
        this.switchLoginText = switchLoginText;
        this.titleText = titleText;
    }

    /**
     * Declared without a body, so a concrete subclass must implement it; getLoginActivity only
     * sees what that implementation leaves in loginActivity.
     */
    public abstract void setLoginActivity(@Nullable LoginByNameActivity LoginActivity);

    @Nullable
    public LoginByNameActivity getLoginActivity() {
        return loginActivity;
    }

    @NonNull
    public static LoginByNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing only an inflater gives a detached view tree, because the overload called here
        // passes a null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root as a child; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginByNameActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on activity_login_name producing a binding of this type; the
        // two-argument overload below must use the same resource.
        return (LoginByNameActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_name, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LoginByNameActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LoginByNameActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_name, null,
                false, bindingComponent);
    }

    public static LoginByNameActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginByNameActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Returns the binding for an existing view, tied to activity_login_name, instead of
        // inflating a new tree.
        return (LoginByNameActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login_name);
    }
}
