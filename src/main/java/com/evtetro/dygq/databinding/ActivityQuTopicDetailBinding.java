/*
 * Holds typed references to the views of the activity_qu_topic_detail layout, plus one bindable
 * reference to the owning activity, so callers reach views without lookups by id. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * wraps a view that was already inflated from it. On both paths the final view fields are filled
 * once, through the constructor. The activity property is readable here but can only be written
 * through the abstract setActivity, so a concrete subclass decides how a new value reaches the
 * layout.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.viewpager2.widget.ViewPager2;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQuTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ViewPager2 content;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final FrameLayout music;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final TabLayout tabBarSecond;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView topTitle;

  @Bindable
  protected QuTopicDetailActivity activity;

  /**
   * Views arrive by position and are stored in that order, and parameter names need not match the
   * fields: backimg is stored as backImg and tabBar1 as tabBarSecond. Swapping two parameters of
   * the same type, such as the two TabLayouts, would silently swap the views.
   */
  protected ActivityQuTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, ImageView backimg, TextView backtext, ViewPager2 content, LinearLayout head,
      FrameLayout music, ImageView musicicon, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollLayout, TabLayout tabBar, TabLayout tabBar1, TextView title,
      RelativeLayout topBar, LinearLayout topLayout, TextView topTitle) {
    // The local field count lets the base class size its tracking of observable fields used by the
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backImg = backimg;
    this.backText = backtext;
    this.content = content;
    this.head = head;
    this.music = music;
    this.musicIcon = musicicon;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.tabBar = tabBar;
    this.tabBarSecond = tabBar1;
    this.title = title;
    this.topBar = topBar;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  public abstract void setActivity(@Nullable QuTopicDetailActivity activity);

  @Nullable
  public QuTopicDetailActivity getActivity() {
    return activity;
  }

  /**
   * Passes the default binding component on to the two-argument overload, which inflates with no
   * parent and attachToRoot false. The root's layout parameters from a parent are therefore not
   * applied until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityQuTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_qu_topic_detail under root. The result is attached to root only when
    // attachToRoot is true, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityQuTopicDetailBinding>inflateInternal(inflater, R.layout.activity_qu_topic_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuTopicDetailBinding>inflateInternal(inflater, R.layout.activity_qu_topic_detail, null, false, component);
  }

  /**
   * Use this for a hierarchy already inflated from activity_qu_topic_detail; the cast in the
   * two-argument form assumes the binding found for that layout is of this class.
   */
  public static ActivityQuTopicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuTopicDetailBinding)bind(component, view, R.layout.activity_qu_topic_detail);
  }
}
