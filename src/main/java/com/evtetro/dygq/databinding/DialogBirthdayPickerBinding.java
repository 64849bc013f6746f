/*
 * Wraps the dialog_birthday_picker layout: a DateTimePickerView from the top.defaults.view library
 * and two TextViews stored as pickerCancel and pickerConfirm. It has no bindable variables. The
 * static factories inflate the layout or bind an existing root through ViewDataBinding with this
 * layout id, and the constructor stores each view once in a final field.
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

import top.defaults.view.DateTimePickerView;

public abstract class DialogBirthdayPickerBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePickerView birthdayPicker;

  @NonNull
  public final TextView pickerCancel;

  @NonNull
  public final TextView pickerConfirm;

  /**
   * The cancel and confirm arguments are both positional TextViews, so swapping them compiles but
   * reverses which field holds which view. The tv prefixes are dropped in the field names.
   */
  protected DialogBirthdayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimePickerView birthdayPicker, TextView tvPickerCancel, TextView tvPickerConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayPicker = birthdayPicker;
    this.pickerCancel = tvPickerCancel;
    this.pickerConfirm = tvPickerConfirm;
  }

  @NonNull
  public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a root end here, passing the layout id so the matching binding
    // is built.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_birthday_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBirthdayPickerBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_birthday_picker, null, false, component);
  }

  public static DialogBirthdayPickerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBirthdayPickerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of dialog_birthday_picker for the cast to hold.
    return (DialogBirthdayPickerBinding)ViewDataBinding.bind(component, view, R.layout.dialog_birthday_picker);
  }
}
