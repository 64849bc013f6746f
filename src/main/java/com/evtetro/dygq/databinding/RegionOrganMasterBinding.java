/*
 * Abstract base for the layout_region_organ_master binding. It holds final references to the
 * layout's fourteen views and five bindable variables: flag, name, activity, region id and organ
 * id. Getters only return the protected fields. The setters are abstract, so storing a variable
 * and scheduling a rebind are left to the subclass. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when the caller gives none.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;

public abstract class RegionOrganMasterBinding extends ViewDataBinding {
  @NonNull
  public final TextView authHint;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final TextView authText;

  @NonNull
  public final ImageView center;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView full;

  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  /**
   * Boxed, so null is a valid state distinct from false; unboxing a null flag throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mFlag;

  @Bindable
  protected String mName;

  @Bindable
  protected RegionOrganActivity mActivity;

  /**
   * Like mOrganId, this may be null; code that unboxes it to int must check first.
   */
  @Bindable
  protected Integer mRegionId;

  @Bindable
  protected Integer mOrganId;

  /**
   * Each view argument is stored once in its final field; the subclass must pass views in exactly
   * this order, because a wrongly ordered argument of the same type would go to the wrong field
   * without any error.
   */
  protected RegionOrganMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authHint, ImageView authIcon, LinearLayout authLayout, TextView authText,
      ImageView center, ImageView cover, TextView description, LinearLayout descriptionLayout,
      TextView full, ConstraintLayout masterLayout, TextView nickname, TextView tag,
      ImageView thumb, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authHint = authHint;
    this.authIcon = authIcon;
    this.authLayout = authLayout;
    this.authText = authText;
    this.center = center;
    this.cover = cover;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.full = full;
    this.masterLayout = masterLayout;
    this.nickname = nickname;
    this.tag = tag;
    this.thumb = thumb;
    this.title = title;
  }

  /**
   * Reading a variable here neither triggers nor waits for binding; it returns whatever the last
   * setter stored.
   */
  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  /**
   * Subclasses store the value and schedule the views to be updated from it.
   */
  public abstract void setFlag(@Nullable Boolean flag);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public RegionOrganActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable RegionOrganActivity activity);

  @Nullable
  public Integer getRegionId() {
    return mRegionId;
  }

  public abstract void setRegionId(@Nullable Integer regionId);

  @Nullable
  public Integer getOrganId() {
    return mOrganId;
  }

  public abstract void setOrganId(@Nullable Integer organId);

  @NonNull
  public static RegionOrganMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegionOrganMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionOrganMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_region_organ_master and returns its binding, typed through inflateInternal's
    // generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_region_organ_master, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegionOrganMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is detached, and LayoutInflater ignores the layout
    // parameters of the layout's root element.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_region_organ_master, null, false, component);
  }

  public static RegionOrganMasterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionOrganMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of layout_region_organ_master; the cast fails for a binding of
    // another layout.
    return (RegionOrganMasterBinding)ViewDataBinding.bind(component, view, R.layout.layout_region_organ_master);
  }
}
