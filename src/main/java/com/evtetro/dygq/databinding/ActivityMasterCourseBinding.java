/*
 * Binds the views of the activity_master_course layout (a tab view, a top bar and a ViewPager2) to
 * named fields. It also holds one bindable variable, the hosting MasterCourseActivity, whose
 * setter a generated subclass implements. Static factories either bind an existing view or inflate
 * the layout. Each plain factory passes DataBindingUtil's default binding component to a
 * deprecated variant that takes the component as Object. That variant calls ViewDataBinding.bind
 * or inflateInternal with this layout id and casts the result to this type.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterCourseActivity;
import com.evtetro.dygq.ui.self.MasterCourseTabView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class ActivityMasterCourseBinding extends ViewDataBinding {
  @NonNull
  public final MasterCourseTabView tabView;

  @NonNull
  public final SimpleTopbar topbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Returned unchanged by getActivity and null until assigned; the abstract setActivity is the
   * public way to set it.
   */
  @Bindable
  protected MasterCourseActivity activity;

  /**
   * The parameters carry the layout's view ids and are stored under different field names:
   * bnbMasterCourse becomes tabView, toolbar becomes topbar and vpMasterCourse becomes viewPager.
   */
  protected ActivityMasterCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MasterCourseTabView bnbMasterCourse, SimpleTopbar toolbar, ViewPager2 vpMasterCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabView = bnbMasterCourse;
    this.topbar = toolbar;
    this.viewPager = vpMasterCourse;
  }

  public abstract void setActivity(@Nullable MasterCourseActivity activity);

  @Nullable
  public MasterCourseActivity getActivity() {
    return activity;
  }

  public static ActivityMasterCourseBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMasterCourseBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMasterCourseBinding)bind(component, view, R.layout.activity_master_course);
  }

  @NonNull
  public static ActivityMasterCourseBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with a null root nothing is
   * attached.
   */
  @NonNull
  public static ActivityMasterCourseBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterCourseBinding inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent yet.
    return (ActivityMasterCourseBinding)inflateInternal(inflater, R.layout.activity_master_course, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMasterCourseBinding inflateViewAttachedComponent(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object component) {
    return (ActivityMasterCourseBinding)inflateInternal(inflater, R.layout.activity_master_course, root, attachToRoot, component);
  }
}
