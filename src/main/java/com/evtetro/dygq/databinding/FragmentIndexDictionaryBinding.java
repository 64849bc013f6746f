/*
 * Abstract binding for fragment_index_dictionary that exposes its error-view stub, refresh header,
 * RecyclerView and SwipeToLoadLayout as final fields. Every static inflate or bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;

public abstract class FragmentIndexDictionaryBinding extends ViewDataBinding {
  /**
   * Wraps a ViewStub, so the error view exists only once the stub has been inflated. Check the
   * proxy before using the inflated view.
   */
  @NonNull
  public final ViewStubProxy errorView;

  @NonNull
  public final View swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoad;

  /**
   * Views arrive already cast, and the base class receives _localFieldCount unchanged. The
   * constructor only stores each reference.
   */
  protected FragmentIndexDictionaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy errorView, View swipeRefreshHeader,
      RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoad = swipeToLoad;
  }

  @NonNull
  public static FragmentIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_dictionary, null, false, component);
  }

  @NonNull
  public static FragmentIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root as it is
    // built.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_dictionary, root, attachToRoot, component);
  }

  public static FragmentIndexDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_index_dictionary.
    return (FragmentIndexDictionaryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_index_dictionary);
  }
}
