/*
 * Gives typed access to the content text and the cancel and confirm buttons of the dialog_confirm2
 * layout. It declares no bindable variables, so callers set text and listeners on the three
 * TextViews directly after creating the binding through inflate or bindView.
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

public abstract class DialogConfirm2Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sureBtn;

  protected DialogConfirm2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, TextView content, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    // Positional copy: the parameter cancle feeds cancelBtn and sure feeds sureBtn. All three are
    // TextViews, so argument order is the only thing keeping them apart.
    this.cancelBtn = cancle;
    this.contentText = content;
    this.sureBtn = sure;
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path lands here or in the overload below, and both inflate
    // R.layout.dialog_confirm2 via inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm2, null, false, component);
  }

  public static DialogConfirm2Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirm2Binding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast narrows bind's general result to this class.
    return (DialogConfirm2Binding) ViewDataBinding.bind(component, view, R.layout.dialog_confirm2);
  }
}
