/*
 * Binds the master course TV index fragment layout: title, column, class count and study count
 * texts, RecyclerViews for classes and teachers, and an empty layout for the class list. Three
 * bindable variables, the Integer classIndex and studyIndex and the MasterCourseTvIndexFragment,
 * are set through abstract setters a subclass implements and read through getters that return the
 * stored field. Instances come from inflate or from bind on an existing view.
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
import com.evtetro.dygq.fragment.master.MasterCourseTvIndexFragment;

public abstract class FragmentMasterCourseTvIndexBinding extends ViewDataBinding {

  @NonNull
  public final TextView classCountText;

  @NonNull
  public final LinearLayout classEmptyLayout;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final TextView columnText;

  @NonNull
  public final TextView studyCountText;

  @NonNull
  public final RecyclerView teacherList;

  @NonNull
  public final TextView titleText;

  /**
   * Boxed Integer, null until setClassIndex runs; unboxing getClassIndex() to an int before then
   * throws NullPointerException. studyIndex below behaves the same way.
   */
  @Bindable
  protected Integer classIndex;

  @Bindable
  protected Integer studyIndex;

  /**
   * Fragment reference for layout expressions; null until setFragment is called.
   */
  @Bindable
  protected MasterCourseTvIndexFragment fragment;

  /**
   * Arguments are assigned by position; classList and teacherList are both RecyclerView and
   * classCount, column, studyCount and title are all TextView, so a swap inside either group
   * compiles but crosses the fields.
   */
  protected FragmentMasterCourseTvIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView classCount, LinearLayout classEmpty, RecyclerView classList,
      TextView column, TextView studyCount, RecyclerView teacherList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCountText = classCount;
    this.classEmptyLayout = classEmpty;
    this.classList = classList;
    this.columnText = column;
    this.studyCountText = studyCount;
    this.teacherList = teacherList;
    this.titleText = title;
  }

  public abstract void setClassIndex(@Nullable Integer classIndex);

  @Nullable
  public Integer getClassIndex() {
    return classIndex;
  }

  public abstract void setStudyIndex(@Nullable Integer studyIndex);

  @Nullable
  public Integer getStudyIndex() {
    return studyIndex;
  }

  public abstract void setFragment(@Nullable MasterCourseTvIndexFragment fragment);

  @Nullable
  public MasterCourseTvIndexFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmentMasterCourseTvIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMasterCourseTvIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag with the default component; with a parent and attachToRoot
    // false the view takes that parent's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterCourseTvIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_tv_index, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMasterCourseTvIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_tv_index, null, false, component);
  }

  public static FragmentMasterCourseTvIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMasterCourseTvIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root inflated from R.layout.fragment_master_course_tv_index for the cast to
    // hold.
    return (FragmentMasterCourseTvIndexBinding)bind(component, view, R.layout.fragment_master_course_tv_index);
  }
}
