/*
 * Holds typed references to the views of the fragment_my_order layout and one bindable
 * MyOrderFragment variable. The views are two filter LinearLayouts, a count TextView, two
 * RecyclerViews and a SmartRefreshLayout. Callers get an instance from the static inflate or bind
 * factories, which all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_my_order. A concrete subclass supplies the views to the constructor and
 * implements setFragment.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.order.MyOrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearFilterLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stored through the subclass's setFragment; getFragment returns whatever was last stored, which
   * is null before any call.
   */
  @Bindable
  protected MyOrderFragment mFragment;

  protected FragmentMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearFilterLayout, TextView count, LinearLayout filterLayout,
      RecyclerView filterList, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearFilterLayout = clearFilterLayout;
    this.count = count;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public MyOrderFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract, so the concrete binding decides how a new fragment is stored and when the views are
   * rebound.
   */
  public abstract void setFragment(@Nullable MyOrderFragment fragment);

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes a null root and attachToRoot false, so
    // the layout's root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. A non-null root with attachToRoot true adds the inflated
    // tree to root, as LayoutInflater.inflate does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_order, null, false, component);
  }

  public static FragmentMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_my_order layout, so that the binding
    // found or created for it is of this type.
    return (FragmentMyOrderBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_order);
  }
}
