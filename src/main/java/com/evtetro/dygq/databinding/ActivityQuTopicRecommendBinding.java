/*
 * Binds the activity_qu_topic_recommend layout to typed references for a count text, a
 * RecyclerView, a SmartRefreshLayout and a SimpleTopbar, plus one bindable
 * QuTopicRecommendActivity variable. Instances come from the inflate overloads, which inflate by
 * layout id through the AndroidX data binding base class, or from bind, which wraps a view that is
 * already inflated. The activity is read through getActivity. It is changed through the abstract
 * setActivity, which a concrete subclass must implement.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicRecommendActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQuTopicRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTopbar topBar;

  /**
   * Direct assignment to this protected field bypasses setActivity, so any change notification
   * that setter performs is skipped.
   */
  @Bindable
  protected QuTopicRecommendActivity mActivity;

  protected ActivityQuTopicRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, RecyclerView list, SmartRefreshLayout refreshLayout, SimpleTopbar topBar) {
    // _localFieldCount tells the base class how many observable local fields to track; the view
    // fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Nullable
  public QuTopicRecommendActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable QuTopicRecommendActivity activity);

  @NonNull
  public static ActivityQuTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide component from DataBindingUtil.getDefaultComponent, which is null
    // unless one was registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true the inflated view is also added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qu_topic_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuTopicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and the view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qu_topic_recommend, null, false, component);
  }

  public static ActivityQuTopicRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuTopicRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_qu_topic_recommend layout inflated through data
    // binding; the base result is cast to this type.
    return (ActivityQuTopicRecommendBinding)bind(component, view, R.layout.activity_qu_topic_recommend);
  }
}
