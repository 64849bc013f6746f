/*
 * Binds the activity_my_order_equity layout: a SimpleTopbar, two ShadowLayout tabs each paired
 * with a TextView label, and a ViewPager2. It also carries a bindable MyEquityOrderActivity
 * variable that the layout can read. Instances come from the inflate overloads or from bind on an
 * existing root view, and all of them resolve the same layout id through ViewDataBinding. The
 * activity is handed in afterwards through setActivity.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.lihang.ShadowLayout;

public abstract class MyOrderEquityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ShadowLayout tabEquity;

  @NonNull
  public final ShadowLayout tabOrder;

  @NonNull
  public final TextView tabTxtEquity;

  @NonNull
  public final TextView tabTxtOrder;

  @NonNull
  public final SimpleTopbar topBar;

  /**
   * Because it is marked Bindable, the variable has a property id the layout can refer to. As a
   * field it starts null, so anything read through it is null until it is assigned.
   */
  @Bindable
  protected MyEquityOrderActivity activity;

  protected MyOrderEquityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, ShadowLayout tabEquity, ShadowLayout tabOrder, TextView tabTxtEquity,
      TextView tabTxtOrder, SimpleTopbar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabEquity = tabEquity;
    this.tabOrder = tabOrder;
    this.tabTxtEquity = tabTxtEquity;
    this.tabTxtOrder = tabTxtOrder;
    this.topBar = topBar;
  }

  /**
   * Left abstract, so only a concrete subclass decides how the value is stored and when bound
   * expressions are refreshed.
   */
  public abstract void setActivity(@Nullable MyEquityOrderActivity activity);

  @Nullable
  public MyEquityOrderActivity getActivity() {
    // Returns the field as it stands, with no fallback, so callers must handle null.
    return activity;
  }

  @NonNull
  public static MyOrderEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOrderEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below. Changing the layout id in
    // one place but not the other would make different overloads produce bindings for different
    // layouts.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order_equity, root, attachToRoot, component);
  }

  @NonNull
  public static MyOrderEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOrderEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is detached and its layout
    // attributes are not applied until the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order_equity, null, false, component);
  }

  public static MyOrderEquityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyOrderEquityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_my_order_equity, so pass the
    // activity's content root, not a child view.
    return (MyOrderEquityBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_order_equity);
  }
}
