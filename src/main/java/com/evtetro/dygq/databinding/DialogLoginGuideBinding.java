/*
 * Gives typed access to the four views of the dialog_login_guide layout, a close ImageView and
 * three TextView fields, through final fields set in the constructor. The static inflate and bind
 * overloads obtain the binding through ViewDataBinding with R.layout.dialog_login_guide; the
 * shorter forms first supply DataBindingUtil's default component and then call the deprecated
 * forms that take it explicitly.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class DialogLoginGuideBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnToLogin;

  @NonNull
  public final TextView descr;

  @NonNull
  public final TextView title;

  /**
   * btnToLogin, descr and title are all TextView, so their order in this parameter list is the
   * only thing that decides which view each field gets.
   */
  protected DialogLoginGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnToLogin, TextView descr, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnToLogin = btnToLogin;
    this.descr = descr;
    this.title = title;
  }

  @NonNull
  public static DialogLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLoginGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view stands alone until
    // the caller adds it somewhere.
    return (DialogLoginGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_guide, null, false, component);
  }

  public static DialogLoginGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding returned for the view is not a DialogLoginGuideBinding, this cast throws
    // ClassCastException.
    return (DialogLoginGuideBinding) ViewDataBinding.bind(component, view, R.layout.dialog_login_guide);
  }
}
