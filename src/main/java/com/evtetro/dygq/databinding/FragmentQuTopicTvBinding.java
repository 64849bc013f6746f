/*
 * Holds the views of the fragment_qu_topic_tv layout: a count TextView, an empty-state
 * RelativeLayout and a RecyclerView for topics. There are no bindable variables, so any content is
 * pushed in through these fields. Static factories inflate the layout or bind an existing view,
 * defaulting the component through DataBindingUtil.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class FragmentQuTopicTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  /**
   * Kept separate from topicList so the empty state and the list can be shown or hidden
   * independently. Nothing in this class chooses between them.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView topicList;

  /**
   * The three views are of different types, so mixing up their order is caught at compile time.
   * _localFieldCount goes to the base class.
   */
  protected FragmentQuTopicTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, RelativeLayout emptyView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = count;
    this.emptyLayout = emptyView;
    this.topicList = list;
  }

  @NonNull
  public static FragmentQuTopicTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the container with attachToRoot false gives the root view proper layout params while
   * leaving attachment to the caller.
   */
  @NonNull
  public static FragmentQuTopicTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuTopicTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qu_topic_tv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuTopicTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qu_topic_tv, null, false, component);
  }

  public static FragmentQuTopicTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_qu_topic_tv, because the layout id handed to
   * ViewDataBinding.bind fixes which binding type is returned before the cast.
   */
  @Deprecated
  public static FragmentQuTopicTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuTopicTvBinding)ViewDataBinding.bind(component, view, R.layout.fragment_qu_topic_tv);
  }
}
