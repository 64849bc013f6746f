/*
 * Exposes the views of the dialog_index_navigation layout as typed final fields: a close button,
 * two RecyclerViews, a title, a SmartRefreshLayout and a top bar. There are no bindable variables,
 * so beyond the library's own work the binding only hands out views. Create it with inflate when
 * building the dialog's content, or with bind when the view tree already exists.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogIndexNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final RecyclerView personView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Assignment is positional; each view argument must arrive in the declared order, or fields of
   * the same type, such as menuList and personView, would silently swap.
   */
  protected DialogIndexNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView menuList, TextView personTitle, RecyclerView personView,
      SmartRefreshLayout refreshLayout, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.menuList = menuList;
    this.personTitle = personTitle;
    this.personView = personView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static DialogIndexNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is returned detached and the caller
    // places it, for example as dialog content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIndexNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndexNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads funnel into inflateInternal with this layout id; only root and
    // attachToRoot differ between them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_index_navigation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogIndexNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_index_navigation, null, false, component);
  }

  public static DialogIndexNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIndexNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a dialog_index_navigation inflation.
    return (DialogIndexNavigationBinding) ViewDataBinding.bind(component, view, R.layout.dialog_index_navigation);
  }
}
