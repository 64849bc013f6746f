/*
 * Binds the dialog_qu_mu_list layout to typed references for a close button, a count text, a
 * program RecyclerView, a FrameLayout and a title, plus one bindable QuMuListDialog variable.
 * getDialog returns the stored field, and setDialog is abstract, so a concrete subclass must
 * implement it. Instances come from the inflate overloads or from bind; the overloads without a
 * component argument delegate with DataBindingUtil's default component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.QuMuListDialog;

public abstract class DialogQuMuListBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView count;

  /**
   * The list shows nothing until it is given an adapter and a layout manager, and this binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView programList;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Unlike the bindable fields in the other bindings, this one has no m prefix; it is null until
   * setDialog runs.
   */
  @Bindable
  protected QuMuListDialog dialog;

  protected DialogQuMuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeBtn, TextView count, RecyclerView programList, FrameLayout rootLayout,
      TextView title) {
    // _localFieldCount tells the base class how many observable local fields to track, and the
    // views are assigned afterwards in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.count = count;
    this.programList = programList;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Nullable
  public QuMuListDialog getDialog() {
    return dialog;
  }

  public abstract void setDialog(@Nullable QuMuListDialog dialog);

  @NonNull
  public static DialogQuMuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Although it is declared first, this overload behaves like its counterparts in the other
    // bindings: no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQuMuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuMuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true the inflated view is also added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_qu_mu_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogQuMuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_qu_mu_list, null, false, component);
  }

  public static DialogQuMuListBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuMuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_qu_mu_list layout inflated through data binding; the
    // base result is cast to this type.
    return (DialogQuMuListBinding)bind(component, view, R.layout.dialog_qu_mu_list);
  }
}
