/*
 * Declares the abstract binding for the login-id screen: one final reference per view of
 * R.layout.activity_login_id_bind, a bindable activity variable, and static factories that either
 * inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to a deprecated overload,
 * which asks ViewDataBinding for the binding and casts it to this type. The protected constructor
 * stores the views it is given, and writing the activity is left to the abstract setActivity.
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
import com.evtetro.dygq.activity.LoginIdBindActivity;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

public abstract class LoginIdBindActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearIdButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final LoginLoadingView loadingView;

  @NonNull
  public final ShadowLayout loginIdLayout;

  @NonNull
  public final ShadowLayout nextButton;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so that a subclass's setActivity can write it; getActivity reads it back and returns
   * null until something assigns it.
   */
  @Bindable
  protected LoginIdBindActivity activity;

  /**
   * Stores views that the caller has already located; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected LoginIdBindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView clearIdButton, TextView descriptionText, EditText idInput,
      ImageView idIcon, TextView idLabel, LoginLoadingView loadingView, ShadowLayout loginIdLayout,
      ShadowLayout nextButton, TextView nextButtonText, ConstraintLayout rootLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearIdButton = clearIdButton;
    this.descriptionText = descriptionText;
    this.idInput = idInput;
    this.idIcon = idIcon;
    this.idLabel = idLabel;
    this.loadingView = loadingView;
    this.loginIdLayout = loginIdLayout;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the subclass decides how a new activity is stored and which rebind it triggers.
   */
  public abstract void setActivity(@Nullable LoginIdBindActivity activity);

  @Nullable
  public LoginIdBindActivity getActivity() {
    return activity;
  }

  @NonNull
  public static LoginIdBindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component: the root is not added to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginIdBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater; with attachToRoot true the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginIdBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // activity_login_id_bind.
    return (LoginIdBindActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_id_bind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginIdBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root view detached.
    return (LoginIdBindActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_id_bind, null, false, component);
  }

  public static LoginIdBindActivityBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_login_id_bind, or the lookup will not
    // yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginIdBindActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginIdBindActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_login_id_bind);
  }
}
