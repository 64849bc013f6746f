/*
 * Binds the activity_tv_mirror_device layout: a Topbar, a LoadingBlackView, the rvMirrorDeviceFind
 * RecyclerView, hint and refresh TextViews and a DyanWebView. It also carries a bindable
 * TvMirrorDeviceActivity variable. Here the top bar is typed Topbar, whereas the other activity
 * bindings in this package use SimpleTopbar, so code moved between them must use that type's own
 * API. Creation follows the same pattern: inflate overloads and bind, each resolving
 * activity_tv_mirror_device through ViewDataBinding.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.TvMirrorDeviceActivity;
import com.evtetro.dygq.ui.live.LoadingBlackView;
import com.evtetro.dygq.ui.self.topbar.Topbar;
import com.evtetro.dygq.ui.webview.DyanWebView;

public abstract class TvMirrorDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LoadingBlackView lvMirrorDeviceLoading;

  @NonNull
  public final RecyclerView rvMirrorDeviceFind;

  @NonNull
  public final Topbar tbMirrorDevice;

  @NonNull
  public final TextView tvMirrorDeviceHint;

  @NonNull
  public final TextView tvMirrorDeviceRefresh;

  /**
   * Held like any other child view. The binding does nothing about the web view's loading or
   * teardown, so that stays with whoever uses the binding.
   */
  @NonNull
  public final DyanWebView webMirrorHelper;

  /**
   * Starts null and is read only through getActivity, so any code using it must allow for the time
   * before it is assigned.
   */
  @Bindable
  protected TvMirrorDeviceActivity activity;

  protected TvMirrorDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingBlackView lvMirrorDeviceLoading, RecyclerView rvMirrorDeviceFind, Topbar tbMirrorDevice,
      TextView tvMirrorDeviceHint, TextView tvMirrorDeviceRefresh, DyanWebView webMirrorHelper) {
    // The view fields are assigned after the base constructor, which receives _localFieldCount to
    // size its observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.lvMirrorDeviceLoading = lvMirrorDeviceLoading;
    this.rvMirrorDeviceFind = rvMirrorDeviceFind;
    this.tbMirrorDevice = tbMirrorDevice;
    this.tvMirrorDeviceHint = tvMirrorDeviceHint;
    this.tvMirrorDeviceRefresh = tvMirrorDeviceRefresh;
    this.webMirrorHelper = webMirrorHelper;
  }

  /**
   * Left abstract; only the concrete subclass defines how the activity is stored and when the
   * layout's expressions refresh.
   */
  public abstract void setActivity(@Nullable TvMirrorDeviceActivity activity);

  @Nullable
  public TvMirrorDeviceActivity getActivity() {
    // Returns the field unchanged, null included.
    return activity;
  }

  @NonNull
  public static TvMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component may be null when none was registered, and it is passed
    // on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or below, so the layout id must match in both.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tv_mirror_device, root, attachToRoot, component);
  }

  @NonNull
  public static TvMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvMirrorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root has no parent, so its layout attributes are ignored until a
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tv_mirror_device, null, false, component);
  }

  public static TvMirrorDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvMirrorDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_tv_mirror_device.
    return (TvMirrorDeviceBinding) ViewDataBinding.bind(component, view, R.layout.activity_tv_mirror_device);
  }
}
