/*
 * Holds typed references to the head_space_opus layout, a header with a nested space header
 * binding. Below it are a tab bar of article, score, song and video labels, a list and an
 * empty-state view. It also holds four bindable values the layout reads: the owning OpusFragment
 * and PersonActivity, a tab index and a SpaceBean. The static factories inflate or bind with the
 * same layout id through ViewDataBinding. Callers then supply values through the abstract setters,
 * which the concrete subclass implements. The getters just return the current fields, so each one
 * is null until something has been stored.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.fragment.space.OpusFragment;
import com.evtetro.dygq.ui.NoScrollListView;

public abstract class HeadSpaceOpusBinding extends ViewDataBinding {
  @NonNull
  public final View endLineNavOpus;

  /**
   * navOpusBar contains the four tab labels. endLineNavOpus is a separate plain View next to them.
   */
  @NonNull
  public final LinearLayout navOpusBar;

  @NonNull
  public final ImageView noContentImg;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Despite its field name, this is a NoScrollListView, filled from the opusLives argument, so
   * RecyclerView APIs do not apply to it.
   */
  @NonNull
  public final NoScrollListView liveRecyclerView;

  @NonNull
  public final TextView opusNavArticle;

  @NonNull
  public final TextView opusNavScore;

  @NonNull
  public final TextView opusNavSong;

  @NonNull
  public final TextView opusNavVideo;

  @NonNull
  public final TextView listTitle;

  /**
   * This is the binding of the nested head_space layout, so that layout's views and variables are
   * reached through it rather than through this class.
   */
  @NonNull
  public final HeadSpaceBinding spaceHeader;

  @Bindable
  protected OpusFragment opusFragment;

  @Bindable
  protected PersonActivity personActivity;

  /**
   * tabIndex is a boxed Integer, so null (never set) stays distinct from tab 0. Unboxing it while
   * it is null throws a NullPointerException.
   */
  @Bindable
  protected Integer tabIndex;

  @Bindable
  protected SpaceBean spaceBean;

  /**
   * The arguments are positional and partly renamed: noContentView becomes emptyView, opusLives
   * becomes liveRecyclerView, opusTitle becomes listTitle and spaceHead becomes spaceHeader.
   * Reordering views of the same type would still compile but would misassign them.
   */
  protected HeadSpaceOpusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endLineNavOpus, LinearLayout navOpusBar, ImageView noContentImg,
      RelativeLayout noContentView, NoScrollListView opusLives, TextView opusNavArticle,
      TextView opusNavScore, TextView opusNavSong, TextView opusNavVideo, TextView opusTitle,
      HeadSpaceBinding spaceHead) {
    // The superclass gets the root and local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.endLineNavOpus = endLineNavOpus;
    this.navOpusBar = navOpusBar;
    this.noContentImg = noContentImg;
    this.emptyView = noContentView;
    this.liveRecyclerView = opusLives;
    this.opusNavArticle = opusNavArticle;
    this.opusNavScore = opusNavScore;
    this.opusNavSong = opusNavSong;
    this.opusNavVideo = opusNavVideo;
    this.listTitle = opusTitle;
    this.spaceHeader = spaceHead;
  }

  public static HeadSpaceOpusBinding bind(@NonNull View view) {
    // The view must be the root of a head_space_opus layout, since the binder is resolved by that
    // id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSpaceOpusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (HeadSpaceOpusBinding)ViewDataBinding.bind(component, view, R.layout.head_space_opus);
  }

  @NonNull
  public static HeadSpaceOpusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadSpaceOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadSpaceOpusBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeadSpaceOpusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.head_space_opus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeadSpaceOpusBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached header view that the caller must attach, for example
    // as a list header.
    return (HeadSpaceOpusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.head_space_opus, null, false, component);
  }

  @Nullable
  public OpusFragment getOpusFragment() {
    return opusFragment;
  }

  @Nullable
  public PersonActivity getPersonActivity() {
    return personActivity;
  }

  /**
   * Returns the boxed value, which is null when no tab index has been set.
   */
  @Nullable
  public Integer getTabIndex() {
    return tabIndex;
  }

  @Nullable
  public SpaceBean getSpaceBean() {
    return spaceBean;
  }

  /**
   * The bodies of these setters come from the concrete subclass. Each accepts null, as the
   * annotations allow.
   */
  public abstract void setOpusFragment(@Nullable OpusFragment opusFragment);

  public abstract void setPersonActivity(@Nullable PersonActivity personActivity);

  /**
   * Pass a boxed Integer here. Null clears the stored index rather than selecting tab 0.
   */
  public abstract void setTabIndex(@Nullable Integer tabIndex);

  public abstract void setSpaceBean(@Nullable SpaceBean spaceBean);
}
