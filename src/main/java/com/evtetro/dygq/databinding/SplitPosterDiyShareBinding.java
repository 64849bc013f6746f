/*
 * Binds the activity_split_poster_diy_share layout: seven final views and one bindable variable,
 * the SplitPosterDiyShareActivity. Callers obtain the binding with inflate or bind, and every path
 * ends in ViewDataBinding with R.layout.activity_split_poster_diy_share and the default
 * DataBindingComponent when none is given. setActivity is abstract, so the concrete subclass
 * decides how the activity reaches mActivity and the layout expressions.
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

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterDiyShareActivity;

public abstract class SplitPosterDiyShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tvPosterHint1;

  @NonNull
  public final TextView tvPosterHint2;

  @NonNull
  public final TextView tvReward;

  /**
   * Although the name suggests text, this field is an ImageView.
   */
  @NonNull
  public final ImageView tvRewardInfo;

  /**
   * Null until a subclass assigns it; getActivity returns it unchanged.
   */
  @Bindable
  protected SplitPosterDiyShareActivity mActivity;

  /**
   * The views are stored by position. The two ImageViews and three TextViews share types, so a
   * subclass that passes them out of order compiles but wires the wrong views.
   */
  protected SplitPosterDiyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footer, LinearLayout llReward, ImageView shareImage, TextView tvPosterHint1,
      TextView tvPosterHint2, TextView tvReward, ImageView tvRewardInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.llReward = llReward;
    this.shareImage = shareImage;
    this.tvPosterHint1 = tvPosterHint1;
    this.tvPosterHint2 = tvPosterHint2;
    this.tvReward = tvReward;
    this.tvRewardInfo = tvRewardInfo;
  }

  /**
   * Abstract; the concrete binding decides how the activity is stored and when the views rebind.
   */
  public abstract void setActivity(@Nullable SplitPosterDiyShareActivity activity);

  @Nullable
  public SplitPosterDiyShareActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static SplitPosterDiyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplitPosterDiyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplitPosterDiyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; with false, a non-null root only lends layout
    // parameters. The cast relies on activity_split_poster_diy_share mapping to this binding
    // class.
    return (SplitPosterDiyShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster_diy_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SplitPosterDiyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SplitPosterDiyShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster_diy_share, null, false, component);
  }

  public static SplitPosterDiyShareBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_split_poster_diy_share instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplitPosterDiyShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplitPosterDiyShareBinding)bind(component, view, R.layout.activity_split_poster_diy_share);
  }
}
