/*
 * Exposes the views of the layout_swip_list layout: a SwipeToLoadLayout, its refresh header and
 * load-more footer, and the ListView they wrap, stored as swipeTarget. There are no bindable
 * variables, so the class serves only as a typed view holder. The static inflate and bind
 * factories create it from R.layout.layout_swip_list.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtetro.dygq.R;

public abstract class LayoutSwipListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Typed only as View, so a caller that needs the concrete header or footer type must cast it.
   */
  @NonNull
  public final View swipeLoadMoreFooter;

  @NonNull
  public final View swipeRefreshHeader;

  @NonNull
  public final ListView swipeTarget;

  protected LayoutSwipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeToLoadLayout swipToLoad, View swipeLoadMoreFooter, View swipeRefreshHeader,
      ListView swipeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter swipToLoad is stored under the field name swipeToLoadLayout.
    this.swipeToLoadLayout = swipToLoad;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @NonNull
  public static LayoutSwipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null root and attachToRoot false, so nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_swip_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSwipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_swip_list, null, false, component);
  }

  public static LayoutSwipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_swip_list layout.
    return (LayoutSwipListBinding)ViewDataBinding.bind(component, view, R.layout.layout_swip_list);
  }
}
