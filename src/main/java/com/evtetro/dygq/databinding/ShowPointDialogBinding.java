/*
 * Binds the dialog_show_point layout, exposing an ImageView, icon, and a TextView, point, with no
 * bindable variables. Callers either inflate the layout or wrap a view already inflated from it.
 * Every overload ends in ViewDataBinding with R.layout.dialog_show_point and uses the default
 * DataBindingComponent when none is passed.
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

public abstract class ShowPointDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView point;

  /**
   * Both views are stored once and are final, so they always refer to this inflation's icon and
   * text.
   */
  protected ShowPointDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView point) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.point = point;
  }

  @NonNull
  public static ShowPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; true also adds the
    // inflated tree to root.
    return (ShowPointDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_point, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShowPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowPointDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_point, null, false, component);
  }

  public static ShowPointDialogBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_show_point inflation; the layout id selects the
    // binding class that is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowPointDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowPointDialogBinding)bind(component, view, R.layout.dialog_show_point);
  }
}
