/*
 * Exposes the RecyclerView and the two TextView controls of the dialog_train_target layout as
 * final fields, obtained either by inflating that layout or by binding an already inflated view.
 * The short factories add DataBindingUtil's default component and call deprecated overloads, which
 * use ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_train_target
 * and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class DialogTrainTargetBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Only the RecyclerView reference is kept here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvPickerCancel;

  @NonNull
  public final TextView tvPickerConfirm;

  /**
   * tvPickerCancel and tvPickerConfirm share the TextView type, so swapping these two arguments
   * would compile and make each field point at the other view.
   */
  protected DialogTrainTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView tvPickerCancel, TextView tvPickerConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.tvPickerCancel = tvPickerCancel;
    this.tvPickerConfirm = tvPickerConfirm;
  }

  @NonNull
  public static DialogTrainTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTrainTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrainTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogTrainTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_train_target, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTrainTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, leaving placement of the root view to the
    // caller.
    return (DialogTrainTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_train_target, null, false, component);
  }

  public static DialogTrainTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTrainTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding returned for the view is not a DialogTrainTargetBinding, this cast throws
    // ClassCastException.
    return (DialogTrainTargetBinding) ViewDataBinding.bind(component, view, R.layout.dialog_train_target);
  }
}
