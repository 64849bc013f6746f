/*
 * Holds typed references to the back, follow, share, expand, reload and title views of the
 * view_live_bottom_bar layout. It provides bind and inflate factories that pass the layout id and
 * the default binding component to the data binding runtime. It declares no bindable variables, so
 * the binding carries nothing beyond the views themselves.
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
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.ui.self.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewLiveBottomBarBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView btnFollow;

  /**
   * ExpandView and MarqueeTextView are app views, and teacherAvatar is a circular image view from
   * a library. Each is held by its concrete type, so its own methods can be called without a cast.
   */
  @NonNull
  public final ExpandView expandLayout;

  @NonNull
  public final ImageView guidOpen;

  @NonNull
  public final LinearLayout interactLiveReload;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final LinearLayout teacherFollow;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final MarqueeTextView title;

  /**
   * The parameters expandlayout and morelayout differ in case from their fields, and several
   * parameters share a type. The argument order must therefore match the caller's; swapping two
   * LinearLayouts would compile and bind the wrong views.
   */
  protected ViewLiveBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, TextView btnFollow, ExpandView expandlayout, ImageView guidOpen,
      LinearLayout interactLiveReload, LinearLayout morelayout, ImageView share,
      CircleImageView teacherAvatar, LinearLayout teacherFollow, TextView teacherName,
      MarqueeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnFollow = btnFollow;
    this.expandLayout = expandlayout;
    this.guidOpen = guidOpen;
    this.interactLiveReload = interactLiveReload;
    this.moreLayout = morelayout;
    this.share = share;
    this.teacherAvatar = teacherAvatar;
    this.teacherFollow = teacherFollow;
    this.teacherName = teacherName;
    this.title = title;
  }

  public static ViewLiveBottomBarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLiveBottomBarBinding) ViewDataBinding.bind(component, view, R.layout.view_live_bottom_bar);
  }

  @NonNull
  public static ViewLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.view_live_bottom_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false returns the root view detached from any parent, which is the
    // same result inflate(inflater) gives.
    return inflateInternal(inflater, R.layout.view_live_bottom_bar, null, false, component);
  }
}
