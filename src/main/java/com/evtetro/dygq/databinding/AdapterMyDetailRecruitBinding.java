/*
 * Holds typed references to the views of the adapter_my_detail_recruit layout (one LinearLayout
 * and eight TextViews) and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each inflate or bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one, which hands the layout id to ViewDataBinding. The view fields are final and set once in the
 * constructor, so they can be read as soon as a factory returns.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class AdapterMyDetailRecruitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView wageText;

  @NonNull
  public final TextView backContentText;

  /**
   * Views arrive by position and each goes to the field at the same position. Eight parameters are
   * TextViews, so swapping two arguments still compiles but points a field such as wageText at the
   * wrong view. _localFieldCount is passed to the base class, which uses it to track observable
   * fields.
   */
  protected AdapterMyDetailRecruitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout2, TextView tvAdvertiseDelete,
      TextView tvAdvertiseLabel, TextView tvAdvertiseLocation, TextView tvAdvertiseTime,
      TextView tvAdvertiseType, TextView tvAdvertiseUpdate, TextView tvAdvertiseWage,
      TextView tvRecruitBackContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = linearLayout2;
    this.deleteText = tvAdvertiseDelete;
    this.labelText = tvAdvertiseLabel;
    this.locationText = tvAdvertiseLocation;
    this.timeText = tvAdvertiseTime;
    this.typeText = tvAdvertiseType;
    this.updateText = tvAdvertiseUpdate;
    this.wageText = tvAdvertiseWage;
    this.backContentText = tvRecruitBackContent;
  }

  @NonNull
  public static AdapterMyDetailRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Suited to a list adapter. Passing the parent as root with attachToRoot false lets the inflater
   * build layout params from the parent, while the caller, for example a RecyclerView, still
   * attaches the view itself.
   */
  @NonNull
  public static AdapterMyDetailRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMyDetailRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_detail_recruit, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the root view gets no layout params from
   * a container. The single-argument inflate ends up here.
   */
  @NonNull
  @Deprecated
  public static AdapterMyDetailRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_detail_recruit, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from adapter_my_detail_recruit, such as a recycled item
   * view. The view must come from that layout for the returned binding to be of this type.
   */
  public static AdapterMyDetailRecruitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyDetailRecruitBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMyDetailRecruitBinding)ViewDataBinding.bind(component, view, R.layout.adapter_my_detail_recruit);
  }
}
