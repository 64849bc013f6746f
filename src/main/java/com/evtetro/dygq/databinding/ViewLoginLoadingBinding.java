/*
 * Gives typed access to the root RelativeLayout and the title text of the view_login_loading
 * layout. There are no bindable variables, so the title is set directly on titleText. Instances
 * come from the inflate overloads or from bindView on an existing view.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class ViewLoginLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  protected ViewLoginLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootView goes to rootLayout and title goes to titleText. rootLayout is its own field,
    // distinct from the base class's getRoot() accessor.
    this.rootLayout = rootView;
    this.titleText = title;
  }

  @NonNull
  public static ViewLoginLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root given, the view is inflated detached, and the caller adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_login_loading; attachToRoot true adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_login_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_login_loading, null, false, component);
  }

  public static ViewLoginLoadingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoginLoadingBinding bindView(@NonNull View view, @Nullable Object component) {
    // Narrows bind's general result to this class.
    return (ViewLoginLoadingBinding) ViewDataBinding.bind(component, view, R.layout.view_login_loading);
  }
}
