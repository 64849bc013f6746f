/*
 * Gives typed access to the single TextView of the adapter_recruit_student_tag layout and declares
 * no bindable variables. The inflate overloads build the tree from that layout, and the bind
 * overloads wrap an existing one. Each routes through ViewDataBinding with DataBindingUtil's
 * default component unless one is passed.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class AdapterRecruitStudentTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStudentTag;

  /**
   * A concrete subclass passes the TextView from the inflated tree. The count of observable local
   * fields goes on to ViewDataBinding.
   */
  protected AdapterRecruitStudentTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvStudentTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStudentTag = tvStudentTag;
  }

  /**
   * Inflates with a null parent and without attaching, so no parent layout parameters apply; use
   * the three-argument form to supply the parent.
   */
  @NonNull
  public static AdapterRecruitStudentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRecruitStudentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRecruitStudentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for R.layout.adapter_recruit_student_tag; the
    // cast holds because that id maps to this type.
    return (AdapterRecruitStudentTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_recruit_student_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterRecruitStudentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterRecruitStudentTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_recruit_student_tag, null, false, component);
  }

  /**
   * Looks up the binding for a view tree inflated from adapter_recruit_student_tag using the
   * default component and casts it to this type.
   */
  public static AdapterRecruitStudentTagBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRecruitStudentTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRecruitStudentTagBinding)ViewDataBinding.bind(component, view, R.layout.adapter_recruit_student_tag);
  }
}
