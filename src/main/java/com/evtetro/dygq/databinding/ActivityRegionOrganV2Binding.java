/*
 * Exposes each view of the activity_region_organ_v2 layout as a final field. The master and normal
 * fields are themselves binding objects for nested layouts, so views inside those sections are
 * reached through them. Five observable variables feed the layout's binding expressions: the
 * owning RegionOrganActivity, a city id, an organ id, and flags for enabling the call and address
 * parts. Instances come from the static inflate overloads or from bind on an existing tree, all
 * through ViewDataBinding with one layout id. The variables change only via the abstract setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public abstract class ActivityRegionOrganV2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView backtext;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final ImageView organCall;

  @NonNull
  public final LinearLayout jiaoxueShow;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llOrganAddress;

  @NonNull
  public final LinearLayout llOrganCity;

  /**
   * Wraps a ViewStub; the loading view exists in the tree only after the stub has been inflated,
   * so access it through this proxy.
   */
  @NonNull
  public final ViewStubProxy loading;

  /**
   * A binding for a nested layout; its own fields give the views inside that section, which are
   * not fields of this class.
   */
  @NonNull
  public final RegionOrganMasterBinding master;

  /**
   * Same kind of nested binding as master, for a separate section of the page.
   */
  @NonNull
  public final RegionOrganNormalBinding normal;

  @NonNull
  public final ImageView organMapV1;

  @NonNull
  public final LinearLayout qnsOrgPanel;

  @NonNull
  public final TextView qnsRoleName;

  @NonNull
  public final TextView qnsUserName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlOrganCall;

  @NonNull
  public final ShadowLayout roleLabel;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final TextView saveTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A banner view from a third-party library; its data and item loading are set up on the view
   * itself, not through this binding's variables.
   */
  @NonNull
  public final XBanner showBanner;

  @NonNull
  public final TextView showPointer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShadowLayout toQns;

  @NonNull
  public final Topbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvOrganAddress;

  @NonNull
  public final TextView tvOrganCall;

  @NonNull
  public final TextView tvOrganCity;

  @NonNull
  public final TextView tvOrganContacts;

  @NonNull
  public final TextView tvOrganDistance;

  @NonNull
  public final View vOrganLine;

  /**
   * Null until setActivity is called, so click or expression targets in the layout have nothing to
   * call before then.
   */
  @Bindable
  protected RegionOrganActivity activity;

  /**
   * Both ids are boxed and start as null; a getter read before the matching setter returns null,
   * and unboxing it to int would throw.
   */
  @Bindable
  protected Integer cityId;

  @Bindable
  protected Integer organId;

  /**
   * Boxed flags that also start as null, not false; code that unboxes getCallEnabled or
   * getAddressEnabled must first handle the unset case.
   */
  @Bindable
  protected Boolean callEnabled;

  @Bindable
  protected Boolean addressEnabled;

  /**
   * Stores the views in the order they arrive. ivOrganCall is stored in organCall and loadding in
   * loading, so a caller matching fields by parameter name would pair them wrongly.
   */
  protected ActivityRegionOrganV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionList, ImageView arrow, LinearLayout back, TextView backtext,
      RecyclerView dashboardList, ImageView ivOrganCall, LinearLayout jiaoxueShow, View line1,
      LinearLayout llOrganAddress, LinearLayout llOrganCity, ViewStubProxy loadding,
      RegionOrganMasterBinding master, RegionOrganNormalBinding normal, ImageView organMapV1,
      LinearLayout qnsOrgPanel, TextView qnsRoleName, TextView qnsUserName,
      SmartRefreshLayout refreshLayout, RelativeLayout rlOrganCall, ShadowLayout roleLabel,
      RelativeLayout save, TextView saveTitle, NestedScrollView scrollView, XBanner showBanner,
      TextView showPointer, TextView title, ShadowLayout toQns, Topbar toolbar, AppBarLayout topBar,
      TextView tvOrganAddress, TextView tvOrganCall, TextView tvOrganCity,
      TextView tvOrganContacts, TextView tvOrganDistance, View vOrganLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.arrow = arrow;
    this.back = back;
    this.backtext = backtext;
    this.dashboardList = dashboardList;
    this.organCall = ivOrganCall;
    this.jiaoxueShow = jiaoxueShow;
    this.line1 = line1;
    this.llOrganAddress = llOrganAddress;
    this.llOrganCity = llOrganCity;
    this.loading = loadding;
    this.master = master;
    this.normal = normal;
    this.organMapV1 = organMapV1;
    this.qnsOrgPanel = qnsOrgPanel;
    this.qnsRoleName = qnsRoleName;
    this.qnsUserName = qnsUserName;
    this.refreshLayout = refreshLayout;
    this.rlOrganCall = rlOrganCall;
    this.roleLabel = roleLabel;
    this.save = save;
    this.saveTitle = saveTitle;
    this.scrollView = scrollView;
    this.showBanner = showBanner;
    this.showPointer = showPointer;
    this.title = title;
    this.toQns = toQns;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvOrganAddress = tvOrganAddress;
    this.tvOrganCall = tvOrganCall;
    this.tvOrganCity = tvOrganCity;
    this.tvOrganContacts = tvOrganContacts;
    this.tvOrganDistance = tvOrganDistance;
    this.vOrganLine = vOrganLine;
  }

  /**
   * Each abstract setter here is the only way to change its variable; the matching getter just
   * returns the stored field.
   */
  public abstract void setCallEnabled(@Nullable Boolean callEnabled);

  @Nullable
  public Boolean getCallEnabled() {
    return callEnabled;
  }

  public abstract void setAddressEnabled(@Nullable Boolean addressEnabled);

  @Nullable
  public Boolean getAddressEnabled() {
    return addressEnabled;
  }

  public abstract void setCityId(@Nullable Integer cityId);

  @Nullable
  public Integer getCityId() {
    return cityId;
  }

  public abstract void setOrganId(@Nullable Integer organId);

  @Nullable
  public Integer getOrganId() {
    return organId;
  }

  public abstract void setActivity(@Nullable RegionOrganActivity activity);

  @Nullable
  public RegionOrganActivity getActivity() {
    return activity;
  }

  /**
   * Inflates without a parent, leaving the root unattached and its layout attributes unresolved
   * against any container.
   */
  @NonNull
  public static ActivityRegionOrganV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component in place of DataBindingUtil's
   * default.
   */
  @NonNull
  @Deprecated
  public static ActivityRegionOrganV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ_v2, null, false, bindingComponent);
  }

  /**
   * Supply the parent that will hold the tree; with attachToRoot true the root is added to it
   * during inflation.
   */
  @NonNull
  public static ActivityRegionOrganV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionOrganV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_organ_v2, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from activity_region_organ_v2, using the default component,
   * without inflating new views.
   */
  public static ActivityRegionOrganV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type, since the call itself returns the
   * general ViewDataBinding type.
   */
  @Deprecated
  public static ActivityRegionOrganV2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRegionOrganV2Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_region_organ_v2);
  }
}
