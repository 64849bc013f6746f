/*
 * Gives typed access to the views of one adapter_region_organ layout. It declares no bindable
 * variable, so callers fill in texts, icons and the cover image through the fields themselves. A
 * binding is built either by inflating the layout through the static inflate overloads or by
 * wrapping an inflated view with bind. The shorter overloads supply DataBindingUtil's default
 * component. The constructor stores each view once in a final field.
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
import com.evtetro.dygq.util.image.RoundRectImageView;

public abstract class AdapterRegionOrganBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final ImageView ccdsIcon;

  @NonNull
  public final LinearLayout organLayout;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final TextView authText;

  /**
   * Declared as RoundRectImageView and not a plain ImageView, so code that uses this field can
   * reach that class's own members.
   */
  @NonNull
  public final RoundRectImageView coverImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView labelText;

  /**
   * Typed only as View, so nothing beyond the View interface is available through this field
   * without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView tagText;

  /**
   * Views are matched by position. Five of the arguments are TextViews, two are ImageViews and two
   * are LinearLayouts, so reordering any of them still compiles but binds the wrong view. Several
   * fields also differ from their parameters: tvOrganCover becomes coverImage and tvOrganLine
   * becomes dividerLine.
   */
  protected AdapterRegionOrganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrganAuth, ImageView ivOrganCcds, LinearLayout linearLayout,
      LinearLayout llOrganAuth, TextView tvOrganAuth, RoundRectImageView tvOrganCover,
      TextView tvOrganDistance, TextView tvOrganLabel, View tvOrganLine, TextView tvOrganLocation,
      TextView tvOrganTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authIcon = ivOrganAuth;
    this.ccdsIcon = ivOrganCcds;
    this.organLayout = linearLayout;
    this.authLayout = llOrganAuth;
    this.authText = tvOrganAuth;
    this.coverImage = tvOrganCover;
    this.distanceText = tvOrganDistance;
    this.labelText = tvOrganLabel;
    this.dividerLine = tvOrganLine;
    this.locationText = tvOrganLocation;
    this.tagText = tvOrganTag;
  }

  @NonNull
  public static AdapterRegionOrganBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRegionOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the layout is added to root; if false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRegionOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both full inflate overloads fix the layout id to adapter_region_organ.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_region_organ, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterRegionOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_region_organ, null, false, component);
  }

  public static AdapterRegionOrganBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one reused from a list, this wraps it
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRegionOrganBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base-class bind returns the general ViewDataBinding type.
    return (AdapterRegionOrganBinding)bind(component, view, R.layout.adapter_region_organ);
  }
}
