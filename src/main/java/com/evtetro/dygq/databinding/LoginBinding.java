/*
 * Holds final references to each view of the login screen layout, plus the one binding variable,
 * the login activity. The static inflate overloads all end in inflateInternal with
 * R.layout.activity_login_v1. The bind overloads wrap a view that is already inflated. Each route
 * uses DataBindingUtil's default component unless the caller passes one. A concrete subclass
 * supplies setLoginActivity and the expression logic that reads mLoginActivity.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

/**
 * Binding for the login layout; holds the {@link LoginActivityV1} used by its
 * data binding expressions.
 */
public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the binding's lifetime.
   */
  @NonNull
  public final View agreeView;

  @NonNull
  public final ImageView clearMobile;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final LoginLoadingView loadingView;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginBjhm;

  @NonNull
  public final ShadowLayout loginBjhmButton;

  @NonNull
  public final ShadowLayout loginButton;

  @NonNull
  public final TextView loginByNameButton;

  @NonNull
  public final TextView loginByPwdButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView minorProtocolText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView wayByNameIcon;

  @NonNull
  public final ImageView wayByPwdIcon;

  @NonNull
  public final ImageView wayByQqIcon;

  @NonNull
  public final ImageView wayByWbIcon;

  @NonNull
  public final ImageView wayByWxIcon;

  @NonNull
  public final ImageView wb;

  @NonNull
  public final LinearLayout wbLayout;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * Written only through the subclass's setLoginActivity, so it stays null until that setter runs.
   */
  @Bindable
  protected LoginActivityV1 mLoginActivity;

  /**
   * Views are matched by position, not by name: several parameters differ from their fields
   * (logoLogin goes to logoImage, regButton to registerButton, rootView to rootLayout, each wayByX
   * to wayByXIcon), so a subclass must pass them in exactly this order.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View agreeView, ImageView clearMobile, TextView closeButton, EditText mobileInput,
      LoginLoadingView loadingView, TextView login, TextView loginBjhm,
      ShadowLayout loginBjhmButton, ShadowLayout loginButton, TextView loginByNameButton,
      TextView loginByPwdButton, ImageView logoLogin, TextView minorProtocol, TextView privacy,
      TextView protocol, ImageView qq, LinearLayout qqLayout, TextView regButton,
      RelativeLayout rootView, ImageView wayByName, ImageView wayByPwd, ImageView wayByQq,
      ImageView wayByWb, ImageView wayByWx, ImageView wb, LinearLayout wbLayout, ImageView wx,
      LinearLayout wxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeView = agreeView;
    this.clearMobile = clearMobile;
    this.closeButton = closeButton;
    this.mobileInput = mobileInput;
    this.loadingView = loadingView;
    this.login = login;
    this.loginBjhm = loginBjhm;
    this.loginBjhmButton = loginBjhmButton;
    this.loginButton = loginButton;
    this.loginByNameButton = loginByNameButton;
    this.loginByPwdButton = loginByPwdButton;
    this.logoImage = logoLogin;
    this.minorProtocolText = minorProtocol;
    this.privacyText = privacy;
    this.protocolText = protocol;
    this.qq = qq;
    this.qqLayout = qqLayout;
    this.registerButton = regButton;
    this.rootLayout = rootView;
    this.wayByNameIcon = wayByName;
    this.wayByPwdIcon = wayByPwd;
    this.wayByQqIcon = wayByQq;
    this.wayByWbIcon = wayByWb;
    this.wayByWxIcon = wayByWx;
    this.wb = wb;
    this.wbLayout = wbLayout;
    this.wx = wx;
    this.wxLayout = wxLayout;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login_v1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters from the XML have no parent to
    // resolve against.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login_v1, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.activity_login_v1, so the view passed in is expected to come from
    // that layout; the result is cast to this type.
    return (LoginBinding)bind(component, view, R.layout.activity_login_v1);
  }

  /**
   * Returns the variable LoginActivity.
   */
  @Nullable
  public LoginActivityV1 getLoginActivity() {
    // Returns null until setLoginActivity has been called.
    return mLoginActivity;
  }

  /**
   * Sets the variable LoginActivity.
   */
  public abstract void setLoginActivity(@Nullable LoginActivityV1 loginActivity);
}
