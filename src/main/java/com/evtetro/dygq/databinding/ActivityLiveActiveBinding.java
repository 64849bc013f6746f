/*
 * Gives typed access to the views of the activity_live_active layout plus one bindable
 * LiveActiveActivity variable, on top of the data binding library's ViewDataBinding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bindView overload ends in
 * ViewDataBinding.bind, both with R.layout.activity_live_active. The constructor stores each view
 * once in a final field, so the references never change for the binding's lifetime. The activity
 * variable goes in through the abstract setActivity and comes back out through getActivity.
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
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.module.live.interaction.view.RealNameEditDialogView;
import com.evtetro.dygq.module.live.live.LiveActiveActivity;
import com.evtetro.dygq.module.live.live.view.BottombarViewV2;
import com.evtetro.dygq.module.live.live.view.LiveWaitView;
import com.evtetro.dygq.module.live.live.view.TopbarViewV2;
import com.evtetro.dygq.ui.live.LiveAVView;
import com.evtetro.dygq.ui.live.LiveRecommendProdcutDialog;
import com.evtetro.dygq.ui.live.LiveWhiteboardView;
import com.evtetro.dygq.ui.live.land.LiveCView;
import com.evtetro.dygq.ui.live.land.LiveChangeScreenView;
import com.evtetro.dygq.ui.live.land.LiveNetErrorView;

public abstract class ActivityLiveActiveBinding extends ViewDataBinding {
  @NonNull
  public final BottombarViewV2 bottomBarView;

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
  public final RelativeLayout contentLayout;

  @NonNull
  public final LiveWhiteboardView whiteboardView;

  @NonNull
  public final LiveAVView avView;

  @NonNull
  public final LiveCView landCView;

  /**
   * Holds a ViewStubProxy rather than the view itself. The loading view exists only after its
   * ViewStub is inflated, so check isInflated before reaching for its root.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final LiveNetErrorView netErrorView;

  @NonNull
  public final RealNameEditDialogView realNameDialogView;

  @NonNull
  public final LinearLayout realNameSetTipLayout;

  @NonNull
  public final TextView realNameTipButton;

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

  /**
   * Marked Bindable so layout expressions can observe it; it stays null until a value is stored.
   */
  @Bindable
  protected LiveActiveActivity activity;

  protected ActivityLiveActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottombarViewV2 bottomBar, LiveChangeScreenView changeScreen,
      RelativeLayout guide1, RelativeLayout guide2, TextView guideFinish,
      TextView guideNext, RelativeLayout layoutC, LiveWhiteboardView liveBoard,
      LiveAVView liveView, LiveCView livecView, ViewStubProxy loadding, LiveNetErrorView neterrorview,
      RealNameEditDialogView realNameDialog, LinearLayout realNameSetTip,
      TextView realNameTipBtn, LiveRecommendProdcutDialog recommendProdcut,
      TextView secondRole, ImageView thumbView, TopbarViewV2 topBar,
      LiveWaitView waitView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments map to fields by position, not by name: liveBoard goes to whiteboardView and
    // loadding goes to loadingView. Reordering the two RelativeLayout guide arguments would swap
    // guideLayout1 and guideLayout2 without a compile error.
    this.bottomBarView = bottomBar;
    this.changeScreenView = changeScreen;
    this.guideLayout1 = guide1;
    this.guideLayout2 = guide2;
    this.guideFinishButton = guideFinish;
    this.guideNextButton = guideNext;
    this.contentLayout = layoutC;
    this.whiteboardView = liveBoard;
    this.avView = liveView;
    this.landCView = livecView;
    this.loadingView = loadding;
    this.netErrorView = neterrorview;
    this.realNameDialogView = realNameDialog;
    this.realNameSetTipLayout = realNameSetTip;
    this.realNameTipButton = realNameTipBtn;
    this.recommendProductDialog = recommendProdcut;
    this.secondRoleText = secondRole;
    this.thumbImage = thumbView;
    this.topBarView = topBar;
    this.waitView = waitView;
  }

  /**
   * Abstract, so storing the value in activity is left to the concrete subclass; null is a
   * permitted argument.
   */
  public abstract void setActivity(@Nullable LiveActiveActivity activity);

  @Nullable
  public LiveActiveActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityLiveActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, a non-null
    // root only supplies layout params for the new view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_active, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_active, null, false, component);
  }

  public static ActivityLiveActiveBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveActiveBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id is passed explicitly to bind, and the cast narrows its general ViewDataBinding
    // result to this class.
    return (ActivityLiveActiveBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_active);
  }
}
