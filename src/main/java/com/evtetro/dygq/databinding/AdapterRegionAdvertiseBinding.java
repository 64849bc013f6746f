/*
 * Holds the eleven views of the adapter_region_advertise layout as final fields, with no bindable
 * variables. An instance is created either by inflating the layout through the static inflate
 * overloads or by wrapping an already inflated view with bind. In both cases the constructor
 * assigns each field once. After construction, callers fill the text and image views themselves,
 * since no expressions are tied to variables here.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class AdapterRegionAdvertiseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdvertiseUser;

  @NonNull
  public final CardView cvAdvertiseAvatar;

  @NonNull
  public final ImageView ivAdvertiseAvatar;

  @NonNull
  public final LinearLayout llAdvertiseInfo;

  @NonNull
  public final TextView tvAdvertiseLabel;

  /**
   * Declared as a plain View despite its prefix, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View tvAdvertiseLine;

  @NonNull
  public final TextView tvAdvertiseLocation;

  @NonNull
  public final TextView tvAdvertiseName;

  @NonNull
  public final TextView tvAdvertiseOrgan;

  @NonNull
  public final TextView tvAdvertiseType;

  @NonNull
  public final TextView tvAdvertiseWage;

  /**
   * Arguments are stored in the order received, and seven are TextViews. Reordering parameters
   * would put the wrong text view behind names such as tvAdvertiseName and tvAdvertiseWage, with
   * no compile error.
   */
  protected AdapterRegionAdvertiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAdvertiseUser, CardView cvAdvertiseAvatar,
      ImageView ivAdvertiseAvatar, LinearLayout llAdvertiseInfo, TextView tvAdvertiseLabel,
      View tvAdvertiseLine, TextView tvAdvertiseLocation, TextView tvAdvertiseName,
      TextView tvAdvertiseOrgan, TextView tvAdvertiseType, TextView tvAdvertiseWage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdvertiseUser = clAdvertiseUser;
    this.cvAdvertiseAvatar = cvAdvertiseAvatar;
    this.ivAdvertiseAvatar = ivAdvertiseAvatar;
    this.llAdvertiseInfo = llAdvertiseInfo;
    this.tvAdvertiseLabel = tvAdvertiseLabel;
    this.tvAdvertiseLine = tvAdvertiseLine;
    this.tvAdvertiseLocation = tvAdvertiseLocation;
    this.tvAdvertiseName = tvAdvertiseName;
    this.tvAdvertiseOrgan = tvAdvertiseOrgan;
    this.tvAdvertiseType = tvAdvertiseType;
    this.tvAdvertiseWage = tvAdvertiseWage;
  }

  @NonNull
  public static AdapterRegionAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the default component and ends up inflating with a null parent, so the root
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRegionAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For use inside a parent, such as a list: pass root with attachToRoot false so the root gets
    // the parent's layout parameters but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRegionAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the same layout id; only root, attachToRoot
    // and component vary.
    return ViewDataBinding.<AdapterRegionAdvertiseBinding>inflateInternal(inflater, R.layout.adapter_region_advertise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterRegionAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRegionAdvertiseBinding>inflateInternal(inflater, R.layout.adapter_region_advertise, null, false, component);
  }

  public static AdapterRegionAdvertiseBinding bind(@NonNull View view) {
    // Wraps an existing view from adapter_region_advertise, which allows a view inflated once to
    // be rebound without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRegionAdvertiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind in the base class locates the binding for this layout id and the cast
    // narrows it to this class.
    return (AdapterRegionAdvertiseBinding)bind(component, view, R.layout.adapter_region_advertise);
  }
}
