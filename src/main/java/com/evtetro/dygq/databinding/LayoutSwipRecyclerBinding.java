/*
 * Holds the three views of layout_swip_recycler_binding: a SwipeToLoadLayout, a refresh header and
 * a RecyclerView target. It declares no bindable variables, so it has no setters or getters beyond
 * these fields. Each inflate and bind overload reaches ViewDataBinding with this layout id, using
 * DataBindingUtil's default component unless one is given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;

public abstract class LayoutSwipRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Typed as plain View, so the caller needs a cast for any header-specific method.
   */
  @NonNull
  public final View swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  protected LayoutSwipRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeToLoadLayout swipToLoad, View swipeRefreshHeader, RecyclerView swipeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as swipeToLoadLayout, although the parameter is named swipToLoad.
    this.swipeToLoadLayout = swipToLoad;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @NonNull
  public static LayoutSwipRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, defaultComponent), which calls
    // inflateInternal with root null and attachToRoot false.
    return LayoutSwipRecyclerBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwipRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return LayoutSwipRecyclerBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwipRecyclerBinding>inflateInternal(inflater, R.layout.layout_swip_recycler_binding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSwipRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSwipRecyclerBinding>inflateInternal(inflater, R.layout.layout_swip_recycler_binding, null, false, component);
  }

  public static LayoutSwipRecyclerBinding bind(@NonNull View view) {
    return LayoutSwipRecyclerBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwipRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view that is the root of a layout_swip_recycler_binding inflation.
    return (LayoutSwipRecyclerBinding) ViewDataBinding.<LayoutSwipRecyclerBinding>bind(component, view, R.layout.layout_swip_recycler_binding);
  }
}
