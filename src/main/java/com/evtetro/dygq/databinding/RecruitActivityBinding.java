/*
 * Binds the activity_recruit layout, exposing only its SimpleTopbar as a field and one @Bindable
 * variable holding the RecruitActivity. The setter is abstract and the getter returns the stored
 * field. inflate creates a new tree from the layout and bind wraps an existing one, both
 * forwarding DataBindingUtil's default component when none is given.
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

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecruitActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class RecruitActivityBinding extends ViewDataBinding {
  @NonNull
  public final SimpleTopbar topbar;

  /**
   * Unlike the m-prefixed variables in the other bindings, this field is named activity. It is
   * null until assigned, and getActivity returns it as stored.
   */
  @Bindable
  protected RecruitActivity activity;

  protected RecruitActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleTopbar topbar) {
    // The first three arguments pass unchanged to ViewDataBinding, and the topbar is then fixed in
    // a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
  }

  /**
   * Abstract, so writing the field and updating the views falls to the implementing subclass.
   */
  public abstract void setActivity(@Nullable RecruitActivity activity);

  @Nullable
  public RecruitActivity getActivity() {
    return activity;
  }

  @NonNull
  public static RecruitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecruitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecruitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is activity_recruit, with the words in the opposite order from the class name,
    // so look up the XML by that id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recruit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecruitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recruit, null, false, component);
  }

  public static RecruitActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecruitActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree built from activity_recruit.
    return (RecruitActivityBinding)bind(component, view, R.layout.activity_recruit);
  }
}
