/*
 * Exposes the views of the activity_register_info layout as final fields, together with a bindable
 * reference to the activity that owns them. Callers obtain an instance either by inflating the
 * layout through one of the static inflate overloads or by wrapping an existing view with bind.
 * Both routes use the same layout id and fill every field once in the constructor. The activity
 * can be read directly from this class, while writing it goes through the abstract setActivity.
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
import com.evtetro.dygq.activity.RegisterInfoActivity;
import com.evtetro.dygq.ui.LoginLoadingView;
import com.lihang.ShadowLayout;

public abstract class ActivityRegisterInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearNicknameBtn;

  @NonNull
  public final ImageView clearPwd1Btn;

  @NonNull
  public final ImageView clearPwd2Btn;

  /**
   * commitBtn, name, password and repPassword are all ShadowLayouts, so only their field names
   * tell them apart.
   */
  @NonNull
  public final ShadowLayout commitBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText inNickName;

  @NonNull
  public final EditText inPassword1;

  @NonNull
  public final EditText inPassword2;

  @NonNull
  public final LoginLoadingView loading;

  @NonNull
  public final ShadowLayout name;

  @NonNull
  public final ShadowLayout password;

  @NonNull
  public final ShadowLayout repPassword;

  /**
   * A ConstraintLayout taken from the layout; the binding's own root is the separate _root
   * argument given to the constructor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @Bindable
  protected RegisterInfoActivity activity;

  /**
   * Fifteen views are passed by position: four ImageViews, four ShadowLayouts and three EditTexts
   * share types. The argument order must therefore match the field each one lands in, or inputs
   * such as inPassword1 and inPassword2 would be crossed without any error.
   */
  protected ActivityRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView clearNicknameBtn, ImageView clearPwd1Btn, ImageView clearPwd2Btn,
      ShadowLayout commitBtn, TextView description, EditText inNickName, EditText inPassword1,
      EditText inPassword2, LoginLoadingView loading, ShadowLayout name, ShadowLayout password,
      ShadowLayout repPassword, ConstraintLayout rootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clearNicknameBtn = clearNicknameBtn;
    this.clearPwd1Btn = clearPwd1Btn;
    this.clearPwd2Btn = clearPwd2Btn;
    this.commitBtn = commitBtn;
    this.description = description;
    this.inNickName = inNickName;
    this.inPassword1 = inPassword1;
    this.inPassword2 = inPassword2;
    this.loading = loading;
    this.name = name;
    this.password = password;
    this.repPassword = repPassword;
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * Abstract, so storing the value and refreshing bound expressions are done by a concrete
   * subclass.
   */
  public abstract void setActivity(@Nullable RegisterInfoActivity activity);

  @Nullable
  public RegisterInfoActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; with a null root the inflated view has no
    // parent layout parameters.
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, null, false, component);
  }

  public static ActivityRegisterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_register_info and casts the binding found for it
    // to this class.
    return (ActivityRegisterInfoBinding)bind(component, view, R.layout.activity_register_info);
  }
}
