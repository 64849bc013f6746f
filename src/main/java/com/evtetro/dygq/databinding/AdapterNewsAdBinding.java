/*
 * Binds an adapter item layout that contains a single ImageView, exposed as newsAdImage, with no
 * bindable variables to set.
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

public abstract class AdapterNewsAdBinding extends ViewDataBinding {

  @NonNull
  public final ImageView newsAdImage;

  /**
   * Only one view reaches the constructor and is assigned to newsAdImage; the base class receives
   * _localFieldCount unchanged.
   */
  protected AdapterNewsAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewsAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsAdImage = ivNewsAd;
  }

  @NonNull
  public static AdapterNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag with the default component; passing a parent with
    // attachToRoot false lets the item take that parent's layout params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_news_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_news_ad, null, false, component);
  }

  public static AdapterNewsAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewsAdBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflation of R.layout.adapter_news_ad; the cast assumes the
    // binding found for it is an AdapterNewsAdBinding.
    return (AdapterNewsAdBinding)bind(component, view, R.layout.adapter_news_ad);
  }
}
