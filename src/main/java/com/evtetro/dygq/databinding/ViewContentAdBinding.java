/*
 * Abstract binding for view_content_ad with no variables. It only exposes the ad card, its image
 * and a close card as final fields. Callers get one either from inflate, which builds the layout
 * through ViewDataBinding.inflateInternal, or from bind, which works on an existing view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.lihang.ShadowLayout;

public abstract class ViewContentAdBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout adCard;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ShadowLayout closeCard;

  /**
   * _localFieldCount goes straight to the base class, and the three views are stored exactly as
   * received.
   */
  protected ViewContentAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout adCard, ImageView adImage, ShadowLayout closeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCard = adCard;
    this.adImage = adImage;
    this.closeCard = closeCard;
  }

  @NonNull
  public static ViewContentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached until a caller adds it
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_content_ad, null, false, component);
  }

  @NonNull
  public static ViewContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_content_ad, root, attachToRoot, component);
  }

  public static ViewContentAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_content_ad.
    return (ViewContentAdBinding)ViewDataBinding.bind(component, view, R.layout.view_content_ad);
  }
}
