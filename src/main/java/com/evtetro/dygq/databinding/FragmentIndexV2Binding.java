/*
 * Binds the fragment_index_v2 layout to typed fields: a Topbar, a logo, music and avatar area, a
 * search text, a small ad block with its close layout, a TabLayout with a ViewPager, and a stub
 * for an error view. It carries one @Bindable variable, the IndexV2Fragment, through an abstract
 * setter and a plain getter. Instances come only from the static inflate and bind overloads. The
 * overloads without a component supply DataBindingUtil's default, and every chain reaches
 * ViewDataBinding with this layout's id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.index.index.IndexV2Fragment;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentIndexV2Binding extends ViewDataBinding {
  @NonNull
  public final Topbar topbar;

  @NonNull
  public final RelativeLayout closeSmallAdLayout;

  /**
   * The error view sits behind a ViewStubProxy, so its real view does not exist until the stub is
   * inflated; check isInflated before touching the inflated view or its binding.
   */
  @NonNull
  public final ViewStubProxy errorView;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatImageView shadowIcon;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final LinearLayoutCompat functionLayout;

  @NonNull
  public final LinearLayout menuMoreLayout;

  @NonNull
  public final View searchSpace;

  /**
   * smallAdLayout, smallAdImage and closeSmallAdLayout are separate fields; hiding the ad means
   * acting on the container, not just the image.
   */
  @NonNull
  public final LinearLayout smallAdLayout;

  @NonNull
  public final ImageView smallAdImage;

  /**
   * tabLayout and pager are separate fields; nothing here links them, so any tab-to-page syncing
   * has to be set up elsewhere.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final ViewPager pager;

  /**
   * Null until assigned; getFragment returns it unchanged.
   */
  @Bindable
  protected IndexV2Fragment mFragment;

  /**
   * Views are stored in argument order, and several share a type (three AppCompatImageViews, two
   * LinearLayouts), so swapping two would compile but bind the wrong views.
   */
  protected FragmentIndexV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Topbar topbar, RelativeLayout closeSmallAdLayout, ViewStubProxy errorView, TextView searchText,
      AppCompatImageView logoIcon, AppCompatImageView musicIcon, AppCompatImageView shadowIcon,
      CircleImageView userAvatar, LinearLayoutCompat functionLayout, LinearLayout menuMoreLayout,
      View searchSpace, LinearLayout smallAdLayout, ImageView smallAdImage, TabLayout tabLayout,
      AppCompatTextView moreText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
    this.closeSmallAdLayout = closeSmallAdLayout;
    this.errorView = errorView;
    this.searchText = searchText;
    this.logoIcon = logoIcon;
    this.musicIcon = musicIcon;
    this.shadowIcon = shadowIcon;
    this.userAvatar = userAvatar;
    this.functionLayout = functionLayout;
    this.menuMoreLayout = menuMoreLayout;
    this.searchSpace = searchSpace;
    this.smallAdLayout = smallAdLayout;
    this.smallAdImage = smallAdImage;
    this.tabLayout = tabLayout;
    this.moreText = moreText;
    this.pager = pager;
  }

  /**
   * Abstract, so storing the fragment and refreshing the views is left to the implementing
   * subclass.
   */
  public abstract void setFragment(@Nullable IndexV2Fragment fragment);

  @Nullable
  public IndexV2Fragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentIndexV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, which inflates with a null parent and without
    // attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id used here must match the one in the overload below and in bind, or the cast
    // result will not match the inflated tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIndexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_v2, null, false, component);
  }

  public static FragmentIndexV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from fragment_index_v2.
    return (FragmentIndexV2Binding)bind(component, view, R.layout.fragment_index_v2);
  }
}
