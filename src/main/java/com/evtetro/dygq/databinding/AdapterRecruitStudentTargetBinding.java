/*
 * Holds typed references to the views of the adapter_recruit_student_target layout. The binding is
 * created either by inflating that layout or by attaching to a view already inflated from it.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with the same layout id, and the
 * shorter overloads just supply DataBindingUtil's default binding component.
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

public abstract class AdapterRecruitStudentTargetBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so a caller can keep this reference for as
   * long as it keeps the binding.
   */
  @NonNull
  public final TextView tvStudentTarget;

  protected AdapterRecruitStudentTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvStudentTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStudentTarget = tvStudentTarget;
  }

  @NonNull
  public static AdapterRecruitStudentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, and it is null when
    // nothing was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRecruitStudentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_recruit_student_target, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRecruitStudentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRecruitStudentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot resolve the layout root's layout attributes, so they
    // are dropped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_recruit_student_target, null, false, component);
  }

  public static AdapterRecruitStudentTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRecruitStudentTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of adapter_recruit_student_target. A view from any
    // other layout does not yield this binding type.
    return (AdapterRecruitStudentTargetBinding) ViewDataBinding.bind(component, view, R.layout.adapter_recruit_student_target);
  }
}
