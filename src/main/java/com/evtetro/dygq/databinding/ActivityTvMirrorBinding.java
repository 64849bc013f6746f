/*
 * Holds typed references to the views of the activity_tv_mirror layout, plus a bindable
 * TvMirrorActivity variable, so callers reach views through fields instead of searching the tree.
 * The static inflate overloads build the view tree from R.layout.activity_tv_mirror. The bind
 * overloads wrap a tree that is already inflated. Every path ends in ViewDataBinding, using
 * DataBindingUtil's default component when no component is passed. The class is abstract, so a
 * concrete subclass supplies the constructor arguments and implements setActivity.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvMirrorActivity;
import com.evtetro.dygq.common_business_module.comment.ui.CommentLayout;
import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.ui.self.action.ProgramActionView;

public abstract class ActivityTvMirrorBinding extends ViewDataBinding {
  @NonNull
  public final ProgramActionView actionView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView buyWarn;

  @NonNull
  public final CommentLayout commentLayout;

  @NonNull
  public final TextView doBuy;

  @NonNull
  public final ListView falseView;

  @NonNull
  public final ImageView ivMirrorClose;

  @NonNull
  public final TextView ivMirrorDefinition;

  @NonNull
  public final ImageView ivMirrorDevice;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llMirrorClose;

  @NonNull
  public final LinearLayout llMirrorDefinition;

  @NonNull
  public final LinearLayout llMirrorDevice;

  @NonNull
  public final LinearLayout llTvMirrorShadow;

  /**
   * A ViewStubProxy rather than a plain view: the stub's layout is only inflated on demand, so the
   * real loading view exists only after the stub has been inflated through this proxy.
   */
  @NonNull
  public final ViewStubProxy loading;

  @NonNull
  public final RelativeLayout mirrorLayout;

  @NonNull
  public final FrameLayout playLayout;

  @NonNull
  public final TCPointSeekBar seekbarProgress;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMirrorClose;

  @NonNull
  public final TextView tvMirrorDefinition;

  @NonNull
  public final TextView tvMirrorDevice;

  @NonNull
  public final TextView tvTvMirrorPlayDevice;

  @NonNull
  public final TextView tvTvMirrorPlayReconnect;

  @NonNull
  public final TextView tvTvMirrorPlayStatus;

  /**
   * Backing field for the bindable activity variable; it stays null until an implementation of
   * setActivity stores a value here.
   */
  @Bindable
  protected TvMirrorActivity mActivity;

  /**
   * Views arrive in a fixed positional order and are copied one-to-one into the final fields. Many
   * parameters share a type, so reordering them would still compile but wire the wrong view to a
   * field.
   */
  protected ActivityTvMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgramActionView actionview, LinearLayout backlayout, LinearLayout buylayout,
      TextView buywarn, CommentLayout clayout, TextView dobuy, ListView falseview,
      ImageView ivMirrorClose, TextView ivMirrorDefinition, ImageView ivMirrorDevice,
      ImageView ivPause, LinearLayout layoutBottom, LinearLayout llMirrorClose,
      LinearLayout llMirrorDefinition, LinearLayout llMirrorDevice, LinearLayout llTvMirrorShadow,
      ViewStubProxy loadding, RelativeLayout mirrorlayout, FrameLayout playlayout,
      TCPointSeekBar seekbarProgress, TextView tvCurrent, TextView tvDuration, TextView tvMirrorClose,
      TextView tvMirrorDefinition, TextView tvMirrorDevice, TextView tvTvMirrorPlayDevice,
      TextView tvTvMirrorPlayReconnect, TextView tvTvMirrorPlayStatus) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable local fields it
    // tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionview;
    this.backLayout = backlayout;
    this.buyLayout = buylayout;
    this.buyWarn = buywarn;
    this.commentLayout = clayout;
    this.doBuy = dobuy;
    this.falseView = falseview;
    this.ivMirrorClose = ivMirrorClose;
    this.ivMirrorDefinition = ivMirrorDefinition;
    this.ivMirrorDevice = ivMirrorDevice;
    this.ivPause = ivPause;
    this.layoutBottom = layoutBottom;
    this.llMirrorClose = llMirrorClose;
    this.llMirrorDefinition = llMirrorDefinition;
    this.llMirrorDevice = llMirrorDevice;
    this.llTvMirrorShadow = llTvMirrorShadow;
    // The parameter loadding feeds the field loading, just as clayout feeds commentLayout; the
    // pairing comes from these assignments, not from the names.
    this.loading = loadding;
    this.mirrorLayout = mirrorlayout;
    this.playLayout = playlayout;
    this.seekbarProgress = seekbarProgress;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvMirrorClose = tvMirrorClose;
    this.tvMirrorDefinition = tvMirrorDefinition;
    this.tvMirrorDevice = tvMirrorDevice;
    this.tvTvMirrorPlayDevice = tvTvMirrorPlayDevice;
    this.tvTvMirrorPlayReconnect = tvTvMirrorPlayReconnect;
    this.tvTvMirrorPlayStatus = tvTvMirrorPlayStatus;
  }

  /**
   * Implementations receive the activity used by the layout. getActivity reflects it only if the
   * implementation writes it to mActivity.
   */
  public abstract void setActivity(@Nullable TvMirrorActivity activity);

  /**
   * Returns the field as it stands, so the result is null before any activity has been stored.
   */
  @Nullable
  public TvMirrorActivity getActivity() {
    return mActivity;
  }

  /**
   * Goes through the two-argument overload, which inflates with a null root and attachToRoot
   * false, so no parent layout parameters are applied.
   */
  @NonNull
  public static ActivityTvMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters. DataBindingUtil's default component is filled in.
   */
  @NonNull
  public static ActivityTvMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate chains end here or in the next overload. inflateInternal builds the binding
   * registered for R.layout.activity_tv_mirror, and the cast relies on that pairing.
   */
  @NonNull
  @Deprecated
  public static ActivityTvMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTvMirrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tv_mirror, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTvMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTvMirrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tv_mirror, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_tv_mirror, using the default component.
   */
  public static ActivityTvMirrorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to ViewDataBinding.bind together with the layout id, and the
   * result is cast to this type.
   */
  @Deprecated
  public static ActivityTvMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTvMirrorBinding)ViewDataBinding.bind(component, view, R.layout.activity_tv_mirror);
  }
}
