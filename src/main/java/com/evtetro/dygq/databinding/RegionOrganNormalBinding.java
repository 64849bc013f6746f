/*
 * Wraps the layout_region_organ_normal layout. Twelve views, covering a cover, a thumbnail, a
 * title, a tag, a description, full text and an auth row, are exposed as fields. Five bindable
 * variables (activity, count, position, flag and title) carry data into the layout. Each variable
 * has a plain getter and an abstract setter, so reads return what was last stored while writes are
 * handled by a subclass. Static factories inflate the layout or attach to an existing view,
 * delegating to the component-taking overloads with DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;

public abstract class RegionOrganNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView authHint;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final TextView authText;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView fullText;

  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected RegionOrganActivity mActivity;

  /**
   * Count, position and flag are boxed types, so each can be null, and unboxing one in calling
   * code before it is set throws NullPointerException.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mFlag;

  /**
   * Holds a title string for layout expressions; it is distinct from the titleText view field.
   */
  @Bindable
  protected String title;

  /**
   * Twelve views arrive positionally, and several share a type (six TextViews, three ImageViews,
   * two LinearLayouts). Argument order therefore decides which view each field names, and a swap
   * would still compile.
   */
  protected RegionOrganNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authHint, ImageView authIcon, LinearLayout authLayout, TextView authText,
      ImageView cover, TextView descriptionText, LinearLayout descriptionLayout, TextView fullText,
      ConstraintLayout masterLayout, TextView tagText, ImageView thumb, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authHint = authHint;
    this.authIcon = authIcon;
    this.authLayout = authLayout;
    this.authText = authText;
    this.cover = cover;
    this.descriptionText = descriptionText;
    this.descriptionLayout = descriptionLayout;
    this.fullText = fullText;
    this.masterLayout = masterLayout;
    this.tagText = tagText;
    this.thumb = thumb;
    this.titleText = titleText;
  }

  @Nullable
  public Boolean getFlag() {
    // Returns null until a flag value has been stored.
    return mFlag;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public RegionOrganActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public Integer getCount() {
    // Returns the boxed count as stored, possibly null.
    return mCount;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Each abstract setter is implemented by a subclass that decides how the new value reaches the
   * views.
   */
  public abstract void setFlag(@Nullable Boolean flag);

  public abstract void setTitle(@Nullable String title);

  public abstract void setActivity(@Nullable RegionOrganActivity activity);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static RegionOrganNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegionOrganNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionOrganNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RegionOrganNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_region_organ_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegionOrganNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RegionOrganNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_region_organ_normal, null, false, component);
  }

  public static RegionOrganNormalBinding bind(@NonNull View view) {
    // Adds the default component and hands over to the overload that binds against
    // layout_region_organ_normal.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionOrganNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegionOrganNormalBinding)ViewDataBinding.bind(component, view, R.layout.layout_region_organ_normal);
  }
}
