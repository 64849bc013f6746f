/*
 * Holds typed references to the fragment_index_video_model layout. That layout has a
 * SwipeToLoadLayout wrapping a refresh header view and a RecyclerView, plus a lazily inflated
 * error view. The static factories inflate the layout or bind to an existing root, all through
 * ViewDataBinding with one layout id. The layout has no bindable variables, so callers work
 * directly on the public fields.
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

public abstract class FragmentIndexVideoModelBinding extends ViewDataBinding {
  /**
   * The error layout sits behind a ViewStub and is not in the view tree until inflated. Check
   * isInflated before reading its root or binding.
   */
  @NonNull
  public final ViewStubProxy errorView;

  /**
   * The refresh header is typed as a plain View, so any header-specific calls need a cast.
   */
  @NonNull
  public final View refreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoad;

  protected FragmentIndexVideoModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy error, View swipeRefreshHeader, RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoad) {
    // The superclass is initialised first, then the positional arguments are copied: error becomes
    // errorView and swipeRefreshHeader becomes refreshHeader.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = error;
    this.refreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoad = swipeToLoad;
  }

  public static FragmentIndexVideoModelBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_index_video_model layout, since the binder is looked
    // up by that id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexVideoModelBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentIndexVideoModelBinding)ViewDataBinding.bind(component, view, R.layout.fragment_index_video_model);
  }

  @NonNull
  public static FragmentIndexVideoModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndexVideoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the fragment container only provides layout params, which is the
    // usual choice inside onCreateView.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndexVideoModelBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentIndexVideoModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_video_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIndexVideoModelBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the layout with no parent layout params.
    return (FragmentIndexVideoModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_video_model, null, false, component);
  }
}
