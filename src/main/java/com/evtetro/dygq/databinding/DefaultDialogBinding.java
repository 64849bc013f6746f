/*
 * Binds the dialog_default layout, which has no view fields and no bindable variables, so the
 * class only inflates that layout or attaches to a copy already inflated. Every overload passes
 * R.layout.dialog_default and fills in the default DataBindingComponent when the caller gives
 * none.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class DefaultDialogBinding extends ViewDataBinding {
  /**
   * No views are passed, so the only state is what ViewDataBinding itself keeps, including the
   * outer view returned by getRoot().
   */
  protected DefaultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; true adds the inflated
    // tree to root as well.
    return (DefaultDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_default, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DefaultDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_default, null, false, component);
  }

  public static DefaultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_default inflation; the layout id tells the library
    // which binding class to create.
    return (DefaultDialogBinding)bind(component, view, R.layout.dialog_default);
  }
}
