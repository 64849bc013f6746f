/*
 * Exposes the views of fragment_today_quest as typed fields: a content FrameLayout, an empty-state
 * ViewStubProxy, and two RecyclerView sections, each with its own LinearLayout title. It declares
 * no bindable variables, so it only hands out views. Static inflate and bind factories build it.
 * The overloads that lack a component add DataBindingUtil's default component before delegating.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class TodayQuestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout myTaskTitle;

  @NonNull
  public final ViewStubProxy emptyView;

  /**
   * Filled from the rvMineQuest argument.
   */
  @NonNull
  public final RecyclerView rvTodayQuest;

  @NonNull
  public final RecyclerView rvUsualTask;

  @NonNull
  public final LinearLayout usualTaskTitle;

  /**
   * Argument names differ from field names: mainView becomes contentLayout, nocontent becomes
   * emptyView, rvMineQuest becomes rvTodayQuest and usualTaskList becomes rvUsualTask. The two
   * LinearLayouts and the two RecyclerViews each share a type, so their order must be kept.
   */
  protected TodayQuestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainView, LinearLayout myTaskTitle, ViewStubProxy nocontent,
      RecyclerView rvMineQuest, RecyclerView usualTaskList, LinearLayout usualTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = mainView;
    this.myTaskTitle = myTaskTitle;
    this.emptyView = nocontent;
    this.rvTodayQuest = rvMineQuest;
    this.rvUsualTask = usualTaskList;
    this.usualTaskTitle = usualTaskTitle;
  }

  @NonNull
  public static TodayQuestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends at the overload that inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodayQuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodayQuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodayQuestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_today_quest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodayQuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TodayQuestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_today_quest, null, false, component);
  }

  public static TodayQuestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodayQuestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view against fragment_today_quest.
    return (TodayQuestFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_today_quest);
  }
}
