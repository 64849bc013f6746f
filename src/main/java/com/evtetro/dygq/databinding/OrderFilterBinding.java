/*
 * Binds the dialog_order_filter layout, giving typed access to its close button, tip text and
 * list. It also holds one bindable variable that refers to the OrderFilterDialog using it.
 * Instances come from the static inflate or bind factories. The overloads without a component
 * delegate with DataBindingUtil's default component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.OrderFilterDialog;

public abstract class OrderFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tipText;

  /**
   * Null until setFilter supplies the dialog; getFilter returns it as stored.
   */
  @Bindable
  protected OrderFilterDialog mFilter;

  /**
   * close and tip are stored as closeButton and tipText. These two TextView arguments share a
   * type, so swapping them would still compile but wire the wrong views.
   */
  protected OrderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, RecyclerView list, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = close;
    this.list = list;
    this.tipText = tip;
  }

  @Nullable
  public OrderFilterDialog getFilter() {
    return mFilter;
  }

  /**
   * Abstract, so a subclass decides how a new dialog value reaches the layout expressions.
   */
  public abstract void setFilter(@Nullable OrderFilterDialog filter);

  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // view.
    return (OrderFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_filter, null, false, component);
  }

  public static OrderFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderFilterBinding)ViewDataBinding.bind(component, view, R.layout.dialog_order_filter);
  }
}
