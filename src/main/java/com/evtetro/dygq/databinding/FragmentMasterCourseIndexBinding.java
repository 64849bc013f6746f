/*
 * Binds the fragment_master_course_index layout used with MasterCourseIndexFragment. The layout
 * holds an XBanner, course and teacher RecyclerViews each with its own LinearLayout, separate
 * has-data and no-data LinearLayouts, and a SmartRefreshLayout. A bindable fragment variable lets
 * layout expressions reach the fragment; its setter is abstract and its getter returns the stored
 * field. Static factories inflate or bind the layout, filling in DataBindingUtil's default
 * component when none is passed.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.master.MasterCourseIndexFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public abstract class FragmentMasterCourseIndexBinding extends ViewDataBinding {
  @NonNull
  public final XBanner bannerView;

  /**
   * hasDataLayout and noDataLayout are independent containers. Nothing in this class switches
   * between them, so whoever holds the binding decides which one is visible.
   */
  @NonNull
  public final LinearLayout hasDataLayout;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final RecyclerView teacherList;

  @Bindable
  protected MasterCourseIndexFragment fragment;

  /**
   * Receives the eight views by position. The four LinearLayouts are adjacent and of one type, so
   * reordering them compiles but swaps, for example, the course and teacher containers.
   */
  protected FragmentMasterCourseIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XBanner bannerMasterIndex, LinearLayout hasData,
      LinearLayout llMasterIndexCourse, LinearLayout llMasterIndexTeacher, LinearLayout notData,
      SmartRefreshLayout refresh, RecyclerView rvMasterIndexCourse,
      RecyclerView rvMasterIndexTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerMasterIndex;
    this.hasDataLayout = hasData;
    this.courseLayout = llMasterIndexCourse;
    this.teacherLayout = llMasterIndexTeacher;
    this.noDataLayout = notData;
    this.refreshLayout = refresh;
    this.courseList = rvMasterIndexCourse;
    this.teacherList = rvMasterIndexTeacher;
  }

  /**
   * Abstract; a subclass supplies the body. Until it is called, layout expressions that read the
   * fragment see null.
   */
  public abstract void setFragment(@Nullable MasterCourseIndexFragment fragment);

  @Nullable
  public MasterCourseIndexFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmentMasterCourseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a fragment's view creation, pass the container and false. The fragment machinery adds the
   * returned root itself, and attaching it here too would give the view a second parent.
   */
  @NonNull
  public static FragmentMasterCourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterCourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_index, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMasterCourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_index, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_master_course_index, using the default component.
   */
  public static FragmentMasterCourseIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMasterCourseIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMasterCourseIndexBinding)ViewDataBinding.bind(component, view, R.layout.fragment_master_course_index);
  }
}
