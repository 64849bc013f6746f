/*
 * Holds typed references to the views of the adapter_zhengren_topics layout (an avatar image,
 * three text views and a relative layout), so callers reach them without looking them up by id.
 * Each static factory either inflates that layout or binds to an already inflated root. All of
 * them end in ViewDataBinding with the same layout id and cast the result back to this type.
 * Because the class is abstract, the concrete subclass is chosen by the data binding library for
 * that layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class AdapterZhengrenTopicsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView sign;

  protected AdapterZhengrenTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView collection, TextView name, RelativeLayout relativeLayout,
      TextView sign) {
    // The superclass must get the root view and local field count before anything else, since it
    // drives rebinding. The view fields are then filled by position from the arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.collection = collection;
    this.name = name;
    this.relativeLayout = relativeLayout;
    this.sign = sign;
  }

  public static AdapterZhengrenTopicsBinding bind(@NonNull View view) {
    // The view must be the root of an adapter_zhengren_topics layout, because the lookup in the
    // delegate is keyed by that layout id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterZhengrenTopicsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AdapterZhengrenTopicsBinding)ViewDataBinding.bind(component, view, R.layout.adapter_zhengren_topics);
  }

  @NonNull
  public static AdapterZhengrenTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterZhengrenTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params. When it is true, the inflated
    // view is added to root as well.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterZhengrenTopicsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (AdapterZhengrenTopicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_zhengren_topics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterZhengrenTopicsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // getRoot() to a parent itself.
    return (AdapterZhengrenTopicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_zhengren_topics, null, false, component);
  }
}
