/*
 * Gives typed access to the views of the activity_live_recode_mirror layout and to two bindable
 * values: a Boolean selection flag and the owning LiveRecodeMirrorActivity. Every static inflate
 * and bind method goes through ViewDataBinding with that same layout id. The library returns an
 * instance of a concrete subclass, which passes in the view references through the protected
 * constructor and implements the two abstract setters. Callers inflate or bind first and then set
 * the variables; the getters read back whatever is stored in the backing fields, which is null
 * when nothing has been stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveRecodeMirrorActivity;
import com.evtetro.dygq.module.tcplayer.view.TCPointSeekBar;
import com.evtetro.dygq.module.tcplayer.view.TCVodQualityView;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.ui.self.MarqueeTextView;

/**
 * Callers hold this abstract type, but the object they get from inflate or bind is a subclass that
 * implements setSelected and setActivity.
 */
public abstract class ActivityLiveRecodeMirrorBinding extends ViewDataBinding {
  @NonNull
  public final LiveCView cvMirrorMessage;

  @NonNull
  public final ImageView ivMirrorBigHead;

  @NonNull
  public final ImageView ivMirrorClose;

  /**
   * Declared as a TextView, unlike the other iv fields, which are ImageViews.
   */
  @NonNull
  public final TextView ivMirrorDefinition;

  @NonNull
  public final ImageView ivMirrorDevice;

  @NonNull
  public final ImageView ivMirrorPlay;

  @NonNull
  public final ImageView ivMirrorSmallHead;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout llMirrorClose;

  @NonNull
  public final LinearLayout llMirrorDefinition;

  @NonNull
  public final LinearLayout llMirrorDevice;

  /**
   * The prefixes do not match the types: this ll field is a FrameLayout, and tvMirrorBack and
   * tvMirrorFunction below are LinearLayouts.
   */
  @NonNull
  public final FrameLayout llMirrorGoodsRecommend;

  @NonNull
  public final LinearLayout llMirrorSmallReconnect;

  @NonNull
  public final LinearLayout llMirrorWare;

  @NonNull
  public final RelativeLayout rlMirrorBig;

  @NonNull
  public final LinearLayout rlMirrorBottom;

  @NonNull
  public final RelativeLayout rlMirrorControllerSmall;

  @NonNull
  public final RelativeLayout rlMirrorTop;

  @NonNull
  public final TCPointSeekBar sbMirrorProgress;

  @NonNull
  public final LinearLayout tvMirrorBack;

  @NonNull
  public final TextView tvMirrorBigDevice;

  @NonNull
  public final TextView tvMirrorBigReconnect;

  @NonNull
  public final TextView tvMirrorBigState;

  @NonNull
  public final TextView tvMirrorClose;

  @NonNull
  public final TextView tvMirrorCurrent;

  @NonNull
  public final TextView tvMirrorDefinition;

  @NonNull
  public final TextView tvMirrorDevice;

  @NonNull
  public final TextView tvMirrorDuration;

  @NonNull
  public final LinearLayout tvMirrorFunction;

  @NonNull
  public final TextView tvMirrorLine;

  @NonNull
  public final TextView tvMirrorQuality;

  @NonNull
  public final TextView tvMirrorSmallChange;

  @NonNull
  public final TextView tvMirrorSmallClose;

  @NonNull
  public final TextView tvMirrorSmallDevice;

  @NonNull
  public final TextView tvMirrorSmallState;

  @NonNull
  public final MarqueeTextView tvMirrorTitle;

  @NonNull
  public final TCVideoView videoBoard;

  @NonNull
  public final TCVodQualityView vodQualityView;

  /**
   * Backing field for the selected variable. It is a Boolean rather than a boolean, so it can be
   * null, and callers that unbox getSelected must check for null first.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Backing field for the activity variable; it is protected so the subclass's setActivity can
   * assign it.
   */
  @Bindable
  protected LiveRecodeMirrorActivity mActivity;

