/*
 * Binds the adapter_organ_publish_city layout, which exposes a single TextView, tvCityName, and
 * declares no bindable variables. Callers inflate the layout or bind a view already inflated from
 * it through the static factories. Each factory ends in ViewDataBinding with
 * R.layout.adapter_organ_publish_city, and the default DataBindingComponent is used when none is
 * given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class OrganPublishCityBinding extends ViewDataBinding {
  /**
   * Final and set once, so a binding that is reused for another row keeps writing to the same
   * TextView of its own inflated layout.
   */
  @NonNull
  public final TextView tvCityName;

  protected OrganPublishCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCityName = tvCityName;
  }

  @NonNull
  public static OrganPublishCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganPublishCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganPublishCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, no parent supplies layout parameters to the inflated view; with a root but
    // attachToRoot false, those parameters apply and the view stays unattached.
    return (OrganPublishCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_organ_publish_city, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrganPublishCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OrganPublishCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_organ_publish_city, null, false, component);
  }

  public static OrganPublishCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganPublishCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from adapter_organ_publish_city instead of inflating a
    // new one.
    return (OrganPublishCityBinding)bind(component, view, R.layout.adapter_organ_publish_city);
  }
}
