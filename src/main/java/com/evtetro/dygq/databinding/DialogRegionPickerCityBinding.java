/*
 * Holds the views of the dialog_region_picker_city layout: a DivisionPickerView from the
 * top.defaults.view library and cancel and confirm TextViews. There are no bindable variables, so
 * nothing here feeds data into the layout, and any behaviour has to be attached through the
 * exposed fields. Static factories inflate the layout or bind to an existing view, filling in
 * DataBindingUtil's default component when none is given.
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

import top.defaults.view.DivisionPickerView;

public abstract class DialogRegionPickerCityBinding extends ViewDataBinding {
  @NonNull
  public final DivisionPickerView pickerView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * The picker comes first, then cancel, then confirm. Both text parameters are TextViews, so
   * swapping them compiles but makes cancelText the confirm view.
   */
  protected DialogRegionPickerCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DivisionPickerView locationpicker, TextView tvPickerCancel, TextView tvPickerConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerView = locationpicker;
    this.cancelText = tvPickerCancel;
    this.confirmText = tvPickerConfirm;
  }

  @NonNull
  public static DialogRegionPickerCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false the root view gets the parent's layout params and stays
   * detached. With true it is added to the parent right away.
   */
  @NonNull
  public static DialogRegionPickerCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegionPickerCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_region_picker_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRegionPickerCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_region_picker_city, null, false, component);
  }

  public static DialogRegionPickerCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The passed view must have been inflated from dialog_region_picker_city for the cast to this
   * type to hold.
   */
  @Deprecated
  public static DialogRegionPickerCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRegionPickerCityBinding)ViewDataBinding.bind(component, view, R.layout.dialog_region_picker_city);
  }
}
