/*
 * Binds the fragment_completed_quest layout: a FrameLayout container, a stub proxy for an
 * empty-state view and a RecyclerView. The static inflate overloads create the hierarchy from the
 * layout id, and bind wraps one that already exists. No bindable variables are declared, so the
 * fields are all a caller gets.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class FragmentCompletedQuestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * A ViewStubProxy; the empty-state view it stands for exists only once the stub has been
   * inflated, so callers must check that before using it.
   */
  @NonNull
  public final ViewStubProxy noContent;

  @NonNull
  public final RecyclerView rvCompletedQuest;

  /**
   * Parameter names differ from the fields they fill: mainView is stored as contentLayout,
   * nocontent as noContent and rvMineQuest as rvCompletedQuest.
   */
  protected FragmentCompletedQuestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mainView, ViewStubProxy nocontent, RecyclerView rvMineQuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = mainView;
    this.noContent = nocontent;
    this.rvCompletedQuest = rvMineQuest;
  }

  @NonNull
  public static FragmentCompletedQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompletedQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment's container, pass it as root with attachToRoot false, so layout parameters
    // are applied while attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompletedQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads arrive here or at the null-parent variant below, with the same layout
    // id.
    return ViewDataBinding.<FragmentCompletedQuestBinding>inflateInternal(inflater, R.layout.fragment_completed_quest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCompletedQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompletedQuestBinding>inflateInternal(inflater, R.layout.fragment_completed_quest, null, false, component);
  }

  public static FragmentCompletedQuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompletedQuestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view from fragment_completed_quest to this class.
    return (FragmentCompletedQuestBinding)bind(component, view, R.layout.fragment_completed_quest);
  }
}
