/*
 * Gives typed access to the region list, an alternate list and the empty-state views of the
 * fragment_region_channel_list layout. It holds two bindable variables: a region name string and
 * the owning RegionChannelListFragment. Unlike the other bindings here, the backing fields carry
 * an m prefix (mRegionName, mFragment) while the accessors do not. Instances come from the inflate
 * overloads or from bindView.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.region.RegionChannelListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRegionChannelListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView noContentLayout;

  @NonNull
  public final RecyclerView regionEmptyList;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final SmartRefreshLayout regionRefreshLayout;

  @NonNull
  public final TextView regionEmptyButton;

  @NonNull
  public final TextView regionEmptyHint;

  @NonNull
  public final TextView regionEmptyLabel;

  /**
   * Backing field for setRegionName and getRegionName. Because it is a String, it may be null or
   * empty, and readers should allow for both.
   */
  @Bindable
  protected String mRegionName;

  /**
   * Backing field for setFragment and getFragment; it is null until set.
   */
  @Bindable
  protected RegionChannelListFragment mFragment;

  protected FragmentRegionChannelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nocontentlayout, RecyclerView rvRegionEmptyList,
      RecyclerView rvRegionList, SmartRefreshLayout srlRegionRefresh, TextView tvRegionEmptyBtn,
      TextView tvRegionEmptyHint, TextView tvRegionEmptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Positional copy: rvRegionEmptyList and rvRegionList are both RecyclerViews, and the three tv
    // parameters are all TextViews, so only argument order keeps them from being swapped.
    this.noContentLayout = nocontentlayout;
    this.regionEmptyList = rvRegionEmptyList;
    this.regionList = rvRegionList;
    this.regionRefreshLayout = srlRegionRefresh;
    this.regionEmptyButton = tvRegionEmptyBtn;
    this.regionEmptyHint = tvRegionEmptyHint;
    this.regionEmptyLabel = tvRegionEmptyLabel;
  }

  /**
   * Abstract; the implementation must write mRegionName for getRegionName to return the new value.
   */
  public abstract void setRegionName(@Nullable String regionName);

  @Nullable
  public String getRegionName() {
    return mRegionName;
  }

  /**
   * Abstract; getFragment reads mFragment, so that is where an implementation must store the
   * fragment.
   */
  public abstract void setFragment(@Nullable RegionChannelListFragment fragment);

  @Nullable
  public RegionChannelListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentRegionChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegionChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegionChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_region_channel_list; with attachToRoot false, a non-null root
    // only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_region_channel_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRegionChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_region_channel_list, null, false, component);
  }

  public static FragmentRegionChannelListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegionChannelListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRegionChannelListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_region_channel_list);
  }
}
