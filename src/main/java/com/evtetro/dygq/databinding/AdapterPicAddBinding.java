/*
 * Wraps the adapter_pic_add layout, which exposes a single ImageView through the addImage field.
 * The inflate and bind factories mirror each other: the short overloads add DataBindingUtil's
 * default component and defer to the deprecated ones, which call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.adapter_pic_add and cast the result.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class AdapterPicAddBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  /**
   * The ivImageAdd parameter is stored under a different name, addImage; only the argument's
   * position matters.
   */
  protected AdapterPicAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = ivImageAdd;
  }

  @NonNull
  public static AdapterPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterPicAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pic_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // view is placed.
    return (AdapterPicAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pic_add, null, false, component);
  }

  public static AdapterPicAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPicAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for the view is not an
    // AdapterPicAddBinding.
    return (AdapterPicAddBinding) ViewDataBinding.bind(component, view, R.layout.adapter_pic_add);
  }
}
