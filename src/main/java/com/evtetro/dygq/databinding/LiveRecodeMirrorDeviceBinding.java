/*
 * Holds typed references to the views of the mirror-device activity layout and an Activity
 * variable, and offers static inflate and bind factories. Every inflate overload ends in
 * inflateInternal with R.layout.activity_live_recode_mirror_device, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id. Overloads without a component use
 * DataBindingUtil's default component. Subclasses implement setActivity and the binding logic.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveRecodeMirrorDeviceActivity;
import com.evtetro.dygq.ui.live.LoadingBlackView;
import com.evtetro.dygq.ui.webview.DyanWebView;

public abstract class LiveRecodeMirrorDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LoadingBlackView loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout refreshPanel;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView deviceHintText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final DyanWebView webView;

  /**
   * Bindable variable returned by getActivity, assigned through the abstract setActivity.
   */
  @Bindable
  protected LiveRecodeMirrorDeviceActivity mActivity;

  /**
   * Parameter names differ from field names (refresh goes to refreshPanel, rvMirrorDeviceFind to
   * deviceList), so argument order alone decides which view each field holds.
   */
  protected LiveRecodeMirrorDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, LoadingBlackView lvMirrorDeviceLoading,
      LinearLayout mainLayout, LinearLayout refresh, RecyclerView rvMirrorDeviceFind,
      TextView tvMirrorDeviceHint, TextView tvMirrorDeviceRefresh, DyanWebView webMirrorHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = close;
    this.loadingView = lvMirrorDeviceLoading;
    this.mainLayout = mainLayout;
    this.refreshPanel = refresh;
    this.deviceList = rvMirrorDeviceFind;
    this.deviceHintText = tvMirrorDeviceHint;
    this.refreshText = tvMirrorDeviceRefresh;
    this.webView = webMirrorHelper;
  }

  public abstract void setActivity(@Nullable LiveRecodeMirrorDeviceActivity activity);

  @Nullable
  public LiveRecodeMirrorDeviceActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static LiveRecodeMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the inflated view gets no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRecodeMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRecodeMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_recode_mirror_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRecodeMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_recode_mirror_device, null, false, component);
  }

  public static LiveRecodeMirrorDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRecodeMirrorDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id to this type.
    return (LiveRecodeMirrorDeviceBinding)ViewDataBinding.bind(component, view, R.layout.activity_live_recode_mirror_device);
  }
}
