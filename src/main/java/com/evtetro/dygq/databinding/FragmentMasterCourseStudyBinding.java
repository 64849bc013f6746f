/*
 * Gives typed access to the three tab labels, three RecyclerViews, their empty-state layouts, the
 * refresh container and the ChooseTabView of the fragment_master_course_study layout. It keeps two
 * bindable variables: the owning MasterCourseStudyFragment and an Integer tab index. The tab index
 * is stored in switchTab but exposed as setTabPosition and getTabPosition, so the property name
 * callers see differs from the field name. Creation goes through inflate or bindView.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.master.MasterCourseStudyFragment;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMasterCourseStudyBinding extends ViewDataBinding {
  @Bindable
  protected MasterCourseStudyFragment fragment;

  /**
   * Backs getTabPosition. As a boxed Integer it can be null, so callers that unbox the result must
   * check first.
   */
  @Bindable
  protected Integer switchTab;

  @NonNull
  public final RecyclerView beforeClassList;

  @NonNull
  public final ChooseTabView classTabView;

  @NonNull
  public final LinearLayout hasDataLayout;

  @NonNull
  public final RecyclerView huankeList;

  @NonNull
  public final RecyclerView myCourseList;

  @NonNull
  public final LinearLayout noContentBeforeLayout;

  @NonNull
  public final LinearLayout noContentHuankeLayout;

  @NonNull
  public final LinearLayout noContentMyCourseLayout;

  @NonNull
  public final LinearLayout notDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tabBeforeClass;

  @NonNull
  public final TextView tabHuanke;

  @NonNull
  public final TextView tabMyCourse;

  protected FragmentMasterCourseStudyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView beforeClassList, ChooseTabView classTab,
      LinearLayout hasData, RecyclerView huankeList, RecyclerView myCourseList,
      LinearLayout nocontentBefore, LinearLayout nocontentHuanke,
      LinearLayout nocontentMycourse, LinearLayout notData,
      SmartRefreshLayout refresh, TextView tab00, TextView tab01,
      TextView tab02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeClassList = beforeClassList;
    this.classTabView = classTab;
    this.hasDataLayout = hasData;
    this.huankeList = huankeList;
    this.myCourseList = myCourseList;
    this.noContentBeforeLayout = nocontentBefore;
    this.noContentHuankeLayout = nocontentHuanke;
    this.noContentMyCourseLayout = nocontentMycourse;
    this.notDataLayout = notData;
    this.refreshLayout = refresh;
    // tab00, tab01 and tab02 map, in that order, to tabBeforeClass, tabHuanke and tabMyCourse,
    // which follows the order of the three lists above; the mapping is by position only.
    this.tabBeforeClass = tab00;
    this.tabHuanke = tab01;
    this.tabMyCourse = tab02;
  }

  /**
   * Abstract; for getTabPosition to report the new index, the implementation has to store it in
   * switchTab.
   */
  public abstract void setTabPosition(@Nullable Integer tabPosition);

  @Nullable
  public Integer getTabPosition() {
    // Reads switchTab directly, so it returns null until an index has been stored.
    return switchTab;
  }

  /**
   * Abstract setter for the bindable fragment field, which getFragment reads back.
   */
  public abstract void setFragment(@Nullable MasterCourseStudyFragment fragment);

  @Nullable
  public MasterCourseStudyFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmentMasterCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMasterCourseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMasterCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_master_course_study. With attachToRoot true the view is added to
    // root; with false it stays detached and only takes root's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_study, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMasterCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_study, null, false, component);
  }

  public static FragmentMasterCourseStudyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMasterCourseStudyBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows bind's general result to this class.
    return (FragmentMasterCourseStudyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_master_course_study);
  }
}
