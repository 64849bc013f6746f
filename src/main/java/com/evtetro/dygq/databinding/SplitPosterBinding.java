/*
 * Binds the activity_split_poster layout for SplitPosterActivity. It exposes nineteen views: a
 * SplitPosterDiyQrcodeOfficialView, an XBanner, poster and event images, share and reward
 * containers, empty, event and model RelativeLayouts, a model RecyclerView inside a
 * NestedScrollView, and several TextViews. Five bindable variables (title, subtitle, content,
 * imageUrl and the activity) carry data into the layout; their setters are abstract and their
 * getters return the stored fields. Static factories inflate or bind the layout, filling in
 * DataBindingUtil's default component when none is given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterActivity;
import com.evtetro.dygq.ui.poster.SplitPosterDiyQrcodeOfficialView;
import com.stx.xhb.androidx.XBanner;

public abstract class SplitPosterBinding extends ViewDataBinding {
  /**
   * Typed as the custom view rather than a plain View, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final SplitPosterDiyQrcodeOfficialView qrcodeView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView posterEventImage;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Kept alongside modelList and the empty, event and model layouts as separate fields; this class
   * does not decide which of them is visible.
   */
  @NonNull
  public final XBanner posterBanner;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout eventLayout;

  @NonNull
  public final RelativeLayout modelLayout;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hint1Text;

  @NonNull
  public final TextView hint2Text;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView rewardTitleText;

  /**
   * An ImageView, even though the constructor parameter it comes from is named tvRewardInfo.
   */
  @NonNull
  public final ImageView rewardInfoIcon;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String content;

  @Bindable
  protected String imageUrl;

  @Bindable
  protected SplitPosterActivity activity;

  /**
   * Nineteen views arrive by position, several of the same class (seven TextViews, three
   * ImageViews, three RelativeLayouts). A reordered call therefore compiles but mis-wires fields
   * such as hint1Text and hint2Text.
   */
  protected SplitPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplitPosterDiyQrcodeOfficialView divQrcode, ImageView imageView3, ImageView ivPosterEvent,
      LinearLayout llPosterShare, LinearLayout llReward, TextView loadingText,
      NestedScrollView nsvPosterScroll, XBanner posterBanner, RelativeLayout rlPosterEmpty,
      RelativeLayout rlPosterEvent, RelativeLayout rlPosterModel, RecyclerView rvPosterModel,
      TextView textView3, TextView tvPosterHint1, TextView tvPosterHint2, TextView tvPosterReward,
      TextView tvPosterRule, TextView tvReward, ImageView tvRewardInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeView = divQrcode;
    this.posterImage = imageView3;
    this.posterEventImage = ivPosterEvent;
    this.shareLayout = llPosterShare;
    this.rewardLayout = llReward;
    // The parameter has the same name as the field, so only the this. prefix makes the assignment
    // reach the field. A bare loadingText = loadingText would leave the final field unassigned and
    // fail to compile.
    this.loadingText = loadingText;
    this.scrollView = nsvPosterScroll;
    this.posterBanner = posterBanner;
    this.emptyLayout = rlPosterEmpty;
    this.eventLayout = rlPosterEvent;
    this.modelLayout = rlPosterModel;
    this.modelList = rvPosterModel;
    this.titleText = textView3;
    this.hint1Text = tvPosterHint1;
    this.hint2Text = tvPosterHint2;
    this.rewardText = tvPosterReward;
    this.ruleText = tvPosterRule;
    this.rewardTitleText = tvReward;
    this.rewardInfoIcon = tvRewardInfo;
  }

  /**
   * Abstract, like the other four setters; a subclass supplies the body. A null title makes
   * getTitle return null and any expression bound to it sees null.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return content;
  }

  /**
   * Only stores the string for the layout. Nothing in this class fetches or checks the image the
   * URL names.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Gives layout expressions a reference to the activity; getActivity returns null until this is
   * called.
   */
  public abstract void setActivity(@Nullable SplitPosterActivity activity);

  @Nullable
  public SplitPosterActivity getActivity() {
    return activity;
  }

  @NonNull
  public static SplitPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplitPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the root-less overload below, both using
   * R.layout.activity_split_poster.
   */
  @NonNull
  @Deprecated
  public static SplitPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SplitPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster, null, false, component);
  }

  public static SplitPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from activity_split_poster; ViewDataBinding.bind is asked for
   * that layout and its result is cast to this type.
   */
  @Deprecated
  public static SplitPosterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplitPosterBinding)ViewDataBinding.bind(component, view, R.layout.activity_split_poster);
  }
}
