/*
 * Wraps the adapter_region_train_target layout, whose only exposed view is the text view
 * tvTrainTarget. inflate builds a fresh tree from the layout and bind wraps one that already
 * exists. Each overload without a component forwards to the one that takes it, supplying
 * DataBindingUtil's default component.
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

public abstract class AdapterRegionTrainTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTrainTarget;

  protected AdapterRegionTrainTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTrainTarget) {
    // The first three arguments pass straight to ViewDataBinding; tvTrainTarget is then kept in a
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTrainTarget = tvTrainTarget;
  }

  @NonNull
  public static AdapterRegionTrainTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRegionTrainTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, LayoutInflater can size the root from the parent's
    // layout params without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRegionTrainTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_region_train_target, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterRegionTrainTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_region_train_target, null, false, component);
  }

  public static AdapterRegionTrainTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRegionTrainTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree built from adapter_region_train_target, the id passed
    // here.
    return (AdapterRegionTrainTargetBinding)bind(component, view, R.layout.adapter_region_train_target);
  }
}
