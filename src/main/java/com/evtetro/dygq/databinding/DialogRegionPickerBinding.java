/*
 * Holds typed references to the dialog_region_picker layout: three WheelView columns side by side
 * in a LinearLayout, plus cancel and confirm text views. The static factories inflate the layout
 * or bind to an existing root, and each passes the same layout id to ViewDataBinding. The layout
 * declares no bindable variables, so everything is driven through the public view fields.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.evtetro.dygq.R;

public abstract class DialogRegionPickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView firstWheel;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final WheelView thirdWheel;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The wheel arguments map by position: options1 fills firstWheel, options2 fills secondWheel and
   * options3 fills thirdWheel. optionspicker fills pickerLayout, and tvPickerCancel and
   * tvPickerConfirm fill the two buttons. Because the three wheels share a type, swapping them
   * would still compile but would mix up the columns.
   */
  protected DialogRegionPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView options1, WheelView options2, WheelView options3, LinearLayout optionspicker,
      TextView tvPickerCancel, TextView tvPickerConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstWheel = options1;
    this.secondWheel = options2;
    this.thirdWheel = options3;
    this.pickerLayout = optionspicker;
    this.cancelButton = tvPickerCancel;
    this.confirmButton = tvPickerConfirm;
  }

  public static DialogRegionPickerBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_region_picker layout, because the binder is resolved
    // by that layout id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRegionPickerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogRegionPickerBinding)ViewDataBinding.bind(component, view, R.layout.dialog_region_picker);
  }

  @NonNull
  public static DialogRegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated picker is added to root or only takes its layout
    // params.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRegionPickerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRegionPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_region_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRegionPickerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root, which the caller must place into a dialog or
    // container itself.
    return (DialogRegionPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_region_picker, null, false, component);
  }
}
