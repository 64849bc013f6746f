/*
 * Binds the activity_region_organ_detail layout: fourteen views (four ImageViews, two
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout, a SimpleTopbar and five TextViews) plus one
 * bindable RegionOrganDetailActivity. Factories inflate the layout or bind an existing root
 * through ViewDataBinding with this layout id. The constructor stores each view once in a final
 * field. The activity variable is written only through the abstract setActivity and read back by
 * getActivity.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganDetailActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRegionOrganDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView organAuth;

  @NonNull
  public final ImageView organCcds;

  @NonNull
  public final ImageView organCover;

  @NonNull
  public final ImageView organRight;

  @NonNull
  public final LinearLayout organAuthLayout;

  @NonNull
  public final LinearLayout organContentLayout;

  @NonNull
  public final RecyclerView organList;

  @NonNull
  public final SmartRefreshLayout organRefresh;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView organAuthText;

  @NonNull
  public final TextView organAuthHint;

  @NonNull
  public final TextView organLabel;

  @NonNull
  public final TextView organTag;

  @NonNull
  public final TextView organTitle;

  /**
   * Nothing in this class writes it, so it is null until assigned, and getActivity returns it as
   * it is.
   */
  @Bindable
  protected RegionOrganDetailActivity mActivity;

  /**
   * The field names drop the type prefixes of the parameters: ivOrganAuth becomes organAuth, and
   * tvOrganAuth becomes organAuthText. Arguments match by position, and with five TextViews in a
   * row a swapped pair would compile but show text in the wrong view.
   */
  protected ActivityRegionOrganDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrganAuth, ImageView ivOrganCcds, ImageView ivOrganCover, ImageView ivOrganRight,
      LinearLayout llOrganAuth, LinearLayout llOrganContent, RecyclerView rvOrganList,
      SmartRefreshLayout srlOrganRefresh, SimpleTopbar toolbar, TextView tvOrganAuth,
      TextView tvOrganAuthHint, TextView tvOrganLabel, TextView tvOrganTag, TextView tvOrganTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organAuth = ivOrganAuth;
    this.organCcds = ivOrganCcds;
    this.organCover = ivOrganCover;
    this.organRight = ivOrganRight;
    this.organAuthLayout = llOrganAuth;
    this.organContentLayout = llOrganContent;
    this.organList = rvOrganList;
    this.organRefresh = srlOrganRefresh;
    this.toolbar = toolbar;
    this.organAuthText = tvOrganAuth;
    this.organAuthHint = tvOrganAuthHint;
    this.organLabel = tvOrganLabel;
    this.organTag = tvOrganTag;
    this.organTitle = tvOrganTitle;
  }

  /**
   * Abstract: the subclass that implements it controls how the activity is stored and how bound
   * expressions refresh.
   */
  public abstract void setActivity(@Nullable RegionOrganDetailActivity activity);

  @Nullable
  public RegionOrganDetailActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRegionOrganDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegionOrganDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegionOrganDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegionOrganDetailBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ_detail, null, false, component);
  }

  /**
   * Wraps an existing root of this layout rather than inflating a new one.
   */
  public static ActivityRegionOrganDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegionOrganDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns this class for this layout id.
    return (ActivityRegionOrganDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_region_organ_detail);
  }
}
