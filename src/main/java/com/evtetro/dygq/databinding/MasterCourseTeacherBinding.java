/*
 * Declares the binding type for the master course teacher screen layout. It holds the layout's
 * recycler view, refresh layout and top bar, plus a bindable activity variable whose setter a
 * concrete subclass supplies. The static bind and inflate methods all resolve to the same layout
 * resource, either wrapping an existing view tree or inflating a new one. They use the default
 * binding component unless one is passed.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterCourseTeacherActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MasterCourseTeacherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTopbar toolbar;

  /**
   * Bindable, and null until a subclass's setActivity stores a value; getActivity returns it
   * unchanged.
   */
  @Bindable
  protected MasterCourseTeacherActivity activity;

  protected MasterCourseTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SimpleTopbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable MasterCourseTeacherActivity activity);

  @Nullable
  public MasterCourseTeacherActivity getActivity() {
    return activity;
  }

  public static MasterCourseTeacherBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component; the cast in bindWithComponent
    // throws ClassCastException if the base bind returns another binding type.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MasterCourseTeacherBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (MasterCourseTeacherBinding)bind(component, view, R.layout.activity_master_course_teacher);
  }

  @NonNull
  public static MasterCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MasterCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MasterCourseTeacherBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MasterCourseTeacherBinding)inflateInternal(inflater, R.layout.activity_master_course_teacher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MasterCourseTeacherBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached and without parent
    // layout parameters.
    return (MasterCourseTeacherBinding)inflateInternal(inflater, R.layout.activity_master_course_teacher, null, false, component);
  }
}
