/*
 * Holds typed references to the cover image and the four text views of the
 * adapter_chuan_cheng_master layout, so callers reach them without looking views up by id. The
 * static inflate overloads build a new view tree from that layout, and the bind overloads wrap a
 * tree that already exists. Each overload without a component argument forwards to its
 * component-taking twin, passing DataBindingUtil's default component, and that twin hands the
 * layout id to ViewDataBinding.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class AdapterChuanChengMasterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The first three arguments go unchanged to the ViewDataBinding constructor; each view is then
   * fixed in a final field for the life of the binding.
   */
  protected AdapterChuanChengMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, TextView description, TextView state, TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.description = description;
    this.state = state;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static AdapterChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below, which inflates with a null parent and without
    // attaching, so the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chuan_cheng_master, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chuan_cheng_master, null, false, component);
  }

  public static AdapterChuanChengMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChuanChengMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from adapter_chuan_cheng_master, which is the layout
    // id passed here.
    return (AdapterChuanChengMasterBinding)bind(component, view, R.layout.adapter_chuan_cheng_master);
  }
}
