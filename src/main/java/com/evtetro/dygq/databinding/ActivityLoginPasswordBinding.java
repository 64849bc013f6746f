/*
 * Holds typed references to the views of the activity_login_password layout and the
 * LoginPasswordActivity variable it binds, with static factories that either inflate that layout
 * or attach to a view already inflated from it. Each factory without a component argument forwards
 * to its deprecated twin with DataBindingUtil's default component, and those twins cast whatever
 * ViewDataBinding returns for the layout to this type. setActivity is abstract, so a concrete
 * subclass stores the activity and requests the rebind, while getActivity only reads the protected
 * field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginPasswordActivity;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

/**
 * The view fields are final and set once in the constructor, so every view reference stays fixed
 * for the binding's life; the activity is the only value that can change.
 */
public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {

    @NonNull
    public final View agreeView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView clearNameBtn;
    @NonNull
    public final ImageView clearPasswordBtn;
    @NonNull
    public final TextView description;
    @NonNull
    public final LoginLoadingView loading;
    @NonNull
    public final ShadowLayout loginBtn;
    @NonNull
    public final TextView minorProtocol;
    @NonNull
    public final EditText name;
    @NonNull
    public final ShadowLayout nameLayout;
    @NonNull
    public final EditText password;
    @NonNull
    public final ShadowLayout passwordLayout;
    @NonNull
    public final TextView privacy;
    @NonNull
    public final TextView protocol;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView switchLogin;
    @NonNull
    public final TextView title;
    @Bindable
    protected LoginPasswordActivity mActivity;

    public abstract void setActivity(@Nullable LoginPasswordActivity activity);

    /**
     * The agree view arrives as aggreView and is stored in agreeView; the component, root and
     * local field count go unchanged to ViewDataBinding.
     */
    protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, View aggreView, ImageView back, ImageView clearNameBtn, ImageView clearPasswordBtn, TextView description, LoginLoadingView loading, ShadowLayout loginBtn, TextView minorProtocol, EditText name, ShadowLayout nameLayout, EditText password, ShadowLayout passwordLayout, TextView privacy, TextView protocol, ConstraintLayout rootView, TextView switchLogin, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeView = aggreView;
        this.back = back;
        this.clearNameBtn = clearNameBtn;
        this.clearPasswordBtn = clearPasswordBtn;
        this.description = description;
        this.loading = loading;
        this.loginBtn = loginBtn;
        this.minorProtocol = minorProtocol;
        this.name = name;
        this.nameLayout = nameLayout;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.privacy = privacy;
        this.protocol = protocol;
        this.rootView = rootView;
        this.switchLogin = switchLogin;
        this.title = title;
    }

    @Nullable
    public LoginPasswordActivity getActivity() {
        return this.mActivity;
    }

    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_login_password instead of inflating a new one.
     */
    public static ActivityLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginPasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_login_password);
    }
}
