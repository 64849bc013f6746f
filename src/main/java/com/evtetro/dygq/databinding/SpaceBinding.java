/*
 * Binds the activity_space screen: a header image, a BackMoreMusicTopbar, nav texts for the index,
 * dynamic and opus sections, opus sub-nav texts for article, score, song and video, a content
 * ViewPager, and a ShadowLayout named cancelShield. It also carries @Bindable values: two Integer
 * counts, a PersonBean, a PersonActivity and an OpusFragment. These are read through @Nullable
 * getters and changed through abstract setters that a concrete subclass supplies. Instances come
 * from the static bind and inflate methods, which resolve to ViewDataBinding with the
 * activity_space layout id and cast the result.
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
import androidx.viewpager.widget.ViewPager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.fragment.space.OpusFragment;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.lihang.ShadowLayout;

public abstract class SpaceBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout cancelShield;

  /**
   * Declared as a bare View, so only View methods such as visibility, background and layout params
   * apply to it through this field.
   */
  @NonNull
  public final View opusNavEndLine;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final TextView dynamicNavText;

  @NonNull
  public final TextView indexNavText;

  @NonNull
  public final LinearLayout opusNavBar;

  @NonNull
  public final TextView opusNavText;

  @NonNull
  public final TextView opusArticleNavText;

  @NonNull
  public final TextView opusScoreNavText;

  @NonNull
  public final TextView opusSongNavText;

  @NonNull
  public final TextView opusVideoNavText;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final BackMoreMusicTopbar topbar;

  @NonNull
  public final ImageView headerImage;

  /**
   * The fields carry an m prefix, while their getters and setters drop it; for example,
   * getFansCount returns mFansCount. The two counts are boxed Integers, so unboxing one before it
   * is set throws NullPointerException.
   */
  @Bindable
  protected Integer mFansCount;

  @Bindable
  protected Integer mFollowingCount;

  @Bindable
  protected PersonBean mPersonBean;

  @Bindable
  protected PersonActivity mPersonActivity;

  @Bindable
  protected OpusFragment mOpusFragment;

  /**
   * Maps layout id names to public fields in a fixed order. For example, topbg becomes
   * headerImage, spaceContent becomes contentPager, and btnCancelShield becomes cancelShield.
   * Several parameters share the TextView type, so an out-of-order argument would swap nav texts
   * without a compile error.
   */
  protected SpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout btnCancelShield, View endLineNavOpusHead, LinearLayout navBarHead,
      TextView navDynamicHead, TextView navIndexHead, LinearLayout navOpusBarHead,
      TextView navOpusHead, TextView opusNavArticleHead, TextView opusNavScoreHead,
      TextView opusNavSongHead, TextView opusNavVideoHead, ViewPager spaceContent,
      BackMoreMusicTopbar topbar, ImageView topbg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelShield = btnCancelShield;
    this.opusNavEndLine = endLineNavOpusHead;
    this.navBar = navBarHead;
    this.dynamicNavText = navDynamicHead;
    this.indexNavText = navIndexHead;
    this.opusNavBar = navOpusBarHead;
    this.opusNavText = navOpusHead;
    this.opusArticleNavText = opusNavArticleHead;
    this.opusScoreNavText = opusNavScoreHead;
    this.opusSongNavText = opusNavSongHead;
    this.opusVideoNavText = opusNavVideoHead;
    this.contentPager = spaceContent;
    this.topbar = topbar;
    this.headerImage = topbg;
  }

  public static SpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_space; the layout id selects the binding class that the
    // cast expects.
    return (SpaceBinding)ViewDataBinding.bind(component, view, R.layout.activity_space);
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SpaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_space, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and false, so the screen's root view is returned detached and must be
    // attached by the caller.
    return (SpaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_space, null, false, component);
  }

  @Nullable
  public OpusFragment getOpusFragment() {
    return mOpusFragment;
  }

  @Nullable
  public PersonActivity getPersonActivity() {
    return mPersonActivity;
  }

  /**
   * Nullable boxed count; treat null as "not yet set" rather than unboxing it directly.
   */
  @Nullable
  public Integer getFollowingCount() {
    return mFollowingCount;
  }

  @Nullable
  public PersonBean getPersonBean() {
    return mPersonBean;
  }

  @Nullable
  public Integer getFansCount() {
    return mFansCount;
  }

  /**
   * All five setters are abstract and take nullable values, and the concrete subclass provides how
   * each value is stored and applied to the layout.
   */
  public abstract void setOpusFragment(@Nullable OpusFragment opusFragment);

  public abstract void setPersonActivity(@Nullable PersonActivity personActivity);

  public abstract void setFollowingCount(@Nullable Integer followingCount);

  public abstract void setPersonBean(@Nullable PersonBean personBean);

  public abstract void setFansCount(@Nullable Integer fansCount);
}
