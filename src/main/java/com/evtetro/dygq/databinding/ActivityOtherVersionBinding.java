/*
 * Exposes the activity_other_version layout through final fields: a nested binding for an included
 * swipe layout, a SimpleTopbar and three TextViews. It declares no bindable variables, so it has
 * no setters or getters. The static methods only inflate the layout or bind an existing root view.
 * They all go through ViewDataBinding, using the default component unless one is passed.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class ActivityOtherVersionBinding extends ViewDataBinding {
  /**
   * Holds a binding object for a nested layout rather than a view; that binding's own fields give
   * access to the views inside.
   */
  @NonNull
  public final LayoutSwipRecyclerBinding swipeLayout;

  @NonNull
  public final SimpleTopbar topbar;

  @NonNull
  public final TextView tvVersionHolder;

  @NonNull
  public final TextView tvVersionNum;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * The parameter named swipe is stored in swipeLayout. The three TextView arguments are
   * positional and must come in the order tvVersionHolder, tvVersionNum, tvVersionTitle.
   */
  protected ActivityOtherVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSwipRecyclerBinding swipe, SimpleTopbar topbar, TextView tvVersionHolder,
      TextView tvVersionNum, TextView tvVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipe;
    this.topbar = topbar;
    this.tvVersionHolder = tvVersionHolder;
    this.tvVersionNum = tvVersionNum;
    this.tvVersionTitle = tvVersionTitle;
  }

  @NonNull
  public static ActivityOtherVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_version, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOtherVersionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attaching, so the one-argument inflate returns a root with no parent
    // that the caller must place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_version, null, false, component);
  }

  public static ActivityOtherVersionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherVersionBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOtherVersionBinding)ViewDataBinding.bind(component, view, R.layout.activity_other_version);
  }
}
