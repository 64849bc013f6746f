/*
 * Holds typed access to the single TextView of the adapter_organ_publish_city_v1 layout, stored as
 * cityName. It has no bindable variables, so it has no setters or getters. The static methods
 * inflate the layout or bind an existing root. Both go through ViewDataBinding with this layout
 * id, using the default component unless one is passed.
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

public abstract class AdapterOrganPublishCityV1Binding extends ViewDataBinding {
  @NonNull
  public final TextView cityName;

  /**
   * The parameter tvCityName is stored under the shorter field name cityName.
   */
  protected AdapterOrganPublishCityV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = tvCityName;
  }

  @NonNull
  public static AdapterOrganPublishCityV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterOrganPublishCityV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given with attachToRoot false, the parent only supplies layout params for
    // the inflated view; true adds the view to the parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOrganPublishCityV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_organ_publish_city_v1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterOrganPublishCityV1Binding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_organ_publish_city_v1, null, false, component);
  }

  public static AdapterOrganPublishCityV1Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOrganPublishCityV1Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (AdapterOrganPublishCityV1Binding)ViewDataBinding.bind(component, view, R.layout.adapter_organ_publish_city_v1);
  }
}
