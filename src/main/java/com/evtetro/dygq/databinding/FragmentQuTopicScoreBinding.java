/*
 * Holds typed references to the count text, the empty-state layout and the list of the
 * fragment_qu_topic_score layout, and provides bind and inflate factories for it. Each overload
 * without a component argument fills in the default binding component and delegates to the
 * deprecated form. That form hands the layout id to the data binding runtime. The class is
 * abstract, so the object returned is a concrete subclass.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class FragmentQuTopicScoreBinding extends ViewDataBinding {

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView list;

  /**
   * Each view is assigned once here and never changes. The caller must pass the views in parameter
   * order, and passing null would break the NonNull contract of the public fields.
   */
  protected FragmentQuTopicScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, RelativeLayout emptyView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.emptyView = emptyView;
    this.list = list;
  }

  public static FragmentQuTopicScoreBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuTopicScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuTopicScoreBinding) ViewDataBinding.bind(component, view, R.layout.fragment_qu_topic_score);
  }

  @NonNull
  public static FragmentQuTopicScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuTopicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuTopicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_qu_topic_score, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuTopicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false returns the root view detached from any parent, which is the
    // same result inflate(inflater) gives.
    return inflateInternal(inflater, R.layout.fragment_qu_topic_score, null, false, component);
  }
}
