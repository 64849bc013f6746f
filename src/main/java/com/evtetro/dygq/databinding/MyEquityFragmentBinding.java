/*
 * Holds typed references to the views of fragment_my_equity, among them a filter list, two further
 * lists and a SmartRefreshLayout. It also holds one bindable variable pointing at the owning
 * MyEquityFragment. Static inflate and bind factories build an instance either by inflating the
 * layout or by attaching to an already inflated view. The shorter overloads fill in
 * DataBindingUtil's default component and delegate. The fragment variable is read through
 * getFragment and written through the abstract setFragment, which a subclass implements.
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
import com.evtetro.dygq.fragment.order.MyEquityFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyEquityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearFilterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView expiredTitle;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bindable variable that layout expressions can read; it stays null until a fragment is set.
   */
  @Bindable
  protected MyEquityFragment mFragment;

  /**
   * Parameters are positional: count is stored as countText, list1 as listFirst and list2 as
   * listSecond. The RecyclerView arguments share a type, so they must keep their order or the
   * lists would swap without a compile error.
   */
  protected MyEquityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearFilterLayout, TextView count, TextView expiredTitle,
      LinearLayout filterLayout, RecyclerView filterList, RecyclerView list1, RecyclerView list2,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearFilterLayout = clearFilterLayout;
    this.countText = count;
    this.expiredTitle = expiredTitle;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
    this.listFirst = list1;
    this.listSecond = list2;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public MyEquityFragment getFragment() {
    // Returns null before a fragment has been supplied.
    return mFragment;
  }

  /**
   * Declared abstract, so the subclass decides how the new fragment reaches the views.
   */
  public abstract void setFragment(@Nullable MyEquityFragment fragment);

  @NonNull
  public static MyEquityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyEquityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEquityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyEquityFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_equity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyEquityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MyEquityFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_equity, null, false, component);
  }

  public static MyEquityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyEquityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyEquityFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_equity);
  }
}
