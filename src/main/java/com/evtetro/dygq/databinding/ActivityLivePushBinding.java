/*
 * Holds typed references to every view in the activity_live_push layout, plus one bindable
 * LivePushActivity variable, so callers reach views without looking them up by id. Instances come
 * only from the static inflate and bind factories, which pass the layout id to ViewDataBinding. A
 * concrete subclass is required because the class is abstract; it fills the final fields through
 * the protected constructor and implements setPushActivity. Inflate or bind first, then set the
 * activity; getPushActivity returns null until that happens.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.module.live.live.LivePushActivity;
import com.evtetro.dygq.module.live.live.view.BottombarViewV2;
import com.evtetro.dygq.module.live.live.view.LiveWaitView;
import com.evtetro.dygq.module.live.live.view.TopbarViewV2;
import com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog;
import com.evtetro.dygq.ui.live.LiveWhiteboardView;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.LiveChangeScreenView;
import com.evtetro.dygq.ui.live.land.LiveNetErrorView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityLivePushBinding extends ViewDataBinding {
  @NonNull
  public final BottombarViewV2 bottomBar;

  @NonNull
  public final LiveChangeScreenView changeScreenView;

  @NonNull
  public final RelativeLayout guideLayout1;

  @NonNull
  public final RelativeLayout guideLayout2;

  @NonNull
  public final TextView guideFinishButton;

  @NonNull
  public final TextView guideNextButton;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LiveWhiteboardView whiteboardView;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final LiveCView liveCView;

  /**
   * A ViewStubProxy rather than a view: the loading view does not exist until its stub is
   * inflated, so check isInflated or go through getViewStub before touching its contents.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final LiveNetErrorView netErrorView;

  @NonNull
  public final LiveRecommendProdcutDialog recommendProductDialog;

  @NonNull
  public final TextView secondRoleText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TopbarViewV2 topBarView;

  @NonNull
  public final LiveWaitView waitView;

  @Bindable
  protected LivePushActivity mPushActivity;

  /**
   * Views are taken by position, so the parameter order must match the order the subclass passes
   * them in. _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed local
   * variables from it.
   */
  protected ActivityLivePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottombarViewV2 bottomBar, LiveChangeScreenView changeScreenView,
      RelativeLayout guideLayout1, RelativeLayout guideLayout2, TextView guideFinishButton,
      TextView guideNextButton, RelativeLayout containerLayout, LiveWhiteboardView whiteboardView,
      TXCloudVideoView videoView, LiveCView liveCView, ViewStubProxy loadingView,
      LiveNetErrorView netErrorView, LiveRecommendProdcutDialog recommendProductDialog,
      TextView secondRoleText, ImageView thumbImage, TopbarViewV2 topBarView,
      LiveWaitView waitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.changeScreenView = changeScreenView;
    this.guideLayout1 = guideLayout1;
    this.guideLayout2 = guideLayout2;
    this.guideFinishButton = guideFinishButton;
    this.guideNextButton = guideNextButton;
    this.containerLayout = containerLayout;
    this.whiteboardView = whiteboardView;
    this.videoView = videoView;
    this.liveCView = liveCView;
    this.loadingView = loadingView;
    this.netErrorView = netErrorView;
    this.recommendProductDialog = recommendProductDialog;
    this.secondRoleText = secondRoleText;
    this.thumbImage = thumbImage;
    this.topBarView = topBarView;
    this.waitView = waitView;
  }

  /**
   * Left abstract for the concrete subclass; getPushActivity reads mPushActivity directly, so an
   * implementation that never assigns that field leaves the getter returning null.
   */
  public abstract void setPushActivity(@Nullable LivePushActivity pushActivity);

  @Nullable
  public LivePushActivity getPushActivity() {
    return mPushActivity;
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and attachToRoot false, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload; a null component is allowed and simply
    // means no binding component is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_push, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_push, null, false, component);
  }

  public static ActivityLivePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivePushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_live_push inflation; binding a view from
    // another layout cannot produce this type.
    return (ActivityLivePushBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_push);
  }
}
