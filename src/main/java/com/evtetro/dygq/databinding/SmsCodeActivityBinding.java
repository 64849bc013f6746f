/*
 * Binds the activity_sms_code layout: a back button, title and description texts, a
 * verification-code input, an error text, a help button, a loading view and the ConstraintLayout
 * that holds them. A @Bindable field keeps the SmsCodeActivity through an abstract setter and a
 * plain getter. The static inflate overloads build a new tree from the layout and the bind
 * overloads wrap an existing one. Each overload without a component forwards DataBindingUtil's
 * default component and ends in ViewDataBinding with this layout's id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SmsCodeActivity;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.evtetro.dygq.ui.VerificationCodeView;
import com.lihang.ShadowLayout;

public abstract class SmsCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * The code-entry area is a ShadowLayout container separate from codeInput, so styling the frame
   * and reading the code go through different fields.
   */
  @NonNull
  public final ShadowLayout codeAuthLayout;

  @NonNull
  public final TextView codeDescription;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final VerificationCodeView codeInput;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final LoginLoadingView loadingView;

  /**
   * This is the ConstraintLayout with this id in the layout, a field distinct from getRoot()
   * inherited from ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView smsCodeText;

  /**
   * Named activity without the m prefix; it is null until assigned and returned unchanged by
   * getActivity.
   */
  @Bindable
  protected SmsCodeActivity activity;

  /**
   * Arguments are stored in order, and five are TextViews, so swapping any two compiles but puts
   * the wrong view in a field.
   */
  protected SmsCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ShadowLayout codeAuthLayout, TextView codeDescription,
      TextView codeError, VerificationCodeView codeInput, TextView codeTitle, TextView helpButton,
      LoginLoadingView loadingView, ConstraintLayout rootView, TextView smsCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.codeAuthLayout = codeAuthLayout;
    this.codeDescription = codeDescription;
    this.codeError = codeError;
    this.codeInput = codeInput;
    this.codeTitle = codeTitle;
    this.helpButton = helpButton;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.smsCodeText = smsCodeText;
  }

  /**
   * Abstract, so assigning the field and refreshing the layout falls to the implementing subclass.
   */
  public abstract void setActivity(@Nullable SmsCodeActivity activity);

  @Nullable
  public SmsCodeActivity getActivity() {
    return activity;
  }

  @NonNull
  public static SmsCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmsCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, LayoutInflater applies the parent's layout params to
    // the root without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is activity_sms_code, with the words in the opposite order from the class
    // name. It must match the overload below and bind.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sms_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmsCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sms_code, null, false, component);
  }

  public static SmsCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_sms_code.
    return (SmsCodeActivityBinding)bind(component, view, R.layout.activity_sms_code);
  }
}
