/*
 * Holds typed references to the view_live_top_bar layout. These cover a back area, a teacher
 * avatar, name and follow controls, an expandable view, guide, reload, more and share controls,
 * and a marquee title. The static factories inflate the layout or bind to an existing root, and
 * each passes the same layout id to ViewDataBinding before casting the result. The layout declares
 * no bindable variables, so callers set text, images and listeners on the public fields directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.ui.self.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewLiveTopBarBinding extends ViewDataBinding {
  /**
   * back is a LinearLayout rather than an ImageView or Button, so click handling goes on the whole
   * container.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final ExpandView expandView;

  @NonNull
  public final ImageView guideOpen;

  @NonNull
  public final LinearLayout liveReloadLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ImageView shareButton;

  /**
   * The teacher avatar is a CircleImageView from the circleimageview library, which draws its
   * image cropped to a circle.
   */
  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final LinearLayout teacherFollowLayout;

  @NonNull
  public final TextView teacherName;

  /**
   * The title is a MarqueeTextView, a custom view type from this program used for the scrolling
   * title.
   */
  @NonNull
  public final MarqueeTextView titleView;

  /**
   * The arguments map by position and several are renamed: btnFollow becomes followButton,
   * expandlayout becomes expandView, guidOpen becomes guideOpen, and interactLiveReload becomes
   * liveReloadLayout. morelayout becomes moreLayout, share becomes shareButton, teacherFollow
   * becomes teacherFollowLayout and title becomes titleView. Views of the same type can be swapped
   * without a compile error, so the order must match the caller.
   */
  protected ViewLiveTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, TextView btnFollow, ExpandView expandlayout, ImageView guidOpen,
      LinearLayout interactLiveReload, LinearLayout morelayout, ImageView share,
      CircleImageView teacherAvatar, LinearLayout teacherFollow, TextView teacherName,
      MarqueeTextView title) {
    // The superclass is initialised before any field, since it owns the root and the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.followButton = btnFollow;
    this.expandView = expandlayout;
    this.guideOpen = guidOpen;
    this.liveReloadLayout = interactLiveReload;
    this.moreLayout = morelayout;
    this.shareButton = share;
    this.teacherAvatar = teacherAvatar;
    this.teacherFollowLayout = teacherFollow;
    this.teacherName = teacherName;
    this.titleView = title;
  }

  public static ViewLiveTopBarBinding bind(@NonNull View view) {
    // The view must be the root of a view_live_top_bar layout, because the binder is looked up by
    // that layout id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveTopBarBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewLiveTopBarBinding)ViewDataBinding.bind(component, view, R.layout.view_live_top_bar);
  }

  @NonNull
  public static ViewLiveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLiveTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the bar is added to root. With false, root only supplies layout
    // params.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveTopBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewLiveTopBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_live_top_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLiveTopBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the bar detached, so the caller must add getRoot() to the
    // screen.
    return (ViewLiveTopBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_live_top_bar, null, false, component);
  }
}
