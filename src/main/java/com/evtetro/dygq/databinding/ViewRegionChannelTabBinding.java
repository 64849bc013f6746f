/*
 * Holds the views of the view_region_channel_tab layout and three bindable values: a
 * RegionChannelTabView, a title string and a boxed index. The views come in groups: three text
 * buttons, paired has-data and no-data LinearLayouts for two sections plus a news-empty layout,
 * three RecyclerViews and a NoScrollGridView, a ChooseTabView with five tab layouts, and two
 * custom index views. The static helpers inflate or bind view_region_channel_tab, with the
 * no-component overloads fetching DataBindingUtil's default component first. A concrete subclass
 * implements all three setters.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.evtetro.dygq.ui.index.MyFavoriteZhengrenView;
import com.evtetro.dygq.ui.index.RegionChannelTabView;
import com.evtetro.dygq.ui.index.RegionOrganView;
import com.evtetro.dygq.ui.self.ChooseTabView;

public abstract class ViewRegionChannelTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNewsMore;

  @NonNull
  public final TextView btnRegionNewsMore;

  @NonNull
  public final TextView btnRegionZhengrenMore;

  @NonNull
  public final LinearLayout llNewsEmpty;

  /**
   * The has-data and not-data layouts come in pairs for the region news and region zhengren
   * sections, so callers can toggle which one of each pair shows.
   */
  @NonNull
  public final LinearLayout llRegionNewsHasdata;

  @NonNull
  public final LinearLayout llRegionNewsNotdata;

  @NonNull
  public final LinearLayout llRegionZhengrenHasdata;

  @NonNull
  public final LinearLayout llRegionZhengrenNotdata;

  @NonNull
  public final RelativeLayout rlNewsAd;

  @NonNull
  public final RecyclerView rvNewsAdList;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final RecyclerView rvRegionNewsList;

  /**
   * Named with an rv prefix like the RecyclerViews, but its type is NoScrollGridView, so it needs
   * an adapter suited to that view rather than a RecyclerView adapter.
   */
  @NonNull
  public final NoScrollGridView rvRegionZhengrenList;

  @NonNull
  public final ChooseTabView tab;

  /**
   * Five tab containers, tab01 to tab05, held separately from the ChooseTabView in tab.
   */
  @NonNull
  public final LinearLayout tab01;

  @NonNull
  public final LinearLayout tab02;

  @NonNull
  public final LinearLayout tab03;

  @NonNull
  public final LinearLayout tab04;

  @NonNull
  public final LinearLayout tab05;

  @NonNull
  public final MyFavoriteZhengrenView viewFavoriteZhengren;

  @NonNull
  public final RegionOrganView viewRegionOrgan;

  /**
   * All three bindable fields are protected and start null, and each getter reads its field
   * directly.
   */
  @Bindable
  protected RegionChannelTabView regionChannelTab;

  @Bindable
  protected String title;

  /**
   * Boxed Integer, so null is a valid value distinct from any index; unboxing it without a check
   * would throw a NullPointerException.
   */
  @Bindable
  protected Integer index;

  /**
   * Twenty-one view arguments are stored in the matching final fields, so a subclass must pass
   * them in exactly this parameter order.
   */
  protected ViewRegionChannelTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNewsMore, TextView btnRegionNewsMore, TextView btnRegionZhengrenMore,
      LinearLayout llNewsEmpty, LinearLayout llRegionNewsHasdata, LinearLayout llRegionNewsNotdata,
      LinearLayout llRegionZhengrenHasdata, LinearLayout llRegionZhengrenNotdata,
      RelativeLayout rlNewsAd, RecyclerView rvNewsAdList, RecyclerView rvNewsList,
      RecyclerView rvRegionNewsList, NoScrollGridView rvRegionZhengrenList, ChooseTabView tab,
      LinearLayout tab01, LinearLayout tab02, LinearLayout tab03, LinearLayout tab04,
      LinearLayout tab05, MyFavoriteZhengrenView viewFavoriteZhengren,
      RegionOrganView viewRegionOrgan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewsMore = btnNewsMore;
    this.btnRegionNewsMore = btnRegionNewsMore;
    this.btnRegionZhengrenMore = btnRegionZhengrenMore;
    this.llNewsEmpty = llNewsEmpty;
    this.llRegionNewsHasdata = llRegionNewsHasdata;
    this.llRegionNewsNotdata = llRegionNewsNotdata;
    this.llRegionZhengrenHasdata = llRegionZhengrenHasdata;
    this.llRegionZhengrenNotdata = llRegionZhengrenNotdata;
    this.rlNewsAd = rlNewsAd;
    this.rvNewsAdList = rvNewsAdList;
    this.rvNewsList = rvNewsList;
    this.rvRegionNewsList = rvRegionNewsList;
    this.rvRegionZhengrenList = rvRegionZhengrenList;
    this.tab = tab;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tab03 = tab03;
    this.tab04 = tab04;
    this.tab05 = tab05;
    this.viewFavoriteZhengren = viewFavoriteZhengren;
    this.viewRegionOrgan = viewRegionOrgan;
  }

  /**
   * Uses the default component and no parent, so the inflated view is not attached anywhere.
   */
  @NonNull
  public static ViewRegionChannelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRegionChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that inflates view_region_channel_tab under root and casts the
   * result to this type.
   */
  @Deprecated
  @NonNull
  public static ViewRegionChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewRegionChannelTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_region_channel_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRegionChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewRegionChannelTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_region_channel_tab, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of view_region_channel_tab for the cast
   * to hold.
   */
  public static ViewRegionChannelTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRegionChannelTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRegionChannelTabBinding)ViewDataBinding.bind(component, view, R.layout.view_region_channel_tab);
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Left abstract so the concrete subclass decides how storing a new title triggers a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Integer getIndex() {
    return index;
  }

  /**
   * Accepts null as well as any Integer, matching the boxed field.
   */
  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public RegionChannelTabView getRegionChannelTab() {
    return regionChannelTab;
  }

  /**
   * Abstract like the other setters, so the stored view reference is managed entirely by the
   * subclass.
   */
  public abstract void setRegionChannelTab(@Nullable RegionChannelTabView regionChannelTab);
}
