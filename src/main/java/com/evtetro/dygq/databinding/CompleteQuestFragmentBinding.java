/*
 * Exposes the views of the fragment_complete_quest layout as typed fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * on to the overloads that take one. Those overloads then call into ViewDataBinding with the
 * layout id. No bindable variables are declared, so the binding hands out views only.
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

public abstract class CompleteQuestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final ViewStubProxy emptyView;

  @NonNull
  public final RecyclerView questList;

  /**
   * Arguments arrive in a fixed order and are renamed here: nocontent becomes emptyView and
   * rvMineQuest becomes questList, so code reading the fields uses the new names.
   */
  protected CompleteQuestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainView, ViewStubProxy nocontent, RecyclerView rvMineQuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.emptyView = nocontent;
    this.questList = rvMineQuest;
  }

  @NonNull
  public static CompleteQuestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null root and false, so the returned
    // root view is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompleteQuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteQuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CompleteQuestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complete_quest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompleteQuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CompleteQuestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complete_quest, null, false, component);
  }

  public static CompleteQuestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteQuestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here, and the cast assumes the view belongs to
    // fragment_complete_quest.
    return (CompleteQuestFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_complete_quest);
  }
}
