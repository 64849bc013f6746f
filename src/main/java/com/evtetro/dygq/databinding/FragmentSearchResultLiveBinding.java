/*
 * Holds typed references to the views of fragment_search_result_live: a list with its wrapper, a
 * refresh container, an all button, a root layout, and two lazily created views for the error and
 * no-content states. It has no bindable variables. Instances come from inflate or bind, which pass
 * this layout id to ViewDataBinding.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchResultLiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView allButton;

  /**
   * Wrapped in ViewStubProxy, like noContentView: the real view exists only after the stub is
   * inflated, so code must inflate it via getViewStub before use and can test isInflated to avoid
   * a second inflation.
   */
  @NonNull
  public final ViewStubProxy errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ViewStubProxy noContentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Assignment is positional; errorView and noContentView share a type, so swapping their argument
   * order would compile and quietly exchange the error and empty states.
   */
  protected FragmentSearchResultLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allButton, ViewStubProxy errorView, RecyclerView list,
      LinearLayout listLayout, ViewStubProxy noContentView, SmartRefreshLayout refreshLayout,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allButton = allButton;
    this.errorView = errorView;
    this.list = list;
    this.listLayout = listLayout;
    this.noContentView = noContentView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentSearchResultLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_live, null, false, component);
  }

  public static FragmentSearchResultLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultLiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_search_result_live inflation.
    return (FragmentSearchResultLiveBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_result_live);
  }
}
