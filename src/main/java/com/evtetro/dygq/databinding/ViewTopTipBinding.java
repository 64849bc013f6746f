/*
 * Exposes the views of view_top_tip, made up of a RelativeLayout box, a ShadowLayout from the
 * com.lihang library, an arrow ImageView and a TextView, and declares no bindable variables.
 * Static inflate and bind factories create the binding. Overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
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

import com.evtetro.dygq.R;
import com.lihang.ShadowLayout;

public abstract class ViewTopTipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout tipBox;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final ImageView tipArrow;

  @NonNull
  public final TextView tipText;

  /**
   * box is stored as tipBox and tipContent as tipText, while the other two keep their names.
   */
  protected ViewTopTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout box, ShadowLayout contentLayout, ImageView tipArrow, TextView tipContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipBox = box;
    this.contentLayout = contentLayout;
    this.tipArrow = tipArrow;
    this.tipText = tipContent;
  }

  @NonNull
  public static ViewTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewTopTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_top_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller adds the returned root view.
    return (ViewTopTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_top_tip, null, false, component);
  }

  public static ViewTopTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against view_top_tip and casts the result to this type.
    return (ViewTopTipBinding)ViewDataBinding.bind(component, view, R.layout.view_top_tip);
  }
}
