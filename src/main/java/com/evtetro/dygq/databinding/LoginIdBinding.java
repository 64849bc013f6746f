/*
 * Binds the activity_login_id layout. It holds a final reference to each view that carries an id,
 * plus a bindable LoginIdActivity variable. Static factories either inflate the layout or attach
 * to a view tree that is already inflated. Each overload that lacks a component fills in
 * DataBindingUtil's default component and hands off to a fuller overload: inflate calls end in
 * inflateInternal and bind calls end in ViewDataBinding.bind. A concrete subclass finds the views,
 * passes them to the constructor and implements setActivity.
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
import com.evtetro.dygq.activity.LoginIdActivity;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

public abstract class LoginIdBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected LoginIdActivity mActivity;

    // views
    @NonNull
    public final View mAgreementView;
    @NonNull
    public final ImageView mBackButton;
    @NonNull
    public final ImageView mClearView;
    @NonNull
    public final TextView mDescription;
    @NonNull
    public final EditText mIdInput;
    @NonNull
    public final ImageView mIdIcon;
    @NonNull
    public final TextView mIdLabel;
    @NonNull
    public final LoginLoadingView mLoadingView;
    @NonNull
    public final ShadowLayout mLoginIdLayout;
    @NonNull
    public final TextView mMinorProtocolText;
    @NonNull
    public final ShadowLayout mNextButton;
    @NonNull
    public final TextView mPrivacyText;
    @NonNull
    public final TextView mProtocolText;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final TextView mTypeButton;


    /**
     * The subclass passes the located views in this fixed order, and each one is stored by
     * position, so reordering the parameters would wire views to the wrong fields.
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    protected LoginIdBinding(Object _bindingComponent, View _root, int _localFieldCount, View aggreView, ImageView back, ImageView clearIdBtn, TextView description, EditText inId, ImageView inIdIcon, TextView inIdLabel, LoginLoadingView loading, ShadowLayout loginId, TextView minorProtocol, ShadowLayout nextBtn, TextView privacy, TextView protocol, ConstraintLayout rootView, TextView title, TextView typeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        mAgreementView = aggreView;
        mBackButton = back;
        mClearView = clearIdBtn;
        mDescription = description;
        mIdInput = inId;
        mIdIcon = inIdIcon;
        mIdLabel = inIdLabel;
        mLoadingView = loading;
        mLoginIdLayout = loginId;
        mMinorProtocolText = minorProtocol;
        mNextButton = nextBtn;
        mPrivacyText = privacy;
        mProtocolText = protocol;
        mRootLayout = rootView;
        mTitleText = title;
        mTypeButton = typeBtn;
    }

    /**
     * Abstract: the concrete binding decides how the value is stored and which views it refreshes.
     */
    public abstract void setActivity(@Nullable LoginIdActivity activity);
    @Nullable
    public LoginIdActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static LoginIdBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload to inflate(inflater, null, false, component), so
        // the view is created without a parent and is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so every inflate overload produces the activity_login_id
        // hierarchy; inflateInternal returns a binding typed for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_id, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LoginIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    public static LoginIdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginIdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding to build for the given view; the
        // generic result is cast to this type.
        return (LoginIdBinding)bind(bindingComponent, view, R.layout.activity_login_id);
    }
}
