/*
 * Binds the adapter_chuan_cheng_course_live layout to eighteen typed view references. These
 * include a circular avatar and user name, a thumbnail, a title, state text with an animated GIF
 * icon, price and coupon texts, two tag views, a VIP view and several layout containers. There are
 * no bindable variables, so the views are exposed only, and content must be pushed onto them
 * directly. The protected constructor is the only place the final fields are assigned. inflate
 * creates a new view tree, while bind wraps one that already exists.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class AdapterChuanChengCourseLiveBinding extends ViewDataBinding {
  /**
   * CircleImageView, from the de.hdodenhof library, draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView hasCoupon;

  @NonNull
  public final View lineEnd;

  /**
   * liveTags and tvVip share the TvVipTapView type but are separate views, so each must be set up
   * on its own.
   */
  @NonNull
  public final TvVipTapView liveTags;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView prePriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView state;

  /**
   * GifImageView, from the android-gif-drawable library, can play an animated GIF as well as show
   * a still image.
   */
  @NonNull
  public final GifImageView stateIcon;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView togo;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TvVipTapView tvVip;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView username;

  @NonNull
  public final VipView_New vip;

  protected AdapterChuanChengCourseLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, TextView count, TextView hasCoupon, View lineEnd,
      TvVipTapView liveTags, LinearLayout mainlayout, TextView prePriceText, TextView priceText,
      TextView state, GifImageView stateIcon, ImageView thumb, TextView title, TextView togo,
      LinearLayout toplayout, TvVipTapView tvVip, LinearLayout userlayout, TextView username,
      VipView_New vip) {
    // Only after this call are the view fields assigned, in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.count = count;
    this.hasCoupon = hasCoupon;
    this.lineEnd = lineEnd;
    this.liveTags = liveTags;
    // The lower-case parameters mainlayout, toplayout and userlayout fill the camel-case fields;
    // the mapping depends only on argument position.
    this.mainLayout = mainlayout;
    this.prePriceText = prePriceText;
    this.priceText = priceText;
    this.state = state;
    this.stateIcon = stateIcon;
    this.thumb = thumb;
    this.title = title;
    this.togo = togo;
    this.topLayout = toplayout;
    this.tvVip = tvVip;
    this.userLayout = userlayout;
    this.username = username;
    this.vip = vip;
  }

  @NonNull
  public static AdapterChuanChengCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChuanChengCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated item view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chuan_cheng_course_live, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChuanChengCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item view is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChuanChengCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so nothing is attached here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chuan_cheng_course_live, null, false, component);
  }

  public static AdapterChuanChengCourseLiveBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChuanChengCourseLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_chuan_cheng_course_live layout inflated through data
    // binding; the base result is cast to this type.
    return (AdapterChuanChengCourseLiveBinding)bind(component, view, R.layout.adapter_chuan_cheng_course_live);
  }
}
