/*
 * Binds the adapter_region_recruit layout to eleven typed view references: a ConstraintLayout, a
 * CardView, an avatar ImageView, an info LinearLayout, a RecyclerView for tags, five TextViews and
 * one plain View. None of its variables are bindable, so callers must push content onto these
 * views themselves. The protected constructor assigns each final field once, taking the arguments
 * in order. The inflate overloads create the layout by id, and bind wraps an existing view; the
 * overloads without a component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class AdapterRegionRecruitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecruitUser;

  @NonNull
  public final CardView cvRecruitAvatar;

  @NonNull
  public final ImageView ivRecruitAvatar;

  @NonNull
  public final LinearLayout llRecruitInfo;

  /**
   * A RecyclerView shows nothing until it has both an adapter and a layout manager, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvRecruitTag;

  @NonNull
  public final TextView tvRecruitAmount;

  @NonNull
  public final TextView tvRecruitDistance;

  @NonNull
  public final TextView tvRecruitLabel;

  /**
   * It is typed as a plain View, not a TextView, despite the tv prefix, so setText and other
   * TextView methods are not available on it.
   */
  @NonNull
  public final View tvRecruitLine;

  @NonNull
  public final TextView tvRecruitLocal;

  @NonNull
  public final TextView tvRecruitName;

  protected AdapterRegionRecruitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRecruitUser, CardView cvRecruitAvatar,
      ImageView ivRecruitAvatar, LinearLayout llRecruitInfo, RecyclerView rvRecruitTag,
      TextView tvRecruitAmount, TextView tvRecruitDistance, TextView tvRecruitLabel,
      View tvRecruitLine, TextView tvRecruitLocal, TextView tvRecruitName) {
    // Only after the base class has been initialised are the fields filled, in parameter order;
    // two TextView arguments swapped would compile but bind the wrong texts.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecruitUser = clRecruitUser;
    this.cvRecruitAvatar = cvRecruitAvatar;
    this.ivRecruitAvatar = ivRecruitAvatar;
    this.llRecruitInfo = llRecruitInfo;
    this.rvRecruitTag = rvRecruitTag;
    this.tvRecruitAmount = tvRecruitAmount;
    this.tvRecruitDistance = tvRecruitDistance;
    this.tvRecruitLabel = tvRecruitLabel;
    this.tvRecruitLine = tvRecruitLine;
    this.tvRecruitLocal = tvRecruitLocal;
    this.tvRecruitName = tvRecruitName;
  }

  @NonNull
  public static AdapterRegionRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRegionRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the new view is also added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_region_recruit, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRegionRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRegionRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_region_recruit, null, false, component);
  }

  public static AdapterRegionRecruitBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRegionRecruitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_region_recruit layout inflated through data binding;
    // the base result is cast to this type.
    return (AdapterRegionRecruitBinding)bind(component, view, R.layout.adapter_region_recruit);
  }
}