  /**
   * The arguments after _localFieldCount arrive in the same order as the fields are declared and
   * are stored without checks.
   */
  protected ActivityLiveRecodeMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveCView cvMirrorMessage, ImageView ivMirrorBigHead, ImageView ivMirrorClose,
      TextView ivMirrorDefinition, ImageView ivMirrorDevice, ImageView ivMirrorPlay,
      ImageView ivMirrorSmallHead, RelativeLayout layoutLeft, LinearLayout layoutRight,
      LinearLayout llMirrorClose, LinearLayout llMirrorDefinition, LinearLayout llMirrorDevice,
      FrameLayout llMirrorGoodsRecommend, LinearLayout llMirrorSmallReconnect,
      LinearLayout llMirrorWare, RelativeLayout rlMirrorBig, LinearLayout rlMirrorBottom,
      RelativeLayout rlMirrorControllerSmall, RelativeLayout rlMirrorTop,
      TCPointSeekBar sbMirrorProgress, LinearLayout tvMirrorBack, TextView tvMirrorBigDevice,
      TextView tvMirrorBigReconnect, TextView tvMirrorBigState, TextView tvMirrorClose,
      TextView tvMirrorCurrent, TextView tvMirrorDefinition, TextView tvMirrorDevice,
      TextView tvMirrorDuration, LinearLayout tvMirrorFunction, TextView tvMirrorLine,
      TextView tvMirrorQuality, TextView tvMirrorSmallChange, TextView tvMirrorSmallClose,
      TextView tvMirrorSmallDevice, TextView tvMirrorSmallState, MarqueeTextView tvMirrorTitle,
      TCVideoView videoBoard, TCVodQualityView vodQualityView) {
    // The superclass must be initialised first; _localFieldCount tells ViewDataBinding how many
    // observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMirrorMessage = cvMirrorMessage;
    this.ivMirrorBigHead = ivMirrorBigHead;
    this.ivMirrorClose = ivMirrorClose;
    this.ivMirrorDefinition = ivMirrorDefinition;
    this.ivMirrorDevice = ivMirrorDevice;
    this.ivMirrorPlay = ivMirrorPlay;
    this.ivMirrorSmallHead = ivMirrorSmallHead;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.llMirrorClose = llMirrorClose;
    this.llMirrorDefinition = llMirrorDefinition;
    this.llMirrorDevice = llMirrorDevice;
    this.llMirrorGoodsRecommend = llMirrorGoodsRecommend;
    this.llMirrorSmallReconnect = llMirrorSmallReconnect;
    this.llMirrorWare = llMirrorWare;
    this.rlMirrorBig = rlMirrorBig;
    this.rlMirrorBottom = rlMirrorBottom;
    this.rlMirrorControllerSmall = rlMirrorControllerSmall;
    this.rlMirrorTop = rlMirrorTop;
    this.sbMirrorProgress = sbMirrorProgress;
    this.tvMirrorBack = tvMirrorBack;
    this.tvMirrorBigDevice = tvMirrorBigDevice;
    this.tvMirrorBigReconnect = tvMirrorBigReconnect;
    this.tvMirrorBigState = tvMirrorBigState;
    this.tvMirrorClose = tvMirrorClose;
    this.tvMirrorCurrent = tvMirrorCurrent;
    this.tvMirrorDefinition = tvMirrorDefinition;
    this.tvMirrorDevice = tvMirrorDevice;
    this.tvMirrorDuration = tvMirrorDuration;
    this.tvMirrorFunction = tvMirrorFunction;
    this.tvMirrorLine = tvMirrorLine;
    this.tvMirrorQuality = tvMirrorQuality;
    this.tvMirrorSmallChange = tvMirrorSmallChange;
    this.tvMirrorSmallClose = tvMirrorSmallClose;
    this.tvMirrorSmallDevice = tvMirrorSmallDevice;
    this.tvMirrorSmallState = tvMirrorSmallState;
    this.tvMirrorTitle = tvMirrorTitle;
    this.videoBoard = videoBoard;
    this.vodQualityView = vodQualityView;
  }

  /**
   * The subclass decides how a new value is stored and whether the views are rebound.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setActivity(@Nullable LiveRecodeMirrorActivity activity);

  @Nullable
  public LiveRecodeMirrorActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default DataBindingComponent and inflates with no parent, so the returned root is
   * detached and the caller must attach it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityLiveRecodeMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRecodeMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_recode_mirror, null, false, component);
  }

  /**
   * When root is non-null, its layout params apply to the inflated root; with attachToRoot true,
   * the view is also added to root.
   */
  @NonNull
  public static ActivityLiveRecodeMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRecodeMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_recode_mirror, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from this layout; it wraps that tree using the default
   * component.
   */
  public static ActivityLiveRecodeMirrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRecodeMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for this layout id and builds it over the existing
    // views, then narrows the result to this type.
    return (ActivityLiveRecodeMirrorBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_recode_mirror);
  }
}
