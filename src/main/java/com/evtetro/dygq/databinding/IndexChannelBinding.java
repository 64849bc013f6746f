/*
 * Holds the views of the fragment_index_channel layout: a SmartRefreshLayout, province news, ccds
 * and zr sections, the region organisation tabs and list, empty-state panels, city and province
 * labels, and recruit buttons. Six bindable variables carry values into layout expressions: the
 * city and province names, the IndexChannelFragment, a region index, a title and a page index.
 * Every inflate and bind overload ends in ViewDataBinding with R.layout.fragment_index_channel,
 * using DataBindingUtil's default component unless one is supplied. The returned concrete binding
 * implements the abstract setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.index.index.IndexChannelFragment;
import com.evtetro.dygq.ui.NoScrollGridView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class IndexChannelBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. changeCityLayout is the only
   * one whose name differs from its constructor parameter.
   */
  @NonNull
  public final TextView btnChannelTabZrMore;

  @NonNull
  public final CircleImageView ivChannelTabOrganAvatar;

  @NonNull
  public final ImageView ivChannelTabOrganUserTab;

  @NonNull
  public final ImageView ivRegionOrganAudit;

  @NonNull
  public final ImageView ivRegionOrganRight;

  /**
   * Filled from the llChannelChangeCity argument, so code that expects that name must read
   * changeCityLayout here.
   */
  @NonNull
  public final LinearLayout changeCityLayout;

  @NonNull
  public final LinearLayout llChannelProvinceCcds;

  @NonNull
  public final LinearLayout llChannelProvinceNews;

  @NonNull
  public final LinearLayout llChannelProvinceZr;

  @NonNull
  public final LinearLayout llChannelTabCcdsEmpty;

  @NonNull
  public final RelativeLayout llChannelTabOrganUser;

  @NonNull
  public final LinearLayout llRegionFunc;

  @NonNull
  public final LinearLayout llRegionOrgan;

  @NonNull
  public final LinearLayout llRegionOrganAudit;

  @NonNull
  public final RelativeLayout newsProvinceDataNo;

  @NonNull
  public final LinearLayout nocontentlayout;

  @NonNull
  public final LinearLayout rlRegionFuncBase;

  @NonNull
  public final RelativeLayout rlRegionOrgan;

  /**
   * The ccds and zr lists are NoScrollGridView, while the news and organisation lists are
   * RecyclerView. Adapters for the two kinds are not interchangeable.
   */
  @NonNull
  public final NoScrollGridView rvChannelTabCcdsList;

  @NonNull
  public final RecyclerView rvChannelTabNewsList;

  @NonNull
  public final NoScrollGridView rvChannelTabZrList;

  @NonNull
  public final RecyclerView rvListOrgan;

  /**
   * Refresh container for this screen. Being final, it is the same instance for the life of the
   * binding.
   */
  @NonNull
  public final SmartRefreshLayout srfChannelRefresh;

  /**
   * This class does not link the tab selection to regionIndex or pageIndex; any such link is made
   * by whoever holds the binding.
   */
  @NonNull
  public final TabLayout tbRegionOrgan;

  @NonNull
  public final TextView tvChannelCity;

  @NonNull
  public final TextView tvChannelProvince;

  @NonNull
  public final TextView tvChannelTabCcdsLabel;

  @NonNull
  public final TextView tvChannelTabNews;

  @NonNull
  public final TextView tvChannelTabNewsLabel;

  @NonNull
  public final LinearLayout tvChannelTabNewsMore;

  @NonNull
  public final TextView tvChannelTabOrganUserName;

  @NonNull
  public final TextView tvChannelTabRegion;

  @NonNull
  public final TextView tvChannelTabZrLabel;

  @NonNull
  public final TextView tvRegionEmptyBtn;

  @NonNull
  public final TextView tvRegionEmptyHint;

  @NonNull
  public final TextView tvRegionEmptyLabel;

  @NonNull
  public final TextView tvRegionFuncRecruit;

  @NonNull
  public final TextView tvRegionFuncRecruitStudent;

  @NonNull
  public final TextView tvRegionJoinus;

  @NonNull
  public final TextView tvRegionOrgan;

  @NonNull
  public final TextView tvRegionOrganAudit;

  @NonNull
  public final TextView tvRegionOrganTag;

  /**
   * The String variables may be null, and so may the boxed Integer ones. Callers that unbox
   * regionIndex or pageIndex must check for null first.
   */
  @Bindable
  protected String cityName;

  /**
   * Keeps the fragment reachable for as long as this binding is reachable.
   */
  @Bindable
  protected IndexChannelFragment channelFragment;

  @Bindable
  protected String provinceName;

  @Bindable
  protected Integer regionIndex;

  @Bindable
  protected String title;

  @Bindable
  protected Integer pageIndex;

  protected IndexChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChannelTabZrMore, CircleImageView ivChannelTabOrganAvatar,
      ImageView ivChannelTabOrganUserTab, ImageView ivRegionOrganAudit, ImageView ivRegionOrganRight,
      LinearLayout llChannelChangeCity, LinearLayout llChannelProvinceCcds,
      LinearLayout llChannelProvinceNews, LinearLayout llChannelProvinceZr,
      LinearLayout llChannelTabCcdsEmpty, RelativeLayout llChannelTabOrganUser,
      LinearLayout llRegionFunc, LinearLayout llRegionOrgan, LinearLayout llRegionOrganAudit,
      RelativeLayout newsProvinceDataNo, LinearLayout nocontentlayout, LinearLayout rlRegionFuncBase,
      RelativeLayout rlRegionOrgan, NoScrollGridView rvChannelTabCcdsList,
      RecyclerView rvChannelTabNewsList, NoScrollGridView rvChannelTabZrList,
      RecyclerView rvListOrgan, SmartRefreshLayout srfChannelRefresh, TabLayout tbRegionOrgan,
      TextView tvChannelCity, TextView tvChannelProvince, TextView tvChannelTabCcdsLabel,
      TextView tvChannelTabNews, TextView tvChannelTabNewsLabel, LinearLayout tvChannelTabNewsMore,
      TextView tvChannelTabOrganUserName, TextView tvChannelTabRegion,
      TextView tvChannelTabZrLabel, TextView tvRegionEmptyBtn, TextView tvRegionEmptyHint,
      TextView tvRegionEmptyLabel, TextView tvRegionFuncRecruit,
      TextView tvRegionFuncRecruitStudent, TextView tvRegionJoinus, TextView tvRegionOrgan,
      TextView tvRegionOrganAudit, TextView tvRegionOrganTag) {
    // The superclass takes the component, the root and the local field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChannelTabZrMore = btnChannelTabZrMore;
    this.ivChannelTabOrganAvatar = ivChannelTabOrganAvatar;
    this.ivChannelTabOrganUserTab = ivChannelTabOrganUserTab;
    this.ivRegionOrganAudit = ivRegionOrganAudit;
    this.ivRegionOrganRight = ivRegionOrganRight;
    // Same view object, stored under a different name from the parameter.
    this.changeCityLayout = llChannelChangeCity;
    this.llChannelProvinceCcds = llChannelProvinceCcds;
    this.llChannelProvinceNews = llChannelProvinceNews;
    this.llChannelProvinceZr = llChannelProvinceZr;
    this.llChannelTabCcdsEmpty = llChannelTabCcdsEmpty;
    this.llChannelTabOrganUser = llChannelTabOrganUser;
    this.llRegionFunc = llRegionFunc;
    this.llRegionOrgan = llRegionOrgan;
    this.llRegionOrganAudit = llRegionOrganAudit;
    this.newsProvinceDataNo = newsProvinceDataNo;
    this.nocontentlayout = nocontentlayout;
    this.rlRegionFuncBase = rlRegionFuncBase;
    this.rlRegionOrgan = rlRegionOrgan;
    this.rvChannelTabCcdsList = rvChannelTabCcdsList;
    this.rvChannelTabNewsList = rvChannelTabNewsList;
    this.rvChannelTabZrList = rvChannelTabZrList;
    this.rvListOrgan = rvListOrgan;
    this.srfChannelRefresh = srfChannelRefresh;
    this.tbRegionOrgan = tbRegionOrgan;
    this.tvChannelCity = tvChannelCity;
    this.tvChannelProvince = tvChannelProvince;
    this.tvChannelTabCcdsLabel = tvChannelTabCcdsLabel;
    this.tvChannelTabNews = tvChannelTabNews;
    this.tvChannelTabNewsLabel = tvChannelTabNewsLabel;
    this.tvChannelTabNewsMore = tvChannelTabNewsMore;
    this.tvChannelTabOrganUserName = tvChannelTabOrganUserName;
    this.tvChannelTabRegion = tvChannelTabRegion;
    this.tvChannelTabZrLabel = tvChannelTabZrLabel;
    this.tvRegionEmptyBtn = tvRegionEmptyBtn;
    this.tvRegionEmptyHint = tvRegionEmptyHint;
    this.tvRegionEmptyLabel = tvRegionEmptyLabel;
    this.tvRegionFuncRecruit = tvRegionFuncRecruit;
    this.tvRegionFuncRecruitStudent = tvRegionFuncRecruitStudent;
    this.tvRegionJoinus = tvRegionJoinus;
    this.tvRegionOrgan = tvRegionOrgan;
    this.tvRegionOrganAudit = tvRegionOrganAudit;
    this.tvRegionOrganTag = tvRegionOrganTag;
  }

  /**
   * The concrete binding implements each abstract setter. The matching getter only returns the
   * protected field, so what it reads depends on that implementation.
   */
  public abstract void setCityName(@Nullable String cityName);

  @Nullable
  public String getCityName() {
    return cityName;
  }

  public abstract void setProvinceName(@Nullable String provinceName);

  @Nullable
  public String getProvinceName() {
    return provinceName;
  }

  public abstract void setChannelFragment(@Nullable IndexChannelFragment channelFragment);

  @Nullable
  public IndexChannelFragment getChannelFragment() {
    return channelFragment;
  }

  public abstract void setRegionIndex(@Nullable Integer regionIndex);

  @Nullable
  public Integer getRegionIndex() {
    return regionIndex;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setPageIndex(@Nullable Integer pageIndex);

  @Nullable
  public Integer getPageIndex() {
    return pageIndex;
  }

  @NonNull
  public static IndexChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, defaultComponent), which calls
    // inflateInternal with root null and attachToRoot false.
    return IndexChannelBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return IndexChannelBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged. With attachToRoot false, the caller must add
    // the returned root view itself.
    return ViewDataBinding.<IndexChannelBinding>inflateInternal(inflater, R.layout.fragment_index_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndexChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: root is null and attachToRoot is false, so no parent layout params
    // are applied.
    return ViewDataBinding.<IndexChannelBinding>inflateInternal(inflater, R.layout.fragment_index_channel, null, false, component);
  }

  public static IndexChannelBinding bind(@NonNull View view) {
    return IndexChannelBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view that is the root of a fragment_index_channel inflation.
    return (IndexChannelBinding) ViewDataBinding.<IndexChannelBinding>bind(component, view, R.layout.fragment_index_channel);
  }
}
