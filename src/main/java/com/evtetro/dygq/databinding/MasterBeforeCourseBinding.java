/*
 * Gives typed access to the activity_master_before_course screen, which holds a SimpleTopbar, a
 * SmartRefreshLayout and a RecyclerView. Callers get an instance through one of the static bind or
 * inflate methods. Each of these ends in ViewDataBinding.bind or inflateInternal with this layout
 * id, and the overloads without a component fill in DataBindingUtil's default component before
 * delegating. The three view fields are final and set once in the constructor, so they stay tied
 * to the tree they came from.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MasterBeforeCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTopbar topbar;

  /**
   * Parameters are named after the layout's view ids (list, refresh, toolbar) and are stored under
   * clearer public names. Their order must match the order in which the subclass passes them, or
   * the views would land in the wrong fields.
   */
  protected MasterBeforeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SmartRefreshLayout refresh, SimpleTopbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = list;
    this.refreshLayout = refresh;
    this.topbar = toolbar;
  }

  public static MasterBeforeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MasterBeforeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (MasterBeforeCourseBinding)ViewDataBinding.bind(component, view, R.layout.activity_master_before_course);
  }

  @NonNull
  public static MasterBeforeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MasterBeforeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated tree is added
    // to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MasterBeforeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MasterBeforeCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_before_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MasterBeforeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MasterBeforeCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_before_course, null, false, component);
  }
}
