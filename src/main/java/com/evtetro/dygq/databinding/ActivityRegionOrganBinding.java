/*
 * Holds typed references to the views of the region organ layout and five variables its layout
 * expressions read: the organAuth and stateOrganAuth flags, cityId, distanceLevel and the
 * RegionOrganActivity. A caller first gets an instance from one of the static inflate methods, or
 * from bind on a view already inflated from that layout, and then supplies the variables. Each
 * setter is abstract and left to a subclass, while each getter only returns the protected field,
 * so a getter shows just what that subclass stored.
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
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class ActivityRegionOrganBinding extends ViewDataBinding {

  @NonNull
  public final TextView editOrganButton;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView organAuthImage;

  @NonNull
  public final ImageView organCallImage;

  @NonNull
  public final ImageView organInheritCoverImage;

  @NonNull
  public final ImageView organCoverImage;

  @NonNull
  public final ImageView stateOrganAuthImage;

  @NonNull
  public final LinearLayout organAddressLayout;

  @NonNull
  public final LinearLayout organAuthLayout;

  @NonNull
  public final LinearLayout organCityLayout;

  @NonNull
  public final LinearLayout stateOrganAuthLayout;

  /**
   * Wraps a ViewStub rather than a view: the loading content does not exist until the stub is
   * inflated, which is why this is a proxy and not a plain View field.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final RelativeLayout organCallLayout;

  @NonNull
  public final RelativeLayout organCoverLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SimpleTopbar topbar;

  @NonNull
  public final TextView organAddressText;

  @NonNull
  public final TextView organAuthText;

  @NonNull
  public final TextView organAuthHintText;

  @NonNull
  public final TextView organCallText;

  @NonNull
  public final TextView organInheritTagText;

  @NonNull
  public final TextView organInheritTitleText;

  @NonNull
  public final TextView organCityText;

  @NonNull
  public final TextView organContactsText;

  @NonNull
  public final TextView organDistanceText;

  @NonNull
  public final TextView organRecruitEmptyText;

  @NonNull
  public final TextView organRecruitNumText;

  @NonNull
  public final TextView organStudentEmptyText;

  @NonNull
  public final TextView organStudentNumText;

  @NonNull
  public final TextView organTagText;

  @NonNull
  public final TextView organTitleText;

  @NonNull
  public final TextView stateOrganAuthText;

  @NonNull
  public final TextView stateOrganMineText;

  @NonNull
  public final View organLineView;

  /**
   * Boxed so it can hold null: it stays null until setOrganAuth runs, and unboxing getOrganAuth()
   * to a boolean before then throws NullPointerException. The same holds for stateOrganAuth below.
   */
  @Bindable
  protected Boolean organAuth;

  @Bindable
  protected Boolean stateOrganAuth;

  /**
   * Null until setCityId is called; like distanceLevel it is an Integer, so unboxing it before the
   * setter runs throws NullPointerException.
   */
  @Bindable
  protected Integer cityId;

  @Bindable
  protected Integer distanceLevel;

  /**
   * Gives layout expressions a reference to the activity; null until setOrganActivity is called.
   */
  @Bindable
  protected RegionOrganActivity organActivity;

  /**
   * The subclass passes the views strictly by position, and the parameter names differ from the
   * fields they feed, for example ivOrganChuanchengCover becomes organInheritCoverImage. Many
   * neighbouring parameters share a type such as TextView, so reordering them still compiles but
   * silently points fields at the wrong views.
   */
  protected ActivityRegionOrganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEditOrgan, ImageView center, ImageView ivOrganAuth, ImageView ivOrganCall,
      ImageView ivOrganChuanchengCover, ImageView ivOrganCover, ImageView ivStateOrganAuth,
      LinearLayout llOrganAddress, LinearLayout llOrganAuth, LinearLayout llOrganCity,
      LinearLayout llStateOrganAuth, ViewStubProxy loadding, TextView nickname,
      RelativeLayout rlOrganCall, RelativeLayout rlOrganCover, NestedScrollView scrollView,
      SimpleTopbar toolbar, TextView tvOrganAddress, TextView tvOrganAuth,
      TextView tvOrganAuthHint, TextView tvOrganCall, TextView tvOrganChuanchengTag,
      TextView tvOrganChuanchengTitle, TextView tvOrganCity, TextView tvOrganContacts,
      TextView tvOrganDistance, TextView tvOrganRecruitEmpty, TextView tvOrganRecruitNum,
      TextView tvOrganStudentEmpty, TextView tvOrganStudentNum, TextView tvOrganTag,
      TextView tvOrganTitle, TextView tvStateOrganAuth, TextView tvStateOrganMine, View vOrganLine) {
    // _localFieldCount goes to ViewDataBinding unchanged; the base class uses it as the number of
    // observed local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.editOrganButton = btnEditOrgan;
    this.centerImage = center;
    this.organAuthImage = ivOrganAuth;
    this.organCallImage = ivOrganCall;
    this.organInheritCoverImage = ivOrganChuanchengCover;
    this.organCoverImage = ivOrganCover;
    this.stateOrganAuthImage = ivStateOrganAuth;
    this.organAddressLayout = llOrganAddress;
    this.organAuthLayout = llOrganAuth;
    this.organCityLayout = llOrganCity;
    this.stateOrganAuthLayout = llStateOrganAuth;
    this.loadingView = loadding;
    this.nicknameView = nickname;
    this.organCallLayout = rlOrganCall;
    this.organCoverLayout = rlOrganCover;
    this.scrollContainer = scrollView;
    this.topbar = toolbar;
    this.organAddressText = tvOrganAddress;
    this.organAuthText = tvOrganAuth;
    this.organAuthHintText = tvOrganAuthHint;
    this.organCallText = tvOrganCall;
    this.organInheritTagText = tvOrganChuanchengTag;
    this.organInheritTitleText = tvOrganChuanchengTitle;
    this.organCityText = tvOrganCity;
    this.organContactsText = tvOrganContacts;
    this.organDistanceText = tvOrganDistance;
    this.organRecruitEmptyText = tvOrganRecruitEmpty;
    this.organRecruitNumText = tvOrganRecruitNum;
    this.organStudentEmptyText = tvOrganStudentEmpty;
    this.organStudentNumText = tvOrganStudentNum;
    this.organTagText = tvOrganTag;
    this.organTitleText = tvOrganTitle;
    this.stateOrganAuthText = tvStateOrganAuth;
    this.stateOrganMineText = tvStateOrganMine;
    this.organLineView = vOrganLine;
  }

  /**
   * The body lives in a subclass, which has to assign organAuth itself, since getOrganAuth only
   * reads that field.
   */
  public abstract void setOrganAuth(@Nullable Boolean organAuth);

  @Nullable
  public Boolean getOrganAuth() {
    return organAuth;
  }

  public abstract void setStateOrganAuth(@Nullable Boolean stateOrganAuth);

  @Nullable
  public Boolean getStateOrganAuth() {
    return stateOrganAuth;
  }

  public abstract void setCityId(@Nullable Integer cityId);

  @Nullable
  public Integer getCityId() {
    return cityId;
  }

  public abstract void setDistanceLevel(@Nullable Integer distanceLevel);

  @Nullable
  public Integer getDistanceLevel() {
    return distanceLevel;
  }

  public abstract void setOrganActivity(@Nullable RegionOrganActivity organActivity);

  @Nullable
  public RegionOrganActivity getOrganActivity() {
    return organActivity;
  }

  /**
   * Inflates with no parent and the default DataBindingComponent by delegating to the two-argument
   * overload, which is deprecated but still the path used.
   */
  @NonNull
  public static ActivityRegionOrganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplying root lets the layout's root view take layout params from that parent; with
   * attachToRoot true the inflated view is also added to root.
   */
  @NonNull
  public static ActivityRegionOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_region_organ and returns its binding; that
    // resource id is what ties this class to this one layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegionOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ, null, false, component);
  }

  public static ActivityRegionOrganBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegionOrganBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflation of R.layout.activity_region_organ; the cast assumes
    // the binding the base class finds for that layout is this type.
    return (ActivityRegionOrganBinding)bind(component, view, R.layout.activity_region_organ);
  }
}
