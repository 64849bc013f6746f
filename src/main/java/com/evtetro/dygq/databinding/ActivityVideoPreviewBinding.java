/*
 * Gives typed access to the two views of the activity_video_preview layout: a stub proxy for a
 * loading view and a TCVideoView player. The layout has no bindable variables, so this class has
 * no setters, and it only offers construction through the static inflate and bind overloads.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.live.land.TCVideoView;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy, not the loading view itself; the real view exists only after the stub is
   * inflated, so code must check that before touching it.
   */
  @NonNull
  public final ViewStubProxy loading;

  @NonNull
  public final TCVideoView superPlayer;

  /**
   * The parameter loadding is stored in the loading field and superplayer in superPlayer, in the
   * order given.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy loadding, TCVideoView superplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loadding;
    this.superPlayer = superplayer;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With the default component and no parent, the root is created unattached and without parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_video_preview into root when attachToRoot is true and
    // returns this binding type.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from activity_video_preview and casts the binding for it.
    return (ActivityVideoPreviewBinding)bind(component, view, R.layout.activity_video_preview);
  }
}
