/*
 * Gives typed access to the seventeen views of activity_region_organ_card and holds one bindable
 * variable, the RegionOrganCardActivity that layout expressions can refer to. Callers get an
 * instance from inflate, with or without a parent, or from bind on a view already inflated from
 * that layout. Every path ends in ViewDataBinding with R.layout.activity_region_organ_card and
 * uses the default DataBindingComponent when none is given. setActivity is abstract, so the
 * concrete subclass controls how the activity reaches mActivity.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganCardActivity;
import com.evtetro.dygq.ui.self.topbar.Topbar;

public abstract class RegionOrganCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView avatarLayout;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RelativeLayout ccds;

  @NonNull
  public final ImageView center;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout model;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView qrcode;

  /**
   * A CardView from the layout. It is a different member from getRoot(), which returns the
   * outermost view, and the two are the same object only if this CardView is that outermost view.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView title;

  @NonNull
  public final Topbar topbar;

  @NonNull
  public final TextView tvPosterHint1;

  @NonNull
  public final TextView tvPosterHint2;

  /**
   * Null until a subclass assigns it; getActivity returns it as is.
   */
  @Bindable
  protected RegionOrganCardActivity mActivity;

  /**
   * The parameter backtext is stored into backText. The views are positional, and several share a
   * type, so a subclass must pass them in exactly this order; a swap would still compile.
   */
  protected RegionOrganCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView avatar, CardView avatarLayout, LinearLayout back, TextView backtext,
      RelativeLayout ccds, ImageView center, TextView contacts, LinearLayout footer,
      RelativeLayout model, TextView nickname, ImageView qrcode, CardView root, TextView title,
      Topbar topbar, TextView tvPosterHint1, TextView tvPosterHint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.back = back;
    this.backText = backtext;
    this.ccds = ccds;
    this.center = center;
    this.contacts = contacts;
    this.footer = footer;
    this.model = model;
    this.nickname = nickname;
    this.qrcode = qrcode;
    this.root = root;
    this.title = title;
    this.topbar = topbar;
    this.tvPosterHint1 = tvPosterHint1;
    this.tvPosterHint2 = tvPosterHint2;
  }

  /**
   * Abstract; the concrete binding decides how the activity is stored and when the views are
   * refreshed.
   */
  public abstract void setActivity(@Nullable RegionOrganCardActivity activity);

  @Nullable
  public RegionOrganCardActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static RegionOrganCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the ViewGroup parameter; a static method cannot see the CardView field of the
    // same name.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegionOrganCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegionOrganCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false a non-null root only supplies layout
    // parameters. The cast relies on activity_region_organ_card mapping to this binding class.
    return (RegionOrganCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegionOrganCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RegionOrganCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ_card, null, false, component);
  }

  public static RegionOrganCardBinding bind(@NonNull View view) {
    // Wraps an existing tree inflated from activity_region_organ_card instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionOrganCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegionOrganCardBinding)bind(component, view, R.layout.activity_region_organ_card);
  }
}
